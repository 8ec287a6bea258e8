/*
 * Binds HotelGoodsDetailsActivity to its layout. The constructor looks up each required view by
 * id, checks it against the field's declared type and stores it in that field. It also attaches
 * debounced click listeners on share, see-all-reviews and back that all forward to onViewClicked.
 * unbind undoes both steps and may be called only once.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.PhotoViewPager;

public class HotelGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which uses the null to detect a repeated
     * unbind.
     */
    private HotelGoodsDetailsActivity target;

    /**
     * These three fields hold the share, see-all-reviews and back views in that order, so unbind
     * can remove their click listeners.
     */
    private View view7f090ca2;
    private View view7f090c93;
    private View view7f090a43;

    @UiThread
    public HotelGoodsDetailsActivity_ViewBinding(HotelGoodsDetailsActivity target) {
        // The window's decor view is used as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelGoodsDetailsActivity_ViewBinding(final HotelGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing or the view has
        // another type, so a layout change shows up as soon as the screen opens.
        target.rl_spec = Utils.findRequiredViewAsType(source, R.id.rl_spec, "field 'rl_spec'", RecyclerView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // tv_share is both a field and a click target, so it is first found as a plain View, then
        // cast for the field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f090ca2 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not, for
        // example, open the share dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.m_tab_layout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'm_tab_layout'", TabLayout.class);
        target.containerCommend = Utils.findRequiredViewAsType(source, R.id.container_commend, "field 'containerCommend'", LinearLayout.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
        target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'rvCommend'", RecyclerView.class);
        target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
        target.m_photoViewPager = Utils.findRequiredViewAsType(source, R.id.m_photoViewPager, "field 'm_photoViewPager'", PhotoViewPager.class);
        target.rl_picture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'rl_picture'", RelativeLayout.class);
        target.vp_goods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vp_goods'", ViewPager.class);
        // The see-all and back views only get a click listener; the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_see_all_commend, "method 'onViewClicked'");
        view7f090c93 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f090a43 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HotelGoodsDetailsActivity target = this.target;
        // Because target is cleared first, a second unbind throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_spec = null;
        target.tv_content = null;
        target.tv_goodsName = null;
        target.tv_remark = null;
        target.tv_price = null;
        target.tvShare = null;
        target.m_tab_layout = null;
        target.containerCommend = null;
        target.tv_value = null;
        target.rvCommend = null;
        target.tv_indicator = null;
        target.m_photoViewPager = null;
        target.rl_picture = null;
        target.vp_goods = null;

        // Detaching the listeners removes their references to the activity from the views before
        // the stored views are dropped.
        view7f090ca2.setOnClickListener(null);
        view7f090ca2 = null;
        view7f090c93.setOnClickListener(null);
        view7f090c93 = null;
        view7f090a43.setOnClickListener(null);
        view7f090a43 = null;

    }
}

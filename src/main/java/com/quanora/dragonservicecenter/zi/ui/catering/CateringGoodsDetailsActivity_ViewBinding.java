/*
 * Connects CateringGoodsDetailsActivity to its layout by finding each view by id, storing it in
 * the activity's fields and sending the clicks of eight views to the activity's onViewClicked. The
 * constructor does every lookup at once and fails fast when a required view is missing or has the
 * wrong type. unbind reverses this by clearing the activity's fields and detaching the stored
 * click targets, and it may run only once per binding.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.view.View;
import android.widget.ImageView;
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

public class CateringGoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards, which is how unbind detects a
     * second call.
     */
    private CateringGoodsDetailsActivity target;

    /**
     * Each clickable view is kept here, even when the activity has no field for it, so that unbind
     * can remove its listener later.
     */
    private View view7f090338;

    private View view7f090ca2;

    private View view7f090a56;

    private View view7f090a16;

    private View view7f090685;

    private View view7f09006e;

    private View view7f090c93;

    private View view7f090a43;

    /**
     * @UiThread 方法只能从主线程调用。
     */
    @UiThread
    public CateringGoodsDetailsActivity_ViewBinding(CateringGoodsDetailsActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this constructor runs or the lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CateringGoodsDetailsActivity_ViewBinding(final CateringGoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and the description
        // string names the field and the method so the error points at the binding that failed.
        view = Utils.findRequiredView(source, R.id.fab_shopping_cart, "field 'fab_shopping_cart' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout uses another
        // type for this id.
        target.fab_shopping_cart = Utils.castView(view, R.id.fab_shopping_cart, "field 'fab_shopping_cart'", ImageView.class);
        view7f090338 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick, so a quick
        // double tap does not trigger onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // findRequiredViewAsType combines the lookup and the type check for views that need a
        // field but no click handling.
        target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_goodsspec = Utils.findRequiredViewAsType(source, R.id.tv_goodsspec, "field 'tv_goodsspec'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tvShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_has_goods, "field 'tvShoppingCart'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f090ca2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        target.m_tab_layout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'm_tab_layout'", TabLayout.class);
        target.containerCommend = Utils.findRequiredViewAsType(source, R.id.container_commend, "field 'containerCommend'", LinearLayout.class);
        target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'rvCommend'", RecyclerView.class);
        target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
        target.m_photoViewPager = Utils.findRequiredViewAsType(source, R.id.m_photoViewPager, "field 'm_photoViewPager'", PhotoViewPager.class);
        target.rv_attr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rv_attr'", RecyclerView.class);
        target.tvSkuCount = Utils.findRequiredViewAsType(source, R.id.change_num, "field 'tvSkuCount'", TextView.class);
        target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.rl_attr_pic = Utils.findRequiredViewAsType(source, R.id.rl_attr_pic, "field 'rl_attr_pic'", RelativeLayout.class);
        target.iv_attr_pic = Utils.findRequiredViewAsType(source, R.id.iv_attr_pic, "field 'iv_attr_pic'", ImageView.class);
        target.vp_goods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'vp_goods'", ViewPager.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        // tv_buy, tv_add_cart, minus, add, tv_see_all_commend and tv_back have no activity field;
        // they only get click handlers, and onViewClicked must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        view7f090a56 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
        view7f090a16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.minus, "method 'onViewClicked'");
        view7f090685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_all_commend, "method 'onViewClicked'");
        view7f090c93 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f090a43 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy so the instance field can be cleared before the activity's fields are
        // nulled.
        CateringGoodsDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of silently nulling fields of an activity that
            // may have been bound again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call hits the check above, even if a step
        // below throws.
        this.target = null;

        // 以此为将绑定的View置为null，释放对应资源。
        target.fab_shopping_cart = null;
        target.tv_goodsName = null;
        target.tv_remark = null;
        target.tv_goodsspec = null;
        target.tv_price = null;
        target.tvShoppingCart = null;
        target.tvShare = null;
        target.m_tab_layout = null;
        target.containerCommend = null;
        target.rvCommend = null;
        target.tv_indicator = null;
        target.m_photoViewPager = null;
        target.rv_attr = null;
        target.tvSkuCount = null;
        target.tv_total_amount = null;
        target.rl_video = null;
        target.rl_attr_pic = null;
        target.iv_attr_pic = null;
        target.vp_goods = null;
        target.layout1 = null;

        // Removing each listener drops the anonymous handler that captures the activity, so a view
        // that outlives the activity cannot keep it in memory; the field is nulled after the
        // listener is removed because the call needs the reference.
        view7f090338.setOnClickListener(null);
        view7f090338 = null;
        view7f090ca2.setOnClickListener(null);
        view7f090ca2 = null;
        view7f090a56.setOnClickListener(null);
        view7f090a56 = null;
        view7f090a16.setOnClickListener(null);
        view7f090a16 = null;
        view7f090685.setOnClickListener(null);
        view7f090685 = null;
        view7f09006e.setOnClickListener(null);
        view7f09006e = null;
        view7f090c93.setOnClickListener(null);
        view7f090c93 = null;
        view7f090a43.setOnClickListener(null);
        view7f090a43 = null;
    }
}

/*
 * Connects HotelOrderDetailsActivity's annotated fields and its click handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each id under the given root and
 * fails if a required view is missing or has the wrong type. It attaches debouncing listeners to
 * the phone, action and back views, and all three forward to target.onClick. Those three views are
 * kept in fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class HotelOrderDetailsActivity_ViewBinding implements Unbinder {
    private HotelOrderDetailsActivity target;

    /**
     * Holds the tv_phone view so unbind can remove its listener.
     */
    private View view7f090c11;

    private View view7f090a67;

    private View view7f09046a;

    @UiThread
    public HotelOrderDetailsActivity_ViewBinding(HotelOrderDetailsActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run before
        // this constructor, as it has in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelOrderDetailsActivity_ViewBinding(final HotelOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tv_dpmc = Utils.findRequiredViewAsType(source, R.id.tv_dpmc, "field 'tv_dpmc'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tv_totalamount'", TextView.class);
        target.tv_consumecode = Utils.findRequiredViewAsType(source, R.id.tv_consumecode, "field 'tv_consumecode'", TextView.class);
        target.iv_picurl = Utils.findRequiredViewAsType(source, R.id.iv_picurl, "field 'iv_picurl'", ImageView.class);
        target.tv_goodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tv_goodsname'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
        target.tv_lxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tv_lxr'", TextView.class);
        // tv_phone is both a bound field and a click source, so it is looked up once, cast, stored
        // for unbinding and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view7f090c11 = view;
        // The debouncing listener ignores rapid repeated clicks, so a quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tv_lxdh'", TextView.class);
        target.tv_lbamount = Utils.findRequiredViewAsType(source, R.id.tv_lbamount, "field 'tv_lbamount'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_order, "field 'tv_clear_order' and method 'onClick'");
        target.tv_clear_order = Utils.castView(view, R.id.tv_clear_order, "field 'tv_clear_order'", TextView.class);
        view7f090a67 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back has no field in the activity, only the click handler, so the only reference kept
        // is the one used for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09046a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelOrderDetailsActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no view references after unbinding.
        target.tv_dpmc = null;
        target.tv_price = null;
        target.tv_totalamount = null;
        target.tv_consumecode = null;
        target.iv_picurl = null;
        target.tv_goodsname = null;
        target.tv_date = null;
        target.tv_introduction = null;
        target.tv_lxr = null;
        target.tv_phone = null;
        target.tv_lxdh = null;
        target.tv_lbamount = null;
        target.tv_remark = null;
        target.tv_orderno = null;
        target.tv_create_time = null;
        target.tv_clear_order = null;

        // Removing the listeners drops the anonymous classes that capture target.
        view7f090c11.setOnClickListener(null);
        view7f090c11 = null;
        view7f090a67.setOnClickListener(null);
        view7f090a67 = null;
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
    }
}

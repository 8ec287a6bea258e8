/*
 * Binds the OrderDetailsJdActivity views by id into its fields and routes clicks on the back and
 * info icons to onViewClicked; unbind reverses all of this. findRequiredViewAsType and
 * findRequiredView throw if an id is missing from the layout or has the wrong type, so the layout
 * must contain all eight ids.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class OrderDetailsJdActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null afterwards marks the bindings as cleared.
     */
    private OrderDetailsJdActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View view7f0904cb;
    private View view7f09046a;

    @UiThread
    public OrderDetailsJdActivity_ViewBinding(OrderDetailsJdActivity target) {
        // Looks views up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsJdActivity_ViewBinding(final OrderDetailsJdActivity target, View source) {
        this.target = target;

        View view;
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tvLongQuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_long_quan_title, "field 'tvLongQuanTitle'", TextView.class);
        target.tvLongBi = Utils.findRequiredViewAsType(source, R.id.tv_long_bi, "field 'tvLongBi'", TextView.class);
        target.switchLb = Utils.findRequiredViewAsType(source, R.id.switch_long_bi, "field 'switchLb'", Switch.class);
        target.tvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvRealPayMoney'", TextView.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_long_quan_info, "method 'onViewClicked'");
        view7f0904cb = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09046a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsJdActivity target = this.target;
        // A second call fails here instead of dereferencing the already nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.tvLongQuanTitle = null;
        target.tvLongBi = null;
        target.switchLb = null;
        target.tvRealPayMoney = null;
        target.et_remark = null;

        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
    }
}

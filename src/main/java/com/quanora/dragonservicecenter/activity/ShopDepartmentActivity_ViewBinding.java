/*
 * Connects ShopDepartmentActivity's view fields and its click handler to its layout through
 * ButterKnife's Utils helpers, and releases them in unbind(). Each field is found by id and cast
 * to its declared type, failing with the quoted description if the view is absent or of another
 * type. Only the back and share views get click listeners, and both forward to onViewClicked;
 * those two views are stored so unbind() can detach them. unbind() may run only once: it clears
 * the target first, then nulls every field, then removes the two listeners.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDepartmentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind() and null afterwards, which makes any further unbind() throw.
     */
    private ShopDepartmentActivity target;

    /**
     * The back and share views, stored only so their listeners can be detached later.
     */
    private View view7f090a43;
    private View view7f090ca2;

    @UiThread
    public ShopDepartmentActivity_ViewBinding(ShopDepartmentActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDepartmentActivity_ViewBinding(final ShopDepartmentActivity target, View source) {
        this.target = target;

        View view;
        // tv_back is both a field and a click target, so it is found once, cast, stored, and then
        // given the listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f090a43 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.maxList = Utils.findRequiredViewAsType(source, R.id.max_list, "field 'maxList'", RecyclerView.class);
        // The refresh container is a SmartRefreshLayout from the scwang library, not the platform
        // SwipeRefreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        // The share view is bound the same way as the back view: a field, a stored view, and a
        // debounced click forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f090ca2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups bind display-only views with no listeners; a missing id or a
        // mismatched type throws here, during binding.
        target.llErweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvZhankai = Utils.findRequiredViewAsType(source, R.id.tv_zhankai, "field 'tvZhankai'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.tvSupplierCnt = Utils.findRequiredViewAsType(source, R.id.tv_supplierCnt, "field 'tvSupplierCnt'", TextView.class);
        target.tvPassSupplierCnt = Utils.findRequiredViewAsType(source, R.id.tv_passSupplierCnt, "field 'tvPassSupplierCnt'", TextView.class);
        target.tvCSupplierCnt = Utils.findRequiredViewAsType(source, R.id.tv_CSupplierCnt, "field 'tvCSupplierCnt'", TextView.class);
        target.tvNotPassSupplierCnt = Utils.findRequiredViewAsType(source, R.id.tv_notPassSupplierCnt, "field 'tvNotPassSupplierCnt'", TextView.class);
        target.tvPSupplierCnt = Utils.findRequiredViewAsType(source, R.id.tv_PSupplierCnt, "field 'tvPSupplierCnt'", TextView.class);
        target.tvPassSupplierCnt2 = Utils.findRequiredViewAsType(source, R.id.tv_passSupplierCnt2, "field 'tvPassSupplierCnt2'", TextView.class);
        target.tvNotPassSupplierCnt2 = Utils.findRequiredViewAsType(source, R.id.tv_notPassSupplierCnt2, "field 'tvNotPassSupplierCnt2'", TextView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // llNumber is cast to RelativeLayout, so its element in the layout must be a
        // RelativeLayout or a subclass, or binding fails.
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", RelativeLayout.class);
        target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
        target.tvShopNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_number2, "field 'tvShopNumber2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDepartmentActivity target = this.target;
        // Guards against a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so this binding keeps no reference to the
        // activity afterwards.
        this.target = null;

        target.tvBack = null;
        target.tvName = null;
        target.mTabLayout = null;
        target.maxList = null;
        target.smartRefreshLayout = null;
        target.ivQr = null;
        target.tvShare = null;
        target.llErweima = null;
        target.etSearch = null;
        target.tvZhankai = null;
        target.ll2 = null;
        target.ll1 = null;
        target.tvSupplierCnt = null;
        target.tvPassSupplierCnt = null;
        target.tvCSupplierCnt = null;
        target.tvNotPassSupplierCnt = null;
        target.tvPSupplierCnt = null;
        target.tvPassSupplierCnt2 = null;
        target.tvNotPassSupplierCnt2 = null;
        target.ll3 = null;
        target.tvTitle = null;
        target.llNumber = null;
        target.textview = null;
        target.tvShopNumber2 = null;

        // Detaching the listeners stops these views from calling back into the activity.
        view7f090a43.setOnClickListener(null);
        view7f090a43 = null;
        view7f090ca2.setOnClickListener(null);
        view7f090ca2 = null;
    }
}

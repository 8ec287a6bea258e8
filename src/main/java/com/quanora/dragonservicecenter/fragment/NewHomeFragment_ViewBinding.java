/*
 * Wires the views of a NewHomeFragment layout into the fragment's fields, and sends taps on ten of
 * them to the fragment's single onViewClicked method. The constructor finds each view by id inside
 * source and casts it to the field's type. For each clickable view it also keeps a private
 * reference so the listener can be removed later. Call unbind once after construction: it nulls
 * every fragment field, detaches each click listener and drops the kept references. A second
 * unbind call throws because target is already null.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements the library's Unbinder so the fragment can release every binding with a single call.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private NewHomeFragment target;

    /**
     * These ten fields hold only the views that were given a click listener, kept so unbind can
     * clear those listeners; views bound without a listener are not stored here.
     */
    private View tvHomeYunView;
    private View tvHomeDianView;
    private View btHomeShopView;
    private View rlHomeItem2View;
    private View tvAdminShopView;
    private View rlHomeItem1View;
    private View rlHomeItem3View;
    private View imHotView;
    private View rlLongshangbuView;
    private View tvShapShopView;

    /**
     * Runs on the UI thread because it touches views and sets listeners. Every lookup is required:
     * if an id is absent from source or the view has a different class, the library call throws an
     * exception that uses the given description, so the layout must contain all these ids with
     * matching types.
     */
    @UiThread
    public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is found, cast into the fragment field,
        // remembered for unbind, then given a listener.
        View view;
        // The description string is only used in the error message when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_home_yun, "field 'tvHomeYun' and method 'onViewClicked'");
        target.tvHomeYun = Utils.castView(view, R.id.tv_home_yun, "field 'tvHomeYun'", TextView.class);
        tvHomeYunView = view;
        // The debouncing listener drops a second click that arrives before the current one has
        // finished dispatching, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view calls the same method and passes itself, so the fragment
                // has to tell them apart by the view it receives, for example by its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_dian, "field 'tvHomeDian' and method 'onViewClicked'");
        target.tvHomeDian = Utils.castView(view, R.id.tv_home_dian, "field 'tvHomeDian'", TextView.class);
        tvHomeDianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound without a listener, so it is not remembered here and unbind only nulls the
        // fragment field.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_home_shop, "field 'btHomeShop' and method 'onViewClicked'");
        target.btHomeShop = Utils.castView(view, R.id.bt_home_shop, "field 'btHomeShop'", Button.class);
        btHomeShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_item2, "field 'rlHomeItem2' and method 'onViewClicked'");
        target.rlHomeItem2 = Utils.castView(view, R.id.rl_home_item2, "field 'rlHomeItem2'", RelativeLayout.class);
        rlHomeItem2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_admin_shop, "field 'tvAdminShop' and method 'onViewClicked'");
        target.tvAdminShop = Utils.castView(view, R.id.tv_admin_shop, "field 'tvAdminShop'", TextView.class);
        tvAdminShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_item1, "field 'rlHomeItem1' and method 'onViewClicked'");
        target.rlHomeItem1 = Utils.castView(view, R.id.rl_home_item1, "field 'rlHomeItem1'", RelativeLayout.class);
        rlHomeItem1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home_item3, "field 'rlHomeItem3' and method 'onViewClicked'");
        target.rlHomeItem3 = Utils.castView(view, R.id.rl_home_item3, "field 'rlHomeItem3'", RelativeLayout.class);
        rlHomeItem3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_hot, "field 'imHot' and method 'onViewClicked'");
        target.imHot = Utils.castView(view, R.id.im_hot, "field 'imHot'", ImageView.class);
        imHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_longshangbu, "field 'rlLongshangbu' and method 'onViewClicked'");
        target.rlLongshangbu = Utils.castView(view, R.id.rl_longshangbu, "field 'rlLongshangbu'", RelativeLayout.class);
        rlLongshangbuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain lookups with no listener; rlApplyShop must be a LinearLayout in the layout and
        // rlShop a RelativeLayout, or the cast fails.
        target.rlApplyShop = Utils.findRequiredViewAsType(source, R.id.rl_apply_shop, "field 'rlApplyShop'", LinearLayout.class);
        target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_shap_shop, "field 'tvShapShop' and method 'onViewClicked'");
        target.tvShapShop = Utils.castView(view, R.id.tv_shap_shop, "field 'tvShapShop'", TextView.class);
        tvShapShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views are found and cast in one step because no listener reference is
        // needed.
        target.imUserHead = Utils.findRequiredViewAsType(source, R.id.im_user_head, "field 'imUserHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserShopname = Utils.findRequiredViewAsType(source, R.id.tv_user_shopname, "field 'tvUserShopname'", TextView.class);
        target.tvRoleType = Utils.findRequiredViewAsType(source, R.id.tv_roleType, "field 'tvRoleType'", TextView.class);
        target.tvRoleType2 = Utils.findRequiredViewAsType(source, R.id.tv_roleType2, "field 'tvRoleType2'", TextView.class);
        target.imItem1 = Utils.findRequiredViewAsType(source, R.id.im_item1, "field 'imItem1'", ImageView.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    }

    /**
     * Copies target into a local before clearing the field, so the remaining steps can still reach
     * the fragment, while any later call sees null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops the fragment from holding on to a view tree
        // that has been torn down.
        target.tvHomeYun = null;
        target.tvHomeDian = null;
        target.smartRefreshLayout = null;
        target.btHomeShop = null;
        target.rlHomeItem2 = null;
        target.tvAdminShop = null;
        target.rlHomeItem1 = null;
        target.rlHomeItem3 = null;
        target.imHot = null;
        target.rlLongshangbu = null;
        target.rlApplyShop = null;
        target.rlShop = null;
        target.tvShapShop = null;
        target.imUserHead = null;
        target.tvUserName = null;
        target.tvUserShopname = null;
        target.tvRoleType = null;
        target.tvRoleType2 = null;
        target.imItem1 = null;
        target.tvItem = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener holds target and would otherwise keep the fragment reachable through the view.
        // All ten references are non-null here, since the constructor either assigned every one or
        // threw.
        tvHomeYunView.setOnClickListener(null);
        tvHomeYunView = null;
        tvHomeDianView.setOnClickListener(null);
        tvHomeDianView = null;
        btHomeShopView.setOnClickListener(null);
        btHomeShopView = null;
        rlHomeItem2View.setOnClickListener(null);
        rlHomeItem2View = null;
        tvAdminShopView.setOnClickListener(null);
        tvAdminShopView = null;
        rlHomeItem1View.setOnClickListener(null);
        rlHomeItem1View = null;
        rlHomeItem3View.setOnClickListener(null);
        rlHomeItem3View = null;
        imHotView.setOnClickListener(null);
        imHotView = null;
        rlLongshangbuView.setOnClickListener(null);
        rlLongshangbuView = null;
        tvShapShopView.setOnClickListener(null);
        tvShapShopView = null;
    }
}

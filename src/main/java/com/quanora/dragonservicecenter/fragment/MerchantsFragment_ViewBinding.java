/*
 * Resolves each MerchantsFragment field annotated with @BindView from the inflated layout and
 * assigns it to the fragment, throwing if a required view is missing or has the wrong type.
 * rl_shenhe is the only clickable view: it gets a debouncing listener that forwards the clicked
 * view to onViewClicked, whose switch matches it by id. unbind reverses this by nulling every
 * bound field and detaching that listener. target is cleared at the start of unbind, so a second
 * call throws instead of touching a fragment that has already been released.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantsFragment_ViewBinding implements Unbinder {
    private MerchantsFragment target;

    /**
     * Kept so unbind can remove the click listener from the rl_shenhe view after the fragment's
     * own field is cleared.
     */
    private View view7f090846;

    @UiThread
    public MerchantsFragment_ViewBinding(final MerchantsFragment target, View source) {
        this.target = target;

        View view;
        target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'tvUserName2'", TextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        target.tvAuthOrgCnt = Utils.findRequiredViewAsType(source, R.id.tv_authOrgCnt, "field 'tvAuthOrgCnt'", TextView.class);
        target.im1 = Utils.findRequiredViewAsType(source, R.id.im_1, "field 'im1'", ImageView.class);
        // Found as a plain View first so the same instance can be cast for the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_shenhe, "field 'rlShenhe' and method 'onViewClicked'");
        target.rlShenhe = Utils.castView(view, R.id.rl_shenhe, "field 'rlShenhe'", RelativeLayout.class);
        view7f090846 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open
        // ExamineActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.maxListHome = Utils.findRequiredViewAsType(source, R.id.max_list_home, "field 'maxListHome'", MaxHeightListView.class);
        target.tvSubNetCnt = Utils.findRequiredViewAsType(source, R.id.tv_subNetCnt, "field 'tvSubNetCnt'", TextView.class);
        target.tvNetShopCnt = Utils.findRequiredViewAsType(source, R.id.tv_netShopCnt, "field 'tvNetShopCnt'", TextView.class);
        target.tvNetUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_netUserCnt, "field 'tvNetUserCnt'", TextView.class);
        target.tvProFactMonthCnt = Utils.findRequiredViewAsType(source, R.id.tv_proFactMonthCnt, "field 'tvProFactMonthCnt'", TextView.class);
        target.tvNetShopMonthCnt = Utils.findRequiredViewAsType(source, R.id.tv_netShopMonthCnt, "field 'tvNetShopMonthCnt'", TextView.class);
        target.tvNetUserMonthCnt = Utils.findRequiredViewAsType(source, R.id.tv_netUserMonthCnt, "field 'tvNetUserMonthCnt'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantsFragment target = this.target;
        // Guard against unbinding twice; onDestroyView in the fragment calls unbind through its
        // Unbinder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imUser = null;
        target.tvUserName = null;
        target.tvUserName2 = null;
        target.tvUserType = null;
        target.tvAuthOrgCnt = null;
        target.im1 = null;
        target.rlShenhe = null;
        target.maxListHome = null;
        target.tvSubNetCnt = null;
        target.tvNetShopCnt = null;
        target.tvNetUserCnt = null;
        target.tvProFactMonthCnt = null;
        target.tvNetShopMonthCnt = null;
        target.tvNetUserMonthCnt = null;
        target.smartRefreshLayout = null;

        // Detaching the listener stops its reference to target from keeping the fragment alive
        // after unbind.
        view7f090846.setOnClickListener(null);
        view7f090846 = null;
    }
}

/*
 * Shows a statistics summary page. onCreateView inflates the layout and binds the annotated
 * TextViews, and onViewCreated immediately calls lazyLoadData. lazyLoadData requests zsStatistic
 * with an empty RequestBean and, when the response arrives, writes each bean field into its view.
 * Branch and sub-department names are hidden when empty, dates are shown as year/month/day, and
 * amounts are printed with exactly two decimals. The request's disposable goes into the inherited
 * compositeDisposable, and onDestroyView releases the view bindings.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.InvestmentPlatformBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class InvestmentPlatformFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and used by onDestroyView to unbind, so it is only
     * meaningful between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_branchname)
    TextView tv_branchname;
    @BindView(R.id.tv_realname)
    TextView tv_realname;
    @BindView(R.id.tv_post_name)
    TextView tvPostName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_sub_dept_name)
    TextView tv_sub_dept_name;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_audit_time)
    TextView tvAuditTime;
    @BindView(R.id.tv_totalsubcnt)
    TextView tvTotalsubcnt;
    @BindView(R.id.tv_totalstarcnt)
    TextView tvTotalstarcnt;
    @BindView(R.id.tv_totalseveiceamt)
    TextView tvTotalseveiceamt;
    @BindView(R.id.tv_selfcnt)
    TextView tvSelfcnt;
    @BindView(R.id.tv_selfserviceamt)
    TextView tvSelfserviceamt;
    @BindView(R.id.tv_agentcnt)
    TextView tvAgentcnt;
    @BindView(R.id.tv_agenttgcnt)
    TextView tvAgenttgcnt;
    @BindView(R.id.tv_agenttgamt)
    TextView tvAgenttgamt;
    @BindView(R.id.tv_tscnt)
    TextView tvTscnt;
    @BindView(R.id.tv_tstgcnt)
    TextView tvTstgcnt;
    @BindView(R.id.tv_tstgamt)
    TextView tvTstgamt;
    @BindView(R.id.tv_advisorcnt)
    TextView tvAdvisorcnt;
    @BindView(R.id.tv_advisortgcnt)
    TextView tvAdvisortgcnt;
    @BindView(R.id.tv_advisoramt)
    TextView tvAdvisoramt;
    @BindView(R.id.tv_totalcommision)
    TextView tvTotalcommision;
    @BindView(R.id.tv_salarycnt)
    TextView tvSalarycnt;
    @BindView(R.id.tv_commision)
    TextView tvCommision;
    @BindView(R.id.tv_subsidy)
    TextView tvSubsidy;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_investment_platform, container, false);
        // Binding right after inflation makes the annotated fields usable from onViewCreated
        // onward.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts as soon as the view exists, and again each time the view is
        // recreated.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the inherited lazyLoadOnlyOnce flag before the request is built.
        lazyLoadOnlyOnce = true;
        // The request carries a RequestBean with no fields set.
        RequestBean requestBean = new RequestBean();

        // The dialog is shown before subscribing and is handed to the DisposableWrapper together
        // with the subscription.
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        // Adding the subscription to compositeDisposable ties the request to the base class's
        // disposable set. SimpleTransFormer is given the bean class so the response maps to
        // InvestmentPlatformBean.
        compositeDisposable.add(Api.getInstance().getApiService().zsStatistic(requestBean)
                .compose(new SimpleTransFormer<InvestmentPlatformBean>(InvestmentPlatformBean.class))
                .subscribeWith(new DisposableWrapper<InvestmentPlatformBean>(loadingDialog){

                    @Override
                    public void onNext(InvestmentPlatformBean investmentPlatformBean) {
                        // TextUtils.isEmpty is true for both null and "", so either one hides the
                        // branch line. A non-empty value makes it visible again, which matters if
                        // an earlier load had hidden it.
                        if (TextUtils.isEmpty(investmentPlatformBean.branchname)){
                            tv_branchname.setVisibility(View.GONE);
                        }else {
                            tv_branchname.setVisibility(View.VISIBLE);
                            tv_branchname.setText(investmentPlatformBean.branchname);
                        }
                        tv_realname.setText(investmentPlatformBean.realname);
                        tvPostName.setText(investmentPlatformBean.postname);
                        tvDeptName.setText(investmentPlatformBean.deptname);
                        if (TextUtils.isEmpty(investmentPlatformBean.subdeptname)){
                            tv_sub_dept_name.setVisibility(View.GONE);
                        }else {
                            tv_sub_dept_name.setVisibility(View.VISIBLE);
                            tv_sub_dept_name.setText(investmentPlatformBean.subdeptname);
                        }
                        // The timestamp is passed as a Number, read as milliseconds since the
                        // epoch and shown in the default time zone; for example, 86400000 gives
                        // 1970/01/02 in a UTC zone.
                        tvCreatetime.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(investmentPlatformBean.createtime));
                        // A zero audit time leaves tvAuditTime unchanged, so it keeps its layout
                        // text or the date from a previous load.
                        if (0 != investmentPlatformBean.audittime){
                            tvAuditTime.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(investmentPlatformBean.audittime));
                        }
                        tvTotalsubcnt.setText(investmentPlatformBean.totalsubcnt);
                        tvTotalstarcnt.setText(investmentPlatformBean.totalstarcnt);
                        // Pattern "0.00" always prints two decimals and at least one integer
                        // digit, without grouping: 1234.5 becomes "1234.50" and 7 becomes "7.00".
                        // The decimal separator follows the default locale.
                        tvTotalseveiceamt.setText(new DecimalFormat("0.00").format(investmentPlatformBean.totalseveiceamt));
                        tvSelfcnt.setText(investmentPlatformBean.selfcnt);
                        tvSelfserviceamt.setText(new DecimalFormat("0.00").format(investmentPlatformBean.selfserviceamt));
                        tvAgentcnt.setText(investmentPlatformBean.agentcnt);
                        tvAgenttgcnt.setText(investmentPlatformBean.agenttgcnt);
                        tvAgenttgamt.setText(new DecimalFormat("0.00").format(investmentPlatformBean.agenttgamt));
                        tvTscnt.setText(investmentPlatformBean.tscnt);
                        tvTstgcnt.setText(investmentPlatformBean.tstgcnt);
                        tvTstgamt.setText(new DecimalFormat("0.00").format(investmentPlatformBean.tstgamt));
                        tvAdvisorcnt.setText(investmentPlatformBean.advisorcnt);
                        tvAdvisortgcnt.setText(investmentPlatformBean.advisortgcnt);
                        tvAdvisoramt.setText(new DecimalFormat("0.00").format(investmentPlatformBean.advisoramt));
                        // The commission, salary and subsidy figures use the same two-decimal
                        // pattern as the amounts above.
                        tvTotalcommision.setText(new DecimalFormat("0.00").format(investmentPlatformBean.totalcommision));
                        tvSalarycnt.setText(new DecimalFormat("0.00").format(investmentPlatformBean.salarycnt));
                        tvCommision.setText(new DecimalFormat("0.00").format(investmentPlatformBean.commision));
                        tvSubsidy.setText(new DecimalFormat("0.00").format(investmentPlatformBean.subsidy));
                    }
                }));
    }

    /**
     * Releases the bindings made in onCreateView before the base class handles view destruction.
     * The next onCreateView binds afresh.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}

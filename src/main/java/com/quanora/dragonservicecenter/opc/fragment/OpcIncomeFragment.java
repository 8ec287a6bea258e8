/*
 * Shows commission and count figures for one organisation id passed in through get(). The view is
 * inflated and bound and the id read from the arguments; then onViewCreated triggers the first
 * load, and pull-to-refresh repeats the same request. getOpcTgDetail starts the refresh indicator
 * and sends the id as orgid. The response fills four count fields as given and four amount fields
 * formatted to two decimals, and the indicator is stopped on both success and error.
 */
package com.quanora.dragonservicecenter.opc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcIncome;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;

import java.text.DecimalFormat;

public class OpcIncomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tv_usercnt)
    TextView tv_usercnt;
    @BindView(R.id.tv_jdzbcnt)
    TextView tv_jdzbcnt;
    @BindView(R.id.tv_opccnt)
    TextView tv_opccnt;
    @BindView(R.id.tv_sszbcnt)
    TextView tv_sszbcnt;
    @BindView(R.id.tv_opccomm)
    TextView tv_opccomm;
    @BindView(R.id.tv_sszbcomm)
    TextView tv_sszbcomm;
    @BindView(R.id.tv_totalcomm)
    TextView tv_totalcomm;
    @BindView(R.id.tv_opcsalesamt)
    TextView tv_opcsalesamt;
    Unbinder unbinder;

    String opcId;

    /**
     * Only creation through this factory stores the opcId argument that onCreateView reads without
     * a null check.
     */
    public static OpcIncomeFragment get(String opcId) {
        Bundle bundle = new Bundle();
        bundle.putString("opcId", opcId);
        OpcIncomeFragment fragment = new OpcIncomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opc_income, container, false);
        // Views must be bound before setOnRefreshListener, since mRefresh stays null until bind
        // assigns it; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        opcId = getArguments().getString("opcId");
        mRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the base class flag before requesting the data.
        lazyLoadOnlyOnce = true;
        getOpcTgDetail();
    }

    /***
     * 开拓运营商数据明细
     */
    private void getOpcTgDetail() {
        // Turns the indicator on only when a swipe has not already done so.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean request = new RequestBean();
        request.orgid = opcId;
        // The subscription is added to the base class's compositeDisposable rather than held in a
        // field here.
        compositeDisposable.add(Api.getInstance().getApiService().getOpcTgDetail(request)
                .compose(new SimpleTransFormer<>(OpcIncome.class))
                .subscribeWith(new DisposableWrapper<OpcIncome>() {
                    @Override
                    public void onNext(OpcIncome opcIncome) {
                        mRefresh.setRefreshing(false);
                        tv_usercnt.setText(opcIncome.usercnt);
                        tv_jdzbcnt.setText(opcIncome.jdzbcnt);
                        tv_opccnt.setText(opcIncome.opccnt);
                        tv_sszbcnt.setText(opcIncome.sszbcnt);
                        // Amounts use the pattern 0.00, so 5 shows 5.00 and 0.5 shows 0.50.
                        tv_opccomm.setText(new DecimalFormat("0.00").format(opcIncome.opccomm));
                        tv_sszbcomm.setText(new DecimalFormat("0.00").format(opcIncome.sszbcomm));
                        tv_totalcomm.setText(new DecimalFormat("0.00").format(opcIncome.totalcomm));
                        tv_opcsalesamt.setText(new DecimalFormat("0.00").format(opcIncome.opcsalesamt));
                    }

                    @Override
                    public void onError(Throwable exception) {
                        // Stops the indicator before passing the error on to the wrapper's own
                        // handling.
                        mRefresh.setRefreshing(false);
                        super.onError(exception);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        getOpcTgDetail();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the base teardown; calling it a second time throws.
        unbinder.unbind();
        super.onDestroyView();
    }
}

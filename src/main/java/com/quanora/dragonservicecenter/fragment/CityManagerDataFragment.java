/*
 * Shows the city manager's profile and commission summary, loaded once from the server when the
 * view is created. onCreateView inflates the layout and binds the views, and onViewCreated calls
 * lazyLoadData, which sends getCityMngComm and writes each field of the CityManagerData reply into
 * its TextView. Two rows open other screens: the contract row starts InfoWebActivity and the
 * detail row starts CommDetailsActivity. onDestroyView releases the binding, which clears the view
 * fields that the reply handler writes to.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.CommDetailsActivity;
import com.quanora.dragonservicecenter.activity.InfoWebActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CityManagerData;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CityManagerDataFragment extends BaseFragment {

    /**
     * These fields are package-private so that the binding class in the same package can assign
     * them.
     */
    @BindView(R.id.tv_realname)
    TextView tv_realname;
    @BindView(R.id.tv_deptname)
    TextView tv_deptname;
    @BindView(R.id.tv_audittime)
    TextView tv_audittime;
    @BindView(R.id.tv_idcardno)
    TextView tv_idcardno;
    @BindView(R.id.tv_commisiontot)
    TextView tv_commisiontot;
    @BindView(R.id.tv_opcfee)
    TextView tv_opcfee;
    @BindView(R.id.tv_bjcomm)
    TextView tv_bjcomm;

    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_opc_cnt)
    TextView tv_opc_cnt;
    @BindView(R.id.tv_syopccnt)
    TextView tv_syopccnt;
    @BindView(R.id.tv_nextagentcnt)
    TextView tv_nextagentcnt;
    @BindView(R.id.tv_zhifubao)
    TextView tv_zhifubao;
    @BindView(R.id.tv_agentcomm)
    TextView tv_agentcomm;


    /**
     * Kept from onCreateView so that onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_manager_data, container, false);
        // ButterKnife.bind creates CityManagerDataFragment_ViewBinding, which fills the @BindView
        // fields and attaches the click handler; the returned Unbinder is stored for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requests the data right after binding, so the TextViews exist before the reply arrives.
        lazyLoadData();
    }


    @OnClick({R.id.ll_contract,R.id.ll_mx})
    public void onClick(View view) {

        // Both rows share this handler; the binding passes in the clicked view, and its id picks
        // which screen to open.
        switch (view.getId()) {
            case R.id.ll_contract://点击查看合同

                InfoWebActivity.start(getContext(), 13);

                break;
            case R.id.ll_mx://点击展开查看佣金明细

                startActivity(new Intent(getContext(), CommDetailsActivity.class));


                break;
        }
    }

    @Override
    protected void lazyLoadData() {

        lazyLoadOnlyOnce = true;

        RequestBean bean = new RequestBean();

        LoadingDialog dialog = LoadingDialog.show(getContext());

        // The dialog shown just before is handed to DisposableWrapper, and the subscription joins
        // the compositeDisposable inherited from BaseFragment. SimpleTransFormer is given
        // CityManagerData.class so that onNext receives that type.
        compositeDisposable.add(Api.getInstance().getApiService().getCityMngComm(bean)
                .compose(new SimpleTransFormer<CityManagerData>(CityManagerData.class))
                .subscribeWith(new DisposableWrapper<CityManagerData>(dialog) {
                    @Override
                    public void onNext(CityManagerData data) {

                        tv_realname.setText(data.realname);

                        // The level number is wrapped in a label prefix and a level suffix, so
                        // level 3 shows the label, then 3, then the suffix.
                        tv_level.setText("推广员级别："+data.level+"级");
                        tv_opc_cnt.setText(data.opccnt);
                        tv_syopccnt.setText(data.syopccnt);
                        tv_nextagentcnt.setText(data.nextagentcnt);

                        tv_zhifubao.setText(data.zhifubao);

                        tv_deptname.setText("部门名称："+data.deptname);
                        // Zero means there is no audit time, and the view then keeps its layout
                        // text. Otherwise the millisecond timestamp is formatted as year/month/day
                        // in the device's locale and time zone.
                        if (0L!=data.audittime) {
                            String audittime = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Long.valueOf(data.audittime));
                            tv_audittime.setText("核准时间："+audittime);
                        }

                        tv_idcardno.setText("身份证号码："+data.idcardno);

                        // The pattern "0.00" always gives two decimals and no grouping, so 1234.5
                        // becomes "1234.50" and 3 becomes "3.00".
                        tv_commisiontot.setText(new DecimalFormat("0.00").format(data.commisiontot));
                        tv_agentcomm.setText(new DecimalFormat("0.00").format(data.agentcomm));
                    }
                }));


    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears every bound TextView and removes the click listeners from
        // both rows.
        unbinder.unbind();

        super.onDestroyView();
    }
}

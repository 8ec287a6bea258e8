/*
 * Shows one agent's profile and user and commission statistics. The static start method puts an
 * org id into the launching Intent, and onCreate reads it back, binds the views and calls
 * onRefresh, which is also the swipe-to-refresh callback. Each refresh builds a request from the
 * org id, shows a loading dialog and subscribes to the agent-details API call. The result is
 * written field by field into the bound text views, and the subscription is added to the
 * compositeDisposable inherited from the base activity.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AgentDetails;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;

public class AgentDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qymc)
    TextView tvQymc;
    @BindView(R.id.tv_agent_type)
    TextView tvAgentType;
    @BindView(R.id.tv_dpyjdz)
    TextView tvDpyjdz;
    @BindView(R.id.tv_fddbrxm)
    TextView tvFddbrxm;
    @BindView(R.id.tv_lxrsjh)
    TextView tvLxrsjh;
    @BindView(R.id.tv_userCnt)
    TextView tvUserCnt;
    @BindView(R.id.tv_userCntAct)
    TextView tvUserCntAct;
    @BindView(R.id.tv_userCntSleep)
    TextView tvUserCntSleep;
    @BindView(R.id.tv_userCntStar)
    TextView tvUserCntStar;
    @BindView(R.id.tv_userCntSl)
    TextView tvUserCntSl;
    @BindView(R.id.tv_userCntSup)
    TextView tvUserCntSup;
    @BindView(R.id.tv_sumCms)
    TextView tvSumCms;
    @BindView(R.id.tv_sumCmsBuy)
    TextView tvSumCmsBuy;
    @BindView(R.id.tv_sumSlpt)
    TextView tvSumSlpt;
    @BindView(R.id.tv_sumSlBuy)
    TextView tvSumSlBuy;
    @BindView(R.id.tv_sumStar)
    TextView tvSumStar;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Org id sent with each details request, set once in onCreate from the launching Intent's
     * "orgid" extra.
     */
    private String orgid = "";

    /**
     * Callers open this screen through this helper, so the extra key always matches the one
     * onCreate reads.
     */
    public static void start(Context context, String orgid) {
        Intent intent = new Intent(context, AgentDetailsActivity.class);
        intent.putExtra("orgid", orgid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_details);
        ButterKnife.bind(this);
        // If the extra is absent, getStringExtra returns null, which replaces the empty default
        // and is then sent in every request.
        orgid = getIntent().getStringExtra("orgid");
        mRefresh.setOnRefreshListener(this);
        // The first load goes through the refresh path, so the initial load and pull-to-refresh
        // share one route.
        onRefresh();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once, and the loading dialog created in initData shows
        // progress during the request instead.
        mRefresh.setRefreshing(false);
        initData();
    }

    private void initData() {
        RequestBean bean = new RequestBean();
        // The chained assignment sets both request fields to the same org id.
        bean.orderId =bean.orgid = orgid;
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .getAgentDetails(bean)
                .compose(new SimpleTransFormer<>(AgentDetails.class))
                .subscribeWith(new DisposableWrapper<AgentDetails>(dialog) {
                    @Override
                    public void onNext(AgentDetails agentDetails) {
                        tvQymc.setText(agentDetails.qymc);
                        // Only the exact string "0" gets the individual-agent label; any other
                        // value, including null, gets the legal-person label.
                        if ("0".equals(agentDetails.agenttype)) {
                            tvAgentType.setText("个人代理商");
                        } else {
                            tvAgentType.setText("法人代理商");
                        }
                        tvDpyjdz.setText(agentDetails.dpyjdz);
                        tvFddbrxm.setText(agentDetails.fddbrxm);
                        tvLxrsjh.setText(agentDetails.lxrsjh);
                        tvUserCnt.setText(agentDetails.userCnt);
                        tvUserCntAct.setText(agentDetails.userCntAct);
                        tvUserCntSleep.setText(agentDetails.userCntSleep);
                        tvUserCntStar.setText(agentDetails.userCntStar);
                        tvUserCntSl.setText(agentDetails.userCntSl);
                        tvUserCntSup.setText(agentDetails.userCntSup);
                        // The pattern always gives two decimals and no grouping separator, so
                        // 1234.5 becomes "1234.50" and 3 becomes "3.00".
                        tvSumCms.setText(new DecimalFormat("0.00").format(agentDetails.sumCms));
                        tvSumCmsBuy.setText(new DecimalFormat("0.00").format(agentDetails.sumCmsBuy));
                        tvSumSlpt.setText(new DecimalFormat("0.00").format(agentDetails.sumSlpt));
                        tvSumSlBuy.setText(new DecimalFormat("0.00").format(agentDetails.sumSlBuy));
                        tvSumStar.setText(new DecimalFormat("0.00").format(agentDetails.sumStar));
                    }
                }));
    }
}

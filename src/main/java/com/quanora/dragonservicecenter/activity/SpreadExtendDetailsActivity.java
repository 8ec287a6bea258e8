/*
 * Shows promotion statistics for the employee whose role type is stored in SP. The role picks the
 * mode once in onCreate. Role "20" shows the manager panel, with a radio group and a list, and
 * starts on deptType "DT". Roles "21", "22" and "23" map to "DT", "WT" and "RT", any other role
 * maps to "DT", and the panel is hidden. getExtendDetails fetches rows for the current deptType.
 * It runs on create, on a radio change in manager mode and on pull-to-refresh. Manager mode feeds
 * the rows to the adapter. Other roles copy the first row's three counts into text views.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.SpreadExtendDetailsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.ExtendDetailsBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.SP;

import java.util.ArrayList;
import java.util.List;

public class SpreadExtendDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.m_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_experience_number)
    TextView tvExperienceNumber;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.rv_extend_details)
    RecyclerView rvExtendDetails;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Created only in manager mode and null otherwise, so every use checks it.
     */
    SpreadExtendDetailsAdapter adapter;
    /**
     * The adapter holds this same instance. It is cleared and refilled in place and never
     * reassigned, so notifyDataSetChanged sees the new rows.
     */
    List<ExtendDetailsBean.EmployBean> list = new ArrayList<>();

    /**
     * Department filter sent with each request. It is set from the role in onCreate and changed
     * later only by the radio group.
     */
    private String deptType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_extent_details);
        ButterKnife.bind(this);

        mRefresh.setOnRefreshListener(this);
        //推广部长显示列表，其他按类型取部门
        if ("20".equals(SP.getEmployrleType())) {
            tvUser.setText(SP.getEmployName() + " | " + "推广部长");
            llManager.setVisibility(View.VISIBLE);

            deptType = "DT";

            initRvExtendDetails();
        } else {
            tvUser.setText(SP.getEmployName() + " | " + "推广员");
            llManager.setVisibility(View.GONE);

            switch (SP.getEmployrleType()) {
                case "21":
                    deptType = "DT";
                    break;
                case "22":
                    deptType = "WT";
                    break;
                case "23":
                    deptType = "RT";
                    break;
                default:
                    deptType = "DT";
                    break;
            }
        }

        // The listener is installed in both modes but exits at once when the manager panel is
        // hidden.
        initRadioGroup();
        //初始化数据
        getExtendDetails();
    }

    private void initRvExtendDetails() {
        adapter = new SpreadExtendDetailsAdapter(list);
        rvExtendDetails.setLayoutManager(new LinearLayoutManager(this));
        rvExtendDetails.setAdapter(adapter);
    }

    private void initRadioGroup() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //只有推广部长可以切换类型
                if (llManager.getVisibility()==View.GONE) return;

                // rb_net maps to "WT", rb_person to "RT", rb_land to "DT", and any other id falls
                // back to "DT". Each case then fetches again.
                switch (i) {
                    case R.id.rb_net:
                        deptType = "WT";
                        getExtendDetails();
                        break;
                    case R.id.rb_person:
                        deptType = "RT";
                        getExtendDetails();
                        break;
                    case R.id.rb_land:
                        deptType = "DT";
                        getExtendDetails();
                        break;
                    default:
                        deptType = "DT";
                        getExtendDetails();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getExtendDetails() {
        // Old rows are removed at once so they do not show under the new filter while the request
        // runs.
        list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Skips this when a swipe gesture has already started the spinner.
        if (!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);

        RequestBean requestBean = new RequestBean();
        requestBean.deptType = deptType;
        // Captures the filter at request time so onNext can drop stale replies. For example, a
        // manager switches from WT to RT before the WT reply arrives: requestDeptType "WT" differs
        // from deptType "RT", so that reply is ignored.
        final String requestDeptType = deptType;

        compositeDisposable.add(Api.getInstance().getApiService().spreadExtendDetails(requestBean)
                .compose(new SimpleTransFormer<ExtendDetailsBean>(ExtendDetailsBean.class))
                .subscribeWith(new DisposableWrapper<ExtendDetailsBean>() {
                    @Override
                    public void onNext(ExtendDetailsBean extendDetailsBean) {
                        // The spinner is stopped even for a stale reply that is about to be
                        // dropped.
                        mRefresh.setRefreshing(false);
                        if (!requestDeptType.equals(deptType)) return;
                        if (extendDetailsBean == null) {
                            ToastDialog.show(SpreadExtendDetailsActivity.this, "暂无数据");
                            return;
                        }

                        // Rows replace the contents of the same list instance the adapter holds.
                        SpreadExtendDetailsActivity.this.list.clear();
                        SpreadExtendDetailsActivity.this.list.addAll(extendDetailsBean.employList);
                        //列表只在推广部长时创建
                        if (SpreadExtendDetailsActivity.this.adapter != null) {
                            SpreadExtendDetailsActivity.this.adapter.notifyDataSetChanged();
                        }

                        // An empty result shows a message and leaves the three counters unchanged
                        // in staff mode.
                        if (SpreadExtendDetailsActivity.this.list.isEmpty()) {
                            ToastDialog.show(SpreadExtendDetailsActivity.this, "暂无数据");
                            return;
                        }
                        //推广员直接取对应的数值
                        if (llManager.getVisibility()==View.GONE){
                            // Staff mode uses only the first row, and its three count fields fill
                            // the three counters.
                            ExtendDetailsBean.EmployBean management = SpreadExtendDetailsActivity.this.list.get(0);
                            tvExperienceNumber.setText(management.netShopCntQ);
                            tvShopNumber.setText(management.netShopcnt);
                            tvTotalNumber.setText(management.netShopTotalCnt);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops the spinner again when the wrapper signals finish, in addition to
                        // the stop in onNext.
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches again with the current deptType.
        getExtendDetails();
    }
}

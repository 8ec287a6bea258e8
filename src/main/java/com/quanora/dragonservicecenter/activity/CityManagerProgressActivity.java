/*
 * Shows the audit status of an application record that is fetched once when the screen is created.
 * onCreate binds the views and then calls initDataNew, which requests the record behind a loading
 * dialog and fills one of two panels depending on auditstate. State "1" reveals ll1 with the
 * submission time and the hours elapsed since then. Any other state reveals ll2 with the same
 * figures plus a result label and the audit remark. Both buttons open CityManagerApplyActivity in
 * different modes and close this screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CityManagerProgressActivity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.bt_next2)
    Button btNext2;
    @BindView(R.id.tv_experience_time)
    TextView tvExperienceTime;
    @BindView(R.id.tv_experience_time2)
    TextView tvExperienceTime2;
    /**
     * Label chosen in the non-"1" branch; states other than 2, 4 and 5 never assign it, so
     * tvResult shows whatever it last held (null on the first load).
     */
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_manager_progress);
        // Binding must come before initDataNew, because onNext writes into the bound views.
        ButterKnife.bind(this);
        initDataNew();

    }

    private void initDataNew() {

        LoadingDialog loadingDialog = LoadingDialog.show(this);
        // The subscription goes into compositeDisposable from BaseActivity, and SimpleTransFormer
        // turns the response into a ZSInfo before onNext runs.
        compositeDisposable.add(Api.getInstance().getApiService().getCityMng(new RequestBean())
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(loadingDialog) {

                    @Override
                    public void onNext(ZSInfo zsInfo) {
                        if ("1".equals(zsInfo.auditstate)) {
                            ll1.setVisibility(View.VISIBLE);
                            // createTime is treated as epoch milliseconds: it is formatted as a
                            // date here and subtracted from System.currentTimeMillis below.
                            tvTime.setText(new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(zsInfo.createTime));
                            // elapsed hours since the application was created
                            double v = (System.currentTimeMillis() - zsInfo.createTime) / 1000.0 / 60.0 / 60.0;
                            // Under one hour shows one decimal, so 30 minutes gives v=0.5 and
                            // "0.5". Exactly zero falls through to the whole-number branch and
                            // shows "0". Two hours forty minutes gives about 2.67, which
                            // DecimalFormat("0") rounds to "3".
                            if (v < 1 && v != 0) {
                                tvExperienceTime.setText(new DecimalFormat("0.0").format(v) + "小时");
                            } else {
                                tvExperienceTime.setText(new DecimalFormat("0").format(v) + "小时");
                            }
                        } else {
                            // Every state other than "1" lands in this panel, including states
                            // that get no result label.
                            if ("2".equals(zsInfo.auditstate)) {
                                result = "失败";
                            } else if ("4".equals(zsInfo.auditstate)) {
                                result = "注销";
                            } else if ("5".equals(zsInfo.auditstate)) {
                                result = "冻结";
                            }
                            ll2.setVisibility(View.VISIBLE);
                            tvTime2.setText(new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(zsInfo.createTime));
                            double v = (System.currentTimeMillis() - zsInfo.createTime) / 1000.0 / 60.0 / 60.0;
                            // Unlike the first panel there is no zero exclusion, so v of exactly 0
                            // shows "0.0" here.
                            if (v < 1) {
                                tvExperienceTime2.setText(new DecimalFormat("0.0").format(v) + "小时");

                            } else {
                                tvExperienceTime2.setText(new DecimalFormat("0").format(v) + "小时");
                            }
                            tvMessage.setText(zsInfo.auditremark);
                            tvResult.setText(result);
                        }

                    }
                }));
    }

    /**
     * All three bound ids route here; each button calls finish() right after starting the next
     * screen, so this one is removed from the back stack.
     */
    @OnClick({R.id.bt_next2,R.id.btn_next, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                CityManagerApplyActivity.startForRead(this);
                finish();
                break;
            case R.id.bt_next2:
                CityManagerApplyActivity.startForRegAgain(this);
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }

    }
}

/*
 * Shows the review status of a submitted application. On creation it fetches the state from the
 * server and fills one of two panels: one for a pending record, and one for a finished or closed
 * record with a result label and remark. Each panel shows the submission time and how many hours
 * have passed since. The buttons restart the application, open it read-only, or close the screen.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 申报信息状态
 */
public class NetStarProgressActivity extends BaseActivity {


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
     * Label for the outcome shown in the second panel, chosen from the audit state in onNext.
     */
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_progress);
        // Binding must come before initData, because its callback writes to the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // The subscription is kept in compositeDisposable, inherited from BaseActivity; the
        // request bean is sent with no fields set.
        compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(bean)
                .compose(new SimpleTransFormer<StarTypeState>(StarTypeState.class))
                .subscribeWith(new DisposableWrapper<StarTypeState>(loadingDialog) {
                    @Override
                    public void onNext(StarTypeState starTypeState) {
                        // State "1" fills the first panel. Every other state uses the second
                        // panel, where "2", "4" and "5" pick the failure, cancelled and frozen
                        // labels.
                        if ("1".equals(starTypeState.auditstate)) {
                            ll1.setVisibility(View.VISIBLE);
                            // createtime is used as epoch milliseconds, both by the date formatter
                            // and by the elapsed-time subtraction below.
                            tvTime.setText(new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(starTypeState.createtime));
                            // Elapsed milliseconds divided by 1000, 60 and 60 gives hours; for
                            // example, 1,800,000 ms gives 0.5.
                            double time = (System.currentTimeMillis() - starTypeState.createtime) / 1000d / 60d / 60d;
                            // Under one hour the value keeps one decimal, so 0.5 shows as "0.5".
                            // From one hour up it is rounded to a whole number with
                            // DecimalFormat's default half-even rounding, so 2.5 hours shows as
                            // "2" and 3.5 as "4".
                            if (time < 1) {
                                tvExperienceTime.setText(new DecimalFormat("0.0").format(time) + "小时");
                            } else {
                                tvExperienceTime.setText(new DecimalFormat("0").format(time) + "小时");
                            }
                        } else {
                            if ("2".equals(starTypeState.auditstate)) {
                                result = "失败";

                            } else if ("4".equals(starTypeState.auditstate)) {
                                result = "注销";
                            } else if ("5".equals(starTypeState.auditstate)) {
                                result = "冻结";
                            }
                            ll2.setVisibility(View.VISIBLE);
                            tvTime2.setText(new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(starTypeState.createtime));
                            // Same hour calculation and formatting as the first panel, written to
                            // the second panel's views.
                            double time = (System.currentTimeMillis() - starTypeState.createtime) / 1000d / 60d / 60d;
                            if (time < 1) {
                                tvExperienceTime2.setText(new DecimalFormat("0.0").format(time) + "小时");
                            } else {
                                tvExperienceTime2.setText(new DecimalFormat("0").format(time) + "小时");
                            }
                            tvMessage.setText(starTypeState.auditremark);
                            tvResult.setText(result);
                        }
                    }
                }));
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }


    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.bt_next2, R.id.btn_next, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next2:
                // Restarting the application replaces this screen, so it is finished. The
                // read-only view opened from btn_next leaves this screen on the back stack.
                NetStar2Activity.startForRegAgain(this);
                finish();
                break;
            case R.id.btn_next:
                NetStar2Activity.startForRead(this);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


}

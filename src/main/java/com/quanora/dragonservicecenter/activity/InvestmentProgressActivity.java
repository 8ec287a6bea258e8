/*
 * Shows the audit status returned by getZSInfoNew and offers two buttons that open an apply
 * screen. onCreate binds the views and calls initDataNew, whose response stores postmode. The same
 * response shows one of two panels based on auditstate: ll_1 for state "1", with the submit time
 * and elapsed hours, and ll_2 otherwise, with the time, elapsed hours, a result label and the
 * audit remark. The buttons route by postmode to one of four apply activities, so what they do
 * depends on the response having arrived.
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
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class InvestmentProgressActivity extends BaseActivity {

  @BindView(R.id.ll_1)
  LinearLayout ll1;
  @BindView(R.id.bt_next2)
  Button btNext2;
  @BindView(R.id.btn_next)
  Button btnNext;
  @BindView(R.id.ll_2)
  LinearLayout ll2;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_experience_time)
  TextView tvExperienceTime;
  @BindView(R.id.tv_time2)
  TextView tvTime2;
  @BindView(R.id.tv_experience_time2)
  TextView tvExperienceTime2;
  @BindView(R.id.tv_result)
  TextView tvResult;
  @BindView(R.id.tv_message)
  TextView tvMessage;
  /**
   * This is the label for ll_2, set for auditstate "2", "4" or "5". For any other state it keeps
   * its previous value, which starts as null.
   */
  private String result;
  /**
   * Starts empty, so a button press before the response arrives falls through to the toast branch.
   */
  private String postmode="";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_investment_progress);
    ButterKnife.bind(this);
    initDataNew();
  }

  private void initData() {
    LoadingDialog loadingDialog = LoadingDialog.show(InvestmentProgressActivity.this);
    compositeDisposable.add(
        Api.getInstance().getApiService().getZSInfo(new RequestBean()).compose(
            new SimpleTransFormer<>(ZSInfo.class)).subscribeWith(
            new DisposableWrapper<ZSInfo>(loadingDialog) {
              @Override
              public void onNext(ZSInfo zsInfo) {
                if ("1".equals(zsInfo.auditstate)) {
                  ll1.setVisibility(View.VISIBLE);
                  tvTime.setText(new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(
                      Long.valueOf(zsInfo.createTime)));
                  double stamp =
                      (System.currentTimeMillis() - zsInfo.createTime) / 1000.0 / 60.0 / 60.0;
                  if (stamp < 1 && stamp != 0) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    tvExperienceTime.setText(df.format(stamp) + "小时");
                  } else {
                    DecimalFormat df = new DecimalFormat("0");
                    tvExperienceTime.setText(df.format(stamp) + "小时");
                  }
                } else {
                  if ("2".equals(zsInfo.auditstate)) {
                    result = "失败";
                  } else if ("4".equals(zsInfo.auditstate)) {
                    result = "注销";
                  } else if ("5".equals(zsInfo.auditstate)) {
                    result = "冻结";
                  }
                  ll2.setVisibility(View.VISIBLE);
                  tvTime2.setText(new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(
                      Long.valueOf(zsInfo.createTime)));
                  double stamp =
                      (System.currentTimeMillis() - zsInfo.createTime) / 1000.0 / 60.0 / 60.0;
                  if (stamp < 1) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    tvExperienceTime2.setText(df.format(stamp) + "小时");
                  } else {
                    DecimalFormat df = new DecimalFormat("0");
                    tvExperienceTime2.setText(df.format(stamp) + "小时");
                  }
                  tvMessage.setText(zsInfo.auditremark);
                  tvResult.setText(result);
                }
              }
            }));
  }

  private void initDataNew() {
    LoadingDialog loadingDialog = LoadingDialog.show(InvestmentProgressActivity.this);
    compositeDisposable.add(
        Api.getInstance().getApiService().getZSInfoNew(new RequestBean()).compose(
            new SimpleTransFormer<>(ZSInfo.class)).subscribeWith(
            new DisposableWrapper<ZSInfo>(loadingDialog) {
              @Override
              public void onNext(ZSInfo zsInfo) {
                // Stored before branching, so the buttons can route by it whatever the audit
                // state.
                postmode=zsInfo.postmode;
                // Only the string "1" selects ll_1; null, an empty value or any other state goes
                // to ll_2.
                if ("1".equals(zsInfo.auditstate)) {
                  ll1.setVisibility(View.VISIBLE);
                  // createTime is treated as epoch milliseconds: it is boxed and formatted as a
                  // date here, and subtracted from currentTimeMillis below.
                  tvTime.setText(new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(
                      Long.valueOf(zsInfo.createTime)));
                  // Elapsed hours as a double, computed as milliseconds divided by 1000, 60 and
                  // 60; for example, 1,800,000 ms gives 0.5.
                  double stamp =
                      (System.currentTimeMillis() - zsInfo.createTime) / 1000.0 / 60.0 / 60.0;
                  // Under an hour, one decimal is shown, so 0.5 becomes "0.5小时". An exact 0, and
                  // anything of an hour or more, use whole hours. DecimalFormat's default
                  // half-even rounding makes 2.5 show as "2".
                  if (stamp < 1 && stamp != 0) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    tvExperienceTime.setText(df.format(stamp) + "小时");
                  } else {
                    DecimalFormat df = new DecimalFormat("0");
                    tvExperienceTime.setText(df.format(stamp) + "小时");
                  }
                } else {
                  // These chained checks leave result untouched for any state other than these
                  // three.
                  if ("2".equals(zsInfo.auditstate)) {
                    result = "失败";
                  } else if ("4".equals(zsInfo.auditstate)) {
                    result = "注销";
                  } else if ("5".equals(zsInfo.auditstate)) {
                    result = "冻结";
                  }
                  ll2.setVisibility(View.VISIBLE);
                  tvTime2.setText(new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(
                      Long.valueOf(zsInfo.createTime)));
                  double stamp =
                      (System.currentTimeMillis() - zsInfo.createTime) / 1000.0 / 60.0 / 60.0;
                  // This branch has no zero test, unlike the ll_1 branch, so an elapsed value of
                  // exactly 0 shows "0.0小时".
                  if (stamp < 1) {
                    DecimalFormat df = new DecimalFormat("0.0");
                    tvExperienceTime2.setText(df.format(stamp) + "小时");
                  } else {
                    DecimalFormat df = new DecimalFormat("0");
                    tvExperienceTime2.setText(df.format(stamp) + "小时");
                  }
                  tvMessage.setText(zsInfo.auditremark);
                  tvResult.setText(result);
                }
              }
            }));
  }

  @Override
  public boolean shouldLightStatusBar() {
    return true;
  }

  /**
   * All three ids share this handler and are told apart by view id.
   */
  @OnClick({R.id.tv_back,R.id.btn_next,R.id.bt_next2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        finish();
        break;
      case R.id.bt_next2:
        // The postmode codes "20" to "23" each open a different apply activity's re-registration
        // entry. Any other value, including the initial empty string, only shows a toast.
        if ("20".equals(postmode)) {
          InvestmentBZApplyActivity.startForRegAgain(this);
        } else if ("21".equals(postmode)) {
          InvestmentZBZApplyActivity.startForRegAgain(this);
        } else if ("22".equals(postmode)) {
          InvestmentFBApplyActivity.startForRegAgain(this);
        } else if ("23".equals(postmode)) {
          InvestmentRApplyActivity.startForRegAgain(this);
        } else {
          ToastDialog.show(this,"未获取到注册过的职位信息");
        }
        // finish runs in every case, including after the toast, so this screen closes even when
        // nothing was launched.
        finish();
        break;
      case R.id.btn_next:
        // Uses the same postmode mapping, but through the startForRead entries, and this screen
        // stays open afterwards.
        if ("20".equals(postmode)) {
          InvestmentBZApplyActivity.startForRead(this);
        } else if ("21".equals(postmode)) {
          InvestmentZBZApplyActivity.startForRead(this);
        } else if ("22".equals(postmode)) {
          InvestmentFBApplyActivity.startForRead(this);
        } else if ("23".equals(postmode)) {
          InvestmentRApplyActivity.startForRead(this);
        } else {
          ToastDialog.show(this,"未获取到注册过的职位信息");
        }
        break;
    }
  }
}

/*
 * Shows one job posting fetched by its id and lets the user apply for it. onCreate reads the
 * "jobid" extra in initView before lookUpJob sends it. The response fills the text views and
 * collects up to two image URLs into photoList, while hasYingyezhao records whether the first one
 * is there, which onViewClicked needs to pick the viewer's start index. Tapping next fetches the
 * logged-in user's role: when isregcv is "1" the CV is delivered for this job, otherwise the CV
 * editor opens. Each request is added to compositeDisposable and given its own LoadingDialog.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.longshi.StarPhotosActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.BusinessUserRole;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZhaoPinListBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class JobDetailsActivity extends BaseActivity {

  @BindView(R.id.tv_job_name)
  TextView tv_job_name;

  @BindView(R.id.tv_money)
  TextView tv_money;

  @BindView(R.id.tv_company_name)
  TextView tv_company_name;

  @BindView(R.id.tv_time)
  TextView tv_time;

  @BindView(R.id.tv_address)
  TextView tv_address;

  @BindView(R.id.tv_worklife)
  TextView tv_worklife;

  @BindView(R.id.tv_professional)
  TextView tv_professional;

  @BindView(R.id.tv_technical)
  TextView tv_technical;

  @BindView(R.id.tv_welfare)
  TextView tv_welfare;

  @BindView(R.id.tv_sex)
  TextView tv_sex;

  @BindView(R.id.tv_workenv)
  TextView tv_workenv;

  @BindView(R.id.tv_orgnature)
  TextView tv_orgnature;

  @BindView(R.id.tv_employcnt)
  TextView tv_employcnt;

  @BindView(R.id.iv_1)
  ImageView iv_yingyezhao;

  @BindView(R.id.iv_2)
  ImageView iv_orgsite;

  /**
   * Replaced in initView by the intent extra, which is null when the extra is absent; the same
   * value is sent by both lookUpJob and deliverCV.
   */
  private String jobid = "";
  /**
   * Holds the image URLs in display order, yingyezhao then orgsite, each only when non-empty; it
   * is filled only by lookUpJob, which runs once from onCreate.
   */
  ArrayList<String> photoList = new ArrayList<>();
  /** True when yingyezhao was listed, so orgsite sits at position 1 rather than 0. */
  private boolean hasYingyezhao = false;

  @Override
  public boolean shouldLightStatusBar() {
    return false;
  }


  /**
   * iv_1 opens the viewer at the yingyezhao entry and iv_2 at the orgsite entry of photoList, when
   * present.
   */
  @OnClick({R.id.tv_next, R.id.iv_1,R.id.iv_2, R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_next:
        getLoginUserRole();
        break;
      case R.id.iv_back:
        finish();
        break;
        case R.id.iv_1:
          // yingyezhao is always added first, so when present it is index 0.
          if (hasYingyezhao) {
            StarPhotosActivity.start(this, photoList, 0);
          }
        break;
        case R.id.iv_2:
          // With both images the list is [yingyezhao, orgsite] and orgsite is at 1; with only
          // orgsite it is [orgsite] at 0. With only yingyezhao the index is 1 but the size is 1,
          // so the check stops the viewer from opening.
          int orgsiteIndex = hasYingyezhao ? 1 : 0;
          if (photoList.size() > orgsiteIndex) {
            StarPhotosActivity.start(this, photoList, orgsiteIndex);
          }
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_job_details);
    // Views must be bound before lookUpJob, because its callback writes into them.
    ButterKnife.bind(this);

    // Must run before lookUpJob so the request carries the job id.
    initView();
    lookUpJob();
  }

  private void lookUpJob() {
    LoadingDialog dialog = LoadingDialog.show(this);
    RequestBean bean = new RequestBean();
    bean.jobid = jobid;
    compositeDisposable.add(Api.getInstance()
        .getApiService()
        .lookUpJob(bean)
        .compose(new SimpleTransFormer<ZhaoPinListBean>(ZhaoPinListBean.class))
        .subscribeWith(new DisposableWrapper<ZhaoPinListBean>(dialog) {
          @Override
          public void onNext(@NonNull ZhaoPinListBean bean) {
            tv_job_name.setText(bean.jobname);
            tv_money.setText(bean.salaryrange);
            tv_company_name.setText(bean.orgname);
            // pubdate is parsed as epoch milliseconds, so a non-numeric or null value throws here;
            // output uses a two-digit year in the device's default time zone.
            tv_time.setText(new SimpleDateFormat("yy/MM/dd", Locale.getDefault()).format(Long.valueOf(bean.pubdate)));
            tv_address.setText(bean.address);
            tv_worklife.setText(bean.worklife);

              // Null or empty values show a fixed placeholder instead of a blank field; the same
              // applies to technical and welfare below.
              if (TextUtils.isEmpty(bean.professional)) {
                  tv_professional.setText("无");
              } else {
                  tv_professional.setText(bean.professional);
              }

              if (TextUtils.isEmpty(bean.technical)) {
                  tv_technical.setText("无");
              } else {
                  tv_technical.setText(bean.technical);
              }

              if (TextUtils.isEmpty(bean.welfare)) {
                  tv_welfare.setText("无");
              } else {
                  tv_welfare.setText(bean.welfare);
              }

            tv_sex.setText(bean.sex);
            tv_workenv.setText(bean.workenv);
            tv_orgnature.setText(bean.orgnature);
            tv_employcnt.setText(bean.employcnt);

              // Added before orgsite so that, when present, it keeps index 0, which the click
              // handler relies on.
              if (!TextUtils.isEmpty(bean.yingyezhao)) {
                  photoList.add(bean.yingyezhao);
                  hasYingyezhao = true;
                  GlideUtils.loadImageViewSimple(JobDetailsActivity.this, bean.yingyezhao, iv_yingyezhao);
              }

              if (!TextUtils.isEmpty(bean.orgsite)) {
                  photoList.add(bean.orgsite);
                  GlideUtils.loadImageViewSimple(JobDetailsActivity.this, bean.orgsite, iv_orgsite);
              }

          }
        }));
  }

  private void initView() {
    jobid = getIntent().getStringExtra("jobid");
  }

  private void getLoginUserRole() {
    LoadingDialog dialog = LoadingDialog.show(this);
    compositeDisposable.add(Api.getInstance()
        .getApiService()
        .getLoginUserRole(new RequestBean())
        .compose(new SimpleTransFormer<BusinessUserRole>(BusinessUserRole.class))
        .subscribeWith(new DisposableWrapper<BusinessUserRole>(dialog) {
          @Override
          public void onNext(@NonNull BusinessUserRole role) {
            // Comparing from the constant side sends a null isregcv to the editor instead of
            // throwing.
            if ("1".equals(role.isregcv)) {
              deliverCV();
              return;
            }
            // The user has no registered CV, so they are sent to create one and this screen stays
            // open.
            CVEditActivity.start(JobDetailsActivity.this, "1");
          }
        }));
  }

  private void deliverCV() {
    LoadingDialog dialog = LoadingDialog.show(this, "操作中...");
    RequestBean bean = new RequestBean();
    // Delivery targets the job shown on this screen.
    bean.jobid = jobid;
    compositeDisposable.add(Api.getInstance()
        .getApiService()
        .deliverCV(bean)
        .compose(new SimpleTransFormer<String>(String.class))
        .subscribeWith(new DisposableWrapper<String>(dialog) {
          @Override
          public void onNext(@NonNull String s) {
            Intent intent = new Intent(JobDetailsActivity.this, CVDeliverActivity.class);
            startActivity(intent);
            // Finishing removes the details screen, so leaving CVDeliverActivity does not return
            // here.
            finish();
          }
        }));
  }

  /**
   * Callers pass the job id under the "jobid" key, which initView reads back.
   */
  public static void start(Context context, String jobid) {
    Intent intent = new Intent(context, JobDetailsActivity.class);
    intent.putExtra("jobid", jobid);
    context.startActivity(intent);
  }
}

/*
 * Shows one CV in one of two modes, picked from the cvid extra. With no cvid it loads the user's
 * own CV and turns the two header buttons into refresh and edit; with a cvid it loads that CV and
 * turns them into dial and collect, and a job name, if given, adds a job row and relabels the
 * time. Each request shows a LoadingDialog that is handed to DisposableWrapper, and every
 * subscription goes into compositeDisposable from BaseActivity. Both load paths end in
 * setCVDetails, which fills the same text views, and onRestart repeats the own-CV load.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CVBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CVDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.btn_1)
    ImageView btn_1;
    @BindView(R.id.btn_2)
    ImageView btn_2;
    @BindView(R.id.tv_title)
    TextView  tvTitle;

    @BindView(R.id.tv_job_name)
    TextView   tv_job_name;
    @BindView(R.id.tv_money)
    TextView   tv_money;
    @BindView(R.id.tv_time)
    TextView   tv_time;
    @BindView(R.id.tv_name)
    TextView   tv_name;
    @BindView(R.id.tv_age)
    TextView   tv_age;
    @BindView(R.id.tv_nation)
    TextView   tv_nation;
    @BindView(R.id.tv_height)
    TextView   tv_height;
    @BindView(R.id.tv_weight)
    TextView   tv_weight;
    @BindView(R.id.tv_medicalhis)
    TextView   tv_medicalhis;
    @BindView(R.id.tv_educational)
    TextView   tv_educational;
    @BindView(R.id.tv_professional)
    TextView   tv_professional;
    @BindView(R.id.tv_techtitle)
    TextView   tv_techtitle;
    @BindView(R.id.tv_address)
    TextView   tv_address;
    @BindView(R.id.tv_domicile)
    TextView   tv_domicile;
    @BindView(R.id.tv_ismarriage)
    TextView   tv_ismarriage;
    @BindView(R.id.tv_insurance)
    TextView   tv_insurance;
    @BindView(R.id.tv_workhis)
    TextView   tv_workhis;
    @BindView(R.id.tv_evaluation)
    TextView   tv_evaluation;
    @BindView(R.id.tv_time_pre)
    TextView   tv_time_pre;
    @BindView(R.id.tv_job_type)
    TextView   tv_job_type;
    @BindView(R.id.container_job_name)
    LinearLayout container_job_name;

    // 传递过来的简历id与岗位名称
    private String cvid    = "";
    private String jobName = "";

    /**
     * A null or empty cvid selects the own-CV mode, in which initData does not read jobName,
     * though setCVDetails still uses it to choose which date field to show.
     */
    public static void start(Context context, String cvid, String jobName) {
        Intent intent = new Intent(context, CVDetailsActivity.class);
        intent.putExtra("cvid", cvid);
        intent.putExtra("jobName", jobName);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_details);
        ButterKnife.bind(this);
        // initView must run first, because initData picks the mode from the cvid and jobName it
        // reads.
        initView();
        initData();
    }

    // 我的简历/简历详情
    private void initData() {
        // Own-CV mode: the icons change right away, but the click listeners for btn_1 and btn_2
        // are set only in viewSelfCV's onNext, once the CV has loaded, since refresh needs the
        // loaded cvid.
        if (TextUtils.isEmpty(cvid)) {
            tvTitle.setText("我的简历");
            btn_1.setImageResource(R.mipmap.img_cv_refresh);
            btn_2.setImageResource(R.mipmap.img_cv_edit);
            viewSelfCV();
        } else {
            // Without a job name the job row keeps its layout visibility and the time label stays
            // as laid out.
            if (!TextUtils.isEmpty(jobName)) {
                container_job_name.setVisibility(View.VISIBLE);
                tv_job_name.setText(jobName);
                tv_time_pre.setText("投递时间：");
            }
            // Mode for viewing another user's CV by the id that was passed in.
            lookUpCV();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the own-CV mode reloads on restart, for example after returning from the edit
        // screen started by btn_2; the other mode keeps its first load.
        if (TextUtils.isEmpty(cvid)) {
            tvTitle.setText("我的简历");
            btn_1.setImageResource(R.mipmap.img_cv_refresh);
            btn_2.setImageResource(R.mipmap.img_cv_edit);
            viewSelfCV();
        }
    }

    // 查看简历
    private void lookUpCV() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.cvid = cvid;
        compositeDisposable.add(
                Api.getInstance().getApiService().lookUpCV(requestBean)
                        .compose(new SimpleTransFormer<CVBean>(CVBean.class))
                        .subscribeWith(new DisposableWrapper<CVBean>(dialog) {
                            @Override
                            public void onNext(CVBean cv) {
                                // In this mode the title shows the CV owner's name, replacing the
                                // fixed title used for the own CV.
                                tvTitle.setText(cv.name);
                                setCVDetails(cv);
                                btn_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // ACTION_DIAL opens the dialer with the number filled in;
                                        // it does not place the call, so no call permission is
                                        // needed.
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                        dialIntent.setData(Uri.parse("tel:" + cv.phone));
                                        startActivity(dialIntent);
                                    }
                                });
                                // Only the exact string "1" shows the collected icon, and then no
                                // listener is attached here; any other value, null included, shows
                                // the collect icon with a listener that sends collectionCV for
                                // this CV's id.
                                if ("1".equals(cv.concernflag)) {
                                    btn_2.setImageResource(R.mipmap.img_cv_collectioned);
                                } else {
                                    btn_2.setImageResource(R.mipmap.img_cv_collection);
                                    btn_2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            collectionCV(cv.cvid);
                                        }
                                    });
                                }
                            }
                        }));
    }

    // 查看简历
    private void viewSelfCV() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(
                Api.getInstance().getApiService().viewSelfCV(new RequestBean())
                        .compose(new SimpleTransFormer<CVBean>(CVBean.class))
                        .subscribeWith(new DisposableWrapper<CVBean>(dialog) {
                            @Override
                            public void onNext(CVBean cv) {
                                // The listeners capture the loaded bean, so refresh sends the cvid
                                // returned by the server rather than the empty cvid extra.
                                btn_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        refreshCV(cv.cvid);
                                    }
                                });
                                btn_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the editor with the argument "2"; coming back from
                                        // it goes through onRestart, which reloads this CV.
                                        CVEditActivity.start(CVDetailsActivity.this, "2");
                                    }
                                });
                                setCVDetails(cv);
                            }
                        }));
    }

    /**
     * Shared by both load paths. Text fields are copied as given; age, height and weight get a
     * unit suffix by string concatenation, so a null value shows as "null岁" and the like.
     */
    private void setCVDetails(CVBean cv) {
        tv_money.setText(cv.expectsalary);
        if (TextUtils.isEmpty(jobName)) {
            // The date comes from updatetime when there is no job name and from deliverdate
            // otherwise; the string is parsed with Long.valueOf as milliseconds and formatted as
            // two-digit year, month and day, so a null or non-numeric value throws
            // NumberFormatException.
            tv_time.setText(new SimpleDateFormat("yy/MM/dd", Locale.getDefault()).format(Long.valueOf(cv.updatetime)));
        } else {
            tv_time.setText(new SimpleDateFormat("yy/MM/dd", Locale.getDefault()).format(Long.valueOf(cv.deliverdate)));
        }
        tv_name.setText(cv.name);
        tv_job_type.setText(cv.tradeName);
        tv_age.setText(cv.age + "岁");
        tv_nation.setText(cv.nation);
        tv_height.setText(cv.height + "cm");
        tv_weight.setText(cv.weight + "kg");
        tv_medicalhis.setText(cv.medicalhis);
        tv_educational.setText(cv.educational);
        tv_professional.setText(cv.professional);
        tv_techtitle.setText(cv.techtitle);
        tv_address.setText(cv.address);
        tv_domicile.setText(cv.domicile);
        tv_ismarriage.setText(cv.ismarriage);
        tv_insurance.setText(cv.insurance);
        tv_workhis.setText(cv.workhis);
        tv_evaluation.setText(cv.evaluation);
        // Only an exact "男" selects the man icon; any other value, null included, gets the woman
        // icon.
        if ("男".equals(cv.sex)) {
            iv_sex.setImageResource(R.mipmap.ic_space_man);
        } else {
            iv_sex.setImageResource(R.mipmap.ic_space_woman);
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    private void initView() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, replacing the "" defaults; the
        // TextUtils.isEmpty checks treat null as empty, so both modes still resolve.
        cvid = intent.getStringExtra("cvid");
        jobName = intent.getStringExtra("jobName");
    }

    // 刷新
    private void refreshCV(String cvId) {
        // The response body is ignored; success only shows a toast, and the CV is not reloaded.
        LoadingDialog dialog = LoadingDialog.show(this, "操作中...");
        RequestBean requestBean = new RequestBean();
        requestBean.cvid = cvId;
        compositeDisposable.add(
                Api.getInstance().getApiService().refreshCV(requestBean)
                        .compose(new SimpleTransFormer<String>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                                ToastDialog.show(CVDetailsActivity.this, "刷新成功");
                            }
                        }));
    }

    // 简历收藏
    private void collectionCV(String cvId) {
        LoadingDialog dialog = LoadingDialog.show(this, "操作中...");
        RequestBean requestBean = new RequestBean();
        // Sent to opJobCV with opflag "1" and the given cvid.
        requestBean.opflag = "1";
        requestBean.cvid = cvId;
        compositeDisposable.add(
                Api.getInstance().getApiService().opJobCV(requestBean)
                        .compose(new SimpleTransFormer<String>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                                // Turning off clickable after success stops further taps from
                                // triggering the listener set in lookUpCV, so the collect request
                                // is not sent again.
                                btn_2.setImageResource(R.mipmap.img_cv_collectioned);
                                btn_2.setFocusable(false);
                                btn_2.setClickable(false);
                            }
                        }));
    }
}

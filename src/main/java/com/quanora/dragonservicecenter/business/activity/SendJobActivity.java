/*
 * Collects a job posting form, publishes it to the server, then charges a posting fee through
 * Alipay or WeChat. On creation it loads the welfare tags and the per-posting fee from the server,
 * and it fetches and caches an organization id if none is stored. Salary, education, age and
 * work-year values come back from SelectorActivity through onActivityResult; toNext validates them
 * along with the typed fields, sends pubJob, keeps the returned job id and opens the pay dialog.
 * buyServiceFee sends the org id, fee, job id and chosen payment type, then hands the server's
 * reply string to PayUtils. The activity finishes with RESULT_OK when the payment listener reports
 * that channel's success code, or when a pay_result extra of "success" reaches onActivityResult.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.quanora.dragonservicecenter.bean.JobBean;
import com.quanora.dragonservicecenter.bean.OrganizationBean;
import com.quanora.dragonservicecenter.bean.RegParam;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendJobActivity extends BaseActivity {

    @BindView(R.id.et_major)
    EditText et_major;
    @BindView(R.id.et_job_name)
    EditText et_job_name;
    @BindView(R.id.et_work_info)
    EditText et_work_info;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_work_year)
    TextView tv_work_year;
    @BindView(R.id.flow_layout_welfare)
    TagFlowLayout flow_layout_welfare;
    @BindView(R.id.flow_layout_welfare_selected)
    TagFlowLayout flow_layout_welfare_selected;
    @BindView(R.id.tv_words_count)
    TextView tv_words_count;
    @BindView(R.id.container_technical)
    LinearLayout containerTechnical;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_send_hint)
    TextView tv_send_hint;
    @BindView(R.id.et_technical)
    EditText et_technical;
    @BindView(R.id.iv_sex_unlimited)
    ImageView iv_sex_unlimited;
    @BindView(R.id.iv_sex_man)
    ImageView ivSexMan;

    @BindView(R.id.iv_sex_woman)
    ImageView ivSexWoman;

    /**
     * Welfare tags the user picked, in click order; the add handler in initData keeps it free of
     * duplicates. The selected-tag adapter displays this same list, and toNext joins it into
     * requestBean.welfare.
     */
    List<String> selectedList = new ArrayList<>();

    /**
     * Sent as requestBean.sex; only selecteSex changes it, and the default matches the "unlimited"
     * icon being shown as selected.
     */
    private String sex = "不限";
    /**
     * Fee per posting, set by the getAmtParam response. It stays 0 until that response arrives, so
     * a pay dialog opened earlier would show "0.00" and buyServiceFee would send 0.
     */
    private double realPayMoney = 0;
    /**
     * Starts as WeChat; CustomDialog's pay callback overwrites it with the user's choice before
     * buyServiceFee reads it.
     */
    private int payStely = 2;// 支付方式，0:支付宝，2:微信
    /**
     * These four picker values are written only by onActivityResult, and toNext refuses to submit
     * while any of them is empty.
     */
    public String money;
    public String education;
    public String age;
    public String workYear;
    /**
     * Kept in a field so that the dialog's own button listeners, created before it is assigned,
     * can dismiss it.
     */
    private Dialog payDialog;
    /**
     * Filled from the pubJob response and sent by buyServiceFee to tie the payment to the
     * published job.
     */
    private String jobId = "";
    private String orgId = "";//用户组织架构id

    @Override
    public boolean shouldLightStatusBar(){
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_job);
        // Binding must come before initView and initData, because both use the @BindView fields.
        ButterKnife.bind(this);
        initView();
        initData();

        // Uses the cached org id when there is one; the network lookup runs only when the cache is
        // empty.
        orgId = SP.getOrgId();
        if (TextUtils.isEmpty(orgId)) {
            getOrgId();
        }
    }

    private void getOrgId() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // Because orgId is written from this asynchronous callback, buyServiceFee may still send
        // an empty orgId if payment starts before the response arrives or if no organization had
        // an id.
        compositeDisposable.add(Api.getInstance().getApiService().sysOrganizationTypesByUserid(requestBean)
                .compose(new SimpleTransFormer<>(OrganizationBean.class))
                .subscribeWith(new DisposableWrapper<List<OrganizationBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<OrganizationBean> organizationBeans) {
                        if (organizationBeans.size() > 0) {
                            for (OrganizationBean orgType : organizationBeans) {

                                // Keeps the first non-empty orgid in list order and caches it in
                                // SP. For [{orgid:""}, {orgid:"A"}, {orgid:"B"}] the result is
                                // "A", because later entries are skipped once orgId is set.
                                if (TextUtils.isEmpty(orgId)) {
                                    if (!TextUtils.isEmpty(orgType.orgid)) {
                                        orgId = orgType.orgid;
                                        SP.setOrgId(orgId);
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    private void initData() {
        // Two independent requests start here, the welfare list and the fee amount, and each gets
        // its own LoadingDialog passed to its DisposableWrapper.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getRegParam(request)
                .compose(new SimpleTransFormer<>(RegParam.class))
                .subscribeWith(new DisposableWrapper<RegParam>(loadingDialog) {
                    @Override
                    public void onNext(RegParam regParam) {
                        if (regParam == null) {
                            return;
                        }
                        // arg1 is expected to be a comma-separated tag list and must be non-null,
                        // since split is called on it directly. For example, "五险一金,包吃住" becomes
                        // two clickable tags.
                        String welfare = regParam.arg1;
                        final List<String> list = Arrays.asList(welfare.split(","));
                        flow_layout_welfare.setAdapter(new TagAdapter<String>(list) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.view_flow_layout_welfare,
                                        flow_layout_welfare, false);
                                textView.setText(s);
                                return textView;
                            }
                        });

                        // Built on selectedList itself, so notifyDataChanged after changing that
                        // list is enough to redraw the selected tags.
                        final TagAdapter selectedAdapter = new TagAdapter<String>(selectedList) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.view_flow_layout_welfare_selected,
                                        flow_layout_welfare_selected, false);
                                textView.setText(s);
                                return textView;
                            }
                        };

                        flow_layout_welfare_selected.setAdapter(selectedAdapter);
                        flow_layout_welfare_selected.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Clicking a selected tag removes it by its displayed position,
                                // which matches its index in selectedList.
                                selectedList.remove(position);
                                selectedAdapter.notifyDataChanged();
                                return true;
                            }
                        });

                        flow_layout_welfare.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Adds the clicked tag only if it is absent, so clicking one tag
                                // twice leaves a single entry.
                                if (!selectedList.contains(list.get(position))) {
                                    selectedList.add(list.get(position));
                                    selectedAdapter.notifyDataChanged();

                                }
                                return true;
                            }
                        });

                    }
                }));

        LoadingDialog amtLoadingDialog = LoadingDialog.show(this);
        RequestBean request2 = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getAmtParam(request2)
                .compose(new SimpleTransFormer<>(RegParam.class))
                .subscribeWith(new DisposableWrapper<RegParam>(amtLoadingDialog) {
                    @Override
                    public void onNext(RegParam regParam) {
                        if (regParam == null) {
                            return;
                        }

                        // Builds colored HTML for the fee notice. An arg1 of "5" appears as
                        // "5.00元/条" between the grey text parts.
                        String huiseStr = "<font color='#9b9b9b'>招聘信息</font>";
                        String orangeStr = "<font color='#FD605D'>"
                                + new DecimalFormat("0.00").format(Double.parseDouble(regParam.arg1)) + "元/条"
                                + "</font>";

                        String orginStr = "<font color='#9b9b9b'>，平台保留并发布90天；<br />"
                                + "发布信息用户需对所发布信息承担连带责任。</font>";

                        String hint = huiseStr + orangeStr + orginStr;
                        tv_send_hint.setText(Html.fromHtml(hint));
                        // The same arg1 that was formatted above becomes the amount charged; a
                        // non-numeric arg1 makes parseDouble throw a NumberFormatException inside
                        // onNext.
                        realPayMoney = Double.parseDouble(regParam.arg1);
                    }
                }));
    }

    private void initView() {
        et_work_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows a live character count against 150, for example "12/150字"; the watcher
                // only displays the count and enforces no limit.
                tv_words_count.setText(s.toString().length() + "/150字");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_add_technical,
            R.id.container_pick_money,
            R.id.container_pick_year,
            R.id.container_pick_work_year,
            R.id.container_pick_education,
            R.id.btn_next, R.id.btn_cancel,
            R.id.iv_sex_unlimited,
            R.id.iv_sex_man,
            R.id.iv_sex_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sex_unlimited:
                selecteSex(0);
                break;
            case R.id.iv_sex_man:
                selecteSex(1);
                break;
            case R.id.iv_sex_woman:
                selecteSex(2);
                break;
            // Each click inflates a new skill row. Its hint number is the child count before
            // adding plus one, so with one existing row the new hint ends in "/ 2".
            case R.id.btn_add_technical:
                final View view1 = getLayoutInflater().inflate(R.layout.view_technical, null);
                ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
                // This local EditText shadows the bound et_technical field; it refers to the new
                // row's input.
                EditText et_technical = view1.findViewById(R.id.et_technical);
                et_technical.setHint("技能需求" + " / " + (containerTechnical.getChildCount() + 1));
                containerTechnical.addView(view1);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a row is removed, every row from index 1 on is renumbered to
                        // index+1. With three rows, removing the second makes the old third row
                        // show "/ 2". Index 0 is skipped, so its hint is left as it is.
                        containerTechnical.removeView(view1);
                        // renumber the hints of the remaining added rows
                        for (int i = 0; i < containerTechnical.getChildCount(); i++) {
                            if (i > 0) {
                                View childView = containerTechnical.getChildAt(i);
                                EditText et_technical1 = childView.findViewById(R.id.et_technical);
                                et_technical1.setHint("技能需求" + " / " + (i + 1));
                            }
                        }
                    }
                });
                break;
            // onActivityResult reads these pickers' results by request codes 1 to 4, which match
            // the last argument passed here for each field: 2 education, 4 work years, 3 age, 1
            // salary.
            case R.id.container_pick_education:
                SelectorActivity.start(this, 13, 2);
                break;
            case R.id.container_pick_work_year:
                SelectorActivity.start(this, 3, 4);
                break;
            case R.id.container_pick_year:
                SelectorActivity.start(this, 2, 3);
                break;
            case R.id.container_pick_money:
                SelectorActivity.start(this, 1, 1);
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    /**
     * Index 0 means unlimited, 1 male and 2 female. Each case sets sex and updates all three
     * icons, so exactly one icon shows as selected.
     */
    private void selecteSex(int index) {
        switch (index) {
            case 0:
                sex = "不限";
                ivSexMan.setImageResource(R.mipmap.ic_sex_man);
                ivSexWoman.setImageResource(R.mipmap.ic_sex_woman);
                iv_sex_unlimited.setImageResource(R.mipmap.img_sex_unlimited_selected);
                break;
            case 1:
                sex = "男";
                ivSexMan.setImageResource(R.mipmap.ic_sex_man_selected);
                ivSexWoman.setImageResource(R.mipmap.ic_sex_woman);
                iv_sex_unlimited.setImageResource(R.mipmap.img_sex_unlimited);
                break;
            case 2:
                sex = "女";
                ivSexMan.setImageResource(R.mipmap.ic_sex_man);
                ivSexWoman.setImageResource(R.mipmap.ic_sex_woman_selected);
                iv_sex_unlimited.setImageResource(R.mipmap.img_sex_unlimited);
                break;
        }
    }

    /**
     * Checks run in the order of the form, and the first empty required value shows its toast and
     * stops the submit. Sex always has a value, so it is never checked.
     */
    private void toNext() {
        if (et_job_name.getText().toString().isEmpty()) {
            ToastDialog.show(SendJobActivity.this, "请填写招聘岗位名称");
            return;
        }

        if (et_major.getText().toString().isEmpty()) {
            ToastDialog.show(SendJobActivity.this, "请填写专业");
            return;
        }

        if (TextUtils.isEmpty(money)) {
            ToastDialog.show(SendJobActivity.this, "请选择薪资范围");
            return;
        }

        if (TextUtils.isEmpty(education)) {
            ToastDialog.show(SendJobActivity.this, "请选择学历");
            return;
        }

        if (TextUtils.isEmpty(age)) {
            ToastDialog.show(SendJobActivity.this, "请选择年龄要求");
            return;
        }

        if (TextUtils.isEmpty(workYear)) {
            ToastDialog.show(SendJobActivity.this, "请选择工作年限");
            return;
        }

        if (et_work_info.getText().toString().isEmpty()) {
            ToastDialog.show(SendJobActivity.this, "请选择工作环境描述");
            return;
        }
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.jobname = et_job_name.getText().toString();//职位名称，必填
        requestBean.salaryrange = money;//薪资范围，必填
        requestBean.educational = education;// 学历要求，必填
        requestBean.professional = et_major.getText().toString();//专业要求，必填
        requestBean.workenv = et_work_info.getText().toString();//工作环境描述，必填
        requestBean.sex = sex;//性别，必填
        requestBean.agerange = age;//年龄范围，必填
        requestBean.worklife = workYear;//工作年限，必填
        // Joins the selected welfare tags with commas and trims the trailing comma, so ["A","B"]
        // gives "A,B". With no tags selected, welfare is left unset.
        StringBuilder builder = new StringBuilder();
        if (selectedList.size() > 0) {
            for (String str : selectedList) {
                builder.append(str).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            requestBean.welfare = builder.toString();//相关福利
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Child 0 is read through the bound et_technical field, and every later child through its
        // own inflated et_technical. Empty rows are skipped, so the rows "Java", "" and "SQL" give
        // "Java,SQL".
        for (int i = 0; i < containerTechnical.getChildCount(); i++) {
            if (i == 0) {
                String cost = et_technical.getText().toString();
                if (!TextUtils.isEmpty(cost)) {
                    stringBuilder.append(cost).append(",");
                }
            }

            if (i > 0) {
                EditText editText = containerTechnical.getChildAt(i).findViewById(R.id.et_technical);
                String cost = editText.getText().toString();
                if (!TextUtils.isEmpty(cost)) {
                    stringBuilder.append(cost).append(",");
                }
            }
        }
        // The trailing comma is trimmed only when at least one skill was added; otherwise
        // technical stays unset.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            requestBean.technical = stringBuilder.toString();//具备技能
        }

        compositeDisposable.add(Api.getInstance().getApiService().pubJob(requestBean)
                .compose(new SimpleTransFormer<>(JobBean.class))
                .subscribeWith(new DisposableWrapper<JobBean>(loadingDialog) {
                    @Override
                    public void onNext(JobBean bean) {
                        // The pay dialog opens only after publishing succeeds, so buyServiceFee
                        // always has the new job id.
                        jobId = bean.jobid;
                        showPayDialog();
                    }
                }));
    }

    private void showPayDialog() {
        // The amount is displayed with two decimals. The first listener closes the dialog without
        // paying, the second confirms payment, and the PayOnClickListener records the chosen
        // channel in payStely.
        payDialog = CustomDialog.PayDialog(SendJobActivity.this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // When WeChat is chosen but not installed, the toast shows and the dialog stays
                // open so the user can pick another channel. In every other case the fee request
                // starts and the dialog closes.
                if (payStely == 2) {
                    if (isWeixinAvilible(SendJobActivity.this)) {
                        buyServiceFee();
                        payDialog.dismiss();
                    } else {
                        ToastDialog.show(SendJobActivity.this, "当前设备没有安装微信客户端");
                        return;
                    }
                } else {
                    buyServiceFee();
                    payDialog.dismiss();
                }

            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int type) {
                payStely = type;
            }
        });
    }


    /**
     * Sends the org id, the fee and the job id with fixed orgtype, buytype and osFlag codes. The
     * job id goes into both jobid and jobId on the request.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(SendJobActivity.this);
        RequestBean requestBean = new RequestBean();
        requestBean.orgId = orgId;//用户组织架构id
        requestBean.amount = realPayMoney;//购买服务费金额
        requestBean.orgtype = "3";
        requestBean.buytype = "2";
        requestBean.payType = payStely;//支付方式
        requestBean.osFlag = "1";//终端标志
        requestBean.jobid = requestBean.jobId = jobId;//招聘信息id

        compositeDisposable.add(Api.getInstance().getApiService().buyServiceFee(requestBean).
                compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String msg) {
                        // The server's reply string is passed unchanged to the SDK helper for the
                        // chosen channel. A payStely value other than 0 or 2 falls through both
                        // cases, and nothing happens.
                        switch (payStely) {
                            case 0:// 支付宝支付
                                PayUtils.aliPay(SendJobActivity.this, msg, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // Each channel has its own success code: "9000" for the
                                        // Alipay path and "0" for the WeChat path. Only that code
                                        // sets RESULT_OK and closes the activity; any other result
                                        // leaves the screen open.
                                        if (TextUtils.equals(result, "9000")) {
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 2:// 微信支付
                                PayUtils.weixinPay(SendJobActivity.this, msg, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        if (TextUtils.equals(result, "0")) {
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }

    /**
     * Checks whether the WeChat client is installed.
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the exact package name; it returns false when the list
        // is null or no name matches.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes 1 to 4 each carry the picked text in the "selector" extra. Each value is
        // stored for toNext and shown in its TextView, and each branch returns early, so picker
        // results never reach the payment handling below.
        if (requestCode == 1) {
            if (Activity.RESULT_OK == resultCode) {
                if (data != null) {
                    money = data.getStringExtra("selector");
                    tv_money.setText(money);
                }
            }
            return;
        }

        if (requestCode == 2) {
            if (Activity.RESULT_OK == resultCode) {
                if (data != null) {
                    education = data.getStringExtra("selector");
                    tv_education.setText(education);
                }
            }
            return;
        }

        if (requestCode == 3) {
            if (Activity.RESULT_OK == resultCode) {
                if (data != null) {
                    age = data.getStringExtra("selector");
                    tv_year.setText(age);
                }
            }
            return;
        }

        if (requestCode == 4) {
            if (Activity.RESULT_OK == resultCode) {
                if (data != null) {
                    workYear = data.getStringExtra("selector");
                    tv_work_year.setText(workYear);
                }
            }
            return;
        }


        // Any other request code is handled as a payment result through a "pay_result" extra,
        // compared without regard to case. Only "success" sets RESULT_OK and finishes, and it does
        // so after the toast ends. "fail" and "cancel" only show a message, and other values are
        // ignored.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String pay_result = bundle.getString("pay_result");
                if (!TextUtils.isEmpty(pay_result)) {
                    if (pay_result.equalsIgnoreCase("success")) {
                        setResult(Activity.RESULT_OK);
                        ToastDialog.show(this, "支付成功！", new ToastDialog.OnToastEndListener() {
                            @Override
                            public void onToastEnd() {
                                finish();
                            }
                        });
                    } else if (pay_result.equalsIgnoreCase("fail")) {
                        ToastDialog.show(this, "支付失败！");

                    } else if (pay_result.equalsIgnoreCase("cancel")) {
                        ToastDialog.show(this, "用户取消了支付");

                    }
                }

            }
        }
    }
}

/*
 * Shows a sign-up screen with four OPC level rows (P, LZ, LS, HY) and two starpro rows, and styles
 * and wires each row from the role list the server returns for the user. initData requests that
 * list, and its response handler rewrites each row's icon, colours, status text and click listener
 * according to the entry's roletype, its level or starpro, and its authstate. Taps on rows that
 * are not yet applied for go through getIsOpcReg, which asks the server whether the user may
 * register and opens the matching form only when regFlag is "1". Taps on rows waiting for payment
 * copy that entry's fee data into shared activity fields; showPayDialog then collects a pay style,
 * and buyServiceFee fetches a payment payload and hands it to PayUtils. The list is fetched again
 * on every restart, so the rows follow the server state when the user comes back from a screen
 * this one opened.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.CityManagerApplyActivity;
import com.quanora.dragonservicecenter.activity.CityManagerPlatformActivity;
import com.quanora.dragonservicecenter.activity.CityManagerProgressActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcReg;
import com.quanora.dragonservicecenter.bean.RegRoleType;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rows are identified by view-ID suffix: the _opc_p, _opc_lz, _opc_ls and _opc_hy views are driven
 * by roletype "10" entries with level "P", "LZ", "LS" and "HY", while the _1 and _2 views are
 * driven by roletype "99" entries with starpro "7" and "6". All rows share one set of payment
 * fields, so the last pending-payment setup decides what a payment sends.
 */
public class JoinOpcInnerActivity extends BaseActivity {

    /**
     * Each row is four bound views: a container that takes the background and the click listener,
     * a status icon that is made visible once a handled status arrives, a name label that is
     * recoloured, and a status line that carries the text and, on rejection, the entry's sbyy.
     */
    @BindView(R.id.container_opc_p)
    RelativeLayout container_opc_p;
    @BindView(R.id.iv_opc_p)
    ImageView iv_opc_p;
    @BindView(R.id.tv_name_opc_p)
    TextView tv_name_opc_p;
    @BindView(R.id.tv_sbyy_opc_p)
    TextView tv_sbyy_opc_p;

    @BindView(R.id.container_opc_lz)
    RelativeLayout container_opc_lz;
    @BindView(R.id.iv_opc_lz)
    ImageView iv_opc_lz;
    @BindView(R.id.tv_name_opc_lz)
    TextView tv_name_opc_lz;
    @BindView(R.id.tv_sbyy_opc_lz)
    TextView tv_sbyy_opc_lz;

    @BindView(R.id.container_opc_ls)
    RelativeLayout container_opc_ls;
    @BindView(R.id.iv_opc_ls)
    ImageView iv_opc_ls;
    @BindView(R.id.tv_name_opc_ls)
    TextView tv_name_opc_ls;
    @BindView(R.id.tv_sbyy_opc_ls)
    TextView tv_sbyy_opc_ls;

    @BindView(R.id.container_opc_hy)
    RelativeLayout container_opc_hy;
    @BindView(R.id.iv_opc_hy)
    ImageView iv_opc_hy;
    @BindView(R.id.tv_name_opc_hy)
    TextView tv_name_opc_hy;
    @BindView(R.id.tv_sbyy_opc_hy)
    TextView tv_sbyy_opc_hy;

    /**
     * container_1 is tied to starpro "7" and container_2 to starpro "6", both in the default
     * listeners set at the top of initData and in the roletype "99" branch of the response
     * handler.
     */
    @BindView(R.id.container_1)
    RelativeLayout container_1;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_sbyy_1)
    TextView tv_sbyy_1;

    @BindView(R.id.container_2)
    RelativeLayout container_2;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.tv_sbyy_2)
    TextView tv_sbyy_2;

    /**
     * Filled in onCreate from the "fromLevel" extra that start puts in; getStringExtra returns
     * null when the extra is absent, so launching without start leaves it null.
     */
    String fromLevel = "";
    /**
     * Level sent with an OPC eligibility check. The not-applied listeners of the OPC rows set it
     * just before calling getIsOpcReg("10"), and getIsOpcReg reads it twice: once to build the
     * request and again when the response arrives to pick the form, falling back to the P form for
     * any value other than LZ, LS or HY.
     */
    String level = "P";
    /**
     * orgId, realPayMoney, orgtype and buytype are shared payment state: whichever pending-payment
     * row was set up or tapped last overwrites them, and only showPayDialog and buyServiceFee read
     * them.
     */
    private String orgId = "";//公司Id
    /**
     * Must hold a decimal string before showPayDialog or buyServiceFee runs, because both parse it
     * with new BigDecimal, which throws NumberFormatException for text that is not a decimal
     * number.
     */
    private String realPayMoney = "";//金额
    /**
     * Written only by the pay dialog's style callback and never reset, so a style picked in one
     * dialog carries over to the next dialog opened on this activity instance; the confirm
     * listener tests it against 2.
     */
    private int payStely = 2;//支付方式 0 支付宝  2 微信
    /**
     * Starts as "10". OPC pending-payment taps set "13" when the entry's issy is "1" and "10"
     * otherwise, while starpro pending-payment entries set "1". It is passed unchanged to
     * buyServiceFee.
     */
    private String orgtype = "10";
    /**
     * Copied from the entry's buytype during a pending-payment setup and passed straight through
     * to buyServiceFee.
     */
    private String buytype = "1";

    /**
     * Holds the dialog returned by CustomDialog.PayDialog so that its button listeners can dismiss
     * it; the listeners read this field only when clicked, which happens after the assignment in
     * showPayDialog has completed.
     */
    private Dialog dialog;

    /**
     * Launch helper that stores the caller's level string under the "fromLevel" key, the same key
     * onCreate reads back.
     */
    public static void start(Context context, String fromLevel) {
        Intent intent = new Intent(context, JoinOpcInnerActivity.class);
        intent.putExtra("fromLevel", fromLevel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up the annotated view IDs
        // in it, and binding has to finish before initData touches any of those views.
        setContentView(R.layout.activity_join_opc_inner);
        ButterKnife.bind(this);
        fromLevel = getIntent().getStringExtra("fromLevel");
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the role list again whenever the activity returns to the foreground after being
        // stopped, for example after a registration form or payment screen it started, so the row
        // states match what the server now reports.
        initData();
    }

    /**
     * Sets default listeners, then loads the user's role entries and restyles rows from them. It
     * runs on create and on every restart, so styles and listeners are applied again each time
     * instead of being built once.
     */
    public void initData() {

        // The two starpro rows get eligibility-check listeners before the request goes out, so
        // these stay active when the response has no matching entry or only an authstate without a
        // case. The OPC rows get no default here; their listeners come only from the response.
        container_1.setOnClickListener(v -> getIsOpcReg("7"));
        container_2.setOnClickListener(v -> getIsOpcReg("6"));

        // The loading dialog is passed to DisposableWrapper together with the subscription instead
        // of being closed here, and the subscription is added to compositeDisposable inherited
        // from BaseActivity.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getRoleTypeByuserId(new RequestBean())
                .compose(new SimpleTransFormer<>(RegRoleType.class))
                .subscribeWith(new DisposableWrapper<List<RegRoleType>>(loadingDialog) {
                    @Override
                    public void onNext(List<RegRoleType> regRoleTypes) {
                        // Entries are handled in list order and each one rewrites only the row it
                        // maps to, so when two entries map to the same row, the later entry's
                        // style and listener win. An empty list leaves every row as it was.
                        if (regRoleTypes.size() > 0) {
                            for (int j = 0; j < regRoleTypes.size(); j++) {
                                RegRoleType regRoleType = regRoleTypes.get(j);
                                // roletype "10" entries are sent by level to one of the four OPC
                                // rows. A level other than P, LZ, LS or HY matches no branch and
                                // is skipped, as is any roletype other than "10" or "99".
                                if ("10".equals(regRoleType.roletype)) {
                                    if ("P".equals(regRoleType.level)) {
                                        // A null or empty authstate leaves the row untouched, and
                                        // so does any value with no case below, so the row keeps
                                        // its earlier style and listener.
                                        if (!TextUtils.isEmpty(regRoleType.authstate)) {
                                            switch (regRoleType.authstate) {
                                                // Every status case follows the same order: show the
                                                // icon, set the icon, background and both text
                                                // colours, set the status line, then replace the
                                                // click listener. The cases for the other rows
                                                // repeat this with their own views.
                                                case "1"://待审核
                                                    iv_opc_p.setVisibility(View.VISIBLE);
                                                    iv_opc_p.setImageResource(R.mipmap.icon_shz);
                                                    container_opc_p.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                    tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow));
                                                    tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow_light));

                                                    tv_sbyy_opc_p.setText("审核中，敬请等待");
                                                    // While the entry is under review, a tap only shows
                                                    // this toast and sends nothing.
                                                    container_opc_p.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "审核中，敬请等待"));
                                                    break;
                                                case "2"://审核不通过
                                                    iv_opc_p.setVisibility(View.VISIBLE);
                                                    iv_opc_p.setImageResource(R.mipmap.icon_wtg);
                                                    container_opc_p.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                    tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.red_primary));
                                                    tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_red_light));

                                                    // The text is the fixed prefix followed by sbyy as
                                                    // received; Java string concatenation turns a null
                                                    // sbyy into the text "null".
                                                    tv_sbyy_opc_p.setText("未通过原因：" + regRoleType.sbyy);

                                                    // A rejected P entry reopens its form through
                                                    // RegOpcPActivity.startForRegAgain and skips the
                                                    // eligibility check that a not-applied tap goes
                                                    // through.
                                                    container_opc_p.setOnClickListener(v -> RegOpcPActivity.startForRegAgain(JoinOpcInnerActivity.this));
                                                    break;
                                                // Cancelled and frozen entries keep the icon,
                                                // background and text the row already had; only the
                                                // click listener becomes a toast.
                                                case "4"://注销
                                                    container_opc_p.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已注销"));
                                                    break;
                                                case "5"://冻结
                                                    container_opc_p.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已冻结"));
                                                    break;
                                                case "6"://待缴费
                                                    iv_opc_p.setVisibility(View.VISIBLE);
                                                    iv_opc_p.setImageResource(R.mipmap.icon_djf);
                                                    container_opc_p.setBackgroundResource(R.drawable.bg_join_radius_155);
                                                    tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_74));
                                                    tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_155));

                                                    tv_sbyy_opc_p.setText("点击缴费");
                                                    // regRoleType is a new local in each loop pass, so
                                                    // this lambda captures this entry's own values. They
                                                    // are copied on tap rather than here, so the row
                                                    // tapped last decides orgId, buytype, fee and
                                                    // orgtype just before its dialog opens.
                                                    container_opc_p.setOnClickListener(v -> {
                                                        orgId = regRoleType.orgid;
                                                        buytype = regRoleType.buytype;
                                                        realPayMoney = regRoleType.yearfee;
                                                        // Example: issy "1" gives orgtype "13", while issy
                                                        // "0", null or any other value gives "10"; calling
                                                        // equals on the literal avoids a null check.
                                                        orgtype = "1".equals(regRoleType.issy) ?
                                                                "13" : "10";
                                                        showPayDialog();
                                                    });
                                                    break;
                                                case "3"://已申请
                                                    iv_opc_p.setVisibility(View.VISIBLE);
                                                    iv_opc_p.setImageResource(R.mipmap.icon_ysq);
                                                    container_opc_p.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_opc_p.setText("已申请");
                                                    container_opc_p.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已申请"));
                                                    break;
                                                case "11"://未申请
                                                    iv_opc_p.setVisibility(View.VISIBLE);
                                                    iv_opc_p.setImageResource(R.mipmap.icon_reg_form);
                                                    container_opc_p.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_opc_p.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_opc_p.setText("");
                                                    // Only the OPC rows have a not-applied case. The tap
                                                    // stores this row's level first, because getIsOpcReg
                                                    // copies level into the request and reads it again
                                                    // to choose the form.
                                                    container_opc_p.setOnClickListener(v -> {
                                                        level = "P";
                                                        getIsOpcReg("10");
                                                    });
                                                    break;
                                            }
                                        }
                                    } else if ("LZ".equals(regRoleType.level)) {
                                        if (!TextUtils.isEmpty(regRoleType.authstate)) {
                                            switch (regRoleType.authstate) {
                                                case "1"://待审核
                                                    iv_opc_lz.setVisibility(View.VISIBLE);
                                                    iv_opc_lz.setImageResource(R.mipmap.icon_shz);
                                                    container_opc_lz.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                    tv_name_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow));
                                                    tv_sbyy_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow_light));

                                                    tv_sbyy_opc_lz.setText("审核中，敬请等待");
                                                    container_opc_lz.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "审核中，敬请等待"));
                                                    break;
                                                case "2"://审核不通过
                                                    iv_opc_lz.setVisibility(View.VISIBLE);
                                                    iv_opc_lz.setImageResource(R.mipmap.icon_wtg);
                                                    container_opc_lz.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                    tv_name_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.red_primary));
                                                    tv_sbyy_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_red_light));

                                                    tv_sbyy_opc_lz.setText("未通过原因：" + regRoleType.sbyy);

                                                    container_opc_lz.setOnClickListener(v -> RegOpcLZActivity.startForRegAgain(JoinOpcInnerActivity.this));
                                                    break;
                                                case "4"://注销
                                                    container_opc_lz.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已注销"));
                                                    break;
                                                case "5"://冻结
                                                    container_opc_lz.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已冻结"));
                                                    break;
                                                case "6"://待缴费
                                                    iv_opc_lz.setVisibility(View.VISIBLE);
                                                    iv_opc_lz.setImageResource(R.mipmap.icon_djf);
                                                    container_opc_lz.setBackgroundResource(R.drawable.bg_join_radius_155);
                                                    tv_name_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_74));
                                                    tv_sbyy_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_155));

                                                    tv_sbyy_opc_lz.setText("点击缴费");
                                                    // Same tap-time copy as the P row; tapping this row
                                                    // after another pending row replaces orgId and fee
                                                    // with this entry's values.
                                                    container_opc_lz.setOnClickListener(v -> {
                                                        orgId = regRoleType.orgid;
                                                        buytype = regRoleType.buytype;
                                                        realPayMoney = regRoleType.yearfee;
                                                        orgtype = "1".equals(regRoleType.issy) ?
                                                                "13" : "10";
                                                        showPayDialog();
                                                    });
                                                    break;
                                                case "3"://已申请
                                                    iv_opc_lz.setVisibility(View.VISIBLE);
                                                    iv_opc_lz.setImageResource(R.mipmap.icon_ysq);
                                                    container_opc_lz.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_opc_lz.setText("已申请");
                                                    container_opc_lz.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已申请"));
                                                    break;
                                                case "11"://未申请
                                                    iv_opc_lz.setVisibility(View.VISIBLE);
                                                    iv_opc_lz.setImageResource(R.mipmap.icon_reg_form);
                                                    container_opc_lz.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_opc_lz.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_opc_lz.setText("");
                                                    // level must be "LZ" before the call, otherwise both
                                                    // the check and the opened form would use whatever
                                                    // level an earlier tap left behind.
                                                    container_opc_lz.setOnClickListener(v -> {
                                                        level = "LZ";
                                                        getIsOpcReg("10");
                                                    });
                                                    break;
                                            }
                                        }
                                    } else if ("LS".equals(regRoleType.level)) {
                                        if (!TextUtils.isEmpty(regRoleType.authstate)) {
                                            switch (regRoleType.authstate) {
                                                case "1"://待审核
                                                    iv_opc_ls.setVisibility(View.VISIBLE);
                                                    iv_opc_ls.setImageResource(R.mipmap.icon_shz);
                                                    container_opc_ls.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                    tv_name_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow));
                                                    tv_sbyy_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow_light));

                                                    tv_sbyy_opc_ls.setText("审核中，敬请等待");
                                                    container_opc_ls.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "审核中，敬请等待"));
                                                    break;
                                                case "2"://审核不通过
                                                    iv_opc_ls.setVisibility(View.VISIBLE);
                                                    iv_opc_ls.setImageResource(R.mipmap.icon_wtg);
                                                    container_opc_ls.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                    tv_name_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.red_primary));
                                                    tv_sbyy_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_red_light));

                                                    tv_sbyy_opc_ls.setText("未通过原因：" + regRoleType.sbyy);
                                                    container_opc_ls.setOnClickListener(v -> RegOpcLSActivity.startForRegAgain(JoinOpcInnerActivity.this));
                                                    break;
                                                case "4"://注销
                                                    container_opc_ls.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已注销"));
                                                    break;
                                                case "5"://冻结
                                                    container_opc_ls.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已冻结"));
                                                    break;
                                                case "6"://待缴费
                                                    iv_opc_ls.setVisibility(View.VISIBLE);
                                                    iv_opc_ls.setImageResource(R.mipmap.icon_djf);
                                                    container_opc_ls.setBackgroundResource(R.drawable.bg_join_radius_155);
                                                    tv_name_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_74));
                                                    tv_sbyy_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_155));

                                                    tv_sbyy_opc_ls.setText("点击缴费");
                                                    // Values are again copied at tap time from this
                                                    // entry, so the dialog shows this row's fee even if
                                                    // another pending row was set up first.
                                                    container_opc_ls.setOnClickListener(v -> {
                                                        orgId = regRoleType.orgid;
                                                        buytype = regRoleType.buytype;
                                                        realPayMoney = regRoleType.yearfee;
                                                        orgtype = "1".equals(regRoleType.issy) ?
                                                                "13" : "10";
                                                        showPayDialog();
                                                    });
                                                    break;
                                                case "3"://已申请
                                                    iv_opc_ls.setVisibility(View.VISIBLE);
                                                    iv_opc_ls.setImageResource(R.mipmap.icon_ysq);
                                                    container_opc_ls.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_opc_ls.setText("已申请");
                                                    container_opc_ls.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已申请"));
                                                    break;
                                                case "11"://未申请
                                                    iv_opc_ls.setVisibility(View.VISIBLE);
                                                    iv_opc_ls.setImageResource(R.mipmap.icon_reg_form);
                                                    container_opc_ls.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_opc_ls.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_opc_ls.setText("");
                                                    container_opc_ls.setOnClickListener(v -> {
                                                        // Setting "LS" here is what makes getIsOpcReg open
                                                        // RegOpcLSActivity when the server allows
                                                        // registration.
                                                        level = "LS";
                                                        getIsOpcReg("10");
                                                    });
                                                    break;
                                            }
                                        }
                                    } else if ("HY".equals(regRoleType.level)) {
                                        if (!TextUtils.isEmpty(regRoleType.authstate)) {
                                            switch (regRoleType.authstate) {
                                                case "1"://待审核
                                                    iv_opc_hy.setVisibility(View.VISIBLE);
                                                    iv_opc_hy.setImageResource(R.mipmap.icon_shz);
                                                    container_opc_hy.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                    tv_name_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow));
                                                    tv_sbyy_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow_light));

                                                    tv_sbyy_opc_hy.setText("审核中，敬请等待");
                                                    container_opc_hy.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "审核中，敬请等待"));
                                                    break;
                                                case "2"://审核不通过
                                                    iv_opc_hy.setVisibility(View.VISIBLE);
                                                    iv_opc_hy.setImageResource(R.mipmap.icon_wtg);
                                                    container_opc_hy.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                    tv_name_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.red_primary));
                                                    tv_sbyy_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_red_light));

                                                    tv_sbyy_opc_hy.setText("未通过原因：" + regRoleType.sbyy);
                                                    container_opc_hy.setOnClickListener(v -> RegOpcHYActivity2.startForRegAgain(JoinOpcInnerActivity.this));
                                                    break;
                                                case "4"://注销
                                                    container_opc_hy.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已注销"));
                                                    break;
                                                case "5"://冻结
                                                    container_opc_hy.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已冻结"));
                                                    break;
                                                case "6"://待缴费
                                                    iv_opc_hy.setVisibility(View.VISIBLE);
                                                    iv_opc_hy.setImageResource(R.mipmap.icon_djf);
                                                    container_opc_hy.setBackgroundResource(R.drawable.bg_join_radius_155);
                                                    tv_name_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_74));
                                                    tv_sbyy_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_155));

                                                    tv_sbyy_opc_hy.setText("点击缴费");
                                                    // The same four shared fields are filled from the HY
                                                    // entry when tapped, so orgtype here also depends on
                                                    // the entry's issy.
                                                    container_opc_hy.setOnClickListener(v -> {
                                                        orgId = regRoleType.orgid;
                                                        buytype = regRoleType.buytype;
                                                        realPayMoney = regRoleType.yearfee;
                                                        orgtype = "1".equals(regRoleType.issy) ?
                                                                "13" : "10";
                                                        showPayDialog();
                                                    });
                                                    break;
                                                case "3"://已申请
                                                    iv_opc_hy.setVisibility(View.VISIBLE);
                                                    iv_opc_hy.setImageResource(R.mipmap.icon_ysq);
                                                    container_opc_hy.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_opc_hy.setText("已申请");
                                                    container_opc_hy.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已申请"));
                                                    break;
                                                case "11"://未申请
                                                    iv_opc_hy.setVisibility(View.VISIBLE);
                                                    iv_opc_hy.setImageResource(R.mipmap.icon_reg_form);
                                                    container_opc_hy.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_opc_hy.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_opc_hy.setText("");
                                                    container_opc_hy.setOnClickListener(v -> {
                                                        // With level "HY", a successful check opens
                                                        // RegOpcHYActivity2, matching the form reopened on
                                                        // rejection for this row.
                                                        level = "HY";
                                                        getIsOpcReg("10");
                                                    });
                                                    break;
                                            }
                                        }
                                    }
                                } else if ("99".equals(regRoleType.roletype)) {
                                    if ("7".equals(regRoleType.starpro)) {
                                        // Holding a starpro "7" entry blocks the other row:
                                        // container_2's default eligibility-check listener becomes
                                        // a refusal toast before the status switch runs, whatever
                                        // the authstate. If the list also holds a starpro "6"
                                        // entry, each branch overwrites the other row's listener,
                                        // so list order decides which listeners survive.
                                        container_2.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "您不能申请基地主播"));
                                        if (!TextUtils.isEmpty(regRoleType.authstate)) {
                                            switch (regRoleType.authstate) {
                                                case "1"://待审核
                                                    iv_1.setVisibility(View.VISIBLE);
                                                    iv_1.setImageResource(R.mipmap.icon_shz);
                                                    container_1.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                    tv_name_1.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow));
                                                    tv_sbyy_1.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow_light));

                                                    tv_sbyy_1.setText("审核中，敬请等待");
                                                    container_1.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "审核中，敬请等待"));
                                                    break;
                                                case "2"://审核不通过
                                                    iv_1.setVisibility(View.VISIBLE);
                                                    iv_1.setImageResource(R.mipmap.icon_wtg);
                                                    container_1.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                    tv_name_1.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.red_primary));
                                                    tv_sbyy_1.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_red_light));

                                                    tv_sbyy_1.setText("未通过原因：" + regRoleType.sbyy);
                                                    // A rejected starpro "7" entry reopens its form
                                                    // through RegVideoShowerActivity.startForRegAgain.
                                                    container_1.setOnClickListener(v -> RegVideoShowerActivity.startForRegAgain(JoinOpcInnerActivity.this));
                                                    break;
                                                case "4"://注销
                                                    container_1.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已注销"));
                                                    break;
                                                case "5"://冻结
                                                    container_1.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已冻结"));
                                                    break;
                                                case "6"://待缴费
                                                    iv_1.setVisibility(View.VISIBLE);
                                                    iv_1.setImageResource(R.mipmap.icon_djf);
                                                    container_1.setBackgroundResource(R.drawable.bg_join_radius_155);
                                                    tv_name_1.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_74));
                                                    tv_sbyy_1.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_155));

                                                    tv_sbyy_1.setText("点击缴费");
                                                    // Unlike the OPC rows, these shared fields are
                                                    // written while the response is processed, not on
                                                    // tap, and orgtype is fixed at "1". A later OPC
                                                    // pending-payment tap, or another pending starpro
                                                    // entry later in the list, overwrites them before
                                                    // this row's dialog opens.
                                                    orgtype = "1";
                                                    buytype = regRoleType.buytype;
                                                    realPayMoney = regRoleType.yearfee;
                                                    // The tap opens the dialog with whatever the shared
                                                    // fields hold at that moment.
                                                    container_1.setOnClickListener(v -> showPayDialog());
                                                    break;
                                                // These rows have no not-applied case; without a
                                                // matching status, the default listener from the top
                                                // of initData stays and runs getIsOpcReg with this
                                                // row's starpro, unless the other starpro branch has
                                                // replaced it.
                                                case "3"://已申请
                                                    iv_1.setVisibility(View.VISIBLE);
                                                    iv_1.setImageResource(R.mipmap.icon_ysq);
                                                    container_1.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_1.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_1.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_1.setText("已申请");
                                                    container_1.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已申请"));
                                                    break;
                                            }
                                        }
                                    } else if ("6".equals(regRoleType.starpro)) {
                                        // Mirror of the starpro "7" branch: a starpro "6" entry
                                        // turns container_1's tap into a refusal toast, then
                                        // styles container_2 from its authstate.
                                        container_1.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "您不能申请SOC主播"));
                                        if (!TextUtils.isEmpty(regRoleType.authstate)) {
                                            switch (regRoleType.authstate) {
                                                case "1"://待审核
                                                    iv_2.setVisibility(View.VISIBLE);
                                                    iv_2.setImageResource(R.mipmap.icon_shz);
                                                    container_2.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                    tv_name_2.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow));
                                                    tv_sbyy_2.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_yellow_light));

                                                    tv_sbyy_2.setText("审核中，敬请等待");
                                                    container_2.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "审核中，敬请等待"));
                                                    break;
                                                case "2"://审核不通过
                                                    iv_2.setVisibility(View.VISIBLE);
                                                    iv_2.setImageResource(R.mipmap.icon_wtg);
                                                    container_2.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                    tv_name_2.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.red_primary));
                                                    tv_sbyy_2.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_red_light));

                                                    tv_sbyy_2.setText("未通过原因：" + regRoleType.sbyy);
                                                    // A rejected starpro "6" entry reopens its form
                                                    // through RegBaseShowerActivity2.startForRegAgain.
                                                    container_2.setOnClickListener(v -> RegBaseShowerActivity2.startForRegAgain(JoinOpcInnerActivity.this));
                                                    break;
                                                case "4"://注销
                                                    container_2.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已注销"));
                                                    break;
                                                case "5"://冻结
                                                    container_2.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已冻结"));
                                                    break;
                                                case "6"://待缴费
                                                    iv_2.setVisibility(View.VISIBLE);
                                                    iv_2.setImageResource(R.mipmap.icon_djf);
                                                    container_2.setBackgroundResource(R.drawable.bg_join_radius_155);
                                                    tv_name_2.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_74));
                                                    tv_sbyy_2.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.text_155));

                                                    tv_sbyy_2.setText("点击缴费");
                                                    // Same response-time write as the other starpro row.
                                                    // If both starpro rows are pending, the entry later
                                                    // in the list sets the values that both rows'
                                                    // dialogs use.
                                                    orgtype = "1";
                                                    buytype = regRoleType.buytype;
                                                    realPayMoney = regRoleType.yearfee;
                                                    container_2.setOnClickListener(v -> showPayDialog());
                                                    break;
                                                case "3"://已申请
                                                    iv_2.setVisibility(View.VISIBLE);
                                                    iv_2.setImageResource(R.mipmap.icon_ysq);
                                                    container_2.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_2.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.colorAccent));
                                                    tv_sbyy_2.setTextColor(ContextCompat.getColor(JoinOpcInnerActivity.this, R.color.bg_center_blue_light));

                                                    tv_sbyy_2.setText("已申请");
                                                    container_2.setOnClickListener(v -> ToastDialog.show(JoinOpcInnerActivity.this, "已申请"));
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base error handling: a ResponseError with code "02"
                        // closes this screen, while other codes and other exception types leave it
                        // open with the rows unchanged.
                        if (e instanceof ResponseError) {
                            ResponseError error = (ResponseError) e;
                            if ("02".equals(error.getErrorCode())) {
                                finish();
                            }
                        }
                    }
                }));
    }

    /**
     * Asks the server whether the user may register for the given starpro and, when allowed, opens
     * the matching registration form. For "10" the form depends on level as read when the response
     * arrives, so the caller must set level before calling.
     */
    private void getIsOpcReg(String starpro) {//申请类型：SOC主播 7；基地主播 6；OPC 10
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // The user id is read from SP each time the check runs.
        requestBean.userid = SP.getUserId();
        requestBean.starpro = starpro;
        // level is attached only for starpro "10"; for "6" and "7" the request keeps
        // RegistryBean's own default for that field.
        if ("10".equals(starpro)) {
            requestBean.level = level;
        }
        compositeDisposable.add(Api.getInstance().getApiService().getIsOpcReg(requestBean)
                .compose(new SimpleTransFormer<>(OpcReg.class))
                .subscribeWith(new DisposableWrapper<OpcReg>(loadingDialog) {
                    @Override
                    public void onNext(OpcReg opcReg) {
                        // regFlag "0" shows the server's remark and opens nothing; "1" opens a
                        // form; any other value, null included, does nothing beyond what
                        // DisposableWrapper does.
                        if ("0".equals(opcReg.regFlag)) {
                            ToastDialog.show(JoinOpcInnerActivity.this, opcReg.remark);
                        } else if ("1".equals(opcReg.regFlag)) {
                            // Example: starpro "7" opens RegVideoShowerActivity, "10" with level
                            // "LS" opens RegOpcLSActivity, and "10" with level "P" or any value
                            // not listed falls through to RegOpcPActivity.
                            if ("6".equals(starpro)) {
                                startActivity(new Intent(JoinOpcInnerActivity.this, RegBaseShowerActivity2.class));
                            } else if ("7".equals(starpro)) {
                                startActivity(new Intent(JoinOpcInnerActivity.this, RegVideoShowerActivity.class));
                            } else {
                                if ("LZ".equals(level)) {
                                    startActivity(new Intent(JoinOpcInnerActivity.this, RegOpcLZActivity.class));
                                } else if ("LS".equals(level)) {
                                    startActivity(new Intent(JoinOpcInnerActivity.this, RegOpcLSActivity.class));
                                } else if ("HY".equals(level)) {
                                    startActivity(new Intent(JoinOpcInnerActivity.this, RegOpcHYActivity2.class));
                                } else {
                                    startActivity(new Intent(JoinOpcInnerActivity.this, RegOpcPActivity.class));
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Builds the pay dialog from the shared fee field. The amount goes through
     * BigDecimal.toPlainString, so a fee such as "1.5E+2" is shown as "150" and "365.00" keeps its
     * two decimals.
     */
    private void showPayDialog() {
        dialog = CustomDialog.PayDialog(JoinOpcInnerActivity.this,
                new BigDecimal(realPayMoney).toPlainString(),
                new View.OnClickListener() {
                    // First listener closes the dialog without starting any payment request.
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    // Confirm listener. Style 2 requires the payment client package to be
                    // installed before buyServiceFee runs and the dialog closes; if it is missing,
                    // a toast is shown and the dialog stays open so another style can be chosen.
                    // Any other style goes straight to buyServiceFee.
                    @Override
                    public void onClick(View v) {


                        if (payStely == 2) {

                            if (isWeixinAvilible(JoinOpcInnerActivity.this)) {

                                // buyServiceFee only starts an asynchronous request, so dismissing
                                // right after it does not wait for the payload or the payment
                                // result.
                                buyServiceFee();//购买服务
                                dialog.dismiss();

                            } else {
                                ToastDialog.show(JoinOpcInnerActivity.this, "当前设备没有安装微信客户端");
                            }

                        } else {
                            buyServiceFee();//购买服务
                            dialog.dismiss();
                        }


                    }
                }, new CustomDialog.PayOnClickListener() {
                    // The dialog reports the chosen style through this callback; storing it in
                    // payStely is what makes the confirm listener and buyServiceFee act on the
                    // user's choice instead of the default 2.
                    @Override
                    public void pay(int style) {
                        payStely = style;
                    }
                });
    }

    /**
     * Asks the server for a payment payload for the fee from the last pending-payment setup, then
     * passes that string to the PayUtils call that matches payStely. The activity finishes only
     * when the callback reports the success code it is checked against.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);

        // Arguments are read from the shared fields at call time, and realPayMoney is converted
        // through BigDecimal to double, so "365.00" is sent as 365.0.
        compositeDisposable.add(Api.getInstance().buyServiceFee(
                orgId,
                new BigDecimal(realPayMoney).doubleValue(),
                orgtype,
                buytype,
                payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // payStely is read again when the response arrives, not when the request
                        // was built.
                        switch (payStely) {
                            case 0://支付宝
                                PayUtils.aliPay(JoinOpcInnerActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // Only a result equal to "9000" finishes the activity;
                                        // TextUtils.equals is null-safe, so a null or different
                                        // result keeps the screen open with its rows unchanged
                                        // until the next restart.
                                        if (TextUtils.equals(result, "9000")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 1:
                                break;
                            case 2://微信
                                PayUtils.weixinPay(JoinOpcInnerActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // The weixinPay path finishes only when the result equals
                                        // "0"; any other result leaves the screen open.
                                        if (TextUtils.equals(result, "0")) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    //判断是否安装了微信
    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package for an exact package-name match and returns true at the
        // first hit; a null list or no match returns false. The answer depends on what
        // getInstalledPackages reports to this app, so the platform's package-visibility rules for
        // the app decide whether the package is seen.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * ButterKnife attaches this handler to tv_back during bind in onCreate; the back control only
     * finishes the activity and sends no request.
     */
    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void getCityMng() {
        RequestBean requestBean = new RequestBean();
        requestBean.userid = "";
        requestBean.userId = "";
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getCityMng(requestBean)
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(loadingDialog) {
                    @Override
                    public void onNext(ZSInfo zsInfo) {
                        if ("1".equals(zsInfo.busiflag)) {//已申请
                            if ("3".equals(zsInfo.auditstate)) {//审核成功  进入平台
                                startActivity(new Intent(JoinOpcInnerActivity.this, CityManagerPlatformActivity.class));
                            } else {
                                startActivity(new Intent(JoinOpcInnerActivity.this, CityManagerProgressActivity.class));
                            }
                        } else {
                            startActivityForResult(new Intent(JoinOpcInnerActivity.this,
                                    CityManagerApplyActivity.class), 1);
                        }
                    }
                }));
    }
}

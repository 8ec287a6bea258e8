/*
 * Shows one organization's submitted verification data and lets a reviewer approve or reject it.
 * onCreate reads the orgid and come extras, hides a section when come is "1", then loads the
 * record through Api and fills text fields and images. Which images and which block of contact
 * data appear depends on the values the response holds. Tapping the audit row opens a two-choice
 * dialog that sets auditFlag and the row's label. The submit button checks both before sending the
 * decision, then posts an event and closes the screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean2;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class ExamineDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.im_identityCard)
    ImageView imIdentityCard;
    @BindView(R.id.et_qsje)
    EditText etQsje;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.im_productAptitude1)
    ImageView imProductAptitude1;
    @BindView(R.id.im_productAptitude2)
    ImageView imProductAptitude2;
    @BindView(R.id.im_productAptitude3)
    ImageView imProductAptitude3;
    @BindView(R.id.im_productAptitude4)
    ImageView imProductAptitude4;
    @BindView(R.id.im_productAptitude5)
    ImageView imProductAptitude5;
    @BindView(R.id.tv_auditFlag)
    TextView tvAuditFlag;
    @BindView(R.id.et_failReason)
    EditText etFailReason;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_auditFlag)
    RelativeLayout rlAuditFlag;
    @BindView(R.id.tv_businessLicence)
    TextView tvBusinessLicence;
    @BindView(R.id.im_businessLicence)
    ImageView imBusinessLicence;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_netShopName)
    TextView tvNetShopName;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_productAptitude1)
    TextView tvProductAptitude1;
    @BindView(R.id.ll_come)
    LinearLayout llCome;
    /**
     * orgid identifies the record both when loading it and when submitting the decision.
     */
    private String orgid;
    private String come = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_details);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orgid = intent.getStringExtra("orgid");
        come = intent.getStringExtra("come");
        // come must be present in the intent, because equals is called on it; the value "1" hides
        // llCome, and any other value leaves it as the layout sets it.
        if (come.equals("1")) {
            llCome.setVisibility(View.GONE);
        }
        initData();
    }


    private void initData() {
        // The loading dialog is handed to the DisposableWrapper together with the subscription,
        // and the disposable is added to compositeDisposable alongside the activity's other
        // requests.
        LoadingDialog dialog = LoadingDialog.show(this);
        // The constant "12" is sent with the orgid here and sent again with the decision in
        // authOrg.
        compositeDisposable.add(Api.getInstance().getAuthInfo(orgid, "12")
                .compose(new SimpleTransFormer<>(GetAuthInfoBean2.class))
                .subscribeWith(new DisposableWrapper<GetAuthInfoBean2>(dialog) {
                    @Override
                    public void onNext(GetAuthInfoBean2 getAuthInfoBean) {
                        GlideUtils.loadImageView(ExamineDetailsActivity.this, getAuthInfoBean.getIdentityCard(), imIdentityCard);
                        tvZhifubao.setText(getAuthInfoBean.getZhifubao());
                        etQsje.setText(getAuthInfoBean.getQsje());
                        etFreight.setText(getAuthInfoBean.getFreight());

                        // The product-document heading becomes visible when at least one of the
                        // five values is non-null. For example, if only the second and fourth are
                        // set, the heading and those two images show, while the other three images
                        // stay as the layout sets them. This code only ever makes these views
                        // visible; it never hides them.
                        if (getAuthInfoBean.getProductAptitude1()!=null||getAuthInfoBean.getProductAptitude2()!=null||getAuthInfoBean.getProductAptitude3()!=null||getAuthInfoBean.getProductAptitude4()!=null||getAuthInfoBean.getProductAptitude5()!=null){
                            tvProductAptitude1.setVisibility(View.VISIBLE);
                        }
                        if (getAuthInfoBean.getProductAptitude1() != null) {
                            imProductAptitude1.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ExamineDetailsActivity.this, getAuthInfoBean.getProductAptitude1(), imProductAptitude1);
                        }
                        if (getAuthInfoBean.getProductAptitude2() != null) {
                            imProductAptitude2.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ExamineDetailsActivity.this, getAuthInfoBean.getProductAptitude2(), imProductAptitude2);
                        }
                        if (getAuthInfoBean.getProductAptitude3() != null) {
                            imProductAptitude3.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ExamineDetailsActivity.this, getAuthInfoBean.getProductAptitude3(), imProductAptitude3);
                        }
                        if (getAuthInfoBean.getProductAptitude4() != null) {
                            imProductAptitude4.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ExamineDetailsActivity.this, getAuthInfoBean.getProductAptitude4(), imProductAptitude4);
                        }
                        if (getAuthInfoBean.getProductAptitude5() != null) {
                            imProductAptitude5.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ExamineDetailsActivity.this, getAuthInfoBean.getProductAptitude5(), imProductAptitude5);
                        }
                        // Types C and S show the business licence and the contact and shop block;
                        // any other type leaves those views untouched. getSupplierType must not
                        // return null, because equals is called on it.
                        if (getAuthInfoBean.getSupplierType().equals("C")|getAuthInfoBean.getSupplierType().equals("S")) {
                            ll.setVisibility(View.VISIBLE);
                            tvBusinessLicence.setVisibility(View.VISIBLE);
                            imBusinessLicence.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ExamineDetailsActivity.this, getAuthInfoBean.getBusinessLicence(), imBusinessLicence);
                            tvMessage.setText(getAuthInfoBean.getMessage());
                            tvName.setText(getAuthInfoBean.getName());
                            tvPhone.setText(getAuthInfoBean.getPhone());
                            // Province, city and district are joined with no separator, and a null
                            // part appears as the text null through string concatenation.
                            tvProvince.setText(getAuthInfoBean.getProvince()+getAuthInfoBean.getCity()+getAuthInfoBean.getDistrict());
                            tvAddress.setText(getAuthInfoBean.getAddress());
                            tvNetShopName.setText(getAuthInfoBean.getNetShopName());
                        }
                    }
                }));
        //获取详情

    }


    /**
     * Holds the decision code set by the dialog, "2" or "3"; it stays null until one of the
     * dialog's options is tapped.
     */
    private String auditFlag;


    @OnClick({R.id.tv_back, R.id.btn_next, R.id.rl_auditFlag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_next:
                // Whether a choice was made is judged from the label text, not from auditFlag:
                // while the label reads 审核意见, a toast asks for a choice and nothing is sent.
                if (tvAuditFlag.getText().toString().equals("审核意见")) {
                    ToastDialog.show(this, "选择审核意见");
                } else {
                    // A reason is required only for code "2": the left choice with an empty reason
                    // shows a toast, while code "3" with an empty reason is sent with an empty
                    // string.
                    if (etFailReason.getText().toString().isEmpty()&&auditFlag.equals("2")) {
                        ToastDialog.show(this, "填写失败原因");
                    } else {
                        LoadingDialog dialog = LoadingDialog.show(this);
                        // Sends orgid, the decision code, the reason text, the constant "12" and
                        // the employee id from SP, and reads the response as a plain String.
                        compositeDisposable.add(Api.getInstance().authOrg(orgid, auditFlag, etFailReason.getText().toString(), "12", SP.getEMPLOYID())
                                .compose(new SimpleTransFormer<>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(dialog) {
                                    @Override
                                    public void onNext(String s) {
                                        ToastDialog.show(ExamineDetailsActivity.this, "修改成功");
                                        // On success, the string event user_update is posted on
                                        // the default EventBus so that any subscriber for it is
                                        // notified, and then this screen closes.
                                        EventBus.getDefault().post("user_update");
                                       finish();
                                    }
                                }));
                    }
                }
                break;
            case R.id.rl_auditFlag:
                // Builds the decision dialog from dialog5_view. The content view is set on the
                // window after show(), and touches outside the dialog do not close it.
                RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog5_view, null);
                Dialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.getWindow().setContentView(layout);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
                dialog.setCanceledOnTouchOutside(false);
                final TextView textViewLeft = (TextView) layout.findViewById(R.id.tv_dialog_lift_tx);
                final TextView textViewRight = (TextView) layout.findViewById(R.id.tv_dialog_right_tx);

                textViewLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label takes the tapped option's own text from the dialog layout, and
                        // the left option sets code "2", which requires a reason on submit.
                        tvAuditFlag.setText(textViewLeft.getText().toString());
                        auditFlag = "2";
                        dialog.dismiss();
                    }
                });
                textViewRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right option sets code "3", which lets the reason stay empty on
                        // submit.
                        tvAuditFlag.setText(textViewRight.getText().toString());
                        auditFlag = "3";
                        dialog.dismiss();
                    }
                });


                break;
        }
    }
}

/*
 * Collects an online-shop joining application and submits it through Api.regorg. onCreate reads
 * the "come" extra (plus a serialized GetAuthInfoBean2 when it is "1"), hides the llZhifubao row
 * and the rl layout for role type "16", and takes the organization id from SP or, when SP holds
 * none, fetches one with getUuid. The area picker fills mProvince, mCity and mDistrict, the sex
 * dialog fills etSex, and btn_next validates the fields in a fixed order before posting. A
 * successful post opens SubmissionActivity and finishes this screen, and each request is added to
 * compositeDisposable.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean2;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class InternetShopActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_zhifubao)
    EditText etZhifubao;
    @BindView(R.id.et_netShopName)
    EditText etNetShopName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.rl_pick_view)
    RelativeLayout rlPickView;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.et_dpms)
    EditText etDpms;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private String identityCard = "";
    /**
     * Read once in onCreate; the value "1" makes btn_next post with getAuthInfoBean2's orgid, and
     * any other value makes it post with the orgid field.
     */
    private String come;
    /**
     * Assigned only when come is "1", which is also the only branch that dereferences it.
     */
    private GetAuthInfoBean2 getAuthInfoBean2;
    /**
     * Comes from SP or from the asynchronous getUuid result, so it stays null until that request
     * delivers; btn_next checks for null only on the branch that uses it.
     */
    private String orgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_shop);
        ButterKnife.bind(this);
        // Html.fromHtml colours the contract title inside the sentence; tapping tv1 opens
        // WebViewActivity with the extra from set to "01".
        tv1.setText(Html.fromHtml("请仔细阅读<font color='#108ee9'>《网店加盟合同》</font>，同意该合同条款后，再请提交加盟申请资料。"));
        // mPicker is created by its field initializer before onCreate runs, and initPickView needs
        // this init before it can show the picker.
        mPicker.init(this);
        Intent intent = getIntent();
        come = intent.getStringExtra("come");
        if (come.equals("1")) {
            getAuthInfoBean2 = (GetAuthInfoBean2) intent.getSerializableExtra("bean");
        }
        // The same role check in btn_next skips the zhifubao requirement, so the hidden field is
        // never demanded from this role.
        if (SP.getRoleType().equals("16")) {
            llZhifubao.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
        }
        // An empty stored id starts a getUuid request; otherwise the stored id is used directly
        // and no request is made.
        if (SP.getOrgId().isEmpty()) {
            initData();
        } else {
            orgid = SP.getOrgId();

        }

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InternetShopActivity.this, WebViewActivity.class);
                intent.putExtra("from", "01");
                startActivity(intent);
            }
        });


    }

    /**
     * Subscribes to getUuid, lets SimpleTransFormer turn the response into a String and stores it
     * in orgid from onNext. It is called from onCreate and again from btn_next while orgid is
     * still null; the value arrives later, so the user has to tap next again.
     */
    private void initData() {
        compositeDisposable.add(Api.getInstance()
                .getUuid()
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {
                    @Override
                    public void onNext(String bean) {
                        orgid = bean;
                    }
                })
        );
    }

    @OnClick({R.id.tv_back, R.id.et_sex, R.id.btn_next, R.id.rl_pick_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.et_sex:
                // The dialog is shown before its window content and background are replaced, and
                // touches outside do not close it, so only picking one of the two texts dismisses
                // it.
                RelativeLayout dialog_layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog6_view, null);
                final Dialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.getWindow().setContentView(dialog_layout);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
                dialog.setCanceledOnTouchOutside(false);
                final TextView dialogLiftTx = (TextView) dialog_layout.findViewById(R.id.tv_dialog_lift_tx);
                final TextView dialogRightTx = (TextView) dialog_layout.findViewById(R.id.tv_dialog_right_tx);
                dialogLiftTx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left text fills in 男 and the right text fills in 女; either choice
                        // closes the dialog.
                        etSex.setText("男");
                        dialog.dismiss();
                    }
                });
                dialogRightTx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etSex.setText("女");
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.btn_next:
                // Checks run top to bottom and only the first failure is toasted. For example, an
                // untouched picker still shows the placeholder 省/市/区, so that toast appears even
                // when every other field is empty.
                if (tvPickView.getText().toString().equals("省/市/区")) {
                    ToastDialog.show(InternetShopActivity.this, "选择省市区");
                } else if (etPhone.getText().toString().isEmpty()) {
                    ToastDialog.show(InternetShopActivity.this, "填写电话");
                } else if (etNetShopName.getText().toString().isEmpty()) {
                    ToastDialog.show(InternetShopActivity.this, "填写网店名");
                } else if (etZhifubao.getText().toString().isEmpty() && !SP.getRoleType().equals("16")) {
                    ToastDialog.show(InternetShopActivity.this, "填写支付宝");
                } else if (etName.getText().toString().isEmpty()) {
                    ToastDialog.show(InternetShopActivity.this, "填写姓名");
                } else if (etSex.getText().toString().isEmpty()) {
                    ToastDialog.show(InternetShopActivity.this, "填写性别");
                } else if (etAge.getText().toString().isEmpty()) {
                    ToastDialog.show(InternetShopActivity.this, "填写年龄");
                } else if (!checkBox.isChecked()) {
                    ToastDialog.show(InternetShopActivity.this, "请同意");
                } else if (etDpms.getText().toString().isEmpty()) {
                    ToastDialog.show(InternetShopActivity.this, "填写店铺描述");
                } else if (!come.equals("1") && orgid == null) {
                    ToastDialog.show(InternetShopActivity.this, "请稍后重试");
                    initData();
                } else {
                    // Both branches send the same form values with the type "15"; they differ in
                    // where the organization id comes from.
                    if (come.equals("1")) {
                        LoadingDialog dialog2 = LoadingDialog.show(InternetShopActivity.this);
                        // Integer.valueOf turns the age text into an int, so "30" is sent as 30.
                        // In the shown code the placeholder check passes only after onSelected has
                        // set the three area ids sent here.
                        compositeDisposable.add(Api.getInstance()
                                .regorg(SP.getOnlingeSign(), getAuthInfoBean2.getOrgid(), "15", "", etName.getText().toString(), etSex.getText().toString(),
                                        Integer.valueOf(etAge.getText().toString()), etPhone.getText().toString(), mProvince, mCity, mDistrict,
                                        etNetShopName.getText().toString(), etDpms.getText().toString(), "",
                                        "", "", "", etZhifubao.getText().toString(), "", "", "", "",
                                        "", 0.0, 0.0, ",", "")
                                .compose(new SimpleTransFormer<String>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(dialog2) {
                                    @Override
                                    public void onNext(final String bean) {
                                        // On a response the submission screen opens and finish
                                        // removes this form from the back stack.
                                        Intent intent = new Intent(InternetShopActivity.this, SubmissionActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                })

                        );
                    } else {
                        // Posts with the orgid from SP or getUuid instead of getAuthInfoBean2's
                        // orgid.
                        LoadingDialog dialog2 = LoadingDialog.show(InternetShopActivity.this);
                        compositeDisposable.add(Api.getInstance()
                                .regorg(SP.getOnlingeSign(), orgid, "15", "", etName.getText().toString(), etSex.getText().toString(),
                                        Integer.valueOf(etAge.getText().toString()), etPhone.getText().toString(), mProvince, mCity, mDistrict,
                                        etNetShopName.getText().toString(), etDpms.getText().toString(), "",
                                        "", "", "", etZhifubao.getText().toString(), "", "", "", "",
                                        "", 0.0, 0.0, "", "")
                                .compose(new SimpleTransFormer<String>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(dialog2) {
                                    @Override
                                    public void onNext(final String bean) {
                                        Intent intent = new Intent(InternetShopActivity.this, SubmissionActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                })

                        );
                    }
                }
                break;


            case R.id.rl_pick_view:

                initPickView();
                break;
        }
    }


    /**
     * Created with the activity and reused every time initPickView runs.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Default names preselected whenever the picker opens; the selection never updates them, so
     * the picker always reopens at these defaults.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    /**
     * Hold the ids of the last selection, sent to regorg, while tvPickView shows the names.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    //地区选择器
    private void initPickView() {
        // Hides the soft keyboard so it does not cover the picker.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();

        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);

        mPicker.setConfig(cityConfig);
        // The listener is set again on each opening, replacing the previous one.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                // Names are joined without separators, so 辽宁, 大连市 and 中山区 display as 辽宁大连市中山区.
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });

        mPicker.showCityPicker();
    }


}

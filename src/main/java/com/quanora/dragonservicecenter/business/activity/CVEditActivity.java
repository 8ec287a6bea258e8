/*
 * Lets the user create or edit a CV. onCreate reads the "opflag" extra, and "2" makes viewSelfCV
 * load the user's existing CV into the form. Choice fields are filled from SelectorActivity and
 * JobSelectorActivity results in onActivityResult, and the region comes from the city picker in
 * initPickView. All of these write the same fields that toNext later reads. toNext checks the
 * fields in a fixed order, then sends them through pubCV. On success it stores a flag through SP,
 * sets RESULT_OK and finishes.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CVBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class CVEditActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.iv_sex_man)
    ImageView ivSexMan;
    @BindView(R.id.iv_sex_woman)
    ImageView ivSexWoman;
    @BindView(R.id.tv_age)
    EditText et_age;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_medicalhis)
    EditText et_medicalhis;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_marry)
    TextView tv_marry;
    @BindView(R.id.tv_expectsalary)
    TextView tv_expectsalary;
    @BindView(R.id.tv_insurance)
    TextView tv_insurance;
    @BindView(R.id.et_major)
    EditText et_major;
    @BindView(R.id.et_technical)
    EditText et_technical;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_domicile)
    EditText et_domicile;
    @BindView(R.id.et_work_info)
    EditText et_work_info;
    @BindView(R.id.et_evaluation)
    EditText et_evaluation;
    @BindView(R.id.tv_job_type)
    TextView tv_job_type;
    @BindView(R.id.tv_pick_address)
    TextView tv_pick_address;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The five choice values below stay null until a selector returns or viewSelfCV loads them;
     * toNext requires each to be non-empty.
     */
    private String educational;
    private String nation;
    private String expectsalary;
    private String insurance;
    private String ismarriage;
    /**
     * Both job ids start as "" and are set together by the job selector (request 20) or by a
     * loaded CV; toNext rejects the form if either is empty.
     */
    private String tradeParentId = "";
    private String tradeId = "";
    /**
     * This value is sent for a new CV when neither sex icon is tapped.
     */
    private String sex = "男";
    /**
     * Stays "" for a new CV; viewSelfCV replaces it with the server's id, which pubCV then
     * receives.
     */
    private String cvid = "";
    private String opflag = "1";//1发布 2编辑
    /**
     * Region codes, not names, set by the picker's onSelected or by viewSelfCV and sent as
     * provcode, citycode and distcode.
     */
    private String mProvince,mCity,mDistrict;

    /**
     * 省市选择器
     */
    private CityPickerView mPicker=new CityPickerView();

    /**
     * Fixed starting position for the region wheel; the user's last choice does not update these.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    /**
     * Puts opflag into the intent; onCreate loads existing data only when the value is "2".
     */
    public static void start(Activity from, String opflag) {
        Intent intent = new Intent(from, CVEditActivity.class);
        intent.putExtra("opflag", opflag);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_cv);
        //预先加载仿iOS滚轮实现的全部数据
        mPicker.init(this);
        // This replaces the field's "1" default with the extra, so a launch without the extra
        // leaves opflag null rather than "1".
        opflag = getIntent().getStringExtra("opflag");
        ButterKnife.bind(this);

        // viewSelfCV runs after ButterKnife.bind so that the views its callback writes to are
        // already bound.
        if ("2".equals(opflag)) {
            viewSelfCV();
        }

    }

    /**
     * 查看简历
     */
    private void viewSelfCV() {
        // Posts an empty RequestBean and adds the subscription to compositeDisposable; the loading
        // dialog is handed to the DisposableWrapper.
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .viewSelfCV(new RequestBean())
                .compose(new SimpleTransFormer<CVBean>(CVBean.class))
                .subscribeWith(new DisposableWrapper<CVBean>(dialog) {
                    @Override
                    public void onNext(CVBean cvBean) {
                        // Each state field is restored along with its view so that toNext can
                        // resubmit an unchanged CV without the user re-picking anything.
                        cvid = cvBean.cvid;
                        tv_title.setText("简历修改");
                        // Any sex value other than "女", including null, selects the male icon.
                        selecteSex(!"女".equals(cvBean.sex));
                        nation = cvBean.nation;
                        tv_nation.setText(nation);
                        educational = cvBean.educational;
                        tv_education.setText(educational);
                        ismarriage = cvBean.ismarriage;
                        tv_marry.setText(ismarriage);
                        expectsalary = cvBean.expectsalary;
                        tv_expectsalary.setText(expectsalary);
                        insurance = cvBean.insurance;
                        tv_insurance.setText(insurance);
                        tv_job_type.setText(cvBean.tradeName);
                        // Without these ids the job label would show a name while toNext still
                        // reports that no position was chosen.
                        tradeParentId = cvBean.tradeParentId;
                        tradeId = cvBean.tradeId;
                        et_name.setText(cvBean.name);
                        et_age.setText(cvBean.age);
                        et_height.setText(cvBean.height);
                        et_weight.setText(cvBean.weight);
                        et_medicalhis.setText(cvBean.medicalhis);
                        et_major.setText(cvBean.professional);
                        et_technical.setText(cvBean.techtitle);
                        et_address.setText(cvBean.address);
                        et_phone.setText(cvBean.phone);
                        et_domicile.setText(cvBean.domicile);
                        et_work_info.setText(cvBean.workhis);
                        et_evaluation.setText(cvBean.evaluation);

                        // The codes are restored separately from the label because toNext checks
                        // the codes. A null name would show as "null" in the label, since string
                        // concatenation renders null that way.
                        mProvince = cvBean.provcode;
                        mCity = cvBean.citycode;
                        mDistrict = cvBean.distcode;
                        tv_pick_address.setText(cvBean.provname+"/"+cvBean.cityname+"/"+cvBean.distname);
                    }
                }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or missing data is ignored, so the previous choice and its label stay
        // as they were.
        if (Activity.RESULT_OK == resultCode && null != data) {
            // Each branch matches the number passed when the selector was launched in
            // onViewClicked. Changing one side without the other sends the result to the wrong
            // field or drops it.
            if (4 == requestCode) {
                nation = data.getStringExtra("selector");
                tv_nation.setText(nation);
            } else if (13 == requestCode) {
                educational = data.getStringExtra("selector");
                tv_education.setText(educational);
            } else if (5 == requestCode) {
                ismarriage = data.getStringExtra("selector");
                tv_marry.setText(ismarriage);
            } else if (1 == requestCode) {
                expectsalary = data.getStringExtra("selector");
                tv_expectsalary.setText(expectsalary);
            } else if (6 == requestCode) {
                insurance = data.getStringExtra("selector");
                tv_insurance.setText(insurance);
            } else if (20 == requestCode) {
                String tradeName = data.getStringExtra("selector");
                tradeId = data.getStringExtra("id");
                tradeParentId = data.getStringExtra("parentId");
                tv_job_type.setText(tradeName);
            }
        }
    }


    @OnClick({R.id.container_pick_nation, R.id.container_pick_insurance, R.id.btn_next, R.id.iv_back,
            R.id.container_pick_job_type, R.id.container_pick_marry,
            R.id.container_pick_education, R.id.container_pick_expectsalary,
            R.id.iv_sex_man, R.id.iv_sex_woman, R.id.btn_cancel,R.id.tv_pick_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.container_pick_nation:
                // Uses 4, which onActivityResult handles as the nation result.
                SelectorActivity.start(this, 4, 4);
                break;
            case R.id.container_pick_education:
                SelectorActivity.start(this, 13, 13);
                break;
            case R.id.container_pick_marry:
                SelectorActivity.start(this, 5, 5);
                break;
            case R.id.container_pick_expectsalary:
                SelectorActivity.start(this, 1, 1);
                break;
            case R.id.container_pick_insurance:
                SelectorActivity.start(this, 6, 6);
                break;
            case R.id.container_pick_job_type:
                // Uses 20, which onActivityResult handles by reading the "selector", "id" and
                // "parentId" extras.
                JobSelectorActivity.start(this, 20);
                break;
            case R.id.iv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.iv_sex_man:
                selecteSex(true);
                break;
            case R.id.iv_sex_woman:
                selecteSex(false);
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.tv_pick_address:
                initPickView();
                break;

        }
    }

    /**
     * Sets the sex value sent by toNext and swaps both icons, so exactly one shows as selected.
     */
    private void selecteSex(boolean isMan) {
        if (isMan) {
            sex = "男";
            ivSexMan.setImageResource(R.mipmap.ic_sex_man_selected);
            ivSexWoman.setImageResource(R.mipmap.ic_sex_woman);
        } else {
            sex = "女";
            ivSexMan.setImageResource(R.mipmap.ic_sex_man);
            ivSexWoman.setImageResource(R.mipmap.ic_sex_woman_selected);
        }
    }

    /**
     * Stops at the first failing check and toasts it, so the order below sets which missing item
     * the user hears about first. The text fields use isEmpty, so whitespace-only input passes.
     */
    private void toNext() {
        if (et_name.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写姓名");
        } else if (et_age.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写年龄");
        } else if (et_height.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写身高");
        } else if (et_weight.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写体重");
        } else if (et_medicalhis.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写病史");
        } else if (et_major.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写专业");
        } else if (et_technical.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写职称");
        }else if ("省/市/区".equals(tv_pick_address.getText().toString())) {
            ToastDialog.show(this, "请选择省市区");
        } else if (et_address.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写住址");
        } else if (et_phone.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写电话");
        } else if (et_domicile.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写户籍地");
        } else if (et_work_info.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写工作简历");
        } else if (et_evaluation.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写自我评价");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择省市区");
        }  else if (TextUtils.isEmpty(nation)) {
            ToastDialog.show(this, "请选择民族");
        } else if (TextUtils.isEmpty(educational)) {
            ToastDialog.show(this, "请选择学历");
        } else if (TextUtils.isEmpty(ismarriage)) {
            ToastDialog.show(this, "请选择婚姻情况");
        } else if (TextUtils.isEmpty(expectsalary)) {
            ToastDialog.show(this, "请选择期望薪资");
        } else if (TextUtils.isEmpty(insurance)) {
            ToastDialog.show(this, "请选择统筹保险");
        } else if (TextUtils.isEmpty(tradeId) || TextUtils.isEmpty(tradeParentId)) {
            ToastDialog.show(this, "请选择期望职位");
        } else {
            // Every check has passed. Input text is sent as typed (age, height and weight
            // included) without trimming or numeric parsing.
            LoadingDialog dialog = LoadingDialog.show(this);
            RequestBean bean = new RequestBean();
            bean.name = et_name.getText().toString();
            bean.sex = sex;
            bean.age = et_age.getText().toString();
            bean.nation = nation;
            bean.height = et_height.getText().toString();
            bean.weight = et_weight.getText().toString();
            bean.medicalhis = et_medicalhis.getText().toString();
            bean.educational = educational;
            bean.provcode=mProvince;
            bean.citycode=mCity;
            bean.distcode=mDistrict;
            bean.ismarriage = ismarriage;
            bean.expectsalary = expectsalary;
            bean.insurance = insurance;
            bean.professional = et_major.getText().toString();
            bean.techtitle = et_technical.getText().toString();
            bean.address = et_address.getText().toString();
            bean.phone = et_phone.getText().toString();
            bean.domicile = et_domicile.getText().toString();
            bean.workhis = et_work_info.getText().toString();
            bean.evaluation = et_evaluation.getText().toString();
            // opflag and cvid together tell pubCV whether this is a new CV (cvid "") or an edit of
            // the loaded one.
            bean.opflag = opflag;
            bean.cvid = cvid;
            bean.tradeParentId = tradeParentId;
            bean.tradeId = tradeId;
            compositeDisposable.add(Api.getInstance().getApiService()
                    .pubCV(bean)
                    .compose(new SimpleTransFormer<CVBean>(CVBean.class))
                    .subscribeWith(new DisposableWrapper<CVBean>(dialog) {
                        @Override
                        public void onNext(CVBean cvBean) {
                            // Stores "1" through SP before the screen closes.
                            SP.setHasVideoUserInfo("1");
                            // start launches with startActivity, so this result reaches a caller
                            // only if it opened the screen for a result.
                            setResult(Activity.RESULT_OK);
                            CVEditActivity.this.finish();
                        }
                    }));
        }
    }

    /**
     * 地区选择器
     */
    private void initPickView() {

        // Hides the soft keyboard for the focused view before the wheel is shown.
        InputMethodUtils.hideInputMethod(getCurrentFocus());

        //添加默认的配置，不需要自己定义
        CityConfig cityConfig = new CityConfig.Builder().build();
        //设置默认选中的省市区
        cityConfig.setDefaultProvinceName(provinceName);
        // Each opening starts the wheel at the fixed default province, city and district, not at
        // the current selection.
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);

        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The ids become the codes sent to the server; the names are only joined with "/"
                // for the label, which matches the format the placeholder check compares against.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                tv_pick_address.setText(province.getName()+"/"+city.getName()+"/"+district.getName());
            }

            @Override
            public void onCancel() {

            }

        });
        //显示
        mPicker.showCityPicker();

    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

}

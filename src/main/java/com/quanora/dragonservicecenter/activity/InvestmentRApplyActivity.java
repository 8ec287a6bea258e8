/*
 * Collects and submits an application form (name, ID number, region, address, phone, Alipay
 * account, department, post, salary, two ID photos and a check mode) and can reopen a saved one to
 * edit or view. onCreate picks the mode from the intent extras: new (opflag "1"), edit (opflag
 * "2", form prefilled by getZSInfo) or read-only (prefilled, then locked by setForRead).
 * getRegZSData fills the choices the server offers in every mode. Department, group, post and
 * salary come back from SelectorWhiteActivity through onActivityResult. Photos go through
 * UploadImagePopupWindow, Luban compression and fileUpload, which stores the returned URL in the
 * field chosen by isCard. The btn_next click checks the fields in a fixed order and posts them
 * with regZSNew.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.quanora.dragonservicecenter.bean.RegZSData;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.business.activity.SelectorWhiteActivity;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class InvestmentRApplyActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_person_card)
    ImageView iv_person_card;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.iv_person_and_card)
    ImageView iv_person_and_card;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.rb_zi)
    RadioButton rbZi;
    @BindView(R.id.rb_star)
    RadioButton rbStar;
    @BindView(R.id.tv_ti_cheng)
    TextView tv_ti_cheng;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.rl_deptid)
    RelativeLayout rl_deptid;
    @BindView(R.id.tv_deptid)
    TextView tv_deptid;
    @BindView(R.id.tv_subdeptid)
    TextView tv_subdeptid;
    @BindView(R.id.rl_subdeptid)
    RelativeLayout rl_subdeptid;
    @BindView(R.id.tv_branchname)
    TextView tv_branchname;
    @BindView(R.id.rl_postid)
    RelativeLayout rl_postid;
    @BindView(R.id.tv_postid)
    TextView tv_postid;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.rl_salary)
    RelativeLayout rl_salary;

    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Built lazily by PictureInit on the first photo tap and reused after that; onActivityResult
     * forwards results to it only once it exists.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Check mode sent on submit: "1" matches rb_zi and "2" matches rb_star. It starts at "1" and
     * changes through the radio listener set in init() or from the saved application in getZSInfo.
     */
    private String assesstype = "1";
    /**
     * Server URL of the ID card photo, empty until an upload succeeds or getZSInfo loads a saved
     * one; submit is refused while it is empty. idcardurlp below holds the hand-held ID photo the
     * same way.
     */
    private String idcardurl = "";
    private String idcardurlp = "";
    /**
     * Region codes, not names, sent as provcode, citycode and areacode. They are set by the
     * picker's onSelected or by getZSInfo, and all three must be non-empty to submit.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    /**
     * init(this) must run in onCreate before initPickView calls setConfig and showCityPicker.
     */
    private CityPickerView mPicker = new CityPickerView();
    // 是否为重新注册实名
    private boolean isAgain = false;
    // 是否为查看实名
    private boolean startForRead = false;
    /**
     * Set when getZSInfo has filled the form from the saved application.
     */
    private boolean zsInfoLoaded = false;
    /**
     * Sent as requestBean.opflag on submit; onCreate sets it to "2" only when the activity was
     * started with the isAgain extra.
     */
    public String opflag = "1";

    /**
     * Opens the form as an edit: onCreate reads the isAgain extra, sets opflag to "2" and prefills
     * from getZSInfo while leaving the form editable.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, InvestmentRApplyActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form read-only: onCreate reads this extra, prefills from getZSInfo and then locks
     * the inputs with setForRead.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, InvestmentRApplyActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_ren_apply);
        // Binding has to happen before any bound view is touched below, including tv_time and
        // tv_1.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        isAgain = intent.getBooleanExtra("isAgain", false);
        startForRead = intent.getBooleanExtra("startForRead", false);
        mPicker.init(this);
        // Shows the current device time as year/month/day separated by slashes, in the default
        // locale.
        tv_time.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(System.currentTimeMillis()));
        tv_1.setText(getClickableSpan());
        // LinkMovementMethod is what routes taps inside the text to the ClickableSpan objects;
        // without it the spans would not react.
        tv_1.setMovementMethod(LinkMovementMethod.getInstance());
        // A tap on tv_1 outside both spans opens page 11, the same page as the second span. A tap
        // on a span leaves that span selected and is handled by the span alone.
        tv_1.setOnClickListener((view) -> {
            if (tv_1.getSelectionStart() == -1 && tv_1.getSelectionEnd() == -1) {
                InfoWebActivity.start(this, 11);
            }
        });
        // Runs in every mode. getZSInfo also runs asynchronously and writes some of the same views
        // (tv_ti_cheng, tv_deptid, tv_postid). Whichever response arrives last decides what
        // tv_ti_cheng shows; the department, group and post are left alone once getZSInfo has
        // answered, so the saved ones are kept in either order.
        getRegZSData();
        // In read-only mode init() is never called, so the radio group has no listener and
        // assesstype keeps the saved value loaded by getZSInfo.
        if (startForRead) {
            getZSInfo();
            setForRead();
        } else {
            // The edit mode prefills the form but still installs the radio listener, so the user
            // can change the check mode before resubmitting.
            if (isAgain) {
                opflag = "2";
                getZSInfo();
            }
            init();
        }
    }

    private void init() {
        // Only the two known buttons change assesstype; any other checked id leaves the current
        // value in place.
        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_star:
                    assesstype = "2";
                    break;
                case R.id.rb_zi:
                    assesstype = "1";
                    break;
            }
        });
    }

    /**
     * Builds the consent sentence with two tappable ranges. Offsets 16 to 29 cover the first 《》
     * title and open page 12; 30 to 46 cover the second title and open page 11. Editing the
     * sentence text means moving these offsets with it.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener onClickListener1 = v -> InfoWebActivity.start(this, 12);
        View.OnClickListener onClickListener = v -> InfoWebActivity.start(this, 11);
        SpannableString spanableInfo = new SpannableString("申办人已全面阅读且充分理解和同意《龙平台招商人员劳务合同》、《招商部运营推广与业绩考核规则》的全部条款。");
        spanableInfo.setSpan(new InvestmentRApplyActivity.Clickable(onClickListener1), 16, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new InvestmentRApplyActivity.Clickable(onClickListener), 30, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Fetches the saved application and copies every field into the form and the member fields, so
     * a later submit sends the loaded values unless the user changes them. It runs only in the
     * read and edit modes.
     */
    private void getZSInfo() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(
                Api.getInstance().getApiService().getZSInfoNew(new RequestBean())
                        .compose(new SimpleTransFormer<>(ZSInfo.class))
                        .subscribeWith(new DisposableWrapper<ZSInfo>(loadingDialog) {
                            @Override
                            public void onNext(ZSInfo zsInfo) {
                                // Set before anything else so a getRegZSData response that arrives
                                // after this one skips the department, group and post it would
                                // otherwise preselect.
                                zsInfoLoaded = true;
                                et_real_name.setText(zsInfo.realname);
                                et_card_id.setText(zsInfo.idcardno);
                                InvestmentRApplyActivity.this.mProvince = zsInfo.provcode;
                                mCity = zsInfo.citycode;
                                mDistrict = zsInfo.areacode;
                                // Province, city and area names are joined with no separator for
                                // display, while the codes above are what a submit sends.
                                tvPickView.setText(zsInfo.provname + zsInfo.cityname + zsInfo.areaname);
                                et_address.setText(zsInfo.address);
                                et_phone.setText(zsInfo.phone);
                                et_zhifubao.setText(zsInfo.zhifubao);


                                InvestmentRApplyActivity.this.deptid = zsInfo.deptid;
                                tv_deptid.setText(zsInfo.deptname);
                                tv_subdeptid.setText(zsInfo.subdeptname);
                                // 组ID
                                subdeptid = zsInfo.subdeptid;
                                // 职务ID
                                postid = zsInfo.postid;
                                // The post label is always this fixed text, whatever postid the
                                // saved record holds.
                                tv_postid.setText("招部员");

                                // Keeping the loaded URLs means the photo checks on submit pass
                                // without uploading again.
                                idcardurl = zsInfo.idcardurl;
                                GlideUtils.loadImageViewSimple(InvestmentRApplyActivity.this, zsInfo.idcardurl, iv_person_card);

                                idcardurlp = zsInfo.idcardurlp;
                                GlideUtils.loadImageViewSimple(InvestmentRApplyActivity.this, zsInfo.idcardurlp, iv_person_and_card);

                                // 我的薪资
                                salary = zsInfo.salary;
                                tv_salary.setText(zsInfo.salary + "元/月");
                                // commrate is a fraction scaled to a percent, for example "0.05"
                                // gives 5.0 and the label shows "5.0%".
                                final double pr = Double.valueOf(zsInfo.commrate) * 100;
                                tv_ti_cheng.setText(pr + "%");

                                assesstype = zsInfo.assesstype;
                                // Local lookups of the same buttons held in the bound fields rbZi
                                // and rbStar.
                                final RadioButton rbZi = findViewById(R.id.rb_zi);
                                final RadioButton rbStar = findViewById(R.id.rb_star);

                                // Checking a button also fires the radio listener when init() has
                                // installed it, which writes back the same assesstype. A value
                                // other than "1" or "2" leaves both buttons as they were.
                                switch (InvestmentRApplyActivity.this.assesstype) {
                                    case "1":
                                        rbZi.setChecked(true);
                                        rbStar.setChecked(false);
                                        break;
                                    case "2":
                                        rbZi.setChecked(false);
                                        rbStar.setChecked(true);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }));
    }

    /**
     * Hides the button row and disables every editable field and picker row so the loaded
     * application can only be viewed. The consent box is ticked and locked, because a saved
     * application has already agreed to the terms.
     */
    private void setForRead() {
        containerBtns.setVisibility(View.GONE);

        et_real_name.setEnabled(false);
        et_phone.setEnabled(false);
        et_address.setEnabled(false);
        et_card_id.setEnabled(false);

        et_zhifubao.setEnabled(false);

        tvPickView.setEnabled(false);
        tvPickView.setClickable(false);
        rl_deptid.setClickable(false);
        rl_deptid.setEnabled(false);
        rl_subdeptid.setClickable(false);
        rl_subdeptid.setEnabled(false);
        rl_postid.setClickable(false);
        rl_postid.setEnabled(false);
        rl_salary.setClickable(false);
        rl_salary.setEnabled(false);

        iv_person_card.setEnabled(false);
        iv_person_card.setClickable(false);
        iv_person_and_card.setEnabled(false);
        iv_person_and_card.setClickable(false);

        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Loads what the server offers for this form (user name, commission rate, platform quotas,
     * departments, branch, default post and group) with postmode "23" and opflag "2". It runs in
     * every mode alongside getZSInfo.
     */
    private void getRegZSData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.postmode = "23";
        requestBean.opflag = "2";
        compositeDisposable.add(
                Api.getInstance().getApiService().getRegZSDataNew(requestBean)
                        .compose(new SimpleTransFormer<>(RegZSData.class))
                        .subscribeWith(new DisposableWrapper<RegZSData>(loadingDialog) {
                            @Override
                            public void onNext(RegZSData regZSData) {
                                // A null payload leaves every label at its layout default.
                                if (regZSData == null) {
                                    return;
                                }
                                tv_user_name.setText("用户名：" + regZSData.username);
                                // 提成百分比
                                tv_ti_cheng.setText(regZSData.profitrate + "%");
                                // 可查看子平台数量
                                rbZi.setText("子平台\n" + regZSData.accesscnt + "/月");
                                // 可查看星平台数量
                                rbStar.setText("星平台\n" + regZSData.accessstarcnt + "/月");

                                // 部门
                                if (regZSData.deptList != null && regZSData.deptList.size() > 0 && !zsInfoLoaded) {
                                    // The first department in the list becomes the preselected
                                    // one. An empty or missing list, or a form already filled by
                                    // getZSInfo, leaves deptid unchanged.
                                    tv_deptid.setText(regZSData.deptList.get(0).deptname);
                                    deptid = regZSData.deptList.get(0).deptid;
                                }
                                // 支部名称
                                tv_branchname.setText(regZSData.branchname);
                                // Post and group are defaults only for a fresh form; once the
                                // saved application is loaded they are kept. subdeptid itself is
                                // never set here, only its label.
                                if (!zsInfoLoaded) {
                                    // 职务
                                    tv_postid.setText(regZSData.postname);
                                    postid = regZSData.postid;
                                    // 组
                                    tv_subdeptid.setText(regZSData.subdeptname);
                                }
                            }
                        }));
    }


    /**
     * 图片选择弹框
     */
    private void PictureInit() {
        // One popup instance serves both photo slots; which slot receives the upload is decided by
        // isCard at the time fileUpload finishes.
        if (uploadImagePopupWindow == null) {
            uploadImagePopupWindow = new UploadImagePopupWindow(InvestmentRApplyActivity.this, false);
            uploadImagePopupWindow.setImageSelectListener(InvestmentRApplyActivity.this);
        }
        // Both storage and camera permission must already be granted. The popup never requests
        // them, it only shows a toast when either is missing.
        if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
            // The container is made visible as a backdrop while the popup is open.
            // onActivityResult, onSuccess, onSDCardNotFound and cancel hide it again.
            container.setVisibility(View.VISIBLE);
            uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        } else {
            ToastDialog.show(this, "请赋予权限");
        }
    }

    @OnClick({R.id.tv_back, R.id.btn_next, R.id.iv_person_card, R.id.btn_cancel, R.id.tv_pick_view, R.id.rl_deptid, R.id.rl_subdeptid, R.id.rl_postid, R.id.rl_salary, R.id.rl_employrela, R.id.iv_person_and_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_deptid:
                // Request codes 1 to 3 come back in onActivityResult: department, group, post.
                SelectorWhiteActivity.start(this, 1, deptid, "23", 1);
                break;
            case R.id.rl_subdeptid:
                SelectorWhiteActivity.start(this, 2, deptid, "23", 2);
                break;
            case R.id.rl_postid:
                SelectorWhiteActivity.start(this, 3, subdeptid, "23", 3);
                break;
            // Request code 4 returns a salary, read from the "selector" extra; its list is keyed
            // by deptid like the department and group pickers.
            case R.id.rl_salary:
                SelectorWhiteActivity.start(this, 4, deptid, "23", 4);
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;

            // Checks run in this order and only the first failure is shown, for example an empty
            // phone with everything above it filled shows only the phone message. subdeptid is not
            // among the checks.
            case R.id.btn_next:
                if (TextUtils.isEmpty(et_real_name.getText().toString())) {
                    ToastDialog.show(this, "请填写真实姓名");
                } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
                    ToastDialog.show(this, "请选择省市区");
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(this, "请填写联系电话");
                } else if (TextUtils.isEmpty(et_address.getText().toString())) {
                    ToastDialog.show(this, "请填写家庭地址");
                } else if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(this, "请填写身份证号码");
                } else if (TextUtils.isEmpty(idcardurl)) {
                    ToastDialog.show(this, "请上传身份证");
                } else if (TextUtils.isEmpty(idcardurlp)) {
                    ToastDialog.show(this, "请上传手持身份证照片");
                } else if (TextUtils.isEmpty(deptid)) {
                    ToastDialog.show(this, "请选择招商部门");
                } else if (TextUtils.isEmpty(postid)) {
                    ToastDialog.show(this, "请选择申请职务");
                } else if (TextUtils.isEmpty(salary)) {
                    ToastDialog.show(this, "请选择底薪标准");
                } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
                    ToastDialog.show(this, "请填写支付宝账号");
                } else if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读条款后，勾选！");
                } else {

                    // The loading dialog is handed to DisposableWrapper along with the request,
                    // which ties it to the submit call.
                    LoadingDialog loadingDialog = LoadingDialog.show(InvestmentRApplyActivity.this);
                    RequestBean requestBean = new RequestBean();
                    requestBean.realname = et_real_name.getText().toString();
                    requestBean.idcardno = et_card_id.getText().toString();
                    requestBean.idcardurl = idcardurl;
                    requestBean.provcode = mProvince;
                    requestBean.citycode = mCity;
                    requestBean.areacode = mDistrict;
                    requestBean.address = et_address.getText().toString();
                    requestBean.phone = et_phone.getText().toString();
                    requestBean.zhifubao = et_zhifubao.getText().toString();

                    requestBean.deptid = deptid;
                    requestBean.postid = postid;
                    requestBean.salary = salary;
                    // Employment relation is always sent as "1", even though rl_employrela opens a
                    // selector; its result (request code 5) is not read in onActivityResult.
                    requestBean.employrela = "1";

                    // 1-新增    2-修改
                    requestBean.opflag = opflag;
                    requestBean.idcardurlp = idcardurlp;

                    requestBean.assesstype = assesstype;
                    // postmode "23" is the same value used when loading the form data and when
                    // opening the selectors.
                    requestBean.postmode = "23";

                    compositeDisposable.add(Api.getInstance().getApiService().regZSNew(requestBean)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                @Override
                                public void onNext(String s) {
                                    // Only a successful response moves on to SubmissionActivity;
                                    // this activity finishes so Back does not return to the
                                    // submitted form.
                                    Intent intent = new Intent(InvestmentRApplyActivity.this, SubmissionActivity.class);
                                    startActivity(intent);
                                    InvestmentRApplyActivity.this.finish();
                                }
                            }));
                }
                break;
            case R.id.iv_person_card:
                // isCard routes the next uploaded URL: true fills idcardurl and the ID card image,
                // false fills idcardurlp and the hand-held photo image.
                isCard = true;
                PictureInit();
                break;
            case R.id.iv_person_and_card:
                isCard = false;
                PictureInit();
                break;
            case R.id.rl_employrela: {
                SelectorWhiteActivity.start(InvestmentRApplyActivity.this, 5, deptid, "23", 5);
            }
            break;
            case R.id.btn_cancel:
            case R.id.tv_back:
                InvestmentRApplyActivity.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the region wheel opened at the last chosen names, or at the defaults held in
     * provinceName, cityName and districtName before any choice. The keyboard is hidden first so
     * it does not cover the wheel.
     */
    private void initPickView() {
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        //添加默认的配置，不需要自己定义
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Codes from getId() go to the request fields, and names are kept so the next
                // opening starts on this choice.
                InvestmentRApplyActivity.this.mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                tvPickView.setText(province.getName() + city.getName() + district.getName());
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Starting position of the region wheel, replaced by each confirmed selection in onSelected.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    /**
     * Set by the photo taps before the popup opens and read when an upload returns; it starts
     * true, so the ID card slot is the default.
     */
    private boolean isCard = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results go to the popup first, before the selector results are
        // checked. The backdrop is hidden after every result, whatever its request code.
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        container.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector, or one that returns no data, changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                // A new department invalidates the group and post chosen under the old one, so
                // both ids and labels are cleared; the user has to pick them again.
                deptid = data.getStringExtra("id");
                tv_deptid.setText(data.getStringExtra("selector"));
                subdeptid = "";
                tv_subdeptid.setText(data.getStringExtra(""));
                postid = "";
                tv_postid.setText("");
            } else if (requestCode == 2) {
                // A new group clears only the post, since the post list depends on subdeptid.
                subdeptid = data.getStringExtra("id");
                tv_subdeptid.setText(data.getStringExtra("selector"));
                postid = "";
                tv_postid.setText("");
            } else if (requestCode == 3) {
                postid = data.getStringExtra("id");
                tv_postid.setText(data.getStringExtra("selector"));
            } else if (requestCode == 4) {
                // The salary is taken from the display text, not an id. For example "3000" is
                // stored as the salary and shown as "3000元/月".
                salary = data.getStringExtra("selector");
                tv_salary.setText(salary + "元/月");
            }
        }
    }

    /**
     * Ids chosen in the selectors or loaded from the server. An empty string means not chosen, and
     * submit refuses an empty deptid, postid or salary.
     */
    String deptid = "";
    String subdeptid = "";
    String postid = "";
    String salary = "";

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }


    /**
     * Created in the compression onStart and passed to the upload's DisposableWrapper. The
     * IO-failure path dismisses it itself because no upload follows.
     */
    LoadingDialog uploadDialog;

    /**
     * Called by the popup with the picked or captured file. It compresses the file into the cache
     * directory with Luban, then uploads the result.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String uploadFilePath = getCacheDir().getAbsolutePath();

        // Files under the ignoreBy threshold of 100 (KB in Luban) are not compressed. The filter
        // skips empty paths and GIFs so animations are not compressed.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(uploadFilePath)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(InvestmentRApplyActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    // Fallback when Luban fails: the original file is decoded and rewritten in
                    // place as JPEG at quality 75. RGB_565 halves the pixel memory compared with
                    // ARGB_8888.
                    @Override
                    public void onError(Throwable e) {
                        //对图片进行质量压缩
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // If the file cannot be decoded as a bitmap, it is uploaded unchanged
                        // instead of being dropped.
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        // try-with-resources closes the stream before the upload reads the same
                        // file.
                        try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                            stream.flush();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            bitmap.recycle();
                            uploadDialog.dismiss();
                            ToastDialog.show(InvestmentRApplyActivity.this, "图片处理失败");
                            return;
                        }
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Sends the file as a multipart "file" part along with the current user id as orgid and an
     * empty fileName. The string returned by the server is stored as the photo URL for the slot
     * chosen by isCard and shown in that slot's image.
     */
    private void fileUpload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        if (isCard) {
                            idcardurl = s;
                            GlideUtils.loadImageViewSimple(InvestmentRApplyActivity.this, s, iv_person_card);
                        } else {
                            idcardurlp = s;
                            GlideUtils.loadImageViewSimple(InvestmentRApplyActivity.this, s, iv_person_and_card);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * Adapts a View.OnClickListener to a span: a tap inside the span's range calls the wrapped
     * listener with the TextView that was tapped.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }
}

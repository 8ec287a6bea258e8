/*
 * Collects the sign-up details of an investment-promotion staff member and submits them to the
 * server. Three launch modes exist: a new application, a resubmission (isAgain, which preloads the
 * saved form and sends opflag "2"), and read-only viewing (startForRead, which preloads the form
 * and locks every control). Region, department, post and salary choices come back from a picker or
 * from SelectorWhiteActivity and are stored in string fields that the submit checks read. The
 * ID-card photo goes through a popup, Luban compression and a multipart upload, and the URL the
 * server returns becomes idcardurl.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 招商，申请注册（入职）
 */

public class InvestmentPersonnelApplyActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_domicile)
    EditText et_domicile;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.iv_person_card)
    ImageView iv_person_card;
    /**
     * Empty until an upload succeeds or getZSInfo fills it; the submit check for the ID-card photo
     * tests this field, not the ImageView.
     */
    private String idcardurl = "";
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    /**
     * Created with the activity but only usable after init(this) in onCreate, so initPickView must
     * not run before onCreate.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * These three hold the region ids that the submit sends and validates; the visible text in
     * tvPickView holds the names.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    @BindView(R.id.tv_deptid)
    TextView tv_deptid;
    @BindView(R.id.tv_subdeptid)
    TextView tv_subdeptid;
    @BindView(R.id.tv_postid)
    TextView tv_postid;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_ti_cheng)
    TextView tv_ti_cheng;
    @BindView(R.id.tv_kao_he)
    TextView tv_kao_he;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    /**
     * Both flags are read once from the launching intent in onCreate.
     */
    private boolean isAgain = false;
    private boolean startForRead = false;
    /**
     * Sent as bean.opflag: "1" for a first application, switched to "2" in onCreate when the
     * screen is opened for resubmission.
     */
    public String opflag = "1";
    @BindView(R.id.container)
    FrameLayout container;
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Shared between the compress listener, which creates it in onStart, and fileUpload, which
     * hands it to the upload subscriber to dismiss.
     */
    LoadingDialog uploadDialog;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.rl_deptid)
    RelativeLayout rl_deptid;
    @BindView(R.id.rl_subdeptid)
    RelativeLayout rl_subdeptid;
    @BindView(R.id.rl_postid)
    RelativeLayout rl_postid;
    @BindView(R.id.rl_salary)
    RelativeLayout rl_salary;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    /**
     * Opens the form prefilled from the server so the applicant can edit and resubmit it.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, InvestmentPersonnelApplyActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form prefilled and with every input disabled and the button row hidden.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, InvestmentPersonnelApplyActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_personnel_apply);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        isAgain = intent.getBooleanExtra("isAgain", false);
        startForRead = intent.getBooleanExtra("startForRead", false);
        mPicker.init(this);
        tv_1.setText(getClickableSpan());
        tv_1.setMovementMethod(LinkMovementMethod.getInstance());
        // Every tap on tv_1 lands here as well. A tap on a span leaves that span selected and is
        // handled by the span, so only a tap outside both spans opens page 11 here.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_1.getSelectionStart() == -1 && tv_1.getSelectionEnd() == -1) {
                    InfoWebActivity.start(InvestmentPersonnelApplyActivity.this, 11);
                }
            }
        });
        // Runs in every mode. In read or resubmit mode getZSInfo also writes tv_ti_cheng and
        // tv_kao_he, so whichever response arrives last decides those two texts.
        getRegZSData();
        // Read mode takes precedence. If both extras were set, opflag would stay "1", but the
        // submit buttons are hidden in that mode anyway.
        if (startForRead) {
            getZSInfo();
            setForRead();
        } else if (isAgain) {
            opflag = "2";
            getZSInfo();
        }
    }

    /**
     * Builds the consent sentence with two tappable titles. Offsets 16–29 cover the first
     * bracketed title, including its brackets, and offsets 30–46 cover the second. If the sentence
     * text changes, these offsets must be recounted or the links will cover the wrong characters.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener clickListener_xu = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoWebActivity.start(InvestmentPersonnelApplyActivity.this, 12);
            }
        };
        View.OnClickListener clickListener_hetong = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoWebActivity.start(InvestmentPersonnelApplyActivity.this, 11);
            }
        };
        String msg = "申办人已全面阅读且充分理解和同意《龙平台招商人员劳务合同》、《招商部运营推广与业绩考核规则》的全部条款。";
        SpannableString spannableString = new SpannableString(msg);
        // The first title opens info page 12 and the second opens page 11.
        spannableString.setSpan(new Clickable(clickListener_xu), 16, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(clickListener_hetong), 30, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A single onClick(View) fulfils both ClickableSpan's abstract method and
     * View.OnClickListener, and it forwards the tap to the wrapped listener.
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

    /**
     * Loads the previously saved application. It fills both the visible fields and the hidden ids,
     * so a resubmission passes validation without any reselection.
     */
    private void getZSInfo() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getZSInfo(requestBean)
                .compose(new SimpleTransFormer<ZSInfo>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(dialog) {
                    @Override
                    public void onNext(ZSInfo info) {
                        et_real_name.setText(info.realname);
                        et_card_id.setText(info.idcardno);
                        // The ids go into the fields the submit reads, while the province, city
                        // and area names are only joined for display.
                        mProvince = info.provcode;
                        mCity = info.citycode;
                        mDistrict = info.areacode;
                        tvPickView.setText(info.provname + info.cityname + info.areaname);
                        et_address.setText(info.address);
                        et_domicile.setText(info.domicile);
                        et_phone.setText(info.phone);
                        et_zhifubao.setText(info.zhifubao);
                        // Restoring the department, subdepartment and post ids keeps the cascade
                        // state consistent with what onActivityResult would have produced.
                        deptid = info.deptid;
                        tv_deptid.setText(info.deptname);
                        subdeptid = info.subdeptid;
                        tv_subdeptid.setText(info.subdeptname);
                        postid = info.postid;
                        tv_postid.setText(info.postname);
                        GlideUtils.loadImageViewSimple(InvestmentPersonnelApplyActivity.this, info.idcardurl, iv_person_card);
                        idcardurl = info.idcardurl;
                        // salary stores the raw value, and the "元/月" suffix is added only for
                        // display, just as onActivityResult does for request code 4.
                        salary = info.salary;
                        tv_salary.setText(info.salary + "元/月");
                        tv_ti_cheng.setText(info.profitrate + "%");
                        tv_kao_he.setText(info.accesscnt);
                    }
                }));
    }

    /**
     * Disables the inputs and the row tap targets and pre-ticks the consent box so that the screen
     * shows a completed form.
     */
    private void setForRead() {
        containerBtns.setVisibility(View.GONE);
        et_real_name.setEnabled(false);
        et_phone.setEnabled(false);
        et_address.setEnabled(false);
        et_card_id.setEnabled(false);
        et_zhifubao.setEnabled(false);
        et_domicile.setEnabled(false);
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
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Fetches the header data that every mode shows: the user name, the profit rate and the
     * assessment count. A null result leaves the defaults from the layout in place.
     */
    private void getRegZSData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getRegZSData(requestBean)
                .compose(new SimpleTransFormer<RegZSData>(RegZSData.class))
                .subscribeWith(new DisposableWrapper<RegZSData>(dialog) {
                    @Override
                    public void onNext(RegZSData data) {
                        if (data == null) {
                            return;
                        }
                        tv_user_name.setText("用户名：" + data.username);
                        tv_ti_cheng.setText(data.profitrate + "%");
                        tv_kao_he.setText(data.accesscnt);
                    }
                }));
    }

    /**
     * The popup is created once and then reused. It is shown only when both the storage and the
     * camera permission checks pass; otherwise a toast asks for permission.
     */
    private void PictureInit() {
        if (uploadImagePopupWindow == null) {
            uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
            uploadImagePopupWindow.setImageSelectListener(this);
        }
        if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
            // The container is made visible behind the popup, and each of the popup's outcomes
            // hides it again: onActivityResult, onSDCardNotFound, onSuccess and cancel.
            container.setVisibility(View.VISIBLE);
            uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        } else {
            ToastDialog.show(this, "请赋予权限");
        }
    }

    /**
     * One handler serves all tap targets. For the selector rows, the second argument of
     * SelectorWhiteActivity.start matches the request code that onActivityResult checks.
     */
    @OnClick({R.id.tv_back, R.id.btn_cancel, R.id.btn_next, R.id.tv_pick_view, R.id.iv_person_card, R.id.rl_deptid, R.id.rl_subdeptid, R.id.rl_postid, R.id.rl_salary, R.id.rl_employrela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                // The checks run in form order, and each failure shows one toast and leaves the
                // switch. Only the first missing value is reported, and no request is sent.
                if (TextUtils.isEmpty(et_real_name.getText().toString())) {
                    ToastDialog.show(this, "请填写真实姓名");
                    break;
                }
                if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
                    ToastDialog.show(this, "请选择省市区");
                    break;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(this, "请填写联系电话");
                    break;
                }
                if (TextUtils.isEmpty(et_address.getText().toString())) {
                    ToastDialog.show(this, "请填写家庭地址");
                    break;
                }
                if (TextUtils.isEmpty(et_domicile.getText().toString())) {
                    ToastDialog.show(this, "请填写户籍地址");
                    break;
                }
                if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(this, "请填写身份证号码");
                    break;
                }
                if (TextUtils.isEmpty(idcardurl)) {
                    ToastDialog.show(this, "请上传身份证");
                    break;
                }
                if (TextUtils.isEmpty(deptid)) {
                    ToastDialog.show(this, "请选择招商部门");
                    break;
                }
                if (TextUtils.isEmpty(postid)) {
                    ToastDialog.show(this, "请选择申请职务");
                    break;
                }
                if (TextUtils.isEmpty(salary)) {
                    ToastDialog.show(this, "请选择底薪标准");
                    break;
                }
                if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
                    ToastDialog.show(this, "请填写支付宝账号");
                    break;
                }
                if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读条款后，勾选！");
                    break;
                }
                // The dialog is passed to the DisposableWrapper, which is expected to close it
                // when the request ends.
                LoadingDialog dialog = LoadingDialog.show(this);
                RequestBean bean = new RequestBean();
                bean.realname = et_real_name.getText().toString();
                bean.idcardno = et_card_id.getText().toString();
                bean.idcardurl = idcardurl;
                bean.provcode = mProvince;
                bean.citycode = mCity;
                bean.areacode = mDistrict;
                bean.address = et_address.getText().toString();
                bean.domicile = et_domicile.getText().toString();
                bean.phone = et_phone.getText().toString();
                bean.zhifubao = et_zhifubao.getText().toString();
                bean.deptid = deptid;
                bean.subdeptid = subdeptid;
                bean.postid = postid;
                bean.salary = salary;
                // The employment relation is always sent as "1"; the rl_employrela selection is
                // not stored anywhere.
                bean.employrela = "1";
                // This decides whether the server treats the request as a new application or a
                // resubmission.
                bean.opflag = opflag;
                compositeDisposable.add(Api.getInstance().getApiService().regZS(bean)
                        .compose(new SimpleTransFormer<String>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                                // The form is finished after starting the confirmation screen, so
                                // pressing back does not return to a form that has already been
                                // submitted.
                                Intent intent = new Intent(InvestmentPersonnelApplyActivity.this, SubmissionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                );
                break;
            case R.id.iv_person_card:
                PictureInit();
                break;
            case R.id.rl_deptid:
                // Selecting a department resets the subdepartment and the post in
                // onActivityResult, because both depend on the department.
                SelectorWhiteActivity.start(this, 1, deptid, "23", 1);
                break;
            case R.id.rl_subdeptid:
                // The subdepartment and post lists are filtered by a parent id, so a department
                // must be chosen first. The return ends the handler just as break would.
                if (TextUtils.isEmpty(deptid)) {
                    ToastDialog.show(this, "请先选择招商部门");
                    return;
                }
                SelectorWhiteActivity.start(this, 2, deptid, "23", 2);
                break;
            case R.id.rl_postid:
                if (TextUtils.isEmpty(deptid)) {
                    ToastDialog.show(this, "请先选择招商部门");
                    return;
                }
                // The post list is requested with subdeptid as its parent id.
                SelectorWhiteActivity.start(this, 3, subdeptid, "23", 3);
                break;
            case R.id.rl_salary:
                SelectorWhiteActivity.start(this, 4, deptid, "23", 4);
                break;
            case R.id.rl_employrela:
                SelectorWhiteActivity.start(this, 5, deptid, "23", 5);
                break;

        }
    }

    /**
     * These are the picker's default starting position when no region has been chosen; they are
     * not used as the selected value.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    /**
     * Hides the keyboard so the wheel is not covered, then rebuilds the config and the listener
     * each time it is opened. Cancelling leaves the previous selection untouched.
     */
    private void initPickView() {
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The ids are stored for the submit and the names are shown. For example, choosing
                // 辽宁 / 大连市 / 中山区 displays "辽宁大连市中山区" while the three ids are sent.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    /**
     * These start as empty strings so the TextUtils.isEmpty checks treat an unselected value the
     * same as a cleared one.
     */
    String deptid = "", subdeptid = "", postid = "", salary = "";

    /**
     * Every result is forwarded to the image popup first, whatever its request code, so it can
     * handle camera and gallery returns. The container is hidden before the selector results are
     * checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        container.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector or a missing intent leaves every previous choice as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Request codes 1–4 match the selector types started in onViewClicked; any other code is
        // ignored here.
        if (requestCode == 1) {
            deptid = data.getStringExtra("id");
            tv_deptid.setText(data.getStringExtra("selector"));
            // Changing the department clears the subdepartment and the post, and changing the
            // subdepartment clears only the post. This keeps the child choices from pointing at a
            // parent that has been replaced.
            subdeptid = "";
            tv_subdeptid.setText(data.getStringExtra(""));
            postid = "";
            tv_postid.setText("");
        } else if (requestCode == 2) {
            subdeptid = data.getStringExtra("id");
            tv_subdeptid.setText(data.getStringExtra("selector"));
            postid = "";
            tv_postid.setText("");
        } else if (requestCode == 3) {
            postid = data.getStringExtra("id");
            tv_postid.setText(data.getStringExtra("selector"));
        } else if (requestCode == 4) {
            // The salary stores the selector text itself rather than an "id", because that text is
            // the amount the submit sends.
            salary = data.getStringExtra("selector");
            tv_salary.setText(data.getStringExtra("selector") + "元/月");
        }
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Receives the photo from the popup and compresses it into the cache directory before
     * uploading. Per Luban's ignoreBy, files under 100 KB are not compressed, and empty paths and
     * GIFs are excluded by the filter.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String path = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // This must happen before fileUpload, because the upload subscriber is
                        // built around whatever uploadDialog holds at that moment.
                        uploadDialog = LoadingDialog.show(InvestmentPersonnelApplyActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    // Fallback path: the original file is decoded as RGB_565, which uses 2 bytes
                    // per pixel instead of 4, re-encoded as JPEG at quality 75, and written over
                    // the original. If decoding fails, the file is uploaded unchanged.
                    @Override
                    public void onError(Throwable e) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            // An IOException here is only printed, and the file is still uploaded
                            // in whatever state it was left.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);//把压缩后的数据写回原文件
                            bos.flush();
                            bos.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * 文件上传
     */
    private void fileUpload(File file) {
        // Builds a multipart body with the image under "file", the user id as "orgid" and an empty
        // "fileName".
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        multipartBody.addFormDataPart("orgid", SP.getUserId());
        multipartBody.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(multipartBody.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // The server's reply string becomes the stored photo URL. Without a
                        // successful upload the submit stays blocked on "请上传身份证".
                        idcardurl = s;
                        GlideUtils.loadImageViewSimple(InvestmentPersonnelApplyActivity.this, s, iv_person_card);
                    }
                }));
    }

    /**
     * Called when the popup is dismissed without a choice; it only hides the container.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }
}

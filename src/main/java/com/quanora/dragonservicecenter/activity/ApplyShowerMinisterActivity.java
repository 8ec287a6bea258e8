/*
 * Runs a form for applying as an anchor, which can also be opened read-only, and ends in
 * submission and possibly a fee payment. onCreate binds the views and loads two server responses.
 * One gives the department, commission rates and yearly fee; the other refills any previously
 * saved application. The user picks a region in a city wheel and types an address. A Baidu POI
 * search in the chosen city then returns a list whose tapped entry supplies latitude and
 * longitude. ID photos come from UploadImagePopupWindow, are compressed with Luban and uploaded,
 * and urlType decides which of idcardurl1 or idcardurl2 receives the returned URL. toNext
 * validates the fields and posts regStar, then checks the star type state and either finishes or
 * opens a pay dialog that leads to buyServiceFee and a payment SDK call.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.longshi.NetStar3Activity;
import com.quanora.dragonservicecenter.adapter.AddressDetailsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.DeptCmsInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarAuditInfo;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the popup's image-select callbacks so that taking or choosing a photo ends in
 * onSuccess, and a dismissed or failed pick ends in cancel or onSDCardNotFound; each of these
 * hides the dimming container again.
 */
public class ApplyShowerMinisterActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.ck)
    CheckBox ck;

    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;

    @BindView(R.id.container_btns)
    LinearLayout containerBtns;

    @BindView(R.id.tv_woman)
    TextView tv_woman;

    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;


    @BindView(R.id.container)
    FrameLayout container;
    private UploadImagePopupWindow uploadImagePopupWindow;

    @BindView(R.id.et_age)
    EditText et_age;

    @BindView(R.id.tv_dept_name)
    TextView tv_dept_name;
    /**
     * Department id sent with regStar. It starts as the current time in milliseconds as a string
     * and is replaced by the server's deptid only when the saved application has a department
     * name.
     */
    private String deptid;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;

    @BindView(R.id.tv_fee)
    TextView tv_fee;

    @BindView(R.id.tv_arg1)
    TextView tv_arg1;
    @BindView(R.id.tv_arg2)
    TextView tv_arg2;
    @BindView(R.id.tv_arg3)
    TextView tv_arg3;
    @BindView(R.id.tv_arg4)
    TextView tv_arg4;
    @BindView(R.id.tv_arg5)
    TextView tv_arg5;

    /**
     * One picker instance, initialised in onCreate and reconfigured on every tap in initPickView.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Coordinates kept as strings, with an empty string meaning there is no location yet. They are
     * always set and cleared together: by a POI tap, by initData, and by the address TextWatcher.
     */
    private String lat = "";
    private String lon = "";

    /**
     * Read-only mode flag taken from the "startForRead" extra; false when the activity is started
     * any other way.
     */
    private boolean startForRead = false;


    /**
     * Opens the form read-only. onCreate still loads the saved application into the fields, but
     * setForRead disables every input and hides the button row.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, ApplyShowerMinisterActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shower_minister);
        ButterKnife.bind(this);
        // Provisional department id, a millisecond count such as a 13-digit number; initData may
        // overwrite it before submission.
        deptid = String.valueOf(System.currentTimeMillis());
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        // The picker must be initialised with this activity before initPickView can show it.
        mPicker.init(this);
        // initView runs before the network calls because it builds the POI list and the address
        // TextWatcher that initData's setText calls later pass through.
        initView();
        getDeptCmsInfo();
        initData();
        // setForRead runs right away, before either response arrives; setText on disabled views
        // still works, so the loaded data still appears.
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * Fetches department commission info with vodType "3" for the current user. It fills the
     * department name, today's date, five rates shown as whole percentages and the yearly fee.
     * realPayMoney is also set here, and showPayDialog and buyServiceFee rely on that value later.
     */
    private void getDeptCmsInfo() {
        LoadingDialog d = LoadingDialog.show(this);

        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        requestBean.vodType = "3";
        compositeDisposable.add(Api.getInstance().getApiService().getDeptCmsInfo(requestBean)
                .compose(new SimpleTransFormer<>(DeptCmsInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCmsInfo>(d) {
                    @Override
                    public void onNext(DeptCmsInfo deptCmsInfo) {
                        tv_dept_name.setText(deptCmsInfo.deptname);
                        // The application date shown is the device's current date in the default
                        // locale, not a date returned by the server.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                        String date = simpleDateFormat.format(System.currentTimeMillis());
                        tv_apply_time.setText(date);
                        // The pattern "0" rounds to a whole number with half-even rounding, which
                        // also hides floating error. For example arg "0.3" becomes
                        // 30.000000000000004 and shows "30", and arg "0.125" becomes exactly 12.5
                        // and shows "12".
                        DecimalFormat df = new DecimalFormat("0");
                        String percent1 = df.format(Double.parseDouble(deptCmsInfo.arg1) * 100);
                        String percent2 = df.format(Double.parseDouble(deptCmsInfo.arg2) * 100);
                        String percent3 = df.format(Double.parseDouble(deptCmsInfo.arg3) * 100);
                        String percent4 = df.format(Double.parseDouble(deptCmsInfo.arg4) * 100);
                        String percent5 = df.format(Double.parseDouble(deptCmsInfo.arg5) * 100);
                        tv_arg1.setText(percent1 + "%");
                        tv_arg2.setText(percent2 + "%");
                        tv_arg3.setText(percent3 + "%");
                        tv_arg4.setText(percent4 + "%");
                        tv_arg5.setText(percent5 + "%");
                        tv_fee.setText(deptCmsInfo.yearfee);
                        // yearfee is shown as the server sent it but also parsed as a double for
                        // payment. A non-numeric value makes Double.parseDouble throw
                        // NumberFormatException inside this callback.
                        realPayMoney = Double.parseDouble(deptCmsInfo.yearfee);
                    }
                }));
    }

    /**
     * Turns the form into a display: the submit/cancel row is hidden and each editable or
     * clickable view is disabled. The agreement box is checked and locked so it doesn't read as
     * unaccepted.
     */
    private void setForRead() {
        containerBtns.setVisibility(View.GONE);
        tv_man.setClickable(false);
        tv_woman.setClickable(false);
        etName.setEnabled(false);
        etCardId.setEnabled(false);
        tvPickView.setEnabled(false);
        tvPickView.setClickable(false);
        etAddress.setEnabled(false);
        etPhone.setEnabled(false);
        et_age.setEnabled(false);
        etNickname.setEnabled(false);
        et_zhifubao.setEnabled(false);
        iv_request_location.setEnabled(false);
        iv_request_location.setClickable(false);
        ivCard.setEnabled(false);
        ivCard.setClickable(false);
        ivCardPerson.setEnabled(false);
        ivCardPerson.setClickable(false);
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Loads the user's saved audit info and refills the form, so a returning applicant can
     * resubmit without retyping or re-uploading. Zero-like server values are treated as unset. An
     * age of "0" leaves the field empty, a lon of "0.0" leaves the coordinates empty, and a blank
     * deptname produces a new clock-based id and a generated name.
     */
    private void initData() {
        LoadingDialog d = LoadingDialog.show(this);

        RequestBean requestBean = new RequestBean();
        // Both spellings of the user id field are filled with the same value.
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarAuditInfo(requestBean)
                .compose(new SimpleTransFormer<>(StarAuditInfo.class))
                .subscribeWith(new DisposableWrapper<StarAuditInfo>(d) {
                    @Override
                    public void onNext(StarAuditInfo starAuditInfo) {
                        // Region ids and names are taken only when a province name exists, so an
                        // empty saved record keeps the picker defaults and leaves mProvince null
                        // for toNext to catch.
                        if (!TextUtils.isEmpty(starAuditInfo.provincename)) {
                            mProvince = starAuditInfo.province;
                            mCity = starAuditInfo.city;
                            mDistrict = starAuditInfo.area;
                            provinceName = starAuditInfo.provincename;
                            cityName = starAuditInfo.cityname;
                            districtName = starAuditInfo.areaname;
                            tvPickView.setText(starAuditInfo.provincename + "/" + starAuditInfo.cityname + "/" + starAuditInfo.areaname);
                        }
                        etNickname.setText(starAuditInfo.nickname);
                        etPhone.setText(starAuditInfo.phone);
                        // Setting the address fires the TextWatcher, which clears lat, lon and
                        // tv_location. That is why the saved coordinates are assigned further
                        // down, after this call, and not before it.
                        etAddress.setText(starAuditInfo.address);
                        // With no saved department, a fresh millisecond id replaces the one from
                        // onCreate and is embedded in the displayed name, so the text shown
                        // matches the deptid that will be submitted.
                        if (TextUtils.isEmpty(starAuditInfo.deptname)) {
                            deptid = String.valueOf(System.currentTimeMillis());
                            tv_dept_name.setText("龙平台" + deptid + "主播部");
                        } else {
                            deptid = starAuditInfo.deptid;
                            tv_dept_name.setText(starAuditInfo.deptname);
                        }
                        etName.setText(starAuditInfo.realname);
                        etCardId.setText(starAuditInfo.idcardno);
                        if (!"0".equals(starAuditInfo.age))
                            et_age.setText(starAuditInfo.age);
                        et_zhifubao.setText(starAuditInfo.zhifubao);
                        // Only the exact string "0.0" counts as no location. A value such as
                        // "121.6" is kept along with lat and displayed as "lon,lat".
                        if (!"0.0".equals(starAuditInfo.lon)) {
                            lon = starAuditInfo.lon;
                            lat = starAuditInfo.lat;
                            tv_location.setText(lon + "," + lat);
                        }
                        // idcardurl1 belongs to the hand-held ID photo shown in ivCardPerson, and
                        // idcardurl2 to the ID card photo in ivCard. This is the same pairing that
                        // urlType 1 and 2 use after an upload.
                        idcardurl1 = starAuditInfo.idcardurl1;
                        idcardurl2 = starAuditInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl1))
                            GlideUtils.loadImageView(ApplyShowerMinisterActivity.this, idcardurl1, ivCardPerson);
                        if (!TextUtils.isEmpty(idcardurl2))
                            GlideUtils.loadImageView(ApplyShowerMinisterActivity.this, idcardurl2, ivCard);
                    }
                }));
    }

    /**
     * Sets up the agreement text, the POI search and list, and the listener that ties coordinates
     * to the address text.
     */
    private void initView() {
        // Html.fromHtml colours only the contract title inside the sentence, and tapping anywhere
        // on the text opens InfoWebActivity with page 6.
        tv1.setText(Html.fromHtml("申请人已全面阅读且充分理解和同意<font color='#377fff'>《星平台内部主播合作合同》</font>的全部条款及内容"));
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoWebActivity.start(ApplyShowerMinisterActivity.this, 6);
            }
        });
        initPoiView();
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fires for programmatic setText as well as typing, so any code that sets the address
            // and coordinates together must set the address first.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // editing the address invalidates the fetched coordinates
                tv_location.setText("");
                lon = "";
                lat = "";
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * These names seed the picker's initial selection and choose the city for the POI search. Only
     * initData and the picker's onSelected update them.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";


    /**
     * Single ButterKnife handler for every clickable view. It first moves focus onto the tapped
     * view, then branches on its id.
     */
    @OnClick({R.id.iv_back, R.id.btn_next, R.id.btn_cancel, R.id.tv_pick_view, R.id.tv_woman, R.id.tv_man, R.id.iv_card, R.id.iv_card_person,
            R.id.iv_request_location, R.id.container_addrs})
    public void onViewClicked(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_woman:
                // The sex value sent with regStar is changed only here. The chosen option gets the
                // accent colour and joined background, and the other is reset to the neutral
                // style.
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_man:
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            // urlType 2 routes the upload result to idcardurl2 and ivCard. The popup is created
            // once and reused for both photos. It is shown only if storage and camera permissions
            // are already granted; otherwise a toast appears and nothing else happens.
            case R.id.iv_card:
                urlType = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }

                if (PermissionUtil.checkSDCardPermission(this)) {
                    if (PermissionUtil.checkCameraPermission(this)) {
                        // The container is shown as a backdrop behind the popup and is hidden
                        // again in every completion callback and in onActivityResult.
                        container.setVisibility(View.VISIBLE);
                        uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                    } else {
                        ToastDialog.show(ApplyShowerMinisterActivity.this, "请赋予权限");
                    }
                } else {
                    ToastDialog.show(ApplyShowerMinisterActivity.this, "请赋予权限");
                }
                break;
            // urlType 1 targets the hand-held photo, which uses showAtLocationOnlyCamera instead
            // of showAtLocation.
            case R.id.iv_card_person:
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }

                if (PermissionUtil.checkSDCardPermission(this)) {
                    if (PermissionUtil.checkCameraPermission(this)) {
                        container.setVisibility(View.VISIBLE);
                        uploadImagePopupWindow.showAtLocationOnlyCamera(container, Gravity.CENTER, 0, 0);
                    } else {
                        ToastDialog.show(ApplyShowerMinisterActivity.this, "请赋予权限");
                    }
                } else {
                    ToastDialog.show(ApplyShowerMinisterActivity.this, "请赋予权限");
                }
                break;
            // The search keyword is the district name plus the trimmed address. With the defaults
            // and an address "X", the keyword is "中山区X", searched within cityName.
            case R.id.iv_request_location:
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastDialog.show(ApplyShowerMinisterActivity.this, "请输入具体位置");
                    break;
                }
                cityPoisSearchClick(districtName + etAddress.getText().toString().trim());
                break;
            // Tapping the dimmed POI overlay closes the result list without changing the address
            // or coordinates.
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: name, ID number,
     * region ids, address, phone, nickname, age, payment account, both photo URLs, coordinates,
     * agreement box. Only emptiness is checked, not format.
     */
    private void toNext() {
        if (etName.getText().toString().isEmpty()) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请填写真实姓名");
            return;
        }
        if (etCardId.getText().toString().isEmpty()) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请填写身份证号码");

            return;
        }
        // Region ids are null until initData or the picker sets them, so TextUtils.isEmpty covers
        // both null and empty.
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请选择省市区");
            return;
        }

        if (etAddress.getText().toString().isEmpty()) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请填写地址");
            return;
        }

        if (etPhone.getText().toString().isEmpty()) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请填写联系电话");
            return;
        }

        if (etNickname.getText().toString().isEmpty()) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请填写网络昵称");
            return;
        }

        if (et_age.getText().toString().isEmpty()) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请填写年龄");
            return;
        }

        if (et_zhifubao.getText().toString().isEmpty()) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请填写支付宝");
            return;
        }

        if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请上传手持身份证照片");
            return;
        }

        if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请上传身份证照片");
            return;
        }

        // Only lon is checked, which is enough because lat and lon are always assigned and cleared
        // together. An empty lon therefore means the address was edited after the last POI pick.
        if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请获取坐标");
            return;

        }

        if (!ck.isChecked()) {
            ToastDialog.show(ApplyShowerMinisterActivity.this, "请仔细阅读合同后，勾选！");
            return;
        }

        // Several fields are filled under two spellings with the same value, and starpro and
        // starType are fixed constants for this kind of application.
        LoadingDialog d = LoadingDialog.show(this);
        final RequestBean requestBean = new RequestBean();
        requestBean.realName = etName.getText().toString();
        requestBean.realname = etName.getText().toString();
        requestBean.idCardNo = etCardId.getText().toString();
        requestBean.idcardno = etCardId.getText().toString();
        requestBean.province = mProvince;
        requestBean.age = et_age.getText().toString();
        requestBean.city = mCity;
        requestBean.sex = sex;
        requestBean.area = mDistrict;
        requestBean.address = etAddress.getText().toString();
        requestBean.phone = etPhone.getText().toString();
        requestBean.starpro = "3";
        requestBean.idcardurl1 = idcardurl1;
        requestBean.idcardurl2 = idcardurl2;
        requestBean.starType = "2";
        requestBean.startype = "2";
        requestBean.nickName = etNickname.getText().toString();
        requestBean.nickname = etNickname.getText().toString();
        requestBean.zhifubao = et_zhifubao.getText().toString();
        // Parsing is safe to reach here only because the lon check above guarantees both strings
        // are non-empty. Both come from BigDecimal.toPlainString or from the server.
        requestBean.lat = Double.parseDouble(lat);
        requestBean.lon = Double.parseDouble(lon);
        requestBean.deptid = deptid;
        compositeDisposable.add(Api.getInstance().getApiService().regStar(requestBean)
                .compose(new SimpleTransFormer<String>(String.class)).
                        subscribeWith(new DisposableWrapper<String>(d) {
                            @Override
                            public void onNext(String s) {

                                // After regStar succeeds, a second request with an empty
                                // RequestBean reads the star type state. The result is marked
                                // RESULT_OK before branching, so the caller sees success whether
                                // or not payment follows. A positive dueCount closes the screen
                                // after the toast; otherwise the fee must be paid.
                                LoadingDialog dialog2 = LoadingDialog.show(ApplyShowerMinisterActivity.this);
                                compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(new RequestBean())
                                        .compose(new SimpleTransFormer<>(StarTypeState.class))
                                        .subscribeWith(new DisposableWrapper<StarTypeState>(dialog2) {

                                            @Override
                                            public void onNext(StarTypeState starTypeState) {
                                                SP.setHasVideoUserInfo("1");
                                                setResult(RESULT_OK);
                                                if (starTypeState.dueCount > 0) {
                                                    ToastDialog.show(ApplyShowerMinisterActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
                                                        @Override
                                                        public void onToastEnd() {
                                                            finish();
                                                        }
                                                    });
                                                } else {
                                                    showPayDialog();
                                                }
                                            }
                                        }));
                            }
                        }));
    }

    /**
     * Yearly fee parsed in getDeptCmsInfo and used both for display in the pay dialog and as the
     * amount sent to buyServiceFee. It stays 0 if that request hasn't succeeded.
     */
    private double realPayMoney = 0;
    private Dialog payDialog;
    /**
     * buyType is only read, never reassigned, so it stays "1" and a successful payment always
     * takes the NetStar3Activity branch.
     */
    private String buyType = "1";
    /**
     * Selected payment style: 0 and 2 lead to an SDK call in buyServiceFee, and 1 does nothing. It
     * defaults to 2 and is updated by the dialog's PayOnClickListener.
     */
    private int payStely = 2;

    /**
     * Shows the fee with two decimals, for example 365 becomes "365.00". The first listener only
     * dismisses. The second starts payment, but for style 2 only when isWeixinAvilible finds the
     * package installed; otherwise it shows a toast and keeps the dialog open.
     */
    private void showPayDialog() {

        payDialog = CustomDialog.PayDialog(ApplyShowerMinisterActivity.this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payStely == 2) {
                    if (isWeixinAvilible(ApplyShowerMinisterActivity.this)) {
                        buyServiceFee();
                        payDialog.dismiss();
                    } else {
                        ToastDialog.show(ApplyShowerMinisterActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    payDialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int payStyle) {
                payStely = payStyle;
            }
        });
    }

    /**
     * Creates a server-side order for realPayMoney and receives a string (cmsid) that is handed to
     * the matching payment SDK. Success counts only for the status string 9000 from aliPay or 0
     * from weixinPay. In that case NetStar3Activity is started and this screen stays open, because
     * buyType is "1".
     */
    private void buyServiceFee() {
        LoadingDialog dialog2 = LoadingDialog.show(ApplyShowerMinisterActivity.this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(SP.getUserId(), realPayMoney, "1",
                buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog2) {
                    @Override
                    public void onNext(String cmsid) {
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(ApplyShowerMinisterActivity.this, cmsid, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String status) {
                                        if (TextUtils.equals(status, "9000")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(ApplyShowerMinisterActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                            } else {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }
                                    }
                                });
                                break;
                            case 1:
                                break;
                            case 2:
                                PayUtils.weixinPay(ApplyShowerMinisterActivity.this, cmsid, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String status) {
                                        if (TextUtils.equals(status, "0")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(ApplyShowerMinisterActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                            } else {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }
                                    }
                                });

                                break;
                        }
                    }
                }));
    }

    /**
     * Scans every installed package and returns true as soon as one is named com.tencent.mm. It
     * returns false for a null list or when there is no match.
     */
    public boolean isWeixinAvilible(Context context) {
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

    /**
     * Hides the keyboard, then seeds the picker with the current names, which are the defaults,
     * the names from initData or the last pick. On selection the ids are stored for regStar and
     * the names for the POI search and the next opening. The label here joins the names without
     * the "/" separators that initData uses.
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
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Region ids sent with regStar. They stay null until initData finds a saved province or the
     * user confirms the picker.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Defaults to "男", matching the tv_man option; initData does not restore this value.
     */
    private String sex = "男";

    /**
     * Once the upload popup exists, every activity result is forwarded to it, so its camera or
     * gallery flow can finish. Before the popup is created, any RESULT_OK result closes this
     * screen with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Set when a photo button is tapped and read only when the upload response arrives. 1 means
     * the hand-held photo (idcardurl1, ivCardPerson) and 2 means the card photo (idcardurl2,
     * ivCard).
     */
    private int urlType = 1;

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Created in Luban's onStart and passed to the wrapper in fileUpload, so one dialog spans both
     * compression and upload.
     */
    LoadingDialog uploadDialog;

    /**
     * Compresses the picked photo into the app cache before upload. Per Luban's rules, files of
     * 100 KB or less are passed through unchanged, and the filter leaves GIFs and empty paths
     * uncompressed. Either way the result reaches fileUpload through onSuccess or onError.
     */
    @Override
    public void onSuccess(File mCachePhotoFile) {
        container.setVisibility(View.GONE);
        String targetDir = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(mCachePhotoFile)                     //传人要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setTargetDir(targetDir)                        //设置压缩后文件存储位置
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))      //设置压缩条件
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(ApplyShowerMinisterActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    // Fallback when Luban fails. The photo is decoded at RGB_565 to halve pixel
                    // memory and re-encoded as JPEG quality 75 over the same file. If decoding
                    // returns null, the original file is uploaded as is.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(mCachePhotoFile.getPath(), opts);
                        if (bitmap == null) {
                            fileUpload(mCachePhotoFile);
                            return;
                        }

                        BufferedOutputStream bos = null;
                        try {
                            // The output stream targets the source file itself, so the re-encoded
                            // JPEG replaces the original bytes before upload. An IOException is
                            // only printed, and the upload goes ahead with whatever the file then
                            // holds.
                            bos = new BufferedOutputStream(new FileOutputStream(mCachePhotoFile));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        // Frees the bitmap's pixel memory once it has been written, before the
                        // network call.
                        bitmap.recycle();
                        fileUpload(mCachePhotoFile);
                    }
                }).launch();    //启动压缩
    }

    /**
     * Sends the file as multipart part "file" with orgid set to the user id and an empty fileName.
     * The response body is taken as the image URL and stored into idcardurl1 or idcardurl2 by
     * urlType, then shown with Glide.
     */
    private void fileUpload(File mCachePhotoFile) {
        final RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), mCachePhotoFile);
        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.addPart(MultipartBody.Part.createFormData("file", mCachePhotoFile.getName(), fileRQ));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        if (urlType == 1) {
                            idcardurl1 = url;
                            GlideUtils.loadImageView(ApplyShowerMinisterActivity.this, url, ivCardPerson);
                        } else {
                            idcardurl2 = url;
                            GlideUtils.loadImageView(ApplyShowerMinisterActivity.this, url, ivCard);
                        }
                    }
                }));


    }

    /**
     * Photo URLs; empty means not uploaded. Filled by initData or fileUpload and checked by
     * toNext.
     */
    private String idcardurl1 = "";
    private String idcardurl2 = "";

    /**
     * The popup was dismissed without choosing, so only the backdrop needs hiding.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }


    /*------------------------------查询地址-----------------------------------*/
    OnGetPoiSearchResultListener poiListener;
    private AddressDetailsAdapter areaPopAdapter;
    /**
     * Backing list for the POI adapter. It is cleared and refilled in place, never replaced,
     * because the adapter holds this same list instance.
     */
    List<PoiInfo> allPoiAddress = new ArrayList<>();
    private PoiSearch poiSearch;
    /**
     * Loading dialog for a POI search, created in cityPoisSearchClick and dismissed in
     * onGetPoiResult.
     */
    LoadingDialog d;

    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Creates the PoiSearch client and wires its result listener to the list. Tapping a result
     * fills the address and coordinates and closes the overlay. It has to run during onCreate,
     * before any search click and before onDestroy calls poiSearch.destroy().
     */
    private void initPoiView() {
        poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // The dialog is dismissed before the error check so it also closes when the search
                // fails.
                d.dismiss();
                List<PoiInfo> allPoi = poiResult.getAllPoi();
                // Only an error-free result replaces the list. On any error the previous results
                // stay and a toast asks for a correct address.
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    allPoiAddress.clear();
                    allPoiAddress.addAll(allPoi);
                    areaPopAdapter.notifyDataSetChanged();
                } else {
                    ToastDialog.show(ApplyShowerMinisterActivity.this, "请输入正确地址");
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {

                } else {

                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);

        recycleView.setLayoutManager(new LinearLayoutManager(ApplyShowerMinisterActivity.this, RecyclerView.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A POI address equal to the literal string "null" is shown as empty. The field
                // then reads as the name, three spaces and the address.
                String address = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;
                etAddress.setText(allPoiAddress.get(position).name + "   " + address);
                // These lines run after etAddress.setText, whose TextWatcher clears lat and lon;
                // reversing the order would wipe the new coordinates. Values are rounded half-up
                // to six decimals, for example 38.9140123456 becomes "38.914012", and
                // toPlainString avoids exponent notation.
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
                tv_location.setText(lon + "," + lat);
                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the result overlay and shows a loading dialog, then searches the keyword in the chosen
     * city. When cityName equals "市辖", the province name is used as the city. Only the first page
     * of up to 100 results is requested, with addresses included.
     */
    public void cityPoisSearchClick(String s) {
        container_addrs.setVisibility(View.VISIBLE);
        d = LoadingDialog.show(this);

        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(cityName.equals("市辖")?provinceName:cityName)
                .keyword(s)
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true));
    }

    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }

    /**
     * Releases the POI search client created in initPoiView before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        poiSearch.destroy();
        super.onDestroy();
    }

    /**
     * Back first closes an open POI result list; only when the list is hidden does it leave the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}

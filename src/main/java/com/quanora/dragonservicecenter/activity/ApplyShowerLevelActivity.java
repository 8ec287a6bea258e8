/*
 * Runs a star-level application form. On start it loads company terms and any earlier application
 * to prefill the fields, and read mode can lock every input. The user then picks a region on a
 * wheel picker and takes or picks two ID photos, which are compressed and uploaded. A city POI
 * search fixes the address to a longitude and latitude. Region ids, coordinates, photo URLs, the
 * upload slot and the fee are fields shared between the network callbacks and the click handlers.
 * After toNext validates and submits, a state query either finishes the screen or opens a pay
 * dialog, whose success path starts NetStar3Activity.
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
 * Acts as the popup's image listener: onSuccess receives the chosen photo, while onSDCardNotFound
 * and cancel only hide the dimming container.
 */
public class ApplyShowerLevelActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_card_person)//手持身份证
            ImageView ivCardPerson;
    @BindView(R.id.iv_card)//身份证
            ImageView ivCard;

    @BindView(R.id.et_age)
    EditText et_age;

    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_man)
    TextView tv_man;


    @BindView(R.id.container)
    FrameLayout container;

    //选择省市区
    private CityPickerView mPicker = new CityPickerView();

    @BindView(R.id.container_btns)//菜单按钮
            LinearLayout containerBtns;


    @BindView(R.id.tv_1)//同意协议
            TextView tv1;

    /**
     * Read from the "isAgain" extra that startForRegAgain puts.
     */
    private boolean isAgain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shower_level);
        // Binding must come before initView and every other view access, or the bound fields are
        // still null.
        ButterKnife.bind(this);

        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);

        // The picker must be initialised with this context before initPickView calls
        // showCityPicker.
        mPicker.init(this);
        // initView runs before the two requests so that poiSearch, the adapter and the address
        // watcher exist before anything is filled in.
        initView();
        // Both requests run at once, each with its own loading dialog that its DisposableWrapper
        // is given.
        getDeptCmsInfo();
        initData();
        // Read mode only disables the views; the prefill from initData still arrives later through
        // setText, which works on disabled fields.
        if(startForRead){
            setForRead();
        }
    }

    @BindView(R.id.tv_dept_name)
    TextView tv_dept_name;

    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;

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

    @BindView(R.id.tv_fee)
    TextView tv_fee;

    @BindView(R.id.tv_surealname)
    TextView tv_surealname;

    @BindView(R.id.tv_tgrealname)
    TextView tv_tgrealname;
    @BindView(R.id.tv_level)
    TextView tv_level;

    /**
     * 获取公司描述信息
     */
    private void getDeptCmsInfo() {
        // Fills the terms panel: company name, today's date, five percentages, the yearly fee and
        // the names and level shown above the agreement.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();
        bean.vodType = "4";
        compositeDisposable.add(Api.getInstance().getApiService().getDeptCmsInfo(bean)
                .compose(new SimpleTransFormer<>(DeptCmsInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCmsInfo>(loadingDialog) {
                    @Override
                    public void onNext(DeptCmsInfo deptCmsInfo) {
                        tv_dept_name.setText(deptCmsInfo.deptname);
                        // The apply date is the device's current date in the default locale, not a
                        // value from the server.
                        tv_apply_time.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(System.currentTimeMillis()));

                        // Each arg is a fraction; DecimalFormat "0" multiplies nothing itself, so
                        // the code scales by 100 first, e.g. "0.35" gives 35 and shows "35%".
                        tv_arg1.setText(new DecimalFormat("0").format(Double.parseDouble(deptCmsInfo.arg1) * 100) + "%");
                        tv_arg2.setText(new DecimalFormat("0").format(Double.parseDouble(deptCmsInfo.arg2) * 100) + "%");
                        tv_arg3.setText(new DecimalFormat("0").format(Double.parseDouble(deptCmsInfo.arg3) * 100) + "%");
                        tv_arg4.setText(new DecimalFormat("0").format(Double.parseDouble(deptCmsInfo.arg4) * 100) + "%");
                        tv_arg5.setText(new DecimalFormat("0").format(Double.parseDouble(deptCmsInfo.arg5) * 100) + "%");

                        tv_fee.setText(deptCmsInfo.yearfee);
                        tv_surealname.setText(deptCmsInfo.surealname);
                        tv_tgrealname.setText(deptCmsInfo.tgrealname);
                        tv_level.setText(deptCmsInfo.starlevelname);
                        // The fee shown in the pay dialog and sent by buyServiceFee comes only
                        // from here; until this response arrives realPayMoney stays 0.00.
                        realPayMoney = Double.parseDouble(deptCmsInfo.yearfee);
                    }
                }));
    }

    /**
     * Set from the "startForRead" extra that startForRead(Context) puts.
     */
    private boolean startForRead = false;//查看注册信息
    /**
     * Locks every input and the photo and location triggers; the agreement box is forced checked
     * and locked.
     */
    private  void setForRead(){
        //设定不可修改 不显示菜单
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
     * Prefills the form from the user's earlier application, if any.
     */
    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userId = SP.getUserId();
        // The id is sent under both key spellings, userId and userid.
        bean.userid = SP.getUserId();

        compositeDisposable.add(Api.getInstance().getApiService().getStarAuditInfo(bean)
                .compose(new SimpleTransFormer<>(StarAuditInfo.class))
                .subscribeWith(new DisposableWrapper<StarAuditInfo>(loadingDialog) {
                    @Override
                    public void onNext(StarAuditInfo starAuditInfo) {
                        // Region ids and names are restored only when a province name came back;
                        // otherwise mProvince and the others stay null and toNext asks the user to
                        // pick a region.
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
                        // The address must be set before the coordinates below, because setText
                        // fires the address watcher, which clears lon and lat.
                        etAddress.setText(starAuditInfo.address);
                        etName.setText(starAuditInfo.realname);
                        etCardId.setText(starAuditInfo.idcardno);
                        // An age of "0" counts as unset, so the field is left empty and toNext
                        // will demand an age.
                        if (!"0".equals(starAuditInfo.age)) {
                            et_age.setText(starAuditInfo.age);
                        }
                        et_zhifubao.setText(starAuditInfo.zhifubao);

                        // A longitude of "0.0" counts as no position, so lon stays "" and toNext
                        // asks the user to fetch coordinates.
                        if (!"0.0".equals(starAuditInfo.lon)) {
                            lon = starAuditInfo.lon;
                            lat = starAuditInfo.lat;
                            tv_location.setText(lon + "," + lat);
                        }
                        // URLs are copied even when empty, which keeps the toNext photo checks in
                        // force; an image is only loaded for a non-empty URL.
                        idcardurl1 = starAuditInfo.idcardurl1;
                        idcardurl2 = starAuditInfo.idcardurl2;

                        if(!TextUtils.isEmpty(idcardurl1)){
                            GlideUtils.loadImageView(ApplyShowerLevelActivity.this, idcardurl1, ivCardPerson);
                        }
                        if(!TextUtils.isEmpty(idcardurl2)){
                            GlideUtils.loadImageView(ApplyShowerLevelActivity.this, idcardurl2, ivCard);
                        }
                    }
                }));
    }

    private void initView() {
        // The contract title is coloured through an HTML font tag; tapping anywhere in the text
        // opens the contract page.
        tv1.setText(Html.fromHtml("申请人已全面阅读且充分理解和同意" +
                "<font color='#377fff'>" +
                "《星平台内部主播合作合同》" +
                "</font>的全部条款及内容"));
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoWebActivity.start(ApplyShowerLevelActivity.this, 6);
            }
        });
        // Creates poiSearch and the result list; onDestroy relies on poiSearch being set here.
        initPoiView();
        //监听后清空经纬度
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Any change to the address, including setText from code, drops the coordinates, so a
            // stored position always belongs to the text that produced it.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //文本改变后 清空经纬度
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
     * Opens the form with "isAgain" set to true.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, ApplyShowerLevelActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form in read-only mode.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, ApplyShowerLevelActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    /**
     * Region ids sent to regStar, set by initData or the picker; toNext requires all three to be
     * non-empty.
     */
    private String mProvince, mCity, mDistrict;

    /**
     * 上传的图片类型
     * 1，手持身份证照片
     * 2，身份证照片
     */
    private int urlType = 1;

    /**
     * URL of the handheld ID photo (slot 1), set by initData or by a successful upload; toNext
     * requires it, as it does idcardurl2 for the ID photo (slot 2).
     */
    private String idcardurl1 = "";
    private String idcardurl2 = "";

    /**
     * Yearly fee parsed from the terms response, shown in the pay dialog and charged by
     * buyServiceFee.
     */
    private double realPayMoney = 0.00;//应付金额
    @OnClick({R.id.btn_next, R.id.tv_man, R.id.tv_woman, R.id.iv_card_person, R.id.iv_back, R.id.tv_pick_view, R.id.btn_cancel, R.id.container_addrs, R.id.iv_request_location, R.id.iv_card})
    public void onViewClicked(View view) {
        // Moving focus to the tapped view pulls it away from whichever EditText held it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.iv_request_location:
                // The search needs typed text; the district prefix alone is not searched.
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                    return;
                }
                // The search keyword is the district name followed by the typed address. The
                // district name comes from initData(), the wheel picker or the field default.
                cityPoisSearchClick(districtName + etAddress.getText().toString().trim());
                break;
            case R.id.container_addrs:
                // Tapping the result overlay outside a result closes it without changing the
                // address.
                container_addrs.setVisibility(View.GONE);
                break;
            case R.id.btn_next://下一步
                toNext();
                break;

            case R.id.iv_card://身份证
                // urlType picks which slot fileUpload fills when the upload returns, so it must be
                // set before the popup opens.
                urlType = 2;
                // The popup is created once and reused; from then on onActivityResult hands every
                // result to it.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Permissions are only checked here; if either is missing the user gets a prompt
                // toast and no popup.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.iv_card_person://手持身份证
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    // The handheld photo uses the camera-only popup, unlike the ID photo above.
                    uploadImagePopupWindow.showAtLocationOnlyCamera(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;

            case R.id.iv_back://  返回
            case R.id.btn_cancel:
                // Back and cancel both finish without saving anything.
                finish();
                break;
            case R.id.tv_man:// 男
                // Picks the sex value sent by toNext and swaps the highlight styles of the two
                // buttons.
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_woman:// 女
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_pick_view://选择区域
                initPickView();
                break;
        }
    }

    @BindView(R.id.ck)
    CheckBox ck;

    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * Coordinates as strings; empty means none. The POI result click and initData set both
     * together, and the address watcher clears both.
     */
    private String lat = "";
    private String lon = "";
    /**
     * Used as the POI keyword prefix and as the picker's default district until initData or the
     * picker replaces it.
     */
    String districtName = "中山区";

    /**
     * Checks the form in a fixed order and stops at the first gap with a toast; only a complete
     * form is sent to regStar.
     */
    private void toNext() {
        if (etName.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写真实姓名");
            return;
        }
        if (etCardId.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写身份证号码");
            return;
        }
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择省市区");
            return;
        }
        if (etAddress.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写地址");
            return;
        }
        if (etPhone.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写联系电话");
            return;
        }
        if (etNickname.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写网络昵称");
            return;
        }
        if (et_age.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写年龄");
            return;
        }
        if (et_zhifubao.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写支付宝");
            return;
        }
        if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(this, "请上传手持身份证照片");
            return;
        }
        if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(this, "请上传身份证照片");
            return;
        }
        // Only lon is tested because every place that sets or clears lon does the same to lat.
        if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(this, "请获取坐标");
            return;
        }
        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // Several values are sent under two key spellings, e.g. realName and realname.
        bean.realName = etName.getText().toString();
        bean.realname = etName.getText().toString();
        bean.idCardNo = etCardId.getText().toString();
        bean.idcardno = etCardId.getText().toString();
        bean.province = mProvince;
        bean.age = et_age.getText().toString();
        bean.city = mCity;
        bean.sex = sex;
        bean.area = mDistrict;
        bean.address = etAddress.getText().toString();
        bean.phone = etPhone.getText().toString();
        bean.starpro = "4";
        bean.idcardurl1 = idcardurl1;
        bean.idcardurl2 = idcardurl2;
        bean.starType = "2";
        bean.startype = "2";
        bean.nickName = etNickname.getText().toString();
        bean.nickname = etNickname.getText().toString();
        bean.zhifubao = et_zhifubao.getText().toString();

        // Parsing is safe here only because the lon check above guarantees a non-empty coordinate
        // pair.
        bean.lat = Double.parseDouble(lat);
        bean.lon = Double.parseDouble(lon);

        compositeDisposable.add(Api.getInstance().getApiService().regStar(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        //获取注册结果 更新用户信息
                        LoadingDialog loadingDialog = LoadingDialog.show(ApplyShowerLevelActivity.this);
                        // After a successful registration the star state is fetched with an empty
                        // request to choose between finishing and paying.
                        compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(new RequestBean())
                                .compose(new SimpleTransFormer<>(StarTypeState.class))
                                .subscribeWith(new DisposableWrapper<StarTypeState>(loadingDialog) {
                                    @Override
                                    public void onNext(StarTypeState starTypeState) {
                                        // Records locally that the user now has video user info
                                        // and marks the result OK before either branch.
                                        SP.setHasVideoUserInfo("1");
                                        setResult(RESULT_OK);
                                        // A positive dueCount finishes after the toast ends; zero,
                                        // e.g. a first application, opens the pay dialog for
                                        // realPayMoney.
                                        if (starTypeState.dueCount > 0) {
                                            ToastDialog.show(ApplyShowerLevelActivity.this,"提交成功", new ToastDialog.OnToastEndListener() {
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
     * Defaults to "男", matching what the form sends if the sex buttons are never tapped.
     */
    private String sex = "男";


    //=================================================================================================
    //对话框
    private Dialog payDialog;
    /**
     * Set by the dialog's PayOnClickListener; buyServiceFee and its result handling branch on the
     * same value.
     */
    private int payStely = 2;//充值方式 0 支付宝 2 微信

    /**
     * Shows the fee with two decimals, e.g. 1200.0 as "1200.00"; the first listener just closes
     * the dialog.
     */
    private void showPayDialog() {

        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For method 2 the required app must be installed; if not, a toast appears and the
                // dialog stays open so another method can be picked.
                if (payStely == 2) {
                    if (isWeixinAvilible(ApplyShowerLevelActivity.this)) {
                        buyServiceFee();
                        payDialog.dismiss();
                    } else {
                        ToastDialog.show(ApplyShowerLevelActivity.this,"当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    payDialog.dismiss();
                }

            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int s) {
                payStely = s;
            }
        });
    }

    /**
     * Fixed at "1" here, so a successful payment starts NetStar3Activity rather than finishing
     * with RESULT_OK.
     */
    private String buyType = "1";

    /**
     * Asks the server to create an order for the user, amount and chosen method; the returned
     * string is handed unchanged to PayUtils for the matching payment path.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .buyServiceFee(SP.getUserId(), realPayMoney, "1", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        switch (payStely) {
                            case 0://支付宝
                                PayUtils.aliPay(ApplyShowerLevelActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        // Only "9000" counts as success on this path; any other
                                        // status does nothing and leaves the user on this screen.
                                        if (TextUtils.equals(resultStatus, "9000")) {//支付宝成功
                                            //跳转
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(ApplyShowerLevelActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                            } else {
                                                setResult(RESULT_OK);
                                                finish();
                                            }

                                        }
                                    }
                                });
                                break;
                            case 2://微信支付
                                PayUtils.weixinPay(ApplyShowerLevelActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        // Only "0" counts as success on this path; other statuses
                                        // are ignored.
                                        if (TextUtils.equals(resultStatus, "0")) {//微信支付成功
                                            //跳转
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(ApplyShowerLevelActivity.this, NetStar3Activity.class);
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

    //=================================================================================================

    //    判断微信是否可用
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

    private void initPickView() {
        // The keyboard is hidden first so it does not cover the wheel.
        InputMethodUtils.hideInputMethod(getCurrentFocus());



        // The wheel opens on the current province, city and district names. These are the field
        // defaults until initData() or the wheel picker sets them.
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);

        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The ids and names both change here, so POI search uses the picked city.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                // The names are joined with no separator here, while initData joins them with "/".
                tvPickView.setText(province.getName() + city.getName() + district.getName());

            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    private UploadImagePopupWindow uploadImagePopupWindow;

    /**
     * Once the popup exists, every result is given to it. Before that, a RESULT_OK from any other
     * activity started here also finishes this one with RESULT_OK.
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

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Shown by the compressor's onStart and passed to fileUpload's DisposableWrapper, which closes
     * it when the upload ends.
     */
    LoadingDialog uploadDialog;

    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String savePath = getCacheDir().getAbsolutePath();
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(savePath)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(ApplyShowerLevelActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed copy, not the original, is uploaded.
                        fileUpload(file);
                    }

                    // Fallback when compression fails: if it decodes, the picked file itself is
                    // overwritten as a JPEG at quality 75, decoded as RGB_565 to halve memory per
                    // pixel. It is then uploaded.
                    @Override
                    public void onError(Throwable e) {
                        //系统压缩图片
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inPreferredConfig = Bitmap.Config.RGB_565;
                        // If decoding fails, bmp is null and the original file is uploaded
                        // unchanged.
                        Bitmap bmp = BitmapFactory.decodeFile(file.getPath(), opt);
                        if (bmp != null) {
                            try {
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                // JPEG quality 75
                                bmp.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                                bos.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            // The bitmap is recycled only after it has been written, freeing its
                            // pixels at once.
                            bmp.recycle();
                        }
                        fileUpload(file);
                    }
                }).launch();
    }


    /**
     * Sends the file as multipart form data with the user id as orgid and an empty fileName; the
     * response string is the stored image URL.
     */
    private void fileUpload(File file) { //上传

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
                        // urlType is read when the response arrives, so the URL goes to whichever
                        // slot was last tapped.
                        if (urlType == 1) {
                            idcardurl1 = s;
                            GlideUtils.loadImageView(ApplyShowerLevelActivity.this, s, ivCardPerson);
                        } else {
                            idcardurl2 = s;
                            GlideUtils.loadImageView(ApplyShowerLevelActivity.this, s, ivCard);
                        }
                    }
                }));
    }


    /**
     * POI 搜索
     */

    private PoiSearch poiSearch;

    /**
     * Built over the same allPoiAddress list, so clearing and refilling that list and notifying
     * refreshes the rows.
     */
    private AddressDetailsAdapter areaPopAdapter;


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Created by cityPoisSearchClick and dismissed by onGetPoiResult.
     */
    LoadingDialog searchDialog;


    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    /**
     * The popup was closed without choosing, so only the dimming container is hidden.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * Default province and city for the picker and the POI search until initData or the picker
     * replaces them.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";

    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);

        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An address equal to the text "null" is shown as empty.
                String addr = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;

                // The address is set before the coordinates because setText triggers the watcher
                // that clears them.
                etAddress.setText(allPoiAddress.get(position).name + "   " + addr);
                // Rounds to six decimals with BigDecimal mode 5 (half down); e.g. 121.6147349
                // becomes "121.614735".
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude)
                        .setScale(6, 5).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude)
                        .setScale(6, 5).toPlainString();
                tv_location.setText(lon + "," + lat);

                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    List<PoiInfo> allPoiAddress = new ArrayList<>();
    /**
     * Only the plain POI result is handled; the detail and indoor callbacks do nothing.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The dialog is closed before the error check, so it also closes on a failed search.
            searchDialog.dismiss();
            List<PoiInfo> poiInfo = poiResult.getAllPoi();
            // On success the new results replace the old ones; on error the list keeps its
            // previous contents and a toast asks for a correct address.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(poiInfo);
                areaPopAdapter.notifyDataSetChanged();

            } else {
                ToastDialog.show(ApplyShowerLevelActivity.this,"请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Shows the result overlay and a loading dialog, then searches the first page, up to 100 POIs
     * with addresses, for the keyword.
     */
    public void cityPoisSearchClick(String content) {
        container_addrs.setVisibility(View.VISIBLE);
        searchDialog = LoadingDialog.show(ApplyShowerLevelActivity.this);
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(cityName.equals("市辖")?provinceName: cityName)
                .keyword(content)
                .pageNum(0)
                .pageCapacity(100).isReturnAddr(true));
    }

    /**
     * Asks the base activity for dark status bar icons.
     */
    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the POI search before the activity is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open result overlay and only leaves the screen on the next press.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}

/*
 * Runs an anchor application form that first loads the user's saved audit details from the server,
 * then lets the user fill in or correct them and submit. The showerType intent extra selects the
 * title, agreement text and whether fee information is fetched, while startForRead opens the same
 * form with every input disabled. Region picking, a map keyword search that yields coordinates,
 * and two ID photos that are compressed and uploaded all fill shared fields: region ids and names,
 * lat/lon, idcardurl1/idcardurl2 and urlType. toNext checks those fields, submits them with
 * regStar, then asks for the star type state and either finishes or shows a pay dialog whose
 * choice drives buyServiceFee.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Activity;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity is also the image-select listener of UploadImagePopupWindow, so onSuccess,
 * onSDCardNotFound and cancel below are callbacks from that popup, and each one hides the
 * container backdrop that was shown when the popup opened.
 */
public class ApplyShowerXPTActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.container_push_name)
    LinearLayout container_push_name;
    @BindView(R.id.tv_push_name)
    TextView tv_push_name;
    @BindView(R.id.container_fee)
    LinearLayout container_fee;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_fee_info)
    TextView tv_fee_info;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_shower_type)
    TextView tv_shower_type;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    /**
     * The picker must be given this activity in onCreate before initPickView configures and shows
     * it.
     */
    private CityPickerView mPicker = new CityPickerView();
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Coordinates are kept as strings, and an empty value means no location has been chosen. They
     * are filled from server data in initData or from a tapped search result, and the address text
     * watcher clears both whenever the address changes.
     */
    private String lat = "";
    private String lon = "";
    /**
     * The default is replaced in onCreate by the intent extra, which is null when the screen is
     * opened through startForRead.
     */
    private String showerType = "2";
    private boolean startForRead = false;
    /**
     * Sent unchanged as requestBean.sex and switched only by the two gender views in
     * onViewClicked.
     */
    private String sex = "男";
    /**
     * mProvince, mCity and mDistrict hold region ids from the server fields province/city/area or
     * from the picker beans' getId; toNext refuses to submit while any of the three is empty.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    LoadingDialog uploadDialog;
    /**
     * Set just before the image popup opens, so when an upload response arrives it decides which
     * URL field and which ImageView receive the result.
     */
    private int urlType = 1;//1 手持身份证照片 2 身份证照片
    private String idcardurl1 = "";
    private String idcardurl2 = "";
    /**
     * Parsed from the fee response; it stays 0 for type "5" and for read-only opens, because
     * getDeptCmsInfo is not called in those cases.
     */
    private double realPayMoney = 0;
    /**
     * No code in this class changes this value, so a successful payment always takes the
     * NetStar3Activity branch in buyServiceFee.
     */
    private String buyType = "1";
    /**
     * Updated by the PayOnClickListener in showPayDialog and read when the pay button is confirmed
     * and again when the payment response arrives.
     */
    private int payStely = 2;// 0 支付宝 2 微信
    private Dialog payDialog;
    private AddressDetailsAdapter areaPopAdapter;// 选择地址适配器

    /**
     * These names seed the picker's default selection and choose the city for the map search until
     * initData or a picker selection replaces them; the matching ids stay empty until then.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    private PoiSearch poiSearch;
    LoadingDialog searchDialog;

    /**
     * Opened with request code 21; the caller receives RESULT_OK once the submission and the state
     * check succeed.
     */
    public static void start(Activity activity, String showerType) {
        Intent intent = new Intent(activity, ApplyShowerXPTActivity.class);
        intent.putExtra("showerType", showerType);
        activity.startActivityForResult(intent, 21);
    }

    /**
     * Uses a plain startActivity with no showerType extra, so initView falls through its switch
     * and no fee request is made.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, ApplyShowerXPTActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before initView because initView switches on showerType. setForRead runs
        // last so that it overrides views left enabled by the earlier setup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_shower_xpt);
        ButterKnife.bind(this);
        showerType = getIntent().getStringExtra("showerType");
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        mPicker.init(this);
        initView();
        initData();
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * Hides the action buttons, locks every input and image view, and forces the agreement box
     * checked so the form only displays the loaded data.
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
     * Fetches the saved application for the current user and pre-fills the form; the loading
     * dialog is handed to DisposableWrapper together with the subscription.
     */
    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarAuditInfo(requestBean)
                .compose(new SimpleTransFormer<>(StarAuditInfo.class))
                .subscribeWith(new DisposableWrapper<StarAuditInfo>(dialog) {
                    @Override
                    public void onNext(StarAuditInfo result) {
                        // Region ids and names are restored only when a province name came back;
                        // otherwise the default names stay and the empty ids make toNext ask for a
                        // region.
                        if (!TextUtils.isEmpty(result.provincename)) {
                            mProvince = result.province;
                            mCity = result.city;
                            mDistrict = result.area;
                            provinceName = result.provincename;
                            cityName = result.cityname;
                            districtName = result.areaname;
                            tvPickView.setText(result.provincename + "/" + result.cityname + "/" + result.areaname);
                        }
                        etNickname.setText(result.nickname);
                        etPhone.setText(result.phone);
                        // Setting the address fires the text watcher, which clears lat and lon, so
                        // the coordinates must be restored after this line rather than before it.
                        etAddress.setText(result.address);
                        // An age of "0" is treated as unset and leaves the field empty, so toNext
                        // will prompt for it.
                        if (!"0".equals(result.age))
//                        年龄是否是0
                            et_age.setText(result.age);
                        et_zhifubao.setText(result.zhifubao);
                        // A longitude of "0.0" is treated as no saved location, which leaves lat
                        // and lon empty and forces a new search before submitting.
                        if (!"0.0".equals(result.lon)) {
                            lon = result.lon;
                            lat = result.lat;
                            tv_location.setText(lon + "," + lat);
                        }
                        etName.setText(result.realname);
                        etCardId.setText(result.idcardno);
                        idcardurl1 = result.idcardurl1;
                        idcardurl2 = result.idcardurl2;
                        // idcardurl1 is the hand-held ID photo shown in ivCardPerson and
                        // idcardurl2 the ID card shown in ivCard, the same mapping that fileUpload
                        // uses for urlType 1 and 2.
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(ApplyShowerXPTActivity.this, idcardurl1, ivCardPerson);
                        }
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(ApplyShowerXPTActivity.this, idcardurl2, ivCard);
                        }
                    }
                }));
    }

    /**
     * Requests fee data for vodType equal to showerType; it is called from initView only for types
     * "1" and "2".
     */
    private void getDeptCmsInfo() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        requestBean.vodType = showerType;
        compositeDisposable.add(Api.getInstance().getApiService().getDeptCmsInfo(requestBean)
                .compose(new SimpleTransFormer<>(DeptCmsInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCmsInfo>(dialog) {
                    @Override
                    public void onNext(DeptCmsInfo result) {
                        tv_fee.setText(result.yearfee);
                        // The parsed fee is later formatted for the pay dialog and sent to
                        // buyServiceFee as the amount to charge.
                        realPayMoney = Double.parseDouble(result.yearfee);
                        // The organisation name row is shown only for type "2".
                        if ("2".equals(showerType)) {
                            container_push_name.setVisibility(View.VISIBLE);
                            tv_push_name.setText(result.orgname);
                        }
                    }
                }));
    }

    private void initView() {
        // This default text stays in use when showerType matches no case, as it does when the
        // screen is opened read-only.
        String agreementText = "申请人已全面阅读且充分理解和同意<font color='#377fff'>《星平台内部主播合作合同》</font>的全部条款及内容";
        // startForRead passes no showerType
        switch (showerType == null ? "" : showerType) {
            case "2":
                getDeptCmsInfo();
                tv_title.setText("星平台推送主播申请");
                tv_shower_type.setText("推送主播");
                agreementText = "申请人已全面阅读且充分理解和同意<font color='#377fff'>《星平台推送主播合作合同》</font>的全部条款及内容";
                break;
            case "1":
                getDeptCmsInfo();
                tv_title.setText("星平台用户主播申请");
                tv_shower_type.setText("外部主播");
                agreementText = "申请人已全面阅读且充分理解和同意<font color='#377fff'>《星平台用户主播合作合同》</font>的全部条款及内容";
                break;
            // Type "5" hides both fee views, relabels the next button and makes no fee request, so
            // realPayMoney stays 0.
            case "5":
                container_fee.setVisibility(View.GONE);
                tv_fee_info.setVisibility(View.GONE);
                tv_title.setText("星平台代理主播申请");
                tv_shower_type.setText("代理主播");
                btn_next.setText("提交申请");
                agreementText = "申请人已全面阅读且充分理解和同意<font color='#377fff'>《龙平台城市代理主播合同》</font>的全部条款及内容";
                break;
        }
        // Html.fromHtml renders the font colour tag, and a tap anywhere on the text opens
        // InfoWebActivity with argument 6.
        tv1.setText(Html.fromHtml(agreementText));
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoWebActivity.start(ApplyShowerXPTActivity.this, 6);
            }
        });
        initPoiView();
        // Any change to the address, including the programmatic setText calls in initData and in
        // the search result click, wipes the coordinates, so an edited address cannot be submitted
        // with a stale location.
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_location.setText("");
                lon = "";
                lat = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_cancel, R.id.btn_next, R.id.tv_pick_view, R.id.tv_woman, R.id.tv_man,
            R.id.iv_card_person, R.id.iv_card, R.id.iv_request_location, R.id.container_addrs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the results overlay closes it without choosing an entry, leaving lat and lon
            // as they were.
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;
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
            // Both image views share one lazily created popup and differ only in urlType: 2 for
            // the ID card and 1 for the hand-held photo.
            case R.id.iv_card:
                urlType = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Storage and camera permission must already be granted; nothing is requested here
                // and only a toast is shown otherwise. The container is made visible as a backdrop
                // while the popup is up.
                if (PermissionUtil.checkSDCardPermission(this)
                        && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.iv_card_person:
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this)
                        && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            // The emptiness check uses the untrimmed text, so a space-only address still reaches
            // the search. The keyword is the district name followed by the trimmed address, for
            // example "中山区" plus whatever the user typed.
            case R.id.iv_request_location:
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                } else {
                    cityPoisSearchClick(districtName + etAddress.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 下一步
     */
    private void toNext() {
        // The checks run in form order and stop at the first failure with a toast, so at most one
        // message is shown per tap.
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
        // Both photo URLs must come from a completed upload or from initData; the image views
        // alone do not count.
        if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(this, "请上传手持身份证照片");
            return;
        }
        if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(this, "请上传身份证照片");
            return;
        }
        // Only lon is checked because every path that sets or clears lon does the same to lat.
        if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(this, "请获取坐标");
            return;
        }
        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }

        // Several values are sent under two spellings (realName/realname, idCardNo/idcardno,
        // starType/startype, nickName/nickname). starType is fixed at "2", and the application
        // kind travels in starpro.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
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
        requestBean.starpro = showerType;
        requestBean.idcardurl1 = idcardurl1;
        requestBean.idcardurl2 = idcardurl2;
        requestBean.starType = "2";
        requestBean.startype = "2";
        requestBean.nickName = etNickname.getText().toString();
        requestBean.nickname = etNickname.getText().toString();
        requestBean.zhifubao = et_zhifubao.getText().toString();
        // lat and lon are numeric strings at this point, coming either from the server response or
        // from BigDecimal.toPlainString in the search click.
        requestBean.lat = Double.parseDouble(lat);
        requestBean.lon = Double.parseDouble(lon);

        compositeDisposable.add(Api.getInstance().getApiService().regStar(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String result) {
                        // After regStar succeeds, a second request with an empty RequestBean
                        // fetches the star type state. Its own loading dialog is passed to that
                        // request's wrapper.
                        LoadingDialog dialog = LoadingDialog.show(ApplyShowerXPTActivity.this);
                        RequestBean requestBean = new RequestBean();
                        compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(requestBean)
                                .compose(new SimpleTransFormer<>(StarTypeState.class))
                                .subscribeWith(new DisposableWrapper<StarTypeState>(dialog) {
                                    @Override
                                    public void onNext(StarTypeState result) {

                                        // The local flag and RESULT_OK are set before the branch,
                                        // so the caller sees success even if the pay dialog is
                                        // dismissed.
                                        SP.setHasVideoUserInfo("1");
                                        setResult(RESULT_OK);
                                        // A positive dueCount shows a toast and finishes when it
                                        // ends; otherwise the activity stays open and the pay
                                        // dialog appears.
                                        if (result.dueCount > 0) {
                                            ToastDialog.show(ApplyShowerXPTActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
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
     * 支付弹窗
     */
    private void showPayDialog() {
        // The amount is shown with two decimals, for example 365.5 becomes "365.50". The listeners
        // are, in order, cancel, confirm, and the payment-method selector that updates payStely.
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choice 2 first requires an installed com.tencent.mm package; without it
                        // a toast is shown and the dialog stays open. Any other choice goes
                        // straight to buyServiceFee.
                        if (payStely == 2) {
                            if (isWeixinAvilible(ApplyShowerXPTActivity.this)) {
                                buyServiceFee();
                                payDialog.dismiss();
                            } else {
                                ToastDialog.show(ApplyShowerXPTActivity.this, "当前设备没有安装微信客户端");
                            }
                        } else {
                            buyServiceFee();
                            payDialog.dismiss();
                        }

                    }
                }, new CustomDialog.PayOnClickListener() {
                    @Override
                    public void pay(int state) {
                        payStely = state;
                    }
                });
    }

    /**
     * Sends the user id, realPayMoney, the fixed "1", buyType and payStely. The returned string is
     * passed as the order data to the PayUtils call matching payStely; values other than 0 and 2
     * reach neither call.
     */
    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(
                Api.getInstance().buyServiceFee(SP.getUserId(), realPayMoney, "1", buyType, payStely).compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String result) {
                                switch (payStely) {
                                    case 0:
                                        PayUtils.aliPay(ApplyShowerXPTActivity.this, result, new PayUtils.PayResultListence() {
                                            @Override
                                            public void patResukt(String code) {
                                                // The 0 branch treats "9000" as success and the 2
                                                // branch uses "0"; any other code does nothing and
                                                // leaves this activity open.
                                                if (TextUtils.equals(code, "9000")) {
                                                    if ("1".equals(buyType)) {
                                                        Intent intent = new Intent(ApplyShowerXPTActivity.this, NetStar3Activity.class);
                                                        startActivity(intent);
                                                    } else {
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    }
                                                }
                                            }
                                        });
                                        break;
                                    case 2:
                                        PayUtils.weixinPay(ApplyShowerXPTActivity.this, result, "", new PayUtils.PayResultListence() {
                                            @Override
                                            public void patResukt(String code) {
                                                if (TextUtils.equals(code, "0")) {
                                                    if ("1".equals(buyType)) {
                                                        Intent intent = new Intent(ApplyShowerXPTActivity.this, NetStar3Activity.class);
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

    // 判断微信是否安装
    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the exact name com.tencent.mm and returns false when
        // the list is null or has no match.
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

    /* 选择省市区弹窗 */
    private void initPickView() {

        // 隐藏输入框
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        // The picker opens at the current names, so it shows the last selection or the server
        // region and otherwise the built-in defaults.
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The region IDs and names both change here. The names drive the picker defaults
                // and the POI search city.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                // The label joins the names without separators, unlike the "/" format used in
                // initData.
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });

        //显示
        mPicker.showCityPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The backdrop is hidden for every result. Once the image popup exists, every result is
        // routed to it; the else branch runs only before any image view was tapped, where a child
        // returning RESULT_OK also closes this screen with RESULT_OK.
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
        // Only the backdrop is hidden here; no upload starts.
        container.setVisibility(View.GONE);
    }


    /**
     * 图片压缩
     */
    @Override
    public void onSuccess(final File file) {
        // Luban compresses the chosen file into the cache directory, leaves files under 100 KB
        // uncompressed, and passes empty paths and GIFs through the filter untouched.
        container.setVisibility(View.GONE);
        String cacheDir = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(cacheDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // uploadDialog is created when compression starts and handed to the
                        // upload's DisposableWrapper in fileUpload, or dismissed directly on the
                        // error paths below.
                        uploadDialog = LoadingDialog.show(ApplyShowerXPTActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File f) {
                        fileUpload(f);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback when compression fails: decode with RGB_565 (2 bytes per
                        // pixel), re-encode as JPEG at quality 75 over the original file, then
                        // upload that file.
                        Bitmap bitmap;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // A null bitmap means the file could not be decoded, so the loading dialog
                        // is closed and nothing is uploaded.
                        if (bitmap == null) {
                            uploadDialog.dismiss();
                            ToastDialog.show(ApplyShowerXPTActivity.this, "图片处理失败");
                            return;
                        }
                        //把图片保存至本地
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);//把质量设置为75
                            bos.flush();
                            bos.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            // The bitmap is released before returning so a failed write does not
                            // keep the decoded pixels in memory.
                            bitmap.recycle();
                            uploadDialog.dismiss();
                            ToastDialog.show(ApplyShowerXPTActivity.this, "图片处理失败");
                            return;
                        }
                        bitmap.recycle();
                        //上传到服务器
                        fileUpload(file);
                    }
                }).launch();

    }

    /**
     * 文件上传
     */
    private void fileUpload(File file) {
        // Builds a multipart body with the file under "file", the user id as "orgid" and an empty
        // "fileName"; the response string is stored as the image URL.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.addPart(MultipartBody.Part.createFormData("file", file.getName()
                , requestFile));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String result) {
                        // urlType is read when the response arrives and decides which URL field
                        // and preview view receive the result.
                        if (urlType == 1) {
                            idcardurl1 = result;
                            GlideUtils.loadImageView(ApplyShowerXPTActivity.this, result, ivCardPerson);
                        } else {
                            idcardurl2 = result;
                            GlideUtils.loadImageView(ApplyShowerXPTActivity.this, result, ivCard);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * 地址列表
     */
    List<PoiInfo> allPoiAddress = new ArrayList<>();

    private void initPoiView() {
        // 初始化搜索模块，注册事件监听
        poiSearch = PoiSearch.newInstance();
        // The listener field is already assigned when initView calls this method, because field
        // initialisers run before onCreate.
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An address that is the literal text "null" is shown as empty.
                String addressName = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;

                // setText fires the watcher that clears lat and lon, so the coordinates are
                // assigned only after it.
                etAddress.setText(allPoiAddress.get(position).name + "   " + addressName);

                // Rounded to 6 decimals with HALF_DOWN, and toPlainString keeps trailing zeros;
                // for example a longitude of 121.6147 becomes "121.614700".
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                // The label shows longitude first and then latitude, the same order initData uses.
                tv_location.setText(lon + "," + lat);
                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索监听
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Dismisses the dialog that cityPoisSearchClick opened, whether or not the search
            // succeeded.
            searchDialog.dismiss();

//             获取POI检索结果
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            // On error the previous result list is kept and only a toast is shown; on success the
            // list is replaced with every returned POI.
            if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastDialog.show(ApplyShowerXPTActivity.this, "请输入正确地址");
            } else {
                allPoiAddress.clear();
                allPoiAddress.addAll(allPoi);
                areaPopAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            // 获取Place详情页检索结果
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                // 详情检索失败
            } else {
                // 获取Place详情页检索结果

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
     * 搜索方法
     */
    public void cityPoisSearchClick(String keyword) {
        // Shows the results overlay and a loading dialog first; onGetPoiResult dismisses the
        // dialog and fills the list.
        container_addrs.setVisibility(View.VISIBLE);
        searchDialog = LoadingDialog.show(ApplyShowerXPTActivity.this);
        // A city name of "市辖" is replaced by the province name. Only the first page is requested,
        // with up to 100 results, and addresses are included so the item click can show them.
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(cityName.equals("市辖") ? provinceName : cityName)
                .keyword(keyword)
                .pageNum(0)
                .pageCapacity(100)

                .isReturnAddr(true));
    }

    @Override
    protected void onDestroy() {
        // Releases the search object created in initPoiView before the base class tears the
        // activity down.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open results overlay, and only a second press leaves the screen.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Collects and submits an application form for the city manager role. The form holds the
 * applicant's name, a region from a wheel picker, a street address with optional coordinates found
 * through a Baidu POI city search, an ID number, two uploaded ID photos, a department and post
 * chosen in a selector screen, and an Alipay account. onCreate always loads registration data from
 * the server; in read or reapply mode it also prefills the form from the earlier submission, and
 * read mode disables the inputs and pickers. A photo picked in the popup is compressed by Luban
 * and uploaded, and the returned URL goes into idcardurl or idcardurlp depending on isCard. The
 * next button checks the fields in a fixed order, posts one RequestBean, then opens
 * SubmissionActivity and finishes on success.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.quanora.dragonservicecenter.adapter.AddressDetailsAdapter;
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
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 同城管理员 申请页面
 */

public class CityManagerApplyActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    /**
     * Shows the agreement sentence; tapping it opens InfoWebActivity with the value 13.
     */
    @BindView(R.id.tv_1)
    TextView tv_1;
    /**
     * Overlay made visible while the image popup is open; every popup outcome and onActivityResult
     * hide it again.
     */
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Agreement checkbox that must be ticked before submitting; read mode forces it ticked and
     * locks it.
     */
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_real_name)
    EditText et_real_name;//申请人姓名
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;//地区选择器
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;//点击查询坐标
    @BindView(R.id.et_address)
    EditText et_address;//详细地址
    @BindView(R.id.et_card_id)
    EditText et_card_id;//身份证号
    @BindView(R.id.iv_person_card)
    ImageView iv_person_card;//身份证正面照片
    @BindView(R.id.iv_person_and_card)
    ImageView iv_person_and_card;//手持身份证照片
    @BindView(R.id.et_phone)
    EditText et_phone;//联系电话
    /**
     * Lists the POI search results held in allPoiAddress.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Shows coordinates as "lon,lat"; any edit to et_address blanks it.
     */
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * Overlay around the POI result list; a search shows it, and tapping it, picking a result or
     * pressing back hides it.
     */
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.tv_deptid)
    TextView tv_deptid;//部门名称
    /**
     * Holds the cancel and submit buttons; read mode hides it, so nothing can be submitted from
     * that screen.
     */
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.tv_postid)
    TextView tv_postid;//职位名称
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;//用户名称
    @BindView(R.id.tv_prename)
    TextView tv_prename;//上级联盟名称
    @BindView(R.id.tv_level)
    TextView tv_level;//层级
    /**
     * Filled once from RegZSData.opctgopcrate and never read back.
     */
    @BindView(R.id.tv_opctgopcrate)
    TextView tv_opctgopcrate;
    @BindView(R.id.rl_deptid)
    RelativeLayout rl_deptid;
    @BindView(R.id.rl_postid)
    RelativeLayout rl_postid;
    @BindView(R.id.cb_isdeptmanager)
    CheckBox cb_isdeptmanager;//是否是部门管理员
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;//支付宝账号
    @BindView(R.id.tv_time)
    TextView tv_time;
    //弹窗
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Created in the compressor's onStart and handed to the upload subscriber, so one dialog spans
     * both compression and upload.
     */
    LoadingDialog uploadDialog;
    /**
     * Empty means no photo yet, and submission stops at the photo check.
     */
    private String idcardurl = "";//身份证正面照片路径
    private String idcardurlp = "";//手持身份证照片路径
    //地区选择器
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Region ids, not names, taken from the picker or from the prefill; submission needs all three
     * to be non-empty.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    /**
     * Taken from RegZSData and sent back unchanged as bean.level.
     */
    String level;
    /**
     * Coordinates as strings; they stay empty until a POI result is picked or the prefill supplies
     * them, and the address watcher resets both on every edit.
     */
    private String lat = "";
    private String lon = "";
    /**
     * Reapply mode, set from the intent extra written by startForRegAgain.
     */
    private boolean isAgain = false;//是否重新申请
    /**
     * Read-only mode, set from the intent extra written by startForRead.
     */
    private boolean startForRead=false;//查看
    /**
     * Sent as bean.opflag; it is "1" for a new application and onCreate switches it to "2" in
     * reapply mode.
     */
    public String opflag = "1";
    /**
     * Tells which photo slot the next upload fills; it is set just before the popup opens and read
     * when the upload response arrives.
     */
    private boolean isCard = true;//是否是身份证照片

    /**
     * Default picker names, also used to build the POI search city and keyword; only a picker
     * selection changes them, not the prefill in getZSInfo.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    /**
     * Department and post ids filled from the selector results; choosing a new department clears
     * postid.
     */
    String deptid = "";//所属部门编号
    String postid = "";//职位编号

    /**
     * 重新申请
     */
    public static void startForRegAgain(Context context) {
        // The "isAgain" extra makes onCreate set opflag to "2" and prefill the form from the
        // server.
        Intent starter = new Intent(context,CityManagerApplyActivity.class);
        starter.putExtra("isAgain",true);
        context.startActivity(starter);
    }

    /**
     * 查看
     * @param context
     */
    public static void startForRead(Context context) {
        // The "startForRead" extra makes onCreate prefill the form and lock every input.
        Intent starter = new Intent(context,CityManagerApplyActivity.class);
        starter.putExtra("startForRead",true);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_manager_apply);
        // Binding has to happen before any @BindView field is used below.
        ButterKnife.bind(this);

        isAgain = getIntent().getBooleanExtra("isAgain",false);
        startForRead = getIntent().getBooleanExtra("startForRead",false);

        // The picker must be initialised with this context before initPickView can call
        // showCityPicker.
        mPicker.init(this);
        // Shows today's date in yyyy/MM/dd form using the device locale.
        tv_time.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(System.currentTimeMillis()));

        // Html.fromHtml colours the contract title inside the sentence.
        tv_1.setText(Html.fromHtml("申请人已全面阅读且充分理解和同意<font color='#377fff'>" +
                "《推广代理合作合同》</font>的全部条款及内容。"));
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoWebActivity.start(CityManagerApplyActivity.this,13);
            }
        });

        // Must run before any search, because cityPoisSearchClick uses poiSearch and the result
        // listener refreshes areaPopAdapter.
        initPoiView();

        //监听地址改变
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Fires on every text change, including setText from the prefill or from a POI pick,
            // so code that sets coordinates must do it after setting the address text.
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
        // Runs in every mode; in read or reapply mode getZSInfo starts a second request with its
        // own loading dialog.
        getRegZSData();
        if (startForRead){
            getZSInfo();
            // Locks the inputs at once; the prefill that arrives later can still fill them,
            // because setText works on disabled views.
            setForRead();
        }else if (isAgain){
            opflag = "2";
            getZSInfo();
        }
    }

    /**
     * Copies the earlier submission into the form; the region appears as names while the ids are
     * kept for submission.
     */
    private void getZSInfo() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(
                Api.getInstance().getApiService().getZSInfoNew(bean)
                        .compose(new SimpleTransFormer<>(ZSInfo.class))
                        .subscribeWith(new DisposableWrapper<ZSInfo>(dialog) {
                            @Override
                            public void onNext(ZSInfo zsInfo) {
                                et_real_name.setText(zsInfo.realname);
                                et_card_id.setText(zsInfo.idcardno);
                                mProvince = zsInfo.provcode;
                                mCity = zsInfo.citycode;
                                mDistrict = zsInfo.areacode;
                                tvPickView.setText(zsInfo.provname + zsInfo.cityname + zsInfo.areaname);
                                et_address.setText(zsInfo.address);
                                et_phone.setText(zsInfo.phone);
                                et_zhifubao.setText(zsInfo.zhifubao);
                                deptid = zsInfo.deptid;
                                tv_deptid.setText(zsInfo.deptname);

                                // A longitude of "0.0" counts as no coordinates, so lat and lon
                                // stay empty. Otherwise this restores them after the
                                // et_address.setText above has cleared them through the watcher.
                                if (!"0.0".equals(zsInfo.orglon)) {
                                    lon = zsInfo.orglon;
                                    lat = zsInfo.orglat;
                                    tv_location.setText(lon + "," + lat);
                                }
                                postid = zsInfo.postid;
                                tv_postid.setText(zsInfo.postname);

                                // Keeping the photo URLs lets a reapplication pass the photo
                                // checks without uploading again.
                                idcardurl = zsInfo.idcardurl;
                                GlideUtils.loadImageViewSimple(CityManagerApplyActivity.this, zsInfo.idcardurl, iv_person_card);
                                idcardurlp = zsInfo.idcardurlp;
                                GlideUtils.loadImageViewSimple(CityManagerApplyActivity.this, zsInfo.idcardurlp, iv_person_and_card);
                            }
                        }));
    }

    /**
     * Disables the fields and pickers, and ticks the agreement so it appears accepted in read
     * mode.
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
        iv_request_location.setEnabled(false);
        iv_request_location.setClickable(false);
        rl_deptid.setClickable(false);
        rl_deptid.setEnabled(false);
        rl_postid.setClickable(false);
        rl_postid.setEnabled(false);
        iv_person_card.setEnabled(false);
        iv_person_card.setClickable(false);
        iv_person_and_card.setEnabled(false);
        iv_person_and_card.setClickable(false);
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
        cb_isdeptmanager.setClickable(false);
        cb_isdeptmanager.setEnabled(false);
    }

    /**
     * 获取注册联盟信息
     */
    private void getRegZSData() {
        // Sends fixed values postmode "24" and opflag "2"; the response fills the read-only user,
        // parent and level labels.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.postmode = "24";
        bean.opflag="2";
        compositeDisposable.add(Api.getInstance().getApiService().getRegZSDataNew(bean)
                .compose(new SimpleTransFormer<RegZSData>(RegZSData.class))
                .subscribeWith(new DisposableWrapper<RegZSData>(dialog) {
                    @Override
                    public void onNext(RegZSData regZSData) {
                        if (regZSData == null) return;
                        tv_user_name.setText(regZSData.username);
                        tv_prename.setText(regZSData.prename);
                        level = regZSData.level;
                        tv_level.setText(level);
                        //是否可选择管理员
                        if (TextUtils.isEmpty(regZSData.prename)) {
                            cb_isdeptmanager.setClickable(true);
                            cb_isdeptmanager.setEnabled(true);
                        } else {
                            cb_isdeptmanager.setClickable(false);
                            cb_isdeptmanager.setEnabled(false);
                        }
                        cb_isdeptmanager.setChecked("1".equals(regZSData.ismanager));
                        // This response may arrive after setForRead has run, so read mode must
                        // lock the checkbox again here.
                        if (startForRead){
                            cb_isdeptmanager.setClickable(false);
                            cb_isdeptmanager.setEnabled(false);
                        }
                        tv_opctgopcrate.setText(regZSData.opctgopcrate);
                    }
                })
        );
    }

    /**
     * Creates the popup only once and reuses it. The popup opens only if both the storage and
     * camera permission checks pass; otherwise a toast appears and no permission is requested
     * here.
     */
    private void PictureInit() {
        if (uploadImagePopupWindow == null) {
            uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
            uploadImagePopupWindow.setImageSelectListener(this);
        }
        if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
            container.setVisibility(View.VISIBLE);
            uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        } else {
            ToastDialog.show(this, "请赋予权限");
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_next, R.id.container_addrs, R.id.iv_person_and_card, R.id.iv_person_card,
            R.id.iv_request_location, R.id.rl_deptid, R.id.tv_pick_view, R.id.rl_postid,R.id.tv_back})
    public void onViewClicked(View view) {
        // tv_back and btn_cancel share the same case and both finish the activity.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                // The checks run in a fixed order and the first failure shows its toast and stops.
                // postid, lat and lon are not checked, so they may be sent empty.
                if (TextUtils.isEmpty(et_real_name.getText().toString())) {
                    ToastDialog.show(this, "请填写申请人姓名");
                    return;
                }
                if (TextUtils.isEmpty(mProvince)|| TextUtils.isEmpty(mCity)||TextUtils.isEmpty(mDistrict)){
                    ToastDialog.show(this, "请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(this, "请填写联系电话");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString())) {
                    ToastDialog.show(this, "请填写街道门牌号");
                    return;
                }
                if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(this, "请填写身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(idcardurl)) {
                    ToastDialog.show(this, "请上传身份证照片");
                    return;
                }
                if (TextUtils.isEmpty(idcardurlp)) {
                    ToastDialog.show(this, "请上传自拍头像照片");
                    return;
                }
                if (TextUtils.isEmpty(deptid)) {
                    ToastDialog.show(this, "请选择部门名称");
                    return;
                }
                if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
                    ToastDialog.show(this, "请填写支付宝账号");
                    return;
                }
                if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读条款后，勾选！");
                    return;
                }
                // Builds the request from the current field values and stored ids; isdeptmanager
                // is sent as "1" or "0" from the checkbox.
                LoadingDialog dialog = LoadingDialog.show(this);
                RequestBean bean = new RequestBean();
                bean.realname = et_real_name.getText().toString();
                bean.idcardno = et_card_id.getText().toString();
                bean.idcardurl = idcardurl;
                bean.provcode = mProvince;
                bean.citycode = mCity;
                bean.areacode = mDistrict;
                bean.address = et_address.getText().toString();
                bean.phone = et_phone.getText().toString();
                bean.zhifubao = et_zhifubao.getText().toString();
                bean.deptid = deptid;
                bean.postid = postid;
                bean.opflag = opflag;
                bean.idcardurlp = idcardurlp;
                bean.orglat = lat;
                bean.orglon = lon;
                bean.level = level;
                bean.isdeptmanager = (cb_isdeptmanager.isChecked() ? "1" : "0");

                compositeDisposable.add(
                        Api.getInstance().getApiService().regCityMng(bean)
                                .compose(new SimpleTransFormer<>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(dialog) {
                                    @Override
                                    public void onNext(String s) {
                                        // On success, opens the confirmation screen, sets
                                        // RESULT_OK for the caller, and closes this screen.
                                        Intent intent = new Intent(CityManagerApplyActivity.this, SubmissionActivity.class);
                                        startActivity(intent);
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }));
                break;
            case R.id.container_addrs:
                // Tapping the overlay around the result list dismisses it.
                container_addrs.setVisibility(View.GONE);
                break;
            case R.id.iv_person_card:
                // Photo taps record which slot to fill before opening the shared popup.
                isCard = true;
                PictureInit();
                break;
            case R.id.iv_person_and_card:
                isCard = false;
                PictureInit();
                break;
            case R.id.iv_request_location:
                // A search needs some address text as the keyword.
                if (TextUtils.isEmpty(et_address.getText().toString())){
                    ToastDialog.show(this, "请输入具体位置");
                    return;
                }
                // Keyword is the district name plus the trimmed address; with the defaults and
                // "人民路1号" it becomes "中山区人民路1号".
                cityPoisSearchClick(districtName + et_address.getText().toString().trim());
                break;
            case R.id.rl_deptid://部门
                // Opens the department selector with request code 1, which onActivityResult
                // handles.
                SelectorWhiteActivity.start(this,6,deptid,"24", 1);
                break;
            case R.id.rl_postid://职位
                // The post selector is opened with deptid, so a department is required first.
                if (TextUtils.isEmpty(deptid)) {
                    ToastDialog.show(this, "请先选择角色属性");
                    return;
                }
                // Opens the post selector with request code 3, which onActivityResult handles.
                SelectorWhiteActivity.start(this,3,deptid,"24", 3);
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
        }
    }

    /**
     * Hides the keyboard, then opens the picker with the last chosen names selected. onSelected
     * stores the ids for submission and the names for the next picker and the POI search.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //照相后，必须onActivityResult调用，获得照片
        if (null != uploadImagePopupWindow)
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        container.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {//部门选择
            deptid = data.getStringExtra("id");
            tv_deptid.setText(data.getStringExtra("selector"));
            // The post was chosen for the old department, so it is cleared and must be picked
            // again.
            postid = "";
            tv_postid.setText("");
        }else if (requestCode == 3){//职位选择
            postid = data.getStringExtra("id");
            tv_postid.setText(data.getStringExtra("selector"));
        }
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final File file) {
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
                        uploadDialog = LoadingDialog.show(CityManagerApplyActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Bitmap bitmap;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }

                        //保存图片
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                        // The bitmap is recycled after writing to free its pixel memory before the
                        // upload starts.
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Sends one multipart request with the image under "file", the user id from SP as "orgid", and
     * an empty "fileName". The returned string is stored as the photo URL.
     */
    private void fileUpload(final File file) {
        // 创建 RequestBody，用于封装文件参数
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 创建 MultipartBody.Part 对象
        MultipartBody.Builder partBuilder = new MultipartBody.Builder();
        partBuilder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        partBuilder.addFormDataPart("orgid", SP.getUserId());
        partBuilder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);

        compositeDisposable.add(Api.getInstance().fileUpload(partBuilder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // isCard is read when the response arrives, so it picks the slot that was
                        // tapped last.
                        if (isCard) {
                            idcardurl = s;
                            GlideUtils.loadImageViewSimple(CityManagerApplyActivity.this, s, iv_person_card);
                        } else {
                            idcardurlp = s;
                            GlideUtils.loadImageViewSimple(CityManagerApplyActivity.this, s, iv_person_and_card);
                        }
                    }
                })
        );

    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /************************
     * 地址检索
     **********************************/
    private PoiSearch poiSearch;//poi检索
    /**
     * The adapter is built over allPoiAddress itself, so the listener refills that same list
     * instance rather than replacing it.
     */
    private AddressDetailsAdapter areaPopAdapter;
    List<PoiInfo> allPoiAddress = new ArrayList<>();
    LoadingDialog poiLoadingDialog;// poi检索进度框
    // poi检索结果监听器
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        // Dismisses the dialog shown by cityPoisSearchClick first, whatever the result.
        public void onGetPoiResult(PoiResult result) {
            poiLoadingDialog.dismiss();
            List<PoiInfo> allPoi = result.getAllPoi();
            // On success, the list contents are replaced with the new results and the adapter is
            // refreshed; on any error, a toast appears and the old list stays.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(allPoi);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(CityManagerApplyActivity.this, "请输入正确地址");
            }
        }

        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }
    };

    /**
     * Creates the POI search client with its listener and wires the result list. Picking a result
     * fills the address and coordinates and closes the overlay.
     */
    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);

        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An address equal to the string "null" is shown as empty; the field gets the
                // place name, three spaces, then the address.
                String addr = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;
                et_address.setText(allPoiAddress.get(position).name + "   " + addr);
                // Coordinates are rounded to six decimals with HALF_DOWN, e.g. 121.6394448 becomes
                // "121.639445". They are set after et_address, because the address watcher would
                // otherwise clear them.
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();

                tv_location.setText(lon + "," + lat);
                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    public void cityPoisSearchClick(String localArea) {
        // Shows the result overlay and a loading dialog; the search uses cityName, or provinceName
        // when the city is "市辖". It asks for the first page of up to 100 results, with addresses.
        container_addrs.setVisibility(View.VISIBLE);
        poiLoadingDialog = LoadingDialog.show(this);
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(cityName.equals("市辖") ? provinceName : cityName)
                .keyword(localArea)
                .pageNum(0)//0表示第一页
                .pageCapacity(100)//结果数量
                .isReturnAddr(true));//true表示返回地址信息
    }

    @Override
    protected void onDestroy() {
        // Releases the POI search client created in initPoiView.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open result overlay, and only a second press leaves the screen.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}

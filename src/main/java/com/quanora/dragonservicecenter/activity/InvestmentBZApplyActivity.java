/*
 * Collects an applicant's identity, contact, payout, department, post, salary, work region, work
 * address with map coordinates and two ID photos, then submits them with regZSNew. Intent extras
 * choose read-only viewing, reapplying or a first application, and only the first two prefill the
 * form from getZSInfo. getRegZSData runs in every mode to fill the rate and count labels and a
 * default post. Region pickers, SelectorWhiteActivity results, photo uploads and a Baidu POI
 * search each write the shared fields that the submit handler checks in a fixed order before
 * building the request. A successful submit opens SubmissionActivity and closes this screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.RadioGroup;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 招商部长申请（招商信息采集）
 */
public class InvestmentBZApplyActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_profitrate)
    TextView tv_profitrate;
    @BindView(R.id.tv_agentrate)
    TextView tv_agentrate;
    @BindView(R.id.tv_tsrate)
    TextView tv_tsrate;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_gwrate)
    TextView tv_gwrate;
    @BindView(R.id.tv_firlevrate)
    TextView tv_firlevrate;
    @BindView(R.id.tv_seclevrate)
    TextView tv_seclevrate;
    @BindView(R.id.tv_accesscnt)
    TextView tv_accesscnt;
    @BindView(R.id.tv_postid)
    TextView tv_postid;

    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_work_address)
    EditText et_work_address;
    @BindView(R.id.tv_work_pick_view)
    TextView tv_work_pick_view;

    @BindView(R.id.tv_deptid)
    TextView tv_deptid;
    @BindView(R.id.tv_salary)
    TextView tv_salary; // 底薪标准
    @BindView(R.id.iv_person_card)
    ImageView iv_person_card;
    @BindView(R.id.iv_person_and_card)
    ImageView iv_person_and_card;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.rl_postid)
    RelativeLayout rl_postid;
    @BindView(R.id.rl_deptid)
    RelativeLayout rl_deptid;
    @BindView(R.id.rl_salary)
    RelativeLayout rl_salary;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    /**
     * Six-decimal strings set from a chosen POI or the saved application; the work-address watcher
     * resets both to empty on every edit.
     */
    private String orglat = "";// 纬度
    private String orglon = "";// 经度

    /**
     * "1" matches rb_zi and "2" matches rb_star; getZSInfo can overwrite it with the saved value.
     */
    private String assesstype = "1";//考核类型

    /**
     * URLs returned by fileUpload for the ID-card photo and the hand-held photo; submission is
     * refused while either is empty.
     */
    private String idcardurl = "";
    private String idcardurlp = "";

    /**
     * One picker serves both the home and the work region, and each open replaces its config and
     * listener, so the picker opened last decides which fields onSelected writes.
     */
    private CityPickerView mPicker = new CityPickerView();
    private boolean isAgain = false; // 是否重新申请
    private boolean startForRead = false; // 是否查看
    /**
     * Set when getZSInfo has filled the form from the saved application.
     */
    private boolean zsInfoLoaded = false;
    /**
     * Sent as request.opflag; it stays "1" unless onCreate takes the reapply branch and sets "2".
     */
    public String opflag = "1";
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * fileUpload reads this when the upload response arrives to pick which URL field and ImageView
     * to fill.
     */
    private boolean isCard = true; // 上传的什么图片，true：身份证照片，false：手持
    /**
     * Created in the compressor's onStart and handed to the upload's DisposableWrapper; the
     * failed-decode path dismisses it directly.
     */
    LoadingDialog uploadDialog;

    /**
     * Default position for the home picker, replaced by each selection so the picker reopens at
     * the last choice; getZSInfo sets the codes and label but not these names.
     */
    String provinceName = "辽宁"; // 对应省
    String cityName = "大连市"; // 对应市
    String districtName = "中山区"; // 对应区(县)

    /**
     * Besides seeding the work picker, cityNameWork chooses the POI search city and
     * districtNameWork prefixes the search keyword.
     */
    String provinceNameWork = "辽宁"; // 对应省
    String cityNameWork = "大连市"; // 对应市
    String districtNameWork = "中山区"; // 对应区(县)

    /**
     * All three are required at submit; they come from the work picker or from getZSInfo.
     */
    private String provcodework; // 工作地省代码
    private String citycodework; // 工作地市代码
    private String areacodework; // 工作地区县代码
    /**
     * Set by selector result code 1 or getZSInfo, and passed to SelectorWhiteActivity for both the
     * department and the salary choice.
     */
    String deptid = ""; // 招商部门
    String subdeptid = "";
    String postid = ""; // 必填 申请职务
    String salary = ""; // 底薪标准
    /**
     * Province, city and district ids from the home picker or getZSInfo; submit requires all
     * three.
     */
    private String mProvince; // 对应省
    private String mCity; // 对应市
    private String mDistrict; // 对应区(县)
    /**
     * 启动重新申请
     */
    public static void startForRegAgain(Context context) {
        // Only isAgain is set, so onCreate takes the reapply branch, prefills the form and sends
        // opflag "2".
        Intent starter = new Intent(context, InvestmentBZApplyActivity.class);
        starter.putExtra("isAgain", true);
        context.startActivity(starter);
    }

    /**
     * 启动只读查看
     */
    public static void startForRead(Context context) {
        // onCreate tests startForRead before isAgain, so this launch always gets the read-only
        // form.
        Intent starter = new Intent(context, InvestmentBZApplyActivity.class);
        starter.putExtra("startForRead", true);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_bu_zhang_apply);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        isAgain = intent.getBooleanExtra("isAgain", false);
        startForRead = intent.getBooleanExtra("startForRead", false);

        // Binds the picker to this activity; both picker methods rely on it before calling
        // showCityPicker.
        mPicker.init(this);

        // Today's date as year/month/day with slashes in the device locale.
        tv_time.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(System.currentTimeMillis()));

        // Without LinkMovementMethod the ClickableSpan regions would not receive taps.
        tv_1.setText(getClickableSpan());
        tv_1.setMovementMethod(LinkMovementMethod.getInstance());

        // Creates poiSearch and the result adapter; cityPoisSearchClick and onDestroy both use
        // poiSearch, so this runs on every create.
        initPoiView();//初始化POI
        et_work_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit drops the coordinates, so submit's tv_location check fails until a POI
                // is picked again; code that sets both the address text and coordinates must set
                // the text first.
                tv_location.setText("");
                orglon = "";
                orglat = "";
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Both this request and getZSInfo write postid and tv_postid when they return. Both are
        // asynchronous; once getZSInfo has answered, this one leaves them alone, so the saved post
        // is shown and submitted in either order.
        getRegZSData();

        // Read mode prefills and disables the inputs but never calls init, so the radio group gets
        // no listener there.
        if (startForRead) {// 只读查看
            getZSInfo();
            setForRead();
        } else if (isAgain) {//重新申请
            // Reapplying submits opflag "2" with the saved data prefilled, and the form stays
            // editable.
            opflag = "2";
            getZSInfo();
            init();
        } else {//第一次申请
            init();
        }
    }

    /**
     * Sets up the assessment-type radio group: rb_star sets "2" and rb_zi sets "1". The submit
     * handler sends this field.
     */
    private void init() {
        //单位星或自主管理
        radio_group.setOnCheckedChangeListener((radioGroup, i) -> {
            // i is the checked button's view id; any other id leaves assesstype unchanged. The
            // listener only fires on a change, so until then assesstype keeps its default or the
            // value from getZSInfo.
            switch (i) {
                case R.id.rb_star://单位星
                    assesstype = "2";
                    break;
                case R.id.rb_zi://自主管理
                    assesstype = "1";
                    break;
            }
        });
    }

    private SpannableString getClickableSpan() {
        // The two document links open InfoWebActivity with ids 11 and 12.
        View.OnClickListener l = view -> InfoWebActivity.start(InvestmentBZApplyActivity.this, 11);
        View.OnClickListener l2 = view -> InfoWebActivity.start(InvestmentBZApplyActivity.this, 12);
        SpannableString spanString = new SpannableString("申请人已全面阅读且充分理解和同意《招商部运营规则》和《龙平台招商人员劳务合同》的全部条款。");
        // Offsets 16 to 25 (end exclusive) cover the first bracketed title including both 《 and 》,
        // and 26 to 39 cover the second, leaving the 和 at index 25 as plain text.
        spanString.setSpan(new Clickable(l), 16, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new Clickable(l2), 26, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Sends an empty RequestBean; the DisposableWrapper receives the loading dialog d1.
     */
    private void getZSInfo() {
        LoadingDialog d1 = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getZSInfoNew(request)
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(d1) {

                    @Override
                    public void onNext(ZSInfo zsInfo) {
                        // Set before the fields are written so a getRegZSData response arriving
                        // later leaves postid and tv_postid as restored here.
                        zsInfoLoaded = true;
                        et_real_name.setText(zsInfo.realname);
                        et_card_id.setText(zsInfo.idcardno);
                        mProvince = zsInfo.provcode;
                        mCity = zsInfo.citycode;
                        mDistrict = zsInfo.areacode;
                        // The label joins province, city and district names with no separator.
                        tvPickView.setText(zsInfo.provname + zsInfo.cityname + zsInfo.areaname);
                        et_address.setText(zsInfo.address);
                        et_phone.setText(zsInfo.phone);
                        et_zhifubao.setText(zsInfo.zhifubao);

                        deptid = zsInfo.deptid;
                        tv_deptid.setText(zsInfo.deptname);
                        subdeptid = zsInfo.subdeptid;
                        postid = zsInfo.postid;
                        // The label is fixed text while postid comes from the saved record.
                        tv_postid.setText("部长");

                        idcardurl = zsInfo.idcardurl;
                        // Keeping the saved URLs lets a reapplication pass the photo checks
                        // without uploading again.
                        GlideUtils.loadImageViewSimple(InvestmentBZApplyActivity.this, zsInfo.idcardurl, iv_person_card);
                        idcardurlp = zsInfo.idcardurlp;
                        GlideUtils.loadImageViewSimple(InvestmentBZApplyActivity.this, zsInfo.idcardurlp, iv_person_and_card);

                        salary = zsInfo.salary;
                        // Same "元/月" suffix as a salary chosen in onActivityResult.
                        tv_salary.setText(zsInfo.salary + "元/月");

                        provcodework = zsInfo.provcodework;
                        citycodework = zsInfo.citycodework;
                        areacodework = zsInfo.areacodework;
                        // Restoring the names makes the work picker reopen at the saved region and
                        // the POI search use the saved city and district.
                        provinceNameWork = zsInfo.provnamework;
                        cityNameWork = zsInfo.citynamework;
                        districtNameWork = zsInfo.areanamework;
                        // Set before the coordinates, because this setText fires the watcher that
                        // empties orglon, orglat and tv_location.
                        et_work_address.setText(zsInfo.addresswork);
                        tv_work_pick_view.setText(zsInfo.provnamework + zsInfo.citynamework + zsInfo.areanamework);

                        orglon = zsInfo.orglon;
                        orglat = zsInfo.orglat;
                        // Shown as "lon,lat", the same order onItemClick uses.
                        tv_location.setText(zsInfo.orglon + "," + zsInfo.orglat);

                        // Only the field is restored; the radio group's checked button is not
                        // changed here.
                        assesstype = zsInfo.assesstype;
                    }
                })
        );
    }

    private void setForRead() {
        // Hiding container_btns removes the submit and cancel buttons, so a read-only form cannot
        // be sent.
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
        rl_postid.setClickable(false);
        rl_postid.setEnabled(false);
        rl_salary.setClickable(false);
        rl_salary.setEnabled(false);
        iv_person_card.setEnabled(false);
        iv_person_card.setClickable(false);
        iv_person_and_card.setEnabled(false);
        iv_person_and_card.setClickable(false);
        // Forced checked because a saved application has already accepted the terms.
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
        tv_work_pick_view.setClickable(false);
        tv_work_pick_view.setEnabled(false);
        et_work_address.setEnabled(false);
        iv_request_location.setClickable(false);
        iv_request_location.setEnabled(false);
    }

    /**
     * 获取招商注册数据
     */
    private void getRegZSData() {
        final LoadingDialog d1 = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        // postmode "20" matches the value sent on submit and passed to SelectorWhiteActivity;
        // opflag is fixed at "2" here whatever the launch mode.
        request.postmode = "20";
        request.opflag = "2";
        compositeDisposable.add(Api.getInstance().getApiService().getRegZSDataNew(request)
                .compose(new SimpleTransFormer<>(RegZSData.class))
                .subscribeWith(new DisposableWrapper<RegZSData>(d1) {

                    @Override
                    public void onNext(RegZSData data) {
                        // A null payload leaves all labels unchanged.
                        if (null == data) return;
                        tv_user_name.setText("用户名：" + data.username);
                        // Each rate is shown with a "%" appended to the server value, so a
                        // profitrate of 5 shows as "5%".
                        tv_profitrate.setText(data.profitrate + "%");
                        tv_agentrate.setText(data.agentrate + "%");
                        tv_tsrate.setText(data.tsrate + "%");
                        tv_gwrate.setText(data.gwrate + "%");
                        tv_firlevrate.setText(data.firlevrate + "%");
                        tv_seclevrate.setText(data.seclevrate + "%");
                        tv_accesscnt.setText(data.accesscnt);
                        // The server's default post is only applied while no saved application has
                        // been loaded.
                        if (!zsInfoLoaded) {
                            tv_postid.setText(data.postname);
                            postid = data.postid;
                        }
                    }
                })
        );
    }

    private void PictureInit() {
        // The popup is built once and reused, keeping this activity as its selection listener.
        if (null == uploadImagePopupWindow) {
            uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
            uploadImagePopupWindow.setImageSelectListener(this);
        }

        // Both storage and camera permission must already be granted; this method only reports a
        // missing one and does not request it.
        if (PermissionUtil.checkSDCardPermission(this) &&
                PermissionUtil.checkCameraPermission(this)) {
            // container is shown as the popup's anchor and is hidden again by cancel,
            // onSDCardNotFound, onSuccess and onActivityResult.
            container.setVisibility(View.VISIBLE);
            uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        } else {
            ToastDialog.show(this, "请赋予权限");
        }
    }

    @OnClick({R.id.tv_back, R.id.btn_next, R.id.tv_pick_view, R.id.rl_postid, R.id.rl_deptid, R.id.iv_person_card, R.id.iv_person_and_card,
            R.id.rl_salary, R.id.tv_work_pick_view, R.id.iv_request_location, R.id.container_addrs, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            // Checks run top to bottom and only the first failing one shows its message, so a user
            // fixes one field per tap.
            case R.id.btn_next:
                if (TextUtils.isEmpty(et_real_name.getText().toString())) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请填写真实姓名");
                } else if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请填写身份证号码");
                } else if (TextUtils.isEmpty(idcardurl)) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请上传身份证");
                } else if (TextUtils.isEmpty(idcardurlp)) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请上传手持身份证照片");
                } else if (TextUtils.isEmpty(mProvince) || (TextUtils.isEmpty(mCity)) || (TextUtils.isEmpty(mDistrict))) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请选择省市区");
                } else if (TextUtils.isEmpty(et_address.getText().toString())) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请填写家庭地址");
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请填写联系电话");
                } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请填写支付宝账号");
                } else if (TextUtils.isEmpty(deptid)) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请选择招商部门");
                } else if (TextUtils.isEmpty(postid)) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请选择申请职务");
                } else if (TextUtils.isEmpty(provcodework) || (TextUtils.isEmpty(citycodework)) || (TextUtils.isEmpty(areacodework))) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请选择总部驻址省/市/区");
                } else if (TextUtils.isEmpty(et_work_address.getText().toString())) {
                    ToastDialog.show(this, "请填写责任区驻址");
                } else if (TextUtils.isEmpty(tv_location.getText().toString())) {
                    ToastDialog.show(this, "请获取坐标");
                } else if (TextUtils.isEmpty(salary)) {
                    ToastDialog.show(InvestmentBZApplyActivity.this, "请选择底薪标准");
                } else if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读条款后，勾选！");
                } else {
                    // Every field is read at tap time; the coordinates come from the last POI
                    // chosen or from getZSInfo.
                    LoadingDialog d1 = LoadingDialog.show(InvestmentBZApplyActivity.this);
                    RequestBean request = new RequestBean();
                    request.opflag = opflag; //1-申请 2-重新申请
                    request.realname = et_real_name.getText().toString();//真实姓名
                    request.idcardno = et_card_id.getText().toString();//身份证号码
                    request.idcardurl = idcardurl;
                    request.idcardurlp = idcardurlp;
                    request.provcode = mProvince;
                    request.citycode = mCity;
                    request.areacode = mDistrict;
                    request.address = et_address.getText().toString();//家庭地址
                    request.phone = et_phone.getText().toString();//联系电话
                    request.zhifubao = et_zhifubao.getText().toString();//支付宝账号
                    request.deptid = deptid;//招商部门
                    request.postid = postid;//申请职务
                    request.provcodework = provcodework; // 工作地省区代
                    request.citycodework = citycodework; // 工作地市区代
                    request.areacodework = areacodework; // 工作地区县代
                    request.orglon = orglon;// 经度
                    request.orglat = orglat;// 纬度
                    request.salary = salary;//底薪标准
                    request.assesstype = assesstype; // 考核类型
                    request.addresswork = et_work_address.getText().toString();//详细责任区
                    // Same postmode "20" as getRegZSData.
                    request.postmode = "20"; // 招商申请方式
                    compositeDisposable.add(Api.getInstance().getApiService().regZSNew(request)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(d1) {

                                @Override
                                public void onNext(String s) {
                                    // Finishing after starting SubmissionActivity keeps Back from
                                    // returning to the submitted form.
                                    Intent intent = new Intent(InvestmentBZApplyActivity.this,
                                            SubmissionActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                    );
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_work_pick_view://驻址
                initPickViewTwo();
                break;
            case R.id.rl_deptid:
                // onActivityResult reads the department from request code 1.
                SelectorWhiteActivity.start(this, 1, deptid,
                        "20", 1);
                break;
            case R.id.rl_salary:
                // The salary comes back under request code 4 and is read from the "selector"
                // extra.
                SelectorWhiteActivity.start(this, 4, deptid,
                        "20", 4);
                break;
            case R.id.iv_person_card:
                // Set before the popup opens so the upload result lands in the right photo.
                isCard = true;
                PictureInit();
                break;
            case R.id.iv_person_and_card:
                isCard = false;
                PictureInit();
                break;
            case R.id.iv_request_location://获取坐标
                // The search needs text; the keyword is the district name followed by the trimmed
                // address, so district 中山区 and address 人民路 search for 中山区人民路.
                if (TextUtils.isEmpty(et_work_address.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                } else {
                    cityPoisSearchClick(districtNameWork + et_work_address.getText().toString().trim());
                }
                break;
            case R.id.container_addrs:
                // Tapping the overlay closes the POI list without changing the address or
                // coordinates.
                container_addrs.setVisibility(View.GONE);
                break;
        }
    }

    private void initPickView() {
        // Hides the keyboard so the wheel picker is not covered.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Ids are stored as the codes submitted; names become the picker's defaults next
                // time.
                mProvince = province.getId();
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


    private void initPickViewTwo() {
        // Same flow as initPickView, but the listener writes the work-region codes and names used
        // by submit and by the POI search.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceNameWork);
        cityConfig.setDefaultCityName(cityNameWork);
        cityConfig.setDefaultDistrict(districtNameWork);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                provcodework = province.getId();
                citycodework = city.getId();
                areacodework = district.getId();
                tv_work_pick_view.setText(province.getName() + city.getName() + district.getName());
                provinceNameWork = province.getName();
                cityNameWork = city.getName();
                districtNameWork = district.getName();
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }


    /**
     * Selector results and upload results both arrive here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //上传 返回
        if (null != uploadImagePopupWindow) {
            // The popup is given every result first so camera or gallery picks reach onSuccess.
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        // Hidden in all cases, including a cancelled camera or gallery pick.
        container.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
        // Selector values are only taken when the result is OK and carries data.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                deptid = data.getStringExtra("id");
                tv_deptid.setText(data.getStringExtra("selector"));
            } else if (requestCode == 2) {
                subdeptid = data.getStringExtra("id");
                // A new sub-department clears the chosen post and its label.
                postid = "";
                tv_postid.setText("");
            } else if (requestCode == 3) {
                postid = data.getStringExtra("id");
                tv_postid.setText(data.getStringExtra("selector"));
            } else if (requestCode == 4) {//底薪选择
                // The salary is taken from the "selector" extra, not "id", and shown with "元/月".
                salary = data.getStringExtra("selector");
                tv_salary.setText(salary + "元/月");
            }
        }
    }

    @Override
    public void onSDCardNotFound() {
        // Only hides the overlay; no upload is attempted.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File resultFile) {
        // The picked file is compressed into the app cache directory before upload.
        container.setVisibility(View.GONE);
        //压缩
        String cachepath = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(resultFile)                                   // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(cachepath)                        // 设置压缩后文件存储位置
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))  //gif下面就不进行压缩了
                .setCompressListener(new OnCompressListener() {            //设置回调
                    @Override
                    public void onStart() {
                        // The same dialog is later handed to fileUpload's DisposableWrapper.
                        uploadDialog = LoadingDialog.show(InvestmentBZApplyActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) { //压缩失败时将源文件重新以JPEG编码后上传
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(resultFile.getPath(), newOpts);
                        // An undecodable image stops here with a message, so nothing is uploaded
                        // and the URL fields stay unchanged.
                        if (bitmap == null) {
                            uploadDialog.dismiss();
                            ToastDialog.show(InvestmentBZApplyActivity.this, "图片无法识别");
                            return;
                        }
                        try {
                            // Writes over the picked file itself, so it is the re-encoded file
                            // that gets uploaded.
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(resultFile));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        bitmap.recycle();
                        // The upload runs even when writing threw, using whatever the file then
                        // holds.
                        fileUpload(resultFile);
                    }
                }).launch();
    }

    private void fileUpload(File file) {
        // Parts sent: the file under "file", the user id as "orgid" and an empty "fileName".
        RequestBody fileRq = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileRq));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {

                    @Override
                    public void onNext(String s) {
                        // The response string is stored as the photo URL and displayed; isCard
                        // decides which pair is updated.
                        if (isCard) {
                            idcardurl = s;
                            GlideUtils.loadImageViewSimple(InvestmentBZApplyActivity.this, s, iv_person_card);
                        } else {
                            idcardurlp = s;
                            GlideUtils.loadImageViewSimple(InvestmentBZApplyActivity.this, s, iv_person_and_card);
                        }
                    }
                })
        );
    }

    /**
     * Wraps a plain click listener so the lambdas from getClickableSpan can act as span handlers;
     * drawState is not overridden, so the default link look applies.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * 展示获取坐标
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Overlay holding the POI result list; Back and taps on it close it.
     */
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    /**
     * Shows "lon,lat" once coordinates are known; submit checks it is not empty.
     */
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_request_location)
    ImageView iv_request_location;

    /**
     * Backed by allPoiAddress itself, so the listener changes that list in place and then notifies
     * the adapter.
     */
    private AddressDetailsAdapter areaPopAdapter;
    private PoiSearch poiSearch;
    /**
     * Shown by cityPoisSearchClick and dismissed in onGetPoiResult.
     */
    LoadingDialog poiLoadingDialog;

    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);

        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleView.setHasFixedSize(true);

        // allPoiAddress is declared further down, but field initializers run before onCreate, so
        // the list exists here.
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        //点击获取坐标位置
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A POI address of the literal text "null" is shown as empty.
                String adress1 = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;
                // Name, three spaces, then address; this setText fires the watcher, so the
                // coordinates below are set afterwards and survive.
                et_work_address.setText(allPoiAddress.get(position).name + "   "
                        + adress1);

                // 纬度
                orglat = new BigDecimal(allPoiAddress.get(position).location.latitude)
                        .setScale(6, BigDecimal.ROUND_HALF_DOWN)
                        .toPlainString();

                // 经度
                orglon = new BigDecimal(allPoiAddress.get(position).location.longitude)
                        .setScale(6, BigDecimal.ROUND_HALF_DOWN)
                        .toPlainString();
                // Same "lon,lat" order as getZSInfo.
                tv_location.setText(orglon + "," + orglat);
                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Holds the current POI results; a successful search replaces the whole list.
     */
    List<PoiInfo> allPoiAddress = new ArrayList<>();

    public void cityPoisSearchClick(String street) {
        // The overlay opens before the result arrives, so an earlier list shows until the new one
        // replaces it.
        container_addrs.setVisibility(View.VISIBLE);
        poiLoadingDialog = LoadingDialog.show(this);
        String city = "";//专用于获取地址的 城市
        // When the city name is "市辖" the province name is searched as the city instead.
        if (cityNameWork.equals("市辖")) {
            city = provinceNameWork;
        } else {
            city = cityNameWork;
        }
        // Only the first page of up to 100 results is requested, with addresses included.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)//检索城市
                .keyword(street) //检索内容，这里由UI提供
                .pageNum(0) //分页编号
                .pageCapacity(100)  //一页容量
                .isReturnAddr(true));
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The dialog is dismissed before the error check, so it closes on both paths.
            poiLoadingDialog.dismiss();
            List<PoiInfo> poiInfoList = poiResult.getAllPoi();//全部内容
            // On an error the old list stays and a message asks for a correct address.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(poiInfoList);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(InvestmentBZApplyActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                //详情检索失败
            } else {
                //检索成功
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
     * poiSearch is released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        //释放poi检索
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the POI list first and only leaves the screen when the list is hidden.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Runs a registration form for an anchor sub-platform. It prefills the fields from the saved
 * profile, lets the user pick two province/city/district sets, upload three photos and fix map
 * coordinates, then checks every field and submits. onCreate binds the views, starts the fee,
 * industry and profile requests, and locks the inputs on read-only launches. Submitting chains a
 * registration request, a status check and, when needed, a fee payment through WeChat Pay or
 * Alipay. Photos pass through a popup, Luban compression and a multipart upload whose returned URL
 * goes to the slot chosen by urlType. A Baidu PoiSearch fills the address list that sets the
 * coordinates.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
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
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.InfoWebActivity;
import com.quanora.dragonservicecenter.activity.longshi.NetStar3Activity;
import com.quanora.dragonservicecenter.adapter.AddressDetailsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.DeptCmsInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarInfo;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the popup's image listener, so the photo popup reports back through onSDCardNotFound,
 * onSuccess and cancel. Each of these hides the container backdrop that the click handler shows
 * before opening the popup.
 */
public class RegVideoShowerActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener{

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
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
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Backdrop that is made visible before the upload popup is shown. It is hidden again by every
     * popup callback, by onActivityResult and by fileUpload.
     */
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Wraps the POI result list. cityPoisSearchClick shows it, and it is hidden by tapping it, by
     * choosing a result row or by the back key.
     */
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * Holds the cancel and submit buttons; setForRead hides it so a read-only screen has no way to
     * submit.
     */
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.ck)
    CheckBox ck;

    /**
     * Shows the yearfee string exactly as the server sends it, without formatting.
     */
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;

    /**
     * Shows the chosen industry name; the matching code and rate are kept in tradecode and
     * profitrate.
     */
    @BindView(R.id.tv_reference)
    TextView tv_reference;

    /**
     * Built over the allPoiAddress instance itself, so clearing and refilling that list followed
     * by notifyDataSetChanged is enough to refresh the rows.
     */
    private AddressDetailsAdapter areaPopAdapter;

    /**
     * Two separate picker instances, one for the applicant's region and one for the shop's region.
     * Each open re-applies the defaults and the listener before showing.
     */
    private CityPickerView mPicker=new CityPickerView();
    private CityPickerView mPickerZPT=new CityPickerView();
    /**
     * Set from the "isAgain" extra; in the shown code it only changes the submit button's text.
     */
    private boolean isAgain = false;
    /**
     * Coordinates kept as strings, with empty meaning not yet located. toNext refuses to submit
     * while lon is empty and then parses both with Double.parseDouble.
     */
    private String lat = "";
    private String lon = "";

    /**
     * Opens the form for a repeat application; the extra only relabels the submit button.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegVideoShowerActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form read-only: onCreate calls setForRead after the profile request has been
     * started.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegVideoShowerActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    /**
     * Views must be bound before any other step touches them, and the pickers must be initialised
     * before initPickView or initPickViewZPT can show them. setForRead runs after initData has
     * only started its request, so the profile still fills the locked fields when it arrives,
     * because setText works on disabled views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_video_shower);
        ButterKnife.bind(this);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        if (isAgain) {
            btn_next.setText("确认提交");
        }
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        mPicker.init(this);
        mPickerZPT.init(this);
        initView();
        getDeptCmsInfo();
        initData();
        if(startForRead){
            setForRead();
        }
    }


    /**
     * Fetches the fee shown on the form (vodType "7"). The response sets both the label and
     * realPayMoney, which showPayDialog displays and buyServiceFee charges. Example: yearfee "365"
     * shows as "365", becomes 365.0 and appears as "365.00" in the pay dialog.
     */
    private void getDeptCmsInfo(){
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean param = new RequestBean();
        param.vodType = "7";
        compositeDisposable.add(Api.getInstance().getApiService().getDeptCmsInfo(param)
                .compose(new SimpleTransFormer<>(DeptCmsInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCmsInfo>(dialog) {
                    @Override
                    public void onNext(DeptCmsInfo data) {
                        tv_fee.setText(data.yearfee);
                        realPayMoney = Double.parseDouble(data.yearfee);
                    }
                }));
    }

    /**
     * 只读展示，禁止修改
     */
    private void setForRead() {
        // Blocks editing of the applicant fields, the location button and two of the photo slots,
        // and forces the contract box to checked. The buttons row is hidden, so toNext cannot be
        // reached.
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
    private boolean startForRead = false;
    /**
     * Display labels kept parallel to listBeanList: picker row i maps to listBeanList.get(i) in
     * the container_reference handler.
     */
    private ArrayList<String> referenceListSp = new ArrayList<>();
    /**
     * Stays null until the industry response arrives; the industry picker reads it by the chosen
     * index.
     */
    private List<SelectsublptIndustryListBean> listBeanList = null ;
    /**
     * Industry code and rate, empty until the profile supplies them or the user picks an industry;
     * toNext requires both to be non-empty.
     */
    private String tradecode = "";
    private String profitrate = "";
    /**
     * Fires the industry list request and the profile request side by side. Each profile block
     * only overwrites defaults when its key server field is non-empty, so a new user keeps the
     * built-in region names and empty fields.
     */
    private void initData() {
        getSelectsublptIndustryList();
        //获取对应项数据

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean param = new RequestBean();
        param.userId = SP.getUserId();
        param.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarInfo(param)
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(dialog) {
                    @Override
                    public void onNext(StarInfo data) {
                        // Region IDs and names are copied together, so the names become the picker
                        // defaults and the IDs satisfy toNext's region check without reopening the
                        // picker.
                        if (!TextUtils.isEmpty(data.provincename)) {
                            mProvince = data.province;
                            mCity = data.city;
                            mDistrict = data.area;
                            provinceName = data.provincename;
                            cityName = data.cityname;
                            districtName = data.areaname;
                            tvPickView.setText(data.provincename + "/" + data.cityname + "/" + data.areaname);
                        }
                        // Same pattern for the shop's region. dpqy_cn also prefixes the POI search
                        // keyword, and dpcs_cn or dpsf_cn chooses the search city.
                        if (!TextUtils.isEmpty(data.dpsf_cn)) {
                            dpsf = data.dpsf;
                            dpcs = data.dpcs;
                            dpqy = data.dpqy;
                            dpsf_cn = data.dpsf_cn;
                            dpcs_cn = data.dpcs_cn;
                            dpqy_cn = data.dpqy_cn;
                            tvPickViewZPT.setText(data.dpsf_cn + "/" + data.dpcs_cn + "/" + data.dpqy_cn);
                        }
                        // A saved industry code brings its name and rate along, so toNext accepts
                        // it unless the user picks another.
                        if(!TextUtils.isEmpty(data.zpttradecode)){
                            tv_reference.setText(data.zpttradename);
                            tradecode = data.zpttradecode;
                            profitrate = data.profitrate;
                        }
                        if(!TextUtils.isEmpty(data.qymc)){
                            et_zpt_name.setText(data.qymc);
                        }

                        // et_zpt_name is filled before the nickname on purpose. The nickname
                        // watcher only fills the shop name while it is empty, so a saved shop name
                        // survives; when qymc is empty, this setText fills it with the nickname
                        // plus the suffix.
                        etNickname.setText(data.nickname);
                        etPhone.setText(data.phone);
                        etAddress.setText(data.address);
                        // The shop address must be set before the coordinates below, because its
                        // watcher clears lon and lat on every text change; the other order would
                        // wipe the loaded coordinates.
                        etAddressZPT.setText(data.dpyjdz);
                        etName.setText(data.realname);
                        etCardId.setText(data.idcardno);
                        // An age of "0" counts as not set and leaves the field empty, so toNext
                        // will ask for it.
                        if(!"0".equals(data.age))
                            et_age.setText(data.age);
                        et_zhifubao.setText(data.zhifubao);
                        // A missing longitude or "0.0" counts as no location. Otherwise
                        // tv_location shows "lon,lat", for example "121.618624,38.914018".
                        if(!TextUtils.isEmpty(data.orgLon) && !"0.0".equals(data.orgLon)){
                            lon = data.orgLon;
                            lat = data.orgLat;
                            tv_location.setText(lon+","+lat);
                        }
                        // The photo URLs are copied even when empty, so a profile without photos
                        // still makes toNext ask for uploads.
                        idcardurl1 = data.idcardurl1;
                        if(!TextUtils.isEmpty(idcardurl1)){
                            GlideUtils.loadImageView(RegVideoShowerActivity.this,idcardurl1, ivCardPerson);
                        }
                        idcardurl2 = data.idcardurl2;
                        if(!TextUtils.isEmpty(idcardurl2)){
                            GlideUtils.loadImageView(RegVideoShowerActivity.this,idcardurl2, ivCard);
                        }
                        yyzz = data.yyzz;
                        if(!TextUtils.isEmpty(yyzz)){
                            GlideUtils.loadImageView(RegVideoShowerActivity.this,yyzz, iv_business_license);
                        }

                    }
                }));
    }

    /**
     * Loads the industry list (retailertype "2") and turns each entry into a label with its rate
     * as a percentage.
     */
    private void getSelectsublptIndustryList(){
        RequestBean param = new RequestBean();
        param.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService().getSelectsublptIndustryList(param)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {

                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> treeInfos) {
                        listBeanList = treeInfos;
                        for(int i = 0; i< treeInfos.size() ; i++){
                            // Example: industryName "餐饮" with profitRate "0.15" gives 15.00 and
                            // the label "餐饮     15.00%". toPlainString keeps the number out of
                            // exponent form.
                            referenceListSp.add(treeInfos.get(i).industryName + "     " + new BigDecimal(treeInfos.get(i).profitRate).multiply(new BigDecimal(100)).toPlainString()+"%");
                        }

                    }
                }));
    }

    /**
     * Sets up the contract link, the POI list and two text watchers that keep dependent fields in
     * step with what the user types.
     */
    private void initView() {
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());

        initPoiView();
        // Any change to the shop address, typed or set in code, drops the coordinates, so they
        // must be fetched again through the POI list after the last edit.
        etAddressZPT.addTextChangedListener(new TextWatcher() {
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
        // Suggests a shop name from the nickname.
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only fills an empty shop name; once filled, later nickname edits leave it alone.
                // Example: typing "小龙" into an empty form gives "小龙商城子平台".
                if(TextUtils.isEmpty(et_zpt_name.getText().toString())){
                    et_zpt_name.setText(etNickname.getText().toString() + "商城子平台");
                }
            }
        });

    }


    /**
     * Makes the contract title in the consent sentence open the contract page (InfoWebActivity
     * with 20). Indices 14 to 23 (end exclusive) cover the nine characters 《主播子平台合同》, brackets
     * included; editing the sentence means recounting them.
     */
    private SpannableString getClickableSpan() {
        SpannableString span = new SpannableString("申请人已阅读且充分理解和同意《主播子平台合同》的全部条款及内容。");
        //设置可点击的合同文字
        span.setSpan(new Clickable(v -> InfoWebActivity.start(this, 20)), 14, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
    /**
     * Adapts a View.OnClickListener to ClickableSpan so a lambda can serve as the span's action;
     * LinkMovementMethod set in initView delivers the taps to onClick.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener{
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener l) {
            mListener = l;
        }
        @Override
        public void onClick(View v) {
            mListener.onClick(v);

        }
    }
    /**
     * Sent as param.sex; the default holds until one of the gender buttons is tapped.
     */
    private String sex = "男";
    /**
     * Chooses which slot the next upload fills: 1 is the card-person image, 2 the card image, any
     * other value the business licence. It is read when the upload response arrives.
     */
    private int urlType = 1;
    /**
     * Uploaded or loaded image URLs; empty means missing, and toNext demands all three.
     */
    private String idcardurl1 = "", idcardurl2 = "",yyzz = "";

    /**
     * One handler for every clickable view on the form, dispatched by view ID.
     */
    @OnClick({R.id.iv_back, R.id.tv_man, R.id.tv_woman, R.id.iv_card_person, R.id.iv_card,
            R.id.tv_pick_view, R.id.btn_cancel, R.id.btn_next, R.id.container_addrs,
            R.id.tv_pick_view_zpt,R.id.iv_request_location,R.id.container_reference,R.id.iv_business_license})
    public void onViewClicked(View view) {

        // Moves focus onto the tapped view, taking it away from whichever text field held it
        // before the action runs.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_man://性别
                sex = "男";
                this.tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                this.tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                this.tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                this.tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_woman:
                sex = "女";
                this.tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                this.tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                this.tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                this.tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            // Each of the three photo slots sets urlType, creates the popup once and reuses it for
            // all slots, and registers this activity as its listener.
            case R.id.iv_card_person://证件照
                urlType = 1;
                if(uploadImagePopupWindow == null){
                    uploadImagePopupWindow = new UploadImagePopupWindow(RegVideoShowerActivity.this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both permissions must already be granted; nothing is requested here, and a
                // missing one only shows a toast.
                if(PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    // Unlike the other two slots, this one opens the popup through
                    // showAtLocationOnlyCamera.
                    uploadImagePopupWindow.showAtLocationOnlyCamera(container,Gravity.CENTER,0,0);
                }else
                    ToastDialog.show(this,"请赋予权限");
                break;
            case R.id.iv_card://验证照
                urlType = 2;
                if(uploadImagePopupWindow == null){
                    uploadImagePopupWindow = new UploadImagePopupWindow(RegVideoShowerActivity.this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if(PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container,Gravity.CENTER,0,0);
                }else
                    ToastDialog.show(this,"请赋予权限");
                break;
            case R.id.iv_business_license://营业执照
                urlType = 3;
                if(uploadImagePopupWindow == null){
                    uploadImagePopupWindow = new UploadImagePopupWindow(RegVideoShowerActivity.this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if(PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container,Gravity.CENTER,0,0);
                }else
                    ToastDialog.show(this,"请赋予权限");
                break;
            // Needs address text first. The search keyword is the shop district name followed by
            // the trimmed address, for example "中山区" + "人民路1号" becomes "中山区人民路1号".
            case R.id.iv_request_location:
                if(TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                    break;
                }
                cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());

                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;
            case R.id.container_reference:
                // The industry picker shows referenceListSp, and the chosen index options1 reads
                // name, rate and code from listBeanList at the same position.
                OptionsPickerView pvOptions =
                        new OptionsPickerView(this);
                pvOptions.setPicker(referenceListSp);
                pvOptions.setOnOptionsSelectListener((options1, option2, options3) -> {
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                pvOptions.show();

                break;
            default:
                break;
        }
    }
    /**
     * Checks the fields in a fixed order and stops at the first failure with its own toast, so
     * nothing is sent until every check passes.
     */
    private void toNext() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(this, "请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(this, "请填写身份证号码");
            return;
        }

        // The region IDs are null until the picker or the profile sets them; TextUtils.isEmpty
        // treats null as empty.
        if(TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)){
            ToastDialog.show(this, "请选择省市区");
            return;
        }
        if(TextUtils.isEmpty(etAddress.getText().toString())){
            ToastDialog.show(this, "请填写家庭住址");
            return;
        }
        if(TextUtils.isEmpty(etPhone.getText().toString())){
            ToastDialog.show(this, "请填写联系电话");
            return;
        }
        if(TextUtils.isEmpty(etNickname.getText().toString())){
            ToastDialog.show(this, "请填写网络昵称");
            return;
        }
        if(TextUtils.isEmpty(et_age.getText().toString())){
            ToastDialog.show(this, "请填写年龄");
            return;
        }
        if(TextUtils.isEmpty(et_zpt_name.getText().toString())){
            ToastDialog.show(this, "请填写主播商城名称");
            return;
        }
        if(TextUtils.isEmpty(dpqy) || TextUtils.isEmpty(dpcs) || TextUtils.isEmpty(dpsf)){
            ToastDialog.show(this, "请选择主播商城所在省市区");
            return;
        }
        if(TextUtils.isEmpty(etAddressZPT.getText().toString())){
            ToastDialog.show(this, "请填写主播商城具体地址");
            return;
        }

        if(TextUtils.isEmpty(et_zhifubao.getText().toString())){
            ToastDialog.show(this, "请填写支付宝");
            return;
        }
        if(TextUtils.isEmpty(idcardurl1)){
            ToastDialog.show(this, "请上传手持身份证照片");
            return;
        }
        if(TextUtils.isEmpty(idcardurl2)){
            ToastDialog.show(this, "请上传申请人正面照片");
            return;
        }
        if(TextUtils.isEmpty(tradecode) || TextUtils.isEmpty(profitrate)){
            ToastDialog.show(this, "请选择行业");
            return;
        }
        if(TextUtils.isEmpty(yyzz)){
            ToastDialog.show(this, "请上传营业执照");
            return;
        }

        // Only lon is checked because every path that sets lon sets lat at the same moment.
        if(TextUtils.isEmpty(lon)){
            ToastDialog.show(this, "请获取坐标");
            return;
        }
        if(!ck.isChecked()){
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }

        //下一步
        LoadingDialog dialog = LoadingDialog.show(this);
        // Several values are sent under two key spellings (userId/userid, nickName/nickname,
        // starType/startype), both with the same value.
        RequestBean param = new RequestBean();
        param.realname = etName.getText().toString();
        param.idcardno = etCardId.getText().toString();
        param.age = et_age.getText().toString();
        param.sex = sex;
        param.province = mProvince;
        param.city = mCity;
        param.area = mDistrict;
        param.address = etAddress.getText().toString();
        param.phone = etPhone.getText().toString();
        param.nickName = etNickname.getText().toString();
        param.nickname = etNickname.getText().toString();
        param.idcardurl1 = idcardurl1;
        param.idcardurl2 = idcardurl2;
        param.starType = "2";
        param.startype = "2";
        param.starpro = "7";

        //主播商城子平台相关
        param.qymc = et_zpt_name.getText().toString();
        param.dpqy = dpqy;
        param.dpcs = dpcs;
        param.dpsf = dpsf;
        param.dpyjdz = etAddressZPT.getText().toString();
        // Both parses follow the lon check above; the POI pick and the profile each supply numeric
        // strings.
        param.orgLat = Double.parseDouble(lat);
        param.orgLon = Double.parseDouble(lon);
        param.yyzz = yyzz;
        param.tradecode = tradecode;
        param.profitrate = Double.parseDouble(profitrate);
        param.zhifubao = et_zhifubao.getText().toString();


        // On a successful registration, queries the star type state before deciding whether
        // payment is due.
        compositeDisposable.add(Api.getInstance().getApiService().regLiveShop(param)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String data) {
                        // A second loading dialog for the nested request; it shadows the outer
                        // dialog, which the outer wrapper handles.
                        LoadingDialog dialog = LoadingDialog.show(RegVideoShowerActivity.this);
                            compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(new RequestBean())
                        .compose(new SimpleTransFormer<StarTypeState>(StarTypeState.class))
                        .subscribeWith(new DisposableWrapper<StarTypeState>(dialog) {
                            @Override
                            public void onNext(StarTypeState data) {
                                // The local video-info flag and RESULT_OK are set whatever the due
                                // count, before the branch.
                                SP.setHasVideoUserInfo("1");
                                setResult(RESULT_OK);
                                // A positive dueCount shows "提交成功" and finishes once the toast
                                // ends. Zero or less opens the pay dialog and keeps the activity
                                // open.
                                if (data.dueCount > 0) {
                                    ToastDialog.show(RegVideoShowerActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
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
     * Payment channel picked in the pay dialog: 2 for WeChat Pay, 0 for Alipay. It starts as 2 and
     * is updated through the dialog's style callback.
     */
    private int payStely = 2;//2微信   0支付宝
    /**
     * Filled by getDeptCmsInfo; if the fee response has not arrived yet, the dialog shows and
     * charges 0.00.
     */
    private double realPayMoney = 0.00;//实际金额
    private Dialog payDialog;
    private String buyType = "1";//1：年费
    /**
     * Shows the amount formatted with two decimals, for example 365.0 as "365.00". Cancel only
     * dismisses. Pay calls buyServiceFee; on the WeChat path it first checks that the client is
     * installed and otherwise shows a toast and leaves the dialog open.
     */
    private void showPayDialog() {
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat( "0.00").format(realPayMoney),
                new View.OnClickListener() {//取消
                    @Override
                    public void onClick(View v) {
                        payDialog.dismiss();
                    }
                }, new View.OnClickListener() {//支付
                    @Override
                    public void onClick(View v) {
                        if (payStely == 2) {//安装微信
                            if (isWeixinAvilible(RegVideoShowerActivity.this)) {
                                buyServiceFee();
                                payDialog.dismiss();
                            } else {
                                ToastDialog.show(RegVideoShowerActivity.this, "当前设备没有安装微信客户端");
                            }
                        } else {
                            buyServiceFee();
                            payDialog.dismiss();
                        }
                    }
                },
                style -> payStely = style);//选择支付方式
    }
    /**
     * Requests a payment order for realPayMoney with the chosen channel and passes the returned
     * string to the matching PayUtils call. Any payStely other than 0 or 2 reaches neither branch.
     */
    private void buyServiceFee() {//购买服务方法
        /**
         * realPayMoney是钱数
         * buyType是类型
         * payStely 微信2  支付宝0
         */
        LoadingDialog dialog = LoadingDialog.show(this);
         compositeDisposable.add(Api.getInstance().buyServiceFee(SP.getUserId(), realPayMoney, "1", buyType, payStely)
                 .compose(new SimpleTransFormer<>(String.class))
                 .subscribeWith(new DisposableWrapper<String>(dialog) {
                     @Override
                     public void onNext(String data) {
                         switch (payStely) {
                             case 0:
                                 PayUtils.aliPay(RegVideoShowerActivity.this, data, new PayUtils.PayResultListence() {
                                     @Override
                                     public void patResukt(String resukt) {
                                         // Only "9000" counts as success here; any other result is
                                         // ignored without a message. With buyType "1" success
                                         // opens NetStar3Activity without finishing this screen;
                                         // other types return RESULT_OK and finish.
                                         if (TextUtils.equals(resukt, "9000")) {
                                             if("1".equals(buyType)) {
                                                 Intent intent = new Intent(RegVideoShowerActivity.this, NetStar3Activity.class);
                                                 startActivity(intent);
                                             }else {
                                                 setResult(RESULT_OK);
                                                 finish();
                                             }
                                         }
                                     }
                                 });
                                 break;
                             case 2:
                                 PayUtils.weixinPay(RegVideoShowerActivity.this, data,"", new PayUtils.PayResultListence() {
                                     @Override
                                     public void patResukt(String resukt) {
                                         // The WeChat path treats "0" as success and then follows
                                         // the same buyType branching as the Alipay path.
                                         if (TextUtils.equals(resukt, "0")) {
                                             if("1".equals(buyType)) {
                                                 Intent intent = new Intent(RegVideoShowerActivity.this, NetStar3Activity.class);
                                                 startActivity(intent);
                                             }else {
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
     * Scans every installed package for the name com.tencent.mm and returns true on the first
     * match; a null package list gives false.
     */
    public boolean isWeixinAvilible(Context context) { // 判断是否安装微信
        final PackageManager pm = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);// 获取所有已安装程序的包信息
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
    // 默认省
    String provinceName = "辽宁";
    // 默认市
    String cityName = "大连市";
    // 默认区县
    String districtName = "中山区";
    /**
     * Shop region names. They serve as picker defaults and as search inputs: dpqy_cn prefixes the
     * keyword, and dpcs_cn or dpsf_cn chooses the search city.
     */
    String dpsf_cn = "辽宁";
    // 默认市
    String dpcs_cn = "大连市";
    // 默认区县
    String dpqy_cn = "中山区";
    /**
     * 省、市、区id
     */
    private String mProvince,mCity,mDistrict,dpsf,dpcs,dpqy;

    /**
     * 对话选择器
     */
    private void initPickView() {
        // Hides the keyboard, then opens the applicant region picker on the last chosen names. The
        // IDs are kept for submission and the names become the next defaults.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        //设置默认省市区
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
                // The picker writes the names run together, for example "辽宁大连市中山区", while the
                // profile load writes them with "/" between.
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });

        mPicker.showCityPicker();
    }


    private void initPickViewZPT() {
        // Same flow for the shop region picker. Picking a region does not clear lon and lat; only
        // edits to the shop address text do.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        //设置默认省市区
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(dpsf_cn);
        cityConfig.setDefaultCityName(dpcs_cn);
        cityConfig.setDefaultDistrict(dpqy_cn);
        mPickerZPT.setConfig(cityConfig);

        mPickerZPT.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                dpsf = province.getId();
                dpcs = city.getId();
                dpqy = district.getId();
                dpsf_cn = province.getName();
                dpcs_cn = city.getName();
                dpqy_cn = district.getName();
                tvPickViewZPT.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });

        mPickerZPT.showCityPicker();
    }

    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * While the upload popup exists, every result goes to it, which covers camera and gallery
     * returns. Only before the popup is first created does a RESULT_OK close this screen with
     * RESULT_OK.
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
     * Popup callback: hides the backdrop and does nothing else.
     */
    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Compresses the chosen image into the cache directory before uploading. GIFs and empty paths
     * are filtered out of compression.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String cacheDir = getCacheDir().getAbsolutePath();
        // ignoreBy(100) leaves files of 100 KB or less uncompressed.
        Luban.with(RegVideoShowerActivity.this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(cacheDir)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        // uploadDialog must be created here, because fileUpload passes it to
                        // DisposableWrapper; both the success path and the error path reach
                        // fileUpload after this start callback.
                        uploadDialog = LoadingDialog.show(RegVideoShowerActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File faile) {
                        fileUpload(faile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback when Luban fails: decodes with RGB_565 and re-encodes as JPEG
                        // at quality 75. If the file cannot be decoded, the original is uploaded
                        // unchanged.
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), newOpts);
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        // Writes the recompressed JPEG over the original file, which is then the
                        // one uploaded; an IOException is only printed and the upload still runs.
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Created in the compressor's onStart and handed to the upload subscriber.
     */
    LoadingDialog uploadDialog;

    /**
     * Posts the file as multipart form data with the user ID as "orgid" and an empty "fileName".
     * The returned URL is stored in the slot picked by urlType and shown in its ImageView.
     */
    private void fileUpload(File file) {

        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.addPart(MultipartBody.Part.createFormData("file", file.getName(), reqFile));

        multipartBodyBuilder.addFormDataPart("orgid", SP.getUserId());
        multipartBodyBuilder.addFormDataPart("fileName", "");

        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(multipartBodyBuilder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        // urlType is read when the response arrives, not when the upload began.
                        if (urlType == 1) {
                            idcardurl1 = url;
                            GlideUtils.loadImageView(RegVideoShowerActivity.this, idcardurl1, ivCardPerson);
                        } else if(urlType == 2){
                            idcardurl2 = url;
                            GlideUtils.loadImageView(RegVideoShowerActivity.this, url, ivCard);
                        } else{
                            yyzz = url;
                            GlideUtils.loadImageView(RegVideoShowerActivity.this, url, iv_business_license);
                        }
                    }
                }));
    }

    /**
     * Popup dismissed without a choice: only the backdrop is hidden.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }


    /**
     * Tells BaseActivity to use a light status bar.
     */
    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }


    /**
     * poi检索
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        // Closes the search loading dialog, then on NO_ERROR replaces the list contents with every
        // returned POI; any other error code leaves the list as it was and shows a toast.
        @Override
        public void onGetPoiResult(PoiResult result) {
            d.dismiss();
            List<PoiInfo> addressArray = result.getAllPoi();
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(addressArray);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(RegVideoShowerActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {

        }
    };

    /**
     * Creates the POI search, wires its listener and binds the result list to allPoiAddress.
     */
    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        LinearLayoutManager areaLlm = new LinearLayoutManager(RegVideoShowerActivity.this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(areaLlm);
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The literal string "null" in a POI address is shown as empty. Example: name
                // "万达广场" with address "null" gives "万达广场   ".
                String address = "null".equals(allPoiAddress.get(position).address) ? "" :
                        allPoiAddress.get(position).address;
                // Setting the address text fires its watcher, which clears lon and lat; that is
                // why the coordinates are assigned only after this line.
                etAddressZPT.setText(allPoiAddress.get(position).name + "   " + address);
                // Coordinates rounded to six decimals with HALF_DOWN, for example 38.91401789
                // becomes "38.914018"; new BigDecimal(double) rounds from the exact binary value.
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6,BigDecimal.ROUND_HALF_DOWN).toPlainString();
                tv_location.setText(lon+","+lat);
                container_addrs.setVisibility(View.GONE);


            }
        });
    }

    /**
     * 百度地图地址检索
     */
    private PoiSearch poiSearch;
    /**
     * Shared with areaPopAdapter; it is only mutated in place, never replaced.
     */
    List<PoiInfo> allPoiAddress = new ArrayList<>();
    /**
     * Loading dialog shown for each POI search and dismissed in onGetPoiResult.
     */
    LoadingDialog d;

    /**
     * Opens the result list and starts a city search for up to 100 results from page 0, with
     * addresses returned. When the shop city name is "市辖", the province name is used as the city;
     * for example dpsf_cn "北京市" with dpcs_cn "市辖" searches in "北京市".
     */
    public void cityPoisSearchClick(String trim) {
        container_addrs.setVisibility(View.VISIBLE);
        d = LoadingDialog.show(RegVideoShowerActivity.this);
        poiSearch.searchInCity(new PoiCitySearchOption().city(dpcs_cn.equals("市辖")? dpsf_cn : dpcs_cn).keyword(trim).pageNum(0).pageCapacity(100).isReturnAddr(true));
    }

    @Override
    protected void onDestroy() {
        // poiSearch is created in initPoiView during onCreate and released here before the
        // activity is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The back key first closes an open POI list; only a second press leaves the screen.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

}

/*
 * Collects an application form (identity details, two ID photos, home and work-area regions, a
 * work address resolved to coordinates, department, post, salary and assessment type), posts it
 * with regZSNew and then opens SubmissionActivity. Launch extras pick one of three modes: a blank
 * form, a reapplication sent with opflag "2" and prefilled by getZSInfo, or a prefilled read-only
 * view locked by setForRead. Server defaults from getRegZSData and the saved form from getZSInfo
 * arrive in parallel and coordinate through the zsInfoLoaded flag. Photos pass from
 * UploadImagePopupWindow through Luban compression into a multipart upload. The work address goes
 * through a Baidu POI city search whose result list the user picks from, and the next-button
 * handler checks every collected field in a fixed order before building the request.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
 * Receives the photo popup's callbacks through OnImageSelectListener; onSuccess, onSDCardNotFound
 * and cancel each hide container, which PictureInit shows while the popup is open.
 */
public class InvestmentZBZApplyActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.et_work_address)
    EditText et_work_address;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_request_location)
    ImageView iv_request_location;
    @BindView(R.id.tv_work_pick_view)
    TextView tv_work_pick_view;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.rl_salary)
    RelativeLayout rl_salary;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.rl_subdeptid)
    RelativeLayout rl_subdeptid;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_branchname)
    TextView tv_branchname;
    @BindView(R.id.tv_ministername)
    TextView tv_ministername;
    @BindView(R.id.tv_profitrate)
    TextView tv_profitrate;
    @BindView(R.id.tv_gwrate)
    TextView tv_gwrate;
    @BindView(R.id.tv_firlevrate)
    TextView tv_firlevrate;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_tsrate)
    TextView tv_tsrate;
    @BindView(R.id.tv_accesscnt)
    TextView tv_accesscnt;
    @BindView(R.id.rl_deptid)
    RelativeLayout rl_deptid;
    @BindView(R.id.tv_deptid)
    TextView tv_deptid;
    @BindView(R.id.tv_postid)
    TextView tv_postid;
    @BindView(R.id.rl_postid)
    RelativeLayout rl_postid;
    @BindView(R.id.tv_agentrate)
    TextView tv_agentrate;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_person_card)
    ImageView iv_person_card;
    @BindView(R.id.iv_person_and_card)
    ImageView iv_person_and_card;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_real_name)
    EditText et_real_name;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Both coordinates stay empty until a POI result is picked or saved data is loaded, and any
     * edit of the work address clears them again.
     */
    private String orglat = ""; // 	纬度
    private String orglon = ""; //	经度
    /**
     * Defaults to "1", the value the rb_zi option sets; only the radio listener in init and
     * getZSInfo change it.
     */
    private String assesstype = "1";
    /**
     * Both photo fields hold the file name returned by the upload request, not a local path, and
     * submit refuses to proceed while either is empty.
     */
    private String idcardurl = ""; //	身份证
    private String idcardurlp = ""; //	手持身份证照片
    /**
     * One picker serves both the home and the work region; each open replaces its config and
     * listener, so the last opener decides which fields a selection writes.
     */
    private CityPickerView mPicker=new CityPickerView();//城市联动选择
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Both flags are read from the launch extras in onCreate and fixed for the life of the screen.
     */
    private boolean isAgain=false;
    private boolean startForRead=false;
    /**
     * Set when getZSInfo has filled the form from the saved application.
     */
    private boolean zsInfoLoaded=false;
    private PoiSearch poiSearch;//poi搜索
    /**
     * Created in Luban's onStart and handed to the upload's DisposableWrapper, so it spans
     * compression and upload.
     */
    LoadingDialog uploadDialog;
    /**
     * Sent as the submit request's opflag: "1" for a new application, switched to "2" in onCreate
     * for a reapplication.
     */
    public String opflag = "1";
    /**
     * Prefix of the branch label built by the real-name watcher; set from the first listed
     * department or from the saved form.
     */
    public String deptname = "";

    /**
     * Opens the screen in reapplication mode: the form is prefilled from saved data but stays
     * editable.
     */
    public static void startForRegAgain(Context context){
        Intent intent=new Intent(context,InvestmentZBZApplyActivity.class);
        intent.putExtra("isAgain",true);
        context.startActivity(intent);
    }

    /**
     * Opens the screen read-only: saved data is shown and setForRead disables every input.
     */
    public static void startForRead(Context context){
        Intent intent=new Intent(context,InvestmentZBZApplyActivity.class);
        intent.putExtra("startForRead",true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_zhi_bu_zhang_apply);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        isAgain=intent.getBooleanExtra("isAgain",false);
        startForRead=intent.getBooleanExtra("startForRead",false);
        mPicker.init(this);
        // Shows today's date as year/month/day separated by slashes, formatted in the device
        // locale.
        tv_time.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                .format(System.currentTimeMillis()));
        tv_1.setText(getClickableSpan());
        // Without LinkMovementMethod the clickable spans in the agreement text would not react to
        // taps.
        tv_1.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs before any search can be started, so poiSearch and the result adapter exist by the
        // time iv_request_location is tapped.
        initPoiView();
        // Attached in every mode, so any change to the work address, including one made in code,
        // runs this watcher.
        et_work_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Coordinates always belong to the address text that produced them; typing
                // invalidates them and the submit check on tv_location then asks for a new lookup.
                tv_location.setText("");
                orglon = "";
                orglat = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This request runs in every mode. In the prefilled modes getZSInfo runs at the same time,
        // and both write deptid, deptname, postid and the department and post labels. Once
        // getZSInfo has answered, this one leaves them alone, so the saved values are kept.
        getRegZSData();
        // Read mode never calls init, so neither the assessment radio listener nor the branch-name
        // watcher is attached there.
        if(startForRead){
            getZSInfo();
            setForRead();
        } else  if (isAgain){
            // A reapplication differs from a new one only by this flag and by the prefilled
            // values.
            opflag="2";
            getZSInfo();
            init();
        }else {
            init();
        }
    }

    private void init() {
        // Maps the two radio options to assessment types "1" and "2"; any other id leaves
        // assesstype as it was.
        radio_group.setOnCheckedChangeListener((group,checkedId) -> {
            switch (checkedId){
                case R.id.rb_zi:
                    assesstype="1";
                    break;
                case R.id.rb_star:
                    assesstype="2";
                    break;
            }
        });
        et_real_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Builds the branch label from the department name, the typed real name and the
                // fixed suffix, e.g. deptname "A" and name "B" give "AB支部".
                tv_branchname.setText(deptname+s.toString()+"支部");
            }
        });
    }

    /**
     * Each span covers one bracketed title: indices 16 to 25 cover the first title with its
     * brackets and 26 to 39 the second, end exclusive; changing the sentence text requires
     * recounting both ranges.
     */
    private SpannableString getClickableSpan() {
        // The two links open InfoWebActivity with 11 and 12 respectively.
        View.OnClickListener l=view -> InfoWebActivity.start(this,11);
        View.OnClickListener l2=view -> InfoWebActivity.start(this,12);
        SpannableString spStr = new SpannableString("申请人已全面阅读且充分理解和同意《招商部运营规则》和《龙平台招商人员劳务合同》的全部条款。");
        spStr.setSpan(new Clickable(l), 16, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new Clickable(l2), 26, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    /**
     * Adapts a plain click listener to a ClickableSpan; the span's onClick has the same signature,
     * so the delegation below serves both.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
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
     * Fetches the saved application and copies every field into the form and the matching state
     * fields, so a submit without edits resends the saved values.
     */
    private void getZSInfo() {
        LoadingDialog progressDialog =LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .getZSInfoNew(new RequestBean())
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(progressDialog) {
                    @Override
                    public void onNext(ZSInfo zsInfo) {
                        // Set first, so a getRegZSData response arriving later leaves the saved
                        // department and post in place.
                        zsInfoLoaded=true;
                        // In reapplication mode this fires the real-name watcher with the old
                        // deptname; the branch label it writes is overwritten a few lines below
                        // with the saved branchname.
                        et_real_name.setText(zsInfo.realname);
                        et_card_id.setText(zsInfo.idcardno);
                        // Region codes are restored alongside the names shown, because submit
                        // checks and sends the codes, not the label text.
                        mProvince=zsInfo.provcode;
                        mCity=zsInfo.citycode;
                        mDistrict=zsInfo.areacode;
                        tvPickView.setText(zsInfo.provname+zsInfo.cityname+zsInfo.areaname);
                        et_address.setText(zsInfo.address);
                        et_phone.setText(zsInfo.phone);
                        et_zhifubao.setText(zsInfo.zhifubao);
                        deptid=zsInfo.deptid;
                        tv_deptid.setText(zsInfo.deptname);
                        deptname=zsInfo.deptname;
                        subdeptid=zsInfo.subdeptid;
                        postid=zsInfo.postid;
                        tv_branchname.setText(zsInfo.branchname);
                        // The post label is a fixed text here while postid comes from the saved
                        // data.
                        tv_postid.setText("支部长");
                        idcardurl=zsInfo.idcardurl;
                        GlideUtils.loadImageViewSimple(InvestmentZBZApplyActivity.this,zsInfo.idcardurl,iv_person_card);
                        idcardurlp=zsInfo.idcardurlp;
                        GlideUtils.loadImageViewSimple(InvestmentZBZApplyActivity.this,zsInfo.idcardurlp,iv_person_and_card);
                        salary=zsInfo.salary;
                        tv_salary.setText(zsInfo.salary+"元/月");
                        // This setText fires the work-address watcher, which clears the
                        // coordinates; they are therefore restored only after it, and swapping the
                        // order would leave them empty.
                        et_work_address.setText(zsInfo.addresswork);
                        provcodework=zsInfo.provcodework;
                        citycodework=zsInfo.citycodework;
                        areacodework=zsInfo.areacodework;
                        provinceNameWork=zsInfo.provnamework;
                        cityNameWork=zsInfo.citynamework;
                        districtNameWork=zsInfo.areanamework;
                        tv_work_pick_view.setText(zsInfo.provnamework+zsInfo.citynamework+zsInfo.areanamework);
                        orglon=zsInfo.orglon;
                        orglat=zsInfo.orglat;
                        tv_location.setText(zsInfo.orglon+","+zsInfo.orglat);
                        // Only the field is restored; the radio group's checked state is not
                        // touched here.
                        assesstype=zsInfo.assesstype;
                    }
                })
        );
    }

    /**
     * Locks every input and hides the button row; clickable and enabled are both cleared on the
     * layouts so their bound click handlers cannot fire.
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
        // Forced checked so the agreement reads as accepted on the read-only screen.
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
     * Loads the applicant's defaults (user name, department list, rates, visit count and default
     * post) for the form.
     */
    private void getRegZSData() {
        LoadingDialog progressDialog=LoadingDialog.show(this);
        RequestBean bean=new RequestBean();
        // Postmode "21" matches the value sent on submit; this request always uses opflag "2"
        // regardless of mode.
        bean.postmode="21";
        bean.opflag="2";
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegZSDataNew(bean)
                .compose(new SimpleTransFormer<RegZSData>(RegZSData.class))
                .subscribeWith(new DisposableWrapper<RegZSData>(progressDialog) {
            @Override
            public void onNext(RegZSData data) {
                // A null payload leaves every label and default untouched.
                if(data==null) return;
                tv_user_name.setText("用户名："+data.username);
                // Only the first department in the list becomes the default. An empty or absent
                // list leaves deptid unset, and the submit check then asks the user to choose one.
                // A form already filled by getZSInfo keeps its saved department.
                if(data.deptList!=null&&data.deptList.size()>0&&!zsInfoLoaded){
                    tv_deptid.setText(data.deptList.get(0).deptname);
                    deptname=data.deptList.get(0).deptname;
                    deptid=data.deptList.get(0).deptid;
                    tv_ministername.setText(data.deptList.get(0).ministername);
                }
                // Each rate is shown with a percent sign appended; string concatenation turns a
                // null rate into "null%".
                tv_profitrate.setText(data.profitrate+"%");
                tv_agentrate.setText(data.agentrate+"%");
                tv_tsrate.setText(data.tsrate+"%");
                tv_gwrate.setText(data.gwrate+"%");
                tv_firlevrate.setText(data.firlevrate+"%");
                tv_accesscnt.setText(data.accesscnt);
                // Same guard as for the department: the default post applies only while no saved
                // form has been loaded.
                if(!zsInfoLoaded){
                    tv_postid.setText(data.postname);
                    postid=data.postid;
                }
            }
        }));
    }

    /**
     * Creates the photo popup once and reuses it. Storage and camera permission must both be
     * granted before it is shown; otherwise only a toast appears.
     */
    private void PictureInit() {
        if(uploadImagePopupWindow==null){
            uploadImagePopupWindow =new UploadImagePopupWindow(this ,false);
            uploadImagePopupWindow.setImageSelectListener(this);
        }
        if(!PermissionUtil.checkSDCardPermission(this)
                ||!PermissionUtil.checkCameraPermission(this)){
            ToastDialog.show(this,"请赋予权限");
        }else{
            // The container is shown under the popup and hidden again by whichever popup callback
            // or activity result arrives.
            container.setVisibility(View.VISIBLE);
            uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER,0,0);
        }
    }

    @OnClick({R.id.tv_work_pick_view, R.id.iv_request_location, R.id.tv_back, R.id.btn_next, R.id.iv_person_card, R.id.btn_cancel, R.id.tv_pick_view, R.id.rl_deptid,
            R.id.rl_subdeptid, R.id.rl_postid, R.id.rl_salary, R.id.rl_employrela, R.id.iv_person_and_card, R.id.container_addrs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:// 下一步
                // Checks run top to bottom; the first empty field shows its toast and break skips
                // both the remaining checks and the request.
                if(TextUtils.isEmpty(et_real_name.getText().toString())){
                    ToastDialog.show(this,"请填写真实姓名");
                    break;
                }
                if(TextUtils.isEmpty(et_card_id.getText().toString())){
                    ToastDialog.show(this,"请填写身份证号码");
                    break;
                }
                if(TextUtils.isEmpty(idcardurl)){
                    ToastDialog.show(this,"请上传身份证");
                    break;
                }
                if(TextUtils.isEmpty(idcardurlp)){
                    ToastDialog.show(this,"请上传手持身份证照片");
                    break;
                }
                if(TextUtils.isEmpty(mProvince)||TextUtils.isEmpty(mCity)||TextUtils.isEmpty(mDistrict)){
                    ToastDialog.show(this,"请选择省市区");
                    break;
                }
                if(TextUtils.isEmpty(et_address.getText().toString())){
                    ToastDialog.show(this,"请填写家庭地址");
                    break;
                }
                if(TextUtils.isEmpty(et_phone.getText().toString())){
                    ToastDialog.show(this,"请填写联系电话");
                    break;
                }
                if(TextUtils.isEmpty(et_zhifubao.getText().toString())){
                    ToastDialog.show(this,"请填写支付宝账号");
                    break;
                }
                if(TextUtils.isEmpty(deptid)){
                    ToastDialog.show(this,"请选择招商部门");
                    break;
                }
                if(TextUtils.isEmpty(postid)){
                    ToastDialog.show(this,"请选择申请职务");
                    break;
                }
                if(TextUtils.isEmpty(provcodework)||TextUtils.isEmpty(citycodework)||TextUtils.isEmpty(areacodework)){
                    ToastDialog.show(this,"请选择支部责任区省/市/区");
                    break;
                }
                if(TextUtils.isEmpty(et_work_address.getText().toString())){
                    ToastDialog.show(this,"请填写责任区驻址");
                    break;
                }
                // Tests the coordinate label rather than orglat and orglon; the watcher and the
                // POI pick always change label and fields together.
                if(TextUtils.isEmpty(tv_location.getText().toString())){
                    ToastDialog.show(this,"请获取坐标");
                    break;
                }
                if(TextUtils.isEmpty(salary)){
                    ToastDialog.show(this,"请选择底薪标准");
                    break;
                }
                if(!ck.isChecked()){
                    ToastDialog.show(this,"请仔细阅读条款后，勾选！");
                    break;
                }
                // The dialog is handed to the request's DisposableWrapper.
                LoadingDialog progressDialog=LoadingDialog.show(this);
                RequestBean requestBean=new RequestBean();
                requestBean.opflag=opflag;
                requestBean.realname=et_real_name.getText().toString();
                requestBean.idcardno=et_card_id.getText().toString();
                requestBean.idcardurl=idcardurl;
                requestBean.idcardurlp=idcardurlp;
                requestBean.provcode=mProvince;
                requestBean.citycode=mCity;
                requestBean.areacode=mDistrict;
                requestBean.address=et_address.getText().toString();
                requestBean.phone=et_phone.getText().toString();
                requestBean.zhifubao=et_zhifubao.getText().toString();
                requestBean.deptid=deptid;
                requestBean.provcodework=requestBean.provcodework=provcodework;
                requestBean.postid=postid;
                requestBean.provcodework=provcodework;
                requestBean.citycodework=citycodework;
                requestBean.areacodework=areacodework;
                requestBean.orglon=orglon;
                requestBean.orglat=orglat;
                requestBean.salary=salary;
                requestBean.assesstype=assesstype;
                requestBean.addresswork=et_work_address.getText().toString();
                // Same postmode as getRegZSData.
                requestBean.postmode="21";
                compositeDisposable.add(Api.getInstance().getApiService()
                        .regZSNew(requestBean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(progressDialog) {
                            @Override
                            public void onNext(String result) {
                                // Only a successful response leaves the form; this screen finishes
                                // so back does not return to it.
                                Intent intent=new Intent(InvestmentZBZApplyActivity.this,SubmissionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }));
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_work_pick_view:
                initPickViewTwo();
                break;
            case R.id.rl_salary:
                // The salary choice comes back through onActivityResult with request code 4 and
                // the value in the "selector" extra.
                SelectorWhiteActivity.start(this,4,deptid,"21",4);
                break;
            case R.id.iv_person_card:
                // Records which photo slot is being filled; fileUpload reads it when the upload
                // response arrives.
                isCard=true;
                PictureInit();
                break;
            case R.id.iv_person_and_card:
                isCard=false;
                PictureInit();
                break;
            case R.id.iv_request_location:
                if(TextUtils.isEmpty(et_work_address.getText().toString())){
                    ToastDialog.show(this,"请输入具体位置");
                    break;
                }
                // The keyword prefixes the picked work district name to the trimmed address, so
                // with the defaults a typed street is searched as "中山区" followed by that street.
                cityPoisSearchClick(districtNameWork+et_work_address.getText().toString().trim());
                break;
            case R.id.container_addrs:
                // Tapping the overlay around the result list closes it without changing the
                // address.
                container_addrs.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Initial picker selections; each pick overwrites them so reopening the picker starts at the
     * last choice.
     */
    String provinceName="辽宁";
    String cityName="大连市";
    String districtName="中山区";
    String provinceNameWork="辽宁";
    String cityNameWork="大连市";
    String districtNameWork="中山区";
    /**
     * Region codes stay null until a pick or getZSInfo fills them; TextUtils.isEmpty treats null
     * as empty, so submit asks for the region.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String provcodework;
    private String citycodework;
    private String areacodework;
    /**
     * Filled by server defaults, saved data or selector results; empty string means not chosen and
     * blocks submit for deptid, postid and salary.
     */
    String deptid="";
    String subdeptid="";
    String postid="";
    String salary="";
    /**
     * Opens the shared picker for the home region after hiding the keyboard.
     */
    private void initPickView(){
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        // 全部参数配置
        CityConfig cityConfig = new CityConfig.Builder()
                .build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        // Replacing config and listener on each open keeps home and work selections from writing
        // into each other's fields.
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The ids are sent on submit; the names only update the label and the next default
                // selection.
                mProvince=province.getId();
                mCity=city.getId();
                mDistrict=district.getId();
                tvPickView.setText(province.getName()+city.getName()+district.getName());
                provinceName=province.getName();
                cityName=city.getName();
                districtName=district.getName();
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Same as initPickView, but for the work-area region used by submit and by the POI search.
     */
    private void initPickViewTwo(){
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        // 全部参数配置
        CityConfig cityConfig = new CityConfig.Builder()
                .build();
        cityConfig.setDefaultProvinceName(provinceNameWork);
        cityConfig.setDefaultCityName(cityNameWork);
        cityConfig.setDefaultDistrict(districtNameWork);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Work region codes are checked and sent on submit.
                provcodework=province.getId();
                citycodework=city.getId();
                areacodework=district.getId();
                tv_work_pick_view.setText(province.getName()+city.getName()+district.getName());
                provinceNameWork=province.getName();
                cityNameWork=city.getName();
                // The district name becomes the POI keyword prefix, and the city or province name
                // chooses the search city.
                districtNameWork=district.getName();
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so camera or gallery results reach the popup, which then reports through
        // onSuccess or the other callbacks.
        if(uploadImagePopupWindow!=null)uploadImagePopupWindow.onResult(requestCode,resultCode,data);
        // Hidden on every result, whatever the request code.
        container.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
        // Selector results need RESULT_OK and data; a cancelled selector leaves the fields
        // unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                deptid=data.getStringExtra("id");
                tv_ministername.setText(data.getStringExtra("ministername"));
                tv_deptid.setText(data.getStringExtra("selector"));
            } else if (requestCode == 2) {
                subdeptid = data.getStringExtra("id");
                // Choosing a sub-department clears the post, so a post has to be picked again
                // before submit passes.
                postid="";
                tv_postid.setText("");
            }else if(requestCode == 3){
                postid = data.getStringExtra("id");
                tv_postid.setText(data.getStringExtra("selector"));
            }else if(requestCode == 4){
                // The selector returns the salary amount itself, shown with the per-month suffix.
                salary=data.getStringExtra("selector");
               tv_salary.setText(salary+"元/月");
            }
        }
    }

    /**
     * Defaults to the ID-card slot; the click handler sets it before every PictureInit.
     */
    private boolean isCard=true;
    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String cacheDirectory=getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(cacheDirectory)
                .filter(path -> !(TextUtils.isEmpty(path)
                        || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Shown when compression starts and passed to the upload as its dialog.
                        uploadDialog =LoadingDialog.show(InvestmentZBZApplyActivity.this,"上传中");
                    }

                    @Override
                    public void onSuccess(File compressFile) {
                        fileUpload(compressFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback path: the original is decoded in RGB_565, which takes two bytes
                        // per pixel, to keep the bitmap small.
                        BitmapFactory.Options options = new   BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // A file that cannot be decoded ends the flow with a toast and no upload.
                        if (bitmap == null) {
                            uploadDialog.dismiss();
                            ToastDialog.show(InvestmentZBZApplyActivity.this,"图片处理失败");
                            return;
                        }
                        // Overwrites the chosen file itself with a JPEG at quality 75; the
                        // try-with-resources closes the stream before the upload reads it.
                        try (BufferedOutputStream btos =new  BufferedOutputStream(new  FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, btos);
                            btos.flush();
                        } catch (IOException ie) {
                            ie.printStackTrace();
                            // The bitmap is recycled on both the failure and the success path once
                            // encoding is finished.
                            bitmap.recycle();
                            uploadDialog.dismiss();
                            ToastDialog.show(InvestmentZBZApplyActivity.this,"图片处理失败");
                            return;
                        }
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Sends one image as multipart form data and stores the returned file name in the slot chosen
     * by isCard.
     */
    private void fileUpload(File compressFile) {
        RequestBody fileBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), compressFile);
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        // The form field name "file" carries the image with its own file name.
        requestBody.addPart(MultipartBody.Part.createFormData("file", compressFile.getName(), fileBody));
        // The upload is tagged with the stored user id; fileName is sent empty.
        requestBody.addFormDataPart("orgid", SP.getUserId());
        requestBody.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(requestBody.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String fileName) {
                        // The server's file name becomes the value submitted and is also loaded
                        // back into the tapped image view.
                        if(isCard){
                            idcardurl=fileName;
                            GlideUtils.loadImageViewSimple(InvestmentZBZApplyActivity.this,fileName,iv_person_card);
                        }else{
                            idcardurlp=fileName;
                            GlideUtils.loadImageViewSimple(InvestmentZBZApplyActivity.this,fileName,iv_person_and_card);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * Creates the POI search and wires the result list; picking a row writes the address and
     * coordinates and closes the list.
     */
    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        recycleView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recycleView.setHasFixedSize(true);
        // The adapter holds allPoiAddress itself, so the clear and addAll in the search listener
        // plus notifyDataSetChanged refresh it in place.
        areaPopAdapter =new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String address;
                // A POI whose address is the literal text "null" shows only its name followed by
                // the three spaces.
                if("null".equals(allPoiAddress.get(position).address)){
                    address="";
                }else{
                    address=allPoiAddress.get(position).address;
                }
                // This setText fires the work-address watcher, which clears the coordinates; they
                // must be assigned after it or they end up empty.
                et_work_address.setText(allPoiAddress.get(position).name+"   "+address);
                // Fixed to six decimals with ties rounded toward zero, and toPlainString avoids
                // exponent form; a latitude of 38.91405271 becomes 38.914053.
                orglat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                orglon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                tv_location.setText(orglon+","+orglat);
                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    private AddressDetailsAdapter areaPopAdapter;
    List<PoiInfo> allPoiAddress=new ArrayList<>();
    LoadingDialog poiSearchDialog;
    /**
     * Only the city-search callback is handled; the detail and indoor callbacks do nothing.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // Dismisses the dialog shown by cityPoisSearchClick whatever the outcome.
            poiSearchDialog.dismiss();
            List<PoiInfo> allPoi = result.getAllPoi();
            // On success the list is replaced; on any error the previous results stay and only a
            // toast appears.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(allPoi);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(InvestmentZBZApplyActivity.this,"请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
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

    /**
     * Starts an asynchronous search; the result arrives in poiListener.onGetPoiResult.
     */
    public void cityPoisSearchClick(String key) {
        // The list container and a loading dialog appear at once, before any result is back.
        container_addrs.setVisibility(View.VISIBLE);
        poiSearchDialog=LoadingDialog.show(this);
        // Searches the work city, using the province name when the city name is "市辖"; asks for
        // page 0 with up to 100 results and their addresses.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(cityNameWork.equals("市辖")?provinceNameWork:cityNameWork)
                .keyword(key)
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true)
                );
    }

    @Override
    protected void onDestroy(){
        // Releases the search instance from initPoiView before the base class tears down.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open result list; only when the list is hidden does it
        // leave the screen.
        if(container_addrs.getVisibility()==View.VISIBLE){
            container_addrs.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}

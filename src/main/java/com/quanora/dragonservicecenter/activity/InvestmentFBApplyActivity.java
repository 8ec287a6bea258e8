/*
 * Collects and submits an application form with personal details, two uploaded ID photos, home and
 * work-area regions, work-area coordinates, department, post and salary, or shows an earlier
 * application read-only. onCreate loads the registration options, may also load the saved
 * application, and then either locks every input or wires the editing listeners. Clicks go through
 * onViewClicked. Photos go from UploadImagePopupWindow through Luban compression to fileUpload,
 * and the work address is resolved by a Baidu POI search whose chosen result sets the coordinates.
 * The submitted values are the String fields; the views only display them, apart from the
 * EditTexts read at submit.
 */
package com.quanora.dragonservicecenter.activity;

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
 * desc 分部长申请页
 */
public class InvestmentFBApplyActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_deptid)
    TextView tv_deptid;

    @BindView(R.id.tv_profitrate)
    TextView tv_profitrate;

    @BindView(R.id.tv_agentrate)
    TextView tv_agentrate;

    @BindView(R.id.tv_tsrate)
    TextView tv_tsrate;

    @BindView(R.id.tv_gwrate)
    TextView tv_gwrate;

    @BindView(R.id.tv_accesscnt)
    TextView tv_accesscnt;

    @BindView(R.id.tv_branchname)
    TextView tv_branchname;

    @BindView(R.id.tv_postid)
    TextView tv_postid;

    @BindView(R.id.et_real_name)
    EditText et_real_name;

    @BindView(R.id.et_card_id)
    EditText et_card_id;

    @BindView(R.id.et_work_address)
    EditText et_work_address;

    @BindView(R.id.tv_pick_view)
    TextView tvPickView;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.container_btns)
    LinearLayout containerBtns;

    @BindView(R.id.iv_person_card)
    ImageView iv_person_card;

    @BindView(R.id.iv_person_and_card)
    ImageView iv_person_and_card;

    @BindView(R.id.ck)
    CheckBox ck;

    @BindView(R.id.rl_deptid)
    RelativeLayout rl_deptid;

    @BindView(R.id.rl_subdeptid)
    RelativeLayout rl_subdeptid;

    @BindView(R.id.tv_subdeptid)
    TextView tv_subdeptid;

    @BindView(R.id.rl_postid)
    RelativeLayout rl_postid;

    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    @BindView(R.id.rl_salary)
    RelativeLayout rl_salary;

    @BindView(R.id.tv_salary)
    TextView tv_salary;

    @BindView(R.id.iv_request_location)
    ImageView iv_request_location;

    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.tv_work_pick_view)
    TextView tv_work_pick_view;

    /**
     * Work-area coordinates as decimal strings. They are set from a POI pick or the saved
     * application and cleared by the work-address watcher.
     */
    private String orglat = "";
    private String orglon = "";
    /**
     * Assessment type sent on submit: "1" or "2" from the radio group, or the saved value from
     * getZSInfo.
     */
    private String assesstype = "1";

    /**
     * Server URLs returned by fileUpload (or loaded from the saved application) for the ID photo
     * and the hand-held ID photo. Submit refuses to run while either is empty.
     */
    private String idcardurl = "";
    private String idcardurlp = "";
    /**
     * One picker shared by the home and work region choosers. Each chooser replaces its config and
     * listener before showing it, so the last opener decides which fields a selection writes.
     */
    private CityPickerView mPicker = new CityPickerView();
    private boolean isAgain = false;
    private boolean startForRead = false;

    /**
     * Sent as the submit opflag: "1" for a new application, switched to "2" in onCreate when the
     * screen was opened with isAgain.
     */
    public String opflag = "1";
    public String deptname = "";
    public String branchname = "";
    /**
     * Set when getZSInfo has filled the form from the saved application.
     */
    private boolean zsInfoLoaded = false;
    /**
     * Chooses the photo slot the next uploaded file fills: true for iv_person_card/idcardurl,
     * false for iv_person_and_card/idcardurlp. Set by the image click that opened the popup.
     */
    private boolean isCard = true;

    /**
     * Home region ids from the picker or the saved application. All three must be non-empty to
     * submit.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Work-area region ids, set by initPickViewTwo or getZSInfo and checked as a group before
     * submit.
     */
    private String provcodework;
    private String citycodework;
    private String areacodework;
    /**
     * Created lazily on the first photo click and reused, so its result hook in onActivityResult
     * only runs once it exists.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;

    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Opens the form to edit and resubmit an existing application: onCreate then loads the saved
     * data and submits with opflag "2".
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, InvestmentFBApplyActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form for viewing only: the saved data is loaded and all inputs are disabled.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, InvestmentFBApplyActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    /**
     * Binding must precede any view access, and mPicker.init must run before either region picker
     * is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_fen_bu_zhang_apply);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        isAgain = intent.getBooleanExtra("isAgain", false);
        startForRead = intent.getBooleanExtra("startForRead", false);
        mPicker.init(this);
        // Today's date is display only; it is not part of the submitted request.
        tv_time.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(System.currentTimeMillis()));

        tv_1.setText(getClickableSpan());
        tv_1.setMovementMethod(LinkMovementMethod.getInstance());
        initPoiView();
        // Any edit to the work address drops the coordinates, so tv_location becomes empty and
        // submit asks for a new lookup. Programmatic setText also fires this, which is why callers
        // set the text before the coordinates.
        et_work_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_location.setText("");
                orglon = "";
                orglat = "";
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // getRegZSData and getZSInfo run at the same time, and both write deptid, deptname,
        // branchname, postid and tv_postid. Once getZSInfo has answered, getRegZSData leaves them
        // alone, so the saved values are kept in either order.
        getRegZSData();
        // Read mode skips init, so the radio group and name watcher are never attached and
        // assesstype stays at the saved value.
        if (startForRead) {
            getZSInfo();
            setForRead();
        } else {
            if (isAgain) {
                opflag = "2";
                getZSInfo();
            }
            init();
        }
    }

    /**
     * Wires the editing listeners. It is only called when the form is editable.
     */
    private void init() {
        // Maps the two radio buttons to assessment types "1" and "2"; any other id leaves
        // assesstype unchanged.
        radio_group.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_zi:
                    assesstype = "1";
                    break;
                case R.id.rb_star:
                    assesstype = "2";
                    break;
            }
        });

        // Rebuilds the displayed sub-department name from the current deptname and branchname plus
        // the typed name. For example, deptname "X部", branchname "Y" and typing "Z" show "X部YZ分部".
        // Only the label changes; subdeptid is untouched.
        et_real_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_subdeptid.setText(deptname + branchname + s.toString() + "分部");
            }
        });
    }

    /**
     * Builds the consent sentence with two tappable document titles, each opening InfoWebActivity
     * with its own page number (11 or 12). The span offsets are counted in chars of this exact
     * literal, so any wording change needs them recounted.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener l = v -> {
            //《招商部运营规则》
            InfoWebActivity.start(InvestmentFBApplyActivity.this, 11);
        };
        View.OnClickListener l2 = v -> {
            //《龙平台招商人员劳务合同》
            InfoWebActivity.start(InvestmentFBApplyActivity.this, 12);
        };

        SpannableString spanStr = new SpannableString("申请人已全面阅读且充分理解和同意《招商部运营规则》和《龙平台招商人员劳务合同》的全部条款。");
        // Chars 16 to 24, the nine chars from the first opening bracket to its closing bracket,
        // make the first link.
        spanStr.setSpan(new Clickable(l), 16, 16 + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Skips the single connecting char at 25, then covers chars 26 to 38, the thirteen chars
        // of the second bracketed title.
        spanStr.setSpan(new Clickable(l2), 16 + 9 + 1, 16 + 9 + 1 + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * Adapts a plain click listener to a span. The span only receives taps because tv_1 uses
     * LinkMovementMethod.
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
     * Fetches the saved application with an empty request and copies every field into both the
     * submit state and the views. It runs in read mode and in resubmit mode.
     */
    private void getZSInfo() {
        LoadingDialog showDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getZSInfoNew(bean)
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(showDialog) {
                    @Override
                    public void onNext(ZSInfo zsInfo) {
                        // Set first so a getRegZSData response arriving after this one does not
                        // overwrite the department, branch and post taken from here.
                        zsInfoLoaded = true;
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
                        deptname = zsInfo.deptname;
                        branchname = zsInfo.branchname;
                        tv_deptid.setText(zsInfo.deptname);
                        subdeptid = zsInfo.subdeptid;
                        tv_subdeptid.setText(zsInfo.subdeptname);
                        postid = zsInfo.postid;
                        // The post label is a fixed text here, while postid comes from the
                        // response.
                        tv_postid.setText("分部长");
                        idcardurl = zsInfo.idcardurl;
                        GlideUtils.loadImageViewSimple(InvestmentFBApplyActivity.this, zsInfo.idcardurl, iv_person_card);
                        idcardurlp = zsInfo.idcardurlp;
                        GlideUtils.loadImageViewSimple(InvestmentFBApplyActivity.this, zsInfo.idcardurlp, iv_person_and_card);
                        salary = zsInfo.salary;
                        // The salary is stored raw and shown with a per-month suffix, e.g. "3000"
                        // displays as "3000元/月".
                        tv_salary.setText(zsInfo.salary + "元/月");
                        provcodework = zsInfo.provcodework;
                        citycodework = zsInfo.citycodework;
                        areacodework = zsInfo.areacodework;
                        provinceNameWork = zsInfo.provnamework;
                        cityNameWork = zsInfo.citynamework;
                        districtNameWork = zsInfo.areanamework;
                        // The address is set before orglon/orglat because the work-address watcher
                        // clears the coordinates on every text change. Reversing the order would
                        // lose the saved coordinates.
                        et_work_address.setText(zsInfo.addresswork);
                        tv_work_pick_view.setText(zsInfo.provnamework + zsInfo.citynamework + zsInfo.areanamework);
                        orglon = zsInfo.orglon;
                        orglat = zsInfo.orglat;
                        // Shown as "lon,lat"; a non-empty tv_location is what submit checks for
                        // coordinates.
                        tv_location.setText(zsInfo.orglon + "," + zsInfo.orglat);
                        assesstype = zsInfo.assesstype;
                    }
                }));
    }

    /**
     * Hides the cancel/submit container so this mode cannot submit, disables every input and click
     * target, and shows the consent box as already checked.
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

        tv_work_pick_view.setClickable(false);
        tv_work_pick_view.setEnabled(false);

        et_work_address.setEnabled(false);

        iv_request_location.setClickable(false);
        iv_request_location.setEnabled(false);
    }


    /**
     * Loads the registration options with fixed postmode "22" and opflag "2". A null response
     * leaves the form unchanged. The first department is preselected only when the list is
     * non-empty and getZSInfo has not filled the form yet.
     */
    private void getRegZSData() {
        // Both this request and the final submit use postmode "22", which ties the offered options
        // to the submitted application.
        LoadingDialog showDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.postmode = "22";
        bean.opflag = "2";
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegZSDataNew(bean)
                .compose(new SimpleTransFormer<>(RegZSData.class))
                .subscribeWith(new DisposableWrapper<RegZSData>(showDialog) {
                    @Override
                    public void onNext(RegZSData zsData) {
                        if (zsData == null) {
                            return;
                        }
                        // Username, rates, access count and the branch label are always refreshed
                        // from this response; only the editable choices are guarded by
                        // zsInfoLoaded.
                        tv_user_name.setText("用户名：" + zsData.username);
                        //获取部门
                        if (zsData.deptList != null && zsData.deptList.size() > 0 && !zsInfoLoaded) {
                            tv_deptid.setText(zsData.deptList.get(0).deptname);
                            deptid = zsData.deptList.get(0).deptid;
                            deptname = zsData.deptList.get(0).deptname;
                        }
                        // Each rate value is shown with a percent sign appended, e.g. "5" becomes
                        // "5%".
                        tv_profitrate.setText(zsData.profitrate + "%");
                        tv_agentrate.setText(zsData.agentrate + "%");
                        tv_tsrate.setText(zsData.tsrate + "%");
                        tv_gwrate.setText(zsData.gwrate + "%");
                        tv_accesscnt.setText(zsData.accesscnt);

                        tv_branchname.setText(zsData.branchname);
                        if (!zsInfoLoaded) {
                            branchname = zsData.branchname;
                            tv_postid.setText(zsData.postname);
                            postid = zsData.postid;
                        }
                    }
                }));


    }

    /**
     * Opens the photo source popup only when both storage and camera permissions are granted;
     * otherwise it shows a toast and does nothing. The container overlay is shown with the popup
     * and hidden again by every popup outcome.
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

    /**
     * Single click router for the bound views. The bound ids with no matching case below do
     * nothing when clicked.
     */
    @OnClick({R.id.btn_cancel, R.id.iv_request_location, R.id.tv_back, R.id.tv_pick_view, R.id.btn_next, R.id.tv_work_pick_view, R.id.rl_deptid, R.id.rl_employrela, R.id.rl_subdeptid, R.id.rl_postid, R.id.rl_salary, R.id.iv_person_card, R.id.iv_person_and_card, R.id.container_addrs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Validates the fields in a fixed order and stops at the first failure with its own
            // toast. Only when every check passes is the request built and sent.
            case R.id.btn_next:
                if (TextUtils.isEmpty(et_real_name.getText().toString())) {
                    ToastDialog.show(this, "请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(this, "请填写身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(idcardurl)) {
                    ToastDialog.show(this, "请上传身份证");
                    return;
                }
                if (TextUtils.isEmpty(idcardurlp)) {
                    ToastDialog.show(this, "请上传手持身份证照片");
                    return;
                }
                if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
                    ToastDialog.show(this, "请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString())) {
                    ToastDialog.show(this, "请填写家庭地址");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(this, "请填写联系电话");
                    return;
                }
                if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
                    ToastDialog.show(this, "请填写支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(deptid)) {
                    ToastDialog.show(this, "请选择招商部门");
                    return;
                }
                if (TextUtils.isEmpty(postid)) {
                    ToastDialog.show(this, "请选择申请职务");
                    return;
                }
                if (TextUtils.isEmpty(provcodework) || TextUtils.isEmpty(citycodework) || TextUtils.isEmpty(areacodework)) {
                    ToastDialog.show(this, "请选择支部责任区省/市/区");
                    return;
                }
                if (TextUtils.isEmpty(et_work_address.getText().toString())) {
                    ToastDialog.show(this, "请填写责任区详细地址");
                    return;
                }
                // Coordinates are checked through the label rather than orglon/orglat; the watcher
                // clears both together, so they stay in step.
                if (TextUtils.isEmpty(tv_location.getText().toString())) {
                    ToastDialog.show(this, "请获取坐标");
                    return;
                }
                if (TextUtils.isEmpty(salary)) {
                    ToastDialog.show(this, "请选择底薪标准");
                    return;
                }
                if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读条款后，勾选！");
                    return;
                }
                // On success the server reply is ignored, SubmissionActivity opens and this screen
                // finishes. On failure the DisposableWrapper handles the dialog and the form stays
                // open.
                LoadingDialog showDialog = LoadingDialog.show(this);
                RequestBean bean = new RequestBean();
                bean.opflag = opflag;
                bean.realname = et_real_name.getText().toString();
                bean.idcardno = et_card_id.getText().toString();
                bean.idcardurl = idcardurl;
                bean.idcardurlp = idcardurlp;
                bean.provcode = mProvince;
                bean.citycode = mCity;
                bean.areacode = mDistrict;
                bean.address = et_address.getText().toString();
                bean.phone = et_phone.getText().toString();
                bean.zhifubao = et_zhifubao.getText().toString();
                bean.deptid = deptid;
                bean.provcodework = provcodework;
                bean.postid = postid;
                bean.provcodework = provcodework;
                bean.citycodework = citycodework;
                bean.areacodework = areacodework;
                bean.orglon = orglon;
                bean.orglat = orglat;
                bean.salary = salary;
                bean.assesstype = assesstype;
                bean.postmode = "22";
                // The address text is read at send time, so edits made after a POI pick are
                // submitted while the coordinates reflect the last pick (unless the watcher has
                // cleared them, which blocks submit).
                bean.addresswork = et_work_address.getText().toString();

                compositeDisposable.add(Api.getInstance().getApiService()
                        .regZSNew(bean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(showDialog) {
                            @Override
                            public void onNext(String regZSData) {
                                Intent intent = new Intent(InvestmentFBApplyActivity.this, SubmissionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }));
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.iv_person_card:
                // Records the target slot before opening the popup; fileUpload reads it when the
                // upload answers.
                isCard = true;
                PictureInit();
                break;
            case R.id.iv_person_and_card:
                isCard = false;
                PictureInit();
                break;
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;
            // Needs some work-address text, then searches with the district name prefixed. For
            // example, district "中山区" plus "人民路" searches "中山区人民路".
            case R.id.iv_request_location:
                if (TextUtils.isEmpty(et_work_address.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                    return;
                }
                cityPoisSearchClick(districtNameWork + et_work_address.getText().toString().trim());
                break;
            case R.id.rl_salary:
                // Opens the salary selector for this department and postmode "22" with request
                // code 4, which onActivityResult handles by taking the "selector" text.
                SelectorWhiteActivity.start(this, 4, deptid, "22", 4);
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_work_pick_view:
                initPickViewTwo();
                break;
        }
    }

    /**
     * Opens the shared picker preset to the last chosen home names (initially the defaults below)
     * and routes the selection into the home region fields.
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
                // Ids go to the submitted codes; the names are kept only to preset the picker next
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

    /**
     * Same as initPickView but for the work area. districtNameWork also prefixes the POI keyword,
     * and cityNameWork picks the search city.
     */
    private void initPickViewTwo() {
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
     * Picker presets, updated by each selection. The work-area names also drive the POI search.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    String provinceNameWork = "辽宁";
    String cityNameWork = "大连市";
    String districtNameWork = "中山区";


    /**
     * Selected option ids. deptid and postid must be non-empty to submit, and salary holds the
     * chosen display text.
     */
    String deptid = "";
    String subdeptid = "";
    String postid = "";
    String salary = "";

    /**
     * The popup receives every result first so camera and gallery returns reach it. The overlay is
     * then hidden in all cases, and only RESULT_OK with data goes on to the selector branches
     * keyed by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        container.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 1) {
                // A new department clears the sub-department and post, since both were chosen
                // under the previous department.
                deptid = data.getStringExtra("id");
                tv_deptid.setText(data.getStringExtra("selector"));
                //去掉下级
                subdeptid = "";
                tv_subdeptid.setText(data.getStringExtra(""));
                postid = "";
                tv_postid.setText("");
            } else if (requestCode == 2) {
                subdeptid = data.getStringExtra("id");
                tv_subdeptid.setText(data.getStringExtra("selector"));
            } else if (requestCode == 3) {
                postid = data.getStringExtra("id");
                tv_postid.setText(data.getStringExtra("selector"));
            } else if (requestCode == 4) {
                // The salary value is the selector's display text, not an id, and it is what gets
                // submitted.
                salary = data.getStringExtra("selector");
                tv_salary.setText(salary + "元/月");
            }
        }
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Created in the compressor's onStart and handed to fileUpload's DisposableWrapper, or
     * dismissed directly on the error paths, so it spans compression and upload.
     */
    LoadingDialog uploadDialog;

    /**
     * Takes the picked photo, compresses it into the cache directory and uploads the result. Gif
     * files and empty paths are excluded by the filter.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String path = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(path)                        // 设置压缩后文件存储位置
                .filter(s -> !(TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif")))
                // 设置压缩监听
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(InvestmentFBApplyActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    // If compression fails, the original is decoded as RGB_565 (2 bytes per pixel
                    // instead of 4) and rewritten in place as JPEG at quality 75, then uploaded. A
                    // failed decode or write dismisses the dialog and skips the upload.
                    @Override
                    public void onError(Throwable e) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bit1map = BitmapFactory.decodeFile(file.getPath(), options);
                        if (bit1map == null) {
                            uploadDialog.dismiss();
                            return;
                        }
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bit1map.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            bit1map.recycle();
                            uploadDialog.dismiss();
                            return;
                        }
                        bit1map.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Sends the file as the "file" part together with the user id as "orgid" and an empty
     * "fileName". The reply string is taken as the stored image URL.
     */
    private void fileUpload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        //把文件的基本信息提交到服务器
        multipartBodyBuilder.addFormDataPart("orgid", SP.getUserId());
        multipartBodyBuilder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance()
                .fileUpload(multipartBodyBuilder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {

                    @Override
                    public void onNext(String s) {
                        // isCard is read when the reply arrives, so the slot is whichever photo
                        // click came last.
                        if (isCard) {
                            idcardurl = s;
                            GlideUtils.loadImageViewSimple(InvestmentFBApplyActivity.this, s, iv_person_card);
                        } else {
                            idcardurlp = s;
                            GlideUtils.loadImageViewSimple(InvestmentFBApplyActivity.this, s, iv_person_and_card);
                        }
                    }
                }));
    }

    /**
     * Popup dismissed without a choice: only the overlay needs hiding.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }


    private AddressDetailsAdapter areaPopAdapter;
    /**
     * Created in initPoiView and released in onDestroy.
     */
    private PoiSearch poiSearch;
    LoadingDialog poiSearchDialog;

    /**
     * Sets up the POI search and the result list. The adapter is bound to allPoiAddress itself, so
     * later searches refresh it by changing that list in place.
     */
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
                String addr = allPoiAddress.get(position).address;
                // A literal "null" address from the search result is shown as empty, so the text
                // becomes just the place name plus spacing.
                addr = "null".equals(addr) ? "" : allPoiAddress.get(position).address;
                et_work_address.setText(allPoiAddress.get(position).name + "   " + addr);
                // Coordinates are rounded to six decimals with rounding mode 5 (half-down), e.g. a
                // latitude near 38.91462573 becomes "38.914626". The address text is set before
                // them so the watcher does not wipe them.
                orglat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, 5).toPlainString();
                orglon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, 5).toPlainString();
                tv_location.setText(orglon + "," + orglat);
                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Backing list of the adapter; it is cleared and refilled rather than reassigned to keep that
     * binding.
     */
    List<PoiInfo> allPoiAddress = new ArrayList<>();

    /**
     * Only city search results are used; the detail and indoor callbacks take no action.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            poiSearchDialog.dismiss();
            List<PoiInfo> poiInfos = poiResult.getAllPoi();
            // On success the previous results are replaced with this page. On any error code the
            // old list stays and a toast asks for a correct address.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(poiInfos);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(InvestmentFBApplyActivity.this, "请输入正确地址");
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

    /**
     * Shows the result overlay before searching so the results appear in it. The search asks for
     * the first page of up to 100 places, with addresses included.
     */
    public void cityPoisSearchClick(String searchAdd) {
        container_addrs.setVisibility(View.VISIBLE);

        poiSearchDialog = LoadingDialog.show(this);
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(cityNameWork.equals("市辖") ? provinceNameWork : cityNameWork)
                .keyword(searchAdd)
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true));
    }

    @Override
    protected void onDestroy() {
        // Releases the POI search created in initPoiView before the activity goes away.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open POI result overlay and only leaves the screen when none is
        // showing.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows one applicant's submitted profile for review and sends the reviewer's audit decision.
 * onCreate reads the user and organisation ids from the intent and fills the audit-state spinner.
 * It then starts two requests: one loads the yearly fee into tv_fee and realPayMoney, and the
 * other copies the applicant's record into the views and into the region and image URL fields.
 * Clicking btn_next sends the chosen state and remark, runs a follow-up query and closes the
 * screen after a toast. A pay flow (showPayDialog, buyServiceFee) and an image pick, compress and
 * upload flow (onSuccess, fileUpload) share realPayMoney, payStely and urlType with the rest of
 * the class.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.longshi.NetStar3Activity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.DeptCmsInfo;
import com.quanora.dragonservicecenter.bean.OpcStarInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.opc.fragment.OpcShowerManagerFragment;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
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
 * Implements the image-picker listener, so a picked photo comes back through onSuccess,
 * onSDCardNotFound or cancel. Every request subscription is added to the compositeDisposable
 * inherited from BaseActivity.
 */
public class ExamineVideoShowerActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_address_zpt)
    TextView etAddressZPT;
    @BindView(R.id.et_card_id)
    TextView etCardId;
    @BindView(R.id.et_real_Name)
    TextView etName;
    @BindView(R.id.et_nickname)
    TextView etNickname;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_age)
    TextView et_age;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;
    @BindView(R.id.tv_audittime)
    TextView tv_audittime;
    @BindView(R.id.et_sbyy)
    EditText et_sbyy;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    @BindView(R.id.sp_audit_state)
    Spinner sp_audit_state;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.tv_reference)
    TextView tv_reference;
    @BindView(R.id.tv_starproname)
    TextView tv_starproname;
    @BindView(R.id.et_zhifubao)
    TextView et_zhifubao;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.et_zpt_name)
    TextView et_zpt_name;
    /**
     * Spinner labels. Their order sets the mapping to server states: a label's index plus one is
     * the state sent.
     */
    private ArrayList<String> auditStateList = new ArrayList<>();
    private ArrayAdapter<String> auditStateAdapter;
    LoadingDialog uploadDialog;
    /**
     * Zero-based spinner index of the chosen audit state. toNext sends it plus one, and initData
     * sets it from the server's state minus one, so state "3" becomes index 2.
     */
    private int auditStatePosition = 0;


    String userId;
    String opcId;
    /**
     * Region codes from the server. They are set only when the response has a non-empty
     * provcode_cn, together with the matching display names further down.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Codes for the second region picker. They are set only when the response has a non-empty
     * dpsf_cn.
     */
    private String dpsf;
    private String dpcs;
    private String dpqy;
    /**
     * Start empty and are set only when the server gives a non-empty longitude other than "0.0".
     */
    private String lat = "";
    private String lon = "";
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * Chooses which image a finished upload fills: 1 the first ID-card view, 2 the second, and any
     * other value the business licence view.
     */
    private int urlType = 1;
    /**
     * URLs of the three images. initData loads them from the record, and fileUpload replaces the
     * one picked by urlType.
     */
    private String idcardurl1 = "";
    private String idcardurl2 = "";
    private String yyzz = "";
    private Dialog payDialog;
    /**
     * Amount parsed from the yearfee response, shown in the pay dialog with two decimals and sent
     * to buyServiceFee.
     */
    private double realPayMoney = 0;
    /**
     * After a successful payment, "1" opens NetStar3Activity and any other value finishes this
     * screen with RESULT_OK.
     */
    private String buyType = "1";
    /**
     * Pay method: 0 goes to the aliPay branch, and 2 goes to the weixinPay branch after an
     * installed-app check. The pay dialog's type callback overwrites it.
     */
    private int payStely=2;

    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;

    /**
     * Display names used until initData finds non-empty names in the response.
     */
    String provinceName="辽宁";
    String cityName="大连市";
    String districtName="中山区";
    String dpsf_cn="辽宁";
    String dpcs_cn="大连市";
    String dpqy_cn="中山区";
    /**
     * Starts this screen from the fragment with request code 22, so the fragment's
     * onActivityResult gets its result. onCreate reads the two extras back under the same keys.
     */
    public static void start(OpcShowerManagerFragment fragment, String id, String orgId) {
        Intent intent = new Intent(fragment.getContext(), ExamineVideoShowerActivity.class);
        intent.putExtra("userId", id);
        intent.putExtra("opcId", orgId);
        fragment.startActivityForResult(intent, 22);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_video_shower);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        userId=intent.getStringExtra("userId");
        opcId=intent.getStringExtra("opcId");
        // getAuditState runs first so the spinner already has its adapter when initData's callback
        // selects the loaded state.
        getAuditState();
        getDeptCmsInfo();
        initData();
    }

    private void getDeptCmsInfo() {
        // The loading dialog is handed to the wrapper that subscribes to this request.
        LoadingDialog deptCms = LoadingDialog.show(this);
        RequestBean requestBean=new RequestBean();
        // vodType is the only field set on this request.
        requestBean.vodType="7";
        compositeDisposable.add(
                Api.getInstance().getApiService().getDeptCmsInfo(requestBean)
                        .compose(new SimpleTransFormer<>(DeptCmsInfo.class))
                        .subscribeWith(new DisposableWrapper<DeptCmsInfo>(deptCms){
                            @Override
                            public void onNext(DeptCmsInfo baseData) {
                                // yearfee is shown as it is and parsed for the pay amount, so
                                // "365" gives 365.0. Double.parseDouble throws on a null or
                                // non-numeric value.
                                tv_fee.setText(baseData.yearfee);
                                realPayMoney=Double.parseDouble(baseData.yearfee);
                            }
                        })
        );
    }
private void initData(){
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean=new RequestBean();
        // The chained assignment writes userId first and then copies the same id into userid.
        requestBean.userid =requestBean.userId=userId;
        requestBean.orgid=opcId;
    compositeDisposable.add(
            Api.getInstance().getApiService().getAuditOpcStarInfo(requestBean)
                    .compose(new SimpleTransFormer<>(OpcStarInfo.class))
                    .subscribeWith(new DisposableWrapper<OpcStarInfo>(loadingDialog){
                        @Override
                        public void onNext(OpcStarInfo baseData) {
                            // The region block is copied only when provcode_cn is non-empty.
                            // Otherwise the picker text and the default names stay unchanged.
                            if(!TextUtils.isEmpty(baseData.provcode_cn)){
                                mProvince=baseData.provcode;
                                mCity=baseData.citycode;
                                mDistrict=baseData.areacode;
                                provinceName=baseData.provcode_cn;
                                cityName=baseData.citycode_cn;
                                districtName=baseData.areacode_cn;


                                tvPickView.setText(baseData.provcode_cn + "/" + baseData.citycode_cn + "/" + baseData.areacode_cn);
                            }
                            // Same rule for the second region group: nothing is copied unless
                            // dpsf_cn is non-empty.
                            if(!TextUtils.isEmpty(baseData.dpsf_cn)) {
                                dpsf=baseData.dpsf;
                                dpcs=baseData.dpcs;
                                dpqy=baseData.dpqy;
                                dpsf_cn=baseData.dpsf_cn;
                                dpcs_cn=baseData.dpcs_cn;
                                dpqy_cn=baseData.dpqy_cn;

                                tvPickViewZPT.setText(baseData.dpsf_cn + "/" + baseData.dpcs_cn + "/" + baseData.dpqy_cn);
                            }
                                if(!TextUtils.isEmpty(baseData.trade)){
                                    tv_reference.setText(baseData.trade);
                                }
                            if(!TextUtils.isEmpty(baseData.qymc)){
                                et_zpt_name.setText(baseData.qymc);
                            }
                            etNickname.setText(baseData.nickname);
                            etPhone.setText(baseData.phone);
                            etAddress.setText(baseData.address);
                            etAddressZPT.setText(baseData.dpyjdz);
                            // tradename is written after trade, so tradename is what stays in
                            // tv_reference.
                            tv_reference.setText(baseData.tradename);
                            // A null sex is mapped to "" because switching on a null String throws
                            // NullPointerException. Any value other than the two labels leaves
                            // both buttons styled as they were.
                            switch (baseData.sex == null ? "" : baseData.sex){
                                case "男":
                                    tv_man.setTextColor(ContextCompat.getColor(ExamineVideoShowerActivity.this,R.color.colorAccent));
                                    tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                                    tv_woman.setTextColor(ContextCompat.getColor(ExamineVideoShowerActivity.this,R.color.text_155));
                                    tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                                    break;
                                case "女":
                                    tv_woman.setTextColor(ContextCompat.getColor(ExamineVideoShowerActivity.this,R.color.colorAccent));
                                    tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                                    tv_man.setTextColor(ContextCompat.getColor(ExamineVideoShowerActivity.this,R.color.text_155));
                                    tv_man.setBackgroundResource(R.drawable.bg_login_container);
                                    break;
                            }
                            etName.setText(baseData.realname);
                            etCardId.setText(baseData.idcardno);
                            // An age of "0" counts as not given, and the field stays empty.
                            if(!"0".equals(baseData.age)){
                                et_age.setText(baseData.age);
                            }
                            et_zhifubao.setText(baseData.zhifubao);
                            // createtime and audittime are read as epoch milliseconds and shown as
                            // year/month/day in the device's default zone and locale.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                            tv_createtime.setText(formatter.format(Long.valueOf(baseData.createtime)));
                            tv_auditor.setText(baseData.auditor);
                            // An audittime of 0 means there has been no audit yet, so the date
                            // field stays blank.
                            if(0L != baseData.audittime){
                                tv_audittime.setText(formatter.format(Long.valueOf(baseData.audittime)));
                            }
                            tv_starproname.setText("SOC主播");

                            // A longitude of "0.0" counts as no location. Otherwise both values
                            // are shown as "lon,lat".
                            if(!TextUtils.isEmpty(baseData.orgLon) && !"0.0".equals(baseData.orgLon)){
                                    lon=baseData.orgLon;
                                    lat=baseData.orgLat;
                                    tv_location.setText(lon+","+lat);
                            }
                            et_sbyy.setText(baseData.auditremark);
                            idcardurl1=baseData.idcardurl1;
                            if(!TextUtils.isEmpty(idcardurl1)) {
                                GlideUtils.loadImageView(ExamineVideoShowerActivity.this, idcardurl1, ivCardPerson);
                            }
                            // The server state is one-based, so "2" selects index 1; parseInt
                            // throws on a non-numeric value. The selection is posted to the
                            // spinner's queue, so it runs on the UI thread after the current work
                            // instead of inside this callback.
                            if(!TextUtils.isEmpty(baseData.auditstate)) {
                                auditStatePosition=Integer.parseInt(baseData.auditstate)-1;
                                sp_audit_state.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        sp_audit_state.setSelection(auditStatePosition);
                                    }
                                });
                            }
                            idcardurl2=baseData.idcardurl2;
                            if(!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(ExamineVideoShowerActivity.this,idcardurl2, ivCard);}
                            yyzz=baseData.yyzz;
                            if(!TextUtils.isEmpty(yyzz)) {
                            GlideUtils.loadImageView(ExamineVideoShowerActivity.this,yyzz, iv_business_license);}
                        }
                    })
    );
}
    /**
     * Fills the spinner with three labels in the order that matches server states 1 to 3, and
     * keeps auditStatePosition in step with the user's pick.
     */
    private void getAuditState() {
        auditStateList.add("审核中");
        auditStateList.add("审核失败");
        auditStateList.add("审核通过");

        // 建立Adapter并且绑定数据源
        auditStateAdapter = new ArrayAdapter<>(this, R.layout.sp_country_layout, auditStateList);
        //绑定 Adapter到控件
        auditStateAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        sp_audit_state.setAdapter(auditStateAdapter);

        sp_audit_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the picked index for toNext. onNothingSelected puts back the last
                // recorded index.
                sp_audit_state.setSelection(position, true);
                auditStatePosition = position;
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
                sp_audit_state.setSelection(auditStatePosition, true);
            }
        });
    }
    /**
     * Back and cancel both close the screen without setting a result. Next submits the audit.
     */
    @OnClick({R.id.iv_back, R.id.btn_cancel, R.id.btn_next})
    public void onViewClicked(View view) {
        // Moves focus to the clicked view, taking it away from the remark field before its text is
        // read.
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
        }
    }
    /**
     * Submits the decision. The follow-up getStarTypeState call runs only from the first call's
     * onNext, with an empty request, and only its onNext shows the toast that finishes the screen
     * when it ends.
     */
    private void toNext() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean=new RequestBean();

        // 1:审核中 2:审核失败 3:审核通过
        requestBean.authstate = String.valueOf(auditStatePosition+1);
        // The remark is sent whatever state is chosen. starid carries the applicant's user id from
        // the intent, and orgtype is fixed at "1".
        requestBean.sbyy = et_sbyy.getText().toString();
        requestBean.orgtype="1";
        requestBean.starid = userId;
        compositeDisposable.add(
                Api.getInstance().getApiService().getOpcAudit(requestBean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog){
                            @Override
                            public void onNext(String baseData) {
                                LoadingDialog loadingQuery = LoadingDialog.show(ExamineVideoShowerActivity.this);
                                compositeDisposable.add(
                                        Api.getInstance().getApiService().getStarTypeState(new RequestBean())
                                                .compose(new SimpleTransFormer<>(StarTypeState.class))
                                                .subscribeWith(new DisposableWrapper<StarTypeState>(loadingQuery){
                                                    @Override
                                                    public void onNext(StarTypeState baseData) {
                                                        ToastDialog.show(ExamineVideoShowerActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
                                                            @Override
                                                            public void onToastEnd() {
                                                                finish();
                                                            }
                                                        });
                                                    }
                                                })
                                );
                            }
                        })
        );
    }

    /**
     * Builds the pay dialog with realPayMoney at two decimals, so 99.5 shows as "99.50". The first
     * listener only closes the dialog, the second pays, and the lambda records the chosen pay
     * method.
     */
    private void showPayDialog() {
        payDialog = CustomDialog.PayDialog(ExamineVideoShowerActivity.this,
                        new DecimalFormat("0.00").format(realPayMoney),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // For method 2 the dialog stays open with a toast when the app
                                // check fails. Any other method pays at once.
                                if (payStely == 2) {
                                    if (isWeixinAvilible(ExamineVideoShowerActivity.this)) {
                                        buyServiceFee();
                                        payDialog.dismiss();
                                    } else {
                                        ToastDialog.show(ExamineVideoShowerActivity.this, "当前设备没有安装微信客户端");
                                    }
                                } else {
                                    buyServiceFee();
                                    payDialog.dismiss();
                                }
                            }
                        }, type -> payStely = type);
    }
    /**
     * Asks the server for a payment string for the stored user id, amount, buyType and payStely,
     * then hands it to the matching pay utility. payStely values other than 0 and 2 get no action
     * after the response.
     */
    private void buyServiceFee(){
        LoadingDialog loadingDialog = LoadingDialog.show(ExamineVideoShowerActivity.this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(SP.getUserId(),realPayMoney,"1",buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String url) {
                        switch (payStely){
                            case 0:
                                PayUtils.aliPay(ExamineVideoShowerActivity.this,url, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // In the aliPay branch only "9000" counts as success, and
                                        // any other result is ignored.
                                        if (TextUtils.equals(result, "9000")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent=new Intent(ExamineVideoShowerActivity.this,NetStar3Activity.class);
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
                                PayUtils.weixinPay(ExamineVideoShowerActivity.this,url, "",  new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // In the weixinPay branch only "0" counts as success, and
                                        // any other result is ignored.
                                        if (TextUtils.equals(result, "0")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent=new Intent(ExamineVideoShowerActivity.this,NetStar3Activity.class);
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
    // 判断是否安装微信客户端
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

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hides the picker container before passing the result to the superclass.
        container.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from any started activity closes this screen with OK as
        // well.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Each picker callback hides the container first.
     */
    @Override public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Compresses the picked image into the app cache directory and then uploads it. Files under
     * 100 KB, and paths that are empty or end in .gif in any case, are passed on without
     * compression.
     */
    @Override public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String dir = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(dir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog created here is the one fileUpload's wrapper gets, including
                        // when the upload comes from onError.
                        uploadDialog = LoadingDialog.show(ExamineVideoShowerActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When compression fails, the original is decoded as RGB_565 (two bytes
                        // per pixel) and rewritten in place as JPEG at quality 75. An undecodable
                        // file is uploaded unchanged, and after a write error the file is still
                        // uploaded with whatever it then holds.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // Frees the bitmap's pixels once the JPEG has been written.
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Sends the file as multipart part "file" under its own name, with orgid taken from SP and an
     * empty fileName. The returned string is taken as the new image URL and stored according to
     * urlType.
     */
    private void fileUpload(File file) {
        RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileRQ));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(
                Api.getInstance().fileUpload(builder.build())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                            @Override
                            public void onNext(String data) {
                                // Only the field and view chosen by urlType change; the other two
                                // URLs stay as they were.
                                if(urlType==1) {
                                    idcardurl1=data;
                                    GlideUtils.loadImageView(ExamineVideoShowerActivity.this, data, ivCardPerson);
                                }else if(urlType==2) {
                                    idcardurl2=data;
                                    GlideUtils.loadImageView(ExamineVideoShowerActivity.this, data, ivCard);
                                }else  {
                                    yyzz=data;
                                    GlideUtils.loadImageView(ExamineVideoShowerActivity.this, data, iv_business_license);
                                }
                            }
                        })
        );
    }

    /**
     * A cancelled pick only hides the container and leaves all image URLs unchanged.
     */
    @Override public void cancel() {
        container.setVisibility(View.GONE);

    }
    @Override public boolean shouldLightStatusBar() {
        return true;
    }
}

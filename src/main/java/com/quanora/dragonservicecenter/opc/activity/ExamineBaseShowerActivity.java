/*
 * Loads an applicant's base-streamer profile, shows it for review, and lets the reviewer choose an
 * audit state and a remark and then submit them. onCreate reads userId and opcId from the
 * launching intent, builds the three-entry audit spinner, and then fetches the profile. The
 * profile's 1-based auditstate becomes a zero-based spinner index, and that index is sent back as
 * index + 1 on submit. After the audit call succeeds, a second request runs before the success
 * toast and finish. The class also holds image-pick, compress-and-upload and payment flows that
 * write into the same id-card URL fields and image views.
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ExamineBaseShowerActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {


    @BindView(R.id.et_card_id)
    TextView etCardId;
    /**
     * These three count fields are filled as-is from the profile's hzjdzbcnt, jdzbcnt and
     * syjdzbcnt values in initData.
     */
    @BindView(R.id.tv_hzjdzbcnt)
    TextView tv_hzjdzbcnt;
    @BindView(R.id.tv_jdzbcnt)
    TextView tv_jdzbcnt;
    @BindView(R.id.tv_syjdzbcnt)
    TextView tv_syjdzbcnt;

    @BindView(R.id.container)
    FrameLayout container;

    private ArrayAdapter<String> auditStateAdapter;
    private ArrayList<String> auditStateList = new ArrayList<>();
    /**
     * Zero-based spinner index, while the server uses 1-based codes: loaded code "1" maps to index
     * 0, and a chosen index 2 is submitted as "3".
     */
    private int auditStatePosition = 0;
    /**
     * Sent as orgid when loading the profile; the audit submission does not use it.
     */
    String opcId;
    /**
     * Applicant id from the intent, used as both userId and userid when loading and as starid when
     * submitting.
     */
    String userId;

    @BindView(R.id.tv_pick_view)
    TextView tvPickView;

    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;


    @BindView(R.id.tv_zhifubao)
    TextView tv_zhifubao;
    @BindView(R.id.tv_starproname)
    TextView tv_starproname;
    @BindView(R.id.et_nickname)
    TextView etNickname;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_real_Name)
    TextView etName;

    @OnClick({R.id.iv_back, R.id.btn_next, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Making the clicked view focusable and requesting focus pulls focus away from any input,
        // such as the remark field, before finishing or submitting.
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

    @BindView(R.id.et_age)
    TextView et_age;
    @BindView(R.id.et_sbyy)
    EditText et_sbyy;

    @BindView(R.id.sp_audit_state)
    Spinner sp_audit_state;

    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;
    @BindView(R.id.tv_audittime)
    TextView tv_audittime;

    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.iv_card)
    ImageView ivCard;

    /**
     * Region codes from the profile, set only when it carries a province name.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String dpsf, dpcs, dpqy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getAuditState runs before initData so the spinner already has its adapter when the
        // loaded state selects an entry.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_base_shower);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        opcId = intent.getStringExtra("opcId");

        getAuditState();
        initData();
    }

    /**
     * Fetches the profile and copies each field into the read-only views. The loading dialog is
     * handed to DisposableWrapper.
     */
    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userId = userId;
        bean.userid = userId;
        bean.orgid = opcId;
        compositeDisposable.add(Api.getInstance().getApiService().getAuditOpcStarInfo(bean)
                .compose(new SimpleTransFormer<>(OpcStarInfo.class))
                .subscribeWith(new DisposableWrapper<OpcStarInfo>(dialog) {
                    @Override
                    public void onNext(OpcStarInfo opcStarInfo) {
                        // Codes and names are copied only when the province name is non-empty;
                        // otherwise the picker text keeps its layout value and the default names
                        // declared below remain.
                        if (!TextUtils.isEmpty(opcStarInfo.provcode_cn)) {
                            mProvince = opcStarInfo.provcode;
                            mCity = opcStarInfo.citycode;
                            mDistrict = opcStarInfo.areacode;
                            provinceName = opcStarInfo.provcode_cn;
                            cityName = opcStarInfo.citycode_cn;
                            districtName = opcStarInfo.areacode_cn;
                            tvPickView.setText(opcStarInfo.provcode_cn + "/" + opcStarInfo.citycode_cn + "/" + opcStarInfo.areacode_cn);
                        }
                        etNickname.setText(opcStarInfo.nickname);
                        etPhone.setText(opcStarInfo.phone);
                        etAddress.setText(opcStarInfo.address);

                        tv_zhifubao.setText(opcStarInfo.zhifubao);
                        tv_jdzbcnt.setText(opcStarInfo.jdzbcnt);
                        tv_hzjdzbcnt.setText(opcStarInfo.hzjdzbcnt);
                        tv_syjdzbcnt.setText(opcStarInfo.syjdzbcnt);


                        // A switch on a null String throws NullPointerException, so null is mapped
                        // to an empty string first.
                        String s = opcStarInfo.sex == null ? "" : opcStarInfo.sex;
                        // Any sex value other than these two, including null, leaves both tabs in
                        // their layout-defined styling.
                        switch (s) {
                            case "男":
                                tv_man.setTextColor(ContextCompat.getColor(ExamineBaseShowerActivity.this, R.color.colorAccent));
                                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                                tv_woman.setTextColor(ContextCompat.getColor(ExamineBaseShowerActivity.this, R.color.text_155));
                                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                                break;
                            case "女":
                                tv_woman.setTextColor(ContextCompat.getColor(ExamineBaseShowerActivity.this, R.color.colorAccent));
                                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                                tv_man.setTextColor(ContextCompat.getColor(ExamineBaseShowerActivity.this, R.color.text_155));
                                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                                break;
                        }
                        etName.setText(opcStarInfo.realname);
                        etCardId.setText(opcStarInfo.idcardno);
                        // An age of "0" is treated as unset and leaves the field as laid out.
                        if (!"0".equals(opcStarInfo.age)) {
                            et_age.setText(opcStarInfo.age);
                        }

                        et_sbyy.setText(opcStarInfo.auditremark);

                        if (!TextUtils.isEmpty(opcStarInfo.auditstate)) {
                            // auditstate is a 1-based code, so "1" selects index 0 and "3" selects
                            // index 2. A non-numeric value makes parseInt throw
                            // NumberFormatException.
                            auditStatePosition = Integer.parseInt(opcStarInfo.auditstate) - 1;
                            // The selection is posted to run on the spinner's queue after the
                            // current callback, once the adapter set in getAuditState is attached.
                            sp_audit_state.post(new Runnable() {
                                @Override
                                public void run() {
                                    sp_audit_state.setSelection(auditStatePosition);
                                }
                            });
                        }

                        // SimpleDateFormat.format accepts a Number as epoch milliseconds, so
                        // createtime is rendered as a date such as 2020/01/31.
                        tv_createtime.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(opcStarInfo.createtime));
                        tv_auditor.setText(opcStarInfo.auditor);
                        // An audittime of 0 means there is no audit date, so the field is left as
                        // laid out.
                        if (0 != opcStarInfo.audittime)
                            tv_audittime.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(opcStarInfo.audittime));

                        tv_starproname.setText("基地主播");
                        // The id-card URLs are kept in fields so a later upload can replace one.
                        // Each image loads only when its URL is non-empty.
                        idcardurl1 = opcStarInfo.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1))
                            GlideUtils.loadImageView(ExamineBaseShowerActivity.this, idcardurl1, ivCardPerson);
                        idcardurl2 = opcStarInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2))
                            GlideUtils.loadImageView(ExamineBaseShowerActivity.this, idcardurl2, ivCard);

                    }
                })
        );
    }

    /**
     * The list order defines the mapping to server codes 1, 2 and 3 (in review, failed, passed).
     * Each call appends three more entries, so it is called once, from onCreate.
     */
    private void getAuditState() {
        auditStateList.add("审核中");
        auditStateList.add("审核失败");
        auditStateList.add("审核通过");
        // 审核状态spinner适配器
        auditStateAdapter = new ArrayAdapter<String>(ExamineBaseShowerActivity.this, R.layout.sp_country_layout, auditStateList);
        // 下拉框样式
        auditStateAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        sp_audit_state.setAdapter(auditStateAdapter);
        // 添加事件
        sp_audit_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Records the chosen index; toNext reads it when building the submission.
                sp_audit_state.setSelection(arg2, true);
                auditStatePosition = arg2;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // With nothing selected, the spinner is put back on the last recorded index.
                sp_audit_state.setSelection(auditStatePosition, true);
            }
        });
    }

    public static void start(OpcShowerManagerFragment context, String userId, String opcId) {

        // Started through the fragment with request code 23, so the fragment's onActivityResult
        // receives this screen's result.
        Intent intent = new Intent(context.getContext(), ExamineBaseShowerActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("opcId", opcId);
        context.startActivityForResult(intent, 23);
    }

    /**
     * Submits the chosen state as index + 1, the remark as sbyy, orgtype "1" and the applicant as
     * starid. getStarTypeState is requested with an empty bean only after the audit call succeeds.
     * The activity finishes only when the success toast ends.
     */
    private void toNext() {
        LoadingDialog dialog = LoadingDialog.show(ExamineBaseShowerActivity.this);
        RequestBean bean = new RequestBean();
        bean.authstate = String.valueOf(auditStatePosition + 1);
        bean.sbyy = et_sbyy.getText().toString();
        bean.orgtype = "1";
        bean.starid = userId;
        compositeDisposable.add(Api.getInstance().getApiService().getOpcAudit(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // Each request gets its own loading dialog, handed to its own wrapper.
                        LoadingDialog tempDialog = LoadingDialog.show(ExamineBaseShowerActivity.this);
                        compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(new RequestBean())
                                .compose(new SimpleTransFormer<StarTypeState>(StarTypeState.class))
                                .subscribeWith(new DisposableWrapper<StarTypeState>(tempDialog) {
                                    @Override
                                    public void onNext(StarTypeState starTypeState) {
                                        ToastDialog.show(ExamineBaseShowerActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
                                            @Override
                                            public void onToastEnd() {
                                                finish();
                                            }
                                        });

                                    }
                                }));


                    }
                }));

    }

    /**
     * Created in the compressor's onStart and handed to the upload request's wrapper in
     * fileUpload.
     */
    LoadingDialog uploadDialog;
    private String lat = "";
    private String lon = "";
    /**
     * Selects which slot an upload fills: 1 is the person photo (idcardurl1, ivCardPerson), and
     * any other value is the card photo (idcardurl2, ivCard).
     */
    private int urlType = 1;
    private String idcardurl1 = "";
    private String idcardurl2 = "";

    private double realPayMoney = 0;// 实际支付金额
    private String buyType = "1";// 购买类型
    /**
     * Payment channel set from the pay dialog. buyServiceFee starts Alipay for 0 and WeChat for 2;
     * any other value places the order without starting a payment.
     */
    private int payStely = 2;


    private void showPayDialog() {
        // Two fixed decimals, so 12.5 is shown as "12.50".
        String INSExpense = new DecimalFormat("0.00").format(realPayMoney);
        payDialog = CustomDialog.PayDialog(this, INSExpense, view1 -> payDialog.dismiss(), view12 -> {
            // For WeChat, the order is placed only when the WeChat package is installed; otherwise
            // a toast is shown and the dialog stays open. The last lambda stores the channel
            // picked in the dialog.
            if (payStely == 2) {
                if (isWeixinAvilible(ExamineBaseShowerActivity.this)) {
                    buyServiceFee();
                    payDialog.dismiss();
                } else
                    ToastDialog.show(ExamineBaseShowerActivity.this, "当前设备没有安装微信客户端");
            } else {
                buyServiceFee();
                payDialog.dismiss();
            }

        }, i -> payStely = i);
    }

    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(ExamineBaseShowerActivity.this);
        // Orders the fee for the stored user with type "1" and the current buyType and channel.
        // The returned string is passed to the matching PayUtils call.
        compositeDisposable.add(Api.getInstance().buyServiceFee(SP.getUserId(), realPayMoney, "1", buyType, payStely)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(ExamineBaseShowerActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String code) {
                                        // Alipay reports success as "9000", and the WeChat branch
                                        // below checks for "0". On success, buyType "1" opens
                                        // NetStar3Activity; any other type returns RESULT_OK and
                                        // finishes.
                                        if (TextUtils.equals(code, "9000")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(ExamineBaseShowerActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                            } else {
                                                ExamineBaseShowerActivity.this.setResult(RESULT_OK);
                                                finish();
                                            }
                                        }

                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(ExamineBaseShowerActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String code) {
                                        if (TextUtils.equals(code, "0")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(ExamineBaseShowerActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                            } else {
                                                ExamineBaseShowerActivity.this.setResult(RESULT_OK);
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
     * 判断微信客户端是否存在
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans getInstalledPackages(0) linearly for the WeChat package name. It returns false
        // when the list is null or the name is absent.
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

    private Dialog payDialog;
    /**
     * Default region names, replaced in initData only when the profile has a province name.
     */
    String dpcs_cn = "大连市";
    String dpqy_cn = "中山区";
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    String dpsf_cn = "辽宁";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hides the picker overlay first. Any RESULT_OK from a child activity is passed up as
        // RESULT_OK and closes this screen, so the manager fragment sees it under request code 23.
        container.setVisibility(View.GONE);
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSDCardNotFound() {
        // Each image-picker callback hides the overlay container.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        // Compresses the picked image into the cache directory. Images at or under 100 KB, GIFs
        // and empty paths are not compressed.
        container.setVisibility(View.GONE);
        String cachePath = getCacheDir().getAbsolutePath();

        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(cachePath)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Created here so the later upload wrapper has a dialog to work with.
                        uploadDialog = LoadingDialog.show(ExamineBaseShowerActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file1) {
                        fileUpload(file1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败时,将原图以JPEG 75%重新写入后再上传
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;//降低图片从ARGB8888到RGB565
                        // Decodes the picked file, not a compressed copy. RGB_565 uses 2 bytes per
                        // pixel instead of 4, lowering the memory needed for a large photo.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // A file that cannot be decoded is uploaded unchanged.
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        // The JPEG overwrites the picked file in place. If writing fails, the
                        // exception is printed and the file is still uploaded.
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // The bitmap is only needed for re-encoding, so it is recycled before the
                        // upload.
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    private void fileUpload(File file) {

        // Sends the file as multipart part "file", with orgid set to the stored user id and an
        // empty fileName.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody))
                .addFormDataPart("orgid", SP.getUserId())
                .addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);

        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
            @Override
            public void onNext(String String) {
                // The response string is treated as the stored image URL, kept in the slot chosen
                // by urlType and shown in that slot's image view.
                if (urlType == 1) {
                    idcardurl1 = String;
                    GlideUtils.loadImageView(ExamineBaseShowerActivity.this, String, ivCardPerson);

                } else {
                    idcardurl2 = String;
                    GlideUtils.loadImageView(ExamineBaseShowerActivity.this, String, ivCard);

                }

            }
        }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }


    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }
}

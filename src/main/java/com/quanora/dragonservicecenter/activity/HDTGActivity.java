/*
 * Runs a sign-up screen for an announced event: it shows the event details passed in as intent
 * extras, collects the applicant's address, phone, name, ID number, WeChat account, one picture
 * and one video, and submits them as a registration request. Picture and video uploads share one
 * path. An upload is picked through the image popup or the video chooser, recorder or cutter,
 * routed back through onActivityResult, and sent by fileUpload. The field uploadType then decides
 * whether the returned URL fills picpath or videopath. After a successful registration, the
 * returned join id in mCbid is reused by buyServiceFee when the fee is above zero. The payment
 * channel chosen in the pay dialog decides whether the server answer goes to the Alipay or the
 * WeChat pay helper.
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
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.HdxmmxBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VisitationClass;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.TCVideoRecordActivity2;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_xpt;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HDTGActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    /**
     * Bound by ButterKnife in onCreate. It shows the inviting organisation taken from the "chzzdw"
     * extra.
     */
    @BindView(R.id.tv_invitation_man)
    TextView tv_invitation_man;

    private TextView mtv;
    /**
     * Created on the first picture tap and reused afterwards. While it is showing,
     * onActivityResult hands results to it instead of handling them here.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Progress dialog for the current upload. It is created either in the Luban onStart callback
     * or just before fileUpload in onActivityResult, and it is handed to the upload subscriber.
     */
    LoadingDialog uploadDialog;
    List<VisitationClass> listClass = new ArrayList<>();

    // 上传 type
    private int uploadType = 5;

    private String videopath = "";//视频路径
    private String picpath = "";//图片路径
    private String chzzdw = "";//邀请单位
    private String rs = "";//人数
    private String jsnr = "";//内容
    private String yhmc = "";//用户名称
    private String yhdh = "";//用户电话
    private String bmf = "";//报名费用
    private String announceid = "";//公告id
    /**
     * Nothing in this class assigns mode, so it stays 0 and every "mode == 2" argument passed to
     * the recorder and publisher is false.
     */
    private int mode = 0;
    String cateid = "";
    String cateName = "";
    @BindView(R.id.et_address)
    EditText et_address;//详细地址
    @BindView(R.id.et_phone)
    TextView et_phone;//联系电话
    @BindView(R.id.tv_location)
    TextView tv_location;//选择地址
    @BindView(R.id.spImg)
    ImageView spImg;//视频图片
    @BindView(R.id.publish_ed_desc)
    TextView publish_ed_desc;//遴选内容
    @BindView(R.id.spImg2)
    ImageView spImg2;
    @BindView(R.id.sjsTxt)
    TextView sjsTxt;


    @BindView(R.id.et_name)
    EditText et_name;//用护姓名
    @BindView(R.id.edcard)
    EditText edcard;//用户身份证号
    @BindView(R.id.tv_12)
    TextView tv12;//协议
    @BindView(R.id.ck2)
    CheckBox ck2;//勾选
    @BindView(R.id.tv_money)
    TextView tv_money;//报名费用
    @BindView(R.id.etwxnum)
    EditText etwxnum;//微信号

    @BindView(R.id.yhmcTxt)
    TextView yhmcTxt;//用护姓名
    @BindView(R.id.qymcTxt)
    TextView qymcTxt;//内容

    @BindView(R.id.tpImg)
    ImageView tpImg;
    /**
     * Join id returned by the registration call. buyServiceFee needs it to pay for that
     * registration, so payment can only happen after toNext succeeds.
     */
    String mCbid = "";
    @BindView(R.id.tv_words_count)
    TextView tv_words_count;

    /**
     * Fee parsed from the "bmf" extra in onCreate. toNext skips payment exactly when it equals 0,
     * and showPayDialog prints it with two decimals.
     */
    private double realPayMoney=0;
    /**
     * Region ids set by the city picker. Only mProvince is checked in toNext, and all three are
     * sent as the province, city and area codes.
     */
    private String mCity;
    private String mDistrict;
    private String mProvince;
    /**
     * Limits returned by starVodLimit. It is stored only when recording is allowed, and toRecord
     * and the cut step read limitTime from it.
     */
    private VodLimitBean vodLimitBean;

    /**
     * Sent unchanged as an argument of buyServiceFee.
     */
    private String buyType = "1";
    /**
     * Filled only by getIsOpcReg from the registration-info response.
     */
    private String orgid = "";//主办机构


    /**
     * Wraps a plain click listener so it can act as a span inside a TextView. Clicks on the
     * spanned text are forwarded to the listener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    /**
     * The span covers indexes 8 to 14 with both ends exclusive. Counting from 0, index 8 is 《 and
     * index 13 is 》, so exactly 《探访协议》 is clickable and opens info page 21.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoWebActivity.start(HDTGActivity.this, 21);
            }
        };
        SpannableString spannableString = new SpannableString("邀访人同意并履行《探访协议》的约定");
        spannableString.setSpan(new Clickable(listener), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds the same agreement text and span as getClickableSpan.
     */
    private SpannableString getClickableSpan2() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoWebActivity.start(HDTGActivity.this, 21);
            }
        };
        SpannableString spannableString = new SpannableString("邀访人同意并履行《探访协议》的约定");
        spannableString.setSpan(new Clickable(listener), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdtg);
        ButterKnife.bind(this);
        // Each extra is read as-is, so a missing extra leaves the matching field null. That null
        // then shows up in the text built from it.
        chzzdw = getIntent().getStringExtra("chzzdw");
        rs = getIntent().getStringExtra("rs");
        jsnr = getIntent().getStringExtra("jsnr");
        yhmc = getIntent().getStringExtra("yhmc");
        yhdh = getIntent().getStringExtra("yhdh");
        bmf = getIntent().getStringExtra("bmf");
        announceid = getIntent().getStringExtra("announceid");
        //邀请单位
        tv_invitation_man.setText(chzzdw);
        //内容
        qymcTxt.setText("活动内容（现有报名人数 "+rs+" 人）");
        //内容
        publish_ed_desc.setText(jsnr);

        //用户名称yhmc
        if (yhmc==null||yhmc.equals("")){
            // Without a passed user name, the stored account name is shown without the 用户名称：
            // prefix used in the other branch.
            yhmcTxt.setText(SP.getUserName());
        }else{
            yhmcTxt.setText("用户名称："+yhmc);
        }
        et_phone.setText(yhdh);
        //报名费用
        tv_money.setText(bmf+"元");
        // parseDouble accepts values such as "0", "25" or "25.5". The result decides later whether
        // a pay dialog appears.
        realPayMoney=Double.parseDouble(bmf);

        initView();
        // The picker has to be initialised with this activity before initPickView can configure
        // and show it.
        mPicker.init(this);
        initData();
    }

    @Override
    public void onSDCardNotFound() {
        // Called by the image popup. It hides the dimming container that was shown together with
        // the popup.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String cacheDir = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(cacheDir)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The upload dialog is opened when compression starts, so it covers both
                        // the compression and the following upload.
                        uploadDialog = LoadingDialog.show(HDTGActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file1) {
                        Log.d("wenjian", "变更前: file:" + file1);
                        Log.d("wenjian", "变更后: file:" + file1);
                        // The compressed file is uploaded as is. Whether it becomes the picture or
                        // the video is decided by uploadType inside fileUpload.
                        fileUpload(file1);
                    }

                    // Fallback when compression fails: the original file is decoded as RGB_565 and
                    // written as JPEG at quality 75 to a copy in the cache directory, which is
                    // uploaded. If it cannot be decoded or written, the picked file is uploaded.
                    @Override
                    public void onError(Throwable e) {
                        //压缩失败内存换算保存bitmap
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), newOpts);
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        File out = new File(cacheDir, "re_" + file.getName());
                        BufferedOutputStream bos;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(out));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                            out = file;
                        }
                        // The bitmap is recycled after the JPEG copy is written to free its pixel
                        // memory before the upload starts.
                        bitmap.recycle();
                        Log.d("wenjian", "onError: file:" + out);
                        fileUpload(out);
                    }
                }).launch();
    }

    /**
     * Sends one file as multipart form data under the part name "file". The form also carries the
     * current user id as "orgid" and an empty "fileName". The server answer is read as a String
     * URL.
     */
    private void fileUpload(File mDownloadFile) {
        Log.d("shipin123", "进入了: file:" + mDownloadFile);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), mDownloadFile);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", mDownloadFile.getName(), requestFile));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        // The overlay is hidden again here because the cut and record paths reach fileUpload
        // without passing through the popup callbacks.
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
        .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // The answer is routed by uploadType: 0 makes it the picture and 4 makes
                        // it the video thumbnail and path. The initial value 5 matches neither, so
                        // an answer is dropped until a picture or video tap sets the type.
                        if (uploadType == 0) {
                            picpath = s;
                            Log.d("shipin123", "onNext: " + s);
                            GlideUtils.loadImageView(HDTGActivity.this, s, tpImg);
                        } else if (uploadType == 4) {
                            videopath = s;
                            Log.d("shipin123", "保存地址mVideoUrl: " + s);
                            // spImg2 is shown only after a video URL comes back, marking that a
                            // video is attached.
                            spImg2.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(HDTGActivity.this, s, spImg);
                        }

                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * Makes the agreement text clickable and attaches a live character counter to the description
     * field.
     */
    private void initView() {

        tv12.setText(getClickableSpan());
        // LinkMovementMethod is required for the ClickableSpan to receive taps; without it the
        // agreement text is inert.
        tv12.setMovementMethod(LinkMovementMethod.getInstance());

        // 统计输入字数
        et_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 150. For example, 37 typed characters display
                // 37/150字. The watcher only displays the count and does not cut off input.
                tv_words_count.setText(s.toString().length() + "/" + "150" + "字");
            }
        });
    }

    @BindView(R.id.et_info)
    EditText et_info;

    @OnClick({R.id.iv_back, R.id.tv_location, R.id.btn_next, R.id.btn_cancel, R.id.spImg, R.id.tpImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.spImg:
                // uploadType is set before the limit request so the later video upload result is
                // stored as the video.
                uploadType = 4;
                LoadingDialog loadingDialog = LoadingDialog.show(this);
                compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean())
                        .compose(new SimpleTransFormer<VodLimitBean>(VodLimitBean.class))
                        .subscribeWith(new DisposableWrapper<VodLimitBean>(loadingDialog) {
                            @Override
                            public void onNext(VodLimitBean vodLimitBean) {
                                Log.d("shipin123", "onNext: 录制标志：" + vodLimitBean.vodLimitFlag);

                                // A flag of 0 means no further recording is allowed. The dialog
                                // shows the user's and the star's video and image counts, and
                                // nothing more happens.
                                if (vodLimitBean.vodLimitFlag == 0) {
                                    CustomDialog.showStarLimit(HDTGActivity.this,
                                            vodLimitBean.userVodCount,
                                            vodLimitBean.userImageCount,
                                            vodLimitBean.starVodCount,
                                            vodLimitBean.starImageCount
                                    );
                                    return;
                                }
                                // The bean is kept before offering record or album, because
                                // toRecord and the cut step in onActivityResult read limitTime
                                // from it.
                                HDTGActivity.this.vodLimitBean = vodLimitBean;

                                CustomDialog.showAddVideocdy(HDTGActivity.this,
                                        v -> toRecord(),
                                        v -> toVideoAlbum());
                            }
                        }));
                break;
            case R.id.tpImg:
                // Picture mode. The popup is shown only when both SD-card and camera permission
                // checks pass; otherwise the user is asked to grant permission.
                uploadType = 0;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    // The container is made visible together with the popup, and onActivityResult
                    // uses that visibility to tell popup results apart from video results.
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.tv_location:
                initPickView();
                break;
        }
    }

    private void toRecord() {
        Log.d("shipin123", "toRecord: 录制视频跳转到TCVideoRecordActivity2：");
        // Starts the recorder with the allowed length from vodLimitBean. It depends on the limit
        // check in onViewClicked having stored that bean.
        TCVideoRecordActivity2.startRecord66(HDTGActivity.this, mode == 2, vodLimitBean.limitTime, false);
    }

    private void toVideoAlbum() {
        Log.d("shipin123", "onNext: 选择视频：");
        // Opens the system content picker limited to openable video files. Its result comes back
        // with request code 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }

    //提交报名
    private void toNext() {

        //详细地址
        if (et_address.getText().toString().isEmpty()) {
            // Checks run in a fixed order and stop at the first failure, so the user sees one
            // message at a time: address, phone, name, region, agreement checkbox, ID number,
            // WeChat account, picture, video.
            ToastDialog.show(this, "请填写详细地址");
            return;
        }
        //联系电话
        if (et_phone.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写联系电话");
            return;
        }
        //用户姓名
        if (et_name.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写用户姓名");
            return;
        }
        //选择地址
        if (TextUtils.isEmpty(mProvince)) {
            ToastDialog.show(this, "请选择省市区");
            return;
        }
        //确认报名费用后，勾选
        if (!ck2.isChecked()) {
            ToastDialog.show(this, "请确认报名费用后，勾选！");
            return;
        }
        //用户身份证号
        if (edcard.getText().toString().length() == 0) {
            ToastDialog.show(this, "请填写用户身份证号码");
            return;
        }
        //用户微信账号
        if (etwxnum.getText().toString().length() == 0) {
            ToastDialog.show(this, "请填写用户微信账号");
            return;
        }
        // picpath and videopath are set only by fileUpload's callback. A registration therefore
        // cannot be sent before both uploads have returned a URL.
        if (TextUtils.isEmpty(picpath)) {
            ToastDialog.show(this, "请上传图片");
            return;
        }
        if (TextUtils.isEmpty(videopath)) {
            ToastDialog.show(this, "请上传视频");
            return;
        }
        // The region ids are the picker's ids, not its display names, and the phone comes from the
        // pre-filled et_phone text.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.announceid = announceid;//公告id
        requestBean.userid = SP.getUserId();//用户id
        requestBean.realname = et_name.getText().toString();//真实姓名
        requestBean.provcode = mProvince;//省编码
        requestBean.citycode = mCity;//市编码
        requestBean.areacode = mDistrict;//区编码
        requestBean.address = et_address.getText().toString();//地址
        requestBean.orgtel = et_phone.getText().toString();//报名人手机
        requestBean.idcard = edcard.getText().toString();//报名人身份证号
        requestBean.wechatid = etwxnum.getText().toString();//报名人微信号
        requestBean.picpath = picpath;//应征图片
        requestBean.videopath = videopath;//应征视频
        compositeDisposable.add(Api.getInstance().getApiService().get_GET_HDBM(requestBean)
                .compose(new SimpleTransFormer<HdxmmxBean>(HdxmmxBean.class))
                .subscribeWith(new DisposableWrapper<HdxmmxBean>(loadingDialog) {
                    @Override
                    public void onNext(HdxmmxBean hdxmmxBean) {
                        GsonCdy.gsonCdy("ssski",hdxmmxBean);
                        // The join id is saved before the isjoin checks, so it holds the latest
                        // answer even when the method returns early.
                        mCbid = hdxmmxBean.annjoinid;
                        // An empty or missing isjoin ends the flow silently. "0" continues to
                        // payment, and any other value shows the already-registered toast.
                        if (hdxmmxBean.isjoin == null || hdxmmxBean.isjoin.equals("")) {
                            return;
                        } else {
                            if (hdxmmxBean.isjoin.equals("0")) {
                                // Without a join id there is nothing to pay for, so the flow stops
                                // without any message.
                                if (mCbid == null || mCbid.equals(""))
                                    return;
                                //费用
                                Log.d("ssski", "onNext: "+realPayMoney);
                                // An exact zero fee, for example bmf "0" or "0.00", shows success
                                // and closes the screen without any payment step.
                                if (realPayMoney==0){
                                    ToastDialog.show(HDTGActivity.this, "发布成功", new ToastDialog.OnToastEndListener() {
                                        @Override
                                        public void onToastEnd() {
                                            finish();
                                        }
                                    });
                                }else{
                                    //弹出支付框
                                    showPayDialog();
                                }

                            } else {
                                Toast.makeText(HDTGActivity.this, "您已经报名！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }));
    }

    /**
     * Created with the activity. It is initialised in onCreate and reconfigured each time
     * initPickView runs.
     */
    private CityPickerView mPicker = new CityPickerView();

    /**
     * Starting selection for the picker. It is overwritten after every choice so the picker
     * reopens on the last picked region.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    private void initPickView() {
        // The keyboard is hidden first so the wheel picker is not covered by it.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig builder = new CityConfig.Builder().build();
        builder.setDefaultProvinceName(provinceName);
        builder.setDefaultCityName(cityName);
        builder.setDefaultDistrict(districtName);
        mPicker.setConfig(builder);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Ids are kept for the request and names are kept as the next defaults. The label
                // joins the three names without separators.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                tv_location.setText(province.getName() + city.getName() + district.getName());


            }
            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    private Dialog payDialog;
    /**
     * The default is 2, so WeChat is used unless the dialog's style callback reports another
     * choice.
     */
    private int payStely = 2;//2:微信支付  0：支付宝支付

    private void showPayDialog() {
        // The amount is formatted with DecimalFormat "0.00". For example, 12.5 becomes "12.50" and
        // 30 becomes "30.00".
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney),
                v -> payDialog.dismiss(),
                v -> {
                    // 判断当前点击方式支付
                    if (payStely == 2) {
                        // For WeChat, payment starts only if the client is installed; otherwise
                        // the dialog stays open with a message. Other styles pay directly.
                        if (isWeixinAvilible(this)) {
                            buyServiceFee();
                            payDialog.dismiss();
                        } else {
                            ToastDialog.show(this, "当前设备没有安装微信客户端");
                        }
                    } else {
                        buyServiceFee();
                        payDialog.dismiss();
                    }
                }, style -> {
                    // Records the channel picked inside the dialog so the confirm callback and
                    // buyServiceFee use it.
                    payStely = style;
                });
    }

    //判断手机上是否安装微信
    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the name com.tencent.mm. It returns false if the list
        // is null or no package matches.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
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

    // 支付报名费
    private void buyServiceFee() {
        // Asks the server for a payment order for the join id in mCbid and the fee. The returned
        // string is then handed to the matching pay helper.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(mCbid, realPayMoney, "6", buyType, payStely)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // The same payStely that was sent to the server picks the client helper: 0
                        // goes to aliPay and 2 goes to weixinPay. Any other value does nothing
                        // with the answer.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(HDTGActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String data) {
                                        // Only the result string "9000" sets RESULT_OK and closes
                                        // the screen after the toast. Any other result leaves the
                                        // screen open.
                                        if (TextUtils.equals(data, "9000")) {
                                            setResult(Activity.RESULT_OK);
                                            Log.d("xiaoshow", "aliPay: ");
                                            ToastDialog.show(HDTGActivity.this, "发布成功", new ToastDialog.OnToastEndListener() {
                                                @Override
                                                public void onToastEnd() {
                                                    finish();
                                                }
                                            });
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(HDTGActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String data) {
                                        // For the WeChat helper the accepted result string is "0".
                                        // Other results leave the screen open without a message.
                                        if (TextUtils.equals(data, "0")) {
                                            setResult(Activity.RESULT_OK);
                                            Log.d("xiaoshow", "weixinPay: ");
                                            ToastDialog.show(HDTGActivity.this, "成功", new ToastDialog.OnToastEndListener() {
                                                @Override
                                                public void onToastEnd() {
                                                    finish();
                                                }
                                            });
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }

    private void getIsOpcReg() {
        // Loads the user's registration info and keeps its orgid. A null answer only logs.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        Log.d("xiaoshow", "走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(requestBean)
                .compose(new SimpleTransFormer<OpcNewInfo>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcNewInfo opcNewInfo) {
                        GsonCdy.gsonCdy("hahago",opcNewInfo);
                        if (opcNewInfo != null) {
                            orgid=opcNewInfo.orgid;
                            return;
                        }
                        Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + opcNewInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Popup results are recognised by the visible overlay together with a showing popup.
     * Everything else is treated as part of the video flow, keyed by requestCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("shipin123", "RESULT_OK:：" + Activity.RESULT_OK);
        Log.d("shipin123", "resultCode:：" + resultCode);
        Log.d("shipin123", "requestCode:：" + requestCode);
        if (container.getVisibility() == View.VISIBLE && uploadImagePopupWindow != null && uploadImagePopupWindow.isShowing()) {
            Log.d("shipin123", " if container:：");
            container.setVisibility(View.GONE);
            // The overlay is hidden before handing over, and the popup then delivers the chosen
            // file back through onSuccess.
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            Log.d("shipin123", " else container:：");
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Request 1 is the album pick from toVideoAlbum. The chosen file goes to the
                    // cutter with the allowed length, using the same path as input and output.
                    if (requestCode == 1) {
                        Uri uri = data.getData();
                        if (uri == null) {
                            return;
                        }
                        File file = FileUtils.getFile(this, uri);
                        Log.d("shipin123", "进入视频TCVideoCutActivity");
                        TCVideoCutActivity.startVideoCropForResult22(this, file.getAbsolutePath(), file.getAbsolutePath(), vodLimitBean.limitTime);
                        return;
                    } else if (requestCode == 2) {
                        // Request 2 passes the returned "path" extra on to the publish screen with
                        // request code 36.
                        String path = data.getStringExtra("path");
                        Log.d("shipin123", "onActivityResult: requestCode2路径路径：" + path);
                        TCVideoPublishActivity_xpt.startForResult(this, path, mode == 2, false, 36);
                        return;
                    } else if (requestCode == 22) {
                        // Requests 22 and 66 both carry a finished video "path". It is uploaded
                        // directly, with a fresh upload dialog, while uploadType is still 4 from
                        // the video tap.
                        String path = data.getStringExtra("path");
                        Log.d("shipin123", "onActivityResult: 22路径路径：" + path);
                        File mDownloadFile = new File(path);
                        uploadDialog = LoadingDialog.show(this, "上传中");
                        fileUpload(mDownloadFile);
                        return;
                    } else if (requestCode == 66) {
                        String path = data.getStringExtra("path");
                        Log.d("shipin123", "onActivityResult: 66路径路径：" + path);
                        File mDownloadFile = new File(path);
                        uploadDialog = LoadingDialog.show(this, "上传中");
                        fileUpload(mDownloadFile);
                        return;
                    }
                    break;
            }
        }
        // The base class sees only results that no branch above consumed, such as a non-OK result
        // code or an unknown request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    private void initData() {

    }

}

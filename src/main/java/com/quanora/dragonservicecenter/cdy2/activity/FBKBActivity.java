/*
 * Collects a posting (contact name, phone, a business code picked from a popup, a description
 * capped at mMaxNum characters, up to three images and one optional video) and sends it to the
 * server as a KBBean. It creates a new entry through addBussi, or calls modiBussi once an earlier
 * entry has been loaded from GLJXXActivity. Images arrive from UploadImagePopupWindow in
 * onSuccess, are compressed with Luban and uploaded by fileUpload. The returned URL goes into
 * yyzz, yyzz2, yyzz3 or mVideoUrl according to qufen, which the tapped tile sets before any picker
 * opens. Video flows first fetch limits with starVodLimit and keep the VodLimitBean for its
 * limitTime; recording, picking and cutting screens then report back through onActivityResult.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.cdy2.TCVideoRecordActivity2;
import com.quanora.dragonservicecenter.cdy2.bean.KBBean;
import com.quanora.dragonservicecenter.cdy2.util.GlobalLayoutListener;
import com.quanora.dragonservicecenter.cdy2.util.OnKeyboardChangedListener;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideUtils;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the image popup's listener (onSuccess, cancel, onSDCardNotFound) and as the keyboard
 * listener given to GlobalLayoutListener; onChange ignores the keyboard events it receives.
 */
public class FBKBActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener, OnKeyboardChangedListener{

    /**
     * Stays empty until a popup entry or a loaded entry sets it, and toNext will not submit while
     * it is empty.
     */
    private String mBussicode = "";
    /**
     * Added to the current text length when the counter label is built in afterTextChanged.
     */
    private int num = 0;//已输入字数
    /**
     * The counter label and the limit toast write 300 as a literal, so changing this value does
     * not change what they show.
     */
    public int mMaxNum = 300;//最大字数
    @BindView(R.id.rr_root)
    RelativeLayout mrrRoot;
    @BindView(R.id.container)
    FrameLayout container;//遮罩
    @BindView(R.id.et_real_Name)
    EditText et_real_Name;//联系人
    private int urlType = 3;

    @BindView(R.id.view500)
    View view500;

    @BindView(R.id.et_phone)
    EditText et_phone;//联系电话
    @BindView(R.id.publish_ed_desc)
    EditText mPublishEdDesc;//简介
    @BindView(R.id.publish_text_num)
    TextView mPublishTextNum;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;//营业执照照片
    @BindView(R.id.iv_business_license2)
    ImageView iv_business_license2;//营业执照照片
    @BindView(R.id.iv_business_license3)
    ImageView iv_business_license3;//营业执照照片
    @BindView(R.id.tv_reference)
    TextView tv_reference;

    @BindView(R.id.iv_business_license4)
    ImageView iv_business_license4;
    @BindView(R.id.bgbfImg)
    ImageView bgbfImg;
    /**
     * Set when the limit request allows recording, or rebuilt from saved state in onCreate.
     * toRecord and the request-1 crop path read limitTime from it.
     */
    private VodLimitBean vodLimit;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The limits are not kept when the activity is recreated, so limitTime is restored here.
        if (savedInstanceState != null && savedInstanceState.containsKey("limitTime")) {
            vodLimit = new VodLimitBean();
            vodLimit.limitTime = savedInstanceState.getInt("limitTime");
        }
        // The layout must be set before ButterKnife.bind, or the bound fields would have no views
        // to point to.
        setContentView(R.layout.activity_fb);

        ButterKnife.bind(this);
        // The listener watches the root's layout changes and reports keyboard open or close to
        // onChange on this activity.
        mrrRoot.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(mrrRoot,this));

        // Runs after binding because it attaches a watcher to mPublishEdDesc.
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        //监听输入框字数
        mPublishEdDesc.addTextChangedListener(new TextWatcher() {
            // Holds the full text passed to onTextChanged. afterTextChanged reads its length,
            // which works because TextWatcher calls onTextChanged first.
            private CharSequence wordNum;//记录输入的内容
            private int selectionStart ;
            private int selectionEnd ;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;//实时记录输入的内容
                Log.d("wordNumgo","onTextChanged: "+wordNum+"--s:"+s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With num at 0 and 12 characters typed, the label reads "12/300".
                int num2 = num + s.length();
                mPublishTextNum.setText(num2 + "/300");

                //mEditText.getSelectionStart()监听输入框内所光标
                 selectionStart = mPublishEdDesc.getSelectionStart();
                 selectionEnd = mPublishEdDesc.getSelectionEnd();
                //判断如果输入的字数大于最大的字符数，进行如下操作：
                if (wordNum.length() > mMaxNum) {
                    s.delete(selectionStart - 1,selectionEnd);//删除光标前刚输入的字符
                    int tempSelection = selectionStart - 1;
                    mPublishEdDesc.setText(s);
                    mPublishEdDesc.setSelection(tempSelection);
                    ToastDialog.show(FBKBActivity.this, "最多输入300字");
                }
                // The counter is shown only while the description has text, and hidden (space
                // kept) when it is cleared.
                if (wordNum.length() > 0) {
                    mPublishTextNum.setVisibility(View.VISIBLE);
                    Log.d("wordNumgo","VISIBLE: "+wordNum.length());
                } else {
                    mPublishTextNum.setVisibility(View.INVISIBLE);
                    Log.d("wordNumgo","INVISIBLE: "+wordNum.length());
                }
            }
        });
    }

    /**
     * popupWindow
     */
    private PopupWindow mPopupWindow;

    /**
     * 显示popupWindow
     */
    private void showPop(){
        // A new PopupWindow is built and inflated on every tap of tv_reference.
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.popup_home_lpt3, null));
        TextView zsTxt = mPopupWindow.getContentView().findViewById(R.id.zsTxt);
        TextView swTxt = mPopupWindow.getContentView().findViewById(R.id.swTxt);
        TextView zmTxt = mPopupWindow.getContentView().findViewById(R.id.zmTxt);
        TextView jzTxt = mPopupWindow.getContentView().findViewById(R.id.jzTxt);
        TextView zhTxt = mPopupWindow.getContentView().findViewById(R.id.zhTxt);
        TextView hdTxt = mPopupWindow.getContentView().findViewById(R.id.home_popup_tgy);

        // Each entry sets both the visible label and the code sent by toNext. onActivityResult
        // maps the codes 301 to 305 back to the same labels for request 100, so the two mappings
        // must change together.
        zsTxt.setOnClickListener(v->{
            tv_reference.setText("租售");
            mBussicode = "301";
            mPopupWindow.dismiss();
        });
        swTxt.setOnClickListener(v->{
            tv_reference.setText("商务");
            mBussicode = "302";
            mPopupWindow.dismiss();
        });
        zmTxt.setOnClickListener(v->{
            tv_reference.setText("招募");
            mBussicode = "303";
            mPopupWindow.dismiss();
        });
        jzTxt.setOnClickListener(v->{
            tv_reference.setText("家政");
            mBussicode = "304";
            mPopupWindow.dismiss();
        });
        zhTxt.setOnClickListener(v->{
            tv_reference.setText("综合");
            mBussicode = "305";
            mPopupWindow.dismiss();
        });

        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup dismiss it without picking an entry.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchored directly below the type label with no offset.
        mPopupWindow.showAsDropDown(tv_reference,0,0);//设置锚点View
    }


    /**
     * Set when an upload starts (requests 22 and 66, and Luban's onStart) and handed to the
     * DisposableWrapper in fileUpload and fileUpload2. toNext uses its own local dialog.
     */
    LoadingDialog uploadDialog;

    /**
     * Checks name, type, phone, description and first image in that order and shows a toast for
     * the first missing one. Only yyzz is required among the media; the video and the second and
     * third images may be empty.
     */
    private void toNext() {
        //提交到服务器
        if(TextUtils.isEmpty(et_real_Name.getText().toString()))ToastDialog.show(this, "请填写联系人");
        else if (TextUtils.isEmpty(mBussicode)) ToastDialog.show(this, "请选择信息类型");
        else if (TextUtils.isEmpty(et_phone.getText().toString())) ToastDialog.show(this, "请填写联系电话");
        else if (TextUtils.isEmpty(mPublishEdDesc.getText().toString())) ToastDialog.show(this, "请输入商品描述");
        else if (TextUtils.isEmpty(yyzz)) ToastDialog.show(this, "请上传至少一张图片");
        else  {
            // The dialog is handed to the DisposableWrapper of whichever request follows.
            LoadingDialog uploadDialog = LoadingDialog.show(this);
            KBBean kbBean = new KBBean();
            kbBean.onlineSign = SP.getOnlingeSign();
            kbBean.bussicode = mBussicode;
            kbBean.lxr = et_real_Name.getText().toString();
            kbBean.phone = et_phone.getText().toString();
            kbBean.context = mPublishEdDesc.getText().toString();
            kbBean.vidurl= mVideoUrl;
            kbBean.picurl1 = yyzz;
            kbBean.picurl2 = yyzz2;
            kbBean.picurl3 = yyzz3;
            Log.d("fbfbfb", "toNext: onlineSign:" + SP.getOnlingeSign() + "--" +
                    "bussicode" + mBussicode + "--" + et_real_Name.getText().toString() + "--" + et_phone.getText().toString() + "--" + mPublishEdDesc.getText().toString() + "--" + yyzz + "--mVidurl--"+mVideoUrl);
            // xiugaibiaozhi becomes "1" only when an entry returns through request 100. Then
            // modiBussi is called with validity "1" and the stored xiugaiid; otherwise addBussi
            // creates a new entry.
            if(xiugaibiaozhi.equals("1")){
                kbBean.validity = "1";
                kbBean.id= xiugaiid;
                // The subscription is added to compositeDisposable so it is tracked with the
                // activity's other requests.
                compositeDisposable.add(Api.getInstance().getApiService().modiBussi(kbBean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                            @Override
                            public void onError(Throwable t) {
                                Log.d("fbfbfb", "onError: " + t.toString());
                                // Logs first, then hands the error to the wrapper's own handling.
                                super.onError(t);
                            }

                            @Override
                            public void onNext(String s) {
                                Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                Intent intent3 = new Intent();
                                intent3.putExtra("tradeCode", "4");
                                // Both success paths return RESULT_OK with tradeCode "4" to the
                                // caller and close this screen.
                                FBKBActivity.this.setResult(RESULT_OK, intent3);
                                Log.d("kbkbkb", "修改成功: ");
                                finish();
                            }
                        }));
            }else {
                compositeDisposable.add(Api.getInstance().getApiService().addBussi(kbBean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                            @Override
                            public void onError(Throwable t) {
                                Log.d("fbfbfb", "onError: " + t.toString());
                                super.onError(t);
                            }

                            @Override
                            public void onNext(String s) {
                                Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                                Intent intent2 = new Intent();
                                intent2.putExtra("tradeCode", "4");
                                FBKBActivity.this.setResult(RESULT_OK, intent2);
                                Log.d("kbkbkb", "FBActivity发送了: ");
                                finish();
                            }
                        }));
            }
        }

    }

    @OnClick({R.id.btn_next, R.id.iv_business_license, R.id.tv_title2, R.id.iv_business_license4,R.id.tv_reference, R.id.iv_business_license2, R.id.iv_business_license3,
            R.id.iv_back})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // One dispatcher for every bound click; the ids handled must match the list in the
        // @OnClick annotation.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                Log.d("fbfbfb", "btn_next");
                toNext();
                break;
            case R.id.iv_business_license4:
                // qufen is set to 4 first so that a later fileUpload result is stored as mVideoUrl
                // rather than an image.
                qufen=4;
                LoadingDialog uploadDialog = LoadingDialog.show(this);
                compositeDisposable.add(Api.getInstance()
                        .getApiService().starVodLimit(new RequestBean())
                        .compose(new SimpleTransFormer<>(VodLimitBean.class))
                        .subscribeWith(new DisposableWrapper<VodLimitBean>(uploadDialog) {
                            @Override
                            public void onNext(VodLimitBean vodLimitBean) {
                                Log.d("shipin123", "onNext: 录制标志："+vodLimitBean.vodLimitFlag);
                                // A flag of 0 only shows the user and star video and image counts.
                                // Any other value keeps the bean for its limitTime and offers
                                // recording or picking from the album.
                                if (vodLimitBean.vodLimitFlag == 0){
                                    CustomDialog.showStarLimit(FBKBActivity.this,vodLimitBean.userVodCount,
                                            vodLimitBean.userImageCount,vodLimitBean.starVodCount,vodLimitBean.starImageCount);
                                }else {
                                    vodLimit = vodLimitBean;
                                    CustomDialog.showAddVideocdy(FBKBActivity.this, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toRecord();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            toVideoAlbum();
                                        }
                                    });
                                }
                            }
                        }));
                break;
            case R.id.iv_business_license:
                //营业执照
                urlType = 3;
                // qufen 0, 1 and 2 tell fileUpload which image slot the uploaded URL belongs to.
                qufen=0;
                // The popup is created once and reused by all three image tiles, so the listener
                // is registered only on creation.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // The popup opens only if both storage and camera permission are already granted;
                // otherwise a toast is shown and nothing opens.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.tv_reference:
                //信息类型
                showPop();
                break;
            case R.id.iv_business_license2:
                //营业执照
                urlType = 3;
                qufen=1;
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
                break;
            case R.id.iv_business_license3:
                //营业执照
                urlType = 3;
                qufen=2;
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
                break;
            case R.id.tv_title2:
                //跳转到历史消息
                Log.d("fbfbfb", "跳转到管理旧消息");
                // Its result comes back as request 100 and fills the form for editing.
                Intent intent2 = new Intent(FBKBActivity.this, GLJXXActivity.class);
                startActivityForResult(intent2, 100);
                break;
        }
    }

    /**
     * 录制视频
     */
    private void toRecord() {
        Log.d("shipin123", "toRecord: 录制视频跳转到TCVideoRecordActivity2：");

        // Reads vodLimit.limitTime, so this relies on vodLimit having been assigned by the limit
        // response or restored by onCreate.
        TCVideoRecordActivity2.startRecord66(this, p == 2, vodLimit.limitTime, false);

    }
    private void toVideoAlbum() {
        Log.d("shipin123", "onNext: 选择视频：");
        Intent i_getVideo = new Intent(Intent.ACTION_GET_CONTENT);
        i_getVideo.setType("video/*");
        i_getVideo.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(i_getVideo, 1);
    }
    private int p = 0;
    /**
     * Becomes "1" after an entry is loaded through request 100, switching toNext to modiBussi.
     */
    private String xiugaibiaozhi="";
    /**
     * Id of the loaded entry, sent to modiBussi.
     */
    private String xiugaiid="";
    private String mVideoUrl = "";
    private String yyzz = "";//营业执照
    private String yyzz2 = "";//营业执照
    private String yyzz3="";//营业执照
    /**
     * Starts at 5 and is set to 0 once yyzz holds an uploaded image. While it is not 0, an upload
     * from the second tile fills the first slot.
     */
    private int yijingyoule=5;
    /**
     * 0, 1 and 2 select an image slot, 4 the video. The starting value 5 matches no branch in
     * fileUpload.
     */
    private int qufen=5;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when limits are known; onCreate then rebuilds a bean carrying just limitTime.
        if (vodLimit != null) {
            outState.putInt("limitTime", vodLimit.limitTime);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("shipin123", "RESULT_OK:：" + RESULT_OK);
        Log.d("shipin123", "resultCode:：" + resultCode);
        Log.d("shipin123", "requestCode:：" + requestCode);
        // A visible overlay with the popup showing means this result answers the popup's own
        // camera or gallery request, so it is passed to the popup and the overlay is hidden.
        if (container.getVisibility() == View.VISIBLE && uploadImagePopupWindow != null && uploadImagePopupWindow.isShowing()) {
            Log.d("shipin123", " if container:：");
            container.setVisibility(View.GONE);
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            Log.d("shipin123", " else container:：");
            // Results that are not RESULT_OK, and codes not handled below, go to super at the end.
            if (RESULT_OK == resultCode) {
                if(requestCode == 1){
                    // The picked video is turned into a File and passed to the cut screen with the
                    // server's limitTime, its path given as both arguments.
                    Uri uri = data.getData();
                    if(uri == null) return;
                    File file = FileUtils.getFile(this, uri);
                    Log.d("shipin123", "进入视频TCVideoCutActivity");
                    TCVideoCutActivity.startVideoCropForResult22(this, file.getAbsolutePath(), file.getAbsolutePath(),vodLimit.limitTime);
                    return;
                }
                if (requestCode == 2) {
                    String vidPath = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: requestCode2路径路径：" + vidPath);
                    // The returned path goes to the publish screen with request code 36.
                    TCVideoPublishActivity_xpt.startForResult(FBKBActivity.this, vidPath, p == 2, false, 36);
                    return;
                }
                // Codes 22 and 66 are handled the same way: the dialog is set before fileUpload
                // because fileUpload hands this field to its wrapper. With qufen at 4 the URL
                // becomes mVideoUrl.
                if (requestCode == 22) {
                    String vidPath = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: 22路径路径：" + vidPath);
                    File file = new File(vidPath);
                    uploadDialog = LoadingDialog.show(this, "上传中");
                    fileUpload(file);
                    return;
                }
                if (requestCode == 66) {
                    String vidPath = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: 66路径路径：" + vidPath);
                    File file = new File(vidPath);
                    uploadDialog = LoadingDialog.show(this, "上传中");
                    fileUpload(file);
                    return;
                }
                if (requestCode == 100) {
                    // From here on, toNext sends modifications instead of new entries.
                    this.xiugaibiaozhi="1";
                    KBBean bean = (KBBean) data.getSerializableExtra("list");
                    Log.d("wudi", "requestCode==100+resultList.size():" + bean.vidurl+"--"+bean.context);
                    KBBean kbBean = new KBBean();
                    kbBean.onlineSign = SP.getOnlingeSign();

                    if (bean.bussicode != null) {
                        mBussicode = bean.bussicode;
                        // A code outside 301 to 305 is kept in mBussicode, but the label is left
                        // unchanged.
                        switch (mBussicode) {
                            case "301":
                                tv_reference.setText("租售");
                                break;
                            case "302":
                                tv_reference.setText("商务");
                                break;
                            case "303":
                                tv_reference.setText("招募");
                                break;
                            case "304":
                                tv_reference.setText("家政");
                                break;
                            case "305":
                                tv_reference.setText("综合");
                                break;
                        }
                    }
                    //联系人
                    if(bean.lxr !=null){
                        et_real_Name.setText(bean.lxr);
                    }
                    //联系电话
                    if(bean.phone !=null){
                        et_phone.setText(bean.phone);
                    }
                    if(bean.context !=null){
                        mPublishEdDesc.setText(bean.context);
                    }
                    // A null or empty URL keeps the current value, so an entry without a video
                    // leaves mVideoUrl and its thumbnail as they were.
                    if(bean.vidurl !=null && !bean.vidurl.equals("")){
                        mVideoUrl = bean.vidurl;
                        //有没有视频
                        GlideUtils.loadImageView(this,mVideoUrl,iv_business_license4);
                        bgbfImg.setVisibility(View.VISIBLE);
                    }

                    if(bean.picurl1 !=null && !bean.picurl1.equals("")){
                        yyzz = bean.picurl1;
                        iv_business_license.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(this,yyzz,iv_business_license);
                    }
                    if(bean.picurl2 !=null && !bean.picurl2.equals("")){
                        yyzz2 = bean.picurl2;
                        iv_business_license2.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(this,yyzz2,iv_business_license2);
                    }
                    // Unlike the first two slots, the third is hidden when the loaded entry has no
                    // third picture.
                    if(bean.picurl3 !=null && !bean.picurl3.equals("")){
                        yyzz3 = bean.picurl3;
                        iv_business_license3.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageView(this,yyzz3,iv_business_license3);
                    }else {
                        iv_business_license3.setVisibility(View.INVISIBLE);
                    }
                    if(bean.id !=null){
                        xiugaiid = bean.id;
                    }
                    return;
                }
            }
        }

        // Reached only by results that were not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private UploadImagePopupWindow uploadImagePopupWindow;

    @Override
    public boolean shouldLightStatusBar() {
        return super.shouldLightStatusBar();
    }

    @Override
    public void onChange(boolean isOpen, int width, int height, int statusbar) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onSDCardNotFound() {
        // The popup reports missing storage, so only the overlay is hidden.
        container.setVisibility(View.GONE);
    }




    private void fileUpload2(File file) {
        Log.d("shipin123", "新视频上传fileUpload2进入了: file:" + file);
        // The body carries the file as part "file" under its own name, plus "orgid" from the
        // stored user id.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload2(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("shipin123", "onError: " + t);
                    }

                    @Override
                    public void onNext(String url) {
                        // Only the video slot is handled here; any other qufen discards the URL.
                        if (qufen==4){
                            mVideoUrl = url;
                            Log.d("shipin123", "新视频上传fileUpload2保存地址mVideoUrl: " + url);
                            GlideUtils.loadImageView(FBKBActivity.this,url,iv_business_license4);
                        }
                    }
                }));
    }



    /**
     * 上传图片或视频
     */
    private void fileUpload(File file) {
        Log.d("shipin123", "进入了: file:" + file);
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
                    public void onNext(String url) {
                        if (qufen==0){
                            yyzz = url;
                            Log.d("shipin123", "onNext: "+url);
                            GlideUtils.loadImageView(FBKBActivity.this,url,iv_business_license);
                            // Marks the first slot as filled so later uploads from the second tile
                            // go to yyzz2.
                            yijingyoule=0;
                        }else if (qufen==1){
                            // 第一张还没有上传时，先填到第一张
                            if (yijingyoule!=0){
                                GlideUtils.loadImageView(FBKBActivity.this,url,iv_business_license);
                                yijingyoule=0;
                                yyzz = url;
                            }else {
                                yyzz2 = url;
                                GlideUtils.loadImageView(FBKBActivity.this,url,iv_business_license2);
                                // The third tile becomes visible only after the second slot holds
                                // an image.
                                iv_business_license3.setVisibility(View.VISIBLE);
                            }
                        }  else if (qufen==2){
                            yyzz3 = url;
                            GlideUtils.loadImageView(FBKBActivity.this,url,iv_business_license3);
                        }
                        else if (qufen==4) {
                            mVideoUrl = url;
                            Log.d("shipin123", "保存地址mVideoUrl: " + url);
                            GlideUtils.loadImageView(FBKBActivity.this, url, iv_business_license4);
                            // The thumbnail is loaded from the video URL, and bgbfImg is shown
                            // over it.
                            bgbfImg.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);

        String targetDir = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(path -> {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog is created before fileUpload runs so its wrapper receives it.
                        uploadDialog = LoadingDialog.show(FBKBActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d("wenjian", "变更前: file:" + file);
                        Log.d("wenjian", "变更后: file:" + file);
                            fileUpload(file);

                    }
                    @Override
                    public void onError(Throwable e) {

                        /*如果压缩失败，就把质量降低重新压缩写入一遍*/
                        BitmapFactory.Options localOptions = new BitmapFactory.Options();
                        localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath(), localOptions);
                        if (bm == null) {
                            fileUpload(file);
                            return;
                        }
                        try (BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                            bm.compress(Bitmap.CompressFormat.JPEG, 75, localBufferedOutputStream);
                            localBufferedOutputStream.flush();
                        } catch (IOException localIOException) {
                            localIOException.printStackTrace();
                        }
                        // The bitmap is freed only after the JPEG has been written.
                        bm.recycle();
                        Log.d("wenjian", "onError: file:" + file);
                        fileUpload(file);

                    }

                }).launch();
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}

/*
 * Loads an existing advertisement by the "advid" extra and lets the user edit it. The fetch fills
 * the title, copy, dates, fee, shop details, up to three image slots and an optional video slot,
 * and puts one fee row in the list. Image slots go through a picker popup, Luban compression and
 * upload. The video slot goes through a quota check, then recording or an album pick and crop,
 * then the same upload. The shared field qufen, set when a slot is tapped, decides which slot an
 * upload result fills. Submitting checks the form and sends the edited ad, reusing the fee and
 * date values from the fetch; a payment dialog and WeChat/Alipay flow are also defined here.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CXGGLBBeanSm;
import com.quanora.dragonservicecenter.bean.GGJGLBBeanSm;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.TCVideoRecordActivity2;
import com.quanora.dragonservicecenter.cdy2.adapter.GGJGLB_GLGGAdapter;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideUtils;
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
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 管理广告的界面
 */

public class GLGGActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    String orgid;
    String qymc;
    private int pageNo = 1;
    /**
     * Backing list for the adapter, which holds this same reference; getShopListByID clears it and
     * adds exactly one fee row, then notifies the adapter.
     */
    List<GGJGLBBeanSm> list = new ArrayList<>();
    GGJGLB_GLGGAdapter adapter;
    String tradecode;

    /**
     * Total fee from the fetched ad, shown in tv_fee and sent back unchanged as totalamt by
     * toNext.
     */
    private double totalMoney = 0.00;

    /**
     * Private and never reassigned in this class, so every mode == 2 argument below passes false.
     */
    private int mode = 0;

    @BindView(R.id.addImg)
    ImageView addZZTxt;
    /**
     * URL of the uploaded or fetched video. It is empty (or null after a fetch without one) when
     * there is no video, and the video toggle clears it.
     */
    private String mVideoUrl = "";
    Date startData = new Date();
    /**
     * Upload target chosen by the last tapped slot: 1–3 are the image slots and 4 is the video.
     * The start value 5 matches no branch in fileUpload, so a result arriving before any slot tap
     * is dropped.
     */
    private int qufen = 5;

    /**
     * URLs of the three image slots; an empty string means the slot has no image, and toNext
     * rejects a visible slot that is still empty.
     */
    private String yyzzo1 = "";
    private String yyzzo2 = "";
    private String yyzzo3 = "";

    /**
     * Amount shown in the pay dialog formatted to two decimals (for example 12.5 becomes "12.50")
     * and sent to buyServiceFee.
     */
    private double realPayMoney = 0.00;

    /**
     * Payment channel read by showPayDialog and buyServiceFee: 2 is WeChat (the default) and 0 is
     * Alipay.
     */
    private int payStely = 2;
    private String buyType = "1";

    private Dialog payDialog;
    private String advid;
    private String shichang;
    private String starttime2;
    private String endtime2;

    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Created on the first image-slot tap and reused after that; onActivityResult forwards results
     * to it while it is showing.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Loading dialog handed to the upload subscriber in fileUpload, so it must be assigned before
     * each upload: Luban's onStart does this for images, and onActivityResult does it for videos.
     */
    LoadingDialog uploadDialog;

    @BindView(R.id.startTimeET)
    TextView startTimeET;
    @BindView(R.id.endTimeET)
    TextView endTimeET;

    @BindView(R.id.others1Img)
    ImageView others1Img;
    @BindView(R.id.others2Img)
    ImageView others2Img;
    @BindView(R.id.others3Img)
    ImageView others3Img;
    @BindView(R.id.fbspImg)
    ImageView fbspImg;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.otherLin)
    LinearLayout otherLin;
    @BindView(R.id.ggbtET)
    EditText ggbtET;
    @BindView(R.id.ggwaET)
    EditText ggwaET;


    @BindView(R.id.jiaofeimiaoshuTxt)
    TextView jiaofeimiaoshuTxt;
    @BindView(R.id.fbhymcTxt2)
    TextView fbhymcTxt2;
    @BindView(R.id.lxdhTxt2)
    TextView lxdhTxt;
    @BindView(R.id.fbscTxt2)
    TextView fbscTxt;
    @BindView(R.id.syscTxt2)
    TextView syscTxt;
    /**
     * Video on/off toggle. Its tag holds the string form of the current drawable id, and onClick
     * compares against that tag to tell the state.
     */
    @BindView(R.id.quanxainImg)
    ImageView quanxainImg;
    @BindView(R.id.yuanTxt)
    TextView yuanTxt;

    String phone;
    private String advid2;

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glgg);
        ButterKnife.bind(this);
        // advid2 keys both the fetch and the update, where it is sent as sm.id.
        advid2 = getIntent().getStringExtra("advid");
        initView();


        // The tag is set before the fetch so the toggle has a state even if the fetch fails; the
        // quanxainImg case calls equals on getTag(), which needs a non-null tag.
        quanxainImg.setTag(R.mipmap.newcs + "");
        getShopListByID();

    }

    private void initView() {
        // The adapter shares the list field, so changes to list followed by notifyDataSetChanged
        // are what refresh the rows.
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GGJGLB_GLGGAdapter(list);
        rvGoods.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * One handler for every clickable view. The image cases set qufen before opening the picker so
     * that the later upload result lands in the tapped slot.
     */
    @OnClick({R.id.iv_left, R.id.fbspImg, R.id.btn_next, R.id.others1Img, R.id.others2Img, R.id.others3Img, R.id.quanxainImg, R.id.addImg})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.addImg:

                // Reveals image slots one at a time. A slot counts as filled only when it is
                // visible and its R.id.imageid tag equals its marker. Example: slot 1 filled and
                // slot 2 visible but untagged gives a "upload image 2" toast, hides slot 3 and
                // keeps slot 2 visible. If slot 1 is hidden, only slot 2 is hidden.
                if (others1Img.getVisibility() != View.VISIBLE || others1Img.getTag(R.id.imageid) == null || !others1Img.getTag(R.id.imageid).equals("o1image")) {
                    if (others1Img.getVisibility() == View.VISIBLE) {
                        Toast.makeText(this, "请上传第1张广告图片", Toast.LENGTH_SHORT).show();
                    }
                    others2Img.setVisibility(View.GONE);
                } else {

                    if (others2Img.getVisibility() != View.VISIBLE || others2Img.getTag(R.id.imageid) == null || !others2Img.getTag(R.id.imageid).equals("o2image")) {
                        if (others2Img.getVisibility() == View.VISIBLE) {
                            Toast.makeText(this, "请上传第2张广告图片", Toast.LENGTH_SHORT).show();
                        }
                        others3Img.setVisibility(View.GONE);
                    } else {
                        // Slots 1 and 2 are filled here. An unfilled visible slot 3 gives an
                        // "upload image 3" toast, and a filled slot 3 gives the "at most 3 images"
                        // toast; slot 3 is shown either way.
                        if (others3Img.getVisibility() != View.VISIBLE || others3Img.getTag(R.id.imageid) == null || !others3Img.getTag(R.id.imageid).equals("o3image")) {


                            if (others3Img.getVisibility() == View.VISIBLE) {
                                Toast.makeText(this, "请上传第3张广告图片", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            Toast.makeText(this, "最多上传3张广告图片", Toast.LENGTH_SHORT).show();
                        }
                        others3Img.setVisibility(View.VISIBLE);
                    }
                    others2Img.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.fbspImg:
                // Set before the quota request, so the video file uploaded later through
                // onActivityResult is routed to mVideoUrl.
                qufen = 4;
                LoadingDialog dialog = LoadingDialog.show(this);
                compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean()).compose(new SimpleTransFormer<>(VodLimitBean.class)).subscribeWith(
                        new DisposableWrapper<VodLimitBean>(dialog) {

                            @Override
                            public void onNext(final VodLimitBean vodLimitBean1) {
                                Log.d("shipin123", "onNext: 录制标志：" + vodLimitBean1.vodLimitFlag);
                                // A flag of 0 blocks recording and only shows the usage counts.
                                // Any other value stores the bean, whose limitTime is needed later
                                // by toRecord and by the crop step for request 1.
                                if (vodLimitBean1.vodLimitFlag == 0) {
                                    CustomDialog.showStarLimit(GLGGActivity.this, vodLimitBean1.userVodCount, vodLimitBean1.userImageCount, vodLimitBean1.starVodCount, vodLimitBean1.starImageCount);
                                    return;
                                }else {
                                    vodLimitBean = vodLimitBean1;
                                    CustomDialog.showAddVideocdy(GLGGActivity.this, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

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
                        })
                );


                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.others1Img:
                qufen = 1;
                // The popup is built once and reused, with this activity as its selection
                // listener.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }

                // Both storage and camera permission are required. Without them the user is
                // prompted and the popup is not opened, while qufen has already changed.
                if (!PermissionUtil.checkSDCardPermission(this) || !PermissionUtil.checkCameraPermission(this)) {
                    ToastDialog.show(this, "请赋予权限");
                    return;
                }
                // The container is shown behind the popup. onActivityResult uses its visibility to
                // tell that a result belongs to the popup, and cancel, onSDCardNotFound and
                // onSuccess hide it again.
                container.setVisibility(View.VISIBLE);
                uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                break;
            case R.id.others2Img:
                qufen = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (!PermissionUtil.checkSDCardPermission(this) || !PermissionUtil.checkCameraPermission(this)) {
                    ToastDialog.show(this, "请赋予权限");
                    return;
                }

                container.setVisibility(View.VISIBLE);
                uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                break;
            case R.id.others3Img:
                qufen = 3;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (!PermissionUtil.checkSDCardPermission(this) || !PermissionUtil.checkCameraPermission(this)) {
                    ToastDialog.show(this, "请赋予权限");
                    return;
                }

                container.setVisibility(View.VISIBLE);
                uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                break;
            case R.id.quanxainImg:
                // Switching off hides the video slot and clears the URL, so toNext neither
                // requires nor sends a video. Switching back on shows the slot with an empty URL,
                // so toNext asks for a video until one is uploaded.
                if (quanxainImg.getTag().equals(R.mipmap.newcs + "")) {
                    quanxainImg.setBackground(getResources().getDrawable(R.mipmap.newbg));
                    quanxainImg.setTag(R.mipmap.newbg + "");
                    fbspImg.setVisibility(View.GONE);


                    mVideoUrl = "";
                } else {
                    quanxainImg.setBackground(getResources().getDrawable(R.mipmap.newcs));
                    quanxainImg.setTag(R.mipmap.newcs + "");
                    fbspImg.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);

    }

    /**
     * Popup callback with the picked image. Luban compresses the image into the cache directory,
     * then fileUpload sends either the compressed file or, on failure, a re-encoded original.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);

        String path = getCacheDir().getAbsolutePath();

        Luban.with(this)
                .load(file)                                   // 传入要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(path)                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false skips compression; empty paths and GIFs are not
                        // compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })                                              //设置过滤，gif跳过
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，显示上传中的 loading
                        uploadDialog = LoadingDialog.show(GLGGActivity.this, "上传中");

                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Log.d("wenjian", "变更前: file:" + file);
                        Log.d("wenjian", "变更后: file:" + file);
                        fileUpload(file);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时自行按 JPEG 75 质量重新压缩后上传

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath(), options);
                        // If the image cannot be decoded, the original file is uploaded unchanged.
                        if (bm == null) {
                            fileUpload(file);
                            return;
                        }
                        //0-100 100为不压缩
                        BufferedOutputStream out;
                        try {
                            out = new BufferedOutputStream(new FileOutputStream(file));
                            bm.compress(Bitmap.CompressFormat.JPEG, 75, out);
                            out.flush();
                            out.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // The bitmap is recycled after writing; an IOException only logs, and the
                        // file is still uploaded as it is.
                        bm.recycle();
                        Log.d("wenjian", "onError: file:" + file);
                        fileUpload(file);
                    }
                }).launch();    //启动压缩


    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);

    }

    /**
     * Posts the file as a multipart form with a "file" part, the user id as "orgid" and an empty
     * "fileName". On success, the returned path is stored and displayed in the slot chosen by
     * qufen.
     */
    private void fileUpload(File file) {

        Log.d("shipin123", "进入了: file:" + file);


        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        builder.addPart(part);
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);

        // The subscriber receives the current uploadDialog, so the caller must show it first.
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class)).subscribeWith(
                        new DisposableWrapper<String>(uploadDialog) {
                            @Override
                            public void onNext(String path) {//上传成功

                                // qufen is read when the response arrives, not when the upload
                                // starts, so the slot tapped most recently receives the path.
                                if (qufen == 1) {
                                    Log.d("shipin123", "传到others1了"+path);
                                    yyzzo1 = path;
                                    Log.d("shipin123", "设置前tag: "+others1Img.getTag(R.id.imageid));
                                    // This tag is the marker the addImg case checks to treat slot
                                    // 1 as filled. Slots 2 and 3 use "o2image" and "o3image".
                                    others1Img.setTag(R.id.imageid, "o1image");

                                    if (others1Img.getTag(R.id.imageid) != null) {
                                        GlideUtils.loadImageView(GLGGActivity.this, yyzzo1, others1Img);
                                    }
                                    Log.d("shipin123", "设置后tag: "+others1Img.getTag(R.id.imageid));


                                } else if (qufen == 2) {
                                    yyzzo2 = path;
                                    others2Img.setTag(R.id.imageid, "o2image");

                                    if (others2Img.getTag(R.id.imageid) != null) {
                                        GlideUtils.loadImageView(GLGGActivity.this, yyzzo2, others2Img);
                                    }

                                } else if (qufen == 3) {
                                    yyzzo3 = path;
                                    others3Img.setTag(R.id.imageid, "o3image");
                                    if (others3Img.getTag(R.id.imageid) != null) {
                                        GlideUtils.loadImageView(GLGGActivity.this, yyzzo3, others3Img);
                                    }

                                } else if (qufen == 4) {


                                    // The returned path becomes the video URL and is also loaded
                                    // into fbspImg as its preview image.
                                    mVideoUrl = path;

                                    Log.d("shipin123", "保存地址mVideoUrl: "+path);
                                    GlideUtils.loadImageView(GLGGActivity.this, path, fbspImg);

                                }


                            }
                        }
                )
        );
    }

    @SuppressLint("SetTextI18n")
    private void toNext() {
        if (TextUtils.isEmpty(ggbtET.getText().toString())) {
            ToastDialog.show(this, "请填写标题");
        } else if (TextUtils.isEmpty(ggwaET.getText().toString())) {
            ToastDialog.show(this, "请填写广告文案");
        } else if (others1Img.getVisibility() == View.VISIBLE && TextUtils.isEmpty(yyzzo1)) {
            ToastDialog.show(this, "请上传第1张广告图片");
        } else if (others2Img.getVisibility() == View.VISIBLE && TextUtils.isEmpty(yyzzo2)) {
            ToastDialog.show(this, "请上传第2张广告图片");
        } else if (others3Img.getVisibility() == View.VISIBLE && TextUtils.isEmpty(yyzzo3)) {
            ToastDialog.show(this, "请上传第3张广告图片");
        } else if (fbspImg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mVideoUrl)) {
            ToastDialog.show(this, "请上传视频");
        } else if(TextUtils.isEmpty(startTimeET.getText().toString())){
            ToastDialog.show(this, "请选择开始日期");
        } else if(TextUtils.isEmpty(endTimeET.getText().toString())){
            ToastDialog.show(this, "请选择结束日期");
        }else {
            LoadingDialog dialog = LoadingDialog.show(this);
            OpcNewInfo sm = new OpcNewInfo();

            sm.onlineSign = SP.getOnlingeSign();
            // id comes from the intent extra, so the server updates the ad that was loaded.
            sm.id = advid2;
            sm.title = ggbtET.getText().toString();
            sm.context = ggwaET.getText().toString();
            sm.picurl1 = yyzzo1;
            sm.picurl2 = yyzzo2;
            sm.picurl3 = yyzzo3;
            sm.vodurl = mVideoUrl;
            sm.userid = SP.getUserId();
            sm.orgid = orgid;
            sm.startdate = starttime;
            sm.enddate = endtime;
            sm.feetype = feetype;
            // Precondition: getShopListByID must have succeeded, because price is assigned only
            // there and Double.parseDouble throws on null.
            sm.price = Double.parseDouble(price);
            sm.totalamt = totalMoney;

            // On success, shows a toast and closes the screen; errors are logged after the
            // wrapper's default handling.
            compositeDisposable.add(Api.getInstance().getApiService().XGGG(sm).compose(new SimpleTransFormer<>(String.class)).subscribeWith(
                    new DisposableWrapper<String>(dialog) {

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onNext(final String s) {

                            Toast.makeText(GLGGActivity.this, "修改成功！", Toast.LENGTH_SHORT).show();

                            finish();

                        }


                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.d("faburiji", "onError: " + e);

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    }

            ));
        }
    }

    /**
     * Values kept from the fetched ad and sent back unchanged by toNext.
     */
    private String feetype;
    private String price;
    private String starttime;
    private String endtime;
    /**
     * Set only when the quota check allows video. It is read for limitTime by toRecord and by the
     * crop step for request code 1.
     */
    private VodLimitBean vodLimitBean;

    @SuppressLint("SetTextI18n")
    private void getShopListByID() {

        OpcNewInfo oopc = new OpcNewInfo();
        oopc.id = advid2;

        compositeDisposable.add(Api.getInstance().

                getApiService().

                CXGGBYID(oopc).

                compose(new SimpleTransFormer<>(CXGGLBBeanSm.class)).

                subscribeWith(new DisposableWrapper<CXGGLBBeanSm>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(final CXGGLBBeanSm s) {
                        jiaofeimiaoshuTxt.setText("龙联盟/" + s.tradename + "界面");
                        GsonCdy.gsonCdy("guanligg", s);

                        // Clearing first keeps exactly one fee row built from this ad; isuse is
                        // fixed to "1".
                        list.clear();
                        GGJGLBBeanSm bean = new GGJGLBBeanSm();
                        bean.setFeetype(s.feetype);
                        bean.setStartitem(s.startitem);
                        bean.setEnditem(s.enditem);
                        // The double price is turned into text, for example 30.0 becomes "30.0",
                        // and toNext parses it back.
                        bean.setPrice(s.price + "");
                        bean.setIsuse("1");
                        bean.setOrdertype(s.ordertype);
                        list.add(bean);
                        if (adapter != null) {
                            GsonCdy.gsonCdy("ggjgbean", list);

                            adapter.loadMoreComplete();
                            adapter.notifyDataSetChanged();
                        }
                        price = s.price + "";
                        feetype = s.feetype;
                        starttime = s.startdate;
                        endtime = s.enddate;
                        fbhymcTxt2.setText(s.dpmc);
                        lxdhTxt.setText(s.lxrsjh);
                        startTimeET.setText(s.startdate);
                        endTimeET.setText(s.enddate);
                        fbscTxt.setText(s.fbdays + "");
                        syscTxt.setText(s.sydays + "");
                        totalMoney = s.totalamt;
                        tv_fee.setText(totalMoney + "");
                        yuanTxt.setText("元");
                        // This may leave mVideoUrl null when the ad has no video;
                        // TextUtils.isEmpty treats null as empty, so toNext's checks still work.
                        mVideoUrl = s.vodurl;
                        ggbtET.setText(s.title);
                        ggwaET.setText(s.context);
                        // Only non-empty URLs fill and show a slot and mark it with its tag. Other
                        // slots keep their layout visibility and an empty URL.
                        if ((s.picurl1 != null) && !s.picurl1.equals("")) {
                            yyzzo1 = s.picurl1;
                            others1Img.setTag(R.id.imageid, "o1image");
                            others1Img.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(GLGGActivity.this, yyzzo1, others1Img);
                        }
                        if ((s.picurl2 != null) && !s.picurl2.equals("")) {
                            yyzzo2 = s.picurl2;
                            others2Img.setTag(R.id.imageid, "o2image");
                            others2Img.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(GLGGActivity.this, yyzzo2, others2Img);
                        }
                        if ((s.picurl3 != null) && !s.picurl3.equals("")) {
                            yyzzo3 = s.picurl3;
                            others3Img.setTag(R.id.imageid, "o3image");
                            others3Img.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(GLGGActivity.this, yyzzo3, others3Img);
                        }
                        // A video URL turns the toggle on and shows the slot; otherwise the toggle
                        // is off and the slot is hidden, the same two states the quanxainImg click
                        // switches between.
                        if ((s.vodurl != null) && !s.vodurl.equals("")) {
                            mVideoUrl = s.vodurl;

                            GlideUtils.loadImageView(GLGGActivity.this, mVideoUrl, fbspImg);


                            quanxainImg.setBackground(getResources().getDrawable(R.mipmap.newcs));
                            quanxainImg.setTag(R.mipmap.newcs + "");
                            fbspImg.setVisibility(View.VISIBLE);

                        } else {
                            quanxainImg.setBackground(getResources().getDrawable(R.mipmap.newbg));
                            quanxainImg.setTag(R.mipmap.newbg + "");
                            fbspImg.setVisibility(View.GONE);

                        }


                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("guanligg", "onError: " + e);
                        // On failure the adapter shows its load-more failure state; the form keeps
                        // its layout defaults.
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // While the image popup is open, the result is passed to it. That branch does not return,
        // so super.onActivityResult also runs.
        if (container.getVisibility() == View.VISIBLE && uploadImagePopupWindow != null && uploadImagePopupWindow.isShowing()) {
            Log.d("shipin123", " if container:" + "：");
            container.setVisibility(View.GONE);
            uploadImagePopupWindow.onResult(requestCode, resultCode, intent);
        } else {
            Log.d("shipin123", " else container:" + "：");
            if (Activity.RESULT_OK == resultCode) {
                // Request 1 comes from toVideoAlbum. The picked video goes to cropping with the
                // quota bean's limitTime; the bean is set because the album choice is only offered
                // after the quota check passes.
                if (requestCode == 1) {
                    Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    File file = FileUtils.getFile(this, uri);
                    Log.d("shipin123", "进入视频TCVideoCutActivity");
                    TCVideoCutActivity.startVideoCropForResult22(this, file.getAbsolutePath(), file.getAbsolutePath(),vodLimitBean.limitTime);
                    return;
                } else if (requestCode == 2) {
                    String outputPath = intent.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: requestCode2路径路径：" + outputPath);
                    TCVideoPublishActivity_xpt.startForResult(this, outputPath, mode == 2, false, 36);
                    return;
                } else if (requestCode == 22) {
                    String outputPath = intent.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: 22路径路径：" + outputPath);
                    File videoFile = new File(outputPath);
                    uploadDialog = LoadingDialog.show(this, "上传中");

                    fileUpload(videoFile);

                    return;
                } else if (requestCode == 66) {
                    String outputPath = intent.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: 66路径路径：" + outputPath);
                    File videoFile = new File(outputPath);
                    uploadDialog = LoadingDialog.show(this, "上传中");

                    fileUpload(videoFile);

                    return;
                }

            }
        }


        // Reached when the popup handled the result, the result was not RESULT_OK, or the request
        // code is not one handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    //录制
    private void toRecord(){
        Log.d("shipin123", "toRecord: 录制视频跳转到TCVideoRecordActivity2："  );
        // Needs vodLimitBean to have been set by a passing quota check, because its limitTime is
        // read here.
        TCVideoRecordActivity2.startRecord66(this, mode == 2,vodLimitBean.limitTime,false);
    }

    private void toVideoAlbum(){
        Log.d("shipin123", "onNext: 选择视频："  );
        // Opens a system picker for any openable video; the choice returns as request code 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }

    private void showPayDialog() {
        // Builds the payment dialog with the amount shown to two decimals. The first action only
        // closes it. The second pays, and for WeChat (payStely 2) it pays only if the WeChat app
        // is installed. The third callback stores the channel the user picked.
        payDialog = CustomDialog.PayDialog(GLGGActivity.this, new DecimalFormat("0.00").format(realPayMoney), v -> {

            payDialog.dismiss();
        }, v -> {
            if (payStely == 2) {
                if (isWeixinAvilible(GLGGActivity.this)) {
                    buyServiceFee();
                    payDialog.dismiss();
                } else {
                    ToastDialog.show(this, "当前设备没有安装微信客户端");
                }
            } else {
                buyServiceFee();
                payDialog.dismiss();
            }
        },
                payStely -> {
                    this.payStely = payStely;
                });

    }

    //判断是否安装微信
    public boolean isWeixinAvilible(Context context) {
        // Scans the installed packages for the WeChat package name; the result is false if the
        // list is null or has no match.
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

    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(GLGGActivity.this);

        // Asks the server for payment data for advid and realPayMoney on the chosen channel, then
        // hands it to the matching SDK helper. A payStely other than 2 or 0 does nothing after the
        // response.
        compositeDisposable.add(Api.getInstance().buyServiceFee(advid, realPayMoney, "8", buyType, payStely).compose(new SimpleTransFormer<>(String.class)).subscribeWith(
                new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(final String payInfo) {
                        switch (payStely) {
                            case 2://微信
                                PayUtils.weixinPay(GLGGActivity.this, payInfo, "",new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // For WeChat, a result of "0" counts as success. The
                                        // result is set to OK and a toast is shown, but the screen
                                        // stays open.
                                        if (TextUtils.equals(result, "0")) {
                                            setResult(Activity.RESULT_OK);
                                            Log.d("huiyuan", "weixinPay: ");
                                            Toast.makeText(GLGGActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                                break;

                            case 0://支付宝
                                PayUtils.aliPay(GLGGActivity.this, payInfo, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // For Alipay, "9000" counts as success. The result is set
                                        // to OK, a toast is shown and the screen closes.
                                        if (TextUtils.equals(result, "9000")) {
                                            setResult(Activity.RESULT_OK);
                                            Log.d("huiyuan", "aliPay: ");
                                            Toast.makeText(GLGGActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();

                                            finish();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }

        ));
    }

}

/*
 * Shows a pet profile form that either creates a new profile or edits the current user's saved
 * one, depending on the "cishu" intent extra. In "dier" mode, onCreate fetches the saved profile
 * and fills every field the server returns non-empty. A photo chosen through
 * UploadImagePopupWindow is compressed with Luban, or re-encoded as JPEG if compression fails,
 * then uploaded as multipart. The returned URL is kept in imgUrl and shown as a round image. The
 * next button checks the fields in a fixed order and then submits ADDPETINFO for "diyi", or XIUGAI
 * with petid for any other mode.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.DA_chaxunZR;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the popup's listener so that the picked image arrives in onSuccess, and dismissal
 * arrives in cancel or onSDCardNotFound; each of these hides the container overlay.
 */
public class WSXXActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_weixin)
    EditText et_weixin;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    /**
     * Created in the Luban onStart callback and handed to the upload's DisposableWrapper, so it
     * must be set before fileUpload runs.
     */
    LoadingDialog uploadDialog;
    @BindView(R.id.zfbrealNameEd)
    EditText zfbrealNameEd;
    @BindView(R.id.et_real_Namezr)
    EditText et_real_Namezr;
    @BindView(R.id.fbrName)
    TextView fbrName;
    @BindView(R.id.et_real_Name)
    EditText et_real_Name;
    @BindView(R.id.et_leibie)
    EditText et_leibie;
    @BindView(R.id.chushengTxt)
    TextView chushengTxt;
    @BindView(R.id.et_real_Name2)
    EditText et_real_Name2;
    @BindView(R.id.et_real_Name3)
    EditText et_real_Name3;
    @BindView(R.id.et_real_Name4)
    EditText et_real_Name4;
    @BindView(R.id.publish_ed_desc)
    TextView publish_ed_desc;
    /**
     * Set by the date picker to the chosen date in "yyyy年MM月dd日" form and then replaced by its
     * URI-encoded text; the submitted birthday comes from chushengTxt instead.
     */
    String time;
    @BindView(R.id.iv_star_head)
    ImageView ivStarHead;
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Mode flag; the default is replaced in onCreate by the "cishu" extra.
     */
    private String cishu = "dier";
    /**
     * Starts as the "petid" extra and is replaced in XZDA only when the server returns a non-empty
     * id; XIUGAI sends it.
     */
    private String petid = "";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar gray and lets content draw under it, since fitWindow is false.
        UltimateBarX.with(this)
                .fitWindow(false)
                .color(Color.GRAY)
                .applyStatusBar();
        // Views must be bound after setContentView and before XZDA or init run, because both of
        // them touch bound views.
        setContentView(R.layout.activity_wsxx);
        cishu = getIntent().getStringExtra("cishu");
        petid = getIntent().getStringExtra("petid");
        ButterKnife.bind(this);
        // Only "dier" loads the saved profile from the server. Any other mode only shows the
        // publisher label, using the stored user name.
        if (cishu.equals("dier")) {
            XZDA();
        } else {
            fbrName.setText("发布人名称：" + SP.getUserName());
        }
        init();
    }

    private void init() {
        // Only the weight field gets the decimal-format watcher; height and length accept whatever
        // the keyboard allows.
        et_real_Name2.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps at most two digits after the point. For "12.345" the point is at index 2 and
            // 6-1-2=3>2, so the text is cut to subSequence(0,5)="12.34". The setText call fires
            // this watcher again, and on that pass 5-1-2=2 passes unchanged.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    et_real_Name2.setText(s);
                    et_real_Name2.setSelection(s.length());
                }
            }
            // A lone "." becomes "0.", with the cursor placed after the point at index 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et_real_Name2.setText(s);
                et_real_Name2.setSelection(2);
            }

            // Stops a leading zero from being followed by a digit. For "05", the second character
            // "5" is not ".", so the field is reset to "0". "0.5" is left as it is.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_real_Name2.setText(s.subSequence(0, 1));
                    et_real_Name2.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @OnClick({R.id.iv_left, R.id.chushengRel, R.id.iv_star_head, R.id.btn_next})
    public void onClick(View view) {
        // Only the four ids in @OnClick are wired to this method.
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                // "diyi" creates a new profile through toNext; every other mode, including a
                // missing match, updates through xiugai.
                if (cishu.equals("diyi")) {
                    toNext();
                } else {
                    xiugai();
                }
                break;
            case R.id.chushengRel:
                // The boolean array shows only the year, month and day wheels; the hour, minute
                // and second labels are set but hidden.
                TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                        time = dateFormat.format(date);
                        chushengTxt.setText(time);
                        time = Uri.encode(time, "utf-8");
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒").build();
                pickerView.show();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_star_head:
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both storage and camera permission must already be granted. Otherwise only a
                // toast is shown and the popup stays closed.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    // The container is made visible as an overlay behind the popup. Every popup
                    // outcome callback hides it again.
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(WSXXActivity.this, "请赋予权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 returns before the popup sees the result, before super runs and before
        // the overlay is hidden.
        if (requestCode == 10) {
            return;
        }
        if (uploadImagePopupWindow != null) {
            // Lets the popup turn the camera or gallery result into a File, which is then reported
            // through onSuccess.
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String cacheDir = getCacheDir().getAbsolutePath();
        // Luban skips compressing files below the ignoreBy threshold and writes its output into
        // the app cache directory.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(cacheDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false skips compression. Empty paths and GIFs are passed
                        // through uncompressed so that animation is not lost.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The loading dialog starts here and is closed by the upload's
                        // DisposableWrapper, so it stays up across both compression and upload.
                        uploadDialog = LoadingDialog.show(WSXXActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败时，将原图以 RGB_565 解码后重新压成 JPEG 再上传
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        // RGB_565 uses two bytes per pixel instead of four, which halves the
                        // decode memory for large photos.
                        opt.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath(), opt);
                        // If the file cannot be decoded as a bitmap, the original is sent
                        // unchanged instead of failing the upload.
                        if (bm == null) {
                            fileUpload(file);
                            return;
                        }
                        File upload = file;
                        try {
                            // Here file is the outer parameter, the picked original. The JPEG is
                            // written to a new file in the cache directory. If writing fails, the
                            // untouched original is uploaded instead.
                            File out = File.createTempFile("upload", ".jpg", getCacheDir());
                            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(out))) {
                                // JPEG quality 75 is the re-encode setting used on this fallback
                                // path.
                                bm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                            }
                            upload = out;
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // The bitmap's pixels are freed once the JPEG is written, whether or not
                        // writing succeeded.
                        bm.recycle();
                        fileUpload(upload);
                    }
                })
                .launch();
    }

    private void fileUpload(File file) {
        // The file is sent under the form name "file" with its own file name, along with the user
        // id as "orgid" and an empty "fileName" part.
        RequestBody requestFileL = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFileL));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");

        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance()
                .fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        Log.d("cxda007", "onNext: " + s);
                        // The returned URL becomes the photo that toNext and xiugai require and
                        // send as pethead. Uploading again overwrites the previous URL.
                        WSXXActivity.this.imgUrl = s;
                        GlideUtils.loadCircleImageView(WSXXActivity.this, s, ivStarHead);
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * An empty string means no photo yet, and both submit paths refuse to continue while it is
     * empty. A pethead URL from XZDA also fills it, so editing works without a new upload.
     */
    private String imgUrl = "";

    @SuppressLint("SetTextI18n")
    private void toNext() {
        // The checks run in a fixed order, and only the first empty field is reported. WeChat is
        // the only field that is never checked and may be empty.
        if (TextUtils.isEmpty(et_real_Namezr.getText().toString())) {
            ToastDialog.show(this, "请填写宠主姓名或昵称");
        } else if (imgUrl != null && imgUrl.equals("")) {
            ToastDialog.show(this, "请上传宠物照片");
        } else if (TextUtils.isEmpty(et_real_Name.getText().toString())) {
            ToastDialog.show(this, "请填写宠物昵称");
        } else if (TextUtils.isEmpty(et_leibie.getText().toString())) {
            ToastDialog.show(this, "请选择宠物类别");
        } else if (TextUtils.isEmpty(chushengTxt.getText().toString())) {
            ToastDialog.show(this, "请填写出生日期");
        } else if (TextUtils.isEmpty(publish_ed_desc.getText().toString())) {
            ToastDialog.show(this, "请填写相关记述");
        } else if (TextUtils.isEmpty(et_real_Name2.getText().toString())) {
            ToastDialog.show(this, "请填写体重");
        } else if (TextUtils.isEmpty(et_real_Name3.getText().toString())) {
            ToastDialog.show(this, "请填写体高");
        } else if (TextUtils.isEmpty(et_real_Name4.getText().toString())) {
            ToastDialog.show(this, "请填写体长");
        } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝账号");
        } else if (TextUtils.isEmpty(zfbrealNameEd.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝对应真实姓名");
        } else {
            OpcNewInfo info = new OpcNewInfo();
            // Every text field is sent as typed; only weight, height and length are converted to
            // numbers below.
            info.onlineSign = SP.getOnlingeSign();
            info.petname = et_real_Name.getText().toString();
            info.pettype = et_leibie.getText().toString();
            info.birthday = chushengTxt.getText().toString();
            info.pethead = imgUrl;
            info.petcontext = publish_ed_desc.getText().toString();
            info.zhifubao = et_zhifubao.getText().toString();
            info.realname = et_real_Namezr.getText().toString();
            info.zhifubaoname = zfbrealNameEd.getText().toString();
            info.wx = et_weixin.getText().toString();

            // Parsing happens only after the emptiness checks. Input such as "abc" in the height
            // field throws here, and the user gets a toast before any dialog opens or any request
            // is sent.
            try {
                info.weight = Double.parseDouble(et_real_Name2.getText().toString());
                info.high = Double.parseDouble(et_real_Name3.getText().toString());
                info.len = Double.parseDouble(et_real_Name4.getText().toString());
            } catch (NumberFormatException e) {
                ToastDialog.show(this, "请填写正确的体重、体高和体长");
                return;
            }
            // The dialog opens only after validation succeeds and is passed to the wrapper, which
            // closes it when the request finishes.
            LoadingDialog dialog = LoadingDialog.show(this);
            compositeDisposable.add(Api.getInstance().getApiService().ADDPETINFO(info).compose(new SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onNext(String xiugaidenglu) {
                    // toNext is reached only in "diyi" mode, so a successful create opens
                    // FBRJActivity and closes this screen.
                    if (cishu.equals("diyi")) {
                        startActivity(new Intent(WSXXActivity.this, FBRJActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.d("cxda007", "onError: " + e);

                }

                @Override
                public void onFinish() {
                    super.onFinish();


                }
            }));
        }

    }

    @SuppressLint("SetTextI18n")
    private void xiugai() {
        // Uses the same checks and order as toNext, so a change to the required fields has to be
        // made in both places.
        if (TextUtils.isEmpty(et_real_Namezr.getText().toString())) {
            ToastDialog.show(this, "请填写宠主姓名或昵称");
        } else if (imgUrl != null && imgUrl.equals("")) {
            ToastDialog.show(this, "请上传宠物照片");
        } else if (TextUtils.isEmpty(et_real_Name.getText().toString())) {
            ToastDialog.show(this, "请填写宠物昵称");
        } else if (TextUtils.isEmpty(et_leibie.getText().toString())) {
            ToastDialog.show(this, "请选择宠物类别");
        } else if (TextUtils.isEmpty(chushengTxt.getText().toString())) {
            ToastDialog.show(this, "请填写出生日期");
        } else if (TextUtils.isEmpty(publish_ed_desc.getText().toString())) {
            ToastDialog.show(this, "请填写相关记述");
        } else if (TextUtils.isEmpty(et_real_Name2.getText().toString())) {
            ToastDialog.show(this, "请填写体重");
        } else if (TextUtils.isEmpty(et_real_Name3.getText().toString())) {
            ToastDialog.show(this, "请填写体高");
        } else if (TextUtils.isEmpty(et_real_Name4.getText().toString())) {
            ToastDialog.show(this, "请填写体长");
        }else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝账号");
        } else if (TextUtils.isEmpty(zfbrealNameEd.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝对应真实姓名");
        } else {
            OpcNewInfo info = new OpcNewInfo();
            info.onlineSign = SP.getOnlingeSign();
            // Unlike the create request, this request carries petid and validity "1"; petid holds
            // whatever XZDA or the intent extra last supplied.
            info.petid = petid;
            info.validity = "1";
            info.petname = et_real_Name.getText().toString();
            info.pettype = et_leibie.getText().toString();
            info.birthday = chushengTxt.getText().toString();
            info.pethead = imgUrl;
            info.petcontext = publish_ed_desc.getText().toString();
            info.zhifubao = et_zhifubao.getText().toString();
            info.realname = et_real_Namezr.getText().toString();
            info.zhifubaoname = zfbrealNameEd.getText().toString();
            info.wx = et_weixin.getText().toString();

            try {
                info.weight = Double.parseDouble(et_real_Name2.getText().toString());
                info.high = Double.parseDouble(et_real_Name3.getText().toString());
                info.len = Double.parseDouble(et_real_Name4.getText().toString());
            } catch (NumberFormatException e) {
                ToastDialog.show(this, "请填写正确的体重、体高和体长");
                return;
            }
            LoadingDialog dialog = LoadingDialog.show(this);
            compositeDisposable.add(Api.getInstance().getApiService().XIUGAI(info).compose(new SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onNext(String string) {
                    // xiugai runs only when the mode is not "diyi", so a successful update simply
                    // closes the screen.
                    if (cishu.equals("diyi")) {
                        startActivity(new Intent(WSXXActivity.this, FBRJActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.d("xgda007", "onError: " + e);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            }));
        }
    }

    private void XZDA() {
        OpcNewInfo info = new OpcNewInfo();
        // The query sends only the session sign, so the server decides whose profile is returned.
        info.onlineSign = SP.getOnlingeSign();
        compositeDisposable.add(Api.getInstance().getApiService().CXDA_ZR(info).compose(new SimpleTransFormer<>(DA_chaxunZR.class)).subscribeWith(new DisposableWrapper<DA_chaxunZR>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(DA_chaxunZR firstBean) {
                // Log the JSON in chunks, since logcat truncates long lines
                String s1 = new Gson().toJson(firstBean);
                // For a 4000-character JSON string, this loop logs 1994 characters, then 1994
                // more, and the final log call prints the remaining 12.
                while (s1.length() > 1994) {
                    String str = s1.substring(0, 1994);
                    s1 = s1.substring(1994);
                    Log.e("xzda007", str);
                }
                Log.e("xzda007", s1);

                // Each field is applied only when the server value is non-null and non-empty, so
                // blank fields keep whatever the layout or the user already entered.
                if (firstBean.petid != null && !firstBean.petid.equals("")) {
                    petid = firstBean.petid;
                }
                if (firstBean.petname != null && !firstBean.petname.equals("")) {
                    et_real_Name.setText(firstBean.petname + "");
                }
                if (firstBean.realname != null && !firstBean.realname.equals("")) {
                    et_real_Namezr.setText(firstBean.realname + "");
                    // The owner name also fills the publisher label, in place of the user name
                    // that the other mode shows.
                    fbrName.setText("发布人名称：" + firstBean.realname);
                }
                if (firstBean.pethead != null && !firstBean.pethead.equals("")) {
                    // Filling imgUrl from the saved photo lets xiugai pass its photo check without
                    // a new upload.
                    imgUrl = firstBean.pethead;
                    GlideUtils.loadCircleImageView(WSXXActivity.this, firstBean.pethead, ivStarHead);
                }
                if (firstBean.pettype != null && !firstBean.pettype.equals("")) {
                    et_leibie.setText(firstBean.pettype + "");
                }

                if (firstBean.birthday != null && !firstBean.birthday.equals("")) {
                    chushengTxt.setText(firstBean.birthday + "");
                }
                if (firstBean.petcontext != null && !firstBean.petcontext.equals("")) {
                    publish_ed_desc.setText(firstBean.petcontext + "");
                }
                if (firstBean.zhifubao != null && !firstBean.zhifubao.equals("")) {
                    et_zhifubao.setText(firstBean.zhifubao + "");
                }
                if (firstBean.zhifubaoname != null && !firstBean.zhifubaoname.equals("")) {
                    zfbrealNameEd.setText(firstBean.zhifubaoname + "");
                }
                if (firstBean.wx != null && !firstBean.wx.equals("")) {
                    et_weixin.setText(firstBean.wx + "");
                }
                // Numeric fields are filled only when greater than zero, so zero or unset values
                // leave the inputs empty. A double such as 3 shows as "3.0", and the weight
                // watcher then allows it because it has only one decimal digit.
                if (firstBean.weight > 0) {
                    et_real_Name2.setText(firstBean.weight + "");
                }
                if (firstBean.high > 0) {
                    et_real_Name3.setText(firstBean.high + "");
                }
                if (firstBean.len > 0) {
                    et_real_Name4.setText(firstBean.len + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("cxda007", "onError: " + e);

            }

            @Override
            public void onFinish() {
                super.onFinish();


            }
        }));

    }
}

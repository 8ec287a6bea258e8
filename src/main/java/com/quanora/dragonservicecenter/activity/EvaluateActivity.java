/*
 * Lets the user rate an ordered product, write a review and attach up to three photos, then
 * submits the review. The order id, goods name and goods id come from the launching intent. Each
 * photo slot sets type to "1", "2" or "3" before it opens UploadImagePopupWindow. When a file
 * arrives in onSuccess, Luban compresses it into the cache directory and fileUpload posts it as
 * multipart. The string the server returns is stored in that slot's field and loaded into its
 * ImageView, which also reveals the next slot. Submit requires review text and sends the rating,
 * the text and the three stored image strings.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 评价窗口
 */
public class EvaluateActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ratingbar)
    SimpleRatingBar ratingbar;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.goodsapprpicurl1)
    ImageView goodsapprpicurl1;
    @BindView(R.id.goodsapprpicurl2)
    ImageView goodsapprpicurl2;
    @BindView(R.id.goodsapprpicurl3)
    ImageView goodsapprpicurl3;
    /**
     * Overlay shown while the upload popup is open; every popup callback and onActivityResult hide
     * it again.
     */
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    private String orderId;//订单id
    private String goodsname;
    private String goodsid;
    /**
     * Read when the upload response arrives, not when the upload starts, so it names whichever
     * slot opened the picker last.
     */
    private String type;//图片序号
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Each holds the string returned by the upload for its slot; it stays null for a slot never
     * uploaded and is sent as it is.
     */
    private String imageview1;
    private String imageview2;
    private String imageview3;
    /**
     * Created when compression starts and handed to the upload's wrapper in fileUpload, so one
     * dialog spans both compression and upload.
     */
    LoadingDialog uploadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        orderId = intent.getStringExtra("orderId");
        goodsname = intent.getStringExtra("goodsname");
        goodsid = intent.getStringExtra("goodsid");
        ratingbar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Keeps the rating from resting at 0: a change to 0 is pushed back to 1, so the
                // lowest rating submitted is 1.
                if(ratingbar.getRating()==0){
                    ratingbar.setRating(1);
                }
            }
        });
        ratingbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps whole-star ratings 1 to 5 to a label. A fractional rating such as 2.5
                // matches no branch and leaves the label unchanged. The label updates on click,
                // not on rating change.
                if(ratingbar.getRating()==1){
                   tvPingjia.setText("差评");
                }else if(ratingbar.getRating()==2){
                    tvPingjia.setText("一般");
                }else if(ratingbar.getRating()==3){
                    tvPingjia.setText("较好");
                }else if(ratingbar.getRating()==4){
                    tvPingjia.setText("满意");
                }else if(ratingbar.getRating()==5){
                    tvPingjia.setText("惊喜");
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_tiele, R.id.et_remark, R.id.goodsapprpicurl1,R.id.goodsapprpicurl2,R.id.goodsapprpicurl3, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.goodsapprpicurl1:
                type = "1";
                // The popup is created once and shared by all three slots, with this activity as
                // its image listener.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // If either permission check fails, only a toast is shown and the popup doesn't
                // open.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.goodsapprpicurl2:
                type = "2";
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
            case R.id.goodsapprpicurl3:
                type = "3";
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
            case R.id.btn_next:
                // Only the review text is required; photos are optional. The rating is cast to
                // int, so 3.5 is sent as 3.
                if (etRemark.getText().toString().isEmpty()){
                    ToastDialog.show(this, "请填写评价");
                }else{
                    //提交评价
                    LoadingDialog loadingDialog = LoadingDialog.show(this);
                    compositeDisposable.add(Api.getInstance().insertGoodsApprais(orderId,goodsid,goodsname,(int)ratingbar.getRating(),etRemark.getText().toString(),
                            imageview1,imageview2,imageview3,"")
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                @Override
                                public void onNext(String returnBean) {
                                    // The toast and finish run only when a result comes back, so
                                    // without one the text and photos stay on screen.
                                    ToastDialog.show(EvaluateActivity.this, "评价成功");
                                    finish();
                                }
                            }));
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera or gallery results to the popup so it can report the image through this
        // activity's listener methods; the overlay is then hidden whatever the result.
        if (uploadImagePopupWindow != null) {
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
        String  path = this.getCacheDir().getAbsolutePath();
        // Compresses into the app cache. ignoreBy(100) leaves files below 100 KB uncompressed, and
        // the filter keeps empty paths and GIFs out of compression.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The extension test ignores case, so ".GIF" is also skipped.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The upload dialog is shown here, so it covers both compression and
                        // upload.
                        uploadDialog = LoadingDialog.show(EvaluateActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is re-encoded into a cache copy
                        // as JPEG at quality 75, decoded as RGB_565 to halve memory, and then
                        // uploaded. If decoding or writing fails, the original file is uploaded.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        // The copy is named "re_" plus the original name in the cache directory,
                        // so photo.jpg becomes re_photo.jpg and a later file with the same name
                        // overwrites it.
                        File target = new File(getCacheDir(), "re_" + file.getName());
                        boolean written = false;
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(target))) {
                            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            written = false;
                            e1.printStackTrace();
                        }
                        // The pixels are released once the JPEG is written, since the bitmap isn't
                        // used afterwards.
                        bitmap.recycle();
                        fileUpload(written ? target : file);
                    }
                }).launch();
    }

    private void fileUpload(File file) {
        // The file goes in the part named "file", next to the order id as "orgid" and an empty
        // "fileName".
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
        builder.addFormDataPart("orgid",orderId);
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String string) {
                        // Slot 1 reveals slot 2 and slot 2 reveals slot 3, so photos fill in
                        // order; uploading to a slot again replaces its stored string.
                        if(type.equals("1")){
                            goodsapprpicurl2.setVisibility(View.VISIBLE);
                            imageview1=string;
                            GlideUtils.loadImageView(EvaluateActivity.this, imageview1, goodsapprpicurl1);
                        }else if(type.equals("2")){
                            imageview2=string;
                            goodsapprpicurl3.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(EvaluateActivity.this, imageview2, goodsapprpicurl2);
                        }else if(type.equals("3")){
                            imageview3=string;
                            GlideUtils.loadImageView(EvaluateActivity.this, imageview3, goodsapprpicurl3);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        // Closing the popup without a choice only hides the overlay and leaves the stored images
        // as they were.
        container.setVisibility(View.GONE);
    }
}

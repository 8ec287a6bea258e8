/*
 * Lets a user fill in a product form, pick and upload product photos, pick a category, scan a
 * barcode and publish the product. onCreate builds the category drawer and loads the category tree
 * from the server. Tapping a picture slot records the slot in the type field and opens the image
 * popup. onSuccess then compresses the picked file and fileUpload sends it; the returned URL is
 * stored in the matching GoodsPic or DetailPic field. The Next button checks these fields, the
 * category fields set by onClassificationClick and the form text, then calls pubGoods and closes
 * the screen once it succeeds.
 */
package com.quanora.dragonservicecenter.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.acker.simplezxing.activity.CaptureActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.ClassificationLevelsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.ClassificationLevel1;
import com.quanora.dragonservicecenter.bean.ClassificationLevelObject;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MyDrawerLayout;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the image popup's listener (cancel, onSDCardNotFound, onSuccess) and as the category
 * adapter's click listener (onClassificationClick, onCancel), so those callbacks arrive here.
 * Network calls are added to the inherited compositeDisposable.
 */
public class ReleaseShopActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener, ClassificationLevelsAdapter.OnClassificationClickListner {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_barcode)
    EditText etBarcode;
    @BindView(R.id.im_tv_barcode)
    ImageView imTvBarcode;
    @BindView(R.id.et_brecode)
    EditText etBrecode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_goodsname)
    EditText etGoodsname;
    @BindView(R.id.et_mfrs)
    EditText etMfrs;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_wcount)
    EditText etWcount;
    @BindView(R.id.et_goodsCompany)
    EditText etGoodsCompany;
    @BindView(R.id.et_goodsTel)
    EditText etGoodsTel;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_goodsspec)
    EditText etGoodsspec;
    @BindView(R.id.et_profitrate)
    EditText etProfitrate;
    @BindView(R.id.im_goodsPic1)
    ImageView imGoodsPic1;
    @BindView(R.id.im_goodsPic2)
    ImageView imGoodsPic2;
    @BindView(R.id.im_goodsPic3)
    ImageView imGoodsPic3;
    @BindView(R.id.im_goodsPic4)
    ImageView imGoodsPic4;
    @BindView(R.id.ll_fenlei)
    RelativeLayout llFenlei;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.im_detailPic1)
    ImageView imDetailPic1;
    @BindView(R.id.im_detailPic2)
    ImageView imDetailPic2;
    @BindView(R.id.im_detailPic3)
    ImageView imDetailPic3;
    @BindView(R.id.im_detailPic4)
    ImageView imDetailPic4;
    @BindView(R.id.im_detailPic5)
    ImageView imDetailPic5;
    @BindView(R.id.im_detailPic6)
    ImageView imDetailPic6;
    /**
     * Target slot for the next uploaded image, "1" to "10": 1 to 4 map to GoodsPic1 to GoodsPic4
     * and 5 to 10 map to DetailPic1 to DetailPic6. It is read only when an upload response
     * arrives, so the slot filled is the one tapped most recently.
     */
    private String type;
    /**
     * Each picture field holds the server's reply for that slot, and an empty string means nothing
     * has been uploaded yet. Next requires GoodsPic1 to GoodsPic4 to be filled, while the six
     * DetailPic fields are sent as they are, so they may still be empty.
     */
    private String GoodsPic1 = "";
    private String GoodsPic2 = "";
    private String GoodsPic3 = "";
    private String GoodsPic4 = "";
    private String DetailPic1 = "";
    private String DetailPic2 = "";
    private String DetailPic3 = "";
    private String DetailPic4 = "";
    private String DetailPic5 = "";
    private String DetailPic6 = "";
    private static final int REQ_CODE_PERMISSION = 0x1111;
    private static final int REQ_CODE_BAR_CODE = 0xF0F0;
    @BindView(R.id.drawer_layout)
    MyDrawerLayout drawer;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    ClassificationLevelsAdapter classificationAdapter;
    ArrayList<MultiItemEntity> classificationList = new ArrayList<>();
    /**
     * First- and second-level category code and name, set only by onClassificationClick and passed
     * to pubGoods. They stay null until a category is picked.
     */
    private String firtypecode, firtypename, sectypecode, sectypename, issales;
    /**
     * Assigned by the compressor's onStart and handed to the upload's DisposableWrapper in
     * fileUpload. Compression must therefore start before fileUpload runs, or the upload gets a
     * dialog from an earlier upload, or null.
     */
    LoadingDialog uploadDialog;
    private UploadImagePopupWindow uploadImagePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so that the views it looks up exist. The
        // adapter must exist before the span lookup below is used, because the lookup asks it for
        // view types.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_shop);
        ButterKnife.bind(this);
        classificationAdapter = new ClassificationLevelsAdapter(classificationList, this, this);
        // The three-column grid lets items with span 1 sit three to a row, while span-3 items fill
        // a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // second-level items share a row three at a time, others take the full row
                return classificationAdapter.getItemViewType(position) == 9 ? 1 : 3;
            }
        });
        rvClassification.setAdapter(classificationAdapter);
        rvClassification.setLayoutManager(gridLayoutManager);
        // The list is empty until this request returns; the adapter shows classificationList and
        // is told to redraw in onNext.
        getClassification();
    }

    private void getClassification() {
        // The dialog is passed to DisposableWrapper, which presumably closes it when the request
        // ends.
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getGoodsClassification()
                .compose(new SimpleTransFormer<>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(dialog) {
                    @Override
                    public void onNext(ArrayList<Classification> classifications) {
                        // A null list leaves the drawer as it was, with neither a clear nor a
                        // refresh.
                        if (classifications == null) {
                            return;
                        }
                        generateClassification(classifications);
                        // generateClassification changes classificationList in place, so this
                        // refresh is what makes the new tree visible.
                        classificationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                })
        );
    }

    /**
     * Flattens the server tree into the adapter list: one ClassificationLevel1 per top category,
     * with its second-level entries added as sub-items. Each sub-item also carries its parent's
     * code and name, so a click can report both levels at once.
     */
    private void generateClassification(ArrayList<Classification> classifications) {
        // Clearing first lets a repeat load replace the tree instead of adding to it.
        classificationList.clear();
        for (Classification classification :
                classifications) {
            ClassificationLevel1 level1 = new ClassificationLevel1(classification.cateCode, classification.cateName, classification.cateCode, classification.cateName);
            // A top category with a null or empty second-level list gets one sub-item that repeats
            // its own code and name, so it still has something to click. For example, a category
            // with code "A" and no children yields a sub-item (A, name, A, name), which sets both
            // levels to A.
            if (classification.secondCodeList == null || classification.secondCodeList.size() == 0) {
                level1.addSubItem(new ClassificationLevelObject(classification.cateCode, classification.cateName, classification.cateCode, classification.cateName));
            } else {
                for (Classification classification2 :
                        classification.secondCodeList) {
                    level1.addSubItem(new ClassificationLevelObject(classification2.cateCode, classification2.cateName, classification.cateCode,classification.cateName));
                }
            }
            classificationList.add(level1);
        }
    }


    /**
     * A single handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.im_detailPic1, R.id.im_detailPic2, R.id.im_detailPic3, R.id.im_detailPic4, R.id.im_detailPic5, R.id.im_detailPic6, R.id.im_goodsPic1, R.id.im_goodsPic2, R.id.im_goodsPic3, R.id.im_goodsPic4, R.id.tv_back, R.id.im_tv_barcode, R.id.btn_next, R.id.ll_fenlei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Fields are checked in a fixed order and only the first missing one is reported. The
            // profit rate field is checked last.
            case R.id.btn_next:
                if (etGoodsname.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写商品名称");
                } else if (etBrecode.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写商品简码");
                } else if (etPrice.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写商品单价");
                } else if (etWeight.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写商品重量");
                } else if (etMfrs.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写生产厂家");
                } else if (etGoodsspec.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写商品规格");
                } else if (etRemark.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写商品描述");
                } else if (etGoodsCompany.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写供货单位");
                } else if (etGoodsTel.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写供货电话");
                } else if (GoodsPic1.isEmpty() | GoodsPic2.isEmpty() | GoodsPic3.isEmpty()) {
                    ToastDialog.show(this, "选择照片");
                } else if (tvFenlei.getText().toString().equals("商品分类")) {
                    ToastDialog.show(this, "选择商品分类");
                } else if (GoodsPic4.isEmpty()) {
                    ToastDialog.show(this, "选择产品合格证");
                } else if (etBarcode.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "条形码为空");
                } else if (etProfitrate.getText().toString().isEmpty()) {
                    ToastDialog.show(this, "填写利润率");
                }

                else {
                    // Text values are sent exactly as typed, with no trimming. The profit rate is
                    // turned into a Double here and the other numbers stay strings. Publishing
                    // needs the stored user id from SP.
                    LoadingDialog dialog = LoadingDialog.show(this);
                    compositeDisposable.add(Api.getInstance()
                            .pubGoods(etGoodsname.getText().toString(), etBrecode.getText().toString(), firtypecode, firtypename,
                                    sectypecode, sectypename, etPrice.getText().toString(), etWeight.getText().toString(), etMfrs.getText().toString()
                                    , etGoodsspec.getText().toString(), 0, etRemark.getText().toString(), "0", etBarcode.getText().toString(), GoodsPic1, GoodsPic2
                                    , GoodsPic3, etGoodsCompany.getText().toString(), etGoodsTel.getText().toString(), SP.getUserId(), GoodsPic4, Double.valueOf(etProfitrate.getText().toString()),
                                    DetailPic1, DetailPic2, DetailPic3, DetailPic4, DetailPic5, DetailPic6)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(dialog) {
                                @Override
                                public void onNext(String s) {
                                    // The screen closes only when a result is emitted; on failure
                                    // it stays open with the form intact.
                                    finish();
                                }
                            })
                    );
                }
                break;
            case R.id.im_goodsPic1:
                // The slot is recorded before the permission check, so it changes even when the
                // popup then fails to open.
                type = "1";
                // The popup is created once, lazily, and reused by all ten picture slots.
                // onActivityResult forwards results to it only after this has run.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Storage and camera permissions must both already be granted; this branch only
                // checks them and does not request them. The container overlay is made visible
                // behind the popup and hidden again by the popup callbacks and by
                // onActivityResult.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.im_goodsPic2:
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
            case R.id.im_goodsPic3:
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
            case R.id.im_goodsPic4:
                type = "4";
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
            case R.id.im_detailPic1:
                type = "5";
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
            case R.id.im_detailPic2:
                type = "6";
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
            case R.id.im_detailPic3:
                type = "7";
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
            case R.id.im_detailPic4:
                type = "8";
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
            case R.id.im_detailPic5:
                type = "9";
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
            case R.id.im_detailPic6:
                type = "10";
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
            case R.id.im_tv_barcode:
                // If camera permission is missing, it is requested and the scan starts later from
                // onRequestPermissionsResult. Otherwise the scanner opens at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request the camera permission
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQ_CODE_PERMISSION);
                } else {
                    startCaptureActivityForResult();
                }
                break;
            case R.id.ll_fenlei:

                // Opens the category drawer from the end edge. onClassificationClick, onCancel or
                // back closes it again.
                drawer.openDrawer(Gravity.END);
                break;
        }
    }

    /**
     * Popup cancel callback; it does nothing, so the form and the current slot stay as they are.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String userPhotoPath = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(userPhotoPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Only non-empty paths that do not end in ".gif" are compressed. The check
                        // ignores case, so ".GIF" is also excluded.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));

                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                        // Shown before compression, and fileUpload's request closes it, so a
                        // single "uploading" dialog spans both compression and upload.
                        uploadDialog = LoadingDialog.show(ReleaseShopActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        fileUpload(file);
                    }

                    // Fallback when compression fails: the picked file is decoded as RGB_565 (2
                    // bytes per pixel instead of 4, no alpha) and, if it decodes, re-encoded as
                    // JPEG at quality 75 and written back over the same file, so the original
                    // picked image is overwritten before it is uploaded. This callback uses the
                    // outer method's file, not a compressed one.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过去出现问题时调用
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath(), options);
                        // If the file can't be decoded, it is uploaded as it is. A write failure
                        // is only printed and the file is still uploaded.
                        if (bm != null) {
                            try {
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                bm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                                bos.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            // Frees the pixel memory once it has been written; the bitmap is not
                            // used afterwards.
                            bm.recycle();
                        }
                        fileUpload(file);

                    }
                }).launch();
    }

    /**
     * Sends one image as multipart form data: a "file" part plus onlineSign, fileType "goods" and
     * the organisation id, the sign and id coming from SP. The server's string reply becomes the
     * stored picture value for the current slot.
     */
    private void fileUpload(File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
        builder.addFormDataPart("onlineSign", SP.getOnlingeSign());
        builder.addFormDataPart("fileType", "goods");
        builder.addFormDataPart("id", SP.getOrgId());
        // Hides the overlay again here because the compression error path reaches this method
        // without passing the popup's own callbacks.
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance()
                .commonUploadImg(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // The type field picks the slot as the response arrives, so one upload
                        // fills one field and its image view. A type outside "1" to "10" drops the
                        // result.
                        if (type.equals("1")) {
                            GoodsPic1 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imGoodsPic1);
                        } else if (type.equals("2")) {
                            GoodsPic2 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imGoodsPic2);
                        } else if (type.equals("3")) {
                            GoodsPic3 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imGoodsPic3);
                        } else if (type.equals("4")) {
                            GoodsPic4 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imGoodsPic4);
                        } else if (type.equals("5")) {
                            DetailPic1 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imDetailPic1);
                        } else if (type.equals("6")) {
                            DetailPic2 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imDetailPic2);
                        } else if (type.equals("7")) {
                            DetailPic3 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imDetailPic3);
                        } else if (type.equals("8")) {
                            DetailPic4 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imDetailPic4);
                        } else if (type.equals("9")) {
                            DetailPic5 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imDetailPic5);
                        } else if (type.equals("10")) {
                            DetailPic6 = s;
                            GlideUtils.loadImageView(ReleaseShopActivity.this, s, imDetailPic6);
                        }
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open category drawer first, and only leaves the screen when the drawer is
        // closed.
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClassificationClick(String cateCode2, String cateName2, String cate1, String cate2Name) {
        firtypecode = cate1;
        firtypename = cate2Name;
        sectypecode = cateCode2;
        sectypename = cateName2;
        tvFenlei.setText(cate2Name + cateName2);
        drawer.closeDrawer(Gravity.END);
    }

    @Override
    public void onCancel() {
        drawer.closeDrawer(Gravity.END);
    }

    /**
     * 跳转二维码扫描界面
     */
    private void startCaptureActivityForResult() {
        // Scanner options go inside a Bundle under "SETTING_BUNDLE". The request code sends the
        // scan result back to the REQ_CODE_BAR_CODE case of onActivityResult.
        Intent intent = new Intent(this, CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("NEED_BEEP", true);
        bundle.putBoolean("NEED_VIBRATION", true);
        bundle.putBoolean("NEED_EXPOSURE", false);
        bundle.putByte("FLASHLIGHT_MODE", (byte) 0);
        bundle.putByte("ORIENTATION_MODE", (byte) 2);
        bundle.putBoolean("SCAN_AREA_FULL_SCREEN", true);
        bundle.putBoolean("KEY_NEED_SCAN_HINT_TEXT", true);
        intent.putExtra("SETTING_BUNDLE", bundle);
        startActivityForResult(intent, REQ_CODE_BAR_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request made by the barcode button is handled here. The scan starts only
        // if the first result is a grant, and an empty result array counts as a refusal.
        if (requestCode == REQ_CODE_PERMISSION) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startCaptureActivityForResult();
            } else {
                ToastDialog.show(this, "You must agree the camera permission request before you use the code scan function");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to the image popup first, whatever its request code, so the
        // popup's camera and gallery results reach onSuccess.
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The picture overlay is hidden after any returning activity, including the scanner.
        container.setVisibility(View.GONE);
        switch (requestCode) {
            case REQ_CODE_BAR_CODE:
                if (resultCode == RESULT_OK) {
                    // A successful scan writes the scanned text into the barcode field, replacing
                    // anything typed there.
                    etBarcode.setText(data.getStringExtra("SCAN_RESULT"));
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled scan still fills the field when the scanner returned data.
                    // Without data the field is left unchanged.
                    if (data != null) {
                        etBarcode.setText(data.getStringExtra("SCAN_RESULT"));
                    }
                }
                break;
        }
    }

    /**
     * Returns 0 and logs when the file doesn't exist. Otherwise it returns the stream's
     * available() count, which is read inside try-with-resources so the stream is closed either
     * way.
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * Scales the byte count by the largest unit it reaches and formats it with two decimals, with
     * no unit appended. For example, 1536 falls below 1048576, so 1536/1024 = 1.5 gives "1.50",
     * and 500 gives "500.00". Zero returns "0B".
     */
    public static String toFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        // Zero returns early. Each later branch divides by 1024 raised to a power that leaves a
        // value of at least 1, so "#.00" never prints a bare leading decimal point.
        if (size == 0) {
            return wrongSize;
        }
        if (size < 1024) {
            fileSizeString = df.format((double) size) ;
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) ;
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) ;
        } else {
            fileSizeString = df.format((double) size / 1073741824);
        }
        return fileSizeString;
    }


}

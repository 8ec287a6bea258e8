/*
 * Collects a return or exchange request for items of one order and submits it. The items arrive as
 * a serialized list in the launching intent and are shown in a RecyclerView, whose listener edits
 * each item's check flag and quantity in place, and the reason comes from the EditText. Up to five
 * photos are picked through UploadImagePopupWindow, compressed with Luban and uploaded one at a
 * time, and the returned strings are kept in slot order in list, which both the slot views and the
 * submit request read. Submitting joins the checked items into comma-separated parallel fields of
 * one RequestBean, then posts two EventBus strings and closes once the toast ends.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.ReturnGoodsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ReturnGoods;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Also the listener for UploadImagePopupWindow: onActivityResult forwards results to the popup,
 * which answers through onSuccess, onSDCardNotFound or cancel, and each of these hides container.
 */
public class ReturngoodsActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.image_1)
    ImageView image1;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.image_3)
    ImageView image3;
    @BindView(R.id.image_4)
    ImageView image4;
    @BindView(R.id.image_5)
    ImageView image5;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.yes)
    Button yes;
    /**
     * Mirrors the reason text through the TextWatcher; the submit handler re-reads the EditText
     * into it just before refunds and clears it after, so refunds always sees the current text.
     */
    private String returnMessage = "";
    /**
     * Replaced in onCreate by the intent's returnGoodsList extra; the adapter and refunds share
     * this same instance, so the edits made by returnGoodsListener are what gets submitted.
     */
    private List<ReturnGoods> returnGoodsList = new ArrayList<>();
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    ReturnGoodsAdapter.OnClickListener returnGoodsListener;
    private String orderId;
    private String goodsOrgId;
    private String orderNo;
    /**
     * Last string returned by the upload for each of the five slots; written in fileUpload, while
     * list alone feeds the request and the redraw in data().
     */
    private String im1 = "";
    private String im2 = "";
    private String im3 = "";
    private String im4 = "";
    private String im5 = "";
    /**
     * Slot number "1" to "5" of the image view tapped last, read when the upload answers to decide
     * where the result goes; only one value is held, so it reflects the most recent tap.
     */
    private String Istype;
    @BindView(R.id.cha1)
    ImageView cha1;
    @BindView(R.id.cha2)
    ImageView cha2;
    @BindView(R.id.cha3)
    ImageView cha3;
    @BindView(R.id.cha4)
    ImageView cha4;
    @BindView(R.id.cha5)
    ImageView cha5;

    /**
     * Created on the first slot tap and reused for every later pick.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Made visible while the picker is open and hidden by each picker result callback and again in
     * fileUpload.
     */
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Uploaded image strings in slot order, where index i belongs to image view i+1; its size
     * decides which slot shows the camera placeholder in data(), and refunds joins it with commas.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Set in Luban's onStart and handed to the upload's DisposableWrapper, so compression has to
     * start before fileUpload runs.
     */
    LoadingDialog uploadDialog;
    /**
     * Sent as RequestBean.type; switched only by the iv_hh and iv_th taps, which also swap their
     * icons.
     */
    private String type = "0";//0退货 1换货
    @BindView(R.id.iv_hh)
    ImageView iv_hh;
    @BindView(R.id.iv_th)
    ImageView iv_th;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returngoods);
        // Binding has to follow setContentView so that the @BindView fields exist before the
        // listeners below are attached.
        ButterKnife.bind(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                returnMessage = s.toString();
            }
        });
        tvBack.setOnClickListener(v -> finish());
        // Edits the ReturnGoods objects in place and keeps resl within 1..sl: with sl 3 and resl
        // 3, a plus tap makes 4 and is pulled back to 3; with resl 1, a minus tap makes 0 and is
        // pulled back to 1.
        returnGoodsListener = new ReturnGoodsAdapter.OnClickListener() {
            @Override
            public void onPlus(ReturnGoods bean) {
                bean.resl++;
                if (bean.resl > bean.sl)
                    bean.resl = bean.sl;
            }

            @Override
            public void onMinus(ReturnGoods bean) {
                bean.resl--;
                if (bean.resl < 1)
                    bean.resl = 1;
            }

            @Override
            public void onChecked(ReturnGoods bean) {
                bean.isChecked = !bean.isChecked;
            }
        };
        // Unchecked cast of the serialized extra; it must be read before the adapter below is
        // built on it.
        returnGoodsList = (List<ReturnGoods>) getIntent().getSerializableExtra("returnGoodsList");
        orderId = getIntent().getStringExtra("orderId");
        orderNo = getIntent().getStringExtra("orderNo");
        goodsOrgId = getIntent().getStringExtra("goodsOrgId");
        rvGoods.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ReturnGoodsAdapter adapter = new ReturnGoodsAdapter(returnGoodsList, returnGoodsListener);
        rvGoods.setAdapter(adapter);

        // Submit checks run in order: a non-empty reason first, then at least one checked item,
        // and refunds is called only when both pass.
        yes.setOnClickListener(v -> {
            if (TextUtils.isEmpty(content.getText().toString())) {
                ToastDialog.show(this, "请输入退货原因");
                return;
            }
            boolean isChecked = false;
            for (int i = 0; i < returnGoodsList.size(); i++) {
                if (returnGoodsList.get(i).isChecked) {
                    isChecked = true;
                    break;
                }
            }
            if (isChecked) {
                // refunds copies returnMessage into the request before it returns, so clearing it
                // right after does not change the request being sent.
                returnMessage = content.getText().toString();
                refunds();
                returnMessage = "";
            } else
                ToastDialog.show(this, "请选择商品");

        });
    }

    /**
     * Builds one RequestBean from the current fields and posts it. Each checked item adds its
     * values to six parallel strings in the same order, so position k of count matches position k
     * of orderDetailIds; for example checked items with resl 2 and 1 give count "2,1".
     */
    private void refunds() {
        StringBuilder images = new StringBuilder();
        // Joins list with commas and no trailing one: entries a and b become "a,b", and an empty
        // list yields an empty string.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                images.append(list.get(i));
            } else {
                images.append(list.get(i));
                images.append(",");
            }
        }
        // This dialog is handed to DisposableWrapper for the request below.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.orderId = orderId;
        bean.orderNo = orderNo;
        bean.goodsOrgId = goodsOrgId;
        bean.reCause = returnMessage;
        bean.type = type;
        bean.images = String.valueOf(images);
        StringBuilder orderDetailIds = new StringBuilder();
        StringBuilder counts = new StringBuilder();
        StringBuilder goodsIds = new StringBuilder();
        StringBuilder prices = new StringBuilder();
        StringBuilder goodsNames = new StringBuilder();
        StringBuilder orgIds = new StringBuilder();
        // Each value is followed by a comma; the extra trailing comma is dropped after the loop.
        for (ReturnGoods item : returnGoodsList) {
            if (item.isChecked) {
                orderDetailIds.append(item.ddmxid);
                orderDetailIds.append(",");
                counts.append(item.resl);
                counts.append(",");
                goodsIds.append(item.dpspid);
                goodsIds.append(",");
                prices.append(item.dj);
                prices.append(",");
                goodsNames.append(item.spmc);
                goodsNames.append(",");
                orgIds.append(item.orgId);
                orgIds.append(",");

            }
        }
        // Needed because deleteCharAt(length - 1) on an empty builder throws
        // StringIndexOutOfBoundsException; a single checked item already makes the length at least
        // one, since a comma is appended.
        if (orderDetailIds.length() == 0) {
            ToastDialog.show(this, "请选择退货商品");
            return;
        }
        orderDetailIds.deleteCharAt(orderDetailIds.length() - 1);
        counts.deleteCharAt(counts.length() - 1);
        goodsIds.deleteCharAt(goodsIds.length() - 1);
        prices.deleteCharAt(prices.length() - 1);
        goodsNames.deleteCharAt(goodsNames.length() - 1);
        orgIds.deleteCharAt(orgIds.length() - 1);
        bean.orderDetailIds = orderDetailIds.toString();
        bean.goodsId = goodsIds.toString();
        bean.count = counts.toString();
        bean.price = prices.toString();
        bean.goodsName = goodsNames.toString();
        bean.orgId = orgIds.toString();
        // Both orgId and orgid receive the same joined string.
        bean.orgid = orgIds.toString();
        compositeDisposable.add(
                Api.getInstance().getApiService().realHomerefunds(bean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                                // The two string events go out before the toast, so subscribers
                                // learn of success while this screen is still open; finish runs
                                // only when the toast ends.
                                EventBus.getDefault().post("order_all");
                                EventBus.getDefault().post("tui_huo");
                                ToastDialog.show(ReturngoodsActivity.this, "退货申请成功", new ToastDialog.OnToastEndListener() {
                                    @Override
                                    public void onToastEnd() {
                                        finish();
                                    }
                                });
                            }
                        }));
    }


    /**
     * Handles the two type toggles, the five delete icons and the five image slots.
     */
    @OnClick({R.id.cha1, R.id.cha2, R.id.cha3, R.id.cha4, R.id.cha5, R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4, R.id.image_5,R.id.iv_hh,R.id.iv_th})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hh:
                type = "1";
                iv_hh.setImageResource(R.mipmap.icon_hh_y);
                iv_th.setImageResource(R.mipmap.icon_th_n);
                break;
            case R.id.iv_th:
                type = "0";
                iv_hh.setImageResource(R.mipmap.icon_hh_n);
                iv_th.setImageResource(R.mipmap.icon_th_s);
                break;
            case R.id.cha1:
                // Removes by position, so later images shift down one index; data() then redraws
                // the slots from the shortened list.
                list.remove(0);
                data();
                break;
            case R.id.cha2:
                list.remove(1);
                data();
                break;
            case R.id.cha3:
                list.remove(2);
                data();
                break;
            case R.id.cha4:
                list.remove(3);
                data();
                break;
            case R.id.cha5:
                list.remove(4);
                data();
                break;
            case R.id.image_1:
                // Records which slot opened the picker for the upload callback to read later. The
                // popup is shown only when both the storage and camera checks pass; otherwise a
                // toast asks for permission.
                Istype = "1";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(ReturngoodsActivity.this, "请赋予权限");
                }
                break;
            case R.id.image_2:
                // Same steps as slot 1, recording slot "2".
                Istype = "2";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(ReturngoodsActivity.this, "请赋予权限");
                }
                break;
            case R.id.image_3:
                Istype = "3";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(ReturngoodsActivity.this, "请赋予权限");
                }
                break;
            case R.id.image_4:
                Istype = "4";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(ReturngoodsActivity.this, "请赋予权限");
                }
                break;
            case R.id.image_5:
                Istype = "5";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(ReturngoodsActivity.this, "请赋予权限");
                }
                break;
        }
    }

    /**
     * Redraws the slots after a deletion. With n images left, slot n+1 loses its delete icon and
     * shows the camera placeholder, slot n+2 is hidden, then slots 1..n reload their list entries.
     * Example: three images and a tap on cha2 leave size 2, so cha3 is hidden, image3 shows the
     * placeholder, image4 is gone, and image1 and image2 reload list[0] and list[1].
     */
    private void data() {
        if (list.size() == 0) {
            cha1.setVisibility(View.INVISIBLE);
            image1.setImageDrawable(getDrawable(R.mipmap.ic_zhaoxiang));
            image2.setVisibility(View.GONE);
        } else if (list.size() == 1) {
            cha2.setVisibility(View.INVISIBLE);
            image2.setImageDrawable(getDrawable(R.mipmap.ic_zhaoxiang));
            image3.setVisibility(View.GONE);
        } else if (list.size() == 2) {
            cha3.setVisibility(View.INVISIBLE);
            image3.setImageDrawable(getDrawable(R.mipmap.ic_zhaoxiang));
            image4.setVisibility(View.GONE);
        } else if (list.size() == 3) {
            cha4.setVisibility(View.INVISIBLE);
            image4.setImageDrawable(getDrawable(R.mipmap.ic_zhaoxiang));
            image5.setVisibility(View.GONE);
        } else if (list.size() == 4) {
            cha5.setVisibility(View.INVISIBLE);
            image5.setImageDrawable(getDrawable(R.mipmap.ic_zhaoxiang));

        }
        // Runs i from 0 to size inclusive and reads list.get(i - 1), so i = 0 does nothing and
        // slot i shows entry i - 1; slot 5 has no reload branch, since one removal leaves at most
        // four entries.
        for (int i = 0; i <= list.size(); i++) {
            if (i == 1) {
                GlideUtils.loadImageView(ReturngoodsActivity.this, list.get(0), image1);
            } else if (i == 2) {
                GlideUtils.loadImageView(ReturngoodsActivity.this, list.get(1), image2);
            } else if (i == 3) {
                GlideUtils.loadImageView(ReturngoodsActivity.this, list.get(2), image3);
            } else if (i == 4) {
                GlideUtils.loadImageView(ReturngoodsActivity.this, list.get(3), image4);
            }
        }

    }

    /**
     * 调用拍照或选择图片的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so the popup can turn the camera or gallery result into onSuccess,
        // onSDCardNotFound or cancel.
        if (null != uploadImagePopupWindow)
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the overlay for every result, including ones the popup does not handle.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSDCardNotFound() {
        // No image comes back, so only the overlay is hidden.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final File file) {
        container.setVisibility(View.GONE);
        // Compresses the picked file into the app cache directory before the upload; ignoreBy(100)
        // sets Luban's size threshold in kilobytes, and each outcome path below ends in
        // fileUpload.
        String path = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(ReturngoodsActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback when Luban fails, working on the outer picked file since this
                        // method has no file parameter: it decodes with RGB_565 to use two bytes
                        // per pixel, re-encodes as JPEG at quality 75 over the original file, then
                        // uploads it. If decoding returns null, the file is uploaded unchanged.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        try {
                            //设置压缩质量，并覆盖原文件
                            BufferedOutputStream bos = null;
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e1) {
                            // A write failure is only logged; the file is still uploaded below in
                            // whatever state it was left.
                            e1.printStackTrace();
                        }

                        // Frees the bitmap's pixel memory once the write is done; the bitmap is
                        // not used afterwards.
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();


    }

    /**
     * 上传退货图片
     */
    private void fileUpload(File file) {
        // Sends the file as a multipart form: part "file" carrying its name, "orgid" filled with
        // orderId, and an empty "fileName".
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody));
        builder.addFormDataPart("orgid", orderId);
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(
                Api.getInstance().fileUpload(builder.build())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                            @Override
                            public void onNext(String s) {
                                // Istype holds the slot that opened the picker. The returned
                                // string s goes into that slot and is placed at the slot's index
                                // (slot 3 goes to index 2), replacing any image already there.
                                // Otherwise it needs at least index entries already in list.
                                if (Istype.equals("1")) {
                                    // Uploading into slot 1 reveals slot 2 and the delete icon for
                                    // slot 1, so slots open one by one; slot 5 has no next slot to
                                    // reveal.
                                    image2.setVisibility(View.VISIBLE);
                                    cha1.setVisibility(View.VISIBLE);
                                    im1 = s;
                                    GlideUtils.loadImageView(ReturngoodsActivity.this, im1, image1);
                                    // An empty result is appended to list, not stored by slot; any
                                    // other result goes through putImage at this slot's index.
                                    if (im1.equals("")) {
                                        list.add(im1);
                                    } else {
                                        putImage(0, im1);
                                    }
                                } else if (Istype.equals("2")) {
                                    image3.setVisibility(View.VISIBLE);
                                    cha2.setVisibility(View.VISIBLE);
                                    im2 = s;
                                    GlideUtils.loadImageView(ReturngoodsActivity.this, im2, image2);
                                    if (im2.equals("")) {
                                        list.add(im2);
                                    } else {
                                        putImage(1, im2);
                                    }

                                } else if (Istype.equals("3")) {
                                    image4.setVisibility(View.VISIBLE);
                                    cha3.setVisibility(View.VISIBLE);
                                    im3 = s;
                                    GlideUtils.loadImageView(ReturngoodsActivity.this, im3, image3);
                                    if (im3.equals("")) {
                                        list.add(im3);
                                    } else {
                                        putImage(2, im3);
                                    }

                                } else if (Istype.equals("4")) {
                                    image5.setVisibility(View.VISIBLE);
                                    cha4.setVisibility(View.VISIBLE);
                                    im4 = s;
                                    GlideUtils.loadImageView(ReturngoodsActivity.this, im4, image4);
                                    if (im4.equals("")) {
                                        list.add(im4);
                                    } else {
                                        putImage(3, im4);
                                    }
                                } else if (Istype.equals("5")) {
                                    cha5.setVisibility(View.VISIBLE);
                                    im5 = s;
                                    GlideUtils.loadImageView(ReturngoodsActivity.this, im5, image5);
                                    if (im5.equals("")) {
                                        list.add(im5);
                                    } else {
                                        putImage(4, im5);
                                    }
                                }

                            }

                        })
        );
    }

    /**
     * Replaces the entry when index is in range, otherwise inserts at index, which appends when
     * index equals size. Example: with two entries, index 2 makes the size 3, while index 1
     * replaces the second image.
     */
    private void putImage(int index, String path) {
        if (index < list.size()) {
            list.set(index, path);
        } else {
            list.add(index, path);
        }
    }

    @Override
    public void cancel() {
        // Picker dismissed without a file: only the overlay is hidden, and list and the slot views
        // stay as they were.
        container.setVisibility(View.GONE);
    }
}

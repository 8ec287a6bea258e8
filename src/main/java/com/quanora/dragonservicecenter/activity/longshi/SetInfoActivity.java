/*
 * Lets the user edit a star profile. On creation it fetches the current audit info from the server
 * and fills in the avatar, nickname, phone, address, region and trade fields. The region comes
 * from a CityPickerView, and the trade comes from TradeActivity through request code 10. Tapping
 * the avatar opens UploadImagePopupWindow; the picked file is compressed with Luban, uploaded as
 * multipart, and the returned path is saved by editStarHead. Submitting checks nickname, phone and
 * region, then calls regStar with the startype carried over from the fetched info.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarAuditInfo;
import com.quanora.dragonservicecenter.bean.StarHeadBean;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SetInfoActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    /**
     * Created in Luban's onStart and passed to the upload DisposableWrapper, so one dialog spans
     * both the compression step and the upload step.
     */
    LoadingDialog uploadDialog;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_star_head)
    ImageView ivStarHead;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    private UploadImagePopupWindow uploadImagePopupWindow;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.ll_trade)
    LinearLayout llTrade;
    /**
     * Filled from the fetched audit info or from a TradeActivity result, and sent as both trade
     * and tradecode in toNext.
     */
    private String tradeCode = "";
    private String tradeName = "";
    /**
     * Copied from the server's audit info and sent back unchanged in regStar; it stays empty if
     * the fetch delivers nothing.
     */
    private String startype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_info);
        ButterKnife.bind(this);
        // The picker must be initialised here, before initPickView can be reached from a click.
        mPicker.init(this);
        initData();
    }

    /**
     * Sends the user id under both userId and userid. Region ids and names are overwritten only
     * when provincename is non-empty; otherwise mProvince, mCity and mDistrict stay null, and
     * toNext refuses to submit until a region is picked.
     */
    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarAuditInfo(requestBean)
                .compose(new SimpleTransFormer<>(StarAuditInfo.class))
                .subscribeWith(new DisposableWrapper<StarAuditInfo>(dialog) {
                    @Override
                    public void onNext(StarAuditInfo starAuditInfo) {
                        GlideUtils.loadCircleImageView(SetInfoActivity.this
                                , starAuditInfo.starhead
                                , ivStarHead);
                        if (!TextUtils.isEmpty(starAuditInfo.provincename)) {
                            mProvince = starAuditInfo.province;
                            mCity = starAuditInfo.city;
                            mDistrict = starAuditInfo.area;
                            provinceName = starAuditInfo.provincename;
                            cityName = starAuditInfo.cityname;
                            districtName = starAuditInfo.areaname;
                            // The label joins the three names with slashes, for example "P/C/D"
                            // for province P, city C and district D.
                            tvCity.setText(starAuditInfo.provincename + "/" + starAuditInfo.cityname + "/" + starAuditInfo.areaname);
                        }
                        etNickname.setText(starAuditInfo.nickname);
                        etPhone.setText(starAuditInfo.phone);
                        etAddress.setText(starAuditInfo.address);
                        tvTrade.setText(starAuditInfo.trade);
                        // Stores the trade code, while the text view shows the trade name, so the
                        // submit step sends the code rather than the label.
                        tradeCode = starAuditInfo.tradecode;
                        startype = starAuditInfo.startype;
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 10 is the TradeActivity launch from onViewClicked. Every other code is forwarded to
        // the popup, which handles its own image-pick results. Only the non-trade branch calls
        // super.
        if (requestCode == 10) {
            // A cancelled trade pick keeps the previous tradeCode.
            if (RESULT_OK == resultCode && data != null) {
                tradeCode = data.getStringExtra("tradeCode");
                tradeName = data.getStringExtra("tradeName");
                tvTrade.setText(tradeName);
            }
        } else {
            if (uploadImagePopupWindow != null) {
                uploadImagePopupWindow.onResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
            // Hides the overlay that was shown while the popup was open.
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final File oldCompress) {
        container.setVisibility(View.GONE);
        String cachePath = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(oldCompress)                                   // 传人要压缩的图片
                .ignoreBy(100)                                  // 设置忽略压缩大小
                .setTargetDir(cachePath)                        // 设置压缩后文件存储位置
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // Assigned before any upload starts, because fileUpload hands this field
                        // to its DisposableWrapper.
                        uploadDialog = LoadingDialog.show(SetInfoActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(oldCompress.getPath(), newOpts);
                        if (bitmap != null) {
                            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(oldCompress))) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            // The bitmap is recycled after the write so its pixel memory is
                            // released before the upload.
                            bitmap.recycle();
                        }
                        fileUpload(oldCompress);
                    }
                }).launch();    //启动压缩
    }

    /**
     * Builds a multipart body with the image under the "file" part, the user id as orgid, and an
     * empty fileName. On success, the returned string is passed to editStarHead as the new image
     * path.
     */
    private void fileUpload(final File file) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), body));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        editStarHead(s);
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * Saves the uploaded path as the avatar with imagetype "1". On success it reloads the avatar
     * from the returned imageurl and sets RESULT_OK, so the caller sees a change even if the form
     * is never submitted.
     */
    private void editStarHead(final String path) {
        LoadingDialog loadingDialog = LoadingDialog.show(this, "上传中");
        RequestBean requestBean = new RequestBean();
        requestBean.imageurl = path;
        requestBean.imagetype = "1";
        compositeDisposable.add(Api.getInstance().getApiService().editStarHead(requestBean)
                .compose(new SimpleTransFormer<>(StarHeadBean.class))
                .subscribeWith(new DisposableWrapper<StarHeadBean>(loadingDialog) {
                    @Override
                    public void onNext(StarHeadBean starHeadBean) {
                        GlideUtils.loadCircleImageView(SetInfoActivity.this, starHeadBean.imageurl, ivStarHead);
                        setResult(RESULT_OK);
                    }
                }));
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.iv_star_head, R.id.ll_city, R.id.ll_trade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                toNext();
                break;
            case R.id.iv_star_head:
                // The popup is created once and reused, so onActivityResult can forward image
                // results to the same instance.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // If either the storage check or the camera check fails, a toast is shown and the
                // popup stays closed.
                if (PermissionUtil.checkSDCardPermission(this)
                        && PermissionUtil.checkCameraPermission(this)) {
                    // The container acts as an overlay while the popup is open; each popup
                    // callback hides it again.
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }

                break;
            case R.id.ll_city:
                initPickView();
                break;
            case R.id.ll_trade:
                startActivityForResult(new Intent(this, TradeActivity.class), 10);
                break;
        }
    }

    /**
     * Checks the fields in order: nickname, phone, then all three region ids. Address and trade
     * are not required. Nickname goes under both nickName and nickname, and the trade code under
     * both trade and tradecode. On success it sets the SP flag, returns RESULT_OK and closes.
     */
    private void toNext() {
        if (etNickname.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写昵称");
        } else if (etPhone.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写电话");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择省市区");
        } else {
            LoadingDialog loadingDialog = LoadingDialog.show(this);
            RequestBean requestBean = new RequestBean();
            requestBean.nickName = etNickname.getText().toString();
            requestBean.nickname = etNickname.getText().toString();
            requestBean.province = mProvince;
            requestBean.address = etAddress.getText().toString();
            requestBean.city = mCity;
            requestBean.phone = etPhone.getText().toString();
            requestBean.startype = startype;
            requestBean.area = mDistrict;
            requestBean.trade = tradeCode;
            requestBean.tradecode = tradeCode;
            compositeDisposable.add(Api.
                    getInstance()
                    .getApiService()
                    .regStar(requestBean)
                    .compose(new SimpleTransFormer<>(String.class))
                    .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                        @Override
                        public void onNext(String s) {
                            SP.setHasVideoUserInfo("1");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }));
        }
    }

    /**
     * Hides the keyboard before showing the picker. Its start position comes from provinceName,
     * cityName and districtName, which only initData changes. onSelected updates the ids and the
     * label but not those names, so reopening the picker starts at the fetched or default names,
     * not at the last pick.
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
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                tvCity.setText(province.getName() + "/" + city.getName() + "/" + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Created with the activity but usable only after init in onCreate.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Region ids sent to regStar; they are null until the fetch or the picker fills them.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Used only as the picker's initial position until initData replaces them with the server's
     * names.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
}

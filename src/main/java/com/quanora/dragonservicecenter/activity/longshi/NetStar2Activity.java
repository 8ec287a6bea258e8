/*
 * Runs the second step of a network-anchor application as a form: it loads the user's existing
 * audit record to prefill the fields, collects a region, an industry, a sex and two ID photos, and
 * submits everything through regStar. The region comes from a CityPickerView wheel, and the
 * industry comes back from TradeActivity under request code 10. The photos go through
 * UploadImagePopupWindow, then Luban compression, then a multipart upload. The shared field
 * urlType decides whether the returned URL fills idcardurl1 or idcardurl2. Launch extras can
 * switch the form into a read-only mode, and they also decide whether a successful submission
 * closes the screen or opens the service-fee step.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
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
import com.quanora.dragonservicecenter.activity.InfoWebActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarAuditInfo;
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

/**
 * 网络达人申请 - 2
 */
public class NetStar2Activity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_pick_address)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_domicile)
    EditText et_domicile;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.container_pick_industry)
    LinearLayout containerPickIndustry;
    @BindView(R.id.tv_pick_industry)
    TextView tvPickIndustry;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_sex_man)
    ImageView ivSexMan;
    @BindView(R.id.iv_sex_woman)
    ImageView ivSexWoman;
    @BindView(R.id.tv_starpro)
    TextView tv_starpro;
    @BindView(R.id.line_orgname)
    View line_orgname;
    @BindView(R.id.container_orgname)
    LinearLayout container_orgname;
    @BindView(R.id.tv_orgname)
    TextView tv_orgname;

    /**
     * Region wheel, initialised once in onCreate; initPickView only reconfigures and shows it on
     * each tap.
     */
    private CityPickerView mPicker = new CityPickerView();

    /**
     * Region ids (not display names), filled either by initData or by the picker's onSelected;
     * toNext refuses to submit unless all three are non-empty.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Read from the launch intent; after a successful submit, true just closes this screen, and
     * false moves on to StarServiceFeeActivity.
     */
    private boolean isAgain = false;
    /**
     * Read from the launch intent; true makes onCreate call setForRead.
     */
    private boolean startForRead = false;

    /**
     * Anchor type sent with the application; stays "1" unless initData receives a different
     * non-empty value.
     */
    private String starpro = "1";
    /**
     * Sex label submitted as-is; selecteSex switches it between the two labels.
     */
    private String sex = "男";

    /**
     * Opens the form for a repeat application, so a successful submit finishes the activity
     * instead of opening the fee page.
     */
    public static void startForRegAgain(Context context){
        Intent intent = new Intent(context, NetStar2Activity.class);
        intent.putExtra("isAgain",true);
        context.startActivity(intent);
    }

    /**
     * Opens the form only to view the stored application.
     */
    public static void startForRead(Context context){
        Intent intent = new Intent(context, NetStar2Activity.class);
        intent.putExtra("startForRead",true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_net_star_2);
        ButterKnife.bind(this);
        // Both extras default to false when absent, so a plain intent gives an editable first-time
        // form.
        isAgain = getIntent().getBooleanExtra("isAgain",false);
        startForRead = getIntent().getBooleanExtra("startForRead",false);

        mPicker.init(this);
        initView();

        // The request runs asynchronously, so setForRead below disables the views before the data
        // arrives; setText still fills disabled views.
        initData();

        if (startForRead) {
            setForRead();
        }


    }

    /**
     * Hides the button row, disables the input views and the photo targets, and forces the
     * agreement box on and locked.
     */
    private void setForRead() {
        containerBtns.setVisibility(View.GONE);
        etName.setEnabled(false);
        etCardId.setEnabled(false);
        tvPickView.setEnabled(false);
        tvPickView.setClickable(false);
        etAddress.setEnabled(false);
        etPhone.setEnabled(false);
        etNickname.setEnabled(false);
        containerPickIndustry.setEnabled(false);
        containerPickIndustry.setClickable(false);
        ivCard.setEnabled(false);
        ivCard.setClickable(false);
        ivCardPerson.setEnabled(false);
        ivCardPerson.setClickable(false);
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Loads the stored application for the current user and copies it into the form; the id is
     * sent under both spellings, userId and userid, and the loading dialog is handed to the
     * subscriber.
     */
    private void initData() {

        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        params.userId = SP.getUserId();
        params.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarAuditInfo(
                params
        ).compose(new SimpleTransFormer<>(StarAuditInfo.class))
                .subscribeWith(new DisposableWrapper<StarAuditInfo>(dialog) {
                    @Override
                    public void onNext(StarAuditInfo t) {
                        // A null, empty or "1" starpro gives the user-anchor label and hides the
                        // organisation row; any other value, for example "2", is kept for
                        // submission and shows the organisation row with orgname.
                        if("1".equals(t.starpro)||TextUtils.isEmpty(t.starpro)){
                            starpro = "1"; //主播
                            line_orgname.setVisibility(View.GONE);
                            container_orgname.setVisibility(View.GONE);
                            tv_starpro.setText("用户主播");
                        }else{
                            starpro = t.starpro; //主播
                            tv_starpro.setText("推送主播");
                            line_orgname.setVisibility(View.VISIBLE);
                            container_orgname.setVisibility(View.VISIBLE);
                            tv_orgname.setText(t.orgname);
                        }
                        // Region data is taken only when a province name is present. The ids feed
                        // submission, the names become the picker's defaults, and the label is
                        // joined with slashes, as in "A/B/C".
                        if (!TextUtils.isEmpty(t.provincename)) {
                            mProvince = t.province;
                            mCity = t.city;
                            mDistrict = t.area;
                            provinceName = t.provincename;
                            cityName = t.cityname;
                            districtName = t.areaname;
                            tvPickView.setText(t.provincename + "/" + t.cityname + "/" + t.areaname);
                        }

                        etNickname.setText(t.nickname);
                        etPhone.setText(t.phone);
                        etAddress.setText(t.address);

                        // The trade code is replaced only when a trade name came back; otherwise
                        // it stays "" and toNext will ask for an industry.
                        if (!TextUtils.isEmpty(t.trade)) {
                            tvPickIndustry.setText(t.trade);
                            tradeCode = t.tradecode;
                        }

                        etName.setText(t.realname);
                        etCardId.setText(t.idcardno);
                        // Stored URLs count as already-uploaded photos, so toNext accepts them
                        // without a new upload; a preview is loaded only for a non-empty URL.
                        idcardurl1 = t.idcardurl1;
                        idcardurl2 = t.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(NetStar2Activity.this, idcardurl1, ivCardPerson);
                        }
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(NetStar2Activity.this, idcardurl2, ivCard);
                        }
                    }
                })
        );
    }

    /**
     * Renders the agreement sentence from HTML, with the contract title in a coloured font, and
     * makes the whole line open InfoWebActivity with argument 6.
     */
    private void initView() {
        tv1.setText(Html.fromHtml("申办人已阅读且充分理解和同意<font color='#FA6161'>《星平台主播合同》</font>的全部条款及内容。"));
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoWebActivity.start(NetStar2Activity.this, 6);
            }
        });
    }

    /**
     * Single click dispatcher for the buttons, sex icons, region label, industry row and both
     * photo targets.
     */
    @OnClick({R.id.btn_cancel, R.id.iv_back, R.id.iv_sex_man, R.id.iv_sex_woman, R.id.tv_pick_address,
            R.id.container_pick_industry, R.id.btn_next, R.id.iv_card_person, R.id.iv_card
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sex_man:
                selecteSex(true);
                break;
            case R.id.iv_sex_woman:
                selecteSex(false);
                break;
            case R.id.tv_pick_address:
                initPickView();
                break;
            case R.id.container_pick_industry:
                // Request code 10 is the one onActivityResult reads as an industry result; every
                // other code is routed to the photo popup.
                startActivityForResult(new Intent(this, TradeActivity.class), 10);
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.iv_card_person:
                // urlType is set before the popup opens so the later upload result lands in the
                // hand-held photo slot. The popup is created lazily and shared by both photo
                // targets.
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both storage and camera permission must already be granted. The container is
                // shown as a backdrop and is hidden again by cancel, onSDCardNotFound, onSuccess
                // or a non-10 activity result.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.iv_card:
                // Same flow as above, but the upload result goes to idcardurl2 and ivCard.
                urlType = 2;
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
        }
    }

    /**
     * Stores the chosen label and swaps both icons so exactly one of them shows the selected
     * state.
     */
    private void selecteSex(boolean isMan) {
        if (isMan) {
            sex = "男";
            ivSexMan.setImageResource(R.mipmap.ic_sex_man_selected);
            ivSexWoman.setImageResource(R.mipmap.ic_sex_woman);
        } else {
            sex = "女";
            ivSexMan.setImageResource(R.mipmap.ic_sex_man);
            ivSexWoman.setImageResource(R.mipmap.ic_sex_woman_selected);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with one prompt. Text
     * checks use isEmpty on the raw text, so spaces alone count as filled.
     */
    private void toNext() {
        if (etName.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写真实姓名");
            return;
        }
        if (etCardId.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写身份证号码");
            return;
        }

        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择省市区");
            return;
        }
        if (etAddress.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写地址");
            return;
        }
        if (et_domicile.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写户籍地址");
            return;
        }

        if (etPhone.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写联系电话");
            return;
        }
        if (etNickname.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写网络昵称");
            return;
        }

        if (TextUtils.isEmpty(tradeCode)) {
            ToastDialog.show(this, "请选择行业");
            return;
        }
        if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(this, "请上传手持身份证照片");
            return;
        }
        if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(this, "请上传身份证照片");
            return;
        }
        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }

        // Several values are written under two field names (realName and realname, idCardNo and
        // idcardno, trade and tradecode, starType and startype, nickName and nickname), so both
        // spellings carry the same value; the star type is fixed at "2".
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        params.realName = etName.getText().toString();
        params.realname = etName.getText().toString();
        params.idCardNo = etCardId.getText().toString();
        params.idcardno = etCardId.getText().toString();
        params.province = mProvince;
        params.city = mCity;
        params.sex  =  sex;
        params.area = mDistrict;
        params.address = etAddress.getText().toString();
        params.domicile = et_domicile.getText().toString();
        params.phone = etPhone.getText().toString();
        params.trade = params.tradecode = tradeCode;
        params.starpro = starpro;
        params.idcardurl1 = idcardurl1;
        params.idcardurl2 = idcardurl2;
        params.starType = params.startype = "2";
        params.nickName = params.nickname = etNickname.getText().toString();

        compositeDisposable.add(Api.getInstance().getApiService().regStar(params)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                                   @Override
                                   public void onNext(String t) {
                                       // Runs only after a successful response: a repeat
                                       // application just closes, and a first application opens
                                       // the fee screen with arguments 1 and "".
                                       if (isAgain) {
                                           finish();
                                       } else {
                                           StarServiceFeeActivity.start(NetStar2Activity.this,1,"");
                                       }
                                   }
                               }
                ));

    }

    /**
     * 省市区地址选择
     */
    String provinceName = "辽宁";
    /**
     * Together with provinceName, these names seed the picker's initial selection; initData
     * replaces all three with the server's names when a province name is returned.
     */
    String cityName = "大连市";
    String districtName = "中山区";

    /**
     * Hides the keyboard so it does not cover the wheel, then builds a fresh config from the
     * current default names and installs a new listener before showing the picker.
     */
    private void initPickView() {
        //隐藏键盘
        InputMethodUtils.hideInputMethod(getCurrentFocus());

        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only ids are stored for submission; the label joins the three names with no
                // separator, unlike the slash form used by initData.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });

        //显示
        mPicker.showCityPicker();
    }

    /**
     * Empty until initData or an industry pick supplies it, and toNext requires it to be
     * non-empty; tradeName is used only for the label.
     */
    private String tradeCode = "";
    private String tradeName = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10) {
            // A cancelled or data-less pick keeps the previous tradeCode
            // and label.
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    tradeCode = data.getStringExtra("tradeCode");
                    tradeName = data.getStringExtra("tradeName");
                    tvPickIndustry.setText(tradeName);
                }
            }
        } else {
            // Any result other than 10 is treated as coming from the photo popup. It hides the
            // backdrop and forwards the result, and only when no popup exists yet does it fall
            // back to super and finish with RESULT_OK on success.
            container.setVisibility(View.GONE);
            if (uploadImagePopupWindow != null) {
                uploadImagePopupWindow.onResult(requestCode, resultCode, data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
                if (RESULT_OK == resultCode) {
                    setResult(RESULT_OK);

                    finish();
                }
            }
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    /**
     * Popup callback for a dismissed chooser; it only removes the backdrop.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSDCardNotFound() {
        // Popup callback when storage is unavailable; like cancel, it only removes the backdrop.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        // Compresses the picked image into the app cache before uploading. ignoreBy(100) leaves
        // files below Luban's size threshold as they are, and the filter lets empty paths and .gif
        // files pass uncompressed.
        container.setVisibility(View.GONE);
        String path = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(source -> !(TextUtils.isEmpty(source) || source.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Keeps the dialog in uploadDialog because fileUpload passes it to the
                        // upload subscriber.
                        uploadDialog = LoadingDialog.show(NetStar2Activity.this,"上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    // Fallback when Luban fails: if the original cannot be decoded it is uploaded
                    // unchanged; otherwise it is re-encoded as JPEG at quality 75 over the same
                    // file, then uploaded.
                    @Override
                    public void onError(Throwable e) {
                        Bitmap bmp = null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // RGB_565 uses two bytes per pixel instead of four, halving the memory for
                        // the decoded bitmap.
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        bmp = BitmapFactory.decodeFile(file.getPath(), options);
                        if (bmp == null) {
                            fileUpload(file);
                            return;
                        }
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            // A write failure is only logged, and the upload below still runs with
                            // whatever the file now holds.
                            e1.printStackTrace();
                        }
                        bmp.recycle();

                        fileUpload(file);
                    }
                }).launch();


    }

    /**
     * Loading dialog shown from the compressor's onStart and handed to the upload subscriber.
     */
    LoadingDialog uploadDialog;
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Selects the target of the next upload: 1 is the hand-held ID photo (idcardurl1,
     * ivCardPerson), and 2 is the ID photo (idcardurl2, ivCard).
     */
    private int urlType = 1;
    /**
     * Uploaded photo URLs, empty until initData or fileUpload sets them; toNext requires both to
     * be non-empty.
     */
    private String idcardurl1 = "";
    private String idcardurl2 = "";

    /**
     * Sends the image as the "file" form part, along with the user id as orgid and an empty
     * fileName.
     */
    private void fileUpload(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");

        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String t) {
                     // The server's response string is the stored URL; urlType is read when the
                     // response arrives and chooses which slot and preview to update.
                     if(urlType==1){
                         idcardurl1 = t;
                         GlideUtils.loadImageView(NetStar2Activity.this, t, ivCardPerson);
                     }else{
                         idcardurl2 = t;
                         GlideUtils.loadImageView(NetStar2Activity.this, t, ivCard);
                     }
                    }
                }));


    }
}

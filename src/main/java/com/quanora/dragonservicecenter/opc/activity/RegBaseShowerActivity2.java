/*
 * An Android screen for an applicant profile. It loads the current user's saved data, lets the
 * user edit it, pick a province, city and district, and upload two photos, then submits everything
 * as a registration request. onCreate reads two launch flags, sets up the contract text and
 * picker, and fetches saved data with getStarInfo to fill the form; in read mode every input is
 * then locked. A photo tap records in urlType which slot it targets and opens a popup. The chosen
 * file comes back through onSuccess, is compressed with Luban, and is uploaded by fileUpload,
 * whose returned URL fills idcardurl1 or idcardurl2. toNext checks these fields, the sex and the
 * region codes before posting regLiver.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.quanora.dragonservicecenter.bean.StarInfo;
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

public class RegBaseShowerActivity2 extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    /**
     * Shown while the photo popup is open and hidden again by each popup callback and by
     * onActivityResult; it is also the popup's anchor view.
     */
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    /**
     * Initialized once in onCreate. initPickView gives it a new config each time it opens.
     */
    private CityPickerView mPicker = new CityPickerView();
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    private UploadImagePopupWindow uploadImagePopupWindow;
    LoadingDialog uploadDialog;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    /**
     * Defaults to the first option so a sex is always sent, even when the user never taps a sex
     * button.
     */
    private String sex = "男";
    /**
     * Selects the photo slot for the next upload: 1 means idcardurl1 shown in ivCardPerson, 2
     * means idcardurl2 shown in ivCard.
     */
    private int urlType = 1;

    /**
     * An empty string means no photo yet; toNext refuses to submit while either URL is empty.
     */
    private String idcardurl1 = "";
    private String idcardurl2 = "";

    private boolean isAgain = false;
    /**
     * When true, onCreate calls setForRead after the form is set up, so the page only shows the
     * loaded data.
     */
    private boolean startForRead = false;

    /**
     * Opens the screen with the isAgain extra set to true.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegBaseShowerActivity2.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in read-only mode; the extra it sets is read back into the field of the
     * same name in onCreate.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegBaseShowerActivity2.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_base_shower2);
        ButterKnife.bind(this);
        // Both flags default to false, so a plain launch gives an editable form.
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        mPicker.init(this);
        initView();
        initData();
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * Hides the button row and disables every input, the photo views and the agreement box. The
     * box is forced checked so the read-only page shows the contract as accepted.
     */
    private void setForRead() {
        containerBtns.setVisibility(View.GONE);
        tv_man.setClickable(false);
        tv_woman.setClickable(false);
        etName.setEnabled(false);
        etCardId.setEnabled(false);
        tvPickView.setEnabled(false);
        tvPickView.setClickable(false);
        etAddress.setEnabled(false);
        etPhone.setEnabled(false);
        et_age.setEnabled(false);
        etNickname.setEnabled(false);
        et_zhifubao.setEnabled(false);
        ivCard.setEnabled(false);
        ivCard.setClickable(false);
        ivCardPerson.setEnabled(false);
        ivCardPerson.setClickable(false);
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Prefills the form from the server for the stored user id. The request runs asynchronously,
     * so values arrive after onCreate returns and overwrite anything typed before then.
     */
    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // The same id is set under both field spellings.
        bean.userId = SP.getUserId();
        bean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarInfo(bean)
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(dialog) {
                    @Override
                    public void onNext(StarInfo b) {

                        // 性别
                        if ("女".equals(b.sex)) {
                            // Any value other than the female option, including null, falls
                            // through to the male branch, so sex always ends up as one of the two
                            // options.
                            sex = "女";
                            tv_woman.setTextColor(ContextCompat.getColor(RegBaseShowerActivity2.this, R.color.colorAccent));
                            tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                            tv_man.setTextColor(ContextCompat.getColor(RegBaseShowerActivity2.this, R.color.text_155));
                            tv_man.setBackgroundResource(R.drawable.bg_login_container);
                        } else {// 男
                            sex = "男";
                            tv_man.setTextColor(ContextCompat.getColor(RegBaseShowerActivity2.this, R.color.colorAccent));
                            tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                            tv_woman.setTextColor(ContextCompat.getColor(RegBaseShowerActivity2.this, R.color.text_155));
                            tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                        }

                        // Region codes and names are restored only when a province name exists.
                        // Otherwise the codes stay null and toNext asks for a region.
                        if (!TextUtils.isEmpty(b.provincename)) {
                            mProvince = b.province;
                            mCity = b.city;
                            mDistrict = b.area;

                            provinceName = b.provincename;
                            cityName = b.cityname;
                            districtName = b.areaname;

                            // Loaded regions are joined with slashes, e.g. "A/B/C". A region
                            // picked in initPickView is shown without separators.
                            tvPickView.setText(b.provincename + "/" + b.cityname + "/" + b.areaname);
                        }

                        etNickname.setText(b.nickname);
                        etPhone.setText(b.phone);
                        etAddress.setText(b.address);
                        etName.setText(b.realname);
                        etCardId.setText(b.idcardno);
                        // An age of "0" leaves the field empty, so toNext makes the user enter an
                        // age before submitting.
                        if (!"0".equals(b.age)) {
                            et_age.setText(b.age);
                        }
                        et_zhifubao.setText(b.zhifubao);

                        // Only non-empty URLs are loaded into the views. The fields still take the
                        // server value, which toNext then checks.
                        idcardurl1 = b.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(RegBaseShowerActivity2.this, idcardurl1, ivCardPerson);
                        }
                        idcardurl2 = b.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(RegBaseShowerActivity2.this, idcardurl2, ivCard);
                        }

                    }
                }));
    }


    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_1)
    TextView tv1;

    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }

    // 契约说明的跳转
    private void initView() {
        // The span is only clickable once LinkMovementMethod is set on the TextView.
        tv1.setText(getClickableSpan());
        // 开始响应点击事件
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getClickableSpan() {
        // Opens InfoWebActivity with argument 20 when the contract title is tapped.
        View.OnClickListener l = view -> InfoWebActivity.start(RegBaseShowerActivity2.this, 20);

        // Span indices 14 to 31 (end exclusive) cover the title in book-title brackets: the
        // opening bracket sits at index 14 and the closing bracket at 30.
        SpannableString spanableInfo = new SpannableString("申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。");

        // 第一个《
        spanableInfo.setSpan(new Clickable(l), 14, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * 点击事务事件监听器
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        /**
         * The span holds no behavior of its own; each tap is passed on to this listener.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            // ClickableSpan calls this with the TextView that was tapped; the call is passed
            // straight to the wrapped listener.
            mListener.onClick(v);
        }
    }

    @OnClick({R.id.btn_next, R.id.btn_cancel, R.id.tv_pick_view, R.id.iv_back, R.id.iv_card, R.id.iv_card_person, R.id.tv_man, R.id.tv_woman})
    public void onViewClicked(View view) {
        // Moves focus onto the tapped view first, which takes focus away from any EditText being
        // typed in.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.btn_next:
                toNext();
                break;
            case R.id.btn_cancel:
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.iv_card:
                // Set before the popup opens, because the slot is read only when the upload
                // response arrives.
                urlType = 2;

                // The popup is created lazily on the first photo tap and reused afterwards; once
                // it exists, onActivityResult routes every result to it.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both storage and camera permission must already be granted; otherwise only a
                // toast asks for them and no popup opens.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegBaseShowerActivity2.this, "请赋予权限");
                }

                break;
            case R.id.iv_card_person:
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    // The hand-held ID photo slot uses the camera-only variant of the popup.
                    uploadImagePopupWindow.showAtLocationOnlyCamera(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegBaseShowerActivity2.this, "请赋予权限");
                }
                break;

            case R.id.tv_man:
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(RegBaseShowerActivity2.this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_woman:
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(RegBaseShowerActivity2.this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;

        }
    }

    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;

    /**
     * Runs the checks in a fixed order and shows only the first failure. For example, with a name
     * entered but no ID number, only the ID-number toast appears. The request is sent only when
     * every check passes.
     */
    private void toNext() {

        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(this, "请填写真实姓名");
        } else if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(this, "请填写身份证号码");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择省市区");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastDialog.show(this, "请填写地址");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(this, "请填写联系电话");
        } else if (TextUtils.isEmpty(etNickname.getText().toString())) {
            ToastDialog.show(this, "请填写网络昵称");
        } else if (TextUtils.isEmpty(et_age.getText().toString())) {
            ToastDialog.show(this, "请填写年龄");
        } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝");
        } else if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(this, "请上传手持身份证照片");
        } else if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(this, "请上传申请人正面照片");
        } else if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
        } else {
            LoadingDialog dialog = LoadingDialog.show(this);
            RequestBean bean = new RequestBean();
            bean.realname = etName.getText().toString();
            bean.idcardno = etCardId.getText().toString();
            bean.age = et_age.getText().toString();
            bean.sex = sex;
            bean.province = mProvince;
            bean.city = mCity;
            bean.area = mDistrict;
            bean.address = etAddress.getText().toString();
            bean.phone = etPhone.getText().toString();
            bean.nickName = etNickname.getText().toString();
            bean.nickname = etNickname.getText().toString();
            bean.idcardurl1 = idcardurl1;
            bean.idcardurl2 = idcardurl2;
            // These type and category values are fixed; the type is sent under two field
            // spellings, as is the nickname.
            bean.starType = "2";
            bean.startype = "2";
            bean.starpro = "6";
            bean.zhifubao = et_zhifubao.getText().toString();
            compositeDisposable.add(Api.getInstance().getApiService().regLiver(bean)
                    .compose(new SimpleTransFormer<>(String.class))
                    .subscribeWith(new DisposableWrapper<String>(dialog) {
                        @Override
                        public void onNext(String s) {
                            // On success the flag is stored and RESULT_OK is set before the toast.
                            // The screen closes when the toast callback runs.
                            SP.setHasVideoUserInfo("1");
                            setResult(RESULT_OK);
                            ToastDialog.show(RegBaseShowerActivity2.this, "提交成功", () -> finish());
                        }
                    }));
        }
    }

    /**
     * Hides the keyboard, then opens the picker preset to the last known names: the field
     * defaults, the loaded profile or a previous pick. Cancelling leaves the earlier choice
     * unchanged.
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
                // Codes are kept for submission and names for presetting the picker next time.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();

                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();

                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Null until filled by the prefill or the picker; toNext needs all three.
     */
    private String mProvince, mCity, mDistrict;
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hides the overlay for any returning result. Once the popup exists, every result goes to
        // it. Only before then does the screen fall back to closing itself when a result is
        // RESULT_OK.
        container.setVisibility(View.GONE);
        if (null != uploadImagePopupWindow) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Called by the popup when the user backs out; it only removes the overlay.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final File file) {
        container.setVisibility(View.GONE);
        // Compressed output goes to the app cache directory. ignoreBy(100) sets the size limit
        // below which Luban skips compression, and the filter keeps GIFs and empty paths out of
        // compression.
        String cacheDir = getCacheDir().getAbsolutePath();
        // 压缩后上传，GIF 不压缩
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(cacheDir)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // The loading dialog is stored in a field because fileUpload later passes it to
                // its subscriber.
                uploadDialog = LoadingDialog.show(RegBaseShowerActivity2.this, "上传中");
            }

            @Override
            public void onSuccess(File f) {
                fileUpload(f);
            }

            @Override
            public void onError(Throwable e) {
                // Fallback when Luban fails: the image is decoded in RGB_565, which halves memory
                // per pixel compared with ARGB_8888. It is then re-encoded as JPEG at quality 75,
                // overwriting the selected file in place. If decoding returns null, the untouched
                // file is uploaded instead.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                if (bitmap == null) {
                    fileUpload(file);
                    return;
                }
                // Any write error is only printed; the upload still proceeds with whatever the
                // file holds.
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                    bos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // 回收Bitmap的内存空间
                bitmap.recycle();
                // Runs after recycle, which is safe because the upload reads the file on disk, not
                // the bitmap.
                fileUpload(file);
            }
        }).launch();
    }

    /**
     * Builds a multipart body with the file under "file", the user id as "orgid" and an empty
     * "fileName". The returned URL is stored in the slot urlType names.
     */
    private void fileUpload(File f) {
        RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), f);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", f.getName(), fileRQ));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        // Hides the overlay again here as well, since this runs on paths where onSuccess has
        // already hidden it.
        container.setVisibility(View.GONE);
        compositeDisposable.add(
                Api.getInstance().fileUpload(builder.build())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                            @Override
                            public void onNext(String url) {
                                // urlType is read when the response arrives, so the URL goes to
                                // the slot of the latest photo tap at that moment. Any value other
                                // than 1 or 2 drops the URL.
                                if (urlType == 1) {
                                    idcardurl1 = url;
                                    GlideUtils.loadImageView(RegBaseShowerActivity2.this, url, ivCardPerson);
                                } else if (urlType == 2) {
                                    idcardurl2 = url;
                                    GlideUtils.loadImageView(RegBaseShowerActivity2.this, url, ivCard);
                                }
                            }
                        })
        );
    }
}

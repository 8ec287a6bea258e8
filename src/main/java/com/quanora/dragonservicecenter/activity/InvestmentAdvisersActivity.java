/*
 * Collects an applicant's personal details and the front and back photos of their identity card,
 * and submits them as a registration with organisation type "6". On create it loads the list of
 * states for the household picker and prefills the form from the record returned by getRegOrg. It
 * takes the organisation id from SP, or asks the server for a uuid. Tapping an ID image records
 * which side is wanted in type and opens the image popup. The chosen file is compressed, uploaded
 * with orgid, and the returned string is stored for that side. Submitting checks the fields in a
 * fixed order and, on success, opens SubmissionActivity.
 */
package com.quanora.dragonservicecenter.activity;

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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RegOrg;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StateBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the image popup's listener, so the popup's onSuccess, onSDCardNotFound and cancel
 * callbacks land here.
 */
public class InvestmentAdvisersActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    /**
     * Stays null until SP or the uuid request supplies it; PictureInit will not open the popup
     * while it is null, and fileUpload sends it as a form field.
     */
    private String orgid;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.et_dpejdz)
    EditText et_dpejdz;
    @BindView(R.id.et_dpsjdz)
    EditText et_dpsjdz;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.iv_identityCards)
    ImageView iv_identityCards;
    @BindView(R.id.iv_identityCards1)
    ImageView iv_identityCards1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    /**
     * Must be checked before btn_next will submit.
     */
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.tv_household)
    TextView tv_household;
    /**
     * Created on the first image tap in PictureInit and reused after that; onActivityResult
     * forwards results to it only once it exists.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Defaults to male and is sent as requestBean.sex; dealSex and the two sex buttons change it.
     */
    private String sex="男";
    /**
     * "1" means the front image and "2" the back; it is set on tap and read only when the upload
     * response arrives.
     */
    private String type;
    /**
     * Holds the uploaded front-image string and is sent on submit; while empty or null, submit is
     * refused.
     */
    private String identityCards="";
    private String identityCards1="";
    /**
     * Created in the compressor's onStart and handed to the upload request's wrapper in
     * fileUpload.
     */
    LoadingDialog uploadDialog;
    /**
     * State names and codes are parallel lists, so one picker index reads both; they are only
     * appended to, and initData runs once, from onCreate.
     */
    private ArrayList<String>arrayList=new ArrayList<>();
    private ArrayList<String>arrayListCode=new ArrayList<>();
    /**
     * Holds the state name shown in tv_household, while statecode holds the matching code; both
     * are sent on submit.
     */
    private String code="";
    private String statecode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_advisers);
        ButterKnife.bind(this);
        // Both calls start work that runs in the background, so the form may still be empty and
        // orgid unset when the screen first appears.
        initData();
        init();

    }

    private void initData() {
        // Each of the two requests gets its own loading dialog, passed into its wrapper.
        LoadingDialog mDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(new RequestBean())
                .compose(new SimpleTransFormer<List<StateBean>>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(mDialog) {
                    @Override
                    public void onNext(List<StateBean> bean) {
                        for (int i = 0; i <bean.size() ; i++) {
                            arrayList.add(bean.get(i).name);
                            arrayListCode.add(bean.get(i).code);
                        }
                    }
                }));

        // Reassigning the local variable leaves the first wrapper with its own dialog reference.
        mDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getRegOrg(new RequestBean())
                .compose(new SimpleTransFormer<RegOrg>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(mDialog) {
                    @Override
                    public void onNext(RegOrg bean) {
                        // The stored household value becomes the displayed state name, so a
                        // resubmission without using the picker sends it back unchanged.
                        code=bean.household;
                        statecode=bean.statecode;
                        tv_household.setText(code);

                        et_dpejdz.setText(bean.dpejdz);
                        et_dpsjdz.setText(bean.dpsjdz);
                        et_age.setText(bean.age);
                        et_phone.setText(bean.lxrsjh);
                        et_name.setText(bean.fddbrxm);
                        // Images are loaded only when a string is present, but the fields below
                        // are assigned in every case, so a missing image leaves the field null and
                        // submit is blocked until it is uploaded.
                        if (!TextUtils.isEmpty(bean.fedbsfzzm)){
                            GlideUtils.loadImageViewSimple(InvestmentAdvisersActivity.this,bean.fedbsfzzm,iv_identityCards);
                        }
                        if (!TextUtils.isEmpty(bean.fedbsfzbm)){
                            GlideUtils.loadImageViewSimple(InvestmentAdvisersActivity.this,bean.fedbsfzbm,iv_identityCards1);

                        }
                        identityCards=bean.fedbsfzzm;
                        identityCards1=bean.fedbsfzbm;
                        et_card_id.setText(bean.fddbrsfz);
                        et_zhifubao.setText(bean.khyh);

                        // Any value other than exactly "女", null included, selects male; for
                        // example a sex of "" shows the male button highlighted.
                        boolean isWoman="女".equals(bean.sex);
                        dealSex(isWoman);


                    }
                }));
    }

    /**
     * Highlights the chosen button with the accent colour and bg_join_radius, and greys the other
     * one with text_155 and bg_login_container.
     */
    private void dealSex(boolean isWoman) {
        if(isWoman){
            sex="女";
            tv_woman.setTextColor(ContextCompat.getColor(InvestmentAdvisersActivity.this,R.color.colorAccent));
            tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
            tv_man.setTextColor(ContextCompat.getColor(InvestmentAdvisersActivity.this,R.color.text_155));
            tv_man.setBackgroundResource(R.drawable.bg_login_container);
        }else{
            sex="男";
            tv_man.setTextColor(ContextCompat.getColor(InvestmentAdvisersActivity.this,R.color.colorAccent));
            tv_man.setBackgroundResource(R.drawable.bg_join_radius);
            tv_woman.setTextColor(ContextCompat.getColor(InvestmentAdvisersActivity.this,R.color.text_155));
            tv_woman.setBackgroundResource(R.drawable.bg_login_container);
        }
    }

    /**
     * Runs asynchronously without a dialog; orgid stays null until onNext fires.
     */
    private void getOrgId() {
        compositeDisposable.add(Api.getInstance().getUuid().compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {
                    @Override
                    public void onNext(String bean) {
                        orgid=bean;
                    }
                }));
    }

    private void init() {
        // An empty stored organisation id triggers a request for a server-generated uuid instead.
        if(SP.getOrgId().isEmpty()){
            getOrgId();
        }else {
            orgid=SP.getOrgId();
        }
        // Renders the agreement sentence with the contract title in blue; tapping tv_1 opens that
        // contract page.
        tv_1.setText(Html.fromHtml("申办人已全面阅读且充分理解和同意<font color='#108ee9'>《招商顾问合同》</font>的全部条款。"));

    }

    /**
     * Opens the image picker for the side already recorded in type.
     */
    private void PictureInit(){
        if (uploadImagePopupWindow == null) {
            uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
            uploadImagePopupWindow.setImageSelectListener(this);
        }

        // Upload needs orgid, so a tap that comes before the uuid arrives shows a retry toast and
        // requests it again instead of opening the popup.
        if (orgid == null) {
            ToastDialog.show(this, "请稍后重试");
            getOrgId();
            return;
        }
        // Both storage and camera permission must already be granted; nothing here requests them.
        if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
            // The container is shown as a backdrop behind the popup and is hidden again by each
            // popup callback.
            container.setVisibility(View.VISIBLE);
            uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        } else {
            ToastDialog.show(this, "请赋予权限");
        }
    }
    @OnClick({R.id.tv_man, R.id.iv_identityCards,R.id.iv_identityCards1,R.id.tv_woman, R.id.rl_household,R.id.tv_1,R.id.btn_next,R.id.iv_back,R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These two branches apply the same styling as dealSex(false) and dealSex(true).
            case R.id.tv_man:
                sex="男";
                tv_man.setTextColor(ContextCompat.getColor(InvestmentAdvisersActivity.this,R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(InvestmentAdvisersActivity.this,R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_woman:
                sex="女";
                tv_woman.setTextColor(ContextCompat.getColor(InvestmentAdvisersActivity.this,R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(InvestmentAdvisersActivity.this,R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.iv_identityCards:
                // type must be set before PictureInit so that the later upload response fills the
                // front image.
                type="1";
                PictureInit();
                break;
            case R.id.iv_identityCards1:
                type="2";
                PictureInit();
                break;

            case R.id.tv_1:
                InfoWebActivity.start(InvestmentAdvisersActivity.this,10);
                break;
            case R.id.rl_household:
                // The picker is rebuilt on every tap from arrayList, so it shows no options if the
                // state list has not loaded yet.
                OptionsPickerView pickerView = new OptionsPickerView(InvestmentAdvisersActivity.this);
                pickerView.setPicker(arrayList);
                pickerView.setOnOptionsSelectListener((option1, option2, option3) -> {
                    // option1 indexes both parallel lists; for example, choosing the third row
                    // takes arrayList.get(2) as the name and arrayListCode.get(2) as the code.
                    statecode=arrayListCode.get(option1);
                    code=arrayList.get(option1);
                    tv_household.setText(arrayList.get(option1));
                    });
                pickerView.show();
                break;
            case R.id.iv_back:
            case R.id.btn_cancel:
                finish();
                break;

            case R.id.btn_next:
                // Fields are checked top to bottom, and only the first failure is shown; with a
                // name filled in and an empty age, the age toast appears and nothing is sent. Only
                // emptiness is tested, not format.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastDialog.show(this, "请输入申办人真实姓名");
                } else if (TextUtils.isEmpty(et_age.getText().toString())) {
                    ToastDialog.show(this, "请输入年龄");
                } else if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(this, "请输入身份证号码");
                } else if (TextUtils.isEmpty(et_dpejdz.getText().toString())) {
                    ToastDialog.show(this, "请输入家庭地址");
                } else if (TextUtils.isEmpty(et_dpsjdz.getText().toString())) {
                    ToastDialog.show(this, "请输入户籍地址");
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(this, "请输入联系电话");
                }else if (TextUtils.isEmpty(identityCards)) {
                    ToastDialog.show(this, "请上传身份证正面照片");
                }else if (TextUtils.isEmpty(identityCards1)) {
                    ToastDialog.show(this, "请上传身份证背面照片");
                } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
                    ToastDialog.show(this, "请填写支付宝账号");
                }else if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读合同后，勾选！");
                } else {
                    LoadingDialog mDialog = LoadingDialog.show(this);
                    RequestBean requestBean=new RequestBean();
                    requestBean.name=et_name.getText().toString();
                    requestBean.age=et_age.getText().toString();
                    requestBean.sex=sex;
                    requestBean.identityCard=et_card_id.getText().toString();
                    requestBean.homeAddress=et_dpejdz.getText().toString();
                    requestBean.hujiAddress=et_dpsjdz.getText().toString();
                    requestBean.phone=et_phone.getText().toString();
                    requestBean.identityCards=identityCards;
                    requestBean.identityCards1=identityCards1;
                    requestBean.zhifubao=et_zhifubao.getText().toString();
                    // The organisation type is fixed at "6" for this form.
                    requestBean.orgtype="6";
                    requestBean.code=code;
                    requestBean.statecode=statecode;
                    compositeDisposable.add(Api.getInstance().regOrgTwo(requestBean)
                            .compose(new SimpleTransFormer<String>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(mDialog) {

                                @Override
                                public void onNext(String bean) {
                                    // Finishing after navigation means Back from
                                    // SubmissionActivity does not return to this form.
                                    Intent intent = new Intent(InvestmentAdvisersActivity.this, SubmissionActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }));

                }
                break;
        }
    }



    @Override
    public void onSDCardNotFound() {
        // The popup reports that no storage is available, so the backdrop is hidden.
        container.setVisibility(View.GONE);
    }
    // Selected image: compress it, then upload
    @Override
    public void onSuccess(File imgUri) {
        // Luban leaves files under 100 KB uncompressed, writes its output to the app cache, and
        // its filter skips empty paths and GIFs.
        container.setVisibility(View.GONE);
        String cacheDir = getCacheDir().getAbsolutePath();
        Luban.with(this).load(imgUri)
                .ignoreBy(100)
                .setTargetDir(cacheDir)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The upload dialog is created here so that fileUpload, called from the
                        // compressor callbacks, can pass it to the request.
                        uploadDialog = LoadingDialog.show(InvestmentAdvisersActivity.this,"上传中");
                    }

                    @Override
                    public void onSuccess(File file) {

                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // If compression fails, the original is decoded at 2 bytes per pixel
                        // (RGB_565) and rewritten in place as a JPEG at quality 75, then uploaded;
                        // if decoding returns null, the untouched file is uploaded instead.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(imgUri.getPath(), options);
                        if (bitmap != null) {
                            try {
                                BufferedOutputStream bos = new BufferedOutputStream(
                                        new FileOutputStream(imgUri));
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                                bos.close();

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            // Recycling frees the decoded pixels at once rather than waiting for
                            // garbage collection.
                            bitmap.recycle();
                        }
                        fileUpload(imgUri);
                    }
                }).launch();

    }

    //取消回调
    @Override
    public void cancel() {
        // The user closed the popup without choosing, so only the backdrop needs hiding.
        container.setVisibility(View.GONE);
    }

    /**
     * Sends the file as a multipart "file" part named after the file, together with orgid and an
     * empty fileName field; the returned string is stored for the side in type and shown in that
     * ImageView.
     */
    private void fileUpload(File file){
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.addPart(MultipartBody.Part.createFormData("file", file.getName(), body));
        requestBody.addFormDataPart("orgid", orgid);
        requestBody.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(requestBody.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // type was set by the tap that opened the popup; if the user tapped the
                        // other side meanwhile, the result goes to that side.
                        if(type.equals("1")){
                            identityCards=s;

                            GlideUtils.loadImageView(InvestmentAdvisersActivity.this,s,iv_identityCards);
                        }else if(type.equals("2")){
                            identityCards1=s;
                            GlideUtils.loadImageView(InvestmentAdvisersActivity.this,s,iv_identityCards1);
                        }

                    }
                }));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are handed to the popup, which then calls back into onSuccess
        // or cancel; the popup is null if no image has been tapped yet.
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The backdrop is hidden after every activity result, whatever the outcome.
        container.setVisibility(View.GONE);

    }

}

/*
 * Collects an applicant's personal, enterprise and payment details and a set of uploaded images,
 * then submits them as one registration request. On creation it loads a list of states (names and
 * codes) and any saved registration, which prefills the fields and image slots. If no org id is
 * stored, it also fetches a new one. Image slots share the `type` field: a click records the slot
 * and opens the picker popup, the chosen file is compressed with Luban and uploaded with the org
 * id, and the returned string lands in that slot's field. Pressing next checks required fields in
 * a fixed order, validates freight and sends the request. The `container` overlay is shown while
 * the popup is up and hidden again when a picture flow ends.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.lljjcoder.style.citypickerview.CityPickerView;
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
 * Implements the popup's select callbacks (onSuccess, onSDCardNotFound, cancel), so the picked
 * file and the close events come back to this activity.
 */
public class AbroadSupplierActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.et_netShopName)
    EditText etNetShopName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_ebccode)
    EditText etEbccode;
    @BindView(R.id.et_ebcname)
    EditText etEbcname;
    @BindView(R.id.et_dpsjdz)
    EditText et_dpsjdz;
    @BindView(R.id.et_dpejdz)
    EditText et_dpejdz;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.et_qsje)
    EditText etQsje;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_zhifubao)
    EditText etZhifubao;
    @BindView(R.id.im_identityCard)
    ImageView imIdentityCard;
    @BindView(R.id.im_businessLicence)
    ImageView imBusinessLicence;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_identityCard_f)
    ImageView im_identityCard_f;
    @BindView(R.id.iv_zizhizhao2)
    ImageView iv_zizhizhao2;
    @BindView(R.id.iv_zizhizhao3)
    ImageView iv_zizhizhao3;
    @BindView(R.id.iv_zizhizhao4)
    ImageView iv_zizhizhao4;
    @BindView(R.id.iv_zizhizhao1)
    ImageView iv_zizhizhao1;
    @BindView(R.id.iv_productaptitude2)
    ImageView iv_productaptitude2;
    @BindView(R.id.et_clbxz)
    EditText et_clbxz;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_household)
    TextView tv_household;
    /**
     * Slot code set by onViewClicked just before the picker opens and read by fileUpload only when
     * the server replies. Codes "1" to "8" each map to one image field and view, and the reply is
     * routed by whatever value the field holds when it arrives.
     */
    private String type;
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Starts as the value of the tv_man option; tv_man/tv_woman clicks and dealSex switch it, and
     * it is sent as requestBean.sex.
     */
    private String sex = "男";
    /**
     * Stays empty until a state is picked, returned from request 20 or prefilled; while it is
     * empty, submission stops with a message.
     */
    private String statecode = "";
    /**
     * Name of the chosen state, sent alongside statecode as requestBean.huji.
     */
    private String huji = "";
    /**
     * Holds the string from an upload or a prefill for this image. Empty means no image yet, and
     * submission requires it, as it does BusinessLicence, identityCardF and productaptitude2.
     */
    private String IdentityCard = "";
    private String identityCardF = "";
    private String BusinessLicence = "";
    private CityPickerView mPicker = new CityPickerView();
    private int addnum = 1;
    /**
     * freight starts at "10" and then tracks etFreight through the TextWatcher. qsje stays null
     * until the prefill sets it or submission fills it from etQsje.
     */
    private String freight = "10", qsje;
    /**
     * householdList, arrayList and arrayListCode are filled in the same loop, so index i in each
     * refers to the same state. The state picker relies on that alignment.
     */
    private List<StateBean> householdList = new ArrayList<>();

    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListCode = new ArrayList<>();
    /**
     * Upload results for the remaining slots. Only productaptitude2 is required; zizhizhao1, 3, 4
     * and 5 may be sent empty.
     */
    private String productaptitude2 = "", zizhizhao1 = "", zizhizhao3 = "", zizhizhao4 = "", zizhizhao5 = "";
    /**
     * Sent with every upload. It comes from SP, or from getOrgId when SP has none, and stays empty
     * until that request returns.
     */
    private String orgid = "";
    /**
     * Counts taps on iv_jia. Taps 1 to 3 reveal iv_zizhizhao2, 3 and 4 in turn; later taps change
     * nothing visible.
     */
    private int jia = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_abroad_supplier);
        ButterKnife.bind(this);
        // Tapping tv1 opens InfoWebActivity with code 5, set up at the end of onCreate.
        tv1.setText(Html.fromHtml("申办人已全面阅读且充分理解和同意<font color='#108ee9'>《国际直达供货商合同》</font>的全部条款。"));
        mPicker.init(this);
        // The uuid request runs in parallel with initData, so an image picked before it returns is
        // uploaded with an empty orgid.
        orgid = SP.getOrgId();
        if (TextUtils.isEmpty(orgid)) {
            getOrgId();
        }
        // Keeps freight equal to the field text, so submission reads the latest value. Setting
        // etFreight during prefill also passes through here.
        etFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                freight = s.toString();
            }
        });
        initData();
        tv1.setOnClickListener(v -> InfoWebActivity.start(this, 5));
    }


    /**
     * Asks the Api for a uuid and stores it as orgid. The loading dialog is handed to
     * DisposableWrapper, and the subscription is added to compositeDisposable like every other
     * request here.
     */
    private void getOrgId() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getUuid()
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        orgid = s;
                    }
                }));
    }

    /**
     * Starts two independent requests, each with its own loading dialog. The state list and the
     * saved registration can finish in either order, because neither reads the other's data.
     */
    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(dialog) {

                    @Override
                    public void onNext(List<StateBean> data) {
                        // Fills the parallel name and code lists from each state; an empty reply
                        // leaves the picker with no options.
                        for (int i = 0; i < data.size(); i++) {
                            arrayList.add(data.get(i).name);
                            arrayListCode.add(data.get(i).code);
                        }
                        householdList.addAll(data);

                    }
                })
        );

        LoadingDialog dialog1 = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegOrg(new RequestBean())
                .compose(new SimpleTransFormer<>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(dialog1) {
                                   @Override
                                   public void onNext(RegOrg regsOrg) {
                                       // huji and the label change only when a state name is
                                       // present. statecode is assigned again just below either
                                       // way, so it always ends as regsOrg.statecode.
                                       if (!TextUtils.isEmpty(regsOrg.stateName)) {
                                           tv_household.setText(regsOrg.stateName);
                                           statecode = regsOrg.statecode;
                                           huji = regsOrg.stateName;
                                       }
                                       etPhone.setText(regsOrg.lxrsjh);
                                       etAddress.setText(regsOrg.dpyjdz);
                                       statecode = regsOrg.statecode;
                                       // qsje and freight replace their defaults only when the
                                       // saved value is non-empty; otherwise freight stays "10".
                                       if (!TextUtils.isEmpty(regsOrg.qsje)) {
                                           qsje = regsOrg.qsje;
                                           etQsje.setText(qsje);
                                       }
                                       if (!TextUtils.isEmpty(regsOrg.freight)) {
                                           freight = regsOrg.freight;
                                           etFreight.setText(freight);
                                       }
                                       etZhifubao.setText(regsOrg.khyh);
                                       etEbcname.setText(regsOrg.ebcname);
                                       etEbccode.setText(regsOrg.ebccode);
                                       etNetShopName.setText(regsOrg.qymc);
                                       etName.setText(regsOrg.fddbrxm);

                                       // Saved extra slots are shown as they hold data:
                                       // productaptitude3 goes to iv_zizhizhao2, 4 to
                                       // iv_zizhizhao3 and 5 to iv_zizhizhao4. jia is not advanced
                                       // here, so iv_jia taps still start from iv_zizhizhao2.
                                       if (!TextUtils.isEmpty(regsOrg.productaptitude3)) {
                                           zizhizhao3 = regsOrg.productaptitude3;
                                           GlideUtils.loadImageView(AbroadSupplierActivity.this, zizhizhao3, iv_zizhizhao2);
                                           iv_zizhizhao2.setVisibility(View.VISIBLE);
                                       }
                                       if (!TextUtils.isEmpty(regsOrg.productaptitude4)) {
                                           zizhizhao4 = regsOrg.productaptitude4;
                                           GlideUtils.loadImageView(AbroadSupplierActivity.this, zizhizhao4, iv_zizhizhao3);
                                           iv_zizhizhao3.setVisibility(View.VISIBLE);
                                       }
                                       if (!TextUtils.isEmpty(regsOrg.productaptitude5)) {
                                           zizhizhao5 = regsOrg.productaptitude5;
                                           GlideUtils.loadImageView(AbroadSupplierActivity.this, zizhizhao5, iv_zizhizhao4);
                                           iv_zizhizhao4.setVisibility(View.VISIBLE);
                                       }
                                       // The four required images are only drawn and stored when
                                       // present, so a missing one keeps its field empty and
                                       // blocks submission.
                                       if (!TextUtils.isEmpty(regsOrg.productaptitude2)) {
                                           GlideUtils.loadImageView(AbroadSupplierActivity.this, regsOrg.productaptitude2, iv_productaptitude2);
                                           productaptitude2 = regsOrg.productaptitude2;
                                       }
                                       if (!TextUtils.isEmpty(regsOrg.fedbsfzzm)) {
                                           GlideUtils.loadImageView(AbroadSupplierActivity.this, regsOrg.fedbsfzzm, imIdentityCard);
                                           IdentityCard = regsOrg.fedbsfzzm;
                                       }
                                       if (!TextUtils.isEmpty(regsOrg.fedbsfzbm)) {
                                           identityCardF = regsOrg.fedbsfzbm;
                                           GlideUtils.loadImageView(AbroadSupplierActivity.this, identityCardF, im_identityCard_f);
                                       }
                                       if (!TextUtils.isEmpty(regsOrg.yyzz)) {
                                           BusinessLicence = regsOrg.yyzz;
                                           GlideUtils.loadImageView(AbroadSupplierActivity.this, regsOrg.yyzz, imBusinessLicence);
                                       }
                                       if (!TextUtils.isEmpty(regsOrg.productaptitude1)) {
                                           zizhizhao1 = regsOrg.productaptitude1;
                                           GlideUtils.loadImageView(AbroadSupplierActivity.this, zizhizhao1, iv_zizhizhao1);
                                       }
                                       et_dpsjdz.setText(regsOrg.dpsjdz);
                                       et_dpejdz.setText(regsOrg.dpejdz);
                                       // Any sex other than "女", including null, selects the
                                       // tv_man option.
                                       dealSex("女".equals(regsOrg.sex));
                                       et_clbxz.setText(regsOrg.clbxz);
                                       et_card_id.setText(regsOrg.fddbrsfz);
                                       et_age.setText(regsOrg.age);
                                   }
                               }
                ));
    }

    /**
     * Moves focus to the clicked view, away from any EditText being edited, and then handles the
     * view by id.
     */
    @OnClick({R.id.btn_next, R.id.rl_household, R.id.iv_jia, R.id.tv_woman, R.id.iv_zizhizhao2,
            R.id.tv_man, R.id.iv_productaptitude2, R.id.btn_cancel, R.id.iv_zizhizhao1, R.id.tv_back, R.id.iv_zizhizhao3, R.id.iv_zizhizhao4,
            R.id.im_businessLicence, R.id.im_identityCard, R.id.im_identityCard_f})
    public void onViewClicked(View view) {

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.btn_next:

                // Required checks run top to bottom. Only the first empty item shows a message,
                // and no request is sent until every check passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastDialog.show(this, "填写真实姓名");
                } else if (TextUtils.isEmpty(et_age.getText().toString())) {
                    ToastDialog.show(this, "填写年龄");
                } else if (TextUtils.isEmpty(statecode)) {
                    ToastDialog.show(this, "请选择国籍");
                } else if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(this, "填写身份证号码");
                } else if (TextUtils.isEmpty(et_dpejdz.getText().toString())) {
                    ToastDialog.show(this, "填写家庭地址");
                } else if (TextUtils.isEmpty(et_dpsjdz.getText().toString())) {
                    ToastDialog.show(this, "填写户籍地址");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastDialog.show(this, "填写联系电话");
                } else if (TextUtils.isEmpty(etNetShopName.getText().toString())) {
                    ToastDialog.show(this, "填写企业全称");
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastDialog.show(this, "填写企业地址");
                } else if (TextUtils.isEmpty(et_clbxz.getText().toString())) {
                    ToastDialog.show(this, "填写企业电话");
                } else if (TextUtils.isEmpty(etEbccode.getText().toString())) {
                    ToastDialog.show(this, "填写电商企业编码");
                } else if (TextUtils.isEmpty(etEbcname.getText().toString())) {
                    ToastDialog.show(this, "填写电商企业名称");
                } else if (TextUtils.isEmpty(productaptitude2)) {
                    ToastDialog.show(this, "上传公民证件");
                } else if (TextUtils.isEmpty(BusinessLicence)) {
                    ToastDialog.show(this, "上传营业执照");
                } else if (TextUtils.isEmpty(IdentityCard)) {
                    ToastDialog.show(this, "上传护照封面");
                } else if (TextUtils.isEmpty(identityCardF)) {
                    ToastDialog.show(this, "上传护照内容");
                } else if (TextUtils.isEmpty(etZhifubao.getText().toString())) {
                    ToastDialog.show(this, "填写支付宝");
                } else if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读合同后，勾选！");
                } else {
                    // An empty etQsje is sent as "0".
                    if (TextUtils.isEmpty(etQsje.getText().toString())) {
                        qsje = "0";
                    } else {
                        qsje = etQsje.getText().toString();
                    }
                    // An empty freight is sent as "10". Other text must parse as a double no
                    // greater than 10000: "abc" and "10000.5" each show a message, while "10000"
                    // passes. Each break leaves the switch, so no request is made.
                    if (TextUtils.isEmpty(freight)) {
                        freight = "10";
                    } else {
                        double freightValue;
                        try {
                            freightValue = Double.valueOf(freight);
                        } catch (NumberFormatException e) {
                            ToastDialog.show(this, "请输入正确的运费");
                            break;
                        }
                        if (freightValue > 10000) {
                            ToastDialog.show(this, "您输入的运费数额巨大，暂不支持");
                            break;
                        }
                    }
                    // suplertype "J" and orgtype "1" are fixed for this screen. productaptitude2
                    // is sent under zizhizhao2, and zizhizhao3 to 5 keep their own names.
                    RequestBean requestBean = new RequestBean();
                    requestBean.name = etName.getText().toString();
                    requestBean.shopName = etNetShopName.getText().toString();
                    requestBean.phone = etPhone.getText().toString();
                    requestBean.age = et_age.getText().toString();
                    requestBean.sex = sex;
                    requestBean.identityCard = et_card_id.getText().toString();
                    requestBean.address = etAddress.getText().toString();
                    requestBean.yingyezhao = BusinessLicence;
                    requestBean.identityCards = IdentityCard;
                    requestBean.identityCards1 = identityCardF;
                    requestBean.zizhizhao1 = zizhizhao1;
                    requestBean.zizhizhao3 = zizhizhao3;
                    requestBean.zizhizhao4 = zizhizhao4;
                    requestBean.zizhizhao5 = zizhizhao5;
                    requestBean.ebcname = etEbcname.getText().toString();
                    requestBean.ebccode = etEbccode.getText().toString();
                    requestBean.hujiAddress = et_dpsjdz.getText().toString();
                    requestBean.homeAddress = et_dpejdz.getText().toString();
                    requestBean.statecode = statecode;
                    requestBean.huji = huji;
                    requestBean.freight = freight;
                    requestBean.qsje = qsje;
                    requestBean.zhifubao = etZhifubao.getText().toString();
                    requestBean.suplertype = "J";
                    requestBean.orgtype = "1";
                    requestBean.clbxz = et_clbxz.getText().toString();
                    requestBean.zizhizhao2 = productaptitude2;

                    // On success SubmissionActivity is opened; this activity does not finish, so
                    // going back returns to the filled form.
                    LoadingDialog dialog = LoadingDialog.show(this);
                    compositeDisposable.add(Api.getInstance()
                            .regOrgTwo(requestBean)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(dialog) {
                                               @Override
                                               public void onNext(String ms) {
                                                   Intent intent = new Intent(AbroadSupplierActivity.this, SubmissionActivity.class);
                                                   startActivity(intent);
                                               }

                                           }
                            ));

                }

                break;
            case R.id.btn_cancel:
                finish();
                break;
            // Each image view records its slot code before opening the popup. The pairs are
            // imBusinessLicence 1, imIdentityCard 2, im_identityCard_f 3, iv_zizhizhao1 4,
            // iv_productaptitude2 5, iv_zizhizhao2 6, iv_zizhizhao3 7 and iv_zizhizhao4 8.
            case R.id.im_businessLicence:
                type = "1";
                PictureInit();
                break;
            case R.id.im_identityCard:
                type = "2";
                PictureInit();
                break;
            case R.id.im_identityCard_f:
                type = "3";
                PictureInit();
                break;
            case R.id.iv_zizhizhao1:
                type = "4";
                PictureInit();
                break;
            case R.id.iv_zizhizhao2:
                type = "6";
                PictureInit();
                break;
            case R.id.iv_zizhizhao3:
                type = "7";
                PictureInit();
                break;
            case R.id.iv_zizhizhao4:
                type = "8";
                PictureInit();
                break;
            case R.id.iv_productaptitude2:
                type = "5";
                PictureInit();
                break;
            // A new picker is built on each tap from the loaded names. With an empty list, no
            // selection can arrive.
            case R.id.rl_household:
                OptionsPickerView optionsPickerView = new OptionsPickerView(this);
                optionsPickerView.setPicker(arrayList);
                //设置回调
                optionsPickerView.setOnOptionsSelectListener((i, option1, option2) -> {
                    statecode = arrayListCode.get(i);
                    tv_household.setText(householdList.get(i).name);
                    huji = arrayList.get(i);
                });
                optionsPickerView.show();
                break;
            case R.id.tv_back:

                finish();
                break;
            // Reveals the next hidden extra slot, in order iv_zizhizhao2, 3, 4.
            case R.id.iv_jia:
                jia = jia + 1;
                switch (jia) {
                    case 1:
                        iv_zizhizhao2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        iv_zizhizhao3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        iv_zizhizhao4.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // Same styling as dealSex(false); the case below matches dealSex(true).
            case R.id.tv_man:
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_woman:
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;

        }
    }

    /**
     * The popup is created once and reused, with this activity as its listener. It only opens when
     * both the SD card and camera permission checks pass, and then the container is made visible
     * first. Otherwise a toast appears and the overlay stays hidden.
     */
    private void PictureInit() {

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
    }
    /**
     * Created in the compressor's onStart and handed to the upload's DisposableWrapper; it stays
     * null until a compression has started.
     */
    LoadingDialog uploadDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 20 carries a state code and name back when the result is OK. Every
        // other request code goes to the picture popup, and the overlay container is hidden
        // afterwards.
        if (requestCode == 20) {
            if (RESULT_OK == resultCode) {
                statecode = data.getStringExtra("code");
                tv_household.setText(data.getStringExtra("name"));
            }
        } else {
            // The popup gets the result only if it was ever created, which PictureInit does.
            if (uploadImagePopupWindow != null) {
                uploadImagePopupWindow.onResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
            container.setVisibility(View.GONE);
        }
    }

    /**
     * With no SD card, the flow ends and the overlay is hidden.
     */
    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Hides the overlay, then compresses the picked file into the cache directory and uploads the
     * result. ignoreBy(100) leaves files under 100 KB uncompressed. The filter keeps empty paths
     * and .gif files out of compression.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String uploadImagePath = this.getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(uploadImagePath)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog is kept in uploadDialog so fileUpload can pass it to the
                        // request that follows.
                        uploadDialog = LoadingDialog.show(AbroadSupplierActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    // If compression fails, the original is decoded as RGB_565 (2 bytes per pixel
                    // instead of 4). It is written to a new file in the cache directory as JPEG at
                    // quality 75, and that file is uploaded. If decoding or writing fails, the
                    // untouched original is uploaded instead.
                    @Override
                    public void onError(Throwable e) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        File target = file;
                        try {
                            // createTempFile gives each fallback a distinct name, so repeated
                            // failures do not overwrite an earlier file in the cache directory.
                            File out = File.createTempFile("upload", ".jpg", new File(uploadImagePath));
                            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(out))) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                            }
                            target = out;
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        // The bitmap is only needed to write the JPEG, so its pixels are released
                        // before the upload starts.
                        bitmap.recycle();

                        fileUpload(target);
                    }
                }).launch();


    }

    /**
     * Builds a multipart body with the file under "file", the current orgid and an empty fileName,
     * and posts it. The returned string is stored in the field that type selects and drawn into
     * that slot's view. The overlay is hidden again in case this runs through a path that skipped
     * onSuccess.
     */
    private void fileUpload(File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        builder.addFormDataPart("orgid", orgid);
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance()
                .fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // Routes the reply by slot code: 1 business licence, 2 and 3 the two
                        // identity images, 4 zizhizhao1, 5 productaptitude2, 6 to 8 zizhizhao3 to
                        // 5. Any other value stores nothing.
                        if (type.equals("1")) {
                            BusinessLicence = s;
                            GlideUtils.loadImageView(AbroadSupplierActivity.this, s, imBusinessLicence);
                        } else if (type.equals("2")) {
                            IdentityCard = s;
                            GlideUtils.loadImageView(AbroadSupplierActivity.this, s, imIdentityCard);

                        } else if (type.equals("3")) {
                            identityCardF = s;
                            GlideUtils.loadImageView(AbroadSupplierActivity.this, s, im_identityCard_f);
                        } else if (type.equals("4")) {

                            zizhizhao1 = s;
                            GlideUtils.loadImageView(AbroadSupplierActivity.this, s, iv_zizhizhao1);
                        } else if (type.equals("5")) {

                            productaptitude2 = s;
                            GlideUtils.loadImageView(AbroadSupplierActivity.this, s, iv_productaptitude2);
                        } else if (type.equals("6")) {
                            zizhizhao3 = s;
                            GlideUtils.loadImageView(AbroadSupplierActivity.this, s, iv_zizhizhao2);
                        } else if (type.equals("7")) {
                            zizhizhao4 = s;
                            GlideUtils.loadImageView(AbroadSupplierActivity.this, s, iv_zizhizhao3);
                        } else if (type.equals("8")) {
                            zizhizhao5 = s;
                            GlideUtils.loadImageView(AbroadSupplierActivity.this, s, iv_zizhizhao4);
                        }
                    }
                }));
    }

    /**
     * Sets sex and swaps the accent and plain styles between the two options. The prefill calls
     * it, and the click cases repeat the same steps.
     */
    private void dealSex(boolean female) {
        if (female) {
            sex = "女";
            tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
            tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
            tv_man.setBackgroundResource(R.drawable.bg_login_container);
        } else {
            sex = "男";
            tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            tv_man.setBackgroundResource(R.drawable.bg_join_radius);
            tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
            tv_woman.setBackgroundResource(R.drawable.bg_login_container);
        }
    }

    /**
     * Closing the popup without a pick hides the overlay.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }
}

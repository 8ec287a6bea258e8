/*
 * Runs an application form for one of two applicant kinds, picked by the "type" intent extra ("0"
 * or "1"), which changes titles, hints, the contract link, orgtype and from. On start it prefills
 * the form from the saved registration that getRegOrg returns, and it loads the household list
 * that getStateList returns. Each image slot works the same way: a tap stores a slot code in type
 * and opens UploadImagePopupWindow. The popup's result returns through onActivityResult to
 * onSuccess, which compresses the image with Luban and hands it to fileUpload. The string that the
 * server returns is then stored in whichever slot type names at that moment. btn_next checks the
 * collected fields in a fixed order and sends them through regOrgTwo.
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
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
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
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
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
 * 运营代理商 / 主播推送商申请
 */
public class BusinessAgentActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.im_identityCard)
    ImageView imIdentityCard;
    @BindView(R.id.im_identityCard_f)
    ImageView im_identityCard_f;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.iv_zizhizhao1)
    ImageView iv_zizhizhao1;
    @BindView(R.id.iv_zizhizhao2)
    ImageView iv_zizhizhao2;
    @BindView(R.id.iv_zizhizhao3)
    ImageView iv_zizhizhao3;
    @BindView(R.id.iv_zizhizhao4)
    ImageView iv_zizhizhao4;
    @BindView(R.id.iv_zizhizhao5)
    ImageView iv_zizhizhao5;
    @BindView(R.id.et_netShopName)
    EditText etNetShopName;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_dpejdz)
    EditText et_dpejdz;
    @BindView(R.id.et_dpsjdz)
    EditText et_dpsjdz;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.et_address)
    EditText et_address;//营业地址
    @BindView(R.id.et_calltel)
    EditText et_calltel;//电话
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.tv_household)
    TextView tv_household;
    @BindView(R.id.tv_picture_title_one)
    TextView tv_picture_title_one;
    @BindView(R.id.tv_picture_title_two)
    TextView tv_picture_title_two;

    /**
     * Created on first use in PictureInit and then reused, so onActivityResult can forward camera
     * or gallery results to the same instance that started them.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * IdentityCard, identityCardF and yyzz hold the server strings from fileUpload, or the saved
     * values from getRegOrg. identityCardF starts as "" and the other two start as null;
     * TextUtils.isEmpty treats both as missing at submit. type holds the slot code ("1" to "8")
     * from the last image tap, and fileUpload reads it when the upload finishes.
     */
    private String IdentityCard, identityCardF = "", yyzz, type;
    /**
     * Sent as-is in the submit bean; it changes only through the tv_man and tv_woman taps or
     * through dealSex.
     */
    private String sex = "男";
    /**
     * Must be initialised with init(this) in onCreate before showCityPicker is called.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * mProvince, mCity and mDistrict hold region ids, set from getRegOrg or from the city picker's
     * selection.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Created in Luban's onStart and handed to the DisposableWrapper in fileUpload, so each upload
     * uses the dialog created by the compression run that fed it.
     */
    LoadingDialog uploadDialog;
    /**
     * Set to "2" or "3" in onCreate; it stays "" when the type extra is neither "0" nor "1".
     */
    private String orgtype = "";//类别
    private String agenttype = "1";//固定值
    /**
     * householdList, arrayList and arrayListName are filled together in the same loop, so index i
     * names the same entry in all three; the picker in onViewClicked depends on this.
     */
    private List<StateBean> householdList = new ArrayList<>();
    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListName = new ArrayList<>();
    /**
     * Holds the selected stateName text, despite its name; statecode holds the matching code.
     * btn_next checks only code for emptiness.
     */
    private String code = "";
    private String statecode = "";

    /**
     * The five zizhizhao fields default to "" so that empty slots are sent as empty strings;
     * validation requires none of them.
     */
    private String zizhizhao1 = "";
    private String zizhizhao2 = "";
    private String zizhizhao3 = "";
    private String zizhizhao4 = "";
    private String zizhizhao5 = "";
    private String orgid = "";
    /**
     * Each tap on iv_jia adds one. Taps 1 to 4 reveal slots 2 to 5 in turn, and later taps still
     * add one but match no case.
     */
    private int jia = 0;//点击+号次数
    /**
     * These defaults seed initPickView's city picker until getRegOrg returns a saved province name
     * that replaces them.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    /**
     * Passed to InfoWebActivity.start when tv_1 is tapped: 1 for type "0", 8 for type "1", and 0
     * when the extra is neither.
     */
    private int from;
    String applyType;//申请类型 0:运营代理商  1：主播推送商

    /**
     * ButterKnife.bind must run before any bound view is touched, which is why it comes right
     * after setContentView. When the type extra is neither "0" nor "1", content stays "", so tv_1
     * shows nothing while orgtype keeps "" and from keeps 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_agent);
        ButterKnife.bind(this);
        mPicker.init(this);
        Intent intent = getIntent();
        applyType = intent.getStringExtra("type");
        String content = "";
        if ("0".equals(applyType)) {
            tv_picture_title_two.setText("申办人须拍摄上传运营代理商的营业执照");
            iv_zizhizhao1.setVisibility(View.GONE);
            orgtype = "2";
            from = 1;
            tv_titleName.setText("运营代理商申请");
            content = "申办人已全面阅读且充分理解和同意<font color='#108ee9'>《运营代理商合同》</font>的全部条款。";
        } else if ("1".equals(applyType)) {
            et_shop_name.setHint("主播推送商名称");
            et_address.setHint("主播推送商驻址");
            tv_picture_title_two.setText("申请人须拍摄上传主播推送商的执照和许可证件");
            iv_zizhizhao1.setVisibility(View.VISIBLE);
            from = 8;
            orgtype = "3";
            tv_titleName.setText("主播推送商申请");
            content = "申办人已全面阅读且充分理解和同意<font color='#108ee9'>《主播推送商合同》</font>的全部条款。";
        }

        // Html.fromHtml turns the font tag into a coloured span, so the contract title stands out
        // inside the sentence.
        tv_1.setText(Html.fromHtml(content));
        // A stored orgid is reused; only an empty one makes getOrgId fetch a new id from getUuid.
        orgid = SP.getOrgId();
        if (TextUtils.isEmpty(orgid)) {
            getOrgId();
        }
        // initData and getOrgId run at the same time, and each shows its own loading dialog.
        initData();
        tv_1.setOnClickListener(v -> InfoWebActivity.start(this, from));
    }

    /**
     * Fetches a uuid and stores it as orgid once it arrives. Until then orgid keeps its previous
     * value, and fileUpload sends whatever it holds at the moment of the upload.
     */
    private void getOrgId() {
        LoadingDialog uploadBond = LoadingDialog.show(BusinessAgentActivity.this);
        compositeDisposable.add(Api.getInstance().getUuid()
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadBond) {

                    @Override
                    public void onNext(String s) {
                        orgid = s;
                    }
                }));
    }


    //获取户籍数据和已填写的注册信息
    private void initData() {
        // Starts two independent requests with separate loading dialogs, and their results may
        // arrive in either order. The first fills the household lists that the picker uses; the
        // second writes a saved registration into the form.
        LoadingDialog loadingDialog = LoadingDialog.show(BusinessAgentActivity.this);
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(loadingDialog) {

                    @Override
                    public void onNext(List<StateBean> getRegisterBean) {
                        // Adds each entry's code and name at the same index, keeping both lists
                        // parallel to householdList for the picker.
                        for (int i = 0; i < getRegisterBean.size(); i++) {
                            arrayList.add(getRegisterBean.get(i).code);
                            arrayListName.add(getRegisterBean.get(i).name);
                        }
                        householdList.addAll(getRegisterBean);
                    }
                }));

        LoadingDialog loadingDialog2 = LoadingDialog.show(BusinessAgentActivity.this);
        compositeDisposable.add(Api.getInstance().getApiService().getRegOrg(new RequestBean())
                .compose(new SimpleTransFormer<>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(loadingDialog2) {
                    @Override
                    public void onNext(RegOrg regOrg) {
                        // Region data is copied only when a province name is present. With no
                        // saved registration the picker defaults stay 辽宁/大连市/中山区, and tvPickView
                        // keeps its layout text.
                        if (!TextUtils.isEmpty(regOrg.dpsfName)) {
                            provinceName = regOrg.dpsfName;
                            cityName = regOrg.dpcsName;
                            districtName = regOrg.dpqyName;
                            tvPickView.setText(provinceName + cityName + districtName);
                            mProvince = regOrg.dpsf;
                            mCity = regOrg.dpcs;
                            mDistrict = regOrg.dpqy;
                        }

                        //户籍
                        code = regOrg.stateName;
                        // Copying stateName into code lets a prefilled form pass the household
                        // check at submit without the user picking again.
                        statecode = regOrg.statecode;
                        tv_household.setText(regOrg.stateName);
                        //2.地址、年龄、电话显示到对应的输入框
                        et_dpejdz.setText(regOrg.dpejdz);
                        et_dpsjdz.setText(regOrg.dpsjdz);
                        et_age.setText(regOrg.age);
                        et_phone.setText(regOrg.lxrsjh);
                        et_address.setText(regOrg.dpyjdz);
                        //3.填写真实姓名
                        etNetShopName.setText(regOrg.fddbrxm);
                        //11.企业名称
                        et_shop_name.setText(regOrg.qymc);
                        //12.企业电话
                        et_calltel.setText(regOrg.clbxz);
                        //3.上传身份证
                        if (!TextUtils.isEmpty(regOrg.fedbsfzzm)) {
                            // Each image field is overwritten only when the server has a value, so
                            // slots that were never uploaded keep their null or "" defaults.
                            IdentityCard = regOrg.fedbsfzzm;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, regOrg.fedbsfzzm, imIdentityCard);
                        }
                        //4.上传身份证反面
                        if (!TextUtils.isEmpty(regOrg.fedbsfzbm)) {
                            identityCardF = regOrg.fedbsfzbm;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, regOrg.fedbsfzbm, im_identityCard_f);
                        }

                        //13.身份证号
                        et_card_id.setText(regOrg.fddbrsfz);

                        //14.营业执照
                        if (!TextUtils.isEmpty(regOrg.yyzz)) {
                            GlideUtils.loadImageView(BusinessAgentActivity.this, regOrg.yyzz, iv_yyzz);
                            yyzz = regOrg.yyzz;
                        }
                        //15.资质证照一
                        if (!TextUtils.isEmpty(regOrg.productaptitude1)) {
                            zizhizhao1 = regOrg.productaptitude1;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, zizhizhao1, iv_zizhizhao1);
                        }
                        //16.资质证照二
                        if (!TextUtils.isEmpty(regOrg.productaptitude2)) {
                            zizhizhao2 = regOrg.productaptitude2;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, zizhizhao2, iv_zizhizhao2);
                            // Saved slots 2 to 5 are made visible directly and jia stays 0. For
                            // example, with slots 2 and 3 saved, the first two taps on + show
                            // slots already on screen, and slot 4 appears on the third tap.
                            iv_zizhizhao2.setVisibility(View.VISIBLE);
                        }
                        //17.资质证照三
                        if (!TextUtils.isEmpty(regOrg.productaptitude3)) {
                            zizhizhao3 = regOrg.productaptitude3;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, zizhizhao3, iv_zizhizhao3);
                            iv_zizhizhao3.setVisibility(View.VISIBLE);
                        }
                        //18.资质证照四
                        if (!TextUtils.isEmpty(regOrg.productaptitude4)) {
                            zizhizhao4 = regOrg.productaptitude4;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, zizhizhao4, iv_zizhizhao4);
                            iv_zizhizhao4.setVisibility(View.VISIBLE);
                        }
                        //19.资质证照五
                        if (!TextUtils.isEmpty(regOrg.productaptitude5)) {
                            zizhizhao5 = regOrg.productaptitude5;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, zizhizhao5, iv_zizhizhao5);
                            iv_zizhizhao5.setVisibility(View.VISIBLE);
                        }
                        // The khyh value fills the field that btn_next sends as zhifubao.
                        et_zhifubao.setText(regOrg.khyh);
                        // Any value other than "女", including null, selects male.
                        boolean isfemale = false;
                        if ("女".equals(regOrg.sex)) {
                            isfemale = true;
                        }
                        dealSex(isfemale);
                    }
                }));
    }

    /**
     * Needs both storage and camera permission before showing the popup. When either is missing,
     * it only shows a toast and requests nothing. container is shown behind the popup and hidden
     * again by every popup callback and by onActivityResult.
     */
    private void PictureInit() {
        if (uploadImagePopupWindow == null) {
            uploadImagePopupWindow = new UploadImagePopupWindow(BusinessAgentActivity.this, false);
            uploadImagePopupWindow.setImageSelectListener(this);
        }
        if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
            container.setVisibility(View.VISIBLE);
            uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        } else {
            ToastDialog.show(BusinessAgentActivity.this, "请赋予权限");
        }
    }

    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.btn_next, R.id.tv_back, R.id.im_identityCard,
            R.id.im_identityCard_f, R.id.iv_yyzz, R.id.iv_jia, R.id.btn_cancel,
            R.id.iv_zizhizhao1, R.id.iv_zizhizhao2, R.id.iv_zizhizhao3, R.id.iv_zizhizhao4,
            R.id.iv_zizhizhao5, R.id.rl_household})
    public void onViewClicked(View view) {
        // Making the tapped view focusable and focusing it takes focus away from whichever
        // EditText held it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The slot codes are: "1" for identityCardF, "2" for IdentityCard, "3" for yyzz, and "4"
        // to "8" for zizhizhao1 to zizhizhao5. The same codes are mapped back in fileUpload's
        // onNext.
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.btn_cancel://取消
                finish();
                break;
            case R.id.tv_woman://女
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_man://男
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.iv_zizhizhao1://资质证照1
                type = "4";
                PictureInit();
                break;
            case R.id.iv_zizhizhao2://资质证照2
                type = "5";
                PictureInit();
                break;
            case R.id.iv_zizhizhao3://资质证照3
                type = "6";
                PictureInit();
                break;
            case R.id.iv_zizhizhao4://资质证照4
                type = "7";
                PictureInit();
                break;
            case R.id.iv_zizhizhao5://资质证照5
                type = "8";
                PictureInit();
                break;
            case R.id.iv_jia://点击+号，控制资质证照显示状态
                jia++;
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
                    case 4:
                        iv_zizhizhao5.setVisibility(View.VISIBLE);
                        break;

                }
                break;
            case R.id.im_identityCard_f://上传身份证反面
                type = "1";
                PictureInit();
                break;
            case R.id.im_identityCard://上传身份证正面
                type = "2";
                PictureInit();
                break;
            case R.id.rl_household://选择户籍
                // A new picker is built on every tap from arrayListName. If getStateList has not
                // returned yet, the list it shows is empty.
                OptionsPickerView optionsPickerView = new OptionsPickerView<>(this);
                optionsPickerView.setPicker(arrayListName);//一级选择器
                optionsPickerView.setOnOptionsSelectListener((v, option2, option3) -> {
                    // The selected index v reads all three parallel lists: statecode from
                    // arrayList, code from arrayListName, and the shown text from householdList.
                    statecode = arrayList.get(v);
                    code = arrayListName.get(v);
                    tv_household.setText(householdList.get(v).name);
                });
                optionsPickerView.show();
                break;
            case R.id.iv_yyzz://营业执照
                type = "3";
                PictureInit();
                break;
            // The checks run in order, and the first empty field shows its toast and breaks out of
            // the switch without submitting, so only one problem is reported per tap. The
            // household check tests code, and the image checks test the stored server strings, not
            // the ImageViews.
            case R.id.btn_next://下一步
                if (TextUtils.isEmpty(etNetShopName.getText().toString())) {
                    ToastDialog.show(BusinessAgentActivity.this, "请填写真实姓名");
                    break;
                }
                if (TextUtils.isEmpty(et_age.getText().toString())) {
                    ToastDialog.show(BusinessAgentActivity.this, "请填写年龄");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastDialog.show(BusinessAgentActivity.this, "请选择国籍");
                    break;
                }
                if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(BusinessAgentActivity.this, "请填写身份证号码");
                    break;
                }
                if (TextUtils.isEmpty(et_dpejdz.getText().toString())) {
                    ToastDialog.show(BusinessAgentActivity.this, "请填写家庭地址");
                    break;
                }
                if (TextUtils.isEmpty(et_dpsjdz.getText().toString())) {
                    ToastDialog.show(BusinessAgentActivity.this, "请填写户籍地址");
                    break;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(BusinessAgentActivity.this, "请填写联系电话");
                    break;
                }
                // The message depends on applyType. When it is neither "0" nor "1", no toast
                // appears, but submission still stops.
                if (TextUtils.isEmpty(et_shop_name.getText().toString())) {
                    if ("0".equals(applyType)) {
                        ToastDialog.show(BusinessAgentActivity.this, "请填写企业全称");
                    } else if ("1".equals(applyType)) {
                        ToastDialog.show(BusinessAgentActivity.this, "主播推送商名称");
                    }
                    break;
                }
                if (TextUtils.isEmpty(et_address.getText().toString())) {
                    if ("0".equals(applyType)) {
                        ToastDialog.show(BusinessAgentActivity.this, "请填写企业驻址");
                    } else if ("1".equals(applyType)) {
                        ToastDialog.show(BusinessAgentActivity.this, "主播推送商驻址");
                    }
                    break;
                }
                if (TextUtils.isEmpty(et_calltel.getText().toString())) {
                    ToastDialog.show(BusinessAgentActivity.this, "请填写企业电话");
                    break;
                }
                if (TextUtils.isEmpty(IdentityCard)) {
                    ToastDialog.show(BusinessAgentActivity.this, "上传身份证正面");
                    break;
                }
                if (TextUtils.isEmpty(identityCardF)) {
                    ToastDialog.show(BusinessAgentActivity.this, "上传身份证反面");
                    break;
                }
                if (TextUtils.isEmpty(yyzz)) {
                    ToastDialog.show(BusinessAgentActivity.this, "上传营业执照");
                    break;
                }
                if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
                    ToastDialog.show(BusinessAgentActivity.this, "请填写支付宝账号");
                    break;
                }

                if (!ck.isChecked()) {
                    ToastDialog.show(BusinessAgentActivity.this, "请仔细阅读合同后，勾选！");
                    break;
                }
                // The bean takes the current text of each field together with the stored upload
                // strings. huji receives the household name held in code, and statecode its code;
                // orgtype and agenttype come from the fields set earlier.
                LoadingDialog upDate = LoadingDialog.show(BusinessAgentActivity.this);
                RequestBean bean = new RequestBean();
                bean.name = etNetShopName.getText().toString();//真实姓名
                bean.age = et_age.getText().toString();//年龄
                bean.sex = sex;//性别
                bean.huji = code;//国籍
                bean.identityCard = et_card_id.getText().toString();//身份证号码
                bean.homeAddress = et_dpejdz.getText().toString();//家庭地址
                bean.hujiAddress = et_dpsjdz.getText().toString();//户籍地址
                bean.phone = et_phone.getText().toString();//联系电话
                bean.shopName = et_shop_name.getText().toString();//企业全称
                bean.address = et_address.getText().toString();//企业驻址
                bean.clbxz = et_calltel.getText().toString();//企业电话
                bean.yingyezhao = yyzz;//营业执照
                bean.identityCards = IdentityCard;//身份证
                bean.identityCards1 = identityCardF;//身份证反面
                bean.statecode = statecode;//国籍编码
                bean.zizhizhao1 = zizhizhao1;//资质证照一
                bean.zizhizhao2 = zizhizhao2;//资质证照二
                bean.zizhizhao3 = zizhizhao3;//资质证照三
                bean.zizhizhao4 = zizhizhao4;//资质证照四
                bean.zizhizhao5 = zizhizhao5;//资质证照五
                bean.orgtype = orgtype;//类别
                bean.zhifubao = et_zhifubao.getText().toString();//支付宝账号
                bean.agenttype = agenttype;
                // On success it opens SubmissionActivity and finishes, so Back does not return to
                // the submitted form.
                compositeDisposable.add(Api.getInstance().regOrgTwo(bean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(upDate) {
                            @Override
                            public void onNext(String response) {
                                Intent intent = new Intent(BusinessAgentActivity.this, SubmissionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }));
                break;
        }

    }

    /**
     * Applies the same text colours and backgrounds as the tv_man and tv_woman taps, so the
     * highlighted button matches sex after prefill.
     */
    private void dealSex(boolean isfemale) {
        if (isfemale) {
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
     * Hides the keyboard, then seeds the city picker with the current province, city and district
     * names. A selection stores the three ids and shows the concatenated names, while cancel
     * changes nothing.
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
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * The popup receives the result first, so it can process the camera or gallery image and call
     * back onSuccess or another listener method. container is hidden afterwards, whatever the
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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

    /**
     * Compresses the cropped file into the cache directory and then uploads it. ignoreBy(100)
     * leaves files under Luban's 100 KB threshold uncompressed. The filter passes for compression
     * only paths that are non-empty and do not end in .gif, compared in lower case.
     */
    @Override
    public void onSuccess(File crop) {
        container.setVisibility(View.GONE);
        String path = getCacheDir().getAbsolutePath();
        Luban
                .with(BusinessAgentActivity.this)
                .load(crop)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    // Creates the dialog that fileUpload later passes to its DisposableWrapper.
                    @Override
                    public void onStart() {
                        //压缩开始前调用，可以在方法内启动 loading UI
                        uploadDialog = LoadingDialog.show(BusinessAgentActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    // Fallback when Luban fails: decode the crop as RGB_565 and re-encode it as
                    // JPEG at quality 75, overwriting the crop file in place, then upload it. If
                    // decoding returns null, the original file is uploaded unchanged. An
                    // IOException while writing is only logged, and the upload goes ahead with
                    // whatever the file then holds.
                    @Override
                    public void onError(Throwable e) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bf = BitmapFactory.decodeFile(crop.getPath(), options);
                        if (bf == null) {
                            fileUpload(crop);
                            return;
                        }
                        BufferedOutputStream bos = null;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(crop));
                            bf.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // The bitmap is recycled once written; the upload reads the file, not the
                        // bitmap.
                        bf.recycle();
                        fileUpload(crop);
                    }

                }).launch();
    }

    /**
     * Builds a multipart body with the image under "file", the current orgid, and an empty
     * fileName. The returned string is then assigned to the slot that type names when the response
     * arrives, so a tap on another slot before then sends the result there.
     */
    private void fileUpload(File file) {
        RequestBody fileLuBan = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileLuBan);
        builder.addPart(part);
        builder.addFormDataPart("orgid", orgid);
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String option) {
                        // Each branch stores the returned string as the slot's value for
                        // submission and loads it into that slot's ImageView.
                        if ("1".equals(type)) {
                            //身份证反面拍照
                            identityCardF = option;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, option, im_identityCard_f);
                        } else if (type.equals("2")) {
                            //身份证正面拍照
                            IdentityCard = option;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, option, imIdentityCard);
                        } else if (type.equals("3")) {
                            //营业执照
                            yyzz = option;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, option, iv_yyzz);
                        } else if (type.equals("4")) {
                            //资质证照1
                            zizhizhao1 = option;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, option, iv_zizhizhao1);
                        } else if (type.equals("5")) {
                            //资质证照2
                            zizhizhao2 = option;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, option, iv_zizhizhao2);
                        } else if (type.equals("6")) {
                            //资质证照3
                            zizhizhao3 = option;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, option, iv_zizhizhao3);
                        } else if (type.equals("7")) {
                            //资质证照4
                            zizhizhao4 = option;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, option, iv_zizhizhao4);
                        } else if (type.equals("8")) {
                            //资质证照5
                            zizhizhao5 = option;
                            GlideUtils.loadImageView(BusinessAgentActivity.this, option, iv_zizhizhao5);
                        }
                    }

                }));
    }

    /**
     * Called when the popup is dismissed without a choice; hiding container returns the form to
     * its normal state.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }
}

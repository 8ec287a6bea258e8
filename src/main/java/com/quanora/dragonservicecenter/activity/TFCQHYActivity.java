/*
 * Runs a form for inviting a visit to a named member: it loads visit categories into a tag layout,
 * collects address, contact, region and remarks, submits the invitation, and collects a fee when
 * the chosen category carries one. The next button offers two routes through a dialog. Route "2"
 * submits directly through toNext_zx2, while route "1" first opens a bottom sheet to pick a
 * visiting staff member and then submits through toNext_tf1. Both routes post to insertDiv2 and
 * keep the returned cbid. When realPayMoney is non-zero they open a pay dialog whose confirm
 * button calls buyServiceFee with that cbid. Fields such as cateid, cateName, s2, realPayMoney,
 * name, nameId and uploadTypeStr carry state between these steps, so a category must be picked
 * before either submit can pass validation.
 */
package com.quanora.dragonservicecenter.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import com.quanora.dragonservicecenter.bean.Explorer;
import com.quanora.dragonservicecenter.bean.InsertBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VisitationClass;
import com.quanora.dragonservicecenter.business.adapter.SelectorAdapterDia;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.activity.ZXSCActivity;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TFCQHYActivity extends BaseActivity {

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.ck2)
    CheckBox ck2;
    @BindView(R.id.qymcTxt)
    TextView qymcTxt;
    @BindView(R.id.sjsTxt)
    TextView sjsTxt;
    @BindView(R.id.flow_layout_class)
    TagFlowLayout flow_layout_class;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_12)
    TextView tv12;
    /**
     * Categories from getVisitTypeList; tag positions index straight into this list, and it is
     * filled only by initData, which runs once from onCreate.
     */
    List<VisitationClass> listClass = new ArrayList<>();
    /**
     * Member name from the "qymc" intent extra, used for the header text.
     */
    String mQymc = "";
    /**
     * Starts empty and gets eight random digits appended in onCreate.
     */
    String mSjStr = "";
    /**
     * Set to "2" or "1" by the two buttons of the next-step dialog. It is sent as uploadtype, and
     * after a successful payment it chooses between opening ZXSCActivity ("2") and a toast
     * followed by finish ("1").
     */
    String uploadTypeStr = "";
    @BindView(R.id.tv_words_count)
    TextView tv_words_count;
    /**
     * Key of the selected tag, or empty when nothing is selected; both submit paths stop while it
     * is empty.
     */
    String cateid = "";
    /**
     * Raw value of the last clicked tag, read as comma-separated label, price and third field.
     */
    String cateName = "";
    public String[] invitation;
    private TextView mtv;
    /**
     * Id returned by insertDiv2; buyServiceFee and ZXSCActivity both use it, so payment can only
     * follow a successful insert.
     */
    String mCbid = "";
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Region names the picker opens on; each selection replaces them, so reopening the picker
     * starts at the last choice.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Region ids from the picker, sent as provcode, citycode and areacode; an empty mProvince is
     * what validation treats as no region chosen.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private Dialog payDialog;
    /**
     * Payment style, starting at 2 and updated by the pay dialog's selector; buyServiceFee sends
     * it to the server and acts on the reply only for 0 and 2.
     */
    private int payStely = 2;
    /**
     * Amount to charge, where 0 means submit without paying. A tag click sets it from the second
     * field, the staff sheet overrides it with s2, and the direct route re-reads it from cateName.
     */
    private double realPayMoney = 0;
    /**
     * Third field of the clicked category value, or null when the value has no comma.
     */
    private String s2;
    private String buyType = "1";
    private String orgid = "";
    BottomSheetDialog moreDialog;
    EditText et_search;
    /**
     * explorerList and list are parallel: list holds only the names shown by the adapter, so a row
     * position also indexes explorerList.
     */
    List<Explorer> explorerList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    SelectorAdapterDia adapter;
    private BottomSheetBehavior mDialogBehavior;
    /**
     * Chosen staff member as "name,employid", with its employid in nameId; toNext_tf1 treats an
     * empty name as no staff chosen.
     */
    private String name = "";
    private String nameId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfcqhy);
        // Binding must run before any bound view is touched below.
        ButterKnife.bind(this);
        mQymc = getIntent().getStringExtra("qymc");
        qymcTxt.setText("邀访会员名称：" + mQymc);
        // Appends eight digits from 0 to 9, for example "04719385"; a leading zero is kept because
        // the digits are concatenated as text.
        for (int i = 0; i < 8; i++) {
            mSjStr = mSjStr + (int) (Math.random() * 10);
        }
        sjsTxt.setText("链接编号：" + mSjStr);
        initView();
        // The picker needs this context before initPickView can show it.
        mPicker.init(this);
        initData();
    }

    /**
     * 同意并遵循协议内容
     */
    private SpannableString getClickableSpan() {
        //监听器
        View.OnClickListener l = v -> {
            InfoWebActivity.start(this, 21);
        };
        String str = "邀访人同意并履行《探访协议》的约定";
        SpannableString spannableString = new SpannableString(str);
        // Offsets 8 to 14, with the end exclusive, cover the bracketed agreement title 《探访协议》
        // including both brackets, so only that part of the sentence is clickable.
        spannableString.setSpan(new Clickable(l), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Adapts a plain click listener into a ClickableSpan; the span only receives taps when its
     * TextView uses LinkMovementMethod, as tv1 does in initView.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    private SpannableString getClickableSpan2() {
        //监听器
        View.OnClickListener l = v -> {
            InfoWebActivity.start(this, 21);
        };
        String str = "邀访人同意并履行《探访协议》的约定";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new Clickable(l), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void initData() {
        LoadingDialog ld = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // Requests the category list once; the loading dialog is handed to the wrapper together
        // with the request.
        compositeDisposable.add(Api.getInstance().getApiService().getVisitTypeList(bean).compose(new SimpleTransFormer<>(VisitationClass.class))
                .subscribeWith(new DisposableWrapper<List<VisitationClass>>(ld) {
                    @Override
                    public void onNext(List<VisitationClass> s) {
                        GsonCdy.gsonCdy("wenzi", s);
                        // A null list leaves the tag layout without an adapter, so no category can
                        // be chosen and submission stays blocked on cateid.
                        if (s == null) return;
                        listClass.addAll(s);
                        TagAdapter adapter = new TagAdapter<VisitationClass>(listClass) {

                            @Override
                            public View getView(FlowLayout parent, int position, VisitationClass s) {
                                // mtv is a shared field reassigned for every tag, so after layout
                                // it holds the view built last.
                                mtv = (TextView) getLayoutInflater().inflate(
                                        R.layout.view_flow_layout_class, flow_layout_class, false);
                                // Values with a comma are shown as label over price: "A,50,30"
                                // renders as "A" and "50元/次". Such values need at least three
                                // fields because index 2 is read.
                                if (s.value.contains(",")) {
                                    String[] split = s.value.split(",");
                                    String s1 = split[1];
                                    String s0 = split[0];
                                    String s3 = split[2];
                                    mtv.setText(s0 + "\n" + s1 + "元/次");
                                } else {
                                    mtv.setText(s.value);
                                }
                                return mtv;
                            }
                        };
                        flow_layout_class.setAdapter(adapter);
                        // Clicking a tag sets the label, the displayed price and realPayMoney from
                        // the second field, and s2 from the third. Values without a comma clear
                        // realPayMoney and s2 but leave the previous label and displayed price.
                        flow_layout_class.setOnTagClickListener((view, position, parent) -> {
                            cateName = listClass.get(position).value;
                            if (cateName.contains(",")) {
                                String[] split = cateName.split(",");
                                String s1 = split[1];
                                String s0 = split[0];
                                s2 = split[2];
                                tv12.setText("支付" + s0 + "探访费");
                                tv_money.setText(s1 + "元");
                                realPayMoney = Double.parseDouble(s1);
                            } else {
                                s2 = null;
                                realPayMoney = 0;
                            }
                            return false;
                        });
                        // Keeps only the first position the selection set yields, and a cleared
                        // selection empties cateid. Selection and clicks arrive through separate
                        // listeners, so cateid and the price fields are set independently.
                        flow_layout_class.setOnSelectListener(selectPosSet -> {
                            for (int key : selectPosSet) {
                                cateid = listClass.get(key).key;
                                break;
                            }
                            if (selectPosSet.size() <= 0) {
                                cateid = "";
                            }
                        });
                    }
                }));
    }

    private void initView() {
        SpannableString spannableString = getClickableSpan();
        tv1.setText(spannableString);
        // LinkMovementMethod routes taps on tv1 to the agreement span.
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        tv12.setMovementMethod(LinkMovementMethod.getInstance());

        //输入状态监听
        et_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //更新字数
                tv_words_count.setText(s.toString().length() + "/150字");
            }
        });
    }

    @OnClick({R.id.btn_next, R.id.btn_cancel, R.id.iv_back, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // showTwoCOne takes two listeners; the first starts the direct route, the second
                // the staff-selection route.
                CustomDialog.showTwoCOne(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadTypeStr = "2";
                        // Re-reads the price from the second field of cateName, replacing any s2
                        // value a previously opened staff sheet put into realPayMoney; without a
                        // comma the current value stays.
                        if (cateName.contains(",")) realPayMoney = Double.parseDouble(cateName.split(",")[1]);
                        toNext_zx2();
                    }

                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadTypeStr = "1";
                        // The sheet's submit button later leads to toNext_tf1.
                        showMoreDialog();
                    }
                });
                break;
            case R.id.btn_cancel:
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_location://省市区
                initPickView();
                break;
        }
    }

    /**
     * Validates the staff-route form in a fixed order, showing only the first missing item, then
     * posts it with the chosen staff id. It is reached only from the staff sheet's button, so
     * moreDialog is set when the success branch dismisses it.
     */
    private void toNext_tf1() {
        if (et_address.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写详细地址");
            return;
        }
        if (et_phone.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写联系电话");
            return;
        }
        if (et_name.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写联系人");
            return;
        }
        // After the sheet's fallback this is empty only when the explorer list is empty.
        if (name.equals("")) {
            ToastDialog.show(this, "请选择探访员");
            return;
        }
        if (TextUtils.isEmpty(mProvince)) {
            ToastDialog.show(this, "请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(cateid)) {
            ToastDialog.show(this, "请选择类别");
            return;
        }
        // Both agreement boxes must be ticked; each missing tick shows its own message and nothing
        // is sent.
        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读《探访协议》后，勾选！");
        } else if (!ck2.isChecked()) {
            ToastDialog.show(this, "请仔细阅读支付款项后，勾选！");

        } else {
            LoadingDialog ld = LoadingDialog.show(this);
            RequestBean b = new RequestBean();
            b.cateid = cateid;
            b.visituserid = nameId;
            b.linkmanphome = et_phone.getText().toString();
            b.linkman = et_name.getText().toString();
            b.provcode = this.mProvince;
            b.citycode = this.mCity;
            b.areacode = this.mDistrict;
            b.address = et_address.getText().toString();
            b.remark = et_info.getText().toString();
            b.uploadtype = this.uploadTypeStr;
            compositeDisposable.add(Api.getInstance().getApiService().insertDiv2(b).compose(new SimpleTransFormer<>(InsertBean.class))
                    .subscribeWith(new DisposableWrapper<InsertBean>(ld) {
                        @Override
                        public void onNext(InsertBean s) {
                            GsonCdy.gsonCdy("ssski", s);
                            mCbid = s.cbid;
                            Log.d("ssski", "onNext: " + realPayMoney);
                            // Exact comparison with 0: a free category shows a toast and closes,
                            // and any other amount opens the pay dialog using the cbid just
                            // stored.
                            if (realPayMoney == 0) {
                                Toast.makeText(TFCQHYActivity.this, "邀请提交成功!", Toast.LENGTH_SHORT).show();
                                moreDialog.dismiss();
                                finish();
                            } else {
                                showPayDialog();
                            }
                        }
                    }));
        }
    }

    /**
     * Applies the same checks as toNext_tf1 without the staff choice, adds a non-empty tv12 label
     * check, and sends no visituserid.
     */
    private void toNext_zx2() {
        Log.d("leibie", "toNext_zx2: " + cateid + "--" + tv12.getText().toString());
        if (et_address.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写详细地址");
            return;
        }
        if (et_phone.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写联系电话");
            return;
        }
        if (et_name.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写联系人");
            return;
        }
        if (tv12.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请选择类别");
            return;
        }
        if (TextUtils.isEmpty(mProvince)) {
            ToastDialog.show(this, "请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(cateid)) {
            ToastDialog.show(this, "请选择类别");
            return;
        }
        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读《探访协议》后，勾选！");
        } else if (!ck2.isChecked()) {
            ToastDialog.show(this, "请仔细阅读支付款项后，勾选！");
        } else {
            LoadingDialog ld = LoadingDialog.show(this);
            RequestBean b = new RequestBean();
            b.cateid = cateid;
            b.linkmanphome = et_phone.getText().toString();
            b.linkman = et_name.getText().toString();
            b.provcode = this.mProvince;
            b.citycode = this.mCity;
            b.areacode = this.mDistrict;
            b.address = et_address.getText().toString();
            b.remark = et_info.getText().toString();
            b.uploadtype = this.uploadTypeStr;
            compositeDisposable.add(Api.getInstance().getApiService().insertDiv2(b).compose(new SimpleTransFormer<>(InsertBean.class))
                    .subscribeWith(new DisposableWrapper<InsertBean>(ld) {
                        @Override
                        public void onNext(InsertBean s) {
                            GsonCdy.gsonCdy("ssski", s);
                            mCbid = s.cbid;
                            Log.d("ssski", "onNext: " + realPayMoney);
                            // A free category goes straight to ZXSCActivity with the fee as text
                            // and the cbid; request code 88 matches the one onActivityResult
                            // handles.
                            if (realPayMoney == 0) {
                                Intent intent = new Intent(TFCQHYActivity.this, ZXSCActivity.class);
                                intent.putExtra("fee", realPayMoney + "");
                                intent.putExtra("cbid", mCbid);

                                startActivityForResult(intent, 88);
                                finish();
                            } else {
                                showPayDialog();
                            }
                        }
                    }));
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to request 88 finishes this screen; other results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 88:
                    finish();
                    break;
            }
        }
    }

    private void initPickView() {
        // Hides the soft keyboard first so it does not cover the picker wheels.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Ids feed the request fields, and names go back into the picker defaults and the
                // location label.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                tv_location.setText(province.getName() + city.getName() + district.getName());

            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    private void showPayDialog() {
        // Formats the amount to two decimals, so 50.0 becomes "50.00". The three listeners are
        // cancel, confirm, and a style callback that stores the selected style in payStely.
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), view -> {
            payDialog.dismiss();

        }, view -> {
            // Style 2 also requires isWeixinAvilible to pass; other styles go straight to
            // buyServiceFee.
            if (payStely == 2) {
                if (isWeixinAvilible(this)) {
                    buyServiceFee();
                    payDialog.dismiss();
                } else {
                    ToastDialog.show(this, "当前设备没有安装微信客户端");
                }
            } else {
                buyServiceFee();
                payDialog.dismiss();
            }
        }, payStely -> this.payStely = payStely);
    }

    /**
     * 检查手机上是否安装了微信
     *
     * @param context
     * @return true 安装了微信  false 没有安装微信
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Scans every installed package for an exact name match; a null list counts as not
        // installed.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Requests a payment order for mCbid and realPayMoney with the fixed "7" and buyType
     * arguments; the returned string is handed to the PayUtils method that matches payStely.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(mCbid, realPayMoney, "7", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        switch (payStely) {
                            case 0:// 支付宝支付
                                PayUtils.aliPay(TFCQHYActivity.this, s, resultStatus -> {
                                    // Only "9000" is handled here; this callback does nothing for
                                    // any other status.
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        setResult(RESULT_OK);
                                        Log.d("xiaoshow", "aliPay: ");
                                        // The direct route continues to ZXSCActivity, while the
                                        // staff route shows a toast and finishes from its
                                        // callback.
                                        if (uploadTypeStr.equals("2")) {
                                            Intent intent = new Intent(TFCQHYActivity.this, ZXSCActivity.class);
                                            intent.putExtra("fee", realPayMoney);
                                            intent.putExtra("cbid", mCbid);
                                            startActivityForResult(intent, 88);
                                            finish();
                                        } else {
                                            ToastDialog.show(TFCQHYActivity.this, "邀请提交成功", () -> {
                                                finish();
                                            });
                                        }
                                    }
                                });
                                break;
                            case 2:// 微信支付
                                PayUtils.weixinPay(TFCQHYActivity.this, s, "", resultStatus -> {
                                    // This branch reacts only to the status "0".
                                    if (TextUtils.equals(resultStatus, "0")) {
                                        setResult(RESULT_OK);
                                        Log.d("xiaoshow", "weixinPay: ");
                                        if (uploadTypeStr.equals("2")) {
                                            Intent intent = new Intent(TFCQHYActivity.this, ZXSCActivity.class);
                                            intent.putExtra("fee", realPayMoney);
                                            intent.putExtra("cbid", mCbid);
                                            startActivityForResult(intent, 88);
                                            finish();
                                        } else {
                                            ToastDialog.show(TFCQHYActivity.this, "邀请提交成功", () -> {
                                                finish();
                                            });
                                        }
                                    }
                                });
                                break;
                            // Styles other than 0 and 2 get no follow-up after the order is
                            // created.
                            default:
                                break;
                        }
                    }
                }));
    }

    /**
     * 获取注册信息
     */
    private void getIsOpcReg() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();
        Log.d("xiaoshow", "走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(bean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcNewInfo b) {
                        GsonCdy.gsonCdy("hahago", b);
                        if (b != null) {
                            orgid = b.orgid;
                        } else {
                            Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + b);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }


    private int getWindowHeight() {
        // Returns three quarters of the screen height using integer division, so 2400 px gives
        // 2400 - 600 = 1800.
        int size = getResources().getDisplayMetrics().heightPixels;
        return size - (size / 4);
    }

    /**
     * 选择指定员工
     */
    @SuppressLint("SetTextI18n")
    private void showMoreDialog() {
        // Builds a new sheet, adapter and search box on every call; the adapter and et_search must
        // exist before getExplorerList runs below, because its request and reply use them.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.activity_selector2, null, false);
        moreDialog = new BottomSheetDialog(this);
        moreDialog.setContentView(dialogView);
        // The behavior is taken from the sheet's parent container, which exists only after
        // setContentView.
        mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        mDialogBehavior.setPeekHeight(getWindowHeight());
        TextView yuanTextView = moreDialog.findViewById(R.id.yuanTxt);
        ImageView iv_back = moreDialog.findViewById(R.id.iv_back);
        RecyclerView rv = moreDialog.findViewById(R.id.m_recycler_view);
        et_search = moreDialog.findViewById(R.id.et_name);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectorAdapterDia(list);
        // Tapping a row highlights it and stores that explorer; positions line up because list and
        // explorerList are filled together.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.selectItem(position);
            Explorer explorer = explorerList.get(position);
            name = explorer.name + "," + explorer.employid;
            nameId = explorer.employid;
        });
        rv.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider);
        if (drawable != null) {
            decoration.setDrawable(drawable);
            rv.addItemDecoration(decoration);
        }

        getExplorerList();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action or Enter reloads the list with the typed text and hides the
                // keyboard; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 处理事件
                    getExplorerList();
                    // 隐藏输入法
                    InputMethodManager imm = (InputMethodManager) moreDialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        View view = moreDialog.getCurrentFocus();
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }

                    return true;
                }

                return false;
            }
        });
        // A non-empty third category field replaces realPayMoney on this route and is shown in the
        // sheet, so "A,50,30" charges 30 here instead of 50.
        if (s2 != null && !s2.equals("")) {
            realPayMoney = Double.parseDouble(s2);
            yuanTextView.setText(realPayMoney + "");
        }
        moreDialog.findViewById(R.id.yqtjBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("jiayou", "onClick: ");

                // If nothing is stored and the list has entries, the first explorer is used before
                // validation runs.
                if (name.equals("")) {
                    if (explorerList.size() > 0) {
                        name = explorerList.get(0).name + "," + explorerList.get(0).employid;
                        nameId = explorerList.get(0).employid;
                        Log.d("jiayou", "name.equals(空): " + name + "--" + nameId);
                    }
                }
                toNext_tf1();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreDialog.dismiss();
            }
        });

        moreDialog.show();

        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            //BottomSheetCallback，底部弹出菜单改变的回调方法，newState 弹出的新状态
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet away dismisses the dialog and sets the behavior back to
                // collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    moreDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * 获取探访员列表
     */
    private void getExplorerList() {
        LoadingDialog ld = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // Sends the search text as both name and phone; an empty box sends empty strings and
        // fetches the unfiltered reply the server gives for them.
        requestBean.name = et_search.getText().toString();
        requestBean.phone = et_search.getText().toString();
        compositeDisposable.add(Api.getInstance().getApiService().getExplorerList(requestBean)
                .compose(new SimpleTransFormer<>(Explorer.class))
                .subscribeWith(new DisposableWrapper<List<Explorer>>(ld) {

                    @Override
                    public void onError(Throwable t) {
                        Log.d("nideshigo", "getExplorerList onError: " + t);
                    }

                    @Override
                    public void onNext(List<Explorer> s) {
                        GsonCdy.gsonCdy("youwdi", s);
                        // A null reply keeps the previous list and stored choice.
                        if (s == null) {
                            Log.d("nideshigo", "null == s");
                            return;
                        }
                        if (explorerList != null) explorerList.clear();
                        list.clear();
                        explorerList.addAll(s);
                        for (Explorer explorer : s) {
                            list.add(explorer.name);
                        }
                        // Each reload stores the first explorer in name and nameId, replacing any
                        // earlier choice from a row tap.
                        if (explorerList.size() > 0) {

                            Explorer explorer = explorerList.get(0);
                            name = explorer.name + "," + explorer.employid;
                            nameId = explorer.employid;

                        }
                        adapter.notifyDataSetChanged();

                    }
                }));
    }

    @Override
    public boolean shouldLightStatusBar() {
        // Returns false to the base class's status bar hook.
        return false;
    }
}

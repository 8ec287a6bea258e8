/*
 * Shows a read-only visit invitation built from the launching intent's extras, shows the chosen
 * visit category and its price, and lets the user attach a video and confirm. onCreate fills and
 * locks the fields, initView wires the agreement link and the character counter, and initData
 * loads the category list and marks the tag whose key matches the "cateid" extra. btn_next2 runs
 * jumpToRecorder, which offers to record a video or pick one. Pick results go to cropping, and
 * results 2 or 6 open the publish page with request 36. Its result fills cbId, workId, title and
 * description, which btn_next sends through updateVideoToLong. toNext, initPickView, showPayDialog
 * and buyServiceFee hold an order-and-payment sequence that works on mCbid, realPayMoney and
 * payStely.
 */
package com.quanora.dragonservicecenter.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.quanora.dragonservicecenter.bean.InsertBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VisitationClass;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity_tf;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_TF;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 提供参观费用
 */
public class TFCQTFActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.tv_words_count)
    TextView tv_words_count;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.tv_invitation_man)
    TextView tv_invitation_man;


    @BindView(R.id.qymcTxt)
    TextView qymcTxt;
    @BindView(R.id.sjsTxt)
    TextView sjsTxt;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.ck2)
    CheckBox ck2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_12)
    TextView tv12;
    /**
     * toNext accepts this array only when it has exactly two entries, and sends entry 1 as
     * visituserid.
     */
    public String[] invitation;
    @BindView(R.id.flow_layout_class)
    TagFlowLayout flow_layout_class;
    /**
     * Filled once by initData from the server list. A tag's position in the flow layout equals its
     * index here, which is why the selection loops pass i straight to setSelectedList.
     */
    List<VisitationClass> listClass = new ArrayList<>();

    /**
     * Holds the tag view inflated most recently by the adapter, so it changes on every getView
     * call.
     */
    private TextView mtv;
    String visitname = "";//邀访人用户名
    String dpmc = "";//邀访人店铺名称
    String userid = "";
    String provname = "";
    String cityname = "";
    String areaname = "";
    String address = "";
    String linkmanphome = "";
    String linkman = "";
    String cateid2 = "";
    String cateid = "";
    String mSjStr = "";
    String cbid = "";//cbid
    String cateName = "";//类别名
    /**
     * Order id returned by insertDiv2 in toNext, then passed to buyServiceFee as the first
     * argument.
     */
    String mCbid = "";

    /**
     * mPicker.init(this) runs in onCreate, before initPickView can set a config and show the
     * picker.
     */
    private CityPickerView mPicker = new CityPickerView();
    // 省
    private String mProvince;
    // 市
    private String mCity;
    // 区
    private String mDistrict;
    /**
     * These are the picker's starting names. onSelected overwrites them, so the picker reopens on
     * the last choice.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    private Dialog payDialog;
    /**
     * Pay style from the pay dialog's listener, starting at 2. buyServiceFee runs the Alipay flow
     * for 0, the WeChat flow for 2, and nothing for 1.
     */
    private int payStely = 2;
    /**
     * Set in toNext from tv_money's text, then formatted for the pay dialog and sent to
     * buyServiceFee.
     */
    private double realPayMoney = 0;
    private String buyType = "1";
    /**
     * Limit result kept by jumpToRecorder. Its limitTime is needed again when a picked video comes
     * back under request 1.
     */
    private VodLimitBean s;

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tfcqtf);
        ButterKnife.bind(this);
        // Each getStringExtra returns null when the launcher did not put that key.
        visitname = getIntent().getStringExtra("visitname");
        dpmc = getIntent().getStringExtra("dpmc");
        userid = getIntent().getStringExtra("userid");
        provname = getIntent().getStringExtra("provname");
        cityname = getIntent().getStringExtra("cityname");
        areaname = getIntent().getStringExtra("areaname");
        address = getIntent().getStringExtra("address");
        linkmanphome = getIntent().getStringExtra("linkmanphome");
        linkman = getIntent().getStringExtra("linkman");
        // The "cateid" extra goes into cateid2, the value initData matches against category keys.
        // The cateid field itself is left at "".
        cateid2 = getIntent().getStringExtra("cateid");
        cbid = getIntent().getStringExtra("cbid");
        // Every invitation field and both check boxes are disabled and made not focusable in touch
        // mode. The details and the ticked agreements are only shown, not edited.
        tv_invitation_man.setEnabled(false);
        qymcTxt.setEnabled(false);
        sjsTxt.setEnabled(false);
        tv_location.setEnabled(false);
        et_address.setEnabled(false);
        et_phone.setEnabled(false);
        tv_invitation_man.setEnabled(false);
        et_address.setEnabled(false);
        et_phone.setEnabled(false);
        et_name.setEnabled(false);
        ck.setEnabled(false);
        ck2.setEnabled(false);

        ck.setEnabled(false);
        ck2.setEnabled(false);
        flow_layout_class.setEnabled(false);
        flow_layout_class.setFocusableInTouchMode(false);


        tv_invitation_man.setFocusableInTouchMode(false);
        qymcTxt.setFocusableInTouchMode(false);
        sjsTxt.setFocusableInTouchMode(false);
        tv_location.setFocusableInTouchMode(false);
        et_address.setFocusableInTouchMode(false);
        et_phone.setFocusableInTouchMode(false);
        tv_invitation_man.setFocusableInTouchMode(false);
        et_address.setFocusableInTouchMode(false);
        et_phone.setFocusableInTouchMode(false);
        et_name.setFocusableInTouchMode(false);
        ck.setFocusableInTouchMode(false);
        ck2.setFocusableInTouchMode(false);
        tv_invitation_man.setText(visitname);
        qymcTxt.setText("邀访会员名称：" + dpmc);
        sjsTxt.setText("链接编号：" + userid);
        // Joins the three names with spaces, for example "P C A". A missing extra shows as the
        // text "null".
        tv_location.setText(provname + " " + cityname + " " + areaname);//被邀访信息
        et_address.setText(address);
        et_phone.setText(linkmanphome);
        et_name.setText(linkman);
        // Both agreement boxes start ticked. They are disabled, so the user cannot untick them.
        ck.setChecked(true);
        ck2.setChecked(true);
        // initView sets up the link span and the counter before initData starts its request. The
        // picker is initialised next, so initPickView can use it later.
        initView();
        mPicker.init(this);

        initData();
    }

    /**
     * Indices 8 to 14 (end exclusive) cover exactly "《探访协议》" in the 17-character text, so only the
     * bracketed title is tappable. Tapping it opens InfoWebActivity with 21.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener listener = view -> {
            InfoWebActivity.start(this, 21);//查看探访协议
        };
        SpannableString spanableInfo = new SpannableString("邀访人同意并履行《探访协议》的约定");
        spanableInfo.setSpan(new Clickable(listener), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    /**
     * Builds the same text and clickable range as getClickableSpan.
     */
    private SpannableString getClickableSpan2() {
        View.OnClickListener listener = view -> {
            InfoWebActivity.start(this, 21);//查看探访协议
        };
        SpannableString spanableInfo = new SpannableString("邀访人同意并履行《探访协议》的约定");
        spanableInfo.setSpan(new Clickable(listener), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Turns a View.OnClickListener into a ClickableSpan by forwarding onClick to it. The span only
     * gets taps when its TextView uses LinkMovementMethod, as initView sets for tv1.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    /**
     * Posts an empty RequestBean to getVisitTypeList. SimpleTransFormer maps the reply to a list
     * of VisitationClass. The loading dialog goes to DisposableWrapper, and the subscription is
     * added to compositeDisposable.
     */
    private void initData() {
//得到探访费用
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean RequestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getVisitTypeList(RequestBean)
                .compose(new SimpleTransFormer<>(VisitationClass.class))
                .subscribeWith(new DisposableWrapper<List<VisitationClass>>(loadingDialog) {
                    @Override
                    public void onNext(List<VisitationClass> list) {
                        GsonCdy.gsonCdy("wenzi", list);
                        // A null list leaves listClass empty and sets no adapter, so no category
                        // tags appear.
                        if (list == null) return;
                        // Appends rather than replaces. That keeps adapter positions aligned with
                        // listClass because onCreate calls initData only once.
                        listClass.addAll(list);

                        TagAdapter tagAdapter = new TagAdapter<VisitationClass>(listClass) {

                            @Override
                            public View getView(FlowLayout parent, int position, VisitationClass o) {
                                mtv = (TextView) getLayoutInflater().inflate(R.layout.view_flow_layout_class2,
                                        flow_layout_class, false);
                                // For a value like "Tea,30", split gives ["Tea", "30"] and the tag
                                // reads "Tea" on one line and "30元/次" on the next.
                                String value = o.value;
                                //值为"名称,价格"时分两行显示名称和单价
                                if (value.contains(",")) {
                                    String[] split = value.split(",");
                                    String numday = split[1];
                                    String keyFid = split[0];
                                    mtv.setText(keyFid + "\n" + numday + "元/次");
                                } else {
                                    mtv.setText(o.value);   //这个o.value是项名称
                                }
                                return mtv;
                            }
                        };
                        Log.d("wenzi", "onNext: " + cateid2);
                        // Every entry whose key equals cateid2 sets tv12 and tv_money and passes
                        // its own index as the selection. With duplicate keys, the last match is
                        // the one applied. A null cateid2 matches nothing.
                        for (int i = 0; i < listClass.size(); i++) {
                            if (listClass.get(i).key.equals(cateid2)) {
                                String value = listClass.get(i).value;
                                if (value.contains(",")) {
                                    String[] split = value.split(",");
                                    String numday = split[1];
                                    String keyFid = split[0];
                                    // For "Tea,30" this shows "已支付Tea探访费", and tv_money becomes
                                    // "30元".
                                    tv12.setText("已支付" + keyFid + "探访费");
                                    tv_money.setText(numday + "元");
                                }
                                tagAdapter.setSelectedList(new int[]{i});
                            }
                        }

                        // The adapter is attached after the selection is set, so the matching tag
                        // is already marked when the layout draws it.
                        flow_layout_class.setAdapter(tagAdapter);
                        // Each tap reapplies the selection of the cateid2 tag, so the marked
                        // category stays the one from the intent. Returning false leaves the tap
                        // event unconsumed.
                        flow_layout_class.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                Log.d("wenzi", "点击: ");
                                for (int i = 0; i < listClass.size(); i++) {
                                    if (listClass.get(i).key.equals(cateid2)) {
                                        tagAdapter.setSelectedList(new int[]{i});
                                    }
                                }
                                return false;
                            }
                        });
                    }
                }));
    }


    private void initView() {
        // LinkMovementMethod is what sends taps on tv1 to the Clickable span.
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        tv12.setMovementMethod(LinkMovementMethod.getInstance());
        et_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters of the whole text. For 12 characters the label reads
                // "12/150字".
                int count = s.toString().length();
                tv_words_count.setText(count + "/" + 150 + "字");
            }
        });


    }

    /**
     * tv_invitation_man, tv_location and iv_business_license have no case in the switch, so clicks on
     * those views do nothing here.
     */
    @OnClick({R.id.iv_back, R.id.btn_cancel, R.id.btn_next, R.id.tv_invitation_man, R.id.tv_location, R.id.btn_cancel2, R.id.btn_next2, R.id.iv_business_license})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // The case list covers only some of the views bound in the @OnClick annotation.
        switch (view.getId()) {
            // Back and cancel both fall through to finish.
            case R.id.iv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_cancel2:
                // This clears only the path and the preview. The ids from an earlier publish
                // result are kept until a new path or another request 36 result replaces them.
                if (path != null && !path.equals("")){
                    Log.d("shipin123", "onViewshipin123shipin123Clicked: ");
                    GlideUtils.loadImageViewSimple(this, R.mipmap.bj, iv_business_license);
                    path = "";
                }
                break;
            case R.id.btn_next:
                // The upload is only confirmed once a video path exists and the publish page has
                // returned OK for it. The cbId, workId, title and description it sends come from
                // that request 36 result.
                if (path==null||path.equals("")||workId==null||workId.equals("")){
                    Toast.makeText(this, "请上传视频！", Toast.LENGTH_SHORT).show();
                }else {
                    updateVideoToLong();
                }
                break;
            case R.id.btn_next2:
                // When shouldLogin returns true, the method returns before any request is made.
                if (NetStarUtils.shouldLogin(TFCQTFActivity.this)) return;
                jumpToRecorder();
                break;
        }
    }

    /**
     * Each check runs in order, and the first failure shows its toast and stops. No order is
     * created until the address, phone, contact, invitation, region, category and both check boxes
     * all pass.
     */
    private void toNext() {
        if (et_address.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写详细地址");
        } else if (et_phone.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写联系电话");
        } else if (et_name.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写联系人");
        } else if (invitation == null || invitation.length != 2) {
            ToastDialog.show(this, "请选择探访员");
        } else if (TextUtils.isEmpty(mProvince)) {
            ToastDialog.show(this, "请选择省市区");
        } else if (TextUtils.isEmpty(cateid)) {
            ToastDialog.show(this, "请选择类别");
        } else if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读《探访协议》后，勾选！");
        } else if (!ck2.isChecked()) {
            ToastDialog.show(this, "请仔细阅读支付款项后，勾选！");
        } else {
            //生成订单
            LoadingDialog loadingDialog = LoadingDialog.show(this);

            // The region codes come from the picker ids, not from the province and city names
            // passed in the intent.
            RequestBean RequestBean = new RequestBean();

            RequestBean.cateid = cateid;//类别id
            RequestBean.visituserid = invitation[1];

            RequestBean.linkmanphome = et_phone.getText().toString();
            RequestBean.linkman = et_name.getText().toString();

            RequestBean.provcode = mProvince;
            RequestBean.citycode = mCity;
            RequestBean.areacode = mDistrict;
            RequestBean.address = et_address.getText().toString();
            RequestBean.remark = et_info.getText().toString();

            compositeDisposable.add(Api.getInstance().getApiService().insertDiv2(RequestBean)
                    .compose(new SimpleTransFormer<>(InsertBean.class))
                    .subscribeWith(new DisposableWrapper<InsertBean>(loadingDialog) {
                        @Override
                        public void onNext(InsertBean insertBean) {
                            GsonCdy.gsonCdy("ssski", insertBean);
                            // The returned cbid is stored so buyServiceFee can pay against this
                            // order.
                            mCbid = insertBean.cbid;
                            realPayMoney = Double.parseDouble(tv_money.getText().toString());
                            // A price of 0 finishes right after the success toast. Any other
                            // amount opens the pay dialog.
                            if (realPayMoney == 0) {
                                ToastDialog.show(TFCQTFActivity.this, "发布成功", new ToastDialog.OnToastEndListener() {
                                    @Override
                                    public void onToastEnd() {
                                        TFCQTFActivity.this.finish();
                                    }
                                });
                            } else {
                                showPayDialog();
                            }

                        }

                    }));
        }
    }


    /**
     * Hides the keyboard so the wheel picker is not covered. Then it opens the picker on the last
     * chosen names.
     */
    private void initPickView() {
        InputMethodUtils.hideInputMethod(getCurrentFocus());

        CityConfig cityConfig = new CityConfig.Builder()
                .build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The ids go to the order request in toNext. The names become the picker's
                // starting names for next time.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                // Joins the names with no spaces, for example "辽宁大连市中山区", unlike the spaced text
                // set in onCreate.
                tv_location.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }


    /**
     * 显示支付弹窗
     */

    private void showPayDialog() {
        // Shows the amount with two decimals, so 30 becomes "30.00". The listeners are, in order:
        // cancel (dismiss), pay, and pay-style change.
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only style 2 checks that the WeChat app is installed. If it is missing, the
                // dialog stays open with a toast. Other styles pay straight away.
                if (payStely == 2) {
                    if (isWeixinAvilible(TFCQTFActivity.this)) {
                        buyServiceFee();
                        payDialog.dismiss();
                    } else {
                        ToastDialog.show(TFCQTFActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    payDialog.dismiss();
                }
            }
        }, new CustomDialog.OnPayStyleChangeListence() {
            @Override
            public void patStyle(int stely) {
                payStely = stely;
            }
        });
    }

    /**
     * 判断是否安装微信
     */

    public boolean isWeixinAvilible(Context context) {
        // Loops over every installed package and returns true on the first one named
        // "com.tencent.mm". It returns false for a null list or when there is no match.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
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
     * Requests a payment order for mCbid and realPayMoney with type "7", buyType and payStely. The
     * reply string is the order id handed to the chosen pay SDK.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(mCbid, realPayMoney, "7", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String orderId) {
                        // Only a result of "9000" from Alipay or "0" from WeChat counts as
                        // success. Any other result leaves the activity open with no message.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(TFCQTFActivity.this, orderId, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resukt) {
                                        if (TextUtils.equals(resukt, "9000")) {
                                            // The caller gets RESULT_OK.
                                            TFCQTFActivity.this.setResult(Activity.RESULT_OK);
                                            Log.d("xiaoshow", "aliPay: ");
                                            ToastDialog.show(TFCQTFActivity.this, "发布成功", new ToastDialog.OnToastEndListener() {
                                                @Override
                                                public void onToastEnd() {
                                                    TFCQTFActivity.this.finish();
                                                }
                                            });
                                        }
                                    }
                                });
                                break;
                            case 1:
                                break;
                            case 2:
                                PayUtils.weixinPay(TFCQTFActivity.this, orderId, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resukt) {
                                        if (TextUtils.equals(resukt, "0")) {
                                            // Like the Alipay branch, the caller gets RESULT_OK
                                            // before the toast. The activity finishes once the
                                            // toast ends.
                                            TFCQTFActivity.this.setResult(Activity.RESULT_OK);
                                            Log.d("xiaoshow", "weixinPay: ");
                                            ToastDialog.show(TFCQTFActivity.this, "成功", new ToastDialog.OnToastEndListener() {
                                                @Override
                                                public void onToastEnd() {
                                                    TFCQTFActivity.this.finish();
                                                }
                                            });
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }


    /**
     * Filled from the registration info that getIsOpcReg loads.
     */
    private String orgid = "";
    /**
     * Sent to the publish page as isPrivate, which is true only when p equals 2.
     */
    private int p = 0;

    /**
     * Looks up registration info for the stored user id and keeps its orgid. A null reply only
     * logs, and errors go through the wrapper's default handling.
     */
    private void getIsOpcReg() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean RequestBean = new RequestBean();
        RequestBean.userid = SP.getUserId();
        Log.d("xiaoshow", "走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(RequestBean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(OpcNewInfo b) {
                        GsonCdy.gsonCdy("hahago", b);
                        if (b != null) {
                            orgid = b.orgid;
                        } else {
                            Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + b);
                        }
                    }

                }));
    }


    /**
     * Asks starVodLimit whether another video is allowed. With vodLimitFlag 0 it shows the user
     * and star video and image counts and stops. Otherwise it offers recording or picking a local
     * file.
     */
    private void jumpToRecorder() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean RequestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(RequestBean)
                .compose(new SimpleTransFormer<VodLimitBean>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(loadingDialog) {

                    @Override
                    public void onNext(VodLimitBean s) {
                        if (s.vodLimitFlag == 0) {
                            CustomDialog.showStarLimit(TFCQTFActivity.this,
                                    s.userVodCount, s.userImageCount, s.starVodCount, s.starImageCount);
                            return;
                        }
                        // Stored before the choice dialog opens, so limitTime is ready when the
                        // pick result comes back in onActivityResult.
                        TFCQTFActivity.this.s = s;
                        Log.d("zouyizou", "onNext: ");
                        CustomDialog.showAddVideocdy(TFCQTFActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
// 开始录制
                                TCVideoRecordActivity_tf.startRecord(TFCQTFActivity.this, false, s.limitTime, false);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
// 选择本地视频文件
                                Log.d("shipin123", "onNext: 选择视频：");
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("video/*"); //选择视频
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Request code 1 sends the picked file into cropping in
                                // onActivityResult.
                                startActivityForResult(intent, 1);
                            }
                        });
                    }
                }));
    }

    /**
     * path comes from a request 2 or 6 result and is cleared by btn_cancel2. The other four hold
     * the request 36 result that updateVideoToLong sends.
     */
    private String path = "";
    private String cbId = "";
    private String workId = "";
    private String title = "";
    private String description = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("shipin123", "onActivityResult: requestCode:" + requestCode + "---resultCode:" + resultCode);
        // Only RESULT_OK results are handled. A cancelled pick, crop or publish leaves path and
        // the upload ids as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // Resolves the content Uri to a File. Its absolute path is passed as both the
                // source and the output of the crop screen, with the limit time stored earlier.
                File file = FileUtils.getFile(this, uri);
                Log.d("shipin123", "进入视频TCVideoCutActivity");
                TCVideoCutActivity.startVideoCropForResult(this, file.getAbsolutePath(),
                        file.getAbsolutePath(), s.limitTime);
            } else if (requestCode == 2) {
                // Clearing workId means btn_next stays blocked for this new path until the publish
                // page returns OK under request 36.
                path = data.getStringExtra("path");
                workId = "";
                Glide.with(this).load(Uri.fromFile(new File(path))).into(iv_business_license);
                iv_business_license.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Log.d("shipin123", "onActivityResult: requestCode2路径路径：" + path);
                Intent intent = new Intent(this, TCVideoPublishActivity_TF.class);
                intent.putExtra("cbid", cbid);
                intent.putExtra("key_video_editer_path", path);


                // The publish page gets this activity's cbid extra and the video path, with
                // preview off.
                intent.putExtra("isPrivate", p == 2);
                intent.putExtra("preview", false);
                startActivityForResult(intent, 36);
            } else if (requestCode == 6) {
                // Handles request 6 exactly like request 2: store the path, reset workId, show the
                // preview and open the publish page.
                path = data.getStringExtra("path");
                workId = "";
                Glide.with(this).load(Uri.fromFile(new File(path))).into(iv_business_license);
                iv_business_license.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Log.d("shipin123", "onActivityResult: requestCode6 路径路径：" + path);
                Intent intent = new Intent(this, TCVideoPublishActivity_TF.class);
                intent.putExtra("cbid", cbid);
                intent.putExtra("key_video_editer_path", path);
                intent.putExtra("isPrivate", p == 2);
                intent.putExtra("preview", false);
                startActivityForResult(intent, 36);
            } else if (requestCode == 36) {
                //视频发布页返回的上传结果，供appUploadComplet使用
                cbId = data.getStringExtra("cbId");
                workId = data.getStringExtra("workId");
                title = data.getStringExtra("title");
                description = data.getStringExtra("description");
                Log.d("shipin", "updateVideoToLong:cbId:" + cbId + "--workId--:" + workId + "--title--:" + title + "--description--:" + description);
            }
        }
    }

    /**
     * Sends the ids from the request 36 result with fixed worksType "1", publicType "3" and
     * playscope "2". Only a successful reply shows the toast, sets RESULT_OK and finishes, so
     * after a failure the activity stays open.
     */
    private void updateVideoToLong() {
        Log.d("shipin", "updateVideoToLong:cbId:" + cbId + "--workId--:" + workId + "--title--:" + title + "--description--:" + description);
        LoadingDialog loadingDialogs = LoadingDialog.show(this);
        RequestBean RequestBean = new RequestBean();
        RequestBean.cbId = cbId;
        RequestBean.worksType = "1";
        RequestBean.workId = workId;
        RequestBean.publicType = "3";
        RequestBean.title = title;
        RequestBean.description = description;
        RequestBean.playscope = "2";
        compositeDisposable.add(Api.getInstance().getApiService().appUploadComplet(RequestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialogs) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(TFCQTFActivity.this, "邀访发送成功");
                        TFCQTFActivity.this.setResult(Activity.RESULT_OK);
                        TFCQTFActivity.this.finish();
                    }
                }));
    }


}

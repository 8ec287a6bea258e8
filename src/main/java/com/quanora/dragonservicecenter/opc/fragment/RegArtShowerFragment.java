/*
 * Shows a registration form for an anchor sub-platform and submits it. After the view is bound,
 * the city picker is initialised and the agreement text gets a tappable contract link. When the
 * base fragment triggers lazyLoadData, two requests start side by side. One reads the registration
 * state and may lock the form read-only. The other pre-fills the fields and the saved region. On
 * "next", toNext validates the fields in a fixed order and posts them. It then fetches the star
 * type state and closes the activity. The region ids, display names and chosen sex live in fields
 * shared by the loader, the picker callback and the submit path.
 */
package com.quanora.dragonservicecenter.opc.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.InfoWebActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcReg;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarInfo;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.mic.etoast2.EToastUtils;

/**
 * Every view field below is assigned by the binder that ButterKnife.bind returns in onCreateView,
 * and is nulled again in onDestroyView, so none may be touched outside that window.
 */
public class RegArtShowerFragment extends BaseFragment {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.et_domicile)
    TextView et_domicile;
    Unbinder unbinder;
    @BindView(R.id.tv_pick_view)
    TextView tv_pick_view;
    /**
     * One picker instance is kept for the fragment's life; it is initialised in onViewCreated and
     * reconfigured on every tap of tv_pick_view.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Starts as "男" and is changed only by the tv_man / tv_woman taps, so toNext always sends a
     * non-empty sex even if neither was tapped.
     */
    private String sex = "男";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_reg_art_shower, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Locks the form for states where the submitted data may not be changed: inputs are disabled,
     * the button row holding cancel and next is hidden, and the agreement box is shown ticked.
     */
    private void setForRead() {
        //设置不可更改
        tv_man.setClickable(false);
        tv_woman.setClickable(false);
        tv_pick_view.setClickable(false);
        tv_pick_view.setEnabled(false);
        containerBtns.setVisibility(View.GONE);
        etName.setEnabled(false);
        etCardId.setEnabled(false);
        etAddress.setEnabled(false);
        etPhone.setEnabled(false);
        et_age.setEnabled(false);
        etNickname.setEnabled(false);
        et_domicile.setEnabled(false);
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化城市选择器
        mPicker.init(getContext());
        initView();
    }

    private void initView() {
        tv1.setText(getClickableSpan());
        //为tv_1设置点击事件
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The clickable range wraps the contract title including its brackets: in the sentence, 《 sits
     * at index 14 and 》 at index 22, so start 14 and exclusive end 23 cover exactly those nine
     * characters.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener goSee = view -> {
            InfoWebActivity.start(getActivity(), 20);
        };
        SpannableString spannableStr = new SpannableString("申请人已阅读且充分理解和同意《主播子平台合同》的全部条款及内容。");
        // Wrapping the lambda in Clickable lets the span forward its click; tv1 only delivers span
        // clicks because initView also sets LinkMovementMethod.
        ClickableSpan clickableSpan = new Clickable(goSee);
        //将此处的start/end 的索引 对应 spannableStr中的 “《》”的内容
        spannableStr.setSpan(clickableSpan, 14, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }

    @Override
    protected void lazyLoadData() {
        // Both requests are started here without waiting on each other, so pre-filled values can
        // arrive before or after setForRead disables the fields.
        lazyLoadOnlyOnce = true;
        getIsOpcReg();
        initData();
    }

    /**
     * Asks the server whether this user is registered under starpro "5" and reacts by regFlag: "0"
     * shows the server's remark, "2" branches on authstate, and any other flag leaves the form
     * editable.
     */
    private void getIsOpcReg() {
        LoadingDialog show = LoadingDialog.show(getActivity());
        RequestBean reqData = new RequestBean();
        reqData.userid = SP.getUserId();
        reqData.starpro = "5";
        compositeDisposable.add(Api.getInstance().getApiService().getIsOpcReg(reqData)
                .compose(new SimpleTransFormer<>(OpcReg.class))
                .subscribeWith(new DisposableWrapper<OpcReg>(show) {
                    @Override
                    public void onNext(OpcReg opcReg) {
                        if ("0".equals(opcReg.regFlag)) {
                            ToastDialog.show(getActivity(), opcReg.remark);
                        } else if ("2".equals(opcReg.regFlag)) {
                            // Of the handled states, only authstate "2" leaves the form editable,
                            // so the user can correct and resubmit; "1", "3", "4" and "5" all lock
                            // it, and an unknown state changes nothing.
                            switch (opcReg.authstate) {
                                case "1": {
                                    //审核中
                                    setForRead();
                                    CustomDialog.showUnderReview(getActivity(), v -> {
                                    });
                                    break;
                                }
                                // The failure dialog shows the server's reason text sbyy; its
                                // click callback is empty.
                                case "2": {
                                    //未通过 -- 要重填
                                    CustomDialog.showAuditFailure(getActivity(), opcReg.sbyy, v -> {
                                    });
                                    break;
                                }
                                // Same lock as the other states but with no message or dialog.
                                case "3": {
                                    setForRead();
                                    break;
                                }
                                case "4": {
                                    //注销
                                    setForRead();
                                    ToastDialog.show(getActivity(), "已注销");
                                    break;
                                }
                                case "5": {
                                    //冻结
                                    setForRead();
                                    ToastDialog.show(getActivity(), "已冻结");
                                    break;
                                }
                                default:
                            }
                        }

                    }
                })
        );
    }

    /**
     * Loads any previously saved profile and fills the form so a resubmission starts from the old
     * values.
     */
    private void initData() {
        LoadingDialog show = LoadingDialog.show(getActivity());
        RequestBean reqData = new RequestBean();
        // The same user id is set under both field spellings the request bean offers.
        reqData.userId = SP.getUserId();
        reqData.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarInfo(reqData)
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(show) {
                    @Override
                    public void onNext(StarInfo starInfo) {
                        //设置省市区数据
                        if (!TextUtils.isEmpty(starInfo.provincename)) {
                            // The region is copied only when a province name came back. This seeds
                            // both the ids that toNext checks and the names the picker opens on.
                            // Without it, mProvince/mCity/mDistrict stay null until the user picks
                            // a region.
                            mProvince = starInfo.province;
                            mCity = starInfo.city;
                            mDistrict = starInfo.area;
                            provinceName = starInfo.provincename;
                            cityName = starInfo.cityname;
                            districtName = starInfo.areaname;
                            tv_pick_view.setText(provinceName + '/' + cityName + '/' + districtName);
                        }

                        // Text fields are set unconditionally, so a missing value on the server
                        // clears whatever the field held.
                        etNickname.setText(starInfo.nickname);
                        etPhone.setText(starInfo.phone);
                        etAddress.setText(starInfo.address);
                        et_domicile.setText(starInfo.domicile);

                        etName.setText(starInfo.realname);
                        etCardId.setText(starInfo.idcardno);
                        // An age of "0" is treated as unset, leaving the field empty so toNext
                        // will ask for it rather than submit zero.
                        if (!"0".equals(starInfo.age)) {
                            et_age.setText(starInfo.age);
                        }

                    }

                    // Only a ResponseError with code "02" is acted on: the stored sign-in value
                    // and all preferences are cleared and the app goes to login. Other
                    // ResponseError codes show nothing, and any other throwable shows a network
                    // error toast.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseError) {
                            ResponseError responseError = (ResponseError) e;
                            if ("02".equals(responseError.getErrorCode())) {
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                SharedPreferencesUtil.getInstance().clearPreference();
                                AppManager.getAppManager().toLoginActivity();
                                ToastDialog.show(EToastUtils.getInstance().getActivity(), "请重新登录");
                            }
                        } else {
                            ToastDialog.show(EToastUtils.getInstance().getActivity(), "网络错误，请重试");
                        }
                        // onFinish is called on the wrapper in every branch after the message
                        // handling above.
                        super.onFinish();
                    }
                })
        );
    }

    /**
     * Shared handler for the two buttons, the two sex options and the region field.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_next, R.id.tv_man, R.id.tv_woman, R.id.tv_pick_view})
    public void onViewClicked(View view) {
        //清除可能存在的焦点
        view.setFocusable(true);
        // Making the tapped view focusable and requesting focus pulls focus away from any
        // EditText, so initPickView can hide the keyboard for the now focused view.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.btn_cancel:
                getActivity().finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.tv_man:
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_woman:
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            default:
        }
    }

    /**
     * Checks stop at the first empty item and show only its message. The order is name, ID number,
     * region ids, address, phone, nickname, age, domicile, then the agreement box. Region is
     * tested via the ids, not the text shown in tv_pick_view.
     */
    private void toNext() {
        // 校验已填写的信息并提交注册
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(getActivity(), "请填写真实姓名");
        } else if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(getActivity(), "请填写身份证号码");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(getActivity(), "请选择省市区");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastDialog.show(getActivity(), "请填写地址");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(getActivity(), "请填写联系电话");
        } else if (TextUtils.isEmpty(etNickname.getText().toString())) {
            ToastDialog.show(getActivity(), "请填写网络昵称");
        } else if (TextUtils.isEmpty(et_age.getText().toString())) {
            ToastDialog.show(getActivity(), "请填写年龄");
        } else if (TextUtils.isEmpty(et_domicile.getText().toString())) {
            ToastDialog.show(getActivity(), "请填写户籍");
        } else if (!ck.isChecked()) {
            ToastDialog.show(getActivity(), "请仔细阅读合同后，勾选！");
        } else {
            // Only reached when every check passed; the dialog is handed to the wrapper of the
            // submit request.
            LoadingDialog show = LoadingDialog.show(getActivity());
            RequestBean reqData = new RequestBean();
            //真实姓名
            reqData.realname = etName.getText().toString();
            //身份证号
            reqData.idcardno = etCardId.getText().toString();
            // 年龄
            reqData.age = et_age.getText().toString();
            //性别
            reqData.sex = sex;
            //省
            reqData.province = mProvince;
            //市
            reqData.city = mCity;
            //区
            reqData.area = mDistrict;
            //地址
            reqData.address = etAddress.getText().toString();
            //联系电话
            reqData.phone = etPhone.getText().toString();

            //昵称
            reqData.nickName = etNickname.getText().toString();
            // The nickname is sent under both spellings, as the user id is in initData.
            reqData.nickname = etNickname.getText().toString();
            //户籍
            reqData.domicile = et_domicile.getText().toString();

            //主播子类型
            reqData.starType = "2";
            // The sub-type is likewise sent under both field spellings, with the same value "2".
            reqData.startype = "2";

            //主播派
            reqData.starpro = "5";
            // Posts the registration; only after it succeeds is the star type state fetched. Only
            // after that succeeds is the local flag set and the activity closed, so a failure at
            // either step keeps the user on the form.
            compositeDisposable.add(Api.getInstance()
                    .getApiService()
                    .regLiveShop(reqData)
                    .compose(new SimpleTransFormer<>(String.class))
                    .subscribeWith(new DisposableWrapper<String>(show) {
                        @Override
                        public void onNext(String s) {
                            // A second loading dialog covers the follow-up request, since the
                            // first one belongs to the finished submit.
                            LoadingDialog show = LoadingDialog.show(getActivity());
                            compositeDisposable.add(Api.getInstance().getApiService()
                                    .getStarTypeState(new RequestBean())
                                    .compose(new SimpleTransFormer<>(StarTypeState.class))
                                    .subscribeWith(new DisposableWrapper<StarTypeState>(show) {
                                        @Override
                                        public void onNext(StarTypeState entity) {
                                            // Marks locally that the user info is present, then
                                            // finishes the activity only once the success toast
                                            // ends.
                                            SP.setHasVideoUserInfo("1");
                                            ToastDialog.show(getActivity(), "提交成功", new ToastDialog.OnToastEndListener() {
                                                @Override
                                                public void onToastEnd() {
                                                    getActivity().finish();
                                                }
                                            });
                                        }
                                    })
                            );
                        }
                    })
            );
        }
    }

    // 省市区数据
    private String mCity;
    /**
     * Region ids sent on submit; filled either by initData or by a picker selection, and null
     * until one of those happens.
     */
    private String mProvince;
    private String mDistrict;
    // 默认要填充的数据
    String provinceName = "辽宁";
    /**
     * Display names used only as the picker's initial selection; initData overwrites them with the
     * saved region, so the picker opens on it.
     */
    String cityName = "大连市";
    String districtName = "中山区";

    /**
     * Rebuilds the picker config on every open so the default selection follows the current name
     * fields; a new listener replaces the previous one each time.
     */
    private void initPickView() {
        //获取点击事件后的已获得焦点的控件
        // 收起输入法
        InputMethodUtils.hideInputMethod(getActivity().getCurrentFocus());
        //获取 CityConfig 实例
        CityConfig cityConfig = new CityConfig.Builder().build();
        //设置默认选中的省市区
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        //设置数据
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A selection updates the ids used by toNext and the shown text, but not
                // provinceName/cityName/districtName, so reopening still starts from the earlier
                // defaults.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                tv_pick_view.setText(province.getName() + '/' + city.getName() + '/' + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        // Cancelling leaves the ids and text unchanged, because onCancel does nothing.
        mPicker.showCityPicker();
    }

    /**
     * A span whose click is delegated to a plain click listener, so a lambda can supply the
     * action.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        /**
         * ClickableSpan's onClick and View.OnClickListener's onClick share this signature, so this
         * one method serves as both.
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding first nulls the view fields and removes the click listeners before the base
        // class tears the view down.
        unbinder.unbind();
        super.onDestroyView();
    }
}

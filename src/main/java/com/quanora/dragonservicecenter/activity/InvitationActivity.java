/*
 * Collects a visit request: the user picks a visitor on a selector screen, a province, city and
 * district on a wheel picker, and a category from tags loaded from the server, then fills in
 * address, phone, contact and a note and agrees to the terms. onCreate binds views, sets up the
 * clickable terms text and the note counter, initialises the picker and starts the category
 * request. The picker choices, the selector result and the tag selection are kept in fields.
 * toNext checks those fields in turn before it builds a RequestBean and submits it, and on success
 * it shows a toast and closes the screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.InsertBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VisitationClass;
import com.quanora.dragonservicecenter.business.activity.SelectorActivity;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class InvitationActivity extends BaseActivity {


    @BindView(R.id.container_invitation)
    LinearLayout container_invitation;
    @BindView(R.id.tv_invitation_man)
    TextView tv_invitation_man;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.tv_words_count)
    TextView tv_words_count;
    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * 邀访人name和id
     */
    public String[] invitation;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.flow_layout_class)
    TagFlowLayout flow_layout_class;

    /**
     * Categories from the server in display order; tag positions from the flow layout index into
     * this list, so it must match what the adapter was built from.
     */
    List<VisitationClass> listClass = new ArrayList<>();
    /**
     * Key of the selected category, or empty when none is selected; toNext refuses to submit while
     * it is empty.
     */
    String cateid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);

        ButterKnife.bind(this);
        initView();

        // mPicker is created by its field initializer, so it exists here; init must run before
        // showCityPicker is called in initPickView.
        mPicker.init(this);
        initData();
    }

    /**
     * 可点击的span
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener listener = view -> InfoWebActivity.start(this, 21);
        SpannableString spanableInfo = new SpannableString("邀访人同意并履行《探访协议》的约定");
        // Offsets 8 to 14 (end exclusive) span from the opening to the closing title bracket, so
        // only the agreement title responds to taps, not the whole sentence.
        spanableInfo.setSpan(new Clickable(listener), 8, 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    private void initData() {
        LoadingDialog mLoadingDialog = LoadingDialog.show(this);

        compositeDisposable.add(Api.getInstance().getApiService().getVisitTypeList(new
                RequestBean())
                .compose(new SimpleTransFormer<>(VisitationClass.class))
                .subscribeWith(new DisposableWrapper<List<VisitationClass>>(mLoadingDialog) {
                    @Override
                    public void onNext(List<VisitationClass> list) {
                        // A null list leaves the tag layout without an adapter, so no category can
                        // be chosen and cateid stays empty.
                        if (null == list) {
                            return;
                        }
                        listClass.addAll(list);

                        flow_layout_class.setAdapter(new TagAdapter<VisitationClass>(listClass) {
                            @Override
                            public View getView(FlowLayout parent, int position, VisitationClass visitationClass) {
                                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.view_flow_layout_class, flow_layout_class, false);

                                // A value such as "A,30" is shown on two lines as "A" and "30元/次";
                                // a value with no comma is shown as is.
                                if (visitationClass.value.contains(",")) {
                                    String[] result = visitationClass.value.split(",");
                                    String s1 = result[1];
                                    tv.setText(result[0] + "\n" + s1 + "元/次");
                                } else {
                                    tv.setText(visitationClass.value);
                                }


                                return tv;
                            }
                        });


                        // Only the first position the iterator yields is used; an empty set, as
                        // after deselecting, clears cateid so the form cannot be submitted.
                        flow_layout_class.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {

                                Iterator<Integer> iterator = selectPosSet.iterator();
                                if (iterator.hasNext()) {
                                    cateid = listClass.get(iterator.next()).key;
                                } else {
                                    cateid = "";
                                }

                            }
                        });

                    }
                }));

    }

    private void initView() {
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());


        et_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Shows the current length against 150, e.g. 12 characters gives "12/150字"; it
                // runs after every edit, deletions included.
                tv_words_count.setText(editable.toString().length() + "/150字");
            }
        });
    }

    /**
     * One handler routes taps on the visitor row, submit, cancel, back and location by view id.
     */
    @OnClick({R.id.container_invitation, R.id.btn_next, R.id.btn_cancel, R.id.iv_back, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.container_invitation:
                // Request code 1 is the one onActivityResult reads the chosen visitor for.
                SelectorActivity.start(this, 7, 1);

                break;

            case R.id.btn_next:
                toNext();

                break;
            case R.id.btn_cancel:
            // Cancel and back both close the screen without submitting.
            case R.id.iv_back:
                this.finish();

                break;
            case R.id.tv_location:
                initPickView();

                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first gap with a message naming it: address,
     * phone, contact name, note, visitor, region, category, then the agreement checkbox. Only when
     * all pass does it show a loading dialog and send the request.
     */
    private void toNext() {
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
        if (et_info.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写简要说明");
            return;
        }

        // invitation must hold exactly a name and an id, as split from the selector result,
        // because index 1 is sent below.
        if (invitation == null || invitation.length != 2) {
            ToastDialog.show(this, "请选择探访员");
            return;
        }

        // Only the province id is checked, since onSelected sets the province, city and district
        // ids together.
        if (TextUtils.isEmpty(mProvince)) {
            ToastDialog.show(this, "请选择省市区");
            return;
        }

        if (TextUtils.isEmpty(cateid)) {
            ToastDialog.show(this, "请选择类别");
            return;
        }

        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }


        LoadingDialog mLoadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.cateid = cateid;
        requestBean.visituserid = invitation[1];
        requestBean.linkmanphome = et_phone.getText().toString();
        requestBean.linkman = et_name.getText().toString();
        requestBean.provcode = mProvince;
        requestBean.citycode = mCity;
        requestBean.areacode = mDistrict;
        requestBean.address = et_address.getText().toString();
        requestBean.remark = et_info.getText().toString();

        // The subscription joins the activity's compositeDisposable and is handed the loading
        // dialog shown above.
        compositeDisposable.add(Api.getInstance().getApiService().insertDiv2(requestBean)
                .compose(new SimpleTransFormer<>(InsertBean.class))
                .subscribeWith(new DisposableWrapper<InsertBean>(mLoadingDialog) {
                    @Override
                    public void onNext(InsertBean result) {
                        // The activity closes only when the success toast ends, not as soon as the
                        // response arrives.
                        ToastDialog.show(InvitationActivity.this, "成功", new ToastDialog.OnToastEndListener() {
                            @Override
                            public void onToastEnd() {
                                InvitationActivity.this.finish();
                            }
                        });
                    }
                }));
    }

    /**
     * Handles only request code 1 with RESULT_OK (-1) and non-null data; the "selector" extra is
     * split on commas, so "A,42" gives the name "A" shown in the row and the id "42" kept for
     * submission.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 1:
                if (-1 != resultCode) {
                    return;
                }
                if (null == data) {
                    return;
                }
                invitation = data.getStringExtra("selector").split(",");
                tv_invitation_man.setText(invitation[0]);
                break;
        }

    }


    /**
     * Wraps a plain click listener as a span so a lambda can be attached to part of the text; tv1
     * needs LinkMovementMethod for taps to reach it.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);

        }
    }

    /**
     * 地址控件
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Region ids from the picker; they stay null until a region is chosen.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Names pre-selected when the picker opens; each selection overwrites them, so the picker
     * reopens at the last choice.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    private void initPickView() {
        // Hides the keyboard first so it does not cover the wheel picker.
        InputMethodUtils.hideInputMethod(this.getCurrentFocus());
        // A new config is built on each open so that the current default names apply.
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

                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();

                // Shows the three names joined with no separator.
                tv_location.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Returns false for the BaseActivity status bar hook.
     */
    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}

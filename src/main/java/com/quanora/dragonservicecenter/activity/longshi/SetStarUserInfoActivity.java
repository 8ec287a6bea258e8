/*
 * Collects basic star registration data: nickname, region, trade and sex. It submits them with
 * regStar as star type "1". Region ids come from a CityPickerView and the trade from TradeActivity
 * through request code 10. Sex is toggled by two image buttons that swap their icons. Nothing is
 * preloaded from the server; every choice starts empty except sex.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class SetStarUserInfoActivity extends BaseActivity {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_pick_address)
    TextView tvPickAddress;
    @BindView(R.id.tv_pick_trade)
    TextView tvPickTrade;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.iv_sex_man)
    ImageView ivSexMan;
    @BindView(R.id.iv_sex_woman)
    ImageView ivSexWoman;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_star_user_info);
        ButterKnife.bind(this);
        // The picker must be initialised before initPickView shows it.
        mPicker.init(this);
    }

    @OnClick({R.id.btn_next, R.id.iv_back, R.id.tv_pick_trade, R.id.iv_sex_man, R.id.iv_sex_woman, R.id.tv_pick_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                toNext();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pick_trade:
                // Code 10 ties this launch to the branch in onActivityResult that reads tradeCode
                // and tradeName.
                startActivityForResult(new Intent(this, TradeActivity.class), 10);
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
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }


    /**
     * Checks the fields in order: nickname, all three region ids, then the trade code. Sex always
     * has a value, so it is never checked. Age is sent as "0", and star type "1" is sent under
     * both starType and startype. On success it sets the SP flag and finishes without calling
     * setResult.
     */
    private void toNext() {
        if (etNickname.getText().toString().isEmpty()) {
            ToastDialog.show(this, "请填写昵称");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择省市区");
        } else if (TextUtils.isEmpty(tradeCode)) {
            ToastDialog.show(this, "请选择行业");
        } else {
            LoadingDialog loadingDialog = LoadingDialog.show(this);
            RequestBean requestBean = new RequestBean();
            requestBean.nickName = etNickname.getText().toString();
            requestBean.nickname = etNickname.getText().toString();
            requestBean.age = "0";
            requestBean.province = mProvince;
            requestBean.city = mCity;
            requestBean.area = mDistrict;
            requestBean.sex = sex;
            requestBean.trade = tradeCode;
            requestBean.tradecode = tradeCode;
            requestBean.starType = "1";
            requestBean.startype = "1";
            compositeDisposable.add(Api.
                    getInstance()
                    .getApiService()
                    .regStar(requestBean)
                    .compose(new SimpleTransFormer<>(String.class))
                    .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                        @Override
                        public void onNext(String s) {
                            SP.setHasVideoUserInfo("1");
                            finish();
                        }
                    }));
        }
    }

    /**
     * Hides the keyboard before showing the picker. The start position is always the fixed default
     * names, because onSelected updates only the ids and the label. The label joins the three
     * names with no separator.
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
                tvPickAddress.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Sets the sex string and swaps both icons, so only the chosen option shows as selected.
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

    private CityPickerView mPicker = new CityPickerView();
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String tradeCode = "";
    private String tradeName = "";
    /**
     * Starts on the man option, so submission works even if neither sex button is tapped.
     */
    private String sex = "男";

    /**
     * Calls super first, then handles only the trade pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // A cancel leaves tradeCode empty, and toNext then blocks
            // submission.
            if (RESULT_OK == resultCode && data != null) {
                tradeCode = data.getStringExtra("tradeCode");
                tradeName = data.getStringExtra("tradeName");
                tvPickTrade.setText(tradeName);
            }
        }
    }
}

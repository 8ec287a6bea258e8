/*
 * Shows a form for creating a new contact address, or editing one passed in through newInstance,
 * and submits it through Api.addAddress or Api.edtAddr. Province, city and region are picked in
 * turn from one shared AreaPopWindow. Each checkbox opens it at a level recorded in num, and araes
 * stores the picked item so the next level can load from its code. Typing in the address field
 * runs a map POI search in the chosen city, falls back to a backend keyword search, and fills a
 * suggestion list whose first row echoes the typed text. Picking a row, or geocoding the typed
 * text, sets the lon and lat strings, and saving is refused while either is empty.
 */
package com.quanora.dragonservicecenter.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.AddressDetailsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AddressFromLongWeb;
import com.quanora.dragonservicecenter.bean.AddressListBean;
import com.quanora.dragonservicecenter.bean.Province;
import com.quanora.dragonservicecenter.bean.SfBean;
import com.quanora.dragonservicecenter.utils.FragmentUtil;
import com.quanora.dragonservicecenter.utils.IdCardUtil;
import com.quanora.dragonservicecenter.utils.TextWatcherWrapper;
import com.quanora.dragonservicecenter.view.AreaPopWindow;
import com.quanora.dragonservicecenter.view.BasePopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EditAddressFragment extends BaseFragment {
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.edit)
    TextView edit;
    /**
     * Set in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.lxrcardid)
    EditText lxrcardid;
    @BindView(R.id.postcode)
    EditText postcode;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.province_checkBox)
    CheckBox provinceCheckBox;
    @BindView(R.id.province_layout)
    RelativeLayout provinceLayout;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.city_checkBox)
    CheckBox cityCheckBox;
    @BindView(R.id.city_layout)
    RelativeLayout cityLayout;
    @BindView(R.id.regin)
    TextView regin;
    @BindView(R.id.regin_checkBox)
    CheckBox reginCheckBox;
    @BindView(R.id.area_layout)
    RelativeLayout areaLayout;
    @BindView(R.id.realname)
    EditText realname;
    /**
     * Holds the item picked at level 1. The city level loads from its code, and the city checkbox
     * will not open while it is null or has no code.
     */
    SfBean CityBean;
    @BindView(R.id.coordinate)
    TextView coordinate;
    /**
     * Holds the item picked at level 2. Its code feeds the region level, which will not open
     * without it.
     */
    SfBean eareBean;
    /**
     * Written by araes. earaCode is overwritten by both the city pick and the region pick, so
     * after a region pick it holds the region code.
     */
    String provinceCode, cityCode, earaCode;
    @BindView(R.id.address_hao)
    EditText addressHao;
    private ArrayList<Province> addressList;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private PoiSearch poiSearch;
    private GeoCoder geoCoder;
    /**
     * Backing list of the suggestion RecyclerView. The search handlers clear and refill it in
     * place rather than replace it, so the list handed to the adapter in init is the one that gets
     * updated.
     */
    List<PoiInfo> allPoiAddress = new ArrayList<>();
    private AddressDetailsAdapter areaPopAdapter;
    /**
     * Level the shared area popup was last opened at: 1 for province, 2 for city, 3 for region.
     * araes uses it to decide which field a pick fills.
     */
    private int num;
    /**
     * Set when the first suggestion row, the echo of the typed text, is picked. The text change
     * that follows then runs a geocode of that text, and the watcher clears the flag again.
     */
    private boolean flag;
    /**
     * The address being edited, read from the arguments in init. Null means a new address is being
     * added.
     */
    private AddressListBean edits;

    @BindView(R.id.linearLyout)
    LinearLayout linearLayout;
    /**
     * Last non-empty text typed into address. It is used as the keyword for the backend fallback
     * when the POI search fails.
     */
    private String addressStrForLongWeb = "";
    /**
     * Coordinates of the chosen point, kept as strings. Empty or null means there is no usable
     * location, and saving is blocked. coor is written only by the geocode handler.
     */
    private String lon, lat, coor;

    /**
     * Stores the address under the "edit" key that init reads back. Pass null to open the form for
     * a new address.
     */
    public static EditAddressFragment newInstance(AddressListBean addressListBean) {
        Bundle args = new Bundle();
        args.putSerializable("edit", addressListBean);
        EditAddressFragment fragment = new EditAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_edit_address, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // init must run before initData, because init reads edits from the arguments and initData
        // then uses it to fill the fields.
        init();
        initData();
        return inflate;
    }

    /**
     * In edit mode, copies the stored contact details and coordinates into the form. lon and lat
     * come from edits, so saving works without a new search. The address text and area names are
     * filled by init and by the reverse geocode instead.
     */
    protected void initData() {
        if (null != edits) {
            name.setText(edits.lxr);
            phone.setText(edits.lxdh);
            lxrcardid.setText(edits.lxrcardid);
            realname.setText(edits.realname);
            postcode.setText(edits.postcode);
            lon = String.valueOf(edits.org_lon);
            lat = String.valueOf(edits.org_lat);
            coordinate.setText("坐标：" + edits.org_lon + "," + edits.org_lat);
        }
    }

    protected void init() {
        // A null value here selects add mode.
        edits = (AddressListBean) getArguments().getSerializable("edit");
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        // Losing focus hides the suggestion list.
        address.setOnFocusChangeListener((view, b) -> {
            if (b == false && recycleView.getVisibility() == View.VISIBLE) {
                recycleView.setVisibility(View.GONE);
            }
        });
        if (edits == null) {
            toolbarTitle.setText("新增地址");
        } else {
            // Starts an asynchronous reverse geocode of the stored coordinates. Province, city and
            // region are filled when the result reaches getGeoCoderResultListener.
            getAddress();
            toolbarTitle.setText("编辑地址");
            if (!TextUtils.isEmpty(edits.jtdz)) {
                // These setText calls run before the address watcher is attached below, so they do
                // not start a POI search.
                address.setText(edits.jtdz);
                // Splits the stored text on "&". The last piece goes to addressHao, and every
                // earlier piece is joined without a separator into address. For "A&B&C", address
                // becomes "AB" and addressHao becomes "C". Text such as "A&" splits into one piece
                // and is left whole in address.
                if (edits.jtdz.contains("&")) {
                    String[] split = edits.jtdz.split("&");
                    if (split.length > 1) {
                        StringBuilder city = new StringBuilder();
                        for (int i = 0; i < split.length; i++) {
                            if (i == split.length - 1) {
                                addressHao.setText(split[i]);
                            } else {
                                city.append(split[i]);
                            }
                        }
                        address.setText(city.toString());
                    }
                }
            }
        }
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        // Row 0 is the echo of the typed text and carries no location of its own, so picking it
        // sets flag and the text change below geocodes the text. Any other row supplies its POI
        // coordinates directly. These are shown to six decimals, e.g. 116.4 shows as 116.400000,
        // while lat and lon keep the full value.
        areaPopAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (i == 0) {
                flag = true;
            } else {
                coordinate.setText("坐标：" + new DecimalFormat("0.000000").format(allPoiAddress.get(i).location.longitude) + "," +
                        new DecimalFormat("0.000000").format(allPoiAddress.get(i).location.latitude));
                lat = String.valueOf(allPoiAddress.get(i).location.latitude);
                lon = String.valueOf(allPoiAddress.get(i).location.longitude);
            }
            // This setText fires the address watcher, which shows the list again and starts a new
            // search. That is why the list is hidden only after it.
            address.setText(allPoiAddress.get(i).name);
            recycleView.setVisibility(View.GONE);
        });
        // Each non-empty change shows the suggestions, records the text for the fallback, and
        // searches POIs in the current city. An empty text leaves the list as it is.
        address.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s.toString())) {
                    recycleView.setVisibility(View.VISIBLE);
                    // flag is cleared right after the geocode, so only the change caused by
                    // picking row 0 triggers one.
                    if (flag) {
                        geoCodeSearchClick();
                        flag = false;
                    }
                    addressStrForLongWeb = s.toString();
                    cityPoisSearchClick(s.toString());
                }
            }
        });
        // Typing the house number retries a geocode when there is address text but lat is empty,
        // e.g. after the province picker cleared it or a geocode did not succeed.
        addressHao.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(address.getText().toString())) {
                    if (TextUtils.isEmpty(lat)) {
                        geoCodeSearchClick();
                    }
                }
            }
        });
        // Opening the province level clears every lower field and the stored location. The popup
        // is created once and shared by all three checkboxes, so its width and listeners come from
        // whichever checkbox opens it first; here that width is twice the province layout's.
        provinceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mView.setVisibility(View.VISIBLE);
                    int width = provinceLayout.getMeasuredWidth();
                    if (areaPopWindow == null) {
                        areaPopWindow = new AreaPopWindow(getActivity(), compositeDisposable, width * 2);
                        areaPopWindow.setSelectorAreaListener(new AreaPopWindow.SelectorAreaListener() {
                            @Override
                            public void arae(SfBean arae) {
                                mView.setVisibility(View.GONE);
                                araes(arae);
                            }
                        });
                        // Closing the popup by any path unchecks all three boxes, so each box can
                        // be checked again to reopen it.
                        areaPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                provinceCheckBox.setChecked(false);
                                cityCheckBox.setChecked(false);
                                reginCheckBox.setChecked(false);
                            }
                        });
                        areaPopWindow.setOnWindowDismissListener(new BasePopupWindow.OnWindowDismiss() {
                            @Override
                            public void WindowDismiss() {

                            }
                        });
                    }
                    // Level 1 is requested with an empty code. num records the level so that araes
                    // knows which field the pick fills.
                    areaPopWindow.setData(1, "");
                    areaPopWindow.showAsDropDown(provinceLayout);
                    num = 1;
                    city.setText("");
                    regin.setText("");
                    address.setText("");
                    CityBean = null;
                    eareBean = null;
                    lon = "";
                    lat = "";
                    coordinate.setText("");
                }
            }
        });

        cityCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The city level needs a province pick that has a code. Otherwise only a toast is
                // shown.
                if (CityBean != null && !TextUtils.isEmpty(CityBean.code)) {
                    mView.setVisibility(View.VISIBLE);
                    int width = cityLayout.getMeasuredWidth();
                    if (areaPopWindow == null) {
                        areaPopWindow = new AreaPopWindow(getActivity(), compositeDisposable, width);
                        areaPopWindow.setSelectorAreaListener(arae -> {
                            mView.setVisibility(View.GONE);
                            araes(arae);
                        });
                        areaPopWindow.setOnDismissListener(() -> {
                            provinceCheckBox.setChecked(false);
                            cityCheckBox.setChecked(false);
                            reginCheckBox.setChecked(false);
                        });
                    }
                    if (CityBean == null) {
                        String data = this.province.getText().toString();
                        if (data.equals("北京")) {
                            areaPopWindow.setData(2, "110000");
                        } else {
                            if (edits != null) {
                                ToastDialog.show(getActivity(), "请先选择省份");
                            } else {
                                province.setText("");
                                city.setText("");
                                regin.setText("");
                                address.setText("");
                                earaCode = null;
                                lon = "";
                                lat = "";
                                coordinate.setText("");
                                areaPopWindow.setData(2, "");
                            }
                        }
                    } else {
                        // Loads cities under the picked province's code, and clears region and
                        // address, which belonged to the old city.
                        areaPopWindow.setData(2, CityBean.code);
                        regin.setText("");
                        address.setText("");
                    }
                    areaPopWindow.showAsDropDown(cityLayout);
                    num = 2;
                } else {
                    ToastDialog.show(getActivity(), "请先选择省份");
                }
            }
        });

        reginCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The region level needs a city pick with a code in eareBean.
                if (eareBean != null && !TextUtils.isEmpty(eareBean.code)) {
                    mView.setVisibility(View.VISIBLE);
                    int width = areaLayout.getMeasuredWidth();
                    if (areaPopWindow == null) {
                        areaPopWindow = new AreaPopWindow(getActivity(), compositeDisposable, width);
                        areaPopWindow.setSelectorAreaListener(arae -> {
                            mView.setVisibility(View.GONE);
                            araes(arae);
                        });
                        areaPopWindow.setOnDismissListener(() -> {
                            provinceCheckBox.setChecked(false);
                            cityCheckBox.setChecked(false);
                            reginCheckBox.setChecked(false);
                        });
                    }
                    if (eareBean != null) {
                        // Loads regions under the picked city's code.
                        areaPopWindow.setData(3, eareBean.code);
                    } else {
                        if (edits != null) {
                            String data = this.province.getText().toString();
                            if (data.equals("北京")) {
                                ToastDialog.show(getActivity(), "先选择城市");
                            } else {
                                ToastDialog.show(getActivity(), "先选择省份");
                            }
                        } else {
                            province.setText("");
                            city.setText("");
                            regin.setText("");
                            CityBean = null;
                            address.setText("");
                            lon = "";
                            lat = "";
                            coordinate.setText("");
                            areaPopWindow.setData(3, "");
                        }
                    }
                    areaPopWindow.showAsDropDown(this.areaLayout);
                    num = 3;
                } else {
                    ToastDialog.show(getActivity(), "请先选择省份和城市");
                }
            }
        });
        // Any touch on the form container hides the suggestion list. Returning false leaves the
        // event to the layout's normal handling, including its click binding.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (recycleView.getVisibility() == View.VISIBLE) {
                    recycleView.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Enables address and house number only while the region text is non-empty. Any reset that
        // clears region disables them again.
        regin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                address.setEnabled(!TextUtils.isEmpty(s.toString()));
                addressHao.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
        // Enables the region checkbox only while a city is shown.
        city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reginCheckBox.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
    }

    /**
     * Builds the point from the edited address's stored latitude and longitude and starts a
     * reverse geocode. LatLng takes latitude first. Needs edits to be non-null.
     */
    public void getAddress() {
        LatLng ptCenter = new LatLng(Double.valueOf(edits.org_lat), Double.valueOf(edits.org_lon));
        geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(ptCenter));
    }

    /**
     * Fallback used when the map POI search fails. It asks the backend for places matching keyword
     * in the shown city, or in the province when city reads "市辖". On status 0 with a result, it
     * prepends the echo row and replaces the suggestions; any other response leaves the list
     * unchanged.
     */
    public void getAddressFromLongWeb(String keyword) {
        compositeDisposable.add(
                Api.getInstance()
                        .getAddsWithCity(city.getText().toString().equals("市辖") ? province.getText().toString() : city.getText().toString(), keyword)
                        .compose(new SimpleTransFormer<>(AddressFromLongWeb.class))
                        .subscribeWith(new DisposableWrapper<AddressFromLongWeb>() {
                            @Override
                            public void onNext(AddressFromLongWeb response) {
                                if (response.status == 0 && response.result != null) {
                                    List<PoiInfo> allPoi = response.result;
                                    PoiInfo poiInfo = new PoiInfo();
                                    poiInfo.name = address.getText().toString();
                                    poiInfo.address = address.getText().toString();
                                    allPoi.add(0, poiInfo);
                                    allPoiAddress.clear();
                                    allPoiAddress.addAll(allPoi);
                                    areaPopAdapter.notifyDataSetChanged();
                                }
                            }
                        })

        );

    }

    /**
     * Handles results of cityPoisSearchClick. Only onGetPoiResult acts on them.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            poiResult.getAllAddr();
            // On success, the echo of the typed text is inserted at index 0. The rest is kept only
            // when the first real result, at index 1, has a location; otherwise, or when there are
            // no results, the list holds just the echo. So [P1 with location, P2] becomes [typed,
            // P1, P2], while [P1 without location, P2] becomes [typed]. Any error hands the last
            // typed text to the backend fallback.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.name = address.getText().toString();
                poiInfo.address = address.getText().toString();
                allPoi.add(0, poiInfo);
                allPoiAddress.clear();
                if (allPoi.size() > 1) {
                    PoiInfo info = allPoi.get(1);
                    if (info.location == null) {
                        allPoiAddress.add(poiInfo);
                    } else {
                        allPoiAddress.addAll(allPoi);
                    }
                } else {
                    allPoiAddress.add(poiInfo);
                }
                areaPopAdapter.notifyDataSetChanged();
            } else {
                getAddressFromLongWeb(addressStrForLongWeb);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR) {
                //详情检索成功
            } else {
                //详情检索失败
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Receives both the forward geocodes from geoCodeSearchClick and the reverse geocode from
     * getAddress.
     */
    OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A success stores the full-precision coordinates and shows them to six decimals. A
            // failure leaves lat and lon as geoCodeSearchClick cleared them, so saving stays
            // blocked.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                result.getAddress();
                LatLng location = result.getLocation();
                lat = String.valueOf(location.latitude);
                lon = String.valueOf(location.longitude);
                coor = lon + "," + lat;
                coordinate.setText("坐标：" + new DecimalFormat("0.000000").format(location.longitude) + "," +
                        new DecimalFormat("0.000000").format(location.latitude));
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Fills province, city and region from the address components. When province and city
            // share their first two characters, e.g. both are "北京市", city is shown as "市辖". The
            // searches and the saved address then use the province name in its place.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                if (addressDetail.province != null) {
                    province.setText(addressDetail.province);
                    if (!addressDetail.province.substring(0, 2).equals(addressDetail.city.substring(0, 2))) {
                        city.setText(addressDetail.city);
                    } else {
                        city.setText("市辖");
                    }
                }
                // The district is set even when province is null. Setting it enables the address
                // fields through the regin watcher.
                regin.setText(addressDetail.district);
            }
        }
    };

    @OnClick({R.id.edit, R.id.linearLyout, R.id.tv_back, R.id.m_view})
    public void onViewClicked(View view) {
        // m_view is the overlay shown while the area popup is open, and tapping it closes both.
        switch (view.getId()) {
            case R.id.m_view:
                if (areaPopWindow != null) {
                    areaPopWindow.dismiss();
                }
                mView.setVisibility(View.GONE);
                break;
            case R.id.tv_back:
                // If FragmentUtil.popBackStack returns true, nothing more is done. Otherwise the
                // host activity is finished.
                if (FragmentUtil.popBackStack(getFragmentManager())) {
                    return;
                }
                getActivity().finish();
                break;
            case R.id.edit:
                // Name, phone, the three area fields, address and house number are required. ID
                // card number, real name and postcode may be empty.
                if (TextUtils.isEmpty(name.getText().toString()) ||
                        TextUtils.isEmpty(phone.getText().toString()) ||
                        TextUtils.isEmpty(province.getText().toString()) ||
                        TextUtils.isEmpty(city.getText().toString()) ||
                        TextUtils.isEmpty(regin.getText().toString()) ||
                        TextUtils.isEmpty(address.getText().toString()) ||
                        TextUtils.isEmpty(addressHao.getText().toString())
                ) {
                    ToastDialog.show(getActivity(), "信息不全");
                } else {
                    // Both modes refuse to save without a location. A location is set only by
                    // picking a suggestion, by a successful geocode, or from the edited address.
                    if (edits == null) {
                        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                            ToastDialog.show(getActivity(), "当前位置无法定位，请选取附近的位置");
                        } else {
                            addAddress();
                        }
                    } else {
                        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                            ToastDialog.show(getActivity(), "当前位置无法定位，请选取附近的位置");
                        } else {
                            edtAddr();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Validates an optional ID card number, builds the address string and posts it with the
     * coordinates. On success the fragment pops the back stack.
     */
    public void addAddress() {
        String lxrcardid = this.lxrcardid.getText().toString();
        if (!TextUtils.isEmpty(lxrcardid)) {
            IdCardUtil idCardUtil = new IdCardUtil(lxrcardid);
            // A non-zero isCorrect result aborts the save and shows IdCardUtil's message.
            if (idCardUtil.isCorrect() != 0) {
                ToastDialog.show(getActivity(), idCardUtil.getErrMsg());
                return;
            }
        }
        // Builds province + city + region + address + "&" + house number, leaving city out when it
        // contains "市辖". E.g. "P", "C", "R", "A", "5" gives "PCRA&5", which init later splits back
        // into address "PCRA" and house number "5".
        String data = (province.getText().toString() + city.getText().toString());
        if (city.getText().toString().contains("市辖")) {
            data = province.getText().toString();
        }
        if (TextUtils.isEmpty(addressHao.getText().toString())) {
            data = data + regin.getText().toString() + address.getText().toString();
        } else {
            data = data + regin.getText().toString() + address.getText().toString() + "&" + addressHao.getText().toString();
        }
        compositeDisposable.add(
                Api.getInstance()
                        .addAddress(lon, lat, data, name.getText().toString(), phone.getText().toString(), this.lxrcardid.getText().toString(), realname.getText().toString(), postcode.getText().toString())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>() {
                            @Override
                            public void onNext(String response) {
                                FragmentUtil.popBackStack(getFragmentManager());
                            }
                        })
        );
    }

    /**
     * Same flow as addAddress, but for an existing address: it sends edits.psdzid to identify the
     * address and needs edits to be non-null.
     */
    public void edtAddr() {
        String text = lxrcardid.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            IdCardUtil idCardUtil = new IdCardUtil(text);
            if (idCardUtil.isCorrect() != 0) {
                ToastDialog.show(getActivity(), idCardUtil.getErrMsg());
                return;
            }
        }
        String data = (province.getText().toString() + city.getText().toString());
        if (city.getText().toString().contains("市辖")) {
            data = province.getText().toString();
        }
        data = data + regin.getText().toString();
        // If address already contains "市", the province, city and region prefix is dropped and
        // only address and house number are sent. So address "X市Y" with house number "5" is sent
        // as "X市Y&5".
        if (address.getText().toString().contains("市")) {
            data = "";
        }
        if (TextUtils.isEmpty(addressHao.getText().toString())) {
            data = data + address.getText().toString();
        } else {
            data = data + address.getText().toString() + "&" + addressHao.getText().toString();
        }
        compositeDisposable.add(
                Api.getInstance()
                        .edtAddr(lon, lat, data, name.getText().toString(), phone.getText().toString(), edits.psdzid, lxrcardid.getText().toString(), realname.getText().toString(), postcode.getText().toString())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>() {
                            @Override
                            public void onNext(String response) {
                                FragmentUtil.popBackStack(getFragmentManager());
                            }
                        })
        );
    }

    /**
     * Overlay shown while the area popup is open. The overlay click, the back key and onStop each
     * hide it.
     */
    @BindView(R.id.m_view)
    View mView;
    /**
     * Created by the first area checkbox that opens it and reused afterwards.
     */
    private AreaPopWindow areaPopWindow;

    /**
     * Searches POIs matching keyword in the shown city, or in the province when city is exactly
     * "市辖". It asks for the first page of up to 100 results with addresses, and the results arrive
     * in poiListener.
     */
    public void cityPoisSearchClick(String keyword) {
        String data = this.city.getText().toString();
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(data.equals("市辖") ? province.getText().toString() : city.getText().toString())
                .keyword(keyword)
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true));
    }

    /**
     * Callback for a pick in the area popup; num decides which level the pick fills. A city pick
     * also clears region. Every pick unchecks all three boxes, which fires their listeners with
     * isChecked false, and those do nothing.
     */
    public void araes(SfBean araes) {
        switch (num) {
            case 1:
                CityBean = araes;
                province.setText(araes.name);
                provinceCode = araes.code;
                break;
            case 2:
                eareBean = araes;
                city.setText(araes.name);
                regin.setText("");
                earaCode = araes.code;
                break;
            case 3:
                regin.setText(araes.name);
                earaCode = araes.code;
                break;
        }
        provinceCheckBox.setChecked(false);
        cityCheckBox.setChecked(false);
        reginCheckBox.setChecked(false);
    }

    /**
     * Geocodes the address text within the shown city, or within the province for "市辖". lon, lat
     * and the shown coordinate are cleared at once, so saving is refused until the result arrives,
     * and stays refused if it fails.
     */
    public void geoCodeSearchClick() {
        String data = this.city.getText().toString();
        geoCoder.geocode((new GeoCodeOption())
                .city(data.equals("市辖") ? province.getText().toString() : city.getText().toString())
                .address(address.getText().toString()));
        lon = lat = "";
        coordinate.setText("");
    }

    /**
     * Releases the view bindings and the two map search objects created in init.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The root view takes focus so that its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Back while the overlay is visible closes the overlay and the popup and consumes the
            // key. Otherwise returning false lets normal back handling run.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mView.getVisibility() == View.VISIBLE) {
                mView.setVisibility(View.GONE);
                if (areaPopWindow != null) {
                    areaPopWindow.dismiss();
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onStop() {
        // Leaving the screen hides the overlay and closes the popup, so neither is still open when
        // the fragment is shown again.
        if (mView.getVisibility() == View.VISIBLE) {
            mView.setVisibility(View.GONE);
        }
        if (areaPopWindow != null) {
            areaPopWindow.dismiss();
        }
        super.onStop();
    }


}

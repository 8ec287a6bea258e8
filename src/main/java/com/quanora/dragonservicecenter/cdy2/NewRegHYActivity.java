/*
 * Runs a registration form that first loads the industry list and then the user's saved
 * registration record. It fills the fields from that record and picks which certificate image
 * slots to show, based on the record's trade type or on the industry code the user picks. The user
 * picks a region with a city wheel, types a street, looks up coordinates through a Baidu POI
 * search and taps a result. Images are compressed with Luban and uploaded as multipart, and the
 * returned URL goes into the slot named by the shared qufen value, which is set when a slot is
 * tapped. The shared whozhizhaoleixing value decides which image URLs toNext checks and sends,
 * while tradecode and yearfee decide the industry and fee shown. Editing the street clears the
 * stored coordinates, so a new lookup is needed before toNext will submit through regMember.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.pickerviewcdy.builder.OptionsPickerBuildercdy;
import com.bigkoo.pickerviewcdy.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerviewcdy.listener.OnOptionsSelectListener;
import com.bigkoo.pickerviewcdy.view.OptionsPickerViewcdy;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.quanora.dragonservicecenter.adapter.AddressDetailsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StateBean;
import com.quanora.dragonservicecenter.cdy2.util.CnCard;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Activity that also acts as the image popup's listener. UploadImagePopupWindow reports a picked
 * file to onSuccess, and a cancel or missing SD card to cancel and onSDCardNotFound. Each of these
 * callbacks hides the dimming container that the click handler showed.
 */
public class NewRegHYActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_nickname2)
    EditText et_nickname2;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_reference)
    TextView tv_reference;

    /**
     * Org id that getDeptCmsInfo sends as requestBean.orgid when it asks for the membership fee.
     */
    String goodsorgid;
    @BindView(R.id.et_real_Name)
    EditText etName;//姓名
    @BindView(R.id.et_card_id)
    EditText etCardId;//身份证号码
    @BindView(R.id.et_age)
    EditText et_age;//年龄
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;//联系地址
    /**
     * Only this region, chosen through initPickViewZPT or restored from the saved record, fills
     * the dpsf/dpcs/dpqy ids that toNext requires before submitting.
     */
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;//所在省市区
    @BindView(R.id.tv_man)
    TextView tv_man;//性别男
    @BindView(R.id.tv_woman)
    TextView tv_woman;//性别女
    /**
     * tv_man2 and tv_woman2 work as a two-way toggle over suplertype. toNext sends "普通" as "Q" and
     * anything else as "K", and initData reads "K" back as "跨境".
     */
    @BindView(R.id.tv_man2)
    TextView tv_man2;//用户普通oppk
    @BindView(R.id.tv_woman2)
    TextView tv_woman2;//用户跨境oppk
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Agreement checkbox. toNext refuses to submit while it is unchecked, and setForRead ticks and
     * locks it.
     */
    @BindView(R.id.ck)
    CheckBox ck;
    /**
     * tv1 gets the clickable agreement sentence from getClickableSpan. tv2 gets an HTML note with
     * a coloured amount; both are set in initView.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * Overlay holding the POI result list. cityPoisSearchClick shows it; a tap on the overlay, a
     * tap on a result, or the back key hides it again.
     */
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Built over the same allPoiAddress list object. poiListener can refill that list in place and
     * call notifyDataSetChanged without handing the adapter a new list.
     */
    private AddressDetailsAdapter areaPopAdapter;

    /**
     * Holds the action buttons. setForRead hides it, so read-only mode offers no submit path.
     */
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    /**
     * Region ids (not names) for province, city and district. They come from initPickViewZPT or
     * the saved record, and toNext sends them and demands all three be non-empty.
     */
    private String dpsf;
    private String dpcs;
    private String dpqy;
    /**
     * Last ids picked in initPickViewZPT, copied straight into dpsf, dpcs and dpqy.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;

    /**
     * Coordinate lookup button. It runs cityPoisSearchClick using the district name plus the
     * street text.
     */
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;

    /**
     * Shows "lon,lat" once coordinates exist. toNext treats non-empty text here as proof that lat
     * and lon are both set.
     */
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.zfbrealNameEd)
    EditText zfbrealNameEd;
    /**
     * mendianLin, sfzLin, zzxxLin and niliaLin are the sections whose visibility the trade-type
     * switches toggle to choose the required photos.
     */
    @BindView(R.id.mendianLin)
    LinearLayout mendianLin;
    //身份证
    @BindView(R.id.sfzLin)
    LinearLayout sfzLin;
    @BindView(R.id.zzxxLin)
    LinearLayout zzxxLin;
    @BindView(R.id.niliaLin)
    LinearLayout niliaLin;
    /*
     * 必传资料
     * */
    @BindView(R.id.mendianImg)
    ImageView mendianImg;
    @BindView(R.id.sfzImg)
    ImageView sfzImg;
    @BindView(R.id.clyyzImg)
    ImageView clyyzImg;
    @BindView(R.id.xczImg)
    ImageView xczImg;
    /**
     * Each tap reveals at most one more "other certificate" slot, and only after the business
     * licence and the earlier slots carry their uploaded tags.
     */
    @BindView(R.id.addZZTxt)
    TextView addZZTxt;
    @BindView(R.id.otherLin)
    LinearLayout otherLin;

    //营业执照，身份证，其它证照
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.others1Img)
    ImageView others1Img;
    @BindView(R.id.others2Img)
    ImageView others2Img;
    @BindView(R.id.others3Img)
    ImageView others3Img;
    /**
     * et_nickname2t switches to the business layout and et_nickname2t1 to the individual layout.
     * Both are hidden once the saved trade type or a picked industry fixes the layout.
     */
    @BindView(R.id.et_nickname2t)
    TextView et_nickname2t;
    @BindView(R.id.et_nickname2t1)
    TextView et_nickname2t1;

    /**
     * Unit after the fee. It reads " 元/年" when yearfeeflag is "1" and " 元" otherwise.
     */
    @BindView(R.id.yuanmeinianTxt)
    TextView yuanmeinianTxt;
    /**
     * grzzzbImg and grfqdgImg are visible only in the individual layout. The et_nickname2t1
     * handler reads grzzzbImg's visibility to tell whether that layout is already showing.
     */
    @BindView(R.id.grzzzbImg)
    ImageView grzzzbImg;
    @BindView(R.id.grfqdgImg)
    ImageView grfqdgImg;
    /**
     * Shown together with the business licence slot in the business layouts and hidden in the
     * individual layout.
     */
    @BindView(R.id.fqdghy)
    ImageView fqdghy;

    /**
     * jiaofeimiaoshuTxt and jiaofeiLin are the payment hints. initData hides both when the saved
     * record's isbuysfee is present and not "0".
     */
    @BindView(R.id.jiaofeimiaoshuTxt)
    TextView jiaofeimiaoshuTxt;
    @BindView(R.id.jiaofeiLin)
    LinearLayout jiaofeiLin;

    /**
     * Opens the form with the "isAgain" extra, which onCreate copies into isAgain.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, NewRegHYActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form with the "startForRead" extra. onCreate then calls setForRead, so fields
     * still fill from the server but cannot be edited or submitted.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, NewRegHYActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    /**
     * Dimming overlay shown while the image popup is open. onActivityResult, onSuccess, cancel and
     * onSDCardNotFound all set it back to GONE.
     */
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;

    /**
     * Org id taken from a successful regMember reply. buyServiceFee sends it when paying the fee.
     */
    private String orgid = "";
    private boolean isAgain;
    private boolean startForRead;


    /**
     * Two separate pickers, so each keeps its own config and listener. mPicker serves the contact
     * address and mPickerZPT the shop region.
     */
    private CityPickerView mPicker = new CityPickerView();
    private CityPickerView mPickerZPT = new CityPickerView();

    /**
     * Backing list for the POI adapter. It is cleared and refilled only on a successful search, so
     * a failed search leaves the old results showing.
     */
    List<PoiInfo> allPoiAddress = new ArrayList<>();
    /**
     * Image slot that the next upload fills. The values are 0 licence, 1–3 other certificates, 4
     * shop photo, 5 ID card, 10 xczImg and 11 clyyzImg. The start value 100 matches no branch in
     * fileUpload, so an upload made before any slot is chosen is discarded.
     */
    private int qufen = 100;

    /**
     * Asks the server for the membership fee of goodsorgid and shows it in tv_fee and
     * realPayMoney. The loading dialog is handed to DisposableWrapper, which is given it to close.
     */
    private void getDeptCmsInfo() {
        LoadingDialog d = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.orgid = goodsorgid;
        compositeDisposable.add(Api.getInstance().getApiService().getMemberMoney(requestBean)
                .compose(new SimpleTransFormer<>(DeptCdyInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCdyInfo>(d) {
                    @Override
                    public void onNext(DeptCdyInfo b) {
                        // A null yearfee leaves the fee text and realPayMoney unchanged. A
                        // non-numeric value makes Double.parseDouble throw NumberFormatException.
                        if (b.yearfee != null) {
                            Log.d("huiyuan", "onNext: " + b.yearfee);
                            tv_fee.setText(b.yearfee);
                            realPayMoney = Double.parseDouble(b.yearfee);
                        }
                    }
                }));
    }

    /**
     * Fetches the current user's registration record and only logs it through GsonCdy. Unlike
     * initData, it changes no view or field.
     */
    private void getIsOpcReg() {
        LoadingDialog d = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        Log.d("huiyuan", "走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(d) {
                    @Override
                    public void onNext(OpcNewInfo b) {
                        if (b != null) {
                            GsonCdy.gsonCdy("huixiango", b);
                        } else
                            Log.d("huixiango", "onNext b=null :" + b);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("huixiango", "onNext" + e);
                    }
                }));
    }

    /**
     * One handler serves every listed id. An id added here also needs a matching case in the
     * switch, or the click does nothing.
     */
    @OnClick({
            R.id.tv_woman,
            R.id.tv_man,
            R.id.btn_cancel,
            R.id.tv_woman2,
            R.id.tv_man2,
            R.id.tv_pick_view,
            R.id.tv_pick_view_zpt,
            R.id.container_referencewhat,
            R.id.btn_next,
            R.id.iv_card_person,
            R.id.mendianImg,
            R.id.iv_back,
            R.id.sfzImg,
            R.id.iv_business_license,
            R.id.others1Img,
            R.id.others2Img,
            R.id.others3Img,
            R.id.et_nickname2t,
            R.id.clyyzImg,
            R.id.addZZTxt,
            R.id.container_addrs,
            R.id.iv_request_location,
            R.id.et_nickname2t1,
            R.id.xczImg
    })
    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back arrow and cancel button both just finish. Nothing typed or uploaded is saved.
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.container_addrs:
                // A tap on the dimmed area around the POI list closes it without changing the
                // address or the coordinates.
                container_addrs.setVisibility(View.GONE);
                break;
            case R.id.btn_next:
                Log.d("huiyuan", "btn_next");
                toNext();
                break;
            // Sex toggle: the chosen side gets the accent colour and bg_join_radius, and the other
            // is reset to text_155 on bg_login_container. toNext sends sex as "男" or "女".
            case R.id.tv_woman:
                Log.d("huiyuan", "onViewClicked: tv_woman");
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_man:
                Log.d("huiyuan", "onViewClicked: tv_man");
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            // Same toggle pattern for suplertype. The label stored here is the text that toNext
            // maps to "Q" or "K".
            case R.id.tv_woman2:
                suplertype = "跨境";
                tv_woman2.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_woman2.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man2.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_man2.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_man2:
                suplertype = "普通";
                tv_man2.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_man2.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman2.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_woman2.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;
            // This case leaves qufen as it is, so the picked image goes to whatever slot qufen
            // names at upload time. While qufen still holds 100, the result is dropped.
            case R.id.iv_card_person:
                // The popup is created once on the first image tap and reused for every slot. Its
                // results come back through onActivityResult and then the listener methods of this
                // class.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both storage and camera permission checks must pass before the popup opens.
                // Otherwise only a toast asks for permissions and no slot changes.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            // Shop photo slot: qufen 4, so fileUpload stores the URL in yyzzomendian. The popup
            // flow is the same as for the other slots.
            case R.id.mendianImg:
                qufen = 4;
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
                break;
            // ID card slot: qufen 5, stored in yyzzsfz.
            case R.id.sfzImg:
                qufen = 5;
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
                break;
            // Business licence slot: qufen 0, stored in yyzz. Its tag "image" is what unlocks the
            // other-certificate slots.
            case R.id.iv_business_license:
                qufen = 0;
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
                break;
            case R.id.iv_request_location:
                // The street must be non-empty before a search. The keyword is the district name
                // plus the trimmed street, so "中山区" and "人民路1号" give "中山区人民路1号".
                if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入街道门牌号");
                } else {
                    cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                }
                break;
            // Other-certificate slots 1 to 3 use qufen 1, 2 and 3, and their URLs go to yyzzo1,
            // yyzzo2 and yyzzo3.
            case R.id.others1Img:
                qufen = 1;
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
                break;
            case R.id.others2Img:
                qufen = 2;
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
                break;
            case R.id.others3Img:
                qufen = 3;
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
                break;
            // xczImg uses qufen 10 and its URL goes to yyzzo10. In the vehicle layout toNext sends
            // that URL as model.yyzz.
            case R.id.xczImg:
                qufen = 10;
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
                break;
            // clyyzImg uses qufen 11 and its URL goes to yyzzo11. In the vehicle layout toNext
            // sends that URL as model.productaptitude1.
            case R.id.clyyzImg:
                qufen = 11;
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
                break;
            case R.id.addZZTxt:

                // Trace with the licence uploaded: on the first tap, others1Img is hidden, so no
                // toast appears, others2Img is hidden and others1Img is shown. On a second tap
                // with slot 1 still empty, the "upload 1st" toast shows and nothing new appears.
                // Once slot 1 carries "o1image", the next tap reveals slot 2. When all three are
                // tagged, the toast says three is the limit.
                if (iv_business_license.getTag(R.id.imageid) != null && iv_business_license.getTag(R.id.imageid).equals("image")) {
                    otherLin.setVisibility(View.VISIBLE);
                    if (others1Img.getVisibility() == View.VISIBLE && others1Img.getTag(R.id.imageid) != null && others1Img.getTag(R.id.imageid).equals("o1image")) {
                        if (others2Img.getVisibility() == View.VISIBLE && others2Img.getTag(R.id.imageid) != null && others2Img.getTag(R.id.imageid).equals("o2image")) {
                            if (others3Img.getVisibility() == View.VISIBLE && others3Img.getTag(R.id.imageid) != null && others3Img.getTag(R.id.imageid).equals("o3image")) {
                                Toast.makeText(this, "最多上传3张其它证照", Toast.LENGTH_SHORT).show();
                            } else {
                                if (others3Img.getVisibility() == View.VISIBLE) {
                                    Toast.makeText(this, "请上传第3张其它证照", Toast.LENGTH_SHORT).show();
                                }
                            }
                            others3Img.setVisibility(View.VISIBLE);
                        } else {
                            if (others2Img.getVisibility() == View.VISIBLE) {
                                Toast.makeText(this, "请上传第2张其它证照", Toast.LENGTH_SHORT).show();
                            }
                            others3Img.setVisibility(View.GONE);
                        }
                        others2Img.setVisibility(View.VISIBLE);
                    } else {
                        if (others1Img.getVisibility() == View.VISIBLE) {
                            Toast.makeText(this, "请上传第1张其它证照", Toast.LENGTH_SHORT).show();
                        }
                        others2Img.setVisibility(View.GONE);
                    }
                    others1Img.setVisibility(View.VISIBLE);

                } else {
                    // Without the licence tag no extra slot is revealed. Only the toast asking for
                    // the licence original appears.
                    Toast.makeText(this, "请上传营业执照正本", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.container_referencewhat:
                Log.d("shenmeqingkuang", "onViewClicked: container_referencewhat");
                // Opens the industry wheel. Its choice sets tradecode, the fee and the layout of
                // the photo sections.
                initNoLinkOptionsPicker();
                break;
            case R.id.et_nickname2t:
                Log.d("woyidingxing", "会员: ");
                // With no industry chosen yet, or with the individual code "100012", a tap
                // switches to the business layout. That layout sets whozhizhaoleixing to "1",
                // tradecode to "100001" and the label to "销售". The fee text and realPayMoney are
                // not updated here.
                if (tradecode == null || tradecode.equals("")) {

                    mendianLin.setVisibility(View.VISIBLE); //门店照片
                    sfzLin.setVisibility(View.GONE);//身份证
                    niliaLin.setVisibility(View.VISIBLE);//旁边那列
                    addZZTxt.setVisibility(View.VISIBLE);
                    otherLin.setVisibility(View.GONE);//其他证照
                    zzxxLin.setVisibility(View.GONE);//车辆营业证和行驶证
                    whozhizhaoleixing = "1";
                    et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                    et_nickname2t.setTextColor(getResources().getColor(R.color.colorAccent));
                    fqdghy.setVisibility(View.VISIBLE);
                    iv_business_license.setVisibility(View.VISIBLE);
                    et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                    et_nickname2t1.setTextColor(getResources().getColor(R.color.gray_9B));
                    grzzzbImg.setVisibility(View.GONE);
                    grfqdgImg.setVisibility(View.GONE);
                    tradecode = "100001";
                    tv_reference.setText("销售");

                } else {

                    if (tradecode.equals("100012")) {
                        mendianLin.setVisibility(View.VISIBLE); //门店照片
                        sfzLin.setVisibility(View.GONE);//身份证
                        niliaLin.setVisibility(View.VISIBLE);//旁边那列
                        addZZTxt.setVisibility(View.VISIBLE);
                        otherLin.setVisibility(View.GONE);//其他证照
                        zzxxLin.setVisibility(View.GONE);//车辆营业证和行驶证

                        whozhizhaoleixing = "1";
                        et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                        et_nickname2t.setTextColor(getResources().getColor(R.color.colorAccent));
                        fqdghy.setVisibility(View.VISIBLE);
                        iv_business_license.setVisibility(View.VISIBLE);
                        et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                        et_nickname2t1.setTextColor(getResources().getColor(R.color.gray_9B));
                        grzzzbImg.setVisibility(View.GONE);
                        grfqdgImg.setVisibility(View.GONE);
                        tradecode = "100001";
                        tv_reference.setText("销售");
                    } else {
                        // For any other tradecode the switch happens only while the licence slot
                        // is hidden, so a repeated tap while the business layout is already up
                        // does nothing.
                        if (iv_business_license.getVisibility() == View.GONE) {
                            Log.d("woyidingxing", "进入会员: ");
                            mendianLin.setVisibility(View.VISIBLE);
                            sfzLin.setVisibility(View.GONE);
                            niliaLin.setVisibility(View.VISIBLE);
                            addZZTxt.setVisibility(View.VISIBLE);
                            otherLin.setVisibility(View.GONE);
                            zzxxLin.setVisibility(View.GONE);
                            whozhizhaoleixing = "1";
                            et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                            et_nickname2t.setTextColor(getResources().getColor(R.color.colorAccent));
                            fqdghy.setVisibility(View.VISIBLE);
                            iv_business_license.setVisibility(View.VISIBLE);
                            et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                            et_nickname2t1.setTextColor(getResources().getColor(R.color.gray_9B));
                            grzzzbImg.setVisibility(View.GONE);
                            grfqdgImg.setVisibility(View.GONE);
                            tradecode = "100001";
                            tv_reference.setText("销售");
                        }
                    }
                }
                break;
            case R.id.et_nickname2t1:
                Log.d("woyidingxing", "个人: ");
                // Mirror of the business toggle: it sets the individual layout with
                // whozhizhaoleixing "0", tradecode "100012" and the label "个人". It hides the
                // licence slot and shows the ID card section.
                if (tradecode == null || tradecode.equals("")) {
                    mendianLin.setVisibility(View.GONE);
                    sfzLin.setVisibility(View.VISIBLE);
                    whozhizhaoleixing = "0";
                    Log.d("woyidingxing", "进入个人: ");
                    niliaLin.setVisibility(View.VISIBLE);
                    addZZTxt.setVisibility(View.GONE);
                    otherLin.setVisibility(View.GONE);
                    zzxxLin.setVisibility(View.GONE);
                    et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                    et_nickname2t.setTextColor(getResources().getColor(R.color.gray_9B));
                    iv_business_license.setVisibility(View.GONE);
                    fqdghy.setVisibility(View.GONE);
                    et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                    et_nickname2t1.setTextColor(getResources().getColor(R.color.colorAccent));
                    grzzzbImg.setVisibility(View.VISIBLE);
                    grfqdgImg.setVisibility(View.VISIBLE);
                    tradecode = "100012";
                    tv_reference.setText("个人");
                } else {
                    if (tradecode.equals("100012")) {

                        // When tradecode is already "100012", the layout is rebuilt only if
                        // grzzzbImg is hidden, which means the individual views are not showing
                        // yet.
                        if (grzzzbImg.getVisibility() == View.GONE) {
                            whozhizhaoleixing = "0";
                            Log.d("woyidingxing", "进入个人: ");
                            mendianLin.setVisibility(View.GONE);
                            sfzLin.setVisibility(View.VISIBLE);
                            niliaLin.setVisibility(View.VISIBLE);
                            addZZTxt.setVisibility(View.GONE);
                            otherLin.setVisibility(View.GONE);
                            zzxxLin.setVisibility(View.GONE);
                            et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                            et_nickname2t.setTextColor(getResources().getColor(R.color.gray_9B));
                            iv_business_license.setVisibility(View.GONE);
                            fqdghy.setVisibility(View.GONE);
                            et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                            et_nickname2t1.setTextColor(getResources().getColor(R.color.colorAccent));
                            grzzzbImg.setVisibility(View.VISIBLE);
                            grfqdgImg.setVisibility(View.VISIBLE);
                            tradecode = "100012";
                            tv_reference.setText("个人");
                        }
                    } else {
                        mendianLin.setVisibility(View.GONE);
                        sfzLin.setVisibility(View.VISIBLE);
                        whozhizhaoleixing = "0";
                        Log.d("woyidingxing", "进入个人: ");
                        niliaLin.setVisibility(View.VISIBLE);
                        addZZTxt.setVisibility(View.GONE);
                        otherLin.setVisibility(View.GONE);
                        zzxxLin.setVisibility(View.GONE);
                        et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                        et_nickname2t.setTextColor(getResources().getColor(R.color.gray_9B));
                        iv_business_license.setVisibility(View.GONE);
                        fqdghy.setVisibility(View.GONE);
                        et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                        et_nickname2t1.setTextColor(getResources().getColor(R.color.colorAccent));
                        grzzzbImg.setVisibility(View.VISIBLE);
                        grfqdgImg.setVisibility(View.VISIBLE);
                        tradecode = "100012";
                        tv_reference.setText("个人");
                    }
                }
                break;
        }
    }


    /**
     * Starts a Baidu city POI search and shows the result overlay at once. It stores the loading
     * dialog in the field d, which poiListener dismisses when results arrive. initPoiView must
     * already have created poiSearch.
     */
    public void cityPoisSearchClick(String s) {
        container_addrs.setVisibility(View.VISIBLE);
        d = LoadingDialog.show(this);
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(dpcs_cn.equals("市辖") ? dpsf_cn : dpcs_cn)
                .keyword(s)
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true));
    }

    /**
     * Fee amount parsed from yearfee whenever an industry or saved record is applied.
     * buyServiceFee charges it and showPayDialog shows it.
     */
    private double realPayMoney = 0.0;
    private double realPayMoney1 = 0.0;
    private double realPayMoney2 = 0.0;
    private double realPayMoneyProbation = 0.0;

    /**
     * Purchase type passed unchanged to buyServiceFee.
     */
    private String buyType = "1";

    /**
     * 0：支付宝，2：微信
     */
    private int payStely = 2;

    String issy = "0";

    /**
     * Region names used as the city wheel defaults and in the POI city and keyword. The saved
     * record or initPickViewZPT replaces them, and their ids in dpsf/dpcs/dpqy start unset.
     */
    String dpsf_cn = "辽宁";
    String dpcs_cn = "大连市";
    String dpqy_cn = "中山区";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters. Views are bound right after the layout is set, so everything below
        // can use the @BindView fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_opc_hy2cdy);
        ButterKnife.bind(this);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        // No value is supplied under "authstate" by either static starter, so in those paths this
        // reads null; it is only logged.
        authstate = getIntent().getStringExtra("authstate");

        Log.d("huixiango", "NewRegHYActivity:  onCreate:authstate: " + authstate);

        // Both pickers are initialised with this Activity before any click can call showCityPicker
        // on them.
        mPicker.init(this);
        mPickerZPT.init(this);

        Log.d("huixiango", "NewRegHYActivity:  onCreate: ");
        // initView runs before any network call because it creates poiSearch, the result adapter
        // and the text watchers that later fills depend on.
        initView();
        // The country list loads in parallel with the industry list. initData may finish before
        // it, which is why getCountry re-applies the saved country once its names arrive.
        getCountry();
        // This call also triggers initData when it succeeds, so the saved record is read only
        // after the industry defaults exist.
        getSelectsublptIndustryList();

        // Read-only mode is applied immediately. Data that arrives later still fills the disabled
        // fields.
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * Locks the form for viewing: hides the buttons, disables the text fields and toggles, and
     * ticks the agreement box. The image slot click handlers are not disabled here.
     */
    private void setForRead() {
        containerBtns.setVisibility(View.GONE);
        tv_man.setClickable(false);
        tv_woman.setClickable(false);
        tv_man2.setClickable(false);
        tv_woman2.setClickable(false);
        etName.setEnabled(false);
        etCardId.setEnabled(false);
        tvPickView.setEnabled(false);
        tvPickView.setClickable(false);
        etAddress.setEnabled(false);
        etPhone.setEnabled(false);
        et_age.setEnabled(false);
        etNickname.setEnabled(false);
        etAddressZPT.setEnabled(false);
        iv_request_location.setClickable(false);
        iv_request_location.setEnabled(false);
        et_nickname2.setEnabled(false);
        ivCardPerson.setEnabled(false);
        ivCardPerson.setClickable(false);
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Kept in the same order as referenceListSp, so a picker index selects the matching bean in
     * initNoLinkOptionsPicker.
     */
    private List<SelectsublptIndustryListBean> listBeanList;

    /**
     * Code, name, fee and fee flag of the first industry returned. initData falls back to them
     * when the saved record has no trade code and no trade name.
     */
    private String diyiCode;
    private String diyiName;
    private String diyiYearfee;
    private String diyifeeflag;

    /**
     * Fee string and flag of the industry currently applied. Flag "1" means per year, and yearfee
     * is parsed into realPayMoney.
     */
    private String yearfee;
    private String yearfeeflag;

    private ArrayList<String> referenceListSp = new ArrayList<>();

    /**
     * Loads the industry list, records the first entry as the default, and fills the picker
     * labels, then calls initData. If the request fails, initData never runs and the form stays
     * empty.
     */
    private void getSelectsublptIndustryList() {

        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService()
                .getSelectsublptIndustryList(requestBean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> list) {
                        listBeanList = list;
                        for (int i = 0; i < list.size(); i++) {
                            // Only index 0 fills the defaults. An empty list leaves them null, and
                            // initData would then fail parsing a null fee for a record with no
                            // trade.
                            if (i == 0) {
                                diyiCode = list.get(0).industryCode;
                                diyiName = list.get(0).industryName;
                                diyiYearfee = list.get(0).yearfee;
                                diyifeeflag = list.get(0).yearfeeflag;
                            }
                            Log.d("shenmeqingkuang", "onNext: " + list.get(i).industryName + "--" + list.get(i).industryCode + "--" + list.get(i).yearfee + "--" + list.get(i).yearfeeflag);
                            // Labels are appended, never cleared, so each call of this method adds
                            // another copy of the list to the picker.
                            referenceListSp.add(list.get(i).industryName);
                        }
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("huixiango", "getSelectsublptIndustryList onError: " + e);
                    }
                })
        );
    }

    /**
     * Fetches the user's saved registration and mirrors it onto the form. It sets the layout by
     * trade type, restores uploaded image URLs with their tags, applies the industry and fee, and
     * fills personal, payout, region and coordinate fields.
     */
    private void initData() {
        Log.d("huiyuan", "NewRegHYActivity:  initData: ");
        LoadingDialog d = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(d) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("huixiango", "initData onError " + e);
                    }

                    @Override
                    public void onNext(OpcNewInfo b) {
                        if (b != null) {
                            Log.d("huiyuan", "NewRegHYActivity:  getRegMemberInfo: " + b.roletype);

                            GsonCdy.gsonCdy("huixiango", b);

                            // tradetype "1" gives the individual layout, "2" business, "3" vehicle
                            // and "4" business plus ID card. An empty or null type keeps the
                            // default layout.
                            String g = b.tradetype;

                            if (g != null && !g.equals("")) {
                                if (g.equals("1")) {
                                    whozhizhaoleixing = "0";
                                    Log.d("woyidingxing", "进入个人: ");
                                    mendianLin.setVisibility(View.GONE); //门店照片
                                    sfzLin.setVisibility(View.VISIBLE);//身份证
                                    niliaLin.setVisibility(View.VISIBLE);//旁边那列
                                    addZZTxt.setVisibility(View.GONE);
                                    otherLin.setVisibility(View.GONE);//其他证照
                                    zzxxLin.setVisibility(View.GONE);//车辆营业证和行驶证
                                    et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                                    et_nickname2t.setTextColor(getResources().getColor(R.color.gray_9B));
                                    // Hiding both layout toggles locks the layout to the saved
                                    // trade type, so the member/individual switch can no longer
                                    // override it.
                                    et_nickname2t.setVisibility(View.GONE);
                                    iv_business_license.setVisibility(View.GONE);
                                    fqdghy.setVisibility(View.GONE);
                                    et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                                    et_nickname2t1.setTextColor(getResources().getColor(R.color.colorAccent));
                                    et_nickname2t1.setVisibility(View.GONE);
                                    grzzzbImg.setVisibility(View.VISIBLE);
                                    grfqdgImg.setVisibility(View.VISIBLE);
                                    // The tradecode and label set in these branches are replaced
                                    // by the fee block below, which always runs and decides the
                                    // final industry.
                                    tradecode = b.tradecode;

                                    tv_reference.setText("个人");

                                    if (b.idcardurl != null && !b.idcardurl.equals("")) {//身份证
                                        // Restoring the URL together with its tag makes toNext and
                                        // the slot logic treat the ID card as already uploaded.
                                        yyzzsfz = b.idcardurl;
                                        sfzImg.setTag(R.id.imageid, "sfzimage");
                                        sfzImg.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzsfz, sfzImg);
                                    }
                                } else if (g.equals("2")) {
                                    Log.d("huixiango", "onNext: 销售类型" + b.tradetype);
                                    mendianLin.setVisibility(View.VISIBLE); //门店照片
                                    sfzLin.setVisibility(View.GONE);//身份证
                                    niliaLin.setVisibility(View.VISIBLE);//旁边那列
                                    addZZTxt.setVisibility(View.VISIBLE);
                                    otherLin.setVisibility(View.VISIBLE);//其他证照
                                    zzxxLin.setVisibility(View.GONE);//车辆营业证和行驶证
                                    whozhizhaoleixing = "1";
                                    et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                                    et_nickname2t.setTextColor(getResources().getColor(R.color.colorAccent));
                                    fqdghy.setVisibility(View.VISIBLE);
                                    iv_business_license.setVisibility(View.VISIBLE);
                                    et_nickname2t.setVisibility(View.GONE);
                                    et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                                    et_nickname2t1.setTextColor(getResources().getColor(R.color.gray_9B));
                                    et_nickname2t1.setVisibility(View.GONE);
                                    grzzzbImg.setVisibility(View.GONE);
                                    grfqdgImg.setVisibility(View.GONE);
                                    tradecode = "100001";

                                    tv_reference.setText("销售");

                                    // The licence tag "image" is set before loading, so addZZTxt
                                    // can reveal further slots without a new upload.
                                    if (b.yyzz != null && !b.yyzz.equals("")) {//营业执照
                                        yyzz = b.yyzz;
                                        iv_business_license.setTag(R.id.imageid, "image");
                                        if (iv_business_license.getTag(R.id.imageid) != null) {
                                            GlideUtils.loadImageView(NewRegHYActivity.this, yyzz, iv_business_license);
                                        }
                                    }
                                    // Restored other-certificate slots are made visible only when
                                    // their URLs exist. Since toNext demands a URL for every
                                    // visible slot, the restored ones pass.
                                    if (b.productaptitude1 != null && !b.productaptitude1.equals("")) {//其它证照
                                        yyzzo1 = b.productaptitude1;
                                        others1Img.setTag(R.id.imageid, "o1image");
                                        others1Img.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo1, others1Img);
                                    }
                                    if (b.productaptitude2 != null && !b.productaptitude2.equals("")) {//其它证照
                                        yyzzo2 = b.productaptitude2;
                                        others2Img.setTag(R.id.imageid, "o2image");
                                        others2Img.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo2, others2Img);
                                    }
                                    if (b.productaptitude3 != null && !b.productaptitude3.equals("")) {//其它证照
                                        yyzzo3 = b.productaptitude3;
                                        others3Img.setTag(R.id.imageid, "o3image");
                                        others3Img.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo3, others3Img);
                                    }
                                    if (b.dplog != null && !b.dplog.equals("")) {//门店照片
                                        yyzzomendian = b.dplog;
                                        mendianImg.setTag(R.id.imageid, "mendianimage");
                                        mendianImg.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzomendian, mendianImg);
                                    }


                                } else if (g.equals("3")) {
                                    // The vehicle layout reuses the saved fields: yyzz holds the
                                    // driving licence image and productaptitude1 the vehicle
                                    // operating permit, matching how toNext packs them.
                                    mendianLin.setVisibility(View.GONE);
                                    sfzLin.setVisibility(View.GONE);
                                    zzxxLin.setVisibility(View.VISIBLE);
                                    niliaLin.setVisibility(View.GONE);
                                    whozhizhaoleixing = "2";

                                    if (b.yyzz != null && !b.yyzz.equals("")) {//行驶证
                                        yyzzo10 = b.yyzz;
                                        xczImg.setTag(R.id.imageid, "o10image");
                                        if (xczImg.getTag(R.id.imageid) != null) {
                                            GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo10, xczImg);
                                        }
                                    }
                                    if (b.productaptitude1 != null && !b.productaptitude1.equals("")) {//车辆营业证
                                        yyzzo11 = b.productaptitude1;
                                        clyyzImg.setTag(R.id.imageid, "o11image");
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo11, clyyzImg);
                                    }

                                } else if (g.equals("4")) {
                                    // Type "4" restores both the business images and the ID card.
                                    // whozhizhaoleixing "4" lets toNext accept either the licence
                                    // or the ID image.
                                    Log.d("huixiango", "onNext: 第四种" + b.tradetype);
                                    mendianLin.setVisibility(View.VISIBLE); //门店照片
                                    sfzLin.setVisibility(View.VISIBLE);//身份证
                                    niliaLin.setVisibility(View.VISIBLE);//旁边那列
                                    addZZTxt.setVisibility(View.VISIBLE);
                                    otherLin.setVisibility(View.VISIBLE);//其他证照
                                    zzxxLin.setVisibility(View.GONE);//车辆营业证和行驶证
                                    whozhizhaoleixing = "4";
                                    et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                                    et_nickname2t.setTextColor(getResources().getColor(R.color.colorAccent));
                                    fqdghy.setVisibility(View.VISIBLE);
                                    iv_business_license.setVisibility(View.VISIBLE);
                                    et_nickname2t.setVisibility(View.GONE);
                                    et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                                    et_nickname2t1.setTextColor(getResources().getColor(R.color.gray_9B));
                                    et_nickname2t1.setVisibility(View.GONE);
                                    grzzzbImg.setVisibility(View.GONE);
                                    grfqdgImg.setVisibility(View.GONE);
                                    tradecode = "100001";

                                    tv_reference.setText("销售");

                                    if (b.yyzz != null && !b.yyzz.equals("")) {//营业执照
                                        yyzz = b.yyzz;
                                        iv_business_license.setTag(R.id.imageid, "image");
                                        if (iv_business_license.getTag(R.id.imageid) != null) {
                                            GlideUtils.loadImageView(NewRegHYActivity.this, yyzz, iv_business_license);
                                        }
                                    }
                                    if (b.productaptitude1 != null && !b.productaptitude1.equals("")) {//其它证照
                                        yyzzo1 = b.productaptitude1;
                                        others1Img.setTag(R.id.imageid, "o1image");
                                        others1Img.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo1, others1Img);
                                    }
                                    if (b.productaptitude2 != null && !b.productaptitude2.equals("")) {//其它证照
                                        yyzzo2 = b.productaptitude2;
                                        others2Img.setTag(R.id.imageid, "o2image");
                                        others2Img.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo2, others2Img);
                                    }
                                    if (b.productaptitude3 != null && !b.productaptitude3.equals("")) {//其它证照
                                        yyzzo3 = b.productaptitude3;
                                        others3Img.setTag(R.id.imageid, "o3image");
                                        others3Img.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo3, others3Img);
                                    }
                                    if (b.dplog != null && !b.dplog.equals("")) {//门店照片
                                        yyzzomendian = b.dplog;
                                        mendianImg.setTag(R.id.imageid, "mendianimage");
                                        mendianImg.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzomendian, mendianImg);
                                    }
                                    if (b.idcardurl != null && !b.idcardurl.equals("")) {//身份证
                                        yyzzsfz = b.idcardurl;
                                        sfzImg.setTag(R.id.imageid, "sfzimage");
                                        sfzImg.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(NewRegHYActivity.this, yyzzsfz, sfzImg);
                                    }

                                }
                            }

                            // Without a saved trade code and name, the first industry is applied.
                            // For example, if the first entry has yearfee "30" and flag "1", the
                            // fee shows "30" with " 元/年" and realPayMoney becomes 30.0. Otherwise
                            // the saved trade is shown.
                            if (TextUtils.isEmpty(b.tradecode) && TextUtils.isEmpty(b.tradename)) {
                                tv_reference.setText(diyiName);
                                tradecode = diyiCode;
                                yearfee = diyiYearfee;
                                yearfeeflag = diyifeeflag;
                                tv_fee.setText(yearfee);
                                realPayMoney = Double.parseDouble(yearfee);
                                if (yearfeeflag.equals("1")) {
                                    yuanmeinianTxt.setText(" 元/年");
                                } else {
                                    yuanmeinianTxt.setText(" 元");
                                }
                            } else {
                                tv_reference.setText(b.tradename);
                                tradecode = b.tradecode;
                                yearfee = b.yearfee;
                                yearfeeflag = b.yearfeeflag;
                                tv_fee.setText(yearfee);
                                realPayMoney = Double.parseDouble(yearfee);
                                if (yearfeeflag.equals("1")) {
                                    yuanmeinianTxt.setText(" 元/年");
                                } else {
                                    yuanmeinianTxt.setText(" 元");
                                }
                            }

                            if (b.realname != null && !b.realname.equals("")) {
                                etName.setText(b.realname);
                            }
                            // Any value other than "女", null included, selects "男".
                            if ("女".equals(b.sex)) {
                                sex = "女";
                                tv_woman.setTextColor(ContextCompat.getColor(NewRegHYActivity.this, R.color.colorAccent));
                                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                                tv_man.setTextColor(ContextCompat.getColor(NewRegHYActivity.this, R.color.text_155));
                                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                            } else {
                                sex = "男";
                                tv_man.setTextColor(ContextCompat.getColor(NewRegHYActivity.this, R.color.colorAccent));
                                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                                tv_woman.setTextColor(ContextCompat.getColor(NewRegHYActivity.this, R.color.text_155));
                                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                            }
                            // An age of 0 is treated as not stored, leaving the field empty.
                            if (b.age != 0) {
                                et_age.setText(b.age + "");
                            }
                            if (b.country != null && !b.country.equals("")) {
                                household = b.country;
                                // The saved country is matched by name in the country list. If
                                // that list has not loaded yet, nothing matches and getCountry
                                // selects it later through household.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    if (household.equals(arrayList.get(i))) {
                                        housePosition = i;
                                        break;
                                    }
                                }
                                sp_household.setSelection(housePosition);

                            }
                            // Only "K" maps to "跨境"; any other value, null included, maps to "普通".
                            if ("K".equals(b.suplertype)) {
                                suplertype = "跨境";
                                tv_woman2.setTextColor(ContextCompat.getColor(NewRegHYActivity.this, R.color.colorAccent));
                                tv_woman2.setBackgroundResource(R.drawable.bg_join_radius);
                                tv_man2.setTextColor(ContextCompat.getColor(NewRegHYActivity.this, R.color.text_155));
                                tv_man2.setBackgroundResource(R.drawable.bg_login_container);
                            } else {
                                suplertype = "普通";
                                tv_man2.setTextColor(ContextCompat.getColor(NewRegHYActivity.this, R.color.colorAccent));
                                tv_man2.setBackgroundResource(R.drawable.bg_join_radius);
                                tv_woman2.setTextColor(ContextCompat.getColor(NewRegHYActivity.this, R.color.text_155));
                                tv_woman2.setBackgroundResource(R.drawable.bg_login_container);
                            }

                            if (b.idcardno != null && !b.idcardno.equals("")) {
                                etCardId.setText(b.idcardno);
                            }

                            // A stored phone number is shown and made non-focusable, so the user
                            // cannot change it before submitting.
                            if (!TextUtils.isEmpty(b.phone)) {//电话
                                etPhone.setText(b.phone);
                                etPhone.setFocusable(false);
                                etPhone.setFocusableInTouchMode(false);
                                mPhone = b.phone;
                            }
                            if (b.zhifubao != null && !b.zhifubao.equals("")) {
                                et_zhifubao.setText(b.zhifubao);
                            }
                            if (b.zhifubaoname != null && !b.zhifubaoname.equals("")) {
                                zfbrealNameEd.setText(b.zhifubaoname);
                            }
                            if (b.qymc != null && !b.qymc.equals("")) {
                                et_nickname2.setText(b.qymc);
                            }
                            if (b.nickname != null && !b.nickname.equals("")) {
                                etNickname.setText(b.nickname);
                            }
                            // The region is restored only when the saved province name is
                            // non-empty. The ids are copied with the names so toNext's region
                            // check passes.
                            if (b.dpsf_cn != null && !b.dpsf_cn.equals("")) {
                                dpsf = b.dpsf;
                                dpcs = b.dpcs;
                                dpqy = b.dpqy;
                                dpsf_cn = b.dpsf_cn;
                                dpcs_cn = b.dpcs_cn;
                                dpqy_cn = b.dpqy_cn;
                                // Restored text uses "/" between parts, while initPickViewZPT
                                // joins the names with no separator.
                                tvPickViewZPT.setText(b.dpsf_cn + "/" + b.dpcs_cn + "/" + b.dpqy_cn);
                            }
                            // Setting the street fires the street watcher, which clears lon, lat
                            // and tv_location. That is why the coordinate restore comes after this
                            // step.
                            if (b.dpyjdz != null && !b.dpyjdz.equals("")) {
                                etAddressZPT.setText(b.dpyjdz);
                            }

                            // A longitude that prints as "0.0" counts as no stored coordinates,
                            // leaving tv_location empty so toNext asks for a lookup.
                            if (String.valueOf(b.orgLon) != null && !String.valueOf(b.orgLon).equals("0.0")) {
                                lon = String.valueOf(b.orgLon);
                                lat = String.valueOf(b.orgLat);
                                tv_location.setText(lon + "," + lat);
                            }
                            // The payment hints stay visible when isbuysfee is missing, empty or
                            // "0".
                            if (b.isbuysfee != null && !b.isbuysfee.equals("") && !b.isbuysfee.equals("0")) {
                                jiaofeiLin.setVisibility(View.GONE);//缴费温馨提示
                                jiaofeimiaoshuTxt.setVisibility(View.GONE);//脚栏只描述信息
                            }
                        }
                    }
                }));
    }

    /**
     * Creates the POI search client and binds poiListener to it. It also attaches a vertical list
     * with an item handler that copies the picked place into the street field and the coordinates.
     */
    @SuppressLint("WrongConstant")
    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The literal text "null" in a result's address is replaced with an empty string,
                // so it never appears in the street field.
                String address = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;
                // The street is set before lat and lon because this setText fires the street
                // watcher that clears them. Reversed, the picked coordinates would be wiped at
                // once.
                etAddressZPT.setText(allPoiAddress.get(position).name + "   " + address);
                // Coordinates are cut to six decimals with HALF_DOWN and toPlainString, so
                // 121.6147259 becomes "121.614726" with no exponent form.
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                tv_location.setText(lon + "," + lat);
                container_addrs.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Receives POI search results. Only the city search callback acts; the detail and indoor
     * callbacks do nothing.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Dismisses the field d that cityPoisSearchClick stored, so a search must have been
            // started through that method first.
            d.dismiss();
            List<PoiInfo> poiInfos = poiResult.getAllPoi();
            // Results replace the list only on NO_ERROR. Any other error shows a toast and keeps
            // the previous list.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(poiInfos);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(NewRegHYActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR) {

            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {

        }
    };

    private void initView() {
        // Html.fromHtml turns the font tag into a coloured span for the amount inside the
        // sentence.
        tv2.setText(Html.fromHtml("会员经核准后，平台即刻支付<font color='#377fff'>30元</font>的奖励红包，会员只要完成平台规定的分享事项后，便可领取。"));
        tv1.setText(getClickableSpan());
        // LinkMovementMethod is needed for taps on the ClickableSpan in tv1 to reach its onClick.
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        initPoiView();

        et_age.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Age input is debounced: each edit cancels the pending check and, if the text is
                // non-empty, schedules delayRunage one second later. Only the last edit in a burst
                // is checked.
                editExpressStrage = s.toString().trim();
                if (delayRunage != null) {
                    handlerage.removeCallbacks(delayRunage);
                }
                if (s.length() > 0) {
                    handlerage.postDelayed(delayRunage, 1000);
                    Log.d("jiayouzhongguo", "afterTextChanged: 1000");
                }
            }
        });

        etCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The ID number is checked one second after the text reaches exactly 18
                // characters. Any other length cancels a pending check and schedules none.
                editExpressStr = s.toString().trim();
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);
                }
                if (s.length() == 18) {
                    handler.postDelayed(delayRun, 1000);
                    Log.d("jiayouzhongguo", "afterTextChanged: 1000");
                }
            }
        });

        etAddressZPT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to the street drops the coordinates. toNext then rejects the form
                // until a new POI result is picked.
                tv_location.setText("");
                lon = "";
                lat = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the agreement sentence with a tappable part. A tap opens InfoWebActivity with the id
     * 22 through the Clickable wrapper.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener l = view -> InfoWebActivity.start(NewRegHYActivity.this, 22);
        SpannableString spannableString = new SpannableString("申请人已全面阅读且充分理解和同意《龙平台会员合同》的全部条款。");
        // The sentence has 31 characters, and the span covers offsets 14 to 31. That is from "同意"
        // through the closing full stop, so the document title falls inside the tappable range.
        spannableString.setSpan(new Clickable(l), 14, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void initPickViewZPT() {
        // The keyboard is hidden first so it does not cover the wheel.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();

        // The wheel opens at the region currently held in dpsf_cn, dpcs_cn and dpqy_cn.
        cityConfig.setDefaultProvinceName(dpsf_cn);
        cityConfig.setDefaultCityName(dpcs_cn);
        cityConfig.setDefaultDistrict(dpqy_cn);
        mPickerZPT.setConfig(cityConfig);

        mPickerZPT.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                Log.d("huiyuan", "onSelected: " + province.getId());
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();

                // Ids are stored for submission and names for display and POI search. Both must
                // change together so the search city matches the submitted region.
                dpsf = mProvince;
                dpcs = mCity;
                dpqy = mDistrict;
                dpsf_cn = province.getName();
                dpcs_cn = city.getName();
                dpqy_cn = district.getName();
                tvPickViewZPT.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        mPickerZPT.showCityPicker();
    }

    // 行业选择：按所选行业编码切换需要上传的证照区域
    private void initNoLinkOptionsPicker() {
        // Builds a one-column wheel over referenceListSp. On confirm it applies the chosen
        // industry's code and fee and switches the photo sections by code.
        pvOptions = new OptionsPickerBuildercdy(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes listBeanList directly, relying on both lists being filled in
                // the same order.
                tv_reference.setText(listBeanList.get(options1).industryName);
                tradecode = listBeanList.get(options1).industryCode;
                yearfee = listBeanList.get(options1).yearfee;
                yearfeeflag = listBeanList.get(options1).yearfeeflag;
                tv_fee.setText(yearfee);
                // A fee that is not numeric makes parseDouble throw inside this callback.
                realPayMoney = Double.parseDouble(yearfee);
                if (yearfeeflag.equals("1")) {
                    yuanmeinianTxt.setText(" 元/年");
                } else {
                    yuanmeinianTxt.setText(" 元");
                }
                Log.d("shenmeqingkuang", "onOptionsSelectChanged: " + listBeanList.get(options1).industryName + "--" + tradecode + "---" + yearfee + "--" + yearfeeflag);
                // Codes "100012" and "100019" give the individual layout ("0"), "100020" and
                // "100014" the vehicle layout ("2"), and "100022" the combined layout ("4"). Any
                // other code gives the business layout ("1").
                if (tradecode.equals("100012") || tradecode.equals("100019")) {
                    Log.d("woyidingxing", "进入个人: " + tradecode);
                    mendianLin.setVisibility(View.GONE);
                    sfzLin.setVisibility(View.VISIBLE);
                    addZZTxt.setVisibility(View.GONE);
                    otherLin.setVisibility(View.GONE);
                    zzxxLin.setVisibility(View.GONE);
                    niliaLin.setVisibility(View.VISIBLE);
                    whozhizhaoleixing = "0";
                    et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                    et_nickname2t.setTextColor(getResources().getColor(R.color.gray_9B));
                    et_nickname2t.setVisibility(View.GONE);
                    iv_business_license.setVisibility(View.GONE);
                    fqdghy.setVisibility(View.GONE);
                    et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                    et_nickname2t1.setTextColor(getResources().getColor(R.color.colorAccent));
                    et_nickname2t1.setVisibility(View.GONE);
                    grzzzbImg.setVisibility(View.VISIBLE);
                    grfqdgImg.setVisibility(View.VISIBLE);
                } else if (tradecode.equals("100020") || tradecode.equals("100014")) {
                    // The vehicle branch toggles only the four section containers and the type
                    // flag. The toggle buttons and licence views keep their previous state.
                    mendianLin.setVisibility(View.GONE);
                    sfzLin.setVisibility(View.GONE);
                    zzxxLin.setVisibility(View.VISIBLE);
                    niliaLin.setVisibility(View.GONE);
                    whozhizhaoleixing = "2";
                } else if (tradecode.equals("100022")) {
                    // The combined branch shows the shop, ID card and add-certificate controls but
                    // does not change the licence slot's visibility.
                    whozhizhaoleixing = "4";
                    mendianLin.setVisibility(View.VISIBLE);
                    sfzLin.setVisibility(View.VISIBLE);
                    addZZTxt.setVisibility(View.VISIBLE);
                    otherLin.setVisibility(View.GONE);
                    zzxxLin.setVisibility(View.GONE);
                    niliaLin.setVisibility(View.VISIBLE);
                } else {
                    mendianLin.setVisibility(View.VISIBLE);
                    sfzLin.setVisibility(View.GONE);
                    addZZTxt.setVisibility(View.VISIBLE);
                    otherLin.setVisibility(View.GONE);
                    zzxxLin.setVisibility(View.GONE);
                    niliaLin.setVisibility(View.VISIBLE);
                    Log.d("woyidingxing", "进入会员: " + tradecode);
                    whozhizhaoleixing = "1";
                    et_nickname2t.setBackground(getResources().getDrawable(R.drawable.bg_login_containerha));
                    et_nickname2t.setTextColor(getResources().getColor(R.color.colorAccent));
                    fqdghy.setVisibility(View.VISIBLE);
                    iv_business_license.setVisibility(View.VISIBLE);
                    et_nickname2t.setVisibility(View.GONE);
                    et_nickname2t1.setBackground(getResources().getDrawable(R.drawable.bg_login_container));
                    et_nickname2t1.setTextColor(getResources().getColor(R.color.gray_9B));
                    et_nickname2t1.setVisibility(View.GONE);
                    grzzzbImg.setVisibility(View.GONE);
                    grfqdgImg.setVisibility(View.GONE);
                }
            }
        })
                .setTitleText("选择行业")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.t00afff))
                .setCancelColor(getResources().getColor(R.color.t00afff))
                .setTextColorOut(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.t00afff))
                .setTitleSize(20)
                .setItemVisibleCount(10)
                .setContentTextSize(23)
                .setCyclic(false, false, false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // The labels must be loaded before the first tap. Before getSelectsublptIndustryList
        // answers, the wheel is empty.
        pvOptions.setPicker(referenceListSp);
        pvOptions.show();
    }

    /**
     * Picks the contact address region. It updates only provinceName, cityName, districtName and
     * tvPickView, none of which toNext sends.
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
     * Empty until an industry is applied. toNext refuses to submit while it is empty.
     */
    private String tradecode = "";

    /**
     * Set from the saved record's phone number, when one exists.
     */
    private String mPhone = "";//手机号

    private String profitrate = "";
    /**
     * Held so both dialog callbacks can dismiss it.
     */
    private Dialog payDialog;


    private int urlType = 3;


    /**
     * While the image popup exists, every activity result goes to it, which ends in onSuccess,
     * cancel or onSDCardNotFound. Only before the popup is created does RESULT_OK close this
     * screen with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null)
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        else {
            super.onActivityResult(requestCode, resultCode, data);
            switch (resultCode) {
                case RESULT_OK:
                    setResult(RESULT_OK);
                    finish();

                    break;
            }
        }
    }

    @Override
    public void onSDCardNotFound() {
        // No file arrived, so only the dimming overlay is removed. qufen keeps its last value.
        container.setVisibility(View.GONE);

    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldLightStatusBar() {
        // Asks BaseActivity for dark status bar icons on this screen.
        return true;
    }

    /**
     * Uploaded image URLs per slot. An empty string means nothing uploaded, and toNext uses that
     * to demand uploads for the active layout.
     */
    private String yyzz = "";//营业执照
    private String yyzzo1 = "";//其它证照
    private String yyzzo2 = "";
    private String yyzzo3 = "";
    private String yyzzomendian = "";
    private String yyzzsfz = "";
    private String yyzzo10 = "";//行驶证
    private String yyzzo11 = "";//车辆营业证

    /**
     * Coordinates as text. They are set together with tv_location and cleared together with it, so
     * toNext can parse them once tv_location is non-empty.
     */
    private String lat = "";
    private String lon = "";

    /**
     * Trimmed ID text captured by the watcher. delayRun skips validation while it is null or
     * empty.
     */
    private String editExpressStr;

    /**
     * Value of the "authstate" extra, read in onCreate and only logged.
     */
    String authstate = "";

    /**
     * Compresses the picked image into the cache directory, then uploads the result. If
     * compression fails, it re-encodes the original file itself and uploads that.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);

        String targetDir = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The upload dialog is created here and read by fileUpload, so it exists
                        // by the time DisposableWrapper receives it.
                        uploadDialog = LoadingDialog.show(NewRegHYActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This file is the picked file from the outer method. It is decoded as
                        // RGB_565, which uses half the memory of ARGB_8888.
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inPreferredConfig = Bitmap.Config.RGB_565;

                        //读文件
                        Bitmap b = BitmapFactory.decodeFile(file.getPath(), opts);
                        if (b != null) {
                            try {
                                // Writes a quality-75 JPEG over the picked file. If decoding
                                // returned null, the file is uploaded unchanged.
                                BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(new FileOutputStream(file));
                                b.compress(Bitmap.CompressFormat.JPEG, 75, bufferedoutputstream);
                                bufferedoutputstream.flush();
                                bufferedoutputstream.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            // The bitmap's pixel memory is released once it has been written out,
                            // since it is not used again.
                            b.recycle();
                        }
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Sends the file as a multipart "file" part with the user id as orgid and an empty fileName.
     * The reply string is stored as the URL of the slot named by qufen.
     */
    private void fileUpload(File f) {
        RequestBody rb = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody.Builder mb = new MultipartBody.Builder();
        mb.addPart(MultipartBody.Part.createFormData("file", f.getName(), rb));
        mb.addFormDataPart("orgid", SP.getUserId());
        mb.addFormDataPart("fileName", "");
        // The overlay is hidden again here because this path can also run from the compression
        // error callback.
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(mb.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // qufen is read when the reply arrives, not when the upload starts.
                        // Tapping another slot before the reply redirects this URL there.
                        Log.d("shipin123", "onNext: " + qufen);
                        if (qufen == 0) {
                            Log.d("shipin123", "传到会员执照");
                            yyzz = s;
                            Log.d("shipin123", "设置前tag: " + iv_business_license.getTag(R.id.imageid));
                            // The tag is set before loading, and later checks read it to know the
                            // slot holds an upload. The null check on it always passes right after
                            // setting it.
                            iv_business_license.setTag(R.id.imageid, "image");
                            if (iv_business_license.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(NewRegHYActivity.this, yyzz, iv_business_license);
                            }
                            Log.d("shipin123", "设置后tag: " + iv_business_license.getTag(R.id.imageid));
                        } else if (qufen == 1) {
                            Log.d("shipin123", "传到others1了");
                            yyzzo1 = s;
                            others1Img.setTag(R.id.imageid, "o1image");
                            if (others1Img.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo1, others1Img);
                            }
                        } else if (qufen == 2) {
                            yyzzo2 = s;
                            others2Img.setTag(R.id.imageid, "o2image");
                            if (others2Img.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo2, others2Img);
                            }
                        } else if (qufen == 3) {
                            yyzzo3 = s;
                            others3Img.setTag(R.id.imageid, "o3image");
                            if (others3Img.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo3, others3Img);
                            }
                        } else if (qufen == 4) {
                            yyzzomendian = s;
                            mendianImg.setTag(R.id.imageid, "mendianimage");
                            if (mendianImg.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(NewRegHYActivity.this, yyzzomendian, mendianImg);
                            }
                        } else if (qufen == 5) {
                            yyzzsfz = s;
                            sfzImg.setTag(R.id.imageid, "sfzimage");
                            if (sfzImg.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(NewRegHYActivity.this, yyzzsfz, sfzImg);
                            }
                        } else if (qufen == 10) {
                            yyzzo10 = s;
                            xczImg.setTag(R.id.imageid, "o10image");
                            if (xczImg.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo10, xczImg);
                            }
                        } else if (qufen == 11) {
                            yyzzo11 = s;
                            clyyzImg.setTag(R.id.imageid, "o11image");
                            if (clyyzImg.getTag(R.id.imageid) != null) {
                                GlideUtils.loadImageView(NewRegHYActivity.this, yyzzo11, clyyzImg);
                            }
                        }

                    }
                }));

    }


    @Override
    public void onBackPressed() {
        // Back first closes the POI overlay and only leaves the screen when the overlay is already
        // hidden.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private ArrayAdapter<String> householdAdapter;

    private ArrayList<String> arrayList = new ArrayList<>();

    private String household;
    @BindView(R.id.sp_household)
    Spinner sp_household;

    /**
     * Binds the country spinner to arrayList, loads the country names, and tracks the selection in
     * household and housePosition. toNext requires household before submitting.
     */
    private void getCountry() {
        //将以arrayList为数据源的数组适配器指定给sp_household.
        householdAdapter = new ArrayAdapter<>(this, R.layout.sp_country_layout, arrayList);
        householdAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        sp_household.setAdapter(householdAdapter);

        LoadingDialog d = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(requestBean)
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(d) {
                    @Override
                    public void onNext(List<StateBean> b) {
                        for (int i = 0; i < b.size(); i++) {
                            arrayList.add(b.get(i).name);
                        }
                        householdAdapter.notifyDataSetChanged();
                        // If initData already restored a saved country before the list arrived, it
                        // is selected now. Without this step the saved country would be lost.
                        if (household != null && arrayList.indexOf(household) >= 0) {
                            housePosition = arrayList.indexOf(household);
                            sp_household.setSelection(housePosition);
                        }
                    }
                }));

        sp_household.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen name. toNext sends it as model.country.
                sp_household.setSelection(position, true);
                household = arrayList.get(position);
                housePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the last known position. With an empty list, arrayList.get throws.
                sp_household.setSelection(housePosition, true);
                household = arrayList.get(housePosition);
            }
        });
    }

    /**
     * Defaults for the contact address wheel in initPickView; they change only through that wheel.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    /**
     * Index of the selected country, starting at the first entry.
     */
    private int housePosition = 0;
    private String suplertype = "普通";  //区分购买人的身份
    private String sex = "男";
    /**
     * Photo layout in force: "0" individual (ID card), "1" business, "2" vehicle, "4" business
     * plus ID card. It picks which checks toNext runs and which URLs it sends.
     */
    private String whozhizhaoleixing = "1";

    private String idcardurl1 = "";

    /**
     * Runs one second after an 18-character ID is entered. A failed check shows the validator's
     * message, and a passing one fills the age, which in turn schedules the age check.
     */
    private Runnable delayRun = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (editExpressStr != null && !"".equals(editExpressStr)) {
                try {
                    s = CnCard.IDCardValidate(etCardId.getText().toString().trim());
                    if (!s.equals("身份证验证通过")) {
                        ToastDialog.show(NewRegHYActivity.this, s);
                    } else {
                        // The age computed from the ID goes through the age watcher too, so an ID
                        // of someone under 18 ends with the age field cleared and the under-18
                        // toast.
                        et_age.setText(CnCard.getAgeByIDNumber(etCardId.getText().toString().trim()) + "");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Rejects ages under 18 by clearing the field. Otherwise it rewrites the field only when the
     * trimmed value differs, such as " 25" becoming "25", and moves the cursor to the end.
     */
    private Runnable delayRunage = new Runnable() {
        @Override
        public void run() {
            if (editExpressStrage == null || "".equals(editExpressStrage)) {
                return;
            }
            // The age must be numeric; parseDouble throws on other text.
            if (Double.parseDouble(editExpressStrage) < 18) {
                Toast.makeText(NewRegHYActivity.this, "未满18周岁不可注册会员", Toast.LENGTH_SHORT).show();
                et_age.setText("");

            } else if (!editExpressStrage.equals(et_age.getText().toString())) {
                et_age.setText(editExpressStrage);
                et_age.setSelection(editExpressStrage.length());
            }
        }
    };

    /**
     * Created during field initialisation on the thread that builds the Activity, so the delayed
     * checks run on that thread's looper and may touch views.
     */
    Handler handler = new Handler();
    Handler handlerage = new Handler();

    /**
     * Last ID validation message. The exact text "身份证验证通过" means the ID passed.
     */
    private String s;//身份证规则验证结果
    private String editExpressStrage;

    /**
     * Dialog shared between cityPoisSearchClick and poiListener. Other methods use local dialogs
     * of the same name that hide this field.
     */
    LoadingDialog d;
    /**
     * Set by the compression start callback and closed through the DisposableWrapper in
     * fileUpload.
     */
    LoadingDialog uploadDialog;

    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private OptionsPickerViewcdy pvOptions;
    private UploadImagePopupWindow uploadImagePopupWindow;

    private PoiSearch poiSearch;

    /**
     * Checks the form in a fixed order and stops at the first problem with a toast. It then
     * re-validates the ID, builds an OpcNewInfo from the fields and the layout-specific image
     * URLs, and submits it through regMember.
     */
    @SuppressLint("SetTextI18n")
    private void toNext() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(this, "请填写真实姓名");
            return;
        }

        if (TextUtils.isEmpty(tradecode)) {
            ToastDialog.show(this, "请选择行业");
            return;
        }
        // All three region ids must be set, which only initPickViewZPT or a restored record does.
        if (TextUtils.isEmpty(dpqy) || TextUtils.isEmpty(dpcs) || TextUtils.isEmpty(dpsf)) {
            ToastDialog.show(this, "请选择所在省市区");
            return;
        }

        if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(this, "请填写身份证号码");
            return;
        }
        if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
            ToastDialog.show(this, "请填写街道地址");
            return;
        }
        if (TextUtils.isEmpty(household)) {
            ToastDialog.show(this, "请选择国籍");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(this, "请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(et_age.getText().toString())) {
            ToastDialog.show(this, "请填写年龄");
            return;
        }
        if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝");
            return;
        }
        if (TextUtils.isEmpty(zfbrealNameEd.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝对应真实姓名");
            return;
        }

        // The business layout needs the licence, plus a URL for each visible other-certificate
        // slot and for the shop photo if shown.
        if (whozhizhaoleixing.equals("1")) {
            if (TextUtils.isEmpty(yyzz)) {
                ToastDialog.show(this, "请上传营业执照正本照片");
                return;
            }
            if (others1Img.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzo1)) {
                    ToastDialog.show(this, "请上传第1张其它证照");
                    return;
                }
            }
            if (others2Img.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzo2)) {
                    ToastDialog.show(this, "请上传第2张其它证照");
                    return;
                }
            }
            if (others3Img.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzo3)) {
                    ToastDialog.show(this, "请上传第3张其它证照");
                    return;
                }
            }
            if (mendianImg.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzomendian)) {
                    ToastDialog.show(this, "请上传门店照片或者企业LOGO");
                    return;
                }
            }

        }

        // The combined layout accepts either the licence or the ID image as the main proof. Its
        // later ID check also passes when only the licence exists.
        if (whozhizhaoleixing.equals("4")) {
            if (TextUtils.isEmpty(yyzz) && TextUtils.isEmpty(yyzzsfz)) {
                ToastDialog.show(this, "请上传营业执照正本照片");
                return;
            }
            if (others1Img.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzo1)) {
                    ToastDialog.show(this, "请上传第1张其它证照");
                    return;
                }
            }
            if (others2Img.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzo2)) {
                    ToastDialog.show(this, "请上传第2张其它证照");
                    return;
                }
            }
            if (others3Img.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzo3)) {
                    ToastDialog.show(this, "请上传第3张其它证照");
                    return;
                }
            }
            if (mendianImg.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzomendian)) {
                    ToastDialog.show(this, "请上传门店照片或者企业LOGO");
                    return;
                }
            }
            if (sfzImg.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzsfz) && TextUtils.isEmpty(yyzz)) {
                    ToastDialog.show(this, "请上传身份证");
                    return;
                }
            }
        }

        //个人只有一个yzz的图，就是身份证的图
        if (whozhizhaoleixing.equals("0")) {
            // The individual layout needs the ID card image only while its slot is visible.
            if (sfzImg.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(yyzzsfz)) {
                    ToastDialog.show(this, "请上传身份证");
                    return;
                }
            }
        }


        // The vehicle layout needs both the driving licence image and the operating permit image.
        if (whozhizhaoleixing.equals("2")) {
            if (TextUtils.isEmpty(yyzzo10)) {
                ToastDialog.show(this, "请上传行驶证");
                return;
            }
        }
        if (whozhizhaoleixing.equals("2")) {
            if (TextUtils.isEmpty(yyzzo11)) {
                ToastDialog.show(this, "请上传车辆营运证");
                return;
            }
        }


        if (TextUtils.isEmpty(etNickname.getText().toString())) {
            ToastDialog.show(this, "请填写网络昵称");
            return;
        }

        if (TextUtils.isEmpty(et_nickname2.getText().toString())) {
            ToastDialog.show(this, "请填写会员名称");
            return;
        }

        // An empty tv_location means no picked or restored coordinates since the last street edit.
        if (TextUtils.isEmpty(tv_location.getText().toString())) {
            ToastDialog.show(this, "请点击右侧按钮获取坐标");
            return;
        }

        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }


        // The ID is re-checked before sending and the age refreshed from it. A ParseException is
        // only printed, and submission then continues.
        try {
            s = CnCard.IDCardValidate(etCardId.getText().toString().trim());
            if (!s.equals("身份证验证通过")) {
                ToastDialog.show(NewRegHYActivity.this, s);
                return;
            } else
                et_age.setText(CnCard.getAgeByIDNumber(etCardId.getText().toString().trim()) + "");

        } catch (ParseException e) {
            e.printStackTrace();
        }


        LoadingDialog d = LoadingDialog.show(this);
        OpcNewInfo model = new OpcNewInfo();
        model.tradecode = tradecode;
        model.realname = etName.getText().toString();
        model.sex = sex;
        // Only the label "普通" maps to "Q"; the other toggle label maps to "K".
        if (suplertype.equals("普通")) {
            model.suplertype = "Q";
        } else {
            model.suplertype = "K";
        }
        // The age field must hold an integer here; parseInt throws on a value such as "25.5".
        model.age = Integer.parseInt(et_age.getText().toString());
        model.country = household;
        model.idcardno = etCardId.getText().toString();
        model.phone = etPhone.getText().toString();

        // Layouts "1" and "4" send the licence, other certificates and shop photo. Layout "2" puts
        // the two vehicle images into the same yyzz and productaptitude1 fields.
        if (whozhizhaoleixing.equals("1")) {//会员
            model.yyzz = yyzz;//营业执照
            model.productaptitude1 = yyzzo1;//其它证照
            model.productaptitude2 = yyzzo2;
            model.productaptitude3 = yyzzo3;
            model.dplog = yyzzomendian;//门店照片
        }

        if (whozhizhaoleixing.equals("2")) {
            model.yyzz = yyzzo10;//行驶证
            model.productaptitude1 = yyzzo11;//车辆营运权证
        }

        if (whozhizhaoleixing.equals("4")) {//会员

            model.yyzz = yyzz;//营业执照
            model.productaptitude1 = yyzzo1;//其它证照
            model.productaptitude2 = yyzzo2;
            model.productaptitude3 = yyzzo3;
            model.dplog = yyzzomendian;//门店照片
            model.idcardurl = yyzzsfz;//身份证

        }
        if (whozhizhaoleixing.equals("0")) {//个人推广员 or 会员
            // In the individual layout, the code sent follows the shown industry name: "探访" sends
            // "100019" and "个人" sends "100012". Any other name keeps tradecode.
            if (tv_reference.getText().equals("探访")) {
                model.tradecode = "100019";
            } else if (tv_reference.getText().equals("个人")) {
                model.tradecode = "100012";
            }
            model.idcardurl = yyzzsfz;//身份证
        }
        model.zhifubao = et_zhifubao.getText().toString();
        model.zhifubaoname = zfbrealNameEd.getText().toString();
        model.qymc = et_nickname2.getText().toString();
        model.dpqy = dpqy;
        model.dpcs = dpcs;
        model.dpsf = dpsf;
        // Both strings are non-empty whenever tv_location is, as set by the POI pick or initData,
        // so parsing succeeds here.
        model.orgLat = Double.parseDouble(lat);
        model.orgLon = Double.parseDouble(lon);

        model.dpyjdz = etAddressZPT.getText().toString();
        model.nickname = etNickname.getText().toString();
        model.onlineSign = SP.getOnlingeSign();
        Log.d("huiyuan", "tonext" + model.country);
        compositeDisposable.add(Api.getInstance().getApiService().regMember(model)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(d) {

                    @Override
                    public void onError(Throwable e) {
                        Log.d("huiyuan", "onError: " + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onNext(OpcNewInfo b) {
                        GsonCdy.gsonCdy("wudi",b);

                        // regflag "0" opens the informational dialog and keeps the screen open. A
                        // missing regflag makes equals throw.
                        if (b.regflag.equals("0")) {
                            showMoreDialog();
                        } else {
                            // Any other regflag stores orgid and closes with RESULT_OK and extra
                            // tradeCode "1". The isbuysfee branches below all do the same thing
                            // and differ only in their log text.
                            orgid = b.orgid;
                            //此处判断是否缴费
                            if (b.isbuysfee != null && !b.isbuysfee.equals("")) {
                                if (b.isbuysfee.equals("0")) {
                                    Log.d("wudi","NewRegHYActivity --- 0未缴费: ");
                                    Intent intent = new Intent();
                                    intent.putExtra("tradeCode","1");
                                    setResult(RESULT_OK,intent);
                                    finish();
                                } else {
                                    Log.d("wudi","NewRegHYActivity --- 1已缴费: ");
                                    Intent intent = new Intent();
                                    intent.putExtra("tradeCode","1");
                                    setResult(RESULT_OK,intent);
                                    finish();
                                }
                            } else {
                                Log.d("wudi","NewRegHYActivity --- onClick: ");
                                Intent intent = new Intent();
                                intent.putExtra("tradeCode","1");
                                setResult(RESULT_OK,intent);
                                finish();

                            }


                        }
                    }
                }));
    }


    CustomDialog moreDialog;

    /**
     * Shows a full-screen dialog from dia_tfysaoma whose two buttons both just dismiss it. It can
     * also be cancelled with back.
     */
    private void showMoreDialog() {
        moreDialog = new CustomDialog(this);
        moreDialog.setContentView(R.layout.dia_tfysaoma);
        moreDialog.setCancelable(true);
        Window window = moreDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        // 宽高全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Width and height are set to MATCH_PARENT on the window attributes, and setAttributes is
        // what applies them.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        TextView addText = (TextView) moreDialog.findViewById(R.id.addText);
        TextView cancelTxt = (TextView) moreDialog.findViewById(R.id.cancelTxt);

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreDialog.dismiss();
                Log.d("daomeidao", "onClick:cancelTxt ");
            }
        });

        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreDialog.dismiss();
                Log.d("daomeidao", "onClick:addText ");


            }
        });
        moreDialog.show();
    }

    /**
     * Returns true when any installed package is named "com.tencent.mm". The pay dialog uses this
     * to check for the WeChat client before starting a WeChat payment.
     */
    public boolean isWeixinAvilible(Context context) {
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
     * Requests payment data for realPayMoney under orgid and hands the returned string to the
     * WeChat or Alipay helper, chosen by payStely. A success code finishes the screen with
     * RESULT_OK.
     */
    private void buyServiceFee() {
        LoadingDialog d = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgid, realPayMoney, "10", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(d) {
                    @Override
                    public void onNext(String s) {
                        // A payStely other than 2 or 0 matches no case, so the reply is ignored.
                        switch (payStely) {
                            case 2:
                                /*微信支付*/
                                PayUtils.weixinPay(NewRegHYActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String patResukt) {
                                        // The WeChat result "0" counts as success; any other
                                        // result leaves the screen open.
                                        if (TextUtils.equals(patResukt, "0")) {
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 0:
                                //支付宝支付
                                PayUtils.aliPay(NewRegHYActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String patResukt) {
                                        // The Alipay result "9000" counts as success; other codes
                                        // leave the screen open.
                                        if (TextUtils.equals(patResukt, "9000")) {
                                            setResult(Activity.RESULT_OK);
                                            finish();

                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }

    private void showPayDialog() {
        // Shows the amount with two decimals, so 30.0 shows as "30.00". Confirm with WeChat chosen
        // first checks that the client is installed. The last callback writes the user's chosen
        // method into this.payStely, since the lambda parameter hides the field.
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), view -> payDialog.dismiss(),
                view -> {
                    if (payStely == 2) {
                        if (isWeixinAvilible(NewRegHYActivity.this)) {
                            buyServiceFee();
                            payDialog.dismiss();
                        } else {
                            ToastDialog.show(NewRegHYActivity.this, "当前设备没有安装微信客户端");
                        }
                    } else {
                        buyServiceFee();
                        payDialog.dismiss();
                    }
                }, payStely -> this.payStely = payStely);
    }

    /**
     * Adapts a View.OnClickListener to ClickableSpan. Its onClick satisfies both types and
     * forwards the tapped view to the wrapped listener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            // The wrapped listener is set once in the constructor; a null one would throw here on
            // tap.
            mListener.onClick(v);
        }
    }
}

/*
 * Shows a home screen of goods: on view creation it binds views, builds a two-column goods grid
 * with a footer, builds a two-page category banner and loads goods at once. Each banner tap sets
 * csFlag, marks one image as selected and reloads. Swipe-to-refresh takes the same onRefresh path
 * into getSellingColumnGoods, which numbers each request so only the newest reply changes the
 * shared list. The overflow popup opens other screens directly, after a server lookup whose
 * busiflag and auditstate choose the target, or through a login dialog whose returned role string
 * gates four entries in a second dialog. Every request is added to compositeDisposable from
 * BaseFragment.
 */
package com.quanora.dragonservicecenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.CityManagerPlatformActivity;
import com.quanora.dragonservicecenter.activity.CityManagerProgressActivity;
import com.quanora.dragonservicecenter.activity.JoinInvestmentActivity;
import com.quanora.dragonservicecenter.activity.InvestmentPersonnelApplyActivity;
import com.quanora.dragonservicecenter.activity.InvestmentPlatformActivity;
import com.quanora.dragonservicecenter.activity.InvestmentProgressActivity;
import com.quanora.dragonservicecenter.activity.JoinActivity;
import com.quanora.dragonservicecenter.activity.JoinCityManagerActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.PlatformBusinessActivity;
import com.quanora.dragonservicecenter.activity.PlatformManagement2Activity;
import com.quanora.dragonservicecenter.activity.PlatformSpreadActivity;
import com.quanora.dragonservicecenter.activity.PlatformWebActivity;
import com.quanora.dragonservicecenter.activity.RealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.activity.SellingColumnActivity;
import com.quanora.dragonservicecenter.activity.SellingSearchActivity;
import com.quanora.dragonservicecenter.activity.ShopListActivity;
import com.quanora.dragonservicecenter.activity.WebViewActivity;
import com.quanora.dragonservicecenter.adapter.SellingGoodsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.LoginForAdminOrgBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SellingColumnBean;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the refresh listener in initRecyclerView, so a swipe gesture
 * calls onRefresh just as the banner taps and view creation do.
 */
public class HomeFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These ButterKnife fields are null until ButterKnife.bind runs in onCreateView, and are reset
     * again when mUnbinder.unbind runs in onDestroyView.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.banner_type)
    BGABanner bannerType;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    protected Unbinder mUnbinder;

    /**
     * The adapter is built over the same list instance held in list, so clearing or filling list
     * and then calling notifyDataSetChanged is how the grid is updated.
     */
    SellingGoodsAdapter adapter;
    /**
     * Shared by the adapter and the item click listener, which reads list.get(position) to build
     * the detail intent; only getSellingColumnGoods replaces its contents.
     */
    List<SellingHomeBean.SellingGoodsBean> list = new ArrayList<>();
    /**
     * Set from getActivity in onCreateView and used for inflation, dialogs and intents;
     * ShowLoginDialog casts it to Activity, so it must be the hosting activity.
     */
    private Context context;

    /**
     * A new PopupWindow is created each time showPop runs; this field only keeps the latest one so
     * its item listeners can dismiss it.
     */
    private PopupWindow mPopupWindow;
    private TextView popup, popup2, popup3, popup4, popup5, popup6;

    //banner
    private ImageView ivKuaJing, ivJingPin, ivGuoJi, ivQingCang, ivPinDan;
    /**
     * Starts at "1", the value a tap on ivKuaJing also sets; it is sent with every goods request
     * and passed to SellingColumnActivity from the footer.
     */
    private String csFlag = "1";

    /**
     * Reassigned each time ShowLoginDialog runs, so the login button always reads the fields of
     * the dialog now on screen.
     */
    private EditText btn_name, tv_code_or_pwd;

    /**
     * Sent with every goods request and put into the column and goods detail intents; the search
     * intent passes the same literal separately.
     */
    String orgId = "1101000001";// 固定值
    /**
     * pageNo is never changed in this class, so every refresh asks for the first page of up to 30
     * goods and replaces the grid instead of appending.
     */
    private int pageNo = 1;
    private int pageSize = 30;

    /**
     * Filled from getApproles after a successful login and read by ShowLoginAdmin, which checks it
     * for role substrings before opening each entry.
     */
    private String type;
    private List<String> orgtypeList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first because initRecyclerView and initTypeBanner use mRefresh, rvGoods
        // and bannerType; the first load runs only after the adapter and refresh listener exist.
        View view = inflater.inflate(R.layout.fragment_home_2, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initRecyclerView();
        initTypeBanner();
        onRefresh();
        return view;
    }

    /**
     * Inflates two banner pages, three images on the first and two on the second, then wires all
     * five so each tap sets its own csFlag, shows its selected image, resets the other four and
     * reloads. Example: tapping ivGuoJi sets csFlag to "0", shows img_guoji_selected and requests
     * goods with "0".
     */
    private void initTypeBanner() {
        List<View> views = new ArrayList<>();
        View view1 = View.inflate(context, R.layout.banner_goods_type_1, null);
        ivKuaJing = view1.findViewById(R.id.iv_kuajing);
        ivJingPin = view1.findViewById(R.id.iv_jingpin);
        ivGuoJi = view1.findViewById(R.id.iv_guoji);

        View view2 = View.inflate(context, R.layout.banner_goods_type_2, null);
        ivQingCang = view2.findViewById(R.id.iv_qingcang);
        ivPinDan = view2.findViewById(R.id.iv_pindan);
        // Each listener refers to images on both pages, so both pages are looked up before any
        // listener is registered.
        ivKuaJing.setOnClickListener(view -> {
            csFlag = "1";
            ivKuaJing.setImageResource(R.mipmap.img_kuajing_selected);
            ivJingPin.setImageResource(R.mipmap.img_jingpin);
            ivGuoJi.setImageResource(R.mipmap.img_guoji);
            ivQingCang.setImageResource(R.mipmap.img_qingcang);
            ivPinDan.setImageResource(R.mipmap.img_pindan);
            // A reload started here while an older one is still running makes the older reply
            // stale, and getSellingColumnGoods then drops it.
            onRefresh();
        });
        ivJingPin.setOnClickListener(view -> {
            csFlag = "2";
            ivKuaJing.setImageResource(R.mipmap.img_kuajing);
            ivJingPin.setImageResource(R.mipmap.img_jingpin_selected);
            ivGuoJi.setImageResource(R.mipmap.img_guoji);
            ivQingCang.setImageResource(R.mipmap.img_qingcang);
            ivPinDan.setImageResource(R.mipmap.img_pindan);
            onRefresh();
        });
        ivGuoJi.setOnClickListener(view -> {
            csFlag = "0";
            ivKuaJing.setImageResource(R.mipmap.img_kuajing);
            ivJingPin.setImageResource(R.mipmap.img_jingpin);
            ivGuoJi.setImageResource(R.mipmap.img_guoji_selected);
            ivQingCang.setImageResource(R.mipmap.img_qingcang);
            ivPinDan.setImageResource(R.mipmap.img_pindan);
            onRefresh();
        });
        ivQingCang.setOnClickListener(view -> {
            csFlag = "3";
            ivKuaJing.setImageResource(R.mipmap.img_kuajing);
            ivJingPin.setImageResource(R.mipmap.img_jingpin);
            ivGuoJi.setImageResource(R.mipmap.img_guoji);
            ivQingCang.setImageResource(R.mipmap.img_qingcang_selected);
            ivPinDan.setImageResource(R.mipmap.img_pindan);
            onRefresh();
        });
        ivPinDan.setOnClickListener(view -> {
            csFlag = "4";
            ivKuaJing.setImageResource(R.mipmap.img_kuajing);
            ivJingPin.setImageResource(R.mipmap.img_jingpin);
            ivGuoJi.setImageResource(R.mipmap.img_guoji);
            ivQingCang.setImageResource(R.mipmap.img_qingcang);
            ivPinDan.setImageResource(R.mipmap.img_pindan_selected);
            onRefresh();
        });
        views.add(view1);
        views.add(view2);
        // The banner pages come from this list in order, view1 then view2.
        bannerType.setData(views);
    }

    /**
     * One handler serves the five bound ids; the switch picks the target screen or opens the
     * overflow popup.
     */
    @OnClick({R.id.tv_search, R.id.iv_more, R.id.im_hom1, R.id.im_hom2, R.id.im_hom3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Intent intent = new Intent(context, SellingSearchActivity.class);
                intent.putExtra("orgId", "1101000001");// 固定值
                startActivity(intent);
                break;
            case R.id.iv_more:
                showPop();
                break;

            case R.id.im_hom1://赚块模式
                startActivity(new Intent(getContext(), LHomeActivity.class));
                break;
            case R.id.im_hom2: //招商入驻
                if (!SP.getOnlingeSign().equals("")) {
                    SP.getOnlingeSign().isEmpty();
                }
                startActivity(new Intent(getActivity(), JoinActivity.class)); //去招商页面
                break;
            case R.id.im_hom3: //进商品列表
                Intent intent3 = new Intent(context, ShopListActivity.class);
                startActivity(intent3);
                break;
        }
    }

    private void showPop() {
        // A new popup is inflated on every tap on ivMore, so listeners and view references always
        // belong to the popup now being shown.
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.view_home_popup, null));
        popup = mPopupWindow.getContentView().findViewById(R.id.home_popup_1);
        popup2 = mPopupWindow.getContentView().findViewById(R.id.home_popup_2);
        popup3 = mPopupWindow.getContentView().findViewById(R.id.home_popup_3);
        popup4 = mPopupWindow.getContentView().findViewById(R.id.home_popup_4);
        popup6 = mPopupWindow.getContentView().findViewById(R.id.home_popup_6);

        final TextView tv1 = mPopupWindow.getContentView().findViewById(R.id.home_popup_city);
        final TextView tv2 = mPopupWindow.getContentView().findViewById(R.id.home_popup_7);

        // Each item dismisses the popup before acting, so the popup is gone before a loading
        // dialog or a new screen appears.
        tv1.setOnClickListener(view -> {
            mPopupWindow.dismiss();
            getCityMng();
        });
        tv2.setOnClickListener(view -> {
            mPopupWindow.dismiss();
            getZSInfoNew();
        });
        popup6.setOnClickListener(view -> {
            mPopupWindow.dismiss();
            startActivity(new Intent(getContext(), PlatformWebActivity.class));
        });
        // This item opens the login dialog; after a successful login, ShowLoginAdmin shows the
        // role-gated entries.
        popup.setOnClickListener(view -> {
            mPopupWindow.dismiss();
            ShowLoginDialog();
        });
        // These two items only close the popup.
        popup2.setOnClickListener(view -> {
            mPopupWindow.dismiss();
        });
        popup3.setOnClickListener(view -> {
            mPopupWindow.dismiss();
        });
        popup4.setOnClickListener(view -> {
            mPopupWindow.dismiss();
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("from", "06");
            startActivity(intent);
        });
        // PopupWindow.setWidth takes pixels, so the width is 300 px on every screen density, while
        // the height follows the content.
        mPopupWindow.setWidth(300);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // With a transparent background, focus and outside touch turned on, a touch outside the
        // popup or the back key closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchored just below the ivMore icon with no x or y offset.
        mPopupWindow.showAsDropDown(ivMore, 0, 0);
    }

    /**
     * Chooses a screen from the reply: busiflag "1" with auditstate "3" opens
     * InvestmentPlatformActivity, busiflag "1" with any other auditstate opens
     * InvestmentProgressActivity, and anything else opens InvestmentPersonnelApplyActivity.
     * Comparing with "1".equals means a null busiflag takes the last branch.
     */
    private void getZSInfo() {
        RequestBean requestBean = new RequestBean();
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        compositeDisposable.add(Api.getInstance().getApiService().getZSInfo(requestBean)
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(loadingDialog) {
                    @Override
                    public void onNext(ZSInfo info) {
                        if ("1".equals(info.busiflag)) {
                            if ("3".equals(info.auditstate)) {
                                startActivity(new Intent(getContext(), InvestmentPlatformActivity.class));
                            } else {
                                startActivity(new Intent(getContext(), InvestmentProgressActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getContext(), InvestmentPersonnelApplyActivity.class));
                        }
                    }
                }));
    }

    /**
     * Same decision as getZSInfo but calls getZSInfoNew, and when busiflag is not "1" it opens
     * JoinInvestmentActivity. Example: busiflag "1" with auditstate "2" opens
     * InvestmentProgressActivity.
     */
    private void getZSInfoNew() {
        RequestBean requestBean = new RequestBean();
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        compositeDisposable.add(Api.getInstance().getApiService().getZSInfoNew(requestBean)
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(loadingDialog) {
                    @Override
                    public void onNext(ZSInfo info) {
                        if ("1".equals(info.busiflag)) {
                            if ("3".equals(info.auditstate)) {
                                startActivity(new Intent(getContext(), InvestmentPlatformActivity.class));
                            } else {
                                startActivity(new Intent(getContext(), InvestmentProgressActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getContext(), JoinInvestmentActivity.class));
                        }
                    }
                }));
    }

    /**
     * Same busiflag and auditstate rule applied to the getCityMng reply, which is parsed as ZSInfo
     * too: "1" and "3" opens the platform screen, "1" with another state opens the progress
     * screen, and anything else opens JoinCityManagerActivity.
     */
    private void getCityMng() { RequestBean requestBean = new RequestBean();
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        compositeDisposable.add(Api.getInstance().getApiService().getCityMng(requestBean)
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(loadingDialog) {
                    @Override
                    public void onNext(ZSInfo info) {
                        if ("1".equals(info.busiflag)) {
                            if ("3".equals(info.auditstate)) {
                                startActivity(new Intent(getContext(), CityManagerPlatformActivity.class));
                            } else {
                                startActivity(new Intent(getContext(), CityManagerProgressActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getContext(), JoinCityManagerActivity.class));
                        }
                    }
                }));
    }

    /**
     * Builds the name and password dialog; its views come from tmp_view, which becomes the window
     * content once the dialog is shown.
     */
    public void ShowLoginDialog()
    {
        AlertDialog alertDialog1 = new AlertDialog.Builder(context).create();
        View tmp_view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        final Button bt_back = (Button)tmp_view.findViewById(R.id.bt_back);
        final Button btn_login = (Button)tmp_view.findViewById(R.id.btn_login);
        btn_name = (EditText) tmp_view.findViewById(R.id.tv_employName);
        tv_code_or_pwd=(EditText) tmp_view.findViewById(R.id.tv_code_or_pwd);
        // The cast relies on context being the activity taken from getActivity.
        alertDialog1.setView(((Activity)context).getLayoutInflater().inflate(R.layout.dialog_view, null));
        alertDialog1.show();
        // Setting the window content after show means the dialog has already built its own layout,
        // so tmp_view replaces it and the buttons found above are the ones on screen.
        alertDialog1.getWindow().setContentView(tmp_view);
        bt_back.setOnClickListener((v) -> alertDialog1.dismiss());
        btn_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The password is checked before the name, so when both are empty only the
                // password toast appears, and no request is sent until both are filled.
                String  code_or_pwd= tv_code_or_pwd.getText().toString();  //输入密码
                if (code_or_pwd.isEmpty()) {
                    ToastDialog.show(getActivity(), "请输入密码");
                    return;
                }
                String  name=  btn_name.getText().toString();  //输名称
                if (name.isEmpty()) {
                    ToastDialog.show(getActivity(), "请输入姓名");
                    return;
                }

                LoadingDialog loadingDialog = LoadingDialog.show(context);
                // The first argument is an empty string, the password text is passed through
                // SignUtil.makeMD5, and the name is sent as typed.
                compositeDisposable.add(Api.getInstance().loginForAdminOrg("",
                       SignUtil.makeMD5(tv_code_or_pwd.getText().toString()),btn_name.getText().toString()).compose(new SimpleTransFormer<LoginForAdminOrgBean>(LoginForAdminOrgBean.class))
                        .subscribeWith(new DisposableWrapper<LoginForAdminOrgBean>(loadingDialog) {
                            @Override
                            public void onNext(LoginForAdminOrgBean bean) {
                                // Employee role type, name and id are saved under their SP keys,
                                // and type is set before ShowLoginAdmin reads it.
                                SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYRLE_TYPE,bean.getEmployroletype());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOY_NAME,bean.getEmployname());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYID,bean.getEmployid());
                                type=bean.getApproles();
                                // The login dialog closes only on success; on an error it stays
                                // open so the user can try again.
                                alertDialog1.dismiss();
                                ShowLoginAdmin(); //显示选择入口
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onFinish();
                                if (t instanceof ResponseError) {
                                    ResponseError error = (ResponseError) t;
                                    if ("04".equals(error.getErrorCode())) {
                                        return;
                                    }
                                    if ("02".equals(error.getErrorCode())) {
                                        LoginActivity.startForRol(getActivity());
                                    }

                                    ToastDialog.show(getActivity(), t.getMessage());
                                } else {
                                    ToastDialog.show(getActivity(), "网络错误，请重试");
                                }
                            }
                        }));
            }
        });
    }
    //当登陆成功显示所有 入口
    public void ShowLoginAdmin()
    {
        // Shows a second dialog after login whose four images open back-office screens only if
        // type contains the matching role code; a touch outside or the close image dismisses it.
        RelativeLayout tmp_view1 = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog2_view, null);
        final Dialog alertDialog2 = new AlertDialog.Builder(context).create();
        alertDialog2.show();
        // As in ShowLoginDialog, the content is replaced after show so the layout inflated here is
        // what the dialog displays.
        alertDialog2.getWindow().setContentView(tmp_view1);
        alertDialog2.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        alertDialog2.setCanceledOnTouchOutside(true);
        ImageView im_pingtai = (ImageView) tmp_view1.findViewById(R.id.im_pingtai);
        ImageView im_close = (ImageView) tmp_view1.findViewById(R.id.im_close);
        ImageView im_tuiguangbu = (ImageView) tmp_view1.findViewById(R.id.im_tuiguangbu);
        ImageView im_putong = (ImageView) tmp_view1.findViewById(R.id.im_putong);
        ImageView im_kuajing = (ImageView) tmp_view1.findViewById(R.id.im_kuajing);

        im_close.setOnClickListener(v -> {
            alertDialog2.dismiss();
        });
        //平台管理
        im_pingtai.setOnClickListener(v -> {
            // The contains check matches a substring anywhere in type, so an approles value such
            // as "20,60" passes; a pass stores DEPT_CODE "1" before opening the screen.
            if (type.contains("60")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "1");
                startActivity(new Intent(getActivity(), PlatformManagement2Activity.class));
            } else {
                ToastDialog.show(getActivity(), "您没有该权限");
            }
        });
        //推广部
        im_tuiguangbu.setOnClickListener(v -> {
            // The single bar still gives true when either code is present, with both sides
            // evaluated; example: type "21" stores DEPT_CODE "2" and opens PlatformSpreadActivity.
            if (type.contains("20")|type.contains("21")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "2");
                startActivity(new Intent(getActivity(), PlatformSpreadActivity.class));
            } else {
                ToastDialog.show(getActivity(), "您没有该权限");
            }
        });
        //普通经营
        im_putong.setOnClickListener(v -> {
            // Codes "40" or "41" store DEPT_CODE "3" and start PlatformBusinessActivity with "0".
            if (type.contains("40")|type.contains("41")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "3");
                PlatformBusinessActivity.start(getActivity(), "0");
            } else {
                ToastDialog.show(getActivity(), "您没有该权限");
            }
        });
        //跨境经营
        im_kuajing.setOnClickListener(v -> {
            // Codes "50" or "51" store DEPT_CODE "4" and start the same PlatformBusinessActivity
            // with "1".
            if (type.contains("50")|type.contains("51")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "4");
                PlatformBusinessActivity.start(getActivity(), "1");
            } else {
                ToastDialog.show(getActivity(), "您没有该权限");
            }

        });
    }

    @Override
    public void onDestroyView() {
        // Setting mUnbinder to null after unbinding keeps a second onDestroyView from unbinding
        // again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Counts goods requests; only the answer to the latest one updates the grid.
     */
    private int goodsRequestSeq;

    /**
     * Sets up a two-column grid over list, with a footer that opens SellingColumnActivity using
     * orgId and csFlag as read at click time, so it follows the latest banner choice.
     */
    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new SellingGoodsAdapter(list);
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer_view_load_more, null);
        footerView.setOnClickListener(v -> {
            Intent columnIt = new Intent(getContext(), SellingColumnActivity.class);
            columnIt.putExtra("orgId", orgId);
            columnIt.putExtra("csFlag", csFlag);
            startActivity(columnIt);
        });
        // The click position is used directly as an index into list to get the goods id,
        // changshiid and spTag for the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转商品详情
            Intent intent = new Intent(getContext(), RealHomeGoodsDetailsActivity.class);
            SellingHomeBean.SellingGoodsBean goods = list.get(position);
            intent.putExtra("goodsId", goods.goodsId);
            intent.putExtra("orgId", orgId);
            intent.putExtra("csId", goods.changshiid);
            intent.putExtra("spTag", goods.spTag);
            startActivity(intent);
        });
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
        adapter.addFooterView(footerView);
        adapter.setFooterViewAsFlow(false);
    }

    private void getSellingColumnGoods() {
        // The spinner is turned on only if it is not already on, since a swipe turns it on by
        // itself.
        if (!mRefresh.isRefreshing()) mRefresh.setRefreshing(true);
        // Each call takes a new number and the callbacks keep it. Example: tapping two banner
        // images quickly starts requests 1 and 2; if reply 1 comes after request 2 started, 1 no
        // longer equals goodsRequestSeq and it is dropped.
        final int seq = ++goodsRequestSeq;
        // Sends orgId, csFlag, the fixed page and size, two empty strings and "0".
        compositeDisposable.add(Api.getInstance().getSellingColumnGoods(orgId, csFlag, pageNo, pageSize, "", "", "0")
                .compose(new SimpleTransFormer<>(SellingColumnBean.class))
                .subscribeWith(new DisposableWrapper<SellingColumnBean>() {
                    @Override
                    public void onNext(SellingColumnBean bean) {
                        // A stale reply returns before touching the spinner or the list, so a
                        // newer request still in flight keeps its spinner.
                        if (seq != goodsRequestSeq) return;
                        mRefresh.setRefreshing(false);
                        // The list is cleared before filling, so a reply replaces the grid; an
                        // empty allList leaves an empty grid and shows a toast.
                        list.clear();
                        if (bean.allList.size() > 0) {
                            list.addAll(bean.allList);
                        } else {
                            ToastDialog.show(getActivity(), "暂时没有商品");
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onFinish is called first so the spinner rule below applies on errors as
                        // well; only then are stale errors dropped without a toast.
                        onFinish();
                        if (seq != goodsRequestSeq) return;
                        if (t instanceof ResponseError) {
                            ResponseError error = (ResponseError) t;
                            // The error codes are handled as in the login dialog: "04" ends
                            // silently, "02" opens the login screen and still shows the message.
                            if ("04".equals(error.getErrorCode())) {
                                return;
                            }
                            if ("02".equals(error.getErrorCode())) {
                                LoginActivity.startForRol(getActivity());
                            }
                            ToastDialog.show(getActivity(), t.getMessage());
                        } else {
                            ToastDialog.show(getActivity(), "网络错误，请重试");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // An older request finishing late never turns off the spinner of the newer
                        // one.
                        if (seq == goodsRequestSeq) mRefresh.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        getSellingColumnGoods();
    }
}

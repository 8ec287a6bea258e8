/*
 * Builds the home screen from user values cached in SP and from a selling-home request, then sends
 * taps to other screens. onCreateView binds the views, sets up the goods grid in init, and calls
 * initData. initData reads the cached profile to choose the avatar, the name and which role labels
 * and action labels are visible. It then fetches the home payload that fills the banner, the three
 * promo images and the goods list. Pull-to-refresh re-queries the profile, writes every field back
 * to shared preferences and runs initData again, so the cached values are the state both paths
 * depend on. A menu popup leads to an admin login whose returned roles, kept in type, decide which
 * buttons of a second dialog work; a bottom sheet shares the store link to four platforms through
 * ShareSDK.
 */
package com.quanora.dragonservicecenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.GoodsQuoteActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.NewShopHomeActivity;
import com.quanora.dragonservicecenter.activity.NewSupplierHomeActivity;
import com.quanora.dragonservicecenter.activity.PlatformManagementActivity;
import com.quanora.dragonservicecenter.activity.ProgressActivity;
import com.quanora.dragonservicecenter.activity.RealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.activity.SellingInShopActivity;
import com.quanora.dragonservicecenter.activity.SellingSearchActivity;
import com.quanora.dragonservicecenter.activity.ShopDepartmentActivity;
import com.quanora.dragonservicecenter.activity.ShopListActivity;
import com.quanora.dragonservicecenter.activity.SpreadHomeActivity;
import com.quanora.dragonservicecenter.activity.WebViewActivity;
import com.quanora.dragonservicecenter.adapter.SellingGoodsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.BannerList;
import com.quanora.dragonservicecenter.bean.LoginForAdminOrgBean;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.bean.UserBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the refresh and the load-more callbacks of SmartRefreshLayout, but onCreateView
 * turns on only refresh, so pull-to-refresh is the one gesture that reaches this class.
 */
public class HomeFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    /**
     * Role labels. initData shows one or two of tvPutong, tvWangdian and tvGongyingshang, chosen
     * by the cached role code, and sets the label text from the shop or supplier type letter.
     */
    @BindView(R.id.tv_putong)
    TextView tvPutong;
    @BindView(R.id.tv_wangdian)
    TextView tvWangdian;
    @BindView(R.id.tv_gongyingshang)
    TextView tvGongyingshang;
    /**
     * Action labels. initData shows either tvShenqing alone or tvFenxiang, tvXuanhuo and tvGuanli
     * together, never a mix of the two sets.
     */
    @BindView(R.id.tv_shenqing)
    TextView tvShenqing;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.tv_xuanhuo)
    TextView tvXuanhuo;
    @BindView(R.id.tv_guanli)
    TextView tvGuanli;
    private Context context;
    /**
     * Built on the first share tap and reused after that, so its four click listeners are attached
     * only once.
     */
    private BottomSheetDialog shareDialog;
    private TextView popup;
    protected Unbinder mUnbinder;
    private TextView popup2;
    private TextView popup3;
    private TextView popup4;
    /**
     * Inputs of the admin login dialog. ShowLoginDialog reassigns them each time it builds a new
     * dialog, and that dialog's login button reads them.
     */
    private EditText btn_name;
    private EditText tv_code_or_pwd;
    /**
     * Role list returned by the admin login, set only in the login request's onNext.
     * ShowLoginAdmin runs only after that assignment and tests it with contains.
     */
    private String type;
    private TextView popup5;

    /**
     * Replaced by a new window on every showPop call. The item listeners dismiss through this
     * field, so they always act on the most recently shown window.
     */
    private PopupWindow mPopupWindow;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.banner_selling_1)
    BGABanner supremeBanner;
    @BindView(R.id.iv_selling_cross)
    ImageView ivSellingCross;
    @BindView(R.id.iv_selling_discount)
    ImageView ivSellingDiscount;
    @BindView(R.id.iv_selling_distribution)
    ImageView ivSellingDistribution;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.im_user)
    ImageView imUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * init passes this instance to the adapter, and the item click listener reads from it by
     * position. The home request therefore refills this same list in place and then notifies the
     * adapter, instead of swapping in a new list.
     */
    List<SellingHomeBean.SellingGoodsBean> list = new ArrayList<>();
    SellingGoodsAdapter adapter;
    int skipNumber = 0;
    /**
     * Filled by getBannerData with three entries that carry fixed image addresses.
     */
    List<BannerList.NewsListBean> newsListBeen = new ArrayList<>();
    /**
     * Latest selling-home payload. initSupremeBanner reads supremeList from this field, so it must
     * be assigned before that call.
     */
    SellingHomeBean sellingHomeBean;

    /**
     * Share content copied from SP on each initData run. All four share methods read these fields,
     * so after a refresh they share the refreshed values.
     */
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    private String shareImageUrl;

    /**
     * Order matters here. Views must be bound before init configures rvGoods, and init must create
     * the adapter before the initData request can notify it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        mUnbinder = ButterKnife.bind(this, root);
        // Stored once. Every later dialog, intent and image load in this class uses this activity
        // as its context.
        context = getActivity();
        smartRefreshLayout.setEnableRefresh(true);
        // With load-more off, only onRefresh responds to the pull gesture.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        init();
        initData();
        return root;
    }

    /**
     * Called on creation and again after each refresh. Every branch below sets each label's
     * visibility explicitly, so a role change clears what the previous run showed.
     */
    private void initData() {
        shareTitle = SP.getNetshotName();
        shareText = SP.getDPMS();
        // Both share addresses are built from the cached org id and logo path. They keep whatever
        // SP held when this method last ran.
        shareUrl = "http://mall.example/webStore/html/main.html?orgId=" + SP.getOrgId();
        shareImageUrl = "http://203.0.113.10:8080" + SP.getDPLOG();

        // An empty avatar path falls back to the launcher icon. Any other path is loaded through
        // GlideUtils as a circular image.
        if (SP.getYHTX().equals("") | SP.getYHTX().isEmpty())
            imUser.setImageDrawable(context.getDrawable(R.mipmap.ic_launcher));
        else GlideUtils.loadCircleImageView(context, SP.getYHTX(), imUser);
        // The name view is hidden entirely when no user name is cached and shown with the name
        // otherwise.
        if (SP.getUserName().isEmpty() || SP.getUserName().equals("")) {
            tvUserName.setVisibility(View.GONE);
        } else {
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(SP.getUserName());
        }
        // Action set: role codes 12 and 30 show the three actions tvFenxiang, tvXuanhuo and
        // tvGuanli and hide tvShenqing. Codes 0, 16 and any unlisted code show only tvShenqing.
        // For example, a cached role of 16 leaves tvShenqing visible and the other three gone.
        if (SP.getRoleType().equals("0") || SP.getRoleType().equals("16")){
            tvShenqing.setVisibility(View.VISIBLE);
            tvFenxiang.setVisibility(View.GONE);
            tvXuanhuo.setVisibility(View.GONE);
            tvGuanli.setVisibility(View.GONE);
        }else if (SP.getRoleType().equals("12") || SP.getRoleType().equals("30")){
            tvShenqing.setVisibility(View.GONE);
            tvFenxiang.setVisibility(View.VISIBLE);
            tvXuanhuo.setVisibility(View.VISIBLE);
            tvGuanli.setVisibility(View.VISIBLE);
        }else{
            tvShenqing.setVisibility(View.VISIBLE);
            tvFenxiang.setVisibility(View.GONE);
            tvXuanhuo.setVisibility(View.GONE);
            tvGuanli.setVisibility(View.GONE);
        }
        // Label set: 0 and any unlisted code show tvPutong only, 12 shows tvWangdian, 16 shows
        // tvGongyingshang, and 30 shows both of the last two. A type letter outside the listed
        // ones leaves the label with whatever text it already had.
        if (SP.getRoleType().equals("0")) {
            tvPutong.setVisibility(View.VISIBLE);
            tvWangdian.setVisibility(View.GONE);
            tvGongyingshang.setVisibility(View.GONE);
        } else if (SP.getRoleType().equals("12")) {
            tvPutong.setVisibility(View.GONE);
            tvWangdian.setVisibility(View.VISIBLE);
            tvGongyingshang.setVisibility(View.GONE);
            // The tvWangdian text depends on the cached shop type letter: A, S or Q each select a
            // different string.
            if (SP.getNetshoptype().equals("A")) {
                tvWangdian.setText("龙店");
            } else if (SP.getNetshoptype().equals("S")) {
                tvWangdian.setText("普通网店");
            } else if (SP.getNetshoptype().equals("Q")) {
                tvWangdian.setText("体验店");
            }
        } else if (SP.getRoleType().equals("16")) {
            tvPutong.setVisibility(View.GONE);
            tvWangdian.setVisibility(View.GONE);
            tvGongyingshang.setVisibility(View.VISIBLE);
            // The tvGongyingshang text depends on the cached supplier type letter: P, C or S each
            // select a different string.
            if (SP.getSuppliertype().equals("P")) {
                tvGongyingshang.setText("/ 个人供应商");
            } else if (SP.getSuppliertype().equals("C")) {
                tvGongyingshang.setText("/ 企业供应商");
            } else if (SP.getSuppliertype().equals("S")) {
                tvGongyingshang.setText("/ 跨境供应商");
            }
        } else if (SP.getRoleType().equals("30")) {
            // Both labels are visible for code 30. The supplier text begins with a slash, so it
            // reads as a suffix after the shop label.
            tvPutong.setVisibility(View.GONE);
            tvWangdian.setVisibility(View.VISIBLE);
            tvGongyingshang.setVisibility(View.VISIBLE);
            if (SP.getNetshoptype().equals("A")) {
                tvWangdian.setText("龙店");
            } else if (SP.getNetshoptype().equals("S")) {
                tvWangdian.setText("普通网店");
            } else if (SP.getNetshoptype().equals("Q")) {
                tvWangdian.setText("体验店");
            }
            if (SP.getSuppliertype().equals("P")) {
                tvGongyingshang.setText("/ 个人供应商");
            } else if (SP.getSuppliertype().equals("C")) {
                tvGongyingshang.setText("/ 企业供应商");
            } else if (SP.getSuppliertype().equals("S")) {
                tvGongyingshang.setText("/ 跨境供应商");
            }
        }else{
            tvPutong.setVisibility(View.VISIBLE);
            tvWangdian.setVisibility(View.GONE);
            tvGongyingshang.setVisibility(View.GONE);
        }
        // The loading dialog is passed into DisposableWrapper together with the request. The
        // subscription joins compositeDisposable, like every other request in this class.
        LoadingDialog dialog = LoadingDialog.show(context);
        compositeDisposable.add(
            Api.getInstance().sellingHome()
                .compose(new SimpleTransFormer<>(SellingHomeBean.class))
                .subscribeWith(new DisposableWrapper<SellingHomeBean>(dialog) {
                    @Override
                    public void onNext(SellingHomeBean s) {
                        // The payload is stored first, because initSupremeBanner reads supremeList
                        // from this field and not from a parameter.
                        sellingHomeBean = s;
                        initSupremeBanner();

                        // The three promo images take their addresses from the payload. Their taps
                        // are handled in onClick, where each image opens the shop listing with its
                        // own csFlag.
                        GlideUtils.loadImageViewSimple(context, s.crossPicurl,ivSellingCross);
                        GlideUtils.loadImageViewSimple(context, s.netShopPicurl,ivSellingDistribution);
                        GlideUtils.loadImageViewSimple(context, s.clearStorePicurl,ivSellingDiscount);
                        // Clearing and then adding keeps the same list object that the adapter and
                        // the click listener hold. notifyDataSetChanged then redraws the whole
                        // grid.
                        list.clear();
                        list.addAll(s.allList);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Builds one view per supremeList item and hands those views to the banner. Every slide opens
     * the same platform shop listing with csFlag 2, whichever item or position was tapped.
     */
    private void initSupremeBanner() {
        supremeBanner.setDelegate(new BGABanner.Delegate() {

            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                Intent in = new Intent(context, SellingInShopActivity.class);
                in.putExtra("orgId", "1101000001");
                in.putExtra("orgName", "龙平台商城");
                in.putExtra("csFlag", "2");
                startActivity(in);
            }
        });
        // A fresh list of views is built on every call, so each refresh passes a complete new set
        // of slides to setData.
        List<View> inflaterViews = new ArrayList<>();

        for (final SellingHomeBean.SellingGoodsBean bean : sellingHomeBean.supremeList) {
            View inflaterView = View.inflate(context, R.layout.supreme_banner_item, null);
            ImageView iv = inflaterView.findViewById(R.id.iv_pic);
            // Each slide shows a picture, a name and a price. The price goes through DecimalFormat
            // with the pattern 0.00, so 5 renders as 5.00 and 3.456 as 3.46.
            GlideUtils.loadImageViewSimple(context, bean.goodsPicurl, iv);
            ((TextView) inflaterView.findViewById(R.id.tv_title)).setText(bean.goodsName);
            ((TextView) inflaterView.findViewById(R.id.tv_price)).setText(new DecimalFormat("0.00").format(bean.price));
            inflaterViews.add(inflaterView);
        }

        supremeBanner.setData(inflaterViews);
    }


    protected void init() {
        // Two-column grid. Turning off nested scrolling below makes the grid move with its
        // enclosing scroll instead of acting as a separate nested scroller.
        rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new SellingGoodsAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, RealHomeGoodsDetailsActivity.class);
                SellingHomeBean.SellingGoodsBean bean = list.get(position);
                intent.putExtra("goodsId", bean.goodsId);
                intent.putExtra("orgId", "1101000001");
                intent.putExtra("csId", bean.changshiid);
                intent.putExtra("spTag", bean.spTag);
                startActivity(intent);
            }
        });
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
    }

    /**
     * Appends three entries with fixed image addresses to newsListBeen. The list is not cleared
     * here, so each call adds three more entries.
     */
    public void getBannerData() {
        //获取数据
        for (int i = 0; i < 3; i++) {
            BannerList.NewsListBean bean = new BannerList.NewsListBean();
            switch (i) {
                case 0:
                    bean.logoUrl = "http://203.0.113.10:8080/indexjpg/indexone.jpg";
                    break;
                case 1:
                    bean.logoUrl = "http://203.0.113.10:8080/indexjpg/indextwo.jpg";
                    break;
                case 2:
                    bean.logoUrl = "http://203.0.113.10:8080/indexjpg/indexthree.jpg";
                    break;
            }
            newsListBeen.add(bean);
        }
    }

    /**
     * A single handler for every bound tap target, dispatched by view id. The cross, distribution
     * and discount images open the platform shop with csFlag 0, 1 and 3, and banner slides use 2.
     */
    @OnClick({R.id.im_hom1, R.id.im_hom2, R.id.im_hom3, R.id.tv_search, R.id.iv_selling_cross, R.id.iv_selling_distribution, R.id.iv_selling_discount, R.id.tv_shenqing, R.id.tv_guanli, R.id.tv_xuanhuo, R.id.tv_fenxiang, R.id.iv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_hom1:
                ToastDialog.show(getActivity(), "功能开发中，敬请期待");
                break;
            case R.id.im_hom2:
                // A cached supplier state of 3 opens the supplier home immediately. Any other
                // value first fetches the current profile from the server.
                if (SP.getSupplierstate().equals("3")){
                    startActivity(new Intent(context, NewSupplierHomeActivity.class));
                }else{
                    LoadingDialog dialog = LoadingDialog.show(context);
                    compositeDisposable.add(
                        Api.getInstance().queryHomePage()
                            .compose(new SimpleTransFormer<>(UserBean.class))
                            .subscribeWith(new DisposableWrapper<UserBean>(dialog) {
                                @Override
                                public void onNext(UserBean data) {
                                    // Saves the server's role type before the branch below, which
                                    // tests SP.getRoleType.
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, data.getRoleType());
                                    // Checks run in this order. Shop type Q with a role other than
                                    // 16 shows a toast. A null supplier state opens the web screen
                                    // with from 05. States 1 or 2 open the progress screen. State
                                    // 5 shows a toast. State 3 is cached and opens the supplier
                                    // home. Any other state does nothing.
                                    if (data.getNetShopType()!=null && data.getNetShopType().equals("Q")  && !SP.getRoleType().equals("16")){
                                        ToastDialog.show(getActivity(), "体验店不能申请供应商");
                                    }else if (data.getSupplierstate() == null) {
                                        Intent ins2 = new Intent(context, WebViewActivity.class);
                                        ins2.putExtra("from", "05");
                                        startActivity(ins2);
                                    } else  if (data.getSupplierstate().equals("1")||data.getSupplierstate().equals("2")) {
                                        Intent in = new Intent(context, ProgressActivity.class);
                                        startActivity(in);
                                    } else if (data.getSupplierstate().equals("5")){
                                        ToastDialog.show(getActivity(), "您的账户已被冻结");
                                    } else if (data.getSupplierstate().equals("3")) {
                                        // Caching state 3 lets later taps take the direct branch
                                        // above and skip the request.
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, data.getSupplierstate());
                                        startActivity(new Intent(context, NewSupplierHomeActivity.class));
                                    }
                                }
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            }));
                }
                break;
            case R.id.im_hom3:
                startActivity(new Intent(context, ShopListActivity.class));
                break;
            // Each case is wrapped in braces so that every case can declare its own local Intent
            // named in.
            case R.id.iv_selling_cross: {
                Intent in = new Intent(context, SellingInShopActivity.class);
                in.putExtra("orgId", "1101000001");
                in.putExtra("orgName", "龙平台商城");
                in.putExtra("csFlag", "0");
                startActivity(in);
            }
            break;
            case R.id.iv_selling_distribution:{
                Intent in = new Intent(context, SellingInShopActivity.class);
                in.putExtra("orgId", "1101000001");
                in.putExtra("orgName", "龙平台商城");
                in.putExtra("csFlag", "1");
                startActivity(in);

            }
            break;
            case R.id.iv_selling_discount:{
                Intent in = new Intent(context, SellingInShopActivity.class);
                in.putExtra("orgId", "1101000001");
                in.putExtra("orgName", "龙平台商城");
                in.putExtra("csFlag", "3");
                startActivity(in);
            }
            break;
            case R.id.tv_search: {
                Intent in = new Intent(context, SellingSearchActivity.class);
                in.putExtra("orgId", "1101000001");
                startActivity(in);
            }
            break;
            case R.id.tv_shenqing:{
                // With no cached online sign, the user is sent to login. Otherwise getRegOrgFlag
                // must deliver a value before the web screen opens with from 04; the returned
                // string is not read.
                if (SP.getOnlingeSign().isEmpty()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    LoadingDialog dialog = LoadingDialog.show(context);
                    compositeDisposable.add(
                        Api.getInstance().getRegOrgFlag()
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(dialog) {
                                @Override
                                public void onNext(String data) {
                                    Intent ins = new Intent(context, WebViewActivity.class);
                                        ins.putExtra("from", "04");
                                        startActivity(ins);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            }));
                }
            }
            break;
            // Net-shop state 5 blocks tvXuanhuo, tvFenxiang and tvGuanli alike with the same
            // toast. Any other state lets each one proceed.
            case R.id.tv_xuanhuo:
                if (SP.getNetshopstate().equals("5")) {
                    ToastDialog.show(getActivity(), "您的账户已被冻结");
                } else {
                    startActivity(new Intent(context, GoodsQuoteActivity.class));
                }
                break;
            case R.id.tv_fenxiang:
                if (SP.getNetshopstate().equals("5")) {
                    ToastDialog.show(getActivity(), "您的账户已被冻结");
                } else {
                    // The share sheet is built lazily on the first tap. The isShowing check keeps
                    // show from being called again while the sheet is already up.
                    if (shareDialog == null) initShareDialog();
                    if (!shareDialog.isShowing()) shareDialog.show();
                }

                break;
            case R.id.tv_guanli:
                if (SP.getNetshopstate().equals("5")) {
                    ToastDialog.show(getActivity(), "您的账户已被冻结");
                } else {
                    startActivity(new Intent(context, NewShopHomeActivity.class));
                }
                break;
            case R.id.iv_more:
                showPop();
                break;

        }
    }

    /**
     * Creates a new popup on every call, 300 pixels wide and as tall as its content, and anchors
     * it directly under ivMore. Being focusable and outside-touchable, it closes when the user
     * taps outside it.
     */
    private void showPop() {
        mPopupWindow = new PopupWindow(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_home_popup, null);

        mPopupWindow.setContentView(contentView);

        popup = mPopupWindow.getContentView().findViewById(R.id.home_popup_1);

        popup2 = mPopupWindow.getContentView().findViewById(R.id.home_popup_2);

        popup3 = mPopupWindow.getContentView().findViewById(R.id.home_popup_3);

        popup4 = mPopupWindow.getContentView().findViewById(R.id.home_popup_4);

        popup5 = mPopupWindow.getContentView().findViewById(R.id.home_popup_5);
        // Item 1 dismisses the popup before opening the admin login dialog, so the two never
        // overlap. Item 3 opens a web address with ACTION_VIEW. Item 4 opens the web screen with
        // from 06.
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ShowLoginDialog();
            }
        });
        popup2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popup3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.mall.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        popup4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ins2 = new Intent(context, WebViewActivity.class);
                ins2.putExtra("from", "06");
                startActivity(ins2);
            }
        });
        popup5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        mPopupWindow.setWidth(300);

        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Color value 0 is fully transparent, so the background drawable adds nothing visible
        // around the popup's layout.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));

        //设置是否可以获取焦点
        mPopupWindow.setFocusable(true);
        //设置弹出框可触摸
        mPopupWindow.setTouchable(true);
        //设置点击外面可消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ivMore, 0, 0);
    }

    /**
     * Runs only after a successful admin login has filled type. Each of the four buttons checks
     * type for its role codes, stores a department code from 1 to 4 in SP, and opens its screen;
     * otherwise it shows a toast.
     */
    public void ShowLoginAdmin() {
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog2_view, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // The layout is installed on the window after show(). AlertDialog sets up its own content
        // when first shown, and that would replace a layout set earlier.
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        dialog.setCanceledOnTouchOutside(true);

        final ImageView pingtai = layout.findViewById(R.id.im_pingtai);
        final ImageView tuiguangbu = layout.findViewById(R.id.im_tuiguangbu);
        final ImageView putong = layout.findViewById(R.id.im_putong);
        final ImageView kuajing = layout.findViewById(R.id.im_kuajing);
        pingtai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is tested as a substring. A role list such as 20,60 passes this check and
                // also the tuiguangbu check below.
                if (type.contains("60")) {
                    SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "1");
                    Intent intent = new Intent(getActivity(), PlatformManagementActivity.class);
                    startActivity(intent);
                } else {
                    ToastDialog.show(getActivity(), "您没有该权限");
                }
            }
        });

        tuiguangbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single pipe evaluates both contains calls, and either code grants access.
                // The same pattern is used for the putong and kuajing buttons.
                if (type.contains("20") | type.contains("21")) {
                    SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "2");
                    Intent intent = new Intent(getActivity(), SpreadHomeActivity.class);
                    startActivity(intent);
                } else {
                    ToastDialog.show(getActivity(), "您没有该权限");
                }
            }
        });

        putong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both department buttons open ShopDepartmentActivity. The come extra (1 or 2) and
                // the stored department code (3 or 4) are what distinguish them.
                if (type.contains("40") | type.contains("41")) {
                    SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "3");
                    Intent intent = new Intent(getActivity(), ShopDepartmentActivity.class);
                    intent.putExtra("come", "1");
                    startActivity(intent);
                } else {
                    ToastDialog.show(getActivity(), "您没有该权限");
                }
            }
        });

        kuajing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.contains("50") | type.contains("51")) {
                    SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "4");
                    Intent intent = new Intent(getActivity(), ShopDepartmentActivity.class);
                    intent.putExtra("come", "2");
                    startActivity(intent);
                } else {
                    ToastDialog.show(getActivity(), "您没有该权限");
                }

            }
        });
    }

    /**
     * 管理员登录对话框
     **/
    public void ShowLoginDialog() {
        // Inflates the layout whose two inputs are kept in btn_name and tv_code_or_pwd, so the
        // login listener can read them after the dialog is built.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);

        final Button btn_back = view.findViewById(R.id.bt_back);
        final Button btn_login = view.findViewById(R.id.btn_login);
        btn_name = view.findViewById(R.id.tv_employName);
        tv_code_or_pwd = view.findViewById(R.id.tv_code_or_pwd);
        dialog.setView(((Activity) context).getLayoutInflater().inflate(R.layout.dialog_view, null));
        dialog.show();
        // Uses the same order as ShowLoginAdmin: the inflated view replaces the window content
        // only after show().
        dialog.getWindow().setContentView(view);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The password is checked before the name, so when both are empty only the
                // password toast appears.
                if (tv_code_or_pwd.getText().toString().isEmpty()) {
                    ToastDialog.show(getActivity(), "请输入密码");
                } else if (btn_name.getText().toString().isEmpty()) {
                    ToastDialog.show(getActivity(), "请输入姓名");
                } else {
                    LoadingDialog loadingDialog = LoadingDialog.show(context);
                     // The password is sent as an MD5 digest from SignUtil, with an empty first
                     // argument and the entered name last.
                     compositeDisposable.add(
                        Api.getInstance().loginForAdminOrg("", SignUtil.makeMD5(tv_code_or_pwd.getText().toString()),btn_name.getText().toString())
                            .compose(new SimpleTransFormer<>(LoginForAdminOrgBean.class))
                            .subscribeWith(new DisposableWrapper<LoginForAdminOrgBean>(loadingDialog) {
                                @Override
                                public void onNext(LoginForAdminOrgBean bean) {

                                    // The employee role type, name and id are cached before type
                                    // is set. This dialog closes first, so only the role dialog
                                    // stays on screen.
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYRLE_TYPE,bean.getEmployroletype());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOY_NAME, bean.getEmployname());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYID, bean.getEmployid());
                                    type = bean.getApproles();
                                    dialog.dismiss();
                                    ShowLoginAdmin();
                                }
                            }));

                }
            }
        });
    }


    /**
     * Each option shares first and then dismisses the sheet. The sheet is kept in shareDialog, so
     * later taps reopen the same instance.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(context);
        shareDialog.setContentView(R.layout.dialog_share);
        shareDialog.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Each share method builds new ShareParams from the share fields set in initData. The QQ
     * variant links only through setTitleUrl; the other three use setUrl with SHARE_WEBPAGE.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareText);
        sp.setImageUrl(shareImageUrl);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        sp.setImageUrl(shareImageUrl);
        // The QZone share also sets a site name taken from the app_name resource and a site
        // address next to the title link.
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://mall.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        sp.setImageUrl(shareImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        sp.setImageUrl(shareImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(sp);
    }

    /**
     * Unbinding clears the ButterKnife-bound view fields once the view is gone. The null check
     * covers a fragment whose view was never bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) mUnbinder.unbind();
    }


    /**
     * Re-reads the user profile using the DisposableWrapper constructor without a dialog, so the
     * pull header is the only progress shown. Every field is written to SP before initData runs
     * again, which rebuilds the labels, the goods, the banner and the share content from the new
     * values.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        compositeDisposable.add(
            Api.getInstance().queryHomePage()
                .compose(new SimpleTransFormer<>(UserBean.class))
                .subscribeWith(new DisposableWrapper<UserBean>() {
                    @Override
                    public void onNext(UserBean data) {
                        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, data.getOnlineSign());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, data.getUserName());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, data.getUserId());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, data.getRoleType());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, data.getOrgType());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, data.getOrgId());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, data.getNetShopName());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, data.getSupplierName());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, data.getNetShopType());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, data.getSuppliertype());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, data.getNetShopState());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, data.getSupplierstate());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, data.getYhTx());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, data.getDpms());
                        SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, data.getDplog());
                        initData();
                    }
                    // The refresh header is closed here, after the wrapper's own finish handling
                    // runs.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        smartRefreshLayout.finishRefresh();
                    }
                }));

    }

    /**
     * Not triggered while load-more stays disabled in onCreateView.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }
}

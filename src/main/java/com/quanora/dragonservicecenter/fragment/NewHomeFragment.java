/*
 * Home-screen fragment that shows the signed-in user's shop card and sends taps on its tiles,
 * popup menu and dialogs to other screens, with each choice gated by state codes read through the
 * SP accessors. initData draws the view only from those stored values, and it also fills the four
 * share fields that the share sheet reads later. onRefresh fetches queryHomePage, writes every
 * returned field back into preferences and then calls initData again, so the screen changes only
 * after the stored values do. Network calls are added to compositeDisposable, and most of them are
 * paired with a LoadingDialog while they run.
 */
package com.quanora.dragonservicecenter.fragment;

import com.quanora.dragonservicecenter.api.ApiConstant;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.GoodsQuoteActivity;
import com.quanora.dragonservicecenter.activity.JoinActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.NewShopHomeActivity;
import com.quanora.dragonservicecenter.activity.NewSupplierHomeActivity;
import com.quanora.dragonservicecenter.activity.ProgressActivity;
import com.quanora.dragonservicecenter.activity.SellingHomeActivity;
import com.quanora.dragonservicecenter.activity.ShopListActivity;
import com.quanora.dragonservicecenter.activity.WebViewActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OrganizationBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.UserBean;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * Acts as its own pull-to-refresh listener. onCreateView enables refresh and disables load-more,
 * so onRefresh is the path that reloads the home data.
 */
public class NewHomeFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.bt_home_shop)
    Button btHomeShop;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.im_hot)
    ImageView imHot;
    @BindView(R.id.tv_home_dian)
    TextView tvHomeDian;
    @BindView(R.id.im_user_head)
    ImageView imUserHead;
    @BindView(R.id.tv_user_shopname)
    TextView tvUserShopname;
    @BindView(R.id.tv_roleType)
    TextView tvRoleType;
    @BindView(R.id.tv_roleType2)
    TextView tvRoleType2;
    @BindView(R.id.tv_admin_shop)
    TextView tvAdminShop;
    @BindView(R.id.tv_shap_shop)
    TextView tvShapShop;
    @BindView(R.id.im_item1)
    ImageView imItem1;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.rl_home_item1)
    RelativeLayout rlHomeItem1;
    @BindView(R.id.rl_home_item2)
    RelativeLayout rlHomeItem2;
    @BindView(R.id.rl_home_item3)
    RelativeLayout rlHomeItem3;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_longshangbu)
    RelativeLayout rlLongshangbu;
    @BindView(R.id.tv_home_yun)
    TextView tvHomeYun;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.rl_apply_shop)
    LinearLayout rlApplyShop;

    /**
     * showPop builds a new popup on every tap of tv_home_dian and stores it here. The field holds
     * only the latest instance, and that instance is the one the item listeners dismiss.
     */
    private PopupWindow mPopupWindow;
    /**
     * The host activity, taken in onCreateView. Drawables, intents, dialogs and the Activity cast
     * in ShowLoginDialog all use it, so it is null before the view is created.
     */
    private Context context;
    /**
     * The popup item views are looked up again from the current popup's content each time showPop
     * runs.
     */
    private TextView popup;
    private TextView popup2;
    private TextView popup3;
    private TextView popup5;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView, so the bound view fields are let
     * go together with the fragment's view.
     */
    protected Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        // Binding must happen before any use of the annotated fields, including the ones initData
        // reads below.
        this.mUnbinder = ButterKnife.bind(this, view);
        // Assigned before initData, which uses it to load drawables and the avatar image.
        context = getActivity();
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        rlHomeItem1.setClickable(false);
        initData();

        return view;
    }

    /**
     * Draws the tiles and the shop card from preferences alone, with no network call. It runs once
     * when the view is created and again after each successful refresh rewrites the stored values.
     */
    private void initData() {
        // Item 1 is enabled for roles 12 and 30; onCreateView makes it unclickable first. A later
        // refresh that returns another role makes it unclickable again.
        if (SP.getRoleType().equals("12") || SP.getRoleType().equals("30")) {
            // Switches the tile icon and text colour to their active look along with making the
            // tile clickable.
            imItem1.setBackground(context.getDrawable(R.mipmap.ic_home_item));
            tvItem.setTextColor(getResources().getColor(R.color.text_2a));
            rlHomeItem1.setClickable(true);
        } else {
            rlHomeItem1.setClickable(false);
        }
        // A null net-shop state leaves the shop card as it is. The state's equals is called next,
        // so this null check has to come first.
        if (SP.getNetshopstate() != null) {
            // State "3" is the only value that shows the shop card and hides the apply-for-shop
            // panel. Any other state changes neither view here, so the visibility set by the
            // layout or by an earlier pass stays in place.
            if (SP.getNetshopstate().equals("3")) {
                rlShop.setVisibility(View.VISIBLE);
                // Default role label. It is overwritten just below when the net-shop type is "Q".
                tvRoleType.setText("网店");
                rlApplyShop.setVisibility(View.GONE);
                tvUserName.setText(SP.getUserName());
                tvUserShopname.setText(SP.getNetshotName());
                GlideUtils.loadCircleImageView(context,SP.getYHTX(),imUserHead);

                // This check and the org-type and supplier-type checks below call equals with no
                // null guard. They assume those stored values are non-null whenever the state is
                // "3".
                if (SP.getNetshoptype().equals("Q")) {
                    tvRoleType.setText("体验店");
                }
                // Org type "30" shows a second label for the supplier kind. "P" means personal and
                // lowercase "c" means enterprise. Any other value, including uppercase "C", falls
                // through to the cross-border label.
                if (SP.getOrgtype().equals("30")) {
                    tvRoleType2.setVisibility(View.VISIBLE);
                    if (SP.getSuppliertype().equals("P")) {
                        tvRoleType2.setText("个人供应商");
                    } else if (SP.getSuppliertype().equals("c")) {
                        tvRoleType2.setText("企业供应商");
                    } else {
                        tvRoleType2.setText("跨境供应商");
                    }
                }
                // The share fields are set only here, so the share sheet sends whatever the last
                // state-"3" pass stored. Before any such pass, all four fields are null.
                shareTitle = SP.getNetshotName();
                shareText = SP.getDPMS();
                // The shared page is built from the stored org id, so the link changes after a
                // refresh that returns a different org.
                shareUrl = "http://platform.example/webStore/html/main.html?orgId=" + SP.getOrgId();
                // The image path is the API image base followed by the stored logo name. For
                // example, a logo name of "a.png" gives IMAGE_PATH + "a.png".
                shareImageUrl = ApiConstant.IMAGE_PATH
                        + SP.getDPLOG();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the superclass call. The null check covers a destroy that happens without
        // a finished bind.
        if (this.mUnbinder != null) {
            this.mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * One ButterKnife handler for all ten bound click targets, chosen by view id. Each case reads
     * preference state at the moment of the tap, not a value cached when the view was drawn.
     */
    @OnClick({R.id.tv_home_yun, R.id.tv_home_dian, R.id.bt_home_shop, R.id.rl_home_item2, R.id.tv_admin_shop
            , R.id.rl_home_item1, R.id.rl_home_item3, R.id.im_hot, R.id.rl_longshangbu, R.id.tv_shap_shop})
    public void onViewClicked(View view) {
        switch ((view.getId())) {
            case R.id.im_hot://爆款清仓
                startActivity(new Intent(context, SellingHomeActivity.class));
                break;
            case R.id.rl_longshangbu:

                startActivity(new Intent(context, ShopListActivity.class));
                break;
            case R.id.rl_home_item1://报价
                // Net-shop state "5" blocks the quote screen with a frozen-account toast. Any
                // other stored value opens it, but equals needs the stored value to be non-null.
                if (!SP.getNetshopstate().equals("5")) {
                    Intent intent = new Intent(context, GoodsQuoteActivity.class);
                    startActivity(intent);
                } else ToastDialog.show(getActivity(), "您的账户已被冻结");
                break;
            case R.id.rl_home_item2://供应商
                // Supplier state "3" goes straight to the supplier home screen. Any other stored
                // value asks the server for fresh state before choosing where to go.
                if (SP.getSupplierstate().equals("3")) {
                    Intent intent = new Intent(context, NewSupplierHomeActivity.class);
                    startActivity(intent);
                } else {
                    // The dialog is passed to DisposableWrapper along with the request, rather
                    // than being closed in the callbacks below.
                    final LoadingDialog loadingDialog = LoadingDialog.show(context);
                    compositeDisposable.add(
                            Api.getInstance().queryHomePage()
                                    .compose(new SimpleTransFormer<UserBean>(UserBean.class))
                                    .subscribeWith(new DisposableWrapper<UserBean>(loadingDialog) {
                                        @Override
                                        public void onNext(UserBean userBean) {

                                            // Only the role type is saved from this response.
                                            // initData is not run again, so the rest of the screen
                                            // keeps its old look until the next refresh.
                                            SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, userBean.getRoleType());//更新权限
                                            // Net-shop type "Q" blocks supplier applications
                                            // unless the role type is "16". The role is read back
                                            // from preferences after the write above, so that
                                            // write must come first for the check to see the
                                            // server's value.
                                            if (userBean.getNetShopType() != null) {
                                                if (userBean.getNetShopType().equals("Q")) {
                                                    if (!SP.getRoleType().equals("16")) {
                                                        ToastDialog.show(getActivity(), "体验店不能申请供应商");
                                                        return;
                                                    }
                                                }
                                            }
                                            // Chooses a screen from the server's supplier state.
                                            // Null opens the join screen, "1" or "2" opens the
                                            // progress screen, and "5" shows the frozen toast. Any
                                            // other value, such as "3" arriving here, does
                                            // nothing.
                                            if (userBean.getSupplierstate() == null) {
                                                Intent intent = new Intent(context, JoinActivity.class);//申请入驻
                                                startActivity(intent);
                                            } else if (userBean.getSupplierstate().equals("1") || userBean.getSupplierstate().equals("2")) {
                                                Intent intent = new Intent(context, ProgressActivity.class);//进度加载
                                                startActivity(intent);
                                            } else if (userBean.getSupplierstate().equals("5")) {
                                                ToastDialog.show(getActivity(), "您的账户已被冻结");
                                            }


                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                        }
                                    }));

                }
                break;
            case R.id.rl_home_item3://物流
                ToastDialog.show(getActivity(), "功能开发中，敬请期待");
                break;
            case R.id.bt_home_shop://申请商铺
                // An empty online sign sends the user to the login screen without calling the
                // server.
                if (SP.getOnlingeSign().isEmpty()) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    final LoadingDialog loadingDialog = LoadingDialog.show(context);
                    compositeDisposable.add(
                            Api.getInstance().getRegOrgFlag()
                                    .compose(new SimpleTransFormer<String>(String.class))
                                    .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                        @Override
                                        public void onNext(String s) {//s返回值没啥用
                                            Intent intent = new Intent(context, WebViewActivity.class);
                                            intent.putExtra("from", "04");
                                            startActivity(intent);//申请开网店
                                        }
                                        @Override
                                        public void onError(Throwable throwable) {
                                            super.onError(throwable);
                                        }
                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                        }
                                    }));
                }
                break;

            case R.id.tv_home_dian:
                showPop();
                break;
            case R.id.tv_admin_shop://管理我的店铺
                // Uses the same state-"5" frozen-account gate as the quote tile.
                if (!SP.getNetshopstate().equals("5")) {
                    Intent intent = new Intent(context, NewShopHomeActivity.class);
                    startActivity(intent);
                } else ToastDialog.show(getActivity(), "您的账户已被冻结");
                break;
            case R.id.tv_shap_shop://分享商铺
                if (!SP.getNetshopstate().equals("5")) {
                    // The share sheet is built once and then reused. Its buttons read the share
                    // fields at tap time, so a refresh between two opens changes what gets shared.
                    if (shareDialog == null)
                        initShareDialog();
                    if (!shareDialog.isShowing())
                        shareDialog.show();
                } else ToastDialog.show(getActivity(), "您的账户已被冻结");
                break;
            default:
                break;
        }

    }

    /**
     * Builds a new PopupWindow on every call and anchors it under tv_home_dian. The previous
     * instance is not reused.
     */
    private void showPop() {
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.view_home_popup, null));
        // The item views must be looked up from this popup's content view, not from the fragment
        // layout, because they live only in view_home_popup.
        popup = mPopupWindow.getContentView().findViewById(R.id.home_popup_1);//平台管理员
        popup2 = mPopupWindow.getContentView().findViewById(R.id.home_popup_2);//推广部
        popup3 = mPopupWindow.getContentView().findViewById(R.id.home_popup_3);
        popup5 = mPopupWindow.getContentView().findViewById(R.id.home_popup_5);
        // The first item closes the menu before it opens the role chooser dialog.
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                ShowLoginAdmin();
            }
        });
        popup2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The third item opens an external web page with ACTION_VIEW and leaves the popup showing.
        popup3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://www.platform.example");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

            }
        });

        // The fifth item starts the organization query, which needs a stored user id.
        popup5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sysOrganizationTypesByUserid();
            }
        });
        // The width of 300 is in pixels, so the popup's size on screen changes with display
        // density.
        mPopupWindow.setWidth(300);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside the popup, or the back key, dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(tvHomeDian, 0, 0);

    }
//组织机构查询

    private void sysOrganizationTypesByUserid() {
        // A missing or empty user id sends the app to login and returns before any request is
        // made.
        if (TextUtils.isEmpty(SP.getUserId())) {
            AppManager.getAppManager().toLoginActivity();
            ToastDialog.show(getActivity(), "请先登录");
            return;
        }
        // The request bean is sent with none of its fields set here.
        RequestBean bean = new RequestBean();
        final LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        compositeDisposable.add(
                Api.getInstance().getApiService().sysOrganizationTypesByUserid(bean)
                        .compose(new SimpleTransFormer<List<OrganizationBean>>(OrganizationBean.class))
                        .subscribeWith(new DisposableWrapper<List<OrganizationBean>>(loadingDialog) {
                            @Override
                            public void onNext(List<OrganizationBean> list) {


                            }
                        }));

    }

    //分享
    private void initShareDialog() {
        // The four share buttons are bound only once, when the sheet is built. Each button shares
        // first and then dismisses the sheet.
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
     * Null until the first share tap, when initShareDialog creates it.
     */
    private BottomSheetDialog shareDialog;
    /**
     * The four share values are filled by initData when the net-shop state is "3". Each share
     * method reads them when it builds its parameters.
     */
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    private String shareImageUrl;

    /**
     * Each share method builds new ShareParams from the share fields and passes them to the
     * ShareSDK platform looked up by name.
     */
    private void showShareQQ() {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle(shareTitle);
        // For QQ the link is passed only as the title URL. setUrl is not called.
        sp.setTitleUrl(shareUrl);
        sp.setText(shareText);
        sp.setImageUrl(shareImageUrl);
        cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * QZone gets the link as both the title URL and the URL, plus the app name as the site and a
     * site URL, sent as a web-page share.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl);
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        sp.setImageUrl(shareImageUrl);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://platform.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        cn.sharesdk.framework.Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * The WeChat shares send the link through setUrl with no title URL, as a web-page share.
     */
    private void showShareWeChat() {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        sp.setImageUrl(shareImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(Wechat.NAME);
        qq.share(sp);
    }

    /**
     * Sends the same payload as the WeChat friends share, but to the moments platform.
     */
    private void showShareWeChatMoments() {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        sp.setUrl(shareUrl);
        sp.setImageUrl(shareImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        cn.sharesdk.framework.Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(sp);
    }

    //dialog登录
    public void ShowLoginDialog(String from) {
        // view1 holds the widgets whose listeners are bound below. It replaces the dialog's window
        // content after show, so those listeners belong to the views that end up on screen.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        Button bt_back = view1.findViewById(R.id.bt_back);
        Button bt_login = view1.findViewById(R.id.btn_login);

        EditText tv_code_or_pwd = view1.findViewById(R.id.tv_code_or_pwd);
        // The cast needs context to be an Activity. It is taken from getActivity in onCreateView.
        dialog.setView(((Activity) context).getLayoutInflater().inflate(R.layout.dialog_view, null));
        dialog.show();
        // The window's setContentView is called after show so that it replaces the content the
        // AlertDialog sets up when it is shown.
        dialog.getWindow().setContentView(view1);

        // Back closes this dialog and reopens the role chooser, so the user returns to the four
        // choices.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShowLoginAdmin();
            }
        });

        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = tv_code_or_pwd.getText().toString();
                if (pwd.isEmpty()) {
                    ToastDialog.show(getActivity(), "请输入密码");
                    return;
                }


            }
        });

    }

    /**
     * Shows a role chooser. Each of its four images opens the password dialog with a code from "1"
     * to "4" and then closes the chooser.
     */
    public void ShowLoginAdmin() {
        RelativeLayout mDialog = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog2_view, null);
        final Dialog dialog = new AlertDialog.Builder(context)
                .create();
        // show must come before the window's setContentView, or the AlertDialog's own content
        // would replace the custom layout.
        dialog.show();
        dialog.getWindow().setContentView(mDialog);

        //设置对话框背景
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        //用户触摸对话框边界之外的时候对话框是否关闭
        dialog.setCanceledOnTouchOutside(true);

        // These images are looked up in mDialog, the layout that was just set as the window
        // content.
        ImageView im_pintai = mDialog.findViewById(R.id.im_pingtai);
        ImageView im_tuiguang = mDialog.findViewById(R.id.im_tuiguangbu);
        ImageView im_putong = mDialog.findViewById(R.id.im_putong);
        ImageView im_kuajing = mDialog.findViewById(R.id.im_kuajing);
        im_pintai.setOnClickListener(new View.OnClickListener() {//平台管理员
            @Override
            public void onClick(View v) {
                ShowLoginDialog("1");
                dialog.dismiss();
            }
        });
        im_tuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoginDialog("2");
                dialog.dismiss();
            }
        });
        im_putong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoginDialog("3");

                dialog.dismiss();
            }
        });
        im_kuajing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoginDialog("4");
                dialog.dismiss();
            }
        });


    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // No loading dialog is passed here. The refresh header is what is visible while the
        // request runs.
        compositeDisposable.add(
                Api.getInstance().queryHomePage()
                        .compose(new SimpleTransFormer<UserBean>(UserBean.class))
                        .subscribeWith(new DisposableWrapper<UserBean>() {
                            @Override
                            public void onNext(UserBean userbean) {
                                // Every response field is written into preferences, including null
                                // values, before initData reads them back. initData reads only
                                // preferences, so these writes must all come before it.
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, userbean.getOnlineSign());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, userbean.getUserName());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, userbean.getUserId());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, userbean.getRoleType());//更新权限
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, userbean.getOrgType());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, userbean.getOrgId());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, userbean.getNetShopName());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, userbean.getSupplierName());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, userbean.getNetShopType());//网店类型
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, userbean.getSuppliertype());//供应商类型
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, userbean.getNetShopState());//网店状态
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, userbean.getSupplierstate());//供应商状态
                                SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, userbean.getYhTx());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, userbean.getDpms());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, userbean.getDplog());
                                // Redraws from the values just stored, which can also change
                                // clickability, labels and the share payload.
                                initData();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // The refresh animation is stopped in onFinish, after the
                                // superclass's own finish work, not in onNext.
                                smartRefreshLayout.finishRefresh();
                            }
                        }));
    }

    //上拉加载
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }
}

/*
 * Shows a shop home screen with the signed-in user's shop name, greeting, image and account
 * balance, opens related screens from menu rows, and shares a shop link through social platforms.
 * onCreateView binds views, registers for EventBus strings and calls initData; initData reads
 * cached values from SP and fires two network requests whose callbacks fill in the balance and the
 * share fields. Pull-to-refresh and a "user_update" event both rerun initData, and onDestroyView
 * undoes the binding and the registration. The share dialog is built on first use and reads the
 * share fields at the moment a platform button is tapped.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quanora.dragonservicecenter.activity.GoodsManagementActivity;
import com.quanora.dragonservicecenter.activity.GoodsQuoteActivity;
import com.quanora.dragonservicecenter.activity.OperateActivity;
import com.quanora.dragonservicecenter.adapter.ShopHomeAdapter;
import com.quanora.dragonservicecenter.adapter.ShopHomeListAdapter;
import com.quanora.dragonservicecenter.adapter.SubnetHomeAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.NetIndexBean;
import com.quanora.dragonservicecenter.bean.NetShopIndexBean;
import com.quanora.dragonservicecenter.bean.ServiceFee;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 网店-店铺首页
 */

public class ShopHomeFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, so the fragment does not keep
     * views of a destroyed layout.
     */
    protected Unbinder mUnbinder;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_home2)
    LinearLayout llHome2;
    @BindView(R.id.ll_home3)
    LinearLayout llHome3;
    @BindView(R.id.ll_home5)
    LinearLayout llHome5;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.im_user)
    ImageView imUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name2)
    TextView tvUserName2;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    private Context context;
    private ShopHomeAdapter shopHomeAdapter;
    private ShopHomeListAdapter shopHomeListAdapter;
    private SubnetHomeAdapter subnetHomeAdapter;
    private List<String> list = new ArrayList<>();
    private List<NetIndexBean.AuthListBean> list2 = new ArrayList<>();

    /**
     * Created on the first share tap and then reused; the four share fields below are written only
     * by the shop-index response, so they stay null until that response has arrived.
     */
    private BottomSheetDialog shareDialog;
    private String shareTitle;
    private String shareText;
    private String shareImageUrl;
    private String shareUrl;

    /**
     * Order matters: views must be bound before the refresh layout and tvChongzhi are configured,
     * and context must be set before initData, which uses it for image loading and the loading
     * dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_home, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so each view creation has to be matched by a view destruction.
        EventBus.getDefault().register(this);
        context = getActivity();
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, so onLoadmore is never triggered.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        initData();
        tvChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OperateActivity.class);
                // Starts OperateActivity for a result, using request code 0.
                startActivityForResult(intent, 0);
            }
        });
        return view;
    }

    /**
     * Runs on creation, on pull-to-refresh and on a user_update event; each call issues both
     * requests again and adds both subscriptions to compositeDisposable.
     */
    private void initData() {
        tvShop.setText(SP.getNetshotName());
        tvUserName.setText(SP.getUserName() + "，欢迎登录");

        // Builds a "-"-prefixed name and then strips the prefix, so tvUserName2 shows the stored
        // shop name, or an empty string when none is stored; for a name "Shop A", text becomes
        // "-Shop A" and then "Shop A".
        String text = "";
        if (!SP.getNetshotName().isEmpty()) {
            text = "-" + SP.getNetshotName();
        }
        if (text.startsWith("-")) {
            text = text.substring(1);

            tvUserName2.setText(text);
        } else {
            tvUserName2.setText(text);
        }


        GlideUtils.loadCircleImageView(context, SP.getYHTX(), imUser);

        // The balance request is the only one that stops the refresh indicator, from its onFinish
        // callback; the shop-index request does not touch it.
        DisposableWrapper<ServiceFee> request = Api.getInstance().getServiceFee().compose(new SimpleTransFormer<ServiceFee>(ServiceFee.class)).subscribeWith(new DisposableWrapper<ServiceFee>() {

            @Override
            public void onNext(ServiceFee response) {

                // The pattern "0.00" always yields two decimals, padding with zeros: 12.5 becomes
                // "12.50" and 7 becomes "7.00".
                DecimalFormat df = new DecimalFormat("0.00");// 格式化小数，不足的补0
                String temp = df.format(response.leftAcount);// 返回的是String类型的
                tvYue.setText(temp);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                smartRefreshLayout.finishRefresh();
            }

        });
        // Added to the base fragment's compositeDisposable so this subscription is tracked
        // alongside the fragment's others.
        compositeDisposable.add(request);

        // This wrapper is given the dialog returned by LoadingDialog.show, so the loading dialog
        // is created before the request is subscribed.
        DisposableWrapper<NetShopIndexBean> request2 = new DisposableWrapper<NetShopIndexBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(NetShopIndexBean response) {
                // Fills all four share fields at once: the title comes from the cached shop name,
                // the link is built from the cached org id, and the image link joins a fixed host
                // prefix with the relative path dplog from the response.
                shareTitle = SP.getNetshotName();
                shareText = response.dpms;
                shareUrl = "http://store-platform.example/webStore/html/main.html?orgId=" + SP.getOrgId();
                shareImageUrl = "http://203.0.113.10:8080" + response.dplog;
            }
        };
        compositeDisposable.add(Api.getInstance().netShopIndex().compose(new SimpleTransFormer<>(NetShopIndexBean.class)).subscribeWith(request2));
    }

    @Override
    public void onDestroyView() {
        // mUnbinder is checked because it is set only once onCreateView has run; views are unbound
        // before the bus unregistration and the superclass teardown.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();   //请求网络刷新
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    /**
     * Only the exact string "user_update" reloads the data; any other string posted on the bus
     * falls through the switch and is ignored.
     */
    @Subscribe
    public void onEvent(String msg) {
        switch (msg) {
            case "user_update":
                initData();
                break;
        }
    }

    /**
     * Each row opens a different destination; ll_home5 hands a web address to whichever app
     * handles ACTION_VIEW.
     */
    @OnClick({R.id.ll_home, R.id.ll_home2, R.id.ll_home3, R.id.ll_home5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                startActivity(new Intent(context, GoodsManagementActivity.class));
                break;
            case R.id.ll_home2:
                startActivity(new Intent(context, GoodsQuoteActivity.class));
                break;
            case R.id.ll_home3:

                break;
            case R.id.ll_home5:
                Uri uri = Uri.parse("http://www.store-platform.example");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                break;
        }
    }

    /**
     * Builds the dialog only on the first tap and skips show while the dialog is already visible,
     * so repeated taps reuse one dialog.
     */
    @OnClick(R.id.tv_share_shop)
    public void shareShop() {
        if (shareDialog == null) {
            initShareDialog();
        }

        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * findViewById works here only because setContentView has installed dialog_share first; each
     * platform button shares and then dismisses the dialog.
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
     * QQ gets the link only as a title link, with no page url or share type set.
     */
    private void showShareQQ() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareTitle);
        shareParams.setTitleUrl(shareUrl); // 标题的超链接
        shareParams.setText(shareText);
        shareParams.setImageUrl(shareImageUrl);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(shareParams);
    }

    /**
     * QZone gets the link both as a title link and as a page url, plus the app_name string as site
     * name and the SHARE_WEBPAGE type.
     */
    private void showShareQZONE() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareTitle);
        shareParams.setTitleUrl(shareUrl); // 标题的超链接
        shareParams.setText(shareText);
        shareParams.setUrl(shareUrl);
        shareParams.setImageUrl(shareImageUrl);
        shareParams.setSite(getString(R.string.app_name));
        shareParams.setSiteUrl("http://store-platform.example/");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(shareParams);
    }

    /**
     * WeChat and WeChat Moments use identical web-page parameters and differ only in the platform
     * name they look up.
     */
    private void showShareWeChat() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareTitle);
        shareParams.setText(shareText);
        shareParams.setUrl(shareUrl);
        shareParams.setImageUrl(shareImageUrl);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(Wechat.NAME);
        qzone.share(shareParams);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareTitle);
        shareParams.setText(shareText);
        shareParams.setUrl(shareUrl);
        shareParams.setImageUrl(shareImageUrl);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(WechatMoments.NAME);
        qzone.share(shareParams);
    }

}

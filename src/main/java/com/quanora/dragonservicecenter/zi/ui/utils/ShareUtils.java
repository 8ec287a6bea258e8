package com.quanora.dragonservicecenter.zi.ui.utils;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The share sheet of the goods details screens: QQ, QZone, WeChat and WeChat Moments, each sharing
 * the link as a web page with title, text and picture. When no sheet is given, one is built from
 * dialog_share.
 */
public class ShareUtils {

    private BottomSheetDialog shareDialog;
    private final String url;
    private final Activity activity;
    private final String title;
    private final String text;
    private final String imageUrl;

    public ShareUtils(BottomSheetDialog shareDialog, String url, Activity activity, String title, String text, String imageUrl) {
        this.shareDialog = shareDialog;
        this.url = url;
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public void showShare() {
        if (shareDialog == null) {
            shareDialog = new BottomSheetDialog(activity);
            shareDialog.setContentView(R.layout.dialog_share);
        }
        bind(R.id.qq, QQ.NAME);
        bind(R.id.qzone, QZone.NAME);
        bind(R.id.wechat, Wechat.NAME);
        bind(R.id.wechat_moments, WechatMoments.NAME);
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    private void bind(int viewId, final String platformName) {
        View view = shareDialog.findViewById(viewId);
        if (view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(platformName);
                shareDialog.dismiss();
            }
        });
    }

    private void share(String platformName) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        // QQ and QZone take the link as the title link, WeChat as the page url.
        if (QQ.NAME.equals(platformName) || QZone.NAME.equals(platformName)) {
            sp.setTitleUrl(url);
        } else {
            sp.setUrl(url);
        }
        if (QZone.NAME.equals(platformName)) {
            sp.setSite(activity.getString(R.string.app_name));
            sp.setSiteUrl(url);
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        ShareSDK.getPlatform(platformName).share(sp);
    }
}

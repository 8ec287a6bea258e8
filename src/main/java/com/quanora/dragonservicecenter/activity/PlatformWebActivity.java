/*
 * Shows one of three web pages in a WebView, chosen by tab. A shared loading dialog is opened and
 * closed by the nested chrome client as page progress changes. onCreate sets up the WebView, loads
 * the first tab's page and registers the tab listener.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class PlatformWebActivity extends BaseActivity {

    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.m_web)
    WebView mWeb;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * One dialog for the activity's lifetime, shown in onCreate and then toggled by
     * onProgressChanged.
     */
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_web);
        ButterKnife.bind(this);
        // Shown before the first load; the nested client below dismisses it once progress passes
        // the threshold.
        dialog = LoadingDialog.show(this);
        // This is the nested WebChromeClient class below, which shadows the platform class's
        // simple name.
        mWeb.setWebChromeClient(new WebChromeClient());
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        // No cache, so each load fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存。
        // Removes these named JavaScript interfaces from the WebView, so pages running with
        // JavaScript enabled cannot reach objects under these names.
        mWeb.removeJavascriptInterface("searchBoxJavaBridge_");
        mWeb.removeJavascriptInterface("accessibility");
        mWeb.removeJavascriptInterface("accessibilityTraversal");
        // Same page as tab 0; it is loaded here because the listener is not called for the tab
        // already selected.
        mWeb.loadUrl("http://portal.example/webStore/html/business_photo.html");
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each switch replaces the page, so progress starts low again and the dialog
                // reopens.
                switch (tab.getPosition()) {
                    case 0:
                        mWeb.loadUrl("http://portal.example/webStore/html/business_photo.html");
                        break;
                    case 1:
                        mWeb.loadUrl("http://portal.example/webStore/html/video_information.html");
                        break;
                    case 2:
                        mWeb.loadUrl("http://portal.example/webStore/html/platform_information.html");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting reloads the current page, which reports progress again.
                mWeb.reload();
            }
        });
    }

    // 根据加载进度显示或关闭加载框
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress up to 36 keeps the dialog open or reopens it, and anything above closes it:
            // at 10 the dialog is shown, at 37 it is dismissed. The isShowing checks stop repeated
            // show or dismiss calls on each progress update.
            if (progress > 36) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
            super.onProgressChanged(view, progress);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

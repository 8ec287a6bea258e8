/*
 * Opens a web page of photos for the organisation given by the "orgid" extra inside a WebView.
 * JavaScript and network images are enabled, and mixed http/https content is allowed. The back
 * button closes the screen.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;

public class LicensesActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.wv_layout)
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenses);
        ButterKnife.bind(this);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//支持js脚本
        // With this set to false, images referenced by the page are fetched over the network.
        mWebSettings.setBlockNetworkImage(false);
        //支持http和https
        if (Build.VERSION.SDK_INT >= 21) {
            // The mixed-content setting exists only from API 21. Below that level the call is
            // skipped and the WebView's defaults apply.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The id is concatenated without encoding; a missing extra yields the literal text "null"
        // in the query. orgtype is always 0.
        String url = "http://store.example/webStore/html/plot_photo.html?orgId="+getIntent().getStringExtra("orgid")+"&orgtype=0";
        webView.loadUrl(url);
        iv_back.setOnClickListener(view -> {
            finish();
        });
    }
}

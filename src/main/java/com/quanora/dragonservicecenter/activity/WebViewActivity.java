package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanora.dragonservicecenter.R;

/**
 * Shows the web page named by the String extra "from" ("01" net-shop contract, "04" opening a net
 * shop, "05" supplier application, "06" the platform page of the home menu).
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(InfoWebActivity.pageUrl(getIntent().getStringExtra("from")));
    }
}

package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;

/**
 * Shows one of the platform's agreement pages. The callers name the page by number in "from"
 * (16 user agreement, 17 privacy policy, 20 live-shop contract, 21 visit agreement, ...); the page
 * is fetched from the web site with that number.
 */
public class InfoWebActivity extends BaseActivity {

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, InfoWebActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    static String pageUrl(Object from) {
        return ApiConstant.WEB_URL + "webStore/html/agreement.html?from=" + from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_web);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl(getIntent().getIntExtra("from", 0)));
    }
}

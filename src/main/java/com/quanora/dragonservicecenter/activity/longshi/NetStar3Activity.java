package com.quanora.dragonservicecenter.activity.longshi;

import android.os.Bundle;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;

/**
 * Last step of an anchor or shop application (after 1 reading and 2 the form): shown once the
 * first fee is paid, it tells the user the application is submitted and waits for review.
 */
public class NetStar3Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_star_3);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> finish());
    }
}

package com.quanora.dragonservicecenter.activity.longshi;

import android.os.Bundle;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;

/**
 * Settings of the user's space, opened for result (request 20) from the space, message and anchor
 * screens. Leaving it returns RESULT_OK, on which the space screen reloads.
 */
public class NetStarConfigActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_star_config);
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}

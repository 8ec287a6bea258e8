package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.SP;

/**
 * Progress of the user's supplier application, opened while the stored supplier state is "1"
 * (under review) or "2" (not passed).
 */
public class ProgressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_result)).setText("2".equals(SP.getSupplierstate()) ? "审核未通过" : "审核中");
    }
}

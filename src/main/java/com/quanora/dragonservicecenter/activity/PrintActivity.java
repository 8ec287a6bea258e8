package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;

/**
 * Shows the waybill of the order WareNewOrderAdapter just fetched with printOrder: it stores the
 * order number, receiver and sender in preferences before starting this screen.
 */
public class PrintActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        show(R.id.tv_orderno, SP.ORDERNO);
        show(R.id.tv_lxr, SP.LXR);
        show(R.id.tv_lxdh, SP.LXDH);
        show(R.id.tv_jtdz, SP.JTDZ);
        show(R.id.tv_jjr, SP.JJR);
        show(R.id.tv_jjdh, SP.JJDH);
        show(R.id.tv_jjdz, SP.JJDZ);
    }

    private void show(int id, String key) {
        ((TextView) findViewById(id)).setText(SharedPreferencesUtil.getInstance().getPrefString(key, ""));
    }
}

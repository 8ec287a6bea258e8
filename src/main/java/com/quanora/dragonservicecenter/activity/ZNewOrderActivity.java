/*
 * Screen that inflates its layout, binds views with ButterKnife and closes when the back icon is
 * tapped.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;

public class ZNewOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_z_new_order);
        ButterKnife.bind(this);
    }

    /**
     * Only iv_back is routed here by the binding, and its case finishes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
        }
    }
}

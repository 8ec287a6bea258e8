/*
 * Shows a static layout whose one wired control, iv_back, closes the screen. It extends
 * AppCompatActivity instead of BaseActivity, so it has no compositeDisposable and makes no
 * requests.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;

public class HYCZZNActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_y_c_z_z_n);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

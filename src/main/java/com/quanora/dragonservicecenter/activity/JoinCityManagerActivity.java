/*
 * Shows a join screen for the city operations manager role. Its back view closes the screen, and
 * its join view opens CityManagerApplyActivity for a result, which can also close this screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;

/**
 * 加盟城市运营管理员
 */
public class JoinCityManagerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_city_manager);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back, R.id.iv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_join:
                startActivityForResult(new Intent(this, CityManagerApplyActivity.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of RESULT_OK closes this screen, so a completed application skips past it; a
        // cancel or any other result leaves it open.
        if (resultCode == RESULT_OK)finish();
    }
}

package com.quanora.dragonservicecenter.zi.ui.toapplyfor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.utils.LocationUtil;

import java.math.BigDecimal;

/**
 * Picks the coordinate of the sub-platform in the city named by the "cityName" extra: the current
 * location fix is shown, and OK returns it as the "lon" and "lat" extras with RESULT_OK, rounded to
 * six decimals like the geocoded coordinates of ApplyZptActivity.
 */
public class MapActivity extends BaseActivity {

    private String lon;
    private String lat;
    private TextView tvAddress;
    private boolean locateFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("cityName"));
        tvAddress = findViewById(R.id.tv_address);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (TextUtils.isEmpty(lon)) {
                ToastDialog.show(this, locateFailed ? "定位失败" : "正在定位，请稍候");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("lon", lon).putExtra("lat", lat));
            finish();
        });
        LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String country, String province, String city, String district) {
                lat = new BigDecimal(latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                tvAddress.setText(lon + "," + lat);
            }

            @Override
            public void onFail() {
                locateFailed = true;
                ToastDialog.show(MapActivity.this, "定位失败");
            }
        });
    }
}

/*
 * Shows a single image whose URL comes from the "zhengzhao" intent extra, with a back button that
 * closes the screen.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;

public class ZZActivity extends AppCompatActivity {

    @BindView(R.id.zzImg)
    ImageView zzImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zz);
        ButterKnife.bind(this);
        String zhengzhao = getIntent().getStringExtra("zhengzhao");
        // A missing or empty extra skips loading, so zzImg keeps whatever the layout gives it.
        if (zhengzhao!=null&&!zhengzhao.equals("")){
            GlideUtils.loadImageView(this,zhengzhao,zzImg);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows an introduction text passed in by the caller under the "jieshao" extra, and closes when
 * the back icon is tapped.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;

public class JSActivity extends AppCompatActivity {
    @BindView(R.id.txtJS)
    TextView txtJS;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js);
        ButterKnife.bind(this);
        String jieshao = getIntent().getStringExtra("jieshao");
        Log.d("denglugo", "JSActivity.class:jieshao "+jieshao);
        // A null or empty extra leaves the text view blank instead of showing "null".
        if(jieshao!=null&&!jieshao.equals("")){
            txtJS.setText(jieshao);
        }else {
            txtJS.setText("");
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;

        }
    }
}

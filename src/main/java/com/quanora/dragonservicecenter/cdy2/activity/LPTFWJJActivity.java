/*
 * Shows the activity_l_p_t_f_w_j_j layout and handles one click, on iv_back, by finishing the
 * activity.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;

public class LPTFWJJActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l_p_t_f_w_j_j);
        // Binding after setContentView lets the OnClick annotation reach iv_back; without it, back
        // does nothing.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
}

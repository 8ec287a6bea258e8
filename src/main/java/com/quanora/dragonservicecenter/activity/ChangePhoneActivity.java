package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.fragment.ValidateFragment;
import com.quanora.dragonservicecenter.utils.FragmentUtil;

/**
 * Hosts the phone change: ValidateFragment checks an SMS code for the current account, then
 * replaces itself with ChangeNewPhoneFragment in the same container.
 */
public class ChangePhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        if (savedInstanceState == null) {
            FragmentUtil.replaceFragmentToActivity(R.id.container, ValidateFragment.newInstance(), getSupportFragmentManager());
        }
    }
}

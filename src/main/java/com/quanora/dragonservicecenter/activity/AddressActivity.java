/*
 * Hosts an AddressFragment in the layout's container, passing it the integer extra "come" from the
 * starting intent. The value defaults to 0 when the extra is absent.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.fragment.AddressFragment;
import com.quanora.dragonservicecenter.utils.FragmentUtil;

public class AddressActivity extends BaseActivity {

    private FragmentTransaction ft;

    int come;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Read before init, so the fragment is created with the caller's value and not the field's
        // default.
        come = getIntent().getIntExtra("come", 0);
        init();
    }

    protected void init() {

        AddressFragment addressFragment = AddressFragment.newInstance(come);

        FragmentUtil.replaceFragmentToActivity(R.id.container, addressFragment, getSupportFragmentManager());
    }
}

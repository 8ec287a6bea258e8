/*
 * Shows one page in a single container, chosen by the "tag" int extra: 0 PersonInfoFragment with
 * the parcelable "body" extra, 1 AboutUsFragment, 2 ChangePassFragment, 3
 * PasswordProtectionFragment. Activity results are forwarded to each attached fragment.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.UserInfoBean;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.fragment.AboutUsFragment;
import com.quanora.dragonservicecenter.fragment.ChangePassFragment;
import com.quanora.dragonservicecenter.fragment.PasswordProtectionFragment;
import com.quanora.dragonservicecenter.fragment.PersonInfoFragment;
import com.quanora.dragonservicecenter.utils.FragmentUtil;

import java.util.List;

public class MineActivity extends BaseActivity {
    private UserInfoBean body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_container);
        ButterKnife.bind(this);
        // A missing extra gives 0, the PersonInfoFragment page; values outside 0–3 leave the
        // container empty.
        tag = getIntent().getIntExtra("tag", 0);
        // Null when the caller supplied no "body" extra; the value goes to PersonInfoFragment
        // unchanged.
        body = getIntent().getParcelableExtra("body");
        init();
    }

    private int tag;

    /**
     * Reads tag, so onCreate must set tag before calling this.
     */
    protected void init() {
        switch (tag){
            case 0:
                GsonCdy.gsonCdy("shisha",body);
                FragmentUtil.replaceFragmentToActivity(R.id.container, PersonInfoFragment.newInstance(body), getSupportFragmentManager());
                break;
            case 1:
                FragmentUtil.replaceFragmentToActivity(R.id.container, AboutUsFragment.newInstance(), getSupportFragmentManager());
                break;
            case 2:
                FragmentUtil.replaceFragmentToActivity(R.id.container, ChangePassFragment.newInstance(), getSupportFragmentManager());
                break;
            case 3:
                FragmentUtil.replaceFragmentToActivity(R.id.container, PasswordProtectionFragment.newInstance(), getSupportFragmentManager());
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //将结果分发给当前的各个fragment
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Each non-null fragment receives every result and must match requestCode itself.
        if(fragmentList!=null) {
            for(int i=0;i<fragmentList.size();i++) {
                if(fragmentList.get(i)!=null)
                    fragmentList.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}

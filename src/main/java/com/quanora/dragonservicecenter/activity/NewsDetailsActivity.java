/*
 * Shows one news item. It reads the NewsListBean that MsgActivity puts in the launching intent and
 * places a NewsDetailsFragment built from it into the container view of a single-container layout.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.NewsListBean;
import com.quanora.dragonservicecenter.fragment.NewsDetailsFragment;
import com.quanora.dragonservicecenter.utils.FragmentUtil;

public class NewsDetailsActivity extends BaseActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_container);
        ButterKnife.bind(this);
        init();
    }

    protected void init() {
        // Read back as a Serializable under the same key MsgActivity writes; the value is null if
        // the activity is started without that extra.
        NewsListBean listBean = (NewsListBean) getIntent().getSerializableExtra("NewsListBean");

        FragmentUtil.replaceFragmentToActivity(R.id.container, NewsDetailsFragment.newInstance(listBean), getSupportFragmentManager());
    }
}

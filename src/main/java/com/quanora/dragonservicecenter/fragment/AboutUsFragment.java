/*
 * Shows an about page: it inflates a layout with a title and a web view, chooses the title text
 * from an extra on the host activity's intent, and loads a fixed page into the web view. The back
 * button pops the fragment back stack when FragmentUtil reports a pop, and otherwise finishes the
 * host activity.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.FragmentUtil;

public class AboutUsFragment extends BaseFragment {

    @BindView(R.id.wv_about)
    WebView webView;

    @BindView(R.id.tv_title)
    TextView tv_title;
    private Context context;
    Unbinder unbinder;

    /**
     * Sets an empty arguments bundle; nothing in this fragment reads from it.
     */
    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        unbinder = ButterKnife.bind(this, view);
        context=getActivity();
        // Any non-empty isZi extra selects the first title, and a missing or empty extra selects
        // the second.
        String isZi=getActivity().getIntent().getStringExtra("isZi");
        if(!TextUtils.isEmpty(isZi)){
            tv_title.setText("龙平台简介");
        }else{
            tv_title.setText("关于我们");
        }
        // Runs after ButterKnife.bind because it uses the bound webView.
        init();

        return view;
    }

    protected void init(){
        webView.loadUrl("http://about-page.example/webStore/html/content_text.html");
    }

    @OnClick(R.id.tv_back)
    public void back() {
        if (FragmentUtil.popBackStack(getFragmentManager())) {
            return;
        }
        getActivity().finish();
    }
    @Override
    public void onDestroy() {
        if(unbinder!=null) {

            unbinder.unbind();
        }
        super.onDestroy();
    }
}

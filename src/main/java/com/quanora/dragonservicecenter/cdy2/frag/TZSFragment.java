/*
 * Shows three sales figures for one organisation, fetched once when the view is created. The org
 * id comes from the hosting activity's goodsorgid extra (the key TYFragment sets when opening
 * SCActivity), or from the stored sub-org id when that extra is empty. Each figure replaces its
 * text view's layout text only when the server returns a non-empty value.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.bean.StringBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;

public class TZSFragment extends BaseFragment {

    @BindView(R.id.moneyTxt)
    TextView moneyTxt;
    @BindView(R.id.moneyTxt2)
    TextView moneyTxt2;
    @BindView(R.id.moneyTxt3)
    TextView moneyTxt3;
    /**
     * Set in onCreateView before the request; the empty default is what it holds until then.
     */
    private String orgId = "";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    protected Unbinder mUnbinder;

    public TZSFragment() {
    }

    /**
     * Both arguments go into the Bundle so onCreate can read them back after recreation; nothing
     * else in this class reads them.
     */
    public static TZSFragment newInstance(String param1, String param2) {
        TZSFragment fragment = new TZSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_t_j, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Uses the hosting activity's intent, so it requires an attached activity; an intent with
        // no goodsorgid extra falls back to the stored sub-org id.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getSubOrgId();
        } else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        // Only orgid is set on the request; a fresh request is sent each time the view is created.
        RequestBean requestBean = new RequestBean();
        requestBean.orgid = orgId;
        compositeDisposable.add(
                Api.getInstance().getApiService().getAchievement(requestBean).compose(new SimpleTransFormer<>(StringBean.class))
                        .subscribeWith(new DisposableWrapper<StringBean>() {
                            @Override
                            public void onNext(StringBean bean) {
                                // A null body leaves all three text views unchanged.
                                if(bean != null) {
                                    String dtgoodsamt = bean.dtgoodsamt;
                                    String dtgoodscomm = bean.dtgoodscomm;
                                    String selfgoodsamt = bean.selfgoodsamt;
                                    Log.d("xiaoshowtongji", "onNext: " + dtgoodsamt + "--" + dtgoodscomm + "--" + selfgoodsamt);

                                    // Field-to-view mapping is dtgoodsamt to moneyTxt2,
                                    // dtgoodscomm to moneyTxt3 and selfgoodsamt to moneyTxt; null
                                    // or empty values keep the layout's existing text.
                                    if(dtgoodsamt != null && !dtgoodsamt.equals("")) {
                                        moneyTxt2.setText(dtgoodsamt);
                                    }
                                    if(dtgoodscomm != null && !dtgoodscomm.equals("")) {
                                        moneyTxt3.setText(dtgoodscomm);
                                    }
                                    if(selfgoodsamt != null && !selfgoodsamt.equals("")) {
                                        moneyTxt.setText(selfgoodsamt);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        }));

        return view;
    }

    /**
     * Unbinding after super nulls the bound text views once the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }


}

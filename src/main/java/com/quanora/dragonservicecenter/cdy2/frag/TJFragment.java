/*
 * Shows three sales totals for an organisation. onCreateView takes the org id from the hosting
 * activity's "goodsorgid" extra and falls back to SP.getSubOrgId() when that extra is null or
 * empty. It sends the id in a RequestBean to getAchievement and writes dtgoodsamt, dtgoodscomm and
 * selfgoodsamt into moneyTxt2, moneyTxt3 and moneyTxt. The request runs each time the view is
 * created, and its subscription is held in compositeDisposable.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class TJFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.moneyTxt2)
    TextView moneyTxt2;
    @BindView(R.id.moneyTxt3)
    TextView moneyTxt3;
    @BindView(R.id.moneyTxt)
    TextView moneyTxt;
    protected Unbinder mUnbinder;
    public TJFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both parameters in the arguments bundle, which onCreate reads back into mParam1 and
     * mParam2.
     */
    public static TJFragment newInstance(String param1, String param2) {
        TJFragment fragment = new TJFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_t_j, container, false);
        // Views must be bound before the request starts, because onNext writes to them.
        mUnbinder = ButterKnife.bind(this, root);
        // TextUtils.isEmpty treats a missing extra and an empty one alike, so either case uses the
        // stored sub-org id.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getSubOrgId();
        } else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
            Log.d("wudihah", "onCreateView TJF: " + orgId);

        RequestBean bean = new RequestBean();
        // The totals come from getAchievement for orgId.
        bean.orgid = orgId;
        compositeDisposable.add(Api.getInstance().getApiService().getAchievement(bean)
                .compose(new SimpleTransFormer<>(StringBean.class))
                .subscribeWith(new DisposableWrapper<StringBean>() {
                    @Override
                    public void onNext(StringBean beanda) {
                        // A null body leaves all three texts as the layout set them.
                        if (beanda != null) {
                            String dtgoodsamt = beanda.dtgoodsamt;
                            String dtgoodscomm = beanda.dtgoodscomm;
                            String selfgoodsamt = beanda.selfgoodsamt;
                            Log.d("xiaoshowtongji", "onNext: " + dtgoodsamt + "--" + dtgoodscomm + "--" + selfgoodsamt);
                            // Each total is written only when it is non-empty, so one missing
                            // value does not blank its view while the others still fill theirs.
                            if (dtgoodsamt != null && !dtgoodsamt.equals(""))
                                moneyTxt2.setText(dtgoodsamt);
                            if (dtgoodscomm != null && !dtgoodscomm.equals(""))
                                moneyTxt3.setText(dtgoodscomm);
                            if (selfgoodsamt != null && !selfgoodsamt.equals(""))
                                moneyTxt.setText(selfgoodsamt);
                        }
                    }

                    // Errors go only to the base wrapper; the texts keep their layout values.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
        return root;
    }

    /**
     * Set in onCreateView before the request is built, and sent as the request's orgid.
     */
    private String orgId = "";




}

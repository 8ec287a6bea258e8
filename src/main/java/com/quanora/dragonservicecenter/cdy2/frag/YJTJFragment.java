/*
 * Fetches one set of totals from the API and shows four counts and eight money amounts. Views are
 * bound with ButterKnife in onCreateView and unbound in onDestroyView. onViewCreated calls
 * lazyLoadData, which calls initData, so the totals are requested again each time the view is
 * recreated. initData shows a loading dialog, hands it to the DisposableWrapper subscriber, and
 * adds the subscription to the inherited compositeDisposable. Only the first element of the
 * returned list fills the views.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcTotals;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.DecimalFormat;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class YJTJFragment extends BaseFragment {
    private Context context;
    /**
     * 用户注册数
     */
    @BindView(R.id.yhzcsTxt)
    TextView yhzcsTxt;
    /**
     * 新增用户数
     */
    @BindView(R.id.xzyhsTxt)
    TextView xzyhsTxt;
    /**
     * 用户总数
     */
    @BindView(R.id.yhzsTxt)
    TextView yhzsTxt;
    /**
     * 会员总数
     */
    @BindView(R.id.hyzsTxt)
    TextView hyzsTxt;
    /**
     * Amount views filled with two-decimal values in onNext; each field suffix follows its layout
     * id suffix, so dsptTxt72 binds dsptTxtNum72.
     */
    @BindView(R.id.dsptTxtNum)
    TextView dsptTxt;
    @BindView(R.id.dsptTxtNum2)
    TextView dsptTxt2;
    @BindView(R.id.dsptTxtNum3)
    TextView dsptTxt3;
    @BindView(R.id.dsptTxtNum4)
    TextView dsptTxt4;
    @BindView(R.id.dsptTxtNum5)
    TextView dsptTxt5;
    @BindView(R.id.dsptTxtNum6)
    TextView dsptTxt6;
    @BindView(R.id.dsptTxtNum7)
    TextView dsptTxt7;
    @BindView(R.id.dsptTxtNum72)
    TextView dsptTxt72;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, so the view must have
     * been created before it is destroyed.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound TextView fields must not be used, because they belonged to
        // the destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private static final String ARG_SHOW_TEXT = "text";

    private RxPermissions rxPermissions;

    /**
     * Stores the given text in the fragment arguments under ARG_SHOW_TEXT, so it is kept when the
     * system recreates the fragment.
     */
    public static YJTJFragment newInstance(String text) {

        YJTJFragment fragment = new YJTJFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(bundle);
        Log.d("kbkbkb", "YJTJFragment: "+text);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_yjtj, container, false);
        // Binding must happen before onNext writes to the annotated fields, which is why loading
        // starts only in onViewCreated.
        unbinder = ButterKnife.bind(this,contentView);
        rxPermissions = new RxPermissions(this);
        return contentView;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb","All3Fragment---onViewCreated: ");
         // Loads at once instead of waiting for the fragment to become visible.
         lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb","All3Fragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;
        initData();
    }

    private void initData() {
        // A fresh RequestBean with no fields set here, so the totals request carries no filters
        // from this screen.
        RequestBean requestBean = new RequestBean();
        LoadingDialog mLoadingDialog = LoadingDialog.show(getContext());
        // SimpleTransFormer receives OpcTotals.class to turn the response into the list that
        // onNext receives.
        compositeDisposable.add(Api.getInstance().getApiService()
                .getOpcTotals(requestBean)
                .compose(new SimpleTransFormer<>(OpcTotals.class))
                .subscribeWith(new DisposableWrapper<List<OpcTotals>>(mLoadingDialog) {
                    @Override
                    public void onNext(List<OpcTotals> list) {
                        // Log the response in chunks so it is not truncated by logcat
                        String result = new Gson().toJson(list);
                        // Splits the JSON into 1994-character pieces, so a 4000-character result
                        // logs as 1994, then 1994, then the remaining 12 in the line below.
                        while (result.length() > 1994) {
                            String logContent = result.substring(0, 1994);
                            Log.e("reggogo", logContent);
                            result = result.substring(1994);
                        }
                        Log.e("reggogo", result);
                        // Reads only index 0; an empty list would throw IndexOutOfBoundsException
                        // here, before any view is set.
                        yhzcsTxt.setText(String.valueOf(list.get(0).regusercnt));
                        xzyhsTxt.setText(String.valueOf(list.get(0).downusercnt));
                        yhzsTxt.setText(String.valueOf(list.get(0).allusercnt));
                        hyzsTxt.setText(String.valueOf(list.get(0).membercnt));
                        // The "0.00" pattern always prints two decimals and at least one integer
                        // digit, so 3.5 shows as "3.50" and 0.256 as "0.26".
                        dsptTxt.setText(new DecimalFormat("0.00").format(list.get(0).awardleftamt));
                        dsptTxt2.setText(new DecimalFormat("0.00").format(list.get(0).memauthamtleft));
                        dsptTxt3.setText(new DecimalFormat("0.00").format(list.get(0).tradeleft));
                        dsptTxt4.setText(new DecimalFormat("0.00").format(list.get(0).lbleftamt));
                        dsptTxt5.setText(new DecimalFormat("0.00").format(list.get(0).cashamt));
                        dsptTxt7.setText(new DecimalFormat("0.00").format(list.get(0).tfjyamt));

                        dsptTxt6.setText(new DecimalFormat("0.00").format(list.get(0).lptleftamt));
                        dsptTxt72.setText(new DecimalFormat("0.00").format(list.get(0).blandfeeamt));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handles the failure first, and the views keep their
                        // previous text.
                        super.onError(e);
                        Log.d("reggogo","onError: "+e);
                    }
                })
        );
    }


    @Override
    public void onPause() {
        super.onPause();
    }


}

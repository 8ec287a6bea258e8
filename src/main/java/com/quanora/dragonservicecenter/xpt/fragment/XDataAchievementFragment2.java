/*
 * Shows the same getStarComm record as the other achievement screen, but binds a smaller layout
 * and shows different fields. The first load is not started in onViewCreated. It goes through the
 * inherited onVisible, and lazyLoadData then sets the inherited lazyLoadOnlyOnce flag and
 * refreshes. Swipes call onRefresh directly. Each reply is logged as JSON in slices, and then its
 * fields are written to the text views as String.valueOf text, with no fixed number of decimals.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarComm;
import com.quanora.dragonservicecenter.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class XDataAchievementFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    Unbinder unbinder;
    @BindView(R.id.tv_realname)
    TextView tv_realname;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_audittime)
    TextView tv_audittime;
    @BindView(R.id.tv_salescomm)
    TextView tv_salescomm;
    @BindView(R.id.tv_salescomm3)
    TextView tv_salescomm3;
    @BindView(R.id.tv_zbcomm2)
    TextView tv_zbcomm2;
    @BindView(R.id.tv_salescomm2)
    TextView tv_salescomm2;
    @BindView(R.id.tv_zbcomm)
    TextView tv_zbcomm;
    @BindView(R.id.tv_totalcomm)
    TextView tv_totalcomm;

    /**
     * Factory with an empty argument Bundle; no arguments are read.
     */
    public static XDataAchievementFragment2 get() {
        Bundle bundle = new Bundle();
        XDataAchievementFragment2 fragment = new XDataAchievementFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_x_data_achievement_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the first load to the inherited onVisible instead of calling onRefresh here.
        onVisible();
    }

    @Override
    protected void lazyLoadData() {
        // Sets the inherited flag, then starts the request through the same path a swipe uses.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    private void getStarComm() {
        // Turns the spinner on only if a swipe has not already done so.
        if (!mRefresh.isRefreshing()) mRefresh.setRefreshing(true);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getStarComm(bean)
                .compose(new SimpleTransFormer<>(StarComm.class))
                .subscribeWith(new DisposableWrapper<StarComm>() {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(StarComm starComm) {

                        String gogo=new Gson().toJson(starComm);

                        // log in chunks, as logcat truncates long lines
                        int maxLogSize = 1995;
                        // Each pass logs the first maxLogSize characters and then drops them. A
                        // 4000-character string logs 1995 characters, then 1995 more, and the loop
                        // ends with 10 left over for the final Log.e.
                        for (; gogo.length() > maxLogSize; gogo = gogo.substring(maxLogSize)) {
                            Log.e("hbtxgo", gogo.substring(0, maxLogSize));
                        }
                        Log.e("hbtxgo", gogo);

                        mRefresh.setRefreshing(false);
                        tv_realname.setText(starComm.realname);
                        tv_nickname.setText(starComm.nickname);
                        // audittime is taken as epoch milliseconds and shown as year/month/day in
                        // the device locale.
                        tv_audittime.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Long.valueOf(starComm.audittime)));
                        // String.valueOf shows each value the way Java prints it, with no fixed
                        // count of decimals.
                        tv_zbcomm.setText(String.valueOf(starComm.zbcomm));
                        tv_salescomm3.setText(String.valueOf(starComm.xjzbcomm));
                        tv_salescomm2.setText(String.valueOf(starComm.salescomm));

                        // tv_totalcomm and tv_zbcomm2 show the tgusercnt and tgmemcnt counts,
                        // whatever the view names suggest.
                        tv_totalcomm.setText(String.valueOf(starComm.tgusercnt));
                        tv_zbcomm2.setText(String.valueOf(starComm.tgmemcnt));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped before the inherited error handling runs, and the
                        // error is logged after that.
                        mRefresh.setRefreshing(false);
                        super.onError(e);
                        Log.d("hha123", "onError: " + e);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        getStarComm();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views; a second unbind of the same binding throws.
        unbinder.unbind();
        super.onDestroyView();
    }
}

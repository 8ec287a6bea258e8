/*
 * Shows one record fetched from getStarComm on a pull-to-refresh screen. onCreateView inflates the
 * layout, binds the views and registers this class as the refresh listener. onViewCreated starts
 * the first load through onRefresh, and every later swipe calls onRefresh too, which sends a new
 * request. The reply is written into the bound text views, with money fields as two-decimal
 * strings and audittime as a date. Either a reply or an error turns the spinner off. The
 * subscription is kept in the inherited compositeDisposable, and onDestroyView clears the view
 * fields through unbind.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.os.Bundle;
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

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarComm;
import com.quanora.dragonservicecenter.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class XDataAchievementFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    Unbinder unbinder;
    @BindView(R.id.tv_deptname)
    TextView tv_deptname;
    @BindView(R.id.tv_realname)
    TextView tv_realname;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_starlevel)
    TextView tv_starlevel;
    @BindView(R.id.tv_audittime)
    TextView tv_audittime;
    @BindView(R.id.tv_nextzbcnt)
    TextView tv_nextzbcnt;
    @BindView(R.id.tv_nextzptcnt)
    TextView tv_nextzptcnt;
    @BindView(R.id.tv_kjcomm)
    TextView tv_kjcomm;
    @BindView(R.id.tv_zbcomm)
    TextView tv_zbcomm;
    @BindView(R.id.tv_nextfwcomm)
    TextView tv_nextfwcomm;
    @BindView(R.id.tv_nextglcomm)
    TextView tv_nextglcomm;
    @BindView(R.id.tv_nextzbcomm)
    TextView tv_nextzbcomm;
    @BindView(R.id.tv_totalcomm)
    TextView tv_totalcomm;

    /**
     * Factory that attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static XDataAchievementFragment get() {
        Bundle bundle = new Bundle();
        XDataAchievementFragment fragment = new XDataAchievementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_x_data_achievement, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load as soon as the views exist, so the screen fills without waiting
        // for a swipe.
        onRefresh();
    }

    private void getStarComm() {
        // A swipe has already turned the spinner on, so it is only switched on here for calls such
        // as the first load from onViewCreated.
        if (!mRefresh.isRefreshing()) mRefresh.setRefreshing(true);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getStarComm(bean)
                .compose(new SimpleTransFormer<>(StarComm.class))
                .subscribeWith(new DisposableWrapper<StarComm>() {

                    @Override
                    public void onNext(StarComm starComm) {
                        mRefresh.setRefreshing(false);
                        tv_deptname.setText(starComm.deptname);
                        tv_realname.setText(starComm.realname);
                        tv_nickname.setText(starComm.nickname);

                        tv_starlevel.setText(starComm.starlevel);
                        // audittime is read as milliseconds since the epoch and printed as
                        // year/month/day in the device locale; for example, 0 prints 1970/01/01 in
                        // a UTC time zone.
                        tv_audittime.setText(new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Long.valueOf(starComm.audittime)));

                        tv_nextzbcnt.setText(starComm.nextzbcnt);
                        tv_nextzptcnt.setText(starComm.nextzptcnt);

                        // DecimalFormat with the pattern 0.00 always gives two decimals: 3.456
                        // becomes 3.46, and 5 becomes 5.00.
                        tv_kjcomm.setText(new DecimalFormat("0.00").format(starComm.kjcomm));
                        tv_zbcomm.setText(new DecimalFormat("0.00").format(starComm.zbcomm));

                        tv_nextfwcomm.setText(new DecimalFormat("0.00").format(starComm.nextfwcomm));
                        tv_nextglcomm.setText(new DecimalFormat("0.00").format(starComm.nextglcomm));

                        tv_nextzbcomm.setText(new DecimalFormat("0.00").format(starComm.nextzbcomm));
                        tv_totalcomm.setText(new DecimalFormat("0.00").format(starComm.totalcomm));

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner must be stopped on failure as well, or it would keep turning
                        // until the next successful reply.
                        mRefresh.setRefreshing(false);
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        getStarComm();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields. It must run exactly once per bind, because the binding
        // throws if it is cleared twice.
        unbinder.unbind();
        super.onDestroyView();
    }
}

/*
 * Shows a paged, pull-to-refresh list of organisation rows fetched with getNotAuthList using "3"
 * as its second argument, and a tap opens ExamineDetailsActivity. It inflates the same
 * fragment_examine layout as ExamineFragment but fills it through an ExamineSuccessAdapter. The
 * refresh, load-more and "user_update" handlers set the shared page counter and call initData.
 * That method's subscriber merges the rows into one list, and on a failure it steps page back.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.ExamineDetailsActivity;
import com.quanora.dragonservicecenter.adapter.ExamineSuccessAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamineSuccessFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    /**
     * Kept for onDestroyView to undo the ButterKnife bind.
     */
    protected Unbinder mUnbinder;
    @BindView(R.id.max_list_examine)
    MaxHeightListView maxListExamine;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private Context context;
    /**
     * Rows from all pages loaded so far. They are cleared only by a page-1 response.
     */
    private List<GetAuthInfoBean.OrgListBean> list = new ArrayList<>();
    /**
     * Holds an ExamineSuccessAdapter despite the field name, and is replaced on every response.
     */
    private ExamineSuccessAdapter examineAdapter;
    /**
     * One-based page index for the next request. Load-more raises it, refresh and the event reset
     * it, and errors lower it.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Shares the layout used by ExamineFragment, so the same two view ids are bound below.
        View view = inflater.inflate(R.layout.fragment_examine, container, false);
        // Must run before initData, whose callbacks touch both bound views.
        mUnbinder = ButterKnife.bind(this, view);
        // Undone in onDestroyView, so each view lifetime has one registration.
        EventBus.getDefault().register(this);
        // Needed by initData for the loading dialog, the adapter and the Intent.
        context = getActivity();
        initData();

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        return view;
    }


    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(context);
        // The second argument is "3" for this list. The employee id and department code come from
        // SP on every request.
        compositeDisposable.add(Api.getInstance().getNotAuthList("", "3", page, SP.getEMPLOYID(), SP.getDeptCode())
                .compose(new SimpleTransFormer<GetAuthInfoBean>(GetAuthInfoBean.class))
                .subscribeWith(new DisposableWrapper<GetAuthInfoBean>(dialog) {
                    @Override
                    public void onNext(GetAuthInfoBean response) {
                        // A page-1 response replaces the rows. For example, after three pages of
                        // 20 rows each are loaded, a refresh leaves only the new first page.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(response.getOrgList());
                        // A new adapter is made per response and receives the whole list, so
                        // earlier pages stay visible after a load-more.
                        examineAdapter = new ExamineSuccessAdapter(context);
                        maxListExamine.setAdapter(examineAdapter);
                        examineAdapter.setData(list);
                        maxListExamine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(context, ExamineDetailsActivity.class);
                                // Indexing the shared list by the clicked position reads the row
                                // shown at that spot.
                                intent.putExtra("orgid", list.get(position).getOrgid());
                                // Sends "1", the same value ExamineFailFragment sends and unlike
                                // the "2" from ExamineFragment.
                                intent.putExtra("come", "1");
                                intent.putExtra("orgType", list.get(position).getOrgType());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reverses onLoadmore's increment so the failed page is requested again
                        // next time. For example, page 2 becomes 3, the request fails, and page
                        // returns to 2.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are ended because this callback cannot tell which
                        // gesture started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        if (null != mUnbinder) {
            mUnbinder.unbind();
        }
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            // Only "user_update" restarts from page 1. Other event strings are ignored.
            case "user_update":
                page = 1;
                initData();
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances before requesting. A failure undoes this step.
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response discard the older rows.
        page = 1;
        initData();
    }
}

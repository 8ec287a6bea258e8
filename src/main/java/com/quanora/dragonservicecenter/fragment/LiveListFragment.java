/*
 * Shows a two-column grid of live programs, fetched page by page from getStarProList and filtered
 * by the search nickname and a trade code picked in TradeActivity. initData builds each request
 * from the current page, the search text and the trade code. It appends the reply to the list the
 * adapter shows and tells the adapter whether loading more may continue. Pull-to-refresh, the
 * search key and a new trade pick all set page back to 1 and clear the list before reloading,
 * while load-more raises page first. Tapping iv_yu_gao fetches a preview through selProgramFc,
 * which fills the shared data field that sendMsg later uses as the recipient.
 */
package com.quanora.dragonservicecenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.longshi.TradeActivity;
import com.quanora.dragonservicecenter.adapter.LiveListAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.LiveProgram;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarFansItem;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.video.activity.VideosPlayActivity;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_trade)
    TextView tv_trade;
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * The adapter is built over this same list object, so results are added here and the adapter
     * notified; clearing this list also empties the grid.
     */
    List<LiveProgram> list = new ArrayList<>();
    /**
     * Page number starting at 1; load-more raises it before requesting, and a failed request
     * lowers it again.
     */
    private int page = 1;
    LiveListAdapter adapter;
    /**
     * Holds the user of the last preview fetched; sendMsg reads its userid as the recipient, so
     * selProgramFc must fill it before a message is sent.
     */
    StarFansItem data = new StarFansItem();
    /**
     * Empty until a trade is picked in TradeActivity; sent unchanged as the trade filter.
     */
    private String tradeCode = "";
    Unbinder unbinder;
    private String tradeName = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_list, container, false);
        // Views must be bound before mRefresh and initView use them.
        unbinder = ButterKnife.bind(this, view);
        // initView sets the same listener again; both calls pass this fragment.
        mRefresh.setOnRefreshListener(this);
        initView();
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData needs the adapter, which initView creates during onCreateView, so loading here
        // always comes after it exists.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        initData();
    }


    private void initData() {
        // Load-more also shows the spinner; the check avoids restarting it when a swipe already
        // started it.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        requestBean.tradecode = tradeCode;
        requestBean.nickname = et_search.getText().toString();
        requestBean.pageNo = page;
        // A reply with fewer items than this page size is taken as the last page in onNext.
        requestBean.pageSize = 1000;
        compositeDisposable.add(Api.getInstance().getApiService().getStarProList(requestBean)
                .compose(new SimpleTransFormer<List<LiveProgram>>(LiveProgram.class))
                .subscribeWith(new DisposableWrapper<List<LiveProgram>>() {
                    @Override
                    public void onNext(List<LiveProgram> namelist) {
                        mRefresh.setRefreshing(false);
                        // For example, 1000 items gives loadMoreComplete and further pages may
                        // load, while 40 items gives loadMoreEnd.
                        if (namelist != null && namelist.size() > 0) {
                            list.addAll(namelist);
                            if (namelist.size() < 1000) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty first page shows the no-data toast; an empty later page
                            // only ends loading.
                            if (page == 1) {
                                ToastDialog.show(getActivity(), "暂无数据");
                            }
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // Undoes the increment from onLoadMoreRequested so the next load-more asks
                        // for the same page again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        // Two items per row.
        rv_live.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new LiveListAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before initData, which reads page when building the request.
                page++;
                initData();
            }
        }, rv_live);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter shows, so it picks the tapped
                // program.
                XptActivity.start(getContext(),list.get(position).userid);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_yu_gao child starts a preview request; other child clicks are
                // ignored.
                if (view.getId() == R.id.iv_yu_gao)
                    selProgramFc(list.get(position).userid);
            }
        });
        rv_live.setAdapter(adapter);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or a hardware Enter; event can be null, hence the
                // null check before reading its key code.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Reuses the refresh path so a search starts at page 1 with an empty list;
                    // initData reads the text itself.
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void selProgramFc(String userid) {
        LoadingDialog dialog = LoadingDialog.show(getContext());
        RequestBean bean = new RequestBean();
        bean.userid = userid;
        // The same id is set on both the userid and userId fields of the request.
        bean.userId = userid;
        compositeDisposable.add(Api.getInstance().getApiService().selProgramFc(bean)
                .compose(new SimpleTransFormer<ProgramFc>(ProgramFc.class))
                .subscribeWith(new DisposableWrapper<ProgramFc>(dialog) {
                    @Override
                    public void onNext(ProgramFc programFc) {
                        // With no preview a toast is shown and data keeps its previous user.
                        if (programFc == null) {
                            ToastDialog.show(getActivity(), "暂无预告");
                            return;
                        }
                        // Copies the preview's user into data so the send-message dialog and
                        // sendMsg address this user.
                        data.nickname = programFc.nikename;
                        data.userid = programFc.userid;
                        data.starhead = programFc.headurl;
                        CustomDialog.showYuGao(getActivity(), programFc, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CustomDialog.showSendMsg(getActivity(), data, new CustomDialog.MyOnClickListener() {
                                    @Override
                                    public void onClick(String nr) {
                                        sendMsg(nr);
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                }));
    }

    private void sendMsg(String nr) {
        // Empty text is rejected before any network call is made.
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(getActivity(), "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        RequestBean requestBean = new RequestBean();
        requestBean.nr = nr;
        // The sender is the user id from SP and the recipient is the user stored in data by
        // selProgramFc.
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = data.userid;
        requestBean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String content) {
                        ToastDialog.show(getActivity(), "发送成功");
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Page and list are reset before initData, so the request asks for page 1 and the reply is
        // not appended to old entries.
        page = 1;
        list.clear();
        adapter.setNewData(list);
        initData();
    }


    @OnClick(R.id.tv_trade)
    public void onViewClicked() {
        // Request code 10 is the one onActivityResult checks for the trade pick.
        startActivityForResult(new Intent(getContext(), TradeActivity.class), 10);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from VideosPlayActivity scrolls the grid to the returned position, or to 0 when
        // the extra is missing.
        if (Activity.RESULT_OK == resultCode && requestCode == VideosPlayActivity.REQUEST_CODE && data != null) {
            int position = data.getIntExtra("position", 0);
            rv_live.scrollToPosition(position);
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // A trade pick stores the new filter and label, then reloads from page 1 like
            // onRefresh.
            if (data != null) {
                tradeCode = data.getStringExtra("tradeCode");
                tradeName = data.getStringExtra("tradeName");
                tv_trade.setText(tradeName);
                list.clear();
                page = 1;
                adapter.setNewData(list);
                initData();
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before the superclass tears the view down.
        unbinder.unbind();
        super.onDestroyView();
    }
}

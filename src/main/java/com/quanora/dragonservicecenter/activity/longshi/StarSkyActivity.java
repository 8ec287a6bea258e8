/*
 * Shows a two-column grid of videos loaded page by page from the API, filtered by a trade code the
 * user picks in TradeActivity, plus a join button whose visibility depends on the user's sign-in
 * and star state. On creation the views are bound, the adapter is wired to the shared list, the
 * star state is queried and the first page is requested. The fields list, page and tradeCode are
 * shared by initData, the load-more listener and onActivityResult. Load-more raises page before
 * requesting, a failure lowers it again, and picking a trade clears the list and restarts from
 * page 1.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.JoinShowerActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.adapter.longshi.StarSkyAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.video.activity.VideosPlayActivity;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播天空
 */
public class StarSkyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Visibility is set by getStarType; clicks are routed in onViewClicked under iv_join_sky.
     */
    @BindView(R.id.iv_join_sky)//加入主播天空
            ImageView containerJoinSky;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.btn_search)
    View btnSearch;
    @BindView(R.id.tv_trade)
    TextView tv_trade;
    StarSkyAdapter adapter;
    /**
     * The same instance is handed to the adapter and to VideosPlayActivity, so appending here
     * shows in the grid once notifyDataSetChanged runs.
     */
    List<TCVideoInfo> list = new ArrayList<>();

    /**
     * Raised by the load-more listener before each request, lowered again on failure, reset to 1
     * when a new trade is picked.
     */
    private int page = 1;//当前页
    /**
     * Sent as tradecode with every list request; replaced only from the TradeActivity result.
     */
    private String tradeCode = "";
    private String tradeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_sky);
        // Binding must come before initView, which uses rvVideo.
        ButterKnife.bind(this);
        initView();
        getStarType();
        initData();
    }


    /**
     * 获取主播的主播状态
     */
    private void getStarType() {
        // With no stored sign, the button is shown without a network call and a click on it leads
        // to login.
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {//未登录
            containerJoinSky.setVisibility(View.VISIBLE);
        } else {
            //获取主播状态
            LoadingDialog dialog = LoadingDialog.show(this);
            compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(new RequestBean())
                    .compose(new SimpleTransFormer<StarTypeState>(StarTypeState.class))
                    .subscribeWith(new DisposableWrapper<StarTypeState>(dialog) {
                        @Override
                        public void onNext(StarTypeState result) {
                            // The stored startype is read back by onViewClicked to choose where
                            // the join button leads.
                            SP.setHasVideoUserInfo(result.userflag);
                            SP.setStarType(result.startype);
                            // The button is hidden only for startype "2" together with auditstate
                            // "3", "4" or "5"; for example, startype "2" with auditstate "1" keeps
                            // it visible. Comparing from the literal also treats null fields as no
                            // match.
                            if ("2".equals(result.startype) && ("3".equals(result.auditstate) ||
                                    "4".equals(result.auditstate) ||
                                    "5".equals(result.auditstate))) {
                                containerJoinSky.setVisibility(View.GONE);
                            } else {
                                containerJoinSky.setVisibility(View.VISIBLE);
                            }
                        }
                    }));
        }
    }


    /**
     * 获取数据
     */
    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.tradecode = tradeCode;
        bean.pageNo = page;
        // The page size doubles as the end-of-data threshold checked in onNext.
        bean.pageSize = 1000;
        compositeDisposable.add(Api.getInstance().getApiService().starVodListForXK(bean)
                .compose(new SimpleTransFormer<List<TCVideoInfo>>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(dialog) {
                    @Override
                    public void onNext(List<TCVideoInfo> result) {
                        if (result != null && result.size() > 0) {
                            // Results are appended because the list grows across pages; it is
                            // cleared only when a trade is picked.
                            list.addAll(result);

                            // A short page means the last one: 240 rows calls loadMoreEnd, while
                            // exactly 1000 calls loadMoreComplete so the next scroll requests page
                            // 2.
                            if (result.size() < 1000) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // The toast appears only when the first page is empty; an empty later
                            // page just ends loading.
                            if (page == 1) {
                                ToastDialog.show(StarSkyActivity.this, "暂无数据");
                            }
                            adapter.loadMoreEnd();
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment from the load-more listener so a retry asks for the
                        // same page; page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    private void initView() {
        rvVideo.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new StarSkyAdapter(list);

        // Bound to rvVideo so reaching the grid's end triggers the next page until loadMoreEnd is
        // called.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        }, rvVideo);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The full list and tapped index are passed; onActivityResult scrolls to a
                // position returned under VideosPlayActivity.REQUEST_CODE.
                VideosPlayActivity.start(StarSkyActivity.this, list, position, false, false);
            }
        });

        rvVideo.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_live, R.id.iv_join_sky, R.id.iv_mine, R.id.tv_trade, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                Intent intent1 = new Intent(this, StarSearchActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_join_sky:
                //未登录
                if (TextUtils.isEmpty(SP.getOnlingeSign())) {
                    LoginActivity.startForBack(this);
                    return;
                }
                // Reads the startype saved by getStarType; "2" opens the progress screen, any
                // other value, including none saved yet, opens JoinShowerActivity.
                if ("2".equals(SP.getStarType())) {
                    startActivity(new Intent(this, NetStarProgressActivity.class));
                } else {
                    startActivity(new Intent(this, JoinShowerActivity.class));
                }

                break;
            case R.id.iv_live:
                ToastDialog.show(this, "敬请期待");
                break;
            case R.id.iv_mine:
                //先判断是否登录
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                SpaceActivity.start(this, SP.getUserId());
                break;
            case R.id.tv_trade:
                Intent intent = new Intent(this, TradeActivity.class);
                // Request code 10 is matched in onActivityResult to apply the chosen trade.
                startActivityForResult(intent, 10);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned position defaults to 0 when the extra is absent.
        if (RESULT_OK == resultCode && requestCode == VideosPlayActivity.REQUEST_CODE) {
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                rvVideo.scrollToPosition(position);
            }
        } else if (requestCode == 10 && RESULT_OK == resultCode) {
            if (data != null) {
                tradeCode = data.getStringExtra("tradeCode");
                tradeName = data.getStringExtra("tradeName");
                tv_trade.setText(tradeName);
                // Clearing the list and resetting page before reloading makes the new trade's
                // results replace the old ones instead of being appended.
                list.clear();
                page = 1;
                adapter.setNewData(list);
                initData();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-queries the star state on return, so the join button reflects changes made in other
        // screens such as login.
        getStarType();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}

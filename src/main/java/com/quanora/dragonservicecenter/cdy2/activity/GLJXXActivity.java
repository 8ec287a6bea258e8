/*
 * Shows a paged list of entries loaded from the server, with pull-to-refresh and load-more, and
 * lets the user either stop one entry or send it back to the screen that opened this one. Every
 * page fetch first goes through initLocation, which asks for a location fix only while mLat is
 * still zero and then calls initData to request the page with pageNo, pageSize and the online
 * sign. The fields pageNo, list and mLat/mLon are shared by refresh, load-more and the network
 * callbacks. Refresh resets pageNo to 1 and clears the list before fetching, and the failure paths
 * step pageNo back so that a retry asks for the same page.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.cdy2.adapter.GLJXXAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.KBBean;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class GLJXXActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    GLJXXAdapter adapter;

    /**
     * The adapter works directly on this list. Refresh empties it, and each page that loads is
     * appended to it in order.
     */
    List<KBBean> list = new ArrayList<>();

    /**
     * Pages are numbered from 1. Load-more raises this number before it fetches, and the location
     * and request failure paths lower it again.
     */
    private int pageNo = 1;
    /**
     * This value is sent as the page size. initData separately compares each reply with the
     * literal 20 to decide whether this was the last page.
     */
    private int pageSize = 20;
    /**
     * "0" means no location fix has been obtained yet. After the first successful fix, later
     * fetches skip the location lookup.
     */
    private String mLat = "0", mLon = "0";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_gljxx);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);

        // initView has to run before onRefresh, because onRefresh calls adapter.setNewData and the
        // adapter is only created in initView.
        initView();
        // 执行下拉刷新
        onRefresh();
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GLJXXAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the fetch, so a failed location lookup or request
                // must lower it again to keep the next retry on the same page.
                pageNo++;
                initLocation();
                Log.d("kbkbkb", "GLJXXAtivity ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint({"CheckResult", "NonConstantResourceId"})
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Log.d("shipin123", "webview将要加载的地址" + "webview将要加载的地址: "+ list.get(position).vidurl);
                // msgSrc and textFour both stop the entry, and msgSrc2 and textFour2 both return
                // it to the caller. Any other child view id does nothing.
                switch (view.getId()) {
                    case R.id.msgSrc:
                    case R.id.textFour: {
                        // 停发
                        String id = list.get(position).id;
                        String onlingeSign = SP.getOnlingeSign();
                        String bussicode = list.get(position).bussicode;
                        String context = list.get(position).context;
                        String vidurl = list.get(position).vidurl;
                        String picurl1 = list.get(position).picurl1;
                        String picurl2 = list.get(position).picurl2;
                        String picurl3 = list.get(position).picurl3;
                        String lxr = list.get(position).lxr;
                        String phone = list.get(position).phone;
                        LoadingDialog dialog = LoadingDialog.show(GLJXXActivity.this);
                        // A new bean is filled from the clicked entry and sent with validity "0".
                        // The entry in the list keeps its old values until the refresh after
                        // success reloads it.
                        KBBean kbBean = new KBBean();
                        kbBean.onlineSign = onlingeSign;
                        kbBean.id = id;
                        kbBean.bussicode = bussicode;
                        kbBean.lxr = lxr;
                        kbBean.phone = phone;
                        kbBean.context = context;
                        kbBean.vidurl = vidurl;
                        kbBean.picurl1 = picurl1;
                        kbBean.picurl2 = picurl2;
                        kbBean.picurl3 = picurl3;
                        kbBean.validity = "0"; // 0终止发布
                        Log.d("fbfbfb", "onItemChildClick: " + id + "-" + "onlineSign:" + onlingeSign + "--" + bussicode
                                + "--" + context + "----" + lxr + "--" + phone );
                        compositeDisposable.add(Api.getInstance().getApiService().modiBussi(kbBean)
                                .compose(new SimpleTransFormer<>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(dialog) {
                                    @Override
                                    public void onNext(String s) {
                                        Log.d("fbfbfb", "停发成功: ");
                                        Toast.makeText(getApplicationContext(), "停发成功", Toast.LENGTH_SHORT).show();
                                        // This reloads from page 1, so the list shows the state
                                        // the server now holds instead of patching the one row.
                                        onRefresh();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.d("fbfbfb", "onError: " + e.toString());
                                        super.onError(e);
                                    }
                                }));
                    }
                    break;
                    case R.id.msgSrc2:
                    case R.id.textFour2: {
                        // 把条目回传给修改页面
                        KBBean kbBean = list.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("list", kbBean);
                        // The opening activity receives RESULT_OK together with the item, and then
                        // this screen closes.
                        setResult(RESULT_OK, intent);
                        Log.d("wudi", "GLJXXActivity ---  adapter.setOnItemChild: 修改回调传参数");
                        finish();
                    }
                    break;
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 点击关闭当前Activity
            case R.id.iv_back:
                Log.d("wudi", "GLJXXActivity --- onViewClicked: ");
                finish();
                break;
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return super.shouldLightStatusBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRefresh() {
        Log.d("kbkbkb", "LTXXFragment ---onRefresh");
        // A refresh always starts again from page 1 with an empty list. setNewData also resets the
        // adapter's load-more state before the new request begins.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();

    }

    private void initLocation() {
        // The spinner is switched on here as well, so load-more fetches also show it until a
        // callback turns it off.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // 获取首先获取用户当前的位置
        double v = Double.parseDouble(mLat);
        if (v != 0) {
            initData();
        } else {
            LocationUtil.getCurtLocation(GLJXXActivity.this, new LocationUtil.LocationCallback() {
                @Override
                public void onSuccess(double lat, double lon, String province, String city, String district, String street) {
                    mLat = String.valueOf(lat);
                    mLon = String.valueOf(lon);
                    initData();
                }

                @Override
                public void onFail() {
                    ToastDialog.show(GLJXXActivity.this, "定位失败");
                    mRefresh.setRefreshing(false);
                    // Page 1 has nothing to roll back. If page 3 fails, pageNo returns to 2 and
                    // the footer shows the failed state so the user can retry.
                    if (pageNo > 1) {
                        pageNo--;
                        adapter.loadMoreFail();
                    }
                }

            });
        }

    }

    private void initData() {
        Log.d("kbkbkb", "LTXXFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        KBBean kbBean = new KBBean();
        // 页码
        kbBean.pageNo = pageNo;
        kbBean.onlineSign = SP.getOnlingeSign();
        // 用来获取条目的个数
        kbBean.pageSize = pageSize;
        compositeDisposable.add(Api.getInstance().getApiService().getBussiByPage2(kbBean)
                .compose(new SimpleTransFormer<>(KBBean.class))
                .subscribeWith(new DisposableWrapper<List<KBBean>>() {

                    @Override
                    public void onNext(List<KBBean> kbBeans) {
                        mRefresh.setRefreshing(false);
                        // The list is cleared again for page 1 so that a reply to a refresh
                        // replaces anything that was appended since onRefresh cleared it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null reply returns before the footer state changes, which leaves the
                        // list empty when this was page 1.
                        if (kbBeans == null) {
                            return;
                        }
                        if ((kbBeans != null && kbBeans.size() > 0)) {
                            Log.d("kbkbkb", "initData onNext--- 加载数据: "+ kbBeans.size());
                            list.addAll(kbBeans);
                            // For example, a reply with 20 items marks this load as complete so
                            // another page can be requested. A reply with 7 items ends load-more.
                            if (kbBeans.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // The footer switches to its retry state. pageNo steps back so the retry
                        // asks for the same page.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // The footer goes into its failed state even on page 1, where pageNo is
                        // not lowered.
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                }));
    }
}

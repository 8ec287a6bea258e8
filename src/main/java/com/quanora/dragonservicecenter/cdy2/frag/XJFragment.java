/*
 * Shows a paged list of goods for the organisation id passed to newInstance, requested with
 * issales "0", and lets the user send an oprGOODS request with zt "1" for one item or for a
 * selected batch. Pull-to-refresh and load-more both go through initLocation, which gets a
 * latitude once and then calls initData for the current pageNo. A "duoxuan" EventBus message
 * toggles multi-select mode, in which taps fill map and map2 with goodsid and skuId under the same
 * position keys. The delete button copies both maps into map1List and map2List and fires one
 * request per pair; batchDone and batchOk count the answers until finishBatchIfDone refreshes the
 * list.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.cdy2.adapter.XJAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.GLSmallBean;
import com.quanora.dragonservicecenter.cdy2.bean.GlspBean;
import com.quanora.dragonservicecenter.cdy2.bean.YCSYBean;
import com.quanora.dragonservicecenter.cdy2.util.MessageEvent;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XJFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key under which newInstance stores the organisation id and onCreate reads it back.
     */
    private static final String ARG_SHOW_TEXT = "goodsorgid";
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    TextView tv_video_info2;
    ImageView checkImg;

    XJAdapter adapter;
    /**
     * Backing list shared with the adapter; onRefresh empties it and each successful page response
     * appends to it.
     */
    List<GLSmallBean> list = new ArrayList<>();
    /**
     * One-based page number for the next request; load-more raises it first and the failure paths
     * lower it again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Snapshots of map and map2 values built when the batch starts; index i of both lists is sent
     * together as one goodsid/skuId pair.
     */
    List<String> map1List = new ArrayList<>();
    List<String> map2List = new ArrayList<>();
    //存放下架物品
    private HashMap<String, String> map = new HashMap<String, String>();
    private HashMap<String, String> map2 = new HashMap<String, String>();

    private String goodsorgid;
    @BindView(R.id.lay_bottom)
    LinearLayout lay_bottom;
    @BindView(R.id.quanxuanRel)
    RelativeLayout quanxuanRel;
    @BindView(R.id.quanxainImg)
    ImageView quanxainImg;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    private int youtu = 1;
    /**
     * Multi-select flag: 1 while the bottom bar and check boxes are active, 0 otherwise; the
     * select-all button does nothing unless it is 1.
     */
    private int duoxuan = 0;
    /**
     * 1 after select-all has filled the maps from the whole list; initData reads it to decide
     * whether newly loaded rows join the selection.
     */
    private int selectAll = 0;
    /**
     * Batch counters: batchDone counts every answered request, batchOk only the successful ones;
     * both are reset before a batch starts.
     */
    private int batchDone = 0;
    private int batchOk = 0;

    /**
     * Kept as strings with "0" meaning no fix yet; initLocation parses mLat to decide whether it
     * must request a location first.
     */
    private String mLat = "0";//纬度
    private String mLon = "0";//经度
    private RxPermissions rxPermissions;

    /**
     * Factory that stores the organisation id in the arguments bundle, so the value survives the
     * fragment being recreated from its arguments.
     */
    public static XJFragment newInstance(String goodsorgid) {
        XJFragment fragment = new XJFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, goodsorgid);
        fragment.setArguments(args);
        Log.d("glspjiayou", "CYFragment: " + goodsorgid);
        return fragment;
    }

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments goodsorgid stays null and is sent as a null orgid in initData.
        if (getArguments() != null) {
            goodsorgid = getArguments().getString(ARG_SHOW_TEXT);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xj, container, false);
        // ButterKnife must bind before any @BindView field is touched below; the EventBus
        // registration made here is undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //注册事件
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        Log.d("glspjiayou", "onCreateView: ");

        context = getActivity();
        mRefresh.setOnRefreshListener(this);

        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.item_xj, null);
        checkImg = view1.findViewById(R.id.iv_check);
        checkImg.setVisibility(View.INVISIBLE);
        tv_video_info2 = view1.findViewById(R.id.tv_video_info2);
        tv_video_info2.setVisibility(View.VISIBLE);
        quanxuanRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all toggles between two states: the first tap marks every row and copies
                // all goodsids and skuIds under keys "0" to size-1, the second clears both maps.
                if (duoxuan == 1) {
                    if (selectAll == 0) {
                        youtu = 0;
                        quanxainImg.setBackgroundResource(R.mipmap.bgdgcs);
                        adapter.selectAll(1);
                        //循环获得 goodsid
                        for (int i = 0; i < list.size(); i++) {
                            // Keys match the ones the per-row check uses, so a later single tap on
                            // row i replaces or removes the same entry.
                            map.put("" + i, list.get(i).goodsid);
                        }
                        //循环获得 skuID
                        for (int i = 0; i < list.size(); i++) {
                            map2.put("" + i, list.get(i).skuId);
                        }
                        selectAll = 1;
                    } else if (selectAll == 1) {
                        youtu = 1;
                        quanxainImg.setBackgroundResource(R.mipmap.bgdg);
                        //取消全部
                        adapter.selectAll(0);
                        map.clear();
                        map2.clear();
                        selectAll = 0;
                    }


                }

            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both maps must be non-empty; otherwise a toast is shown and no request is sent.
                if (map.size() > 0 && map2.size() > 0) {
                    map1List.clear();
                    map2List.clear();
                    batchDone = 0;
                    batchOk = 0;
                    // map1List and map2List are filled in each map's own entry order, so pairing
                    // by index relies on the two maps sharing the same key set.
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String key = entry.getKey().toString();
                        String value = entry.getValue().toString();
                        Log.d("glspjiayou", "key=" + key + " value=" + value);
                        map1List.add(value);
                    }
                    for (Map.Entry<String, String> entry : map2.entrySet()) {
                        String key = entry.getKey().toString();
                        String value = entry.getValue().toString();
                        Log.d("glspjiayou", "key2=" + key + " value2=" + value);
                        map2List.add(value);
                    }


                    //上下架
                    youtu = 1;
                    // The UI leaves multi-select before the requests go out, so the maps are not
                    // cleared here but stay as they are until the next mode change.
                    quanxainImg.setBackgroundResource(R.mipmap.bgdg);
                    lay_bottom.setVisibility(View.GONE);
                    checkImg.setVisibility(View.INVISIBLE);
                    duoxuan = 0;
                    adapter.showAll(duoxuan);
                    adapter.selectAll(0);
                    selectAll = 0;
                    //延时
                    new Handler().postDelayed(new Runnable() {
                        // After a 100 ms delay a new thread walks the snapshot lists in order and
                        // calls orgGoods2 once per pair.
                        public void run() {
                            new Thread() {
                                public void run() {
                                    for (int i = 0; i < map1List.size(); i++) {
                                        Log.d("glspjiayou", "第" + i + "次:" + map1List.get(i) + "--" + map2List.get(i));
                                        orgGoods2(map1List.get(i), map2List.get(i));
                                    }

                                }
                            }.start();
                        }
                    }, 100);


                } else {
                    Toast.makeText(getContext(), "请选择要上架商品", Toast.LENGTH_SHORT).show();
                }


            }
        });
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load as soon as the view exists, through lazyLoadData and then
        // onRefresh.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("glspjiayou", "CYFragment ---lazyLoadData");
        // Sets the inherited flag before loading; onRefresh does the actual work.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new XJAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before fetching; initData and initLocation lower it again if
                // that page fails.
                pageNo++;
                initLocation();
                Log.d("glspjiayou", "CYFragment ---initView");
            }
        }, rvGoods);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint({"CheckResult", "UseCompatLoadingForDrawables"})
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both ids are read for every child click, but only the action button uses them
                // directly.
                String goodsid = list.get(position).goodsid;
                String skuID = list.get(position).skuId;
                if (view.getId() == R.id.tv_video_info2) {
                    Log.d("glspjiayou", "onItemChildClick:goodsid: " + goodsid+"--"+skuID);
                    orgGoods(goodsid,skuID);
                } else if (view.getId() == R.id.iv_check) {//勾选或取消勾选
                    Log.d("glspjiayou","点击了iv_check"+position);
                    ImageView checkImg = view.findViewById(R.id.iv_check);
                    ImageView v = (ImageView) view;
                    Log.d("glspjiayou", "v.getTag:" + v.getTag());
                    // The check box tag holds one of two string values; each tap swaps image and
                    // tag together and adds or removes this position in both maps.
                    if (v.getTag().equals("2131558459")) {
                        v.setImageDrawable(getResources().getDrawable(R.mipmap.bgdgcs));
                        v.setTag("2131558460");
                        //key代表每条数据的位置
                        //value 代表对应的商品id
                        map.put(position + "", list.get(position).goodsid);
                        map2.put(position + "", list.get(position).skuId);
                    } else if (v.getTag().equals("2131558460")) {
                        v.setImageDrawable(getResources().getDrawable(R.mipmap.bgdg));
                        v.setTag("2131558459");
                        // Both maps drop this position's key so that they keep matching keys.
                        map.remove(position + "");
                        map2.remove(position + "");
                    }
                }
            }
        });

        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        Log.d("glspjiayou", "LTXXFragment ---onRefresh");
        // A refresh always restarts at page 1 and empties the adapter before the new request, so
        // stale rows never mix with fresh ones.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
        // The spinner is switched on here as well, because load-more calls this method without
        // passing through a swipe gesture.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        //已经获取到经纬度
        if (Double.parseDouble(mLat) != 0) {
            // A non-zero latitude means a fix was already stored, so later pages skip the location
            // lookup.
            initData();
        } else {
            //重新获取经纬度
            LocationUtil.getCurtLocation(getContext().getApplicationContext(), new LocationUtil.LocationCallback() {
                @Override
                public void onSuccess(double lat, double lon, String province, String city, String district, String street) {
                    // After onDestroyView unbinds ButterKnife the bound views are null, so a late
                    // callback stops here instead of touching a dead view.
                    if (mRefresh == null) {
                        return;
                    }
                    mLat = String.valueOf(lat);
                    mLon = String.valueOf(lon);
                    initData();
                }

                @Override
                public void onFail() {
                    ToastDialog.show(getActivity(), "定位失败");
                    if (mRefresh == null) {
                        return;
                    }
                    mRefresh.setRefreshing(false);
                    // Only a load-more failure rolls the page back; e.g. a failed request for page
                    // 3 leaves pageNo at 2, so the next load-more asks for page 3 again.
                    if (pageNo > 1) {
                        pageNo--;
                        adapter.loadMoreFail();
                    }
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here pair with the bind and register in onCreateView, so
        // each new view registers once.
        unbinder.unbind();
        super.onDestroyView();
        ///解除注册
        EventBus.getDefault().unregister(this);
    }

    //切换多选状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.d("glspjiayou", "onEvent()" + event.getMessage());
        // Only the "duoxuan" message is handled; any other text is logged and ignored.
        if (event.getMessage().equals("duoxuan")) {
            // Entering and leaving multi-select both clear the maps and reset select-all, so a
            // selection never carries over between modes.
            if (duoxuan == 0) {
                youtu = 1;
                quanxainImg.setBackgroundResource(R.mipmap.bgdg);
                map.clear();
                map2.clear();

                lay_bottom.setVisibility(View.VISIBLE);
                checkImg.setVisibility(View.VISIBLE);
                duoxuan = 1;
                adapter.showAll(duoxuan);
                adapter.selectAll(0);
                selectAll = 0;
            } else if (duoxuan == 1) {
                // Leaving the mode hides the bottom bar and check boxes and tells the adapter to
                // hide them.
                youtu = 1;
                quanxainImg.setBackgroundResource(R.mipmap.bgdg);
                map.clear();
                map2.clear();

                lay_bottom.setVisibility(View.GONE);
                checkImg.setVisibility(View.INVISIBLE);
                duoxuan = 0;
                adapter.showAll(duoxuan);
                adapter.selectAll(0);
                selectAll = 0;
            }

        }
    }

    //上架单个商品
    private void orgGoods(String goodsid, String skuid) {

        // Builds the request from the stored online sign plus this row's goodsid and skuid, with
        // zt and appflag both "1".
        YCSYBean ycsyBean = new YCSYBean();
        ycsyBean.onlineSign = SP.getOnlingeSign();
        ycsyBean.goodsid = goodsid;
        ycsyBean.zt = "1";
        ycsyBean.skuid = skuid;
        ycsyBean.appflag = "1";
        compositeDisposable.add(Api.getInstance().oprGOODS(ycsyBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("glspjiayou", "下架onError: " + e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String integer) {

                        // On success the whole list is reloaded from page 1.
                        onRefresh();
                        Toast.makeText(getContext(), "上架成功", Toast.LENGTH_SHORT).show();


                    }
                }));
    }

    //批量上架中的一个商品，最后一个完成后刷新
    private void orgGoods2(String goodsid, String skuid) {

        // Same request as orgGoods, but the result only feeds the batch counters instead of
        // refreshing right away.
        YCSYBean ycsyBean = new YCSYBean();
        ycsyBean.onlineSign = SP.getOnlingeSign();
        ycsyBean.goodsid = goodsid;
        ycsyBean.zt = "1";
        ycsyBean.skuid = skuid;
        ycsyBean.appflag = "1";
        compositeDisposable.add(Api.getInstance().oprGOODS(ycsyBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("glspjiayou", "下架onError: " + e);
                        super.onError(e);
                        // A failed request still counts as answered, so the batch can finish when
                        // the others succeed.
                        batchDone++;
                        finishBatchIfDone();
                    }

                    @Override
                    public void onNext(String integer) {
                        // The toast and refresh run once every request in the batch has answered
                        // and at least one succeeded. Responses can arrive in any order.
                        batchOk++;
                        // Raising batchOk before batchDone ensures that the last answer, if it
                        // succeeds, sees batchOk above 0.
                        batchDone++;
                        finishBatchIfDone();


                    }
                }));
    }

    private void finishBatchIfDone() {
        // Finishes only when every snapshot pair has answered and at least one succeeded; e.g. 3
        // sent, 1 error and 2 successes gives batchDone 3 and batchOk 2, so the list refreshes,
        // while 3 errors leave it as it is.
        if (batchDone == map1List.size() && batchOk > 0) {
            Log.d("glspjiayou", "走完了走完了走完了");
            Toast.makeText(getContext(), "上架成功", Toast.LENGTH_SHORT).show();
            duoxuan = 0;
            onRefresh();
        }
    }

    private void initData() {
        Log.d("glspjiayou", "LTXXFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LoadingDialog loadingDialog = LoadingDialog.show(context);
        YCSYBean bean = new YCSYBean();
        bean.onlineSign = SP.getOnlingeSign();
        bean.pageNo = pageNo;
        // reqPage records which page this request is for; a refresh or another load-more can
        // change pageNo before the answer arrives.
        final int reqPage = pageNo;
        bean.pageSize = 20;
        bean.orgid = goodsorgid;
        bean.issales = "0";
        compositeDisposable.add(Api.getInstance().getGoods(bean)
                .compose(new SimpleTransFormer<GlspBean>(GlspBean.class))
                .subscribeWith(new DisposableWrapper<GlspBean>(loadingDialog) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("glspjiayou", "onError: " + e);
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // The page is rolled back only if no newer request has moved pageNo since,
                        // and never below 1.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(GlspBean ycsyBean) {
                        // Drops answers for a page that is no longer current, e.g. a page 3 reply
                        // arriving after a refresh reset pageNo to 1.
                        if (reqPage != pageNo) {
                            return;
                        }
                        Log.d("glspjiayou", "onNext: " + (ycsyBean.list == null ? 0 : ycsyBean.list.size()));

                        Gson gson = new Gson();
                        String result = gson.toJson(ycsyBean.list);
                        // Logcat truncates long entries, so the JSON is printed in chunks; 4000
                        // characters go out as 1995, 1995 and 10.
                        int maxLogSize = 1995;
                        //分段打印
                        while (result.length() > maxLogSize) {
                            Log.e("123123", result.substring(0, maxLogSize));
                            result = result.substring(maxLogSize);
                        }
                        Log.e("123123", result);

                        mRefresh.setRefreshing(false);
                        // Page 1 replaces the list, and later pages append to it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        if (ycsyBean == null) {
                            return;
                        }
                        // An empty or missing list marks the end of the data for load-more.
                        if (ycsyBean == null || ycsyBean.list == null || ycsyBean.list.size() <= 0) {
                            adapter.loadMoreEnd();
                        } else {
                            Log.d("glspjiayou", "initData onNext--- 加载数据: " + ycsyBean.list.size());
                            list.addAll(ycsyBean.list);
                            // Only later pages adjust the selection, because page 1 has already
                            // cleared the list.
                            if (pageNo > 1) {
                                //处于商品多选
                                if (duoxuan == 1) {
                                    //全选的数据发送了变化，就需要重新将商品id以及skuid全部存到map ，map2中
                                    //全选的情况下有必要重新将数据提取
                                    if (selectAll == 1) {
                                        // With select-all on, both maps are rebuilt from the whole
                                        // grown list so the new rows are selected as well; e.g. 20
                                        // old plus 20 new rows give keys "0" to "39".
                                        map.clear();
                                        map2.clear();
                                        youtu = 0;
                                        //循环获得 goodsid
                                        for (int i = 0; i < list.size(); i++) {
                                            map.put("" + i, list.get(i).goodsid);
                                        }
                                        //循环获得 skuID
                                        for (int i = 0; i < list.size(); i++) {
                                            map2.put("" + i, list.get(i).skuId);
                                        }
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            String key = entry.getKey().toString();
                                            String value = entry.getValue().toString();
                                            Log.d("glspjiayou", "加加之后" + map.size() + " key=" + key + " value=" + value);
                                            map1List.add(value);
                                        }
                                        selectAll = 1;
                                    } else if (selectAll == 0) {//处于多选，但没有全选
                                        // Without select-all, a new page drops the partial
                                        // selection from both maps.
                                        youtu = 1;
                                        map.clear();
                                        map2.clear();
                                        selectAll = 0;
                                    }

                                }
                            }
                            // A page shorter than the requested 20 is treated as the last one; a
                            // full page of exactly 20 keeps load-more on, and the next request may
                            // return empty.
                            if (ycsyBean.list.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

}

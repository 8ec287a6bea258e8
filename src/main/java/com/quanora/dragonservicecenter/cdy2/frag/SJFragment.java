/*
 * Shows a paged list of goods for one organisation id and lets the user take goods off sale,
 * either one row at a time or as a batch picked in a multi-select mode. Loading runs onRefresh,
 * then initLocation, which resolves coordinates once and caches them, then initData, which
 * requests a page and appends it to the list that the adapter also holds. An EventBus "duoxuan"
 * message switches multi-select on and off. Selections live in two maps keyed by list position as
 * a string, one holding goods ids and one holding sku ids. The delete button copies both maps into
 * lists, sends one take-down request per pair, counts the replies in shared counters, and reloads
 * from page one when the batch completes.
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
import com.quanora.dragonservicecenter.cdy2.adapter.SJAdapter;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SJFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the organisation id and onCreate reads it back.
     */
    private static final String ARG_SHOW_TEXT = "goodsorgid";
    private String goodsorgid;
    Unbinder unbinder;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    SJAdapter adapter;
    /**
     * The same list object is given to SJAdapter and is cleared and refilled in place, then handed
     * back through setNewData, so the adapter and this fragment always see one list.
     */
    List<GLSmallBean> list = new ArrayList<>();
    /**
     * Load-more increments this before fetching, and failure paths decrement it again, so it
     * always names the last page requested.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private Context context;
    /**
     * Snapshots of the values in map and map2, taken when delete is tapped; the batch loop reads
     * them by index in pairs.
     */
    List<String> map1List = new ArrayList<>();
    List<String> map2List = new ArrayList<>();
    /**
     * batchDone counts every reply, success or error, and batchOk counts only successes; both are
     * reset to zero on each delete tap.
     */
    private int batchDone = 0;
    private int batchOk = 0;
    @BindView(R.id.lay_bottom)
    LinearLayout lay_bottom;
    @BindView(R.id.quanxuanRel)
    RelativeLayout quanxuanRel;
    @BindView(R.id.quanxainImg)
    ImageView quanxainImg;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    /**
     * Maps a row position string such as "3" to that row's goods id; map2 maps the same keys to
     * sku ids, and the two are always filled and cleared together.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    private HashMap<String, String> map2 = new HashMap<String, String>();

    private int youtu = 1;
    /**
     * Taken from a separately inflated item_sj view in onCreateView; its visibility follows
     * multi-select mode.
     */
    ImageView checkImg;

    TextView tv_video_info2;
    /**
     * 1 while multi-select mode is on and 0 otherwise; the select-all row ignores clicks unless
     * this is 1.
     */
    public int duoxuan = 0;
    /**
     * 1 after select-all has marked every row, 0 otherwise; each select-all click flips it.
     */
    public int selectAll = 0;


    private RxPermissions rxPermissions;
    /**
     * "0" means no location has been resolved yet; once latitude parses to a non-zero value,
     * initLocation skips the location lookup.
     */
    private String mLat = "0";
    private String mLon = "0";

    /**
     * use this method to create instance
     */
    public static SJFragment newInstance(String goodsorgid) {
        // The id goes into the fragment arguments so onCreate can read it back when the system
        // recreates the fragment.
        SJFragment fragment = new SJFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, goodsorgid);
        fragment.setArguments(args);
        Log.d("glspjiayou", "CYFragment: " + goodsorgid);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments goodsorgid stays null, and initData then sends null as orgid.
        if (getArguments() != null) {
            goodsorgid = getArguments().getString(ARG_SHOW_TEXT);
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_sj, container, false);
        // Binding must happen before mRefresh, quanxuanRel and tv_delete are used in the lines
        // below, or those fields are still null.
        unbinder = ButterKnife.bind(this, root);
        // Registration here is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        Log.d("glspjiayou", "onCreateView: ");
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.item_sj, null);
        checkImg = view.findViewById(R.id.iv_check);
        checkImg.setVisibility(View.INVISIBLE);
        tv_video_info2 = view.findViewById(R.id.tv_video_info2);
        tv_video_info2.setVisibility(View.VISIBLE);

        // Select-all toggle. With three rows, the first click fills map with {"0":g0, "1":g1,
        // "2":g2} and map2 with the matching sku ids; the second click clears both and unmarks
        // every row.
        quanxuanRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (duoxuan == 1) {
                    if (selectAll == 0) {
                        map.clear();
                        map2.clear();
                        youtu = 0;
                        quanxainImg.setBackgroundResource(R.mipmap.bgdgcs);
                        adapter.selectAll(1);

                        // Keys are row positions as strings so they match the keys written by
                        // per-row check clicks, which lets a later uncheck remove the right entry.
                        for (int f = 0; f < list.size(); f++) {
                            map.put(f + "", list.get(f).goodsid);//选中
                        }
                        for (int x = 0; x < list.size(); x++) {
                            map2.put(x + "", list.get(x).skuId);//选中

                        }
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            String key = entry.getKey().toString();
                            String value = entry.getValue().toString();
                            Log.d("glspjiayou", "多选之后" + map.size() + " key=" + key + " value=" + value);
                        }
                        selectAll = 1;
                    } else if (selectAll == 1) {
                        youtu = 1;
                        quanxainImg.setBackgroundResource(R.mipmap.bgdg);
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
                // Both maps must hold at least one selection; otherwise a toast asks the user to
                // choose goods first.
                if (map.size() > 0 && map2.size() > 0) {
                    map1List.clear();
                    map2List.clear();
                    batchDone = 0;
                    batchOk = 0;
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

                    // Multi-select mode is left before any request goes out: the bottom bar is
                    // hidden, the select-all icon is reset, and the adapter flags are cleared.
                    youtu = 1;
                    quanxainImg.setBackgroundResource(R.mipmap.bgdg);
                    lay_bottom.setVisibility(View.GONE);
                    checkImg.setVisibility(View.INVISIBLE);
                    duoxuan = 0;
                    adapter.showAll(duoxuan);
                    adapter.selectAll(0);
                    selectAll = 0;


                    // After a 100 ms delay on the main-thread handler, a background thread walks
                    // the snapshot lists; each orgGoods2 call subscribes one request whose
                    // callbacks update the batch counters.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Thread() {
                                @Override
                                public void run() {
                                    // Sends one request per pair. orgGoods2 counts the replies
                                    // and refreshes once every pair has answered.
                                    for (int x = 0; x < map1List.size(); x++) {
                                        Log.d("glspjiayou", "第" + x + "次:" + map1List.get(x) + "--" + map2List.get(x));
                                        orgGoods2(map1List.get(x), map2List.get(x));

                                    }


                                }
                            }.start();

                        }
                    }, 100);
                } else {
                    Toast.makeText(getContext(), "请选择要下架的商品", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The adapter must exist before onViewCreated runs, because lazyLoadData then calls
        // onRefresh, which uses the adapter.
        initView();


        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts as soon as the view exists instead of waiting for the fragment to become
        // visible.
        lazyLoadData();

    }

    @Override
    protected void lazyLoadData() {
        Log.d("glspjiayou", "CYFragment ---lazyLoadData");
        // Sets the base-class flag before the first refresh runs.
        lazyLoadOnlyOnce = true;
        onRefresh();


    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);

        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SJAdapter(list);
        // pageNo is raised before fetching so initData requests the next page; the failure paths
        // in initLocation and initData lower it again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initLocation();
                Log.d("glspjiayou", "CYFragment ---initView");

            }
        }, rvGoods);
        // tv_video_info2 takes a single item off sale at once; iv_check toggles that row's
        // selection in both maps.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint({"CheckResult", "UseCompatLoadingForDrawables"})
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                String goodsid = list.get(position).goodsid;
                String skuid = list.get(position).skuId;
                if (v.getId() == R.id.tv_video_info2) {
                    //下架
                    Log.d("glspjiayou", "onItemChildClick:goodsid: " + goodsid + "--" + skuid);
                    orgGoods(goodsid, skuid);

                } else if (v.getId() == R.id.iv_check) {
                    Log.d("glspjiayou", "点击了iv_check" + position);
                    ImageView ivCheck = v.findViewById(R.id.iv_check);

                    ImageView v1 = (ImageView) v;

                    Log.d("glspjiayou", "v.getTag:" + v1.getTag());
                    // the tag holds the current check state as a number string
                    if (v1.getTag().equals("2131558459")) {
                        v1.setImageDrawable(getResources().getDrawable(R.mipmap.bgdgcs));
                        v1.setTag("2131558460");
                        map.put(position + "", list.get(position).goodsid);//选中
                        map2.put(position + "", list.get(position).skuId);


                    } else if (v1.getTag().equals("2131558460")) {
                        v1.setImageDrawable(getResources().getDrawable(R.mipmap.bgdg));
                        v1.setTag("2131558459");
                        // Removing through the iterator keeps the loop valid while the map
                        // changes; at most the one key matching this position is dropped.
                        for (Iterator it = map.keySet().iterator(); it.hasNext(); ) {

                            String item = (String) it.next();
                            if (item.equals(position + "")) {

                                it.remove();
                            }
                        }
                        for (Iterator it = map2.keySet().iterator(); it.hasNext(); ) {

                            String item = (String) it.next();
                            if (item.equals(position + "")) {

                                it.remove();
                            }
                        }
                    }

                }


            }
        });
        rvGoods.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        Log.d("glspjiayou", "LTXXFragment ---onRefresh");

        // The list is emptied and shown empty at once, then reloaded from page one through the
        // location step.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }



    private void initLocation() {
        // The spinner is shown here because load-more also enters this way, not only a pull
        // gesture.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // A cached non-zero latitude skips the lookup. A latitude of exactly 0 looks unresolved,
        // so it triggers a new lookup on every load.
        if (Double.parseDouble(mLat) != 0) {
            initData();
            return;
        }
        LocationUtil.getCurtLocation(getContext().getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String province, String city, String district, String street) {
                // The callback can arrive after onDestroyView, when unbinding has set the bound
                // views to null; returning early avoids touching them.
                if (mRefresh == null) {
                    return;
                }
                mLat = String.valueOf(latitude);
                mLon = String.valueOf(longitude);
                initData();
            }

            @Override
            public void onFail() {
                ToastDialog.show(getActivity(), "定位失败");
                if (mRefresh == null) {
                    return;
                }
                mRefresh.setRefreshing(false);
                // Only a load-more request raised pageNo, so only then is it lowered and the
                // adapter told the load failed.
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here match the bind and register calls in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler changes views and adapter state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Log.d("glspjiayou", "onEvent()" + messageEvent.getMessage());
        // Only the "duoxuan" message is handled. Each one flips the mode, and both branches clear
        // the selections and reset select-all, so no earlier selection carries over.
        if (messageEvent.getMessage().equals("duoxuan")) {
            if (duoxuan == 0) {
                //展示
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
                //收起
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


    /**
     * Takes one item off sale by sending zt "0" and appflag "1" with its goods and sku ids. A
     * success reloads from page one and shows a toast; an error is logged and passed on to the
     * wrapper.
     */
    private void orgGoods(String goodsid, String skuid) {
        Log.d("glspjiayou", "orgGoods: 调用接口");
        YCSYBean ycsyBean = new YCSYBean();
        ycsyBean.onlineSign = SP.getOnlingeSign();
        ycsyBean.goodsid = goodsid;
        ycsyBean.zt = "0";
        ycsyBean.skuid = skuid;
        ycsyBean.appflag = "1";
        compositeDisposable.add(Api.getInstance().oprGOODS(ycsyBean)
                .compose(new SimpleTransFormer<>(String.class))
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
                    public void onNext(String glfspBean) {
                        onRefresh();
                        Toast.makeText(getContext(), "下架成功", Toast.LENGTH_SHORT).show();
                    }


                })
        );
    }

    /**
     * Sends the same request as orgGoods but reports to the batch counters, so the list reloads
     * once per batch instead of once per item.
     */
    private void orgGoods2(String goodsid, String skuid) {
        Log.d("glspjiayou", "orgGoods: 调用接口");
        YCSYBean ycsyBean = new YCSYBean();
        ycsyBean.onlineSign = SP.getOnlingeSign();
        ycsyBean.goodsid = goodsid;
        ycsyBean.zt = "0";
        ycsyBean.skuid = skuid;
        ycsyBean.appflag = "1";
        compositeDisposable.add(Api.getInstance().oprGOODS(ycsyBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("glspjiayou", "下架onError: " + e);
                        super.onError(e);
                        // Errors count toward batchDone so a batch with some failures can still
                        // reach its total.
                        batchDone++;
                        finishBatchIfDone();

                    }

                    @Override
                    public void onNext(String glfspBean) {
                        // Each reply is counted. Once every request has answered, any success
                        // shows the toast and refreshes. Responses can arrive in any order.
                        batchOk++;
                        batchDone++;
                        finishBatchIfDone();

                    }


                })
        );
    }


    /**
     * Example with three pairs replying ok, error, ok: batchDone reaches 3, which equals
     * map1List's size, and batchOk is 2, so the toast shows and the list reloads. If all three
     * fail, batchOk stays 0 and nothing happens.
     */
    private void finishBatchIfDone() {
        if (batchDone == map1List.size() && batchOk > 0) {
            Log.d("glspjiayou", "走完了走完了走完了");
            Toast.makeText(getContext(), "下架成功", Toast.LENGTH_SHORT).show();
            duoxuan = 0;
            onRefresh();
        }
    }


    private void initData() {
        Log.d("glspjiayou", "LTXXFragment ---initData 走接口: ");

        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // The dialog is handed to DisposableWrapper through its constructor.
        LoadingDialog loadingDialog = LoadingDialog.show(context);
        YCSYBean ycsyBean = new YCSYBean();
        ycsyBean.onlineSign = SP.getOnlingeSign();
        ycsyBean.pageNo = pageNo;
        // reqPage records which page this request asked for. If pageNo moves while the request is
        // pending, for example a pull-to-refresh resets it to 1 during a page 3 load, the
        // callbacks below can tell the reply is stale.
        final int reqPage = pageNo;
        ycsyBean.pageSize = 20;
        ycsyBean.orgid = goodsorgid;
        ycsyBean.issales = "1";
        compositeDisposable.add(Api.getInstance().getGoods(ycsyBean)
                .compose(new SimpleTransFormer<>(GlspBean.class))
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
                        // pageNo is lowered only if it still names this request's page;
                        // loadMoreFail lets the adapter offer another load-more attempt.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(GlspBean glfspBean) {
                        // A reply for a page that is no longer current is dropped, so a late page
                        // 3 cannot append to a list just reset to page 1.
                        if (reqPage != pageNo) {
                            return;
                        }
                        Log.d("glspjiayou", "onNext: " + (glfspBean.list == null ? 0 : glfspBean.list.size()));
                        // The JSON is logged in 1998-character pieces; a 4500-character string
                        // logs as 1998, 1998 and then the remaining 504.
                        String xx = new Gson().toJson(glfspBean.list);

                        while (xx.length() > 1998) {
                            String str2 = xx.substring(0, 1998);
                            Log.e("ggg", str2);
                            xx = xx.substring(1998);
                        }
                        Log.e("ggg", xx);

                        mRefresh.setRefreshing(false);
                        // Page one replaces the list content; later pages append to it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }

                        if (glfspBean == null) {
                            return;
                        }
                        if (glfspBean != null && glfspBean.list != null && glfspBean.list.size() > 0) {
                            Log.d("glspjiayou", "initData onNext--- 加载数据: " + glfspBean.list.size());
                            list.addAll(glfspBean.list);
                            if (pageNo > 1) {

                                //全选状态下，如果页面还可以继续加载 ， 那么新加载的数据默认为全选
                                if (duoxuan == 1) {
                                    if (selectAll == 1) {
                                        map.clear();
                                        map2.clear();
                                        youtu = 0;
                                        for (int f = 0; f < list.size(); f++) {
                                            map.put(f + "", list.get(f).goodsid);//选中
                                        }
                                        for (int x = 0; x < list.size(); x++) {
                                            map2.put(x + "", list.get(x).skuId);//选中

                                        }
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            String key = entry.getKey().toString();
                                            String value = entry.getValue().toString();
                                            Log.d("glspjiayou", "加加之后" + map.size() + " key=" + key + " value=" + value);
                                            map1List.add(value);
                                        }
                                        selectAll = 1;

                                    } else if (selectAll == 0) {
                                        youtu = 1;
                                        map.clear();
                                        map2.clear();
                                        selectAll = 0;

                                    }
                                }

                            }

                            // A page shorter than 20 is treated as the last: 20 rows calls
                            // loadMoreComplete so another page can load, while 7 rows calls
                            // loadMoreEnd.
                            if (glfspBean.list.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty or null page ends load-more.
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }


                })
        );
    }


}

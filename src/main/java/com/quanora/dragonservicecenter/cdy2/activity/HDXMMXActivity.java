/*
 * Shows a paged list of entries fetched from the get_HDXMMX service for the device's location,
 * with pull-to-refresh and load-more. onRefresh resets to page 1 and calls initLocation, which
 * obtains coordinates once, caches them in mLat and mLon, and then calls getShopList to request a
 * page of 10. Each result is appended to the shared list that backs the adapter. At creation,
 * getIsOpcReg fetches the user's phone into yhdh. Tapping an entry passes its fields, together
 * with that phone and the stored user name, to HDTGActivity.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.HDTGActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AnclistBean;
import com.quanora.dragonservicecenter.bean.HdxmmxBeanBig;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.opc.adapter.HDXMMXAdapter;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own swipe listener, so a pull gesture calls onRefresh directly.
 */
public class HDXMMXActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;

    HDXMMXAdapter adapter;
    Unbinder unbinder;
    /**
     * pageNo starts at 1. A load-more raises it before fetching, and a failure lowers it again so
     * the next attempt asks for the same page.
     */
    private int pageNo = 1;
    /**
     * A latitude of zero means no location fix yet. initLocation uses this value as its cache
     * test, and mLon is set together with it.
     */
    private double mLat = 0;
    private double mLon = 0;

    /**
     * This is the same list instance given to the adapter, so clearing or appending here changes
     * the adapter's rows once it is notified.
     */
    List<AnclistBean> list = new ArrayList<>();
    String callStr;
    String orgid = "",shoplevel="";
/**
 * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
 */
public void callPhone(){
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + callStr);
    intent.setData(data);
    startActivity(intent);
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdxmmx);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
        // initView must run before onRefresh because onRefresh uses the adapter. The phone request
        // here runs asynchronously alongside the first list load.
        getIsOpcReg();
        initView();
        onRefresh();
       // yhmc is only read when an entry is tapped, so loading it after the first refresh starts
       // is enough.
       yhmc = SharedPreferencesUtil.getInstance().getPrefString(SP.USER_NAME, "");
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HDXMMXAdapter(list);
        // Load-more advances the page, then goes through initLocation, which reuses the cached
        // coordinates after the first fix.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo = pageNo + 1;
                initLocation();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The tapped entry's values are copied into activity fields before the id check.
                // Position indexes the shared list.
                jsnr = list.get(position).content;
                rs = list.get(position).ucount;
                chzzdw = list.get(position).mngorgname;
                bmf=list.get(position).ancprice;
                announceid= list.get(position).announceid;
                switch (view.getId()) {
                    // Only the cnRel child starts a screen. Taps on other children still overwrite
                    // the fields but do nothing else.
                    case R.id.cnRel:
      // yhdh stays an empty string until the getIsOpcReg response has arrived.
      startActivity(new Intent(HDXMMXActivity.this, HDTGActivity.class).putExtra("chzzdw", chzzdw)
              .putExtra("rs", rs)
              .putExtra("jsnr", jsnr)
              .putExtra("yhmc",yhmc)
              .putExtra("yhdh",yhdh)
                      .putExtra("bmf",bmf)
                      .putExtra("announceid",announceid));
                        break;

                }
            }
        });

        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Clearing and rebinding before the fetch removes stale rows immediately instead of
        // leaving them visible while the request runs.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void getIsOpcReg() {
        // The dialog is handed to the wrapper together with the request.
        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();Log.d("xiaoshow", "走获取注册信息接口");
       compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(bean)
               .compose(new SimpleTransFormer<>(OpcNewInfo.class))
               .subscribeWith(new DisposableWrapper<OpcNewInfo>(dialog) {
                   @Override
                   public void onNext(OpcNewInfo b) {
                       GsonCdy.gsonCdy("hahago",b);
                       // Only the phone number is kept. A null response leaves yhdh unchanged.
                       if (b!=null){ yhdh=b.phone;}
                       else {Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :"+b);}
                   }
                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                   }
               })

       );

    }

    /**
     * 定位当前地址，取经纬度
     */
    private void initLocation() {
        // The spinner is shown before any location lookup, so the wait for a fix is visible to the
        // user.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // Once a fix has been obtained, every later page and refresh skips location and fetches
        // immediately with the stored coordinates.
        if (mLat != 0) {
            getShopList();
            return;
        }
        LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String country, String province, String city, String cityCode) {
                mLat = latitude;
                mLon = longitude;
                getShopList();
            }

            @Override
            public void onFail() {
                ToastDialog.show(HDXMMXActivity.this, "定位失败");
                mRefresh.setRefreshing(false);
                // This undoes the load-more increment. For example, a load-more for page 3 that
                // fails sets pageNo back to 2, so the next attempt asks for page 3 again. Page 1
                // is never lowered.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("shifoure", "onRestart: ");
        // Returning to this screen always reloads from page 1.
        onRefresh();
    }

    //获取列表
    private void getShopList() {
        // mRefresh is null-checked before the spinner is shown.
        if ((mRefresh!=null)&&(!mRefresh.isRefreshing())){
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        // The page size of 10 is what the under-10 check below uses to detect the last page.
        bean.pageSize = 10;
        bean.pageNo = pageNo;
        bean.lon = mLon;
        bean.lat = mLat;

        compositeDisposable.add(Api.getInstance().getApiService().get_HDXMMX(bean)
                .compose(new SimpleTransFormer<>(HdxmmxBeanBig.class))
                .subscribeWith(new DisposableWrapper<HdxmmxBeanBig>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(HdxmmxBeanBig big) {
                        Gson gson = new Gson();
                        String s = gson.toJson(big);
                        // The JSON is logged in chunks of 1989 characters. For example, a
                        // 4500-character string logs 1989, then 1989, and then the remaining 522
                        // at the line after the loop.
                        for (; s.length() > 1989; ) {
                            String logContent = s.substring(0, 1989);
                            s = s.substring(1989);
                            Log.e("denglugo9211", logContent);
                        }
                        Log.e("denglugo9211", s);
                        mRefresh.setRefreshing(false);
                        // For page 1 the list is cleared again, so the response replaces any rows
                        // added since the refresh started.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        if (big == null) {
                            return;
                        }
                        // If a page returns 7 rows, they are appended and load-more is ended, so
                        // no further page is requested. A full 10 rows keeps load-more open. An
                        // empty page also ends load-more, and the toast appears only when the
                        // first page is empty.
                        if (big.anclist.size() > 0) {
                            list.addAll(big.anclist);
                            adapter.loadMoreComplete();
                            if (big.anclist.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(HDXMMXActivity.this, "目前没有更多数据");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // Same page rollback as for a location failure, so a retried load-more
                        // requests the page that failed.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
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

    /**
     * These fields hold the last tapped entry's values and the user's name and phone, which are
     * passed as extras to HDTGActivity. They start as empty strings.
     */
    String chzzdw = "", rs = "", jsnr = "", yhmc = "", yhdh = "",bmf="";String announceid="";

    /**
     * Handles the back button and the navigation buttons that are bound by view id.
     */
    @OnClick({R.id.cw120Txt, R.id.tv_back, R.id.tc_yc77, R.id.tv_477})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_477:
                // When shouldLogin returns true, the break skips opening the join screen.
                if (NetStarUtils.shouldLogin(this)) {
                    break;
                }
                Intent intent1 = new Intent(this, JoinOpcActivity2Cdy.class);
                intent1.putExtra("fwlaizi", "pingtai");
                startActivity(intent1);

                break;
            case R.id.tc_yc77:
                Intent intent = new Intent(this, YCActivity.class);
                // The screen is opened with fixed tradecode and goodsorgid extras.
                intent.putExtra("tradecode", "100001");
                intent.putExtra("goodsorgid", "1101000001");
                startActivity(intent);
                break;
            case R.id.cw120Txt:
                // This button uses shouldLogin2 as its check instead of shouldLogin.
                if (NetStarUtils.shouldLogin2(this)) {
                    break;
                }
                Intent intent2 = new Intent(this, CW120Activity.class);
                startActivity(intent2);
                break;
        }
    }


/**
 * An empty message is rejected with a toast before any dialog or request is created.
 */
private void sendMsg(String nr,String js_userid) {
    if (TextUtils.isEmpty(nr)) {
        ToastDialog.show(this, "请输入消息");
        return;
    }
        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.nr = nr;
        bean.userid = SP.getUserId();
        bean.js_userid = js_userid;
        // The message type is always sent as "1".
        bean.type = "1";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // On success the list is reloaded from page 1 before the confirmation
                        // toast is shown.
                        onRefresh();
                        ToastDialog.show(HDXMMXActivity.this, "发送成功");
                    }
                })
        );


}}

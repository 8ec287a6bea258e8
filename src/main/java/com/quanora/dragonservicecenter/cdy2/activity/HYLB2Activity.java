/*
 * Shows a paged, searchable list of member shops near the device, and sends taps on each row to
 * detail, map, messaging, live-room and schedule screens. A refresh resets paging, clears the
 * shared list and goes through initLocation, which gets coordinates once and then calls
 * getShopList; later pages reuse the stored coordinates. getShopList appends each page to the same
 * list object the adapter was built with, so adapter positions index that list directly. pageNo is
 * shared state: load-more raises it before a request, and a failed location lookup or request
 * lowers it again. Every network call is added to the inherited compositeDisposable.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcBean;
import com.quanora.dragonservicecenter.bean.OpcBeanBig;
import com.quanora.dragonservicecenter.bean.ProgramFc;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomListActivity;
import com.quanora.dragonservicecenter.opc.adapter.OpcListAdapterhylb2;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so the pull gesture, the keyboard search key, the search icon and a
 * sent message all go through the same onRefresh reset.
 */
public class HYLB2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.fqTxt)
    TextView fqTxt;
    Unbinder unbinder;
    @BindView(R.id.mnImg)
    ImageView mnImg;
    @BindView(R.id.shuliangRel)
    RelativeLayout shuliangRel;
    /**
     * Built over the list field itself, so list.addAll followed by notifyDataSetChanged is enough
     * to show new rows.
     */
    OpcListAdapterhylb2 adapter;
    /**
     * One-based page index sent to the server; onRefresh resets it to 1 and each load-more request
     * adds one.
     */
    private int pageNo = 1;
    private String flag = "";

    /**
     * Zero in mLat means no location has been obtained yet; once set, these are reused for every
     * later page and refresh.
     */
    private double mLat = 0, mLon = 0;//当前经纬度
    /**
     * Rows for all loaded pages in display order; item-click handlers read a row with
     * list.get(position).
     */
    List<OpcBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hylb2);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
        // init and initView must run before onRefresh, because onRefresh calls adapter.setNewData
        // and the adapter is only created in initView.
        init();
        initView();
        onRefresh();
    }
    private void init() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key event; event is null
                // for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        View view = getCurrentFocus();
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }

                    // Returning true consumes the action so the EditText does not handle Enter
                    // itself.
                    return true;
                }
                return false;
            }
        });

    }
    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OpcListAdapterhylb2(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before fetching; if the fetch fails, onFail or onError
                // lowers it back so the same page is asked for again.
                pageNo++;
                initLocation();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Branches on the id of the tapped child view inside the row; position is the
                // row's index in list.
                if(R.id.fqZsImg == view.getId()){
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(HYLB2Activity.this, SCActivity.class);
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", orgid);
                    startActivity(intent);

                }else if(R.id.msgSrc == view.getId()){
                    CustomDialog.showSendMsgCdy(HYLB2Activity.this, new CustomDialog.MyOnClickListener() {
                        @Override
                        public void onClick(String input) {
                            // The text is sent only when the dialog reports input, and the
                            // recipient is the tapped row's userid.
                            sendMsg(input,list.get(position).userid);
                        }
                    });
                }else if(R.id.bigView == view.getId() || R.id.fqMapImg == view.getId() || R.id.textTwo == view.getId()){

                    // All three map choices below build their URI from these same values, with
                    // latitude before longitude and the shop name URI-encoded.
                    final String lon = String.valueOf(list.get(position).orgLon);
                    final String lat = String.valueOf(list.get(position).orgLat);
                    final String dpmc = list.get(position).dpmc;

                    if(lon == null || lon.equals("") || lat == null || lat.equals("")){ return;}

                    Log.d("jinweidu","lon : "+ lon);

                    CustomDialog.showChoiceMap(HYLB2Activity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // startActivity throws when no installed app handles the URI scheme;
                            // the catch turns that into a toast asking the user to install that
                            // map app.
                            try {
                                Intent intent1 = new Intent();
                                intent1.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lon + "&title=" + Uri.encode(dpmc) + "&traffic=on" + "&src=com.quanora.dragonservicecenter"));
                                startActivity(intent1); //启动调用
                            } catch (Exception e) {
                                Toast.makeText(HYLB2Activity.this, "请安装百度地图", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri mUri = Uri.parse("androidamap://viewMap?sourceApplication=" + "龙平台影视" + "&poiname=" + Uri.encode(dpmc) + "&lat=" + lat + "&lon=" + lon + "&dev=0");
                                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                                startActivity(mIntent);
                            } catch (Exception e) {
                                Toast.makeText(HYLB2Activity.this, "请安装高德地图", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Uri mUri = Uri.parse("qqmap://map/marker?marker=coord:" + lat + "," + lon + ";title:" + Uri.encode(dpmc) + "&referer=随便");
                                Intent mIntent = new Intent();
                                mIntent.setData(mUri);
                                startActivity(mIntent);
                            } catch (Exception e) {
                                Toast.makeText(HYLB2Activity.this, "请安装腾讯地图", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else if(R.id.cnRel == view.getId()){
                    String orgid = list.get(position).orgid;
                    Intent intent = new Intent(HYLB2Activity.this, XptActivity.class);
                    // XptActivity receives the row's orgid and userid, along with a fixed origin
                    // marker and a back-only flag.
                    intent.putExtra("onlyBack", true);
                    intent.putExtra("orgid", orgid);
                    intent.putExtra("starId", list.get(position).userid);
                    intent.putExtra("laizi", "cw120");
                    startActivity(intent);
                }else if(R.id.zbygImg == view.getId()){
                    // Fetches the schedule of the row's user and shows it in a dialog.
                    selProgramFc(list.get(position).userid);
                }else if(R.id.zbImg == view.getId()){
                    Intent intent = new Intent(HYLB2Activity.this, LiveRoomListActivity.class);
                    intent.putExtra("userid", list.get(position).userid);
                    startActivity(intent);
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }
    private void selProgramFc(String userid) {
        // The loading dialog is shown before the request and handed to the wrapper along with the
        // subscription.
        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = userid;
        // The same id is set on both fields, userid and userId.
        requestBean.userId = userid;
        compositeDisposable.add(
                Api.getInstance().getApiService().selProgramFc(requestBean)
                        .compose(new SimpleTransFormer<>(ProgramFc.class))
                        .subscribeWith(new DisposableWrapper<ProgramFc>(dialog) {

                            @Override
                            public void onNext(ProgramFc fc) {

                                // A null result gets a "no schedule" toast instead of the dialog.
                                if(fc == null){
                                    ToastDialog.show(HYLB2Activity.this,"暂无预告");
                                    return;
                                }

                                // The dialog's button listener is empty, so that button does
                                // nothing beyond what CustomDialog does itself.
                                CustomDialog.showYuGao(HYLB2Activity.this, fc, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    /**
     * Total member count reported by the server; it only feeds the header text and is not used to
     * stop paging.
     */
    private int totalrecord;
    @Override
    public void onRefresh() {
        // Resetting to page 1 and clearing the shared list before fetching means a refresh never
        // appends to old rows.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }
    private void initLocation() {
        // Also shows the spinner for load-more, so the same indicator covers both kinds of fetch.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // With coordinates already known, the list is fetched directly and location is not
        // requested again.
        if (mLat != 0) {
            getShopList();//已有经纬度调店铺列表
            return;
        }
        LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double lat, double lon, String province, String city, String district, String street) {//成功获取到经纬度
                // Stored before fetching so getShopList and every later page send these
                // coordinates.
                mLat = lat;
                mLon = lon;
                getShopList();
            }

            @Override
            public void onFail() {
                ToastDialog.show(HYLB2Activity.this, "定位失败");
                mRefresh.setRefreshing(false);
                // Undoes the load-more increment; for example a failed fetch of page 3 sets pageNo
                // back to 2, while page 1 stays at 1.
                if (pageNo > 1) pageNo--;
                adapter.loadMoreFail();
            }
        });
    }
    private void getShopList() {
        if (mRefresh != null && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // The size of 10 matches the check below that ends paging when a page returns fewer than
        // 10 rows.
        requestBean.pageSize = 10;
        requestBean.pageNo = pageNo;
        // The same search text goes into both name fields; an empty box sends empty strings.
        requestBean.orgName = et_search.getText().toString();
        requestBean.OPCname = et_search.getText().toString();
        requestBean.qutype = "0";
        requestBean.lon = mLon;
        requestBean.lat = mLat;
        compositeDisposable.add(
                Api.getInstance().getApiService().getOpcList2(requestBean)
                        .compose(new SimpleTransFormer<>(OpcBeanBig.class))
                        .subscribeWith(new DisposableWrapper<OpcBeanBig>() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onNext(OpcBeanBig bean) {

                                // Logs the response JSON in pieces of at most 1989 characters; a
                                // 4000-character string is logged as 1989, 1989 and then 22
                                // characters.
                                String str = new Gson().toJson(bean);
                                while (str.length() > 1989){
                                    String s = str.substring(0,1989);
                                    Log.e("denglugo9211", s);
                                    str = str.substring(1989);
                                }
                                Log.e("denglugo9211", str);


                                mRefresh.setRefreshing(false);
                                // A first-page result replaces whatever the list holds, so page 1
                                // never stacks on rows already present.
                                if (pageNo == 1) {
                                    list.clear();
                                    adapter.setNewData(list);
                                }
                                // On a null body the spinner is already stopped and, for page 1,
                                // the list already cleared, but the header and paging state stay
                                // unchanged.
                                if (bean == null)  return;

                                totalrecord = bean.totalrecord;

                                fqTxt.setVisibility(View.VISIBLE);
                                mnImg.setVisibility(View.VISIBLE);
                                shuliangRel.setVisibility(View.VISIBLE);

                                // With search text present the header states the count of matching
                                // members; otherwise it states the total count; both say only the
                                // nearest 100 are listed.
                                if(et_search.getText().toString().length() > 0){
                                    fqTxt.setText("符合查询条件的会员共有"+totalrecord+"家，仅展示离您最近的100家机构");
                                }else{
                                    fqTxt.setText("龙联盟共有会员"+totalrecord+"家，仅展示离您最近的100家");
                                }

                                // Paging ends when a page has fewer than 10 rows: 7 rows are
                                // added, then loadMoreEnd stops further requests, while 10 rows
                                // leave load-more enabled.
                                if (bean.list.size() > 0) {
                                    list.addAll(bean.list);
                                    adapter.loadMoreComplete();
                                    if (bean.list.size() < 10) {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    adapter.loadMoreEnd();
                                    // The "no members" toast appears only when the very first page
                                    // is empty, not when a later page comes back empty.
                                    if (pageNo == 1) {
                                        ToastDialog.show(HYLB2Activity.this, "目前没有会员");
                                    }
                                }
                                // Needed because rows were added to the shared list directly
                                // rather than through adapter methods.
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mRefresh.setRefreshing(false);
                                // Same rollback as the location failure, so retrying load-more
                                // requests the page that failed.
                                if (pageNo > 1) pageNo--;
                                adapter.loadMoreFail();
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFinish() {
                                // Stops the spinner again when the stream completes, covering
                                // paths where onNext did not run.
                                super.onFinish();
                                mRefresh.setRefreshing(false);
                            }
                        })
        );
    }
    String orgid = "";
    String shoplevel = "";
    String callStr;
    /**
     * callStr must hold the number before this is called; ACTION_DIAL only opens the dialer with
     * the number filled in and places no call.
     */
    public void callPhone(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+callStr));
        startActivity(intent);
    }
    private void sendMsg(String mCommentInput,String js_userid) {
        // TextUtils.isEmpty treats null and "" alike, so neither sends a request.
        if (TextUtils.isEmpty(mCommentInput)) {
            ToastDialog.show(HYLB2Activity.this, "请输入消息");
            return;
        }
        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.nr = mCommentInput;
        // The sender is the stored user id and the receiver is the tapped row's user; type is
        // fixed at "1".
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = js_userid;
        requestBean.type = "1";
        compositeDisposable.add(
                Api.getInstance().getApiService().sendMsg(requestBean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                                // A successful send reloads the list from page 1.
                                onRefresh();
                                ToastDialog.show(HYLB2Activity.this, "发送成功");
                            }
                        })
        );
    }

    @OnClick({R.id.szsqTxt, R.id.iv_search,R.id.tv_back, R.id.cw120Txt,R.id.yjhyTxt,R.id.tv_477,R.id.tc_yc77})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.szsqTxt:
                startActivity(new Intent(HYLB2Activity.this,LLMActivity.class));
                // Switching to another section closes this screen, so Back does not return here.
                finish();
                break;
            case R.id.iv_search:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    View view1 = getCurrentFocus();
                    if (view1 != null) {
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                }
                flag = "1";
                // The search icon runs the same reset as pull-to-refresh, which reads the current
                // search text in getShopList.
                onRefresh();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_477:
                // When shouldLogin returns true the method returns at once and this screen stays
                // open.
                if (NetStarUtils.shouldLogin(HYLB2Activity.this)) return;
                Intent intent_4 = new Intent(HYLB2Activity.this, JoinOpcActivity2Cdy.class);
                intent_4.putExtra("fwlaizi", "pingtai");
                startActivity(intent_4);
                finish();
                break;
            case R.id.cw120Txt:
                // This check is given the application context, not the activity as in the branch
                // above.
                if (NetStarUtils.shouldLogin2(getApplicationContext())) {
                    return;
                }
                Intent intent_cw120 = new Intent(HYLB2Activity.this, CW120Activity.class);
                startActivity(intent_cw120);

                finish();
                break;
            case R.id.yjhyTxt:
                startActivity(new Intent(HYLB2Activity.this,NewWMActivity2.class));
                finish();
                break;
            // Opens YCActivity for a fixed org id and, unlike the other navigation branches,
            // leaves this screen open.
            case R.id.tc_yc77:
                Intent intent = new Intent(HYLB2Activity.this, YCActivity.class);
                intent.putExtra("tradecode", "100001");
                intent.putExtra("goodsorgid", "1101000001");
                startActivity(intent);
                break;
        }
    }

}

/*
 * Shows one hotel organization's page in a tabbed screen. The first tab is a home tab whose intro
 * list loads after a device location fix; the other five tabs show room lists from a paged server
 * query filtered by tab. Selecting a tab sets the shared type field, and onRefresh reads it to
 * choose between locating and then calling getHotelPage, or calling getSellingColumnGoods
 * directly. Both requests share pageNo and the swipe spinner, and their load-more listeners
 * advance pageNo and step it back on failure. The home reply also fills the header, the hotel
 * coordinates and the star id used by the address map and the sales-manager screen.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.helpdesk.easeui.photoview.PhotoView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.zi.bean.HotelBean;
import com.quanora.dragonservicecenter.zi.bean.HotelRoomListBean;
import com.quanora.dragonservicecenter.zi.ui.PlayVideoActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingSearchActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.ComplaintsActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.EvaluationJdActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelAdapter;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelIndexAdapter;
import com.quanora.dragonservicecenter.zi.ui.hotel.InstructionsActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.LicensesActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.SalesManagerActivity;
import com.quanora.dragonservicecenter.zi.view.MapPopup;

import java.util.ArrayList;
import java.util.List;

public class HotelFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Copied from each hotel home reply; because it is static, it holds the last value received by
     * any instance.
     */
    public static String hasRegSublpt="";
    protected Unbinder mUnbinder;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rl_hotel)
    RecyclerView rl_hotel;
    @BindView(R.id.iv_picture)
    PhotoView iv_picture;
    @BindView(R.id.rl_picture)
    RelativeLayout rl_picture;
    @BindView(R.id.wv_video)
    VideoView wv_video;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ns_goods)
    NestedScrollView ns_goods;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_qymc)
    TextView tv_qymc;
    @BindView(R.id.tv_users)
    TextView tv_users;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    /**
     * Star id from the home reply, or orgId when the reply has none; passed to
     * SalesManagerActivity together with isOpc.
     */
    private String starId;
    private Context context;
    /**
     * Device position from the latest location fix, sent with the home request and used as the
     * start point of the address map; both stay 0.0 until a fix arrives.
     */
    private double mLat;
    private double mLon;
    /**
     * Hotel coordinates as strings from the home reply; they are empty until then and parsed only
     * when the address map opens.
     */
    private String lat;
    private String  lon;
    /**
     * Shared by both lists; reset to 1 on every refresh and tab switch, raised by load-more and
     * lowered again when that page fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private HotelAdapter hotelAdapter;//房间
    private List<HotelRoomListBean.GoodsListBean> hotelRoomListBeanList = new ArrayList<>();
    private List<HotelBean.introListBean> introListBeanList = new ArrayList<>();//首页
    private HotelIndexAdapter hotelIndexAdapter;//首页
    private String orgId = "";
    /**
     * -1 means the home tab; 0 to 4 are the room tabs, sent to the server as the room type filter.
     */
    private int type=-1;
    /**
     * One tab per entry in this order; index 0 is the home tab, so entry i maps to type i - 1.
     */
    private String[] stringType = {"酒店", "全部", "特价", "单间", "标间", "套房"};
    private List<String> stringList = new ArrayList<>();
    private BottomSheetDialog shareDialog;
    /**
     * Built on each share click from orgId and the user id, then read by the platform share
     * methods.
     */
    private String shareUrl = "";
    /**
     * Set true only when a home reply has no star id and orgId is used in its place.
     */
    private boolean isOpc = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // An org id passed by the launching activity takes precedence; without one, the stored
        // sub-org id is used.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getSubOrgId();
        } else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        initRecyclerView();
        // The tab listener is attached after this loop, so the first load comes from onResume
        // rather than from a tab callback.
        for (int i = 0; i < stringType.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(stringType[i]));
            stringList.add(String.valueOf(i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps to type by subtracting one, so position 3 gives type 2, while
                // position 0 gives -1, the home tab.
                if (tab.getPosition() > 0) {
                    type = tab.getPosition() - 1;
                } else {
                    type = -1;
                }
                // Every tab switch, including going back to the hotel tab, reloads the shown list
                // from page 1.
                if ("酒店".equals(tab.getText())) {
                    pageNo = 1;
                    ll_title.setVisibility(View.VISIBLE);
                    rl_hotel.setVisibility(View.VISIBLE);
                    rvGoods.setVisibility(View.GONE);
                    onRefresh();
                } else {
                    pageNo = 1;
                    ll_title.setVisibility(View.GONE);
                    rl_hotel.setVisibility(View.GONE);
                    rvGoods.setVisibility(View.VISIBLE);
                    onRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        rl_hotel.setNestedScrollingEnabled(false);
        rl_hotel.setHasFixedSize(true);
        rl_hotel.setFocusable(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads whichever list the current type selects, starting
        // again from page 1.
        onRefresh();
    }

    /**
     * Builds the bottom sheet once; each of its four buttons starts one platform share and then
     * dismisses the sheet.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(getActivity());
        shareDialog.setContentView(R.layout.dialog_share);
        shareDialog.findViewById(R.id.qq).setOnClickListener(v -> {
            showShareQQ();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.qzone).setOnClickListener(v -> {
            showShareQZONE();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.wechat).setOnClickListener(v -> {
            showShareWeChat();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.wechat_moments).setOnClickListener(v -> {
            showShareWeChatMoments();
            shareDialog.dismiss();
        });
    }

    /**
     * Title and text are taken from the hotel name in the header, so a share made before the home
     * reply arrives sends whatever that view holds. For QQ, the link goes in the title URL.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setTitleUrl(shareUrl);
        sp.setText(tv_qymc.getText().toString());
        sp.setImageUrl("");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * Sends the same content as the QQ share, as a web page, with the app name as the site label.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setText(tv_qymc.getText().toString());
        sp.setTitleUrl(shareUrl);
        sp.setImageUrl("");
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://hotelshare.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * WeChat receives the link through setUrl rather than the title URL, shared as a web page.
     */
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setUrl(shareUrl);
        sp.setText(tv_qymc.getText().toString());
        sp.setImageUrl("");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    /**
     * Moments uses the same web page fields as the WeChat share, with the title URL left empty.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(tv_qymc.getText().toString());
        sp.setText(tv_qymc.getText().toString());
        sp.setUrl(shareUrl);
        sp.setTitleUrl("");
        sp.setImageUrl("");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.share(sp);
    }

    /**
     * Creates the sheet lazily on first use and does not show it again while it is already open.
     */
    private void showShare() {
        if (shareDialog == null) {
            initShareDialog();
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * One handler serves the header buttons and overlay controls; most cases open another screen
     * with orgId as an extra.
     */
    @OnClick({R.id.tv_complaints, R.id.im_hom3, R.id.iv_more, R.id.iv_close,R.id.tv_search, R.id.tv_instructions, R.id.iv_clear, R.id.iv_back, R.id.tv_evaluation, R.id.iv_manager, R.id.rl_location, R.id.iv_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_hom3://分享
                // The link is rebuilt on every click, so it always carries the current orgId and
                // signed-in user id.
                shareUrl = "http://hotelshare.example/webStore/son_platform/html/hotel_main.html?orgId=" + orgId + "&userid=" + SP.getUserId();
                showShare();
                break;
            case R.id.iv_more://资质
                startActivity(new Intent(getActivity(), LicensesActivity.class).putExtra("orgid", orgId));
                break;
            case R.id.tv_search://搜索
                Intent intent = new Intent(context, ZSellingSearchActivity.class);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
                break;
            case R.id.tv_instructions://说明
                startActivity(new Intent(getActivity(), InstructionsActivity.class).putExtra("orgid", orgId));
                break;
            case R.id.iv_back://图片预览退出
                rl_picture.setVisibility(View.GONE);
                break;
            case R.id.iv_clear://视频退出
                wv_video.pause();
                rl_video.setVisibility(View.GONE);
                iv_top.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_evaluation://评价
                startActivity(new Intent(getActivity(), EvaluationJdActivity.class).putExtra("orgid", orgId));
                break;
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.iv_manager:
                // Passes the header name, the user text and the star id as they stand, so before
                // the first home reply arrives they hold the layout's initial text and a null star
                // id.
                SalesManagerActivity.start(getContext(), orgId, getActivity().getIntent().getStringExtra("tradecode"), tv_qymc.getText().toString(), tv_users.getText().toString(), starId,isOpc);
                break;
            case R.id.rl_location://查看地址
                // 酒店坐标尚未加载时不弹出地图
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                    break;
                }
                // The map gets the device position as its start and the hotel's parsed coordinates
                // as its target; a freshly inflated copy of the layout serves only as the anchor
                // view.
                new MapPopup(getActivity(), mLat, mLon, Double.valueOf(lat), Double.valueOf(lon)).showAtLocation(getLayoutInflater().inflate(R.layout.fragment_hotel, null), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_top://到顶部
                // Stopping any running fling first keeps it from carrying the view away from the
                // top during the smooth scroll.
                ns_goods.fling(0);
                ns_goods.smoothScrollTo(0, 0);
                break;
            case R.id.tv_complaints://投诉
                startActivity(new Intent(getActivity(), ComplaintsActivity.class).putExtra("orgid", orgId));
                break;
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest value by adding 0.5 before truncation; 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dip2px(float dpValue) {
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroyView() {
        // Stops and releases playback together with the view, because the video overlay may still
        // be running.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroyView();
    }

    /**
     * Wires the swipe refresh and both adapters; the room adapter pages on rvGoods and the home
     * adapter on rl_hotel, both through the shared pageNo.
     */
    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        hotelAdapter = new HotelAdapter(hotelRoomListBeanList);
        hotelAdapter.setOnItemClickListener((adapter, view, position) -> {
            //1.获取点击item的数据
            HotelRoomListBean.GoodsListBean bean = hotelRoomListBeanList.get(position);

            //2.有视频时进入视频播放页，否则进入房间详情
            if (!TextUtils.isEmpty(bean.vediourl)) {
                // The player screen receives the room's display fields directly, while the detail
                // screen below receives only the ids; both also get orgId and the same fixed trade
                // code.
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                intent.putExtra("picurl", bean.picurl);
                intent.putExtra("goodsname", bean.goodsname);
                intent.putExtra("remark", bean.remark);
                intent.putExtra("price", bean.price);
                intent.putExtra("vediourl", bean.vediourl);
                intent.putExtra("goodsId", bean.goodsid);
                intent.putExtra("orgId", orgId);

                intent.putExtra("tradecode", "100006");
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), HotelGoodsDetailsActivity.class);
                intent.putExtra("goodsId", bean.goodsid);
                intent.putExtra("orgId", orgId);

                intent.putExtra("tradecode", "100006");
                startActivity(intent);
            }

        });
        // Load-more on the room list fetches the next page for the current type; if it fails,
        // onError steps pageNo back so the same page is requested again.
        hotelAdapter.setOnLoadMoreListener(() -> {
            pageNo++;
            getSellingColumnGoods(type);
        }, rvGoods);
        hotelIndexAdapter = new HotelIndexAdapter(introListBeanList);
        //条目内部点击效果
        hotelIndexAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_goods://查看图片
                    rl_picture.setVisibility(View.VISIBLE);
                    // The picture comes from the clicked item, while the video below uses the
                    // adapter's static url instead of a value read from the item.
                    GlideUtils.loadImageViewSimple(getActivity(), ((HotelBean.introListBean) hotelIndexAdapter.getData().get(position)).picurl, iv_picture);
                    break;
                case R.id.iv_video://查看视频
                    rl_video.setVisibility(View.VISIBLE);
                    // The scroll-to-top button is hidden while the video overlay is up and shown
                    // again when the overlay is closed.
                    iv_top.setVisibility(View.GONE);
                    wv_video.setVideoPath(HotelIndexAdapter.videoUrl);
                    Log.d("jiudianshipin", "initRecyclerView: "+HotelIndexAdapter.videoUrl);
                    wv_video.start();
                    break;
            }
        });
        // Load-more on the home list requests the next intro page using the last known device
        // position.
        hotelIndexAdapter.setOnLoadMoreListener(() -> {
            pageNo++;
            getHotelPage();
        }, rl_hotel);
    }

    /**
     * 获取当前定位后加载酒店首页
     */
    private void initLocation() {
        // Shows the spinner at once, because the location fix can take time before the request
        // even starts.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // Passes the application context to the location lookup; on failure, the spinner stops and
        // no home request is made.
        LocationUtil.getCurtLocation(context.getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onFail() {
                mRefresh.setRefreshing(false);
                ToastDialog.show(getActivity(), "定位失败");
            }

            @Override
            public void onSuccess(double latitude, double longitude, String province, String city, String distric,
                                  String address) {
                // The fix is stored before the request is made, because getHotelPage reads these
                // fields into the request body.
                mLat = latitude;
                mLon = longitude;
                getHotelPage();
            }
        });
    }

    /**
     * Requests one page of the hotel home with pageNo, pageSize and the device coordinates; the
     * subscription is held in compositeDisposable.
     */
    private void getHotelPage() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        requestBean.goodsorgid = orgId;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        requestBean.lat = mLat;
        requestBean.lon = mLon;
        compositeDisposable.add(
                Api.getInstance().getHotelPage(requestBean)
                        .compose(new SimpleTransFormer<>(HotelBean.class))
                        .subscribeWith(new DisposableWrapper<HotelBean>() {
                            @Override
                            public void onNext(HotelBean bean) {
                                // Header fields, the distance and the coordinates are overwritten
                                // on every page, not only on the first.
                                hasRegSublpt=bean.hasRegSublpt;
                                tv_distance.setText("距您  " + bean.distance + " km");
                                lat=bean.lat;
                                lon=bean.lon;
                                starId = bean.starid;
                                // With no star id in the reply, orgId stands in and isOpc is set
                                // for the sales-manager screen.
                                if (TextUtils.isEmpty(starId)) {
                                    starId = orgId;
                                    isOpc = true;
                                }
                                tv_users.setText(bean.username);
                                tv_qymc.setText(bean.qymc);
                                mRefresh.setRefreshing(false);
                                // Page 1 replaces the list and later pages append to it. An empty
                                // page, or one shorter than pageSize, ends load-more; 12 items
                                // with pageSize 20 means no further page is requested.
                                if (pageNo == 1) {
                                    introListBeanList.clear();
                                    hotelIndexAdapter.notifyDataSetChanged();
                                }
                                if (bean.introList.size() > 0) {
                                    hotelIndexAdapter.loadMoreComplete();
                                    introListBeanList.addAll(bean.introList);
                                    if (bean.introList.size() < pageSize) {
                                        hotelIndexAdapter.loadMoreEnd();
                                    }
                                } else {
                                    hotelIndexAdapter.loadMoreEnd();
                                }
                                // The layout manager and adapter are set again on every reply,
                                // before the final refresh.
                                rl_hotel.setLayoutManager(new LinearLayoutManager(getContext()));
                                rl_hotel.setAdapter(hotelIndexAdapter);
                                rl_hotel.setNestedScrollingEnabled(false);
                                hotelIndexAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A failed later page steps pageNo back, so a failure on page 3
                                // leaves pageNo at 2 and the next load-more requests page 3 again;
                                // page 1 stays at 1.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                hotelIndexAdapter.loadMoreFail();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                mRefresh.setRefreshing(false);
                            }
                        }));
    }

    /**
     * 获取房间列表
     */
    private void getSellingColumnGoods(int type) {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        requestBean.goodsorgid = orgId;
        requestBean.pageNo = pageNo;
        requestBean.pageSize = pageSize;
        // The type argument, not the field, is sent here and kept for the reply check below; for
        // the third tab, the value sent is "1".
        requestBean.type = String.valueOf(type);
        compositeDisposable.add(
                Api.getInstance().getHotelRoomList(requestBean)
                        .compose(new SimpleTransFormer<>(HotelRoomListBean.class))
                        .subscribeWith(new DisposableWrapper<HotelRoomListBean>() {
                            @Override
                            public void onNext(HotelRoomListBean bean) {
                                // A reply for a tab that is no longer selected is dropped.
                                if (type != HotelFragment.this.type) {
                                    return;
                                }
                                mRefresh.setRefreshing(false);
                                if (pageNo == 1) {
                                    hotelRoomListBeanList.clear();
                                    hotelAdapter.notifyDataSetChanged();
                                }
                                if (bean.goodsList.size() > 0) {
                                    hotelAdapter.loadMoreComplete();
                                    hotelRoomListBeanList.addAll(bean.goodsList);
                                    if (bean.goodsList.size() < pageSize) {
                                        hotelAdapter.loadMoreEnd();
                                    }
                                } else {
                                    hotelAdapter.loadMoreEnd();
                                    // The empty-list notice appears only for an empty first page,
                                    // not when later pages run out.
                                    if (pageNo==1){
                                        ToastDialog.show(getActivity(), "暂时没有房间");
                                    }
                                }
                                rvGoods.setAdapter(hotelAdapter);
                                rvGoods.setNestedScrollingEnabled(false);
                                hotelAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Steps pageNo back as the home list does, and also puts the
                                // adapter into its load-more failure state.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                hotelAdapter.loadMoreFail();
                                hotelAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                mRefresh.setRefreshing(false);
                            }
                        }));
    }

    @Override
    public void onRefresh() {
        // A type of 0 or more reloads the room list for that type; -1 clears the intro list and
        // locates the device first, and the location fix then loads the home page.
        if (type>=0) {
            pageNo = 1;
            hotelRoomListBeanList.clear();
            // Handing the cleared list back to the adapter empties the shown rows before the
            // request answers.
            hotelAdapter.setNewData(hotelRoomListBeanList);
            getSellingColumnGoods(type);
        } else {
            pageNo = 1;
            introListBeanList.clear();
            hotelIndexAdapter.setNewData(introListBeanList);
            initLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the fragment pauses and is not resumed automatically here.
        wv_video.pause();
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player again when the fragment itself is destroyed.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

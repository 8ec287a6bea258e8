/*
 * Shows a venue's storefront screen: an intro tab with header details, plus several product tabs,
 * all inside one pull-to-refresh layout. Selecting a tab sets type, and onRefresh picks the path.
 * For type -1 it gets a location fix and then calls getHotelPage, which fills the intro rows,
 * header texts and store coordinates. For any other type it calls getSellingColumnGoods, which
 * fills one product list that two adapters share. A single pageNo counter serves every list: a
 * refresh resets it to 1, load-more listeners raise it, and failed requests roll it back. Click
 * handlers read what the last intro response left behind, and the video WebView is paused and
 * resumed through reflection in step with the fragment lifecycle.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelIndexAdapter;
import com.quanora.dragonservicecenter.zi.ui.hotel.InstructionsActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.KtvAdapter;
import com.quanora.dragonservicecenter.zi.ui.hotel.KtvWaterAdapter;
import com.quanora.dragonservicecenter.zi.ui.hotel.LicensesActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.SalesManagerActivity;
import com.quanora.dragonservicecenter.zi.view.MapPopup;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * onRefresh is reached from the swipe gesture, from every tab selection and from each onResume, so
 * every entry point reloads the current tab from page 1.
 */
public class KtvFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
{
  @BindView(R.id.m_refresh)
  SwipeRefreshLayout mRefresh;
  @BindView(R.id.rv_goods)
  RecyclerView rvGoods;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.rl_hotel)
  RecyclerView rl_hotel;
  @BindView(R.id.ns_goods)
  NestedScrollView ns_goods;
  @BindView(R.id.tv_users)
  TextView tv_users;
  @BindView(R.id.ll_title)
  LinearLayout ll_title;
  @BindView(R.id.iv_picture)
  PhotoView iv_picture;
  @BindView(R.id.rl_picture)
  RelativeLayout rl_picture;
  @BindView(R.id.rl_video)
  RelativeLayout rl_video;
  @BindView(R.id.wv_video)
  WebView wv_video;
  @BindView(R.id.tv_distance)
  TextView tv_distance;
  @BindView(R.id.tv_qymc)
  TextView tv_qymc;

  /**
   * Static, so every instance shares it; each intro response overwrites it with the server's
   * value.
   */
  public static String hasRegSublpt = "";
  protected Unbinder mUnbinder;
  private Context context;
  private KtvAdapter hotelAdapter;
  private KtvWaterAdapter ktvWaterAdapter;

  /**
   * Set only by the location callback and sent with every intro request; they stay 0.0 until a fix
   * arrives.
   */
  private double mLat, mLon;
  /**
   * One counter for the intro list and the product lists alike; a page holding fewer than pageSize
   * (20) rows ends paging for the visible adapter.
   */
  private int pageNo = 1, pageSize = 20;
  /**
   * Both KtvAdapter and KtvWaterAdapter are built on this same list, so clearing or appending here
   * changes whichever adapter is attached to rvGoods.
   */
  private List<HotelRoomListBean.GoodsListBean> hotelRoomListBeanList = new ArrayList<>();
  private List<HotelBean.introListBean> introListBeanList = new ArrayList<>();
  private HotelIndexAdapter hotelIndexAdapter;

  private BottomSheetDialog shareDialog;
  /**
   * orgId is fixed in onCreateView and sent with every request; starId comes only from intro
   * responses and stays null until one arrives.
   */
  private String orgId = "", starId;
  /**
   * -1 selects the intro path; 0 to 5 equal the tab position minus one and are sent to the server
   * as the request type.
   */
  private int type = -1;
  /**
   * Tabs are added in this order, so an index here is also the tab position used to derive type.
   */
  private String[] stringType = {"简介", "全部", "特价", "小包", "中包", "大包", "酒水"};
  private List<String> stringList = new ArrayList<>();
  private String shareUrl = "";
  /**
   * Set to true when an intro response has an empty starid, at the same moment starId falls back
   * to orgId; it is passed on to the manager screen.
   */
  private boolean isOpc = false;
  /**
   * Store coordinates as strings from the intro response; they are parsed only when the location
   * popup opens.
   */
  private String lat, lon;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_ktv, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    context = getActivity();
    // The video overlay loads a page URL into this WebView, and the chrome client lets that page
    // run its player UI.
    wv_video.getSettings().setPluginState(WebSettings.PluginState.ON);
    wv_video.setWebChromeClient(new WebChromeClient());
    // An org id passed in the launching intent takes priority; otherwise the id stored in SP is
    // used.
    if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
      orgId = SP.getSubOrgId();
    } else {
      orgId = getActivity().getIntent().getStringExtra("goodsorgid");
    }
    // Adapters must exist before the tab listener below can fire, because its onRefresh calls into
    // them.
    initRecyclerView();
    for (int i = 0; i < stringType.length; i++) {
      tabLayout.addTab(tabLayout.newTab().setText(stringType[i]));
      stringList.add(String.valueOf(i));
    }
    // The listener is attached after the tabs are added, so the automatic selection of the first
    // tab does not fire it; the first load comes from onResume while type is still -1.
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
    {
      @Override public void onTabSelected(TabLayout.Tab tab)
      {
        // Example: position 3 gives type 2, and position 0 (the intro tab) gives -1.
        if (tab.getPosition() > 0) {
          type = tab.getPosition() - 1;
        } else {
          type = -1;
        }
        // Going back to the intro tab swaps visibility and reloads the intro rows from page 1,
        // since pageNo is shared with the goods lists.
        if ("简介".equals(tab.getText())) {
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

      @Override public void onTabUnselected(TabLayout.Tab tab)
      {
      }

      @Override public void onTabReselected(TabLayout.Tab tab)
      {
      }
    });
    // The list sits inside ns_goods, so the outer NestedScrollView does the scrolling, which also
    // lets the iv_top button reach the top.
    rl_hotel.setNestedScrollingEnabled(false);
    rl_hotel.setHasFixedSize(true);
    rl_hotel.setFocusable(false);
    return view;
  }

  @Override public void onResume()
  {
    super.onResume();
    // Reloading on every resume means returning from a detail screen resets paging to page 1 for
    // the current tab.
    onRefresh();
  }

  private void initShareDialog()
  {
    // Built once, the first time showShare runs; each option runs its share call and then closes
    // the sheet.
    shareDialog = new BottomSheetDialog(getActivity());
    shareDialog.setContentView(R.layout.dialog_share);
    //noinspection ConstantConditions
    shareDialog.findViewById(R.id.qq).setOnClickListener(view -> {
      showShareQQ();
      shareDialog.dismiss();
    });
    shareDialog.findViewById(R.id.qzone).setOnClickListener(view -> {
      showShareQZONE();
      shareDialog.dismiss();
    });
    shareDialog.findViewById(R.id.wechat).setOnClickListener(view -> {
      showShareWeChat();
      shareDialog.dismiss();
    });
    shareDialog.findViewById(R.id.wechat_moments).setOnClickListener(view -> {
      showShareWeChatMoments();
      shareDialog.dismiss();
    });
  }

  /**
   * QQ takes the link through setTitleUrl; the venue name from tv_qymc serves as both title and
   * text.
   */
  private void showShareQQ()
  {
    Platform.ShareParams params = new Platform.ShareParams();
    params.setTitle(tv_qymc.getText().toString());
    params.setTitleUrl(shareUrl);  // 标题的超链接
    params.setText(tv_qymc.getText().toString());
    params.setImageUrl("");
    Platform qq = ShareSDK.getPlatform(QQ.NAME);
    qq.share(params);
  }

  /**
   * Unlike QQ, QZone also needs site name, site URL and the webpage share type.
   */
  private void showShareQZONE()
  {
    Platform.ShareParams params = new Platform.ShareParams();
    params.setTitle(tv_qymc.getText().toString());
    params.setText(tv_qymc.getText().toString());
    params.setTitleUrl(shareUrl);  // 标题的超链接
    params.setImageUrl("");//网络图片url
    params.setSite(getString(R.string.app_name));
    params.setSiteUrl("http://shop.example/");
    params.setShareType(Platform.SHARE_WEBPAGE);
    final Platform qzone = ShareSDK.getPlatform(QZone.NAME);
    qzone.share(params);
  }

  /**
   * WeChat takes the link through setUrl rather than setTitleUrl, with the webpage share type.
   */
  private void showShareWeChat()
  {
    Platform.ShareParams sp = new Platform.ShareParams();
    sp.setTitle(tv_qymc.getText().toString());
    sp.setUrl(shareUrl);
    sp.setText(tv_qymc.getText().toString());
    sp.setImageUrl("");//网络图片url
    sp.setShareType(Platform.SHARE_WEBPAGE);
    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
    wechat.share(sp);
  }

  private void showShareWeChatMoments()
  {
    Platform.ShareParams sp = new Platform.ShareParams();
    sp.setTitle(tv_qymc.getText().toString());
    sp.setText(tv_qymc.getText().toString());
    sp.setUrl(shareUrl);
    sp.setTitleUrl("");
    sp.setImageUrl("");//网络图片url
    sp.setShareType(Platform.SHARE_WEBPAGE);
    Platform moments_wx = ShareSDK.getPlatform(WechatMoments.NAME);
    moments_wx.share(sp);
  }

  /**
   * 显示分享界面
   */
  private void showShare()
  {
    // Builds the dialog lazily and calls show only when it is not already visible, so repeated
    // taps open one sheet.
    if (shareDialog == null) {
      initShareDialog();
    }
    if (!shareDialog.isShowing()) {
      shareDialog.show();
    }
  }

  /**
   * Sub-screens get orgId under the extra key "orgid", while the search screen receives it under
   * "orgId".
   */
  @OnClick({R.id.iv_close, R.id.tv_complaints, R.id.tv_instructions, R.id.tv_evaluation, R.id.tv_search,
      R.id.iv_top, R.id.im_hom3, R.id.iv_more, R.id.iv_back, R.id.iv_clear, R.id.rl_location, R.id.iv_manager}) public void onClick(View view)
  {
    Intent intent;
    switch (view.getId()) {
      case R.id.iv_close:
        getActivity().finish();
        break;
      case R.id.iv_more:
        startActivity(new Intent(getActivity(), LicensesActivity.class).putExtra("orgid", orgId));
        break;
      case R.id.tv_complaints:
        startActivity(new Intent(getActivity(), ComplaintsActivity.class).putExtra("orgid", orgId));
        break;
      case R.id.tv_instructions:
        startActivity(new Intent(getActivity(), InstructionsActivity.class).putExtra("orgid", orgId));
        break;
      case R.id.tv_evaluation:
        startActivity(new Intent(getActivity(), EvaluationJdActivity.class).putExtra("orgid", orgId));
        break;
      case R.id.tv_search:
        intent = new Intent(context, ZSellingSearchActivity.class);
        intent.putExtra("orgId", orgId);
        startActivity(intent);
        break;
      case R.id.iv_back:
        rl_picture.setVisibility(View.GONE);
        break;
      case R.id.iv_clear:
        try {
          // onPause is called through reflection to stop playback before the overlay is hidden;
          // any reflection failure is only logged, and the overlay is hidden anyway.
          wv_video.getClass().getMethod("onPause").invoke(wv_video, (Object[]) null);
        } catch (NoSuchMethodException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }
        rl_video.setVisibility(View.GONE);
        break;
      case R.id.iv_top:
        // fling(0) stops any scroll that is still moving, so the smooth scroll to the top is not
        // overridden by leftover momentum.
        ns_goods.fling(0);
        ns_goods.smoothScrollTo(0, 0);
        break;
      case R.id.rl_location:
        // mLat/mLon are the device position from the location lookup. lat/lon are the store
        // position strings from the last intro response; before one carries them there is no
        // store position to show.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
          break;
        }
        // Both strings go through Double.valueOf, so a non-numeric value throws here; the popup is
        // anchored on a newly inflated copy of the layout.
        new MapPopup(getActivity(), mLat, mLon, Double.valueOf(lat), Double.valueOf(lon)).showAtLocation(
            getLayoutInflater().inflate(R.layout.fragment_ktv, null), Gravity.BOTTOM, 0, 0);
        break;
      case R.id.im_hom3:
        // The link is rebuilt with the current orgId and user id before each share, and all four
        // share methods read it.
        shareUrl = "http://shop.example/webStore/son_platform/html/hotel_main.html?orgId=" + orgId + "&userid=" +SP.getUserId();
        showShare();
        break;
      case R.id.iv_manager:
        // starId and isOpc are the values from the latest intro response; if none has arrived yet,
        // starId is still null.
        SalesManagerActivity.start(getContext(), orgId, getActivity().getIntent().getStringExtra("tradecode"), tv_qymc.getText().toString(), tv_users.getText().toString(),
            starId, isOpc);
        break;
    }
  }

  /**
   * Converts dp to pixels, rounding to nearest. Example: density 2.0 and 10.4 dp give 20.8 + 0.5 =
   * 21.3, which truncates to 21.
   */
  public int dip2px(float dpValue)
  {
    final float scale = getActivity().getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  @Override public void onDestroyView()
  {
    // The WebView is destroyed before the superclass tears down the view.
    wv_video.destroy();
    super.onDestroyView();
  }

  /**
   * Wires up all three adapters. The two product adapters share one list and also share rvGoods as
   * their load-more target.
   */
  private void initRecyclerView()
  {
    mRefresh.setOnRefreshListener(this);
    hotelAdapter = new KtvAdapter(hotelRoomListBeanList);
    ktvWaterAdapter = new KtvWaterAdapter(hotelRoomListBeanList);
    // Items with a video URL open the video player along with the item's display fields; all other
    // items open the goods detail screen.
    hotelAdapter.setOnItemClickListener((adapter, view, position) -> {
      HotelRoomListBean.GoodsListBean data = hotelRoomListBeanList.get(position);
      if (!TextUtils.isEmpty(data.vediourl)) {
        Intent intent = new Intent(getContext(), PlayVideoActivity.class);
        intent.putExtra("picurl", data.picurl);
        intent.putExtra("goodsname", data.goodsname);
        intent.putExtra("remark", data.remark);
        intent.putExtra("price", data.price);
        intent.putExtra("vediourl", data.vediourl);
        intent.putExtra("goodsId", data.goodsid);
        intent.putExtra("orgId", orgId);
        intent.putExtra("tradecode", "100005");
        startActivity(intent);
      } else {
        Intent intent = new Intent(getContext(), HotelGoodsDetailsActivity.class);
        intent.putExtra("goodsId", data.goodsid);
        intent.putExtra("orgId", orgId);
        intent.putExtra("tradecode", "100005");
        startActivity(intent);
      }
    });
    // Items in the grid adapter always open the detail screen, with no video branch.
    ktvWaterAdapter.setOnItemClickListener((adapter, view, position) -> {
      HotelRoomListBean.GoodsListBean data = hotelRoomListBeanList.get(position);
      Intent intent = new Intent(getContext(), HotelGoodsDetailsActivity.class);
      intent.putExtra("goodsId", data.goodsid);
      intent.putExtra("orgId", orgId);
      intent.putExtra("tradecode", "100005");
      startActivity(intent);
    });
    // Each load-more raises pageNo before asking for the next page of the current type; onError
    // lowers it again if the request fails.
    hotelAdapter.setOnLoadMoreListener(() -> {
      pageNo++;
      getSellingColumnGoods(type);
    }, rvGoods);
    ktvWaterAdapter.setOnLoadMoreListener(() -> {
      pageNo++;
      getSellingColumnGoods(type);
    }, rvGoods);
    hotelIndexAdapter = new HotelIndexAdapter(introListBeanList);
    // The image button opens the picture overlay with that row's image. The video button resumes
    // the WebView, shows the overlay and loads the URL held statically by HotelIndexAdapter.
    hotelIndexAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()) {
        case R.id.iv_goods:
          rl_picture.setVisibility(View.VISIBLE);
          GlideUtils.loadImageViewSimple(getActivity(), hotelIndexAdapter.getData().get(position).picurl, iv_picture);
          break;
        case R.id.iv_video:
          try {
            wv_video.getClass().getMethod("onResume").invoke(wv_video, (Object[]) null);
          } catch (IllegalAccessException e) {
            e.printStackTrace();
          } catch (InvocationTargetException e) {
            e.printStackTrace();
          } catch (NoSuchMethodException e) {
            e.printStackTrace();
          }
          rl_video.setVisibility(View.VISIBLE);
          wv_video.loadUrl(HotelIndexAdapter.videoUrl);
          break;
      }
    });
    // Intro paging goes straight to getHotelPage and reuses the last fix rather than requesting a
    // new location.
    hotelIndexAdapter.setOnLoadMoreListener(() -> {
      pageNo++;
      getHotelPage();
    }, rl_hotel);
  }

  /**
   * The intro request waits for a location fix so that the server can compute the distance shown.
   * No intro request is sent without a fix; onFail stops the spinner and tells the user.
   */
  private void initLocation()
  {
    // Turns the spinner on for a pull-free refresh as well; getHotelPage checks the same flag, so
    // it is not set twice.
    if (!mRefresh.isRefreshing()) {
      mRefresh.setRefreshing(true);
    }
    LocationUtil.getCurtLocation(context.getApplicationContext(), new LocationUtil.LocationCallback()
    {
      // The fix is stored before the request, because getHotelPage reads mLat and mLon to build
      // it.
      @Override public void onSuccess(double lat, double lon, String province, String city, String area, String info)
      {
        mLat = lat;
        mLon = lon;
        getHotelPage();
      }

      @Override public void onFail()
      {
        mRefresh.setRefreshing(false);
        ToastDialog.show(getActivity(), "定位失败");
      }
    });
  }

  /**
   * Sends orgId, paging and device position, then fills the header and intro list from the reply.
   */
  private void getHotelPage()
  {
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
        Api.getInstance().getHotelPage(requestBean).compose(new SimpleTransFormer<>(HotelBean.class)).subscribeWith(new DisposableWrapper<HotelBean>()
        {
          @Override public void onError(Throwable e)
          {
            super.onError(e);
            // Rolls back the page number so the next load-more asks for the same page again.
            // Example: a failed request for page 3 leaves pageNo at 2, and the retry asks for 3.
            // Page 1 is never lowered below 1.
            if (pageNo > 1) {
              pageNo--;
            }
            hotelIndexAdapter.loadMoreFail();
          }

          @Override public void onFinish()
          {
            super.onFinish();
            mRefresh.setRefreshing(false);
          }

          @Override public void onNext(HotelBean data)
          {
            // An empty starid falls back to orgId and marks isOpc, and the manager screen receives
            // both.
            starId = data.starid;
            if (TextUtils.isEmpty(starId)) {
              starId = orgId;
              isOpc = true;
            }
            hasRegSublpt = data.hasRegSublpt;
            // The distance comes from the server, which computed it from the lat/lon sent in the
            // request.
            tv_distance.setText("距您  " + data.distance + " km");
            lat = data.lat;
            lon = data.lon;
            tv_users.setText(data.username);
            tv_qymc.setText(data.qymc);
            mRefresh.setRefreshing(false);
            // Page 1 replaces the list; later pages only append to it.
            if (pageNo == 1) {
              introListBeanList.clear();
              hotelIndexAdapter.notifyDataSetChanged();
            }

            // Example with pageSize 20: 20 rows leave load-more open, 7 rows append and end
            // paging, and 0 rows end paging and show a toast only on page 1.
            if (data.introList.size() > 0) {
              hotelIndexAdapter.loadMoreComplete();
              introListBeanList.addAll(data.introList);
              if (data.introList.size() < pageSize) {
                hotelIndexAdapter.loadMoreEnd();
              }
            } else {
              hotelIndexAdapter.loadMoreEnd();
              if (pageNo == 1) {
                ToastDialog.show(getActivity(), "暂时没有商品");
              }
            }
            // The layout manager and adapter are reattached on every response, including later
            // pages.
            rl_hotel.setLayoutManager(new LinearLayoutManager(getContext()));
            rl_hotel.setAdapter(hotelIndexAdapter);
            rl_hotel.setNestedScrollingEnabled(false);
            hotelIndexAdapter.notifyDataSetChanged();
          }
        }));
  }

  /**
   * The type parameter is captured by the callback, so the reply can be checked against the tab
   * that is selected when it arrives.
   */
  private void getSellingColumnGoods(int type)
  {
    if (!mRefresh.isRefreshing()) {
      mRefresh.setRefreshing(true);
    }
    RequestBean requestBean = new RequestBean();
    requestBean.goodsorgid = orgId;
    requestBean.pageNo = pageNo;
    requestBean.pageSize = pageSize;
    requestBean.type = String.valueOf(type);
    compositeDisposable.add(
        Api.getInstance().getHotelRoomList(requestBean).compose(new SimpleTransFormer<>(HotelRoomListBean.class)).subscribeWith(new DisposableWrapper<HotelRoomListBean>()
        {
          @Override public void onError(Throwable e)
          {
            super.onError(e);
            if (pageNo > 1) {
              pageNo--;
            }
            // Type 5 is served by the grid adapter, so the failure is reported to that adapter;
            // every other type goes to the list adapter.
            if (type == 5) {
              ktvWaterAdapter.loadMoreFail();
              ktvWaterAdapter.notifyDataSetChanged();
            } else {
              hotelAdapter.loadMoreFail();
              hotelAdapter.notifyDataSetChanged();
            }
          }

          @Override public void onFinish()
          {
            super.onFinish();
            mRefresh.setRefreshing(false);
          }

          @Override public void onNext(HotelRoomListBean data)
          {
            // A reply for a tab that is no longer selected is dropped.
            if (type != KtvFragment.this.type) {
              return;
            }
            mRefresh.setRefreshing(false);
            // Type 5 shows two grid columns with KtvWaterAdapter, and every other type uses a
            // linear KtvAdapter. Both write into hotelRoomListBeanList.
            if (type == 5) {
              if (pageNo == 1) {
                hotelRoomListBeanList.clear();
                ktvWaterAdapter.notifyDataSetChanged();
              }
              if (data.goodsList.size() > 0) {
                ktvWaterAdapter.loadMoreComplete();
                hotelRoomListBeanList.addAll(data.goodsList);
                if (data.goodsList.size() < pageSize) {
                  ktvWaterAdapter.loadMoreEnd();
                }
              } else {
                ktvWaterAdapter.loadMoreEnd();
                if (pageNo == 1) {
                  ToastDialog.show(getActivity(), "暂时没有商品");
                }
              }
              rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
              rvGoods.setAdapter(ktvWaterAdapter);
              rvGoods.setNestedScrollingEnabled(false);
              ktvWaterAdapter.notifyDataSetChanged();
            } else {
              if (pageNo == 1) {
                hotelRoomListBeanList.clear();
                hotelAdapter.notifyDataSetChanged();
              }
              if (data.goodsList.size() > 0) {
                hotelAdapter.loadMoreComplete();
                hotelRoomListBeanList.addAll(data.goodsList);
                if (data.goodsList.size() < pageSize) {
                  hotelAdapter.loadMoreEnd();
                }
              } else {
                hotelAdapter.loadMoreEnd();
                if (pageNo == 1) {
                  ToastDialog.show(getActivity(), "暂时没有商品");
                }
              }
              rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
              rvGoods.setAdapter(hotelAdapter);
              rvGoods.setNestedScrollingEnabled(false);
              hotelAdapter.notifyDataSetChanged();
            }
          }
        }));
  }

  @Override public void onRefresh()
  {
    // Both branches reset to page 1 and hand the adapter its newly emptied list before loading.
    // Product tabs request directly, while the intro waits for a location fix.
    if (type >= 0) {
      pageNo = 1;
      hotelRoomListBeanList.clear();
      hotelAdapter.setNewData(hotelRoomListBeanList);
      getSellingColumnGoods(type);
    } else {
      pageNo = 1;
      introListBeanList.clear();
      hotelIndexAdapter.setNewData(introListBeanList);
      initLocation();
    }
  }

  @Override public void onPause()
  {
    super.onPause();
    // Pauses the video WebView whenever the fragment pauses, so playback does not keep running in
    // the background; failures are only logged.
    try {
      wv_video.getClass().getMethod("onPause").invoke(wv_video, (Object[]) null);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  @Override public void onDestroy()
  {
    super.onDestroy();
  }

  @Override public void onStop()
  {
    super.onStop();
  }
}

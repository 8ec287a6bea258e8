/*
 * Shows the signed-in user's replay videos in a three-column grid with pull-to-refresh. A tap
 * opens the player, and each item offers delete (after confirmation) and share through ShareSDK.
 * initData fetches the whole list in one request and replaces the contents of `list` in place, so
 * the adapter, the click handlers and deleteVideo all index the same list. The share methods read
 * the `video` field, which the share click sets before the dialog opens. Every request is added to
 * the inherited compositeDisposable.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.ReplayListAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.video.activity.VideosPlayActivity;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class RePlayFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Backing list of the adapter. It is cleared and refilled in place rather than reassigned, so
     * the adapter keeps the same reference, and positions from click callbacks index directly into
     * it.
     */
    List<TCVideoInfo> list = new ArrayList<>();
    ReplayListAdapter adapter;
    /**
     * Null until the first share click. Every showShareX method dereferences it, so it must be
     * assigned before any of them run.
     */
    TCVideoInfo video;//用于分享的视频

    /**
     * Built on the first share click and reused afterwards, so its listeners are wired only once.
     */
    BottomSheetDialog shareDialog;
    Unbinder unbinder;

    public static RePlayFragment get(){
        Bundle args = new Bundle();
        RePlayFragment fragment = new RePlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_x_replay, container,false);
        unbinder = ButterKnife.bind(this, view);
        mRefresh.setOnRefreshListener(this);
        // Three videos per row.
        rv_live.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new ReplayListAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the full list with the tapped index, so the player can move to the other
                // videos.
                VideosPlayActivity.start(getActivity(), list, position, true, false);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The delete request is sent only from onOkClick. Cancel does nothing.
                        ToastDialog.show(getActivity(), "是否确认删除", new ToastDialog.OnBtnClickListener() {
                            @Override
                            public void onOkClick() {
                                deleteVideo(position);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        break;
                    case R.id.iv_share:
                        // Stores the tapped item first, because the platform methods behind the
                        // dialog read `video` and not a position.
                        video = list.get(position);
                        showShare();
                        break;
                }
            }
        });
        rv_live.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onVisible comes from BaseFragment; it is called here once the bound views exist.
        onVisible();
    }

    /**
     * Sends the videoId of the item at `position` as videoIds. On success it reloads the whole
     * list rather than removing the row locally. The loading dialog is handed to DisposableWrapper
     * along with the subscription.
     */
    private void deleteVideo(int position) {
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        RequestBean bean = new RequestBean();
        bean.videoIds = list.get(position).videoId;
        compositeDisposable.add(Api.getInstance().getApiService().deleteVideos(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(getActivity(), "删除成功");
                        // A server reload keeps the grid consistent with what was actually
                        // deleted.
                        onRefresh();
                    }
                }));
    }

    /**
     * 分享
     */
    private void showShare() {

            // The first call builds the dialog, and later calls reuse it.
            if (shareDialog == null) {
                Log.d("sharego","shareDialog==null初始化分享页面 ");
                initShareDialog();
            }
            // Skips show() when the sheet is already on screen.
            if (!shareDialog.isShowing()) {
                Log.d("sharego","shareDialog!=null显示出来 ");
                shareDialog.show();
            }
        }

    /**
     * 分享按钮点击弹出此分享框
     */
    private void initShareDialog() {
        Log.d("redgo","initShareDialog: 分享页面");
        Log.d("sharego","初始化分享页面 shareDialog");
        // Bottom sheet with five platform icons. Each icon shares the current `video` and then
        // dismisses the sheet.
        shareDialog = new BottomSheetDialog(getContext());
        shareDialog.setContentView(R.layout.dialog_video_sharered);
        shareDialog.findViewById(R.id.iv_wx).setOnClickListener(v -> {
            showShareWeChat();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.iv_pyq).setOnClickListener(v -> {
            showShareWeChatMoments();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.iv_qq).setOnClickListener(v -> {
            showShareQQ();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.iv_qzone).setOnClickListener(v -> {
            showShareQZONE();
            shareDialog.dismiss();
        });
        shareDialog.findViewById(R.id.iv_wb).setOnClickListener(v -> {
            showShareWB();
            shareDialog.dismiss();
        });
    }

    /**
     * A second share picker using CustomDialog that maps the returned string to a platform: "1"
     * WeChat, "2" Moments, "3" QQ, "4" QZone. Any other value, for example "5", falls to Weibo.
     */
    private void showShareDialog() {
        CustomDialog.showLiveShare(getActivity(), (position) -> {
            switch (position) {
                case "1":
                    showShareWeChat();
                    break;
                case "2":
                    showShareWeChatMoments();
                    break;
                case "3":
                    showShareQQ();
                    break;
                case "4":
                    showShareQZONE();
                    break;
                default:
                    showShareWB();
                    break;
            }
        });
    }

    /**
     * QQ gets title, description, cover image and a title link built from the share page address
     * plus the videoId.
     */
    private void showShareQQ() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(video.title);
        params.setTitleUrl("http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId); // 标题的超链接
        params.setText(video.description);
        params.setImageUrl(video.coverURL);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(params);
    }

    /**
     * Like QQ, but also sets the app name as the site and a site address, and shares as a webpage.
     */
    private void showShareQZONE() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(video.title);  //分享标题
        params.setText(video.description);  //分享内容
        params.setTitleUrl("http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);  // 标题的超链接
        params.setImageUrl(video.coverURL);//网络图片rul
        params.setSite(getString(R.string.app_name));  //分享来源
        params.setSiteUrl("http://video-share.example/");  //网站地址
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(params);
    }

    /**
     * Shares to WeChat as a mini-program card. The mini-program path carries the video's mediaurl
     * inside a JSON share_query, and the webpage url is set with the videoId alongside it.
     */
    private void showShareWeChat() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(video.title);
        params.setText(video.description);   //分享文本
        params.setUrl("http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);   //网友点进链接后，可以看到分享的详情
        params.setImageUrl(video.coverURL);   //缩略图
        params.setWxPath("pages/recordPlay/recordPlay?share_query={\"share_scene\":\"app\",\"data\":{\"playUrl\":\"" + video.mediaurl + "\"}}");//小程序路径
        params.setWxUserName("YOUR_MINI_PROGRAM_ID");//小程序原始id
        params.setShareType(Platform.SHARE_WXMINIPROGRAM);
        params.setWxMiniProgramType(0);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(params);
    }

    /**
     * Moments gets a plain webpage share with the same link, text and cover as WeChat.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(video.title);
        params.setText(video.description);   //分享文本
        params.setUrl("http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);   //网友点进链接后，可以看到分享的详情
        params.setImageUrl(video.coverURL);   //缩略图
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(params);
    }

    /**
     * Weibo takes no separate title or link field, so the title and the share link are joined into
     * the text, with two spaces between them.
     */
    private void showShareWB() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(video.title + "  http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        params.setImageUrl(video.coverURL);   //缩略图
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeibo.share(params);
    }

    /**
     * Sets the inherited lazyLoadOnlyOnce flag, then performs the first load.
     */
    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    /**
     * Reached from the swipe gesture, from lazyLoadData and after a successful delete.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        // A swipe already shows the spinner. A programmatic load turns it on here.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean bean = new RequestBean();
        // One request with page 1 and size 5000 fetches the list at once; this screen has no
        // load-more paging.
        bean.pageNo = 1;
        bean.pageSize = 5000;
        bean.type = "2";
        // Restricts the list to the signed-in user's id from SP.
        bean.starid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getLvbVodList(bean)
                .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>() {
                    @Override
                    public void onNext(List<TCVideoInfo> o) {
                        if (mRefresh.isRefreshing()) {
                            mRefresh.setRefreshing(false);
                        }
                        // Replaces the old contents instead of appending, so repeated refreshes
                        // never duplicate rows.
                        list.clear();
                        list.addAll(o);
                        if (o.size() == 0) {
                            // The empty-list toast appears only while the inherited isVisible is
                            // true, so a hidden page stays silent.
                            if (isVisible) {
                                ToastDialog.show(getActivity(), "暂无视频");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRefresh.isRefreshing()) {
                            mRefresh.setRefreshing(false);
                        }
                    }
                })
        );
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views before the view hierarchy is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }


}

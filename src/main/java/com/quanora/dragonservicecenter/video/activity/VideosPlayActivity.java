/*
 * Plays a list of videos passed in through an Intent as a full-screen vertical pager, one page per
 * video, and lets the user like, follow, comment on and share them. The inner adapter gives each
 * live page its own TXVodPlayer, and the page transformer resumes the player of the page that has
 * settled while pausing its neighbours. Page buttons report through OnItemBtnClick to the
 * activity, which sends the server requests and opens the comment and share bottom sheets. The
 * video list, the current position and mTXVodPlayer/mIvCover, which point at the settled page, are
 * shared by the pager, the lifecycle methods and the player events. Leaving returns the current
 * page index as the result.
 */
package com.quanora.dragonservicecenter.video.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.longshi.SetStarUserInfoActivity;
import com.quanora.dragonservicecenter.activity.longshi.SpaceActivity;
import com.quanora.dragonservicecenter.adapter.VideoCommentAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.PlayerInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.bean.VideoComment;
import com.quanora.dragonservicecenter.bean.ZCount;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.video.VideoDownloader;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideosPlayActivity extends BaseActivity implements ITXVodPlayListener {
    /**
     * Request code that start() passes to startActivityForResult; a caller matches it to read the
     * "position" extra that back() puts in the result.
     */
    public static int REQUEST_CODE = 62;

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    /**
     * The close button takes the same exit path as the system back key, so a result is set on
     * both.
     */
    @OnClick(R.id.loto)
    public void onViewClicked(View view) {
        back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Puts the pager's current index into the result under "position" and finishes.
     * mVerticalViewPager is bound by ButterKnife in onCreate, so this works even if the list has
     * not loaded yet.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra("position", mVerticalViewPager.getCurrentItem());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws.
     * isRePlay chooses the WeChat mini-program path in showShareWeChat. startFromSpace makes an
     * avatar tap return to the caller instead of opening another space screen.
     */
    public static void start(Activity context, List<TCVideoInfo> resultList, int position, boolean isRePlay, boolean startFromSpace) {
        Intent starter = new Intent(context, VideosPlayActivity.class);
        starter.putParcelableArrayListExtra("videoList", (ArrayList<? extends Parcelable>) resultList);
        starter.putExtra("position", position);
        starter.putExtra("isRePlay", isRePlay);
        starter.putExtra("startFromSpace", startFromSpace);
        context.startActivityForResult(starter, REQUEST_CODE);
    }

    /**
     * Index of the selected page. Only onPageSelected changes it; the transformer and the download
     * button read it. It starts at 0, not at the start position.
     */
    private int mCurrentPosition;
    /**
     * Player of the page that last settled. The transformer sets it, onPageSelected rewinds and
     * pauses it, and the lifecycle and event handlers act on it.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Backing list for the adapter, filled once in loadPlayList. Like and follow handlers change
     * its entries in place, so pages built later show the updated flags.
     */
    private List<TCVideoInfo> mTCLiveInfoList = new ArrayList<>();
    private int mInitTCLiveInfoPosition;

    /**
     * First looked up on the activity layout in initView. The transformer then rebinds both fields
     * to the views of the settled page.
     */
    private TXCloudVideoView mTXCloudVideoView;
    private ImageView mIvCover;
    /**
     * True between onResume and onPause. onPlayEvent checks it so that player events never resume
     * playback while the activity is in the background.
     */
    private boolean canPlay = true;

    boolean isRePlay = false;
    boolean startFromSpace = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        setContentView(R.layout.activity_videos_play);
        ButterKnife.bind(this);

        isRePlay = getIntent().getBooleanExtra("isRePlay", false);
        startFromSpace = getIntent().getBooleanExtra("startFromSpace", false);

        // The comment sheet is built before the list loads, so it exists before any comment button
        // can be tapped.
        initCommentDialog();

        // There are three cases, each ending in loadPlayList. With no login sign, the video-user
        // flag is reset to "0". With the flag already set, the list loads at once. Otherwise
        // getStarTypeState asks the server for the flag first.
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {
            SP.setHasVideoUserInfo("0");
            loadPlayList();
        } else {
            if (SP.getHasVideoUserInfo()) {
                loadPlayList();
            } else if (!SP.getHasVideoUserInfo()) {
                getStarTypeState();
            }
        }
    }

    /**
     * Shows a loading dialog tied to the subscription and stores the server's userflag before
     * loading the list. If the request errors, onNext does not run, so the list is not loaded on
     * this path.
     */
    private void getStarTypeState() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(new RequestBean())
                .compose(new SimpleTransFormer<StarTypeState>(StarTypeState.class))
                .subscribeWith(new DisposableWrapper<StarTypeState>(loadingDialog) {
                    @Override
                    public void onNext(StarTypeState starTypeState) {
                        SP.setHasVideoUserInfo(starTypeState.userflag);
                        loadPlayList();
                    }
                }));
    }

    private int startPosition;

    /**
     * Reads the list and start index from the launching Intent. A missing list leaves
     * mTCLiveInfoList empty, which gives the adapter a count of 0. initView then builds the pager.
     */
    private void loadPlayList() {
        List<TCVideoInfo> resultList = getIntent().getParcelableArrayListExtra("videoList");
        startPosition = getIntent().getIntExtra("position", 0);
        if (resultList != null)
            mTCLiveInfoList.addAll(resultList);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mTXCloudVideoView = findViewById(R.id.player_cloud_view);
        mIvCover = findViewById(R.id.player_iv_cover);

        mVerticalViewPager = findViewById(R.id.vertical_view_pager);
        // Keeps two pages on each side of the current one alive. Each live page owns a started
        // player, so up to five players can exist at once.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the position is recorded here. mTXVodPlayer still refers to the player the
                // transformer last made current, so that page is rewound to 0 and paused, and it
                // starts over if the user comes back to it.
                mCurrentPosition = position;
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Called for every page on every scroll frame. Acting only at an offset of exactly
                // 0 limits the work to the page that has come fully into place.
                if (position != 0) {
                    return;
                }
                ViewGroup group = (ViewGroup) page;
                // Points the cover and video view fields at the settled page, so the cover hiding
                // in onPlayEvent affects the page that is visible.
                mIvCover = group.findViewById(R.id.player_iv_cover);
                mTXCloudVideoView = group.findViewById(R.id.player_cloud_view);

                // Resumes the player at mCurrentPosition and makes it current. It then pauses the
                // players one page before and after, because instantiateItem has started loading
                // them. findPlayerInfo returns null when there is no such page, for example at
                // position -1 on the first page.
                PlayerInfo playerinfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playerinfo != null) {
                    playerinfo.vodPlayer.resume();
                    mTXVodPlayer = playerinfo.vodPlayer;
                }

                PlayerInfo playerInfoTmp = mPagerAdapter.findPlayerInfo(mCurrentPosition - 1);
                PlayerInfo playerInfoTmp1 = mPagerAdapter.findPlayerInfo(mCurrentPosition + 1);
                if (playerInfoTmp != null) {
                    playerInfoTmp.vodPlayer.pause();
                }
                if (playerInfoTmp1 != null) {
                    playerInfoTmp1.vodPlayer.pause();
                }
            }
        });
        mPagerAdapter = new MyPagerAdapter(new OnItemBtnClick() {
            @Override
            public void onShareClick(int position) {
                // Stores the tapped video in the field that every share action reads. Censor
                // status "onCensor" or "check" shows a toast that the video is under review, and
                // "fail" shows a toast that it was rejected. Any other value, including null,
                // opens the share sheet.
                video = mTCLiveInfoList.get(position);
                if (("onCensor".equals(video.censorStatus)) || ("check".equals(video.censorStatus))) {
                    ToastDialog.show(VideosPlayActivity.this, "视频正在审核中，暂不支持分享");
                } else if ("fail".equals(video.censorStatus)) {
                    ToastDialog.show(VideosPlayActivity.this, "视频审核未通过，暂不支持分享");
                } else {
                    showShare();
                }
            }

            @Override
            public void onZanClick(int position, String state, String worksId) {
                // The adapter has already flipped the icon and count before this call. state is
                // "1" to like and "0" to unlike. The response is ignored, and this subscription is
                // not added to compositeDisposable.
                RequestBean requestBean = new RequestBean();
                requestBean.worksId = worksId;
                requestBean.state = state;
                Api.getInstance().getApiService().zWorks(requestBean).compose(new SimpleTransFormer<ZCount>(ZCount.class))
                        .subscribeWith(new DisposableWrapper<ZCount>() {
                            @Override
                            public void onNext(ZCount zCount) {

                            }
                        });
            }

            @Override
            public void onUserClick(int position, String userId) {
                // When the activity was opened from a space screen, an avatar tap returns there
                // instead of stacking a new space screen.
                if (startFromSpace) {
                    back();
                } else {
                    SpaceActivity.start(VideosPlayActivity.this, userId);
                }
            }

            @Override
            public void onFollowClick(int position, String starid, String state) {
                // Sends the follow state for the user of the tapped video. The adapter has already
                // hidden the follow buttons, and the response is ignored.
                RequestBean requestBean = new RequestBean();
                requestBean.starid = starid;
                requestBean.state = state;
                Api.getInstance().getApiService().concernUser(requestBean).compose(new SimpleTransFormer<FriendsBean>(FriendsBean.class))
                        .subscribeWith(new DisposableWrapper<FriendsBean>() {
                            @Override
                            public void onNext(FriendsBean listBeans) {
                            }
                        });
            }

            @Override
            public void onCommentClick(int position) {
                // Sets vid before loading comments. sendComment later posts to the same vid.
                vid = mTCLiveInfoList.get(position).videoId;
                showComment();
            }

            // Returns true when it has sent the user elsewhere, and every caller aborts its action
            // then. With no login sign it opens login. Without the video-user flag it opens the
            // star info screen. Otherwise it returns false.
            @Override
            public boolean shouldLogin() {
                // 未登录
                if (TextUtils.isEmpty(SP.getOnlingeSign())) {
                    LoginActivity.startForBack(VideosPlayActivity.this);
                    return true;
                } else if (!SP.getHasVideoUserInfo()) {
                    startActivity(new Intent(VideosPlayActivity.this, SetStarUserInfoActivity.class));
                    return true;
                }
                return false;
            }
        });

        mVerticalViewPager.setAdapter(mPagerAdapter);
        // Jumps with a smooth scroll to the index passed to start(). A start index of 0 leaves the
        // pager on its first page.
        mVerticalViewPager.setCurrentItem(startPosition, true);
    }

    BottomSheetDialog bottomSheetDialog;
    TextView tv_comment_number;
    RecyclerView rvComments;
    VideoCommentAdapter commentAdapter;
    EditText et_comment;

    /**
     * Builds the comment sheet once; showComment reuses it. The adapter is bound to dialogList,
     * which showComment refills in place so notifyDataSetChanged shows the new data. The list's
     * original top padding is saved to restore later.
     */
    private void initCommentDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_video_comments);
        tv_comment_number = bottomSheetDialog.findViewById(R.id.tv_number);
        rvComments = bottomSheetDialog.findViewById(R.id.rv_comment);
        et_comment = bottomSheetDialog.findViewById(R.id.et_comment);
        commentAdapter = new VideoCommentAdapter(dialogList);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(commentAdapter);
        padding = rvComments.getPaddingTop();

        bottomSheetDialog.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast asking for content. Any non-empty text, including
                // spaces alone, is sent.
                String content = et_comment.getText().toString();

                if (TextUtils.isEmpty(content)) {
                    ToastDialog.show(VideosPlayActivity.this, "请输入评论内容");
                } else {
                    sendComment(content);
                }
            }
        });
    }

    List<VideoComment> dialogList = new ArrayList<>();

    /**
     * Fetches page 1 with up to 300 comments for vid. With more than 8 comments, the saved padding
     * is applied at top and bottom. With 8 or fewer, there is no padding. For example, 9 comments
     * with a saved padding of 24 px give 24/0/24/0.
     */
    private void showComment() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.vid = vid;
        requestBean.pageNo = 1;
        requestBean.pageSize = 300;
        compositeDisposable.add(Api.getInstance().getApiService().getVideoComment(requestBean).compose(new SimpleTransFormer<List<VideoComment>>(VideoComment.class))
                .subscribeWith(new DisposableWrapper<List<VideoComment>>(loadingDialog) {
                    @Override
                    public void onNext(List<VideoComment> videoComments) {
                        if (videoComments.size() > 8) {
                            rvComments.setPadding(0, padding, 0, padding);
                        } else {
                            rvComments.setPadding(0, 0, 0, 0);
                        }
                        // The total comes from the first comment's count field. An empty result
                        // leaves the number shown before, which may belong to another video.
                        if (videoComments.size() > 0) {
                            tv_comment_number.setText(videoComments.get(0).count);
                        }
                        dialogList.clear();
                        dialogList.addAll(videoComments);
                        commentAdapter.notifyDataSetChanged();
                        // After a comment is sent, the refresh keeps the open sheet rather than
                        // showing it again.
                        if (!bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.show();
                        }
                    }
                }));
    }

    private int padding = 0;

    /**
     * On success, clears the input and reloads the comment list, which also refreshes the count.
     */
    private void sendComment(String content) {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.vid = vid;
        requestBean.content = content;
        compositeDisposable.add(Api.getInstance().getApiService().sendComment(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        et_comment.setText("");
                        showComment();
                    }
                }));
    }

    /**
     * Empty until a comment button is tapped; onCommentClick sets it.
     */
    private String vid = "";

    /**
     * Creates the share sheet on first use and reuses it after that.
     */
    private void showShare() {
        if (shareDialog == null) {
            initShareDialog();
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    BottomSheetDialog shareDialog;

    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_video_share);

        shareDialog.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWB();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the share page link for the selected video's videoId. The success toast
                // appears only if the clipboard service exists, and the sheet closes either way.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", "http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
                if (cmb != null) {
                    cmb.setPrimaryClip(clip);
                    ToastDialog.show(VideosPlayActivity.this, "复制成功");
                }
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_download_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other share actions, which read the video field, this uses the entry
                // at mCurrentPosition and the duration of the current player.
                TCVideoInfo tcVideoInfo = mTCLiveInfoList.get(mCurrentPosition);
                VideoDownloader downloader = new VideoDownloader(VideosPlayActivity.this);
                downloader.setDuration(mTXVodPlayer.getDuration());
                downloader.downloadVideo(tcVideoInfo);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Set only by onShareClick. Every share action reads it, so they depend on a share tap having
     * happened first.
     */
    TCVideoInfo video;

    /**
     * Shares to QQ with title, description and cover image; the link goes in through the title
     * URL.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setTitleUrl("http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setText(video.description);
        sp.setImageUrl(video.coverURL);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * Shares to QZone with the same content as QQ, plus the app name as the site name and a site
     * URL.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setText(video.description);
        sp.setTitleUrl("http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://video-share.example/");
        sp.setShareType(4);
        Platform qQ = ShareSDK.getPlatform(QZone.NAME);
        qQ.share(sp);
    }

    /**
     * Shares a WeChat mini-program card. The page path carries a share_query JSON string built by
     * concatenation. In replay mode it holds the media URL; otherwise it holds the userId and vid.
     */
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setText(video.description);
        sp.setUrl("http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);

        if (isRePlay) {
            sp.setWxPath("pages/recordPlay/recordPlay?share_query={\"share_scene\":\"app\",\"data\":{\"playUrl\":\""
                    + video.mediaurl + "\"}}");
        } else {
            sp.setWxPath("pages/videos/videos?share_query={\"share_scene\":\"app\",\"data\":{\"userId\":\"" + video.userId + "\"" + "" +
                    ",\"vid\":\"" + video.videoId + "\"}}");
        }

        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        wx.share(sp);
    }

    /**
     * Shares to WeChat Moments with title, description, link and cover.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setText(video.description);
        sp.setUrl("http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);
        sp.setShareType(4);
        Platform wx = ShareSDK.getPlatform(WechatMoments.NAME);
        wx.share(sp);
    }

    /**
     * Weibo gets only text and image, so the title and link are joined into the text.
     */
    private void showShareWB() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(video.title + "  http://video-share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);
        sp.setShareType(4);
        Platform wx = ShareSDK.getPlatform(SinaWeibo.NAME);
        wx.share(sp);
    }

    /**
     * Resumes whichever player is current, not necessarily the one that raised an event.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canPlay is set before resuming, so player events arriving from now on may resume
        // playback again.
        canPlay = true;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // canPlay is cleared so that player events after this point do not restart playback in the
        // background.
        canPlay = false;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the current video view, then lets the adapter stop every page player and clear
        // its list, then stops the current player with its last frame cleared.
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.onDestroy();
        }
        stopPlay(true);

        mTXVodPlayer = null;
    }

    /**
     * Stops the current player if there is one. Passing true clears the last shown frame.
     */
    protected void stopPlay(boolean clearLastState) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastState);
        }
    }

    /**
     * One listener serves every page player; the sending player is matched back to its page by
     * identity. A destroyed page gives a null PlayerInfo, so each branch checks it.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
        if (event == 2009) {
            // Both values are read and then discarded.
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        } else if (event == 2006) {
            // Only resume while the activity is in the foreground
            if (!canPlay) {
                return;
            }
            // This resumes mTXVodPlayer even when another page's player raised the event, and
            // hides the sender's pause icon.
            restartPlay();
            if (playerInfo != null) {
                playerInfo.pauseView.setVisibility(View.GONE);
            }
        } else if (event == 2003) {
            // Marks the page as begun and hides its pause icon. The cover is hidden only when the
            // sender is the current player, since mIvCover belongs to the settled page.
            if (playerInfo != null) {
                playerInfo.isBegin = true;
                playerInfo.pauseView.setVisibility(View.GONE);
            }
            if (mTXVodPlayer == player) {
                mIvCover.setVisibility(View.GONE);
            }
        } else if (event == 2013) {
            // Only resume while the activity is in the foreground
            if (!canPlay) {
                return;
            }
            // Resumes only the current player, so an off-screen page that raises this event stays
            // paused.
            if (mTXVodPlayer == player) {
                mTXVodPlayer.resume();
                if (playerInfo != null) {
                    playerInfo.pauseView.setVisibility(View.GONE);
                }
            }
        } else if (event == 2004) {
            // Hides the cover and pause icon only after the page has been marked begun.
            if (playerInfo != null && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                playerInfo.pauseView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled, whatever the request code. isconcern comes from the extra,
        // defaulting to the stored value. It updates the current item, then every item by the same
        // user. For example, videos by user A at 0, 2 and 5 returning isconcern=1 hide the follow
        // button on whichever of those pages are live. The others read the new flag when they are
        // built.
        if (resultCode == RESULT_OK) {
            if (mTCLiveInfoList.size() == 0) {
                return;
            }
            int currentItem = mVerticalViewPager.getCurrentItem();
            TCVideoInfo tcVideoInfo = mTCLiveInfoList.get(currentItem);
            int currentState = tcVideoInfo.isconcern;
            if (data != null) {
                currentState = data.getIntExtra("isconcern", tcVideoInfo.isconcern);
            }
            tcVideoInfo.isconcern = currentState;
            View followView = mPagerAdapter.findPlayerInfo(currentItem).followView;
            if (tcVideoInfo.isconcern == 0) {
                followView.setVisibility(View.VISIBLE);
            } else {
                followView.setVisibility(View.GONE);
            }
            for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                TCVideoInfo videoInfo = mTCLiveInfoList.get(i);
                if (videoInfo.userId.equals(tcVideoInfo.userId)) {
                    videoInfo.isconcern = currentState;
                    PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                    if (playerInfo != null) {
                        View followViewTemp = playerInfo.followView;
                        if (followViewTemp != null) {
                            if (currentState == 0) {
                                followViewTemp.setVisibility(View.VISIBLE);
                            } else {
                                followViewTemp.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Also tracks one PlayerInfo per live page in playerInfoList. Other pages and the activity use
     * it to find a page's player and views by position or by player.
     */
    class MyPagerAdapter extends PagerAdapter {
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Each page gets its own player with the activity as listener. It caches under the app's
         * external files directory when that exists and keeps at most 5 cache items. Autoplay is
         * off, so the transformer's resume starts playback. The HLS URL is used when it is
         * non-empty; otherwise mediaurl is.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(VideosPlayActivity.this);
            vodPlayer.setRenderRotation(0);
            vodPlayer.setRenderMode(1);
            vodPlayer.setVodListener(VideosPlayActivity.this);

            TXVodPlayConfig config = new TXVodPlayConfig();
            File sdcardDir = getExternalFilesDir(null);

            if (sdcardDir != null) {
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
            }
            config.setMaxCacheItems(5);
            vodPlayer.setConfig(config);
            vodPlayer.setAutoPlay(false);
            TCVideoInfo tcLiveInfo = mTCLiveInfoList.get(pos);
            playerInfo.playURL = TextUtils.isEmpty(tcLiveInfo.hlsPlayUrl) ? tcLiveInfo.mediaurl : tcLiveInfo.hlsPlayUrl;
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = pos;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no entry with this pos remains, stopping each player, so duplicate entries
         * for one position are all removed.
         */
        protected void destroyPlayerInfo(int pos) {
            while (true) {
                PlayerInfo playerInfo = findPlayerInfo(pos);
                if (playerInfo == null) {
                    break;
                }
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            }
        }

        /**
         * Linear search that returns the first entry for the position, or null when that page is
         * not live.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == pos) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by reference to the same player object, not by equality.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Stops every page player and empties the list, so no position lookup finds a page
         * afterwards.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        private OnItemBtnClick mItemBtnClick;

        /**
         * Leaves mItemBtnClick null; the page buttons call it, so the activity builds the adapter
         * through the public constructor.
         */
        private MyPagerAdapter() {
        }

        public MyPagerAdapter(OnItemBtnClick onItemBtnClick) {
            mItemBtnClick = onItemBtnClick;
        }

        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so reference
            // equality is enough.
            return view == object;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final TCVideoInfo videoInfo = mTCLiveInfoList.get(position);

            //界面布局
            final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content_play, null);
            view.setId(position);
            //封面图
            final ImageView iv_cover = view.findViewById(R.id.player_iv_cover);
            GlideUtils.loadImageViewSimple(VideosPlayActivity.this, videoInfo.coverURL, iv_cover);
            //关注按钮
            final ImageView iv_follow = view.findViewById(R.id.iv_follow);
            //用户头像
            final ImageView iv_head_icon = view.findViewById(R.id.iv_user_icon);
            final ImageView iv_zan = view.findViewById(R.id.iv_zan);

            //视频标题
            TextView tv_video_name = view.findViewById(R.id.tv_title);
            //视频描述
            TextView tv_video_describe = view.findViewById(R.id.tv_describe);
            //用户昵称
            TextView tv_user_name = view.findViewById(R.id.tv_user_name);

            final TextView tv_zan = view.findViewById(R.id.tv_zan);

            final TextView tv_share = view.findViewById(R.id.tv_share);

            //put data
            tv_video_name.setText(videoInfo.title);
            tv_video_describe.setText(videoInfo.description);
            tv_user_name.setText(videoInfo.nickName);
            // A starType of "2" puts a badge drawable to the right of the nickname. Any other
            // value clears it, which matters if views are reused.
            if ("2".equals(videoInfo.starType)) {
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(VideosPlayActivity.this, R.mipmap.ic_net_star), null);
            } else {
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            GlideUtils.loadCircleImageView(VideosPlayActivity.this, videoInfo.starhead, iv_head_icon);
            // isconcern 0 means the user is not followed, so the follow button shows.
            if (videoInfo.isconcern == 0) {
                iv_follow.setVisibility(View.VISIBLE);
            } else {
                iv_follow.setVisibility(View.GONE);
            }
            if (videoInfo.ispraise == 1) {
                iv_zan.setImageResource(R.mipmap.ic_zan_over);
            } else {
                iv_zan.setImageResource(R.mipmap.ic_zan);
            }
            tv_zan.setText(String.valueOf(videoInfo.zcount));
            // Toggles the like for this entry and its own views only. For example, zcount 10 with
            // ispraise 0 becomes 11 with ispraise 1, and "1" is sent. Unlike the icon handler
            // below, other pages with the same videoId are not updated.
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin())
                        return;
                    if (videoInfo.ispraise == 1) {
                        videoInfo.ispraise = 0;
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        int zanCount = videoInfo.zcount - 1;
                        videoInfo.zcount = zanCount;
                        tv_zan.setText(String.valueOf(videoInfo.zcount));
                    } else {
                        videoInfo.ispraise = 1;
                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        int zanCount = videoInfo.zcount + 1;
                        videoInfo.zcount = zanCount;
                        tv_zan.setText(String.valueOf(videoInfo.zcount));
                    }
                    mItemBtnClick.onZanClick(position, String.valueOf(videoInfo.ispraise), videoInfo.videoId);
                }
            });


            // Same toggle as the count text, but it also copies the new ispraise and zcount to
            // every entry with the same videoId and updates their live icons and counts.
            iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin())
                        return;
                    if (videoInfo.ispraise == 1) {
                        videoInfo.ispraise = 0;
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        int zanCount = videoInfo.zcount - 1;
                        videoInfo.zcount = zanCount;
                        tv_zan.setText(String.valueOf(videoInfo.zcount));

                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo tcVideoInfo = mTCLiveInfoList.get(i);
                            if (tcVideoInfo.videoId.equals(videoInfo.videoId)) {
                                tcVideoInfo.ispraise = videoInfo.ispraise;
                                tcVideoInfo.zcount = videoInfo.zcount;
                                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                                if (playerInfo != null) {
                                    ImageView iv_zan = playerInfo.iv_zan;
                                    if (iv_zan != null) {
                                        iv_zan.setImageResource(R.mipmap.ic_zan);
                                    }
                                    TextView tv_zan = playerInfo.tv_zan;
                                    if (tv_zan != null) {
                                        tv_zan.setText(String.valueOf(videoInfo.zcount));
                                    }
                                }
                            }
                        }
                    } else {
                        videoInfo.ispraise = 1;
                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        int zanCount = videoInfo.zcount + 1;
                        videoInfo.zcount = zanCount;
                        tv_zan.setText(String.valueOf(videoInfo.zcount));
                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo tcVideoInfo = mTCLiveInfoList.get(i);
                            if (tcVideoInfo.videoId.equals(videoInfo.videoId)) {
                                tcVideoInfo.ispraise = videoInfo.ispraise;
                                tcVideoInfo.zcount = videoInfo.zcount;
                                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                                if (playerInfo != null) {
                                    ImageView iv_zan = playerInfo.iv_zan;
                                    if (iv_zan != null) {
                                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                                    }
                                    TextView tv_zan = playerInfo.tv_zan;
                                    if (tv_zan != null) {
                                        tv_zan.setText(String.valueOf(videoInfo.zcount));
                                    }
                                }
                            }
                        }
                    }
                    mItemBtnClick.onZanClick(position, String.valueOf(videoInfo.ispraise), videoInfo.videoId);
                }
            });

            //分享
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin())
                        return;
                    mItemBtnClick.onShareClick(position);
                }
            });

            //关注
            iv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follow is one-way here: it always sets isconcern to 1. It hides the button
                    // on every live page by the same user and sends the userId as starid with
                    // state "1".
                    if (mItemBtnClick.shouldLogin())
                        return;
                    videoInfo.isconcern = 1;
                    iv_follow.setVisibility(View.GONE);
                    for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                        TCVideoInfo tcVideoInfo = mTCLiveInfoList.get(i);
                        if (tcVideoInfo.userId.equals(videoInfo.userId)) {
                            tcVideoInfo.isconcern = 1;
                            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                            if (playerInfo != null) {
                                View followView = playerInfo.followView;
                                if (followView != null) {
                                    followView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    mItemBtnClick.onFollowClick(position, videoInfo.userId, String.valueOf(videoInfo.isconcern));
                }
            });

            TextView tv_comment = view.findViewById(R.id.tv_comment);
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comments need a login like the other actions, but the avatar tap below has
                    // no login check.
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    mItemBtnClick.onCommentClick(position);
                }
            });

            //头像点击
            iv_head_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemBtnClick.onUserClick(position, videoInfo.userId);
                }
            });

            //视频窗口
            final TXCloudVideoView playView = view.findViewById(R.id.player_cloud_view);
            // Registering the PlayerInfo before startPlay returns lets player events and the
            // transformer find this page.
            final PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playView;
            playerInfo.vodPlayer.setPlayerView(playView);
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);

            // Keeping the page's views in its PlayerInfo lets like sync, follow sync,
            // onActivityResult and onPlayEvent update this page from elsewhere.
            playerInfo.followView = iv_follow;
            playerInfo.tv_zan = tv_zan;
            playerInfo.iv_zan = iv_zan;
            playerInfo.pauseView = view.findViewById(R.id.iv_play_pause);

            // A tap on the page toggles this page's player and its pause icon, based on whether
            // the player is playing now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerInfo.vodPlayer.isPlaying()) {
                        playView.onPause();
                        playerInfo.vodPlayer.pause();
                        playerInfo.pauseView.setVisibility(View.VISIBLE);
                    } else {
                        playView.onResume();
                        playerInfo.vodPlayer.resume();
                        playerInfo.pauseView.setVisibility(View.GONE);
                    }
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            destroyPlayerInfo(position);

            container.removeView((View) object);
        }

        /**
         * Set by notifyDataSetChanged to the item count. getItemPosition then returns
         * POSITION_NONE for that many calls, which makes the pager rebuild each existing page
         * instead of keeping the old ones. For example, with 4 items the next 4 calls return NONE,
         * and later calls fall back to the default.
         */
        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;//刷新初始界面
            }
            return super.getItemPosition(object);
        }
    }

    private MyPagerAdapter mPagerAdapter;
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;

    /**
     * Callbacks from page buttons to the activity. Every action except the avatar tap first calls
     * shouldLogin and stops if it returns true.
     */
    public interface OnItemBtnClick {
        // 分享点击
        void onShareClick(int position);

        /**
         * 赞点击
         *
         * @param position
         * @param state   0代表取消，1代表点赞
         * @param worksId
         */
        void onZanClick(int position, String state, String worksId);

        /**
         * 用户点击
         *
         * @param position
         * @param userId
         */
        void onUserClick(int position, String userId);

        /**
         * 关注点击
         *
         * @param position
         * @param starid
         * @param state
         */
        void onFollowClick(int position, String starid, String state);

        /**
         * Called with the page index; the activity looks up that video's id to load its comments.
         */
        void onCommentClick(int position);

        /**
         * Returns true when the user was sent to log in or to complete their profile, telling the
         * caller to drop the action.
         */
        boolean shouldLogin();
    }
}

/*
 * Runs a full-screen vertical short-video feed with a pull-down list of works, a comment sheet, a
 * share sheet and upload entry points. onCreateView binds the views, makes two member-info
 * requests, builds the comment sheet and requests the playlist. The playlist response calls
 * initView, which builds MyPagerAdapter; the adapter gives each page its own TXVodPlayer with this
 * fragment as listener. The page transformer and onPlayEvent share mTXVodPlayer and mIvCover, so
 * the settled page resumes and hides its cover while its neighbours pause. The share and comment
 * actions read video and vid, which the pager callbacks set first, and canPlay (set by onPause and
 * onResume) stops playback events from restarting video while the fragment is paused.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.bean.VideoComment;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.bean.ZCount;
import com.quanora.dragonservicecenter.business.activity.BusinessHomeActivity;
import com.quanora.dragonservicecenter.cdy2.activity.FBSPActivity;
import com.quanora.dragonservicecenter.cdy2.activity.FBWZXXActivity;
import com.quanora.dragonservicecenter.cdy2.bean.MemBean;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.opc.adapter.OpcListAdapter3;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.utils.video.VideoDownloader;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.MsgListActivity;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the VOD listener for every pager player and as the refresh listener for the works list,
 * so one set of fields (mTXVodPlayer, mIvCover, list, pageNo) serves every page and every request.
 */
public class SCJCFragment extends BaseFragment implements ITXVodPlayListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "LHomeActivity";
    Unbinder unbinder;
    private static final String ARG_SHOW_TEXT = "text";
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.img)
    PhotoView mPhotoView;
    @BindView(R.id.scImg2)
    PhotoView scImg2;
    Info mInfo;
    private View rootView;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;

    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_funs_count)
    TextView tv_funs_count;
    @BindView(R.id.tv_star_value)
    TextView tv_star_value;
    @BindView(R.id.iv_star_code)
    ImageView ivCode;
    @BindView(R.id.iv_live_state)
    ImageView iv_live_state;
    @BindView(R.id.gysnameTxt)
    TextView gysnameTxt;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;

    BottomSheetDialog shareDialog;
    BottomSheetDialog bottomSheetDialog;
    EditText et_comment;
    TextView tv_comment_number;
    RecyclerView rvComments;

    private MemBean requestBean;
    OpcListAdapter3 adapter;

    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Set to the signed-in user's id by getHYZCXX, only when preuserid is non-empty and the
     * member-info reply has roletype "1" and authstate "3".
     */
    private String starId;

    /**
     * Decides what the iv_mine2 tap does: when null or empty it opens the user's own space, and
     * otherwise it finishes the host activity.
     */
    private String fq;

    private String goodsorgid;
    private String auditstate;

    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    AlphaAnimation out = new AlphaAnimation(1f, 0f);
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;

    @BindView(R.id.tv_user_name_1)
    TextView tv_user_name_1;
    @BindView(R.id.iv_user_head_1)
    ImageView iv_user_head_1;

    /**
     * Video picked by the last allowed share tap. Every share method, and the copy-link button,
     * read its fields, so onShareClick must assign it before the share sheet is used.
     */
    TCVideoInfo video;

    /**
     * Read only by getHYZCXX, where a non-empty value is one of the conditions for copying the
     * current user id into starId.
     */
    private String preuserid;

    @BindView(R.id.redRelXpt)
    RelativeLayout redRelXpt;
    @BindView(R.id.recyRel)
    RelativeLayout recyRel;
    @BindView(R.id.hbRel)
    RelativeLayout hbRel;
    @BindView(R.id.container_pop)
    RelativeLayout container_pop;

    private String zpttradecode;

    private String laizi = "";
    private String jieshao = "";
    /**
     * mAuthstate and mRoletype are filled only by getHYZCXX. The scImg upload logic reads the
     * separate roletype and authstate fields filled by getIsOpcReg.
     */
    private String mAuthstate = "";
    private String mRoletype = "";
    private String zhengzhao = "";
    /**
     * Video whose comments the sheet lists. onCommentClick sets it before showComment, and
     * sendComment posts to the same id, so a reply always targets the video whose sheet is open.
     */
    private String vid = "";
    private double mLat = 0.0;
    private double mLon = 0.0;
    /**
     * Backing list of the works RecyclerView, and the same instance the adapter holds. onRefresh
     * and getShopList clear it and append to it in place, then notify the adapter.
     */
    List<TCVideoInfo> list = new ArrayList<>();
    /**
     * Work id sent as workid by both getShopList and loadPlayList. It starts empty and is replaced
     * by the videoId of a tapped works-list row.
     */
    private String mWorkidStr = "";
    /**
     * Filled from the member-info reply in getIsOpcReg and read by the scImg branch. Before that
     * reply arrives, roletype is empty and authstate is "", so the upload tap goes straight to
     * jumpToRecorder2.
     */
    String roletype = "";
    String dpbh = "";
    String qymc = "";
    String orgid = "";
    String tradecode = "";
    String authstate = "";


    /**
     * Creates the fragment and stores text in its argument bundle under ARG_SHOW_TEXT before
     * returning it.
     */
    public static SCJCFragment newInstance(String text) {
        SCJCFragment fragment = new SCJCFragment();
        Bundle b = new Bundle();
        b.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(b);
        Log.d("luntan", "FBLTFragment: " + text);
        return fragment;
    }

    public static void newInstanceMes(String text) {
        Log.d("luntan", "newInstanceMes: " + text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls lazyLoadData as soon as the view exists, instead of waiting for a visibility change
     * from the base fragment.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

            lazyLoadData();

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }
    /**
     * Only logs and sets the inherited lazyLoadOnlyOnce flag. All data loading starts from
     * onCreateView.
     */
    @Override
    protected void lazyLoadData() {
        Log.d("luntan", "LTXXFragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scjc, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        getIsOpcReg();
        initViewRe();
        getHYZCXX();
        initCommentDialog();


        loadPlayList();


        return rootView;
    }

    /**
     * Releases the ButterKnife bindings before the base class tears down the view, so the bound
     * fields are not used past this point.
     */
    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Requests registration info for SP.getUserId() without a loading dialog and keeps only
     * roletype and authstate in the m-prefixed fields. The subscription goes into
     * compositeDisposable, so it is disposed with the other requests.
     */
    public void getHYZCXX() {

        Log.d("zhongguo123", "getHYZCXXmAuthstate获取会员信息:");

        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(
                Api.getInstance().getApiService().getRegMemberInfo(requestBean)
                        .compose(new SimpleTransFormer<>(OpcNewInfo.class)).subscribeWith(new DisposableWrapper<OpcNewInfo>() {


                            @Override
                            public void onNext(OpcNewInfo b) {

                                    // A reply with a null authstate leaves mRoletype and
                                    // mAuthstate at their previous values and is only logged.
                                    if (b.authstate != null) {
                                        mRoletype = b.roletype;
                                        mAuthstate = b.authstate;

                                        // All four conditions must hold, for example preuserid
                                        // "abc", mRoletype "1" and mAuthstate "3", before starId
                                        // is set to the current user id.
                                        if (!(preuserid == null) && !(preuserid.equals("")) && mRoletype.equals("1") && mAuthstate.equals("3")) {
                                            Log.d("zhongguo123", "会员会员注册信息接口-preuserid不等null，说明刚注册完返回来 preuserid；" + preuserid + "--mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype + "--spuserid:" + SP.getUserId());
                                            starId = SP.getUserId();
                                        }

                                        Log.d("zhongguo123", "onreume getHYZCXX中查看会员信息中的状态码mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype);
                                    } else {
                                        Log.d("zhongguo123", "onreume  getHYZCXX中查看会员信息中的状态码 authstate为Null 没有:mRoletype:" + mRoletype);
                                    }

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("denglugo", "onError getHYZCXX throwable：：" + e);
                                super.onError(e);
                            }
                        })
        );


    }


    /**
     * Builds the comment bottom sheet once and caches its views in fields. It binds the comment
     * adapter to dialogList, so later updates only need to refill that list and notify the
     * adapter.
     */
    private void initCommentDialog() {
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.dialog_video_comments);
        tv_comment_number = bottomSheetDialog.findViewById(R.id.tv_number);
        rvComments = bottomSheetDialog.findViewById(R.id.rv_comment);
        et_comment = bottomSheetDialog.findViewById(R.id.et_comment);
        commentAdapter = new VideoCommentAdapter(dialogList);
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComments.setAdapter(commentAdapter);
        // Records the list's top padding from the layout before any change, so showComment can
        // restore it for long lists after setting it to zero for short ones.
        padding = rvComments.getPaddingTop();

        bottomSheetDialog.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // An empty input only shows a toast and sends no request. Any non-empty text, even
        // whitespace, goes to sendComment.
        bottomSheetDialog.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = et_comment.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastDialog.show(getActivity(), "请输入评论内容");
                } else {
                    sendComment(text);
                }
            }
        });
    }

    /**
     * Fetches up to 300 comments (page 1) for vid, replaces dialogList with them and opens the
     * sheet if it is hidden. Callers must set vid first.
     */
    private void showComment() {

        LoadingDialog loadingDialog = LoadingDialog.show(getContext());

        RequestBean requestBean = new RequestBean();
        requestBean.vid = vid;
        requestBean.pageNo = 1;
        requestBean.pageSize = 300;
        compositeDisposable.add(Api.getInstance().getApiService().getVideoComment(requestBean)
                .compose(new SimpleTransFormer<>(VideoComment.class))
                .subscribeWith(new DisposableWrapper<List<VideoComment>>(loadingDialog) {
                    @Override
                    public void onNext(List<VideoComment> b) {
                        // More than 8 comments adds the saved padding at top and bottom; 8 or
                        // fewer removes it. For example, 9 comments gives padding top and bottom,
                        // and 8 gives none.
                        if (b.size() > 8) {
                            rvComments.setPadding(0, padding, 0, padding);
                        } else {
                            rvComments.setPadding(0, 0, 0, 0);
                        }
                        // The total shown in the header comes from the count field of the first
                        // comment. With an empty reply the header keeps its previous text.
                        if (b.size() > 0) {
                            tv_comment_number.setText(b.get(0).count);
                        }
                        // Clear and addAll keep the same list instance the adapter was built with,
                        // so notifyDataSetChanged is enough to redraw it.
                        dialogList.clear();
                        dialogList.addAll(b);
                        commentAdapter.notifyDataSetChanged();
                        if (!bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.show();
                        }
                    }
                }));

    }


    /**
     * Posts text as a comment on vid. On success it clears the input and calls showComment, which
     * reloads the list and keeps the sheet open.
     */
    private void sendComment(String text) {

        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        requestBean.vid = vid;
        requestBean.content = text;
        compositeDisposable.add(Api.getInstance().getApiService().sendComment(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String b) {
                        et_comment.setText("");
                        showComment();
                    }
                }));

    }

    @BindView(R.id.v_has_msg)
    View v_has_msg;

    /**
     * Handles the profile, upload, list toggle and collapse buttons. The upload branch depends on
     * roletype, authstate and tradecode from getIsOpcReg.
     */
    @OnClick({R.id.iv_mine2, R.id.scImg, R.id.sdgImg, R.id.shouqiTxt})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine2:
                // shouldLogin returning true means the user was sent away to log in, so the tap
                // stops here.
                if (NetStarUtils.shouldLogin(getContext())) {
                    return;
                }
                // An empty fq opens the current user's own space; any other value closes the host
                // activity instead.
                if (fq == null || fq.equals("")) {
                    SpaceActivity.start(getActivity(), SP.getUserId());
                } else {
                    getActivity().finish();
                }
                break;

            case R.id.scImg:
                // Role "1" is routed by authstate: "6" does nothing, "2" opens SQJDActivity for a
                // result, "1" and "5" show toasts, and "3" then branches on tradecode. Any other
                // role goes to jumpToRecorder2.
                if("1".equals(roletype)) {
                    if (authstate.equals("6")) {
                        // 状态为 6 时不做处理
                    } else if (authstate.equals("2")) {
                        Intent reIntent = new Intent(getActivity(), SQJDActivity.class);
                        startActivityForResult(reIntent, 1);
                    } else if (authstate.equals("1")) {
                        ToastDialog.show(getActivity(), "审核中");
                    } else if (authstate.equals("5")) {
                        ToastDialog.show(getActivity(), "您已被限制");
                    } else {
                        if (authstate.equals("3")) {
                            // With authstate "3", tradecode "100012fq" is refused with a toast,
                            // "100019" gets the two-choice publish dialog via jumpToRecorder, and
                            // anything else, including null, gets the one-choice dialog via
                            // jumpToRecorder2.
                            if (tradecode != null && tradecode.equals("100012fq")) {
                                Toast.makeText(getActivity(), "个人会员不能上传商品", Toast.LENGTH_SHORT).show();
                            } else if ("100019".equals(tradecode)) {
                                jumpToRecorder();
                            } else {
                                jumpToRecorder2();

                            }
                        }
                    }
                }else {
                    jumpToRecorder2();
                }
                break;

            case R.id.sdgImg:
                Log.d("dahua", "onViewClicked: "+rvGoods.getVisibility());
                // Reloads the works list from page 1 and then toggles its panel. The reload runs
                // on every tap, including the one that hides the panel.
                onRefresh();
                if (recyRel.getVisibility() == View.GONE){
                    recyRel.setVisibility(View.VISIBLE);
                }else{
                    recyRel.setVisibility(View.GONE);
                }

                break;

            // Only toggles the works panel, without reloading.
            case R.id.shouqiTxt:
                if (recyRel.getVisibility() == View.GONE){
                    recyRel.setVisibility(View.VISIBLE);
                }else{
                    recyRel.setVisibility(View.GONE);
                }

                break;

        }


    }


    /**
     * Asks the server for the publishing limit. A vodLimitFlag of 0 shows the limit dialog with
     * the user and star video and image counts; any other value opens a dialog offering both
     * FBWZXXActivity and FBSPActivity.
     */
    private void jumpToRecorder() {
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean())
                .compose(new SimpleTransFormer<>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(loadingDialog) {
                    @Override
                    public void onNext(VodLimitBean b) {
                        if (b.vodLimitFlag == 0) {
                            CustomDialog.showStarLimit(getActivity(), b.userVodCount, b.userImageCount, b.starVodCount, b.starImageCount);
                        } else {
                            // Keeps the reply in s when publishing is allowed.
                            s = b;
                            CustomDialog.showAddVideocdy2(getActivity(), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(getActivity(), FBWZXXActivity.class));

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(getActivity(), FBSPActivity.class));
                                }
                            });


                        }
                    }
                }));
    }

    /**
     * Last limit reply that allowed publishing, written by both jumpToRecorder methods.
     */
    private VodLimitBean s;

    /**
     * Same limit check as jumpToRecorder, but the allowed case offers only FBWZXXActivity through
     * showAddVideocdy22.
     */
    private void jumpToRecorder2() {

        LoadingDialog loadingDialog = LoadingDialog.show(getActivity());

        compositeDisposable.add(

                Api.getInstance().getApiService().starVodLimit(new RequestBean())
                        .compose(new SimpleTransFormer<>(VodLimitBean.class))
                        .subscribeWith(new DisposableWrapper<VodLimitBean>(loadingDialog) {
                            @Override
                            public void onNext(VodLimitBean b) {
                                if (b.vodLimitFlag == 0) {
                                    CustomDialog.showStarLimit(getActivity(), b.userVodCount, b.userImageCount, b.starVodCount, b.starImageCount);
                                } else {
                                    s = b;
                                    CustomDialog.showAddVideocdy22(getActivity(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivity(new Intent(getActivity(), FBWZXXActivity.class));

                                        }
                                    });
                                }
                            }
                        }));


    }

    /**
     * Starts paging over: resets pageNo to 1, empties list and hands it back to the adapter before
     * getShopList fetches the first page.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getShopList();
    }


    /**
     * Wires pull-to-refresh, the load-more listener and the row click for the works list. Each
     * load-more adds 1 to pageNo before getShopList, and getShopList's onError takes it back on
     * failure.
     */
    private void initViewRe() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OpcListAdapter3(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getShopList();
                Log.d("cw120cw","CYFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.cnRel) {
                    // 切换到所选作品的视频列表
                    String vid = list.get(position).videoId;
                    // The tapped row's videoId becomes the workid filter, and loadPlayList
                    // rebuilds the whole video pager for that work.
                    mWorkidStr = vid;
                    loadPlayList();
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }


    /**
     * Page number sent by getShopList. onRefresh sets it to 1, load-more adds 1, and a failed page
     * above 1 is subtracted again.
     */
    private int pageNo = 1;


    /**
     * Loads one page of works into list, with pageSize 5000 and the current mWorkidStr. Page 1
     * replaces the list, later pages append to it, and the adapter's load-more state is updated to
     * match.
     */
    private void getShopList() {
        // Turns the refresh spinner on for load-more requests too; onNext, onError and onFinish
        // each turn it off.
        if (mRefresh != null && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();
        requestBean.pageNo = pageNo;
        requestBean.pageSize = 5000;
        requestBean.workid = mWorkidStr;
        compositeDisposable.add(Api.getInstance().getApiService().getVideoListTxPet(requestBean)
                .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(loadingDialog) {
                    @Override
                    public void onNext(List<TCVideoInfo> b) {

                        mRefresh.setRefreshing(false);
                        GsonCdy.gsonCdy("wudifenghuo", b);
                        Log.d("youyicun", "onNext: "+pageNo+"--"+list.size()+"--"+b.size());
                        // Page 1 clears the list even when the reply is empty, so a refresh that
                        // finds nothing shows an empty list.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }

                        // A null reply returns before notifyDataSetChanged, leaving the cleared or
                        // appended list undrawn until the next update.
                        if (b == null)
                            return;
                        if (b.size() > 0) {
                            list.addAll(b);
                            adapter.loadMoreComplete();
                            // A non-empty page shorter than 10 items ends load-more. For example,
                            // 7 items are appended and no further page is requested; an empty page
                            // also ends it and, on page 1, shows a toast.
                            if (b.size() < 10)
                                adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(getActivity(), "目前没有会员");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRefresh.setRefreshing(false);
                        // Rolling pageNo back means the next load-more asks for the same page
                        // again. For example, if page 3 fails, pageNo returns to 2 and the retry
                        // adds 1 to reach 3.
                        if (pageNo > 1) {
                            pageNo--;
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


    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.parent)
    View mParent;
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;

    private MyPagerAdapter mPagerAdapter;
    /**
     * Index of the selected page, set in onPageSelected. transformPage, the download button and
     * the neighbour pausing all read it.
     */
    private int mCurrentPosition;

    /**
     * False between onPause and onResume. While false, end-of-play and prepared events return
     * early so no player restarts in the background.
     */
    private boolean canPlay = true;
    private int mInitTCLiveInfoPosition;
    private boolean onlyBack = false;

    // 短视频数据源
    private List<TCVideoInfo> mTCLiveInfoList = new ArrayList<>();

    /**
     * Cover image of the page the transformer last found settled. onPlayEvent hides it when the
     * current player draws its first frame.
     */
    private ImageView mIvCover;

    /**
     * Video view of the settled page, paused, resumed and destroyed with the fragment's lifecycle.
     */
    private TXCloudVideoView mTXCloudVideoView;

    /**
     * Stops only the current player. Players of other pages are stopped by MyPagerAdapter.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * Resumes the current player. It serves as the loop step after a video ends, because a paused
     * or finished player continues from resume.
     */
    private void restartPlay() {

        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * Player of the settled page, assigned in transformPage. onPlayEvent compares against it to
     * act only for the visible video.
     */
    private TXVodPlayer mTXVodPlayer;

    /**
     * Fetches every video (page 1, size 5000) for mWorkidStr, fills mTCLiveInfoList and builds the
     * pager through initView. Each call creates a new adapter on the same pager.
     */
    private void loadPlayList() {
        final LoadingDialog loadingDialog = LoadingDialog.show(getContext());
        RequestBean requestBean = new RequestBean();

            requestBean.pageNo = 1;
            requestBean.pageSize = 5000;
            requestBean.workid = mWorkidStr;
        compositeDisposable.add(Api.getInstance().getApiService().getVideoListTxPet(requestBean)
                    .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                    .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(loadingDialog) {
                        @Override
                        public void onNext(List<TCVideoInfo> b) {
                            // Clearing first means a reload for another work replaces the feed
                            // instead of extending it.
                            mTCLiveInfoList.clear();
                            mTCLiveInfoList.addAll(b);
                            int size = b.size();
                            // An empty reply shows a toast but still calls initView, which builds
                            // a pager with zero pages.
                            if (size == 0) {
                                ToastDialog.show(getActivity(), "暂无视频");
                            }
                            // 数据较少时重复填充，便于上下循环滑动
                            if (size < 10) {
                                // With fewer than 10 videos the list holds seven copies, for
                                // example 3 videos give 21 pages. The copies are the same
                                // TCVideoInfo objects, so a like or follow saved on one copy shows
                                // on all of them.
                                mTCLiveInfoList.addAll(b);
                                mTCLiveInfoList.addAll(b);
                                mTCLiveInfoList.addAll(b);
                                mTCLiveInfoList.addAll(b);
                                mTCLiveInfoList.addAll(b);
                                mTCLiveInfoList.addAll(b);
                            }
                            // The pager is built only after the data arrives, because
                            // MyPagerAdapter reads mTCLiveInfoList for its count and pages.
                            initView();

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    }));
    }


    /**
     * Sets up the pager: two offscreen pages on each side are kept alive with their players, the
     * listener rewinds the page being left and extends the list near the end, and the transformer
     * picks which player runs.
     */
    private void initView() {

        // Keeping two pages on each side alive means up to five pages, each holding its own
        // TXVodPlayer, exist at once.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOverScrollMode(VerticalViewPager.OVER_SCROLL_NEVER);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + position);


                // Any scroll of the pager hides the works panel.
                if (recyRel.getVisibility() == View.VISIBLE){
                    recyRel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                mCurrentPosition = position;


                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // When this runs, mTXVodPlayer still refers to the page being left; transformPage
                // switches it once the new page settles. Rewinding and pausing that player makes
                // the video restart from zero if the user scrolls back.
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }

                // Reaching the second-to-last page appends the whole list to itself, so the feed
                // never runs out. For example, with 21 pages, selecting position 19 grows the list
                // to 42 and notifies the adapter.
                if (position == mTCLiveInfoList.size() - 2) {
                    mTCLiveInfoList.addAll(mTCLiveInfoList);
                    if (mPagerAdapter != null) {
                        mPagerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                TXLog.d(TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                // The body runs only for the page at offset exactly 0, the one fully in view, so
                // scroll frames in between change nothing.
                if (position != 0) {
                    return;
                }

                ViewGroup rootView = (ViewGroup) page;
                mIvCover = rootView.findViewById(R.id.player_iv_cover);
                mTXCloudVideoView = rootView.findViewById(R.id.player_cloud_view);

                // Makes the centered page's player current and resumes it; a page without a
                // PlayerInfo leaves mTXVodPlayer as it was.
                PlayerInfo playInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playInfo != null) {
                    playInfo.vodPlayer.resume();
                    mTXVodPlayer = playInfo.vodPlayer;
                }


                // Pauses the players on both sides, so only the centered video plays.
                PlayerInfo preInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition - 1);
                PlayerInfo nextInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition + 1);
                if (preInfo != null) {
                    preInfo.vodPlayer.pause();
                }
                if (nextInfo != null) {
                    nextInfo.vodPlayer.pause();
                }
            }
        });
        // The callbacks turn page taps into requests and dialogs. Every page but the avatar and
        // job buttons calls shouldLogin before its action.
        mPagerAdapter = new MyPagerAdapter(new OnItemBtnClick() {

            @Override
            public void onShareClick(int pos) {
                video = mTCLiveInfoList.get(pos);
                // Videos whose censorStatus is "onCensor" or "check", or "fail", get a toast
                // instead of the share sheet. Any other status, including null, opens it.
                if ("onCensor".equals(video.censorStatus) || "check".equals(video.censorStatus)) {
                    ToastDialog.show(getActivity(), "视频正在审核中，暂不支持分享");
                } else if ("fail".equals(video.censorStatus)) {
                    ToastDialog.show(getActivity(), "视频审核未通过，暂不支持分享");
                } else {
                    showShare();
                }
            }

            @Override
            public void onZanClick(int pos, String state, String videoID) {

                // Sends the new like state, "1" or "0", computed by the page before the call. The
                // reply is ignored because the page has already updated its count and icon.
                final RequestBean requestBean = new RequestBean();
                requestBean.worksId = videoID;
                requestBean.state = state;

                Api.getInstance().getApiService().zWorks(requestBean).compose(new SimpleTransFormer<>(ZCount.class))
                        .subscribeWith(new DisposableWrapper<ZCount>() {
                            @Override
                            public void onNext(ZCount b) {
                            }
                        });
            }

            @Override
            public void onUserClick(int pos, String starId) {
                Log.d("benkuigo", "onUserClick: "+starId);
                SpaceActivity.start(getActivity(), starId);
            }

            @Override
            public void onFollowClick(int pos, String starId, String state) {

                // Follows the starId passed in; the page always passes state "1" after hiding its
                // follow button.
                final RequestBean requestBean = new RequestBean();

                requestBean.starid = starId;
                requestBean.state = state;

                Api.getInstance().getApiService().concernUser(requestBean).compose(new SimpleTransFormer<>(FriendsBean.class))
                        .subscribeWith(new DisposableWrapper<FriendsBean>() {
                            @Override
                            public void onNext(FriendsBean b) {
                            }
                        });
            }

            @Override
            public void onCommentClick(int pos) {
                // Stores the video's id in vid before showComment reads it, so the comment sheet
                // and a later sendComment refer to this video.
                vid = mTCLiveInfoList.get(pos).videoId;

                showComment();
            }

            // Returns true after redirecting: with no online sign it opens login, and with a sign
            // but no video user info it opens SetStarUserInfoActivity. Callers abort the tapped
            // action on true.
            @Override
            public boolean shouldLogin() {
                if (TextUtils.isEmpty(SP.getOnlingeSign())) {
                    LoginActivity.startForBack(getActivity());
                    return true;
                } else if (!SP.getHasVideoUserInfo()) {
                    getActivity().startActivity(new Intent(getActivity(), SetStarUserInfoActivity.class));
                    return true;
                }
                return false;
            }


        });
        mVerticalViewPager.setAdapter(mPagerAdapter);


    }

    /**
     * Builds the share sheet on the first use only, then shows it unless it is already visible.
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
     * Each share button shares video and then dismisses the sheet. The download button uses the
     * page at mCurrentPosition, which can differ from video when the user scrolled after the share
     * tap.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(getContext());
        shareDialog.setContentView(R.layout.dialog_video_share);
        shareDialog.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWB();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The copied link appends video.videoId. The success toast appears only when a
                // clipboard service was returned, but the sheet closes either way.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", "http://platform.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                    ToastDialog.show(getActivity(), "复制成功");
                }
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_download_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current player's duration to the downloader before downloading, so
                // mTXVodPlayer must have been assigned by transformPage.
                TCVideoInfo info = mTCLiveInfoList.get(mCurrentPosition);
                VideoDownloader downloader = new VideoDownloader(getActivity());
                downloader.setDuration(mTXVodPlayer.getDuration());
                downloader.downloadVideo(info);
                shareDialog.dismiss();
            }
        });


    }

    /**
     * Shares video to QQ with its title, description and cover, and with a link built from its
     * videoId as the title link.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setTitleUrl("http://platform.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId); // 标题的超链接
        sp.setText(video.description);
        sp.setImageUrl(video.coverURL);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * Same content as the QQ share, plus the app name as site name and the share type set to a web
     * page.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setText(video.description);
        sp.setTitleUrl("http://platform.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId); // 标题的超链接
        sp.setImageUrl(video.coverURL);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://platform.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * Shares to a WeChat chat with share type 11 and mini-program type 0, using the link, title,
     * description and cover of video.
     */
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setText(video.description);
        sp.setUrl("http://platform.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);
        // Builds the mini-program path with a share_query JSON that embeds video.userId and
        // video.videoId. Quotes in those ids are not escaped.
        sp.setWxPath("pages/videos/videos?share_query={\"share_scene\":\"app\",\"data\":{\"userId\":\"" + video.userId + "\",\"vid\":\"" + video.videoId + "\",\"fbsource\":\"2\"}}");
        sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        sp.setShareType(11);
        sp.setWxMiniProgramType(0);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    /**
     * Shares the video link to WeChat Moments as a web page, with the same title, description and
     * cover as the chat share.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setText(video.description);
        sp.setUrl("http://platform.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(sp);
    }

    /**
     * Weibo gets a single text made of the title, two spaces and the video link, plus the cover
     * image.
     */
    private void showShareWB() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(video.title + "  http://platform.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(sp);


    }


    /**
     * 获取会员信息
     */
    private void getIsOpcReg() {

            // Shows a loading dialog and requests the same registration info as getHYZCXX, but
            // keeps dpbh, qymc, orgid, tradecode, roletype and authstate for the upload button.
            LoadingDialog loadingDialog = LoadingDialog.show(getContext());
            RequestBean requestBean = new RequestBean();
            requestBean.userid = SP.getUserId();
            Log.d("xiaoshow","走获取注册信息接口");
            compositeDisposable.add(
                    Api.getInstance().getApiService().getRegMemberInfo(requestBean)
                            .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                            .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                                @Override
                                public void onNext(OpcNewInfo b) {
                                    GsonCdy.gsonCdy("hahago",b);
                                    // The five string fields are copied even when null. A null
                                    // roletype still works, because the upload branch compares
                                    // with "1".equals(roletype).
                                    if(b!=null){
                                        dpbh = b.dpbh;
                                        qymc = b.qymc;
                                        orgid = b.orgid;
                                        tradecode = b.tradecode;
                                        roletype = b.roletype;

                                        // Only a non-empty authstate replaces the stored one, so
                                        // an empty reply keeps the earlier value, "" at first.
                                        if(b.authstate != null && !b.authstate.equals("")){
                                            authstate = b.authstate;
                                            b.authstate.equals("6");
                                        }

                                    }else {
                                        Log.d("xiaoshow","CWZXCdyFragment onNext b=null :"+b);

                                    }


                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                }
                            })
            );
    }


    /**
     * Top padding of the comment list as laid out, captured in initCommentDialog and reused by
     * showComment.
     */
    private int padding = 0;
    VideoCommentAdapter commentAdapter;

    /**
     * Shared with commentAdapter; showComment refills it in place.
     */
    List<VideoComment> dialogList = new ArrayList<>();


    /**
     * One listener serves every page's player, so the sending player is first mapped back to its
     * PlayerInfo; that lookup can return null for a player already removed.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int videoWidth = param.getInt(TXLiveConstants.EVT_PARAM1);
            int videoHeight = param.getInt(TXLiveConstants.EVT_PARAM2);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Playback end loops the current video through restartPlay, but not while the fragment
            // is paused.
            if (!canPlay) {
                return;
            }
            // 播放结束后继续播放
            restartPlay();
            if (playerInfo != null) {
                playerInfo.pauseView.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // isBegin records that this player has drawn a frame, which the PLAY_BEGIN branch
            // needs before it removes the cover.
            if (playerInfo != null) {
                playerInfo.isBegin = true;
                playerInfo.pauseView.setVisibility(View.GONE);
            }
            // The shared cover view belongs to the settled page, so it is hidden only when the
            // event comes from mTXVodPlayer.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Players are created with auto-play off, so a prepared player waits. Only the current
            // one is resumed here, and only while canPlay is true, which keeps preloaded
            // neighbours silent.
            if (!canPlay) {
                return;
            }
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
                if (playerInfo != null) {
                    playerInfo.pauseView.setVisibility(View.GONE);
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // Removes the cover and pause icon on PLAY_BEGIN only after a first frame was seen, so
            // the cover is not uncovered before a picture exists.
            if (playerInfo != null && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                playerInfo.pauseView.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            // Error events (negative codes) are only logged, and only for the current player.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("denglugo", "xpt onPause: ");
        // Clearing canPlay first stops end or prepared events that arrive during pause from
        // resuming playback.
        canPlay = false;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("denglugo", "xpt onResume: ");
        // Allows the end and prepared branches to resume again, then resumes the current view and
        // player.
        canPlay = true;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("denglugo", "xpt onDestroy: ");
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        // Stops every player still owned by the adapter, then the current one, and drops the
        // reference to it.
        if (mPagerAdapter != null) {
            mPagerAdapter.onDestroy();
        }
        stopPlay(true);
        mTXVodPlayer = null;
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }


    /**
     * Callbacks from pager pages to the fragment. shouldLogin returns true when it has redirected
     * the user, and callers then skip their action.
     */
    public interface OnItemBtnClick {
        void onCommentClick(int pos);

        void onZanClick(int pos, String state, String videoID);

        void onFollowClick(int pos, String starID, String state);

        void onUserClick(int pos, String starId);

        void onShareClick(int pos);

        boolean shouldLogin();
    }

    /**
     * Builds one page per entry of mTCLiveInfoList and gives each page its own TXVodPlayer,
     * tracked in playerInfoList by position. destroyItem stops and removes a page's players, and
     * getItemPosition with mChildCount forces existing pages to be rebuilt after
     * notifyDataSetChanged.
     */
    class MyPagerAdapter extends PagerAdapter {
        private OnItemBtnClick mItemBtnClick;
        /**
         * PlayerInfo for each live page. Its pos field is the pager position, used by both
         * findPlayerInfo lookups and by the like and follow loops.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();
        /**
         * Number of getItemPosition calls still to answer POSITION_NONE, set to the page count on
         * each notifyDataSetChanged.
         */
        private int mChildCount = 0;

        private MyPagerAdapter() {

        }

        public MyPagerAdapter(OnItemBtnClick itemBtnClick) {
            mItemBtnClick = itemBtnClick;
        }

        public OnItemBtnClick getItemBtnClick() {
            return mItemBtnClick;
        }

        /**
         * Creates a portrait, fill-screen player reporting to this fragment, with up to 5 cached
         * files under the app's external files folder in txcache. It resolves the page's play URL
         * and registers the PlayerInfo in playerInfoList.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            TXCLog.d(TAG, "instantiatePlayerInfo " + position);

            PlayerInfo playerInfo = new PlayerInfo();

            TXVodPlayer vodPlayer = new TXVodPlayer(getActivity());
            vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            vodPlayer.setVodListener(SCJCFragment.this);

            // 缓存配置，需在 setConfig 之前设置
            TXVodPlayConfig config = new TXVodPlayConfig();
            // 设置缓存文件夹
            File sdcardDir = getActivity().getExternalFilesDir(null);
            // With no external files folder, no cache path is set and the player keeps its
            // default.
            if (sdcardDir != null) {
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
            }
            // 设置最多缓存文件个数
            config.setMaxCacheItems(5);

            //设置播放器缓存配置
            vodPlayer.setConfig(config);
            // Auto-play is off, so startPlay in instantiateItem only loads the video; onPlayEvent
            // or transformPage must resume it.
            vodPlayer.setAutoPlay(false);

            TCVideoInfo liveInfo = mTCLiveInfoList.get(position);


            // Prefers hlsPlayUrl and falls back to mediaurl when hlsPlayUrl is null or empty.
            playerInfo.playURL = TextUtils.isEmpty(liveInfo.hlsPlayUrl) ? liveInfo.mediaurl : liveInfo.hlsPlayUrl;
            Log.d("xptgo", "instantiatePlayerInfo: "+playerInfo.playURL+"\n--hlsPlayUrl:"+liveInfo.hlsPlayUrl);
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = position;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        // 销毁对应位置的视频，入参为位置
        protected void destroyPlayerInfo(int position) {
            // Loops until no entry has this position, so every PlayerInfo registered for it is
            // stopped and removed, not just the first.
            while (true) {
                PlayerInfo playerInfo = findPlayerInfo(position);
                if (playerInfo == null) {
                    return;
                }

                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
                TXCLog.d(TAG, "destroyPlayerInfo " + position);

            }
        }

        // 查找对应位置的视频
        public PlayerInfo findPlayerInfo(int position) {
            // Linear search that returns the first PlayerInfo whose pos matches, or null when that
            // page is not instantiated, for example position -1.
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        // 查找对应播放器的视频
        public PlayerInfo findPlayerInfo(TXVodPlayer vodPlayer) {
            // Matches by reference to the player object, so it finds the page that a listener
            // event came from.
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == vodPlayer) {
                    return playerInfo;
                }
            }
            return null;
        }

        // 销毁视频
        public void onDestroy() {
            // 释放视频资源
            for (PlayerInfo playerInfo : playerInfoList) {
                // Stops every tracked player and empties the list. Pages are not removed from the
                // pager here.
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        @Override
        public int getCount() {
            // The page count is the current size of mTCLiveInfoList, so appending to that list
            // needs notifyDataSetChanged to take effect.
            return mTCLiveInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the key is matched to
            // the view by identity.
            return view == object;
        }

        /**
         * Inflates a page, fills its title, description, author, follow and like state, wires its
         * buttons, starts loading its player and adds it to the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TXCLog.i(TAG, "MyPagerAdapter instantiateItem, position = " + position);
            TCVideoInfo liveInfo = mTCLiveInfoList.get(position);
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content3, null);
            // The view id is set to the page position.
            int id = position;
            itemView.setId(id);
            ImageView ivCover = itemView.findViewById(R.id.player_iv_cover);

            GlideUtils.loadImageView(getActivity(), liveInfo.coverURL, ivCover);


            final ImageView iv_follow = itemView.findViewById(R.id.iv_follow);
            ImageView iv_msg = itemView.findViewById(R.id.iv_msg);
            final ImageView iv_user_icon = itemView.findViewById(R.id.iv_user_icon);
            final ImageView iv_zan = itemView.findViewById(R.id.iv_zan);
            TextView tv_title = itemView.findViewById(R.id.tv_title);
            TextView tv_describe = itemView.findViewById(R.id.tv_describe);
            final TextView tv_user_name = itemView.findViewById(R.id.tv_user_name);
            final TextView tv_zan = itemView.findViewById(R.id.tv_zan);
            TextView tv_share = itemView.findViewById(R.id.tv_share);
            ImageView tv_share2 = itemView.findViewById(R.id.tv_share2);
            ImageView tv_comment = itemView.findViewById(R.id.pinglunImg);

            tv_title.setText(liveInfo.title);
            tv_describe.setText(liveInfo.description);
            tv_user_name.setText(liveInfo.nickName);
            iv_msg.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), MsgListActivity.class));
            });

            // starType "2" shows a badge icon to the right of the author name; any other value
            // clears it.
            if ("2".equals(liveInfo.starType)) {
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.ic_net_star), null);
            } else {
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }


            GlideUtils.loadCircleImageView(getActivity(), liveInfo.starhead, iv_user_icon);

            // The follow button appears only when isconcern is 0.
            if (liveInfo.isconcern == 0) {
                iv_follow.setVisibility(View.VISIBLE);
            } else {
                iv_follow.setVisibility(View.GONE);
            }
            Log.d("shasha","instantiateItem ");
            if (liveInfo.ispraise == 1) {
                iv_zan.setImageResource(R.mipmap.ic_zan_over);
            } else {
                iv_zan.setImageResource(R.mipmap.ic_zan);
            }
            tv_zan.setText(String.valueOf(liveInfo.zcount));
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This like handler updates only this page's icon and count. ispraise toggles
                    // between 1 and 0 and zcount moves by one, for example 5 becomes 6 on a like.
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    if (liveInfo.ispraise == 1) {
                        liveInfo.ispraise = 0;
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        liveInfo.zcount--;
                        tv_zan.setText(String.valueOf(liveInfo.zcount));
                    } else {
                        liveInfo.ispraise = 1;
                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        liveInfo.zcount++;
                        tv_zan.setText(String.valueOf(liveInfo.zcount));
                    }
                    // Sends the state after the toggle, so "1" means liked and "0" means unliked.
                    mItemBtnClick.onZanClick(position, String.valueOf(liveInfo.ispraise), liveInfo.videoId);
                }
            });
            // Like on the icon: same toggle as tv_zan, then the loop repaints every live page
            // showing the same videoId. The repeated copies from loadPlayList share the object, so
            // all of them read the new zcount.
            iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    if (liveInfo.ispraise == 1) {
                        liveInfo.ispraise = 0;
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        liveInfo.zcount--;
                        tv_zan.setText(String.valueOf(liveInfo.zcount));


                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo param = mTCLiveInfoList.get(i);
                            if (param.videoId.equals(liveInfo.videoId)) {
                                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                                if (playerInfo != null) {
                                    if (playerInfo.iv_zan != null) {
                                        playerInfo.iv_zan.setImageResource(R.mipmap.ic_zan);
                                    }
                                    if (playerInfo.tv_zan != null) {
                                        playerInfo.tv_zan.setText(String.valueOf(liveInfo.zcount));
                                    }
                                }
                            }
                        }

                    } else {
                        liveInfo.ispraise = 1;
                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        liveInfo.zcount++;
                        tv_zan.setText(String.valueOf(liveInfo.zcount));

                        // Pages with the same videoId that are not instantiated have no PlayerInfo
                        // and are skipped; when built later they read the shared object's ispraise
                        // and zcount.
                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo param = mTCLiveInfoList.get(i);
                            if (param.videoId.equals(liveInfo.videoId)) {
                                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                            if (playerInfo != null) {
                                if (playerInfo.iv_zan != null) {
                                    playerInfo.iv_zan.setImageResource(R.mipmap.ic_zan_over);
                                }
                                if (playerInfo.tv_zan != null) {
                                    playerInfo.tv_zan.setText(String.valueOf(liveInfo.zcount));
                                }
                            }
                            }
                        }
                    }
                    mItemBtnClick.onZanClick(position, String.valueOf(liveInfo.ispraise), liveInfo.videoId);
                }
            });

            // Both share buttons pass this page's position, so onShareClick shares the video shown
            // here.
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    mItemBtnClick.onShareClick(position);
                }
            });

            tv_share2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    mItemBtnClick.onShareClick(position);
                }
            });

            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The comment icon uses the pager's current item instead of position;
                    // tv_comment below uses position.
                    if (mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        return;
                    }
                    mPagerAdapter.getItemBtnClick().onCommentClick(mVerticalViewPager.getCurrentItem());
                }
            });

            iv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    // Following sets isconcern to 1 on every entry with this userId, so all of
                    // that author's videos hide the follow button, including the live pages found
                    // through findPlayerInfo.
                    liveInfo.isconcern = 1;

                    iv_follow.setVisibility(View.GONE);


                    for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                        TCVideoInfo param = mTCLiveInfoList.get(i);
                        if (param.userId.equals(liveInfo.userId)) {
                            param.isconcern = 1;
                            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                            if (playerInfo != null) {
                                if (playerInfo.followView != null) {
                                    playerInfo.followView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    // The follow request is sent with state "1" and the author's userId.
                    mItemBtnClick.onFollowClick(position, liveInfo.userId, String.valueOf(liveInfo.isconcern));
                }
            });

            TextView tvComment = itemView.findViewById(R.id.tv_comment);
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    mItemBtnClick.onCommentClick(position);
                }
            });
            iv_user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the author's space needs no login check, unlike the other page
                    // actions.
                    mItemBtnClick.onUserClick(position, liveInfo.userId);
                }
            });


            ImageView iv_job = itemView.findViewById(R.id.iv_job);
            iv_job.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), BusinessHomeActivity.class));
                }
            });


            final TXCloudVideoView playView = itemView.findViewById(R.id.player_cloud_view);


            // The player is created and starts loading as soon as the page exists. Auto-play is
            // off, so nearby offscreen pages preload without sound until they become current.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playView;
            playerInfo.vodPlayer.setPlayerView(playView);
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);

            //保存关注、点赞的View
            playerInfo.followView = iv_follow;
            // Keeps the follow and like views in the PlayerInfo so handlers on other pages can
            // update this page.
            playerInfo.tv_zan = tv_zan;
            playerInfo.iv_zan = iv_zan;

            // 暂停图标
            playerInfo.pauseView = itemView.findViewById(R.id.iv_play_pause);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the page toggles pause: a playing video pauses and shows the pause
                    // icon, otherwise it resumes and hides the icon.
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

            // The page must be added to the container before being returned, because
            // isViewFromObject matches the returned view itself.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);

            // 释放资源
            destroyPlayerInfo(position);
            // Players for the position are stopped and removed before the view is detached, so no
            // player keeps rendering into a detached view.
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Records the new page count before the base notify asks getItemPosition about each
            // live page.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // For example, after the list grows from 21 to 42 pages, the counter is 42; each live
            // page is answered POSITION_NONE and rebuilt from the updated list, and once the
            // counter reaches zero the default answer is used.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

}

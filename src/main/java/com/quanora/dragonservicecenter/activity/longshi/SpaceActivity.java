/*
 * Shows one user's space page: a collapsing header with profile details, counts and badges, above
 * a three-tab pager of public videos, recorded videos and photos. initData fetches the profile.
 * For another user's space it builds the pager at once; for one's own space it first calls
 * getStarDueCount, which decides whether the share and QR buttons appear and then builds the
 * pager. In one's own space, long-pressing a grid turns on multi-select, with one count shared by
 * all tabs and capped at 10, and the bottom bar deletes or cancels for the current tab. Tapping an
 * add tile checks upload limits before recording, picking a file or opening the image popup.
 * Picked photos are compressed with Luban, uploaded with TXUGCPublish after a signature request,
 * reported with updateVideoTx, and the page then reloads.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.RegLiveShopActivity;
import com.quanora.dragonservicecenter.activity.SetAlipayActivity;
import com.quanora.dragonservicecenter.adapter.longshi.SpacePhotoAdapter;
import com.quanora.dragonservicecenter.adapter.longshi.SpaceVideoAdapter;
import com.quanora.dragonservicecenter.adapter.longshi.SpaceVideoAdapter2;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.DueBean;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.OpcReg;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarPhotoBean;
import com.quanora.dragonservicecenter.bean.StarSpaceBean;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.cdy2.activity.SCActivity;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy2;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomListActivity;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideApp;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.video.activity.VideosPlayActivity;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity;
import com.quanora.dragonservicecenter.video.upload.common.view.VideoWorkProgressFragment;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_xpt;
import com.quanora.dragonservicecenter.video.upload.videoupload.TXUGCPublish;
import com.quanora.dragonservicecenter.video.upload.videoupload.TXUGCPublishTypeDef;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;
import com.quanora.dragonservicecenter.view.VerticalSwipeRefreshLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 龙视空间（作品、录播、相册都在此页面）
 */

public class SpaceActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Last profile response. Its videoList, priVideoList and picList are handed to the three
     * adapters as they are, so selection flags and the null add cell live in these lists and every
     * handler indexes them directly.
     */
    StarSpaceBean data;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_join_shower)
    ImageView iv_join_shower;
    @BindView(R.id.iv_tip_dialog)
    ImageView iv_tip_dialog;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_follows)
    TextView tvFollows;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.iv_user_pic)
    PhotoView ivUserPic;
    @BindView(R.id.m_refresh)
    VerticalSwipeRefreshLayout m_refresh;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_header)
    ConstraintLayout container_header;

    @BindView(R.id.scImg)
    ImageView scImg;
    @BindView(R.id.isliveImg)
    ImageView isliveImg;
    @BindView(R.id.gongsiTxt)
    TextView gongsiTxt;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    /**
     * Id of the space owner, read from the "userId" extra. It is compared with the logged-in id in
     * onCreate, sent with every profile request and sent as starid when following.
     */
    private String userId;
    @BindView(R.id.container_edit)
    LinearLayout containerEdit;

    SpacePhotoAdapter photoAdapter;//图片
    SpaceVideoAdapter myVideoAdapter;//我的视频
    SpaceVideoAdapter videoAdapter;//公开视频
    SpaceVideoAdapter2 videoAdapter2;//录播视频

    private String imagePath;

    private UploadImagePopupWindow uploadImagePopupWindow;//相册弹出框

    /**
     * Loading dialog shown while updateVideoTx reports a finished upload; it is created on first
     * use and reused afterwards.
     */
    LoadingDialog updateDialog;

    /**
     * Loading dialog opened when photo compression starts. It is closed when publishing completes,
     * when the signature request fails or when the user stops the upload.
     */
    private LoadingDialog updateImageDialog;
    private String mSignature;//视频 签名
    private TXUGCPublish mTXugcPublish;//视频上传sdk

    /**
     * fileName and filePath are set by updateImage and read by publish, so an upload always sends
     * the file chosen last.
     */
    String fileName;
    String filePath;
    private boolean isCancelPublish;  //是否已取消上传
    private VideoWorkProgressFragment mWorkLoadingProgress;//上传进度弹框

    private String newdplog="";//头像

    private String userName = "";//那个人的名字
    private String userHead="";

    /**
     * Starts at 2, which back() treats as "follow state not changed". initConcernrela and
     * concernUser set it to 0 when the owner is not followed and to 1 when followed or mutual.
     * Each playable video also receives it as isconcern.
     */
    private int followType = 2;

    private int tabLayoutWidth = 0;//首次布局tablayout的宽度
    @BindView(R.id.line)
    View line;
    @BindView(R.id.m_line2)
    View mLine2;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * initData resets this to false on every response and sets it back to true only for relation
     * "3". It decides whether the edit listeners and the photo add cell are installed, and it
     * stops initConcernrela from running.
     */
    private boolean isMySelf = true;//默认是自己的
    /**
     * Set by getStarDueCount: true only when dueCount is above zero and the join button is hidden.
     * getPageTitle also reads it.
     */
    private boolean isStar=false;
    /**
     * Year fee copied from the showroom registration status. showPayDialog and buyServiceFee parse
     * it with BigDecimal, so it must hold a numeric string.
     */
    private String realPayMoney = "";
    private int payStely = 2;//支付方式 0支付宝 2微信
    /**
     * Shared by all three tabs. Every cancel method and every successful delete resets it to 0.
     */
    private int cnt = 0;//多选 选中条目的个数
    private int pageIndex = 0;//当前页 0作品 1录播 2相册
    /**
     * Copy of pageIndex taken on each profile response, so a pager rebuilt by a refresh reopens on
     * the tab the user was viewing.
     */
    private int realP = 0;
    /**
     * Set only after starVodLimit allows an upload. toRecord and the crop step read its limitTime.
     */
    private VodLimitBean vodLimitBean;//录制和添加视频 的限制
    @BindView(R.id.bg)
    View mBg;
    /**
     * Position info of the tapped avatar PhotoView, captured before the full-screen overlay opens.
     */
    Info mInfo;
    @BindView(R.id.img)
    PhotoView mPhotoView;
    @BindView(R.id.parent)
    View mParent;
    /**
     * Both fades run for 200 ms. The listener added in onCreate hides mBg when the fade-out ends.
     */
    AlphaAnimation fadeInAnimation =new AlphaAnimation(0,1);
    AlphaAnimation out=new AlphaAnimation(1,0);
    /**
     * Overwritten only when a response carries a non-empty orgid, so scImg can open SCActivity
     * only after such a response.
     */
    private String orgid="";
    private Dialog dialog;

    /**
     * Purchase type from the registration status. buyServiceFee sends it with the order.
     */
    private String buytype;

    /**
     * Report/block sheet, built on first use and reused afterwards.
     */
    BottomSheetDialog fansDetailsDialog;

    @BindView(R.id.ageTxt)
    TextView ageTxt;
    @BindView(R.id.sexImg)
    ImageView sexImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_shi_space);
        ButterKnife.bind(this);
        m_refresh.setOnRefreshListener(this);

        // The extra must be present: the equals check below dereferences userId.
        userId = getIntent().getStringExtra("userId");
        Log.d("spacedebug", "onCreate: "+userId);
        // Local default cover, replaced in initData when the response carries a backimage.
        GlideApp.with(this)
                .asBitmap()
                .fitCenter()
                .load(R.mipmap.img_space_cover) //背景图
                .into(ivCover);
        fadeInAnimation.setDuration(200);
        out.setDuration(200);

        // The fade-out alone changes visibility when it finishes; the fade-in is paired with an
        // immediate setVisibility in onViewClicked.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Turns on zooming for the full-screen avatar viewer shown by the iv_user_pic click.
        mPhotoView.enable();
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // verticalOffset is 0 when the bar is fully expanded and equals minus getTotalScrollRange
        // when fully collapsed. The header is therefore hidden only in the fully collapsed state
        // and shown in every other position.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    container_header.setVisibility(View.VISIBLE);
                }else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    container_header.setVisibility(View.GONE);
                } else {
                    container_header.setVisibility(View.VISIBLE);
                }
            }
        });

        // A view's width is known only after layout, so it is read in a posted runnable.
        // initViewPager applies tabLayoutWidth only when it is non-zero, so a pager built before
        // this runs keeps the default tab width.
        tv_mine.post(new Runnable() {
            @Override
            public void run() {
                tabLayoutWidth = tv_mine.getWidth() * 2;
            }
        });

        // The link to LMineActivity is shown only in one's own space.
        if (!userId.equals(SP.getUserId())){
            tv_mine.setVisibility(View.GONE);
        }
        // The uploader is created before the first load so that it exists before any photo can be
        // picked.
        initImageUploader();
        initData();
    }
    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
    /**
     * Creates the single TXUGCPublish reused for every upload. publish sets a new listener on it
     * each time.
     */
    private void initImageUploader() {
        final String customID = "customID";
        mTXugcPublish = new TXUGCPublish(this.getApplicationContext(), customID);
    }
    /**
     * Creates the progress fragment once. Its stop action calls canclePublish and sets
     * isCancelPublish, which makes later progress and completion callbacks return early; it then
     * zeroes and dismisses the fragment and closes the upload dialog. Every call resets the
     * progress to 0.
     */
    private void initWorkLoadingProgress() {
        if (mWorkLoadingProgress == null) {
            mWorkLoadingProgress = VideoWorkProgressFragment.newInstance("发布中...");
            mWorkLoadingProgress.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTXugcPublish != null) {
                        mTXugcPublish.canclePublish();
                        isCancelPublish = true;
                        mWorkLoadingProgress.setProgress(0);
                        mWorkLoadingProgress.dismiss();
                        if (updateImageDialog != null && updateImageDialog.isShowing()) {
                            updateImageDialog.dismiss();
                        }
                    }
                }
            });
        }

        mWorkLoadingProgress.setProgress(0);
    }
    /**
     * Loads the owner's profile and rebuilds the page. It runs at start, on pull-to-refresh, after
     * deletes, after an upload is reported, and for request results not handled elsewhere.
     */
    private void initData(){
        Log.d("shipin123", "initData()用户龙视空间");
        // The pull-to-refresh spinner is stopped as soon as the reload request starts, not when
        // the response arrives.
        if (m_refresh.isRefreshing()){//刷新成功后，设置刷新状态为false
            m_refresh.setRefreshing(false);
        }
        // isMySelf is cleared and the edit bar hidden before the request, so multi-select state
        // from the previous pager does not survive the rebuild.
        isMySelf = false;
        containerEdit.setVisibility(View.GONE);  //隐藏—点击删除后弹出的”全选、取消、删除“的父布局
        LoadingDialog dialog = LoadingDialog.show(SpaceActivity.this);
        RequestBean bean = new RequestBean();
        // Both request fields carry the same owner id.
        bean.userid = userId;
        bean.userId = userId;
        compositeDisposable.add(Api.getInstance().getApiService().getVodListByUser(bean)
                .compose(new SimpleTransFormer<StarSpaceBean>(StarSpaceBean.class))
                .subscribeWith(new DisposableWrapper<StarSpaceBean>(dialog) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("spacedebug", "onError: "+t);
                    }

                    @Override
                    public void onNext(StarSpaceBean starSpaceBean) {
                        Log.d("longshigo", "initData: " );
                        Log.d("   longshigo", "concernrela:   "+starSpaceBean.concernrela );
                        GsonCdy2.gsonCdy("spacedebug",starSpaceBean);
                        // Remembers the current tab before the pager is replaced; the new pager is
                        // set to this index at the end of initViewPager.
                        realP = pageIndex;
                        data = starSpaceBean;//bean 用于的 tabLayout的显示和视频播放数据

                        // The member badge shows only when ismember is exactly "1"; null, empty or
                        // any other value hides it.
                        if(data.ismember!=null&&!data.ismember.equals("")) {
                            if (data.ismember.equals("1")) {
                                scImg.setVisibility(View.VISIBLE);
                            } else {
                                scImg.setVisibility(View.GONE);
                            }
                        }else {
                            scImg.setVisibility(View.GONE);
                        }
                        //是否正在直播  1表示直播
                        if (data.isliving!=null&&!data.isliving.equals("")){
                            if (data.isliving.equals("1")) {
                                isliveImg.setVisibility(View.VISIBLE);
                            } else {
                                isliveImg.setVisibility(View.GONE);
                            }
                        }else {
                            isliveImg.setVisibility(View.GONE);
                        }
                        // orgid keeps its previous value when the response has none.
                        if (data.orgid!=null&&!data.orgid.equals("")) {
                            orgid=data.orgid;
                        }

                        tvTitle.setVisibility(View.GONE);//标题，隐藏
                        tvUserId.setText("id:" + starSpaceBean.userid);

                        //关注关系，3 表示自己本身
                        switch (starSpaceBean.concernrela) {
                            case "0":
                                tvTitle.setVisibility(View.GONE);
                                ivFollow.setVisibility(View.VISIBLE);
                                ivFollow.setImageResource(R.mipmap.fqgz);
                                isMySelf = false;
                                concernrela = "1";
                                iv_join_shower.setVisibility(View.GONE);
                                break;
                            case "1":
                                tvTitle.setVisibility(View.GONE);
                                ivFollow.setVisibility(View.VISIBLE);
                                ivFollow.setImageResource(R.mipmap.fqqxgz);
                                isMySelf = false;
                                concernrela = "0";
                                iv_join_shower.setVisibility(View.GONE);
                                break;
                            case "2":
                                tvTitle.setVisibility(View.GONE);
                                ivFollow.setVisibility(View.VISIBLE);
                                ivFollow.setImageResource(R.mipmap.ic_space_follow_each);
                                isMySelf = false;
                                concernrela = "0";
                                iv_join_shower.setVisibility(View.GONE);
                                break;
                            case "3"://自己的 龙视空间
                                tvTitle.setVisibility(View.VISIBLE);

                                isMySelf = true;
                                ivFollow.setVisibility(View.GONE);
                                ivSetting.setVisibility(View.VISIBLE);//显示设置 按钮
                                iv_tip_dialog.setVisibility(View.GONE);//举报用户

                                // In one's own space the join button is hidden when startype is
                                // "2" with auditstate "3", or when isopc is "1" or "2"; otherwise
                                // it keeps its layout visibility. getStarDueCount reads this
                                // visibility next.
                                if ("2".equals(data.startype)&&
                                        "3".equals(data.auditstate)){
                                    iv_join_shower.setVisibility(View.GONE);//申请网红秀场
                                }
                                if ("1".equals(data.isopc)||"2".equals(data.isopc)){
                                    iv_join_shower.setVisibility(View.GONE);
                                }

                                // For one's own space the pager is built inside getStarDueCount's
                                // response, after the share and QR buttons are decided; the early
                                // return below keeps it from being built twice.
                                getStarDueCount();//商家是否续费
                                break;
                        }

                        userName = data.nickname;
                        // Full avatar URL, reused as the share thumbnail in link mode.
                        userHead = ApiConstant.getImageUrl(data.starhead);
                        if (!TextUtils.isEmpty(data.backimage)) {//头部背景封面图
                            GlideApp.with(SpaceActivity.this)
                                    .asBitmap()
                                    .fitCenter()
                                    .load(ApiConstant.getImageUrl(data.backimage))
                                    .into(ivCover);
                        }

                        // The company line changes only when qymc is non-empty, so an empty value
                        // leaves earlier text in place.
                        if (data.qymc!=null&&!data.qymc.equals("")){
                            gongsiTxt.setText("会员名称："+data.qymc);
                        }
                        if (data.starhead!=null&&!data.starhead.equals("")) {
                            newdplog=data.starhead;
                            GlideUtils.loadCircleImageView(SpaceActivity.this,newdplog,ivUserPic);
                        }
                        tvUserName.setText("昵称：" + data.nickname);
                        tvUserInfo.setText(data.cityname);//城市
                        // Age is written only when positive; zero or negative leaves the previous
                        // text.
                        if (data.age>0){
                            ageTxt.setText(data.age+"岁");
                        }
                        if (data.sex!=null&&!data.sex.equals("")){
                            // Any non-empty sex other than the compared value gets the second
                            // icon; null or empty leaves the icon unchanged.
                            if ("男".equals(data.sex)) {
                                Drawable drawable = ContextCompat.getDrawable(SpaceActivity.this, R.mipmap.ic_space_man);
                                sexImg.setImageDrawable(drawable);
                            } else {
                                Drawable drawable = ContextCompat.getDrawable(SpaceActivity.this, R.mipmap.ic_space_woman);
                                sexImg.setImageDrawable(drawable);
                            }
                        }
                        tvZan.setText("打赏 " + data.starlightcnt);
                        tvFollows.setText("关注 " + data.gcount);
                        tvFans.setText("龙粉 " + data.fcount);

                        // Stops here for one's own space, because getStarDueCount calls
                        // initViewPager when its response arrives.
                        if (isMySelf){//自己的龙视空间由 getStarDueCount 初始化页面
                            return;
                        }
                        Log.d("shipin123","initViewPager()龙粉");
                        initViewPager();

                    }
                }));



    }


    /**
     * Sends the same profile request as initData but only refreshes the follow controls and the
     * counts, so the pager, its scroll position and any selection survive. It does nothing in
     * one's own space.
     */
    private void initConcernrela(){//修改关注状态后只刷新关注信息，不重新初始化 viewPager
        if (isMySelf){
            return;
        }
        if (m_refresh.isRefreshing()){//刷新成功后，设置刷新状态为false
            m_refresh.setRefreshing(false);
        }
        LoadingDialog dialog = LoadingDialog.show(SpaceActivity.this);
        RequestBean bean = new RequestBean();
        bean.userid = userId;
        bean.userId = userId;
        compositeDisposable.add(Api.getInstance().getApiService().getVodListByUser(bean)
                .compose(new SimpleTransFormer<StarSpaceBean>(StarSpaceBean.class))
                .subscribeWith(new DisposableWrapper<StarSpaceBean>(dialog) {
                    @Override
                    public void onNext(StarSpaceBean starSpaceBean) {
                        // Unlike initData, this sets followType: 0 for relation "0" and 1 for "1"
                        // or "2". Relation "3" matches no case and changes nothing.
                        switch (starSpaceBean.concernrela) {
                            case "0":
                                followType = 0;
                                tvTitle.setVisibility(View.GONE);
                                ivFollow.setVisibility(View.VISIBLE);
                                ivFollow.setImageResource(R.mipmap.fqgz);
                                isMySelf = false;
                                concernrela = "1";
                                iv_join_shower.setVisibility(View.GONE);
                                break;
                            case "1":
                                followType = 1;
                                tvTitle.setVisibility(View.GONE);
                                ivFollow.setVisibility(View.VISIBLE);
                                ivFollow.setImageResource(R.mipmap.fqqxgz);
                                isMySelf = false;
                                concernrela = "0";
                                iv_join_shower.setVisibility(View.GONE);
                                break;
                            case "2":
                                followType = 1;
                                tvTitle.setVisibility(View.GONE);
                                ivFollow.setVisibility(View.VISIBLE);
                                ivFollow.setImageResource(R.mipmap.ic_space_follow_each);
                                isMySelf = false;
                                concernrela = "0";
                                iv_join_shower.setVisibility(View.GONE);
                                break;
                        }

                        tvZan.setText("打赏 " + starSpaceBean.starlightcnt);
                        tvFollows.setText("关注 " + starSpaceBean.gcount);
                        tvFans.setText("龙粉 " + starSpaceBean.fcount);
                    }
                }));
    }




    /**
     * 查询商家到期数量，决定是否显示分享和二维码
     */
    private void getStarDueCount() {
        // Cleared before the request, so isStar stays false if the request fails.
        isStar=false;
        LoadingDialog dialog = LoadingDialog.show(SpaceActivity.this);
        compositeDisposable.add(Api.getInstance().getApiService().getStarDueCount(new RequestBean())
                .compose(new SimpleTransFormer<DueBean>(DueBean.class))
                .subscribeWith(new DisposableWrapper<DueBean>(dialog) {
                    @Override
                    public void onNext(DueBean dueBean) {
                        Log.d("   longshigo", "getStarDueCount: " );
                        // Depends on initData having already set iv_join_shower for one's own
                        // space. Example: dueCount 3 with the join button hidden shows share and
                        // QR; dueCount 3 with the button visible, or dueCount 0, hides both.
                        if (dueBean.dueCount > 0&&View.GONE==iv_join_shower.getVisibility()) {
                            Log.d("   longshigo", "if: " );
                            ivShare.setVisibility(View.VISIBLE);
                            ivCode.setVisibility(View.VISIBLE);
                            isStar=true;
                        }else {
                            Log.d("   longshigo", "else: " );
                            ivShare.setVisibility(View.GONE);
                            ivCode.setVisibility(View.GONE);
                            isStar=false;
                        }
                        // Runs on either branch, so one's own pager is built once this response
                        // arrives.
                        initViewPager();
                    }
                }));
    }

    /**
     * Starts recording with the time limit from vodLimitBean, which starVodLimit set just before
     * this dialog opened. The flag passed tells the recorder whether the album tab is current.
     */
    private void toRecord() {
        Log.d("shipin123", "toRecord: 录制视频跳转到TCVideoRecordActivity：");
        TCVideoRecordActivity.startRecord(SpaceActivity.this,
                pageIndex == 2, vodLimitBean.limitTime, false);
    }

    /**
     * Opens the system picker for any openable video with request code 1. onActivityResult sends
     * the picked file on to the crop screen.
     */
    private void toVideoAlbum() {
        Log.d("shipin123", "onNext: 选择视频：");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }

    /**
     * 初始化 viewPager
     */
    private void initViewPager() {
        Log.d("shipin123", "initViewPager()"+isMySelf);
        // The three page views in tab order; each view's index is its page position.
        final List<View> list = new ArrayList<>();

        //添加第一个视图 作品
        FrameLayout view1 = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_space_video, null);
        RecyclerView rvVideo = view1.findViewById(R.id.rv_video);
        // All three grids use three columns.
        rvVideo.setLayoutManager(new GridLayoutManager(this, 3));
            // The adapter is given data.videoList itself, so toggling an item's selected flag is
            // seen by both the adapter and deleteVideos.
            videoAdapter = new SpaceVideoAdapter(data.videoList);//公有视频适配
        // Long-press and selector listeners are installed only in one's own space; another user's
        // grid supports only plain taps.
        if (isMySelf) {
            // Long-press turns on select mode and shows the bottom edit bar. It returns false, so
            // the event is not reported as consumed.
            videoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    videoAdapter.setCanSelect(true);
                    containerEdit.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // The cap only blocks selecting an eleventh item. Deselecting still works at
                    // 10: with cnt 10, tapping a selected item lowers it to 9.
                    if (cnt == 10 && view.getId() == R.id.iv_selector && !data.videoList.get(position).isSelected()) {
                        ToastDialog.show(SpaceActivity.this, "一次最多选择10项");
                        return;
                    }
                    if (view.getId() == R.id.iv_selector) {
                        Log.d("shipin123", "onItemChildClick: ");
                        // Toggles the flag on the shared list item; cnt counts the items now
                        // selected.
                        TCVideoInfo info = data.videoList.get(position);
                        info.setSelected(!info.isSelected());
                        if (info.isSelected()) {
                            cnt++;
                        } else {
                            cnt--;
                        }
                        videoAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("shipin123", "setOnItemClickListener: "+position);

                // A null entry acts as the add tile. It asks starVodLimit first and offers record
                // or pick only when uploads are allowed.
                if (data.videoList.get(position) == null) {//添加视频
                    Log.d("shipin123", "setOnItemClickListener: "+position);

                    LoadingDialog dialog = LoadingDialog.show(SpaceActivity.this);
                    RequestBean bean = new RequestBean();
                    compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(bean)
                            .compose(new SimpleTransFormer<VodLimitBean>(VodLimitBean.class))
                            .subscribeWith(new DisposableWrapper<VodLimitBean>(dialog) {
                                @Override
                                public void onNext(VodLimitBean bean) {
                                    Log.d("shipin123", "onNext: 录制标志："+bean.vodLimitFlag);
                                    // A flag of 0 shows the user's and the account's video and
                                    // image counts and stops there; vodLimitBean is kept only when
                                    // the upload may proceed.
                                    if (bean.vodLimitFlag == 0) {
                                        CustomDialog.showStarLimit(
                                                SpaceActivity.this,
                                                bean.userVodCount,
                                                bean.userImageCount,
                                                bean.starVodCount,
                                                bean.starImageCount);
                                        return;
                                    }
                                    vodLimitBean = bean;
                                    CustomDialog.showAddVideo(
                                            SpaceActivity.this,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    toRecord();
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    toVideoAlbum();
                                                }
                                            });
                                }
                            }));

                } else {//播放视频
                    // Copies the list so removing unapproved videos does not change what the
                    // adapter shows. The TCVideoInfo objects are shared, though, so the isconcern
                    // set below is also seen by the adapter's items.
                    List<TCVideoInfo> videoList1 = new ArrayList<TCVideoInfo>();
                    videoList1.addAll(data.videoList);
                    //去掉未通过审核的作品
                    if (!"success".equals(videoList1.get(position).censorStatus)) {
                        ToastDialog.show(SpaceActivity.this,"该视频未通过审核，暂不能播放");
                        return;
                    }
                    // Walking backwards keeps the indexes not yet visited valid while removing.
                    // Each removal before the tapped index moves position down by one. Example:
                    // [ok, bad, ok] tapped at 2 becomes [ok, ok] at position 1.
                    for (int i = videoList1.size() - 1; i >= 0; i--) {
                        TCVideoInfo info = videoList1.get(i);
                        if (!"success".equals(info.censorStatus)) {
                                videoList1.remove(i);
                                if (i < position){
                                    position--;
                                }
                        } else {
                            // Passes the current follow state to the player. It stays 2 until the
                            // follow state is refreshed on this page.
                            info.isconcern = followType;
                        }
                    }
                    VideosPlayActivity.start(SpaceActivity.this, videoList1, position, false, true);
                }
            }
        });


        rvVideo.setAdapter(videoAdapter);


        //  添加第二个视图 录播
        FrameLayout view = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_space_video2, null);
        RecyclerView rvVideo2 = view.findViewById(R.id.rv_video);
        rvVideo2.setLayoutManager(new GridLayoutManager(this, 3));
            // Wraps data.priVideoList itself; deleteMyVideos and cancelVideos2 read the same
            // flags.
            videoAdapter2 = new SpaceVideoAdapter2(data.priVideoList);//录播视频适配
        if (isMySelf) {
            videoAdapter2.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    videoAdapter2.setCanSelect(true);
                    containerEdit.setVisibility(View.VISIBLE);
                    return false;
                }
            });
            videoAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Same cap of 10 as the works tab, counted in the shared cnt, so selections on
                    // another tab that were not cleared would count toward it.
                    if (cnt == 10 && view.getId() == R.id.iv_selector && !data.priVideoList.get(position).isSelected()) {
                        ToastDialog.show(SpaceActivity.this, "一次最多选择10项");
                        return;
                    }
                    if (view.getId() == R.id.iv_selector) {
                        Log.d("shipin123", "onItemChildClick: ");
                        TCVideoInfo info = data.priVideoList.get(position);
                        info.setSelected(!info.isSelected());
                        if (info.isSelected()) {
                            cnt++;
                        } else {
                            cnt--;
                        }
                        videoAdapter2.notifyDataSetChanged();
                    }
                }
            });
        }
        videoAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("shipin123", "setOnItemClickListener: "+position);

                // Same limit check and record-or-pick choice as the works tab's add tile.
                if (data.priVideoList.get(position) == null) {//添加视频
                    Log.d("shipin123", "setOnItemClickListener: "+position);

                    LoadingDialog dialog = LoadingDialog.show(SpaceActivity.this);
                    RequestBean bean = new RequestBean();
                    compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(bean)
                            .compose(new SimpleTransFormer<VodLimitBean>(VodLimitBean.class))
                            .subscribeWith(new DisposableWrapper<VodLimitBean>(dialog) {
                                @Override
                                public void onNext(VodLimitBean bean) {
                                    Log.d("shipin123", "onNext: 录制标志："+bean.vodLimitFlag);
                                    if (bean.vodLimitFlag == 0) {
                                        CustomDialog.showStarLimit(
                                                SpaceActivity.this,
                                                bean.userVodCount,
                                                bean.userImageCount,
                                                bean.starVodCount,
                                                bean.starImageCount);
                                        return;
                                    }
                                    vodLimitBean = bean;
                                    CustomDialog.showAddVideo(
                                            SpaceActivity.this,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    toRecord();
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    toVideoAlbum();
                                                }
                                            });
                                }
                            }));

                } else {//播放视频
                    // Same approval filter and index adjustment as the works tab, over the
                    // recorded list.
                    List<TCVideoInfo> videoList1 = new ArrayList<TCVideoInfo>();
                    videoList1.addAll(data.priVideoList);
                    //去掉未通过审核的作品
                    if (!"success".equals(videoList1.get(position).censorStatus)) {
                       ToastDialog.show(SpaceActivity.this,"该视频未通过审核，暂不能播放");
                        return;
                    }

                    for (int i = videoList1.size() - 1; i >= 0; i--) {
                        TCVideoInfo info = videoList1.get(i);
                        if (!"success".equals(info.censorStatus)) {
                                videoList1.remove(i);
                                if (i < position){
                                    position--;
                                }
                        } else {
                            info.isconcern = followType;
                        }
                    }
                    VideosPlayActivity.start(SpaceActivity.this, videoList1, position, false, true);
                }
            }
        });


        rvVideo2.setAdapter(videoAdapter2);

        //  添加第三个视图  图片
        FrameLayout view2 = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_space_photo, null);
        RecyclerView rvPhoto = view2.findViewById(R.id.rv_photo);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // The null add cell is inserted into data.picList itself, at index 0. Each profile
        // response builds the pager once, so each fresh list gets exactly one cell.
        if (isMySelf) {
            data.picList.add(0, null);
        }
        photoAdapter = new SpacePhotoAdapter(data.picList);
        if (isMySelf) {
            photoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    photoAdapter.setCanSelect(true);
                    containerEdit.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cap check reads the tapped bean's selected flag; the toggle below
                    // changes the bean in data.picList, which deletePhotos then scans.
                    if (cnt == 10 && view.getId() == R.id.iv_selector && !data.picList.get(position).selected) {
                        ToastDialog.show(SpaceActivity.this,"一次最多选择10项");
                        return;
                    }
                    if (view.getId() == R.id.iv_selector) {
                        StarPhotoBean bean = data.picList.get(position);
                        bean.selected = !bean.selected;
                        if (bean.selected) {
                            cnt++;
                        } else {
                            cnt--;
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add cell checks imageLimitFlag rather than the video flag, then opens the
                // image popup.
                if (data.picList.get(position) == null) {
                    LoadingDialog dialog = LoadingDialog.show(SpaceActivity.this);
                    RequestBean bean = new RequestBean();
                    compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(bean)
                            .compose(new SimpleTransFormer<VodLimitBean>(VodLimitBean.class))
                            .subscribeWith(new DisposableWrapper<VodLimitBean>(dialog) {
                                @Override
                                public void onNext(VodLimitBean bean) {
                                    if (bean.imageLimitFlag == 0) {
                                        CustomDialog.showStarLimit(
                                                SpaceActivity.this,
                                                bean.userVodCount,
                                                bean.userImageCount,
                                                bean.starVodCount,
                                                bean.starImageCount);
                                        return;
                                    }
                                    // The popup is created on first use with this activity as
                                    // listener, so onSuccess, cancel and onSDCardNotFound receive
                                    // its outcome.
                                    if (uploadImagePopupWindow == null) {
                                        uploadImagePopupWindow = new UploadImagePopupWindow(SpaceActivity.this, false);
                                        uploadImagePopupWindow.setImageSelectListener(SpaceActivity.this);
                                    }
                                    // Both storage and camera permissions must already be granted.
                                    // Showing the container also marks the popup as active, which
                                    // makes onActivityResult forward its results to the popup.
                                    if (PermissionUtil.checkSDCardPermission(SpaceActivity.this) && PermissionUtil.checkCameraPermission(SpaceActivity.this)) {
                                        container.setVisibility(View.VISIBLE);
                                        uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                                    } else {
                                        ToastDialog.show(SpaceActivity.this,"请赋予权限");
                                    }

                                }
                            }));
                } else {//查看图片
                    // Builds the viewer list from entries that have an image URL. Each entry
                    // skipped before the tapped one, including the null add cell at index 0 in
                    // one's own space, lowers position by one. Example: [null, a, b] with position
                    // 2 opens [a, b] at index 1.
                    ArrayList<String> list = new ArrayList<>();
                    int tapped = position;
                    for (int i = 0; i < data.picList.size(); i++) {
                        StarPhotoBean photoBean = data.picList.get(i);
                        if (photoBean != null && !TextUtils.isEmpty(photoBean.imageURL)) {
                            list.add(photoBean.imageURL);
                        } else if (i < tapped) {
                            position--;
                        }
                    }
                    StarPhotosActivity.start(SpaceActivity.this, list, position);
                }
            }
        });
        rvPhoto.setAdapter(photoAdapter);

        // Pages are added in tab order, and getPageTitle uses the same indexes.
        list.add(view1);
        list.add(view);
        list.add(view2);
        Log.d("spacedebug", "initViewPager: "+list.size());
        // Applies the tab width measured in onCreate only when it is known; otherwise the layout
        // width is kept.
        if (list.size() == 3 && tabLayoutWidth != 0) {
            mTabLayout.getLayoutParams().width = tabLayoutWidth;
        }

        //viewPager 适配
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(list.get(position));
                return list.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(list.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

          // Positions 0 to 2 get their own titles; any other position falls back to the first
          // title unless it is 3 with isStar set.
          @androidx.annotation.Nullable
          @Override
          public CharSequence getPageTitle(int position) {
              //这个方法处理标题 在页面顶部
              if (0 == position) {
                  return "作品";
              } else if (1 == position) {
                  return "录播";
              }  else if (2 == position) {
                  return "相册";
              }else if (3 == position&&isStar) {

                      return "收费视频";

              }
              return "作品";
          }
        };

        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three pages attached, so no page view is destroyed and re-added
        // while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // pageIndex still holds the page being left at this point, so an open edit mode is
            // cancelled for that page before pageIndex moves to the new one.
            @Override
            public void onPageSelected(int position) {
                if (containerEdit.getVisibility() == View.VISIBLE) {
                    containerEdit.setVisibility(View.GONE);
                    if (pageIndex == 0) {//作品
                        cancelVideos();
                    } else if (pageIndex == 1) {//录播
                        cancelVideos2();
                    }else if (pageIndex == 2) {//相册
                        cancelPhotos();
                    } else {    //龙视空间（我的视频）
                        cancelMyVideos();
                    }
                }
                pageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Reopens the tab remembered in realP, 0 on the first load, and selects the matching tab
        // explicitly.
        mViewPager.setCurrentItem(realP);
        TabLayout.Tab tabDay = mTabLayout.getTabAt(realP);
        if (tabDay != null) {
            tabDay.select();
        }
    }


    /**
     * 跳转到 龙视空间
     *
     * @param context
     */
    public static void start(Activity context, String userId) {
        Log.d("spacestart","start:userId:"+userId);
        Intent starter = new Intent(context, SpaceActivity.class);
        starter.putExtra("userId", userId);
        context.startActivityForResult(starter, 11);
    }

    /**
     * 未登录或未完善个人资料时，返回 true
     */
    public boolean shouldLogin(){
        if(TextUtils.isEmpty(SP.getOnlingeSign())) {//未登录
            LoginActivity.startForBack(SpaceActivity.this);
            return true;
        }else if(!SP.getHasVideoUserInfo()){
            startActivity(new Intent(SpaceActivity.this, SetStarUserInfoActivity.class));
            return true;
        }
        return false;
    }
    /**
     * Handles every header click and the bottom edit bar.
     */
    @OnClick({R.id.iv_back, R.id.iv_follow, R.id.iv_live, R.id.iv_user_pic, R.id.tv_follows, R.id.tv_fans,
            R.id.iv_setting, R.id.iv_share, R.id.tv_delete, R.id.tv_cancel,R.id.iv_code,R.id.scImg, R.id.tv_mine,
            R.id.img,R.id.iv_join_shower,R.id.isliveImg,R.id.iv_tip_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the zoomed avatar fades the background out, which hides it when the
            // animation ends, and hides the overlay parent at once.
            case R.id.img:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                break;
            case R.id.isliveImg:
                Intent intent1 = new Intent(this, LiveRoomListActivity.class);
                intent1.putExtra("userid", userId);
                startActivity(intent1);
                break;
            case R.id.iv_back:
                back();
                break;

            case R.id.iv_follow://关注/取消关注
                // Login or profile setup is required; otherwise the result is marked OK before the
                // follow request is sent.
                if(shouldLogin()){
                    return;
                }
                setResult(RESULT_OK);
                concernUser();
                break;
            case R.id.iv_live://正在直播
                ToastDialog.show(this,"项目开发中，敬请期待");
                break;

            case R.id.iv_user_pic://头像
                // Opens the overlay only when the avatar path is known. The stored relative path
                // is loaded under a fixed host into the zoom view, and the fade-in runs while the
                // views are made visible.
                if(newdplog!=null&&!newdplog.equals("")) {
                    mInfo = ((PhotoView) view).getInfo();
                    Glide.with(this).load("http://203.0.113.10:8080" + newdplog).into(mPhotoView);
                    mBg.startAnimation(fadeInAnimation);
                    mBg.setVisibility(View.VISIBLE);
                    mParent.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_tip_dialog://用户举报/拉黑
                showTipUserDialog();
                break;
            case R.id.scImg:
                // Opens SCActivity only when orgid is known, passing it together with the fixed
                // trade code.
                if(orgid!=null&&!orgid.equals("")) {
                    Intent intent = new Intent(this, SCActivity.class);
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", orgid);
                    this.startActivity(intent);
                }
                break;
            case R.id.tv_follows://关注列表
                // The last argument selects the list: 0 for the accounts the owner follows, 1 for
                // the owner's fans.
                NetStarFriendsActivity.start(this, userName, userId, 0);
                break;
            case R.id.tv_fans://粉丝列表
                NetStarFriendsActivity.start(this, userName, userId, 1);
                break;
            case R.id.iv_setting://设置
                // NetStarConfigActivity uses request code 20, whose OK result reaches the generic
                // branch of onActivityResult and reloads the page.
                startActivityForResult(new Intent(this, NetStarConfigActivity.class), 20);
                break;
            case R.id.iv_share://分享空间链接
                // Link mode: the share sheet shows the copy-link option.
                isShareQR = false;
                showShare();
                break;
            case R.id.tv_cancel://底部全选的一行 中的 取消按钮
                // Page 1 clears the recorded list, 0 and 2 clear their own lists, and any higher
                // index falls to cancelMyVideos.
                containerEdit.setVisibility(View.GONE);
                if (pageIndex == 0) {
                    cancelVideos();
                } else if (pageIndex == 1) {
                    cancelVideos2();
                } else if (pageIndex == 2) {
                    cancelPhotos();
                }  else {
                    cancelMyVideos();
                }
                break;
            case R.id.tv_delete://底部全选的一行 中的 ”删除“ 按钮
                // Page 0 deletes from videoList and page 2 from picList; every other index,
                // including the recorded tab 1, deletes from priVideoList. The edit bar closes
                // only when the delete succeeds.
                if (pageIndex == 0) {
                    deleteVideos();
                } else if (pageIndex == 2) {
                    deletePhotos();
                } else {
                    deleteMyVideos();
                }
                break;
            case R.id.iv_join_shower: //申请网红秀场
                getIsOpcReg();
                break;
            case R.id.iv_code://二维码
                // The QR image is fetched once and cached in bitmap; later taps only reopen the
                // dialog.
                if (bitmap == null) {
                    getSpreadString();//获取二维码生成的字符串
                }else {
                    showQrDialog();
                }
                break;
            case R.id.tv_mine://龙视空间
                // LMineActivity uses request code 0; its OK result reloads the page through the
                // generic branch.
                startActivityForResult(new Intent(this, LMineActivity.class), 0);

                break;
            default:
                break;
        }
    }

    /**
     * Builds the report/block sheet once. Both actions target the space owner and close the sheet
     * right after sending the request.
     */
    private void showTipUserDialog() {
        if (fansDetailsDialog == null) {
            fansDetailsDialog = new BottomSheetDialog(this);
            fansDetailsDialog.setContentView(R.layout.sheet_tip_user);

            // 取消
            fansDetailsDialog.findViewById(R.id.tv_cancel)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fansDetailsDialog.dismiss();
                        }
                    });

            // 举报
            fansDetailsDialog.findViewById(R.id.tv_report)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipUser(userId);
                            fansDetailsDialog.dismiss();
                        }
                    });

            // 拉黑
            fansDetailsDialog.findViewById(R.id.tv_block)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            banUser(userId, "1");
                            fansDetailsDialog.dismiss();
                        }
                    });
        }
        fansDetailsDialog.show();
    }

    // 举报用户
    private void tipUser(String useridbjb) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.useridjb = SP.getUserId();
        bean.useridbjb = useridbjb;
        compositeDisposable.add(Api.getInstance().getApiService().tipUser(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(SpaceActivity.this, "举报成功，待我们审核之后，如发现有不良视频，我方将给予封号处理！");
                    }
                }));
    }

    // 拉黑
    private void banUser(String userid, String opflag) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.onlineUserid = SP.getUserId();
        bean.userid = userid;
        bean.opflag = opflag;
        compositeDisposable.add(Api.getInstance().getApiService().banUser(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(SpaceActivity.this, "拉黑成功");
                    }
                }));
    }

    //  查询秀场注册状态
    private void getIsOpcReg() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();
        bean.starpro = "1";
        compositeDisposable.add(Api.getInstance().getApiService().getIsOpcReg(bean)
                .compose(new SimpleTransFormer<OpcReg>(OpcReg.class))
                .subscribeWith(new DisposableWrapper<OpcReg>(dialog) {
                    @Override
                    public void onNext(OpcReg opcReg) {
                        if ("0".equals(opcReg.regFlag)) {
                            ToastDialog.show(SpaceActivity.this,opcReg.remark);
                        } else if ("2".equals(opcReg.regFlag)) {//已经申请过
                            // authstate "1" offers a read-only view of the application, "2" shows
                            // the failure reason with a re-apply action, "3" to "5" only show a
                            // message, "6" offers payment, and other values do nothing.
                            switch (opcReg.authstate){
                                case "1":
                                    CustomDialog.showUnderReview(SpaceActivity.this,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RegLiveShopActivity.startForRead(SpaceActivity.this);
                                                }
                                            });
                                    break;
                                case "2":
                                    CustomDialog.showAuditFailure(SpaceActivity.this, opcReg.sbyy, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RegLiveShopActivity.startForRegAgain(SpaceActivity.this);
                                        }
                                    });
                                    break;
                                case "3":
                                    ToastDialog.show(SpaceActivity.this,opcReg.remark);
                                    break;
                                case "4":
                                    ToastDialog.show(SpaceActivity.this,"已注销");
                                    break;
                                case "5":
                                    ToastDialog.show(SpaceActivity.this,"已冻结");
                                    break;
                                case "6"://待缴费
                                    // Both values are stored before the dialog opens, because
                                    // showPayDialog and buyServiceFee read them from the fields.
                                    buytype = opcReg.buytype;
                                    realPayMoney = opcReg.yearfee;
                                    CustomDialog.showToBePaid(SpaceActivity.this,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showPayDialog();
                                                }
                                            });
                                    break;
                                default:break;
                            }
                        } else {//可以申请
                            // Registration uses request code 88, whose OK result reloads the page
                            // through the generic branch.
                            startActivityForResult(new Intent(SpaceActivity.this, RegLiveShopActivity.class),88);
                        }
                    }
                }));
    }

    // 秀场缴费弹框
    private void showPayDialog(){

        dialog = CustomDialog.PayDialog(this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat Pay (method 2) requires the checked package to be installed; otherwise
                // only a toast is shown and the dialog stays open. Any other method places the
                // order directly.
                if (payStely==2){
                    if (isWeixinAvilible(SpaceActivity.this)){
                        buyServiceFee();//购买业务费用
                        dialog.dismiss();
                    }else ToastDialog.show(SpaceActivity.this,"当前设备没有安装微信客户端");
                }else {
                    buyServiceFee();//购买业务费用
                    dialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int t) {
                // The dialog reports the user's method choice here, so payStely always holds the
                // last selection, 2 by default.
                payStely = t;
            }
        });
    }
    /**
     * Creates the fee order for the logged-in user with the fee, buytype and method. The returned
     * string is handed to PayUtils for that method.
     */
    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(SP.getUserId(),
                new BigDecimal(realPayMoney).doubleValue(),
                "1",
                buytype,
                payStely)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // Only methods 0 and 2 are handled; each finishes the activity only when
                        // the result string equals the value it checks, and any other result
                        // leaves the page open.
                        switch (payStely){
                            case 0:
                                PayUtils.aliPay(SpaceActivity.this,
                                        s,
                                        new PayUtils.PayResultListence() {
                                            @Override
                                            public void patResukt(String s) {
                                                if (TextUtils.equals(s,"9000")){
                                                    finish();
                                                }
                                            }
                                        });
                                break;
                            case 2:
                                PayUtils.weixinPay(SpaceActivity.this,
                                        s,
                                        "",
                                        new PayUtils.PayResultListence() {
                                            @Override
                                            public void patResukt(String s) {
                                                if (TextUtils.equals(s,"0")){
                                                    finish();
                                                }
                                            }
                                        });
                                break;
                        }
                    }
                }));
    }
    /**
     * 检查手机上是否安装了微信
     *
     * @return true 安装 false 没安装
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 向后台请求二维码内容
     */
    private void getSpreadString() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarQr(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        Bitmap mBitmap = BitmapFactory.decodeResource(SpaceActivity.this.getResources(),
                                R.mipmap.ic_launcher);
                        bitmap = SpreadUtils.createQRImage(SpaceActivity.this, s, mBitmap);
                        showQrDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Replaces the default error handling. Code "02" clears the stored login
                        // and sends the user to login. Any other code except "00" shows the
                        // message and, if the message contains the checked word, opens
                        // SetAlipayActivity with request code 9, whose OK result retries this
                        // request.
                        if (t instanceof ResponseError) {
                            ResponseError error = (ResponseError) t;
                            if (!"00".equals(error.getErrorCode())) {
                                if ("02".equals(error.getErrorCode())) {
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN,"");

                                    Log.d("OpenInstall", "clearPreference: spa");
                                    SharedPreferencesUtil.getInstance().clearPreference();
                                    AppManager.getAppManager().toLoginActivity();
                                    ToastDialog.show(SpaceActivity.this,"请重新登录");
                                } else {
                                    String msg = error.getMessage();
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastDialog.show(SpaceActivity.this,msg);
                                        if (msg.contains("支付宝")) {
                                            startActivityForResult(new Intent(SpaceActivity.this, SetAlipayActivity.class), 9);
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastDialog.show(SpaceActivity.this,"网络错误，请重试");
                        }
                        // Finishes through onFinish rather than the parent onError, so the
                        // handling above is the only error reaction.
                        super.onFinish();
                    }
                }));
    }

    /**
     * The QR dialog is created once; bitmap is the cached QR image, recycled in onDestroy.
     */
    Dialog qrDialog;
    Bitmap bitmap;

    /**
     * The first call builds the dialog, whose save action saves the field bitmap. Later calls only
     * reshow the dialog, so it always displays the image from the first fetch.
     */
    private void showQrDialog() {
        if (qrDialog == null) {
            qrDialog = CustomDialog.showStarQrDialog(this, bitmap, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveImage(bitmap);
                }
            });
        } else {
            if (!qrDialog.isShowing()) {
                qrDialog.show();
            }
        }
    }
    /**
     * Writes the QR as quality-100 JPEG into the myQrcode folder of external storage, named by the
     * current time in milliseconds. A write failure shows a toast and stops; otherwise the file is
     * registered with the gallery, which then opens the share sheet.
     */
    public void saveImage(Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        File appDir = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        if (!appDir.exists()) {
            // mkdir creates only this one folder level.
            appDir.mkdir();
        }
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            return;
        }

        //保存图片后发送广播通知更新数据库
        try {
            savePhotoToMedia(BaseUtils.mContext, file, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * insertImage adds a copy of the file to the gallery and returns its content URI as a string.
     * A null result stops here, so nothing is shared.
     */
    public void savePhotoToMedia(Context context, File photo, String filename)  throws FileNotFoundException {
        //保存图片
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), photo.getAbsolutePath(),  filename, null);
        if (uri == null) {
            return;
        }


        //通知更新
        File file2 = new File(getRealPathFromURI(Uri.parse(uri),context));
        updatePhotoMedia(file2,context);
    }

    /**
     * Broadcasts a media scan for the file, then switches sharing to image mode with this file and
     * opens the share sheet.
     */
    private void updatePhotoMedia(File file, Context context){
        Intent intent =new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);

        imagePath = file.getAbsolutePath();
        isShareQR = true;
        showShare();
    }


    /**
     * Reads the DATA column of the first row for the content URI, which gives the file path of the
     * inserted image.
     */
    private static String getRealPathFromURI(Uri uri, Context context) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor= context.getContentResolver().query(uri,proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String realPath = cursor.getString(column_index);
        cursor.close();
        return realPath;
    }


    /**
     * Holds the state the next concernUser call sends, always the opposite of the current
     * relation.
     */
    private String concernrela = "1";//'关注状态 1有关注 0取消关注'

    /**
     * Chooses between link sharing (false) and sharing the saved QR image (true) in every share
     * method and in the copy action.
     */
    private boolean isShareQR=false;
    /**
     * 关注或取消关注该用户
     */
    private void concernUser() {
        // This login check runs again inside the method, even though the follow click has already
        // called shouldLogin.
        if(NetStarUtils.shouldLogin(SpaceActivity.this)){
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.starid = userId;
        bean.state = concernrela;
        compositeDisposable.add(Api.getInstance().getApiService().concernUser(bean)
                .compose(new SimpleTransFormer<FriendsBean>(FriendsBean.class))
                .subscribeWith(new DisposableWrapper<FriendsBean>(dialog) {
                    @Override
                    public void onNext(FriendsBean bean) {
                        // Updates the icon, followType and the next state from the relation the
                        // server returns. Unknown values change nothing, and the counts are left
                        // as they are.
                        switch (bean.concernrela) {
                            case "0":
                                followType = 0;
                                ivFollow.setImageResource(R.mipmap.fqgz);
                                isMySelf = false;
                                concernrela = "1";
                                break;
                            case "1":
                                followType = 1;
                                ivFollow.setImageResource(R.mipmap.fqqxgz);
                                isMySelf = false;
                                concernrela = "0";
                                break;
                            case "2":
                                followType = 1;
                                ivFollow.setImageResource(R.mipmap.ic_space_follow_each);
                                isMySelf = false;
                                concernrela = "0";
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    /**
     * Share sheet, built on first use; copyUrlView is its copy-link button.
     */
    BottomSheetDialog shareDialog;
    private View copyUrlView;

    /**
     * Sets the copy button's visibility for the current mode each time the sheet opens; if it is
     * already showing, nothing changes.
     */
    private void showShare() {
        if(shareDialog==null){
            initShareDialog();
        }
        if (!shareDialog.isShowing()){
            if (isShareQR){
                copyUrlView.setVisibility(View.INVISIBLE);
            }else {
                copyUrlView.setVisibility(View.VISIBLE);
            }
            shareDialog.show();
        }
    }

    /**
     * Each platform icon shares in the current mode and then closes the sheet. The download option
     * is always hidden on this page.
     */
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
        copyUrlView = shareDialog.findViewById(R.id.iv_copy_url);
        copyUrlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In QR mode the copy button is hidden and also does nothing if tapped.
                if (isShareQR){
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The copied link carries the logged-in user's id, not the space owner's.
                ClipData myClip = ClipData.newPlainText("Label", "http://platform.example/webStore/son_platform/html/user_vid.html?userId="+ SP.getUserId());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(myClip);
                    ToastDialog.show(SpaceActivity.this,"复制成功");
                }
                shareDialog.dismiss();
            }
        });
        View tvDownloadVideo = shareDialog.findViewById(R.id.iv_download_video);
        tvDownloadVideo.setVisibility(View.INVISIBLE);
    }

    /**
     * Image mode shares the saved QR file. Link mode shares the owner's name as title, a link
     * carrying the logged-in user's id, fixed text and the avatar.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (isShareQR){
            sp.setImagePath(imagePath);
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.share(sp);
            return;
        }
        sp.setTitle(userName);
        sp.setTitleUrl("http://platform.example/webStore/son_platform/html/user_vid.html?userId="+ SP.getUserId());  // 标题的超链接
        sp.setText("星河官方认证主播");
        sp.setImageUrl(userHead);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * Qzone in image mode sends empty text with the local image and the site name; link mode sends
     * a web page share with the same title, link and avatar as QQ.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (isShareQR){
            sp.setText("");
            sp.setImagePath(imagePath);
            sp.setSite(getString(R.string.app_name));
            sp.setSiteUrl("http://platform.example/");
            Platform qzone = ShareSDK.getPlatform(QZone.NAME);
            qzone.share(sp);
            return;
        }
        sp.setTitle(userName);
        sp.setText("星河官方认证主播");
        sp.setTitleUrl("http://platform.example/webStore/son_platform/html/user_vid.html?userId="+ SP.getUserId()); // 标题的超链接
        sp.setImageUrl(userHead);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://platform.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform (QZone.NAME);
        qzone.share(sp);
    }

    /**
     * Image mode sends the QR file. Link mode sends share type 11 with a mini program path whose
     * JSON, built by string concatenation, carries the space owner's id, while the web link
     * carries the logged-in user's id.
     */
    private void showShareWeChat() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (isShareQR){
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.share(shareParams);
            return;
        }
        shareParams.setTitle(userName);
        shareParams.setText("星河官方认证主播");
        shareParams.setUrl("http://platform.example/webStore/son_platform/html/user_vid.html?userId="+ SP.getUserId());
        shareParams.setImageUrl(userHead);
        shareParams.setWxPath("pages/zone/zone?share_query={\"share_scene\":\"app\",\"data\":{\"userId\":\""+userId+"\"}}");
        shareParams.setWxUserName("YOUR_MINI_PROGRAM_ID");
        shareParams.setShareType(11);//分享小程序类型
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(shareParams);
    }

    /**
     * Moments uses image sharing in QR mode and web page sharing otherwise, with the same title,
     * text, link and avatar as WeChat.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (isShareQR){
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
            Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
            wechat.share(shareParams);
            return;
        }
        shareParams.setTitle(userName);
        shareParams.setText("星河官方认证主播");
        shareParams.setUrl("http://platform.example/webStore/son_platform/html/user_vid.html?userId="+ SP.getUserId());
        shareParams.setImageUrl(userHead);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.share(shareParams);
    }

    /**
     * Weibo link mode puts the owner's name and the link into the text, because no title or URL
     * field is set.
     */
    private void showShareWB() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (isShareQR){
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
            Platform wechat = ShareSDK.getPlatform(SinaWeibo.NAME);
            wechat.share(shareParams);
            return;
        }
        shareParams.setText(userName+"  http://platform.example/webStore/son_platform/html/user_vid.html?userId="+ SP.getUserId());
        shareParams.setImageUrl(userHead);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);

        Platform wechat = ShareSDK.getPlatform(SinaWeibo.NAME);
        wechat.share(shareParams);
    }

    /**
     * Joins the selected image ids with commas, skipping the null add cell. For example ids 4 and
     * 7 give "4,7". With nothing selected, no request is sent and the edit bar stays open.
     */
    private void deletePhotos() {
        StringBuilder sb = new StringBuilder();
        for (StarPhotoBean bean : data.picList) {
            if (bean != null && bean.selected) {
                sb.append(bean.imageId).append(",");
            }
        }
        if (sb.length() == 0) {
            return;
        }
        sb.deleteCharAt(sb.length() - 1);

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // Tells the server the values in imageAddrs are image ids.
        bean.deleteImageType = "ImageId";
        bean.imageAddrs = sb.toString();
        compositeDisposable.add(Api.getInstance().getApiService().deleteImages(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        containerEdit.setVisibility(View.GONE);
                        cnt = 0;
                        ToastDialog.show(SpaceActivity.this,"删除成功");
                        initData();
                    }
                }));
    }

    /**
     * Deletes the selected works-tab videos, joined the same way as photos; on success it resets
     * cnt, closes the edit bar and reloads.
     */
    private void deleteVideos() {
        StringBuilder sb = new StringBuilder();
        for (TCVideoInfo videoInfo : data.videoList) {
            if (videoInfo != null && videoInfo.isSelected()) {
                sb.append(videoInfo.videoId).append(",");
            }
        }
        if (sb.length() == 0) {
            return;
        }
        sb.deleteCharAt(sb.length() - 1);

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.videoIds = sb.toString();
        compositeDisposable.add(Api.getInstance().getApiService().deleteVideos(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        cnt = 0;
                        containerEdit.setVisibility(View.GONE);
                        ToastDialog.show(SpaceActivity.this,"删除成功");
                        initData();
                    }
                }));
    }

    /**
     * Deletes selected entries of priVideoList through the same endpoint; the delete button uses
     * it for the recorded tab and any tab other than 0 or 2.
     */
    private void deleteMyVideos() {
        StringBuilder sb = new StringBuilder();
        for (TCVideoInfo videoInfo : data.priVideoList) {
            if (videoInfo != null && videoInfo.isSelected()) {
                sb.append(videoInfo.videoId).append(",");
            }
        }
        if (sb.length() == 0) {
            return;
        }
        sb.deleteCharAt(sb.length() - 1);

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.videoIds = sb.toString();
        compositeDisposable.add(Api.getInstance().getApiService().deleteVideos(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        cnt = 0;
                        containerEdit.setVisibility(View.GONE);
                        ToastDialog.show(SpaceActivity.this,"删除成功");
                        initData();
                    }
                }));
    }

    /**
     * Clears the shared count and every photo flag, skipping the null add cell, and turns select
     * mode off in the adapter.
     */
    private void cancelPhotos() {
        cnt = 0;
        for (StarPhotoBean bean : data.picList) {
            if (bean == null) {
                continue;
            }
            bean.selected = false;
        }
        photoAdapter.setCanSelect(false);
    }

    /**
     * Same reset for the works tab's list and adapter.
     */
    private void cancelVideos() {
        cnt = 0;
        for (TCVideoInfo bean : data.videoList) {
            if (bean == null) {
                continue;
            }
            bean.setSelected(false);
        }
        videoAdapter.setCanSelect(false);
    }

    /**
     * Same reset for the recorded tab's list and adapter.
     */
    private void cancelVideos2() {
        cnt = 0;
        for (TCVideoInfo bean : data.priVideoList) {
            if (bean == null) {
                continue;
            }
            bean.setSelected(false);
        }
        videoAdapter2.setCanSelect(false);
    }


    /**
     * Clears priVideoList flags and touches myVideoAdapter only when it has been set.
     */
    private void cancelMyVideos() {
        cnt = 0;
        for (TCVideoInfo bean : data.priVideoList) {
            if (bean == null) {
                continue;
            }
            bean.setSelected(false);
        }
        if (myVideoAdapter!=null) {
            myVideoAdapter.setCanSelect(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While the image popup is active, every result belongs to it: the container is hidden and
        // the result forwarded, and nothing below runs.
        if (container.getVisibility() == View.VISIBLE && uploadImagePopupWindow != null
                && uploadImagePopupWindow.isShowing()) {
            container.setVisibility(View.GONE);
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }  else {
            Log.d("shipin123", "RESULT_OK:："+RESULT_OK);
            Log.d("shipin123", "resultCode:："+resultCode);
            Log.d("shipin123", "requestCode:："+requestCode);
            if (RESULT_OK == resultCode) {
                // Code 9 returns from SetAlipayActivity and retries the QR request.
                if (9 == requestCode){
                    getSpreadString();//获取二维码生成的字符串
                    return;
                }else if (requestCode == 1) {//选择视频
                    // For code 1 the intent is expected to be non-null; a missing URI is ignored.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    File file = FileUtils.getFile(this, uri);
                    Log.d("shipin123", "进入视频TCVideoCutActivity");

                    // The picked file's path is passed as both arguments, with the length limit
                    // from the last starVodLimit check.
                    TCVideoCutActivity.startVideoCropForResult(this,
                            file.getAbsolutePath(),
                            file.getAbsolutePath(),
                            vodLimitBean.limitTime);
                    return;
                } else if (requestCode == 2) {
                    // A code 2 result carries the clip path, which opens the publish screen with
                    // request code 36; its OK result later reaches the generic branch and reloads.
                    String path = data.getStringExtra("path");
                    Log.d("shipin123", "onActivityResult: 路径路径："+path);
                    Log.d("shipin123", "onActivityResult: ppppp："+pageIndex);
                    TCVideoPublishActivity_xpt.startForResult(this,
                            path,
                            pageIndex == 2,
                            false,
                            36);
                    return;
                } else if (requestCode==VideosPlayActivity.REQUEST_CODE){//视频播放页返回后刷新关注状态
                    // Returning from the player refreshes only the follow state and counts, so the
                    // pager is not rebuilt.
                    initConcernrela();
                    return;
                }else {
                    // Every other OK result, such as settings, registration or publish, reloads
                    // the whole page.
                    initData();//编辑龙视空间资料
                }
            }
        }

        // The parent handler runs only when no branch above returned early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Receives the photo chosen in the popup, compresses it into the cache directory, then uploads
     * the compressed file or, if compression fails, the original.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);

        String mTargetDir = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(mTargetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are not compressed, so they are passed on
                        // unchanged.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // The upload dialog is created once and reshown on later uploads.
                        if (updateImageDialog == null) {
                            updateImageDialog = LoadingDialog.show(SpaceActivity.this, "上传中");
                        } else {
                            updateImageDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        updateImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On compression failure the original is decoded as RGB_565 and
                        // overwritten in place as quality-75 JPEG. If decoding fails, the file is
                        // uploaded unchanged.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);

                        if (bitmap != null) {
                            try {
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                                bos.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            bitmap.recycle();
                        }
                        updateImage(file);
                    }
                }).launch();//启动压缩
    }

    /**
     * Fetches an upload signature and starts publish with it. On failure the upload dialog is
     * closed, which requires onStart to have created it.
     */
    private void getSignature() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getSignature(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        mSignature = s;
                        publish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        updateImageDialog.dismiss();
                    }
                }));
    }
    /**
     * Sets a fresh listener on the shared uploader for this upload, then publishes filePath under
     * fileName with the stored signature.
     */
    private void publish() {
        Log.d("shipin123", "publish123123 ");
        mTXugcPublish.setListener(new TXUGCPublishTypeDef.ITXMediaPublishListener() {
            @Override
            public void onMediaPublishProgress(long uploadBytes, long totalBytes) {
                if (isCancelPublish) {
                    return;
                }
                // Computed in long before narrowing to int: 512 of 2048 bytes gives 512 * 100 /
                // 2048 = 25.
                int progress = (int) (uploadBytes * 100 / totalBytes);
                mWorkLoadingProgress.setProgress(progress);
            }

            @Override
            public void onMediaPublishComplete(TXUGCPublishTypeDef.TXMediaPublishResult result) {
                // The progress fragment is dismissed with state loss allowed, because completion
                // can arrive after the activity has saved its state.
                if (mWorkLoadingProgress != null && mWorkLoadingProgress.isAdded()) {
                    mWorkLoadingProgress.dismissAllowingStateLoss();
                }
                if (updateImageDialog != null && updateImageDialog.isShowing()) {
                    updateImageDialog.dismiss();
                }
                if (isCancelPublish) {
                    return;
                }
                // retCode 0 reports the media id with works type "2". Network failures are
                // recognised by exception class names inside descMsg; anything else shows the code
                // and message.
                if (result.retCode == 0) {
                    Log.d("shipin123", "123213 ");
                    update("2", result.mediaId);
                } else if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                    Toast.makeText(SpaceActivity.this, "网络连接断开，媒体上传失败" + result.descMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SpaceActivity.this, "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        TXUGCPublishTypeDef.TXMediaPublishParam uploadParam = new TXUGCPublishTypeDef.TXMediaPublishParam();
        uploadParam.signature = mSignature;
        uploadParam.mediaPath = filePath;
        uploadParam.fileName = fileName;

        mTXugcPublish.publishMedia(uploadParam);
    }
    /**
     * Stores the file for publish and shows the progress fragment. isCancelPublish is cleared
     * before the signature request so callbacks for this upload are not ignored.
     */
    private void updateImage(File file) {
        filePath = file.getAbsolutePath();
        fileName = file.getName();
        if (mWorkLoadingProgress == null) {
            initWorkLoadingProgress();
        }
        mWorkLoadingProgress.setProgress(0);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");
        isCancelPublish = false;
        getSignature();
    }
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * Closes the upload dialog, shows updateDialog and registers the uploaded work with the
     * server; on success the page reloads to show it.
     */
    private void update(String worksType, String worksId) {
        if (updateImageDialog != null && updateImageDialog.isShowing()) {
            updateImageDialog.dismiss();
        }

        if (updateDialog == null) {
            updateDialog = LoadingDialog.show(this, "上传中");
        } else {
            updateDialog.show();
        }

        RequestBean requestBean = new RequestBean();
        requestBean.worksType = worksType;
        requestBean.worksId = worksId;
        compositeDisposable.add(Api.getInstance().getApiService().updateVideoTx(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(updateDialog) {
                    @Override
                    public void onNext(String s) {
                        initData();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        if(bitmap!=null) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * When appManager reports more than one entry, it finishes with RESULT_OK, adding isconcern
     * only if followType has moved from 2. Otherwise it opens LHomeActivity and then finishes.
     */
    private void back() {
        if (appManager.getSize() > 1) {//不是第一次打开 我的龙视空间
            Log.d("zhibojiango", "back: getSize()>1");
            if (2 != followType) {//关注状态有变化
                Log.d("zhibojiango", "back: 2 != followType");
                Intent intent = new Intent();
                intent.putExtra("isconcern", followType);
                setResult(RESULT_OK, intent);
            }else {
                setResult(RESULT_OK);
            }
            finish();
        } else {//是第一次打开 我的龙视空间页时执行
            startActivity(new Intent(this, LHomeActivity.class));
            finish();
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }
}

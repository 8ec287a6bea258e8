/*
 * Shows one advertisement record passed in the intent: its title, text and phone number, a banner
 * of up to three pictures, a full-screen viewer for a tapped picture, and a video player when the
 * record has a video path. onCreate reads the record, and initView looks up views, sets up the
 * banner, fills the texts and starts the player. getBannerList turns the record's picture fields
 * into banner items held in banList, which the banner's load and click callbacks index by
 * position. Tapping a banner picture swaps the scroll view for the viewer, and tapping the viewer
 * or the close image swaps back.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.GGBeansmall;
import com.quanora.dragonservicecenter.cdy2.dk.BaseActivity;
import com.quanora.dragonservicecenter.cdy2.dk.ErrorView2;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.stx.xhb.androidx.XBanner;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

import java.util.ArrayList;
import java.util.List;

public class CKGGActivity extends BaseActivity<VideoView> {
    ImageView iv_back;
    TextView msTxt;
    TextView phoneTxt;
    TextView scjcTxt;
    View mBg;
    View mParent;
    PhotoView msc;
    ImageView guanbiImg;
    ScrollView sview;
    PhotoView mPhotoView;
    PhotoView img;

    Info mInfo;
    /**
     * Fade-in and fade-out for the viewer background mBg; initView gives both a 200 ms duration.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);

    /**
     * Count of mirror-button presses; its parity picks the next mirror state in onButtonClick.
     */
    private int mirrorCount = 0;
    GGBeansmall serInfo;
    String advid;
    /**
     * Banner items in display order; each item carries its picture path in picurl1, and the banner
     * callbacks read it by position.
     */
    List<GGBeansmall> banList = new ArrayList<>();
    XBanner mBanner;

    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                // Only play state 3 is handled, by logging the video's width and height.
                case 3: {
                    int[] size = mVideoView.getVideoSize();
                    L.d("视频宽：" + size[0]);
                    L.d("视频高：" + size[1]);
                    break;
                }
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ckgg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UltimateBarX.with(this)
                .fitWindow(false)
                .color(Color.GRAY)
                .applyStatusBar();
        // serInfo is set before super.onCreate, and initView and getBannerList dereference it, so
        // a missing "serinfo" extra ends here on the log line with a NullPointerException.
        serInfo = (GGBeansmall) getIntent().getSerializableExtra("serinfo");
        Log.d("kankanshisha", "onCreate: " + serInfo.vodurl);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        msc = findViewById(R.id.srcxx);
        // mPhotoView and img are both found by R.id.img, so the same view receives the picture
        // load and the close click.
        mPhotoView = findViewById(R.id.img);
        mParent = findViewById(R.id.parent);

        mBg = findViewById(R.id.bg);
        img = findViewById(R.id.img);
        guanbiImg = findViewById(R.id.guanbiImg);
        sview = findViewById(R.id.sview);
        in.setDuration(200);
        out.setDuration(200);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the background only once the fade-out has finished, so it stays visible
                // while fading.
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mPhotoView.enable();
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);


        mVideoView = findViewById(R.id.player);
        scjcTxt = findViewById(R.id.scjcTxt);
        phoneTxt = findViewById(R.id.phoneTxt);
        msTxt = findViewById(R.id.msTxt);
        mBanner = findViewById(R.id.banner);
        iv_back = findViewById(R.id.iv_left);
        // initBanner runs before getBannerList so the click listener and the image loader are in
        // place when setBannerData supplies the items.
        initBanner();
        getBannerList(serInfo);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("jiushi", "onCl12222ick: ");
                // Restores the detail scroll view and fades out and hides the viewer, undoing what
                // a banner click shows.
                sview.setVisibility(View.VISIBLE);
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);

            }
        });
        guanbiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("jiushi", "onC111lick: ");
                sview.setVisibility(View.VISIBLE);
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);

            }
        });

        // A null or empty vodurl hides the player. Otherwise the player is built with prepare,
        // complete, error, title, control and gesture components and starts at once.
        if (serInfo.vodurl != null && !serInfo.vodurl.equals("")) {
            mVideoView.setVisibility(View.VISIBLE);

            //设置视频地址
            String ccv = "http://203.0.113.10:8080" + serInfo.vodurl;
            StandardVideoController controller = new StandardVideoController(this);
            //根据屏幕方向自动进入/退出全屏
            controller.setEnableOrientation(true);

            PrepareView prepareView = new PrepareView(this);//准备播放界面
            prepareView.setClickStart();
            ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
            Glide.with(this).load(ccv).into(thumb);
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(this));//自动完成播放界面
            controller.addControlComponent(new ErrorView2(this));//错误界面
            TitleView titleView = new TitleView(this);//标题栏
            controller.addControlComponent(titleView);
            controller.addControlComponent(new VodControlView(this));//点播控制条
            controller.addControlComponent(new GestureView(this));//滑动控制视图
            controller.setCanChangePosition(true);//设置是否可以拖动进度条

            titleView.setTitle(serInfo.title);
            mVideoView.setVideoController(controller);
            mVideoView.setUrl(ccv);
            mVideoView.addOnStateChangeListener(mOnStateChangeListener);//监听状态
            mVideoView.start();
        } else {
            mVideoView.setVisibility(View.GONE);
        }

    }

    @SuppressLint("SetTextI18n")
    private void getBannerList(GGBeansmall beansmall) {
        Log.d("shunxu", "getBannerList: ");
        // Clearing first keeps repeated calls from adding the same pictures twice.
        banList.clear();
        GsonCdy.gsonCdy("cxggByid2", beansmall);
        List<GGBeansmall> ls = new ArrayList<>();

        // Each text view is set only for a non-null, non-empty value, so a blank field keeps the
        // layout's text.
        if (beansmall.getContext() != null && !beansmall.getContext().equals("")) msTxt.setText(beansmall.getContext());
        if (beansmall.getLxrsjh() != null && !beansmall.getLxrsjh().equals("")) phoneTxt.setText("联系电话：" + beansmall.getLxrsjh());
        if (beansmall.getTitle() != null && !beansmall.getTitle().equals(""))scjcTxt.setText(beansmall.getTitle());


        // Pictures are nested: picurl2 is read only when picurl1 is set, and picurl3 only when
        // picurl2 is set too. For example, picurl1 empty with picurl2 set gives zero items, and
        // picurl1 plus picurl3 set gives one. Each item copies its path into picurl1, the field
        // the callbacks read.
        if (beansmall.getPicurl1() != null && !beansmall.getPicurl1().equals("")) {
            GGBeansmall ggBeansmall = new GGBeansmall();
            ggBeansmall.setPicurl1(beansmall.picurl1);
            ls.add(ggBeansmall);

            if (beansmall.getPicurl2() != null && !beansmall.getPicurl2().equals("")) {
                ggBeansmall = new GGBeansmall();
                ggBeansmall.setPicurl1(beansmall.picurl2);
                ls.add(ggBeansmall);

                if (beansmall.getPicurl3() != null && !beansmall.getPicurl3().equals("")) {
                    ggBeansmall = new GGBeansmall();
                    ggBeansmall.setPicurl1(beansmall.picurl3);
                    ls.add(ggBeansmall);
                }
            }
        }
        banList.addAll(ls);
        GsonCdy.gsonCdy("cxggByid2", banList);
        // Auto-scroll is on only with two or three pictures; a single picture stays still.
        mBanner.setAutoPlayAble(banList.size() > 1);
        mBanner.setBannerData(R.layout.layout_fresco_imageview, banList);

    }
    private void initBanner() {
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position indexes banList directly, so the list must match the data last given to
                // setBannerData.
                String photo = banList.get(position).picurl1;
                Log.d("tupiango", "123123: " + photo);
                // An empty path opens nothing. Otherwise the picture loads from the server into
                // the viewer, the background fades in and the scroll view is hidden.
                if (!photo.equals("")) {
                    Log.d("tupiango", "onItemChildClick: " + photo);
                    mInfo = msc.getInfo();
                    Glide.with(CKGGActivity.this)
                            .load("http://203.0.113.10:8080" + photo)
                            .into(mPhotoView);

                    mBg.startAnimation(in);
                    mBg.setVisibility(View.VISIBLE);
                    mParent.setVisibility(View.VISIBLE);
                    sview.setVisibility(View.GONE);
                }
            }
        });
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Log.d("shunxu", "loadBanner: ");
                // Guards against indexing an empty list.
                if (banList.size() > 0) {
                    SimpleDraweeView draweeView = (SimpleDraweeView) view;
                    draweeView.setImageURI(Uri.parse("http://203.0.113.10:8080" + banList.get(position).picurl1));
                }
            }
        });
    }

    /**
     * Handles clicks on the player option buttons by view id; ids not listed fall to default and
     * are ignored.
     */
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mute:
                mVideoView.setMute(!mVideoView.isMute());
                break;
            case R.id.mirror_rotate:
                // Passes true on even counts, so presses alternate starting with true: count 0
                // gives true, 1 gives false, 2 gives true.
                mVideoView.setMirrorRotation(mirrorCount % 2 == 0);
                mirrorCount++;
                break;
            case R.id.screen_shot:
                ((ImageView) findViewById(R.id.iv_screen_shot)).setImageBitmap(mVideoView.doScreenShot());
                break;
            case R.id.scale_default:
                // Scale types are passed as the library's integer codes, and the case labels pair
                // each button with its code.
                mVideoView.setScreenScaleType(0);
                break;
            case R.id.scale_169:
                mVideoView.setScreenScaleType(1);
                break;
            case R.id.scale_43:
                mVideoView.setScreenScaleType(2);
                break;
            case R.id.scale_original:
                mVideoView.setScreenScaleType(4);
                break;
            case R.id.scale_match_parent:
                mVideoView.setScreenScaleType(3);
                break;
            case R.id.scale_center_crop:
                mVideoView.setScreenScaleType(5);
                break;
            case R.id.speed_0_5:
                mVideoView.setSpeed(0.5f);
                break;
            case R.id.speed_0_75:
                mVideoView.setSpeed(0.75f);
                break;
            case R.id.speed_1_0:
                mVideoView.setSpeed(1.0f);
                break;
            case R.id.speed_1_5:
                mVideoView.setSpeed(1.5f);
                break;
            case R.id.speed_2_0:
                mVideoView.setSpeed(2.0f);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released on pause only when its play state is 1; in any other state it is
        // left as is.
        if (mVideoView.getCurrentPlayState() == 1) {
            mVideoView.release();
        }
    }
}

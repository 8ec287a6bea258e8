/*
 * Plays a video with a VideoView player and shows a description text plus up to four tappable
 * images, all taken from intent extras that the static start methods pack. initView first wires
 * the views and the full-screen image overlay (mBg, mParent and mPhotoView), then reads the extras
 * into mzz1–mzz3 and zhengzhaoUrl, which the thumbnail click handlers later read. It then builds
 * the player controller and starts playback. The overlay opens on a thumbnail tap and closes
 * through the close icon, a tap on the enlarged image, or the back key listener that onResume
 * installs; all three paths share the in/out fade animations.
 */
package com.quanora.dragonservicecenter.cdy2.dk;

import com.quanora.dragonservicecenter.api.ApiConstant;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.Objects;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class MainActivity4Xpt extends BaseActivity<VideoView> {


    private static final String THUMB = "https://cms-bucket.nosdn.127.net/eb411c2810f04ffa8aaafc42052b233820180418095416.jpeg";

    /**
     * Packs every argument as a string or boolean extra under a fixed key, and initView reads
     * those same keys back, so renaming a key here means renaming it there too; null image or text
     * arguments simply leave the matching view hidden or empty.
     */
    public static void start(Context activity, String url, String title, boolean isLive, String jieshao, String zhengzhao, String zz1, String zz2, String zz3) {
        Intent starter = new Intent(activity, MainActivity4Xpt.class);
        starter.putExtra("url", url);
        starter.putExtra("isLive", isLive);
        starter.putExtra("title", title);
        starter.putExtra("jieshao", jieshao);
        starter.putExtra("zhengzhao", zhengzhao);
        starter.putExtra("zz1", zz1);
        starter.putExtra("zz2", zz2);
        starter.putExtra("zz3", zz3);

        activity.startActivity(starter);
    }

    /**
     * Plays a video with a title only, without description or images.
     */
    public static void start(Context activity, String url, String title, boolean isLive) {
        // With the image and text extras null, initView shows no thumbnails and clears the
        // description.
        start(activity, url, title, isLive, null, null, null, null, null);
    }

    private ImageView iv_back;
    private ConstraintLayout allax;
    private TextView txtJS;
    private ImageView zdImg1;
    private ImageView zdImg2;
    private ImageView zdImg3;
    private PhotoView zzImg;
    private PhotoView zzImg1;
    private PhotoView zzImg2;
    private PhotoView zzImg3;
    /**
     * These defaults are overwritten by getStringExtra in initView, which can store null, so every
     * later use checks for both null and the empty string.
     */
    private String mzz1 = "";
    private String mzz2 = "";
    private String mzz3 = "";
    String zhengzhaoUrl = "";

    @Override
    protected void initView() {
        super.initView();
        // mVideoView is the BaseActivity field typed by the VideoView type argument, and it must
        // be set before the controller and URL are applied below.
        mVideoView = findViewById(R.id.player);

        allax = findViewById(R.id.allax);
        txtJS = findViewById(R.id.txtJS);
        zzImg = findViewById(R.id.zzImg);
        zzImg1 = findViewById(R.id.zzImg1);
        zzImg2 = findViewById(R.id.zzImg2);
        zzImg3 = findViewById(R.id.zzImg3);
        zzImg3 = findViewById(R.id.zzImg3);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the overlay only when an image path exists, so tapping an empty thumbnail does
        // nothing; the overlay loads imagePath plus the stored path, while the thumbnail itself
        // was loaded from the bare path.
        zzImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty zhengzhaoUrl leaves the overlay closed.
                if (zhengzhaoUrl != null && !zhengzhaoUrl.equals("")) {
                    mInfo = ((PhotoView) view).getInfo();
                    Glide.with(MainActivity4Xpt.this)
                            .load(imagePath + zhengzhaoUrl)
                            .into(mPhotoView);
                    // The fade-in on mBg and the two visibility changes run together; closing
                    // reverses them through the out animation.
                    mBg.startAnimation(in);
                    mBg.setVisibility(View.VISIBLE);
                    mParent.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same open-overlay flow as zzImg, keyed on mzz1; the next two handlers repeat it for mzz2
        // and mzz3.
        zzImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mzz1 != null && !mzz1.equals("")) {
                    mInfo = ((PhotoView) view).getInfo();
                    Glide.with(MainActivity4Xpt.this)
                            .load(imagePath + mzz1)
                            .into(mPhotoView);
                    mBg.startAnimation(in);
                    mBg.setVisibility(View.VISIBLE);
                    mParent.setVisibility(View.VISIBLE);
                }
            }
        });
        zzImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mzz2 != null && !mzz2.equals("")) {
                    mInfo = ((PhotoView) view).getInfo();
                    Glide.with(MainActivity4Xpt.this)
                            .load(imagePath + mzz2)
                            .into(mPhotoView);
                    mBg.startAnimation(in);
                    mBg.setVisibility(View.VISIBLE);
                    mParent.setVisibility(View.VISIBLE);
                }
            }
        });
        zzImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mzz3 != null && !mzz3.equals("")) {
                    mInfo = ((PhotoView) view).getInfo();
                    Glide.with(MainActivity4Xpt.this)
                            .load(imagePath + mzz3)
                            .into(mPhotoView);
                    mBg.startAnimation(in);
                    mBg.setVisibility(View.VISIBLE);
                    mParent.setVisibility(View.VISIBLE);
                }
            }
        });


        guanbiImg = findViewById(R.id.guanbiImg);
        // Closes the overlay: mParent hides at once, while mBg fades and is set invisible only
        // when the out animation ends.
        guanbiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
            }
        });

        mPhotoView = findViewById(R.id.img);
        mBg = findViewById(R.id.bg);
        mParent = findViewById(R.id.parent);
        // A tap on the enlarged image closes the overlay the same way as the close icon.
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
            }
        });
        // Both fades last 200 ms.
        in.setDuration(200);
        out.setDuration(200);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the background only after the fade-out finishes, so the fade stays visible
                // for its full duration.
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Turns on the PhotoView's enable() mode before any image is loaded into it.
        mPhotoView.enable();
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");

            mzz1 = intent.getStringExtra("zz1");
            mzz2 = intent.getStringExtra("zz2");
            mzz3 = intent.getStringExtra("zz3");
            // Each optional image is revealed and loaded only when its extra is non-empty, so with
            // start's four-argument form all three stay hidden.
            if (mzz1 != null && !mzz1.equals("")) {
                zzImg1.setVisibility(View.VISIBLE);
                if (zdImg1 != null) {
                    zdImg1.setVisibility(View.VISIBLE);
                }
                GlideUtils.loadImageViewfitxy(this, mzz1, zzImg1);
            }
            if (mzz2 != null && !mzz2.equals("")) {
                zzImg2.setVisibility(View.VISIBLE);
                if (zdImg2 != null) {
                    zdImg2.setVisibility(View.VISIBLE);
                }
                GlideUtils.loadImageViewfitxy(this, mzz2, zzImg2);
            }
            if (mzz3 != null && !mzz3.equals("")) {
                zzImg3.setVisibility(View.VISIBLE);
                if (zdImg3 != null) {
                    zdImg3.setVisibility(View.VISIBLE);
                }
                GlideUtils.loadImageViewfitxy(this, mzz3, zzImg3);
            }
            zhengzhaoUrl = intent.getStringExtra("zhengzhao");
            String jieshao = intent.getStringExtra("jieshao");
            // The zhengzhao thumbnail is only loaded when a path exists; the description below
            // falls back to an empty string.
            if (zhengzhaoUrl != null && !zhengzhaoUrl.equals("")) {
                GlideUtils.loadImageViewfitxy(this, zhengzhaoUrl, zzImg);
            }
            if (jieshao != null && !jieshao.equals("")) {
                txtJS.setText(jieshao);
            } else {
                txtJS.setText("");
            }


            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);
            PrepareView prepareView = new PrepareView(this);
            prepareView.setClickStart();
            ImageView thumb = prepareView.findViewById(R.id.thumb);
            // The prepare screen's thumbnail is loaded by Glide from the video URL itself.
            Glide.with(this).load(url).into(thumb);
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(this));
            controller.addControlComponent(new ErrorView(this));
            TitleView titleView = new TitleView(this);
            controller.addControlComponent(titleView);
            // A missing isLive extra counts as on-demand video, which adds VodControlView instead
            // of LiveControlView.
            boolean isLive = intent.getBooleanExtra("isLive", false);
            if (isLive) {
                controller.addControlComponent(new LiveControlView(this));
            } else {
                controller.addControlComponent(new VodControlView(this));
            }
            //根据是否为直播调整是否可以滑动
            GestureView gestureControlView = new GestureView(this);
            controller.addControlComponent(gestureControlView);
            // Position changes are disabled for live streams; for example, isLive true passes
            // false here.
            controller.setCanChangePosition(!isLive);

            titleView.setTitle(intent.getStringExtra("title"));
            mVideoView.setVideoController(controller);

            // When no url extra was given and the activity was opened by a VIEW intent, the path
            // is resolved from the intent's data URI instead.
            if (TextUtils.isEmpty(url) && "android.intent.action.VIEW".equals(intent.getAction())) {
                url = Utils.getFileFromContentUri(this, intent.getData());
            }
            mVideoView.setUrl(url); //设置视频地址
            // The listener is attached before start so it also receives the first state changes.
            mVideoView.addOnStateChangeListener(mOnStateChangeListener);
            mVideoView.start();
        }
        final EditText etOtherVideo = (EditText) findViewById(R.id.et_other_video);

        // Releases the current playback before switching sources, then plays whatever the text
        // field holds, including an empty string.
        findViewById(R.id.btn_start_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.release();
                mVideoView.setUrl(etOtherVideo.getText().toString());
                mVideoView.start();
            }
        });

    }

    /**
     * Only logs the decoded video width and height once the play state reaches 3; player state
     * changes are ignored.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case 3: // playing
                    int[] videoSize = mVideoView.getVideoSize();
                    L.d("视频宽：" + videoSize[0]);
                    L.d("视频高：" + videoSize[1]);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };


    /**
     * Counts mirror button presses so that the parity alternates the mirror setting.
     */
    private int mirrorCount = 0;

    /**
     * Each button id maps to a fixed speed factor or a fixed integer scale-type code passed
     * unchanged to the VideoView.
     */
    public void onButtonClick(View v) {
        switch (v.getId()) {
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
            case R.id.scale_default:
                mVideoView.setScreenScaleType(0);
                break;
            case R.id.scale_169:
                mVideoView.setScreenScaleType(1);
                break;
            case R.id.scale_43:
                mVideoView.setScreenScaleType(2);
                break;
            case R.id.scale_center_crop:
                mVideoView.setScreenScaleType(5);
                break;
            case R.id.scale_original:
                mVideoView.setScreenScaleType(4);
                break;
            case R.id.scale_match_parent:
                mVideoView.setScreenScaleType(3);
                break;
            case R.id.mirror_rotate:
                // Even counts enable mirroring: count 0 sends true, count 1 sends false, and so
                // on.
                mVideoView.setMirrorRotation(mirrorCount % 2 == 0);
                mirrorCount++;
                break;
            case R.id.btn_mute:
                // Flips the current mute state rather than setting a fixed one.
                mVideoView.setMute(!mVideoView.isMute());
                break;
            case R.id.screen_shot:
                ImageView iv = findViewById(R.id.iv_screen_shot);
                // Shows the player's current frame bitmap in iv_screen_shot.
                iv.setImageBitmap(mVideoView.doScreenShot());
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Releases the player on pause only when the play state equals 1; in any other state the
        // player is kept.
        if (mVideoView.getCurrentPlayState() == 1) {
            mVideoView.release();
        }
    }


    @Override
    @SuppressLint("UseRequireInsteadOfGet")
    public void onResume() {
        super.onResume();
        // The key listener only receives events while allax has focus, so it is made focusable and
        // focused first; requireNonNull throws if the layout lacks allax. The listener is replaced
        // on every resume.
        Objects.requireNonNull(allax).setFocusableInTouchMode(true);
        allax.requestFocus();
        allax.setOnKeyListener((View view, int i, KeyEvent e) -> {
            switch (e.getAction()) {

                // Only the key-up of the back key is considered; a key-down falls through to
                // return false.
                case KeyEvent.ACTION_UP:
                    //app上的back键被按下
                    if (i == KeyEvent.KEYCODE_BACK) {
                        // With the overlay open, back closes it and returns true to consume the
                        // key; otherwise false lets normal back handling proceed.
                        if (mParent.getVisibility() == View.VISIBLE) {
                            Log.d("tupiango", "onResume: ");
                            mBg.startAnimation(out);
                            mParent.setVisibility(View.GONE);
                            return true;
                        } else {
                            Log.d("tupiango", "else onResume: ");
                        }
                    }
            }
            return false;
        });
    }




    ImageView guanbiImg;
    /**
     * Fade-in and fade-out shared by every open and close path; initView sets their durations and
     * the end listener on out.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    Info mInfo;
    View mBg;
    View mParent;
    PhotoView mPhotoView;
    /**
     * Prefix joined to each stored image path when the overlay loads the enlarged image.
     */
    String imagePath = ApiConstant.IMAGE_PATH;

    @Override
    protected int getLayoutResId() {
        // This layout must contain every id that initView and onButtonClick look up.
        return R.layout.activity_maint4xpt;
    }
}

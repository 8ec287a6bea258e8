/*
 * Builds a live-show preview. The user writes a description, picks a future start time, attaches a
 * video, then taps one of five share buttons. The time picker stores a percent-encoded time. The
 * video comes back through onActivityResult as a vid and a url after the pick, cut and publish
 * steps. sendMsg checks that the text, time and video are all present and posts them through
 * addProgramFc. Only after the server answers does it open the chosen share platform. Every share
 * method builds a subscribe-page link from the user id, the time, the encoded description and the
 * video url.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideApp;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_xpt;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LivePreviewActivity extends BaseActivity {
    @BindView(R.id.et_msg)
    EditText et_msg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Avatar key passed in by start; it is turned into a full image URL for the avatar view and
     * for the image of every share card.
     */
    String header;
    String name;
    /**
     * Holds the percent-encoded start time, not the text shown in tv_time; this encoded value goes
     * both to the server and into the share links.
     */
    String time;
    /**
     * mediaurl and vid stay null until an upload result arrives in onActivityResult, and sendMsg
     * refuses to send while mediaurl is empty.
     */
    String mediaurl;
    String vid;
    /**
     * Encoded copy of the description, refreshed by share just before a platform method reads it.
     */
    String des;

    /**
     * Launch helper; onCreate reads the two extras it sets back by the same names.
     */
    public static void start(Context context, String header, String name) {
        Intent intent = new Intent(context, LivePreviewActivity.class);
        intent.putExtra("header", header);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_preview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        name = intent.getStringExtra("name");
        tv_name.setText(name);
        // Glide crops the avatar to a circle and falls back to ic_live_header if loading fails.
        GlideApp.with(iv_head)
                .asBitmap()
                .transform(new CircleCrop())
                .error(R.mipmap.ic_live_header)
                .load(ApiConstant.getImageUrl(header))
                .into(iv_head);
    }

    @OnClick({R.id.iv_back, R.id.tv_time, R.id.tv_weixin, R.id.tv_pyq, R.id.tv_qq, R.id.tv_weibo, R.id.tv_qzone, R.id.iv_cover})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // The five share buttons map to type codes 1 to 5, which share switches on later; the
        // chosen code takes effect only after the server accepts the notice.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_weixin:
                sendMsg(1);
                break;
            case R.id.tv_pyq:
                sendMsg(2);
                break;
            case R.id.tv_qq:
                sendMsg(3);
                break;
            case R.id.tv_qzone:
                sendMsg(4);
                break;
            case R.id.tv_weibo:
                sendMsg(5);
                break;
            case R.id.iv_cover:
                // The first listener records a new video; the second picks one from the device's
                // files.
                CustomDialog.showAddVideo(this,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toRecord();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                toVideoAlbum();
                            }
                        });
                break;
            case R.id.tv_time:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A time earlier than now is rejected with a toast and leaves the previous
                        // choice untouched.
                        Date now = new Date();
                        if (now.after(date)) {
                            ToastDialog.show(LivePreviewActivity.this, "请选择正确的预告时间");
                            return;
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        // The readable form is shown first, then the field is overwritten with its
                        // encoded form. For example, a time part " 12:05:00" becomes
                        // "%2012%3A05%3A00".
                        time = sdf.format(date);
                        tv_time.setText(time);
                        time = Uri.encode(time, "utf-8");
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, true})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .build()
                        .show();
                break;
        }
    }

    private void toRecord() {
        Log.d("LivePreview", "toRecord: ");
        // The recording screen is opened with fixed arguments and the tag "visit".
        TCVideoRecordActivity.startRecord66(this, false, 60000, true, "visit");
    }

    //相册回调
    private void toVideoAlbum() {
        // Request code 1 routes the picked file to the first branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    private void sendMsg(int type) {
        // The checks run in order: message, then time, then video. The first one missing shows its
        // own prompt and stops the send.
        if (TextUtils.isEmpty(et_msg.getText().toString())) {
            ToastDialog.show(this, "请输入预告信息");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastDialog.show(this, "请输入播出时间");
            return;
        }
        if (TextUtils.isEmpty(mediaurl)) {
            ToastDialog.show(this, "请选择预告视频");
            return;
        }
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.programdesc = et_msg.getText().toString();
        bean.nickname = name;
        bean.nikename = name;
        // Sends the encoded time string produced by the picker, not the displayed text.
        bean.starttime = time;
        bean.mediaurl = mediaurl;
        bean.vid = vid;
        compositeDisposable.add(Api.getInstance().getApiService().addProgramFc(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String data) {
                        // Sharing starts only once the server has accepted the notice; type is the
                        // code captured from the tapped button.
                        share(type);
                    }
                })
        );
    }

    private void share(int type) {
        // des is re-encoded from the current text on each share, so the link reflects the box as
        // it is now.
        des = et_msg.getText().toString();
        des = Uri.encode(des, "utf-8");
        switch (type) {
            case 1:
                showShareWeChat();
                break;
            case 2:
                showShareWeChatMoments();
                break;
            case 3:
                showShareQQ();
                break;
            case 4:
                showShareQZONE();
                break;
            // Type 5, and any other unmatched value, shares to Weibo.
            default:
                showShareWB();
                break;
        }
    }

    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(name + "直播预告");
        // The link carries the user id, encoded time, encoded description and video url as query
        // parameters. The same link is built separately in each share method, so a change must be
        // made in all of them.
        sp.setTitleUrl("http://live-platform.example/webStore/html/subscribe.html?starid=" + SP.getUserId() + "&livetime=" + time + "&liveDes=" + des + "&videoSrc=" + mediaurl); // 网友点进链接后，可以看到分享的详情
        sp.setText(et_msg.getText().toString());
        sp.setImageUrl(ApiConstant.getImageUrl(header)); //图片Url
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(name + "直播预告");
        sp.setText(et_msg.getText().toString());//分享文本
        sp.setTitleUrl("http://live-platform.example/webStore/html/subscribe.html?starid=" + SP.getUserId() + "&livetime=" + time + "&liveDes=" + des + "&videoSrc=" + mediaurl);
        sp.setImageUrl(ApiConstant.getImageUrl(header));//网络图片url
        sp.setSite(getString(R.string.app_name));  //QQ空间使用
        sp.setSiteUrl("http://live-platform.example/");   //QQ空间使用
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    //分享到微信
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(name + "直播预告");
        sp.setText(et_msg.getText().toString());//分享文本
        sp.setUrl("http://live-platform.example/webStore/html/subscribe.html?starid=" + SP.getUserId() + "&livetime=" + time + "&liveDes=" + des + "&videoSrc=" + mediaurl);
        sp.setImageUrl(ApiConstant.getImageUrl(header));//网络图片rul
        // The mini-program path embeds a JSON share_query, built by string concatenation. It holds
        // the same values as the web link plus mediatype "1".
        sp.setWxPath("pages/subscribe/subscribe?share_query={\"share_scene\":\"app\",\"data\":{\"starid\":\"" + SP.getUserId() + "\",\"livetime\":\"" + time + "\",\"livedes\":\"" + des + "\",\"mediaurl\":\"" + mediaurl + "\",\"mediatype\":\"1\"}}");
        sp.setWxUserName("YOUR_WX_MINIPROGRAM_ID");

        // Shared as a mini-program card, which is why the path and mini-program user name are set
        // only in this method.
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME); //微信好友
        wechat.share(sp);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(name + "直播预告");
        sp.setText(et_msg.getText().toString());//分享文本
        sp.setUrl("http://live-platform.example/webStore/html/subscribe.html?starid=" + SP.getUserId() + "&livetime=" + time + "&liveDes=" + des + "&videoSrc=" + mediaurl);
        sp.setImageUrl(ApiConstant.getImageUrl(header));//网络图片rul

        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME); //微信朋友圈
        moments.share(sp);
    }

    //分享到微博
    private void showShareWB() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Weibo gets no separate title or link field here, so the link is appended to the text
        // itself.
        sp.setText(name + "直播预告  " + "http://live-platform.example/webStore/html/subscribe.html?starid=" + SP.getUserId() + "&livetime=" + time + "&liveDes=" + des + "&videoSrc=" + mediaurl);
        sp.setImageUrl(ApiConstant.getImageUrl(header));
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME); //微博
        weibo.share(sp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled pick, cut or upload leaves the fields
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                Uri uri = data.getData(); // 获得视频的uri
                if (uri == null) return;
                File file = FileUtils.getFile(this, uri);
                // The picked file's path is given as both the source and the output path of the
                // cut screen.
                TCVideoCutActivity.startVideoCropForResult(this, file.getAbsolutePath(), file.getAbsolutePath(), 60000L);
            } else if (requestCode == 2) {
                // Request code 2 carries a "path" extra, which is forwarded to the publish screen
                // with the tag "visit".
                TCVideoPublishActivity_xpt.startForResultvis(this, data.getStringExtra("path"), false, true, 36, "visit");
            } else {
                //处理上传视频成功，返回的数据
                if (null != data) {
                    // Any other request code with data is read as an upload result. The vid and
                    // url fill the fields sendMsg requires, and the cover image loads from that
                    // url.
                    vid = data.getStringExtra("vid");
                    mediaurl = data.getStringExtra("url");
                    GlideApp.with(iv_cover)
                            .load(mediaurl)
                            .into(iv_cover);
                }
            }
        }
        // super runs for every result, including the unsuccessful ones skipped above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

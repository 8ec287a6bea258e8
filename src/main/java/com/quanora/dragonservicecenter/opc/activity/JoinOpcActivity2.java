/*
 * Shows three registration tiles: a member tile (roletype "10") and two anchor tiles (roletype
 * "99" with starpro "1" or "2"). On create and on restart, initData installs default tile click
 * handlers and then fetches the user's role statuses; the response restyles each matching tile and
 * replaces its click handler according to authstate. A default click stores the tile's code in the
 * shared starpro field and calls getIsOpcReg, which asks the server whether registration may
 * proceed and opens the matching registration screen. The QR tile decodes a bundled image on a
 * worker thread, saves it to external storage and the media store, records imagePath, and then
 * offers a share dialog that sends that path to the chosen ShareSDK platform.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.RegPushShowerActivity;
import com.quanora.dragonservicecenter.activity.RegSocShowerActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcReg;
import com.quanora.dragonservicecenter.bean.RegRoleType;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.NewRegHYActivity;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Relies on BaseActivity for compositeDisposable, which holds every request subscription started
 * here.
 */
public class JoinOpcActivity2 extends BaseActivity {

    /**
     * Each containers_ tile is clickable, each iv_ view is a status badge that is only made
     * visible by a status response, and each tv_name_/tv_sbyy_ pair is recoloured per status, with
     * tv_sbyy_ also taking the status text.
     */
    @BindView(R.id.container_opc_hy)
    RelativeLayout container_opc_hy;
    @BindView(R.id.container_live_shower)
    RelativeLayout container_live_shower;
    @BindView(R.id.container_push_shower)
    RelativeLayout container_push_shower;
    @BindView(R.id.iv_opc_hy)
    ImageView iv_opc_hy;
    @BindView(R.id.iv_live_shower)
    ImageView iv_live_shower;
    @BindView(R.id.iv_push_shower)
    ImageView iv_push_shower;
    @BindView(R.id.tv_name_opc_hy)
    TextView tv_name_opc_hy;
    @BindView(R.id.tv_sbyy_opc_hy)
    TextView tv_sbyy_opc_hy;
    @BindView(R.id.tv_name_live_shower)
    TextView tv_name_live_shower;
    @BindView(R.id.tv_sbyy_live_shower)
    TextView tv_sbyy_live_shower;
    @BindView(R.id.tv_name_push_shower)
    TextView tv_name_push_shower;
    @BindView(R.id.tv_sbyy_push_shower)
    TextView tv_sbyy_push_shower;

    /**
     * Cached decoded QR image, written from the worker thread in showDownload. When it is
     * non-null, showDownload skips decoding and saving and opens the share dialog at once; it is
     * set back to null when saving fails, so the next tap tries again.
     */
    Bitmap bitmap;

    /**
     * Used only by showDownload, where it is created on first use and reused on later taps. The
     * loadingDialog locals in initData and getIsOpcReg shadow it and never touch it.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_opc);

        // Binding has to happen before initData, because initData dereferences the bound
        // containers and text views straight away.
        ButterKnife.bind(this);



        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs initData again when the user comes back from another screen, such as a registration
        // page. This reinstalls the default listeners and refetches statuses, so a tile whose
        // status changed in the meantime picks up its new click behaviour.
        initData();
    }

    /**
     * Shared between the three default tile listeners and getIsOpcReg. getIsOpcReg reads it twice:
     * once when it builds the request and again when the response arrives. If a different tile is
     * tapped before the first response comes back, the navigation uses the newer value. "10" leads
     * to member registration, "1" to RegSocShowerActivity and "2" to RegPushShowerActivity.
     */
    String starpro = "10";

    /**
     * Order matters here: the default listeners are set first, and the status request that follows
     * may overwrite them asynchronously. A tile with no matching status entry keeps its default
     * listener, which goes through the server check in getIsOpcReg.
     */
    public void initData() {
        container_opc_hy.setOnClickListener(v -> {
            // 弹出opc会员注册界面;
            starpro = "10";
            // The tag and message match the log lines in getIsOpcReg, so member-tile clicks can be
            // traced through to the response.
            Log.d("huiyuan", "initData: startpro=10");
            getIsOpcReg();
        });
        container_live_shower.setOnClickListener(v -> {
            // 弹出生活主播注册界面;
            starpro = "1";
            getIsOpcReg();
        });
        container_push_shower.setOnClickListener(v -> {
            // 弹出推广主播注册界面;
            starpro = "2";
            getIsOpcReg();
        });



        // This local dialog is handed to the DisposableWrapper together with the request. It is a
        // separate instance from the loadingDialog field.
        LoadingDialog loadingDialog = LoadingDialog.show(JoinOpcActivity2.this);
        // Sends an empty RequestBean. SimpleTransFormer, given RegRoleType.class, turns the reply
        // into the list that onNext receives.
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRoleType(new RequestBean())
                .compose(new SimpleTransFormer<>(RegRoleType.class))
                .subscribeWith(new DisposableWrapper<List<RegRoleType>>(loadingDialog) {
                    @Override
                    public void onNext(List<RegRoleType> regRoleTypes) {
                        // An empty list changes nothing, so all three tiles keep their default
                        // look and their default getIsOpcReg listeners.
                        if(regRoleTypes.size() > 0) {
                            for(int i=0;i<regRoleTypes.size();i++) {
                                RegRoleType roleMessage = regRoleTypes.get(i);
                                // Entries are handled in list order, and any roletype other than
                                // "10" or "99" is ignored. If two entries target the same tile,
                                // the later one's style and listener win. For example, an
                                // authstate "1" entry followed by an authstate "2" entry leaves
                                // that tile in the "2" state.
                                if ("10".equals(roleMessage.roletype)) {
                                        // A null or empty authstate leaves the tile exactly as
                                        // initData set it up.
                                        if(!TextUtils.isEmpty(roleMessage.authstate)) {
                                            switch (roleMessage.authstate){
                                                // For authstate "1" the badge is shown in yellow
                                                // styling and the listener becomes a toast, so the
                                                // tile no longer reaches getIsOpcReg.
                                                case "1":
                                                    //审核中
                                                    iv_opc_hy.setVisibility(View.VISIBLE);
                                                    iv_opc_hy.setImageResource(R.mipmap.icon_shz);
                                                    container_opc_hy.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                    tv_name_opc_hy.setTextColor(
                                                            ContextCompat.getColor(JoinOpcActivity2.this, R.color.text_yellow));
                                                    tv_sbyy_opc_hy.setTextColor(
                                                            ContextCompat.getColor(JoinOpcActivity2.this, R.color.text_yellow_light));
                                                    tv_sbyy_opc_hy.setText("审核中，敬请等待");
                                                    container_opc_hy.setOnClickListener(view -> {
                                                        ToastDialog.show(JoinOpcActivity2.this,"审核中，敬请等待");
                                                    });
                                                    break;
                                                // For authstate "2" the badge and accent/blue
                                                // styling are shown, and tapping only repeats the
                                                // status text in a toast.
                                                case "2":
                                                    iv_opc_hy.setVisibility(View.VISIBLE);
                                                    iv_opc_hy.setImageResource(R.mipmap.icon_ysq);
                                                    container_opc_hy.setBackgroundResource(R.drawable.bg_join_radius);
                                                    tv_name_opc_hy.setTextColor(
                                                            ContextCompat.getColor(JoinOpcActivity2.this, R.color.colorAccent));
                                                    tv_sbyy_opc_hy.setTextColor(
                                                            ContextCompat.getColor(JoinOpcActivity2.this, R.color.bg_center_blue_light));
                                                    tv_sbyy_opc_hy.setText("已申请");
                                                    container_opc_hy.setOnClickListener(view -> {
                                                        ToastDialog.show(JoinOpcActivity2.this,"已申请");
                                                    });
                                                    break;
                                                // For authstate "3" the styling is red and sbyy is
                                                // appended to the label. String concatenation
                                                // renders a null sbyy as "null".
                                                case "3":
                                                    iv_opc_hy.setVisibility(View.VISIBLE);
                                                    iv_opc_hy.setImageResource(R.mipmap.icon_wtg);
                                                    container_opc_hy.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                    tv_name_opc_hy.setTextColor(
                                                            ContextCompat.getColor(JoinOpcActivity2.this, R.color.red_primary));
                                                    tv_sbyy_opc_hy.setTextColor(
                                                            ContextCompat.getColor(JoinOpcActivity2.this, R.color.text_red_light));
                                                    tv_sbyy_opc_hy.setText("未通过原因："+roleMessage.sbyy);
                                                    Log.d("huiyuan", "未通过原因："+roleMessage.sbyy);
                                                    container_opc_hy.setOnClickListener(view -> {
                                                        // The rejected state skips the getIsOpcReg server
                                                        // check and opens member re-registration directly.
                                                        NewRegHYActivity.startForRegAgain(JoinOpcActivity2.this);
                                                    });
                                                    break;
                                                // For authstates "4" and "5" only the click handler
                                                // changes, and the badge, background and colours
                                                // stay at their defaults. Any authstate outside "1"
                                                // to "5" matches no case and changes nothing.
                                                case "4":
                                                    container_opc_hy.setOnClickListener(view -> {
                                                        ToastDialog.show(JoinOpcActivity2.this,"已注销");
                                                    });
                                                    break;
                                                case "5":
                                                    container_opc_hy.setOnClickListener(view -> {
                                                        ToastDialog.show(JoinOpcActivity2.this,"已冻结");
                                                    });
                                                    break;


                                            }
                                        }
                                } else if ("99".equals(roleMessage.roletype)) {
                                        //判断是生活主播还是推广主播
                                        if("1".equals(roleMessage.starpro)) {
                                            // An entry with starpro "1" drives the live tile. It
                                            // uses the same five-state mapping as the member tile,
                                            // except that the rejected state opens
                                            // RegSocShowerActivity.
                                            if(!TextUtils.isEmpty(roleMessage.authstate)) {
                                                switch (roleMessage.authstate){
                                                    // Under review: the live tile gets yellow styling,
                                                    // and its click is reduced to a toast.
                                                    case "1":
                                                        //审核中
                                                        iv_live_shower.setVisibility(View.VISIBLE);
                                                        iv_live_shower.setImageResource(R.mipmap.icon_shz);
                                                        container_live_shower.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                        tv_name_live_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.text_yellow));
                                                        tv_sbyy_live_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.text_yellow_light));
                                                        tv_sbyy_live_shower.setText("审核中，敬请等待");
                                                        container_live_shower.setOnClickListener(view -> {
                                                            ToastDialog.show(JoinOpcActivity2.this,"审核中，敬请等待");
                                                        });
                                                        break;
                                                    case "2":
                                                        iv_live_shower.setVisibility(View.VISIBLE);
                                                        iv_live_shower.setImageResource(R.mipmap.icon_ysq);
                                                        container_live_shower.setBackgroundResource(R.drawable.bg_join_radius);
                                                        tv_name_live_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.colorAccent));
                                                        tv_sbyy_live_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.bg_center_blue_light));
                                                        tv_sbyy_live_shower.setText("已申请");
                                                        container_live_shower.setOnClickListener(view -> {
                                                            ToastDialog.show(JoinOpcActivity2.this,"已申请");
                                                        });
                                                        break;
                                                    case "3":
                                                        iv_live_shower.setVisibility(View.VISIBLE);
                                                        iv_live_shower.setImageResource(R.mipmap.icon_wtg);
                                                        container_live_shower.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                        tv_name_live_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.red_primary));
                                                        tv_sbyy_live_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.text_red_light));
                                                        tv_sbyy_live_shower.setText("未通过原因："+roleMessage.sbyy);

                                                        // Tapping after a rejection goes straight to
                                                        // live-anchor re-registration, with no getIsOpcReg
                                                        // check.
                                                        container_live_shower.setOnClickListener(view -> {
                                                            RegSocShowerActivity.startForRegAgain(JoinOpcActivity2.this);
                                                        });
                                                        break;
                                                    case "4":
                                                        container_live_shower.setOnClickListener(view -> {
                                                            ToastDialog.show(JoinOpcActivity2.this,"已注销");
                                                        });
                                                        break;
                                                    case "5":
                                                        container_live_shower.setOnClickListener(view -> {
                                                            ToastDialog.show(JoinOpcActivity2.this,"已冻结");
                                                        });
                                                        break;


                                                }
                                            }
                                        }
                                        else if("2".equals(roleMessage.starpro)) {
                                            // An entry with starpro "2" drives the push tile in
                                            // the same way. A roletype "99" entry whose starpro is
                                            // neither "1" nor "2" is skipped completely.
                                            if(!TextUtils.isEmpty(roleMessage.authstate)) {
                                                switch (roleMessage.authstate){
                                                    case "1":
                                                        //审核中
                                                        iv_push_shower.setVisibility(View.VISIBLE);
                                                        iv_push_shower.setImageResource(R.mipmap.icon_shz);
                                                        container_push_shower.setBackgroundResource(R.drawable.bg_join_radius_yellow);
                                                        tv_name_push_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.text_yellow));
                                                        tv_sbyy_push_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.text_yellow_light));
                                                        tv_sbyy_push_shower.setText("审核中，敬请等待");
                                                        container_push_shower.setOnClickListener(view -> {
                                                            ToastDialog.show(JoinOpcActivity2.this,"审核中，敬请等待");
                                                        });
                                                        break;
                                                    case "2":
                                                        iv_push_shower.setVisibility(View.VISIBLE);
                                                        iv_push_shower.setImageResource(R.mipmap.icon_ysq);
                                                        container_push_shower.setBackgroundResource(R.drawable.bg_join_radius);
                                                        tv_name_push_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.colorAccent));
                                                        tv_sbyy_push_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.bg_center_blue_light));
                                                        tv_sbyy_push_shower.setText("已申请");
                                                        container_push_shower.setOnClickListener(view -> {
                                                            ToastDialog.show(JoinOpcActivity2.this,"已申请");
                                                        });
                                                        break;
                                                    case "3":
                                                        iv_push_shower.setVisibility(View.VISIBLE);
                                                        iv_push_shower.setImageResource(R.mipmap.icon_wtg);
                                                        container_push_shower.setBackgroundResource(R.drawable.bg_join_radius_red);
                                                        tv_name_push_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.red_primary));
                                                        tv_sbyy_push_shower.setTextColor(
                                                                ContextCompat.getColor(JoinOpcActivity2.this, R.color.text_red_light));
                                                        tv_sbyy_push_shower.setText("未通过原因："+roleMessage.sbyy);

                                                        container_push_shower.setOnClickListener(view -> {
                                                            // Tapping after a rejection opens push-anchor
                                                            // re-registration directly.
                                                            RegPushShowerActivity.startForRegAgain(JoinOpcActivity2.this);
                                                        });
                                                        break;
                                                    case "4":
                                                        container_push_shower.setOnClickListener(view -> {
                                                            ToastDialog.show(JoinOpcActivity2.this,"已注销");
                                                        });
                                                        break;
                                                    case "5":
                                                        container_push_shower.setOnClickListener(view -> {
                                                            ToastDialog.show(JoinOpcActivity2.this,"已冻结");
                                                        });
                                                        break;


                                                }
                                            }
                                        }
                                }

                            }

                        }

                    }

                    // super.onError runs first. Only a ResponseError with code "02" closes the
                    // page; any other error leaves the tiles in their default state.
                    @Override
                    public void onError(final Throwable e) {
                        super.onError(e);
                        if (e instanceof ResponseError && "02".equals(((ResponseError) e).getErrorCode())) {
                            finish();
                        }
                    }
                }));
    }

    /**
     * Checks with the server whether the current user may register for the tile last tapped, and
     * navigates if so.
     */
    private void getIsOpcReg(){
        LoadingDialog loadingDialog = LoadingDialog.show(JoinOpcActivity2.this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        // This reads starpro when the request is built, and onNext reads it again later.
        requestBean.starpro = starpro;

        compositeDisposable.add(Api.getInstance().getApiService()
                .getIsOpcReg(requestBean)
                .compose(new SimpleTransFormer<>(OpcReg.class))
                .subscribeWith(new DisposableWrapper<OpcReg>(loadingDialog) {
                    @Override
                    public void onNext(OpcReg opcReg) {
                        Log.d("huiyuan","initData: startpro=10"+opcReg.remark);
                        // A regFlag of "0" blocks registration: the server's remark is shown as a
                        // toast and nothing is opened. Any other regFlag, null included, lets the
                        // flow go on.
                        if("0".equals(opcReg.regFlag)){
                            ToastDialog.show(JoinOpcActivity2.this, opcReg.remark);
                            Log.d("huiyuan","onNext: "+opcReg.remark);
                        }else {

                            // For starpro "1" or "2", the return stops the method from also
                            // launching NewRegHYActivity below it. For example, starpro "2" opens
                            // RegPushShowerActivity and ends there.
                            if("1".equals(starpro)){
                                RegSocShowerActivity.startForRegAgain(JoinOpcActivity2.this);
                                return;
                            }else if("2".equals(starpro)){
                                RegPushShowerActivity.startForRegAgain(JoinOpcActivity2.this);
                                return;
                            }
                            // This is reached only when starpro is neither "1" nor "2", which in
                            // practice means "10" from the member tile. It uses a plain Intent
                            // here instead of the startForRegAgain helper.
                            startActivity(new Intent(JoinOpcActivity2.this,NewRegHYActivity.class));
                        }
                    }
                }));
    }



    /**
     * tv_back closes the page and erweimaRel starts the QR save-and-share flow.
     */
    @OnClick({R.id.tv_back, R.id.tv_show_download, R.id.erweimaRel})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_back:
                finish();
                break;
            case R.id.erweimaRel:
                showDownload();
                break;
        }
    }
    /**
     * On the first tap this decodes and saves the QR image and then shows the share dialog. Once
     * bitmap is cached, later taps show the dialog straight away.
     */
    private void showDownload(){
        //显示弹出框-扩展
        if (null == bitmap) {
            // The dialog is created only once and then re-shown on each tap that has to save.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.show(JoinOpcActivity2.this);
            }
            loadingDialog.show();
            // Decoding, the JPEG write and the media store work run off the main thread. Every
            // dialog and toast call goes back through runOnUiThread, because views must be touched
            // on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_download);//根据图片名获取资源图片
                    // saveImage runs synchronously on this thread. imagePath is set only at the
                    // end of the chain, in updatePhotoMedia, after a successful media store insert
                    // and path lookup.
                    saveImage(bitmap);
                    // On a first attempt imagePath is still null unless the whole save chain
                    // succeeded, so a null value here means the save failed.
                    if (imagePath == null) {
                        // Clearing the cache sends the next tap down the save path again instead
                        // of sharing a path that was never written.
                        bitmap = null;
                        runOnUiThread(() -> {
                            loadingDialog.dismiss();
                            ToastDialog.show(JoinOpcActivity2.this, "保存失败");
                        });
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            // shareWay codes map as follows: "1" is WeChat chat, "2" is WeChat
                            // Moments, "3" is QQ and "4" is QZone.
                            CustomDialog.showDownLoadShare(JoinOpcActivity2.this, new CustomDialog.MyOnClickListener() {
                                @Override
                                public void onClick(String shareWay) {
                                    switch (shareWay) {
                                        case "1":
                                            showShareWeChatCode();
                                            break;
                                        case "2":
                                            showShareWeChatMomentsCode();
                                            break;
                                        case "3":
                                            showShareQQCode();
                                            break;
                                        case "4":
                                            showShareQZONECode();
                                            break;
                                        // Any other code falls through to the Weibo share.
                                        default:
                                            showShareWBCode();
                                            break;
                                    }
                                }
                            });
                        }
                    });
                }
            }).start();
        } else {
            // Reached only after an earlier save succeeded, because bitmap is cleared on failure.
            // That means imagePath already points at the saved image and no file work is needed.
            CustomDialog.showDownLoadShare(JoinOpcActivity2.this, new CustomDialog.MyOnClickListener() {
                @Override
                public void onClick(String shareWay) {
                    switch (shareWay) {
                        case "1":
                            showShareWeChatCode();
                            break;
                        case "2":
                            showShareWeChatMomentsCode();
                            break;
                        case "3":
                            showShareQQCode();
                            break;
                        case "4":
                            showShareQZONECode();
                            break;
                        default:
                            showShareWBCode();
                            break;
                    }
                }
            });

        }
    }
    /**
     * The name comes from currentTimeMillis, so each call writes a new file in the app's external
     * files directory. Quality 100 is the highest JPEG setting. An IOException here is only
     * printed, and the media store insert is skipped.
     */
    public void saveImage(Bitmap bmp) {
        //名称
        String filename = System.currentTimeMillis() + ".jpg";
        //文件夹
        File dir = this.getExternalFilesDir(null);
        //文件
        File file = new File(dir, filename);//创建文件
        //保存图片
        try (FileOutputStream stream = new FileOutputStream(file)) {
            //第一参数：压缩格式
            //第二个参数：压缩比例，0-100
            //第三参数：输出流
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // Flushes the compressed bytes before the try-with-resources block closes the stream.
            stream.flush();
        } catch (IOException e) {

            e.printStackTrace();
            // Returning here skips the media store insert, so imagePath is not set and
            // showDownload reports the failure.
            return;
        }
        //保存媒体库
        try {
            // Uses the application-wide context from BaseUtils rather than this activity for the
            // media store calls.
            savePhotoToMedia(BaseUtils.mContext, file, filename);
        } catch (FileNotFoundException e) {
            // When this fails, imagePath is likewise not set, and showDownload treats the save as
            // failed.
            e.printStackTrace();
        }
    }

    /**
     * MediaStore.Images.Media.insertImage copies the file into the media store and returns a
     * content URI string, or null on failure. A null result returns early with imagePath
     * untouched. Otherwise the URI is turned into a filesystem path, and that file is scanned and
     * recorded.
     */
    public void savePhotoToMedia(Context context, File file, String filename) throws FileNotFoundException {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), filename, null);
        if (url == null) {
            return;
        }
        // Converts the content URI returned by insertImage into the media store copy's filesystem
        // path via its DATA column.
        File realPathFile = new File(getRealPathFromURI(Uri.parse(url), context));  //此处获取真实路径
        updatePhotoMedia(realPathFile, context);
    }

    // 最后通知图库更新
    private void updatePhotoMedia(File file, Context context) {
        // Sends a media scanner broadcast for the file so that galleries list it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        // This is the only place imagePath is assigned. The share methods therefore use the media
        // store copy, not the JPEG in the external files directory.
        imagePath = file.getAbsolutePath();
    }

    /**
     * Reads the DATA column of the first row returned for the content URI. A URI from insertImage
     * refers to a single image row.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String  realPath = cursor.getString(column_index);
        cursor.close();
        return realPath;
    }
    /**
     * Path handed to every share method. It is set by updatePhotoMedia and read on the UI thread
     * after the worker thread finishes.
     */
    private String imagePath;
    /**
     * For QQ only the image path is set.
     */
    private void showShareQQCode() {
        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setImagePath(imagePath);
        ShareSDK.getPlatform(QQ.NAME).share(sp);
    }
    private void showShareQZONECode() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // QZone also gets empty text plus a site name and site URL, with the app's name used as
        // the site.
        sp.setText("");
        sp.setImagePath(imagePath);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://www.site.example/");

        ShareSDK.getPlatform(QZone.NAME).share(sp);

    }


    /**
     * Sets SHARE_IMAGE so that WeChat sends the file at imagePath as an image.
     */
    private void showShareWeChatCode() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        ShareSDK.getPlatform(Wechat.NAME).share(sp);

    }
    /**
     * The same image share as WeChat chat, but sent through the Moments platform.
     */
    private void showShareWeChatMomentsCode() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        ShareSDK.getPlatform(WechatMoments.NAME).share(sp);
    }
    /**
     * An image share of the same saved QR file, sent to Weibo.
     */
    private void showShareWBCode() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        ShareSDK.getPlatform(SinaWeibo.NAME).share(sp);
    }



}

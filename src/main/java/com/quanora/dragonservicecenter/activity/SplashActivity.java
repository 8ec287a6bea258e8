/*
 * Runs the launch screen. On the first start it shows an agreement dialog. Only after the user
 * agrees, or on any later start, does it initialise OpenInstall, read wake-up data, request
 * runtime permissions and then open WelocmeActivity. The flag that SP.setFirstLaunched stores from
 * the dialog's agree button decides which path onCreate takes. Wake-up data from onCreate, the
 * agree button or onNewIntent all reach the same wakeUpAdapter, which parses the JSON into
 * BindBean and saves userid and memberid to shared preferences. The permission request and its
 * result are linked by request code 0x400, and the result either moves on through toWelcome or
 * sends the user to the app's settings page.
 */
package com.quanora.dragonservicecenter.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quanora.dragonservicecenter.MyApplication;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.bean.BindBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    private String deviceid = "";
    /**
     * These hold the last non-empty ids parsed from wake-up data. They start empty and are never
     * reset, so a later wake-up whose ids are empty saves the earlier values again.
     */
    private String tguserid = "";
    private String memberid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welocme);
        // isFirstLaunched is true once the agree button has called setFirstLaunched. So true here
        // means the agreement was already accepted, not that this is the first start.
        boolean firstLaunched = SP.isFirstLaunched();
        if (firstLaunched) {
            Log.d("gogo", "已经确认过! ");
            Log.d("gogo","已经确认过OpenInstall初始化！ ");
            // OpenInstall is initialised before getWakeUp is called, the same order the agree
            // button uses.
            OpenInstall.init(this);

            OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
            Log.d("OpenInstall", "已经确认过SplashActivity onCreate: ");
            // Runtime permission requests exist only from API 23 (M). Below that it goes straight
            // to toWelcome.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                toWelcome();
            }
        } else {
            Log.d("gogo", "需要确认使用协议! ");
            showFirstHint2(this);
        }
    }
    /**
     * Shared by onCreate, the agree button and onNewIntent. It only writes the two id fields and
     * shared preferences, and it never navigates.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            Log.d("huanxinggo", "唤醒获取参数 : wakeupData = " + appData.toString());
            appData.getChannel();
            String bindData = appData.getData();
            Log.d("huanxinggo", "唤醒获取参数bindData= " + bindData);
            Log.d("denglugo", "唤醒获取参数bindData= " + bindData);
            Log.d("OpenInstall", "唤醒获取参数bindData= " + bindData);
            // A null data string skips both parsing and saving.
            if (bindData != null) {
                Gson gson = new Gson();
                try {
                    // A parsed id replaces its field only when it is non-null and non-empty. For
                    // example, a payload with an empty userid but a set memberid changes only
                    // memberid.
                    BindBean user = gson.fromJson(bindData, BindBean.class);
                    if (user == null) {
                        Log.d("huanxinggo", "user==null");
                        return;
                    }
                    String kuser =  user.userid;
                    String kmember = user.memberid;
                    if (kuser != null && !kuser.equals("")) {
                        tguserid = user.userid;

                    }else {
                        Log.d("huanxinggo", "kuser==null");
                    }
                    if (kmember != null && !kmember.equals("")) {
                        memberid = user.memberid;

                    }else {
                        Log.d("OpenInstall", "kmemberid==null");
                    }
                    Log.d("huanxinggo", "解析获取到的参数kmemberid= "+kmember);
                    Log.d("huanxinggo", "解析获取到的参数userid= "+tguserid);
                    Log.d("denglugo", "解析获取到的参数userid="+tguserid);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Each id is saved under its own key only when non-empty, so an empty value never
                // overwrites a stored one.
                if (tguserid != null && !tguserid.equals("")) {
                    Log.d("OpenInstall", "唤醒tguserid!=null 则保存"+tguserid);

                    Log.d("huanxinggo", "tguserid!=null 则保存"+tguserid);
                    SharedPreferencesUtil.getInstance().setPrefString(SP.HUANXINGID, tguserid);

                }
                if (memberid != null && !memberid.equals("")) {
                    Log.d("OpenInstall", "memberid!=null 则保存"+memberid);
                    SharedPreferencesUtil.getInstance().setPrefString(SP.HXMEMBERID, memberid);

                }

            }
        }
    };

    //获取唤醒参数
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("huanxinggo", "onNewIntent:   onNewIntent获取唤醒参数");
        // A wake-up that arrives while this activity is already running comes through here and
        // reaches the same listener as the one from onCreate.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * 检查并申请相应权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, in a fixed order, so the system asks for
        // just the missing ones.
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.CAMERA);
        }
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.CALL_PHONE);
        }
        if (!(checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!(checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        }
        // With nothing missing it moves on at once. Otherwise the answer arrives in
        // onRequestPermissionsResult under code 0x400.
        if (lackedPermission.size() == 0) {
            toWelcome();
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 0x400);
        }
    }

    /**
     * Returns false at the first denial. An empty results array holds no denial and counts as all
     * granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, falls to the else branch.
        if (requestCode == 0x400 && hasAllPermissionsGranted(grantResults)) {
            toWelcome();
        } else {
            //有一个权限没有通过，就跳到统一的一个dialog界面，告知用户必须的权限
            if (android.os.Build.BRAND.equalsIgnoreCase("huawei")) {
                toWelcome();
            } else {
                ToastDialog.show(this, "应用缺少必要的权限！是否去打开所需要的权限。", new ToastDialog.OnBtnClickListener() {
                    @Override
                    public void onOkClick() {
                        // Opens the system details page for this app's own package and finishes
                        // this activity without going to WelocmeActivity.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCancelClick() {
                        toWelcome();
                    }

                });
            }
        }
    }

    /**
     * Calling finish removes the splash from the back stack, so pressing back in WelocmeActivity
     * does not return here.
     */
    public void toWelcome() {
        Log.d("denglugo", "toWelcome: 从Splash到 WelocmeActivity");
        startActivity(new Intent(this, WelocmeActivity.class));
        finish();

    }

    /**
     * 上报设备号和用户id
     */

    private void sendDeviceid(String deviceid, String userid) {
        // Sends the two ids in a RequestBean. The subscription is added to compositeDisposable,
        // and the String result is only logged.
        RequestBean params = new RequestBean();
        params.deviceid = deviceid;
        params.userid = userid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .senddeviceid(params)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("huanxinggo", "onError: "+e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String resultBeanList) {
                        Log.d("huanxinggo", "发送成功: ");


                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("duanle", "spla onDestroy: ");
        wakeUpAdapter = null;
    }
    /**
     * Builds and shows the agreement dialog. Its text links to two pages, "agree" continues
     * start-up and "cancel" exits the app.
     */
    public Dialog showFirstHint2(Context context) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first_show, null);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        TextView message = view.findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，" +
                "包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。\n" +
                "你可阅读《龙平台用户协议》，《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // s repeats the builder's text only to compute span offsets. Both strings must stay
        // identical, or the links will cover the wrong characters.
        String s = "请你务必审慎阅读、充分理解“用户协议”" +
                "和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内" +
                "容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。\n" +
                "你可阅读《龙平台用户协议》，《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        int i = s.indexOf("《");
        // This span starts at the first 《 and runs for 9 characters, which covers 《龙平台用户协议》 with
        // both brackets. Tapping it opens InfoWebActivity with 16.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                InfoWebActivity.start(context, 16);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.red_primary));
                ds.setUnderlineText(false);
            }
        }, i, i + 9, 0);
        // lastIndexOf finds the second 《. Its span is 6 characters long, covering 《隐私政策》, and
        // tapping it opens InfoWebActivity with 17.
        int i2 = s.lastIndexOf("《");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                InfoWebActivity.start(context, 17);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.red_primary));
                ds.setUnderlineText(false);
            }
        }, i2, i2 + 6, 0);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // onClick handlers.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(builder, TextView.BufferType.SPANNABLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining the agreement leaves the app, and the flag stays unset, so the dialog
                // shows again on the next start.
                MyApplication.ExitApp();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement is stored first so the next onCreate takes the direct path. Then
                // it repeats onCreate's OpenInstall and permission steps with this activity's
                // launch intent.
                SP.setFirstLaunched();
                dialog.dismiss();
                Log.d("gogo","从dialog里huanxinggo初始化 ");
                OpenInstall.init(context);
                OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
                Log.d("huanxinggo", "从dialog里SplashActivity onCreate: ");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkAndRequestPermission();
                } else {
                    toWelcome();
                }
            }
        });
        // Neither the back key nor a touch outside can dismiss the dialog, so only its two buttons
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog is centred, fills the screen width and is only as tall as its content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so onKeyDown runs none of the activity's default
        // key handling.
        return false;
    }
}

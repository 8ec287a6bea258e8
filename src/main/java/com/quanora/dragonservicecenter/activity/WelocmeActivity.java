/*
 * Splash screen that, on a device judged to be a phone, asks the install-attribution SDK for data
 * bound to this install and starts a countdown thread. Any referrer user id and member id in that
 * data are saved to shared preferences. When the countdown ends, the thread posts message 1 to the
 * main-thread handler. The handler either logs in again with the stored online sign and picks the
 * next screen by role, or, with no sign stored, opens LHomeActivity directly. On a device judged
 * to be an emulator, only a toast is shown, and neither the countdown nor the attribution call
 * starts.
 */
package com.quanora.dragonservicecenter.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.UserBean;
import com.quanora.dragonservicecenter.cdy2.bean.BindBean;
import com.quanora.dragonservicecenter.cdy2.receiver.NetBroadCastReciver;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.opc.activity.OpcActivity;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

public class WelocmeActivity extends BaseActivity {

    /**
     * Navigation target shared by onCreate and the handler. onCreate creates it empty. The handler
     * then either points it at LHomeActivity with setClass (no stored sign) or replaces it with a
     * role-specific intent after login.
     */
    private Intent intent;

    /**
     * Seconds the countdown waits before posting message 1. It is static and timeThread decrements
     * it to 0, so the value is shared by every instance of this activity in the process.
     */
    private static int WAITING_TIME = 2;

    /**
     * The Handler is built without a Looper argument, so it binds to the looper of the thread
     * constructing the activity. Navigation and dialogs triggered from timeThread therefore run on
     * that thread. Only message 1 is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 1) {

                // A non-empty stored online sign means an earlier session exists, so the server is
                // asked to log in with it. An empty sign skips the network call.
                if (!SP.getOnlingeSign().equals("")) {
                    Log.d("denglugo", "handleMessage:onlinesign 获取用户TOKEN不为空");

                    LoadingDialog loadingDialog = LoadingDialog.show(WelocmeActivity.this);
                    // The subscription is kept in compositeDisposable, inherited from
                    // BaseActivity. The loading dialog is handed to the DisposableWrapper
                    // subscriber.
                    compositeDisposable.add(Api.getInstance()
                            .loginByOnlineSign()
                            .compose(new SimpleTransFormer<>(UserBean.class))
                            .subscribeWith(new DisposableWrapper<UserBean>(loadingDialog) {
                                @Override
                                public void onNext(UserBean s) {

                                    Log.d("denglugo", "LoginActivity: roleType" + s.getRoleType() + "--rolesource:" + s.rolesource + "--s.preuserid:" + s.preuserid);

                                    // Every profile field from the login response is written to
                                    // preferences before navigating. This overwrites the previous
                                    // session's values, including the online sign, with what the
                                    // server returned.
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, s.getOnlineSign());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, s.getUserName());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, s.getUserId());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, s.getRoleType());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, s.getOrgType());

                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, s.orgid);
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, s.getNetShopName());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, s.getSupplierName());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, s.getNetShopType());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, s.getSuppliertype());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, s.getNetShopState());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, s.getSupplierstate());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, s.getYhTx());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, s.getDpms());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, s.getDplog());

                                    Log.d("denglugo", "WelcomeActivity handleMessage: 获取用户TOKEN不为空  做一些保存操作");
                                    Log.d("denglugo", "WelcomeActivity getRoleType:" + s.getRoleType() + "--rolesource:" + s.rolesource + "--s.preuserid:" + s.preuserid);
                                    // Checks run in order and the first match wins. Role 0 with a
                                    // non-empty preuserid opens XptActivity with preuserid and
                                    // starId. Role 1 or rolesource 1 opens XptActivity with
                                    // starId. Role 2 opens XptActivity with orgid passed as both
                                    // shouquanid and orgid. Role 10 or rolesource 10 opens
                                    // OpcActivity. Anything else opens LHomeActivity. E.g.
                                    // roleType "0", rolesource "10", empty preuserid fails the
                                    // first two checks and opens OpcActivity.
                                    if ("0".equals(s.getRoleType()) && s.preuserid != null && !s.preuserid.equals("")) {
                                        Log.d("denglugo", "WelcomeActivity getRoleType==0  还有preuserid 跳转到XptActivity  preuserid：" + s.preuserid);
                                        intent = new Intent(WelocmeActivity.this, XptActivity.class);
                                        intent.putExtra("preuserid", s.preuserid);
                                        intent.putExtra("starId", s.getStarId());
                                    } else if ("1".equals(s.getRoleType()) || "1".equals(s.rolesource)) {
                                        Log.d("denglugo", "传递startid跳转到XptActivity");
                                        intent = new Intent(WelocmeActivity.this, XptActivity.class)
                                                .putExtra("starId", s.getStarId());
                                    } else {
                                        if ("2".equals(s.getRoleType())) {
                                            Log.d("yidingkei", "被授权了: orgid:" + s.orgid + "startid:" + s.getStarId());
                                            intent = new Intent(WelocmeActivity.this, XptActivity.class);
                                            intent.putExtra("shouquanid", s.orgid);
                                            intent.putExtra("orgid", s.orgid);
                                            intent.putExtra("starId", s.getStarId());
                                        } else if ("10".equals(s.getRoleType()) || "10".equals(s.rolesource)) {
                                            // The org id is stored under the literal key SubOrgid,
                                            // not an SP constant, and is also passed as the opcId
                                            // extra.
                                            SharedPreferencesUtil.getInstance().setPrefString("SubOrgid", s.orgid);
                                            Log.d("denglugo", "WelcomeActivity: 保存orgid跳转到OpcActivity");
                                            intent = new Intent(WelocmeActivity.this, OpcActivity.class)
                                                    .putExtra("opcId", s.orgid);
                                        } else {
                                            Log.d("denglugo", "WelcomeActivity 跳转到LHomeActivity");
                                            intent = new Intent(WelocmeActivity.this, LHomeActivity.class);
                                        }
                                    }
                                    // Finishing right after starting the next screen removes the
                                    // splash from the back stack.
                                    WelocmeActivity.this.startActivity(intent);
                                    WelocmeActivity.this.finish();

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A ResponseError with code 00 shows nothing. Code 02 blanks
                                    // the sign, clears the whole preference store and opens the
                                    // login screen, then shows the server message like every other
                                    // non-00 code. Any other Throwable shows a generic
                                    // network-error toast.
                                    if (e instanceof ResponseError) {
                                        ResponseError e1 = (ResponseError) e;
                                        if (!"00".equals(e1.getErrorCode())) {
                                            if ("02".equals(e1.getErrorCode())) {
                                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                                Log.d("OpenInstall", "---------------onError: wel");
                                                SharedPreferencesUtil.getInstance().clearPreference();
                                                LoginActivity.startForRol(WelocmeActivity.this);
                                            }
                                            ToastDialog.show(WelocmeActivity.this, e1.getMessage());
                                        }
                                    } else {
                                        ToastDialog.show(WelocmeActivity.this, "网络错误，请重试");
                                    }
                                    // onFinish is invoked directly once the error has been
                                    // reported.
                                    super.onFinish();
                                }
                            }));

                } else {
                    Log.d("denglugo", "handleMessage: 获取用户TOKEN为空跳到龙平台首页LHomeActivity");
                    Log.d("OpenInstall", "handleMessage: 获取用户TOKEN为空跳到龙平台首页LHomeActivity");
                    // With no stored sign, the empty intent created in onCreate is retargeted to
                    // LHomeActivity, and the splash finishes.
                    intent.setClass(WelocmeActivity.this, LHomeActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        }
    };

    /**
     * Runs off the UI thread, sleeping one second per remaining WAITING_TIME tick, then posts
     * message 1 to mHandler. From the initial value 2 this is about two seconds. A Thread object
     * can be started only once.
     */
    private Thread timeThread = new Thread() {
        @Override
        public void run() {
            super.run();
            while (WAITING_TIME != 0) {

                SystemClock.sleep(1000);
                WAITING_TIME--;
            }
            mHandler.sendEmptyMessage(1);
        }
    };

    private String deviceid = "";
    /**
     * Referrer user id and member id parsed from the install data. An empty string means none was
     * supplied.
     */
    private String tguserid = "";
    private String memberid = "";

    /**
     * Returns false for every key without calling super, so Activity's own onKeyDown handling is
     * skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Masks the size bits out of screenLayout and compares them with SIZE_LARGE. Large and xlarge
     * screens give true; small and normal screens give false.
     */
    private boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * false为真机；true为模拟器或非手机设备
     */
    public static boolean isSimulator(Context context) {

        // Checks whether any app can resolve a dial intent for a tel: URI. The last test in the
        // return treats a device with no such app as non-phone.
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:123456"));
        intent.setAction(Intent.ACTION_DIAL);
        boolean canTelephone = intent.resolveActivity(context.getPackageManager()) != null;

        // One matching marker is enough to return true: emulator-style fingerprint, model, serial,
        // manufacturer, brand and device, or product strings, an operator name of android, or no
        // dialer. E.g. real hardware with no dialer app still returns true.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("MuMu")
                || Build.MODEL.contains("virtual")
                || Build.SERIAL.equalsIgnoreCase("android")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || ((TelephonyManager) context
                .getSystemService(TELEPHONY_SERVICE))
                .getNetworkOperatorName()
                .toLowerCase()
                .equals("android")
                || !canTelephone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welocme);
        // A network broadcast receiver is registered at runtime for Wi-Fi state, Wi-Fi network
        // state and connectivity-change actions.
        NetBroadCastReciver myReceiver = new NetBroadCastReciver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(myReceiver, intentFilter);
        Log.i("PushMessageReceiver", "onCreate: regId: " + JPushInterface.getRegistrationID(this));
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The attribution lookup, the countdown and the intent creation all happen only on this
        // branch. Otherwise only a toast appears and nothing navigates away from the splash.
        if (!isSimulator(this)) {
            // The install callback is asynchronous and independent of the countdown, so the ids
            // may be saved before or after navigation.
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    String channelCode = appData.getChannel();
                    String bindData = appData.getData();
                    Log.d("OpenInstall", "安装获取参数= " + bindData);
                    Log.d("denglugo", "安装获取参数= " + bindData);

                    // The bound data is a JSON string. Null data skips everything, and a null
                    // parse result returns early before saving. Malformed JSON is printed, and
                    // then the current field values are still checked and saved.
                    if (bindData != null) {
                        Gson g = new Gson();
                        try {
                            BindBean user = g.fromJson(bindData, BindBean.class);
                            if (user == null) {
                                Log.d("OpenInstall", "user==null");
                                return;
                            }

                            String kuserid = user.userid;
                            String kmemberid = user.memberid;

                            // A null or empty id leaves the field at its previous value, which
                            // starts as an empty string.
                            if (kuserid == null || kuserid.equals("")) {
                                Log.d("OpenInstall", "kuser==null");
                            } else {
                                tguserid = user.userid;
                            }

                            if (kmemberid == null || kmemberid.equals("")) {
                                Log.d("OpenInstall", "kmemberid==null");
                            } else {
                                memberid = user.memberid;
                            }

                            Log.d("huanxinggo", "解析获取到的参数kmemberid= " + kmemberid);
                            Log.d("OpenInstall", "解析获取到的参数userid= " + tguserid);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // Only non-empty ids are written. An install without a referrer therefore
                        // leaves any stored TUIGUANGID or MEMBERID untouched.
                        if (tguserid != null && !tguserid.equals("")) {
                            Log.d("OpenInstall", "安装tguserid!=null 则保存tguserid:" + tguserid);
                            SharedPreferencesUtil.getInstance().setPrefString("weisha", "shenmedao");
                            SharedPreferencesUtil.getInstance().setPrefString(SP.TUIGUANGID, tguserid);
                        }
                        if (memberid != null && !memberid.equals("")) {
                            Log.d("OpenInstall", "memberid!=null 则保存" + memberid);
                            SharedPreferencesUtil.getInstance().setPrefString(SP.MEMBERID, memberid);
                        }
                    }

                }
            });
            // The countdown starts here, and the shared intent is created right after, on this
            // branch only.
            timeThread.start();
            intent = new Intent();
        } else {
            Log.d("gogo", " 检测此设备非手机类型设备:");
            Toast.makeText(WelocmeActivity.this, "检测此设备非手机类型设备！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the device id and referrer user id to the server in a RequestBean. Success only logs;
     * failure logs and then defers to DisposableWrapper's own onError.
     */
    private void sendDeviceid(final String deviceid, String tguserid) {

        RequestBean rq = new RequestBean();
        rq.deviceid = deviceid;
        rq.userid = tguserid;

        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .senddeviceid(rq)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {

                    @Override
                    public void onError(Throwable e) {
                        Log.d("OpenInstall", "onError: " + e.toString());
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        Log.d("OpenInstall", "发送成功: ");
                    }
                }));

    }
}

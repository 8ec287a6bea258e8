/*
 * Watches connectivity broadcasts and, while Wi-Fi is connected, polls the Wi-Fi signal strength
 * to warn the user with a toast when it becomes weak. onReceive starts polling through
 * getWifiStrength whenever Wi-Fi is up, and cancels the shared timer when Wi-Fi drops. The timer
 * task sorts the RSSI into five levels and posts the level to a Handler, but only while certain
 * activities are in front. The handler shows a toast and stops the timer for levels 4 and 5.
 */
package com.quanora.dragonservicecenter.cdy2.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NetBroadCastReciver extends BroadcastReceiver {
    /**
     * Holds the single polling timer; it is replaced on each getWifiStrength call and cancelled
     * when Wi-Fi drops or a weak signal is reported.
     */
    Timer timer;
    boolean isJC = true;

    private View view;
    /**
     * Created inside getWifiStrength; the timer task posts its signal levels here.
     */
    Handler handler;

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity-change action is handled; any other action reaching this receiver
        // is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            Log.d("hahashenqi", "onReceive: ");
            // Each connectivity change with Wi-Fi up restarts polling, because getWifiStrength
            // cancels any earlier timer first.
            if (isWifiConnect(context)) {
                getWifiStrength(context);
            } else {
                //如果断开了wifi
                if (timer != null) {
                    // Stops polling once Wi-Fi is no longer connected; the field keeps the
                    // cancelled timer.
                    timer.cancel();
                }
            }
        }
    }


    public boolean isWifiConnect(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Returns false when there is no Wi-Fi network info or it is not connected.
        if (mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * One-shot check of the current RSSI; only the fourth band shows a toast, so -85 warns while
     * -75 only logs.
     */
    public void checkWifiState(Context act) {
        if (isWifiConnect(act)) {//判断是否连接wifi
            WifiManager wifiManager = (WifiManager) act.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            int rssi = info.getRssi();
            Log.d("hahashenqi", "checkWifiState: " + rssi);
            // Bands in dBm: 0 to -50 strong, -51 to -70, -71 to -80, -81 to -99 faint; positive
            // values and -100 or lower fall to the last branch.
            if (rssi <= 0 && rssi >= -50) {
                //信号强
            } else if (rssi < -50 && rssi >= -70) {
                //信号较弱
            } else if (rssi < -70 && rssi >= -80) {
                //信号弱
            } else if (rssi < -80 && rssi > -100) {
                //信号微弱
                Toast.makeText(act, "当前wifi信号微弱", Toast.LENGTH_LONG).show();

            } else {
                //信号未知
            }
        }
    }

    public void getWifiStrength(final Context context) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Cancelling first keeps at most one timer polling at a time.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // First run after 1 second, then every 20 seconds on the timer's own background thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            private WifiInfo wifiInfo;
            @Override
            public void run() {
                wifiInfo = wifiManager.getConnectionInfo();
                int rssi = wifiInfo.getRssi();
                Log.d("张三", "" + rssi);
                // Reads the top task to learn which activity is in front; nothing is posted when
                // no task is reported.
                List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
                if (tasks == null || tasks.isEmpty()) {
                    return;
                }
                ComponentName cn = (tasks.get(0)).topActivity;

                Log.d("张三", "pkg:" + cn.getPackageName());//包名
                Log.d("张三", "cls:" + cn.getClassName());//包名+类名

                // Levels are posted only while the top activity's class name contains one of these
                // two strings.
                if(cn.getClassName().contains("LHomeActivity") || cn.getClassName().contains("XptActivity")){
                    // Same bands as checkWifiState, except that the fourth includes -100: -85 and
                    // -100 give what 4, while -101 or a positive value gives 5.
                    if (rssi <= 0 && rssi >= -50) {
                        //信号强
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    } else if (rssi < -50 && rssi >= -70) {
                        //信号弱
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    } else if (rssi < -70 && rssi >= -80) {
                        //信号弱
                        Message message = new Message();
                        message.what = 3;
                        handler.sendMessage(message);
                    } else if (rssi < -80 && rssi >= -100) {
                        //信号弱
                        Message message = new Message();
                        message.what = 4;
                        handler.sendMessage(message);
                    } else {
                        //信号异常
                        Message message = new Message();
                        message.what = 5;
                        handler.sendMessage(message);
                    }
                }
            }
        }, 1000, 20000);


        // The no-argument Handler binds to the calling thread's Looper, so handleMessage runs
        // there rather than on the timer thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Levels 1 to 3 need no action, and polling continues.
                    case 1:
                    case 2:
                    case 3:
                        break;
                    // If Wi-Fi is still connected, a weak-signal toast is shown and polling stops
                    // until the next connectivity change restarts it.
                    case 4:
                        if (isWifiConnect(context)) {
                            Toast.makeText(context, "当前wifi信号弱，可切换信号源！", Toast.LENGTH_SHORT).show();
                            timer.cancel();
                            isJC = false;
                        }
                        break;
                    case 5:
                        if (isWifiConnect(context)) {
                            Toast.makeText(context, "当前wifi信号弱，可切换信号源！", Toast.LENGTH_SHORT).show();
                            timer.cancel();
                            isJC = false;
                        }
                        break;
                    // Any other code shows a signal-abnormal toast and stops polling in the same
                    // way.
                    default:
                        if (isWifiConnect(context)) {
                            Toast.makeText(context, "当前wifi信号异常", Toast.LENGTH_SHORT).show();
                            timer.cancel();
                            isJC = false;
                        }
                        break;
                }
            }
        };

    }


}

/*
 * Hosts the app's main screen: a bottom navigation bar with three fragment tabs, plus a startup
 * check for a newer app version. onCreate binds the views, then starts the version request in
 * initData and builds the tabs in initView. The selected tab is kept in num by the tab listener
 * and onNewIntent, and onRestart reads it back to reselect that tab. When the server reports a
 * higher version, contrastVersion opens an update dialog, and downloadApk fetches the APK, asks
 * for install permission if needed and hands the file to installApk. onResume resets the launcher
 * badge count each time the screen returns.
 */
package com.quanora.dragonservicecenter.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.VersionBean;
import com.quanora.dragonservicecenter.fragment.NewOrderFragment;
import com.quanora.dragonservicecenter.fragment.RealHomeShoppingCarFragment;
import com.quanora.dragonservicecenter.fragment.SellHomeFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.maning.updatelibrary.InstallUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MainActivity extends BaseActivity {

    @BindView(R.id.navigitionBar)
    EasyNavigationBar navigitionBar;
    @BindView(R.id.foot_cangku)
    LinearLayout footCangku;
    @BindView(R.id.foot_cangku_1)
    RadioButton footCangku1;
    @BindView(R.id.foot_cangku_2)
    RadioButton footCangku2;
    @BindView(R.id.foot_cangku_3)
    RadioButton footCangku3;
    @BindView(R.id.foot_chandi)
    LinearLayout footChandi;
    @BindView(R.id.foot_chandi_1)
    RadioButton footChandi1;
    @BindView(R.id.foot_chandi_2)
    RadioButton footChandi2;
    @BindView(R.id.foot_chandi_3)
    RadioButton footChandi3;
    @BindView(R.id.foot_chandi_4)
    RadioButton footChandi4;
    @BindView(R.id.foot_chandi_5)
    RadioButton footChandi5;
    @BindView(R.id.foot_fenwang)
    LinearLayout footFenwang;
    @BindView(R.id.foot_fenwang_1)
    RadioButton footFenwang1;
    @BindView(R.id.foot_fenwang_2)
    RadioButton footFenwang2;
    @BindView(R.id.foot_fenwang_5)
    RadioButton footFenwang5;
    @BindView(R.id.foot_pingtai)
    LinearLayout footPingtai;
    @BindView(R.id.foot_pingtai_1)
    RadioButton footPingtai1;
    @BindView(R.id.foot_pingtai_2)
    RadioButton footPingtai2;
    @BindView(R.id.foot_pingtai_3)
    RadioButton footPingtai3;
    @BindView(R.id.foot_pingtai_4)
    RadioButton footPingtai4;
    @BindView(R.id.foot_wangdian)
    LinearLayout footWangdian;
    @BindView(R.id.foot_wangdian_1)
    RadioButton footWangdian1;
    @BindView(R.id.foot_wangdian_2)
    RadioButton footWangdian2;
    @BindView(R.id.foot_wangdian_3)
    RadioButton footWangdian3;
    @BindView(R.id.foot_wangdian_4)
    RadioButton footWangdian4;
    @BindView(R.id.foot_wangdian_5)
    RadioButton footWangdian5;
    @BindView(R.id.foot_zhaoshan_2)
    RadioButton footZhaoshan2;
    @BindView(R.id.foot_zhaoshang)
    LinearLayout footZhaoshang;
    @BindView(R.id.foot_zhaoshang_1)
    RadioButton footZhaoshang1;
    /**
     * Public static flag that other classes can read; nothing in this class assigns it.
     */
    public static boolean isForeground = false;

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Cleared by mHandler when it receives a message whose what is 1.
     */
    private boolean canBack;
    private List<Fragment> FragmentList;
    private List<Fragment> distributionList;
    private List<Fragment> subnetList;
    private List<Fragment> warehouseList;
    private List<Fragment> platformList;
    private List<Fragment> merchantsList;
    private List<Fragment> shopList;
    /**
     * Tab fragments in display order; each index must match the same index in normalIcon,
     * selectIcon and the title_bottom string array.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private int[] normalIcon={R.drawable.ic_home,R.drawable.ic_order,R.drawable.ic_car};
    private int[] selectIcon={R.drawable.ic_home1_red,R.drawable.ic_order1_red,R.drawable.ic_car1_red};
    /**
     * Read once, when the activity instance is constructed, so a role change takes effect only in
     * a new instance.
     */
    private String style = SP.getRoleType();
    /**
     * Index of the last selected tab, written by the tab listener and onNewIntent and read by
     * onRestart.
     */
    private int num;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; any other message is ignored after the default handling.
            if (msg.what == 1) {
                canBack = false;
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "tab" extra defaults to 0, the first tab. The value is stored in num so a
        // later onRestart reselects the same tab.
        int tab = intent.getIntExtra("tab",0);
        navigitionBar.selectTab(tab);
        num = tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Views must be bound before initView runs, because initView configures navigitionBar
        // straight away.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initView() {
        fragments.add(new SellHomeFragment());
        fragments.add(new NewOrderFragment());
        fragments.add(new RealHomeShoppingCarFragment());
        String[] strings = getResources().getStringArray(R.array.title_bottom);
        // The bar is given the three titles, both icon arrays and the fragment list, then builds
        // its pager with the support fragment manager.
        navigitionBar.titleItems(strings).normalIconItems(normalIcon).selectIconItems(selectIcon)
                .fragmentList(fragments).fragmentManager(getSupportFragmentManager()).build();
        //viewPager默认有缓存界面，缓存2个fragment
        navigitionBar.getmViewPager().setOffscreenPageLimit(2);
        // Keeps num equal to the tapped tab's index so onRestart can restore it. Tag values
        // outside 0 to 3 leave num unchanged.
        navigitionBar.onTabClickListener((view, tag) -> {
            switch (tag) {
                case 0:
                    num = 0;
                    break;
                case 1:
                    num = 1;
                    break;
                case 2:
                    num = 2;
                    break;
                case 3:
                    num = 3;
                    break;
            }
            return false;
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // If the stored online sign is empty, the bar falls back to tab 0. Otherwise the saved tab
        // 1, 2 or 3 is reselected. When num is 0 no call is made and the bar keeps its current
        // tab.
        if (TextUtils.equals(SP.getOnlingeSign(), "") || SP.getOnlingeSign().isEmpty()) {
            navigitionBar.selectTab(0);
        } else {
            if (num == 1) {
                navigitionBar.selectTab(1);
            } else if (num == 2) {
                navigitionBar.selectTab(2);
            } else if (num == 3) {
                navigitionBar.selectTab(3);
            }
        }
    }


    private void initData() {
        // Asks the server for its latest version record. The result is parsed into a VersionBean
        // and the subscription is added to compositeDisposable.
        compositeDisposable.add(Api.getInstance().getApiService().getLastVersion("0","2")
                .compose(new SimpleTransFormer<>(VersionBean.class))
                .subscribeWith(new DisposableWrapper<VersionBean>(){
            @Override
            public void onNext(VersionBean o) {
                // The record is used only if it has a version string and is_valid is "0". An
                // is_update of "1" is passed on as the isUpdate flag for the dialog.
                if(!TextUtils.isEmpty(o.version) && "0".equals(o.is_valid)){
                    contrastVersion(o.version, o.is_update.equals("1"));
                    if(!TextUtils.isEmpty(o.download)){
                        // The download address is saved after the dialog may already be showing.
                        // This still works because downloadApk reads url only when the user taps
                        // the dialog, which happens later.
                        url = o.download;
                    }
                }

            }
        }));
    }

    /**
     * Compares the installed versionName with the server version one dot-separated number at a
     * time, treating a missing part as 0. Example: installed "1.2" against server "1.2.1" gives
     * len 3; parts 0 and 1 match, and at i = 2 the values are a = 0 and b = 1, so the dialog is
     * shown. The first part that differs ends the loop, so a higher installed version shows
     * nothing.
     */
    private void contrastVersion(String thisVersion,boolean isUpdate) {
        try {
            String s = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String[] b1 = s.split("\\.");
            String[] b2 = thisVersion.split("\\.");
            int len = Math.max(b1.length, b2.length);
            for (int i = 0; i < len; i++) {
                int a = i < b1.length ? Integer.valueOf(b1[i]) : 0;
                int b = i < b2.length ? Integer.valueOf(b2[i]) : 0;
                if (a != b) {
                    if (a<b){
                        showUpdateDialog(isUpdate);
                    }
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the first call to showUpdateDialog and reused afterwards. As a result, the
     * isUpdate value from that first call is the one the dialog keeps.
     */
    Dialog updateDialog;
    private void showUpdateDialog(boolean isUpdate) {
        if(null != updateDialog){
            updateDialog.show();
        }else{
            updateDialog = CustomDialog.showUpdate(this, isUpdate, view -> {
                downloadApk();
                updateDialog.dismiss();
            });
        }
    }
    String url;
    /**
     * 下载 apk
     */
    private void downloadApk() {
        if(TextUtils.isEmpty(url)){
            return;
        }
        if(!url.startsWith("http")){
            url = "http://" + url;
        }
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        // The progress dialog cannot be dismissed by the user, so it stays up until the download
        // completes, fails or is cancelled.
        progressDialog.setCancelable(false);
        InstallUtils.with(this)
                .setApkUrl(url)
                .setCallBack(new InstallUtils.DownloadCallBack() {

                    @Override
                    public void onStart() {
                        progressDialog.show();
                    }

                    @Override
                    public void onComplete(String path) {
                        progressDialog.dismiss();

                        //安装权限判断
                        InstallUtils.checkInstallPermission(MainActivity.this, new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                //安装应用
                                installApk(path);
                            }

                            @Override
                            public void onDenied() {
                                new AlertDialog.Builder(MainActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                        .setNegativeButton("取消",null)
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                InstallUtils.openInstallPermissionSetting(MainActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        //安装应用
                                                        installApk(path);
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        // Reached when the user comes back from settings
                                                        // still without install permission. The user is told
                                                        // the install cannot go ahead, and the downloaded
                                                        // file is left as it is.
                                                        ToastDialog.show(MainActivity.this, "无法安装，请允许安装权限");
                                                    }
                                                });
                                            }
                                        })
                                        .create()
                                        .show();
                            }
                        });
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        // Converts the byte counts to a whole percent for the 0 to 100 dialog. For
                        // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                        int in_progress = (int) ((current * 100) / (total));
                        progressDialog.setProgress(in_progress);
                    }

                    @Override
                    public void onFail(Exception e) {
                        progressDialog.cancel();
                        // When the in-app download fails, the same url is handed to a browser so
                        // the user can still download the APK.
                        InstallUtils.installAPKWithBrower(MainActivity.this,url);
                    }

                    @Override
                    public void cancle() {
                        progressDialog.cancel();
                    }
                })
                .startDownload();
    }

    private void installApk(String path) {
        // Starts installing the downloaded APK file; the callbacks only show a toast for success
        // or failure.
        InstallUtils.installAPK(this, path, new InstallUtils.InstallCallBack() {

            @Override
            public void onSuccess() {
                ToastDialog.show(MainActivity.this, "正在安装程序");
            }

            @Override
            public void onFail(Exception e) {
                ToastDialog.show(MainActivity.this, "安装失败");
            }
        });
    }




    /**
     * Finds AppOpsManager's checkOpNoThrow method and the OP_POST_NOTIFICATION field through
     * reflection, then checks that operation for this app's uid and package. It returns true only
     * when the check returns 0 (AppOpsManager.MODE_ALLOWED). Any reflection or invocation error is
     * printed and the method returns false.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {

        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the object passed to get is ignored and only the stored op
            // code is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds an intent that opens this app's details page in system settings. On API 9 and above
     * it uses the APPLICATION_DETAILS_SETTINGS action with a package: URI. Older releases use the
     * explicit settings component with the package name as an extra.
     */
    private void toSetting() {
        Intent intent = new Intent();
        // NEW_TASK is added so the settings screen opens as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Clears the launcher icon badge and resets the stored badgeCount to 0, so both match
        // whenever this screen becomes visible.
        ShortcutBadger.applyCount(MainActivity.this, 0);
        SharedPreferencesUtil.getInstance().setPrefInt("badgeCount", 0);
        super.onResume();
    }
}

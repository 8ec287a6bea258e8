/*
 * Hosts a bottom-tab screen whose pages depend on the "tradecode" extra, and checks for an app
 * update on startup. onCreate binds the views, reads onlyBack, starts the version request in
 * initData and then builds the tabs in initView. The num field records the last tab picked by a
 * click or a new intent, and onRestart uses it to restore that tab. An update reply passes through
 * contrastVersion, the update dialog and downloadApk, and ends in installApk. The back key depends
 * on whether the screen was opened through start().
 */
package com.quanora.dragonservicecenter.zi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.VersionBean;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.zi.ui.fragment.CateringFragment;
import com.quanora.dragonservicecenter.zi.ui.fragment.HotelFragment;
import com.quanora.dragonservicecenter.zi.ui.fragment.KtvFragment;
import com.quanora.dragonservicecenter.zi.ui.fragment.ZHomeFragment;
import com.quanora.dragonservicecenter.cdy2.ZNewOrderFragment2;
import com.quanora.dragonservicecenter.zi.ui.fragment.ZRealHomeShoppingCarFragment;
import com.maning.updatelibrary.InstallUtils;
import com.next.easynavigation.view.EasyNavigationBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class ZMainActivity extends BaseActivity {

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
    @BindView(R.id.navigitionBar)
    EasyNavigationBar navigitionBar;

    /**
     * Read once, when the activity object is constructed, not each time the screen is shown.
     */
    private String style = SP.getRoleType();
    private boolean onlyBack = false;

    private List<Fragment> FragmentList;

    private List<Fragment> platformList;
    private List<Fragment> subnetList;
    private List<Fragment> merchantsList;
    private List<Fragment> warehouseList;
    private List<Fragment> distributionList;
    private List<Fragment> shopList;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index-aligned with the three tab titles and the three fragments built for every tradecode
     * except "100006"; the lengths must match the title array.
     */
    private int[] normalIcon = new int[]{R.drawable.ic_home, R.drawable.ic_order, R.drawable.ic_car};
    private int[] selectIcon = new int[]{R.drawable.ic_home1, R.drawable.ic_order1, R.drawable.ic_car1};
    /**
     * Two-entry icon set used only for the "100006" layout, which has just a home tab and an order
     * tab.
     */
    private int[] normalIconHotel = new int[]{R.drawable.ic_home, R.drawable.ic_order};
    private int[] selectIconHotel = new int[]{R.drawable.ic_home1, R.drawable.ic_order1};


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stores sysRole under the "tradecode" key that initView switches on, and sets onlyBack to
     * true so that the back key returns to the caller instead of opening LHomeActivity.
     */
    public static void start(Context context, String goodsorgid, String sysRole) {
        Intent intent = new Intent(context, ZMainActivity.class);
        intent.putExtra("goodsorgid", goodsorgid);
        intent.putExtra("tradecode", sysRole);
        intent.putExtra("onlyBack", true);
        context.startActivity(intent);
    }


    /**
     * Index of the tab to restore in onRestart; set by tab clicks and by onNewIntent.
     */
    private int num;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    canBack = false;
                    break;
            }
        }
    };
    private boolean canBack;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tab defaults to 0, the first tab, when the new intent carries no "tab" extra.
        int tab = intent.getIntExtra("tab", 0);
        navigitionBar.selectTab(tab);
        num = tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_z);
        ButterKnife.bind(this);
        onlyBack = getIntent().getBooleanExtra("onlyBack", false);

        // The version request only starts here and answers asynchronously, so initView builds the
        // tabs without waiting for it.
        initData();
        initView();
    }

    private void initView() {

        // Supplied by start(), where it holds the sysRole argument; if it is empty the navigation
        // bar is not built at all.
        String tradecode = getIntent().getStringExtra("tradecode");

        // Codes "100001", "100003", "100004" and "100008" share the general home page; "100002",
        // "100005" and "100006" each swap in their own first page. Every branch keeps the order
        // page second, and only the non-hotel branches add the cart third.
        if (!TextUtils.isEmpty(tradecode)) {
            switch (tradecode) {
                case "100001":
                case "100003":
                case "100004":
                case "100008":

                    fragments.add(new ZHomeFragment());
                    fragments.add(new ZNewOrderFragment2());
                    fragments.add(new ZRealHomeShoppingCarFragment());
                    break;
                case "100002":

                    fragments.add(new CateringFragment());
                    fragments.add(new ZNewOrderFragment2());
                    fragments.add(new ZRealHomeShoppingCarFragment());
                    break;
                case "100005":

                    fragments.add(new KtvFragment());
                    fragments.add(new ZNewOrderFragment2());
                    fragments.add(new ZRealHomeShoppingCarFragment());
                    break;
                case "100006":
                    fragments.add(new HotelFragment());
                    fragments.add(new ZNewOrderFragment2());
                    break;

            }
            Resources resources = getResources();
            // Hotel gets the two-entry title array and icon arrays so that they line up with its
            // two fragments; every other code uses the three-entry set.
            if ("100006".equals(tradecode)) {
                String[] tabText_hotel = resources.getStringArray(R.array.title_bottom_hotel);
                navigitionBar.titleItems(tabText_hotel)
                        .normalIconItems(normalIconHotel)
                        .selectIconItems(selectIconHotel)
                        .fragmentList(fragments)
                        .fragmentManager(getSupportFragmentManager())
                        .build();
            } else {
                String[] tabText_other = resources.getStringArray(R.array.title_bottom);
                navigitionBar.titleItems(tabText_other)
                        .normalIconItems(normalIcon)
                        .selectIconItems(selectIcon)
                        .fragmentList(fragments)
                        .fragmentManager(getSupportFragmentManager())
                        .build();
            }
        }
        // With at most three tabs and a limit of two, every page stays within range of the current
        // one, so the ViewPager keeps all tab fragments alive while switching.
        navigitionBar.getmViewPager().setOffscreenPageLimit(2);
        navigitionBar.onTabClickListener((view, position) -> {
            // Only positions 0 to 3 are recorded; any other position leaves num unchanged.
            switch (position) {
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
        // An empty online sign sends the user back to the first tab; otherwise the last recorded
        // tab is reselected, and num 0 leaves the current tab as it is.
        if (SP.getOnlingeSign().equals("") || SP.getOnlingeSign().isEmpty()) {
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


    /**
     * 检查版本更新
     */
    private void initData() {
        // Requests the latest version record, with "0" and "2" as fixed request arguments; the
        // reply is mapped to VersionBean and the subscription joins compositeDisposable.
        compositeDisposable.add(Api.getInstance().getApiService().getLastVersion("0", "2")
                .compose(new SimpleTransFormer<>(VersionBean.class))
                .subscribeWith(new DisposableWrapper<VersionBean>() {
                    @Override
                    public void onNext(VersionBean bean) {
                        // The reply is acted on only when it has a version string and is_valid is
                        // "0"; is_update "1" marks the update as forced.
                        if (!TextUtils.isEmpty(bean.version) && "0".equals(bean.is_valid)) {
                            contrastVersion(bean.version, bean.is_update.equals("1"));
                            // url is set after contrastVersion may have shown the dialog, but
                            // still inside this same callback, so it is in place before any click
                            // on the dialog can run downloadApk.
                            if (!TextUtils.isEmpty(bean.download)) {
                                url = bean.download;
                            }
                        }
                    }
                }));
    }

    /*****************************************检查版本、更新**********************************************/
    String url;

    /**
     * Compares the dot-separated numeric parts from left to right, and a missing part counts as 0.
     * For example, installed "1.2" against "1.2.1" is equal at 1 and 2, then 0 < 1, so the dialog
     * is shown. For "1.10" against "1.9", 10 > 9 stops the loop with no dialog.
     */
    private void contrastVersion(String newVersion, boolean isUpdate) {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            String old[] = version.split("\\.");
            String newver[] = newVersion.split("\\.");
            for (int i = 0; i < Math.max(old.length, newver.length); i++) {
                int a = i < old.length ? Integer.valueOf(old[i]) : 0;
                int b = i < newver.length ? Integer.valueOf(newver[i]) : 0;
                if (a != b) {
                    if (a < b) {
                        showUpdateDialog(isUpdate);
                    }
                    // The first part that differs decides the result; when the installed version
                    // is newer the loop still stops, and nothing is shown.
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created once and reused; later calls only show it again.
     */
    Dialog updateDialog;

    private void showUpdateDialog(boolean isUpdate) {
        // isUpdate is applied only when the dialog is first built, so a reused dialog keeps its
        // original forced or optional setting.
        if (updateDialog != null) {
            updateDialog.show();
        } else {
            updateDialog = CustomDialog.showUpdate(this, isUpdate, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadApk();
                    updateDialog.dismiss();
                }
            });
        }
    }

    private void downloadApk() {
        // Without a download URL from the version reply, the click does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // The dialog cannot be cancelled by the user; it closes only through the download
        // callbacks.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);


        InstallUtils.with(this)
                //必须-下载地址
                .setApkUrl(url)
                //非必须-下载回调
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        progressDialog.show();
                    }

                    @Override
                    public void onComplete(final String path) {
                        progressDialog.dismiss();

                        // Installing an APK may need the "install unknown apps" permission; when
                        // it is granted the install runs at once, otherwise the user is offered
                        // the system settings screen.
                        InstallUtils.checkInstallPermission(ZMainActivity.this, new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                installApk(path);
                            }

                            @Override
                            public void onDenied() {
                                //弹出弹窗，解释为何需要其他应用安装权限
                                new AlertDialog.Builder(ZMainActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // After the user comes back from the settings page
                                                // the permission is checked again, and the install
                                                // runs only if it is now granted; otherwise a toast
                                                // explains why it cannot install.
                                                InstallUtils.openInstallPermissionSetting(ZMainActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        //现在已允许安装
                                                        installApk(path);
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        //现在还未允许安装
                                                        ToastDialog.show(ZMainActivity.this, "无法安装，请允许安装权限");
                                                    }
                                                });


                                            }
                                        }).create().show();
                            }
                        });

                    }

                    // Turns the byte counts into a percent on the 0 to 100 scale set above; for
                    // example, 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                    @Override
                    public void onLoading(long total, long current) {
                        //回调频繁，注意不要进行繁重的操作，或者检测内存占用情况
                        progressDialog.setProgress((int) (current * 100 / total));
                    }

                    // If the in-app download fails, the same URL is handed to a browser to
                    // download instead.
                    @Override
                    public void onFail(Exception e) {
                        progressDialog.cancel();
                        InstallUtils.installAPKWithBrower(ZMainActivity.this, url);
                    }

                    @Override
                    public void cancle() {
                        progressDialog.cancel();
                    }
                })
                //开始下载
                .startDownload();
    }


    /**
     * Hands the downloaded file at path to the system installer and shows a toast with the result.
     */
    private void installApk(String path) {
        InstallUtils.installAPK(ZMainActivity.this, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                //onSuccess：表示系统的安装完成
                ToastDialog.show(ZMainActivity.this, "正在安装程序");
            }

            @Override
            public void onFail(Exception e) {
                ToastDialog.show(ZMainActivity.this, "安装失败");
            }
        });
    }

    /**
     * Reflectively calls AppOpsManager.checkOpNoThrow with the value of the OP_POST_NOTIFICATION
     * field for this app's uid and package. It returns true only for MODE_ALLOWED.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // onlyBack is true only when the screen was opened through start(); the default launch
        // sends back presses to LHomeActivity and closes this screen.
        if (onlyBack) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(ZMainActivity.this, LHomeActivity.class));
            finish();
        }
    }

    /**
     * Each time the screen comes to the front, the launcher badge and the stored badgeCount are
     * both reset to 0 so that they stay in step.
     */
    @Override
    protected void onResume() {
        // 设置角标数量为0
        ShortcutBadger.applyCount(this, 0);
        SharedPreferencesUtil.getInstance().setPrefInt("badgeCount", 0);
        super.onResume();
    }
}

/*
 * Shows the user's account screen: it loads the profile from the server when created and again
 * whenever a child screen started for a result returns, fills the bound views, and keeps a few
 * profile values in fields that later clicks read. A single click handler routes each row to
 * another screen, a confirmation dialog or an action. The update path runs update,
 * contrastVersion, showUpdateDialog, downloadApk and installApk in that order, with the download
 * URL held in a field between the server response and the user's click. Logout signs out of the
 * chat client and the server, then blanks the stored session values and opens the home screen.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.AddressActivity;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.ForgetPwdActivity;
import com.quanora.dragonservicecenter.activity.MineActivity;
import com.quanora.dragonservicecenter.activity.SetPwdActivity;
import com.quanora.dragonservicecenter.activity.ZNewOrderActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.SimpleTransFormerNotBodyUserInfo;
import com.quanora.dragonservicecenter.bean.UserInfoBean;
import com.quanora.dragonservicecenter.bean.VersionBean;
import com.quanora.dragonservicecenter.lpt.activity.ContactLPTActivity;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.DataCleanManager;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.MsgListActivity;
import com.quanora.dragonservicecenter.zi.ui.mine.PayCostActivity;
import com.maning.updatelibrary.InstallUtils;

import java.util.Arrays;
import java.util.HashSet;

/**
 * compositeDisposable comes from BaseActivity; each network subscription made here is added to it.
 */
public class LMineActivity extends BaseActivity {
    @BindView(R.id.im_user)
    ImageView imUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_forget_pwd)
    RelativeLayout rlForgetPwd;
    @BindView(R.id.rl_set_pwd)
    RelativeLayout rlSetPwd;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rl_change_pwd;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.tv_lb)
    TextView tv_lb;
    @BindView(R.id.tv_service_fee_empty)
    TextView tvServiceFeeEmpty;
    @BindView(R.id.rl_jf)
    RelativeLayout rl_jf;
    /**
     * Last profile received from the server; it is null until the first response arrives and is
     * passed whole to MineActivity.
     */
    UserInfoBean body;
    @BindView(R.id.tv_slTermDays)
    TextView tv_slTermDays;
    /**
     * Organisation id from the profile, read by the fee-payment row; it stays empty until the
     * profile loads.
     */
    private String orgId="";

    private String calltel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lpt_mine);
        ButterKnife.bind(this);
        // The request runs after ButterKnife.bind because its callback writes into the bound
        // views, which would still be null before binding.
        getUserInfo();

    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    /**
     * Fetches the profile and, on success, updates the password rows, the labels, the avatar and
     * the cached fields phone, calltel, orgId and body. It is called from onCreate and from
     * onActivityResult, so a password set or changed in a child screen is reflected when the user
     * comes back.
     */
    private void getUserInfo() {
        final LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getUserInfo()
                .compose(new SimpleTransFormerNotBodyUserInfo(UserInfoBean.class))
                .subscribeWith(new DisposableWrapper<UserInfoBean>(loadingDialog) {
                    @Override
                    public void onNext(UserInfoBean body) {
                        String result = new Gson().toJson(body);
                        // Logs the JSON in slices of 1996 characters; for a 5000-character string
                        // the loop logs two 1996-character slices, and the remaining 1008
                        // characters are logged after it.
                        for (; result.length() > 1996; result = result.substring(1996))
                            Log.e("aligo", result.substring(0, 1996));
                        Log.e("aligo", result);
                        // isSetPwd "1" shows the forget and change password rows and hides the set
                        // password row; any other value shows only the set password row.
                        if (body.isSetPwd.equals("1")) {
                            rlSetPwd.setVisibility(View.GONE);
                            rlForgetPwd.setVisibility(View.VISIBLE);
                            rl_change_pwd.setVisibility(View.VISIBLE);
                        } else {
                            rlSetPwd.setVisibility(View.VISIBLE);
                            rlForgetPwd.setVisibility(View.GONE);
                            rl_change_pwd.setVisibility(View.GONE);
                        }
                        LMineActivity.this.body = body;
                        tv_lb.setText(String.valueOf(body.points));
                        tvName.setText("用户名："+body.username);
                        calltel = body.calltel;
                        tvPhone.setText("昵称："+body.nickname);
                        phone = body.phone;
                        // The username and avatar are also written to shared preferences, where
                        // other screens can read them without a new request.
                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME,body.username);
                        SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX,body.yh_tx);
                        GlideUtils.loadCircleImageView(LMineActivity.this, body.yh_tx, imUser);
                        // Produces labels such as "v.2.1.0" from versionName "2.1.0"; it becomes
                        // "v." when getVerName cannot find the package.
                        tvVersionName.setText("v."+getVerName(LMineActivity.this));
                        orgId=body.orgid;
                    }
                }));
    }
    /**
     * Returns this app's versionName, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
    String phone;

    /**
     * Routes every listed row by view id; ids not handled by a case do nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_user_info, R.id.rl_forget_pwd,
            R.id.rl_set_pwd, R.id.rl_order, R.id.rl_address,
            R.id.rl_msg, R.id.rl_clear, R.id.rl_about_us,
            R.id.rl_logout, R.id.rl_pwd_questions, R.id.rl_custom_phone,
            R.id.rl_update, R.id.rl_jf,R.id.rl_change_pwd,
            R.id.rl_contact_lpt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_pwd:
                Intent intent3 = new Intent(this, MineActivity.class);
                intent3.putExtra("tag", 2);
                // Request code 0 is not checked later: onActivityResult reloads the profile for
                // any request and any result code.
                startActivityForResult(intent3, 0);

                break;
            case R.id.rl_user_info:
                // Sends whatever body holds at click time, so a tap before the profile arrives
                // passes null.
                startActivityForResult(new Intent(this, MineActivity.class)
                                .putExtra("tag", 0)
                                .putExtra("body", body),
                        0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_forget_pwd:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                // phone is filled only by getUserInfo, so it is null before the first response.
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.rl_set_pwd:
                // Started for a result so that, after returning, onActivityResult reloads the
                // profile and the password rows switch to match the new isSetPwd value.
                startActivityForResult(new Intent(this, SetPwdActivity.class), 22);
                break;
            case R.id.rl_pwd_questions:

                Intent intent2 = new Intent(this, MineActivity.class);
                intent2.putExtra("tag", 3);
                startActivityForResult(intent2, 0);
                break;
            case R.id.rl_order:
                startActivity(new Intent(this, ZNewOrderActivity.class));
                break;
            case R.id.rl_address:
                Intent intent1 = new Intent(LMineActivity.this,AddressActivity.class);
                intent1.putExtra("come",2);
                startActivity(intent1);
                break;
            case R.id.rl_msg:
                startActivity(new Intent(this, MsgListActivity.class));
                break;
            case R.id.rl_clear:
                RelativeLayout dialog_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog7_view, null);//获取自定义布局
                final Dialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                dialog.getWindow().setContentView(dialog_view);//自定义布局应该在这里添加，要在dialog.show()的后面
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
                // Only the two text buttons in the custom layout close this dialog; touching
                // outside it does not.
                dialog.setCanceledOnTouchOutside(false);
                TextView dialog_lift_tx = (TextView) dialog_view.findViewById(R.id.tv_dialog_lift_tx);
                TextView dialog_right_tx = (TextView) dialog_view.findViewById(R.id.tv_dialog_right_tx);

                // The left button confirms the cache clearing.
                dialog_lift_tx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        final LoadingDialog loadingDialog = LoadingDialog.show(LMineActivity.this, "清理中...");
                        // The clearing call runs on the main thread and finishes before
                        // postDelayed is reached; the loading dialog then stays up for a fixed
                        // 2300 ms whatever time the clearing took.
                        DataCleanManager.clearAllCache(LMineActivity.this);
                        // tvName is used only as a handle for posting the Runnable to the main
                        // thread.
                        tvName.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                ToastDialog.show(LMineActivity.this, "清理成功");
                            }
                        }, 2300);

                    }
                });

                // The right button only closes the dialog.
                dialog_right_tx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_about_us:
                Intent intent4 = new Intent(this, MineActivity.class);
                intent4.putExtra("tag", 1);
                startActivity(intent4);
                break;
            case R.id.rl_logout:
                logout();
                break;
            case R.id.rl_custom_phone:
                // The dialog gets two listeners, one for each number; both only open the dialer,
                // so the user still places the call.
                CustomDialog.showAddVideocdyphone(LMineActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toCustomerPhone("0400000001");

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toCustomerPhone("0400000002");

                    }
                });
                break;
            case R.id.rl_update:
                update();
                break;

            case R.id.rl_jf:

                // Passes orgId, which is an empty string until the profile has loaded.
                startActivity(new Intent(this,PayCostActivity.class).putExtra("orgId",orgId));
                break;
            case R.id.rl_contact_lpt:
                startActivity(new Intent(this, ContactLPTActivity.class));
                break;
        }
    }

    String url;

    /**
     * Asks the server for the latest version; the dialog is offered only when the version is
     * non-empty and is_valid is "0", and is_update "1" is passed on as the isUpdate flag.
     */
    private void update() {
        LoadingDialog loadingDialog = LoadingDialog.show(this, "");
        compositeDisposable.add(Api.getInstance().getApiService().getLastVersion("0","2")
                .compose(new SimpleTransFormer<VersionBean>(VersionBean.class))
                .subscribeWith(new DisposableWrapper<VersionBean>(loadingDialog) {
                    @Override
                    public void onNext(VersionBean body) {
                        if (!TextUtils.isEmpty(body.version)) {
                            if ("0".equals(body.is_valid)) {
                                // contrastVersion runs before url is set, which works because the
                                // URL is read only later, when the user taps the dialog button.
                                contrastVersion(body.version, body.is_update.equals("1"));
                                // An empty download field leaves url with the value from any
                                // earlier check.
                                if (!TextUtils.isEmpty(body.download)) {
                                    url = body.download;
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Shows the update dialog only when the installed versionName is lower than newVersion.
     */
    private void contrastVersion(String newVersion, boolean isUpdate) {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);

            String currentVersion = pi.versionName;

            // 按点号分段，逐段按整数比较本地与服务器版本号
            String[] currentArray = currentVersion.split("\\.");
            String[] jsonArray = newVersion.split("\\.");
            // The local and server versions are compared part by part as integers, so "1.2.3" is
            // older than "1.2.4" and "1.2" is older than "1.10", and an older local version shows
            // the dialog. Missing parts count as 0. Any part that is not made of digits makes
            // Integer.valueOf throw NumberFormatException, and then no dialog is shown.
            int cmp = 0;
            // The loop stops at the first unequal part, so comparing "2.0.9" with "2.1.0" decides
            // at the second part (0 < 1) and never compares 9 with 0.
            for (int i = 0; cmp == 0 && i < Math.max(currentArray.length, jsonArray.length); i++) {
                int ic = i < currentArray.length ? Integer.valueOf(currentArray[i]) : 0;
                int is = i < jsonArray.length ? Integer.valueOf(jsonArray[i]) : 0;
                cmp = ic < is ? -1 : (ic > is ? 1 : 0);
            }
            // Equal or newer local versions, such as "1.2.0" against "1.2", leave cmp at 0 or 1
            // and show nothing.
            if (cmp < 0) {
                showUpdateDialog(isUpdate);
            }

        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }

    }

    Dialog updateDialog;

    /**
     * The dialog is created once and then reused, so later calls show the existing dialog and the
     * isUpdate value from its first creation stays in effect.
     */
    private void showUpdateDialog(boolean isUpdate) {
        if (updateDialog != null) {
            updateDialog.show();
        } else {
            updateDialog = CustomDialog.showUpdate(this, isUpdate, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The download starts before the dialog is dismissed; downloadApk itself
                    // returns at once when url is empty.
                    downloadApk();
                    updateDialog.dismiss();
                }
            });
        }
    }

    /**
     * Downloads the APK from url with a progress dialog and hands the finished file to the
     * install-permission check.
     */
    private void downloadApk() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // The progress dialog cannot be cancelled by the user; only the download callbacks close
        // it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        InstallUtils.with(this)
                .setApkUrl(url)
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        progressDialog.show();

                    }

                    @Override
                    public void onComplete(final String path) {
                        progressDialog.dismiss();
                        //下载完成进行相关逻辑操作
                        InstallUtils.checkInstallPermission(LMineActivity.this, new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                installApk(path);
                            }

                            @Override
                            public void onDenied() {
                                //弹出弹框提醒用户
                                AlertDialog alertDialog = new AlertDialog.Builder(LMineActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                InstallUtils.openInstallPermissionSetting(LMineActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        //权限允许之后，重新执行安装
                                                        installApk(path);
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        ToastDialog.show(LMineActivity.this, "无法安装，请允许安装权限");
                                                    }
                                                });
                                            }
                                        }).create();
                                alertDialog.show();
                            }
                        });
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        // The multiplication is done in long before the cast, so 512 bytes of 2048
                        // give 512 * 100 / 2048 = 25.
                        progressDialog.setProgress((int) (current * 100 / total));
                    }

                    @Override
                    public void onFail(Exception e) {
                        progressDialog.cancel();
                        // On a failed download the library is asked to open the same URL in a
                        // browser instead.
                        InstallUtils.installAPKWithBrower(LMineActivity.this, url);
                    }

                    @Override
                    public void cancle() {
                        progressDialog.cancel();
                    }
                }).startDownload();

    }

    /**
     * Returns true only if the APK at path has the same package name as this app and the same set
     * of signatures as the installed copy; any missing archive data, missing signatures or lookup
     * failure returns false.
     */
    private boolean isSignedLikeThisApp(String path) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing HashSets makes the check ignore signature order and duplicates, but an
            // extra or missing signer on either side makes it fail.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void installApk(String path) {
        // The signature check runs before the system installer is called, so a mismatching file
        // only shows the failure toast.
        if (!isSignedLikeThisApp(path)) {
            ToastDialog.show(LMineActivity.this, "安装失败");
            return;
        }
        InstallUtils.installAPK(this, path, new InstallUtils.InstallCallBack() {

            @Override
            public void onSuccess() {
                //onSuccess：表示系统的安装界面被打开
                ToastDialog.show(LMineActivity.this, "正在安装程序");
            }

            @Override
            public void onFail(Exception e) {
                ToastDialog.show(LMineActivity.this, "安装失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the profile after any child screen returns, without looking at the request or
        // result code.
        getUserInfo();
    }

    /**
     * 打开拨号界面进行拨号
     */
    private void toCustomerPhone(String phonenumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phonenumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 退出登录
     */
    private void logout() {
        //转为自定义布局
        RelativeLayout dialog_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog8_view, null);//获取自定义布局
        final Dialog dialog1 = new AlertDialog.Builder(this).create();
        dialog1.show();
        // Like the cache dialog, the layout is set after show() and the dialog can be closed only
        // by its buttons.
        dialog1.getWindow().setContentView(dialog_view);//自定义布局应该在这里添加，要在dialog.show()的后面
        dialog1.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        dialog1.setCanceledOnTouchOutside(false);
        TextView dialog_lift_tx = (TextView) dialog_view.findViewById(R.id.tv_dialog_lift_tx);
        TextView dialog_right_tx = (TextView) dialog_view.findViewById(R.id.tv_dialog_right_tx);
        dialog_lift_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog_right_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chat client is logged out only if it reports an earlier login, before the
                // server request is sent.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatClient.getInstance().logout(true, null);
                }
                // The server logout uses the stored online sign, so it must run before the
                // preference values below are blanked.
                compositeDisposable.add(Api.getInstance()
                        .logout(SP.getOnlingeSign())
                        .compose(new SimpleTransFormer<String>(String.class))
                        .subscribeWith(new DisposableWrapper<String>() {
                            @Override
                            public void onNext(String body) {
                                // Everything that follows runs only after the server confirms
                                // logout; if the request fails, the dialog stays open and nothing
                                // local is cleared.
                                dialog1.dismiss();
                                // Each session key is set to an empty string before
                                // clearPreference is called on the same preference store.
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.MEMBERID, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.TUIGUANGID, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, "");//店铺名称
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, "");//供应商名称
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, "");//店铺标签
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, "");//供应商标签
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, "");//店铺认证状态
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, "");//供应商认证状态
                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, "");//店铺LOG
                                SharedPreferencesUtil.getInstance().clearPreference();
                                Log.d("OpenInstall", "clearPreference: lm");
                                // Opens the home screen once the local session data has been
                                // cleared.
                                Intent intent = new Intent(LMineActivity.this, LHomeActivity.class);
                                startActivity(intent);
                            }
                        }));

            }
        });
    }

}

/*
 * Builds the account screen of an Android app: it loads the member's profile for an organization
 * id, shows an unread-chat badge, and routes each row tap to another screen, a dialog or an
 * action. A chat message listener is registered on each lazy load and removed when the view is
 * destroyed, and its callbacks touch only views. Profile data fetched in getUserInfo is kept in
 * body and calltel for later taps, and screens opened for a result trigger a reload. Update checks
 * chain through update, contrastVersion, showUpdateDialog, downloadApk and installApk, sharing the
 * url and updateDialog fields. Logout signs out of chat, calls the server, resets the push alias,
 * empties stored preferences and opens the login screen.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.MsgTag;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.AddressActivity;
import com.quanora.dragonservicecenter.activity.ForgetPwdActivity;
import com.quanora.dragonservicecenter.activity.JoinZPTActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.MineActivity;
import com.quanora.dragonservicecenter.activity.MsgActivity;
import com.quanora.dragonservicecenter.activity.OrderManagementActivity;
import com.quanora.dragonservicecenter.activity.SetPwdActivity;
import com.quanora.dragonservicecenter.activity.SpreadActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.ServiceFee;
import com.quanora.dragonservicecenter.bean.SimpleTransFormerNotBodyUserInfo;
import com.quanora.dragonservicecenter.bean.UserInfoBean;
import com.quanora.dragonservicecenter.bean.VersionBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.DataCleanManager;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.ui.mine.PayCostActivity;
import com.maning.updatelibrary.InstallUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ZMineFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_slTermDays)
    TextView tv_slTermDays;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.im_user)
    ImageView imUser;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.rl_forget_pwd)
    RelativeLayout rlForgetPwd;
    @BindView(R.id.rl_set_pwd)
    RelativeLayout rlSetPwd;
    @BindView(R.id.rl_erweima)
    RelativeLayout rlErweima;
    @BindView(R.id.rl_to_apply_for)
    RelativeLayout rl_to_apply_for;
    @BindView(R.id.rl_jf)
    RelativeLayout rl_jf;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.iv_has_msg)
    ImageView ivHasMsg;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.tv_service_fee_empty)
    TextView tvServiceFeeEmpty;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it when it is not
     * null.
     */
    protected Unbinder mUnbinder;
    /**
     * The hosting activity, captured in onCreateView and used for dialogs, image loading and
     * intents throughout.
     */
    private Context context;
    /**
     * Organization id for the profile request and the fee screen; it stays empty until
     * onCreateView fills it.
     */
    private String orgId = "";
    /**
     * Built once by showUpdateDialog and then reused on later update checks.
     */
    Dialog updateDialog;
    /**
     * Download address kept by update for downloadApk, which may prefix it with the http scheme.
     */
    String url;
    /**
     * Last profile received, passed whole to MineActivity when the user info row is tapped.
     */
    UserInfoBean body;
    /**
     * Kept so the same listener instance can be removed before re-adding and again in
     * onDestroyView.
     */
    private ChatManager.MessageListener messageListener;

    /**
     * Reads versionName of the installed package; if the package lookup fails it logs the stack
     * trace and returns the empty string.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment framework adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.fragment_mine_z, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        context = getActivity();
        // An organization id passed to the activity as goodsorgid takes precedence; when it is
        // absent or empty, the stored sub-organization id from SP is used instead.
        if (TextUtils.isEmpty(getActivity().getIntent().getStringExtra("goodsorgid"))) {
            orgId = SP.getSubOrgId();
        } else {
            orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        // Sets the inherited isCreated flag after the view and bindings are ready.
        isCreated = true;
        return v;
    }

    @Override
    protected void lazyLoadData() {
        // Runs the base class lazy load before this screen shows or hides rows and starts its own
        // requests.
        super.lazyLoadData();
        // The static hasRegSublpt value from ZHomeFragment decides which row shows: "0" shows the
        // apply row and hides the fee row; any other value, including null, does the reverse.
        if ("0".equals(ZHomeFragment.hasRegSublpt)) {
            rl_jf.setVisibility(View.GONE);
            rl_to_apply_for.setVisibility(View.VISIBLE);
        } else {
            rl_jf.setVisibility(View.VISIBLE);
            rl_to_apply_for.setVisibility(View.GONE);
        }
        // Removing the previous listener first keeps repeated lazy loads from stacking duplicate
        // listeners on the shared chat manager.
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
        ChatClient.getInstance().chatManager().addMessageListener(messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> list) {
                // While MsgTag.in is true incoming messages are ignored here; otherwise the unread
                // badge is shown.
                if (MsgTag.in) {
                    return;
                } else {
                    // Posting through a bound view runs the visibility change on that view's UI
                    // thread.
                    tvCustomer.post(new Runnable() {
                        @Override
                        public void run() {
                            ivHasMsg.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onCmdMessage(List<Message> list) {

            }

            @Override
            public void onMessageSent() {

            }

            @Override
            public void onMessageStatusUpdate() {

            }
        });
        // Each lazy load refreshes the profile from the server.
        initData();
    }

    /**
     * Single entry point for refreshing the screen, shared by lazyLoadData and onActivityResult.
     */
    private void initData() {
        getUserInfo();
    }

    /**
     * Requests the service fee and shows the low-balance notice when leftAcount is 5 or less; for
     * example 5 shows it and 6 hides it.
     */
    private void getServiceFee() {
        compositeDisposable.add(Api.getInstance().getServiceFee()
                .compose(new SimpleTransFormer<>(ServiceFee.class))
                .subscribeWith(new DisposableWrapper<ServiceFee>() {
                    @Override
                    public void onNext(ServiceFee serviceFee) {
                        if (serviceFee.leftAcount <= 5) {
                            tvServiceFeeEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvServiceFeeEmpty.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Shows a loading dialog, handing it to the wrapper, and requests the profile for orgId; the
     * subscription is added to compositeDisposable with the other requests.
     */
    private void getUserInfo() {
        LoadingDialog mLoadingDialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().getUserInfoZ(orgId)
                .compose(new SimpleTransFormerNotBodyUserInfo(UserInfoBean.class))
                .subscribeWith(new DisposableWrapper<UserInfoBean>(mLoadingDialog) {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        // An isSetPwd of "1" hides the set-password row; any other value shows it.
                        if (bean.isSetPwd.equals("1")) {
                            rlSetPwd.setVisibility(View.GONE);
                        } else {
                            rlSetPwd.setVisibility(View.VISIBLE);
                        }
                        // Stores the bean and its calltel for later row taps, so those taps use
                        // whatever profile last arrived.
                        body = bean;
                        tvName.setText(bean.username);
                        calltel = bean.calltel;
                        tvPhone.setText(bean.phone);
                        // Persists the username and avatar address so other screens can read them
                        // from preferences.
                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, bean.username);
                        SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, bean.yh_tx);
                        GlideUtils.loadCircleImageView(context, bean.yh_tx, imUser);
                        tvVersionName.setText("v." + ZMineFragment.getVerName(context));
                        // Shows the remaining term as "剩余N天"; for example slTermDays 30 displays
                        // 剩余30天.
                        tv_slTermDays.setText("剩余" + bean.slTermDays +"天");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates entirely to the wrapper's error handling; no view is changed
                        // here.
                        super.onError(t);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before unbinding so a later message cannot post to views
        // ButterKnife has cleared.
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * One handler for all rows bound by ButterKnife; each case opens a screen or runs an action.
     */
    @OnClick({R.id.rl_user_info, R.id.rl_address, R.id.rl_order, R.id.rl_change_pwd, R.id.rl_forget_pwd,
            R.id.rl_set_pwd, R.id.rl_erweima, R.id.rl_pwd_questions, R.id.rl_clear, R.id.rl_about_us, R.id.rl_to_apply_for, R.id.rl_jf,
            R.id.tv_customer, R.id.rl_msg, R.id.rl_logout, R.id.rl_custom_phone, R.id.rl_update})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_user_info:
                // MineActivity is opened with tag 0 here, 2 for change password, 3 for password
                // questions and 1 for about; the first three use startActivityForResult so
                // returning reloads the profile.
                intent = new Intent(getActivity(), MineActivity.class);
                intent.putExtra("tag", 0);
                // body is null until the first profile response arrives, so a tap before then
                // sends no profile.
                intent.putExtra("body",body);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_address:
                intent = new Intent(context, AddressActivity.class);
                // The come extra is set to 2 for the address screen opened from here.
                intent.putExtra("come", 2);
                startActivity(intent);
                break;
            case R.id.rl_order:
                startActivity(new Intent(getActivity(), OrderManagementActivity.class));
                break;
            case R.id.rl_change_pwd:
                intent = new Intent(getActivity(), MineActivity.class);
                intent.putExtra("tag", 2);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_update:
                update();
                break;
            case R.id.rl_forget_pwd:    //忘记密码
                intent = new Intent(context, ForgetPwdActivity.class);
                // Passes the phone number currently displayed, which is empty before the profile
                // loads.
                intent.putExtra("phone", tvPhone.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_erweima:
                startActivity(new Intent(context, SpreadActivity.class));
                break;
            case R.id.rl_pwd_questions:
                intent = new Intent(getActivity(), MineActivity.class);
                intent.putExtra("tag", 3);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_set_pwd:
                startActivity(new Intent(getActivity(), SetPwdActivity.class));
                break;
            case R.id.rl_clear:
                // Builds a two-button confirm dialog; here the left button clears and the right
                // one cancels, the opposite of the logout dialog.
                RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog7_view, null);
                final Dialog dialog = new AlertDialog.Builder(context).create();
                dialog.show();
                // setContentView on the window is called after show, when the dialog's window has
                // been set up.
                dialog.getWindow().setContentView(inflate);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
                dialog.setCanceledOnTouchOutside(false);
                TextView lift_tx = (TextView) inflate.findViewById(R.id.tv_dialog_lift_tx);
                TextView right_tx = (TextView) inflate.findViewById(R.id.tv_dialog_right_tx);
                lift_tx.setOnClickListener(v -> {
                    dialog.dismiss();
                    LoadingDialog mLoadingDialog = LoadingDialog.show(context, "清理中...");
                    // Cache clearing runs synchronously, then the loading dialog stays for a fixed
                    // 2300 ms before the success toast, however long the clearing took.
                    DataCleanManager.clearAllCache(getContext());
                    tvName.postDelayed(() -> {
                        mLoadingDialog.dismiss();
                        ToastDialog.show(getActivity(), "清理成功");
                    }, 2300);
                });
                right_tx.setOnClickListener(v -> dialog.dismiss());
                break;
            case R.id.rl_to_apply_for:      // 去申请
                startActivity(new Intent(getActivity(), JoinZPTActivity.class));
                break;
            case R.id.rl_jf:
                // Forwards the same orgId used for the profile request to the fee screen.
                startActivity(new Intent(getActivity(), PayCostActivity.class).putExtra("orgId", orgId));
                break;
            case R.id.tv_customer:
                toCustomerChat();
                break;
            case R.id.rl_msg:
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.rl_about_us:
                intent = new Intent(getActivity(), MineActivity.class);
                // isZi is set to "1" and tag to 1; this launch uses startActivity, so returning
                // does not reload the profile.
                intent.putExtra("isZi","1");
                intent.putExtra("tag", 1);
                startActivity(intent);
                break;
            case R.id.rl_custom_phone:
                toCustomerPhone();
                break;
            case R.id.rl_logout:        //退出
                logout();
                break;
        }
    }

    /**
     * Asks the server for the latest version, with a loading dialog handed to the wrapper.
     */
    private void update() {
        LoadingDialog mLoadingDialog = LoadingDialog.show(getActivity(), "");
        compositeDisposable.add(Api.getInstance().getApiService()
                .getLastVersion("0", "2")
                .compose(new SimpleTransFormer<>(VersionBean.class))
                .subscribeWith(new DisposableWrapper<VersionBean>(mLoadingDialog) {
                    @Override
                    public void onNext(VersionBean bean) {
                        // Acts only when a version string is present and is_valid equals "0";
                        // is_update equal to "1" becomes the isUpdate flag for the dialog.
                        if (!TextUtils.isEmpty(bean.version) && "0".equals(bean.is_valid)) {
                            contrastVersion(bean.version, bean.is_update.equals("1"));
                            // The download address is stored after the dialog may be shown, but it
                            // is read only when the user taps the dialog, so by then it is set.
                            if (!TextUtils.isEmpty(bean.download)) {
                                url = bean.download;
                            }
                        }
                    }
                }));
    }

    /**
     * Compares dotted version strings numerically segment by segment and shows the update dialog
     * only when the server version is higher.
     */
    private void contrastVersion(String serviceVersion, boolean isUpdate) {
        try {
            String versionName = getActivity().getPackageManager().
                    getPackageInfo(getActivity().getPackageName(), 0).versionName;
            String[] split = versionName.split("\\.");
            String[] serverSplit = serviceVersion.split("\\.");
            // Missing segments count as 0; for example local 1.2 against server 1.10 compares 1=1,
            // then 2<10, so the dialog appears, while 1.2.0 against 1.2 never differs and nothing
            // happens.
            for (int i = 0; i < Math.max(split.length, serverSplit.length); i++) {
                int a = i < split.length ? Integer.valueOf(split[i]) : 0;
                int b = i < serverSplit.length ? Integer.valueOf(serverSplit[i]) : 0;
                if (a != b) {
                    if (a < b) {
                        showUpdateDialog(isUpdate);
                    }
                    // Stops at the first differing segment either way, so a higher local segment
                    // ends the check without a dialog.
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the dialog once built, so later calls show it again with the isUpdate value it was
     * first created with.
     */
    private void showUpdateDialog(boolean isUpdate) {
        if (updateDialog != null) {
            updateDialog.show();
            return;
        }
        updateDialog = CustomDialog.showUpdate(getActivity(), isUpdate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the download before closing the dialog.
                downloadApk();
                updateDialog.dismiss();
            }
        });
    }

    private void downloadApk() {
        // Without a stored address, a tap does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Addresses that do not already begin with "http" are given the http scheme prefix so the
        // downloader receives a full URL.
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        // A horizontal progress dialog with a 0 to 100 scale that the user cannot dismiss while
        // downloading.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        InstallUtils.with(getContext())
                .setApkUrl(url)
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        progressDialog.show();
                    }

                    @Override
                    public void onComplete(final String path) {
                        progressDialog.dismiss();
                        // After a finished download, installation proceeds only once the install
                        // permission is granted.
                        InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                installApk(path);
                            }

                            @Override
                            public void onDenied() {
                                //弹出弹框提醒用户
                                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                                        .setTitle("温馨提示")
                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        installApk(path);
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        ToastDialog.show(getActivity(), "无法安装，请允许安装权限");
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
                        // Multiplies before dividing in long arithmetic so the percentage stays
                        // precise; for example 512 of 2048 bytes gives 51200/2048 = 25.
                        progressDialog.setProgress((int) (current * 100 / total));
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On a failed download the same address is handed to the browser.
                        progressDialog.cancel();
                        InstallUtils.installAPKWithBrower(getContext(), url);
                    }

                    @Override
                    public void cancle() {
                        progressDialog.cancel();
                    }

                }).startDownload();

    }

    /**
     * Hands the downloaded file path to the installer and reports the outcome with a toast.
     */
    private void installApk(String path) {
        InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                ToastDialog.show(getActivity(), "正在安装程序");
            }

            @Override
            public void onFail(Exception e) {
                ToastDialog.show(getActivity(), "安装失败");
            }
        });
    }

    /**
     * Any returning screen reloads the profile regardless of request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }

    /**
     * Customer phone from the last profile response, used by toCustomerPhone.
     */
    private String calltel;

    /**
     * ACTION_DIAL opens the dialer with the number filled in but places no call itself.
     */
    private void toCustomerPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + calltel);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Opens chat directly when the chat client reports a previous login; otherwise logs in with
     * the stored user id first, showing a loading dialog until the login callback arrives.
     */
    private void toCustomerChat() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            startChatUI();
        } else {
            LoadingDialog mLoadingDialog = LoadingDialog.show(getActivity());
            ChatClient.getInstance().login(SP.getUserId(), "YOUR_CHAT_PASSWORD", new Callback() {
                @Override
                public void onSuccess() {
                    mLoadingDialog.dismiss();
                    startChatUI();
                }

                @Override
                public void onError(int i, String s) {
                    mLoadingDialog.dismiss();
                    Log.d("chat", "onError: " + s);
                }

                @Override
                public void onProgress(int i, String s) {
                    Log.d("chat", "onProgress: " + i);

                }
            });
        }
    }

    /**
     * Hides the unread badge before opening the customer-service chat screen titled 客服.
     */
    private void startChatUI() {
        ivHasMsg.setVisibility(View.GONE);
        startActivity(new IntentBuilder(getActivity())
                .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                .setShowUserNick(true)  // 显示会话页面的昵称
                .setTitleName("客服")  // 设置会话页面的标题
                .build());
    }

    /**
     * Sends an empty alias and no tags to JPush, reporting the outcome through mAliasCallback.
     */
    public void setAlias() {
        JPushInterface.setAliasAndTags(context, "", null, mAliasCallback);
    }

    /**
     * Handles the alias result: code 0 and unlisted codes do nothing, while codes 6002 and 6014
     * schedule setAlias again after 60 seconds.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:

                    break;

                case 6002:

                    // The timer waits on the io scheduler and delivers on the main thread, where
                    // setAlias runs again; this subscription is not added to compositeDisposable.
                    Flowable.timer(60, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long aLong) throws Exception {
                                    setAlias();
                                }
                            });
                    break;
                case 6014:
                    Flowable.timer(60, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long aLong) throws Exception {
                                    setAlias();
                                }
                            });
                    break;

            }

        }

    };

    /**
     * Shows a logout confirmation whose left button only closes the dialog and whose right button
     * performs the logout.
     */
    private void logout() {
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog8_view, null);
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        dialog.setCanceledOnTouchOutside(false);
        TextView lift_tx = (TextView) inflate.findViewById(R.id.tv_dialog_lift_tx);
        TextView right_tx = (TextView) inflate.findViewById(R.id.tv_dialog_right_tx);
        lift_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        right_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销聊天
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatClient.getInstance().logout(true, null);
                }
                // Sends the stored online sign to the server; the local cleanup below runs only
                // after a successful response.
                compositeDisposable.add(Api.getInstance().logout(SP.getOnlingeSign())
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>() {
                            @Override
                            public void onNext(String s) {
                                dialog.dismiss();

                                // Resets the push alias, then blanks each stored account
                                // preference before clearing the whole preference store.
                                setAlias();
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");  //登录唯一标识符
                                SharedPreferencesUtil.getInstance().setPrefString(SP.MEMBERID, "");    //用户id
                                SharedPreferencesUtil.getInstance().setPrefString(SP.TUIGUANGID, "");  //推广id
                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, "");   //用户名
                                SharedPreferencesUtil.getInstance().setPrefString(SP.MEMBERID, "");    //用户id
                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, "");   //创客(id)
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, "");  //角色类型
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, "");//创客网店名称
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, "");//供应商店名称
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, "");//创客网店类型
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, "");//供应商店类型
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, "");//创客网店状态
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, "");//供应商状态
                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, "");     //头像
                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, "");
                                Log.d("OpenInstall", "clearPreference:zmine ");
                                SharedPreferencesUtil.getInstance().clearPreference();
                                // Opens the login screen with isZi set to "1" once the stored
                                // account data has been cleared.
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("isZi","1");
                                startActivity(intent);
                            }
                        }));
            }
        });
    }
}

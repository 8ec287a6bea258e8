/*
 * Drives the account screen. On view creation it loads the user profile from the server, fills the
 * name, phone, avatar, remaining-days and version labels, and caches a few values in shared
 * preferences. A single ButterKnife click handler routes each row either to another activity or to
 * a local flow: cache clearing, update check, customer chat, dialing or logout. The update flow
 * runs through update, contrastVersion, showUpdateDialog, downloadApk and installApk, which share
 * the url, updateDialog and updateDialogForce fields. A chat message listener is registered in
 * onViewCreated and removed in onDestroyView to drive the unread marker, while body and orgId hold
 * profile data for later clicks.
 */
package com.quanora.dragonservicecenter.fragment;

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

import androidx.annotation.Nullable;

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
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 我的fragment
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.im_user)
    ImageView imUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.rl_set_pwd)
    RelativeLayout rlSetPwd;
    @BindView(R.id.rl_forget_pwd)
    RelativeLayout rlForgetPwd;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_erweima)
    RelativeLayout rlErweima;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_service_fee_empty)
    TextView tvServiceFeeEmpty;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_versionName)
    TextView tvVersionName;
    /**
     * Unread-chat marker. messageListener makes it visible when a message arrives, and startChatUI
     * hides it again.
     */
    @BindView(R.id.iv_has_msg)
    ImageView ivHasMsg;
    /**
     * Returned by ButterKnife.bind. onDestroyView unbinds through it so the bound views are
     * released together with the view.
     */
    protected Unbinder mUnbinder;
    /**
     * The host activity, captured in onCreateView and used for dialogs, intents and helpers. It is
     * null before the view is created.
     */
    private Context context;
    /**
     * Kept so onDestroyView can remove exactly the listener instance that onViewCreated registered
     * with the chat manager.
     */
    private ChatManager.MessageListener messageListener;
    @BindView(R.id.tv_slTermDays)
    TextView tv_slTermDays;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads arguments
     * back.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment mineFragment = new MineFragment();
        mineFragment.setArguments(args);
        return mineFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Sets the inherited isCreated flag only after the views have been bound.
        isCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigning the listener inline stores it in messageListener, the same reference
        // onDestroyView later passes to removeMessageListener. Without that pairing the listener
        // would outlive the view and touch unbound views.
        ChatClient.getInstance().chatManager().addMessageListener(messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> list) {
                // While MsgTag.in is true, an arriving message does not raise the badge.
                if (MsgTag.in) {
                    return;
                }
                // View.post queues the visibility change onto the view's UI thread, so it works
                // whichever thread the chat SDK delivers the callback on.
                tvCustomer.post(new Runnable() {
                    @Override
                    public void run() {
                        ivHasMsg.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onCmdMessage(List<Message> list) {

            }

            @Override
            public void onMessageStatusUpdate() {

            }

            @Override
            public void onMessageSent() {

            }
        });
        // Loads the profile as soon as the views and the listener exist. onActivityResult reuses
        // the same path to refresh.
        initData();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
    }

    /**
     * Single refresh entry point shared by onViewCreated and onActivityResult; it only fetches the
     * user info.
     */
    private void initData() {
        getUserInfo();
    }

    /**
     * Shows tvServiceFeeEmpty when leftAcount is 5 or less and hides it otherwise. For example, 5
     * shows the notice and 6 hides it.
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

    private void getUserInfo() {
        // The loading dialog is handed to the DisposableWrapper subscriber rather than dismissed
        // here.
        LoadingDialog dialog = LoadingDialog.show(context);
        compositeDisposable.add(Api.getInstance().getUserInfo()
                .compose(new SimpleTransFormerNotBodyUserInfo(UserInfoBean.class))
                .subscribeWith(new DisposableWrapper<UserInfoBean>(dialog) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // An isSetPwd value of "1" hides the set-password row; any other value
                        // shows it.
                        if (userInfoBean.isSetPwd.equals("1")) {
                            rlSetPwd.setVisibility(View.GONE);
                        } else {
                            rlSetPwd.setVisibility(View.VISIBLE);
                        }

                        // Saved for the user-info row, which passes it to MineActivity as the
                        // "body" extra. It stays null until this first response arrives.
                        MineFragment.this.body = userInfoBean;
                        tvName.setText(userInfoBean.username);
                        tvPhone.setText(userInfoBean.phone);

                        // The cached name and avatar under SP.USER_NAME and SP.YHTX are blanked
                        // again by logout.
                        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, userInfoBean.username);
                        SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, userInfoBean.yh_tx);

                        GlideUtils.loadCircleImageView(context, userInfoBean.yh_tx, imUser);
                        // The label comes from the installed package, so versionName 2.3.1 gives
                        // "v.2.3.1". If the package lookup fails, getVerName yields "" and the
                        // label reads just "v.".
                        tvVersionName.setText("v." + getVerName(context));
                        // Kept for the rl_jf row, which passes it to PayCostActivity as "orgId".
                        // Until this runs it holds the empty string set at its declaration.
                        orgId = userInfoBean.orgid;

                        // Renders the remaining days; for example, slTermDays 30 gives "剩余30天".
                        tv_slTermDays.setText("剩余" + userInfoBean.slTermDays + "天");
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before unbinding so that no later chat message can post a
        // visibility change onto views being released.
        ChatClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Reads the installed versionName through PackageManager. On NameNotFoundException it logs the
     * stack trace and returns the empty string.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * One handler for every listed row id, switching on view id; ids not listed here never reach
     * it.
     */
    @OnClick({R.id.rl_user_info, R.id.rl_order, R.id.rl_set_pwd, R.id.rl_update,
            R.id.rl_change_pwd, R.id.rl_clear, R.id.rl_forget_pwd, R.id.rl_msg,
            R.id.rl_logout, R.id.tv_customer, R.id.rl_erweima, R.id.rl_address,
            R.id.rl_custom_phone, R.id.rl_about_us, R.id.rl_pwd_questions,R.id.rl_jf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The MineActivity rows that use startActivityForResult (tags 0, 2 and 3) trigger
            // onActivityResult, which reloads the profile. Tag 1 uses startActivity, so no refresh
            // follows. Only tag 0 carries the cached profile as "body", which is null if the
            // profile request has not yet delivered.
            case R.id.rl_user_info:
                Intent intent0 = new Intent(getActivity(), MineActivity.class);
                intent0.putExtra("tag", 0);
                intent0.putExtra("body", body);
                startActivityForResult(intent0, 0);
                break;
            case R.id.rl_about_us:
                Intent intent5 = new Intent(getActivity(), MineActivity.class);
                intent5.putExtra("tag", 1);
                startActivity(intent5);
                break;
            case R.id.rl_change_pwd:
                Intent intent2 = new Intent(getActivity(), MineActivity.class);
                intent2.putExtra("tag", 2);
                startActivityForResult(intent2, 0);
                break;
            case R.id.rl_pwd_questions:
                Intent intent3 = new Intent(getActivity(), MineActivity.class);
                intent3.putExtra("tag", 3);
                startActivityForResult(intent3, 0);
                break;
            case R.id.rl_order:
                startActivity(new Intent(getActivity(), OrderManagementActivity.class));
                break;
            case R.id.rl_set_pwd:
                startActivity(new Intent(getActivity(), SetPwdActivity.class));
                break;
            case R.id.rl_forget_pwd:
                // Prefills the reset screen with the phone number currently shown, so the extra is
                // empty text if the profile has not loaded.
                Intent intent = new Intent(context, ForgetPwdActivity.class);
                intent.putExtra("phone", tvPhone.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_clear:
                // Inflated with a null parent because it becomes the dialog window's content
                // rather than part of the fragment layout.
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog7_view, null);

                final Dialog dialog = new AlertDialog.Builder(context).create();
                // show() comes before setContentView because AlertDialog installs its own layout
                // when first shown. Setting the content afterwards replaces that layout with the
                // custom one.
                dialog.show();
                dialog.getWindow().setContentView(relativeLayout);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
                dialog.setCanceledOnTouchOutside(false);

                TextView tv_dialog_lift_tx = relativeLayout.findViewById(R.id.tv_dialog_lift_tx);
                TextView tv_dialog_right_tx = relativeLayout.findViewById(R.id.tv_dialog_right_tx);
                // The left button confirms: it closes the prompt, shows a "清理中" loading dialog and
                // clears the cache. The right button only closes.
                tv_dialog_lift_tx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        final LoadingDialog loadingDialog = LoadingDialog.show(context, "清理中...");
                        DataCleanManager.clearAllCache(getContext());
                        // The loading dialog closes and the success toast appears after a fixed
                        // 2300 ms delay posted on tvName, counted from after clearAllCache
                        // returns.
                        tvName.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                                ToastDialog.show(getActivity(), "清理成功");
                            }
                        }, 2300);
                    }
                });

                tv_dialog_right_tx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_address:
                Intent intent4 = new Intent(context, AddressActivity.class);
                intent4.putExtra("come", 2);
                startActivity(intent4);
                break;
            case R.id.rl_msg:
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.rl_logout:
                logout();
                break;
            case R.id.tv_customer:
                toCustomerChat();
                break;
            case R.id.rl_erweima:
                startActivity(new Intent(context, SpreadActivity.class));
                break;
            case R.id.rl_update:
                update();
                break;
            case R.id.rl_custom_phone:
                toCustomerPhone();
                break;
            case R.id.rl_jf:
                // orgId is the value stored by the last profile response, or "" before one
                // arrives.
                startActivity(new Intent(getActivity(), PayCostActivity.class)
                        .putExtra("orgId", orgId));
                break;
        }
    }


    /**
     * Cached update prompt, reused by showUpdateDialog for as long as the force flag it was built
     * with stays the same.
     */
    Dialog updateDialog;
    /**
     * The has_force value that updateDialog was built with.
     */
    boolean updateDialogForce;

    /**
     * Asks the server for the latest version. When the reply has a non-empty version and is_valid
     * equals "0", it compares that version with the installed one, and is_update "1" makes the
     * prompt forced. The loading dialog is passed to the subscriber.
     */
    private void update() {
        LoadingDialog dialog = LoadingDialog.show(getActivity(), "");
        compositeDisposable.add(Api.getInstance().getApiService().getLastVersion("0", "2")
                .compose(new SimpleTransFormer<VersionBean>(VersionBean.class))
                .subscribeWith(new DisposableWrapper<VersionBean>(dialog) {
                    @Override
                    public void onNext(VersionBean s) {
                        if (!TextUtils.isEmpty(s.version) && "0".equals(s.is_valid)) {
                            contrastVersion(s.version, s.is_update.equals("1"));
                            // If download is empty, url keeps any earlier value, and downloadApk
                            // returns early if url is still empty.
                            if (!TextUtils.isEmpty(s.download))
                                url = s.download;
                        }
                    }
                }));
    }

    /**
     * Download address for the new APK, written by update and given a scheme by downloadApk when
     * it lacks one.
     */
    String url;

    /**
     * Compares dotted versions segment by segment as integers, padding the shorter one with zeros.
     * Installed 1.2 against 1.2.1 matches 1 and 2, then finds 0 below 1, so the prompt is shown.
     * Installed 1.10 against 1.9 stops at 10 above 9 with no prompt, and identical versions show
     * nothing. A non-numeric segment throws NumberFormatException, which is caught and logged, so
     * no prompt appears.
     */
    private void contrastVersion(String version, boolean has_force) {
        String versionName = null;
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            String[] onlineVersion = versionName.split("\\.");
            String[] newVersion = version.split("\\.");

            for (int i = 0; i < Math.max(onlineVersion.length, newVersion.length); i++) {
                int a = i < onlineVersion.length ? Integer.valueOf(onlineVersion[i]) : 0;
                int b = i < newVersion.length ? Integer.valueOf(newVersion[i]) : 0;
                // The first differing segment decides. break stops the loop there whether the
                // installed segment is lower or higher.
                if (a != b) {
                    if (a < b) {
                        showUpdateDialog(has_force);
                    }
                    break;
                }
            }

        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void showUpdateDialog(boolean has_force) {
        // The existing dialog is reused only when its mode matches the request. A switch between
        // forced and optional builds a new dialog through CustomDialog.showUpdate and records its
        // mode.
        if (updateDialog != null && updateDialogForce == has_force) {
            updateDialog.show();
            return;
        }
        updateDialogForce = has_force;
        updateDialog = CustomDialog.showUpdate(getActivity(), has_force, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk();
                // Reads the field, which by the time of any click holds the dialog returned from
                // showUpdate.
                updateDialog.dismiss();
            }
        });
    }

    /**
     * Downloads the APK from url through InstallUtils, showing horizontal progress, then installs
     * it once install permission is granted. If the download fails, it hands the url to the
     * browser instead.
     */
    private void downloadApk() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http"))
            url = "http://" + url;

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // Neither touch nor back cancels the dialog, so it closes only through the callbacks
        // below.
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
                    public void onComplete(String path) {
                        progressDialog.dismiss();
                        //对应用版本进行检测，判断是否允许安装VISIT_INSTALL
                        InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                //安装应用
                                installApk(path);
                            }

                            @Override
                            public void onDenied() {
                                // A denial leads to a prompt whose "设置" button opens the
                                // permission setting. A grant there installs the APK, another
                                // denial shows a toast, and "取消" drops the install.
                                new AlertDialog.Builder(getContext()).setTitle("温馨提示").setMessage("必须授权才能安装APK，请设置允许安装")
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
                                        })
                                        .create().show();
                            }
                        });
                    }

                    @Override
                    public void onLoading(long l, long l1) {
                        // Treats the first argument as the total and the second as the current
                        // amount; with 2000 and 500 the bar shows 25.
                        progressDialog.setProgress((int) (l1 * 100 / l));
                    }

                    @Override
                    public void onFail(Exception e) {
                        progressDialog.cancel();
                        // A download failure falls back to opening the same url in the browser.
                        InstallUtils.installAPKWithBrower(getContext(), url);
                    }

                    @Override
                    public void cancle() {
                        progressDialog.cancel();
                    }
                })
                .startDownload();
    }

    /**
     * Hands the downloaded file path to InstallUtils and reports the outcome with a toast.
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
     * Runs for every activity started for a result here, whatever the request or result code, and
     * reloads the profile so that edits made there show up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }

    /**
     * Last profile response, passed to MineActivity. It is null until getUserInfo delivers.
     */
    UserInfoBean body;
    private String orgId="";

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user must place the call,
     * so no call permission is needed.
     */
    private void toCustomerPhone() {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:000000000000"));
        startActivity(dialIntent);
    }

    /**
     * Opens the customer-service chat directly when the chat client reports an earlier login.
     * Otherwise it logs in with SP.getUserId() first and opens the chat on success. On error the
     * loading dialog closes and the message is only logged, so the user stays on this screen.
     */
    private void toCustomerChat() {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            startChatUI();
        } else {
            final LoadingDialog dialog = LoadingDialog.show(getActivity());
            ChatClient.getInstance().login(SP.getUserId(), "CHAT_PASSWORD_PLACEHOLDER", new Callback() {
                @Override
                public void onSuccess() {
                    dialog.dismiss();
                    startChatUI();
                }

                @Override
                public void onError(int i, String s) {
                    dialog.dismiss();
                    Log.d("chat", "onError: " + s);
                }

                @Override
                public void onProgress(int i, String s) {
                    Log.d("chat", "onProgress: " + i);
                }
            });

        }
    }

    private void startChatUI() {
        // Opening the chat clears the unread marker set by messageListener.
        ivHasMsg.setVisibility(View.GONE);
        IntentBuilder builder = new IntentBuilder(getActivity())
                .setServiceIMNumber("SERVICE_IM_NUMBER_PLACEHOLDER")
                .setShowUserNick(true)
                .setTitleName("客服");
        startActivity(builder.build());
    }

    /**
     * Result handler for setAlias. Code 0 does nothing, codes 6002 and 6014 schedule another
     * setAlias after 60 seconds on the main thread, and any other code is ignored. Because the
     * retry passes this same callback, a result that keeps returning 6002 or 6014 retries every 60
     * seconds.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    Flowable.timer(60, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                                    setAlias();
                                }
                            });
                    break;
                case 6014:
                    Flowable.timer(60, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                                    setAlias();
                                }
                            });
                    break;
            }

        }
    };

    /**
     * Sends an alias update through JPush with null tags and routes its result to mAliasCallback.
     * logout calls this after the server confirms.
     */
    public void setAlias() {
        JPushInterface.setAliasAndTags(context, "", null, mAliasCallback);
    }

    /**
     * Shows a confirmation dialog built the same way as the cache prompt, except that here the
     * left button cancels and the right one logs out.
     */
    private void logout() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog8_view, null);

        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setContentView(relativeLayout);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        dialog.setCanceledOnTouchOutside(false);

        TextView tv_dialog_lift_tx = relativeLayout.findViewById(R.id.tv_dialog_lift_tx);
        TextView tv_dialog_right_tx = relativeLayout.findViewById(R.id.tv_dialog_right_tx);
        tv_dialog_lift_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_dialog_right_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat logout runs first, and only when a chat session exists. It does not
                // depend on whether the server logout later succeeds.
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatClient.getInstance().logout(true, null);
                }
                // Server logout with the stored online sign. The dialog stays open and nothing is
                // cleared unless onNext arrives.
                compositeDisposable.add(Api.getInstance().logout(SP.getOnlingeSign())
                        .compose(new SimpleTransFormer<String>(String.class))
                        .subscribeWith(new DisposableWrapper<String>() {
                            @Override
                            public void onNext(String s) {
                                dialog.dismiss();
                                setAlias();

                                // Blanks each session key one by one, then clearPreference runs,
                                // all before switching screens.
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORGTYPE, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOT_NAME, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERNAME, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPTYPE, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERTYPE, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.NETSHOPSTATE, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.SUPPLIERSTATE, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPMS, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.YHTX, "");
                                SharedPreferencesUtil.getInstance().setPrefString(SP.DPLOG, "");
                                Log.d("OpenInstall", "clearPreference:mine ");
                                SharedPreferencesUtil.getInstance().clearPreference();

                                // Starts LHomeActivity; the host activity is not finished here.
                                startActivity(new Intent(getActivity(), LHomeActivity.class));
                            }
                        }));
            }
        });
    }

}

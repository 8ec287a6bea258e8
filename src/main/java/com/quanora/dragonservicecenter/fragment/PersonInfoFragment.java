/*
 * Shows and edits the user's profile in a fragment: avatar, name, phone, email, zhifubao account
 * and a balance. The profile comes from the "body" argument, or is fetched from the server when
 * that argument is null. Clicks open dialogs, an image picker or other activities. When those
 * activities return, onActivityResult either fetches the profile again or hands the result to the
 * image popup. Each network call shows a LoadingDialog that its DisposableWrapper is given, and is
 * added to compositeDisposable, which it shares with the other calls.
 */
package com.quanora.dragonservicecenter.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.ChangePhoneActivity;
import com.quanora.dragonservicecenter.activity.SetAlipayActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.SimpleTransFormerNotBodyUserInfo;
import com.quanora.dragonservicecenter.bean.UserInfoBean;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.BigDecimalUtils;
import com.quanora.dragonservicecenter.utils.FragmentUtil;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.CustomMineItemView;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.File;
import java.text.DecimalFormat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements three listener interfaces, so onClick is overloaded: the three-string form serves
 * CustomDialog.PhoneOnClickListener and the one-string form serves CustomDialog.MyOnClickListener.
 */
public class PersonInfoFragment extends BaseFragment implements CustomDialog.PhoneOnClickListener, UploadImagePopupWindow.OnImageSelectListener, CustomDialog.MyOnClickListener {
    @BindView(R.id.logo)
    CustomMineItemView logo;
    @BindView(R.id.name)
    CustomMineItemView name;

    @BindView(R.id.phone)
    CustomMineItemView phone;

    @BindView(R.id.weweima)
    CustomMineItemView spread;
    @BindView(R.id.email)
    CustomMineItemView email;

    @BindView(R.id.zhifubao)
    CustomMineItemView zhifubao;
    @BindView(R.id.account)
    CustomMineItemView account;
    Unbinder unbinder;
    /**
     * The profile the screen works from. It starts as the argument and is filled or patched by
     * each getUserInfo response, so the zhifubao click stays ignored until it is non-null.
     */
    UserInfoBean bean;
    UserInfoBean bodyBean;
    String phones;
    String userName;
    String getCode;
    String code;
    String emails;
    private Context context;
    private Dialog dialog;
    private UploadImagePopupWindow uploadImagePopupWindow;

    /**
     * The body may be null; init then falls back to a server fetch instead of filling the rows.
     */
    public static PersonInfoFragment newInstance(UserInfoBean body) {
        Bundle args = new Bundle();
        args.putParcelable("body", body);
        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        isCreated = true;
        init();
        return view;
    }

    protected void init() {
        // Assumes the fragment was built through newInstance, because getArguments is dereferenced
        // without a check.
        bean = getArguments().getParcelable("body");
        if (bean == null) {
            getUserInfo(null);
            return;
        }
        logo.setRightIcon(bean.yh_tx);
        name.setRightText(bean.username);
        phone.setRightText(bean.phone);
        email.setRightText(bean.mailbox);
        zhifubao.setRightText(bean.zhifubao);
        // Always shows two decimals, for example an acount of 12.5 appears as "12.50".
        account.setRightText(new DecimalFormat("0.00").format(bean.acount));
    }

    @OnClick({R.id.logo, R.id.name, R.id.phone, R.id.account, R.id.weweima, R.id.tv_back, R.id.zhifubao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // When FragmentUtil.popBackStack returns false, the host activity is finished
                // instead.
                if (!FragmentUtil.popBackStack(getFragmentManager())) {
                    getActivity().finish();
                }
                break;
            case R.id.logo:
                // The popup is built once and reused, so later avatar clicks keep the same
                // listener.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(getActivity(), true);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // The && short-circuits, so the camera check runs only after the SD card check
                // passes, and the popup opens only when both pass.
                if (PermissionUtil.checkSDCardPermission(context, this) && PermissionUtil.checkCameraPermission(context, this)) {
                    uploadImagePopupWindow.showAtLocation((View) getActivity().findViewById(R.id.container), Gravity.CENTER, 0, 0);
                } else
                    ToastDialog.show(getActivity(), "请赋予应用SD卡权限");
                break;
            case R.id.name:
                // The dialog's second listener saves each typed name into userName. The first
                // listener dismisses the dialog and sends the update only when that saved name is
                // non-empty.
                dialog = CustomDialog.UserNameDialog(context, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(userName)) {
                            dialog.dismiss();
                            updateUserName();
                        }
                    }
                }, new CustomDialog.MyOnClickListener() {
                    @Override
                    public void onClick(String userName) {
                        PersonInfoFragment.this.userName = userName;
                    }
                });
                break;
            case R.id.phone:
                Intent intent1 = new Intent(context, ChangePhoneActivity.class);
                // Request code 1 makes onActivityResult refetch the profile, so the phone row
                // shows the server's new value.
                startActivityForResult(intent1, 1);
                break;
            case R.id.zhifubao:
                if (bean == null)
                    break;
                Intent intent2 = new Intent(getContext(), SetAlipayActivity.class);
                intent2.putExtra("realname", bean.zhifubaoname);
                intent2.putExtra("zhifubao", bean.zhifubao);
                Log.d("aligo", "onViewClicked: " + bean.zhifubaoname + "--" + bean.zhifubao);
                // Also uses request code 1, so returning from this screen refetches zhifubao and
                // zhifubaoname into bean.
                startActivityForResult(intent2, 1);
                break;
            default:
                break;
        }
    }

    private void updateUserName() {
        LoadingDialog loadingDialog = LoadingDialog.show(context, "");
        compositeDisposable.add(Api.getInstance().updateUserName(userName)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(getActivity(), "更新用户名成功");
                        name.setRightText(userName);
                        // Clearing userName means a later confirm with no new text won't resend
                        // the old name.
                        userName = "";
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));

    }

    @Override
    public void onClick(String phones, String getCode, String code) {
        this.phones = phones;
        this.getCode = getCode;
        this.code = code;
    }

    /**
     * A null data refreshes only the profile fields. A non-null data also rewrites the account row
     * using its "deposite" extra.
     */
    private void getUserInfo(final Intent data) {
        LoadingDialog loadingDialog = LoadingDialog.show(context);
        compositeDisposable.add(
                Api.getInstance().getUserInfo()
                        .compose(new SimpleTransFormerNotBodyUserInfo(UserInfoBean.class))
                        .subscribeWith(new DisposableWrapper<UserInfoBean>(loadingDialog) {
                            @Override
                            public void onNext(UserInfoBean res) {
                                Log.d("aligo", "onNext:获取个人信息 ");
                                GsonCdy.gsonCdy("zhifub", res);
                                // no user info was passed in; keep the fetched one
                                if (bean == null) {
                                    bean = res;
                                }
                                // These copies matter when bean came from the arguments, because
                                // the next zhifubao click reads these fields.
                                bean.zhifubao = res.zhifubao;
                                bean.phone = res.phone;
                                bean.zhifubaoname = (res.zhifubaoname);

                                zhifubao.setRightText(res.zhifubao);
                                phone.setRightText(res.phone);
                                // Stores the server's username under SP.USER_NAME for use outside
                                // this fragment.
                                SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, res.username);
                                // Without an intent there is no deposit to apply, so the account
                                // row keeps its current text.
                                if (data == null)
                                    return;
                                // Formats the server balance first, for example 100 becomes
                                // "100.00", then passes it with the "deposite" string to
                                // BigDecimalUtils.sub and shows the result.
                                account.setRightText(BigDecimalUtils.sub(new DecimalFormat("0.00").format(res.acount), data.getStringExtra("deposite").toString()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("aligo", "onActivityResult: requestCode:" + requestCode);
        // The order decides where a result goes: code 1 always refetches, code 2 refetches only
        // when data is present, and everything else, including code 2 with null data, reaches the
        // image popup when one exists. super runs after each branch.
        if (1 == requestCode) {
            getUserInfo(null);
        } else if (2 == requestCode && data != null) {
            getUserInfo(data);
        } else if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(File file) {
        editUserLogo(file);
    }

    public void getCode() {
    }

    @Override
    public void onSDCardNotFound() {

    }

    @Override
    public void cancel() {
    }

    @Override
    public void onClick(String email) {
        this.emails = email;
    }

    public void updatePhone() {
    }

    public void editUserLogo(File file) {
        // Builds a multipart body with the image under the "yh_tx" field and the sign from
        // SP.getOnlingeSign under "onlineSign".
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addPart(MultipartBody.Part.createFormData("yh_tx", file.getName(), requestFile));
        builder.addFormDataPart("onlineSign", SP.getOnlingeSign());
        LoadingDialog loadingDialog = LoadingDialog.show(context);
        compositeDisposable.add(
                Api.getInstance().editUserLogo(builder.build())
                        .compose(new SimpleTransFormer<String>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                            @Override
                            public void onNext(String res) {
                                // The server's string response is passed straight to setRightIcon
                                // as the new avatar source.
                                logo.setRightIcon(res);
                            }

                        }));
    }

    public void updateMailbox() {
    }

    public boolean isEmail(String email) {
        String str = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(str))
            return false;
        else
            return email.matches(str);
    }

    @Override
    public void onDestroy() {
        // unbinder is null if onCreateView never ran, so the check avoids unbinding views that
        // were never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }


}

/*
 * Checks three password fields in order (old filled, new filled, new equal to the repeat) and
 * stops at the first failure with a toast. It then sends MD5 digests of the old and new passwords
 * for the store and clears the fields on success. The store id is the host's goodsorgid extra, or
 * else the stored org id. Unlike the order tabs, it does not fall back to the sub-org id.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

/**
 * Back-office tab that changes the store password used by loginSublpt. Old and new passwords go to
 * upSublptPass as MD5, like the login.
 */
public class UpdatePwdFragment extends BaseFragment {

    /**
     * These three fields are looked up once in onCreateView and read only when submit runs.
     */
    private EditText oldPass;
    private EditText newPass;
    /**
     * The repeated new password. It is only compared with newPass and never sent.
     */
    private EditText again;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_pwd, container, false);
        oldPass = view.findViewById(R.id.old_pass);
        newPass = view.findViewById(R.id.new_pass);
        again = view.findViewById(R.id.again);
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        return view;
    }

    private void submit() {
        if (TextUtils.isEmpty(oldPass.getText().toString())) {
            ToastDialog.show(getActivity(), "请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPass.getText().toString())) {
            ToastDialog.show(getActivity(), "请输入新密码");
            return;
        }
        // The comparison is exact, so spaces count. Because the new password is already known to
        // be non-empty here, an empty repeat fails this check.
        if (!newPass.getText().toString().equals(again.getText().toString())) {
            ToastDialog.show(getActivity(), "两次输入的密码不一致");
            return;
        }
        String orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        RequestBean bean = new RequestBean();
        // An empty or missing extra selects SP.getOrgId().
        bean.orgid = TextUtils.isEmpty(orgId) ? SP.getOrgId() : orgId;
        // The old password is not checked locally; only the server compares the digests.
        bean.oldPass = SignUtil.makeMD5(oldPass.getText().toString());
        bean.newPass = SignUtil.makeMD5(newPass.getText().toString());
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        compositeDisposable.add(Api.getInstance().upSublptPass(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(getActivity(), "密码修改成功");
                        // The fields are cleared only on success, so after a failed request the
                        // user can retry without retyping.
                        oldPass.setText("");
                        newPass.setText("");
                        again.setText("");
                    }
                }));
    }
}

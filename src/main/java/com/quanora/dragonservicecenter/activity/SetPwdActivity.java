package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

/**
 * Sets a login password for an account that has none. The password is sent as MD5 and the
 * screen closes with RESULT_OK so the caller reloads the profile.
 */
public class SetPwdActivity extends BaseActivity {

    private EditText etPwd;
    private EditText etPwdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        etPwd = findViewById(R.id.new_pass);
        etPwdAgain = findViewById(R.id.again);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(this::submit);
    }

    private void submit(View v) {
        String pwd = etPwd.getText().toString();
        if (pwd.length() < 6) {
            ToastDialog.show(this, "新密码必须大于5位");
            return;
        }
        if (!pwd.equals(etPwdAgain.getText().toString())) {
            ToastDialog.show(this, "两次输入的密码不一致");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .setPwd(SignUtil.makeMD5(pwd), SP.getOnlingeSign())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(SetPwdActivity.this, "密码设置成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }
}

package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.SimpleResponse;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import io.reactivex.Flowable;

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
        setContentView(layoutId());
        etPwd = findViewById(R.id.new_pass);
        etPwdAgain = findViewById(R.id.again);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    protected int layoutId() {
        return R.layout.activity_set_pwd;
    }

    protected void submit() {
        String pwd = checkedPwd();
        if (pwd != null) {
            send(Api.getInstance().getApiService().setPwd(SignUtil.makeMD5(pwd), SP.getOnlingeSign()), "密码设置成功");
        }
    }

    /**
     * The new password when it has at least 6 characters and was typed twice alike; otherwise
     * says why and gives null.
     */
    protected String checkedPwd() {
        String pwd = etPwd.getText().toString();
        if (pwd.length() < 6) {
            ToastDialog.show(this, "新密码必须大于5位");
            return null;
        }
        if (!pwd.equals(etPwdAgain.getText().toString())) {
            ToastDialog.show(this, "两次输入的密码不一致");
            return null;
        }
        return pwd;
    }

    /**
     * Sends the password; on success shows okText and closes with RESULT_OK.
     */
    protected void send(Flowable<SimpleResponse<String>> call, String okText) {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(call
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(SetPwdActivity.this, okText);
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }
}

/*
 * Resets a login password by SMS code on top of SetPwdActivity's password handling. onCreate
 * pre-fills the phone from the "phone" extra and hooks the code button to getCode(). getCode()
 * asks the server to send a code and, only on a successful reply, starts a 60-second countdown
 * that locks the button. submit() checks phone and code, takes the password from the parent's
 * checkedPwd() and sends the phone, MD5 of the password and the code. The countdown timer is the
 * one piece of state shared between these steps, and onDestroy cancels it.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

/**
 * Resets the login password with an SMS code sent to the phone passed in the "phone" extra. The
 * new password is checked and sent as MD5 like in SetPwdActivity.
 */
public class ForgetPwdActivity extends SetPwdActivity {

    private EditText etPhone;
    private EditText etCode;
    private Button btnGetCode;
    /**
     * Created on first use and reused, so repeated requests restart the same countdown instead of
     * stacking several timers.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.edt_code);
        btnGetCode = findViewById(R.id.btn_get_code);
        etPhone.setText(getIntent().getStringExtra("phone"));
        btnGetCode.setOnClickListener(v -> getCode());
    }

    @Override
    protected int layoutId() {
        // Overrides the parent's layout id with the forget-password layout that holds the phone,
        // code and code-button views.
        return R.layout.activity_forget_pwd;
    }

    private void getCode() {
        // Trimmed so that a phone of only spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastDialog.show(this, "请输入手机号");
            return;
        }
        // The dialog is handed to DisposableWrapper with the request, and the subscription joins
        // the parent's compositeDisposable.
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().captchaByUser(phone)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // The countdown starts only after a successful reply, so a failed request
                        // leaves the button usable for another try.
                        timerStart();
                    }
                }));
    }

    @Override
    protected void submit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastDialog.show(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastDialog.show(this, "短信验证码不能为空");
            return;
        }
        // checkedPwd() signals a rejected password by returning null, in which case nothing is
        // sent.
        String pwd = checkedPwd();
        if (pwd != null) {
            // Only the MD5 of the new password goes to the server, together with the plain phone
            // and code.
            send(Api.getInstance().getApiService().uppassByTel(phone, SignUtil.makeMD5(pwd), code), "密码更新成功");
        }
    }

    /**
     * Disables the code button for 60 s and shows the seconds left.
     */
    private void timerStart() {
        if (timer == null) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The button is disabled on each tick rather than before start(), so it stays
                    // clickable until the first tick arrives.
                    btnGetCode.setEnabled(false);
                    // Whole seconds left come from integer division, e.g. 45500 ms left shows 45.
                    btnGetCode.setText(String.format(getString(R.string.resend_code_tip), String.valueOf(millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setEnabled(true);
                }
            };
        }
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy() so no later tick or finish touches the button of a
        // destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

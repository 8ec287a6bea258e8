/*
 * Prefills two fields from the intent. On submit it validates them and sends them, with the sign
 * from SP, to setAlipay while a loading dialog shows. Only a reply that reaches onNext closes the
 * screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

/**
 * Binds the Alipay account used for withdrawals. The "realname" and "zhifubao" extras prefill the
 * form; a saved account closes the screen with RESULT_OK, which the callers use to retry or reload.
 */
public class SetAlipayActivity extends BaseActivity {

    private EditText etName;
    private EditText etAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_alipay);
        etName = findViewById(R.id.et_name);
        etAccount = findViewById(R.id.et_account);
        // A missing extra leaves the field empty.
        etName.setText(getIntent().getStringExtra("realname"));
        etAccount.setText(getIntent().getStringExtra("zhifubao"));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // submit takes a View parameter so it can serve as a method reference for the click
        // listener.
        findViewById(R.id.btn_submit).setOnClickListener(this::submit);
    }

    private void submit(View v) {
        String name = etName.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        // The account is checked before the name, so if both are empty only the account prompt
        // shows.
        if (TextUtils.isEmpty(account)) {
            ToastDialog.show(this, "请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastDialog.show(this, "请输入真实姓名");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        // Arguments go in the order sign, account, name; both values are the trimmed text.
        compositeDisposable.add(Api.getInstance().getApiService()
                .setAlipay(SP.getOnlingeSign(), account, name)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(SetAlipayActivity.this, "设置成功");
                        // Without RESULT_OK, the caller would see the default cancelled result
                        // when the screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }
}

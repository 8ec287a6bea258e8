/*
 * Screen for sending a text message to the official account. ButterKnife binds the input field and
 * the back and send buttons after the layout is set. Pressing send validates the text, shows a
 * loading dialog and posts a RequestBean through the API service. On success the screen closes and
 * shows a confirmation toast.
 */
package com.quanora.dragonservicecenter.lpt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

/**
 * 联系官方
 */
public class ContactLPTActivity extends BaseActivity {


    @BindView(R.id.et_msg)
    EditText et_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_lpt);
        // Must follow setContentView, since binding looks up views inside the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        // Both bound buttons route here, so the view id decides between closing and sending.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                sendMsg(et_msg.getText().toString());
                break;
        }
    }

    private void sendMsg(String nr) {
        // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only input such
        // as " " is still sent.
        if (TextUtils.isEmpty(nr)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.nr = nr;
        // The sender is the stored user id, while the recipient id and type are fixed values.
        requestBean.userid = SP.getUserId();
        requestBean.js_userid = "000000";
        requestBean.type = "1";
        // Adding the subscription to the inherited compositeDisposable keeps it owned by the
        // activity. The dialog goes to DisposableWrapper, and only onNext is overridden here.
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(requestBean).compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog) {
            @Override
            public void onNext(String s) {
                ContactLPTActivity.this.finish();
                ToastDialog.show(ContactLPTActivity.this, "发送成功");
            }
        }));
    }
}

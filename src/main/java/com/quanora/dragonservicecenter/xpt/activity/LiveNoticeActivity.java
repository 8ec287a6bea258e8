/*
 * Lets the user type a live-show notice and send it to the server. onCreate inflates the layout
 * and binds its views. A tap on the send button reads the text box and passes the text to sendMsg,
 * which rejects empty text, posts the text as programdesc through addProgramFc, and closes the
 * screen once a success toast ends. The back button only closes the screen.
 */
package com.quanora.dragonservicecenter.xpt.activity;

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
import com.quanora.dragonservicecenter.view.LoadingDialog;

public class LiveNoticeActivity extends BaseActivity {
    @BindView(R.id.et_msg)
    EditText et_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_notice);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_send, R.id.iv_back})
    public void onViewClicked(View view) {
        // Both ids are wired to this one handler, so the switch picks the action; any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send:
                sendMsg(et_msg.getText().toString());
                break;
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    private void sendMsg(String str) {
        // Empty input stops here with a prompt toast, and no request is sent.
        if (TextUtils.isEmpty(str)) {
            ToastDialog.show(this, "请输入预告信息");
            return;
        }
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.programdesc = str;
        // The subscription goes into the base class's compositeDisposable, and the loading dialog
        // shown just above is handed to DisposableWrapper. The response is read as a String, but
        // its content is not used.
        compositeDisposable.add(Api.getInstance().getApiService().addProgramFc(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String data) {
                        ToastDialog.show(LiveNoticeActivity.this, "发送成功", new ToastDialog.OnToastEndListener() {
                            @Override
                            public void onToastEnd() {
                                // finish waits until the toast reports it has ended, so the user
                                // sees the confirmation before the screen closes.
                                finish();
                            }
                        });
                    }
                })
        );
    }
}

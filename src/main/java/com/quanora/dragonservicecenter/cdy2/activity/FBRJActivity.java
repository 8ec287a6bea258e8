/*
 * Lets the user write a pet diary entry and send it. onCreate looks up the pet record (CXDA_ZR)
 * and keeps its petid in a field. publish later sends the trimmed text with that petid and the
 * online sign through FABU. On success it shows a toast and closes the screen.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.DA_chaxunZR;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

/**
 * Publishes a pet diary entry. The user's pet record (queryPetInfo) gives the petid the entry is
 * filed under; the entry is sent to petdiary/addPetDiary.
 */
public class FBRJActivity extends BaseActivity {

    private EditText etContent;
    /**
     * petid is set only when the pet lookup answers. Until then it is null, and publish sends it
     * that way.
     */
    private String petid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fbrj);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> publish());

        OpcNewInfo info = new OpcNewInfo();
        // The lookup carries only the online sign, so the answer is the current user's pet.
        info.onlineSign = SP.getOnlingeSign();
        // SimpleTransFormer turns a null body into a new DA_chaxunZR. In that case onNext still
        // runs, and petid takes that new instance's default.
        compositeDisposable.add(Api.getInstance().getApiService().CXDA_ZR(info)
                .compose(new SimpleTransFormer<>(DA_chaxunZR.class))
                .subscribeWith(new DisposableWrapper<DA_chaxunZR>() {
                    @Override
                    public void onNext(DA_chaxunZR pet) {
                        petid = pet.petid;
                    }
                }));
    }

    private void publish() {
        // Text that is only whitespace trims to empty and gets the prompt instead of a request.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastDialog.show(this, "请输入日记内容");
            return;
        }
        OpcNewInfo info = new OpcNewInfo();
        info.petid = petid;
        info.context = content;
        info.onlineSign = SP.getOnlingeSign();
        LoadingDialog dialog = LoadingDialog.show(this);
        // With String.class, a reply with no body becomes a new empty String. onNext still fires,
        // so any reply with code 0 or less counts as success.
        compositeDisposable.add(Api.getInstance().getApiService().FABU(info)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(FBRJActivity.this, "发布成功");
                        // The screen closes only on success. On an error it stays open and the
                        // typed text is kept.
                        finish();
                    }
                }));
    }
}

/*
 * Shows the current user's registration info and lets the user either close the screen or signal a
 * reapply to the caller. On creation it requests the member info and fills three text views from
 * the response. The subscription goes into compositeDisposable, inherited from BaseActivity. Back
 * just finishes, while the reapply text and the outer layout return RESULT_OK with a tradeCode
 * extra.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SQJDActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    ImageView tv_back;
    @BindView(R.id.chongxinshenqingTxt)
    TextView tv_chongxinshenqing;
    @BindView(R.id.shenheshijianTxt)
    TextView tv_zhuceTxt;
    @BindView(R.id.shenhezhongTxt2)
    TextView shenhezhongTxt2;
    @BindView(R.id.miaoshuTxt)
    TextView miaoshuTxt;
    @BindView(R.id.bigRelre)
    RelativeLayout bigRelre;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat);
        // Binding must follow setContentView so the annotated views exist before onNext writes to
        // them.
        ButterKnife.bind(this);
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        // SimpleTransFormer maps the response to OpcNewInfo, and the loading dialog is handed to
        // DisposableWrapper along with it.
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog){
                    @Override
                    public void onNext(OpcNewInfo opcNewInfo) {
                        // regtime holds seconds as text. Long.parseLong throws
                        // NumberFormatException if it is null or not numeric.
                        tv_zhuceTxt.setText(getCurrentTime(Long.parseLong(opcNewInfo.regtime)));
                        shenhezhongTxt2.setText(opcNewInfo.authtime);
                        miaoshuTxt.setText(opcNewInfo.sbyy);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the wrapper's error handling runs, so the text views keep their
                        // layout values.
                        super.onError(e);
                    }
                })
        );
    }

    // Formats a timestamp given in seconds
    public String getCurrentTime(long seconds) {
        // Seconds are scaled to milliseconds and formatted without a year, in the device's default
        // time zone. For example, 86400 becomes 86,400,000 ms, which is "01-02 00:00" in UTC.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(seconds*1000));
    }


    @Override
    public boolean shouldLightStatusBar() {
        return super.shouldLightStatusBar();
    }

    @OnClick({R.id.tv_back, R.id.bigRelre, R.id.chongxinshenqingTxt})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Both ids fall through to the same branch, so tapping either one reports a reapply.
            case R.id.chongxinshenqingTxt:
            case R.id.bigRelre:
                Log.d("huiyuan", "RepetActivity --- onClick: ");
                Intent intent = new Intent();
                // The caller receives this extra as the String "0", not as a number.
                intent.putExtra("tradeCode", "0");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * This override and the ones below only delegate to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }
}

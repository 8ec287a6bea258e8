/*
 * Lets the user pick one of two options; each sends a checkRegStar request tagged with starpro "3"
 * or "4". Depending on the returned regFlag, the screen then shows the server's remark, shows a
 * dialog of up to four QR bitmaps, or opens an application screen for a result. The QR bitmaps are
 * built from a list of strings fetched in onCreate and kept in qr1 to qr4, so a later regFlag "2"
 * can show them without another request. When an application screen returns RESULT_OK, this screen
 * passes RESULT_OK on to its own caller and closes.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CheckRegStarBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.List;

public class JoinInsideShowerActivity extends BaseActivity {

    /**
     * Filled by getQr from the first four strings of its response; on a first fetch, any slot past
     * the number of strings received stays null. A null qr1 is how checkRegStar decides the QR
     * list still has to be fetched.
     */
    Bitmap qr1, qr2, qr3, qr4;
    /**
     * Sent as starpro by checkRegStar and read again in its response to choose the screen to open;
     * each container click sets it before the request, and it starts at "3".
     */
    private String starpro = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_inside_shower);
        ButterKnife.bind(this);
        // Prefetches the QR list with no loading dialog and without opening the QR dialog, so the
        // bitmaps are usually ready before a container is tapped.
        getQr(false);
    }

    @OnClick({R.id.container1, R.id.container2,  R.id.btn, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.container1:
                starpro = "3";
                checkRegStar();
                break;
            case R.id.container2:
                starpro = "4";
                checkRegStar();
                break;
            case R.id.btn:
                // Started with plain startActivity, so whatever the details screen does never
                // reaches onActivityResult here.
                startActivity(new Intent(this, JoinInsideShowerDetailsActivity.class));
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Sends the current starpro and branches on regFlag. "0" shows bean.remark; "2" shows the QR
     * dialog, fetching first if qr1 is still null. Any other value, including null, opens
     * ApplyShowerMinisterActivity with request code 21 when starpro is "3", or
     * ApplyShowerLevelActivity with code 20 otherwise. For example, tapping container2 and getting
     * regFlag "1" opens ApplyShowerLevelActivity with code 20.
     */
    private void checkRegStar() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.starpro = starpro;
        compositeDisposable.add(Api.getInstance().getApiService().checkRegStar(bean)
                .compose(new SimpleTransFormer<>(CheckRegStarBean.class))
                .subscribeWith(new DisposableWrapper<CheckRegStarBean>(dialog) {
                    @Override
                    public void onNext(CheckRegStarBean bean) {
                        if ("0".equals(bean.regFlag)) {
                            ToastDialog.show(JoinInsideShowerActivity.this, bean.remark);
                        } else if ("2".equals(bean.regFlag)){
                            // Only qr1 is tested. If the prefetch has produced no first bitmap
                            // yet, getQr(true) fetches again and opens the dialog itself once the
                            // bitmaps are built.
                            if (qr1 == null) {
                                getQr(true);
                            } else {
                                CustomDialog.showShowerManagerQR(JoinInsideShowerActivity.this, qr1, qr2, qr3, qr4);
                            }
                        } else {
                            if ("3".equals(starpro)) {
                                Intent intent = new Intent(JoinInsideShowerActivity.this, ApplyShowerMinisterActivity.class);
                                startActivityForResult(intent, 21);
                            } else {
                                startActivityForResult(new Intent(JoinInsideShowerActivity.this, ApplyShowerLevelActivity.class), 20);
                            }
                        }
                    }
                }));
    }

    /**
     * Fetches the QR strings and turns each of the first four into a bitmap, passing the launcher
     * icon along with the string. A loading dialog is created only when show is true; otherwise
     * null is handed to DisposableWrapper, and the QR dialog is not opened.
     */
    private void getQr(boolean show) {
        LoadingDialog dialog = null;
        if (show) dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // Copy of show captured by the anonymous subscriber below.
        boolean finalShow = show;
        compositeDisposable.add(Api.getInstance().getApiService().getShowerManagerQr(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<List<String>>(dialog) {
                    @Override
                    public void onNext(List<String> stringList) {
                        // Indexes above 3 match no case and are ignored. With two strings, for
                        // example, only qr1 and qr2 are reassigned, and qr3 and qr4 keep their
                        // previous values, which are null on a first fetch.
                        for (int i = 0; i < stringList.size(); i++) {
                            switch (i) {
                                case 0:
                                    // Each case decodes its own copy of the launcher icon and
                                    // passes it to createQRImage with the string at the same
                                    // index.
                                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                    qr1 = SpreadUtils.createQRImage(JoinInsideShowerActivity.this, stringList.get(0), mBitmap);
                                    break;
                                case 1:
                                    Bitmap mBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                    qr2 = SpreadUtils.createQRImage(JoinInsideShowerActivity.this, stringList.get(1), mBitmap2);
                                    break;
                                case 2:
                                    Bitmap mBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                    qr3 = SpreadUtils.createQRImage(JoinInsideShowerActivity.this, stringList.get(2), mBitmap3);
                                    break;
                                case 3:
                                    Bitmap mBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                    qr4 = SpreadUtils.createQRImage(JoinInsideShowerActivity.this, stringList.get(3), mBitmap4);
                                    break;
                            }
                        }
                        // Placed after the loop, so the dialog gets every bitmap this response
                        // produced.
                        if (finalShow)
                            CustomDialog.showShowerManagerQR(JoinInsideShowerActivity.this, qr1, qr2, qr3, qr4);
                    }
                }));
    }

    /**
     * Sends msg to orgId through sendMsg with type "2" and the stored user id. An empty or null
     * msg shows a prompt toast and returns before any request. A successful response closes the
     * screen and then shows a confirmation toast.
     */
    private void contactMinister(String orgId, String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastDialog.show(this, "请输入消息");
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.nr = msg;
        bean.userid = SP.getUserId();
        bean.orgid = orgId;
        bean.type = "2";
        compositeDisposable.add(Api.getInstance().getApiService().sendMsg(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        finish();
                        ToastDialog.show(JoinInsideShowerActivity.this, "发送成功");
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so RESULT_OK from either application screen (code 21 or 20)
        // makes this screen report RESULT_OK to its caller and finish.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

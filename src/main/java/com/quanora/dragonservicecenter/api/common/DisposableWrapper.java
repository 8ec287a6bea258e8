/*
 * Routes every outcome of a request subscriber through one shared path. Subclasses supply only
 * onNext. onError picks a toast based on the ResponseError code, and both onError and onComplete
 * end in onFinish, which closes the optional progress dialog. An error code of "02" also wipes
 * stored preferences and sends the user to the login screen before the toast appears.
 */
package com.quanora.dragonservicecenter.api.common;

import android.app.Dialog;
import android.util.Log;

import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.mic.etoast2.EToastUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class DisposableWrapper<T> extends DisposableSubscriber<T> {
    /**
     * Null when the no-argument constructor is used; onFinish then has nothing to close.
     */
    private Dialog dialog;
    private static final String TAG="DisposableWrapper";

    public DisposableWrapper(){}

    public DisposableWrapper(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Throwable e) {
        // Any other Throwable, such as a failed connection, gets the generic "network error,
        // please retry" toast.
        if (e instanceof ResponseError) {
            ResponseError e1 = (ResponseError) e;
            // Code "00" shows no toast, but the method still logs and reaches onFinish.
            if (!"00".equals(e1.getErrorCode())) {
                if ("02".equals(e1.getErrorCode())) {
                    // The ONLINESIGN entry is blanked first, then all preferences are cleared,
                    // then login opens with a "please log in again" toast.
                    SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                    Log.d("OpenInstall", "clearPreference:dis ");
                    SharedPreferencesUtil.getInstance().clearPreference();
                    AppManager.getAppManager().toLoginActivity();
                    ToastDialog.show(EToastUtils.getInstance().getActivity(),"请重新登录");
                }else {
                    // Uses ResponseError.getMessage, so an empty errorMsg falls back to the
                    // "errorCode:… errorMsg:…" text.
                    ToastDialog.show(EToastUtils.getInstance().getActivity(),e1.getMessage());
                }
            }
        } else {
            ToastDialog.show(EToastUtils.getInstance().getActivity(), "网络错误，请重试！");
        }
        Log.d("zgouwuche", "Disposable onError: "+e.getMessage());
        // Runs after every branch, so the dialog closes whichever toast was shown.
        onFinish();
    }


    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public abstract void onNext(T t);

    // 请求完成
    public void onFinish() {
        // The isShowing check skips a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

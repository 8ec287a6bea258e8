package com.quanora.dragonservicecenter;

import android.app.Application;

import com.mic.etoast2.EToastUtils;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.BaseUtils;

/**
 * Gives the app-wide helpers their context: BaseUtils.mContext, which SharedPreferencesUtil reads,
 * and EToastUtils, which follows the activity in front from here on (DisposableWrapper shows its
 * errors there). OpenInstall is started by SplashActivity once the terms are accepted.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseUtils.mContext = getApplicationContext();
        EToastUtils.getInstance();
    }

    /**
     * Closes every open screen, which ends the app.
     */
    public static void ExitApp() {
        AppManager.getAppManager().popOthersExceptThis(null);
    }
}

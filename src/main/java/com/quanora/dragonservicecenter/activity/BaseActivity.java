package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens. Requests added to compositeDisposable are disposed in onDestroy. Each
 * screen is on the AppManager stack while it exists. The status bar is transparent with dark
 * icons, or light icons when shouldLightStatusBar returns false.
 */
public class BaseActivity extends AppCompatActivity {
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected AppManager appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager = AppManager.getAppManager();
        appManager.addActivity(this);
        if (shouldLightStatusBar()) {
            StatusBarUtil.getInstance().setSattuBarLightMode(this);
        } else {
            StatusBarUtil.getInstance().setSattuBarBlackMode(this);
        }
    }

    /**
     * True for a light status bar with dark icons (the default), false for light icons.
     */
    public boolean shouldLightStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        appManager.removeActivity(this);
        super.onDestroy();
    }
}

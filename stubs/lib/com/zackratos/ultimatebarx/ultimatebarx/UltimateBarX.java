// Stands in for UltimateBarX (not served by any registry): sets the status bar of an activity -
// its colour, whether the content is laid out under it (fitWindow false) and light/dark icons.
package com.zackratos.ultimatebarx.ultimatebarx;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UltimateBarX {

    private final Activity activity;
    private boolean fitWindow = true;
    private int color;
    private boolean light;
    private int lvLightColor;
    private boolean lvLightColorSet;

    private UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX with(Activity activity) {
        return new UltimateBarX(activity);
    }

    /** true: content starts below the status bar; false: content is drawn under it. */
    public UltimateBarX fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public UltimateBarX color(int color) {
        this.color = color;
        return this;
    }

    /** true asks for dark icons on a light bar. */
    public UltimateBarX light(boolean light) {
        this.light = light;
        return this;
    }

    /** Bar colour used instead when dark icons are asked for but the system cannot draw them. */
    public UltimateBarX lvLightColor(int color) {
        this.lvLightColor = color;
        this.lvLightColorSet = true;
        return this;
    }

    public void applyStatusBar() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (fitWindow) {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        int barColor = color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (light && lvLightColorSet) {
            barColor = lvLightColor;
        }
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(barColor);
    }
}

package com.quanora.dragonservicecenter.utils;

import android.app.Activity;
import android.content.Intent;

import com.quanora.dragonservicecenter.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities. BaseActivity adds each activity in onCreate and removes it in
 * onDestroy, so the last entry is the one on top.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity created last that is still open, or null when none is.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public int getSize() {
        return activityStack.size();
    }

    /**
     * Finishes every open activity except the given one (all of them when it is null).
     */
    public void popOthersExceptThis(Activity activity) {
        for (Activity other : new ArrayList<>(activityStack)) {
            if (other != activity) {
                other.finish();
                activityStack.remove(other);
            }
        }
    }

    /**
     * Opens the login screen on top of the current activity.
     */
    public void toLoginActivity() {
        Activity current = currentActivity();
        if (current != null) {
            current.startActivity(new Intent(current, LoginActivity.class));
        } else {
            BaseUtils.mContext.startActivity(new Intent(BaseUtils.mContext, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

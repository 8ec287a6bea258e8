// Stands in for EToast2's EToastUtils (not served by any registry): show(String) toasts a text, and
// getInstance().getActivity() gives the activity in front. Activities are followed through
// Application.ActivityLifecycleCallbacks, registered on first use in each Application; the activity already in front
// at that moment is read from the ActivityThread's records.
package com.mic.etoast2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class EToastUtils {

    private static EToastUtils instance;

    private final Application application;
    private WeakReference<Activity> current = new WeakReference<>(null);

    private EToastUtils(Application application) {
        this.application = application;
        if (application == null) {
            return;
        }
        current = new WeakReference<>(frontActivity());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    /** The one per Application: a new Application (a fresh start in the same JVM) gets its own. */
    public static synchronized EToastUtils getInstance() {
        Application application = currentApplication();
        if (instance == null || instance.application != application) {
            instance = new EToastUtils(application);
        }
        return instance;
    }

    /** The activity created or resumed last and not yet destroyed, or null. */
    public Activity getActivity() {
        return current.get();
    }

    public static void show(final String text) {
        final EToastUtils utils = getInstance();
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Context context = utils.getActivity() != null ? utils.getActivity() : utils.application;
                if (context != null) {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    /** The resumed activity among those the ActivityThread holds (else any of them), or null. */
    private static Activity frontActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field recordsField = threadClass.getDeclaredField("mActivities");
            recordsField.setAccessible(true);
            Activity any = null;
            for (Object record : ((java.util.Map<?, ?>) recordsField.get(thread)).values()) {
                java.lang.reflect.Field activityField = record.getClass().getDeclaredField("activity");
                java.lang.reflect.Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !pausedField.getBoolean(record)) {
                    return activity;
                }
                any = activity != null ? activity : any;
            }
            return any;
        } catch (Exception e) {
            return null;
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}

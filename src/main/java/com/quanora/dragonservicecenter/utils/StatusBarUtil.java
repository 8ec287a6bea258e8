/*
 * Changes the activity's status bar: it can make the bar transparent with content laid out beneath
 * it, and it can switch the bar's icons between light and dark. Instances come from a holder-class
 * singleton. The two public mode setters pick a path by exact match on Build.MANUFACTURER: one of
 * two reflection helpers that write hidden vendor window flags, or else the standard system UI
 * visibility flags. The reflection helpers catch their own failures and report success as a
 * boolean instead of throwing.
 */
package com.quanora.dragonservicecenter.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android状态栏颜色工具类
 */

public class StatusBarUtil {

	/**
	 * 设置状态栏全透明
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Deprecated
	public static void transparencyBar(Activity activity) {
		// From API 21 the translucent flag is cleared and system bar backgrounds are enabled so
		// setStatusBarColor takes effect, while the layout flags let content extend under the bar.
		// API 19 and 20 only get the translucent flag, and older levels are left unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			activity.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * 声明一个静态内部类
	 */
	static class Builder {
		/**
		 * JVM class initialisation creates this on the first getInstance call, which yields one
		 * instance even under concurrent first calls.
		 */
		private static final StatusBarUtil INSTANCE = new StatusBarUtil();
	}

	/**
	 * 获取单例
	 *
	 * @return
	 */
	public static StatusBarUtil getInstance() {
		return Builder.INSTANCE;
	}

	/**
	 * 根据系统类型设置状态栏，返回系统类型：0 未处理，1 MIUI，2 Flyme，3 Android 6.0及以上
	 */

	@Deprecated
	private int StatusBarLightMode(Activity activity) {
		// Each path is tried in order, with dark set to false, and the first that succeeds sets
		// the result. The result stays 0 below API 19, or when both helpers fail below API 23.
		int result = 0;
		if (Build.VERSION.SDK_INT >= 19) {
			if (MIUISetStatusBarLightMode(activity, false)) {
				result = 1;
			} else if (FlymeSetStatusBarLightMode(activity.getWindow(), false)) {
				result = 2;
			} else if (Build.VERSION.SDK_INT >= 23) {
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				result = 3;
			}
		}
		return result;
	}

	/**
	 * 设置状态栏为非亮色模式（透明状态栏）
	 *
	 * @param activity
	 */
	public void setSattuBarBlackMode(Activity activity) {

		// The activity parameter still holds a strong reference for the whole call, so get()
		// returns the activity here.
		SoftReference<Activity> activityWeakReference = new
				SoftReference<>(activity);
		// Only the two exact spellings match; any other casing falls through to the standard
		// branch.
		if (TextUtils.equals(Build.MANUFACTURER, "xiaomi") || TextUtils.equals(Build.MANUFACTURER,
				"Xiaomi")) {
			MIUISetStatusBarLightMode(activityWeakReference.get(), false);
		} else if (TextUtils.equals(Build.MANUFACTURER, "meizu") || TextUtils.equals(Build
				.MANUFACTURER,
				"Meizu")) {
			FlymeSetStatusBarLightMode(activityWeakReference.get().getWindow(), false);
		} else {
			Window window = activityWeakReference.get().getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
	}

	/**
	 * 设置状态栏为黑色图标模式
	 *
	 * @param activity
	 */
	public void setSattuBarLightMode(Activity activity) {
		SoftReference<Activity> activityWeakReference =
				new SoftReference<>(activity);
		if (TextUtils.equals(Build.MANUFACTURER, "xiaomi") || TextUtils.equals(Build.MANUFACTURER,
				"Xiaomi")) {
			StatusBarLightMode(activityWeakReference.get(), 1);
		} else if (TextUtils.equals(Build.MANUFACTURER, "meizu") || TextUtils.equals(Build
				.MANUFACTURER,
				"Meizu")) {
			StatusBarLightMode(activityWeakReference.get(), 2);
		} else {
			// This replaces every visibility flag at once, so LAYOUT_STABLE from the transparent
			// mode is dropped while LIGHT_STATUS_BAR requests dark icons.
			activityWeakReference.get().getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	@Deprecated
	private void StatusBarLightMode(Activity activity, int Mode) {
		// Mode values other than 1, 2 or 3 leave the window untouched.
		if (Mode == 1) {
			MIUISetStatusBarLightMode(activity, true);
		} else if (Mode == 2) {
			FlymeSetStatusBarLightMode(activity.getWindow(), true);
		} else if (Mode == 3) {
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}

	@Deprecated
	private void StatusBarDarkMode(Activity activity, int Mode) {
		if (Mode == 1) {
			MIUISetStatusBarLightMode(activity, true);
		} else if (Mode == 2) {
			FlymeSetStatusBarLightMode(activity.getWindow(), true);
		} else if (Mode == 3) {
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}


	@Deprecated
	private boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				// Both members are looked up by name on the platform LayoutParams class. Where
				// either is absent the lookup throws, the empty catch swallows it, and false is
				// returned.
				Field darkFlag = WindowManager.LayoutParams.class
						.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class
						.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				// The flag is a static field, so it is read with a null target. When dark is true
				// that bit is set, otherwise it is cleared; for example, value 0b0101 with bit
				// 0b0100 and dark false becomes 0b0001.
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				if (dark) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				meizuFlags.setInt(lp, value);
				// Editing the LayoutParams object has no effect until it is passed back to the
				// window.
				window.setAttributes(lp);
				result = true;
			} catch (Exception e) {

			}
		}
		return result;
	}

	/**
	 * 设置状态栏黑色图标
	 *
	 * @param dark 是否黑色
	 * @return
	 */

	@Deprecated
	private boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
		boolean result = false;
		Window window = activity.getWindow();
		if (window != null) {
			Class clazz = window.getClass();
			try {
				int darkModeFlag = 0;
				// On builds without this class, Class.forName throws and the outer catch leaves
				// the result false.
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				darkModeFlag = field.getInt(layoutParams);
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				if (dark) {
					// For dark the flag goes in both arguments; otherwise it goes only in the
					// second, with the first set to 0.
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
				} else {
					extraFlagField.invoke(window, 0, darkModeFlag);
				}
				// This is set before the API 23 step, and that step's own catch keeps a failure
				// there from turning the result back to false.
				result = true;


				try {
					if (Build.VERSION.SDK_INT >= 23) {
						if (dark) {
							activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						} else {
							// Zero clears all visibility flags, including the layout flags set by
							// the transparent mode.
							activity.getWindow().getDecorView().setSystemUiVisibility(0);
						}
					}
				} catch (Exception e) {
				}

			} catch (Exception e) {

			}
		}
		return result;
	}
}

package com.quanora.dragonservicecenter.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.activity.LMoreActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signs a user in as the login does and opens the platform video hub and the alliance hub as the app does. */
public final class VisitHub {

    private VisitHub() {
    }

    /**
     * ButterKnife ignores clicks until a message it posted re-enables them; a test that ends
     * before that message runs leaves every later test's first click ignored. Enables them again.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Stores the session the login stores: onlineSign, userId and the filled-in video profile flag. */
    public static void signIn() {
        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "sign-1");
        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, "U1");
        SP.setHasVideoUserInfo("1");
    }

    /** XptActivity's gwtfImg opens VisitActivity. */
    public static VisitActivity openVisit() {
        XptActivity home = Robolectric.buildActivity(XptActivity.class,
                new Intent().putExtra("starId", "S1")).setup().get();
        click(home, R.id.gwtfImg);
        return Robolectric.buildActivity(VisitActivity.class, next(home)).setup().get();
    }

    /** VisitActivity's tv_look opens LMoreActivity. */
    public static LMoreActivity openLMore() {
        VisitActivity visit = openVisit();
        click(visit, R.id.tv_look);
        return Robolectric.buildActivity(LMoreActivity.class, next(visit)).setup().get();
    }

    /** The intent of the next screen the activity started. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a view of the screen, after the main looper has run (ButterKnife drops a click that follows another unrun). */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Clicks the view with this id in the newest window that has one (a popup, a dialog, a screen). */
    public static void tapInWindows(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = WindowManagerGlobal.getInstance().getRootView(names[i]).findViewById(id);
            if (view != null) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no window shows view " + id);
    }

    /** Lays the list out and clicks a view of one row (the row itself when childId is 0), as a user taps it. */
    public static void clickRow(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** Sets the date picker of the newest dialog this many days from today and presses OK. */
    public static void pickDate(int daysFromToday) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = findDatePicker(dialog.getWindow().getDecorView());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many requests the stand-in backend has had on this path. */
    public static int count(StandInServer server, String path) {
        int n = 0;
        for (StandInServer.Request request : server.requests()) {
            if (request.path.endsWith(path)) {
                n++;
            }
        }
        return n;
    }

    /** Clicks the view showing this text inside the dialog, as a user taps it; fails when there is none. */
    public static void tap(Dialog dialog, String text) {
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.quanora.dragonservicecenter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.activity.LMoreActivity;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import org.robolectric.Robolectric;

/** Opens the platform video hub and the alliance hub as the app does. */
public final class VisitHub {

    private VisitHub() {
    }

    /** XptActivity's gwtfImg opens VisitActivity. */
    public static VisitActivity openVisit() {
        XptActivity home = Robolectric.buildActivity(XptActivity.class,
                new Intent().putExtra("starId", "S1")).setup().get();
        HubSteps.click(home, R.id.gwtfImg);
        return HubSteps.openNext(home, VisitActivity.class);
    }

    /** VisitActivity's tv_look opens LMoreActivity. */
    public static LMoreActivity openLMore() {
        VisitActivity visit = openVisit();
        HubSteps.click(visit, R.id.tv_look);
        return HubSteps.openNext(visit, LMoreActivity.class);
    }

    /** Opens VisitActivity and the screen its view with this id opens. */
    public static <T extends Activity> T openFromVisit(int viewId, Class<T> screen) {
        VisitActivity visit = openVisit();
        HubSteps.click(visit, viewId);
        return HubSteps.openNext(visit, screen);
    }

    /** Opens LMoreActivity and the screen its view with this id opens. */
    public static <T extends Activity> T openFromLMore(int viewId, Class<T> screen) {
        LMoreActivity more = openLMore();
        HubSteps.click(more, viewId);
        return HubSteps.openNext(more, screen);
    }

    /** Opens the hub's more-menu (iv_more) and taps its item with this id. */
    public static void menu(Activity hub, int itemId) {
        HubSteps.click(hub, R.id.iv_more);
        HubSteps.tapInWindows(itemId);
    }

    /** Signs staff in from the hub's more-menu item 登录: the login dialog with name and password. */
    public static void staffSignIn(Activity hub, String name, String password) {
        staffSignIn(hub, "登录", name, password);
    }

    /** Signs staff in from the hub's more-menu item with this word: the login dialog with name and password, then 登录. */
    public static void staffSignIn(Activity hub, String menuItem, String name, String password) {
        HubSteps.click(hub, R.id.iv_more);
        HubSteps.tapText(menuItem);
        AlertDialog login = HubSteps.alert();
        ((EditText) login.findViewById(R.id.tv_employName)).setText(name);
        ((EditText) login.findViewById(R.id.tv_code_or_pwd)).setText(password);
        HubSteps.tapText("登录");
    }
}

package com.quanora.dragonservicecenter.xpt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The member home as the welcome screen opens it for a signed-in member (roleType "1"). */
public final class XptHub {

    /** The signed-in member: userId and starId. */
    public static final String ME = "u1";

    private XptHub() {
    }

    /** Signs the member in as the login does and answers the member state of an approved anchor. */
    public static void signInApprovedAnchor(StandInServer server) {
        HubSteps.signIn(ME);
        server.put("member/getRegMemberInfo", "{\"roletype\":\"1\",\"authstate\":\"3\",\"phone\":\"13800000000\"}");
    }

    /** Runs the main looper for half a second of real time, so that answers on their way (server, payment) arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            Idle.until(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the home of this star with the extra WelocmeActivity gives, once its member state, intro and feed are loaded. */
    public static XptActivity open(StandInServer server, String starId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XptActivity.class).putExtra("starId", starId);
        XptActivity home = Robolectric.buildActivity(XptActivity.class, intent).setup().get();
        Idle.until(() -> server.last("getMemIntroduce") != null && server.last("starVodListForKD") != null
                && server.last("getStarInfo") != null);
        return home;
    }

    /** Opens my home, taps its view with this id and opens the screen that starts. */
    public static <T extends Activity> T openFromHome(StandInServer server, int viewId) {
        XptActivity home = open(server, ME);
        home.findViewById(viewId).performClick();
        return HubSteps.open(HubSteps.next(home));
    }

    /** The page at this position of the screen's video feed (vertical_view_pager), once the pager has laid it out. */
    public static View feedPage(Activity screen, int position) {
        View pager = screen.findViewById(R.id.vertical_view_pager);
        Idle.until(() -> pager.findViewById(position) != null);
        return pager.findViewById(position);
    }

    /** Taps the like (iv_zan) of a feed page and gives the like request the app sends. */
    public static JsonObject like(StandInServer server, View page) {
        page.findViewById(R.id.iv_zan).performClick();
        Idle.until(() -> server.last("dt/star/zWorks") != null);
        return server.last("dt/star/zWorks").json();
    }

    /** Taps a follow button and gives the follow request the app sends. */
    public static JsonObject follow(StandInServer server, View button) {
        button.performClick();
        Idle.until(() -> server.last("dt/star/concernUser") != null);
        return server.last("dt/star/concernUser").json();
    }
}

/*
 * Verifies that TZSFragment and TJFragment ask member/getAchievement for the store named in the
 * hosting activity's goodsorgid extra. Each fragment is added to a plain FragmentActivity with
 * commitNow, and the orgid of the last recorded request is read back.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store back office's sales totals are asked for the store it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTotalsTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    /**
     * The request is read right after commitNow with no wait. String.valueOf on the JsonElement
     * keeps its JSON quotes, so SHOP1 comes back as "\"SHOP1\"".
     */
    private String askedOrg(Fragment fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("goodsorgid", "SHOP1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return String.valueOf(server.last("member/getAchievement").json().get("orgid"));
    }

    @Test
    public void gwTotalsAskForTheStore() {
        assertEquals("\"SHOP1\"", askedOrg(new TZSFragment()));
    }

    @Test
    public void totalsAskForTheStore() {
        assertEquals("\"SHOP1\"", askedOrg(new TJFragment()));
    }
}

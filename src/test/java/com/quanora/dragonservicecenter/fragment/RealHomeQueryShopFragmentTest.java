/*
 * Checks the request the shop search sends when its second tab is chosen. Location permissions are
 * granted and the query path answers an empty organisation list, then SearchShopActivity opens
 * with a search key. The test waits for the search fragment and the first query, switches tabs,
 * then reads the last recorded query body.
 */
package com.quanora.dragonservicecenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.SearchShopActivity;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop search sends the chosen order and the device location, so "distance first" ranks by distance. */
@RunWith(RobolectricTestRunner.class)
public class RealHomeQueryShopFragmentTest {

    /**
     * Path used both to register the answer and to count and read back the recorded queries.
     */
    private static final String PATH = "dt/appNetShop/queryShopByName";

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void distanceFirstSendsTheOrderAndTheLocation() {
        // Granted before the activity is built, as the checks below expect lat and lon in the
        // query.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        server.put(PATH, "{\"orgList\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchShopActivity.class).putExtra("key", "面馆");
        SearchShopActivity search = Robolectric.buildActivity(SearchShopActivity.class, intent).setup().get();
        // Exactly one query must be recorded before switching tabs, so the first load has gone out
        // before the tab change.
        Idle.until(() -> search.getSupportFragmentManager().findFragmentByTag("搜索店铺") != null
                && HubSteps.count(server, PATH) == 1);

        TabLayout tabs = search.getSupportFragmentManager().findFragmentByTag("搜索店铺").getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        JsonObject sent = server.last(PATH).json();
        assertEquals("面馆", sent.get("shopName").getAsString());
        // String.valueOf on the JSON element yields its JSON text, so "\"2\"" requires the string
        // "2"; a numeric 2 would fail.
        assertEquals("\"2\"", String.valueOf(sent.get("orderby")));
        assertEquals(39.915, sent.get("lat").getAsDouble(), 1e-9);
        assertEquals(116.404, sent.get("lon").getAsDouble(), 1e-9);
    }
}

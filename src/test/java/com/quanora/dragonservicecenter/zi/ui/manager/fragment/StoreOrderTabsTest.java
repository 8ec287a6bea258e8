/*
 * Checks only the orderList query each store tab sends once attached; no answer is queued and no
 * row is clicked. query builds a fresh activity and fragment on each call and returns the latest
 * orderList request. A second call in one test therefore reads its own query.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which orders the store tabs ask for: to-ship is state "3" (a restaurant's only for delivery,
 * type "2"), and a restaurant's to-consume is state "3" eaten in (type "0").
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderTabsTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    /**
     * The trade code travels in the intent as tradecode, and the tests show it decides whether and
     * how deliveryType is sent. The request is read right after commitNow, so it must already be
     * recorded by then.
     */
    private JsonObject query(Fragment fragment, String tradecode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("goodsorgid", "SHOP1").putExtra("tradecode", tradecode);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return server.last("dt/retailer/orderList").json();
    }

    @Test
    public void toShipAsksForPaidOrders() {
        JsonObject retail = query(new DidNotDeliverGoodsFragment(), "100001");
        assertEquals("3", retail.get("orderstate").getAsString());
        assertEquals("SHOP1", retail.get("orgid").getAsString());
        // For trade code 100001 the to-ship tab sends state 3 and leaves deliveryType out
        // entirely, not empty.
        assertEquals(false, retail.has("deliveryType"));

        // With trade code 100002 the same tab adds deliveryType 2, and this newer request is the
        // one last returns.
        assertEquals("2", query(new DidNotDeliverGoodsFragment(), "100002").get("deliveryType").getAsString());
    }

    @Test
    public void toConsumeAsksForEatInOrders() {
        // Same state 3 as to-ship; for 100002 the two tabs differ only by deliveryType 0 instead
        // of 2.
        JsonObject sent = query(new ForConsumptionFragment(), "100002");
        assertEquals("3", sent.get("orderstate").getAsString());
        assertEquals("0", sent.get("deliveryType").getAsString());
    }
}

package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hotel back-office tabs: new bookings (state "2") are accepted with takeOrder, and stays the
 * guest marked consumed (state "10") are closed as state "5".
 */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderTabsTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * One-order list answer with its state left as %s, so the same row can appear in either tab.
     * Its orderid H1 is what both button requests must carry back.
     */
    private static final String ORDER = "[{\"orderid\":\"H1\",\"orderno\":\"N1\",\"orderstate\":\"%s\","
            + "\"goodsList\":[{\"goodsname\":\"大床房\",\"picurl\":\"/p.png\"}]}]";
    private final StandInServer server = HubSteps.server();

    /**
     * Builds a FragmentActivity whose intent carries goodsorgid and tradecode and attaches the
     * fragment synchronously with commitNow. It then lays out the list so that row 0 has a view
     * holder to click.
     */
    private static RecyclerView host(Fragment fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("goodsorgid", "HOTEL1").putExtra("tradecode", "100006");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rl_list);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        // Drains work posted to the main looper so the queued answer is bound into rows before the
        // list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void acceptsANewBooking() {
        server.put("dt/retailer/orderList", String.format(ORDER, "2"));
        RecyclerView list = host(new HotelDidNotReceiveOrdersFragment());
        JsonObject query = server.last("dt/retailer/orderList").json();
        // The new-bookings tab asks for state 2 and sends the intent's goodsorgid HOTEL1 as orgid.
        assertEquals("2", query.get("orderstate").getAsString());
        assertEquals("HOTEL1", query.get("orgid").getAsString());

        // tv_jiedan on the first row accepts the booking, which goes out as a takeOrder request.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_jiedan).performClick();

        assertEquals("H1", server.last("dt/retailer/takeOrder").json().get("orderid").getAsString());
    }

    @Test
    public void closesAConsumedStay() {
        server.put("dt/retailer/orderList", String.format(ORDER, "10"));
        RecyclerView list = host(new HotelDidForConsumptionFragment());
        assertEquals("10", server.last("dt/retailer/orderList").json().get("orderstate").getAsString());

        // tv_over on the first row closes the stay through upOrderState.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_over).performClick();

        JsonObject sent = server.last("dt/retailer/upOrderState").json();
        // The close request spells the key orderId, unlike the orderid key of takeOrder.
        assertEquals("H1", sent.get("orderId").getAsString());
        assertEquals("5", sent.get("orderstate").getAsString());
    }
}

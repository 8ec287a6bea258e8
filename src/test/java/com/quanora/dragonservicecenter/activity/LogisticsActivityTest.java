/*
 * Opens LogisticsActivity with an order id and checks both the tracking request and the list. The
 * rule and the shared server come from HubSteps. The answer holds two tracking steps, so the
 * recycler view must show two rows.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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

/** Order tracking asks for the order it is given and lists each tracking step. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void listsTheTrackingOfTheOrder() {
        server.put("dt/admin/orderLogistics", "{\"data\":[{\"context\":\"已签收\",\"ftime\":\"2024-05-02 10:00\"},"
                + "{\"context\":\"运输中\",\"ftime\":\"2024-05-01 08:00\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class).putExtra("orderId", "O-77");
        LogisticsActivity activity = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();

        // The request is already recorded when setup() returns, so the screen asks for tracking as
        // soon as it is created.
        assertEquals("O-77", server.last("dt/admin/orderLogistics").json().get("orderId").getAsString());
        // One row per entry of data: two entries, two rows.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.m_recycler_view)).getAdapter().getItemCount());
    }
}

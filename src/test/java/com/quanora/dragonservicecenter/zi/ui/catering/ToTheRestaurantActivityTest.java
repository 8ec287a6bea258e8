/*
 * Drives the table booking reached from a restaurant hub's catering tab. Each test selects
 * catering tab 6 and waits for its cateringHomePage request with type 6. It then taps the iv_yd
 * child of table row T1 and works on the ToTheRestaurantActivity that opens. The first test books
 * by picked party, day and slot, checks a contact is required and checks the saveRestaurant body.
 * The second moves the default time zone so today's second slot falls after midnight and checks
 * the date rolls over.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.fragment.CateringFragment;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the restaurant's seat tab a table is reserved for a party, day and time with a contact. */
@RunWith(RobolectricTestRunner.class)
public class ToTheRestaurantActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
        // CateringFragment.type is static, so it is set back to 0 here or a value left by an
        // earlier test would carry over.
        CateringFragment.type = "0";
    }

    @Test
    public void reservesATable() {
        server.put("dt/retailer/cateringHomePage", "{\"distance\":\"1\",\"goodsList\":[{\"goodsid\":\"T1\",\"goodsname\":\"靠窗四人桌\",\"seatCnt\":\"4\",\"price\":\"0\"}]}");
        // saveRestaurant answers an empty object; the test waits on the screen finishing after the
        // tap.
        server.put("sublptOrder/saveRestaurant", "{}");
        ZMainActivity hub = ZStoreHub.open("100002");
        View menu = ZStoreHub.tab(hub, CateringFragment.class);
        ((TabLayout) menu.findViewById(R.id.tabLayout)).getTabAt(6).select();
        // Requests of the first tab can still arrive, so the wait searches all requests for the
        // one with type 6, not only the last.
        Idle.until(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("cateringHomePage")
                && "6".equals(r.json().get("type").getAsString())));
        HubSteps.rowChild(menu.findViewById(R.id.rv_goods), 0, R.id.iv_yd).performClick();
        ToTheRestaurantActivity seat = HubSteps.openNext(hub, ToTheRestaurantActivity.class);

        ((TabLayout) seat.findViewById(R.id.tl_people)).getTabAt(1).select();
        ((TabLayout) seat.findViewById(R.id.tl_date)).getTabAt(2).select();
        // Runs 200 ms of posted main-looper work after the day choice, before a slot tab is
        // selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((TabLayout) seat.findViewById(R.id.tl_time)).getTabAt(37).select();
        HubSteps.click(seat.findViewById(R.id.tv_reservation));
        // Without a contact, the reservation only shows the prompt and no saveRestaurant request
        // is made.
        assertTrue(HubSteps.shown("请输入联系人"));
        assertNull(server.last("saveRestaurant"));

        ((EditText) seat.findViewById(R.id.et_name)).setText("王五");
        ((EditText) seat.findViewById(R.id.et_phone)).setText("13700000000");
        HubSteps.click(seat.findViewById(R.id.tv_reservation));
        // The screen finishes after the save, so waiting for that means saveRestaurant was sent
        // and answered.
        Idle.until(seat::isFinishing);
        JsonObject sent = server.last("sublptOrder/saveRestaurant").json();
        // Day tab 2 is the day after tomorrow and slot tab 37 yields 19:00:00; the date has no
        // zero padding and month plus 1 because Calendar months start at 0.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        assertEquals(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DATE) + " 19:00:00",
                sent.get("day").getAsString());
        // People tab 1 is sent as a party of 2.
        assertEquals("2", sent.get("count").getAsString());
        assertEquals("T1", sent.get("goodsid").getAsString());
        // goodsorgid is the SHOP1 that ZStoreHub.open passed to the hub.
        assertEquals("SHOP1", sent.get("goodsorgid").getAsString());
        assertEquals("王五", sent.get("name").getAsString());
        assertTrue(HubSteps.shown("预订成功"));
    }

    @Test
    public void aSlotAfterMidnightTodayIsBookedForTomorrow() {
        // A zone where it is now 23:20, so today's second slot (one hour on) is 00:20 tomorrow.
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Minutes to add to UTC to reach 23:20, taken modulo a day; at 10:00 UTC, (1400 - 600 +
        // 1440) % 1440 = 800.
        int offset = (23 * 60 + 20 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE) + 24 * 60) % (24 * 60);
        // Offsets over 12 hours are turned negative to stay in the usual range, so 800 becomes
        // -640 minutes (UTC-10:40, where 10:00 UTC is 23:20), and minutes times 60000 gives
        // milliseconds.
        TimeZone.setDefault(new SimpleTimeZone((offset > 12 * 60 ? offset - 24 * 60 : offset) * 60000, "late"));
        try {
            server.put("dt/retailer/cateringHomePage", "{\"distance\":\"1\",\"goodsList\":[{\"goodsid\":\"T1\",\"goodsname\":\"靠窗四人桌\",\"seatCnt\":\"4\",\"price\":\"0\"}]}");
            server.put("sublptOrder/saveRestaurant", "{}");
            ZMainActivity hub = ZStoreHub.open("100002");
            View menu = ZStoreHub.tab(hub, CateringFragment.class);
            ((TabLayout) menu.findViewById(R.id.tabLayout)).getTabAt(6).select();
            Idle.until(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("cateringHomePage")
                    && "6".equals(r.json().get("type").getAsString())));
            HubSteps.rowChild(menu.findViewById(R.id.rv_goods), 0, R.id.iv_yd).performClick();
            ToTheRestaurantActivity seat = HubSteps.openNext(hub, ToTheRestaurantActivity.class);

            // No people or day tab is picked here, so the screen's defaults stand.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            ((TabLayout) seat.findViewById(R.id.tl_time)).getTabAt(1).select();
            ((EditText) seat.findViewById(R.id.et_name)).setText("王五");
            ((EditText) seat.findViewById(R.id.et_phone)).setText("13700000000");
            HubSteps.click(seat.findViewById(R.id.tv_reservation));
            Idle.until(seat::isFinishing);
            // Only the prefix up to 00:2 is checked, so the last minute digit of the slot is not
            // pinned as the clock runs.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);
            String day = server.last("sublptOrder/saveRestaurant").json().get("day").getAsString();
            assertTrue(day, day.startsWith(tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-"
                    + tomorrow.get(Calendar.DATE) + " 00:2"));
        } finally {
            // The default zone is JVM-wide, so it is restored in finally even when an assertion
            // fails, or later tests would run in the moved zone.
            TimeZone.setDefault(zone);
        }
    }
}

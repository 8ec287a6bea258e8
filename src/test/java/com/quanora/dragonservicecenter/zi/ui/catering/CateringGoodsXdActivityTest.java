/*
 * Drives the dine-in order screen reached from the hub's cart, with the server primed by
 * restaurantCheckout for one dish C1 at price 8, count 2, placed as O2. One test picks party size,
 * day and time slot on three tab rows and the hours in a dialog. It then checks that a contact is
 * required before any addOrder request, checks the fields of the sent order, and pays through the
 * Alipay alert. The other test checks that the coin switch is sent with the order.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZStoreHub;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A dine-in order from the restaurant cart: party size, day, time slot, hours and contact, then pay. */
@RunWith(RobolectricTestRunner.class)
public class CateringGoodsXdActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is shared by all tests, so reset drops earlier answers and recorded requests
        // before signIn primes the session.
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void booksADineInMealAndPays() {
        // Price 8 times count 2 gives the amount 16 that cartMerge and addOrder answer with; tv_dc
        // gives the cart row tag1 2.
        CateringGoodsXdActivity order = ZStoreHub.restaurantCheckout(server, 8, 2, "O2", R.id.tv_dc, CateringGoodsXdActivity.class);
        // Selections start only after cartMerge was asked and HubSteps reports no loading.
        Idle.until(() -> server.last("dt/appCart/cartMerge") != null && !HubSteps.loading());

        ((TabLayout) order.findViewById(R.id.tl_people)).getTabAt(3).select();
        ((TabLayout) order.findViewById(R.id.tl_date)).getTabAt(1).select();
        // Runs 200 ms of posted main-looper work after the day choice, before the slot tab is
        // selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ((TabLayout) order.findViewById(R.id.tl_time)).getTabAt(2).select();
        // Tapping tv_time opens a dialog holding rl_room; its row 1, submitted, shows as 2小时 and
        // is sent as useHours 2.
        HubSteps.click(order.findViewById(R.id.tv_time));
        Dialog hours = HubSteps.dialogWith(R.id.rl_room);
        HubSteps.rowChild(hours.findViewById(R.id.rl_room), 1, View.NO_ID).performClick();
        hours.findViewById(R.id.tv_submit).performClick();
        assertEquals("2小时", ((TextView) order.findViewById(R.id.tv_time)).getText().toString());

        // Without a contact, placing the order only shows the prompt and sends no addOrder.
        HubSteps.click(order.findViewById(R.id.place_order));
        assertTrue(HubSteps.shown("请输入联系人"));
        assertNull(server.last("sublptOrder/addOrder"));
        ((EditText) order.findViewById(R.id.et_name)).setText("张三");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000000");
        HubSteps.click(order.findViewById(R.id.place_order));
        Idle.until(() -> server.last("sublptOrder/addOrder") != null);
        JsonObject sent = server.last("sublptOrder/addOrder").json();
        // Day tab 1 is tomorrow; the date is built as year-month-day without zero padding, with
        // month plus 1 because Calendar months start at 0, and 01:30:00 is what slot tab 2 yields.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String day = tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DATE);
        assertEquals(day + " 01:30:00", sent.get("day").getAsString());
        // People tab 3 is sent as a party of 4.
        assertEquals("4", sent.get("count").getAsString());
        assertEquals("2", sent.get("useHours").getAsString());
        // ids puts a comma after each detail id, so the single dish C1 gives C1,.
        assertEquals("C1,", sent.get("ids").getAsString());
        assertEquals("张三", sent.get("name").getAsString());

        // Once the pay alert is up, payByAlipay goes through it and returns the pay request's
        // body, whose orderId must be the O2 that addOrder answered.
        Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("O2", HubSteps.payByAlipay("sublptOrder/appOrder/pay").get("orderId").getAsString());
    }

    @Test
    public void theCoinSwitchAsksForTheDeduction() {
        CateringGoodsXdActivity order = ZStoreHub.restaurantCheckout(server, 8, 2, "O2", R.id.tv_dc, CateringGoodsXdActivity.class);
        Idle.until(() -> server.last("dt/appCart/cartMerge") != null && !HubSteps.loading());
        // The switch is turned on before the contact is filled; addOrder must then carry isFlag 1.
        order.findViewById(R.id.switch_long_bi).performClick();
        ((EditText) order.findViewById(R.id.et_name)).setText("张三");
        ((EditText) order.findViewById(R.id.et_phone)).setText("13800000000");
        HubSteps.click(order.findViewById(R.id.place_order));
        Idle.until(() -> server.last("sublptOrder/addOrder") != null);
        assertEquals("1", server.last("sublptOrder/addOrder").json().get("isFlag").getAsString());
    }
}

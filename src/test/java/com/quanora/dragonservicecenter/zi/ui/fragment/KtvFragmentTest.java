/*
 * Drives the KtvFragment of a hub opened with tradecode 100005, which reads the hotelPage and
 * hotelRoomList endpoints. One test picks tab 6, checks the list request and the drink row, and
 * checks that a click starts HotelGoodsDetailsActivity with the goods id and trade code. The other
 * checks what a click on the location row shows.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelGoodsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The KTV opens on its introduction; the drinks tab lists drinks in a grid and a drink opens its details. */
@RunWith(RobolectricTestRunner.class)
public class KtvFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The shared server is reset so earlier answers and requests are gone before signIn primes
        // the session.
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void browsesTheDrinksAndOpensOne() {
        server.put("dt/retailer/hotelPage", "{\"distance\":\"3\",\"introList\":[]}");
        server.put("dt/retailer/hotelRoomList", "{\"goodsList\":[{\"goodsid\":\"W1\",\"goodsname\":\"啤酒\",\"price\":\"15\"}]}");
        ZMainActivity hub = ZStoreHub.open("100005");
        View ktv = ZStoreHub.tab(hub, KtvFragment.class);
        TextView distance = ktv.findViewById(R.id.tv_distance);
        // A filled distance label means the hotelPage answer has been shown.
        Idle.until(() -> distance.length() > 0);

        ((TabLayout) ktv.findViewById(R.id.tabLayout)).getTabAt(6).select();
        Idle.until(() -> server.last("hotelRoomList") != null);
        // Tab 6 is sent as type 5, with the shop id as goodsorgid.
        assertEquals("5", server.last("hotelRoomList").json().get("type").getAsString());
        assertEquals("SHOP1", server.last("hotelRoomList").json().get("goodsorgid").getAsString());
        View drink = HubSteps.rowChild(ktv.findViewById(R.id.rv_goods), 0, View.NO_ID);
        assertEquals("啤酒", ((TextView) drink.findViewById(R.id.tv_title)).getText().toString());
        drink.performClick();

        // The details screen is not run; its intent is only read from the hub.
        Intent details = shadowOf(hub).getNextStartedActivity();
        assertEquals(HotelGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("W1", details.getStringExtra("goodsId"));
        assertEquals("100005", details.getStringExtra("tradecode"));
    }

    @Test
    public void theMapRowWaitsForTheStorePosition() {
        // The primed hotelPage answer carries only a distance and an empty intro list.
        server.put("dt/retailer/hotelPage", "{\"distance\":\"3\",\"introList\":[]}");
        ZMainActivity hub = ZStoreHub.open("100005");
        View ktv = ZStoreHub.tab(hub, KtvFragment.class);
        TextView distance = ktv.findViewById(R.id.tv_distance);
        Idle.until(() -> distance.length() > 0);

        // After a click on rl_location, rl_hotel must still be shown.
        HubSteps.click(ktv.findViewById(R.id.rl_location));
        assertEquals(View.VISIBLE, ktv.findViewById(R.id.rl_hotel).getVisibility());
    }
}

/*
 * Drives the CateringFragment of a restaurant hub. The first test picks the takeout tab and opens
 * dish D1 with its only sku. It checks that buying is refused below the delivery minimum of 20 and
 * allowed once two more are added, with sku and count passed to CateringGoodsXdWmActivity. The
 * second test leaves a hub on tab 7, opens a new hub and checks that the first catalog request it
 * sends is cateringHomePage with type 0.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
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
import com.quanora.dragonservicecenter.zi.ui.catering.CateringGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringGoodsXdWmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A restaurant's takeout tab lists dishes; a dish is bought for takeout only once it reaches the delivery minimum. */
@RunWith(RobolectricTestRunner.class)
public class CateringFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
        // type and isWm are static on CateringFragment, so both are reset here or values from an
        // earlier test would carry over.
        CateringFragment.type = "0";
        CateringFragment.isWm = "";
    }

    @Test
    public void buysATakeoutDishAboveTheDeliveryMinimum() {
        server.put("dt/retailer/cateringHomePage", "{\"distance\":\"1\",\"deliveramount\":\"20\",\"goodsList\":"
                + "[{\"goodsid\":\"D1\",\"goodsname\":\"牛肉面\",\"price\":\"8\"}]}");
        server.put("dt/appGoods/goodsDetail", "{\"goodsId\":\"D1\",\"goodsName\":\"牛肉面\",\"gflag\":\"1\",\"tradecode\":\"100002\","
                + "\"price\":8,\"goodsPicList\":[],\"detailPicList\":[],\"goodsVideoList\":[],\"appraiseList\":[],"
                + "\"skuList\":[{\"skuid\":\"S1\",\"skuName\":\"大碗\",\"price\":8,\"inventory\":9,\"csid\":\"C1\"}]}");
        ZMainActivity hub = ZStoreHub.open("100002");
        View menu = ZStoreHub.tab(hub, CateringFragment.class);
        TabLayout tabs = menu.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // the first tab's request may still be on its way: wait for the takeout tab's one among all
        Idle.until(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("cateringHomePage")
                && "1".equals(r.json().get("type").getAsString())));
        // The request carries the shop id given to ZStoreHub.open as goodsorgid.
        assertEquals("SHOP1", server.last("cateringHomePage").json().get("goodsorgid").getAsString());

        HubSteps.rowChild(menu.findViewById(R.id.rv_goods), 0, View.NO_ID).performClick();
        CateringGoodsDetailsActivity dish = HubSteps.openNext(hub, CateringGoodsDetailsActivity.class);
        // Selects sku S1 through the tv_skuName child of the first attribute row.
        HubSteps.rowChild(dish.findViewById(R.id.rv_attr), 0, R.id.tv_skuName).performClick();
        // One dish at 8 is below the minimum of 20, so buying only shows the minimum message and
        // starts no screen.
        HubSteps.click(dish.findViewById(R.id.tv_buy));
        assertTrue(HubSteps.shown("须满足起送金额20元配送"));
        assertNull(shadowOf(dish).getNextStartedActivity());

        // Two adds make 3 × 8 = 24, shown with two decimals, which reaches the minimum.
        HubSteps.click(dish.findViewById(R.id.add));
        HubSteps.click(dish.findViewById(R.id.add));
        assertEquals("¥ 24.00", ((TextView) dish.findViewById(R.id.tv_total_amount)).getText().toString());
        HubSteps.click(dish.findViewById(R.id.tv_buy));
        Intent takeout = shadowOf(dish).getNextStartedActivity();
        assertEquals(CateringGoodsXdWmActivity.class.getName(), takeout.getComponent().getClassName());
        assertEquals("S1", takeout.getStringExtra("skuid"));
        // cnt carries the count 3 reached by the two adds.
        assertEquals(3, takeout.getIntExtra("cnt", 0));
    }

    @Test
    public void aReopenedRestaurantLoadsItsFirstTab() {
        server.put("dt/retailer/cateringHomePage", "{\"distance\":\"1\",\"goodsList\":[]}");
        ZMainActivity first = ZStoreHub.open("100002");
        ((TabLayout) ZStoreHub.tab(first, CateringFragment.class).findViewById(R.id.tabLayout)).getTabAt(7).select();
        // Tab 7 sends sublptOrder/getinfo; waiting for it means the tab switch took effect before
        // the hub is finished.
        Idle.until(() -> server.last("sublptOrder/getinfo") != null);
        first.finish();

        // Requests up to this count belong to the first hub, so the checks below skip them.
        int asked = server.requests().size();
        ZStoreHub.open("100002");
        // Either catalog request may come first, so the wait looks for both kinds and the first of
        // them must be cateringHomePage with type 0, not the tab 7 request.
        Idle.until(() -> server.requests().stream().skip(asked).anyMatch(r -> r.path.endsWith("cateringHomePage") || r.path.endsWith("getinfo")));
        StandInServer.Request reload = server.requests().stream().skip(asked)
                .filter(r -> r.path.endsWith("cateringHomePage") || r.path.endsWith("getinfo")).findFirst().get();
        assertTrue(reload.path.endsWith("cateringHomePage"));
        assertEquals("0", reload.json().get("type").getAsString());
    }
}

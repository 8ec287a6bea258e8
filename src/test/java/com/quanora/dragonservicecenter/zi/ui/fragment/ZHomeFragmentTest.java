/*
 * Opens a retail store, industry code 100001, on its home tab. The category request and the home
 * page request both go out for the signed-in shop. The reply fills the distance and the goods
 * list, and clicking a row starts the goods details. Assertions read the recorded requests to
 * check the query parameters, and they read the hub's started intent to check where a click leads.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Z1: a retail store opens on its home tab with its categories and nearby goods; a goods row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ZHomeFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void browsesTheStoreAndOpensAGoods() {
        // The category reply is a list with one category and no children.
        server.put("admin/opcmng/getSaleSublptZl", "[{\"zlmc\":\"水果\",\"zldm\":\"F1\",\"childList\":[]}]");
        server.put("dt/retailer/homePage", "{\"qymc\":\"鲜果店\",\"distance\":\"1.2\",\"lat\":\"39.9\",\"lon\":\"116.4\","
                + "\"goodsList\":[{\"goodsid\":\"G1\",\"goodsname\":\"苹果\",\"price\":\"12.345\",\"avflag\":\"0\"}]}");

        ZMainActivity hub = ZStoreHub.open("100001");
        View home = ZStoreHub.tab(hub, ZHomeFragment.class);
        RecyclerView goods = home.findViewById(R.id.rv_goods);
        TextView distance = home.findViewById(R.id.tv_distance);
        // The distance text fills only after the home page reply is applied, so this wait gates
        // every later assertion.
        Idle.until(() -> distance.length() > 0);

        assertEquals(ZStoreHub.SHOP, server.last("getSaleSublptZl").json().get("orgid").getAsString());
        JsonObject query = server.last("dt/retailer/homePage").json();
        assertEquals(ZStoreHub.SHOP, query.get("goodsorgid").getAsString());
        // The home page asks for the first page, and pages are numbered from 1.
        assertEquals(1, query.get("pageNo").getAsInt());
        // The query's latitude is 39.915, not the 39.9 in the reply, so it is set on the client
        // before any reply arrives.
        assertEquals(39.915, query.get("lat").getAsDouble(), 1e-9);
        assertEquals("距您  1.2 km", distance.getText().toString());

        View row = HubSteps.rowChild(goods, 0, View.NO_ID);
        // The price "12.345" is shown with two decimals as 12.34, not rounded up to 12.35.
        assertEquals("12.34", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        row.performClick();

        Intent details = shadowOf(hub).getNextStartedActivity();
        assertEquals(ZRealHomeGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G1", details.getStringExtra("goodsId"));
        // orgId in the details intent is the store the hub opened on.
        assertEquals(ZStoreHub.SHOP, details.getStringExtra("orgId"));
    }
}

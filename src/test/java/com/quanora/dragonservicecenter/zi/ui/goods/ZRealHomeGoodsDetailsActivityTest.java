/*
 * Exercises a store goods' details screen, reached from the store home through
 * ZStoreHub.goodsFromHome after the goodsDetail reply is set. The user must pick a SKU from the
 * rv_attr list before adding to the cart. The add button raises the quantity, and tv_total_amount
 * shows price times quantity. The picked SKU and quantity then flow into the addCart request, into
 * the buy-now intent, and through the floating cart into checkout. The other tests check that
 * picking a SKU with smaller stock lowers the quantity and the total. They also check that a
 * ticket goods (tradecode 100003) with no term dates still fills its date line.
 */
package com.quanora.dragonservicecenter.zi.ui.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.order.OrderDetailsXdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** On a store goods' details the user picks a SKU and a quantity, adds it to the cart and buys it now. */
@RunWith(RobolectricTestRunner.class)
public class ZRealHomeGoodsDetailsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void picksASkuAddsToCartAndBuysNow() {
        // One SKU, S1, at 19.9 with stock 5.
        server.put("dt/appGoods/goodsDetail", "{\"goodsId\":\"G1\",\"goodsName\":\"苹果\",\"goodsOrgId\":\"SHOP1\",\"avflag\":\"0\","
                + "\"tradecode\":\"100001\",\"priceRange\":\"19.90\",\"goodsPicList\":[],\"detailPicList\":[],\"goodsVideoList\":[],"
                + "\"appraiseList\":[],\"attributeList\":[],\"skuList\":[{\"skuid\":\"S1\",\"skuName\":\"大果\",\"price\":19.9,"
                + "\"inventory\":5,\"avflag\":\"0\",\"csid\":\"C1\"}]}");
        server.put("dt/appCart/addCart", "\"ok\"");
        ZRealHomeGoodsDetailsActivity details = ZStoreHub.goodsFromHome(server);
        assertEquals("G1", server.last("dt/appGoods/goodsDetail").json().get("goodsId").getAsString());

        HubSteps.click(details.findViewById(R.id.tv_add_cart));
        // Adding to the cart before a SKU is picked sends no addCart request.
        assertEquals(null, server.last("dt/appCart/addCart"));
        HubSteps.rowChild(details.findViewById(R.id.rv_attr), 0, R.id.tv_skuName).performClick();
        HubSteps.click(details.findViewById(R.id.add));
        // Picking the SKU and pressing add once gives quantity 2, so the total is 19.9 × 2 =
        // 39.80, written as "¥ " followed by two decimals.
        assertEquals("¥ 39.80", ((TextView) details.findViewById(R.id.tv_total_amount)).getText().toString());

        HubSteps.click(details.findViewById(R.id.tv_add_cart));
        Idle.until(() -> server.last("dt/appCart/addCart") != null);
        JsonObject cart = server.last("dt/appCart/addCart").json();
        assertEquals("S1", cart.get("skuId").getAsString());
        // The cart request carries the screen's quantity 2, not 1.
        assertEquals(2, cart.get("goodsCount").getAsInt());
        assertEquals("SHOP1", cart.get("orgId").getAsString());

        HubSteps.click(details.findViewById(R.id.tv_buy));
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderDetailsXdActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("S1", order.getStringExtra("skuid"));
        // Buy now passes the same SKU and quantity to the order screen as an int extra named cnt.
        assertEquals(2, order.getIntExtra("cnt", 0));

        // The floating cart lists the shop's cart rows; one row with goodscount 2 is expected to
        // read "已选商品：2件".
        server.put("dt/appCart/getCartOrg", "[{\"id\":\"CART1\",\"price\":19.9,\"goodscount\":2}]");
        HubSteps.click(details.findViewById(R.id.fab_shopping_cart));
        Idle.until(() -> HubSteps.shown("已选商品：2件"));
        HubSteps.tapText("去结算");
        Intent checkout = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderDetailsXdActivity.class.getName(), checkout.getComponent().getClassName());
        // With a single cart row, ids is just "CART1", with no separator.
        assertEquals("CART1", checkout.getStringExtra("ids"));
    }

    /**
     * Two SKUs: S1 at 19.9 with stock 5, and S2 at 10 with stock 2.
     */
    @Test
    public void aSmallerStockLowersTheCountAndItsTotal() {
        server.put("dt/appGoods/goodsDetail", "{\"goodsId\":\"G1\",\"goodsName\":\"苹果\",\"goodsOrgId\":\"SHOP1\",\"avflag\":\"0\","
                + "\"tradecode\":\"100001\",\"priceRange\":\"10.00-19.90\",\"goodsPicList\":[],\"detailPicList\":[],\"goodsVideoList\":[],"
                + "\"appraiseList\":[],\"attributeList\":[],\"skuList\":[{\"skuid\":\"S1\",\"skuName\":\"大果\",\"price\":19.9,"
                + "\"inventory\":5,\"avflag\":\"0\",\"csid\":\"C1\"},{\"skuid\":\"S2\",\"skuName\":\"小果\",\"price\":10,"
                + "\"inventory\":2,\"avflag\":\"0\",\"csid\":\"C1\"}]}");
        ZRealHomeGoodsDetailsActivity details = ZStoreHub.goodsFromHome(server);
        HubSteps.rowChild(details.findViewById(R.id.rv_attr), 0, R.id.tv_skuName).performClick();
        HubSteps.click(details.findViewById(R.id.add));
        HubSteps.click(details.findViewById(R.id.add));
        TextView total = details.findViewById(R.id.tv_total_amount);
        // Two presses of add raise the count from 1 to 3, giving 19.9 × 3 = 59.70.
        assertEquals("¥ 59.70", total.getText().toString());

        HubSteps.rowChild(details.findViewById(R.id.rv_attr), 1, R.id.tv_skuName).performClick();
        // Switching to S2, whose stock is 2, lowers the count from 3 to 2 instead of keeping it.
        assertEquals("2", ((TextView) details.findViewById(R.id.change_num)).getText().toString());
        // The new total uses S2's price and the lowered count: 10 × 2 = 20.00.
        assertEquals("¥ 20.00", total.getText().toString());
    }

    @Test
    public void aTicketWithoutTermDatesStillShowsItsKind() {
        server.put("dt/appGoods/goodsDetail", "{\"goodsId\":\"G1\",\"goodsName\":\"门票\",\"goodsOrgId\":\"SHOP1\",\"avflag\":\"0\","
                + "\"tradecode\":\"100003\",\"priceRange\":\"50.00\",\"goodsPicList\":[],\"detailPicList\":[],\"goodsVideoList\":[],"
                + "\"appraiseList\":[],\"attributeList\":[],\"skuList\":[{\"skuid\":\"S1\",\"skuName\":\"成人票\",\"price\":50,"
                + "\"inventory\":5,\"avflag\":\"0\",\"csid\":\"C1\"}]}");
        ZRealHomeGoodsDetailsActivity details = ZStoreHub.goodsFromHome(server);
        // The date line is read only after the details request is recorded and loading has ended,
        // so the assertion sees the filled screen and not the layout's initial text.
        Idle.until(() -> server.last("dt/appGoods/goodsDetail") != null && !HubSteps.loading());
        assertEquals("售票", ((TextView) details.findViewById(R.id.tv_date)).getText().toString());
    }
}

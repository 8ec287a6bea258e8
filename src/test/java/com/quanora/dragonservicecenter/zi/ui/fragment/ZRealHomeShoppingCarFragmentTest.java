/*
 * Checks a restaurant's cart tab. The test sets the getCartInfo reply, opens hub 100002 on the
 * cart fragment, and waits for its list to fill. It then selects everything, checks the total, and
 * tries both order buttons. Dishes tagged tag1 "1" and "3" are mixed in the cart: dine-in (tv_dc)
 * must refuse the order with a message, and takeout (tv_wm) must start CateringGoodsXdWmActivity.
 * A second test fills a first page of 20 shops and checks that scrolling to the list's end
 * requests a later page.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.RealHomeShoppingCarBean;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringGoodsXdWmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A restaurant's cart totals the selected dishes and orders them for takeout; dine-in refuses takeout-only dishes. */
@RunWith(RobolectricTestRunner.class)
public class ZRealHomeShoppingCarFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void ordersTheSelectedDishesForTakeout() {
        // The hub also loads the catering home page, so that reply is set although no assertion
        // reads it.
        server.put("dt/retailer/cateringHomePage", "{\"distance\":\"1\",\"goodsList\":[]}");
        server.put("dt/appCart/getCartInfo", "[{\"orgId\":\"SHOP1\",\"orgName\":\"面馆\",\"details\":["
                + "{\"id\":\"C1\",\"goodsname\":\"牛肉面\",\"price\":5.5,\"goodscount\":2,\"tag1\":\"1\"},"
                + "{\"id\":\"C2\",\"goodsname\":\"可乐\",\"price\":6,\"goodscount\":1,\"tag1\":\"3\"}]}]");
        ZMainActivity hub = ZStoreHub.open("100002");
        View cart = ZStoreHub.tab(hub, ZRealHomeShoppingCarFragment.class);
        RecyclerView list = cart.findViewById(R.id.goods_list);
        // Both conditions are needed: items in the adapter and a recorded getCartInfo request
        // before its orgId is read.
        Idle.until(() -> list.getAdapter().getItemCount() > 0 && server.last("dt/appCart/getCartInfo") != null);
        assertEquals("SHOP1", server.last("dt/appCart/getCartInfo").json().get("orgId").getAsString());
        // Before anything is selected, the buy view is GONE.
        assertEquals(View.GONE, cart.findViewById(R.id.buy).getVisibility());

        cart.findViewById(R.id.all_selecter).performClick();
        // Selecting all gives 5.5 × 2 + 6 × 1 = 17, shown with two decimals after ¥.
        assertEquals("¥17.00", ((TextView) cart.findViewById(R.id.all_money)).getText().toString());

        HubSteps.click(cart.findViewById(R.id.tv_dc));
        assertTrue(HubSteps.shown("外卖菜品与到店订餐菜品不可同时下单！"));
        // The refusal is a message only: no activity is started after the dine-in tap.
        assertNull(shadowOf(hub).getNextStartedActivity());

        HubSteps.click(cart.findViewById(R.id.tv_wm));
        Intent takeout = shadowOf(hub).getNextStartedActivity();
        assertEquals(CateringGoodsXdWmActivity.class.getName(), takeout.getComponent().getClassName());
        // Each selected cart id is followed by a comma, so two ids give "C1,C2," with a trailing
        // comma.
        assertEquals("C1,C2,", takeout.getStringExtra("ids"));
    }

    /** A cart of more than one page, its first page with shops that lack a name, loads the next page at the end of the list. */
    @Test
    public void loadsTheNextPageAfterShopsWithoutAName() {
        server.put("dt/retailer/cateringHomePage", "{\"distance\":\"1\",\"goodsList\":[]}");
        StringBuilder page1 = new StringBuilder("[");
        // Twenty shops, each with one dish and no orgName, make a full first page, S1 to S20 with
        // dish ids C1 to C20.
        for (int i = 1; i <= 20; i++) {
            page1.append(i > 1 ? "," : "").append("{\"orgId\":\"S").append(i).append("\",\"details\":[{\"id\":\"C")
                    .append(i).append("\",\"goodsname\":\"面\",\"price\":5,\"goodscount\":1,\"tag1\":\"1\"}]}");
        }
        server.put("dt/appCart/getCartInfo", page1.append("]").toString());
        ZMainActivity hub = ZStoreHub.open("100002");
        View cart = ZStoreHub.tab(hub, ZRealHomeShoppingCarFragment.class);
        RecyclerView list = cart.findViewById(R.id.goods_list);
        Idle.until(() -> list.getAdapter().getItemCount() >= 20);
        // The reply is replaced before the scroll, so any request the scroll triggers gets a
        // one-shop page with orgName 面馆, which the first page never had.
        server.put("dt/appCart/getCartInfo", "[{\"orgId\":\"SHOP1\",\"orgName\":\"面馆\",\"details\":"
                + "[{\"id\":\"C21\",\"goodsname\":\"牛肉面\",\"price\":5.5,\"goodscount\":1,\"tag1\":\"1\"}]}]");
        // Scrolling to the last item is what triggers the next-page request; showing the S1 to S20
        // rows without names must not stop it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);

        Idle.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .anyMatch(group -> "面馆".equals(((RealHomeShoppingCarBean) group).orgName)));
        // The latest cart request asked for a page number above 1.
        assertTrue(server.last("dt/appCart/getCartInfo").json().get("pageNo").getAsInt() > 1);
    }
}

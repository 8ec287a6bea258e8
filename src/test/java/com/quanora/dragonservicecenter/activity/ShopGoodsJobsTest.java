/*
 * Robolectric tests that drive the network shop's goods list and cart against StandInServer, with
 * every answer registered ahead of the request that needs it. setUp signs in, sets the org id and
 * registers the goods list, the add-to-cart reply and the count-change reply. The two ordering
 * tests differ only in the host and the root view they give orderTwoGoods: a whole activity's
 * decor view, or the view of the first NewShopOrderFragment. That helper changes the getCartOrg
 * reply before each tap, so each cart refresh that follows a tap sees the cart as it should be
 * after that tap. The third test reads the body of the paging request.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.fragment.NewShopOrderFragment;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;

import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A network shop puts two goods of its goods list in the cart, changes a count and orders them. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsJobsTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Before
    public void setUp() {
        HubSteps.signIn("U1");
        SP.setOrgId("ORG1");
        // Both goods carry goodsOrgId O2, which the add request must echo. orderTwoGoods relies on
        // this order, G1 at row 0 and G2 at row 1, and on the prices 12.5 and 3 for the cart
        // total.
        server.put("dt/admin/getLongwebGoods", "[{\"goodsId\":\"G1\",\"goodsName\":\"苹果\",\"price\":12.5,\"isPlatform\":\"1\",\"goodsOrgId\":\"O2\",\"csId\":\"C1\"},"
                + "{\"goodsId\":\"G2\",\"goodsName\":\"梨\",\"price\":3,\"isPlatform\":\"1\",\"goodsOrgId\":\"O2\",\"csId\":\"C2\"}]");
        server.put("dt/appCart/addCart", "\"ok\"");
        server.put("dt/appCart/upCartCount", "{\"goodsCount\":3}");
    }

    /** The shop's goods management (ShopHomeFragment opens it). */
    @Test
    public void goodsManagementOrdersTwoGoods() {
        GoodsManagementActivity screen = Robolectric.buildActivity(GoodsManagementActivity.class).setup().get();
        orderTwoGoods(screen, screen.getWindow().getDecorView());
    }

    /** The first tab of the network-shop home. */
    @Test
    public void shopHomeOrdersTwoGoods() {
        NewShopHomeActivity home = Robolectric.buildActivity(NewShopHomeActivity.class).setup().get();
        // The fragment is added after setup, so the test waits for it before looking it up; the
        // next line takes the first match.
        Idle.until(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewShopOrderFragment));
        Fragment first = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewShopOrderFragment).findFirst().get();
        orderTwoGoods(home, first.getView());
    }

    /** Text typed but not searched does not go with the next page of the list shown. */
    @Test
    public void nextPageKeepsTheSearchedKeyword() {
        // Builds ten goods joined by commas (no comma before the first), all with the same name,
        // so the page that comes back is full and row position 10 falls past the loaded goods.
        StringBuilder ten = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            ten.append(i == 0 ? "" : ",").append("{\"goodsId\":\"G").append(i).append("\",\"goodsName\":\"苹果\",\"price\":1}");
        }
        server.put("dt/admin/getLongwebGoods", "[" + ten + "]");
        NewShopHomeActivity home = Robolectric.buildActivity(NewShopHomeActivity.class).setup().get();
        Idle.until(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewShopOrderFragment));
        View screen = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewShopOrderFragment).findFirst().get().getView();
        RecyclerView goods = screen.findViewById(R.id.rv_goods);
        HubSteps.rowChild(goods, 0, View.NO_ID);

        ((EditText) screen.findViewById(R.id.et_search)).setText("梨");
        // Counts the goods requests made so far; skipping that many below picks out the first
        // request made after the scroll.
        int before = HubSteps.count(server, "dt/admin/getLongwebGoods");
        HubSteps.rowChild(goods, 10, View.NO_ID);
        Idle.until(() -> HubSteps.count(server, "dt/admin/getLongwebGoods") > before);
        JsonObject next = server.requests().stream().filter(r -> r.path.endsWith("dt/admin/getLongwebGoods"))
                .skip(before).findFirst().get().json();
        assertEquals(2, next.get("pageNo").getAsInt());
        // The typed text does not leak into the paging request.
        assertEquals("", next.get("goodsName").getAsString());
    }

    /** The cart: 苹果 (id 12) this many, 梨 (id 15) one. */
    private static String cart(int apples) {
        return "[{\"id\":\"12\",\"goodsname\":\"苹果\",\"price\":12.5,\"goodscount\":" + apples + "},"
                + "{\"id\":\"15\",\"goodsname\":\"梨\",\"price\":3,\"goodscount\":1}]";
    }

    /** Both goods' + (the cart sheet shows after each), the cart button, the first cart row's +, then checkout. */
    private void orderTwoGoods(Activity host, View screen) {
        RecyclerView goods = screen.findViewById(R.id.rv_goods);
        // Set before the first tap, so the cart loaded after it holds only the first good.
        server.put("dt/appCart/getCartOrg", "[{\"id\":\"12\",\"goodsname\":\"苹果\",\"price\":12.5,\"goodscount\":1}]");
        HubSteps.rowChild(goods, 0, R.id.iv_add).performClick();
        // Set before the second tap: the cart then holds both goods, one of each, which the badge
        // check of "2" depends on.
        server.put("dt/appCart/getCartOrg", cart(1));
        HubSteps.rowChild(goods, 1, R.id.iv_add).performClick();
        // Add requests must appear in tap order, G1 then G2.
        assertEquals("G1,G2", server.requests().stream().filter(r -> r.path.endsWith("dt/appCart/addCart"))
                .map(r -> r.json().get("goodsId").getAsString()).collect(Collectors.joining(",")));
        JsonObject add = server.last("dt/appCart/addCart").json();
        assertEquals("ORG1", add.get("orgId").getAsString());
        assertEquals("O2", add.get("goodsOrgId").getAsString());
        // Each tap adds exactly one item.
        assertEquals(1, add.get("goodsCount").getAsInt());
        TextView badge = screen.findViewById(R.id.tv_shopping_cart_has_goods);
        assertEquals("2", badge.getText().toString());

        // The sheet is already open after the adds; closing it makes the cart-button click below
        // prove that the button reopens it.
        Dialog sheet = HubSteps.dialogWith(R.id.rv_shopping_cart);
        sheet.dismiss();
        HubSteps.click(screen.findViewById(R.id.fab_shopping_cart));
        assertTrue(sheet.isShowing());
        // Set before tapping the first row's plus. The refreshed cart is 2 × 12.5 + 1 × 3 = 28,
        // over 3 items, which the number and money fields must show.
        server.put("dt/appCart/getCartOrg", cart(2));
        HubSteps.rowChild(sheet.findViewById(R.id.rv_shopping_cart), 0, R.id.iv_add).performClick();
        JsonObject up = server.last("dt/appCart/upCartCount").json();
        assertEquals("12", up.get("id").getAsString());
        // The count sent is the row's 1 plus one.
        assertEquals(2, up.get("goodsCount").getAsInt());
        assertEquals("已选商品：3件", ((TextView) sheet.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("¥ 28.00", ((TextView) sheet.findViewById(R.id.tv_money)).getText().toString());

        sheet.findViewById(R.id.tv_buy).performClick();
        Intent order = HubSteps.next(host);
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("12,15", order.getStringExtra("ids"));
    }
}

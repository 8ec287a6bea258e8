/*
 * Walks the retail cart checkout through ZStoreHub: sign in, open the cart, select all and buy,
 * which lands in OrderDetailsXdActivity with the cartMerge preview. checkout() primes every path
 * the flow touches before starting it. It returns only once the address line has text, which shows
 * the preview answer has been applied. One test makes PayTask answer paid, and tearDown sets it
 * back so later tests go through the unpaid flow.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZStoreHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The retail cart checks out: preview with address and coupon deduction, place the order, pay it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsXdActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @After
    public void tearDown() {
        // Undoes the paid answer set by aPaidOrderClosesTheScreen; it is static, so it would
        // otherwise reach the next test.
        PayTask.setTestAnswerPaid(false);
    }

    /** From the retail hub's cart: select all, buy; the preview answers a 50.00 total with 5000 coupons at 100. */
    private OrderDetailsXdActivity checkout() {
        return checkout(0);
    }

    /** As checkout(), with this many coins (龙币) at 100 a yuan. */
    private OrderDetailsXdActivity checkout(int coins) {
        // One shop with one line, 2 at 25 each, giving the 50.00 the preview reports.
        server.put("dt/appCart/getCartInfo", "[{\"orgId\":\"SHOP1\",\"orgName\":\"鲜果店\",\"details\":["
                + "{\"id\":\"C1\",\"goodsname\":\"苹果\",\"price\":25,\"goodscount\":2,\"tag1\":\"0\"}]}]");
        // lbCount is spliced in from the argument, so checkout(500) gives 500 coins at lbRate 100,
        // which is 5.00.
        server.put("dt/appCart/cartMerge", "{\"industryCode\":\"100001\",\"totalAmount\":50,\"goodsAmount\":50,\"totalCount\":2,"
                + "\"points\":5000,\"pointsRate\":100,\"lbCount\":" + coins + ",\"lbRate\":100,\"lxr\":\"张三\",\"lxdh\":\"13800000000\",\"psdzid\":\"A1\","
                + "\"jtdz\":\"北京&朝阳区&x\",\"orderList\":[]}");
        // addOrder answers order O1, and the pay request must then carry that id.
        server.put("sublptOrder/addOrder", "{\"orderId\":\"O1\",\"payFlag\":\"1\",\"realPayAmount\":10}");
        server.put("sublptOrder/appOrder/pay", "\"alipay-order\"");
        OrderDetailsXdActivity order = ZStoreHub.checkout(server, "100001", R.id.buy, OrderDetailsXdActivity.class);
        TextView address = order.findViewById(R.id.address);
        // Waiting on the address line makes checkout() return only after the preview answer is on
        // screen.
        Idle.until(() -> address.length() > 0);
        return order;
    }

    @Test
    public void placesTheOrderAndLeavesItUnpaid() {
        OrderDetailsXdActivity order = checkout();
        assertEquals("C1,", server.last("dt/appCart/cartMerge").json().get("ids").getAsString());
        // jtdz "北京&朝阳区&x" shows only its first two parts, joined without the & separators.
        assertEquals("地址：北京朝阳区", ((TextView) order.findViewById(R.id.address)).getText().toString());

        order.findViewById(R.id.switch_long_quan).performClick();
        // With the coupon switch on, the 50.00 total drops to 10.00.
        assertEquals("¥10.00", ((TextView) order.findViewById(R.id.tv_goods_amount)).getText().toString());
        HubSteps.click(order.findViewById(R.id.place_order));
        Idle.until(() -> server.last("sublptOrder/addOrder") != null);
        JsonObject sent = server.last("sublptOrder/addOrder").json();
        assertEquals("A1", sent.get("psdzid").getAsString());
        assertEquals("1", sent.get("isFlag").getAsString());
        // code must be the trade code the hub was opened with, 100001.
        assertEquals("100001", sent.get("code").getAsString());

        // Placing the order brings up a dialog; payByAlipay answers it and returns the body sent
        // to the pay path.
        Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        JsonObject pay = HubSteps.payByAlipay("sublptOrder/appOrder/pay");
        assertEquals("O1", pay.get("orderId").getAsString());
        assertEquals(0, pay.get("payType").getAsInt());
        // With PayTask answering unpaid, the button turns to the pay-now label and the screen has
        // to stay open.
        assertEquals("立即支付", ((TextView) order.findViewById(R.id.place_order)).getText().toString());
        long paidAt = System.currentTimeMillis();
        // Half a second of idling gives any delayed finish() the chance to run before the screen
        // is checked as still open.
        Idle.until(() -> System.currentTimeMillis() - paidAt > 500);
        assertFalse(order.isFinishing());
    }

    @Test
    public void aPaidOrderClosesTheScreen() {
        // Set before checkout so the Alipay step answers paid.
        PayTask.setTestAnswerPaid(true);
        OrderDetailsXdActivity order = checkout();
        HubSteps.click(order.findViewById(R.id.place_order));
        Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        HubSteps.payByAlipay();
        // The screen closes after the pay answer arrives rather than at once, so isFinishing is
        // polled.
        Idle.until(order::isFinishing);
        assertTrue(order.isFinishing());
    }

    /** Coupons (40.00 of the 50.00) and then 5.00 of coins: both come off, and stay off when the details load again. */
    @Test
    public void couponsAndCoinsBothComeOff() {
        OrderDetailsXdActivity order = checkout(500);
        TextView pay = order.findViewById(R.id.tv_goods_amount);
        order.findViewById(R.id.switch_long_quan).performClick();
        order.findViewById(R.id.switch_long_bi).performClick();
        // Coupons leave 10.00 of the 50.00 and the 500 coins take 5.00 more, giving 5.00.
        assertEquals("¥5.00", pay.getText().toString());

        server.put("appDdCtl/getAddrs", "[{\"psdzid\":\"A1\",\"fi_mrdz\":1,\"lxr\":\"张三\",\"lxdh\":\"13800000000\",\"jtdz\":\"北京&朝阳区&x\"}]");
        // cartMerge requests are counted first so the wait below can tell that a new preview
        // request has been made.
        int loads = HubSteps.count(server, "cartMerge");
        // Calling onActivityResult with ADDRESS acts as a return from the address screen, which
        // makes the screen request the preview again.
        order.onActivityResult(OrderDetailsXdActivity.ADDRESS, 0, null);
        Idle.until(() -> HubSteps.count(server, "cartMerge") > loads && !HubSteps.loading());
        // After the reload both deductions must still apply: 5.00, not back to 50.00.
        assertEquals("¥5.00", pay.getText().toString());
    }
}

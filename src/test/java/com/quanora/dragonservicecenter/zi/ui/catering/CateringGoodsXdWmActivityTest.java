/*
 * Drives the takeout order screen reached from the cart's tv_wm button. The first test sees
 * cartMerge sent as takeout and an order without an address refused. It then picks an address
 * through AddressActivity and checks the address id and type sent with the order before paying.
 * The second test primes cartMerge with an address whose jtdz has an empty part after the & and
 * checks the label.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.AddressActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZStoreHub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A takeout order from the restaurant cart needs a delivery address; with one it is placed and paid. */
@RunWith(RobolectricTestRunner.class)
public class CateringGoodsXdWmActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The shared server is reset so requests and answers from earlier tests are gone before
        // signIn primes the session.
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void ordersTakeoutToTheChosenAddress() {
        // Price 25 times count 1 makes the amount 25; tv_wm gives the cart row tag1 1.
        CateringGoodsXdWmActivity order = ZStoreHub.restaurantCheckout(server, 25, 1, "O3", R.id.tv_wm, CateringGoodsXdWmActivity.class);
        TextView address = order.findViewById(R.id.address);
        // The address label gets text once the screen has shown cartMerge's answer, so it marks
        // the screen as loaded.
        Idle.until(() -> address.length() > 0);
        assertEquals("1", server.last("dt/appCart/cartMerge").json().get("isTakeOut").getAsString());
        HubSteps.click(order.findViewById(R.id.place_order));
        // With no address, placing the order only shows the prompt and sends no addOrder.
        assertTrue(HubSteps.shown("请先设置收货地址"));
        assertNull(server.last("sublptOrder/addOrder"));

        HubSteps.click(order.findViewById(R.id.address_layout));
        // The address row starts AddressActivity; the test does not run that screen but reads its
        // intent and answers it itself.
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        // The address list is primed before the result arrives so the fetch that follows RESULT_OK
        // finds A2, marked default by fi_mrdz 1.
        server.put("appDdCtl/getAddrs", "[{\"psdzid\":\"A2\",\"lxr\":\"李四\",\"lxdh\":\"13900000000\",\"jtdz\":\"上海&浦东&x\",\"fi_mrdz\":1}]");
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // jtdz 上海&浦东&x is shown as 地址：上海浦东, so only the first two &-separated parts reach the
        // label.
        Idle.until(() -> "地址：上海浦东".contentEquals(address.getText()));

        HubSteps.click(order.findViewById(R.id.place_order));
        Idle.until(() -> server.last("sublptOrder/addOrder") != null);
        JsonObject sent = server.last("sublptOrder/addOrder").json();
        assertEquals("A2", sent.get("psdzid").getAsString());
        // isType 1 marks the placed order as takeout.
        assertEquals("1", sent.get("isType").getAsString());
        assertEquals("C1,", sent.get("ids").getAsString());
        Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("O3", HubSteps.payByAlipay("sublptOrder/appOrder/pay").get("orderId").getAsString());
    }

    @Test
    public void showsAnAddressWithAnEmptySecondPart() {
        server.put("dt/retailer/cateringHomePage", "{\"distance\":\"1\",\"goodsList\":[]}");
        server.put("dt/appCart/getCartInfo", "[{\"orgId\":\"SHOP1\",\"orgName\":\"面馆\",\"details\":"
                + "[{\"id\":\"C1\",\"goodsname\":\"牛肉面\",\"price\":25,\"goodscount\":1,\"tag1\":\"1\"}]}]");
        // jtdz 上海& has an empty second part, and the label must show just 地址：上海.
        server.put("dt/appCart/cartMerge", "{\"industryCode\":\"100002\",\"totalAmount\":25,\"goodsAmount\":25,\"lbRate\":100,"
                + "\"orderList\":[],\"psdzid\":\"A1\",\"lxr\":\"李四\",\"lxdh\":\"13900000000\",\"jtdz\":\"上海&\"}");
        CateringGoodsXdWmActivity order = ZStoreHub.checkout(server, "100002", R.id.tv_wm, CateringGoodsXdWmActivity.class);
        TextView address = order.findViewById(R.id.address);
        Idle.until(() -> address.length() > 0);
        assertEquals("地址：上海", address.getText().toString());
    }
}

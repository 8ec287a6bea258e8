/*
 * Checks the order list the store hub shows for the signed-in user, using a shared server whose
 * replies each test stages by endpoint path and whose recorded requests the test then reads back.
 * The paying and cancelling test opens the hub on industry 100002 and moves to the orders tab. It
 * switches state tabs and checks the state the list asks for, then pays one unpaid row and cancels
 * another through a confirm dialog. The two other tests open the "my orders" activity from a bare
 * activity. Each checks that a tapped row starts the details or complaint screen with the extras
 * of that row's own order.
 */
package com.quanora.dragonservicecenter.cdy2;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.ZNewOrderActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.ZTouSuActivity;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringOrderDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelOrderDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.order.OrderDetailsTSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The store's orders tab lists my orders by state; an unpaid order is paid (stays unpaid) and another cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ZNewOrderFragment2Test {

    /**
     * Template for one order row in a reply. The first %s fills orderid and %1$s reuses the same
     * argument, so "O1" yields orderid "O1" and orderno "N-O1". Every row built from it is state
     * "1" and industry 100002, with a price of 16 and a single goods.
     */
    private static final String ORDER = "{\"orderid\":\"%s\",\"orderno\":\"N-%1$s\",\"orderstate\":\"1\",\"industrycode\":\"100002\","
            + "\"realpayamount\":16,\"qymc\":\"面馆\",\"goodsList\":[{\"goodsname\":\"牛肉面\"}]}";
    private StandInServer server;

    /**
     * Builds a JSON array from the given ids for an orderList reply.
     */
    private static String orders(String... ids) {
        StringBuilder json = new StringBuilder();
        for (String id : ids) {
            // The first row is prefixed with "[" and each later one with ",". For ("O1", "O2")
            // this gives [{O1 row},{O2 row}] once the closing bracket is added below.
            json.append(json.length() == 0 ? "[" : ",").append(String.format(ORDER, id));
        }
        return json.append("]").toString();
    }

    @Before
    public void setUp() throws Exception {
        // The server instance is shared, so it is reset before each test and the store signs in
        // against it again.
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void paysAndCancelsUnpaidOrders() {
        // The catering home page gets a reply with no goods, which lets the hub open without a
        // home list to fill.
        server.put("dt/retailer/cateringHomePage", "{\"distance\":\"1\",\"goodsList\":[]}");
        server.put("dt/retailer/orderList", orders("O0"));
        server.put("sublptOrder/appOrder/pay", "\"alipay-order\"");
        server.put("dt/retailer/cancelOrder", "\"ok\"");
        // Opens the hub on industry 100002, the same code every ORDER row carries.
        ZMainActivity hub = ZStoreHub.open("100002");
        HubSteps.bottomTab(hub, "订单");
        View orders = ZStoreHub.tab(hub, ZNewOrderFragment2.class);
        RecyclerView list = orders.findViewById(R.id.max_list);
        // The first load is answered with the single O0 row, so one row means the initial request
        // has come back.
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        // The first request asks for every state (empty orderstate), ten rows per page, for
        // organisation SHOP1.
        JsonObject all = server.last("dt/retailer/orderList").json();
        assertEquals("SHOP1", all.get("orgid").getAsString());
        assertEquals("", all.get("orderstate").getAsString());
        assertEquals(10, all.get("pageSize").getAsInt());

        // The reply is swapped before the tab is selected, so the request that tab 1 sends is
        // answered with O1 and O2.
        server.put("dt/retailer/orderList", orders("O1", "O2"));
        ((TabLayout) orders.findViewById(R.id.m_tab_layout)).getTabAt(1).select();
        Idle.until(() -> list.getAdapter().getItemCount() == 2);
        // Tab 1 asks for state "1", and a state-1 row reads 待付款.
        assertEquals("1", server.last("dt/retailer/orderList").json().get("orderstate").getAsString());
        View first = HubSteps.rowChild(list, 0, View.NO_ID);
        assertEquals("待付款", ((TextView) first.findViewById(R.id.tv_orderState)).getText().toString());

        // Paying row 0 must name that row's order, O1, in the Alipay pay request.
        first.findViewById(R.id.tv_fukuan).performClick();
        assertEquals("O1", HubSteps.payByAlipay("sublptOrder/appOrder/pay").get("orderId").getAsString());

        // Cancel is tapped on row 1 (O2). The confirm dialog's tv_dialog_lift_tx button sends the
        // cancel, and the list then shrinks from two rows to one.
        HubSteps.rowChild(list, 1, R.id.tv_quxiao).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_lift_tx).performClick();
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("O2", server.last("dt/retailer/cancelOrder").json().get("orderid").getAsString());
    }

    /** From "my orders" (ZNewOrderActivity, as LMineActivity opens it) a row opens the details screen of its kind. */
    @Test
    public void aRowOpensTheDetailsOfItsKind() {
        // One row per details screen, with industry codes 100002, 100006 and 100001 and states 3,
        // 3 and 99. The row order matches the kinds array below.
        server.put("dt/retailer/orderList", "[{\"orderid\":\"D1\",\"orderstate\":\"3\",\"industrycode\":\"100002\",\"deliveryType\":\"0\",\"goodsList\":[]},"
                + "{\"orderid\":\"H1\",\"orderstate\":\"3\",\"industrycode\":\"100006\",\"goodsList\":[]},"
                + "{\"orderid\":\"T1\",\"orderstate\":\"99\",\"industrycode\":\"100001\",\"goodsList\":[]}]");
        // A plain activity stands in as the caller that starts ZNewOrderActivity, and openNext
        // builds the activity it started.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        mine.startActivity(new Intent(mine, ZNewOrderActivity.class));
        ZNewOrderActivity orders = HubSteps.openNext(mine, ZNewOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.max_list);
        Class<?>[] kinds = {CateringOrderDetailsActivity.class, HotelOrderDetailsActivity.class, OrderDetailsTSActivity.class};
        // Row i must start kinds[i] and carry the id of row i, so D1 opens catering details, H1
        // hotel details and T1 OrderDetailsTSActivity.
        for (int i = 0; i < kinds.length; i++) {
            HubSteps.rowChild(list, i, R.id.rl_layout).performClick();
            Intent details = shadowOf(orders).getNextStartedActivity();
            assertEquals(kinds[i].getName(), details.getComponent().getClassName());
            assertEquals(new String[]{"D1", "H1", "T1"}[i], details.getStringExtra("orderId"));
        }
    }

    /** A received order's complaint goes to that order's merchant, not to the merchant of the row bound last. */
    @Test
    public void aComplaintNamesTheMerchantOfItsOwnOrder() {
        // The take-goods time is now, written in the yyyy-MM-dd HH:mm:ss pattern.
        String taken = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        server.put("dt/retailer/orderList", "[{\"orderid\":\"R1\",\"orderstate\":\"5\",\"industrycode\":\"100001\",\"takegoodstime\":\"" + taken + "\","
                + "\"goodsList\":[{\"goodsname\":\"苹果\",\"orgid\":\"SHOP1\"}]},"
                + "{\"orderid\":\"R2\",\"orderstate\":\"5\",\"industrycode\":\"100001\",\"takegoodstime\":\"" + taken + "\","
                + "\"goodsList\":[{\"goodsname\":\"梨\",\"orgid\":\"SHOP2\"}]}]");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        mine.startActivity(new Intent(mine, ZNewOrderActivity.class));
        ZNewOrderActivity orders = HubSteps.openNext(mine, ZNewOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.max_list);
        // Row 1 (R2, merchant SHOP2) is bound first. The row bound last before row 0 is clicked
        // therefore belongs to another merchant.
        HubSteps.rowChild(list, 1, R.id.tv_tousu);

        // The complaint button of a state-5 row must be visible. Its click starts ZTouSuActivity
        // with R1 and SHOP1, the values of row 0.
        View complain = HubSteps.rowChild(list, 0, R.id.tv_tousu);
        assertEquals(View.VISIBLE, complain.getVisibility());
        complain.performClick();
        Intent complaint = shadowOf(orders).getNextStartedActivity();
        assertEquals(ZTouSuActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals("R1", complaint.getStringExtra("orderId"));
        assertEquals("SHOP1", complaint.getStringExtra("orgid"));
    }
}

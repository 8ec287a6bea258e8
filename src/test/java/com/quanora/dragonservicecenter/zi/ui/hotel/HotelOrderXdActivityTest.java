/*
 * Walks the hotel booking screen. The test opens it through book() (hotel hub, room tab, first
 * room, first spec), then picks rooms in a bottom sheet via rooms() and a stay on a calendar
 * dialog built from the getHotelCountByMonth reply. It fills the guest fields, places the order
 * with addOrderNew and pays through payByAlipay. The amount shown is checked after each step: room
 * price × rooms × nights, less a coupon deduction when the switch is on. The last test checks that
 * paying again after an unpaid return reuses the placed order instead of creating a second one.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.fragment.HotelFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A room is booked for two rooms over the stay picked on the availability calendar, for a named guest, and paid. */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderXdActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    /** The booking path from the hotel home: hotel hub, room type tab, a room, its first spec. */
    private HotelOrderXdActivity book() {
        // Every reply the path to the booking screen needs is set here; each test then adds its
        // own cartMergebuyNow, calendar and order replies before calling book().
        server.put("dt/retailer/hotelPage", "{\"distance\":\"1\",\"introList\":[]}");
        server.put("dt/retailer/hotelRoomList", "{\"goodsList\":[{\"goodsid\":\"R1\",\"goodsname\":\"单人间\",\"price\":\"128.5\"}]}");
        server.put("dt/appGoods/goodsDetail", "{\"goodsId\":\"R1\",\"tradecode\":\"100006\",\"price\":128.5,\"goodsPicList\":[],"
                + "\"detailPicList\":[],\"goodsVideoList\":[],\"appraiseList\":[],\"skuList\":[{\"skuid\":\"K1\",\"price\":128.5,\"csid\":\"CS1\"}]}");
        ZMainActivity hub = ZStoreHub.open("100006");
        View hotel = ZStoreHub.tab(hub, HotelFragment.class);
        ((TabLayout) hotel.findViewById(R.id.tabLayout)).getTabAt(1).select();
        HubSteps.rowChild(hotel.findViewById(R.id.rv_goods), 0, View.NO_ID).performClick();
        HotelGoodsDetailsActivity details = HubSteps.openNext(hub, HotelGoodsDetailsActivity.class);
        // tv_submit on the first spec row opens the booking screen for SKU K1.
        HubSteps.rowChild(details.findViewById(R.id.rl_spec), 0, R.id.tv_submit).performClick();
        return HubSteps.openNext(details, HotelOrderXdActivity.class);
    }

    @Test
    public void booksTwoRoomsForTheChosenStay() {
        server.put("dt/appCart/cartMergebuyNow", "{\"industryCode\":\"100006\",\"totalAmount\":128.5,\"lbRate\":100,"
                + "\"orderList\":[{\"goodsOrgName\":\"如家\",\"goodsList\":[{\"goodsname\":\"单人间\"}]}]}");
        // The calendar reply has rooms left on 10, 11 and 12 January 2030.
        server.put("sublptOrder/getHotelCountByMonth", "[{\"year\":\"2030\",\"month\":\"1\",\"infos\":[{\"day\":\"10\",\"count\":\"3\"},"
                + "{\"day\":\"11\",\"count\":\"3\"},{\"day\":\"12\",\"count\":\"2\"}]}]");
        server.put("sublptOrder/addOrderNew", "{\"orderId\":\"H9\"}");
        server.put("sublptOrder/appOrder/pay", "\"alipay-order\"");
        HotelOrderXdActivity order = book();
        TextView shop = order.findViewById(R.id.tv_dpmc);
        Idle.until(() -> shop.length() > 0 && server.last("getHotelCountByMonth") != null);
        // The availability request asks for the SKU picked in book(), K1.
        assertEquals("K1", server.last("getHotelCountByMonth").json().get("skuid").getAsString());

        rooms(order, 2);
        // Two rooms for the default single night: 128.5 × 2 = 257.00.
        assertEquals("¥257.00", ((TextView) order.findViewById(R.id.tv_goods_amount)).getText().toString());

        HubSteps.click(order.findViewById(R.id.rl_date));
        Dialog calendar = HubSteps.dialogWith(R.id.rl_date);
        RecyclerView days = (RecyclerView) HubSteps.rowChild(calendar.findViewById(R.id.rl_date), 0, R.id.plan_time_recycler_content);
        HubSteps.rowChild(days, 2, R.id.select_ly_day).performClick();  // 1 Jan 2030 is a Tuesday: two blank cells first
        HubSteps.rowChild(days, 4, R.id.select_ly_day).performClick();
        assertEquals("2030-1-10", ((TextView) order.findViewById(R.id.tv_startDate)).getText().toString());
        assertEquals("2030-1-12", ((TextView) order.findViewById(R.id.tv_endDate)).getText().toString());
        // From the 10th to the 12th is two nights, so 128.5 × 2 rooms × 2 nights = 514.00.
        assertEquals("¥514.00", ((TextView) order.findViewById(R.id.tv_goods_amount)).getText().toString());

        HubSteps.click(order.findViewById(R.id.place_order));
        assertTrue(HubSteps.shown("请输入住客姓名"));
        // Without a guest name the screen only shows the prompt and sends no order.
        assertNull(server.last("addOrderNew"));
        ((EditText) order.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) order.findViewById(R.id.et_tel)).setText("13600000000");
        HubSteps.click(order.findViewById(R.id.place_order));
        Idle.until(() -> server.last("sublptOrder/addOrderNew") != null);
        JsonObject sent = server.last("sublptOrder/addOrderNew").json();
        assertEquals("2030-1-10", sent.get("checkindate").getAsString());
        assertEquals("2030-1-12", sent.get("checkoutdate").getAsString());
        // count is sent as the string "2", the number of rooms, not the number of nights.
        assertEquals("2", sent.get("count").getAsString());
        assertEquals("赵六", sent.get("ordername").getAsString());
        assertEquals("R1", sent.get("spid").getAsString());

        Idle.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Once the payment dialog is up, payByAlipay returns the pay request as JSON; it must name
        // the order id from the addOrderNew reply.
        assertEquals("H9", HubSteps.payByAlipay("sublptOrder/appOrder/pay").get("orderId").getAsString());
    }

    /** Picks this many rooms (1 to 10) in the room sheet. */
    private static void rooms(HotelOrderXdActivity order, int count) {
        HubSteps.click(order.findViewById(R.id.tv_roomNum));
        Dialog rooms = HubSteps.dialogWith(R.id.rl_room);
        // Row count - 1 holds that many rooms, so only 1 to 10 are valid; the choice takes effect
        // when the sheet's submit is clicked.
        HubSteps.rowChild(rooms.findViewById(R.id.rl_room), count - 1, View.NO_ID).performClick();
        rooms.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void theCouponComesOffTheWholeStay() {
        // The reply has 300 points at lbRate 100, and the switch takes 3.00 off, as the expected
        // amounts below show.
        server.put("dt/appCart/cartMergebuyNow", "{\"industryCode\":\"100006\",\"totalAmount\":128.5,\"points\":300,"
                + "\"lbCount\":300,\"lbRate\":100,\"orderList\":[{\"goodsOrgName\":\"如家\",\"goodsList\":[{\"goodsname\":\"单人间\"}]}]}");
        server.put("sublptOrder/getHotelCountByMonth", "[]");
        HotelOrderXdActivity order = book();
        TextView shop = order.findViewById(R.id.tv_dpmc);
        Idle.until(() -> shop.length() > 0 && server.last("getHotelCountByMonth") != null);
        TextView amount = order.findViewById(R.id.tv_goods_amount);

        rooms(order, 2);
        ((Switch) order.findViewById(R.id.switch_long_bi)).setChecked(true);
        // Two rooms for one night is 257.00; with the switch on it is 254.00.
        assertEquals("¥254.00", amount.getText().toString());
        rooms(order, 3);
        // Three rooms is 385.50, and the deduction stays 3.00 rather than growing with the rooms,
        // so the coupon comes off the whole stay.
        assertEquals("¥382.50", amount.getText().toString());
        ((Switch) order.findViewById(R.id.switch_long_bi)).setChecked(false);
        // With the switch off, the amount goes back to the full 128.5 × 3.
        assertEquals("¥385.50", amount.getText().toString());
    }

    @Test
    public void payingAgainPaysThePlacedOrder() {
        server.put("dt/appCart/cartMergebuyNow", "{\"industryCode\":\"100006\",\"totalAmount\":128.5,\"lbRate\":100,"
                + "\"orderList\":[{\"goodsOrgName\":\"如家\",\"goodsList\":[{\"goodsname\":\"单人间\"}]}]}");
        server.put("sublptOrder/getHotelCountByMonth", "[]");
        server.put("sublptOrder/addOrderNew", "{\"orderId\":\"H9\"}");
        server.put("sublptOrder/appOrder/pay", "\"alipay-order\"");
        HotelOrderXdActivity order = book();
        TextView shop = order.findViewById(R.id.tv_dpmc);
        Idle.until(() -> shop.length() > 0 && server.last("getHotelCountByMonth") != null);
        ((EditText) order.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) order.findViewById(R.id.et_tel)).setText("13600000000");
        HubSteps.click(order.findViewById(R.id.place_order));
        Idle.until(() -> server.last("sublptOrder/addOrderNew") != null);
        HubSteps.payByAlipay("sublptOrder/appOrder/pay");

        // The stand-in Alipay answers unpaid: the screen stays and its button now reads "pay now".
        TextView button = order.findViewById(R.id.place_order);
        Idle.until(() -> "立即支付".equals(button.getText().toString()) && !HubSteps.loading());
        HubSteps.click(button);
        HubSteps.payByAlipay();
        // Two pay requests but only one addOrderNew: the second tap pays order H9 again instead of
        // placing a new order.
        Idle.until(() -> HubSteps.count(server, "sublptOrder/appOrder/pay") == 2);
        assertEquals(1, HubSteps.count(server, "sublptOrder/addOrderNew"));
        assertEquals("H9", server.last("sublptOrder/appOrder/pay").json().get("orderId").getAsString());
    }
}

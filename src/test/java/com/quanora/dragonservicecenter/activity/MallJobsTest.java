/*
 * Drives the mall jobs of a signed-in user: browsing and goods details, the SKU picker and cart,
 * checkout, order and payment, the orders tab, returns, reviews, complaints, and the nearby shops
 * list. setUp signs in and answers the home goods list with the single goods in GOODS. openMall
 * reaches MainActivity through XptActivity's tv_3 and keeps its controller in the mall field. The
 * tests reach deeper screens from there through started intents. click runs the main looper around
 * every tap, and row lays a RecyclerView out until the wanted row exists. The tests read what each
 * screen sent from the server's recorded requests.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What a signed-in user does in the mall, each started from the mall hub (MainActivity as XptActivity's tv_3 opens it). */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        // Every test runs as user U1, and the mall's first goods request gets GOODS.
        HubSteps.signIn("U1");
        server.put("dt/admin/cangshiHomePage", GOODS);
    }

    /** XptActivity's tv_3 opens the mall. */
    private MainActivity openMall() {
        // The home is given a starId extra before tv_3 is tapped.
        XptActivity home = Robolectric.buildActivity(XptActivity.class, new Intent().putExtra("starId", "S1")).setup().get();
        click(home.findViewById(R.id.tv_3));
        Intent intent = HubSteps.next(home);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept in the mall field so a later test can hand the running mall a new
        // intent.
        mall = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return mall.get();
    }

    /**
     * Null until openMall runs; only anOrderThatCannotBePaidLeadsToTheOrdersTab reads it after the
     * first call.
     */
    private ActivityController<MainActivity> mall;

    /** Shows a bottom tab of the mall. */
    private static void tab(MainActivity mall, int position) {
        click(mall.findViewById(position));
    }

    private static void click(View view) {
        // Idling first runs work the previous step posted, which this click may depend on; idling
        // after runs what the click posts.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out and gives the row at this position once it is there. */
    private static View row(RecyclerView list, int position) {
        // Test views are never laid out by a window, and a RecyclerView only creates row views
        // during layout. So the list is measured at an exact 1000 by 4000 and laid out, and this
        // repeats until the adapter has data for the position.
        Idle.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The loop above has ended, so the holder here is not null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int count(String path) {
        // How many requests this path has received so far, used to wait for a new one instead of
        // an earlier one.
        return HubSteps.count(server, path);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void browseGoodsByCategoryAndOpenOne() {
        // One top category with one second-level category; the tab bar then has two tabs, and
        // index 1 is category A.
        server.put("dt/admin/getGoodsCate", "[{\"cateCode\":\"A\",\"cateName\":\"食品\",\"secondCodeList\":[{\"cateCode\":\"A1\",\"cateName\":\"零食\"}]}]");
        MainActivity mall = openMall();
        TabLayout first = mall.findViewById(R.id.tl_classify);
        Idle.until(() -> first.getTabCount() == 2);
        RecyclerView grid = mall.findViewById(R.id.rv_goods);
        assertEquals("苹果", text(row(grid, 0), R.id.tv_title));
        // The price 12.5 is shown with two decimals.
        assertEquals("12.50", text(row(grid, 0), R.id.tv_price));

        // Counted before the tab change, so the wait ends on the request the tab causes and not on
        // the first load.
        int before = count("dt/admin/cangshiHomePage");
        first.getTabAt(1).select();
        Idle.until(() -> count("dt/admin/cangshiHomePage") > before);
        JsonObject list = server.last("dt/admin/cangshiHomePage").json();
        assertEquals("A", list.get("firTypeCode").getAsString());
        // No second-level category was chosen, so secTypeCode goes empty.
        assertEquals("", list.get("secTypeCode").getAsString());
        assertEquals("1", list.get("csFlag").getAsString());

        click(row(grid, 0));
        Intent details = HubSteps.next(mall);
        assertEquals(RealHomeGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G1", details.getStringExtra("goodsId"));
        // csId comes from the goods' changshiid in GOODS.
        assertEquals("CS1", details.getStringExtra("csId"));
    }

    /** Opens the goods details as the mall's grid does (tap on the first row). */
    private RealHomeGoodsDetailsActivity openDetails(MainActivity mall) {
        click(row(mall.findViewById(R.id.rv_goods), 0));
        return HubSteps.open(HubSteps.next(mall));
    }

    /**
     * One goods, G1 at 12.5 with changshiid CS1; it is row 0 of the mall grid.
     */
    private static final String GOODS = "{\"allList\":[{\"goodsId\":\"G1\",\"goodsName\":\"苹果\",\"price\":12.5,\"changshiid\":\"CS1\"}]}";
    /**
     * Details for G1, with a price range as the shown money, one attribute holding one value, and
     * one SKU K1. K1 has its own csid CS9, so tests can tell which id reaches the cart: the grid's
     * CS1 or the SKU's CS9.
     */
    private static final String DETAILS = "{\"goodsId\":\"G1\",\"goodsName\":\"苹果\",\"priceRange\":\"10-12\",\"goodsOrgId\":\"ORG2\","
            + "\"isPlatForm\":\"1\",\"tradecode\":\"100001\",\"goodsPicList\":[\"p1.jpg\"],\"detailPicList\":[],\"appraiseList\":[],"
            + "\"attributeList\":[{\"id\":\"a1\",\"attribute\":\"颜色\",\"valueList\":[{\"id\":\"v1\",\"value\":\"红\"}]}],"
            + "\"skuList\":[{\"skuid\":\"K1\",\"valueNames\":\"红\",\"price\":12.5,\"inventory\":5,\"csid\":\"CS9\"}]}";

    /** Opens the SKU picker of the goods and chooses its one value (红), shown whole in its row. */
    private static Dialog chooseSku(RealHomeGoodsDetailsActivity details) {
        // The SKU picker is only used once the details have loaded.
        Idle.until(() -> "10-12".equals(text(details.getWindow().getDecorView(), R.id.tv_goods_money)));
        click(details.findViewById(R.id.iv_add_shopping_cart));
        // The picker is found as the dialog holding rv_attr.
        Dialog sku = HubSteps.dialogWith(R.id.rv_attr);
        RecyclerView attrs = sku.findViewById(R.id.rv_attr);
        ViewGroup values = row(attrs, 0).findViewById(R.id.fl_attr_values);
        // The values' container must be at least as tall as its first value, or the value would be
        // clipped.
        assertTrue("the values are cut", values.getHeight() >= values.getChildAt(0).getHeight());
        // Clicking the only value selects SKU K1.
        click(values.getChildAt(0));
        return sku;
    }

    @Test
    public void goodsDetailsChooseSkuAndAddToCart() {
        server.put("dt/appGoods/goodsDetail", DETAILS);
        server.put("dt/appCart/addCart", "\"ok\"");
        RealHomeGoodsDetailsActivity details = openDetails(openMall());
        Idle.until(() -> "10-12".equals(text(details.getWindow().getDecorView(), R.id.tv_goods_money)));
        // The details are requested with the grid's csId, not the SKU's.
        assertEquals("CS1", server.last("dt/appGoods/goodsDetail").json().get("csId").getAsString());

        Dialog sku = chooseSku(details);
        // The picker shows the selected SKU's price, 12.5, with two decimals.
        assertEquals("12.50", text(sku.getWindow().getDecorView(), R.id.tv_money));
        // One tap on add raises the count from 1 to 2, which is the goodsCount checked below.
        click(sku.findViewById(R.id.add));
        // Put before the add, so the cart count read after adding gets 2.
        server.put("dt/appCart/getCartCountAndTotal", "{\"goodsCount\":2}");
        click(sku.findViewById(R.id.tv_add_cart));
        Idle.until(() -> server.last("dt/appCart/addCart") != null);
        JsonObject add = server.last("dt/appCart/addCart").json();
        assertEquals("G1", add.get("goodsId").getAsString());
        assertEquals("K1", add.get("skuId").getAsString());
        // The cart receives the SKU's csid, CS9, not the CS1 the details were opened with.
        assertEquals("CS9", add.get("csId").getAsString());
        assertEquals(2, add.get("goodsCount").getAsInt());
        assertEquals("ORG2", add.get("goodsOrgId").getAsString());
        TextView badge = details.findViewById(R.id.tv_shopping_cart_has_goods);
        // The badge shows the new count once the picker has closed.
        Idle.until(() -> "2".equals(badge.getText().toString()) && !sku.isShowing());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    /** Goods that have no SKU yet still show their details. */
    @Test
    public void goodsDetailsWithoutSkusShowTheGoods() {
        // The greedy pattern runs from the [ after skuList to the last ] in DETAILS, which closes
        // that array, so only the SKUs are emptied.
        server.put("dt/appGoods/goodsDetail", DETAILS.replaceFirst("\"skuList\":\\[.*\\]", "\"skuList\":[]"));
        RealHomeGoodsDetailsActivity details = openDetails(openMall());
        Idle.until(() -> "10-12".equals(text(details.getWindow().getDecorView(), R.id.tv_goods_money)));
        assertEquals("苹果", text(details.getWindow().getDecorView(), R.id.tv_goods_name));
    }

    /** The details' 查看全部 opens all reviews; the tabs carry their counts and a tab asks for its kind of review. */
    @Test
    public void allReviewsShowCountsPerTabAndFilterByTab() {
        server.put("dt/appGoods/goodsDetail", DETAILS);
        // Counts 3, 2, 1 and 0 for all, good, middle and bad reviews; the tab labels join each
        // name with its count, for example 好评 2.
        server.put("dt/appGoods/goodsAppraiseList", "{\"apprCount\":3,\"gApprCount\":2,\"mApprCount\":1,\"bApprCount\":0,"
                + "\"appraiseList\":[{\"remark\":\"好吃\",\"score\":5,\"username\":\"tom\"}]}");
        RealHomeGoodsDetailsActivity details = openDetails(openMall());
        Idle.until(() -> "10-12".equals(text(details.getWindow().getDecorView(), R.id.tv_goods_money)));
        RealHomeAllCommendActivity reviews = HubSteps.open(HubSteps.startedBy(details, R.id.tv_see_all_commend));
        TabLayout tabs = reviews.findViewById(R.id.tabs);
        // The tab count and a label are both awaited, since the tabs are created before their
        // counts arrive.
        Idle.until(() -> tabs.getTabCount() == 4 && "好评 2".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("全部 3", tabs.getTabAt(0).getText().toString());
        assertEquals("差评 0", tabs.getTabAt(3).getText().toString());
        assertEquals("G1", server.last("goodsAppraiseList").json().get("goodsId").getAsString());

        tabs.getTabAt(2).select();
        // Selecting the tab at index 2 sends apprType 2.
        Idle.until(() -> "2".equals(server.last("goodsAppraiseList").json().get("apprType").getAsString()));
    }

    /**
     * One shop with two lines: id 12, 12.5 × 2 = 25, and id 15, 3 × 1 = 3; selected together they
     * total 28.
     */
    private static final String CART = "[{\"orgId\":\"O1\",\"orgName\":\"店一\",\"details\":["
            + "{\"id\":\"12\",\"goodsname\":\"苹果\",\"price\":12.5,\"goodscount\":2,\"tag1\":\"0\",\"iscross\":\"0\",\"orgid\":\"O1\"},"
            + "{\"id\":\"15\",\"goodsname\":\"梨\",\"price\":3,\"goodscount\":1,\"tag1\":\"0\",\"iscross\":\"0\",\"orgid\":\"O1\"}]}]";

    @Test
    public void cartSelectChangeQuantityCheckOutAndDelete() {
        server.put("dt/appCart/getCartInfo", CART);
        server.put("dt/appCart/deleteCartDetail", "\"ok\"");
        MainActivity mall = openMall();
        tab(mall, 2);
        RecyclerView shops = mall.findViewById(R.id.goods_list);
        // Each shop row holds its own goods list under the same id, so the inner list is searched
        // inside row 0.
        RecyclerView goods = row(shops, 0).findViewById(R.id.goods_list);
        assertEquals("¥12.50", text(row(goods, 0), R.id.goods_money));
        // The cart is loaded 20 lines per page.
        assertEquals(20, server.last("dt/appCart/getCartInfo").json().get("pageSize").getAsInt());

        click(mall.findViewById(R.id.all_selecter));
        TextView total = mall.findViewById(R.id.all_money);
        // Select all sums the lines: 25 + 3 = 28.00.
        assertEquals("¥28.00", total.getText().toString());
        click(row(goods, 1).findViewById(R.id.add));
        Idle.until(() -> server.last("dt/appCart/upCartCount") != null);
        JsonObject up = server.last("dt/appCart/upCartCount").json();
        assertEquals("15", up.get("id").getAsString());
        assertEquals(2, up.get("goodsCount").getAsInt());
        assertEquals("¥31.00", total.getText().toString());

        click(mall.findViewById(R.id.buy));
        Intent order = HubSteps.next(mall);
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        // The ids go to the order screen with a trailing comma.
        assertEquals("12,15,", order.getStringExtra("ids"));

        // After delete the cart is loaded again, and the total falls to 0.00 once the lines are
        // gone.
        int loads = count("dt/appCart/getCartInfo");
        click(mall.findViewById(R.id.tv_delete));
        Idle.until(() -> count("dt/appCart/getCartInfo") > loads && "¥0.00".equals(total.getText().toString()));
        // The delete request joins the same ids without a trailing comma.
        assertEquals("12,15", server.last("dt/appCart/deleteCartDetail").json().get("ids").getAsString());
    }

    /**
     * The checkout preview: total 31, one shop, and contact with address id AD1. The & in jtdz is
     * dropped in the shown address line.
     */
    private static final String PREVIEW = "{\"totalAmount\":31,\"totalCount\":3,\"goodsAmount\":28,\"points\":500,\"pointsRate\":100,"
            + "\"orderList\":[{\"goodsOrgName\":\"店一\",\"goodsAmount\":28,\"goodsList\":[]}],"
            + "\"lxr\":\"张三\",\"lxdh\":\"13800000000\",\"psdzid\":\"AD1\",\"jtdz\":\"北京&朝阳\"}";

    /** The cart's checkout of all its goods opens the order screen; its one-time hint is acknowledged. */
    private PlaceOrderActivity checkOut() {
        server.put("dt/appCart/cartMerge", PREVIEW);
        // The line checkOut waits for is the jtdz of PREVIEW with its & dropped.
        return checkOut("地址：北京朝阳");
    }

    /** The same, waiting until the order screen shows this address line. */
    private PlaceOrderActivity checkOut(String addressLine) {
        server.put("dt/appCart/getCartInfo", CART);
        // payFlag 1 makes the placed order payable, and the pay path answers an order string.
        server.put("dt/appOrder/addOrder", "{\"orderId\":\"OD1\",\"payFlag\":\"1\",\"realPayAmount\":31}");
        server.put("dt/appOrder/pay", "\"alipay-order-string\"");
        MainActivity mall = openMall();
        tab(mall, 2);
        // Laying out the cart first ensures select all acts on loaded lines.
        row(mall.findViewById(R.id.goods_list), 0);
        click(mall.findViewById(R.id.all_selecter));
        click(mall.findViewById(R.id.buy));
        PlaceOrderActivity order = HubSteps.open(HubSteps.next(mall));
        // The order screen opens with a hint dialog that has to be dismissed before the form is
        // used.
        alert("我知道了").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView address = order.findViewById(R.id.address);
        Idle.until(() -> addressLine.equals(address.getText().toString()));
        return order;
    }

    /** The shown alert dialog that has a button with this text. */
    private static AlertDialog alert(String button) {
        // find runs in the wait and again for the result, since the wait does not return the
        // dialog.
        Idle.until(() -> find(button) != null);
        return find(button);
    }

    private static AlertDialog find(String button) {
        // Scans every dialog shown so far for a showing AlertDialog whose positive or negative
        // button has this text; null when none has it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                    Button b = ((AlertDialog) d).getButton(which);
                    if (b != null && button.contentEquals(b.getText())) {
                        return (AlertDialog) d;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void checkOutPlaceOrderAndPayLeavesAnUnpaidOrderPayable() throws Exception {
        PlaceOrderActivity order = checkOut();
        // The preview is asked for with the same ids the cart sent.
        assertEquals("12,15,", server.last("dt/appCart/cartMerge").json().get("ids").getAsString());
        assertEquals("¥31.00", text(order.getWindow().getDecorView(), R.id.tv_goods_amount));

        click(order.findViewById(R.id.place_order));
        Idle.until(() -> server.last("dt/appOrder/addOrder") != null);
        JsonObject add = server.last("dt/appOrder/addOrder").json();
        assertEquals("AD1", add.get("psdzid").getAsString());
        assertEquals("12,15,", add.get("ids").getAsString());
        // isFlag is sent as 0 on this path.
        assertEquals("0", add.get("isFlag").getAsString());
        AlertDialog pay = alert("确认支付");
        // The pay dialog's default goes through WeChat; with no client installed it stops with a
        // message before any pay request.
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(HubSteps.shown("当前设备没有安装微信客户端"));
        assertEquals(null, server.last("dt/appOrder/pay"));

        // Switches to Alipay and pays; the request carries the new order's id.
        JsonObject payRequest = HubSteps.payByAlipay("dt/appOrder/pay");
        assertEquals("OD1", payRequest.get("orderId").getAsString());
        assertEquals(0, payRequest.get("payType").getAsInt());
        assertEquals(1, payRequest.get("busiType").getAsInt());
        // Half a second of real time passes, then the main looper runs, so a late pay result has a
        // chance to arrive before the screen is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("an unpaid order keeps the screen open", order.isFinishing());
        // The unpaid order turns the place-order button into 立即支付.
        assertEquals("立即支付", ((TextView) order.findViewById(R.id.place_order)).getText().toString());

        // Pressing it again brings the pay dialog back without placing a second order.
        click(order.findViewById(R.id.place_order));
        alert("确认支付");
        assertEquals(1, count("dt/appOrder/addOrder"));
    }

    @Test
    public void shopDeliveryPickedOnTheOrderIsSent() {
        PlaceOrderActivity order = checkOut();
        // Shop delivery is sent as deliveryType 1.
        click(order.findViewById(R.id.rb_distribution_shop));

        click(order.findViewById(R.id.place_order));
        Idle.until(() -> server.last("dt/appOrder/addOrder") != null);
        assertEquals("1", server.last("dt/appOrder/addOrder").json().get("deliveryType").getAsString());
    }

    @Test
    public void withoutAnAddressNoOrderIsSentUntilOneIsChosen() {
        // Without psdzid the preview has no address.
        server.put("dt/appCart/cartMerge", PREVIEW.replace("\"psdzid\":\"AD1\",", ""));
        // Two saved addresses; AD8 is the one with fi_mrdz 1, and the screen takes it once the
        // picker returns.
        server.put("appDdCtl/getAddrs", "[{\"psdzid\":\"AD7\",\"lxr\":\"李四\",\"lxdh\":\"139\",\"jtdz\":\"上海\",\"fi_mrdz\":0},"
                + "{\"psdzid\":\"AD8\",\"lxr\":\"王五\",\"lxdh\":\"137\",\"jtdz\":\"广州&天河\",\"fi_mrdz\":1}]");
        PlaceOrderActivity order = checkOut("请先设置收货地址");
        click(order.findViewById(R.id.place_order));
        // With no address, placing the order is refused and nothing is sent.
        assertTrue(HubSteps.shown("请先设置收货地址"));
        assertEquals(null, server.last("dt/appOrder/addOrder"));

        click(order.findViewById(R.id.address_layout));
        // The address row starts AddressActivity for a result.
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Even a cancelled result leads to AD8, the entry with fi_mrdz 1 in getAddrs, with its &
        // dropped in the shown line.
        shadowOf(order).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        TextView address = order.findViewById(R.id.address);
        Idle.until(() -> "地址：广州天河".equals(address.getText().toString()));
        click(order.findViewById(R.id.place_order));
        Idle.until(() -> server.last("dt/appOrder/addOrder") != null);
        assertEquals("AD8", server.last("dt/appOrder/addOrder").json().get("psdzid").getAsString());
    }

    @Test
    public void aPaidOrderClosesTheOrderScreen() {
        // Makes PayTask answer paid; it is set back in finally so other tests keep unpaid answers.
        PayTask.setTestAnswerPaid(true);
        try {
            PlaceOrderActivity order = checkOut();
            click(order.findViewById(R.id.place_order));
            HubSteps.payByAlipay();
            // A paid order finishes the order screen.
            Idle.until(order::isFinishing);
        } finally {
            PayTask.setTestAnswerPaid(false);
        }
    }

    /**
     * Builds one order as JSON in the given state, with a receipt time that sets the seven-day
     * window. Its two lines are detail 11 (G1, 2 × 12.5) and detail 12 (G2, 1 × 3); the order's
     * realpayamount is 31.
     */
    private static String order(String id, String state, long takeGoodsTime) {
        return "{\"orderid\":\"" + id + "\",\"orderno\":\"NO-" + id + "\",\"orderstate\":\"" + state + "\",\"goodsorgid\":\"O1\","
                + "\"goodsorgname\":\"店一\",\"realpayamount\":31,\"totalamount\":28,\"freight\":3,\"totalcount\":3,"
                + "\"createTime\":1700000000000,\"takegoodstime\":" + takeGoodsTime + ",\"address\":\"北京&朝阳\",\"dtOrderDetails\":["
                + "{\"orderid\":\"" + id + "\",\"orderdetailid\":\"11\",\"goodsid\":\"G1\",\"goodsname\":\"苹果\",\"price\":12.5,\"count\":2,\"orgid\":\"O1\",\"csId\":\"100005\"},"
                + "{\"orderid\":\"" + id + "\",\"orderdetailid\":\"12\",\"goodsid\":\"G2\",\"goodsname\":\"梨\",\"price\":3,\"count\":1,\"orgid\":\"O1\",\"csId\":\"100005\"}]}";
    }

    /** The mall's orders tab with the orders the backend gives, laid out. */
    private RecyclerView orders(MainActivity mall, String... orders) {
        // The list answer is put before the tab is shown, so the tab's first request gets these
        // orders.
        server.put("dt/appOrder/getUserOrder", "[" + String.join(",", orders) + "]");
        tab(mall, 1);
        RecyclerView list = mall.findViewById(R.id.max_list);
        // Laying out the last position makes sure every given order has a row.
        row(list, orders.length - 1);
        return list;
    }

    @Test
    public void myOrdersCancelPayConfirmReceiptAndFilter() {
        server.put("dt/appOrder/cancelOrder", "\"ok\"");
        server.put("dt/appOrder/upOrderState", "\"ok\"");
        server.put("dt/appOrder/pay", "\"alipay-order-string\"");
        MainActivity mall = openMall();
        RecyclerView list = orders(mall, order("OD1", "1", 0), order("OD2", "4", 0));
        JsonObject query = server.last("dt/appOrder/getUserOrder").json();
        // The tab first asks for all states, 10 per page.
        assertEquals("", query.get("orderState").getAsString());
        assertEquals(10, query.get("pageSize").getAsInt());
        // State 1 shows 待付款 and state 4 shows 已发货待收货.
        assertEquals("待付款", text(row(list, 0), R.id.tv_orderState));
        assertEquals("已发货待收货", text(row(list, 1), R.id.tv_orderState));

        click(row(list, 0).findViewById(R.id.tv_fukuan));
        assertEquals("OD1", HubSteps.payByAlipay("dt/appOrder/pay").get("orderId").getAsString());

        // After the cancel, the reload answers only OD2, so the list shrinks to one row.
        server.put("dt/appOrder/getUserOrder", "[" + order("OD2", "4", 0) + "]");
        click(row(list, 0).findViewById(R.id.tv_quxiao));
        // The cancel is confirmed with the dialog's tv_dialog_lift_tx button.
        click(HubSteps.dialogWith(R.id.tv_dialog_lift_tx).findViewById(R.id.tv_dialog_lift_tx));
        Idle.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("OD1", server.last("dt/appOrder/cancelOrder").json().get("orderId").getAsString());

        // The reload after receipt answers OD2 in state 5, which the row shows as 确认收货.
        server.put("dt/appOrder/getUserOrder", "[" + order("OD2", "5", 0) + "]");
        click(row(list, 0).findViewById(R.id.tv_shouhuo));
        Idle.until(() -> "确认收货".equals(text(row(list, 0), R.id.tv_orderState)));
        JsonObject receipt = server.last("dt/appOrder/upOrderState").json();
        assertEquals("OD2", receipt.get("orderId").getAsString());
        // Confirming receipt sends orderstate 5 for OD2.
        assertEquals("5", receipt.get("orderstate").getAsString());

        server.put("dt/appOrder/getUserOrder", "[" + order("OD4", "1", 0) + "]");
        ((TabLayout) mall.findViewById(R.id.m_tab_layout)).getTabAt(1).select();
        Idle.until(() -> "NO-OD4".equals(text(row(list, 0), R.id.tv_orderNo)));
        // The tab at index 1 asks for orderState 1.
        assertEquals("1", server.last("dt/appOrder/getUserOrder").json().get("orderState").getAsString());
        click(row(list, 0));
        Intent details = HubSteps.next(mall);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("OD4", details.getStringExtra("orderId"));
    }

    /**
     * Computed once for the class; 86,400,000 ms is one day, so the receipt falls inside the
     * seven-day window.
     */
    private static final long YESTERDAY = System.currentTimeMillis() - 86_400_000L;

    /** A received order (state 5, yesterday) opened from the orders tab. */
    private OrderDetailsActivity receivedOrderDetails() {
        // The details answer the same order the list shows.
        server.put("dt/appOrder/getOrderDetail", order("OD3", "5", YESTERDAY));
        MainActivity mall = openMall();
        click(row(orders(mall, order("OD3", "5", YESTERDAY)), 0));
        OrderDetailsActivity details = HubSteps.open(HubSteps.next(mall));
        // The order lines are ready once the ListView has an adapter.
        Idle.until(() -> ((ListView) details.findViewById(R.id.max_list)).getAdapter() != null);
        return details;
    }

    /** Lays a list view out and gives its row at this position. */
    private static View listRow(ListView list, int position) {
        // ListView children only exist after layout; since the list sits at its top, child index
        // equals position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position);
    }

    @Test
    public void orderDetailsAndReturnRequestWithPhoto() {
        server.put("dt/appOrder/refunds", "\"ok\"");
        OrderDetailsActivity details = receivedOrderDetails();
        assertEquals("OD3", server.last("dt/appOrder/getOrderDetail").json().get("orderId").getAsString());
        View screen = details.getWindow().getDecorView();
        // The address is shown without the &.
        assertEquals("北京朝阳", text(screen, R.id.tv_address));
        // realpayamount 31 is shown with one decimal on this screen.
        assertEquals("¥31.0", text(screen, R.id.tv_all));
        View ret = details.findViewById(R.id.btn_next);
        // The return button is shown for an order received yesterday.
        assertEquals(View.VISIBLE, ret.getVisibility());

        click(ret);
        ReturngoodsActivity returns = HubSteps.open(HubSteps.next(details));
        click(returns.findViewById(R.id.yes));
        // The reason is checked first; no request is sent without it.
        assertTrue(HubSteps.shown("请输入退货原因"));
        HubSteps.pickPhoto(returns, R.id.image_1);
        // cha1 becomes visible once the chosen photo is in the first slot.
        Idle.until(() -> returns.findViewById(R.id.cha1).getVisibility() == View.VISIBLE);
        ((EditText) returns.findViewById(R.id.content)).setText("坏了");
        click(returns.findViewById(R.id.yes));
        Idle.until(() -> server.last("dt/appOrder/refunds") != null);
        JsonObject refund = server.last("dt/appOrder/refunds").json();
        assertEquals("OD3", refund.get("orderId").getAsString());
        // Every line of the order is returned, joined by commas in line order: details 11,12,
        // counts 2,1, goods G1,G2.
        assertEquals("11,12", refund.get("orderDetailIds").getAsString());
        assertEquals("2,1", refund.get("count").getAsString());
        assertEquals("G1,G2", refund.get("goodsId").getAsString());
        assertEquals("坏了", refund.get("reCause").getAsString());
        assertEquals("0", refund.get("type").getAsString());
        // The photo is sent as a URL starting with http.
        assertTrue(refund.get("images").getAsString().startsWith("http"));
        Idle.until(() -> HubSteps.shown("退货申请成功"));
        // The screen finishes two seconds after the success message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(returns.isFinishing());
    }

    /** A return request sent again after a refusal still carries the reason in the box. */
    @Test
    public void returnRequestSentAgainKeepsItsReason() {
        // The first request fails with code 01 and a message and no body.
        server.put("dt/appOrder/refunds", "01", "稍后再试", null);
        OrderDetailsActivity details = receivedOrderDetails();
        click(details.findViewById(R.id.btn_next));
        ReturngoodsActivity returns = HubSteps.open(HubSteps.next(details));
        ((EditText) returns.findViewById(R.id.content)).setText("坏了");
        click(returns.findViewById(R.id.yes));
        // The test waits for the loading state to end as well, so the second tap is not made while
        // the first request is still running.
        Idle.until(() -> count("dt/appOrder/refunds") == 1 && !HubSteps.loading());

        server.put("dt/appOrder/refunds", "\"ok\"");
        click(returns.findViewById(R.id.yes));
        Idle.until(() -> count("dt/appOrder/refunds") == 2);
        // The box still holds the reason, so the second request sends it again.
        assertEquals("坏了", server.last("dt/appOrder/refunds").json().get("reCause").getAsString());
    }

    @Test
    public void returnAndComplaintAreOfferedOnlyWithinSevenDaysOfReceipt() {
        // Eight days ago is outside the seven days; the row hides 投诉 and the details hide the
        // return button.
        long eightDaysAgo = System.currentTimeMillis() - 8 * 86_400_000L;
        server.put("dt/appOrder/getOrderDetail", order("OD5", "5", eightDaysAgo));
        MainActivity mall = openMall();
        View late = row(orders(mall, order("OD5", "5", eightDaysAgo)), 0);
        assertEquals(View.GONE, late.findViewById(R.id.tv_tousu).getVisibility());
        click(late);
        OrderDetailsActivity details = HubSteps.open(HubSteps.next(mall));
        Idle.until(() -> ((ListView) details.findViewById(R.id.max_list)).getAdapter() != null);
        assertEquals(View.GONE, details.findViewById(R.id.btn_next).getVisibility());
    }

    @Test
    public void evaluateGoodsWithStarsTextAndPhoto() {
        server.put("dt/appGoods/insertGoodsAppraise", "\"ok\"");
        OrderDetailsActivity details = receivedOrderDetails();
        // Row 0 of the details list is the line for G1, whose 评价 button opens EvaluateActivity.
        click(listRow(details.findViewById(R.id.max_list), 0).findViewById(R.id.tv_pingjia));
        Intent evaluate = HubSteps.next(details);
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        EvaluateActivity screen = HubSteps.open(evaluate);

        click(screen.findViewById(R.id.btn_next));
        // An empty review is refused with this message.
        assertTrue(HubSteps.shown("请填写评价"));
        SimpleRatingBar stars = screen.findViewById(R.id.ratingbar);
        // The rating is set, and then the bar is clicked so the screen reads it; 4 stars shows 满意.
        stars.setRating(4);
        click(stars);
        assertEquals("满意", text(screen.getWindow().getDecorView(), R.id.tv_pingjia));
        HubSteps.pickPhoto(screen, R.id.goodsapprpicurl1);
        // The next photo slot appears once the first is filled.
        Idle.until(() -> screen.findViewById(R.id.goodsapprpicurl2).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.et_remark)).setText("很甜");
        click(screen.findViewById(R.id.btn_next));
        Idle.until(() -> server.last("dt/appGoods/insertGoodsAppraise") != null);
        JsonObject appraise = server.last("dt/appGoods/insertGoodsAppraise").json();
        assertEquals("OD3", appraise.get("orderId").getAsString());
        assertEquals("G1", appraise.get("goodsid").getAsString());
        assertEquals("苹果", appraise.get("goodsname").getAsString());
        assertEquals(4, appraise.get("score").getAsInt());
        assertEquals("很甜", appraise.get("remark").getAsString());
        assertTrue(appraise.get("goodsapprpicurl1").getAsString().startsWith("http"));
        Idle.until(screen::isFinishing);
    }

    /** The complaint screen of a received order, opened by the 投诉 button of its row. */
    private TouSuActivity complaint() {
        // The complaint screen also loads the order's details.
        server.put("dt/appOrder/getOrderDetail", order("OD3", "5", YESTERDAY));
        MainActivity mall = openMall();
        View complain = row(orders(mall, order("OD3", "5", YESTERDAY)), 0).findViewById(R.id.tv_tousu);
        // For an order received yesterday, the row offers 投诉.
        assertEquals(View.VISIBLE, complain.getVisibility());
        click(complain);
        return HubSteps.open(HubSteps.next(mall));
    }

    @Test
    public void fileAComplaintAboutAnOrder() {
        // No earlier complaint, so the screen opens as an empty form.
        server.put("dt/loong/complaitView", "[]");
        server.put("dt/loong/complaitSend", "\"ok\"");
        TouSuActivity screen = complaint();
        View root = screen.getWindow().getDecorView();
        // The amount is realpayamount 31 with two decimals, and the complainant line starts with
        // 投诉人：.
        Idle.until(() -> "31.00".equals(text(root, R.id.tv_money)) && text(root, R.id.tv_user_name).startsWith("投诉人："));
        assertEquals("OD3", server.last("dt/loong/complaitView").json().get("orderId").getAsString());

        click(screen.findViewById(R.id.btn_next));
        // Sending without a phone is refused.
        assertTrue(HubSteps.shown("请填写投诉人联系电话"));
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_reason)).setText("没收到");
        click(screen.findViewById(R.id.btn_next));
        Idle.until(() -> server.last("dt/loong/complaitSend") != null);
        JsonObject send = server.last("dt/loong/complaitSend").json();
        assertEquals("OD3", send.get("orderId").getAsString());
        assertEquals("13800000000", send.get("cplttel").getAsString());
        assertEquals("没收到", send.get("cpltcontent").getAsString());
        // The complaint is sent with type 2.
        assertEquals("2", send.get("type").getAsString());
        Idle.until(screen::isFinishing);
    }

    @Test
    public void aFiledComplaintIsShownWithItsStateAndCannotBeSentAgain() {
        // An existing complaint with cpltState 1 shows as 处理中 and turns the form into a read-only
        // view.
        server.put("dt/loong/complaitView", "[{\"cpltContent\":\"没收到\",\"cpltTel\":\"138\",\"cpltState\":\"1\",\"handleContent\":\"在查\"}]");
        TouSuActivity screen = complaint();
        View root = screen.getWindow().getDecorView();
        Idle.until(() -> "处理中".equals(text(root, R.id.tv_result_state)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.container_result).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.container_btn).getVisibility());
        assertFalse(screen.findViewById(R.id.et_reason).isFocusable());
    }

    @Test
    public void findNearbyShopsByIndustryAndNameAndOpenOne() throws Exception {
        // One industry, so the tab bar has two tabs and index 1 is industry 100002.
        server.put("dt/retailer/selectsublptIndustryList", "[{\"industryCode\":\"100002\",\"industryName\":\"餐饮\"}]");
        server.put("dt/appNetShop/shopList", "{\"orgList\":[{\"orgId\":\"SH1\",\"orgName\":\"小店\",\"tradecode\":\"100002\"}]}");
        VisitActivity visit = VisitHub.openVisit();
        click(visit.findViewById(R.id.tv_2));
        ShopListActivity shops = HubSteps.open(HubSteps.next(visit));
        RecyclerView list = shops.findViewById(R.id.rv_shop);
        row(list, 0);
        JsonObject first = server.last("dt/appNetShop/shopList").json();
        // The first page goes out with latitude 39.915 and 10 shops per page.
        assertEquals(39.915, first.get("lat").getAsDouble(), 1e-9);
        assertEquals(10, first.get("pageSize").getAsInt());

        TabLayout industries = shops.findViewById(R.id.tl_title);
        Idle.until(() -> industries.getTabCount() == 2);
        int before = count("dt/appNetShop/shopList");
        industries.getTabAt(1).select();
        Idle.until(() -> count("dt/appNetShop/shopList") > before);
        // Selecting the industry tab sends its code as tradecode.
        assertEquals("100002", server.last("dt/appNetShop/shopList").json().get("tradecode").getAsString());
        ((EditText) shops.findViewById(R.id.et_search)).setText("小");
        int searched = count("dt/appNetShop/shopList");
        click(shops.findViewById(R.id.iv_search));
        // The search button sends the typed text as orgName.
        Idle.until(() -> count("dt/appNetShop/shopList") > searched);
        assertEquals("小", server.last("dt/appNetShop/shopList").json().get("orgName").getAsString());

        click(row(list, 0));
        Intent store = HubSteps.next(shops);
        assertEquals(ZMainActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("SH1", store.getStringExtra("goodsorgid"));
        // The shop's orgId and tradecode go to ZMainActivity as extras.
        assertEquals("100002", store.getStringExtra("tradecode"));
    }

    @Test
    public void aShopPageThatFailedIsAskedForAgainFromTheFooter() {
        // Ten shops fill a 10-per-page page, so the list shows a footer at position 10.
        StringBuilder ten = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            ten.append(i == 0 ? "" : ",").append("{\"orgId\":\"SH").append(i).append("\",\"orgName\":\"小店\"}");
        }
        String page = "{\"orgList\":[" + ten + "]}";
        server.put("dt/retailer/selectsublptIndustryList", "[]");
        server.put("dt/appNetShop/shopList", page);
        VisitActivity visit = VisitHub.openVisit();
        click(visit.findViewById(R.id.tv_2));
        ShopListActivity shops = HubSteps.open(HubSteps.next(visit));
        RecyclerView list = shops.findViewById(R.id.rv_shop);
        row(list, 0);

        // The next page fails with code 99 and its message.
        server.put("dt/appNetShop/shopList", "99", "网络繁忙", null);
        int before = count("dt/appNetShop/shopList");
        // Laying the footer out is what asks for the next page.
        HubSteps.rowChild(list, 10, View.NO_ID);
        Idle.until(() -> count("dt/appNetShop/shopList") > before && HubSteps.shown("网络繁忙"));
        // The failed request was for page 2.
        assertEquals(2, server.last("dt/appNetShop/shopList").json().get("pageNo").getAsInt());

        server.put("dt/appNetShop/shopList", page);
        int failed = count("dt/appNetShop/shopList");
        // Clicking the footer asks again; the wait keeps laying it out, since the click's request
        // may need the footer bound again.
        click(HubSteps.rowChild(list, 10, View.NO_ID));
        Idle.until(() -> {
            HubSteps.rowChild(list, 10, View.NO_ID);
            return count("dt/appNetShop/shopList") > failed;
        });
        // The retry asks for page 2 again, not page 3.
        assertEquals(2, server.last("dt/appNetShop/shopList").json().get("pageNo").getAsInt());
    }

    @Test
    public void buyNowOrdersTheChosenSkuWithoutTheCart() {
        server.put("dt/appGoods/goodsDetail", DETAILS);
        server.put("dt/appCart/cartMergebuyNow", PREVIEW);
        server.put("dt/appOrder/addOrderBuyNow", "{\"orderId\":\"OD9\",\"realPayAmount\":12.5}");
        RealHomeGoodsDetailsActivity details = openDetails(openMall());
        // tv_buy in the SKU picker skips the cart and opens the order screen directly.
        click(chooseSku(details).findViewById(R.id.tv_buy));
        PlaceOrderActivity order = HubSteps.open(HubSteps.next(details));
        alert("我知道了").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView address = order.findViewById(R.id.address);
        Idle.until(() -> "地址：北京朝阳".equals(address.getText().toString()));
        JsonObject preview = server.last("dt/appCart/cartMergebuyNow").json();
        // The buy-now preview carries the goods, the chosen SKU, the SKU's csid and a count of 1.
        assertEquals("G1", preview.get("spid").getAsString());
        assertEquals("K1", preview.get("skuid").getAsString());
        assertEquals("CS9", preview.get("cangshiid").getAsString());
        assertEquals(1, preview.get("cnt").getAsInt());

        click(order.findViewById(R.id.place_order));
        // With the pay dialog up, the buy-now order has been placed.
        alert("确认支付");
        JsonObject add = server.last("dt/appOrder/addOrderBuyNow").json();
        assertEquals("AD1", add.get("psdzid").getAsString());
        assertEquals("K1", add.get("skuid").getAsString());
        assertEquals("1101000001", add.get("orgid").getAsString());
        // Buy now uses its own order path; the cart's addOrder is never called.
        assertEquals(null, server.last("dt/appOrder/addOrder"));
        // The pay dialog shows realPayAmount 12.5 with two decimals.
        assertTrue(HubSteps.shown("支付金额：¥12.50"));
    }

    @Test
    public void anOrderThatCannotBePaidLeadsToTheOrdersTab() {
        PlaceOrderActivity order = checkOut();
        // payFlag 2 makes the placed order unpayable, and the screen offers 查看订单 instead.
        server.put("dt/appOrder/addOrder", "{\"orderId\":\"OD1\",\"payFlag\":\"2\",\"realPayAmount\":31}");
        // Answered for the orders tab that the new intent shows.
        server.put("dt/appOrder/getUserOrder", "[" + order("OD1", "1", 0) + "]");
        click(order.findViewById(R.id.place_order));
        click(alert("查看订单").getButton(DialogInterface.BUTTON_POSITIVE));
        Intent orders = HubSteps.next(order);
        assertEquals(MainActivity.class.getName(), orders.getComponent().getClassName());
        // MainActivity is single-task: the open mall receives the intent
        mall.newIntent(orders);
        // The orders tab of the running mall now lists OD1.
        assertEquals("NO-OD1", text(row(mall.get().findViewById(R.id.max_list), 0), R.id.tv_orderNo));
    }
}

/*
 * Drives the store's order and complaint list fragments inside a bare FragmentActivity and checks
 * the request bodies they send. show() puts the store id and trade code on the launching intent
 * and attaches the fragment. query() then reads the last orderList body, so it only sees what the
 * fragment sent while being set up. The paging tests answer ten rows for page 1, then swap in the
 * page-2 answer and scroll to row 10 to trigger the next page. Only then do they act on row 0, so
 * the id sent shows whether row 0 still maps to the first item once page 2 has been appended.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which orders the store tabs ask for: to-ship is state "3" (a restaurant's only for delivery,
 * type "2"), and a restaurant's to-consume is state "3" eaten in (type "0"). After page 2 has
 * loaded, a tap on a first-page row acts on that row's order or request, and a failed page offers
 * a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderTabsTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * One server for the whole test instance: tests set what a path answers with put() and read
     * the body last sent to a path with last().
     */
    private final StandInServer server = HubSteps.server();

    private JsonObject query(Fragment fragment, String tradecode) {
        show(fragment, tradecode);
        // Only the latest orderList request is read, so a fragment that sends several during setup
        // is judged by its last one.
        return server.last("dt/retailer/orderList").json();
    }

    private void show(Fragment fragment, String tradecode) {
        // The fragments take the store id and trade code from the host activity's intent, not from
        // fragment arguments; the asserted orgid and the deliveryType that depends on tradecode
        // both come from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("goodsorgid", "SHOP1").putExtra("tradecode", tradecode);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        // commitNow attaches the fragment synchronously, so getView() can be used as soon as
        // show() returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void toShipAsksForPaidOrders() {
        JsonObject retail = query(new DidNotDeliverGoodsFragment(), "100001");
        // Under trade code 100001 the to-ship tab asks for state "3" with the store id and sends
        // no deliveryType key at all.
        assertEquals("3", retail.get("orderstate").getAsString());
        assertEquals("SHOP1", retail.get("orgid").getAsString());
        assertEquals(false, retail.has("deliveryType"));

        // The same tab under trade code 100002 adds deliveryType "2".
        assertEquals("2", query(new DidNotDeliverGoodsFragment(), "100002").get("deliveryType").getAsString());
    }

    @Test
    public void toConsumeAsksForEatInOrders() {
        JsonObject sent = query(new ForConsumptionFragment(), "100002");
        assertEquals("3", sent.get("orderstate").getAsString());
        assertEquals("0", sent.get("deliveryType").getAsString());
    }

    /** The rows of this JSON shape with ids from..to. */
    private static String rows(String shape, int from, int to) {
        StringBuilder b = new StringBuilder("[");
        for (int i = from; i <= to; i++) {
            // A comma goes before every element but the first. For example, rows(shape, 11, 11)
            // gives a one-element array holding S11, and rows(shape, 1, 10) gives ten comma-joined
            // objects.
            b.append(i > from ? "," : "").append(String.format(shape, i));
        }
        return b.append("]").toString();
    }

    /** Scrolls to the end of the first page so that the list asks for page 2, and waits for it. */
    private void loadSecondPage(RecyclerView list, String path) {
        // Page 1 holds ten rows, so a count above 10 means the adapter has put one more row at
        // index 10, after them.
        Idle.until(() -> list.getAdapter().getItemCount() > 10);
        HubSteps.rowChild(list, 10, View.NO_ID);
        // Waiting for loading to end as well keeps the next tap from running against a page that
        // is still being applied.
        Idle.until(() -> server.last(path).json().get("pageNo").getAsInt() == 2 && !HubSteps.loading());
    }

    @Test
    public void allOrdersAcceptsTheTappedOrderOfTheFirstPageAfterPageTwo() {
        String order = "{\"orderid\":\"S%d\",\"orderstate\":\"2\",\"goodsList\":[]}";
        server.put("dt/retailer/orderList", rows(order, 1, 10));
        server.put("dt/retailer/takeOrder", "\"ok\"");
        AllOrderFragment2 all = new AllOrderFragment2();
        show(all, "100001");
        RecyclerView list = all.getView().findViewById(R.id.rl_list);
        // Page 1 was already answered during show(), so this answer only reaches the page-2
        // request and adds S11.
        server.put("dt/retailer/orderList", rows(order, 11, 11));
        loadSecondPage(list, "dt/retailer/orderList");

        // After S11 is appended, row 0's take-order button must still send S1, the first order of
        // page 1.
        HubSteps.rowChild(list, 0, R.id.tv_jiedan).performClick();
        Idle.until(() -> server.last("dt/retailer/takeOrder") != null);
        assertEquals("S1", server.last("dt/retailer/takeOrder").json().get("orderid").getAsString());
    }

    @Test
    public void complaintsAgreeToTheTappedRequestOfTheFirstPageAfterPageTwo() {
        String request = "{\"thsqid\":\"T%d\",\"sqzt\":\"4\",\"images\":\"\"}";
        server.put("dt/retailer/getThsqList", rows(request, 1, 10));
        server.put("dt/retailer/agreeRefund", "\"ok\"");
        NoReceivedComplaintsFragment complaints = new NoReceivedComplaintsFragment();
        show(complaints, "100001");
        RecyclerView list = complaints.getView().findViewById(R.id.rl_list);
        server.put("dt/retailer/getThsqList", rows(request, 11, 11));
        loadSecondPage(list, "dt/retailer/getThsqList");

        // As with orders: row 0's button must still send T1 after T11 has been appended.
        HubSteps.rowChild(list, 0, R.id.tv_huanhuo).performClick();
        Idle.until(() -> server.last("dt/retailer/agreeRefund") != null);
        assertEquals("T1", server.last("dt/retailer/agreeRefund").json().get("thsqid").getAsString());
    }

    @Test
    public void aFailedSecondPageOffersARetry() {
        String order = "{\"orderid\":\"S%d\",\"orderstate\":\"2\",\"goodsList\":[]}";
        server.put("dt/retailer/orderList", rows(order, 1, 10));
        NoReceivedOrderFragment orders = new NoReceivedOrderFragment();
        show(orders, "100001");
        RecyclerView list = orders.getView().findViewById(R.id.rl_list);
        // The page-2 request now gets a failing answer, so row 10 ends up showing the retry text
        // that is tapped below.
        server.put("dt/retailer/orderList", "01", "出错了", "\"\"");
        loadSecondPage(list, "dt/retailer/orderList");

        // The good page-2 answer is set before the tap, so the retried request gets S11.
        server.put("dt/retailer/orderList", rows(order, 11, 11));
        HubSteps.tapWord(HubSteps.rowChild(list, 10, View.NO_ID), "加载失败，请点我重试");
        // Row 10 is requested again, the same step that set off the first page-2 request.
        HubSteps.rowChild(list, 10, View.NO_ID);
        // More than 11 items means the retry succeeded: ten page-1 rows, S11, and the row after
        // it.
        Idle.until(() -> list.getAdapter().getItemCount() > 11);
    }
}

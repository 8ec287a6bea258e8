/*
 * Drives a retail store's home tab and the search and 精品 pages it opens, under Robolectric. Each
 * test sets the JSON the server returns for the store's endpoints, then opens the hub with
 * ZStoreHub. It waits with Idle.until until the screen has drawn that reply, then checks both the
 * views and the requests the screen sent. The test reads those requests back as JSON through
 * server.last. The sort tests compare the orderby field of the latest homePage query, which
 * orderAsked extracts, against the position picked on each screen's sort spinner.
 */
package com.quanora.dragonservicecenter.zi.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingInShopActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZSellingSearchActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A retail store opens on its home tab with its categories and nearby goods; a goods row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ZHomeFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // server comes from a static accessor, so it is reset before signIn on every test;
        // otherwise last() could return a request recorded by an earlier test.
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void browsesTheStoreAndOpensAGoods() {
        // The category reply holds one category with an empty childList, so the only check on it
        // is that the request carried the shop id.
        server.put("admin/opcmng/getSaleSublptZl", "[{\"zlmc\":\"水果\",\"zldm\":\"F1\",\"childList\":[]}]");
        server.put("dt/retailer/homePage", "{\"qymc\":\"鲜果店\",\"distance\":\"1.2\",\"lat\":\"39.9\",\"lon\":\"116.4\","
                + "\"goodsList\":[{\"goodsid\":\"G1\",\"goodsname\":\"苹果\",\"price\":\"12.345\",\"avflag\":\"0\"}]}");

        ZMainActivity hub = ZStoreHub.open("100001");
        View home = ZStoreHub.tab(hub, ZHomeFragment.class);
        RecyclerView goods = home.findViewById(R.id.rv_goods);
        TextView distance = home.findViewById(R.id.tv_distance);
        // The distance text is filled from the homePage reply, so once it is non-empty both
        // requests have been sent and the reply has been drawn; the assertions below depend on
        // that.
        Idle.until(() -> distance.length() > 0);

        assertEquals(ZStoreHub.SHOP, server.last("getSaleSublptZl").json().get("orgid").getAsString());
        JsonObject query = server.last("dt/retailer/homePage").json();
        assertEquals(ZStoreHub.SHOP, query.get("goodsorgid").getAsString());
        assertEquals(1, query.get("pageNo").getAsInt());
        // The reply carries lat 39.9, but the query asked with 39.915, so the latitude sent is set
        // before the reply arrives and does not come from it.
        assertEquals(39.915, query.get("lat").getAsDouble(), 1e-9);
        // The expected text has two spaces between 距您 and the distance.
        assertEquals("距您  1.2 km", distance.getText().toString());

        View row = HubSteps.rowChild(goods, 0, View.NO_ID);
        // The reply's price 12.345 is expected as the text 12.34, not 12.35.
        assertEquals("12.34", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        row.performClick();

        Intent details = shadowOf(hub).getNextStartedActivity();
        assertEquals(ZRealHomeGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G1", details.getStringExtra("goodsId"));
        // orgId is the hub's shop, not a field of the goods row, which carries only goodsid,
        // goodsname, price and avflag.
        assertEquals(ZStoreHub.SHOP, details.getStringExtra("orgId"));
    }

    /** The store's search and its 精品 page ask for the order the sort spinner shows. */
    @Test
    public void sortingChangesTheOrderAsked() {
        server.put("dt/admin/getSublptGoodsCate", "[]");
        server.put("dt/retailer/homePage", "{\"distance\":\"1\",\"goodsList\":[{\"goodsid\":\"G1\",\"goodsname\":\"苹果\",\"price\":\"1\",\"avflag\":\"0\"}]}");
        ZMainActivity hub = ZStoreHub.open("100001");
        View home = ZStoreHub.tab(hub, ZHomeFragment.class);
        Idle.until(() -> ((TextView) home.findViewById(R.id.tv_distance)).length() > 0);

        HubSteps.click(home.findViewById(R.id.tv_search));
        ZSellingSearchActivity search = HubSteps.openNext(hub, ZSellingSearchActivity.class);
        ((Spinner) search.findViewById(R.id.m_spinner)).setSelection(1);
        // Android delivers a spinner's selection callback through the main looper, so the looper
        // has to run before the search is sent; otherwise the query could still carry the old
        // order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditText name = search.findViewById(R.id.et_search);
        name.setText("苹果");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search is finished once the latest homePage query carries the typed name; only then
        // is its orderby checked.
        Idle.until(() -> "苹果".equals(server.last("homePage").json().get("goodsname").getAsString()));
        assertEquals("1", orderAsked());

        HubSteps.click(home.findViewById(R.id.iv_jingpin));
        ZSellingInShopActivity shop = HubSteps.openNext(hub, ZSellingInShopActivity.class);
        // The wait covers the first load with the default order "0", the loading indicator and the
        // pull-to-refresh spinner, so the later sort change cannot overlap that first load and be
        // overwritten by it.
        Idle.until(() -> "0".equals(orderAsked()) && !HubSteps.loading()
                && !((SwipeRefreshLayout) shop.findViewById(R.id.m_refresh)).isRefreshing());
        ((Spinner) shop.findViewById(R.id.m_spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Idle.until(() -> "2".equals(orderAsked()));
    }

    /** A tap on the location row of a store whose answer holds no coordinates does not crash. */
    @Test
    public void locationRowWaitsForTheShopCoordinates() {
        server.put("dt/retailer/homePage", "{\"distance\":\"1\",\"goodsList\":[]}");
        ZMainActivity hub = ZStoreHub.open("100001");
        View home = ZStoreHub.tab(hub, ZHomeFragment.class);
        Idle.until(() -> ((TextView) home.findViewById(R.id.tv_distance)).length() > 0);

        // There is no assertion: the reply lacks lat and lon, and the test passes as long as the
        // click throws nothing.
        HubSteps.click(home.findViewById(R.id.rl_location));
    }

    /** Once a search has shown goods, a new sort order searches again with that order. */
    @Test
    public void sortChangeSearchesAgain() {
        server.put("dt/retailer/homePage", "{\"goodsList\":[{\"goodsid\":\"G1\",\"goodsname\":\"苹果\",\"price\":\"1\",\"avflag\":\"0\"}]}");
        ZSellingSearchActivity search = HubSteps.open(new Intent(RuntimeEnvironment.getApplication(), ZSellingSearchActivity.class)
                .putExtra("orgId", ZStoreHub.SHOP));
        EditText name = search.findViewById(R.id.et_search);
        name.setText("苹果");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The sort change waits until the first search has both asked with order "0" and stopped
        // refreshing, so orderby "2" can only come from a second search.
        Idle.until(() -> "0".equals(orderAsked())
                && !((SwipeRefreshLayout) search.findViewById(R.id.m_refresh)).isRefreshing());

        ((Spinner) search.findViewById(R.id.m_spinner)).setSelection(2);
        Idle.until(() -> "2".equals(orderAsked()));
        // The repeated search keeps the typed name together with the new order.
        assertEquals("苹果", server.last("homePage").json().get("goodsname").getAsString());
    }

    /** The sort order of the last goods query, or null before the first query has come in. */
    private String orderAsked() {
        StandInServer.Request last = server.last("homePage");
        // null covers both "no homePage request yet" and a request with no orderby field, so a
        // wait on "0".equals(...) stays false in either case.
        if (last == null) {
            return null;
        }
        JsonObject query = last.json();
        return query.has("orderby") ? query.get("orderby").getAsString() : null;
    }
}

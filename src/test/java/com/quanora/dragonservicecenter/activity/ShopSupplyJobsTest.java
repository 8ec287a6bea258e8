/*
 * Robolectric tests that start the network-shop, supplier and selling homes, walk to a job screen
 * and check either the prompt shown or the requests recorded by the shared StandInServer. setUp
 * resets that server and signs in before each test. The helpers fill fields, read the newest
 * dialog's message, and ask whether a request on a path was recorded. Replies arrive off the main
 * thread, so the tests wait on conditions with Idle.until instead of asserting straight after a
 * click.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.fragment.WareAlreadyShopFragment;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The network-shop and supplier screens from their homes (ordering, publishing, delivering, applying), and the selling home. */
@RunWith(RobolectricTestRunner.class)
public class ShopSupplyJobsTest {

    private final StandInServer server = HubSteps.server();

    @Before
    public void setUp() throws Exception {
        server.reset();
        HubSteps.signIn("U1");
    }

    /**
     * Casts to EditText, so the id must name an EditText or a subclass; anything else throws
     * ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The message of the newest dialog (the app's ToastDialog). */
    private static String said() {
        // Assumes the dialog's content holds a TextView as its first child; another layout would
        // throw ClassCastException.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    private boolean asked(String path) {
        // True once any request on the path has been recorded, since last returns null until then.
        return server.last(path) != null;
    }

    /** Whether a request on this path sent the value (answers on real threads may come in any order). */
    private boolean asked(String path, String name, String value) {
        // The path is checked first, so only requests on that path are read. Each of them must
        // carry the field: Gson's get returns null for a missing name, and getAsString on it
        // throws.
        return server.requests().stream().anyMatch(r -> r.path.endsWith(path) && value.equals(r.json().get(name).getAsString()));
    }

    /** The shop's goods ordering lists the 龙商城 goods, and its 网点 tab switches to the shop network's goods; the 佣金统计 tab opens the rebate statistics. */
    @Test
    public void goodsOrderingSwitchesSource() {
        server.put("dt/admin/getLongwebGoods", "[]");
        server.put("dt/admin/getSubnetGoods", "[]");
        NewShopHomeActivity home = Robolectric.buildActivity(NewShopHomeActivity.class).setup().get();
        // Waits for the first goods request and for loading to end before switching tabs.
        Idle.until(() -> asked("dt/admin/getLongwebGoods") && !HubSteps.loading());
        TabLayout source = home.findViewById(R.id.m_tab_layout);
        assertEquals("网点", source.getTabAt(1).getText().toString());
        source.getTabAt(1).select();
        Idle.until(() -> asked("dt/admin/getSubnetGoods"));

        // Nothing has asked for the statistics yet, so the request awaited below can only come
        // from the tap.
        assertNull(server.last("dt/admin/statisticsRebate"));
        HubSteps.tapWord(home, "佣金统计");
        Idle.until(() -> asked("dt/admin/statisticsRebate"));
    }

    /** Publishing goods with every field and photo but no category asks for the category and sends nothing. */
    @Test
    public void publishGoodsNeedsACategory() {
        NewSupplierHomeActivity home = Robolectric.buildActivity(NewSupplierHomeActivity.class).setup().get();
        ReleaseShopActivity release = HubSteps.open(HubSteps.startedBy(home, R.id.tv_release));
        // Every text field except the barcode gets "1", and three photos are picked.
        int[] fields = {R.id.et_goodsname, R.id.et_brecode, R.id.et_price, R.id.et_weight, R.id.et_mfrs, R.id.et_goodsspec,
                R.id.et_remark, R.id.et_goodsCompany, R.id.et_goodsTel};
        for (int id : fields) {
            type(release, id, "1");
        }
        int[] photos = {R.id.im_goodsPic1, R.id.im_goodsPic2, R.id.im_goodsPic3};
        for (int i = 0; i < photos.length; i++) {
            HubSteps.pickPhoto(release, photos[i]);
            // The target count grows with each photo (1, 2, 3), so each upload finishes before the
            // next photo is picked.
            HubSteps.awaitUploads(server, i + 1);
        }
        HubSteps.click(release, R.id.btn_next);
        assertTrue(HubSteps.shown("选择商品分类"));
        assertNull(server.last("dt/admin/pubGoods"));
    }

    /** Publishing goods with everything but the profit rate asks for the profit rate and sends nothing. */
    @Test
    public void publishGoodsNeedsAProfitRate() {
        // A single category with no second-level codes.
        server.put("dt/admin/getGoodsCate", "[{\"cateCode\":\"A\",\"cateName\":\"食品\",\"secondCodeList\":[]}]");
        NewSupplierHomeActivity home = Robolectric.buildActivity(NewSupplierHomeActivity.class).setup().get();
        ReleaseShopActivity release = HubSteps.open(HubSteps.startedBy(home, R.id.tv_release));
        // Compared with the test above, this fills the barcode as well and picks a fourth photo.
        int[] fields = {R.id.et_goodsname, R.id.et_brecode, R.id.et_price, R.id.et_weight, R.id.et_mfrs, R.id.et_goodsspec,
                R.id.et_remark, R.id.et_goodsCompany, R.id.et_goodsTel, R.id.tv_barcode};
        for (int id : fields) {
            type(release, id, "1");
        }
        int[] photos = {R.id.im_goodsPic1, R.id.im_goodsPic2, R.id.im_goodsPic3, R.id.im_goodsPic4};
        for (int i = 0; i < photos.length; i++) {
            HubSteps.pickPhoto(release, photos[i]);
            HubSteps.awaitUploads(server, i + 1);
        }
        HubSteps.click(release, R.id.ll_fenlei);
        RecyclerView categories = release.findViewById(R.id.rv_classification);
        // Two taps, row 0 and then row 1. With only one category, the label holds its name once
        // per pick, hence the doubled text below.
        HubSteps.tapRow(categories, 0);
        HubSteps.tapRow(categories, 1);
        assertEquals("食品食品", ((TextView) release.findViewById(R.id.tv_fenlei)).getText().toString());

        HubSteps.click(release, R.id.btn_next);
        assertTrue(HubSteps.shown("填写利润率"));
        assertNull(server.last("dt/admin/pubGoods"));
    }

    /** A to-ship order's 物流 opens delivery; it asks for the time first, then sends time, courier and number. */
    @Test
    public void deliverSendsTimeAndCourier() {
        // A single order, the one the to-ship list must show, with no goods lines.
        server.put("dt/admin/getWhOrderLst", "[{\"orderId\":\"W1\",\"orderNo\":\"N1\",\"orderState\":\"3\",\"goodsList\":[]}]");
        server.put("dt/admin/allKd", "[{\"kdcomcode\":\"SF\",\"kdcomname\":\"顺丰\"}]");
        server.put("dt/admin/sendOrder", "\"ok\"");
        NewSupplierHomeActivity home = Robolectric.buildActivity(NewSupplierHomeActivity.class).setup().get();
        HubSteps.tapWord(home, "仓库订单");
        // The list may not exist yet, so toShip is asked again on each poll until its page view
        // and adapter exist and loading has ended.
        Idle.until(() -> toShip(home) != null && toShip(home).getAdapter() != null && !HubSteps.loading());
        ListView orders = toShip(home);
        // A ListView creates its row views only during layout, so it is measured and laid out by
        // hand (480 × 4000) to make getChildAt(0) return the first row.
        orders.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        orders.layout(0, 0, 480, 4000);
        HubSteps.tapWord(orders.getChildAt(0), "发货");
        DeliverGoodsActivity deliver = HubSteps.openNext(home, DeliverGoodsActivity.class);

        type(deliver, R.id.et_kddh, "SF100");
        HubSteps.click(deliver, R.id.btn_next);
        // The first 下一步, with the courier number filled but no time, only prompts for the time.
        assertEquals("选择配送时间", said());
        HubSteps.click(deliver, R.id.et_pssjStr);
        HubSteps.pickDate(1);
        HubSteps.click(deliver, R.id.rl_kdgs);
        Idle.until(() -> !HubSteps.loading());
        // Confirms the courier dialog; the courier list has one entry, SF, which the request must
        // carry.
        HubSteps.dialogWith(R.id.tv_quyding).findViewById(R.id.tv_quyding).performClick();
        HubSteps.click(deliver, R.id.btn_next);
        Idle.until(() -> asked("dt/admin/sendOrder"));
        JsonObject sent = server.last("dt/admin/sendOrder").json();
        assertEquals("W1", sent.get("orderid").getAsString());
        // The time must have the form yyyy-MM-dd HH:mm:ss, e.g. 2024-05-01 10:00:00.
        assertTrue(sent.get("pssjStr").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("SF", sent.get("kdcomcode").getAsString());
        assertEquals("SF100", sent.get("kddh").getAsString());
    }

    /**
     * Searches the child fragments of each top-level fragment for the to-ship page and returns its
     * list. Returns null while that page or its view does not exist yet.
     */
    private static ListView toShip(NewSupplierHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // getChildFragmentManager throws on a fragment that is not attached, so fragments that
            // are not added contribute an empty list instead.
            for (Fragment page : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                if (page instanceof WareAlreadyShopFragment && page.getView() != null) {
                    return page.getView().findViewById(R.id.max_list_ware);
                }
            }
        }
        return null;
    }

    /** The supplier and shop forms ask for the region before anything is sent; the filled shop form sends its age. */
    @Test
    public void supplierFormsAskForTheRegion() {
        server.put("dt/admin/getUUID", "\"ORG1\"");
        Class<?>[] forms = {BusinessSupplierActivity.class, ChannelSupplierActivity.class, InternetShopActivity.class};
        Activity screen = null;
        // Each form gets come "0", and the first 下一步 must prompt for the region. screen keeps the
        // last form built, InternetShopActivity, which the rest of the test fills.
        for (Class<?> form : forms) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), form).putExtra("come", "0");
            screen = Robolectric.buildActivity(form.asSubclass(Activity.class), intent).setup().get();
            Idle.until(() -> !HubSteps.loading());
            HubSteps.click(screen, R.id.btn_next);
            // The form's class name is the failure message, naming the form that did not prompt.
            assertEquals(form.getSimpleName(), "选择省市区", said());
        }
        // No registration request may have been sent by any of the three forms.
        assertNull(server.last("regOrg"));

        HubSteps.pickRegion(screen, R.id.rl_pick_view);
        int[] fields = {R.id.et_phone, R.id.et_netShopName, R.id.et_zhifubao, R.id.et_name, R.id.et_sex, R.id.et_age, R.id.et_dpms};
        for (int id : fields) {
            type(screen, id, "30");
        }
        ((CheckBox) screen.findViewById(R.id.check_box)).setChecked(true);
        HubSteps.click(screen, R.id.btn_next);
        Idle.until(() -> asked("dt/admin/regOrg"));
        assertEquals("30", server.last("dt/admin/regOrg").json().get("age").getAsString());
    }

    /** The selling home's 国际 entry opens the shop's goods on that tab; the sort and the tabs change what is asked. */
    @Test
    public void sellingHomeOpensShopGoodsThatSortAndFilter() {
        server.put("dt/admin/getGoodsCate", "[{\"cateCode\":\"A\",\"cateName\":\"食品\",\"secondCodeList\":[]}]");
        server.put("dt/admin/netshopHomePage", "{\"allList\":[{\"goodsId\":\"G1\",\"goodsName\":\"苹果\",\"price\":1}]}");
        SellingHomeActivity home = Robolectric.buildActivity(SellingHomeActivity.class).setup().get();
        SellingInShopActivity shop = HubSteps.open(HubSteps.startedBy(home, R.id.iv_selling_cross));
        Idle.until(() -> asked("dt/admin/netshopHomePage") && !((SwipeRefreshLayout) shop.findViewById(R.id.m_refresh)).isRefreshing());
        assertEquals("国际", ((TabLayout) shop.findViewById(R.id.tl_cs)).getTabAt(2).getText().toString());
        // The first load asks with csFlag "0".
        assertEquals("0", server.last("dt/admin/netshopHomePage").json().get("csFlag").getAsString());

        ((Spinner) shop.findViewById(R.id.m_spinner)).setSelection(2);
        // Idles the main looper for 100 ms so the spinner's selection callback, which is posted
        // rather than run at once, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Uses the field-matching asked because several home-page requests may be in flight, so
        // the last one recorded need not be the sort request.
        Idle.until(() -> asked("dt/admin/netshopHomePage", "orderby", "2"));
        ((TabLayout) shop.findViewById(R.id.tl_cs)).getTabAt(3).select();
        // Selecting tab 3 must send csFlag "1".
        Idle.until(() -> asked("dt/admin/netshopHomePage", "csFlag", "1"));
    }
}

package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.fragment.ExamineFragment;
import com.quanora.dragonservicecenter.fragment.SubnetShopFragment;
import com.quanora.dragonservicecenter.fragment.WareAlreadyShopFragment;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The back-office dialogs (shelf on/off, courier choice, verdict), each choice tapped by its word. */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeJobsTest {

    /**
     * Starts the backend empty before each test, so server.last and HubSteps.count see only this
     * test's requests.
     */
    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * The same backend instance serves every test in the JVM; only the rule's reset separates
     * tests.
     */
    private final StandInServer server = HubSteps.server();

    /** The first fragment of this class on the screen, pages within pages included. */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        // Depth-first: each fragment is matched before its children, so an outer match wins over
        // one nested inside it.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // Child managers are searched only for fragments that are added; the others are
            // skipped.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        // Null rather than a failure, so callers can poll with Idle.until until the fragment
        // appears.
        return null;
    }

    private static ListView list(FragmentActivity screen, Class<? extends Fragment> cls, int id) {
        // Two waits are needed: the fragment may not exist yet, and its list only gets rows once
        // the backend's answer is taken in.
        Idle.until(() -> fragment(screen.getSupportFragmentManager(), cls) != null);
        ListView list = fragment(screen.getSupportFragmentManager(), cls).getView().findViewById(id);
        Idle.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** Drags a finger up over this refresh layout, as at the end of its list. */
    private static void pullUp(View layout) {
        // Down at y 300, then a move 50 ms later to y 100 at the same x, a 200 px drag upward; no
        // up event is sent.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
    }

    @Test
    public void takesAGoodsSkuOffTheShelf() {
        // The row starts with issales "1", so the toggle is expected to send "0".
        server.put("dt/admin/getSubnetGoodsSKU", "[{\"skuId\":\"K1\",\"goodsName\":\"苹果\",\"attributeValues\":\"红\",\"issales\":\"1\"}]");
        server.put("dt/admin/upperSubnetGoodsSUK", "\"\"");
        NewSupplierHomeActivity home = Robolectric.buildActivity(NewSupplierHomeActivity.class).setup().get();
        Idle.until(() -> fragment(home.getSupportFragmentManager(), SubnetShopFragment.class) != null);
        RecyclerView goods = fragment(home.getSupportFragmentManager(), SubnetShopFragment.class).getView().findViewById(R.id.rv_goods);
        Idle.until(() -> goods.getAdapter().getItemCount() > 0);

        // rowChild lays the list out itself, because the row may not be laid out yet.
        HubSteps.rowChild(goods, 0, R.id.tv_manage).performClick();
        assertTrue(HubSteps.shown("是否上架/下架该商品"));
        HubSteps.tapText("确定");
        // The request goes out after the tap, so the body is read only once the backend has
        // recorded it.
        Idle.until(() -> server.last("dt/admin/upperSubnetGoodsSUK") != null);
        JsonObject sent = server.last("dt/admin/upperSubnetGoodsSUK").json();
        assertEquals("K1", sent.get("skuId").getAsString());
        assertEquals("0", sent.get("issales").getAsString());
    }

    @Test
    public void sortsWithTheSubmittedSearchNotTheTypedText() {
        server.put("dt/admin/getSubnetGoodsSKU", "[{\"skuId\":\"K1\",\"goodsName\":\"苹果\",\"attributeValues\":\"红\",\"issales\":\"1\"}]");
        NewSupplierHomeActivity home = Robolectric.buildActivity(NewSupplierHomeActivity.class).setup().get();
        Idle.until(() -> fragment(home.getSupportFragmentManager(), SubnetShopFragment.class) != null);
        View shop = fragment(home.getSupportFragmentManager(), SubnetShopFragment.class).getView();
        RecyclerView goods = shop.findViewById(R.id.rv_goods);
        Idle.until(() -> goods.getAdapter().getItemCount() > 0);

        ((EditText) shop.findViewById(R.id.et_search)).setText("梨");
        HubSteps.click(shop.findViewById(R.id.tv_paixu));
        // home_popup_2 lives in the sort popup's window, not the screen, so it is found by
        // searching all windows.
        HubSteps.tapInWindows(R.id.home_popup_2);
        // The initial load already used this path, so the wait is for a request whose orderby is
        // "1", not just any request.
        Idle.until(() -> "1".equals(server.last("dt/admin/getSubnetGoodsSKU").json().get("orderby").getAsString()));
        JsonObject sent = server.last("dt/admin/getSubnetGoodsSKU").json();
        assertEquals("", sent.get("goodsName").getAsString());
    }

    @Test
    public void picksTheCourierOfAnOrderToShip() {
        server.put("dt/admin/getWhOrderLst", "[{\"orderId\":\"W1\",\"orderState\":\"3\",\"goodsList\":[]}]");
        server.put("dt/admin/allKd", "[{\"kdcomcode\":\"SF\",\"kdcomname\":\"顺丰\"}]");
        NewSupplierHomeActivity home = Robolectric.buildActivity(NewSupplierHomeActivity.class).setup().get();
        ListView orders = list(home, WareAlreadyShopFragment.class, R.id.max_list_ware);
        // Row 0's view is built straight from the adapter; tapWord climbs from "发货" to the first
        // ancestor that takes taps.
        HubSteps.tapWord(orders.getAdapter().getView(0, null, orders), "发货");
        DeliverGoodsActivity deliver = HubSteps.openNext(home, DeliverGoodsActivity.class);

        // The courier list comes from the allKd answer; its one entry, 顺丰, is the choice confirmed
        // by 确定.
        HubSteps.click(deliver, R.id.rl_kdgs);
        HubSteps.tapText("确定");
        assertEquals("顺丰", ((TextView) deliver.findViewById(R.id.tv_kdgs)).getText().toString());
    }

    @Test
    public void loadMoreKeepsTheOrdersAlreadyShown() {
        server.put("dt/admin/getWhOrderLst", "[{\"orderId\":\"W1\",\"orderState\":\"3\",\"goodsList\":[]}]");
        NewSupplierHomeActivity home = Robolectric.buildActivity(NewSupplierHomeActivity.class).setup().get();
        ListView orders = list(home, WareAlreadyShopFragment.class, R.id.max_list_ware);
        // Kept to compare against: the wait ends once the list holds a different adapter object.
        Adapter firstPage = orders.getAdapter();

        // The next page answers W2, so two rows afterwards means W1 was kept and W2 added.
        server.put("dt/admin/getWhOrderLst", "[{\"orderId\":\"W2\",\"orderState\":\"3\",\"goodsList\":[]}]");
        // The list's parent is the refresh layout that takes the drag.
        pullUp((View) orders.getParent());
        Idle.until(() -> orders.getAdapter() != firstPage);
        assertEquals(2, orders.getAdapter().getCount());
    }

    @Test
    public void passesAnApplication() {
        server.put("dt/admin/getNotAuthList", "{\"orgList\":[{\"orgid\":\"O1\",\"orgType\":\"S\",\"companyName\":\"甲店\",\"subNetName\":\"\"}]}");
        server.put("dt/admin/getAuthInfo", "{\"supplierType\":\"S\",\"name\":\"甲店\"}");
        server.put("dt/admin/authOrg", "\"\"");
        ExamineActivity examine = Robolectric.buildActivity(ExamineActivity.class).setup().get();
        ListView applications = list(examine, ExamineFragment.class, R.id.max_list_examine);
        // Clicks position 0 with id 0, using a freshly built row view.
        applications.performItemClick(applications.getAdapter().getView(0, null, applications), 0, 0);
        ExamineDetailsActivity details = HubSteps.openNext(examine, ExamineDetailsActivity.class);

        HubSteps.click(details, R.id.rl_auditFlag);
        // The choice 审核通过 is expected to be sent as auditFlag "3".
        HubSteps.tapText("审核通过");
        HubSteps.click(details, R.id.btn_next);
        Idle.until(() -> server.last("dt/admin/authOrg") != null);
        JsonObject sent = server.last("dt/admin/authOrg").json();
        assertEquals("O1", sent.get("orgId").getAsString());
        assertEquals("3", sent.get("auditFlag").getAsString());
    }

    @Test
    public void aVerdictReloadsTheApplicationsFromTheFirstPage() {
        server.put("dt/admin/getNotAuthList", "{\"orgList\":[{\"orgid\":\"O1\",\"orgType\":\"S\",\"companyName\":\"甲店\",\"subNetName\":\"\"}]}");
        server.put("dt/admin/getAuthInfo", "{\"supplierType\":\"S\",\"name\":\"甲店\"}");
        server.put("dt/admin/authOrg", "\"\"");
        ExamineActivity examine = Robolectric.buildActivity(ExamineActivity.class).setup().get();
        ListView applications = list(examine, ExamineFragment.class, R.id.max_list_examine);
        // The second page returns the same answer, so the list grows to two rows before the
        // verdict.
        pullUp(fragment(examine.getSupportFragmentManager(), ExamineFragment.class).getView().findViewById(R.id.smart_refresh_layout));
        Idle.until(() -> applications.getAdapter().getCount() == 2);

        applications.performItemClick(applications.getAdapter().getView(0, null, applications), 0, 0);
        ExamineDetailsActivity details = HubSteps.openNext(examine, ExamineDetailsActivity.class);
        HubSteps.click(details, R.id.rl_auditFlag);
        HubSteps.tapText("审核通过");
        // Counted before submitting, so the wait ends only on a list request made after the
        // verdict and once its loading dialog closes; one row then shows the list was replaced
        // from the first page, not appended to.
        int asked = HubSteps.count(server, "dt/admin/getNotAuthList");
        HubSteps.click(details, R.id.btn_next);
        Idle.until(() -> HubSteps.count(server, "dt/admin/getNotAuthList") > asked && !HubSteps.loading());
        assertEquals(1, applications.getAdapter().getCount());
    }
}

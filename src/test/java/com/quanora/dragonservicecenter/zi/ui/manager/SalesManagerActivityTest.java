/*
 * Covers the store back offices. SalesManagerActivity is reached from the retail store's manager
 * button, logs in with the store password, then lists orders by state in tab fragments. Tests
 * there accept or refuse a new order and ship one with a courier and a tracking number.
 * SalesManagerActivityGW is reached from SCActivity's 管理 button. One test checks that its login
 * hides the tabs until login succeeds. Another checks that confirming one member's rights row
 * sends only that member's own values. backOffice and firstRow are the shared path: backOffice
 * logs in and returns the office; firstRow finds a tab fragment's first order row.
 */
package com.quanora.dragonservicecenter.zi.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.quanora.dragonservicecenter.cdy2.activity.SCActivity;
import com.quanora.dragonservicecenter.cdy2.frag.YWSQFragment;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.fragment.ZHomeFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.DidNotDeliverGoodsFragment;
import com.quanora.dragonservicecenter.zi.ui.manager.fragment.NoReceivedOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The store owner opens the back office from the store, logs in with the store password and handles new orders. */
@RunWith(RobolectricTestRunner.class)
public class SalesManagerActivityTest {

    /**
     * One order template; %s takes the order state, which decides the tab the order lands in and
     * the action views its row offers.
     */
    private static final String ORDER = "[{\"orderid\":\"S1\",\"orderno\":\"N1\",\"orderstate\":\"%s\",\"industrycode\":\"100001\","
            + "\"lxr\":\"张三\",\"goodsList\":[{\"goodsname\":\"苹果\"}]}]";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    /** From the retail store's home, the manager button; logged in with the store password. */
    private SalesManagerActivity backOffice(String orderState) {
        // A single orderList reply serves all tabs, so the state passed in picks which tab's
        // fragment shows the order.
        server.put("dt/retailer/homePage", "{\"qymc\":\"鲜果店\",\"distance\":\"1\",\"goodsList\":[]}");
        server.put("dt/retailer/orderList", String.format(ORDER, orderState));
        server.put("dt/retailer/loginSublpt", "\"ok\"");
        ZMainActivity hub = ZStoreHub.open("100001");
        View home = ZStoreHub.tab(hub, ZHomeFragment.class);
        Idle.until(() -> ((TextView) home.findViewById(R.id.tv_distance)).length() > 0);
        HubSteps.click(home.findViewById(R.id.iv_manager));
        SalesManagerActivity office = HubSteps.openNext(hub, SalesManagerActivity.class);
        HubSteps.click(office.findViewById(R.id.btn_login));
        // An empty password shows a prompt and sends no login request.
        assertTrue(HubSteps.shown("请输入密码"));
        assertNull(server.last("loginSublpt"));
        ((EditText) office.findViewById(R.id.et_pwd)).setText("123456");
        HubSteps.click(office.findViewById(R.id.btn_login));
        // rl_1 becoming visible is the sign that login succeeded and the office has loaded.
        Idle.until(() -> office.findViewById(R.id.rl_1).getVisibility() == View.VISIBLE);
        return office;
    }

    private static View firstRow(SalesManagerActivity office, Class<? extends Fragment> tab) {
        // The fragments are searched by class because the office holds several tabs; the first
        // instance found gives its rl_list's first row.
        for (Fragment f : office.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return HubSteps.rowChild((RecyclerView) f.getView().findViewById(R.id.rl_list), 0, View.NO_ID);
            }
        }
        // No fragment of that class means the tab is missing, which fails the test with the tab's
        // name.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void logsInAndAcceptsOrRefusesANewOrder() {
        SalesManagerActivity office = backOffice("2");
        JsonObject login = server.last("dt/retailer/loginSublpt").json();
        assertEquals("SHOP1", login.get("orgid").getAsString());
        // The password is sent as its MD5 from SignUtil, not as typed.
        assertEquals(SignUtil.makeMD5("123456"), login.get("pass").getAsString());
        assertEquals(View.GONE, office.findViewById(R.id.ll_login).getVisibility());

        View order = firstRow(office, NoReceivedOrderFragment.class);
        // a not-accepted order offers only 接单/拒单 (the state-2 container), not the views of other states
        assertTrue(order.findViewById(R.id.tv_jiedan).isShown() && order.findViewById(R.id.tv_judan).isShown());
        // Each view that belongs to another order state must be hidden on a state-2 row.
        for (int other : new int[] {R.id.tv_fh, R.id.tv_sdthsp, R.id.tv_tyth, R.id.tv_btyth, R.id.tv_userHours, R.id.tv_over}) {
            assertFalse(order.findViewById(other).isShown());
        }
        order.findViewById(R.id.tv_judan).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要拒单吗?", String.valueOf(shadowOf(confirm).getTitle()));
        // Refusing goes through a confirm dialog; refusedOrder is sent only after its positive
        // button is tapped.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> server.last("dt/retailer/refusedOrder") != null);
        assertEquals("S1", server.last("dt/retailer/refusedOrder").json().get("orderid").getAsString());

        // The row is fetched again rather than reused.
        firstRow(office, NoReceivedOrderFragment.class).findViewById(R.id.tv_jiedan).performClick();
        Idle.until(() -> server.last("dt/retailer/takeOrder") != null);
        assertEquals("S1", server.last("dt/retailer/takeOrder").json().get("orderid").getAsString());
    }

    @Test
    public void shipsOnlyWithACourierAndATrackingNumber() {
        server.put("dt/admin/allKd", "[{\"kdcomcode\":\"SF\",\"kdcomname\":\"顺丰\"}]");
        SalesManagerActivity office = backOffice("3");
        // An order in state 3 lands in the not-shipped tab, whose row offers 发货.
        firstRow(office, DidNotDeliverGoodsFragment.class).findViewById(R.id.tv_fh).performClick();
        TheDeliveryActivity ship = HubSteps.openNext(office, TheDeliveryActivity.class);
        HubSteps.click(ship.findViewById(R.id.tv_the_deliver));
        // With nothing picked, shipping first asks for a courier.
        assertTrue(HubSteps.shown("请选择快递公司"));

        HubSteps.click(ship.findViewById(R.id.tv_kdgs));
        Dialog couriers = HubSteps.dialogWith(R.id.rl_room);
        HubSteps.rowChild(couriers.findViewById(R.id.rl_room), 0, View.NO_ID).performClick();
        couriers.findViewById(R.id.tv_submit).performClick();
        HubSteps.click(ship.findViewById(R.id.tv_the_deliver));
        // With a courier but no tracking number, it asks for the number, and still nothing is
        // sent.
        assertTrue(HubSteps.shown("请输入快递单号"));
        assertNull(server.last("sendOrder"));

        ((EditText) ship.findViewById(R.id.et_kddh)).setText("SF123");
        HubSteps.click(ship.findViewById(R.id.tv_the_deliver));
        Idle.until(() -> server.last("dt/retailer/sendOrder") != null);
        JsonObject sent = server.last("dt/retailer/sendOrder").json();
        assertEquals("S1", sent.get("orderid").getAsString());
        assertEquals("SF", sent.get("kdcomcode").getAsString());
        // The request carries the courier's code, SF, not its display name.
        assertEquals("SF123", sent.get("kddh").getAsString());
    }

    @Test
    public void submittingAnEmptyCourierSheetStillAsksForACourier() {
        server.put("dt/admin/allKd", "[]");
        TheDeliveryActivity ship = HubSteps.open(new Intent(RuntimeEnvironment.getApplication(), TheDeliveryActivity.class)
                .putExtra("orderid", "S1"));
        HubSteps.click(ship.findViewById(R.id.tv_kdgs));
        // An empty courier list submitted with nothing chosen must leave the courier unset, so the
        // next tap still asks for one.
        HubSteps.dialogWith(R.id.rl_room).findViewById(R.id.tv_submit).performClick();
        HubSteps.click(ship.findViewById(R.id.tv_the_deliver));
        assertTrue(HubSteps.shown("请选择快递公司"));
        assertNull(server.last("sendOrder"));
    }

    /** The store's member opens the GW back office from the store (管理): the login shows first, the office after 登录成功. */
    @Test
    public void gwBackOfficeShowsTheLoginFirstAndTheOfficeAfterIt() {
        // The member belongs to SHOP1 with roletype 1 and authstate 3, and isorgauthuser grants
        // every right, so SCActivity shows 管理 (glTxt).
        server.put("member/getRegMemberInfo", "{\"orgid\":\"SHOP1\",\"roletype\":\"1\",\"authstate\":\"3\",\"qymc\":\"鲜果店\"}");
        server.put("dt/admin/isorgauthuser", "{\"isauth\":\"1\",\"upauth\":\"1\",\"jdauth\":\"1\"}");
        server.put("dt/retailer/loginSublpt", "\"ok\"");
        server.put("dt/admin/getUserAuthOrgList", "{\"list\":[]}");
        // what the member's space (SpaceActivity scImg) starts
        SCActivity store = HubSteps.open(new Intent(RuntimeEnvironment.getApplication(), SCActivity.class)
                .putExtra("tradecode", "100001").putExtra("goodsorgid", "SHOP1"));
        // glTxt is checked for null as well as visibility because the view may not be in the
        // layout until the member reply has been handled.
        Idle.until(() -> store.findViewById(R.id.glTxt) != null && store.findViewById(R.id.glTxt).getVisibility() == View.VISIBLE);
        HubSteps.click(store.findViewById(R.id.glTxt));
        SalesManagerActivityGW office = HubSteps.openNext(store, SalesManagerActivityGW.class);

        assertTrue(office.findViewById(R.id.et_pwd).isShown() && office.findViewById(R.id.btn_login).isShown());
        // Before login, only the password field and button are shown; the tabs and pager stay
        // hidden.
        assertFalse(office.findViewById(R.id.tabLayout).isShown());
        assertFalse(office.findViewById(R.id.viewPager).isShown());
        ((EditText) office.findViewById(R.id.et_pwd)).setText("123456");
        HubSteps.click(office.findViewById(R.id.btn_login));
        Idle.until(() -> office.findViewById(R.id.rl_1).getVisibility() == View.VISIBLE);
        // After login the toast 登录成功 shows, the tabs and pager appear, and the login views are
        // hidden.
        assertTrue(HubSteps.shown("登录成功"));
        assertTrue(office.findViewById(R.id.tabLayout).isShown() && office.findViewById(R.id.viewPager).isShown());
        assertFalse(office.findViewById(R.id.et_pwd).isShown());
        assertFalse(office.findViewById(R.id.btn_login).isShown());
    }

    /** A right toggled on one member's row is not saved with another member's confirm. */
    @Test
    public void gwBackOfficeSavesOnlyTheConfirmedMembersOwnRights() {
        server.put("member/getRegMemberInfo", "{\"orgid\":\"SHOP1\",\"roletype\":\"1\",\"authstate\":\"3\",\"qymc\":\"鲜果店\"}");
        server.put("dt/admin/isorgauthuser", "{\"isauth\":\"1\",\"upauth\":\"1\",\"jdauth\":\"1\"}");
        server.put("dt/retailer/loginSublpt", "\"ok\"");
        // Two members, U1 and U2, both start with jdauth and upauth "0".
        server.put("dt/admin/getUserAuthOrgList", "{\"list\":[{\"userid\":\"U1\",\"realname\":\"甲\",\"jdauth\":\"0\",\"upauth\":\"0\"},"
                + "{\"userid\":\"U2\",\"realname\":\"乙\",\"jdauth\":\"0\",\"upauth\":\"0\"}]}");
        server.put("dt/admin/updateUserAuthOrgByUserid", "{}");
        SCActivity store = HubSteps.open(new Intent(RuntimeEnvironment.getApplication(), SCActivity.class)
                .putExtra("tradecode", "100001").putExtra("goodsorgid", "SHOP1"));
        Idle.until(() -> store.findViewById(R.id.glTxt) != null && store.findViewById(R.id.glTxt).getVisibility() == View.VISIBLE);
        HubSteps.click(store.findViewById(R.id.glTxt));
        SalesManagerActivityGW office = HubSteps.openNext(store, SalesManagerActivityGW.class);
        ((EditText) office.findViewById(R.id.et_pwd)).setText("123456");
        HubSteps.click(office.findViewById(R.id.btn_login));
        Idle.until(() -> office.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof YWSQFragment && f.getView() != null));
        Fragment members = office.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof YWSQFragment).findFirst().get();
        RecyclerView rows = members.getView().findViewById(R.id.rv_shop);
        Idle.until(() -> rows.getAdapter().getItemCount() == 2);

        // Toggling jdImg on the first member's row changes only that row's state.
        HubSteps.click(HubSteps.rowChild(rows, 0, R.id.jdImg));
        // Confirming on the second row must send the second member's own values.
        HubSteps.click(HubSteps.rowChild(rows, 1, R.id.qrTxt));
        Idle.until(() -> server.last("dt/admin/updateUserAuthOrgByUserid") != null);
        JsonObject sent = server.last("dt/admin/updateUserAuthOrgByUserid").json();
        assertEquals("U2", sent.get("userid").getAsString());
        // U2's jdauth is still "0": the toggle made on U1's row did not carry over into U2's
        // request.
        assertEquals("0", sent.get("jdauth").getAsString());
    }
}

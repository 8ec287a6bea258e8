/*
 * Robolectric tests that build the staff screens directly, with the employee id and name written
 * to preferences as the staff login stores them. Each test first calls employ to set the role type
 * and department code, then builds its screen, registers replies, and checks both the requests
 * sent and which figures are visible. Replies come back asynchronously, so every check on loaded
 * data waits with Idle.until.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.fragment.ExamineFragment;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Staff consoles whose entries (HomeFragment, the platform home fragments) nothing in the app opens any more: the
 * screens are started as those entries start them, after the staff login stored the employee.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffOfficeJobsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        HubSteps.signIn("U1");
        // what the staff login (loginForAdminOrg) stores
        SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYID, "E7");
        SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOY_NAME, "钱七");
    }

    /**
     * Must run before the screen is built, so the screen sees this role and department.
     */
    private static void employ(String roleType, String deptCode) {
        SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYRLE_TYPE, roleType);
        SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, deptCode);
    }

    /** A pending application opened from the list; 下一步 before a verdict asks for one, then 审核通过 is sent. */
    @Test
    public void verdictIsAskedForBeforeItIsSent() {
        employ("60", "1");
        // One pending organisation, O1, which the verdict request must name.
        server.put("dt/admin/getNotAuthList", "{\"orgList\":[{\"orgid\":\"O1\",\"companyName\":\"鲜果店\",\"subNetName\":\"\",\"orgType\":\"12\"}]}");
        server.put("dt/admin/getAuthInfo", "{\"supplierType\":\"C\",\"name\":\"张三\",\"zhifubao\":\"pay@x\"}");
        ExamineActivity examine = Robolectric.buildActivity(ExamineActivity.class).setup().get();
        ListView pending = null;
        // Finds the pending list inside ExamineFragment. If no such fragment exists, pending stays
        // null and the wait below throws.
        for (Fragment f : examine.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamineFragment) {
                pending = f.getView().findViewById(R.id.max_list_examine);
            }
        }
        // pending is reassigned in the loop, so it is copied into a local that never changes,
        // which the lambda can capture.
        ListView list = pending;
        Idle.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Fires the item listener for position 0 without a row view.
        list.performItemClick(null, 0, 0);
        ExamineDetailsActivity details = HubSteps.openNext(examine, ExamineDetailsActivity.class);
        // Waits until the detail reply has filled the name field.
        Idle.until(() -> "张三".contentEquals(((TextView) details.findViewById(R.id.tv_name)).getText()));
        assertTrue(details.findViewById(R.id.tv_name).isShown());

        HubSteps.click(details.findViewById(R.id.btn_next));
        assertTrue(HubSteps.shown("选择审核意见"));
        // The unanswered verdict only prompts; nothing is sent.
        assertNull(server.last("dt/admin/authOrg"));

        HubSteps.click(details.findViewById(R.id.rl_auditFlag));
        Dialog verdict = HubSteps.dialogWith(R.id.tv_dialog_right_tx);
        // The dialog's right-hand choice is the verdict that is then sent, with auditFlag "3".
        verdict.findViewById(R.id.tv_dialog_right_tx).performClick();
        HubSteps.click(details.findViewById(R.id.btn_next));
        Idle.until(() -> server.last("dt/admin/authOrg") != null);
        assertEquals("3", server.last("dt/admin/authOrg").json().get("auditFlag").getAsString());
        assertEquals("O1", server.last("dt/admin/authOrg").json().get("orgid").getAsString());
    }

    /** The goods department's tabs each load their list, the supplier tab its counts (展开 opens them). */
    @Test
    public void shopDepartmentTabsLoadTheirData() {
        employ("40", "3");
        server.put("dt/admin/getNetShopList", "{\"SShopCnt\":\"5\",\"orgList\":[]}");
        server.put("dt/admin/getNotAuthList", "{\"supplierCnt\":\"9\",\"passSupplierCnt\":\"6\",\"notPassSupplierCnt\":\"3\",\"orgList\":[]}");
        ShopDepartmentActivity office = Robolectric.buildActivity(ShopDepartmentActivity.class,
                new Intent().putExtra("come", "1")).setup().get();
        TabLayout tabs = office.findViewById(R.id.m_tab_layout);

        tabs.getTabAt(1).select();
        // Tab 1 loads the net-shop list, whose count of 5 must appear.
        Idle.until(() -> server.last("dt/admin/getNetShopList") != null);
        Idle.until(() -> "5".contentEquals(((TextView) office.findViewById(R.id.tv_shop_number2)).getText()));
        assertTrue(office.findViewById(R.id.tv_shop_number2).isShown());
        tabs.getTabAt(2).select();
        Idle.until(() -> server.last("dt/admin/getNotAuthList") != null);
        // Tab 2 asks for the list with authFlag "1".
        assertEquals("1", server.last("dt/admin/getNotAuthList").json().get("authFlag").getAsString());
        tabs.getTabAt(3).select();
        // Waits until the latest list request carries authFlag "3", since the request from tab 2
        // may still be the last one recorded.
        Idle.until(() -> "3".equals(server.last("dt/admin/getNotAuthList").json().get("authFlag").getAsString()));
        Idle.until(() -> "9".contentEquals(((TextView) office.findViewById(R.id.tv_supplierCnt)).getText()));
        assertTrue(office.findViewById(R.id.tv_supplierCnt).isShown());
        // The pass count stays hidden until 展开 is tapped, which also changes the label to 收起.
        assertFalse(office.findViewById(R.id.tv_passSupplierCnt).isShown());
        HubSteps.click(office.findViewById(R.id.tv_zhankai));
        assertEquals("收起", ((TextView) office.findViewById(R.id.tv_zhankai)).getText().toString());
        assertTrue(office.findViewById(R.id.tv_passSupplierCnt).isShown());
    }

    /** Platform management's order and finance tabs ask for their figures and show only their own. */
    @Test
    public void platformManagementTabsAskForOrderAndFinanceFigures() {
        employ("60", "1");
        server.put("dt/admin/userInfoAssess", "{\"livelyUserCnt\":\"11\"}");
        server.put("dt/admin/orderInfoAssess", "{\"orderCnt\":\"12\"}");
        server.put("dt/admin/financeInfoAssess", "{\"incomeAmt\":\"13\"}");
        PlatformManagementActivity office = Robolectric.buildActivity(PlatformManagementActivity.class).setup().get();
        // The first tab shows the user figure and keeps the order figure hidden.
        Idle.until(() -> "11".contentEquals(((TextView) office.findViewById(R.id.tv_livelyUserCnt)).getText()));
        assertTrue(office.findViewById(R.id.tv_livelyUserCnt).isShown());
        assertFalse(office.findViewById(R.id.tv_orderCnt).isShown());
        TabLayout tabs = office.findViewById(R.id.m_tab_layout);

        tabs.getTabAt(1).select();
        Idle.until(() -> "12".contentEquals(((TextView) office.findViewById(R.id.tv_orderCnt)).getText()));
        // The order request carries the employee id stored in setUp.
        assertEquals("E7", server.last("dt/admin/orderInfoAssess").json().get("employid").getAsString());
        assertTrue(office.findViewById(R.id.tv_orderCnt).isShown());
        assertFalse(office.findViewById(R.id.tv_livelyUserCnt).isShown());
        tabs.getTabAt(2).select();
        // The income is shown with a ¥ prefix, so the reply's "13" appears as "¥13".
        Idle.until(() -> "¥13".contentEquals(((TextView) office.findViewById(R.id.tv_incomeAmt)).getText()));
        assertTrue(office.findViewById(R.id.tv_incomeAmt).isShown());
        assertFalse(office.findViewById(R.id.tv_orderCnt).isShown());
    }
}

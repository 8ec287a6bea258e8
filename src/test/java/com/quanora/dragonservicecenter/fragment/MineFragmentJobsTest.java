/*
 * Exercises the account tab of LHomeActivity for a user signed in as u1. The tests cover the
 * profile fields, the update check, the news list and its details, the spread QR, a missing Alipay
 * account and the order-management tabs. Each test resets the shared server and signs in; mineTab
 * then stubs the user info, opens the home, switches to the "mine" fragment and waits for the
 * name. From there a row is clicked, HubSteps follows the started intent into a real activity, and
 * the test waits on recorded requests or view contents before asserting.
 */
package com.quanora.dragonservicecenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.MineActivity;
import com.quanora.dragonservicecenter.activity.OrderManagementActivity;
import com.quanora.dragonservicecenter.activity.SetAlipayActivity;
import com.quanora.dragonservicecenter.bean.UserInfoBean;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/** The account tab of the platform home (MineFragment) for a logged-in user, and the news and QR it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentJobsTest {

    private StandInServer server;
    /**
     * Set only by mineTab; tests read the next started intent from it, so it is valid only after
     * mineTab has run.
     */
    private LHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        HubSteps.signIn("u1"); // requests run on io threads as in the app: MsgActivity asks before it makes its adapter
    }

    @After
    public void tearDown() {
        // Runs after each test with null, so no activity is named as the one to keep.
        AppManager.getAppManager().popOthersExceptThis(null);
    }

    /** The account tab of the platform home, opened by its tab button. */
    private View mineTab() {
        // slTermDays "30" is what yields "剩余30天", and isSetPwd "1" goes with rl_set_pwd being
        // GONE.
        server.put("app/user/userinfo", "{\"username\":\"tom\",\"phone\":\"13800000000\",\"isSetPwd\":\"1\","
                + "\"slTermDays\":\"30\",\"orgid\":\"ORG1\"}");
        home = Robolectric.buildActivity(LHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_mine).performClick();
        // Idling the main looper runs the transaction from the tab click, so
        // findFragmentByTag("mine") finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = home.getSupportFragmentManager().findFragmentByTag("mine").getView();
        // The name comes from the userinfo reply, so seeing "tom" means the tab has loaded.
        Idle.until(() -> "tom".equals(text(mine, R.id.tv_name)));
        return mine;
    }

    private static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // View holders exist only after layout, so the list is measured and laid out at 480 by
        // 2000 before its row is looked up.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMyAccountAndOpensMyProfile() {
        View mine = mineTab();
        assertEquals("tom", text(mine, R.id.tv_name));
        assertEquals("剩余30天", text(mine, R.id.tv_slTermDays));
        assertEquals(View.GONE, mine.findViewById(R.id.rl_set_pwd).getVisibility());

        mine.findViewById(R.id.rl_user_info).performClick();
        Intent profile = HubSteps.next(home);
        assertEquals(MineActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen gets the user as the parcelable "body" extra, carrying the username
        // from userinfo.
        assertEquals("tom", profile.<UserInfoBean>getParcelableExtra("body").username);
    }

    /** The update check: an update the server has since made forced is offered as forced, not as the optional one seen before. */
    @Test
    public void anUpdateMadeForcedIsOfferedAsForced() {
        View mine = mineTab();
        // First reply has is_update "0", which gives the optional prompt that is dismissed with
        // 以后再说.
        server.put("app/version", "{\"version\":\"9.0\",\"is_valid\":\"0\",\"is_update\":\"0\",\"download\":\"http://x/a.apk\"}");
        mine.findViewById(R.id.rl_update).performClick();
        Idle.until(() -> HubSteps.shown("是否更新到最新版本？"));
        HubSteps.tapText("以后再说");

        // Same version with is_update "1": the next check must show the forced message, not the
        // optional prompt dismissed earlier.
        server.put("app/version", "{\"version\":\"9.0\",\"is_valid\":\"0\",\"is_update\":\"1\",\"download\":\"http://x/a.apk\"}");
        mine.findViewById(R.id.rl_update).performClick();
        Idle.until(() -> HubSteps.shown("请更新到最新版本后使用"));
    }

    @Test
    public void readsThePlatformNews() throws Exception {
        // The list reply carries the summary and the details reply the full text, so finding 全文 in
        // tv_content proves the details came from viewXx.
        server.put("appXxCtl/xxIndex", "[{\"xxid\":\"X5\",\"bt\":\"通知\",\"nr\":\"摘要\"}]");
        server.put("appXxCtl/viewXx", "[{\"xxid\":\"X5\",\"bt\":\"通知\",\"nr\":\"全文\"}]");
        mineTab().findViewById(R.id.rl_msg).performClick();
        Activity news = HubSteps.open(HubSteps.next(home));
        RecyclerView list = news.findViewById(R.id.news_list);
        Idle.until(() -> list.getAdapter().getItemCount() > 0);
        // The body is URL-encoded form data, so it is decoded before checking for page 1 with 7
        // per page.
        String query = URLDecoder.decode(server.last("appXxCtl/xxIndex").body, "UTF-8");
        assertTrue(query, query.contains("pageNo=1") && query.contains("pageSize=7"));
        View first = row(list, 0);
        assertEquals("通知", text(first, R.id.title));

        first.performClick();
        Activity details = HubSteps.open(HubSteps.next(news));
        Idle.until(() -> "全文".equals(text(details.getWindow().getDecorView(), R.id.tv_content)));
        assertTrue(URLDecoder.decode(server.last("appXxCtl/viewXx").body, "UTF-8").contains("xxid=X5"));
    }

    @Test
    public void showsMySpreadQr() {
        // The reply is a plain URL string, and the spread screen turns it into the erweima
        // drawable the test waits for.
        server.put("app/user/getUserQrcode", "\"http://spread/u1\"");
        mineTab().findViewById(R.id.rl_erweima).performClick();
        Activity spread = HubSteps.open(HubSteps.next(home));
        ImageView qr = spread.findViewById(R.id.erweima);
        Idle.until(() -> qr.getDrawable() != null);
        // sign-u1 follows from signing in as u1 in setUp.
        assertTrue(server.last("app/user/getUserQrcode").body.contains("onlineSign=sign-u1"));
    }

    @Test
    public void aMissingAlipayAccountOpensItsSetup() {
        // This reply carries "01", a message and null. The spread screen answers it by showing the
        // message and starting SetAlipayActivity.
        server.put("app/user/getUserQrcode", "01", "请先绑定支付宝账号", null);
        mineTab().findViewById(R.id.rl_erweima).performClick();
        Activity spread = HubSteps.open(HubSteps.next(home));

        Idle.until(() -> HubSteps.shown("请先绑定支付宝账号"));
        assertEquals(SetAlipayActivity.class.getName(), HubSteps.next(spread).getComponent().getClassName());
    }

    /** 我的订单 opens order management; a status tab asks for the orders of its state. */
    @Test
    public void orderManagementTabsAskForTheirState() {
        server.put("dt/appOrder/getUserOrder", "[]");
        mineTab().findViewById(R.id.rl_order).performClick();
        OrderManagementActivity orders = HubSteps.openNext(home, OrderManagementActivity.class);
        // Waits for the first order request and the end of loading, so the tab switch is not mixed
        // with the initial load.
        Idle.until(() -> server.last("getUserOrder") != null && !HubSteps.loading());
        TabLayout tabs = orders.findViewById(R.id.m_tab_layout);
        tabs.getTabAt(2).select();
        // Here the tab at index 2 must ask for orderState "3".
        Idle.until(() -> "3".equals(server.last("getUserOrder").json().get("orderState").getAsString()));
    }
}

/*
 * Tests registering a live-stream mall from one's own space and paying its yearly fee, plus the
 * missing-coordinate and under-review cases. setUp signs in an approved anchor and answers every
 * path the space and the form call. Those answers include a 365 fee, one industry, and the
 * member's earlier details, which the form is filled from. openMallFromMySpace opens the space
 * from the home screen, taps the join button, and waits for the industry and fee requests, so each
 * test starts from a loaded form. The tests then read the registration and fee requests back from
 * the server.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.longshi.SpaceActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.xpt.XptHub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening one's live-stream mall from one's own space and paying its yearly fee. */
@RunWith(RobolectricTestRunner.class)
public class LiveShopJobsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // Reset on the shared instance so each test starts from the answers put below.
        server.reset();
        XptHub.signInApprovedAnchor(server);
        server.put("dt/star/getVodListByUser", "{\"userid\":\"u1\",\"concernrela\":\"3\",\"videoList\":[],\"priVideoList\":[],\"picList\":[]}");
        server.put("dt/star/getStarDueCount", "{\"dueCount\":0}");
        // regFlag "1" gives the editable form; the read-only test replaces this with regFlag "2".
        server.put("opc/getIsOpcReg", "{\"regFlag\":\"1\"}");
        // This yearly fee is what tv_fee must show and what the fee dialog later shows as ¥365.00.
        server.put("dt/star/getDeptCmsInfo", "{\"yearfee\":\"365\"}");
        // This one industry is expected back in the registration as tradecode 301 and profitrate
        // 0.15.
        server.put("dt/retailer/selectsublptIndustryList", "[{\"industryName\":\"食品\",\"profitRate\":\"0.15\",\"industryCode\":\"301\"}]");
        // what the member filled in before: the form starts from it
        server.put("dt/star/getStarInfo", "{\"realname\":\"张三\",\"idcardno\":\"210202199001011234\",\"province\":\"21\","
                + "\"city\":\"2102\",\"area\":\"210202\",\"provincename\":\"辽宁\",\"cityname\":\"大连市\",\"areaname\":\"中山区\","
                + "\"address\":\"中山路1号\",\"phone\":\"13800000000\",\"nickname\":\"小龙\",\"age\":\"30\",\"dpsf\":\"21\","
                + "\"dpcs\":\"2102\",\"dpqy\":\"210202\",\"dpsf_cn\":\"辽宁\",\"dpcs_cn\":\"大连市\",\"dpqy_cn\":\"中山区\","
                + "\"zhifubao\":\"zs@example.com\",\"idcardurl1\":\"/i1.png\",\"idcardurl2\":\"/i2.png\",\"yyzz\":\"/y.png\"}");
        // Answers for the registration, the state check after it and the fee purchase, so the flow
        // can reach the payment step.
        server.put("dt/star/regLiveShop", "\"ok\"");
        server.put("dt/star/getStarTypeState", "{\"dueCount\":0}");
        server.put("dt/admin/buyServiceFee", "\"order-1\"");
    }

    @Test
    public void registerTheMallThenPayTheYearlyFee() {
        RegLiveShopActivity form = openFromMySpace();
        // The default mall name is the nickname from getStarInfo (小龙) followed by 商城子平台; both it
        // and the fee must be on screen before anything is typed.
        Idle.until(() -> "365".equals(((TextView) form.findViewById(R.id.tv_fee)).getText().toString())
                && "小龙商城子平台".equals(((EditText) form.findViewById(R.id.et_zpt_name)).getText().toString()));

        // tv_man sets the sex, which the registration must carry as 男.
        form.findViewById(R.id.tv_man).performClick();
        ((EditText) form.findViewById(R.id.et_address_zpt)).setText("人民路8号");
        Idle.until(() -> true);
        // Requests a location; tapping row 0 of the list that appears fills tv_location, and the
        // coordinate later shows up as orgLon.
        form.findViewById(R.id.iv_request_location).performClick();
        HubSteps.tapRow(form.findViewById(R.id.recycle_view), 0);
        Idle.until(() -> ((TextView) form.findViewById(R.id.tv_location)).getText().length() > 0);
        Idle.until(() -> true);
        // Picks the first entry offered under container_reference.
        HubSteps.chooseFirst(form, R.id.container_reference);
        ((CheckBox) form.findViewById(R.id.ck)).setChecked(true);

        Idle.until(() -> true);
        form.findViewById(R.id.btn_next).performClick();
        // Registration runs after the click, so the test waits for its request before reading it.
        Idle.until(() -> server.last("dt/star/regLiveShop") != null);
        JsonObject reg = server.last("dt/star/regLiveShop").json();
        assertEquals("小龙商城子平台", reg.get("qymc").getAsString());
        // The typed street is only checked as contained, since the sent address may hold more than
        // the typed text.
        assertTrue(reg.get("dpyjdz").getAsString().contains("人民路8号"));
        assertEquals("301", reg.get("tradecode").getAsString());
        assertEquals(0.15, reg.get("profitrate").getAsDouble(), 1e-9);
        assertEquals("男", reg.get("sex").getAsString());
        assertTrue(reg.has("orgLon"));

        // After registration, the fee dialog shows the yearly fee with two decimals.
        Idle.until(() -> HubSteps.shown("支付金额：¥365.00"));
        // Pays through Alipay and returns the request sent to the fee-purchase path.
        JsonObject fee = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        assertEquals("1", fee.get("orgtype").getAsString());
        assertEquals(365.0, fee.get("amount").getAsDouble(), 0.001);
        XptHub.settle();
        // The pay answer here is not a paid one, so the form is expected to stay open.
        assertFalse("unpaid: the form stays", form.isFinishing());
    }

    @Test
    public void noCoordinateNoRegistration() {
        // Opens the form but skips the location step, so no coordinate is set.
        RegLiveShopActivity form = openFromMySpace();
        Idle.until(() -> "365".equals(((TextView) form.findViewById(R.id.tv_fee)).getText().toString()));
        ((EditText) form.findViewById(R.id.et_address_zpt)).setText("人民路8号");
        HubSteps.chooseFirst(form, R.id.container_reference);
        ((CheckBox) form.findViewById(R.id.ck)).setChecked(true);
        Idle.until(() -> true);
        form.findViewById(R.id.btn_next).performClick();
        // Submit is refused with this message, and no registration request is recorded.
        assertTrue(HubSteps.shown("请获取坐标"));
        assertNull(server.last("regLiveShop"));
    }

    /** An application under review opens from one's space read-only: no submit, no cancel, the contract box locked. */
    @Test
    public void applicationUnderReviewOpensReadOnly() {
        // regFlag 2 with authstate 1 is what opens the form as an application under review.
        server.put("opc/getIsOpcReg", "{\"regFlag\":\"2\",\"authstate\":\"1\"}");
        SpaceActivity space = XptHub.openFromHome(server, R.id.iv_mine);
        Idle.until(() -> server.last("getStarDueCount") != null);
        // This time a dialog comes up first; the form only starts once it is confirmed.
        HubSteps.click(space, R.id.iv_join_shower);
        HubSteps.confirmDialog();
        RegLiveShopActivity form = HubSteps.open(HubSteps.next(space));
        XptHub.settle();

        assertFalse(form.findViewById(R.id.btn_next).isShown());
        assertFalse(form.findViewById(R.id.btn_cancel).isShown());
        assertFalse(form.findViewById(R.id.ck).isEnabled());
    }

    /**
     * Shared path into the form: home, then the space, then the join button. It returns once the
     * industry list and fee have been requested, so fields that depend on them are filled.
     */
    private RegLiveShopActivity openFromMySpace() {
        SpaceActivity space = XptHub.openFromHome(server, R.id.iv_mine);
        // The space's due-count request shows it has loaded before the join button is tapped.
        Idle.until(() -> server.last("getStarDueCount") != null);
        Idle.until(() -> true);
        RegLiveShopActivity form = HubSteps.open(HubSteps.startedBy(space, R.id.iv_join_shower));
        Idle.until(() -> server.last("selectsublptIndustryList") != null && server.last("getDeptCmsInfo") != null);
        XptHub.settle();
        return form;
    }
}

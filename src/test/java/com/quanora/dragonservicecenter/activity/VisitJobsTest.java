package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.business.activity.SelectorWhiteActivity;
import com.quanora.dragonservicecenter.cdy2.activity.GuanLiActivity;
import com.quanora.dragonservicecenter.cdy2.activity.ZXSCActivity;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.opc.activity.JoinTgyActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_TF;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a user does from the platform video hub (VisitActivity), each started there as XptActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class VisitJobsTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * Answers put on this handle are read by every screen the test opens, so they must be
     * registered before the screen that requests them.
     */
    private final StandInServer server = HubSteps.server();

    @Before
    public void setUp() throws Exception {
        HubSteps.signIn("U1");
    }

    @After
    public void tearDown() {
        // inviteAVisitAndPayTheFee switches Alipay to paid; resetting here keeps the other tests
        // on an unpaid answer.
        PayTask.setTestAnswerPaid(false);
    }

    /** The feed loads; "视察" on a member's video counts the visit and opens that member's home. */
    @Test
    public void feedAndVisitTheMember() {
        // One feed item with dkcount 3 and inviter S9: the count shows on the hub and S9 is the
        // home opened after the visit.
        server.put("dt/star/starVodListForTB", "[{\"videoId\":\"v1\",\"title\":\"T\",\"dkcount\":3,"
                + "\"inviteuserrole\":\"99\",\"inviteuserid\":\"S9\"}]");
        server.put("dt/star/dkWorks", "\"\"");
        VisitActivity visit = VisitHub.openVisit();
        // The first feed request asks for page 1.
        assertEquals(1, server.last("starVodListForTB").json().get("pageNo").getAsInt());
        assertEquals("3", ((TextView) visit.findViewById(R.id.countTxt)).getText().toString());

        // iv_btn_shicha is the 视察 button on the shown video.
        HubSteps.click(visit, R.id.iv_btn_shicha);

        // The visit is counted against the video id v1 before the member home opens.
        assertEquals("v1", server.last("dt/star/dkWorks").json().get("worksId").getAsString());
        Intent next = HubSteps.next(visit);
        assertEquals(XptActivity.class.getName(), next.getComponent().getClassName());
        // S9 comes from the feed item's inviteuserid.
        assertEquals("S9", next.getStringExtra("starId"));
    }

    /** An invitation with a paid category is submitted, paid by Alipay, then goes on to the video upload. */
    @Test
    public void inviteAVisitAndPayTheFee() {
        // filledInvitation fills and ticks the form; nothing is sent until next is tapped.
        TFCQHYActivity invite = filledInvitation();
        HubSteps.chooseFirst(invite, R.id.btn_next);

        JsonObject sent = server.last("dt/explive/insertDiv").json();
        // C1 is the key of the category chip clicked in filledInvitation, and provcode 110000
        // follows from the region pickRegion chooses.
        assertEquals("C1", sent.get("cateid").getAsString());
        assertEquals("110000", sent.get("provcode").getAsString());
        assertEquals("2", sent.get("uploadtype").getAsString());
        // Paid must be set before payByAlipay so the payment reports success and the screen goes
        // on to the upload.
        PayTask.setTestAnswerPaid(true);
        JsonObject fee = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        // The fee is charged to CB1, the cbid that the insertDiv answer returned.
        assertEquals("CB1", fee.get("orgid").getAsString());
        assertEquals("7", fee.get("orgtype").getAsString());
        assertEquals(0, fee.get("payType").getAsInt());
        // The upload screen starts only after the payment result arrives, so wait for it before
        // reading the next intent.
        Idle.until(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent upload = HubSteps.next(invite);
        assertEquals(ZXSCActivity.class.getName(), upload.getComponent().getClassName());
        // cbid CB1 is passed on so the upload belongs to this invitation.
        assertEquals("CB1", upload.getStringExtra("cbid"));
    }

    /** The visitor choice opened and closed again, a direct invitation is charged the tag's per-visit price. */
    @Test
    public void directInvitationAfterTheVisitorChoiceChargesThePerVisitPrice() {
        TFCQHYActivity invite = filledInvitation();

        // Clicked directly instead of through chooseFirst so the dialog stays open for the item
        // click below.
        invite.findViewById(R.id.btn_next).performClick();
        Idle.until(() -> HubSteps.alert() != null);
        // Item 1 opens the visitor choice, which iv_back then closes again before the direct
        // invitation is chosen.
        shadowOf(HubSteps.alert()).clickOnItem(1);
        Idle.until(() -> true);
        HubSteps.tapInWindows(R.id.iv_back);
        HubSteps.chooseFirst(invite, R.id.btn_next);

        JsonObject fee = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        // The category value 探店,50,30 has 50 as its per-visit price, and that is the amount
        // charged even after the visitor choice was opened and closed.
        assertEquals(50.0, fee.get("amount").getAsDouble(), 0.001);
    }

    /** An approved member records the visit video: pick, cut, upload to VOD, then report the upload for the invitation. */
    @Test
    public void uploadTheVisitVideo() throws Exception {
        // Member info, a pending upload CB2 with amount 20, the VOD limit and the signature answer
        // are all registered before the upload screen opens and publishes.
        server.put("member/getRegMemberInfo", "{\"roletype\":\"1\",\"authstate\":\"3\",\"tradecode\":\"100001\"}");
        server.put("dt/explive/querySelfUpDiv", "{\"hasupload\":\"1\",\"cbId\":\"CB2\",\"amount\":20}");
        server.put("dt/star/starVodLimit", "{\"vodLimitFlag\":1,\"limitTime\":60000}");
        server.put("vod/tx/getSignature", "\"sig\"");
        server.put("dt/vodinvite/appUploadComplet", "\"\"");
        ZXSCActivity upload = VisitHub.openFromVisit(R.id.iv_record77, ZXSCActivity.class);
        // The amount 20 is shown as 20.0元/次 followed by a space.
        assertEquals("20.0元/次 ", ((TextView) upload.findViewById(R.id.tv_fee)).getText().toString());

        // btn_next2 starts the video picker; its intent is kept so the picker can be answered with
        // a result.
        HubSteps.click(upload, R.id.btn_next2);
        Intent picker = HubSteps.next(upload);
        // The picker result points at a file written into the cache first, so the returned URI
        // names existing content.
        File video = new File(upload.getCacheDir(), "visit.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent cutIntent = HubSteps.next(upload);
        // The cut screen is built from the exact intent the upload screen started, then its result
        // is fed back with returnResult.
        TCVideoCutActivity cut = Robolectric.buildActivity(TCVideoCutActivity.class, cutIntent).setup().get();
        cut.findViewById(R.id.btn_cut_next).performClick();
        HubSteps.returnResult(upload, cutIntent, cut);
        Intent publishIntent = HubSteps.next(upload);
        TCVideoPublishActivity_TF publish = Robolectric.buildActivity(TCVideoPublishActivity_TF.class, publishIntent).setup().get();
        ((EditText) publish.findViewById(R.id.et_video_title)).setText("探访视频");
        // scImg2 is tapped before tv_share; the publish screen finishes itself after publishing,
        // which Idle waits for.
        publish.findViewById(R.id.scImg2).performClick();
        publish.findViewById(R.id.tv_share).performClick();
        Idle.until(publish::isFinishing);
        // Only once publish's result is back does 发表 have a work to report.
        HubSteps.returnResult(upload, publishIntent, publish);
        HubSteps.tapWord(upload, "发表");

        JsonObject sent = server.last("dt/vodinvite/appUploadComplet").json();
        assertEquals("CB2", sent.get("cbId").getAsString());
        assertEquals("探访视频", sent.get("title").getAsString());
        // workId is only checked to be non-empty since it comes from the VOD upload.
        assertTrue(sent.get("workId").getAsString().length() > 0);
        // A reported upload closes the upload screen.
        assertTrue(upload.isFinishing());
    }

    /** The cut video comes back but the publish screen is left without publishing: "发表" reports no upload. */
    @Test
    public void leavingThePublishScreenReportsNoUpload() throws Exception {
        server.put("member/getRegMemberInfo", "{\"roletype\":\"1\",\"authstate\":\"3\",\"tradecode\":\"100001\"}");
        server.put("dt/explive/querySelfUpDiv", "{\"hasupload\":\"1\",\"cbId\":\"CB2\",\"amount\":20}");
        server.put("dt/star/starVodLimit", "{\"vodLimitFlag\":1,\"limitTime\":60000}");
        server.put("dt/vodinvite/appUploadComplet", "\"\"");
        ZXSCActivity upload = VisitHub.openFromVisit(R.id.iv_record77, ZXSCActivity.class);
        HubSteps.click(upload, R.id.btn_next2);
        Intent picker = HubSteps.next(upload);
        File video = new File(upload.getCacheDir(), "visit.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent cutIntent = HubSteps.next(upload);
        TCVideoCutActivity cut = Robolectric.buildActivity(TCVideoCutActivity.class, cutIntent).setup().get();
        cut.findViewById(R.id.btn_cut_next).performClick();
        HubSteps.returnResult(upload, cutIntent, cut);
        Intent publishIntent = HubSteps.next(upload);
        // Leaving publish without publishing is modelled as RESULT_CANCELED with no data.
        shadowOf(upload).receiveResult(publishIntent, Activity.RESULT_CANCELED, null);

        HubSteps.tapWord(upload, "发表");

        // With no published video, 发表 sends nothing and the screen stays open.
        assertEquals(0, HubSteps.count(server, "dt/vodinvite/appUploadComplet"));
        assertFalse(upload.isFinishing());
    }

    /** From the hub's menu a user applies as promotion agent (city manager) with documents and department. */
    @Test
    public void applyAsPromotionAgent() throws Exception {
        server.put("busi/getRegZSDataByPost", "{\"deptList\":[{\"deptid\":\"D1\",\"deptname\":\"一部\"},{\"deptid\":\"D2\",\"deptname\":\"二部\"}]}");
        server.put("busi/regCityMng", "\"\"");
        // Camera and storage permissions are granted up front so the photo picks below go ahead
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        VisitActivity visit = VisitHub.openVisit();
        // home_popup_tgy in the more-menu opens JoinTgyActivity.
        VisitHub.menu(visit, R.id.home_popup_tgy);
        JoinTgyActivity join = HubSteps.openNext(visit, JoinTgyActivity.class);
        HubSteps.tapWord(join, "推广代理");
        Intent applyIntent = HubSteps.next(join);
        // Built from the intent JoinTgyActivity started for 推广代理.
        CityManagerApplyActivity apply = Robolectric.buildActivity(CityManagerApplyActivity.class, applyIntent).setup().get();

        ((EditText) apply.findViewById(R.id.et_real_name)).setText("赵六");
        HubSteps.pickRegion(apply, R.id.tv_pick_view);
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) apply.findViewById(R.id.et_address)).setText("长安街1号");
        ((EditText) apply.findViewById(R.id.et_card_id)).setText("110101199001011234");
        // Each photo waits for its own upload before the next pick, keeping counts 1 and 2 in
        // order.
        HubSteps.pickPhoto(apply, R.id.iv_person_card);
        HubSteps.awaitUploads(server, 1);
        HubSteps.pickPhoto(apply, R.id.iv_person_and_card);
        HubSteps.awaitUploads(server, 2);
        HubSteps.click(apply, R.id.rl_deptid);
        Intent deptIntent = HubSteps.next(apply);
        SelectorWhiteActivity dept = Robolectric.buildActivity(SelectorWhiteActivity.class, deptIntent).setup().get();
        // Row 1 is the second department, D2 二部, which is why deptid D2 is expected.
        HubSteps.tapRow(dept.findViewById(R.id.m_recycler_view), 1);
        HubSteps.click(dept, R.id.tv_ok);
        // The selector's result carries the chosen department back into the form.
        HubSteps.returnResult(apply, deptIntent, dept);
        ((EditText) apply.findViewById(R.id.et_zhifubao)).setText("zl@pay");
        ((CheckBox) apply.findViewById(R.id.ck)).setChecked(true);
        HubSteps.click(apply, R.id.btn_next);

        JsonObject sent = server.last("busi/regCityMng").json();
        assertEquals("赵六", sent.get("realname").getAsString());
        assertEquals("D2", sent.get("deptid").getAsString());
        // areacode 110101 is the district chosen by pickRegion.
        assertEquals("110101", sent.get("areacode").getAsString());
        assertTrue(sent.get("idcardurl").getAsString().contains("/upload/"));
        assertTrue(sent.get("idcardurlp").getAsString().contains("/upload/"));
        assertEquals(SubmissionActivity.class.getName(), HubSteps.next(apply).getComponent().getClassName());
    }

    /** Staff sign in from the hub's menu with name and MD5 password; the employee is stored and the console opens. */
    @Test
    public void staffSignIn() {
        // The login answer's employid E7 and employroletype 20 are what end up in SP below.
        server.put("dt/admin/loginForAdminOrg", "{\"employid\":\"E7\",\"employname\":\"钱七\",\"employroletype\":\"20\",\"approles\":\"20\"}");
        VisitActivity visit = VisitHub.openVisit();
        VisitHub.staffSignIn(visit, "钱七", "123456");

        JsonObject sent = server.last("dt/admin/loginForAdminOrg").json();
        assertEquals("钱七", sent.get("employName").getAsString());
        // The sent password is lower-cased before comparing so either hex case of the digest
        // passes.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", sent.get("passWord").getAsString().toLowerCase());
        assertEquals("E7", SP.getEMPLOYID());
        assertEquals("20", SP.getEmployrleType());
        // A successful staff login opens GuanLiActivity from the hub.
        assertEquals(GuanLiActivity.class.getName(), HubSteps.next(visit).getComponent().getClassName());
    }

    /** A promotion-department employee opens the console (hub → platform home → sign-in → 推广部; 平台 is not theirs, 关闭 closes the chooser): performance, agent search, agent details. */
    @Test
    public void promotionConsole() {
        // approles 21 is the only role returned; with it 推广部 is accepted while 平台 is refused.
        server.put("dt/admin/loginForAdminOrg", "{\"employid\":\"E7\",\"approles\":\"21\"}");
        server.put("dt/loong/agentAcmStatistic", "{\"agentSum\":4,\"salesSum\":12.5}");
        server.put("dt/loong/searchAgent", "[{\"orgid\":\"A1\",\"agentName\":\"孙八\"}]");
        // tv_lm opens LHomeActivity, whose menu item for signing in reads 平台管理员 instead of 登录.
        LHomeActivity home = VisitHub.openFromVisit(R.id.tv_lm, LHomeActivity.class);
        VisitHub.staffSignIn(home, "平台管理员", "钱七", "123456");
        HubSteps.touchText("平台");
        assertTrue(HubSteps.shown("您没有该权限"));
        HubSteps.touchText("推广部");
        // Choosing 推广部 stores dept code 2.
        assertEquals("2", SP.getDeptCode());
        HubSteps.touchText("关闭");
        // 关闭 dismisses the chooser, found by its im_close view.
        assertFalse(HubSteps.dialogWith(R.id.im_close).isShowing());

        PlatformSpreadActivity console = HubSteps.openNext(home, PlatformSpreadActivity.class);
        // Waits for the statistics answer: agentSum 4 shows as 4 and salesSum 12.5 shows with two
        // decimals as 12.50.
        Idle.until(() -> "4".equals(((TextView) console.findViewById(R.id.tv_agentSum)).getText().toString()));
        assertEquals("12.50", ((TextView) console.findViewById(R.id.tv_salesSum)).getText().toString());
        // Agent search asks for 20 rows per page.
        assertEquals(20, server.last("dt/loong/searchAgent").json().get("pageSize").getAsInt());
        RecyclerView agents = console.findViewById(R.id.m_recycler_view);
        // findViewHolderForAdapterPosition finds holders only for laid-out rows, so the list is
        // measured and laid out by hand first.
        agents.measure(0, 0);
        agents.layout(0, 0, 1000, 1000);
        agents.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = HubSteps.next(console);
        assertEquals(AgentDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    /** Pulling an agent's details down reloads them and the refresh spinner stops. */
    @Test
    public void agentDetailsPullStopsItsSpinner() {
        server.put("dt/loong/getAgentDetail", "{\"qymc\":\"甲代理\",\"agenttype\":\"0\"}");
        // Opened directly with orgid ORG1, not through the hub.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentDetailsActivity.class).putExtra("orgid", "ORG1");
        AgentDetailsActivity details = Robolectric.buildActivity(AgentDetailsActivity.class, intent).setup().get();
        SwipeRefreshLayout pull = details.findViewById(R.id.m_refresh);
        // Mimics a pull: the spinner is switched on and the refresh listener called as the layout
        // would.
        pull.setRefreshing(true);
        details.onRefresh();
        // Count 2 is one load on opening and one from the refresh.
        Idle.until(() -> HubSteps.count(server, "dt/loong/getAgentDetail") == 2);
        Idle.until(() -> !HubSteps.loading());
        assertEquals("甲代理", ((TextView) details.findViewById(R.id.tv_qymc)).getText().toString());
        // The reload must switch the spinner off again.
        assertFalse(pull.isRefreshing());
    }

    /** The platform information pages: three tabs, each with its page. */
    @Test
    public void platformInformationPages() {
        VisitActivity visit = VisitHub.openVisit();
        // home_popup_6 in the more-menu opens PlatformWebActivity.
        VisitHub.menu(visit, R.id.home_popup_6);
        PlatformWebActivity pages = HubSteps.openNext(visit, PlatformWebActivity.class);
        WebView web = pages.findViewById(R.id.m_web);
        // The first tab loads business_photo.html; selecting the tab at index 2 switches the same
        // WebView to platform_information.html.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/business_photo.html"));

        TabLayout tabs = pages.findViewById(R.id.m_tab_layout);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).select();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/platform_information.html"));
    }

    /** Opens the invitation from the visit hub with one paid category and fills it, both boxes ticked. */
    private TFCQHYActivity filledInvitation() {
        // isOpcOrLive answers empty, C1 is the one category, insertDiv returns cbid CB1 and
        // buyServiceFee returns the order string handed to Alipay.
        server.put("dt/explive/isOpcOrLive", "\"\"");
        server.put("dt/explive/getVisitTypeList", "[{\"key\":\"C1\",\"value\":\"探店,50,30\"}]");
        server.put("dt/explive/insertDiv", "{\"cbid\":\"CB1\"}");
        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        TFCQHYActivity invite = VisitHub.openFromVisit(R.id.iv_btn_yaofang, TFCQHYActivity.class);
        ((EditText) invite.findViewById(R.id.et_address)).setText("中山路1号");
        ((EditText) invite.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) invite.findViewById(R.id.et_name)).setText("王五");
        ((TagFlowLayout) invite.findViewById(R.id.flow_layout_class)).getChildAt(0).performClick();
        HubSteps.pickRegion(invite, R.id.tv_location);
        ((CheckBox) invite.findViewById(R.id.ck)).setChecked(true);
        ((CheckBox) invite.findViewById(R.id.ck2)).setChecked(true);
        // Returned before next is tapped so each test decides how to submit.
        return invite;
    }
}

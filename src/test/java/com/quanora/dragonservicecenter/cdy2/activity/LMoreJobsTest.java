/*
 * Drives the alliance hub and the screens it opens under Robolectric. Each test stages JSON
 * replies on a shared server keyed by endpoint path, then opens a screen through VisitHub and acts
 * on its views. Most tests then read the request last recorded for a path to check what the screen
 * sent. Each test runs signed in as U1, and the Alipay test answer goes back to unpaid after each
 * one. The helpers at the end build forms that several tests share: openAdForm and filledAdForm
 * for the ad form, and fillMemberForm for the member registration form.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.VisitHub;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.CWLTActivity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.NewRegHYActivity;
import com.quanora.dragonservicecenter.cdy2.frag.All3Fragment;
import com.quanora.dragonservicecenter.cdy2.frag.MJFragment;
import com.quanora.dragonservicecenter.cdy2.frag.YCSYFragment2;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The alliance hub (LMoreActivity) as VisitActivity opens it: membership, members and ads, the pet screens, the cloud warehouse, the notice board and the staff console. */
@RunWith(RobolectricTestRunner.class)
public class LMoreJobsTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * One server instance backs a whole test. The helpers that count requests or await uploads
     * take it as an argument.
     */
    private final StandInServer server = HubSteps.server();

    @Before
    public void setUp() throws Exception {
        // The signed-in user U1 is the one whose id the QR request must carry in
        // membershipStatusFeeAndQr.
        HubSteps.signIn("U1");
    }

    @After
    public void tearDown() {
        // membershipStatusFeeAndQr sets the paid answer to true. Resetting it here keeps every
        // other test on an unpaid answer.
        PayTask.setTestAnswerPaid(false);
    }

    /** The hub's version check: a release older than this app (1.0) offers no update. */
    @Test
    public void hubOffersNoUpdateForAnOlderRelease() {
        // The version reply is 0.9.9, below the app's 1.0, and its flags are "0".
        server.put("app/version", "{\"version\":\"0.9.9\",\"is_valid\":\"0\",\"is_update\":\"0\","
                + "\"download\":\"http://platform.example/app/dragon.apk\"}");
        VisitHub.openLMore();
        // Waiting until the version request is recorded means the absent dialog reflects the
        // reply, not a check that has not yet run.
        Idle.until(() -> server.last("app/version") != null);

        assertFalse(HubSteps.shown("是否更新到最新版本？"));
    }

    /** "120" pet services: the trade strip, then that trade's members near the reported location. */
    @Test
    public void petServicesNearMe() {
        // The trade strip holds one trade, 100008, so the member list request must be made for
        // that code.
        server.put("member/get120MemberTrade", "{\"list\":[{\"tradecode\":\"100008\",\"tradename\":\"宠物医院\"}]}");
        // petcnt 5 feeds the summary line that is checked below.
        server.put("member/getMember120List", "{\"totalrecord\":2,\"petcnt\":5,\"limitcnt\":10,"
                + "\"list\":[{\"qymc\":\"甲医院\"},{\"qymc\":\"乙医院\"}]}");
        CW120Activity services = VisitHub.openFromLMore(R.id.cw120Txt, CW120Activity.class);
        // The member list is requested only after a location is known. Its recorded request is
        // therefore awaited before lat is read.
        Idle.until(() -> server.last("member/getMember120List") != null);

        JsonObject sent = server.last("member/getMember120List").json();
        assertEquals("100008", sent.get("tradecode").getAsString());
        assertTrue(sent.get("lat").getAsString().length() > 0);
        // The summary text begins with the pet member count from petcnt, "共有宠物类会员5家".
        Idle.until(() -> ((TextView) services.findViewById(R.id.zonggongTxt)).getText().toString().startsWith("共有宠物类会员5家"));
    }

    /** Leaving the services screen while a refresh still waits for the location does not crash when the fix arrives. */
    @Test
    public void leavingWhileLocatingDoesNotCrash() {
        server.put("member/get120MemberTrade", "{\"list\":[{\"tradecode\":\"100008\",\"tradename\":\"宠物医院\"}]}");
        server.put("member/getMember120List", "{\"totalrecord\":0,\"list\":[]}");
        LMoreActivity more = VisitHub.openLMore();
        HubSteps.click(more, R.id.cw120Txt);
        // The services activity is built from the intent the hub started, through an
        // ActivityController, so the test can drive its lifecycle by hand.
        ActivityController<CW120Activity> services = Robolectric.buildActivity(CW120Activity.class, HubSteps.next(more)).setup();
        Idle.until(() -> server.last("member/getMember120List") != null);
        // The first fragment of the services screen is the trade page whose refresh waits for a
        // location.
        MJFragment trade = (MJFragment) services.get().getSupportFragmentManager().getFragments().get(0);

        // The refresh is started and the activity torn down before the main looper runs. The
        // location answer then lands after destroy.
        trade.onRefresh();
        services.pause().stop().destroy();
        // Idling the main looper delivers the pending work. The test passes only if none of it
        // throws, and the fragment's view is null by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(trade.getView());
    }

    /** With no trades listed the screen stays open, and a bottom tab only moves the highlight. */
    @Test
    public void noTradesKeepsTheScreen() {
        // An empty trade list, so no trade page or member request follows the trade request.
        server.put("member/get120MemberTrade", "{\"list\":[]}");
        CW120Activity services = VisitHub.openFromLMore(R.id.cw120Txt, CW120Activity.class);
        Idle.until(() -> server.last("member/get120MemberTrade") != null);

        // Tapping the cyrel bottom tab must neither finish the screen nor open anything. tv_home
        // keeps the primary colour.
        HubSteps.click(services, R.id.cyrel);
        assertFalse(services.isFinishing());
        assertEquals(services.getResources().getColor(R.color.design_default_color_primary),
                ((TextView) services.findViewById(R.id.tv_home)).getCurrentTextColor());
    }

    /** Staff sign-in on the hub opens the member-management console: totals and the member query. */
    @Test
    public void memberManagementConsole() {
        // The staff sign-in reply gives employee E7 with roles "20". This lets the console open
        // from the hub.
        server.put("dt/admin/loginForAdminOrg", "{\"employid\":\"E7\",\"approles\":\"20\"}");
        // The ledger reply is an array whose first entry gives the totals: membercnt 9 shows as
        // "9", and cashamt 3.5 shows with two decimals as "3.50".
        server.put("admin/opcmng/getGeneralLedger", "[{\"membercnt\":9,\"cashamt\":3.5}]");
        // totalrecord 1 from the member query fills "现有会员1家。".
        server.put("opc/getOpcList", "{\"totalrecord\":1,\"list\":[{\"orgname\":\"丙店\"}]}");
        LMoreActivity more = VisitHub.openLMore();
        VisitHub.staffSignIn(more, "钱七", "123456");

        GuanLiActivity console = HubSteps.openNext(more, GuanLiActivity.class);
        Idle.until(() -> "9".equals(((TextView) console.findViewById(R.id.hyzsTxt)).getText().toString()));
        assertEquals("3.50", ((TextView) console.findViewById(R.id.dsptTxtNum5)).getText().toString());
        Idle.until(() -> "现有会员1家。".equals(((TextView) console.findViewById(R.id.fqTxt)).getText().toString()));
        // The member query is sent with qutype "1".
        assertEquals("1", server.last("opc/getOpcList").json().get("qutype").getAsString());
    }

    /** Alliance members of the first trade near me, the count line, ads among them; a member opens its home. */
    @Test
    public void allianceMembersByTrade() {
        // The first listed trade is 100001 (销售), so the member list is requested for it. Its name
        // appears in the count line.
        server.put("member/getLongMemberTrade", "{\"list\":[{\"tradecode\":\"100001\",\"tradename\":\"销售\"}]}");
        server.put("member/getLongMemberList", "{\"totalrecord\":1,\"longmembercnt\":7,\"adverList\":[{\"id\":\"G1\"}],"
                + "\"list\":[{\"orgid\":\"O5\",\"userid\":\"S5\",\"qymc\":\"丁店\"}]}");
        NewWMActivity2 members = VisitHub.openFromLMore(R.id.llmTxt, NewWMActivity2.class);
        // fqTxt stays empty until the member list reply is bound, so a non-empty text marks the
        // reply as handled.
        Idle.until(() -> ((TextView) members.findViewById(R.id.fqTxt)).getText().length() > 0);

        // longmembercnt 7 and totalrecord 1 with the trade name 销售 give "龙联盟共有会员7家,龙联盟有销售商1家".
        assertEquals("龙联盟共有会员7家,龙联盟有销售商1家", ((TextView) members.findViewById(R.id.fqTxt)).getText().toString());
        assertTrue(server.last("member/getLongMemberList").json().get("lat").getAsString().length() > 0);
        RecyclerView grid = members.findViewById(R.id.rv_shop);
        // The grid holds two items: the one member from list and the one ad from adverList.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        // The member is row 0. Its cnRel starts XptActivity with the member's userid S5 as starId
        // and its orgid O5.
        HubSteps.rowChild(grid, 0, R.id.cnRel).performClick();
        Intent home = HubSteps.next(members);
        assertEquals(XptActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("S5", home.getStringExtra("starId"));
        assertEquals("O5", home.getStringExtra("orgid"));
    }

    /** A page of members that fails to load is asked for again when its footer is tapped. */
    @Test
    public void failedMembersPageIsAskedForAgain() {
        // Ten rows O0 to O9 make a full first page; the query used in this test has a page size of
        // ten.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"orgid\":\"O").append(i).append("\",\"qymc\":\"店").append(i).append("\"}");
        }
        server.put("member/getLongMemberTrade", "{\"list\":[{\"tradecode\":\"100001\",\"tradename\":\"销售\"}]}");
        // The three values given here make the first member load fail.
        server.put("member/getLongMemberList", "01", "网络繁忙", "{}");
        NewWMActivity2 members = VisitHub.openFromLMore(R.id.llmTxt, NewWMActivity2.class);
        RecyclerView grid = members.findViewById(R.id.rv_shop);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        Idle.until(() -> server.last("member/getLongMemberList") != null);
        // A reply with totalrecord 13 and ten rows: after the refresh the grid holds ten items,
        // and three more remain to be fetched.
        server.put("member/getLongMemberList", "{\"totalrecord\":13,\"longmembercnt\":13,\"adverList\":[],\"list\":[" + rows + "]}");
        members.onRefresh();
        Idle.until(() -> adapter.getData().size() == 10);
        // Page 2 is made to fail the same way before the footer asks for it.
        server.put("member/getLongMemberList", "01", "网络繁忙", "{}");
        int asked = HubSteps.count(server, "member/getLongMemberList");
        // Binding position 10, the footer after the ten data rows, triggers the load of the next
        // page. That adds exactly one request, for pageNo 2.
        HubSteps.rowChild(grid, 10, View.NO_ID);
        Idle.until(() -> HubSteps.count(server, "member/getLongMemberList") == asked + 1);
        assertEquals(2, server.last("member/getLongMemberList").json().get("pageNo").getAsInt());

        // Page 2 now succeeds with the last three rows, O10 to O12.
        server.put("member/getLongMemberList", "{\"totalrecord\":13,\"longmembercnt\":13,\"adverList\":[],"
                + "\"list\":[{\"orgid\":\"O10\"},{\"orgid\":\"O11\"},{\"orgid\":\"O12\"}]}");
        // Tapping the failed footer asks for page 2 again rather than page 3, and 10 + 3 rows give
        // 13 in the adapter.
        HubSteps.rowChild(grid, 10, View.NO_ID).performClick();
        // Binding the footer again lets the retry request be sent.
        HubSteps.rowChild(grid, 10, View.NO_ID);
        Idle.until(() -> HubSteps.count(server, "member/getLongMemberList") == asked + 2);
        assertEquals(2, server.last("member/getLongMemberList").json().get("pageNo").getAsInt());
        Idle.until(() -> adapter.getData().size() == 13);
    }

    /** The ad form as a member's 发布 on the alliance members list opens it. */
    private FBGGActivity openAdForm() {
        // Role type "1" makes the user a member of organisation O1, so the members list offers a
        // publish button on the ad row.
        server.put("member/getRegMemberInfo", "{\"roletype\":\"1\",\"orgid\":\"O1\"}");
        server.put("member/getLongMemberTrade", "{\"list\":[{\"tradecode\":\"100001\",\"tradename\":\"销售\"}]}");
        // No members and a single ad, so the grid holds exactly one item: the ad row that carries
        // fbTxt.
        server.put("member/getLongMemberList", "{\"totalrecord\":0,\"longmembercnt\":0,\"adverList\":[{\"id\":\"G1\"}],\"list\":[]}");
        // Price list for the ad form: 2.5 per fee unit with fee type "1" and order type "sj".
        server.put("adver/getLptAdverPriceList", "{\"tradename\":\"销售\",\"list\":[{\"price\":\"2.5\",\"feetype\":\"1\",\"ordertype\":\"sj\"}]}");
        NewWMActivity2 members = VisitHub.openFromLMore(R.id.llmTxt, NewWMActivity2.class);
        Idle.until(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) members.findViewById(R.id.rv_shop)).getAdapter()).getData().size() == 1);
        HubSteps.rowChild(members.findViewById(R.id.rv_shop), 0, R.id.fbTxt).performClick();
        Intent publishIntent = HubSteps.next(members);
        // The publish intent carries the trade code that the members list was queried with. The
        // form then prices ads for that trade.
        assertEquals(server.last("member/getLongMemberList").json().get("tradecode").getAsString(), publishIntent.getStringExtra("tradecode"));
        // The form is built from the captured intent so it gets the same extras.
        return Robolectric.buildActivity(FBGGActivity.class, publishIntent).setup().get();
    }

    /** A member publishes an ad (type and price, copy, picture, 20 days) and is asked to pay it; unpaid stays on the form. */
    @Test
    public void publishAnAdAndPay() throws Exception {
        // The ad reply returns id AD1 and total 50. The fee request must name AD1.
        server.put("adver/addLptAdver", "{\"adverid\":\"AD1\",\"totalamt\":\"50\"}");
        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        FBGGActivity ad = filledAdForm();
        // Submitting before any date is picked stops with the start-date message.
        HubSteps.click(ad, R.id.btn_next);
        assertTrue(HubSteps.shown("请选择开始日期"));
        HubSteps.click(ad, R.id.startTimeET);
        // The start is picked as day 1 and the end as day 21, a span of 20 days. At the listed
        // price of 2.5 this matches the total of 50 that is sent.
        HubSteps.pickDate(1);
        HubSteps.click(ad, R.id.endTimeET);
        HubSteps.pickDate(21);
        HubSteps.click(ad, R.id.btn_next);

        JsonObject sent = server.last("adver/addLptAdver").json();
        assertEquals("开业", sent.get("title").getAsString());
        assertEquals(50.0, sent.get("totalamt").getAsDouble(), 0.001);
        // The picture picked in filledAdForm was uploaded, so picurl1 holds the uploaded address
        // rather than a local path.
        assertTrue(sent.get("picurl1").getAsString().contains("/upload/"));
        JsonObject fee = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        assertEquals("AD1", fee.get("orgid").getAsString());
        // The fee is paid for the ad's own id AD1 with orgtype "8".
        assertEquals("8", fee.get("orgtype").getAsString());
        // The Alipay result comes back off the main thread. After a short wait the main looper is
        // drained so that its handling has run before the form is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isFinishing());
    }

    /** A later start picked after the end asks for the end again; the ad is not sent with the old end and fee. */
    @Test
    public void laterStartAsksForTheEndAgain() {
        server.put("adver/addLptAdver", "{\"adverid\":\"AD1\",\"totalamt\":\"50\"}");
        FBGGActivity ad = filledAdForm();
        HubSteps.click(ad, R.id.startTimeET);
        HubSteps.pickDate(1);
        HubSteps.click(ad, R.id.endTimeET);
        HubSteps.pickDate(21);
        HubSteps.click(ad, R.id.startTimeET);
        // The start moves from day 1 to day 10 after the end was set to day 21. Submitting must
        // then ask for the end again.
        HubSteps.pickDate(10);
        HubSteps.click(ad, R.id.btn_next);

        assertTrue(HubSteps.shown("请选择结束日期"));
        // No ad request is recorded, so the old end date and its fee never leave the form.
        assertNull(server.last("adver/addLptAdver"));
    }

    /** 我的广告 lists my ads; an ad saved with one picture is edited and saved without asking for more pictures. */
    @Test
    public void editMyAd() {
        server.put("adver/getLptAdverByPage", "{\"list\":[{\"id\":\"AD7\",\"title\":\"开业\"}]}");
        // The saved ad has only picurl1 set.
        server.put("adver/getLptAdverById", "{\"id\":\"AD7\",\"title\":\"开业\",\"context\":\"八折\",\"picurl1\":\"p1.jpg\","
                + "\"startdate\":\"2030-01-01 00:00:00\",\"enddate\":\"2030-01-21 00:00:00\",\"price\":2.5,\"totalamt\":50,\"feetype\":\"1\",\"ordertype\":\"sj\"}");
        server.put("adver/modiLptAdver", "\"ok\"");
        FBGGActivity ad = openAdForm();
        // glrjTxt on the ad form starts the "my ads" list (CXGGLBActivity).
        CXGGLBActivity mine = HubSteps.open(HubSteps.startedBy(ad, R.id.glrjTxt));
        RecyclerView ads = mine.findViewById(R.id.rv_shop);
        Idle.until(() -> ((BaseQuickAdapter<?, ?>) ads.getAdapter()).getData().size() == 1);
        HubSteps.tapRow(ads, 0);
        GLGGActivity edit = HubSteps.openNext(mine, GLGGActivity.class);
        // The edit form fills its title from getLptAdverById. The test waits for "开业" before
        // overwriting it, so the reply cannot overwrite the new title afterwards.
        Idle.until(() -> "开业".equals(((EditText) edit.findViewById(R.id.ggbtET)).getText().toString()));
        ((EditText) edit.findViewById(R.id.ggbtET)).setText("开业大吉");
        HubSteps.click(edit, R.id.btn_next);

        Idle.until(() -> server.last("adver/modiLptAdver") != null);
        JsonObject sent = server.last("adver/modiLptAdver").json();
        assertEquals("AD7", sent.get("id").getAsString());
        assertEquals("开业大吉", sent.get("title").getAsString());
        // The one stored picture is sent back unchanged as picurl1, with no new upload.
        assertEquals("p1.jpg", sent.get("picurl1").getAsString());
    }

    /** A user registers as a personal member (documents, region, coordinate); back on the membership page the yearly fee is asked for, unpaid. */
    @Test
    public void registerAsMemberAndPayTheFee() {
        // Role type "0" marks a non-member, so the membership page offers registration.
        server.put("member/getRegMemberInfo", "{\"roletype\":\"0\"}");
        // Only one industry is offered, 100012, with a year fee of 99. chooseFirst in
        // fillMemberForm therefore picks it.
        server.put("dt/retailer/selectsublptIndustryList", "[{\"industryCode\":\"100012\",\"industryName\":\"个人\",\"yearfee\":\"99\",\"yearfeeflag\":\"1\"}]");
        server.put("dt/appGoods/getCountryList", "[{\"name\":\"中国\"}]");
        server.put("member/regMember", "{\"regflag\":\"1\",\"orgid\":\"M1\",\"isbuysfee\":\"0\"}");
        server.put("member/getMemberMoney", "{\"yearfee\":\"99\"}");
        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        // Camera and storage are granted up front so the photo pick proceeds without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        JoinOpcActivity2Cdy join = VisitHub.openFromLMore(R.id.tv_4, JoinOpcActivity2Cdy.class);
        HubSteps.tapWord(join, "OPC会员");
        // The registration intent is kept. It is needed both to build NewRegHYActivity and to
        // return its result to the membership page.
        Intent regIntent = HubSteps.next(join);
        NewRegHYActivity reg = Robolectric.buildActivity(NewRegHYActivity.class, regIntent).setup().get();

        fillMemberForm(reg);
        HubSteps.pickPhoto(reg, R.id.sfzImg);
        // The ID card photo must finish uploading before submit, so that idcardurl holds the
        // uploaded address.
        HubSteps.awaitUploads(server, 1);
        HubSteps.click(reg, R.id.btn_next);

        JsonObject sent = server.last("member/regMember").json();
        assertEquals("100012", sent.get("tradecode").getAsString());
        // dpqy 110101 is the region that pickRegion chose in fillMemberForm.
        assertEquals("110101", sent.get("dpqy").getAsString());
        assertEquals("中国", sent.get("country").getAsString());
        assertTrue(sent.get("idcardurl").getAsString().contains("/upload/"));
        // A non-zero orgLat shows that the location row tapped in fillMemberForm supplied a
        // coordinate.
        assertTrue(sent.get("orgLat").getAsDouble() != 0);
        // After registration the member info reports role "1" with authstate "6". Returning the
        // result makes the page reload with this state.
        server.put("member/getRegMemberInfo", "{\"roletype\":\"1\",\"authstate\":\"6\",\"orgid\":\"M1\"}");
        HubSteps.returnResult(join, regIntent, reg);

        // Authstate 6 reads 待缴费. The fee request then names organisation M1 with amount 99, taken
        // from getMemberMoney.
        assertEquals("待缴费", ((TextView) join.findViewById(R.id.yishenqingTxt4)).getText().toString());
        JsonObject fee = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        assertEquals("M1", fee.get("orgid").getAsString());
        assertEquals(99.0, fee.get("amount").getAsDouble(), 0.001);
    }

    /** A trade member uploads licence and shop photo; 添加 opens one more certificate slot per tap, and one added certificate is enough. */
    @Test
    public void tradeMemberAddsCertificatesOneAtATime() {
        server.put("member/getRegMemberInfo", "{\"roletype\":\"0\"}");
        // Industry 100001 is the only choice, and this trade asks for a licence, a shop photo and
        // certificates.
        server.put("dt/retailer/selectsublptIndustryList", "[{\"industryCode\":\"100001\",\"industryName\":\"销售\",\"yearfee\":\"99\",\"yearfeeflag\":\"1\"}]");
        server.put("dt/appGoods/getCountryList", "[{\"name\":\"中国\"}]");
        server.put("member/regMember", "{\"regflag\":\"1\",\"orgid\":\"M1\",\"isbuysfee\":\"0\"}");
        JoinOpcActivity2Cdy join = VisitHub.openFromLMore(R.id.tv_4, JoinOpcActivity2Cdy.class);
        HubSteps.tapWord(join, "OPC会员");
        NewRegHYActivity reg = HubSteps.open(HubSteps.next(join));

        fillMemberForm(reg);
        HubSteps.pickPhoto(reg, R.id.iv_business_license);
        HubSteps.awaitUploads(server, 1);
        HubSteps.pickPhoto(reg, R.id.mendianImg);
        // Each awaitUploads count is the running total of uploads: licence 1, shop photo 2 and the
        // first certificate 3.
        HubSteps.awaitUploads(server, 2);
        // One tap on 添加 reveals others1Img but not others2Img.
        HubSteps.click(reg, R.id.addZZTxt);
        assertTrue(reg.findViewById(R.id.others1Img).isShown());
        assertFalse(reg.findViewById(R.id.others2Img).isShown());
        HubSteps.pickPhoto(reg, R.id.others1Img);
        HubSteps.awaitUploads(server, 3);
        HubSteps.click(reg, R.id.btn_next);

        JsonObject sent = server.last("member/regMember").json();
        assertEquals("100001", sent.get("tradecode").getAsString());
        assertTrue(sent.get("yyzz").getAsString().contains("/upload/"));
        assertTrue(sent.get("productaptitude1").getAsString().contains("/upload/"));
        // Only one certificate slot was filled, so productaptitude2 is sent empty.
        assertEquals("", sent.get("productaptitude2").getAsString());
    }

    /** The member form's fields, with the first industry, region and address, and the contract box ticked. */
    private void fillMemberForm(NewRegHYActivity reg) {
        // The first option of the reference list is chosen, which is the industry staged by the
        // calling test.
        HubSteps.chooseFirst(reg, R.id.container_referencewhat);
        ((EditText) reg.findViewById(R.id.et_real_Name)).setText("周九");
        HubSteps.pickRegion(reg, R.id.tv_pick_view_zpt);
        ((EditText) reg.findViewById(R.id.et_card_id)).setText("110101199003071233");
        ((EditText) reg.findViewById(R.id.et_phone)).setText("13700000000");
        ((EditText) reg.findViewById(R.id.et_age)).setText("35");
        ((EditText) reg.findViewById(R.id.et_zhifubao)).setText("zj@pay");
        ((EditText) reg.findViewById(R.id.zfbrealNameEd)).setText("周九");
        ((EditText) reg.findViewById(R.id.et_nickname)).setText("小周");
        ((EditText) reg.findViewById(R.id.et_nickname2)).setText("周九工作室");
        ((EditText) reg.findViewById(R.id.et_address_zpt)).setText("东城路8号");
        // The location request posts its results to the main looper. Idling it fills recycle_view
        // before row 0 is tapped to take that place.
        HubSteps.click(reg, R.id.iv_request_location);
        shadowOf(Looper.getMainLooper()).idle();
        HubSteps.tapRow(reg.findViewById(R.id.recycle_view), 0);
        ((CheckBox) reg.findViewById(R.id.ck)).setChecked(true);
    }

    /** The membership page shows the pending fee; paying it (paid) refreshes the status to approved; the platform QR is fetched for sharing. */
    @Test
    public void membershipStatusFeeAndQr() {
        // Member M2 with authstate "6" opens on 待缴费. The year fee is 120.
        server.put("member/getRegMemberInfo", "{\"roletype\":\"1\",\"authstate\":\"6\",\"orgid\":\"M2\"}");
        server.put("member/getMemberMoney", "{\"yearfee\":\"120\"}");
        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        server.put("app/user/getplatformcode", "\"http://qr.example/p\"");
        // The page is opened from tv_477 this time rather than tv_4.
        JoinOpcActivity2Cdy join = VisitHub.openFromLMore(R.id.tv_477, JoinOpcActivity2Cdy.class);
        TextView state = join.findViewById(R.id.yishenqingTxt4);
        assertEquals("待缴费", state.getText().toString());

        HubSteps.tapWord(join, "OPC会员");
        // The member info is restaged as authstate "3" before the fee is paid. The refresh that
        // follows the paid answer then reads 已核准.
        server.put("member/getRegMemberInfo", "{\"roletype\":\"1\",\"authstate\":\"3\",\"orgid\":\"M2\"}");
        // The Alipay test answer is paid here, and tearDown sets it back.
        PayTask.setTestAnswerPaid(true);
        JsonObject fee = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        assertEquals("M2", fee.get("orgid").getAsString());
        assertEquals(120.0, fee.get("amount").getAsDouble(), 0.001);
        Idle.until(() -> "已核准".equals(state.getText().toString()));

        HubSteps.click(join, R.id.erweimaRel);
        // The QR request body must carry the signed-in user U1.
        assertTrue(server.last("app/user/getplatformcode").body.contains("userid=U1"));
    }

    /** Pet forum: the message tab lists posts; a text post goes out as forum type "1"; from the search a message goes to a post's author. */
    @Test
    public void petForumReadAndPost() {
        // The forum page returns one post by U9. Its author is the target of the message sent at
        // the end of this test.
        server.put("forum/getLptforumByPage", "[{\"id\":\"F1\",\"userid\":\"U9\",\"context\":\"猫粮推荐\"}]");
        server.put("message/save", "\"\"");
        // vodLimitFlag 1 is the reply to the video limit check that the post screen makes.
        server.put("dt/star/starVodLimit", "{\"vodLimitFlag\":1}");
        server.put("forum/addForum", "\"\"");
        LMoreActivity more = VisitHub.openLMore();
        HubSteps.tapWord(more, "宠物论坛");
        CWLTActivity forum = HubSteps.openNext(more, CWLTActivity.class);
        HubSteps.tapWord(forum, "论坛消息");
        Idle.until(() -> server.last("forum/getLptforumByPage") != null);
        RecyclerView posts = forum.findViewById(R.id.rv_goods);
        Idle.until(() -> ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size() == 1);

        // Choosing the first entry of the tv_back2 chooser opens the text post form,
        // FBWZXXActivity.
        HubSteps.chooseFirst(forum, R.id.tv_back2);
        FBWZXXActivity post = HubSteps.openNext(forum, FBWZXXActivity.class);
        ((EditText) post.findViewById(R.id.publish_ed_desc)).setText("求推荐宠物医院");
        HubSteps.click(post, R.id.btn_next);

        JsonObject sent = server.last("forum/addForum").json();
        // A text post is sent with fmtype "1" and the typed context. The form then finishes.
        assertEquals("1", sent.get("fmtype").getAsString());
        assertEquals("求推荐宠物医院", sent.get("context").getAsString());
        assertTrue(post.isFinishing());

        HubSteps.click(forum, R.id.layout2);
        LTSSActivity search = HubSteps.openNext(forum, LTSSActivity.class);
        // From the search list, fayanRel on row 0 opens the reply dialog, found by its
        // et_input_message field.
        HubSteps.rowChild(search.findViewById(R.id.rv_shop), 0, R.id.fayanRel).performClick();
        Dialog reply = HubSteps.dialogWith(R.id.et_input_message);
        ((EditText) reply.findViewById(R.id.et_input_message)).setText("你好");
        reply.findViewById(R.id.tv_send).performClick();
        JsonObject message = server.last("message/save").json();
        // The message goes to js_userid U9, the author of post F1, with the typed text as nr.
        assertEquals("U9", message.get("js_userid").getAsString());
        assertEquals("你好", message.get("nr").getAsString());
    }

    /** Pet short-video feed: the videos load; a like on the shown video counts up and is sent. */
    @Test
    public void petVideoFeedLike() {
        server.put("dt/star/starVodListForPet", "[{\"videoId\":\"PV1\",\"title\":\"猫\",\"zcount\":4,\"ispraise\":0}]");
        server.put("dt/star/zWorks", "{}");
        SCJC_GWActivity feed = VisitHub.openFromLMore(R.id.scjcTxt, SCJC_GWActivity.class);
        // The feed asks for up to 5000 videos in one page.
        assertEquals(5000, server.last("dt/star/starVodListForPet").json().get("pageSize").getAsInt());
        // Idling the main looper lets the pager build its pages before the like button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        TextView zan = feed.findViewById(R.id.vertical_view_pager).findViewById(R.id.tv_zan);
        // zcount 4 shows as "4". One tap counts up to "5" and sends state "1" for worksId PV1.
        assertEquals("4", zan.getText().toString());
        zan.performClick();
        assertEquals("5", zan.getText().toString());
        JsonObject sent = server.last("dt/star/zWorks").json();
        assertEquals("PV1", sent.get("worksId").getAsString());
        assertEquals("1", sent.get("state").getAsString());
    }

    /** After a swipe down the feed, a video chosen in the side panel reloads the feed and its first page plays. */
    @Test
    public void petVideoChosenInThePanelPlaysFromTheFirstPage() {
        server.put("dt/star/starVodListForPet", "[{\"videoId\":\"PV1\",\"title\":\"猫\",\"mediaurl\":\"http://v.example/1.mp4\"}]");
        SCJC_GWActivity feed = VisitHub.openFromLMore(R.id.scjcTxt, SCJC_GWActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        VerticalViewPager pager = feed.findViewById(R.id.vertical_view_pager);
        // The pager is moved to item 4 without animation before the side panel is used.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();

        // sdgImg opens the side panel. Row 0's cnRel there picks PV1, and the feed is then
        // reloaded with workid PV1.
        HubSteps.click(feed, R.id.sdgImg);
        HubSteps.rowChild(feed.findViewById(R.id.rv_shop), 0, R.id.cnRel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PV1", server.last("dt/star/starVodListForPet").json().get("workid").getAsString());

        // The page for position 0 is found by view id 0. A tap on it is expected to show
        // iv_play_pause, which the playing first page does.
        View firstPage = pager.findViewById(0);
        HubSteps.click(firstPage);
        // a tap on a playing page pauses it and shows the pause icon
        assertEquals(View.VISIBLE, firstPage.findViewById(R.id.iv_play_pause).getVisibility());
    }

    /** Pet diary: pets are listed; a pet's comments open and a comment is added for that pet. */
    @Test
    public void petDiaryComment() {
        // One pet, P1 owned by U9, with no comments yet.
        server.put("petinfo/getPetInfoByPage", "{\"list\":[{\"petid\":\"P1\",\"userid\":\"U9\",\"petname\":\"旺财\",\"commentlist\":[]}]}");
        server.put("petcomment/getPetCommentByPage", "{\"commentlist\":[]}");
        server.put("petcomment/addPetComment", "\"\"");
        ACJCGWActivity diary = VisitHub.openFromLMore(R.id.scjcTxt2, ACJCGWActivity.class);
        RecyclerView pets = diary.findViewById(R.id.rv_shop);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) pets.getAdapter()).getData().size());

        // fyTxt on the pet's row loads that pet's comments (petid P1) and opens the sheet with
        // et_comment.
        HubSteps.rowChild(pets, 0, R.id.fyTxt).performClick();
        assertEquals("P1", server.last("petcomment/getPetCommentByPage").json().get("petid").getAsString());
        Dialog sheet = HubSteps.dialogWith(R.id.et_comment);
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("好可爱");
        sheet.findViewById(R.id.tv_send).performClick();

        // The comment is sent for P1 with the typed text as commcontext.
        JsonObject sent = server.last("petcomment/addPetComment").json();
        assertEquals("P1", sent.get("petid").getAsString());
        assertEquals("好可爱", sent.get("commcontext").getAsString());
    }

    /** A first pet record whose height is only "." shows a message and is not sent; the form stays open. */
    @Test
    public void firstPetRecordWithADotForHeightIsNotSent() throws Exception {
        // No pets yet, so the form opened from gwfbImg is for a first record.
        server.put("petinfo/getPetInfoByPage", "{\"list\":[]}");
        server.put("petinfo/queryPetInfo", "{}");
        server.put("petinfo/addPetInfo", "\"\"");
        ACJCGWActivity diary = VisitHub.openFromLMore(R.id.scjcTxt2, ACJCGWActivity.class);
        WSXXActivity form = HubSteps.open(HubSteps.startedBy(diary, R.id.gwfbImg));
        HubSteps.pickPhoto(form, R.id.iv_star_head);
        // The photo pick leads to a crop intent. Its EXTRA_OUTPUT path receives a few bytes so
        // that a cropped file exists when the result comes back.
        Intent crop = HubSteps.next(form);
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            out.write(new byte[]{5, 6, 7, 8});
        }
        // Returning RESULT_OK for the crop makes the form upload the file. That upload is the one
        // awaited next.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent());
        HubSteps.awaitUploads(server, 1);
        ((EditText) form.findViewById(R.id.et_real_Namezr)).setText("张三");
        ((EditText) form.findViewById(R.id.et_real_Name)).setText("旺财");
        ((EditText) form.findViewById(R.id.et_leibie)).setText("狗");
        ((TextView) form.findViewById(R.id.chushengTxt)).setText("2020年01月01日");
        ((TextView) form.findViewById(R.id.publish_ed_desc)).setText("很乖");
        ((EditText) form.findViewById(R.id.et_real_Name2)).setText("5");
        ((EditText) form.findViewById(R.id.et_real_Name3)).setText(".");
        ((EditText) form.findViewById(R.id.et_real_Name4)).setText("30");
        ((EditText) form.findViewById(R.id.et_zhifubao)).setText("zs@pay");
        ((EditText) form.findViewById(R.id.zfbrealNameEd)).setText("张三");

        // All fields are filled except that et_real_Name3, the height according to the test's
        // description, holds only ".".
        HubSteps.click(form, R.id.btn_next);

        // The form neither sends the record nor finishes.
        assertEquals(0, HubSteps.count(server, "petinfo/addPetInfo"));
        assertFalse(form.isFinishing());
    }

    /** Pet mall: goods of the first pet type load near me; a goods opens its details. */
    @Test
    public void petMallBrowse() {
        server.put("dt/retailer/getSecGoodsCate", "[{\"sectypecode\":\"201101\",\"sectypename\":\"狗粮\"}]");
        server.put("dt/retailer/petStore", "{\"goodsList\":[{\"goodsid\":\"G7\",\"goodsname\":\"狗粮\",\"avflag\":\"0\"}]}");
        LMoreActivity more = VisitHub.openLMore();
        // the mall page asks for its tabs before it builds its list: answers must come later, as from the network
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        HubSteps.tapWord(more, "宠物商城");
        CWZXCdyActivity mall = HubSteps.openNext(more, CWZXCdyActivity.class);
        Idle.until(() -> server.last("dt/retailer/petStore") != null);
        // The goods request carries firtypecode 2011, which matches the first four characters of
        // the only listed sub-type, 201101.
        assertEquals("2011", server.last("dt/retailer/petStore").json().get("firtypecode").getAsString());
        RecyclerView goods = mall.findViewById(R.id.rv_goods);
        Idle.until(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);

        // Tapping the goods row starts the goods details screen with goodsId G7.
        HubSteps.tapRow(goods, 0);
        Intent details = HubSteps.next(mall);
        assertEquals(ZRealHomeGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G7", details.getStringExtra("goodsId"));
    }

    /** A member publishes pet goods from the mall's 发布 tile: category, picture, fees, one SKU row, priced by sale price. */
    @Test
    public void petMallPublishAtSalePrice() {
        // An approved member (authstate "3") of trade 100001 with shop D1 and org O1. 发布 then
        // opens the publish form instead of asking for the fee.
        server.put("member/getRegMemberInfo", "{\"roletype\":\"1\",\"authstate\":\"3\",\"tradecode\":\"100001\",\"dpbh\":\"D1\",\"orgid\":\"O1\"}");
        // Category 2011 (狗) has one second-level category 201101 (狗粮). The second-level choice
        // made below is sent as sectypecode.
        server.put("dt/retailer/getPetGoodsCate", "[{\"cateCode\":\"2011\",\"cateName\":\"狗\","
                + "\"secondCodeList\":[{\"cateCode\":\"201101\",\"cateName\":\"狗粮\"}]}]");
        server.put("dt/suppler/addGoods4App", "\"\"");
        LMoreActivity more = VisitHub.openLMore();
        // as in the browse test: the mall page's answers must come later, as from the network
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        HubSteps.tapWord(more, "宠物商城");
        CWZXCdyActivity mall = HubSteps.openNext(more, CWZXCdyActivity.class);
        HubSteps.tapWord(mall, "发布");
        Idle.until(() -> shadowOf(mall).peekNextStartedActivity() != null);
        FBXSActivity form = HubSteps.open(HubSteps.next(mall));

        ((EditText) form.findViewById(R.id.et_real_Name)).setText("鸡肉狗粮");
        HubSteps.chooseFirst(form, R.id.container_reference2);
        // Choosing the first category opens a list dialog for its second level. Item 0 there is
        // 201101.
        Idle.until(() -> HubSteps.alert() != null);
        shadowOf(HubSteps.alert()).clickOnItem(0);
        ((EditText) form.findViewById(R.id.publish_ed_desc)).setText("成犬粮");
        ((EditText) form.findViewById(R.id.et_ptml2)).setText("99");
        ((EditText) form.findViewById(R.id.et_ptml4)).setText("8");
        HubSteps.pickPhoto(form, R.id.iv_business_license);
        HubSteps.awaitUploads(server, 1);
        HubSteps.click(form, R.id.container_reference23);
        // 售价上传 selects pricing by sale price, which is sent as priceFlag "1" along with one SKU
        // row.
        HubSteps.tapText("售价上传");
        HubSteps.pickPhoto(form, R.id.img123);
        HubSteps.awaitUploads(server, 2);
        ((EditText) form.findViewById(R.id.et_vip_number2)).setText("2kg");
        ((EditText) form.findViewById(R.id.et_vip_number)).setText("13");
        ((EditText) form.findViewById(R.id.et_vip_number4)).setText("50");
        HubSteps.click(form, R.id.btn_next);

        Idle.until(() -> server.last("dt/suppler/addGoods4App") != null);
        JsonObject sent = server.last("dt/suppler/addGoods4App").json();
        assertEquals("1", sent.get("priceFlag").getAsString());
        assertEquals("鸡肉狗粮", sent.get("goodsname").getAsString());
        assertEquals("201101", sent.get("sectypecode").getAsString());
        // The SKU price is sent as "10.00" from the values entered on the form.
        assertEquals("10.00", sent.get("dJSkuPrice").getAsString());
    }

    /** A member whose registration waits for the fee taps 发布: the fee is asked for and paid for that member's organisation. */
    @Test
    public void petMallPublishAsksTheFeeOfTheMembersOrg() {
        // Authstate "6" with org O1: 发布 asks for the fee instead of opening the form.
        server.put("member/getRegMemberInfo", "{\"roletype\":\"1\",\"authstate\":\"6\",\"orgid\":\"O1\"}");
        server.put("member/getMemberMoney", "{\"yearfee\":\"99\"}");
        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        LMoreActivity more = VisitHub.openLMore();
        // as in the browse test: the mall page's answers must come later, as from the network
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        HubSteps.tapWord(more, "宠物商城");
        CWZXCdyActivity mall = HubSteps.openNext(more, CWZXCdyActivity.class);
        HubSteps.tapWord(mall, "发布");
        // The fee amount is read from getMemberMoney for the member's own org, O1, and the fee is
        // then paid for O1.
        Idle.until(() -> server.last("member/getMemberMoney") != null);

        assertEquals("O1", server.last("member/getMemberMoney").json().get("orgid").getAsString());
        JsonObject fee = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        assertEquals("O1", fee.get("orgid").getAsString());
    }

    /** Cloud warehouse: categories and goods of the platform warehouse load; a goods opens its details. */
    @Test
    public void cloudWarehouseBrowse() {
        // One category with no second level, and one goods G8 whose goodfrom is "1".
        server.put("dt/admin/getGoodsCate", "[{\"cateCode\":\"C1\",\"cateName\":\"食品\",\"secondCodeList\":[]}]");
        server.put("dt/retailer/couldStore", "{\"goodsList\":[{\"goodsid\":\"G8\",\"goodsname\":\"大米\",\"avflag\":\"0\",\"goodfrom\":\"1\"}]}");
        LMoreActivity more = VisitHub.openLMore();
        HubSteps.click(more, R.id.tc_yc);
        Intent warehouseIntent = HubSteps.next(more);
        // The warehouse is opened with goodsorgid "1101000001", and the goods request is made for
        // that warehouse.
        assertEquals("1101000001", warehouseIntent.getStringExtra("goodsorgid"));
        YCActivity warehouse = Robolectric.buildActivity(YCActivity.class, warehouseIntent).setup().get();
        Idle.until(() -> server.last("dt/retailer/couldStore") != null);
        RecyclerView goods = warehouse.findViewById(R.id.rv_goods);
        Idle.until(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);

        HubSteps.tapRow(goods, 0);
        Intent details = HubSteps.next(warehouse);
        assertEquals(ZRealHomeGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("G8", details.getStringExtra("goodsId"));
        // The details intent carries goodsId G8 and spTag "1" for this goods.
        assertEquals("1", details.getStringExtra("spTag"));
    }

    /** A picked sub-category stays the filter when the category row is laid out again; a refresh still asks for it. */
    @Test
    public void cloudWarehouseKeepsThePickedSubCategory() {
        server.put("dt/admin/getGoodsCate", "[{\"cateCode\":\"C1\",\"cateName\":\"食品\","
                + "\"secondCodeList\":[{\"cateCode\":\"C11\",\"cateName\":\"大米\"}]}]");
        server.put("dt/retailer/couldStore", "{\"goodsList\":[{\"goodsid\":\"G8\",\"goodsname\":\"大米\",\"avflag\":\"0\",\"goodfrom\":\"1\"}]}");
        YCActivity warehouse = VisitHub.openFromLMore(R.id.tc_yc, YCActivity.class);
        RecyclerView categories = warehouse.findViewById(R.id.rv_goodsOne);
        // Row 0 of the first category list shows C1's second level in rv_goodsTwo. Picking C11
        // there makes the goods request filter on sectypecode C11.
        HubSteps.rowChild(categories, 0, R.id.cwTxt).performClick();
        HubSteps.rowChild(warehouse.findViewById(R.id.rv_goodsTwo), 0, R.id.cwTxt).performClick();
        Idle.until(() -> "C11".equals(server.last("dt/retailer/couldStore").json().get("sectypecode").getAsString()));

        // Redrawing the category list and rebinding row 0 must not reset the filter back to the
        // first-level category.
        categories.getAdapter().notifyDataSetChanged();
        HubSteps.rowChild(categories, 0, R.id.cwTxt);
        int asked = HubSteps.count(server, "dt/retailer/couldStore");
        // Each YCSYFragment2 page refreshes. Exactly one new goods request follows, and it still
        // asks for C11.
        for (Fragment page : warehouse.getSupportFragmentManager().getFragments()) {
            if (page instanceof YCSYFragment2) {
                ((YCSYFragment2) page).onRefresh();
            }
        }
        Idle.until(() -> HubSteps.count(server, "dt/retailer/couldStore") == asked + 1);
        assertEquals("C11", server.last("dt/retailer/couldStore").json().get("sectypecode").getAsString());
    }

    /** Notice board: posts are listed; a housekeeping post with contact, text and a picture is published. */
    @Test
    public void noticeBoardPublish() {
        server.put("bussi/addBussi", "\"\"");
        // Camera and storage are granted so the picture pick on the post form proceeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        KBActivity board = VisitHub.openFromLMore(R.id.kbTxt, KBActivity.class);
        // The board's list request is awaited before 发布 is tapped.
        Idle.until(() -> server.last("bussi/getLptbussiByPage") != null);

        HubSteps.click(board, R.id.fbTxt);
        FBKBActivity post = HubSteps.openNext(board, FBKBActivity.class);
        ((EditText) post.findViewById(R.id.et_real_Name)).setText("吴十");
        HubSteps.click(post, R.id.tv_reference);
        // 家政 is the category chosen from the tv_reference picker. It is sent as bussicode "304",
        // and the form returns tradeCode "4" as its result.
        HubSteps.tapText("家政");
        ((EditText) post.findViewById(R.id.et_phone)).setText("13600000000");
        ((EditText) post.findViewById(R.id.publish_ed_desc)).setText("提供保洁服务");
        HubSteps.pickPhoto(post, R.id.iv_business_license);
        HubSteps.awaitUploads(server, 1);
        HubSteps.click(post, R.id.btn_next);

        JsonObject sent = server.last("bussi/addBussi").json();
        assertEquals("304", sent.get("bussicode").getAsString());
        assertEquals("吴十", sent.get("lxr").getAsString());
        assertTrue(sent.get("picurl1").getAsString().contains("/upload/"));
        assertTrue(post.isFinishing());
        // After publishing, the form finishes and hands tradeCode "4" back to the board.
        assertEquals("4", shadowOf(post).getResultIntent().getStringExtra("tradeCode"));
    }

    /**
     * Back on the board's video player closes it and stops the video. The page's own key listener takes Back (the pager
     * has no size here to focus it); the stand-in layout shows the picture viewer too, which the first Back closes.
     */
    @Test
    public void noticeBoardBackStopsTheVideo() {
        // One board post that has only a video address.
        server.put("bussi/getLptbussiByPage", "[{\"vidurl\":\"/v/1.mp4\"}]");
        KBActivity board = VisitHub.openFromLMore(R.id.kbTxt, KBActivity.class);
        View all = ((All3Fragment) board.getSupportFragmentManager().getFragments().get(0)).getView();
        // oneImg22 on row 0 opens the video player inside the all-posts fragment.
        HubSteps.rowChild(all.findViewById(R.id.rv_goods), 0, R.id.oneImg22).performClick();

        // View offers no public getter for its key listener, so the listener set on the fragment
        // view is read through the hidden getListenerInfo.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(all, "getListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        keys.onKey(all, KeyEvent.KEYCODE_BACK, back);
        keys.onKey(all, KeyEvent.KEYCODE_BACK, back);
        // After the second Back the video panel is gone and the video is not playing.
        assertEquals(View.GONE, all.findViewById(R.id.rl_video).getVisibility());
        assertFalse(((VideoView) all.findViewById(R.id.wv_video)).isPlaying());
    }

    /** Opens the ad form with its permissions granted and fills title, copy, picture and one goods. */
    private FBGGActivity filledAdForm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // openAdForm stages the member and price replies, which the fill steps below depend on.
        FBGGActivity ad = openAdForm();
        ((EditText) ad.findViewById(R.id.ggbtET)).setText("开业");
        ((EditText) ad.findViewById(R.id.ggwaET)).setText("全场八折");
        // quanxainImg is tapped before the picture is picked into others1Img, the slot that feeds
        // picurl1.
        HubSteps.click(ad, R.id.quanxainImg);
        HubSteps.pickPhoto(ad, R.id.others1Img);
        HubSteps.awaitUploads(server, 1);
        // iv_check on row 0 of the goods list ticks that goods into the ad.
        HubSteps.rowChild(ad.findViewById(R.id.rv_goods), 0, R.id.iv_check).performClick();
        return ad;
    }
}

/*
 * Tests the OPC home and the screens it starts, each against answers registered per path on the
 * shared server, which setUp resets before signing in u1. openOpc registers the introduction
 * answer and waits until the activity has taken its orgid. The tests that pass u1 as owner then
 * wait for iv_x_controller to show. Screens are followed by reading the next started intent and
 * opening it. PayTask's test answer is set to unpaid before and after each test, and flipped to
 * paid where a finished payment is checked.
 */
package com.quanora.dragonservicecenter.opc.activity;

import static com.quanora.dragonservicecenter.HubSteps.confirmDialog;
import static com.quanora.dragonservicecenter.HubSteps.next;
import static com.quanora.dragonservicecenter.HubSteps.open;
import static com.quanora.dragonservicecenter.HubSteps.payByAlipay;
import static com.quanora.dragonservicecenter.HubSteps.rowChild;
import static com.quanora.dragonservicecenter.HubSteps.shown;
import static com.quanora.dragonservicecenter.HubSteps.startedBy;
import static com.quanora.dragonservicecenter.HubSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.RegPushShowerShopActivity;
import com.quanora.dragonservicecenter.activity.RegSocShowerActivity;
import com.quanora.dragonservicecenter.business.activity.BusinessHomeActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_xpt;
import com.quanora.dragonservicecenter.xpt.XptHub;
import com.quanora.dragonservicecenter.zi.ZMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The OPC home as the welcome screen opens it (extra opcId): its feed, introduction and mall, the inner mall, live programmes, the manager page, anchor applications and my shop. */
@RunWith(RobolectricTestRunner.class)
public class OpcJobsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        // The paid answer is set through a static call, so it is reset here and again in tearDown
        // to keep one test's payment result out of the next.
        PayTask.setTestAnswerPaid(false);
        HubSteps.signIn("u1");
    }

    @After
    public void tearDown() {
        PayTask.setTestAnswerPaid(false);
    }

    /** The OPC home of "opc1"; ownerId is the OPC's user (u1 = the signed-in user owns it). */
    private OpcActivity openOpc(String ownerId) {
        // org9 is what the wait below looks for; dpmc feeds titles and opcName, and amount 1999.5
        // is the fee shown and sent.
        server.put("opc/getOpcIntroduce", "{\"orgid\":\"org9\",\"userid\":\"" + ownerId + "\",\"dpmc\":\"大连\","
                + "\"tradecode\":\"100001\",\"tradename\":\"零售\",\"amount\":\"1999.5\",\"dpms\":\"基地介绍\"}");
        Intent intent = new Intent().putExtra("opcId", "opc1");
        OpcActivity opc = Robolectric.buildActivity(OpcActivity.class, intent).setup().get();
        // Seeing org9 in the field shows the introduction answer has been applied.
        Idle.until(() -> "org9".equals(opc.orgid));
        return opc;
    }

    @Test
    public void feedFollowCommentAndMenu() {
        // One video, not yet followed, with two likes.
        server.put("dt/star/starVodListForKD", "[{\"videoId\":\"v1\",\"userId\":\"u3\",\"mediaurl\":\"http://v/1.mp4\",\"isconcern\":0,\"zcount\":2}]");
        server.put("vod/comment/list", "[{\"count\":\"1\",\"content\":\"好\"}]");
        OpcActivity opc = openOpc("u2");
        // The introduction request sends the opcId extra as orgid.
        assertEquals("opc1", server.last("getOpcIntroduce").json().get("orgid").getAsString());
        View first = XptHub.feedPage(opc, 0);

        JsonObject follow = XptHub.follow(server, first.findViewById(R.id.iv_follow));
        assertEquals("u3", follow.get("starid").getAsString());
        assertEquals("1", follow.get("state").getAsString());
        // After following, the follow icon is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.iv_follow).getVisibility());

        first.findViewById(R.id.tv_zan).performClick();
        Idle.until(() -> server.last("zWorks") != null);
        // The like count goes from zcount 2 to 3 once the like request is recorded.
        assertEquals("3", ((TextView) first.findViewById(R.id.tv_zan)).getText().toString());

        first.findViewById(R.id.tv_comment).performClick();
        Idle.until(() -> opc.bottomSheetDialog.isShowing());
        // Comments are fetched for the tapped video, vid v1.
        assertEquals("v1", server.last("vod/comment/list").json().get("vid").getAsString());

        opc.findViewById(R.id.tv_5).performClick();
        assertEquals(BusinessHomeActivity.class.getName(), next(opc).getComponent().getClassName());
    }

    @Test
    public void recordedVideoGoesToPublish() {
        server.put("dt/star/starVodLimit", "{\"vodLimitFlag\":1,\"limitTime\":60000}");
        OpcActivity opc = openOpc("u2");
        // Tapping iv_record must start the video recorder.
        Intent record = startedBy(opc, R.id.iv_record);
        assertEquals(TCVideoRecordActivity.class.getName(), record.getComponent().getClassName());

        // A RESULT_OK carrying path is delivered back as the recorder's answer; the publish screen
        // must get that path under key_video_editer_path.
        shadowOf(opc).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/clip.mp4"));
        Intent publish = next(opc);
        assertEquals(TCVideoPublishActivity_xpt.class.getName(), publish.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", publish.getStringExtra("key_video_editer_path"));
    }

    @Test
    public void shopTabOfAnOpcWithoutMallSaysNotOpened() {
        // This answer has no orgid, so openOpc's wait on org9 cannot be used; the test waits for
        // the request instead.
        server.put("opc/getOpcIntroduce", "{\"userid\":\"u2\"}");
        OpcActivity opc = Robolectric.buildActivity(OpcActivity.class, new Intent().putExtra("opcId", "opc1")).setup().get();
        Idle.until(() -> server.last("getOpcIntroduce") != null);
        Idle.until(() -> true);
        opc.findViewById(R.id.tv_2).performClick();
        // With this answer, tv_2 shows the not-opened message.
        Idle.until(() -> shown("尚未开通商城"));
    }

    @Test
    public void introductionPayFeeAndEnterMall() {
        OpcActivity opc = openOpc("u2");
        opc.findViewById(R.id.tv_2).performClick();
        // For owner u2 with orgid org9, tv_2 starts the introduction with opcId opc1.
        Intent toIntro = next(opc);
        assertEquals("opc1", toIntro.getStringExtra("opcId"));
        OpcIntroduceActivity intro = open(toIntro);
        // The title is dpmc "大连" followed by a fixed suffix.
        Idle.until(() -> "大连OPC基地分平台".equals(intro.tv_title.getText().toString()));
        assertEquals("基地介绍", intro.tv_info.getText().toString());

        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        intro.findViewById(R.id.tv_tg).performClick();
        // The amount text keeps the answer's form, 1999.5, without padding to two decimals.
        assertTrue(shown("支付金额：¥1999.5"));
        JsonObject fee = payByAlipay("dt/admin/buyServiceFee");
        assertEquals("opc1", fee.get("orgid").getAsString());
        assertEquals("11", fee.get("orgtype").getAsString());
        // The amount is sent as the number 1999.5 and compared with zero tolerance.
        assertEquals(1999.5, fee.get("amount").getAsDouble(), 0);
        assertEquals(0, fee.get("payType").getAsInt());
        Idle.until(() -> true);
        // With PayTask answering unpaid, the introduction stays open.
        assertFalse("unpaid keeps the introduction open", intro.isFinishing());

        // tv_z leads into the mall, ZMainActivity.
        intro.findViewById(R.id.tv_z).performClick();
        Intent toMall = next(intro);
        assertEquals(ZMainActivity.class.getName(), toMall.getComponent().getClassName());

        // After switching to paid, paying again must end with the introduction finishing.
        PayTask.setTestAnswerPaid(true);
        Idle.until(() -> true);
        intro.findViewById(R.id.tv_tg).performClick();
        payByAlipay();
        Idle.until(intro::isFinishing);
    }

    @Test
    public void photoViewerOpensOnTheTappedPhotoWhenALaterOneHasNoPicture() {
        // Three entries, the middle one with no picurl.
        server.put("opc/getOpcIntroduce", "{\"dpmc\":\"大连\",\"amount\":\"1999.5\","
                + "\"list\":[{\"picurl\":\"a.jpg\"},{},{\"picurl\":\"c.jpg\"}]}");
        OpcIntroduceActivity intro = Robolectric.buildActivity(OpcIntroduceActivity.class,
                new Intent().putExtra("opcId", "opc1")).setup().get();
        // The count shows all three entries, including the one without a picture.
        Idle.until(() -> "3".equals(intro.tv_cnt.getText().toString()));
        tapRow(intro.rvPhotos, 0);
        Intent viewer = next(intro);
        // The viewer gets only the two pictures, and position 0 still points at a.jpg because the
        // gap lies after it.
        assertEquals(Arrays.asList("a.jpg", "c.jpg"), viewer.getStringArrayListExtra("photos"));
        assertEquals(0, viewer.getIntExtra("position", -1));
    }

    @Test
    public void innerMallListByIndustryOpensAnOpc() {
        server.put("dt/retailer/selectsublptIndustryList", "[{\"industryCode\":\"100002\",\"industryName\":\"餐饮\"}]");
        // totalrecord 1 with a single OPC, opc2.
        server.put("opc/getOpcList", "{\"totalrecord\":1,\"list\":[{\"orgid\":\"opc2\",\"dpmc\":\"金州\",\"distance\":\"1.2\"}]}");
        OpcActivity opc = openOpc("u2");
        opc.findViewById(R.id.tv_inner_opc).performClick();
        OpcListActivity list = open(next(opc));
        // Waits for the one shop row and two tabs, the second coming from the single industry
        // returned.
        Idle.until(() -> list.shopList.size() == 1 && list.tl_title.getTabCount() == 2);
        JsonObject sent = server.last("opc/getOpcList").json();
        // The first page sends the home's opcId as orgid, asks for 10 rows and carries a non-zero
        // latitude.
        assertEquals("opc1", sent.get("orgid").getAsString());
        assertEquals(10, sent.get("pageSize").getAsInt());
        assertTrue(sent.get("lat").getAsDouble() != 0);

        list.tl_title.getTabAt(1).select();
        // Choosing tab 1 re-queries with that industry's code as tradecode.
        Idle.until(() -> "100002".equals(server.last("opc/getOpcList").json().get("tradecode").getAsString()));

        tapRow(list.rvShop, 0);
        Intent toOpc = next(list);
        assertEquals(OpcActivity.class.getName(), toOpc.getComponent().getClassName());
        // The row's orgid opc2 becomes the new home's opcId.
        assertEquals("opc2", toOpc.getStringExtra("opcId"));
    }

    @Test
    public void liveProgrammesPreviewAndMessageTheAnchor() {
        server.put("dt/star/getStarProList", "[{\"id\":\"p1\",\"userid\":\"u7\"}]");
        // The preview answer uses the keys nikename, starttime and programdesc.
        server.put("lvb/tx/selProgramFc", "{\"userid\":\"u7\",\"nikename\":\"小龙\",\"starttime\":\"20:00\",\"programdesc\":\"烧烤\"}");
        server.put("message/save", "\"ok\"");
        OpcActivity opc = openOpc("u2");
        opc.findViewById(R.id.tv_1).performClick();
        OpcLiveListActivity live = open(next(opc));
        Idle.until(() -> live.list.size() == 1);
        assertEquals("opc1", server.last("getStarProList").json().get("orgid").getAsString());

        rowChild(live.rv_live, 0, R.id.iv_yu_gao).performClick();
        // The preview dialog joins nickname, start time and description with line breaks.
        Idle.until(() -> shown("小龙\n开播时间：20:00\n烧烤"));
        assertEquals("u7", server.last("selProgramFc").json().get("userid").getAsString());
        // Confirming the preview brings up the message dialog, which is then taken as the current
        // alert.
        confirmDialog();
        AlertDialog write = HubSteps.alert();
        // The edit field is found by walking the dialog's view tree rather than by id.
        EditText text = findEdit(write.getWindow().getDecorView());
        text.setText("几点开播？");
        write.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> shown("发送成功"));
        JsonObject sent = server.last("message/save").json();
        assertEquals("几点开播？", sent.get("nr").getAsString());
        assertEquals("u7", sent.get("js_userid").getAsString());
        // The message goes to the anchor u7 from the preview, with type "1".
        assertEquals("1", sent.get("type").getAsString());
    }

    @Test
    public void tradeChosenOnReturnListsEachProgrammeOnce() {
        server.put("dt/star/getStarProList", "[{\"id\":\"p1\",\"userid\":\"u7\"}]");
        // Opened directly with opcId, so no home screen is involved.
        ActivityController<OpcLiveListActivity> screen = Robolectric.buildActivity(OpcLiveListActivity.class,
                new Intent().putExtra("opcId", "opc1")).setup();
        OpcLiveListActivity live = screen.get();
        Idle.until(() -> live.list.size() == 1);
        Intent picker = startedBy(live, R.id.tv_trade);
        // The trade result is delivered while the screen is stopped, then it resumes.
        screen.pause().stop().restart();
        shadowOf(live).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("tradeCode", "100002").putExtra("tradeName", "餐饮"));
        screen.resume();
        // Waits for three list requests in all, counting the first load.
        Idle.until(() -> HubSteps.count(server, "getStarProList") == 3);
        long settled = System.currentTimeMillis() + 1500;
        // Gives late answers 1.5 s to land, and needs a non-empty list, before the size is
        // checked.
        Idle.until(() -> System.currentTimeMillis() > settled && !live.list.isEmpty());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("getStarProList")
                && "100002".equals(r.json().get("tradecode").getAsString())));
        // The single programme must appear once although the list was loaded more than once.
        assertEquals(1, live.list.size());
    }

    /**
     * Depth-first: returns the view itself if it is an EditText, else the first one found among
     * its children in order, or null if there is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void managerQrIncomeAndPromotionDetails() {
        server.put("app/user/getOPCQrcode", "\"http://qr/opc1\"");
        server.put("dt/retailer/selectsublptIndustryList", "[]");
        // opccomm 12.5 and totalcomm 3.456 are checked below as "12.50" and "3.46": two decimals,
        // with 3.456 rounded up.
        server.put("opc/getOpcTgDetail", "{\"usercnt\":\"12\",\"opccomm\":12.5,\"totalcomm\":3.456}");
        OpcActivity opc = openOpc("u1");
        // With owner u1, the signed-in user, the controller view must become visible before tv_4
        // is tapped.
        Idle.until(() -> opc.iv_x_controller.getVisibility() == View.VISIBLE);
        opc.findViewById(R.id.tv_4).performClick();
        Intent toManager = next(opc);
        // opcName carries dpmc from the introduction answer.
        assertEquals("大连", toManager.getStringExtra("opcName"));
        OpcManagerActivity manager = open(toManager);
        Idle.until(() -> manager.ivQR.getDrawable() != null);
        assertNotNull(server.last("getOPCQrcode"));

        manager.findViewById(R.id.tv_shower_manager).performClick();
        OpcDataManagerActivity data = open(next(manager));
        // The data screen sends both the detail and the list requests with orgid opc1.
        Idle.until(() -> server.last("getOpcTgDetail") != null && server.last("getTgOpcList") != null);
        assertEquals("opc1", server.last("getOpcTgDetail").json().get("orgid").getAsString());
        assertEquals("opc1", server.last("getTgOpcList").json().get("orgid").getAsString());
        Idle.until(() -> "12.50".equals(((TextView) data.findViewById(R.id.tv_opccomm)).getText().toString()));
        assertEquals("3.46", ((TextView) data.findViewById(R.id.tv_totalcomm)).getText().toString());
        // The second tab is the promotion-detail tab.
        assertEquals("OPC推广明细", data.mTabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void applyAsSocAnchor() {
        server.put("dt/loong/getRoleType", "[]");
        // No roles yet, and regFlag "1" from the registration check.
        server.put("opc/getIsOpcReg", "{\"regFlag\":\"1\"}");
        server.put("dt/star/getStarInfo", "{\"nickname\":\"芳芳\",\"phone\":\"13900000000\",\"age\":\"0\"}");
        server.put("dt/star/regLiver", "\"ok\"");
        OpcActivity opc = openOpc("u2");
        opc.findViewById(R.id.tv_3).performClick();
        JoinOpcShowerActivity join = open(next(opc));
        Idle.until(() -> server.last("getRoleType") != null);
        Idle.until(() -> true);
        // Choosing SOC主播 sends the registration check with starpro "1" and then starts a screen.
        HubSteps.tapWord(join, "SOC主播");
        Idle.until(() -> shadowOf(join).peekNextStartedActivity() != null);
        assertEquals("1", server.last("getIsOpcReg").json().get("starpro").getAsString());

        RegSocShowerActivity form = open(next(join));
        // The form is prefilled from getStarInfo, so its nickname shows 芳芳.
        Idle.until(() -> "芳芳".equals(((TextView) form.findViewById(R.id.et_nickname)).getText().toString()));
        ((EditText) form.findViewById(R.id.et_real_Name)).setText("王芳");
        ((EditText) form.findViewById(R.id.et_card_id)).setText("210202199001011234");
        ((EditText) form.findViewById(R.id.et_address)).setText("人民路5号");
        ((EditText) form.findViewById(R.id.et_zhifubao)).setText("fang@pay");
        HubSteps.pickRegion(form, R.id.tv_pick_view);
        form.findViewById(R.id.tv_woman).performClick();
        Idle.until(() -> true);
        form.findViewById(R.id.btn_next).performClick();
        // The age from getStarInfo is "0", so the first submit stops at the age prompt.
        Idle.until(() -> shown("请填写年龄"));
        ((EditText) form.findViewById(R.id.et_age)).setText("30");
        HubSteps.takePhoto(form, R.id.iv_card_person);
        // Upload counts are cumulative: one after the camera photo, two after the gallery photo.
        HubSteps.awaitUploads(server, 1);
        HubSteps.pickPhoto(form, R.id.iv_card);
        HubSteps.awaitUploads(server, 2);
        ((android.widget.CheckBox) form.findViewById(R.id.ck)).setChecked(true);
        Idle.until(() -> true);
        form.findViewById(R.id.btn_next).performClick();
        Idle.until(() -> server.last("regLiver") != null);
        JsonObject sent = server.last("regLiver").json();
        assertEquals("1", sent.get("starpro").getAsString());
        // sex is 女 from tapping tv_woman, and age is the 30 typed after the prompt.
        assertEquals("女", sent.get("sex").getAsString());
        assertEquals("30", sent.get("age").getAsString());
        assertEquals("110101", sent.get("area").getAsString());
        // Both ID photo fields hold upload paths.
        assertTrue(sent.get("idcardurl1").getAsString().contains("/upload/"));
        assertTrue(sent.get("idcardurl2").getAsString().contains("/upload/"));
        Idle.until(() -> shown("提交成功"));
    }

    @Test
    public void socAnchorMayNotApplyAsBaseAnchor() {
        // The user is already a role 99 applicant with starpro "1" and authstate "1".
        server.put("dt/loong/getRoleType", "[{\"roletype\":\"99\",\"starpro\":\"1\",\"authstate\":\"1\"}]");
        OpcActivity opc = openOpc("u2");
        opc.findViewById(R.id.tv_3).performClick();
        JoinOpcShowerActivity join = open(next(opc));
        // That role row is shown as under review.
        Idle.until(() -> "审核中，敬请等待".equals(join.tv_sbyy_1.getText().toString()));
        HubSteps.tapWord(join, "基地主播");
        Idle.until(() -> shown("您不能申请基地主播"));
        // The application is refused before any registration check is sent.
        assertEquals(null, server.last("getIsOpcReg"));
    }

    @Test
    public void myShopRegisterPushAnchorShopAndPayTransferFee_unpaid() {
        // The shop state marks the user as not yet registered, isregshop "0".
        server.put("dt/loong/getShopStateByUserId", "{\"roletype\":\"99\",\"starpro\":\"2\",\"isregshop\":\"0\"}");
        server.put("dt/star/getStarInfo", "{\"goodsorgid\":\"g1\",\"qymc\":\"芳芳商城\",\"zhifubao\":\"fang@pay\"}");
        server.put("dt/retailer/selectsublptIndustryList", "[{\"industryCode\":\"100001\",\"industryName\":\"零售\",\"profitRate\":\"0.15\"}]");
        // arg4 3000 is the transfer fee, shown below as "3000.00".
        server.put("opc/getOpcMoney", "{\"arg4\":\"3000\"}");
        server.put("dt/retailer/regShop", "\"shop7\"");
        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        OpcActivity opc = openOpc("u1");
        Idle.until(() -> opc.iv_x_controller.getVisibility() == View.VISIBLE);
        // For the signed-in owner with this shop state, tv_2 starts shop registration rather than
        // the introduction.
        RegPushShowerShopActivity shop = open(startedBy(opc, R.id.tv_2));
        Idle.until(() -> server.last("getOpcMoney") != null);
        // The fee lookup uses goodsorgid g1 from getStarInfo.
        assertEquals("g1", server.last("getOpcMoney").json().get("orgid").getAsString());

        HubSteps.pickRegion(shop, R.id.tv_pick_view_zpt);
        ((EditText) shop.findViewById(R.id.et_address_zpt)).setText("人民路5号");
        // Requesting the location and tapping the first result row fill the coordinates that
        // regShop sends as orgLat.
        shop.findViewById(R.id.iv_request_location).performClick();
        tapRow(shop.findViewById(R.id.recycle_view), 0);
        HubSteps.chooseFirst(shop, R.id.container_reference);
        HubSteps.pickPhoto(shop, R.id.iv_business_license);
        HubSteps.awaitUploads(server, 1);
        HubSteps.pickPhoto(shop, R.id.iv_shui_wu);
        HubSteps.awaitUploads(server, 2);
        ((android.widget.CheckBox) shop.findViewById(R.id.ck)).setChecked(true);

        shop.findViewById(R.id.btn_next).performClick();
        Idle.until(() -> server.last("regShop") != null);
        JsonObject reg = server.last("regShop").json();
        assertEquals("芳芳商城", reg.get("qymc").getAsString());
        assertEquals("110101", reg.get("dpqy").getAsString());
        assertEquals(39.915, reg.get("orgLat").getAsDouble(), 0);
        assertEquals("100001", reg.get("tradecode").getAsString());
        // profitrate 0.15 and tradecode come from the one industry answered.
        assertEquals(0.15, reg.get("profitrate").getAsDouble(), 0);
        // Unlike the introduction's 1999.5, this amount is padded to two decimals.
        Idle.until(() -> shown("支付金额：¥3000.00"));
        JsonObject fee = payByAlipay("dt/admin/buyServiceFee");
        // The fee is paid for the shop id shop7 that regShop returned, with orgtype "15".
        assertEquals("shop7", fee.get("orgid").getAsString());
        assertEquals("15", fee.get("orgtype").getAsString());
        assertEquals(3000.0, fee.get("amount").getAsDouble(), 0);
        Idle.until(() -> true);
        assertFalse("unpaid keeps the registration open", shop.isFinishing());
    }
}

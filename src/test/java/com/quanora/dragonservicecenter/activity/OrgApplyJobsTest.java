package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Organisation applications (no screen of the app opens these forms: each is started as its caller would). */
@RunWith(RobolectricTestRunner.class)
public class OrgApplyJobsTest {

    /**
     * The rule comes from HubSteps and wraps every test in this class.
     */
    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * One server reference serves all tests, and each test registers the replies it needs before
     * acting.
     */
    private final StandInServer server = HubSteps.server();

    /** An ordinary supplier, prefilled from an earlier application, sends its documents, type and freight. */
    @Test
    public void supplierApplicationSendsItsFields() {
        HubSteps.signIn("u1");
        // getUUID supplies the org id, and getRegOrg supplies the earlier application that
        // prefills the form.
        server.put("dt/admin/getUUID", "\"ORG1\"");
        server.put("dt/loong/getRegOrg", "{\"fddbrxm\":\"鲜果供应\",\"age\":\"40\",\"lxrsjh\":\"13800000000\",\"dpyjdz\":\"中山路1号\","
                + "\"khyh\":\"g@pay\",\"fedbsfzzm\":\"card.jpg\",\"productaptitude1\":\"cert1.jpg\",\"freight\":\"12\","
                + "\"dpsf\":\"210000\",\"dpcs\":\"210200\",\"dpqy\":\"210202\",\"dpsfName\":\"辽宁\",\"dpcsName\":\"大连市\",\"dpqyName\":\"中山区\"}");
        // The submit endpoint only has to accept the request; the test then inspects its body.
        server.put("dt/loong/regOrg", "\"ok\"");
        // setup() creates, starts and resumes the form, so the prefill from getRegOrg happens
        // here.
        SupplierActivity form = Robolectric.buildActivity(SupplierActivity.class).setup().get();

        ((EditText) form.findViewById(R.id.et_source)).setText("自产");
        ((CheckBox) form.findViewById(R.id.ck)).setChecked(true);
        // Only the source text and the ck box are set by hand; every other field comes from the
        // stored application.
        HubSteps.click(form, R.id.btn_next);

        JsonObject sent = server.last("dt/loong/regOrg").json();
        // name is taken from fddbrxm and productAptitude1 from productaptitude1, so these checks
        // prove the prefill reached the request.
        assertEquals("鲜果供应", sent.get("name").getAsString());
        assertEquals("自产", sent.get("goodFrom").getAsString());
        assertEquals("cert1.jpg", sent.get("productAptitude1").getAsString());
        // suplertype "P" and orgtype "1" appear in no reply, so the form itself supplies them for
        // an ordinary supplier.
        assertEquals("P", sent.get("suplertype").getAsString());
        assertEquals("1", sent.get("orgtype").getAsString());
        assertEquals("12", sent.get("freight").getAsString());
        // A successful submit moves on to SubmissionActivity.
        assertEquals(SubmissionActivity.class.getName(), HubSteps.next(form).getComponent().getClassName());
    }

    /** An investment adviser's ID photo waits for the org id it is sent with (its request failed): asked for again, the photo then goes. */
    @Test
    public void adviserPhotoWaitsForTheOrgId() {
        HubSteps.signIn("u1");
        server.put("dt/admin/getUUID", "01", "请稍后", "\"\"");
        InvestmentAdvisersActivity form = Robolectric.buildActivity(InvestmentAdvisersActivity.class).setup().get();
        // Waits until exactly one getUUID call is made and loading has ended, so the form holds no
        // org id yet.
        Idle.until(() -> HubSteps.count(server, "getUUID") == 1 && !HubSteps.loading());

        // From here getUUID answers with a real id, which the next request should pick up.
        server.put("dt/admin/getUUID", "\"ORG1\"");
        HubSteps.click(form, R.id.iv_identityCards);
        // Tapping the photo without an org id shows the retry message instead of opening a picker.
        assertTrue(HubSteps.shown("请稍后重试"));
        // The same tap asks for the id again, so the call count rises to 2.
        Idle.until(() -> HubSteps.count(server, "getUUID") == 2);

        HubSteps.pickPhoto(form, R.id.iv_identityCards);
        // With the id now held, the picked photo is uploaded once.
        HubSteps.awaitUploads(server, 1);
    }

    /** A minister applying again sends the assessment type picked on the form, not the one stored. */
    @Test
    public void ministerReapplicationSendsThePickedAssessmentType() {
        HubSteps.signIn("u1");
        // The stored record carries assesstype "1", so a sent "2" can only come from the form.
        server.put("busi/getZSInfoNew", "{\"realname\":\"张三\",\"idcardno\":\"210202199001011234\",\"idcardurl\":\"card.jpg\","
                + "\"idcardurlp\":\"hold.jpg\",\"provcode\":\"210000\",\"citycode\":\"210200\",\"areacode\":\"210202\","
                + "\"address\":\"中山路1号\",\"phone\":\"13800000000\",\"zhifubao\":\"z@pay\",\"deptid\":\"D1\",\"postid\":\"P1\","
                + "\"salary\":\"3000\",\"provcodework\":\"210000\",\"citycodework\":\"210200\",\"areacodework\":\"210202\","
                + "\"addresswork\":\"人民路2号\",\"orglon\":\"121.6\",\"orglat\":\"38.9\",\"assesstype\":\"1\"}");
        server.put("busi/regZSNew", "\"ok\"");
        // A bare Activity stands in for the launching screen, so the intent that startForRegAgain
        // builds can be caught and opened.
        Activity progress = Robolectric.buildActivity(Activity.class).setup().get();
        InvestmentBZApplyActivity.startForRegAgain(progress); // as InvestmentProgressActivity does
        InvestmentBZApplyActivity form = HubSteps.openNext(progress, InvestmentBZApplyActivity.class);

        // Picking rb_star changes the assessment type; realname is still expected to come from the
        // stored record.
        HubSteps.click(form, R.id.rb_star);
        ((CheckBox) form.findViewById(R.id.ck)).setChecked(true);
        HubSteps.click(form, R.id.btn_next);

        JsonObject sent = server.last("busi/regZSNew").json();
        assertEquals("2", sent.get("assesstype").getAsString());
        assertEquals("张三", sent.get("realname").getAsString());
    }

    /** A sub-platform whose fee is still unpaid opens the fee dialog and orders the fee as orgtype "2". */
    @Test
    public void unpaidSubPlatformFeeIsOrdered() {
        HubSteps.signIn("u1");
        server.put("dt/loong/sysOrganizationTypesByUserid", "[{\"retailertype\":\"4\",\"authstate\":\"6\"}]");
        // arg1 "100" is the amount shown and ordered, and arg6 "ORG9" becomes the order's orgid.
        server.put("dt/loong/getServiceFee", "{\"arg1\":\"100\",\"arg2\":\"80\",\"arg5\":\"0\",\"arg6\":\"ORG9\"}");
        server.put("dt/admin/buyServiceFee", "\"order-string\"");
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        mine.startActivity(new Intent(mine, JoinZPTActivity.class)); // as ZMineFragment's 去申请 does
        JoinZPTActivity join = HubSteps.openNext(mine, JoinZPTActivity.class);

        // With these replies, tapping container3 opens the fee dialog, which shows arg1 as the
        // amount.
        HubSteps.click(join, R.id.container3);
        assertTrue(HubSteps.shown("支付金额：¥100"));
        // Completes the Alipay path and returns the body posted to buyServiceFee.
        JsonObject order = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        assertEquals("ORG9", order.get("orgid").getAsString());
        assertEquals("2", order.get("orgtype").getAsString());
        // The amount is sent as a number, 100.0, parsed from the string "100".
        assertEquals(100.0, order.get("amount").getAsDouble(), 0);
    }
}

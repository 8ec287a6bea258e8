/*
 * Runs the recruitment screens from BusinessHomeActivity under Robolectric: job browsing and CV
 * delivery, paid CV viewing, one's own CV, company registration, paid job posting and managing
 * postings. Each test registers JSON replies on the shared StandInServer, opens the hub, follows
 * started intents with next and open, and checks the request bodies read back with
 * last(...).json(). Pickers are driven through pickFirst and the HubSteps region and photo
 * helpers. Payment goes through PayTask, whose test answer defaults to unpaid in setUp and is
 * reset in tearDown, so only paidPostingOpensMyPostings sees a paid result.
 */
package com.quanora.dragonservicecenter.business.activity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recruitment (job listings, CVs, company registration, postings), each run from the jobs hub BusinessHomeActivity as XptActivity/OpcActivity tv_5 opens it. */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        // Every test starts with payment answered as unpaid; a test must opt in to a paid answer.
        PayTask.setTestAnswerPaid(false);
        HubSteps.signIn("u1");
    }

    @After
    public void tearDown() {
        // Reset again after each test so a paid answer set by one test doesn't reach the next.
        PayTask.setTestAnswerPaid(false);
    }

    private BusinessHomeActivity openHub() {
        BusinessHomeActivity hub = Robolectric.buildActivity(BusinessHomeActivity.class, new Intent()).setup().get();
        // The hub is ready for use once its first job list request has been sent.
        Idle.until(() -> server.last("ad/jobhunter/getJobList") != null);
        return hub;
    }

    /** Taps the view that opens a SelectorActivity, takes its first entry there and hands the result back. */
    private static void pickFirst(Activity host, int viewId) {
        host.findViewById(viewId).performClick();
        Intent toSelector = next(host);
        SelectorActivity selector = open(toSelector);
        // The selector loads its entries asynchronously, so row 0 is tapped only after the list is
        // filled.
        Idle.until(() -> selector.list.size() > 0);
        tapRow(selector.mRecyclerView, 0);
        selector.findViewById(R.id.tv_ok).performClick();
        // The selector's result is delivered back to the intent the host started, so the host
        // updates the picked field.
        HubSteps.returnResult(host, toSelector, selector);
        Idle.until(() -> true);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void browseJobsReadOneAndDeliverMyCv() {
        // The welfare string holds four comma-separated items; the third, "包吃", fills the third
        // welfare tile of the row.
        server.put("ad/jobhunter/getJobList", "[{\"jobid\":\"j1\",\"jobname\":\"厨师\",\"pubdate\":86400000,\"welfare\":\"五险,双休,包吃,包住\"}]");
        server.put("ad/jobhunter/lookUpJob", "{\"jobid\":\"j1\",\"jobname\":\"厨师\",\"orgname\":\"大连饭店\",\"pubdate\":86400000}");
        server.put("ad/comp/getLoginUserRole", "{\"isregcv\":\"1\",\"isregorg\":\"0\"}");
        server.put("ad/jobhunter/deliverCV", "\"ok\"");
        BusinessHomeActivity hub = openHub();
        Idle.until(() -> hub.jobList.size() == 1);
        // The job list is requested 20 rows per page.
        assertEquals(20, server.last("getJobList").json().get("pageSize").getAsInt());
        assertEquals("包吃", ((TextView) rowChild(hub.rvJobs, 0, R.id.tv_welfare_3)).getText().toString());

        tapRow(hub.rvJobs, 0);
        JobDetailsActivity details = open(next(hub));
        Idle.until(() -> "大连饭店".equals(details.tv_company_name.getText().toString()));
        assertEquals("j1", server.last("lookUpJob").json().get("jobid").getAsString());

        details.findViewById(R.id.tv_next).performClick();
        // Delivering the CV closes the details screen, and the next screen started is
        // CVDeliverActivity.
        Idle.until(() -> server.last("deliverCV") != null && details.isFinishing());
        assertEquals("j1", server.last("deliverCV").json().get("jobid").getAsString());
        assertEquals(CVDeliverActivity.class.getName(), next(details).getComponent().getClassName());
    }

    @Test
    public void searchCvsAndPayToViewOne_unpaidStaysOnSearch() {
        server.put("ad/comp/getCVList", "[{\"cvid\":\"cv7\",\"name\":\"张三\",\"sex\":\"男\",\"age\":\"30\"}]");
        // amt and amtunit are both 5, which the pay dialog shows as "¥5.00（单价 ¥5.00）" and the fee
        // request sends as amount 5.0.
        server.put("ad/comp/lookUpCV", "{\"cvid\":\"cv7\",\"paymentflag\":\"1\",\"orgid\":\"org5\",\"amt\":5,\"amtunit\":5}");
        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        server.put("ad/comp/lookUpCVSurplus", "{\"surplusCnt\":3}");
        BusinessHomeActivity hub = openHub();
        CVListActivity cvs = open(startedBy(hub, R.id.iv_business_dai_pin));
        // surplusCnt 3 from lookUpCVSurplus is shown as "还剩 3 次浏览机会".
        Idle.until(() -> "还剩 3 次浏览机会".equals(cvs.tv_surplus_cnt.getText().toString()));
        cvs.findViewById(R.id.iv_search).performClick();
        Intent toSearch = next(cvs);
        // Default true, so a missing extra would fail the check: the search opened from the CV
        // list must search CVs, not jobs.
        assertFalse(toSearch.getBooleanExtra("isSearchJob", true));
        BusinessSearchActivity search = open(toSearch);

        EditText query = search.findViewById(R.id.et_search);
        query.setText("厨师");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The CV list already sent getCVList without tradeName, so the wait needs a request that
        // carries the search text.
        Idle.until(() -> server.last("ad/comp/getCVList") != null && server.last("getCVList").json().has("tradeName"));
        assertEquals("厨师", server.last("getCVList").json().get("tradeName").getAsString());
        Idle.until(() -> search.cvList.size() == 1);

        HubSteps.tapWord(rowChild(search.m_recycler_view, 0, View.NO_ID), "张三");
        Idle.until(() -> shown("去支付"));
        assertTrue(shown("查看该简历需支付 ¥5.00（单价 ¥5.00）"));
        confirmDialog();
        // The fee request names the CV's organisation org5, orgtype "4" and payType 0.
        JsonObject fee = payByAlipay("dt/admin/buyServiceFee");
        assertEquals("org5", fee.get("orgId").getAsString());
        assertEquals("4", fee.get("orgtype").getAsString());
        assertEquals(0, fee.get("payType").getAsInt());
        assertEquals(5.0, fee.get("amount").getAsDouble(), 0);
        Idle.until(() -> true);
        // With payment answered unpaid, the search screen stays open and starts nothing.
        assertFalse(search.isFinishing());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void myCvRefreshAndEdit() {
        String cv = "{\"cvid\":\"cv1\",\"name\":\"李四\",\"sex\":\"女\",\"age\":\"25\",\"height\":\"165\",\"weight\":\"50\","
                + "\"medicalhis\":\"无\",\"professional\":\"烹饪\",\"techtitle\":\"初级\",\"address\":\"中山路1号\",\"phone\":\"13800000000\","
                + "\"domicile\":\"大连\",\"workhis\":\"三年\",\"evaluation\":\"勤快\",\"nation\":\"汉族\",\"educational\":\"大专\","
                + "\"ismarriage\":\"未婚\",\"expectsalary\":\"4千 - 6千\",\"insurance\":\"有\",\"tradeId\":\"t2\",\"tradeParentId\":\"t1\","
                + "\"tradeName\":\"厨师\",\"provcode\":\"210000\",\"citycode\":\"210200\",\"distcode\":\"210202\",\"provname\":\"辽宁\","
                + "\"cityname\":\"大连市\",\"distname\":\"中山区\",\"updatetime\":86400000}";
        // isregcv "1" makes the CV list show the link to the member's own CV.
        server.put("ad/comp/getLoginUserRole", "{\"isregcv\":\"1\"}");
        server.put("ad/jobhunter/viewSelfCV", cv);
        server.put("ad/jobhunter/refreshCV", "\"ok\"");
        server.put("ad/jobhunter/pubCV", "{\"cvid\":\"cv1\"}");
        BusinessHomeActivity hub = openHub();
        CVListActivity cvs = open(startedBy(hub, R.id.iv_business_dai_pin));
        Idle.until(() -> cvs.tv_my_cv.getVisibility() == android.view.View.VISIBLE);
        cvs.tv_my_cv.performClick();
        CVDetailsActivity mine = open(next(cvs));
        Idle.until(() -> "李四".equals(mine.tv_name.getText().toString()));

        mine.btn_1.performClick();
        // btn_1 refreshes the CV and shows 刷新成功 on success.
        Idle.until(() -> shown("刷新成功"));
        assertEquals("cv1", server.last("refreshCV").json().get("cvid").getAsString());

        mine.btn_2.performClick();
        CVEditActivity edit = open(next(mine));
        // The edit form is filled from viewSelfCV; the address field is used as the sign that
        // loading is done.
        Idle.until(() -> "中山路1号".equals(edit.et_address.getText().toString()));
        Idle.until(() -> true);
        edit.findViewById(R.id.btn_next).performClick();
        Idle.until(() -> server.last("pubCV") != null && edit.isFinishing());
        JsonObject sent = server.last("pubCV").json();
        // Saving an existing CV sends opflag "2" with the loaded cvid, and echoes loaded fields
        // unchanged, such as sex "女", tradeId "t2" and distcode "210202".
        assertEquals("2", sent.get("opflag").getAsString());
        assertEquals("cv1", sent.get("cvid").getAsString());
        assertEquals("女", sent.get("sex").getAsString());
        assertEquals("t2", sent.get("tradeId").getAsString());
        assertEquals("210202", sent.get("distcode").getAsString());
    }

    /** A new CV asks for the region before the address, and takes the picked one. */
    @Test
    public void newCvAsksForTheRegion() {
        // isregcv "0" makes the CV list show container_send instead of the own-CV link.
        server.put("ad/comp/getLoginUserRole", "{\"isregcv\":\"0\"}");
        BusinessHomeActivity hub = openHub();
        CVListActivity cvs = open(startedBy(hub, R.id.iv_business_dai_pin));
        Idle.until(() -> cvs.findViewById(R.id.container_send).getVisibility() == android.view.View.VISIBLE);
        CVEditActivity edit = open(startedBy(cvs, R.id.tv_send));
        // Every field except region and address gets "1", so the first submit stops at the region
        // check and the second at the address check.
        int[] fields = {R.id.et_name, R.id.tv_age, R.id.et_height, R.id.et_weight, R.id.et_medicalhis, R.id.et_major, R.id.et_technical};
        for (int id : fields) {
            type(edit, id, "1");
        }
        HubSteps.click(edit, R.id.btn_next);
        assertTrue(shown("请选择省市区"));
        HubSteps.pickRegion(edit, R.id.tv_pick_address);
        HubSteps.click(edit, R.id.btn_next);
        assertTrue(shown("请填写住址"));
        // Neither failed check sends a pubCV request.
        assertNull(server.last("pubCV"));
    }

    @Test
    public void registerRecruitingCompany() {
        // isregorg "0" makes tv_send on the hub open company registration.
        server.put("ad/comp/getLoginUserRole", "{\"isregorg\":\"0\"}");
        server.put("ad/comp/getRegParam", "{\"arg2\":\"民营,国企\"}");
        server.put("dt/loong/regOrg", "\"ok\"");
        BusinessHomeActivity hub = openHub();
        CompanyInfoActivity company = open(startedBy(hub, R.id.tv_send));

        int[] fields = {R.id.et_shop_name, R.id.et_owner_name, R.id.et_name, R.id.et_identityCard, R.id.et_hujiAddress,
                R.id.et_clyyz, R.id.et_dpyjdz, R.id.et_clbxz, R.id.et_clzmzp, R.id.et_number, R.id.et_czyclhy,
                R.id.et_address, R.id.et_phone};
        for (int id : fields) {
            // Each field gets "x" plus its own view id, so a sent value shows which field it came
            // from.
            type(company, id, "x" + id);
        }
        HubSteps.pickRegion(company, R.id.tv_pick_address);
        HubSteps.pickRegion(company, R.id.tv_pick_address_1);
        // The second region picker sets tvPickView to the joined province, city and district
        // names.
        assertEquals("北京市北京市东城区", company.tvPickView.getText().toString());
        pickFirst(company, R.id.container_pick_company_worker_cnt);
        pickFirst(company, R.id.container_pick_company_type);
        HubSteps.pickPhoto(company, R.id.iv_card_person);
        // Each photo upload is awaited by its running count, 1 then 2, before the next photo is
        // picked.
        HubSteps.awaitUploads(server, 1);
        HubSteps.pickPhoto(company, R.id.iv_card);
        HubSteps.awaitUploads(server, 2);
        company.ck.setChecked(true);

        company.findViewById(R.id.btn_next).performClick();
        Idle.until(() -> server.last("regOrg") != null && company.isFinishing());
        JsonObject sent = server.last("regOrg").json();
        assertEquals("x" + R.id.et_shop_name, sent.get("shopName").getAsString());
        assertEquals("5", sent.get("orgtype").getAsString());
        // The first entries of each selector are sent: "20人以下" for staff count, and "民营", the
        // first item of getRegParam arg2 "民营,国企", for nature.
        assertEquals("20人以下", sent.get("employCnt").getAsString());
        assertEquals("民营", sent.get("orgNature").getAsString());
        assertEquals("110101", sent.get("xzqy").getAsString());
        // Both ID photos are sent as the URLs returned by their uploads.
        assertTrue(sent.get("yingyezhao").getAsString().contains("/upload/"));
        assertTrue(sent.get("dpejdz").getAsString().contains("/upload/"));
    }

    /**
     * Kept so paidPostingOpensMyPostings can return the posting screen's result to the same intent
     * the hub started.
     */
    private Intent toSendJob;

    /**
     * Opens the posting form from the hub, fills the text fields, takes the first entry of each of
     * four selectors, submits, and returns once pubJob has been sent.
     */
    private SendJobActivity openSendJob(BusinessHomeActivity hub) {
        toSendJob = startedBy(hub, R.id.tv_send);
        SendJobActivity send = open(toSendJob);
        // The fee and organisation lists must have loaded before the form is filled, since the fee
        // request later uses both.
        Idle.until(() -> server.last("getAmtParam") != null && server.last("sysOrganizationTypesByUserid") != null);
        type(send, R.id.et_job_name, "厨师");
        type(send, R.id.et_major, "烹饪");
        type(send, R.id.et_work_info, "后厨");
        type(send, R.id.et_technical, "川菜");
        pickFirst(send, R.id.container_pick_money);
        pickFirst(send, R.id.container_pick_education);
        pickFirst(send, R.id.container_pick_year);
        pickFirst(send, R.id.container_pick_work_year);
        send.findViewById(R.id.btn_next).performClick();
        Idle.until(() -> server.last("pubJob") != null);
        return send;
    }

    @Test
    public void publishPaidJobPosting_unpaidStaysOnForm() {
        server.put("ad/comp/getLoginUserRole", "{\"isregorg\":\"1\"}");
        server.put("ad/comp/getRegParam", "{\"arg1\":\"五险,双休\",\"arg3\":\"大专,本科\"}");
        server.put("ad/comp/getAmtParam", "{\"arg1\":\"5\"}");
        server.put("dt/loong/sysOrganizationTypesByUserid", "[{\"orgid\":\"\"},{\"orgid\":\"org8\"}]");
        server.put("ad/comp/pubJob", "{\"jobid\":\"j9\"}");
        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        BusinessHomeActivity hub = openHub();
        SendJobActivity send = openSendJob(hub);
        JsonObject job = server.last("pubJob").json();
        assertEquals("厨师", job.get("jobname").getAsString());
        // The first selector entries are sent: "1千以下" for salary and "大专", the first of
        // getRegParam arg3, for education.
        assertEquals("1千以下", job.get("salaryrange").getAsString());
        assertEquals("大专", job.get("educational").getAsString());
        assertEquals("川菜", job.get("technical").getAsString());
        // getAmtParam arg1 "5" is shown in the send hint as "5.00元/条".
        assertTrue(send.tv_send_hint.getText().toString().contains("5.00元/条"));

        JsonObject fee = payByAlipay("dt/admin/buyServiceFee");
        // Of the two organisation entries returned, the fee carries org8 from the second, with the
        // new posting's jobid j9 and orgtype "3".
        assertEquals("org8", fee.get("orgId").getAsString());
        assertEquals("j9", fee.get("jobid").getAsString());
        assertEquals("3", fee.get("orgtype").getAsString());
        assertEquals(5.0, fee.get("amount").getAsDouble(), 0);
        Idle.until(() -> true);
        assertFalse(send.isFinishing());
    }

    @Test
    public void paidPostingOpensMyPostings() {
        server.put("ad/comp/getLoginUserRole", "{\"isregorg\":\"1\"}");
        server.put("ad/comp/getRegParam", "{\"arg3\":\"大专\"}");
        server.put("ad/comp/getAmtParam", "{\"arg1\":\"5\"}");
        server.put("ad/comp/pubJob", "{\"jobid\":\"j9\"}");
        server.put("dt/admin/buyServiceFee", "\"alipay-order\"");
        // Payment answers paid for this test only; tearDown resets it.
        PayTask.setTestAnswerPaid(true);
        BusinessHomeActivity hub = openHub();
        SendJobActivity send = openSendJob(hub);
        payByAlipay();
        Idle.until(send::isFinishing);
        // A paid posting finishes the form with RESULT_OK, and handing that result back makes the
        // hub start JobsManagerActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        HubSteps.returnResult(hub, toSendJob, send);
        assertEquals(JobsManagerActivity.class.getName(), next(hub).getComponent().getClassName());
    }

    @Test
    public void managePostingsAndDeleteReceivedCv() {
        server.put("ad/comp/getLoginUserRole", "{\"isregorg\":\"1\"}");
        server.put("ad/comp/getJobListByOrg", "[{\"jobid\":\"j3\",\"jobname\":\"服务员\",\"cvcnt\":2,\"pubdate\":86400000}]");
        server.put("ad/comp/getCVListByJob", "[{\"cvid\":\"cv4\",\"name\":\"王五\"},{\"cvid\":\"cv5\",\"name\":\"赵六\"}]");
        server.put("ad/comp/opJobCV", "\"ok\"");
        BusinessHomeActivity hub = openHub();
        JobsManagerActivity manager = open(startedBy(hub, R.id.iv_business_zhao_pin));
        Idle.until(() -> manager.jobList.size() == 1);

        tapRow(manager.rvJobs, 0);
        CVListActivity received = open(next(manager));
        // Tapping the posting opens its received CVs; the two rows come from getCVListByJob
        // requested with jobid j3.
        Idle.until(() -> received.cvList.size() == 2);
        assertEquals("j3", server.last("getCVListByJob").json().get("jobid").getAsString());
        assertEquals("服务员", received.tvTitle.getText().toString());
        // cvcnt 2 from the posting is shown as the received count.
        assertEquals("2", received.tv_cvcnt.getText().toString());

        HubSteps.tapWord(rowChild(received.rvCV, 1, View.NO_ID), "删除");
        // Deleting the second CV sends opJobCV and lowers the shown count from "2" to "1".
        Idle.until(() -> server.last("opJobCV") != null && "1".equals(received.tv_cvcnt.getText().toString()));
        JsonObject sent = server.last("opJobCV").json();
        assertEquals("2", sent.get("opflag").getAsString());
        // Deleting a received CV sends opflag "2" with the deleted row's cvid, cv5.
        assertEquals("cv5", sent.get("cvid").getAsString());
    }
}

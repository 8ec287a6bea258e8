package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The channel-supplier application: a filled form goes out with regOrg and the submission screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SupplierFormJobsTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Before
    public void setUp() {
        // Every application here assumes a signed-in user U1.
        HubSteps.signIn("U1");
        // The reply body is irrelevant, so an empty JSON string is enough; the tests assert only
        // on the request that was sent.
        server.put("dt/loong/regOrg", "\"\"");
    }

    @Test
    public void channelSupplierApplies() {
        // Only the minimum amount is typed here; freight is left untouched, so the 10 checked
        // below is the value the form starts with.
        ChannelSupplierActivity form = applyWith(R.id.et_qsje, "99");

        // Checked before calling json() so a missing request fails with this message instead of a
        // null pointer.
        assertNotNull("no application sent", server.last("dt/loong/regOrg"));
        JsonObject sent = server.last("dt/loong/regOrg").json();
        assertEquals("王五", sent.get("name").getAsString());
        assertEquals("五号店", sent.get("shopName").getAsString());
        // distCode is not typed anywhere; 110101 is the district chosen by HubSteps.pickRegion.
        assertEquals("110101", sent.get("distCode").getAsString());
        assertEquals("EB01", sent.get("ebccode").getAsString());
        assertEquals("99", sent.get("qsje").getAsString());
        assertEquals("10", sent.get("freight").getAsString());
        // Only the /upload/ part of the photo path is checked, leaving the file name free.
        assertTrue(sent.get("yingyezhao").getAsString().contains("/upload/"));
        assertTrue(sent.get("identityCards").getAsString().contains("/upload/"));
        // A successful submit starts SubmissionActivity and finishes the form.
        assertEquals(SubmissionActivity.class.getName(), HubSteps.next(form).getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void channelSupplierResubmitsEveryStoredAptitude() {
        // Preloads a saved application that carries two product aptitude paths; the form reads it
        // on open, so no photo is picked and no field typed in this test.
        server.put("dt/loong/getRegOrg", "{\"fddbrxm\":\"王五\",\"lxrsjh\":\"13800000000\",\"qymc\":\"五号店\","
                + "\"dpyjdz\":\"长安街1号\",\"ebccode\":\"EB01\",\"ebcname\":\"五号电商\",\"yyzz\":\"/upload/yyzz.jpg\","
                + "\"fedbsfzzm\":\"/upload/sfz.jpg\",\"productaptitude1\":\"/upload/zz1.jpg\","
                + "\"productaptitude2\":\"/upload/zz2.jpg\"}");
        ChannelSupplierActivity form = Robolectric.buildActivity(ChannelSupplierActivity.class).setup().get();
        // The saved data has no district code field, so the region is still picked by hand before
        // submitting.
        HubSteps.pickRegion(form, R.id.rl_pick_view);
        ((CheckBox) form.findViewById(R.id.ck)).setChecked(true);
        HubSteps.click(form, R.id.btn_next);

        assertNotNull("no application sent", server.last("dt/loong/regOrg"));
        JsonObject sent = server.last("dt/loong/regOrg").json();
        // Each stored productaptitudeN must be sent back as zizhizhaoN, e.g. productaptitude2
        // /upload/zz2.jpg becomes zizhizhao2 /upload/zz2.jpg.
        assertEquals("/upload/zz1.jpg", sent.get("zizhizhao1").getAsString());
        assertEquals("/upload/zz2.jpg", sent.get("zizhizhao2").getAsString());
    }

    @Test
    public void channelSupplierAsksAgainForAFreightInWords() {
        // Freight 10元 holds a unit word beside the number and must be refused before anything is
        // posted.
        ChannelSupplierActivity form = applyWith(R.id.et_freight, "10元");

        // No regOrg request, the error toast and a form that is not finishing together show
        // validation stopped the submit.
        assertNull(server.last("dt/loong/regOrg"));
        assertTrue(HubSteps.shown("请输入正确的运费"));
        assertFalse(form.isFinishing());
    }

    /** Fills the channel supplier form, types {@code value} into {@code field}, adds both photos and sends it. */
    private ChannelSupplierActivity applyWith(int field, String value) {
        // A fresh activity driven through its full lifecycle, so every call starts from an empty
        // form.
        ChannelSupplierActivity form = Robolectric.buildActivity(ChannelSupplierActivity.class).setup().get();
        HubSteps.pickRegion(form, R.id.rl_pick_view);
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_netShopName)).setText("五号店");
        ((EditText) form.findViewById(R.id.et_address)).setText("长安街1号");
        ((EditText) form.findViewById(R.id.et_ebccode)).setText("EB01");
        ((EditText) form.findViewById(R.id.et_ebcname)).setText("五号电商");
        ((EditText) form.findViewById(field)).setText(value);
        // Each photo waits for its own upload (count 1, then 2) before the next pick, so both
        // paths are in place when next is tapped.
        HubSteps.pickPhoto(form, R.id.im_businessLicence);
        HubSteps.awaitUploads(server, 1);
        HubSteps.pickPhoto(form, R.id.im_identityCard);
        HubSteps.awaitUploads(server, 2);
        ((CheckBox) form.findViewById(R.id.ck)).setChecked(true);
        // Tapped last, after the contract box is ticked, so validation sees a complete form.
        HubSteps.click(form, R.id.btn_next);
        return form;
    }
}

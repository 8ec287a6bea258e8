package com.quanora.dragonservicecenter.activity;

import static com.quanora.dragonservicecenter.xpt.XptHub.ME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.xpt.XptHub;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Signing up for the promotion event the member home's banner shows, and paying the fee. */
@RunWith(RobolectricTestRunner.class)
public class PromotionSignUpJobsTest {

    /**
     * Shared across test classes, so setUp resets it before registering replies.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        XptHub.signInApprovedAnchor(server);
        // ancprice "10" drives both the "10元" label and the 10.00 fee, and announceid "a1" is
        // echoed in the join request.
        server.put("dt/platform/findAncJoinSource", "{\"ancprice\":\"10\",\"announceid\":\"a1\",\"content\":\"春季推广\","
                + "\"mngorgname\":\"龙腾\",\"ucnt\":\"5\"}");
        // Registered before any screen opens, so any request to this endpoint finds a reply.
        server.put("dt/star/starVodLimit", "{\"vodLimitFlag\":1,\"limitTime\":60000}");
        server.put("dt/admin/buyServiceFee", "\"order-1\"");
    }

    @Test
    public void signUpThenPayTheFee() throws Exception {
        // This join reply, with isjoin "0" and an annjoinid, is followed by the payment dialog.
        server.put("dt/platform/addAnnounceJoin", "{\"isjoin\":\"0\",\"annjoinid\":\"j1\"}");
        HDTGActivity form = openFromHome();
        assertEquals("10元", ((TextView) form.findViewById(R.id.tv_money)).getText().toString());
        fill(form);

        form.findViewById(R.id.btn_next).performClick();
        // The submit posts asynchronously, so the test waits for the request before reading it.
        Idle.until(() -> server.last("dt/platform/addAnnounceJoin") != null);
        JsonObject join = server.last("dt/platform/addAnnounceJoin").json();
        assertEquals("a1", join.get("announceid").getAsString());
        assertEquals("张三", join.get("realname").getAsString());
        assertEquals("13800000000", join.get("orgtel").getAsString());
        // Both paths start with the server's URL, so the form sends the uploaded locations, not
        // local file paths.
        assertTrue(join.get("picpath").getAsString().startsWith(server.url()));
        assertTrue(join.get("videopath").getAsString().startsWith(server.url()));

        // The amount is shown with two decimals, 10 becoming "¥10.00".
        Idle.until(() -> HubSteps.shown("支付金额：¥10.00"));
        JsonObject fee = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        // The promotion fee is ordered as orgtype "6".
        assertEquals("6", fee.get("orgtype").getAsString());
        assertEquals(10.0, fee.get("amount").getAsDouble(), 0.001);
        // After pending work settles, the form stays open because payment was never confirmed.
        XptHub.settle();
        assertFalse("unpaid: the form stays", form.isFinishing());
    }

    @Test
    public void requiredFieldsComeInOrder() {
        HDTGActivity form = openFromHome();
        form.findViewById(R.id.btn_next).performClick();
        // With every field empty, the address message comes first.
        assertTrue(HubSteps.shown("请填写详细地址"));
        Idle.until(() -> true);
        ((EditText) form.findViewById(R.id.et_address)).setText("中山路1号");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        form.findViewById(R.id.btn_next).performClick();
        // Once address and name are filled, the missing region is reported next.
        assertTrue(HubSteps.shown("请选择省市区"));
        // No join request is sent while validation fails.
        assertNull(server.last("addAnnounceJoin"));
    }

    private HDTGActivity openFromHome() {
        XptActivity home = XptHub.open(server, ME);
        // The banner only becomes visible once the home has loaded its data, so the click waits
        // for it.
        Idle.until(() -> home.findViewById(R.id.xctgRel).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.xctgRel).performClick();
        // Builds the activity from the intent the banner click started.
        return HubSteps.open(HubSteps.next(home));
    }

    private void fill(HDTGActivity form) throws Exception {
        ((EditText) form.findViewById(R.id.et_address)).setText("中山路1号");
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edcard)).setText("210202199001011234");
        ((EditText) form.findViewById(R.id.etwxnum)).setText("zhangsan");
        // pickRegion fills tv_location, which satisfies the region check seen in
        // requiredFieldsComeInOrder.
        HubSteps.pickRegion(form, R.id.tv_location);
        ((CheckBox) form.findViewById(R.id.ck2)).setChecked(true);
        HubSteps.pickPhoto(form, R.id.tpImg);
        // The photo is the first upload.
        HubSteps.awaitUploads(server, 1);

        // the video: recorded, then uploaded
        Idle.until(() -> true);
        // Tapping spImg offers a chooser, and its first item is the one clicked.
        form.findViewById(R.id.spImg).performClick();
        Idle.until(() -> HubSteps.shown("拍摄视频"));
        shadowOf(HubSteps.alert()).clickOnItem(0);
        // A 16-byte file in the cache dir is enough to act as the recorded clip.
        File clip = new File(form.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[16]);
        }
        // The clip's path is handed back under "path" as the result of the intent the chooser
        // started.
        shadowOf(form).receiveResult(HubSteps.next(form), Activity.RESULT_OK, new Intent().putExtra("path", clip.getPath()));
        // The video makes the upload count 2.
        HubSteps.awaitUploads(server, 2);
    }
}

package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertNotNull;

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

/** The ordinary supplier form (SubnetActivity): its photo uploads. */
@RunWith(RobolectricTestRunner.class)
public class SubnetActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    /** With no org id saved and the uuid request failed, a picked ID photo is still uploaded. */
    @Test
    public void photoUploadsWhenTheUuidRequestFailed() {
        HubSteps.signIn("u1");
        server.put("dt/admin/getUUID", "01", "请稍后", "\"\"");
        SubnetActivity form = Robolectric.buildActivity(SubnetActivity.class).setup().get();
        Idle.until(() -> HubSteps.count(server, "getUUID") == 1 && !HubSteps.loading());

        HubSteps.pickPhoto(form, R.id.im_identityCard);
        HubSteps.awaitUploads(server, 1);
        assertNotNull(server.last("fileUpload"));
    }
}

/*
 * Publishes a pet diary entry through FBRJActivity and checks the outgoing request. The pet lookup
 * reply supplies petid P9, which must appear in the addPetDiary body next to the typed text under
 * the key "context". The activity must also be finishing after submit. The rule and the server
 * both come from HubSteps and are created for each test instance.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A diary entry is published under the user's own pet. */
@RunWith(RobolectricTestRunner.class)
public class FBRJActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void publishesUnderTheOwnPet() {
        server.put("petinfo/queryPetInfo", "{\"petid\":\"P9\"}");
        server.put("petdiary/addPetDiary", "\"\"");
        FBRJActivity activity = Robolectric.buildActivity(FBRJActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("今天去公园");
        // No wait follows the click: the asserts expect the diary request to be recorded and the
        // activity to be finishing by the time performClick returns.
        activity.findViewById(R.id.btn_submit).performClick();

        JsonObject sent = server.last("petdiary/addPetDiary").json();
        assertEquals("P9", sent.get("petid").getAsString());
        assertEquals("今天去公园", sent.get("context").getAsString());
        assertTrue(activity.isFinishing());
    }
}

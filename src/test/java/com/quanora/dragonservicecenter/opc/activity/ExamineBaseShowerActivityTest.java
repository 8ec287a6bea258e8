/*
 * Signs in as u1, registers a profile answer with no sex key and opens ExamineBaseShowerActivity
 * with userId and opcId extras. It then checks the request and three fields right after setup,
 * with no wait.
 */
package com.quanora.dragonservicecenter.opc.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reviewing a base streamer: the submitted profile is shown, also when it gives no sex. */
@RunWith(RobolectricTestRunner.class)
public class ExamineBaseShowerActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void aProfileWithoutSexIsShown() {
        HubSteps.signIn("u1");
        // The answer has nickname, real name, ID number and age, but no sex key.
        server.put("opc/getAuditOpcStarInfo", "{\"nickname\":\"小龙\",\"realname\":\"张三\",\"idcardno\":\"210202199001011234\",\"age\":\"30\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamineBaseShowerActivity.class)
                .putExtra("userId", "s1").putExtra("opcId", "opc1");
        ExamineBaseShowerActivity review = Robolectric.buildActivity(ExamineBaseShowerActivity.class, intent).setup().get();

        // The request's userId comes from the intent's userId extra, not from the signed-in user
        // u1.
        assertEquals("s1", server.last("opc/getAuditOpcStarInfo").json().get("userId").getAsString());
        assertEquals("小龙", ((TextView) review.findViewById(R.id.et_nickname)).getText().toString());
        assertEquals("张三", ((TextView) review.findViewById(R.id.et_real_Name)).getText().toString());
        // Age is shown as the answer's string, "30".
        assertEquals("30", ((TextView) review.findViewById(R.id.et_age)).getText().toString());
    }
}

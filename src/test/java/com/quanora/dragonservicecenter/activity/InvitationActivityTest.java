/*
 * Tests the visit request form by starting it directly. The test signs in and gives the server
 * answers for the visit-type list and the submit path, then fills the form the way a user would
 * and presses next. It then reads the last submit request to check which visitor id and remark
 * were sent.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The visit request form (no screen of the app opens it: it is started directly). */
@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * The server this test's answers are put on and its requests are read back from.
     */
    private final StandInServer server = HubSteps.server();

    /** The required brief description goes out with the visit request. */
    @Test
    public void visitRequestSendsTheDescription() {
        HubSteps.signIn("U1");
        // Exactly one visit type is answered, so the class flow layout has one tag, and clicking
        // child 0 below selects it.
        server.put("dt/explive/getVisitTypeList", "[{\"key\":\"C1\",\"value\":\"探店,50\"}]");
        // The submit path needs an answer so the request goes out; the checks read the recorded
        // body of this request, not the answer.
        server.put("dt/explive/insertDiv", "{\"cbid\":\"CB1\"}");
        InvitationActivity form = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_address)).setText("中山路1号");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_info)).setText("想了解店铺");
        // Tapping container_invitation starts the visitor picker; its intent is kept so the result
        // can be returned against it.
        Intent visitor = HubSteps.startedBy(form, R.id.container_invitation);
        // The selector extra holds a name and an id joined by a comma; the check at the end
        // expects the id part, E1, as visituserid.
        shadowOf(form).receiveResult(visitor, Activity.RESULT_OK, new Intent().putExtra("selector", "李四,E1"));
        ((TagFlowLayout) form.findViewById(R.id.flow_layout_class)).getChildAt(0).performClick();
        HubSteps.pickRegion(form, R.id.tv_location);
        ((CheckBox) form.findViewById(R.id.ck)).setChecked(true);

        // Only now, with every field, tag, region and the agreement box set, is the submit request
        // expected.
        HubSteps.click(form, R.id.btn_next);

        assertEquals("E1", server.last("dt/explive/insertDiv").json().get("visituserid").getAsString());
        assertEquals("想了解店铺", server.last("dt/explive/insertDiv").json().get("remark").getAsString());
    }
}

/*
 * Checks that the department, group and post rows of the application form each start
 * SelectorWhiteActivity with their own type extra (1, 2 and 3) and that a returned id and name
 * replace what the form showed. A session is stored first, and the backend's answer supplies a
 * starting department and post. choose hands the result straight back to the form without running
 * the selector screen.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.business.activity.SelectorWhiteActivity;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recruiting-staff application form (started as its caller would). */
@RunWith(RobolectricTestRunner.class)
public class InvestmentRApplyActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    /** The department, group and post rows each open their selector, and the choice fills the row. */
    @Test
    public void departmentGroupAndPostAreChosen() {
        HubSteps.signIn("U1");
        server.put("busi/getRegZSDataByPost", "{\"username\":\"u1\",\"deptList\":[{\"deptid\":\"D1\",\"deptname\":\"一部\"}],"
                + "\"postid\":\"P1\",\"postname\":\"招部员\"}");
        InvestmentRApplyActivity form = Robolectric.buildActivity(InvestmentRApplyActivity.class).setup().get();

        // The chosen names differ from the loaded 一部 and 招部员, so the checks can only pass if the
        // returned choice filled the rows.
        choose(form, R.id.rl_deptid, 1, "D2", "二部");
        choose(form, R.id.rl_subdeptid, 2, "G2", "二组");
        choose(form, R.id.rl_postid, 3, "P2", "组长");

        assertEquals("二部", ((TextView) form.findViewById(R.id.tv_deptid)).getText().toString());
        assertEquals("二组", ((TextView) form.findViewById(R.id.tv_subdeptid)).getText().toString());
        assertEquals("组长", ((TextView) form.findViewById(R.id.tv_postid)).getText().toString());
    }

    private static void choose(Activity form, int row, int type, String id, String name) {
        HubSteps.click(form, row);
        Intent selector = HubSteps.next(form);
        assertEquals(SelectorWhiteActivity.class.getName(), selector.getComponent().getClassName());
        assertEquals(type, selector.getIntExtra("type", 0));
        // The chosen id travels in the "id" extra and the shown name in "selector", returned with
        // RESULT_OK.
        shadowOf(form).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("id", id).putExtra("selector", name));
    }
}

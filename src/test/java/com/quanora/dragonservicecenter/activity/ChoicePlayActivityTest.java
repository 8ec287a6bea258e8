/*
 * Checks two things: the static starter asks for a result under request code 401, and the screen,
 * given a keyword and the second spinner entry, returns both values. The visit-type list is stored
 * in setUp, which JUnit runs after the rule's before(), so the backend reset does not wipe it.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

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

/** The visit filter returns the keyword and the category key under the request code the feed reads. */
@RunWith(RobolectricTestRunner.class)
public class ChoicePlayActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    @Before
    public void setUp() throws Exception {
        StandInServer.shared().put("dt/explive/getVisitTypeList", "[{\"key\":\"7\",\"value\":\"工厂\"}]");
    }

    @Test
    public void returnsTheChosenFilter() {
        // A plain Activity serves only as the caller that records what the starter launched.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChoicePlayActivity.startForResult(caller);
        // Reading the started intent also takes it off the shadow's queue.
        assertEquals(401, shadowOf(caller).getNextStartedActivityForResult().requestCode);

        // Built with no intent from the starter; only the screen's own form and result are
        // checked.
        ChoicePlayActivity activity = Robolectric.buildActivity(ChoicePlayActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("茶园");
        ((Spinner) activity.findViewById(R.id.m_spinner)).setSelection(1);
        activity.findViewById(R.id.tv_ok).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("茶园", result.getStringExtra("title"));
        // The key of the served entry, not its label 工厂, is what comes back.
        assertEquals("7", result.getStringExtra("cateid"));
    }
}

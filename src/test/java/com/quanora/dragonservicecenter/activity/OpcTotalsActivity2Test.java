package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertTrue;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The operation-centre statistics screen (no screen of the app opens it: it is started directly). */
@RunWith(RobolectricTestRunner.class)
public class OpcTotalsActivity2Test {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /** The back button the screen declares (backBtn) closes it. */
    @Test
    public void backButtonClosesTheScreen() {
        HubSteps.signIn("U1");
        OpcTotalsActivity2 stats = Robolectric.buildActivity(OpcTotalsActivity2.class).setup().get();

        HubSteps.click(stats, R.id.backBtn);

        assertTrue(stats.isFinishing());
    }
}

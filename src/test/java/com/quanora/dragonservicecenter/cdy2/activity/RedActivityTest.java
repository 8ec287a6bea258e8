/*
 * Checks that the red-packet screen fills its three counters and its list from a single
 * member/getMemberRedEnveList reply, and reads them straight after setup.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The red-packet screen shows the invitation counts and who registered. */
@RunWith(RobolectricTestRunner.class)
public class RedActivityTest {

    /**
     * HubSteps.onTestThread wraps every test here. The assertions follow setup with no Idle.until,
     * so they rely on the reply being bound by the time setup returns.
     */
    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    @Test
    public void showsInvitesAndRegistrations() throws Exception {
        // usercnt 5, memcnt 2 and commamt 3.5 map to the three text views checked below. The
        // single userlist entry gives the list one row.
        StandInServer.shared().put("member/getMemberRedEnveList", "{\"usercnt\":5,\"memcnt\":2,\"commamt\":3.5,"
                + "\"userlist\":[{\"username\":\"李四\",\"regtime\":\"1714521600000\"}]}");
        RedActivity activity = Robolectric.buildActivity(RedActivity.class).setup().get();

        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_usercnt)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_memcnt)).getText().toString());
        assertEquals("3.5", ((TextView) activity.findViewById(R.id.tv_commamt)).getText().toString());
        // One row, because userlist holds exactly one entry.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.m_recycler_view)).getAdapter().getItemCount());
    }
}

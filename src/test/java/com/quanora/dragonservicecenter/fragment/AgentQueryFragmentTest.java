/*
 * Hosts AgentQueryFragment in a bare FragmentActivity whose intent carries orgid. It then types a
 * phone filter, runs the query and checks both the request body and the rows bound from the reply.
 */
package com.quanora.dragonservicecenter.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import org.robolectric.RuntimeEnvironment;

/** The agent's query tab searches the users under the agent org with the typed filters. */
@RunWith(RobolectricTestRunner.class)
public class AgentQueryFragmentTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * The StandInServer HubSteps hands out: the test sets its reply and reads back the last
     * request it received.
     */
    private final StandInServer server = HubSteps.server();

    @Test
    public void searchesUnderTheAgentOrg() {
        // Two empty objects are enough, because only the number of adapter rows is checked, not
        // their content.
        server.put("dt/loong/agentPromotionSearch", "[{},{}]");
        // AG1 reaches the request only through this extra on the host activity's intent, since the
        // fragment is created without arguments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("orgid", "AG1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        AgentQueryFragment fragment = new AgentQueryFragment();
        // commitNow attaches the fragment synchronously, so getView on the next line already has
        // the layout.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        ((EditText) view.findViewById(R.id.et_phone)).setText("139");
        view.findViewById(R.id.tv_query).performClick();

        JsonObject sent = server.last("dt/loong/agentPromotionSearch").json();
        assertEquals("AG1", sent.get("orgid").getAsString());
        assertEquals("139", sent.get("lxrsjh").getAsString());
        // The adapter data holds the reply's two entries.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) view.findViewById(R.id.m_recycler_view)).getAdapter()).getData().size());
    }
}

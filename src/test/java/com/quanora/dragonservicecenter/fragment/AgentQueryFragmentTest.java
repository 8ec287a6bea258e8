package com.quanora.dragonservicecenter.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agent's query tab searches the users under the agent org with the typed filters. */
@RunWith(RobolectricTestRunner.class)
public class AgentQueryFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void searchesUnderTheAgentOrg() {
        server.put("dt/loong/agentPromotionSearch", "[{},{}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("orgid", "AG1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        AgentQueryFragment fragment = new AgentQueryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        ((EditText) view.findViewById(R.id.et_phone)).setText("139");
        view.findViewById(R.id.tv_query).performClick();

        JsonObject sent = server.last("dt/loong/agentPromotionSearch").json();
        assertEquals("AG1", sent.get("orgid").getAsString());
        assertEquals("139", sent.get("lxrsjh").getAsString());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) view.findViewById(R.id.m_recycler_view)).getAdapter()).getData().size());
    }
}

/*
 * Robolectric test that opens PlatformBusinessActivity through its start helper with department
 * type "1". It checks the supplier search the screen posts as it opens, then types a company name,
 * taps query, and checks the second request and the listed rows. The server answers
 * dt/loong/searchSupplier with one supplier, so a search lists one item.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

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

/** The business department console searches suppliers for the department it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBusinessActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void searchesSuppliersOfTheDepartment() {
        // The reply is registered before the screen is built, because the assertion below expects
        // a search to reach the server during setup.
        server.put("dt/loong/searchSupplier", "[{\"qymc\":\"甲公司\",\"lxrsjh\":\"139\",\"suplertype\":\"K\",\"num\":3}]");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start only queues an intent on the plain caller activity. That intent is taken back and
        // used to build the real screen, so its extras arrive as they would in the app.
        PlatformBusinessActivity.start(caller, "1");
        PlatformBusinessActivity activity = Robolectric.buildActivity(PlatformBusinessActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("1", server.last("dt/loong/searchSupplier").json().get("type").getAsString());

        ((EditText) activity.findViewById(R.id.et_name)).setText("甲");
        activity.findViewById(R.id.tv_query).performClick();

        // After the click, the latest request must still carry type "1" from the launch, with the
        // typed name added as qymc.
        JsonObject sent = server.last("dt/loong/searchSupplier").json();
        assertEquals("1", sent.get("type").getAsString());
        assertEquals("甲", sent.get("qymc").getAsString());
        // The single supplier in the reply becomes the single row of the adapter.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.m_recycler_view)).getAdapter()).getData().size());
    }
}

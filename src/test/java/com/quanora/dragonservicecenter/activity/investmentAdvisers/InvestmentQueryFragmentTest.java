/*
 * Checks that InvestmentQueryFragment, hosted in a bare FragmentActivity with an orgid extra,
 * pages through dt/loong/agentPromotionSearch on the shared test server. The test queues a full
 * page of twenty rows and taps the query button, which sends request 1. It then brings row 20 into
 * view and waits for a second request whose JSON body asks for page 2.
 */
package com.quanora.dragonservicecenter.activity.investmentAdvisers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The investment advisers' query lists twenty at a time; the end of a page asks for the next one. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentQueryFragmentTest {

    /**
     * The count and the last request are both read per path, so every request sent here counts
     * toward the two the test waits for.
     */
    private static final String PATH = "dt/loong/agentPromotionSearch";

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void theEndOfAFullPageAsksForPageTwo() {
        // Twenty rows, A1 to A20, with a comma before every row after the first.
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"username\":\"A").append(i).append("\"}");
        }
        server.put(PATH, rows.append("]").toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("orgid", "ORG1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        InvestmentQueryFragment fragment = new InvestmentQueryFragment();
        // commitNow runs the transaction at once, so getView() below already returns the
        // fragment's layout.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.tv_query).performClick();
        RecyclerView list = fragment.getView().findViewById(R.id.m_recycler_view);

        // Rows sit at positions 0 to 19, so position 20 is past the end of the first page.
        HubSteps.rowChild(list, 20, View.NO_ID);
        // Waits for the second request, which comes after the first query.
        Idle.until(() -> HubSteps.count(server, PATH) == 2);
        // pageNo is read from the last request's JSON and compared as text, so a number 2 and a
        // string "2" both pass.
        assertEquals("2", String.valueOf(server.last(PATH).json().get("pageNo")));
    }
}

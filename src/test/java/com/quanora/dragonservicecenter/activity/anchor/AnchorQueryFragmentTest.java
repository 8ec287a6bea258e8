/*
 * Drives AnchorQueryFragment inside a bare FragmentActivity against the shared test server and
 * checks how it pages through dt/loong/agentPromotionSearch. The query helper queues a full page
 * of twenty rows, opens the fragment with an orgid extra, taps the query button and returns the
 * list. Each test then brings the row just past that page into view so the fragment asks for more.
 * The server's request count for the path shows when a new request went out. The JSON body of the
 * last request gives the page number that was asked for.
 */
package com.quanora.dragonservicecenter.activity.anchor;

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

/** The anchor query lists the anchors under the org twenty at a time; the end of a page asks for the next one. */
@RunWith(RobolectricTestRunner.class)
public class AnchorQueryFragmentTest {

    /**
     * Both tests answer and count requests at this one path, so every request the fragment sends
     * here adds one to the count.
     */
    private static final String PATH = "dt/loong/agentPromotionSearch";

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    /**
     * Builds twenty rows, A1 to A20. A comma goes before every row but the first, giving
     * [{"username":"A1"},...,{"username":"A20"}].
     */
    private RecyclerView query() {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"username\":\"A").append(i).append("\"}");
        }
        server.put(PATH, rows.append("]").toString());
        // The orgid extra rides on the host activity's intent, so the fragment can only read it
        // through its activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("orgid", "ORG1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        AnchorQueryFragment fragment = new AnchorQueryFragment();
        // commitNow attaches the fragment and creates its view before the next line, so getView()
        // is not null there.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The tap sends the first request, so the path's count is 1 from here on.
        fragment.getView().findViewById(R.id.tv_query).performClick();
        return fragment.getView().findViewById(R.id.m_recycler_view);
    }

    @Test
    public void theEndOfAFullPageAsksForPageTwo() {
        RecyclerView list = query();
        // Positions 0 to 19 hold the twenty rows, so position 20 is the first one past the page.
        HubSteps.rowChild(list, 20, View.NO_ID);
        // A count of 2 means the first query plus exactly one more request for the next page.
        Idle.until(() -> HubSteps.count(server, PATH) == 2);
        assertEquals("2", String.valueOf(server.last(PATH).json().get("pageNo")));
    }

    @Test
    public void aRetryAfterAFailedPageAsksForThatPageAgain() {
        RecyclerView list = query();
        // Answers the next request with code 01, a message and empty data, so the page-two request
        // fails.
        server.put(PATH, "01", "出错了", "\"\"");
        HubSteps.rowChild(list, 20, View.NO_ID);
        // Waiting for the count to reach 2 makes sure the failing request has gone out before the
        // answer is swapped.
        Idle.until(() -> HubSteps.count(server, PATH) == 2);

        // Queued before the retry, so the retried request gets one row back instead of the error.
        server.put(PATH, "[{\"username\":\"A21\"}]");
        // The retry text is tapped on row 20, the same position that started the failed load.
        HubSteps.tapWord(HubSteps.rowChild(list, 20, View.NO_ID), "加载失败，请点我重试");
        HubSteps.rowChild(list, 20, View.NO_ID);
        // The retry is the third request, and it must ask for page 2 again rather than move on to
        // page 3.
        Idle.until(() -> HubSteps.count(server, PATH) == 3);
        assertEquals("2", String.valueOf(server.last(PATH).json().get("pageNo")));
    }
}

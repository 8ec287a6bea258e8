/*
 * Robolectric test for SearchPTOrderActivity. A tap on search with an empty box posts nothing. A
 * typed order number is posted as orderNo to dt/retailer/orderListLptAndSub, and the one order in
 * the canned reply fills the list.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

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

/** Order lookup searches platform and sub-platform orders by the number typed. */
@RunWith(RobolectricTestRunner.class)
public class SearchPTOrderActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void findsOrdersByNumber() {
        // One order is registered so the list size after the search can be checked against it.
        server.put("dt/retailer/orderListLptAndSub", "[{\"orderno\":\"N1\",\"orderstate\":\"2\"}]");
        SearchPTOrderActivity activity = Robolectric.buildActivity(SearchPTOrderActivity.class).setup().get();
        activity.findViewById(R.id.tv_search).performClick();
        // With no text typed, the search tap must not reach the server at all.
        assertNull(server.last("dt/retailer/orderListLptAndSub"));

        ((EditText) activity.findViewById(R.id.et_search)).setText("N1");
        activity.findViewById(R.id.tv_search).performClick();

        // The typed text is sent under the key orderNo, and the single returned order becomes the
        // single list row.
        assertEquals("N1", server.last("dt/retailer/orderListLptAndSub").json().get("orderNo").getAsString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.m_recycler_view)).getAdapter().getItemCount());
    }
}

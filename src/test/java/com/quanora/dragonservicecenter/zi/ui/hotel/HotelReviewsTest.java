/*
 * Follows the three hotel pages opened from the hotel hub: reviews, complaints and house rules.
 * Each page's list or text comes from its own endpoint reply. The first test checks each page's
 * first row or text, and that a review photo tap shows its position among that review's photos.
 * The second test starts the review page directly for shop SHOP1 with exactly ten reviews. It
 * checks that reaching the end of that full page sends a second request for page 2.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.ZStoreHub;
import com.quanora.dragonservicecenter.zi.ui.fragment.HotelFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the hotel home the guest reads its reviews (with their photos), its complaints and its house rules;
 * the end of a full page of reviews asks for the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelReviewsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        ZStoreHub.signIn(server);
    }

    @Test
    public void readsReviewsComplaintsAndRules() {
        server.put("dt/retailer/hotelPage", "{\"distance\":\"1\",\"introList\":[]}");
        // One review with three photos, so the photo viewer's indicator counts to 3.
        server.put("sublptOrder/getHotelEvaluation", "[{\"username\":\"小王\",\"remark\":\"很干净\",\"score\":5,"
                + "\"goodsapprpicurl1\":\"/a.png\",\"goodsapprpicurl2\":\"/b.png\",\"goodsapprpicurl3\":\"/c.png\"}]");
        server.put("sublptOrder/getHotelComplaint", "[{\"username\":\"小李\",\"cpltcontent\":\"太吵\"}]");
        server.put("dt/retailer/hotelRefTxt", "\"14点后入住\"");
        ZMainActivity hub = ZStoreHub.open("100006");
        View hotel = ZStoreHub.tab(hub, HotelFragment.class);

        HubSteps.click(hotel.findViewById(R.id.tv_evaluation));
        EvaluationJdActivity reviews = HubSteps.openNext(hub, EvaluationJdActivity.class);
        View review = HubSteps.rowChild(reviews.findViewById(R.id.rl_evaluation), 0, View.NO_ID);
        assertEquals("很干净", ((TextView) review.findViewById(R.id.tv_commend)).getText().toString());
        // The review request is made for the hub's shop, SHOP1.
        assertEquals("SHOP1", server.last("getHotelEvaluation").json().get("orgid").getAsString());
        review.findViewById(R.id.iv_2).performClick();
        // Tapping the second of the three photos shows the indicator "2/3".
        assertEquals("2/3", ((TextView) reviews.findViewById(R.id.tv_indicator)).getText().toString());

        HubSteps.click(hotel.findViewById(R.id.tv_complaints));
        ComplaintsActivity complaints = HubSteps.openNext(hub, ComplaintsActivity.class);
        View complaint = HubSteps.rowChild(complaints.findViewById(R.id.rl_complaints), 0, View.NO_ID);
        assertEquals("太吵", ((TextView) complaint.findViewById(R.id.tv_cpltcontent)).getText().toString());
        // Complaints are requested ten to a page.
        assertEquals(10, server.last("getHotelComplaint").json().get("pageSize").getAsInt());

        HubSteps.click(hotel.findViewById(R.id.tv_instructions));
        InstructionsActivity rules = HubSteps.openNext(hub, InstructionsActivity.class);
        TextView text = rules.findViewById(R.id.tv_content);
        Idle.until(() -> text.length() > 0);
        assertEquals("14点后入住", text.getText().toString());
    }

    @Test
    public void theEndOfAFullPageOfReviewsAsksForPageTwo() {
        StringBuilder rows = new StringBuilder("[");
        // Ten reviews, U1 to U10, make one full page of ten.
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"username\":\"U").append(i).append("\",\"remark\":\"R").append(i).append("\"}");
        }
        server.put("sublptOrder/getHotelEvaluation", rows.append("]").toString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationJdActivity.class).putExtra("orgid", "SHOP1");
        // Started directly rather than from the hub, with the shop id passed as the orgid extra.
        EvaluationJdActivity reviews = Robolectric.buildActivity(EvaluationJdActivity.class, intent).setup().get();
        RecyclerView list = reviews.findViewById(R.id.rl_evaluation);
        // More than ten items means the adapter holds one item past the ten reviews.
        Idle.until(() -> list.getAdapter().getItemCount() > 10);

        // Fetching position 10, the item after the last review, reaches the end of the list; that
        // is what sends the next-page request.
        HubSteps.rowChild(list, 10, View.NO_ID);
        Idle.until(() -> HubSteps.count(server, "getHotelEvaluation") == 2);
        // String.valueOf on the JSON element gives "2" only for a number; a string "2" would print
        // with its quotes, so pageNo must be sent as a number.
        assertEquals("2", String.valueOf(server.last("getHotelEvaluation").json().get("pageNo")));
    }
}

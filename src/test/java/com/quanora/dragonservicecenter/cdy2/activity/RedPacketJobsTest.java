/*
 * Drives the red-packet balance screen and its withdrawal screen through Robolectric, against a
 * shared StandInServer whose replies are keyed by request path. Each test resets the server, signs
 * in, stubs the balance reply, opens the balance screen from the member home and waits until its
 * amount is shown. A non-zero balance is followed through lqhbRel2 into HBTXActivity, and the test
 * checks the body recorded for the cash-out call. A zero balance must show a message and start no
 * activity.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.xpt.XptHub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The red-packet balance the member home's red packet opens, and withdrawing it. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {

    /**
     * Comes from StandInServer.shared(), so replies and recorded requests outlive a single test
     * unless reset.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // Reset comes before sign-in and stubbing; otherwise replies put by an earlier test would
        // still be served.
        server.reset();
        XptHub.signInApprovedAnchor(server);
        // Stubbed for both tests so a cash-out request gets a reply; only the non-zero case
        // reaches it.
        server.put("app/user/toUserCashOut", "\"ok\"");
    }

    @Test
    public void wholeBalanceWithdrawnToAlipay() {
        // alflag "1" with wxflag "0" is why the sent request is expected to carry cashmode "al".
        server.put("dt/admin/getUserCashInfo", "{\"accamount\":\"12.50\",\"alflag\":\"1\",\"wxflag\":\"0\",\"userid\":\"u1\"}");
        HBTXGWActivity balance = openFromHome();
        assertEquals("12.50", ((TextView) balance.findViewById(R.id.redMoney2)).getText().toString());

        balance.findViewById(R.id.lqhbRel2).performClick();
        HBTXActivity withdraw = HubSteps.open(HubSteps.next(balance));
        // The withdraw screen fills its own amount, so the tap waits until it shows 12.50.
        Idle.until(() -> "12.50".equals(((TextView) withdraw.findViewById(R.id.redMoney2)).getText().toString()));
        withdraw.findViewById(R.id.lqhbRel2).performClick();
        // last() is null until a request to that path is recorded, so polling it waits for the
        // cash-out call.
        Idle.until(() -> server.last("app/user/toUserCashOut") != null);
        JsonObject sent = server.last("app/user/toUserCashOut").json();
        assertEquals("12.50", sent.get("accamount").getAsString());
        assertEquals("al", sent.get("cashmode").getAsString());
    }

    @Test
    public void zeroBalanceOpensNoWithdrawal() {
        server.put("dt/admin/getUserCashInfo", "{\"accamount\":\"0.00\",\"alflag\":\"1\"}");
        HBTXGWActivity balance = openFromHome();

        balance.findViewById(R.id.lqhbRel2).performClick();
        assertTrue(HubSteps.shown("提现金额必须大于0"));
        // A null next activity shows the tap stopped at the message rather than opening the
        // withdraw screen.
        assertNull(shadowOf(balance).getNextStartedActivity());
    }

    /**
     * Taps hbRel on the member home and returns only once redMoney2 has text, so callers can read
     * it or tap straight away.
     */
    private HBTXGWActivity openFromHome() {
        HBTXGWActivity balance = XptHub.openFromHome(server, R.id.hbRel);
        Idle.until(() -> ((TextView) balance.findViewById(R.id.redMoney2)).length() > 0); // the balance is in
        return balance;
    }
}

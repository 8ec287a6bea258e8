/*
 * Opens OrderDetailsJdActivity straight from an intent carrying cart ids, then checks that the
 * cartMerge preview sets the total and that the coin switch lowers it and then restores it.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin-discount order confirm (no screen of the app opens it: started here as a cart checkout would). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsJdActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server instance is shared across tests, hence the reset before signing in.
        server = StandInServer.shared();
        server.reset();
        HubSteps.signIn("u1");
    }

    @Test
    public void coinsAreTakenOffTheOrderTotal() {
        // 300 coins at lbRate 100 are worth 3.00, so switching coins on should take the 10.00
        // total to 7.00.
        server.put("dt/appCart/cartMerge", "{\"totalAmount\":10,\"points\":300,\"lbCount\":300,\"lbRate\":100,\"orderList\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsJdActivity.class).putExtra("ids", "C1,");
        OrderDetailsJdActivity order = Robolectric.buildActivity(OrderDetailsJdActivity.class, intent).setup().get();
        Idle.until(() -> server.last("dt/appCart/cartMerge") != null && !HubSteps.loading());
        // The ids extra reaches the request unchanged, trailing comma included.
        assertEquals("C1,", server.last("dt/appCart/cartMerge").json().get("ids").getAsString());

        TextView amount = order.findViewById(R.id.tv_goods_amount);
        assertEquals("¥10.00", amount.getText().toString());
        ((Switch) order.findViewById(R.id.switch_long_bi)).setChecked(true);
        assertEquals("¥7.00", amount.getText().toString());
        ((Switch) order.findViewById(R.id.switch_long_bi)).setChecked(false);
        // Unchecking must bring back the full 10.00 rather than leave the deduction applied.
        assertEquals("¥10.00", amount.getText().toString());
    }
}

/*
 * A single Robolectric test opens the promotion summary from SpreadHomeActivity with a registered
 * summary reply and checks its eight counts. The reply's values run from 11 to 18 in the same
 * order as the view ids, so the view at index i must show 11 + i. Each figure's label is the first
 * child of the figure's parent view.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promotion summary, opened from the promotion home, shows each of its eight counts beside its label. */
@RunWith(RobolectricTestRunner.class)
public class SpreadFiguresTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void eachCountHasItsLabel() {
        // Values 11..18 in id order; for example, i = 3 (tv_laund_online_number) expects "14".
        server.put("dt/admin/extendSummary", "{\"netShopCnt\":\"11\",\"netShopCntQ\":\"12\",\"netShopDTCnt\":\"13\","
                + "\"netShopDTCntQ\":\"14\",\"netShopWTCnt\":\"15\",\"netShopWTCntQ\":\"16\",\"netShopRTCnt\":\"17\",\"netShopRTCntQ\":\"18\"}");
        SpreadHomeActivity home = Robolectric.buildActivity(SpreadHomeActivity.class).setup().get();
        SpreadExtendSummaryActivity summary = HubSteps.open(HubSteps.startedBy(home, R.id.tv_extend_summary));

        int[] ids = {R.id.tv_shop_number, R.id.tv_experience_number, R.id.tv_laund_total_number, R.id.tv_laund_online_number,
                R.id.tv_net_total_number, R.id.tv_net_online_number, R.id.tv_persond_total_number, R.id.tv_persond_online_number};
        String[] labels = {"网店数", "体验店数", "地推总数", "地推上线数", "网络总数", "网络上线数", "个人总数", "个人上线数"};
        for (int i = 0; i < ids.length; i++) {
            TextView figure = summary.findViewById(ids[i]);
            assertEquals(String.valueOf(11 + i), figure.getText().toString());
            // Relies on the layout putting the label first inside the same parent as the figure.
            TextView label = (TextView) ((ViewGroup) figure.getParent()).getChildAt(0);
            assertEquals(labels[i], label.getText().toString());
        }
    }
}

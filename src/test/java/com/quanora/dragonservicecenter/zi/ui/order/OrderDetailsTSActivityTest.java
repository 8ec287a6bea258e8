/*
 * Opens a complaint's details for order O1, whose answer lists two image names. It checks that
 * tapping the picture strip shows the viewer layout with a pager holding one page per image.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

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

/** A complaint's details: tapping its picture strip opens the pictures in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTSActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void thePictureStripOpensThePictures() {
        HubSteps.signIn("u1");
        // images "a.jpg,b.jpg" holds two comma-separated names, matching the 2 pages the pager
        // must report.
        server.put("dt/retailer/getComplaitInfo", "{\"ddbh\":\"D1\",\"sqzt\":\"99\",\"images\":\"a.jpg,b.jpg\",\"thmxs\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsTSActivity.class).putExtra("orderId", "O1");
        OrderDetailsTSActivity details = Robolectric.buildActivity(OrderDetailsTSActivity.class, intent).setup().get();

        HubSteps.click(details, R.id.ll_pic);

        ViewPager pager = details.findViewById(R.id.m_photoViewPager);
        // The viewer container has to become visible, not just receive an adapter.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_layout).getVisibility());
        // Checked before getCount() so that a missing adapter fails with this message instead of a
        // NullPointerException.
        assertNotNull("the viewer has no pictures", pager.getAdapter());
        assertEquals(2, pager.getAdapter().getCount());
    }
}

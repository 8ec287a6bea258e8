/*
 * Robolectric test for SupplierManagerActivity, started through its start helper with a title and
 * an org id. The org id is posted as orgid to dt/loong/supplierManagement and the title is shown.
 * The order and off-shelf counts from the reply fill their text views.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The supplier console shows the pending orders and goods counts of the supplier org it opens for. */
@RunWith(RobolectricTestRunner.class)
public class SupplierManagerActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void showsTheCountsOfTheSupplier() {
        // The counts arrive as strings and are shown as text unchanged. Only orderCount and
        // offCount are checked below.
        server.put("dt/loong/supplierManagement", "{\"orderCount\":\"4\",\"skuCount\":\"12\",\"onCount\":\"10\",\"offCount\":\"2\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start only queues an intent on a plain caller. That intent is replayed to build the real
        // activity, so the title and org id travel as extras as in the app.
        SupplierManagerActivity.start(caller, "国际直供商", "ORG9");
        SupplierManagerActivity activity = Robolectric.buildActivity(SupplierManagerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // The org id from start is sent as orgid in the management request.
        assertEquals("ORG9", server.last("dt/loong/supplierManagement").json().get("orgid").getAsString());
        // The title shown is the name passed to start, not a value from the reply.
        assertEquals("国际直供商", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_order_count)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_off_count)).getText().toString());
    }
}

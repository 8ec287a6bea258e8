/*
 * Fills the three fields of the store password screen and presses submit twice on the same
 * fragment. The first try has a mismatched confirmation, and the second try has a matching one.
 * After the first submit the upSublptPass request must be absent. After the second its orgid and
 * both hashed passwords are checked.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SignUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store password changes with the old and new passwords as MD5, and only when both new ones match. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdFragmentTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    /**
     * Only goodsorgid is put in the intent; the password request sends it back as orgid.
     */
    private View open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("goodsorgid", "SHOP1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        UpdatePwdFragment fragment = new UpdatePwdFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * All three fields are set before the click, since the submit handler reads them only when
     * pressed.
     */
    private static void fill(View v, String old, String now, String again) {
        ((EditText) v.findViewById(R.id.old_pass)).setText(old);
        ((EditText) v.findViewById(R.id.new_pass)).setText(now);
        ((EditText) v.findViewById(R.id.again)).setText(again);
        v.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void changesTheStorePassword() {
        View view = open();
        fill(view, "old111", "new222", "new223");
        // The confirmation new223 differs from new222, so no request may be recorded and last
        // gives null.
        assertNull(server.last("dt/retailer/upSublptPass"));

        fill(view, "old111", "new222", "new222");
        JsonObject sent = server.last("dt/retailer/upSublptPass").json();
        assertEquals("SHOP1", sent.get("orgid").getAsString());
        // Expected values use the same SignUtil.makeMD5 as the app, so the test checks which texts
        // are hashed, not a fixed digest.
        assertEquals(SignUtil.makeMD5("old111"), sent.get("oldPass").getAsString());
        assertEquals(SignUtil.makeMD5("new222"), sent.get("newPass").getAsString());
    }
}

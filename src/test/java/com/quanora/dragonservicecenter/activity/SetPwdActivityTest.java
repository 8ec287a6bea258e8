/*
 * Robolectric test for SetPwdActivity. Entering the same password twice and submitting posts
 * userPassword to app/user/updateUserPassword, hashed with SignUtil.makeMD5. The activity then
 * sets RESULT_OK and finishes.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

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

import java.net.URLDecoder;

/** Setting a first password posts it as MD5 and returns RESULT_OK for the caller to reload. */
@RunWith(RobolectricTestRunner.class)
public class SetPwdActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void setsThePasswordAsMd5() throws Exception {
        // An empty JSON string is enough of a reply for the save to count as successful.
        server.put("app/user/updateUserPassword", "\"\"");
        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.new_pass)).setText("secret1");
        ((EditText) activity.findViewById(R.id.again)).setText("secret1");
        activity.findViewById(R.id.btn_submit).performClick();

        // The form body is URL-decoded before the field is searched for.
        String body = URLDecoder.decode(server.last("app/user/updateUserPassword").body, "UTF-8");
        // The expected hash comes from the app's own makeMD5, so this checks that the password is
        // hashed before sending rather than comparing against a fixed digest.
        assertTrue(body, body.contains("userPassword=" + SignUtil.makeMD5("secret1")));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

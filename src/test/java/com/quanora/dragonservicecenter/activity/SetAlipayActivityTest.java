/*
 * Robolectric test for SetAlipayActivity launched with realname and zhifubao extras. The name
 * field is prefilled from realname and the account is replaced. Submitting posts the new account
 * and the unchanged name to app/user/upZhifubao, then sets RESULT_OK for the caller.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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

import java.net.URLDecoder;

/** Binding the Alipay account: the form starts from the caller's values and posts the edited ones. */
@RunWith(RobolectricTestRunner.class)
public class SetAlipayActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    @Test
    public void savesTheAccountAndName() throws Exception {
        // The reply is an empty JSON string, since the test only needs the call to succeed.
        server.put("app/user/upZhifubao", "\"\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetAlipayActivity.class)
                .putExtra("realname", "张三").putExtra("zhifubao", "old@pay");
        SetAlipayActivity activity = Robolectric.buildActivity(SetAlipayActivity.class, intent).setup().get();
        assertEquals("张三", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_account)).setText("new@pay");
        activity.findViewById(R.id.btn_submit).performClick();

        // The body is form-encoded, so it is URL-decoded before the key=value pairs are searched.
        // Without this, the Chinese name would appear percent-encoded and not match.
        String body = URLDecoder.decode(server.last("app/user/upZhifubao").body, "UTF-8");
        // The typed account must replace the old@pay value that came in the intent.
        assertTrue(body, body.contains("zhifubao=new@pay"));
        // The name the user left as prefilled is sent under zhifubaoname.
        assertTrue(body, body.contains("zhifubaoname=张三"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

/**
 * Password reset by SMS code: the code goes to the phone passed in, and the reset posts the
 * phone, the code and the new password as MD5.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    /**
     * The phone extra 13800000001 is the number both the code request and the reset body must
     * carry.
     */
    private ForgetPwdActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class).putExtra("phone", "13800000001");
        return Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void resetPostsPhoneCodeAndMd5Password() throws Exception {
        // Both endpoints get an answer, so each request succeeds and the screen can go on to
        // finish.
        server.put("app/user/captchaByUser", "\"\"");
        server.put("app/user/uppassByTel", "\"\"");
        ForgetPwdActivity activity = open();
        activity.findViewById(R.id.btn_get_code).performClick();
        // Bodies are form-encoded, so they are decoded first; contains checks each field without
        // depending on field order.
        assertTrue(URLDecoder.decode(server.last("app/user/captchaByUser").body, "UTF-8").contains("username=13800000001"));

        type(activity, R.id.edt_code, "4321");
        type(activity, R.id.new_pass, "secret1");
        type(activity, R.id.again, "secret1");
        // The two password fields match, so the reset request is sent.
        activity.findViewById(R.id.btn_submit).performClick();

        String body = URLDecoder.decode(server.last("app/user/uppassByTel").body, "UTF-8");
        assertTrue(body, body.contains("username=13800000001"));
        assertTrue(body, body.contains("captcha=4321"));
        // Compared with SignUtil.makeMD5 of the typed text, so the check follows that helper's
        // output.
        assertTrue(body, body.contains("password=" + SignUtil.makeMD5("secret1")));
        // A successful reset both finishes the screen and sets RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void differentPasswordsSendNothing() {
        // Nothing is stored on the backend here; after the rule's reset, last gives null unless
        // this test sent the request.
        ForgetPwdActivity activity = open();
        type(activity, R.id.edt_code, "4321");
        type(activity, R.id.new_pass, "secret1");
        type(activity, R.id.again, "secret2");
        activity.findViewById(R.id.btn_submit).performClick();

        assertNull(server.last("app/user/uppassByTel"));
        assertFalse(activity.isFinishing());
    }
}

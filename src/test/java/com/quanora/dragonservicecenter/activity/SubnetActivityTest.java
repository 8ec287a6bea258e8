package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ordinary supplier form (SubnetActivity): its photo uploads and its submit. */
@RunWith(RobolectricTestRunner.class)
public class SubnetActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    private final StandInServer server = HubSteps.server();

    /** With no org id saved and the uuid request failed, a picked ID photo is still uploaded. */
    @Test
    public void photoUploadsWhenTheUuidRequestFailed() {
        HubSteps.signIn("u1");
        server.put("dt/admin/getUUID", "01", "请稍后", "\"\"");
        SubnetActivity form = Robolectric.buildActivity(SubnetActivity.class).setup().get();
        Idle.until(() -> HubSteps.count(server, "getUUID") == 1 && !HubSteps.loading());

        HubSteps.pickPhoto(form, R.id.im_identityCard);
        HubSteps.awaitUploads(server, 1);
        assertNotNull(server.last("fileUpload"));
    }

    /** Role 12 has no Alipay row, so a saved form without Alipay is sent. */
    @Test
    public void role12SubmitsWithoutAlipay() {
        SharedPreferencesUtil.getInstance().setPrefString(SP.ROLE_TYPE, "12");
        submitSaved("", "");
        assertNotNull(server.last("dt/loong/regOrg"));
    }

    /** A minimum amount that is not a number is asked for again instead of crashing the form. */
    @Test
    public void asksAgainForAMinimumAmountThatIsNoNumber() {
        submitSaved("a", ".");
        assertTrue(HubSteps.shown("请输入正确的起送金额"));
        assertNull(server.last("dt/loong/regOrg"));
    }

    /** Opens the form saved with this Alipay, types the minimum amount, accepts the contract and taps next. */
    private void submitSaved(String khyh, String qsje) {
        HubSteps.signIn("u1");
        server.put("dt/loong/getRegOrg", "{\"fddbrxm\":\"王五\",\"age\":\"30\",\"statecode\":\"CN\",\"fddbrsfz\":\"110\","
                + "\"dpejdz\":\"a\",\"dpsjdz\":\"b\",\"lxrsjh\":\"138\",\"dpsfName\":\"辽宁\",\"qymc\":\"五号店\","
                + "\"dpyjdz\":\"c\",\"clbxz\":\"d\",\"yyzz\":\"/upload/y.jpg\",\"fedbsfzzm\":\"/upload/s.jpg\",\"khyh\":\"" + khyh + "\"}");
        SubnetActivity form = Robolectric.buildActivity(SubnetActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_qsje)).setText(qsje);
        ((CheckBox) form.findViewById(R.id.ck)).setChecked(true);
        HubSteps.click(form, R.id.btn_next);
    }
}

package com.quanora.dragonservicecenter.fragment;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.CityManagerPlatformActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city manager's QR tab saves the QR code and then offers it for sharing. */
@RunWith(RobolectricTestRunner.class)
public class CityManagerQrFragmentTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /** When the QR cannot be written (a file holds the folder's name), the user is told and no share sheet opens. */
    @Test
    public void failedWriteSaysSoAndSharesNothing() throws Exception {
        HubSteps.server().put("app/user/getCityMngQrcode", "\"QR1\"");
        assertTrue(new File(Environment.getExternalStorageDirectory(), "myQrcode").createNewFile());
        CityManagerPlatformActivity host = Robolectric.buildActivity(CityManagerPlatformActivity.class).setup().get();
        HubSteps.click(host, R.id.tv_share);

        assertTrue(HubSteps.shown("保存失败"));
        assertThrows(AssertionError.class, () -> HubSteps.dialogWith(R.id.qq));
    }
}

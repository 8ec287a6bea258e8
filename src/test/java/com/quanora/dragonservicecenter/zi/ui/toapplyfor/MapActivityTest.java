/*
 * Starts MapActivity with a city name and taps ok once the location fix has been delivered. With
 * the default fix, the result is RESULT_OK with lon and lat extras, and the screen shows them as
 * "lon,lat". With the fix given in the second test, tapping ok shows the failure message and not
 * the waiting one.
 */
package com.quanora.dragonservicecenter.zi.ui.toapplyfor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coordinate picker returns the located point as "lon" and "lat", as shown on screen. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @After
    public void tearDown() {
        // The test fix is static in LocationClient, so it is cleared to keep it from reaching
        // other tests.
        LocationClient.setTestLocation(null);
    }

    @Test
    public void returnsTheLocatedCoordinate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("cityName", "大连市");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // LocationClient posts its fix to the main looper, so idling the looper delivers the fix
        // before ok is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_ok).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Checked first because a missing pair would read "null,null", and that is not what this
        // test wants to accept.
        assertNotNull(result.getStringExtra("lon"));
        assertEquals(result.getStringExtra("lon") + "," + result.getStringExtra("lat"),
                ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aFailedFixSaysSoOnOk() {
        // This fix has zero arguments and no place names; the screen has to report failure for it
        // rather than go on waiting.
        LocationClient.setTestLocation(new BDLocation(0, 0, 0, null, null, null, null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("cityName", "大连市");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_ok).performClick();

        assertTrue(HubSteps.shown("定位失败"));
        // The waiting message must not be showing alongside the failure.
        assertFalse(HubSteps.shown("正在定位，请稍候"));
    }
}

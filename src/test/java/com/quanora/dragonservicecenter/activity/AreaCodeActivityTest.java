package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The area-code picker returns the code of the area tapped, for the login and phone forms. */
@RunWith(RobolectricTestRunner.class)
public class AreaCodeActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * The one backend shared by the JVM; the rule resets it before each test, so the answer is
     * stored inside the test method, after that reset.
     */
    private final StandInServer server = HubSteps.server();

    @Test
    public void returnsTheTappedAreaCode() {
        // Position 0 holds 86 and position 1 holds 852, so tapping the row at position 1 must
        // return "852".
        server.put("dt/admin/getCaptchaArea", "[{\"areacode\":\"86\",\"enname\":\"China\",\"zhname\":\"中国\"},"
                + "{\"areacode\":\"852\",\"enname\":\"Hong Kong\",\"zhname\":\"香港\"}]");
        AreaCodeActivity activity = Robolectric.buildActivity(AreaCodeActivity.class).setup().get();
        RecyclerView areas = activity.findViewById(R.id.rv_area_code);
        // Without a measure and layout pass no row holder is bound and
        // findViewHolderForAdapterPosition would give null, making the tap below fail.
        areas.measure(0, 0);
        areas.layout(0, 0, 320, 480);
        // Runs work the screen posted on the main looper before the row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        areas.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.tv_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("852", shadowOf(activity).getResultIntent().getStringExtra("areacode"));
    }
}

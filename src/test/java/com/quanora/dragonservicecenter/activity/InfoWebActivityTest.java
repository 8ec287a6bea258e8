/*
 * Starts the agreement screen through its static starter with number 17, builds the screen from
 * the intent that starter produced, and checks the URL its WebView last loaded. No backend or rule
 * is used; only the requested URL is read.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.quanora.dragonservicecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agreement screen loads the page of the number its caller names. */
@RunWith(RobolectricTestRunner.class)
public class InfoWebActivityTest {

    @Test
    public void loadsThePageOfTheGivenNumber() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InfoWebActivity.start(caller, 17);
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Built from the captured intent so the number 17 extra reaches the screen.
        InfoWebActivity activity = Robolectric.buildActivity(InfoWebActivity.class, started).setup().get();

        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only the URL's end is checked, so the base address does not matter.
        assertTrue(url, url.endsWith("from=17"));
    }
}

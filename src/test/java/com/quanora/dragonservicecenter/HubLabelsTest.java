/*
 * Signs in, opens seven hub screens and, for each one, walks the view tree collecting the text of
 * every shown clickable view. The test fails if any collected text is exactly "点击" or if two
 * entries of one screen share the same text.
 */
package com.quanora.dragonservicecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanora.dragonservicecenter.activity.VisitHub;
import com.quanora.dragonservicecenter.cdy2.activity.ACJCGWActivity;
import com.quanora.dragonservicecenter.cdy2.activity.KBActivity;
import com.quanora.dragonservicecenter.cdy2.activity.SCJC_GWActivity;
import com.quanora.dragonservicecenter.opc.activity.OpcActivity;
import com.quanora.dragonservicecenter.xpt.XptHub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hubs' entries, opened as the app opens them: each shown entry has its own word, none says only "点击". */
@RunWith(RobolectricTestRunner.class)
public class HubLabelsTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    @Test
    public void eachHubEntryHasItsOwnWord() {
        HubSteps.signIn(XptHub.ME);
        // OpcActivity is built directly by Robolectric with an opcId extra and run through setup;
        // the other screens open through their hub helpers.
        List<Activity> hubs = Arrays.asList(
                XptHub.open(HubSteps.server(), XptHub.ME),
                VisitHub.openVisit(),
                VisitHub.openLMore(),
                VisitHub.openFromLMore(R.id.kbTxt, KBActivity.class),
                VisitHub.openFromLMore(R.id.scjcTxt, SCJC_GWActivity.class),
                VisitHub.openFromLMore(R.id.scjcTxt2, ACJCGWActivity.class),
                Robolectric.buildActivity(OpcActivity.class, new Intent().putExtra("opcId", "opc1")).setup().get());
        for (Activity hub : hubs) {
            List<String> words = new ArrayList<>();
            entryWords(hub.getWindow().getDecorView(), words);
            // The screen's class and its words form the failure message, so a failure shows which
            // screen and which texts were involved.
            String name = hub.getClass().getSimpleName() + " " + words;
            assertFalse(name, words.contains("点击"));
            // Duplicates show up as a smaller set: words [A, B, A] give a list size of 3 against a
            // set size of 2.
            assertEquals(name, words.size(), new HashSet<>(words).size());
        }
    }

    /** The words of the shown clickable views: a TextView's text, or the texts inside a clickable container. */
    private static void entryWords(View view, List<String> words) {
        // A clickable container contributes its joined child texts and the walk still enters its
        // children, so a clickable TextView inside it whose text is the container's whole text is
        // collected twice and counts as a duplicate.
        if (view.isShown() && view.isClickable()) {
            String word = texts(view);
            // Clickable views without text, such as icons, are not counted.
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                entryWords(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Child texts are joined depth first with no separator, so "A" and "B" give "AB".
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}

package com.quanora.dragonservicecenter.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lazy-load rules the pager fragments rest on: lazyLoadData runs only once the view exists
 * and the page is shown, again on each showing, and never again once lazyLoadOnlyOnce is set.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** Loads on each showing, or only the first time when once is set, like the app's pages. */
    public static class Page extends BaseFragment {
        boolean once;
        boolean showOnViewCreated;
        int loads;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (showOnViewCreated) {
                onVisible();
            }
        }

        @Override
        protected void lazyLoadData() {
            lazyLoadOnlyOnce = once;
            loads++;
        }
    }

    private static Page add(Page page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void loadsOnlyWhenCreatedAndShown() {
        Page page = new Page();
        page.setUserVisibleHint(true);          // a pager shows the first page before its view exists
        assertEquals(0, page.loads);

        page.setUserVisibleHint(false);
        add(page);
        assertEquals(0, page.loads);            // created but not shown

        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(2, page.loads);            // each showing reloads
    }

    @Test
    public void lazyLoadOnlyOnceStopsLaterLoads() {
        Page page = new Page();
        page.once = true;
        page.showOnViewCreated = true;
        add(page);                              // not in a pager: shown, so onVisible loads
        assertEquals(1, page.loads);

        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
    }

    @Test
    public void onVisibleOfAHiddenPageWaitsForItsShowing() {
        Page page = new Page();
        page.showOnViewCreated = true;
        page.setUserVisibleHint(false);
        add(page);
        assertEquals(0, page.loads);

        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
    }
}

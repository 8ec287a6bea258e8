/*
 * Adds a NewsDetailsFragment built from a NewsListBean to a bare activity. It checks that the
 * fragment requests appXxCtl/viewXx with the bean's xxid and shows the fetched text in place of
 * the summary it was given.
 */
package com.quanora.dragonservicecenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.NewsListBean;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/** A message opens with the text it was given and is fetched (and so read) by its id. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsFragmentTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * HubSteps' server: this test sets its viewXx reply and reads back the last request.
     */
    private final StandInServer server = HubSteps.server();

    @Test
    public void showsTheMessageFetchedById() throws Exception {
        server.put("appXxCtl/viewXx", "[{\"xxid\":\"X5\",\"bt\":\"通知\",\"nr\":\"全文\"}]");
        // The bean's nr 摘要 differs from the reply's 全文, so tv_content showing 全文 means the fetched
        // message replaced the given text. bt is 通知 in both, so the title check cannot tell the
        // two sources apart.
        NewsListBean bean = new NewsListBean();
        bean.xxid = "X5";
        bean.bt = "通知";
        bean.nr = "摘要";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsDetailsFragment fragment = NewsDetailsFragment.newInstance(bean);
        // commitNow brings the fragment up to a created view, and the assertions follow with no
        // wait.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The request body is form-encoded, so it is decoded before looking for xxid=X5.
        assertTrue(URLDecoder.decode(server.last("appXxCtl/viewXx").body, "UTF-8").contains("xxid=X5"));
        assertEquals("通知", ((TextView) fragment.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("全文", ((TextView) fragment.getView().findViewById(R.id.tv_content)).getText().toString());
    }
}

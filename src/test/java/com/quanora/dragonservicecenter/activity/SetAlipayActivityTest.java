package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

/** Binding the Alipay account: the form starts from the caller's values and posts the edited ones. */
@RunWith(RobolectricTestRunner.class)
public class SetAlipayActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void savesTheAccountAndName() throws Exception {
        server.put("app/user/upZhifubao", "\"\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetAlipayActivity.class)
                .putExtra("realname", "张三").putExtra("zhifubao", "old@pay");
        SetAlipayActivity activity = Robolectric.buildActivity(SetAlipayActivity.class, intent).setup().get();
        assertEquals("张三", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_account)).setText("new@pay");
        activity.findViewById(R.id.btn_submit).performClick();

        String body = URLDecoder.decode(server.last("app/user/upZhifubao").body, "UTF-8");
        assertTrue(body, body.contains("zhifubao=new@pay"));
        assertTrue(body, body.contains("zhifubaoname=张三"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

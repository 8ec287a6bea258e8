package com.quanora.dragonservicecenter.cdy2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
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

/** A diary entry is published under the user's own pet. */
@RunWith(RobolectricTestRunner.class)
public class FBRJActivityTest {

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
    public void publishesUnderTheOwnPet() {
        server.put("petinfo/queryPetInfo", "{\"petid\":\"P9\"}");
        server.put("petdiary/addPetDiary", "\"\"");
        FBRJActivity activity = Robolectric.buildActivity(FBRJActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("今天去公园");
        activity.findViewById(R.id.btn_submit).performClick();

        JsonObject sent = server.last("petdiary/addPetDiary").json();
        assertEquals("P9", sent.get("petid").getAsString());
        assertEquals("今天去公园", sent.get("context").getAsString());
        assertTrue(activity.isFinishing());
    }
}

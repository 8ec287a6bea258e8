/*
 * Checks the rules SimpleTransFormer applies to a parsed response envelope. The reply helper
 * builds the envelope JSON, parses it with Gson into SimpleResponse of the given body type, and
 * emits it once as a Flowable. Each test composes the transformer and checks what comes out. Code
 * "00" passes the body, or a default when the body is null. Empty and other codes become
 * ResponseError. Code "02" also clears the stored session and starts LoginActivity.
 */
package com.quanora.dragonservicecenter.api.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.bean.SimpleResponse;
import com.quanora.dragonservicecenter.bean.UserBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The envelope rules every request rests on: {"returnData":{"head":{"code","msg"},"body":...}}
 * read the way Retrofit's Gson converter reads it, then unwrapped by SimpleTransFormer.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleTransFormerTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    /**
     * A null code is written as JSON null, and any other code is quoted. msg and body are pasted
     * in raw, so body must already be valid JSON. For example, reply("05", "余额不足", "\"x\"",
     * String.class) produces {"returnData":{"head":{"code":"05","msg":"余额不足"},"body":"x"}}.
     */
    private static <T> Flowable<SimpleResponse<T>> reply(String code, String msg, String body, Type bodyType) {
        String json = "{\"returnData\":{\"head\":{\"code\":" + (code == null ? "null" : "\"" + code + "\"")
                + ",\"msg\":\"" + msg + "\"},\"body\":" + body + "}}";
        // A parameterized SimpleResponse type makes Gson build the body as bodyType, not as a
        // generic map.
        Type type = TypeToken.getParameterized(SimpleResponse.class, bodyType).getType();
        return Flowable.just(new Gson().<SimpleResponse<T>>fromJson(json, type));
    }

    @Test
    public void code00PassesTheBody() {
        // With code "00", the body object passes through as exactly one value and the stream
        // completes.
        TestSubscriber<UserBean> result = SimpleTransFormerTest.<UserBean>reply("00", "", "{\"onlineSign\":\"s1\"}", UserBean.class)
                .compose(new SimpleTransFormer<>(UserBean.class)).test();

        result.assertNoErrors().assertValueCount(1).assertComplete();
        assertEquals("s1", result.values().get(0).getOnlineSign());
    }

    @Test
    public void emptyCodeIsAnError() {
        // An empty code is not treated as success. It fails with error code "01" and emits no
        // value.
        SimpleTransFormerTest.<String>reply("", "", "\"x\"", String.class)
                .compose(new SimpleTransFormer<>(String.class)).test()
                .assertNoValues()
                .assertError(e -> "01".equals(((ResponseError) e).getErrorCode()));
    }

    @Test
    public void positiveCodeIsAnErrorWithTheServerMessage() {
        // A code such as "05" is kept as the error code, and the head's msg becomes the error
        // message.
        SimpleTransFormerTest.<String>reply("05", "余额不足", "\"x\"", String.class)
                .compose(new SimpleTransFormer<>(String.class)).test()
                .assertNoValues()
                .assertError(e -> "05".equals(((ResponseError) e).getErrorCode()) && "余额不足".equals(e.getMessage()));
    }

    @Test
    public void nullBodyBecomesAnEmptyValue() {
        // A null body under "00" becomes "" when the transformer is given String.class.
        SimpleTransFormerTest.<String>reply("00", "", "null", String.class)
                .compose(new SimpleTransFormer<>(String.class)).test()
                .assertValue("");

        ArrayList<String> empty = new ArrayList<>();
        Type listType = TypeToken.getParameterized(List.class, String.class).getType();
        // When the transformer is given an object, a null body yields that very object, as
        // assertSame shows, not a copy or a new list.
        TestSubscriber<List<String>> list = SimpleTransFormerTest.<List<String>>reply("00", "", "null", listType)
                .compose(new SimpleTransFormer<List<String>>(empty)).test();
        assertSame(empty, list.values().get(0));
    }

    @Test
    public void code02ClearsTheSessionAndOpensLogin() {
        // A session is stored first so the test can show that code "02" clears both keys.
        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "old-sign");
        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, "u1");
        List<UserBean> values = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();

        SimpleTransFormerTest.<UserBean>reply("02", "登录已过期", "{\"onlineSign\":\"other-device\"}", UserBean.class)
                .compose(new SimpleTransFormer<>(UserBean.class))
                .subscribeWith(new DisposableWrapper<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        values.add(userBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errors.add(e);
                        super.onError(e);
                    }
                });

        assertTrue(values.isEmpty());
        assertEquals("", SP.getOnlingeSign());
        assertEquals("", SP.getUserId());
        // LoginActivity is started on the application, not on an activity, so it is read from the
        // application shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The login screen reads the other device's sign from the error when its own login gets 02.
        assertTrue(errors.get(0) instanceof ResponseError);
        assertEquals("other-device", ((ResponseError) errors.get(0)).getBody().getOnlineSign());
    }
}

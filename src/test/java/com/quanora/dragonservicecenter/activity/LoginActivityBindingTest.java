/*
 * Opens LoginActivity with Robolectric and checks its view binding. Each bound field must hold the
 * view with the matching id, and taps on btn_login must reach the click handler, which the test
 * sees through the toasts it shows. An empty phone gives 请输入手机号 and a phone with no code gives
 * 请输入验证码, so the handler checks the phone before the code.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * LoginActivity's hand-written LoginActivity_ViewBinding: ButterKnife.bind(this) sets every
 * @BindView field, and a click on the view its @OnClick names by a literal number (2131296594,
 * R.id.btn_login) reaches onViewClicked.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityBindingTest {

  @Test
  public void bindsFieldsAndLoginClickReachesHandler() {
    // try-with-resources closes the controller once the checks are done.
    try (ActivityController<LoginActivity> controller =
        Robolectric.buildActivity(LoginActivity.class).setup()) {
      LoginActivity activity = controller.get();

      assertEquals(R.id.tv_phone, activity.tvPhone.getId());
      assertEquals(R.id.tv_code_or_pwd, activity.tvCodeOrPwd.getId());
      assertEquals(R.id.tv_send_code, activity.tvSendCode.getId());
      assertEquals(R.id.tv_login_type, activity.tvLoginType.getId());
      assertEquals(R.id.tv_back, activity.tvBack.getId());
      assertEquals(R.id.btn_login, activity.btnLogin.getId());
      assertEquals(R.id.tv_area_code, activity.tvAreaCode.getId());
      assertEquals(R.id.line_area_code, activity.lineAreaCode.getId());
      assertEquals(R.id.et22, activity.et22.getId());
      assertEquals(R.id.quanxainImg, activity.quanxainImg.getId());
      assertEquals(R.id.tv_1, activity.tv_1.getId());
      assertEquals(R.id.tv_2, activity.tv_2.getId());
      // the number in LoginActivity's @OnClick is the id the binding listens on
      assertEquals(2131296594, R.id.btn_login);

      activity.tvPhone.setText("");
      assertTrue(activity.btnLogin.performClick());
      // Idling the main looper lets the toast posted by the click appear and lets the next tap
      // through.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue("shows 请输入手机号", HubSteps.shown("请输入手机号"));

      activity.tvPhone.setText("13800000000");
      assertTrue(activity.btnLogin.performClick());
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue("shows 请输入验证码", HubSteps.shown("请输入验证码"));
    }
  }
}

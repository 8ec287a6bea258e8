/*
 * Connects ZMainActivity2's view fields to the views in its layout and disconnects them again.
 * Each constructor looks up every id under the given root view and stores the view in the matching
 * field of the target. unbind nulls those same fields and the stored target, and may be called
 * only once.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class ZMainActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ZMainActivity2 target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public ZMainActivity2_ViewBinding(ZMainActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type stops binding with an
   * exception whose message uses the quoted field text.
   */
  @UiThread
  public ZMainActivity2_ViewBinding(ZMainActivity2 target, View source) {
    this.target = target;

    // Assigns the activity's fields directly, so those fields must stay non-private in
    // ZMainActivity2.
    target.footPingtai1 = Utils.findRequiredViewAsType(source, R.id.foot_pingtai_1, "field 'footPingtai1'", RadioButton.class);
    target.footPingtai2 = Utils.findRequiredViewAsType(source, R.id.foot_pingtai_2, "field 'footPingtai2'", RadioButton.class);
    target.footPingtai3 = Utils.findRequiredViewAsType(source, R.id.foot_pingtai_3, "field 'footPingtai3'", RadioButton.class);
    target.footPingtai4 = Utils.findRequiredViewAsType(source, R.id.foot_pingtai_4, "field 'footPingtai4'", RadioButton.class);
    target.footPingtai = Utils.findRequiredViewAsType(source, R.id.foot_pingtai, "field 'footPingtai'", LinearLayout.class);
    target.footFenwang1 = Utils.findRequiredViewAsType(source, R.id.foot_fenwang_1, "field 'footFenwang1'", RadioButton.class);
    target.footFenwang2 = Utils.findRequiredViewAsType(source, R.id.foot_fenwang_2, "field 'footFenwang2'", RadioButton.class);
    target.footFenwang5 = Utils.findRequiredViewAsType(source, R.id.foot_fenwang_5, "field 'footFenwang5'", RadioButton.class);
    target.footFenwang = Utils.findRequiredViewAsType(source, R.id.foot_fenwang, "field 'footFenwang'", LinearLayout.class);
    target.footWangdian1 = Utils.findRequiredViewAsType(source, R.id.foot_wangdian_1, "field 'footWangdian1'", RadioButton.class);
    target.footWangdian2 = Utils.findRequiredViewAsType(source, R.id.foot_wangdian_2, "field 'footWangdian2'", RadioButton.class);
    target.footWangdian3 = Utils.findRequiredViewAsType(source, R.id.foot_wangdian_3, "field 'footWangdian3'", RadioButton.class);
    target.footWangdian4 = Utils.findRequiredViewAsType(source, R.id.foot_wangdian_4, "field 'footWangdian4'", RadioButton.class);
    target.footWangdian5 = Utils.findRequiredViewAsType(source, R.id.foot_wangdian_5, "field 'footWangdian5'", RadioButton.class);
    target.footWangdian = Utils.findRequiredViewAsType(source, R.id.foot_wangdian, "field 'footWangdian'", LinearLayout.class);
    target.footCangku1 = Utils.findRequiredViewAsType(source, R.id.foot_cangku_1, "field 'footCangku1'", RadioButton.class);
    target.footCangku2 = Utils.findRequiredViewAsType(source, R.id.foot_cangku_2, "field 'footCangku2'", RadioButton.class);
    target.footCangku3 = Utils.findRequiredViewAsType(source, R.id.foot_cangku_3, "field 'footCangku3'", RadioButton.class);
    target.footCangku = Utils.findRequiredViewAsType(source, R.id.foot_cangku, "field 'footCangku'", LinearLayout.class);
    target.footZhaoshang1 = Utils.findRequiredViewAsType(source, R.id.foot_zhaoshang_1, "field 'footZhaoshang1'", RadioButton.class);
    target.footZhaoshan2 = Utils.findRequiredViewAsType(source, R.id.foot_zhaoshan_2, "field 'footZhaoshan2'", RadioButton.class);
    target.footZhaoshang = Utils.findRequiredViewAsType(source, R.id.foot_zhaoshang, "field 'footZhaoshang'", LinearLayout.class);
    target.footChandi1 = Utils.findRequiredViewAsType(source, R.id.foot_chandi_1, "field 'footChandi1'", RadioButton.class);
    target.footChandi2 = Utils.findRequiredViewAsType(source, R.id.foot_chandi_2, "field 'footChandi2'", RadioButton.class);
    target.footChandi3 = Utils.findRequiredViewAsType(source, R.id.foot_chandi_3, "field 'footChandi3'", RadioButton.class);
    target.footChandi4 = Utils.findRequiredViewAsType(source, R.id.foot_chandi_4, "field 'footChandi4'", RadioButton.class);
    target.footChandi5 = Utils.findRequiredViewAsType(source, R.id.foot_chandi_5, "field 'footChandi5'", RadioButton.class);
    target.footChandi = Utils.findRequiredViewAsType(source, R.id.foot_chandi, "field 'footChandi'", LinearLayout.class);
    // navigitionBar is assigned last, but initView runs only after this constructor returns, so
    // the bar is set by then.
    target.navigitionBar = Utils.findRequiredViewAsType(source, R.id.navigitionBar, "field 'navigitionBar'", EasyNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZMainActivity2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference keeps this binder from holding the activity after unbinding.
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views; code that reads these
    // fields afterwards gets null.
    target.footPingtai1 = null;
    target.footPingtai2 = null;
    target.footPingtai3 = null;
    target.footPingtai4 = null;
    target.footPingtai = null;
    target.footFenwang1 = null;
    target.footFenwang2 = null;
    target.footFenwang5 = null;
    target.footFenwang = null;
    target.footWangdian1 = null;
    target.footWangdian2 = null;
    target.footWangdian3 = null;
    target.footWangdian4 = null;
    target.footWangdian5 = null;
    target.footWangdian = null;
    target.footCangku1 = null;
    target.footCangku2 = null;
    target.footCangku3 = null;
    target.footCangku = null;
    target.footZhaoshang1 = null;
    target.footZhaoshan2 = null;
    target.footZhaoshang = null;
    target.footChandi1 = null;
    target.footChandi2 = null;
    target.footChandi3 = null;
    target.footChandi4 = null;
    target.footChandi5 = null;
    target.footChandi = null;
    target.navigitionBar = null;
  }
}

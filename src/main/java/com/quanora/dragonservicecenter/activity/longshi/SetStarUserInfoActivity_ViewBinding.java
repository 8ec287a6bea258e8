/*
 * Looks up the eight widgets of SetStarUserInfoActivity's layout, stores them in the activity's
 * fields, and routes taps on six of them to the activity's single onViewClicked(View) handler. The
 * constructor must run after the activity's content view is set, because every lookup is required
 * and throws otherwise. The six clickable views are also kept in this object's own fields so
 * unbind() can detach their listeners. After that the binding cannot be reused.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class SetStarUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private SetStarUserInfoActivity target;

  /**
   * Kept only so unbind() can clear the click listener set on it. The other view fields below
   * follow the same pattern.
   */
  private View viewIvBack;

  private View viewIvSexMan;

  private View viewIvSexWoman;

  private View viewTvPickAddress;

  private View viewTvPickTrade;

  private View viewBtnNext;

  @UiThread
  public SetStarUserInfoActivity_ViewBinding(SetStarUserInfoActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetStarUserInfoActivity_ViewBinding(final SetStarUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent. A layout change that
    // drops the view therefore fails at bind time, not later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses a burst of repeated taps, so a quick double tap reaches
    // onViewClicked once. The handler receives the tapped view and has to branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Edit fields get no listener, so they have no matching view field here and nothing to detach
    // in unbind().
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sex_man, "field 'ivSexMan' and method 'onViewClicked'");
    target.ivSexMan = Utils.castView(view, R.id.iv_sex_man, "field 'ivSexMan'", ImageView.class);
    viewIvSexMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sex_woman, "field 'ivSexWoman' and method 'onViewClicked'");
    target.ivSexWoman = Utils.castView(view, R.id.iv_sex_woman, "field 'ivSexWoman'", ImageView.class);
    viewIvSexWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_address, "field 'tvPickAddress' and method 'onViewClicked'");
    target.tvPickAddress = Utils.castView(view, R.id.tv_pick_address, "field 'tvPickAddress'", TextView.class);
    viewTvPickAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pick_trade, "field 'tvPickTrade' and method 'onViewClicked'");
    target.tvPickTrade = Utils.castView(view, R.id.tv_pick_trade, "field 'tvPickTrade'", TextView.class);
    viewTvPickTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetStarUserInfoActivity target = this.target;
    // A second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the released layout is
    // not held through them.
    target.ivBack = null;
    target.etNickname = null;
    target.ivSexMan = null;
    target.ivSexWoman = null;
    target.etAge = null;
    target.tvPickAddress = null;
    target.tvPickTrade = null;
    target.btnNext = null;

    // Listeners are removed because each one holds the activity through the final target captured
    // in the constructor.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSexMan.setOnClickListener(null);
    viewIvSexMan = null;
    viewIvSexWoman.setOnClickListener(null);
    viewIvSexWoman = null;
    viewTvPickAddress.setOnClickListener(null);
    viewTvPickAddress = null;
    viewTvPickTrade.setOnClickListener(null);
    viewTvPickTrade = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}

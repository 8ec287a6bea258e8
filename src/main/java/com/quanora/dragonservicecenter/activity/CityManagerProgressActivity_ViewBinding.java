/*
 * Binds CityManagerProgressActivity's annotated fields and click handler in the ButterKnife
 * pattern. The constructor looks up each view by id under the given root and casts it into the
 * activity's field. For the three clickable ids it also installs a listener that forwards to
 * onViewClicked. unbind reverses this by nulling the activity's fields and detaching those
 * listeners, and it can succeed only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CityManagerProgressActivity_ViewBinding implements Unbinder {
  private CityManagerProgressActivity target;

  /**
   * Kept only so unbind can detach the listener; tv_back has no activity field, so tvBackView is
   * its sole reference.
   */
  private View btnNextView;

  private View btNext2View;

  private View tvBackView;

  @UiThread
  public CityManagerProgressActivity_ViewBinding(CityManagerProgressActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityManagerProgressActivity_ViewBinding(final CityManagerProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap does not call onViewClicked twice and start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next2, "field 'btNext2' and method 'onViewClicked'");
    target.btNext2 = Utils.castView(view, R.id.bt_next2, "field 'btNext2'", Button.class);
    btNext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_experience_time, "field 'tvExperienceTime'", TextView.class);
    target.tvExperienceTime2 = Utils.findRequiredViewAsType(source, R.id.tv_experience_time2, "field 'tvExperienceTime2'", TextView.class);
    // tv_back is bound only for its click, with no field assigned.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    CityManagerProgressActivity target = this.target;
    // A second unbind throws rather than silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvResult = null;
    target.tvMessage = null;
    target.btNext2 = null;
    target.tvExperienceTime = null;
    target.tvExperienceTime2 = null;

    // Clearing the listeners drops the anonymous classes that captured target, so the views stop
    // referencing the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btNext2View.setOnClickListener(null);
    btNext2View = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

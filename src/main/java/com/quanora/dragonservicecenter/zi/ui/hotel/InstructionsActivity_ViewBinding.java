/*
 * Sets InstructionsActivity's back icon and content text fields from views found under a root
 * view, and clears them on unbind(). The one-argument constructor takes the activity window's
 * decor view as that root, so it must run after the activity's content view is set.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * InstructionsActivity's @BindView fields; unbind() clears them again.
 */
public class InstructionsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is held from construction until unbind(), which then sets it to null so
   * that a second unbind() can be detected.
   */
  private InstructionsActivity target;

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionsActivity_ViewBinding(InstructionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has the wrong
    // class, so the layout must contain both ids.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_content = null;
  }
}

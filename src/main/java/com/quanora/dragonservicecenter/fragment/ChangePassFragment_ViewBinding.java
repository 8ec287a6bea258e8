/*
 * Connects ChangePassFragment to its layout. The constructor fills the three password fields, the
 * two question labels, the two answer fields and the next button by id. It binds next to
 * onViewClicked and tv_back to back. unbind clears those fields and both listeners, and it throws
 * if called a second time.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ChangePassFragment_ViewBinding implements Unbinder {
  private ChangePassFragment target;

  private View nextView;

  private View backView;

  @UiThread
  public ChangePassFragment_ViewBinding(final ChangePassFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws with the field named, so the layout must hold
    // all of these views.
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'oldPass'", EditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'newPass'", EditText.class);
    target.again = Utils.findRequiredViewAsType(source, R.id.again, "field 'again'", EditText.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.qusetionEdit = Utils.findRequiredViewAsType(source, R.id.qusetion_edit, "field 'qusetionEdit'", EditText.class);
    target.questionTwo = Utils.findRequiredViewAsType(source, R.id.question_two, "field 'questionTwo'", TextView.class);
    target.qusetionEditTwo = Utils.findRequiredViewAsType(source, R.id.qusetion_edit_two, "field 'qusetionEditTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // The click is debounced and the view argument is dropped, since onViewClicked takes no
    // parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_back has no field; only its click is routed to back.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassFragment target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPass = null;
    target.newPass = null;
    target.again = null;
    target.question = null;
    target.qusetionEdit = null;
    target.questionTwo = null;
    target.qusetionEditTwo = null;
    target.next = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

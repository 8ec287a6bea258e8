/*
 * Binds the views of an EvaluateActivity to its fields and routes their clicks to its
 * onViewClicked method, then undoes both in unbind. The constructor looks up each view under the
 * given root and casts it to the field's widget type. For a clickable view it also keeps the view
 * in a private field and attaches a debouncing listener that passes the clicked view to
 * onViewClicked. unbind clears the activity fields and uses the kept views to detach every
 * listener; it may run only once per binding.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quanora.dragonservicecenter.R;

/**
 * Holds the target until unbind so that a second unbind can be detected; the view fields exist
 * only so that unbind can detach the listeners added here.
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View view2131298819;

  private View view2131296523;

  private View view2131297053;

  private View view2131297055;

  private View view2131297056;

  private View view2131296434;

  private View view2131298791;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's content view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing, so
    // a layout lacking any of these ids stops the activity at binding time rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131298819 = view;
    // The same onViewClicked handles all seven clickable views, and each listener passes only the
    // clicked view, so the handler must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark field is both a text input and a click target, so taps on it also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onViewClicked'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsapprpicurl1, "field 'goodsapprpicurl1' and method 'onViewClicked'");
    target.goodsapprpicurl1 = Utils.castView(view, R.id.goodsapprpicurl1, "field 'goodsapprpicurl1'", ImageView.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsapprpicurl2, "field 'goodsapprpicurl2' and method 'onViewClicked'");
    target.goodsapprpicurl2 = Utils.castView(view, R.id.goodsapprpicurl2, "field 'goodsapprpicurl2'", ImageView.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsapprpicurl3, "field 'goodsapprpicurl3' and method 'onViewClicked'");
    target.goodsapprpicurl3 = Utils.castView(view, R.id.goodsapprpicurl3, "field 'goodsapprpicurl3'", ImageView.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only and get no click listener, so unbind has nothing
    // to detach for them.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", SimpleRatingBar.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    // tv_tiele is bound for its click only and no activity field receives it, so the kept view is
    // the binding's only reference for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.tv_tiele, "method 'onViewClicked'");
    view2131298791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second call to unbind throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etRemark = null;
    target.goodsapprpicurl1 = null;
    target.goodsapprpicurl2 = null;
    target.goodsapprpicurl3 = null;
    target.btnNext = null;
    target.container = null;
    target.ratingbar = null;
    target.tvPingjia = null;

    // Listeners are removed through the kept views, because the activity fields were just nulled
    // and tv_tiele never had a field; removing them also drops each listener's reference to the
    // activity.
    view2131298819.setOnClickListener(null);
    view2131298819 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131298791.setOnClickListener(null);
    view2131298791 = null;
  }
}

/*
 * Connects ReturngoodsActivity's view fields to the inflated layout and sends taps on twelve image
 * views to its onViewClicked method. The constructor looks up each required id under a source
 * view, casts it to the field's declared type and stores it in the activity. For each clickable
 * view it also keeps its own reference and attaches a debouncing listener. unbind() may be called
 * at most once after construction: it clears the activity's fields first and then detaches the
 * listeners through the kept references.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * ReturngoodsActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class ReturngoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind() sets it to null,
   * which is how a second unbind() is detected.
   */
  private ReturngoodsActivity target;

  /**
   * This and the following View fields keep the clickable views apart from the activity's fields,
   * so unbind() can still remove their listeners after it has nulled the activity's fields.
   */
  private View cha1View;

  private View cha2View;

  private View cha3View;

  private View cha4View;

  private View cha5View;

  private View image1View;

  private View image2View;

  private View image3View;

  private View image4View;

  private View image5View;

  private View ivHhView;

  private View ivThView;

  /**
   * Binds against the window's decor view, so setContentView must already have run; otherwise the
   * required lookups find no views and throw.
   */
  @UiThread
  public ReturngoodsActivity_ViewBinding(ReturngoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has another type; the quoted description
   * names the field or method in that exception's message.
   */
  @UiThread
  public ReturngoodsActivity_ViewBinding(final ReturngoodsActivity target, View source) {
    this.target = target;

    View view;
    // tvBack is bound as a field only; unlike the images, it gets no listener here.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Looked up once as a plain View because it serves both the image1 field and the click route;
    // castView then checks the type before the field is set.
    view = Utils.findRequiredView(source, R.id.image_1, "field 'image1' and method 'onViewClicked'");
    target.image1 = Utils.castView(view, R.id.image_1, "field 'image1'", ImageView.class);
    image1View = view;
    // Every listener here forwards the tapped view itself, so onViewClicked has to tell the twelve
    // clickable views apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_2, "field 'image2' and method 'onViewClicked'");
    target.image2 = Utils.castView(view, R.id.image_2, "field 'image2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_3, "field 'image3' and method 'onViewClicked'");
    target.image3 = Utils.castView(view, R.id.image_3, "field 'image3'", ImageView.class);
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_4, "field 'image4' and method 'onViewClicked'");
    target.image4 = Utils.castView(view, R.id.image_4, "field 'image4'", ImageView.class);
    image4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_5, "field 'image5' and method 'onViewClicked'");
    target.image5 = Utils.castView(view, R.id.image_5, "field 'image5'", ImageView.class);
    image5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // content, yes and rvGoods are only bound as fields. No listener is set on them here, so taps
    // on the yes button do not reach onViewClicked through this class.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cha1, "field 'cha1' and method 'onViewClicked'");
    target.cha1 = Utils.castView(view, R.id.cha1, "field 'cha1'", ImageView.class);
    cha1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cha2, "field 'cha2' and method 'onViewClicked'");
    target.cha2 = Utils.castView(view, R.id.cha2, "field 'cha2'", ImageView.class);
    cha2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cha3, "field 'cha3' and method 'onViewClicked'");
    target.cha3 = Utils.castView(view, R.id.cha3, "field 'cha3'", ImageView.class);
    cha3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cha4, "field 'cha4' and method 'onViewClicked'");
    target.cha4 = Utils.castView(view, R.id.cha4, "field 'cha4'", ImageView.class);
    cha4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cha5, "field 'cha5' and method 'onViewClicked'");
    target.cha5 = Utils.castView(view, R.id.cha5, "field 'cha5'", ImageView.class);
    cha5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // container is a field only, with no click route.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // iv_hh and iv_th follow the same pattern; the activity fields keep the underscored names
    // while the kept references use camel case.
    view = Utils.findRequiredView(source, R.id.iv_hh, "field 'iv_hh' and method 'onViewClicked'");
    target.iv_hh = Utils.castView(view, R.id.iv_hh, "field 'iv_hh'", ImageView.class);
    ivHhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_th, "field 'iv_th' and method 'onViewClicked'");
    target.iv_th = Utils.castView(view, R.id.iv_th, "field 'iv_th'", ImageView.class);
    ivThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper makes any subclass that overrides unbind still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReturngoodsActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's fields leaves the views themselves untouched; code in the activity
    // that reads these fields after unbind() gets null.
    target.tvBack = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.content = null;
    target.yes = null;
    target.rvGoods = null;
    target.cha1 = null;
    target.cha2 = null;
    target.cha3 = null;
    target.cha4 = null;
    target.cha5 = null;
    target.container = null;
    target.iv_hh = null;
    target.iv_th = null;

    // Setting the listener to null drops the anonymous listener, which holds the activity, from
    // each view; the kept reference is then cleared too.
    cha1View.setOnClickListener(null);
    cha1View = null;
    cha2View.setOnClickListener(null);
    cha2View = null;
    cha3View.setOnClickListener(null);
    cha3View = null;
    cha4View.setOnClickListener(null);
    cha4View = null;
    cha5View.setOnClickListener(null);
    cha5View = null;
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    image4View.setOnClickListener(null);
    image4View = null;
    image5View.setOnClickListener(null);
    image5View = null;
    ivHhView.setOnClickListener(null);
    ivHhView = null;
    ivThView.setOnClickListener(null);
    ivThView = null;
  }
}

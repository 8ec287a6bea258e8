/*
 * Attaches VisitActivity to its window's views. The constructor fills eight of the activity's view
 * fields, and every clickable view gets a listener that passes the tapped view to
 * target.onViewClicked. Each clickable view is also kept in one of this class's own fields.
 * unbind() nulls the activity's fields and takes every listener off again, and it can run only
 * once per binding. The constructor has to run on the UI thread after the activity's layout is
 * set, because every lookup must find its id or construction fails.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quanora.dragonservicecenter.R;
import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * VisitActivity's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class VisitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() nulls it first, and a second unbind() uses that null to
   * tell that the bindings are already cleared.
   */
  private VisitActivity target;

  /**
   * Each field ending in View keeps one view that got a listener, so that unbind() can set that
   * listener to null without looking the view up again.
   */
  private View ivMoreView;

  /**
   * Views like this one are bound only for clicks: VisitActivity has no field for them, so this
   * reference is the only one the binding holds.
   */
  private View ivMineView;

  private View tv0View;

  private View tv1View;

  private View tv2View;

  private View tvKbView;

  private View tvYcView;

  private View tvFwView;

  private View tvLookView;

  private View hbRelView;

  private View redRel2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View ivSearchView;

  private View ivBtnMoreView;

  private View tvOpcView;

  private View ivLeftView;

  private View ivRecord77View;

  private View lottieViewView;

  private View tvJobView;

  private View ivLGroupView;

  private View ivBtnYaofangView;

  private View ivBtnShichaView;

  private View kbTxtView;

  private View cw120TxtView;

  private View tcYc77View;

  private View tv477View;

  private View tvLmView;

  private View ivLSearchView;

  private View xctgRelView;

  private View llmTxtView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; setContentView must already have run, or the first required lookup fails.
   */
  @UiThread
  public VisitActivity_ViewBinding(VisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root that every id is searched under. The target is final because each
   * anonymous listener below captures it and calls it later, on a tap.
   */
  @UiThread
  public VisitActivity_ViewBinding(final VisitActivity target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a cast and a listener, and it is
    // copied into the matching View field before it is overwritten.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing under the source or
    // the view is not of the class given. The quoted text names the field, so the error message
    // says which binding failed.
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    // findRequiredView and castView are split here because the same view both fills target.redRel2
    // and gets a listener. The description names both uses, so a lookup failure reports the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.redRel2, "field 'redRel2' and method 'onViewClicked'");
    target.redRel2 = Utils.castView(view, R.id.redRel2, "field 'redRel2'", RelativeLayout.class);
    redRel2View = view;
    // ButterKnife's debouncing listener drops a click that comes right after one it has just
    // taken, across all views that use it, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same one-argument method with the tapped
        // view, so VisitActivity has to tell the taps apart by the view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hbRel, "field 'hbRel' and method 'onViewClicked'");
    target.hbRel = Utils.castView(view, R.id.hbRel, "field 'hbRel'", RelativeLayout.class);
    hbRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4' and method 'onViewClicked'");
    target.tv_4 = Utils.castView(view, R.id.tv_4, "field 'tv_4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xctgRel, "field 'xctgRel' and method 'onViewClicked'");
    target.xctgRel = Utils.castView(view, R.id.xctgRel, "field 'xctgRel'", RelativeLayout.class);
    xctgRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottieView, "field 'lottieView' and method 'onViewClicked'");
    target.lottieView = Utils.castView(view, R.id.lottieView, "field 'lottieView'", LottieAnimationView.class);
    lottieViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // countTxt gets no listener, so it has no View field here; unbind() only nulls the activity's
    // field.
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.countTxt, "field 'countTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each view gets only a listener. Its lookup still throws if the id is missing,
    // even though no field of the activity needs it.
    view = Utils.findRequiredView(source, R.id.iv_mine, "method 'onViewClicked'");
    ivMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_0, "method 'onViewClicked'");
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kb, "method 'onViewClicked'");
    tvKbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yc, "method 'onViewClicked'");
    tvYcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fw, "method 'onViewClicked'");
    tvFwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_more, "method 'onViewClicked'");
    ivBtnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opc, "method 'onViewClicked'");
    tvOpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record77, "method 'onViewClicked'");
    ivRecord77View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job, "method 'onViewClicked'");
    tvJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_l_group, "method 'onViewClicked'");
    ivLGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_yaofang, "method 'onViewClicked'");
    ivBtnYaofangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_shicha, "method 'onViewClicked'");
    ivBtnShichaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kbTxt, "method 'onViewClicked'");
    kbTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onViewClicked'");
    cw120TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onViewClicked'");
    tcYc77View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_477, "method 'onViewClicked'");
    tv477View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lm, "method 'onViewClicked'");
    tvLmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_l_search, "method 'onViewClicked'");
    ivLSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llmTxt, "method 'onViewClicked'");
    llmTxtView = view;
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
    VisitActivity target = this.target;
    // Calling unbind() twice reaches this throw, because the first call has already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before it clears anything, so a later call fails at the
    // check above instead of clearing the fields again.
    this.target = null;

    // Only fields the constructor set are nulled here. After this, activity code that reads one of
    // them gets null rather than a view.
    target.mVerticalViewPager = null;
    target.redRel2 = null;
    target.hbRel = null;
    target.tv_4 = null;
    target.xctgRel = null;
    target.lottieView = null;
    target.countTxt = null;
    target.ivMore = null;

    // Each listener captured the target activity, so setting it to null also drops the view's path
    // back to the activity. Nulling the field afterwards lets the binding itself release the view.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivMineView.setOnClickListener(null);
    ivMineView = null;
    tv0View.setOnClickListener(null);
    tv0View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tvKbView.setOnClickListener(null);
    tvKbView = null;
    tvYcView.setOnClickListener(null);
    tvYcView = null;
    tvFwView.setOnClickListener(null);
    tvFwView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    hbRelView.setOnClickListener(null);
    hbRelView = null;
    redRel2View.setOnClickListener(null);
    redRel2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBtnMoreView.setOnClickListener(null);
    ivBtnMoreView = null;
    tvOpcView.setOnClickListener(null);
    tvOpcView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRecord77View.setOnClickListener(null);
    ivRecord77View = null;
    lottieViewView.setOnClickListener(null);
    lottieViewView = null;
    tvJobView.setOnClickListener(null);
    tvJobView = null;
    ivLGroupView.setOnClickListener(null);
    ivLGroupView = null;
    ivBtnYaofangView.setOnClickListener(null);
    ivBtnYaofangView = null;
    ivBtnShichaView.setOnClickListener(null);
    ivBtnShichaView = null;
    kbTxtView.setOnClickListener(null);
    kbTxtView = null;
    cw120TxtView.setOnClickListener(null);
    cw120TxtView = null;
    tcYc77View.setOnClickListener(null);
    tcYc77View = null;
    tv477View.setOnClickListener(null);
    tv477View = null;
    tvLmView.setOnClickListener(null);
    tvLmView = null;
    ivLSearchView.setOnClickListener(null);
    ivLSearchView = null;
    // The order of clearing does not follow the order of binding; each pair is independent, so
    // adding a view only needs its own pair here and in the constructor.
    xctgRelView.setOnClickListener(null);
    xctgRelView = null;
    llmTxtView.setOnClickListener(null);
    llmTxtView = null;
  }
}

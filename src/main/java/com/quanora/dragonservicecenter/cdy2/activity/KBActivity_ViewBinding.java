/*
 * Connects KBActivity's fields and click handler to the views under a root view. The constructor
 * looks up each required view by id, stores it in the target's field, and routes clicks from
 * sixteen views to target.onViewClicked through debouncing listeners, keeping each of those views
 * in a field of its own. unbind clears the target's fields and detaches every listener. It can run
 * only once, because the first call clears the target reference.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.NoScrollViewPager;
import com.quanora.dragonservicecenter.cdy2.util.CustomTabLayout;

public class KBActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on a null value to detect a second call.
   */
  private KBActivity target;

  /**
   * These view fields exist only so that unbind can remove each listener later.
   */
  private View fbTxtView;
  private View kbssImgView;
  private View tv0View;
  private View tv4View;
  private View tv12View;
  private View tcYcView;
  private View xcTxtView;
  private View tv1277View;
  private View tv477View;
  private View ivBackView;
  private View tv077View;
  private View tcYc77View;
  private View cw120TxtView;
  private View tvTitle2View;
  private View llmTxtView;
  private View lmTxtView;

  @UiThread
  public KBActivity_ViewBinding(KBActivity target) {
    // Uses the window's decor view as the root, so any id in the activity layout is found; this
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KBActivity_ViewBinding(KBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change that drops these views fails here at bind time.
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", CustomTabLayout.class);
    target.vp4 = Utils.findRequiredViewAsType(source, R.id.vp4, "field 'vp4'", NoScrollViewPager.class);
    // fbTxt is both a field and a click target, so it is looked up once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.fbTxt, "field 'fbTxt' and method 'onViewClicked'");
    target.fbTxt = Utils.castView(view, R.id.fbTxt, "field 'fbTxt'", TextView.class);
    fbTxtView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLL = Utils.findRequiredViewAsType(source, R.id.topLL, "field 'topLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kbssImg, "field 'kbssImg' and method 'onViewClicked'");
    target.kbssImg = Utils.castView(view, R.id.kbssImg, "field 'kbssImg'", ImageView.class);
    kbssImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_layout2 = Utils.findRequiredViewAsType(source, R.id.rl_layout2, "field 'rl_layout2'", RelativeLayout.class);
    target.rel212 = Utils.findRequiredViewAsType(source, R.id.rel212, "field 'rel212'", RelativeLayout.class);
    target.bRel2 = Utils.findRequiredViewAsType(source, R.id.bRel2, "field 'bRel2'", RelativeLayout.class);
    // Views bound only for clicks are not stored on the target; only this class holds them.
    view = Utils.findRequiredView(source, R.id.tv_0, "method 'onViewClicked'");
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_12, "method 'onViewClicked'");
    tv12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc, "method 'onViewClicked'");
    tcYcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xcTxt, "method 'onViewClicked'");
    xcTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1277, "method 'onViewClicked'");
    tv1277View = view;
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_077, "method 'onViewClicked'");
    tv077View = view;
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
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onViewClicked'");
    cw120TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "method 'onViewClicked'");
    tvTitle2View = view;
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
    view = Utils.findRequiredView(source, R.id.lmTxt, "method 'onViewClicked'");
    lmTxtView = view;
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
    KBActivity target = this.target;
    // A second call throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds these views after unbinding.
    target.tab4 = null;
    target.vp4 = null;
    target.fbTxt = null;
    target.topLL = null;
    target.kbssImg = null;
    target.rl_layout2 = null;
    target.rel212 = null;
    target.bRel2 = null;

    // Removing each listener breaks the link from the view back to the activity before the
    // reference is dropped.
    fbTxtView.setOnClickListener(null);
    fbTxtView = null;
    kbssImgView.setOnClickListener(null);
    kbssImgView = null;
    tv0View.setOnClickListener(null);
    tv0View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv12View.setOnClickListener(null);
    tv12View = null;
    tcYcView.setOnClickListener(null);
    tcYcView = null;
    xcTxtView.setOnClickListener(null);
    xcTxtView = null;
    tv1277View.setOnClickListener(null);
    tv1277View = null;
    tv477View.setOnClickListener(null);
    tv477View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tv077View.setOnClickListener(null);
    tv077View = null;
    tcYc77View.setOnClickListener(null);
    tcYc77View = null;
    cw120TxtView.setOnClickListener(null);
    cw120TxtView = null;
    tvTitle2View.setOnClickListener(null);
    tvTitle2View = null;
    llmTxtView.setOnClickListener(null);
    llmTxtView = null;
    lmTxtView.setOnClickListener(null);
    lmTxtView = null;
  }
}

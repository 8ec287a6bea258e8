/*
 * Binds the fields of JoinOpcActivity2Cdy from a root view, usually the window's decor view. It
 * fills text, layout and image fields by id and routes clicks from ten views to the one method
 * target.onViewClicked. Each click listener is a DebouncingOnClickListener, so rapid repeat taps
 * are dropped. Every clicked view is kept in its own field so unbind can detach its listener
 * later. unbind nulls the activity's fields, then clears every listener, and it may run only once.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class JoinOpcActivity2Cdy_ViewBinding implements Unbinder {
  private JoinOpcActivity2Cdy target;

  /**
   * These fields hold the views that got click listeners, some of which are never assigned to an
   * activity field. Keeping them lets unbind remove the listeners.
   */
  private View erweimaRelClick;
  private View layout2Click;
  private View containerOpcHyClick;
  private View tvBackClick;

  private View erweimaRel3Click;

  private View erweimaRel4Click;

  private View tvLmClick;

  private View cw120TxtClick;

  private View tcYc77Click;

  private View llmTxtClick;

  @UiThread
  public JoinOpcActivity2Cdy_ViewBinding(JoinOpcActivity2Cdy target) {
    // Uses the activity's decor view as the search root, so the layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinOpcActivity2Cdy_ViewBinding(final JoinOpcActivity2Cdy target, View source) {
    this.target = target;

    View view;
      // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
      // The quoted description is only used in that error message.
      target.tv_yishenqing = Utils.findRequiredViewAsType(source, R.id.yishenqingTxt, "field 'tv_yishenqing'", TextView.class);
      target.tv_yishenqing2 = Utils.findRequiredViewAsType(source, R.id.yishenqingTxt2, "field 'tv_yishenqing2'", TextView.class);
      target.tv_yishenqing3 = Utils.findRequiredViewAsType(source, R.id.yishenqingTxt3, "field 'tv_yishenqing3'", TextView.class);
      target.tv_yishenqing4 = Utils.findRequiredViewAsType(source, R.id.yishenqingTxt4, "field 'tv_yishenqing4'", TextView.class);

    target.tv_show_download = Utils.findRequiredViewAsType(source, R.id.tv_show_download, "field 'tv_show_download'", TextView.class);

    // Fetches the view once and casts it for the field. The same view then gets the click
    // listener, so the field and the click target are one object.
    view = Utils.findRequiredView(source, R.id.erweimaRel, "field 'erweimaRel' and method 'onViewClicked'");
    target.erweimaRel = Utils.castView(view, R.id.erweimaRel, "field 'erweimaRel'", RelativeLayout.class);
    erweimaRelClick = view;
    // Every click goes through the debouncing wrapper, which calls doClick only for a tap that is
    // not a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method, so onViewClicked must tell the views apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    layout2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
      target.ttTxt = Utils.findRequiredViewAsType(source, R.id.ttTxt, "field 'ttTxt'", TextView.class);
      // container_opc_hy is both a field and a click source. The live_shower and push_shower
      // containers below are bound only as fields and get no listener.
      view = Utils.findRequiredView(source, R.id.container_opc_hy, "field 'container_opc_hy' and method 'onViewClicked'");
      target.container_opc_hy = Utils.castView(view, R.id.container_opc_hy, "field 'container_opc_hy'", RelativeLayout.class);
      containerOpcHyClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
      target.tv_name_opc_hy = Utils.findRequiredViewAsType(source, R.id.tv_name_opc_hy, "field 'tv_name_opc_hy'", TextView.class);
      target.tv_sbyy_opc_hy = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_opc_hy, "field 'tv_sbyy_opc_hy'", TextView.class);
      target.iv_opc_hy = Utils.findRequiredViewAsType(source, R.id.iv_opc_hy, "field 'iv_opc_hy'", ImageView.class);

      // The live and push groups follow the same pattern of container, name text, sbyy text and
      // image. None of them is clickable through this binding.
      target.container_live_shower = Utils.findRequiredViewAsType(source, R.id.container_live_shower, "field 'container_live_shower'", RelativeLayout.class);
      target.tv_name_live_shower = Utils.findRequiredViewAsType(source, R.id.tv_name_live_shower, "field 'tv_name_live_shower'", TextView.class);
      target.tv_sbyy_live_shower = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_live_shower, "field 'tv_sbyy_live_shower'", TextView.class);
      target.iv_live_shower = Utils.findRequiredViewAsType(source, R.id.iv_live_shower, "field 'iv_live_shower'", ImageView.class);

      target.container_push_shower = Utils.findRequiredViewAsType(source, R.id.container_push_shower, "field 'container_push_shower'", RelativeLayout.class);
      target.tv_name_push_shower = Utils.findRequiredViewAsType(source, R.id.tv_name_push_shower, "field 'tv_name_push_shower'", TextView.class);
      target.tv_sbyy_push_shower = Utils.findRequiredViewAsType(source, R.id.tv_sbyy_push_shower, "field 'tv_sbyy_push_shower'", TextView.class);
      target.iv_push_shower = Utils.findRequiredViewAsType(source, R.id.iv_push_shower, "field 'iv_push_shower'", ImageView.class);
    // These views are bound only for clicks and are never stored in the activity, so their only
    // reference is the local click field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweimaRel3, "method 'onViewClicked'");
    erweimaRel3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweimaRel4, "method 'onViewClicked'");
    erweimaRel4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lm, "method 'onViewClicked'");
    tvLmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with the others, a missing cw120Txt, tc_yc77 or llmTxt makes findRequiredView throw, so
    // every click field is non-null once construction finishes.
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onViewClicked'");
    cw120TxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onViewClicked'");
    tcYc77Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llmTxt, "method 'onViewClicked'");
    llmTxtClick = view;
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
    JoinOpcActivity2Cdy target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field assigned in the constructor, including container_live_shower and
    // container_push_shower, which have no listeners.
    target.tv_yishenqing = null;
    target.tv_yishenqing2 = null;
    target.tv_yishenqing3 = null;
    target.tv_yishenqing4 = null;
    target.tv_show_download = null;
    target.erweimaRel = null;
    target.layout2 = null;
    target.ttTxt = null;

    target.container_opc_hy = null;
      target.tv_name_opc_hy = null;
      target.tv_sbyy_opc_hy = null;
      target.iv_opc_hy = null;

    target.container_live_shower = null;
      target.tv_name_live_shower = null;
      target.tv_sbyy_live_shower = null;
      target.iv_live_shower = null;

    target.container_push_shower = null;
      target.tv_name_push_shower = null;
      target.tv_sbyy_push_shower = null;
      target.iv_push_shower = null;

    // Detaches each listener, then drops the stored view. This relies on the constructor having
    // set all ten click fields.
    erweimaRelClick.setOnClickListener(null);
    erweimaRelClick = null;
    layout2Click.setOnClickListener(null);
    layout2Click = null;
    containerOpcHyClick.setOnClickListener(null);
    containerOpcHyClick = null;
    tvBackClick.setOnClickListener(null);
    tvBackClick = null;
    erweimaRel3Click.setOnClickListener(null);
    erweimaRel3Click = null;
    erweimaRel4Click.setOnClickListener(null);
    erweimaRel4Click = null;
    tvLmClick.setOnClickListener(null);
    tvLmClick = null;
    cw120TxtClick.setOnClickListener(null);
    cw120TxtClick = null;
    tcYc77Click.setOnClickListener(null);
    tcYc77Click = null;
    llmTxtClick.setOnClickListener(null);
    llmTxtClick = null;
  }
}

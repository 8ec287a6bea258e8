/*
 * Connects OpcActivity's view fields and click handling to the layout by id, and disconnects them
 * in unbind. The constructor sets eight fields on the target, four of which are also click
 * targets, and wires eleven more views for clicks only. All fifteen click targets forward to the
 * single onViewClicked(View). Each clickable view is also kept in a private field so unbind can
 * clear its listener after nulling the target's fields. Calling unbind twice throws.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class OpcActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private OpcActivity target;

  /**
   * Each of the fifteen View fields below holds a clickable view only so that unbind can remove
   * its listener; nothing else reads them.
   */
  private View ivUserHeadView;

  private View ivXControllerView;

  private View tvInnerOpcView;

  private View tv3View;

  private View ivLptView;

  private View ivMineView;

  private View ivRecordView;

  private View tv0View;

  private View tv1View;

  private View tv2View;

  private View tv4View;

  private View tv5View;

  private View ivMsgView;

  private View ivToLptView;

  private View ivBtnMoreView;

  @UiThread
  public OpcActivity_ViewBinding(OpcActivity target) {
    // Uses the decor view so that ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpcActivity_ViewBinding(final OpcActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; it is used for the fields that take no
    // click.
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    // A view that is both a field and a click target is found once as a plain View. castView then
    // types it for the field, and the same reference gets the listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onViewClicked'");
    target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    ivUserHeadView = view;
    // Every listener passes the tapped view to the same target.onViewClicked(View), so that one
    // method receives whichever view was tapped. Debouncing drops a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x_controller, "field 'iv_x_controller' and method 'onViewClicked'");
    target.iv_x_controller = Utils.castView(view, R.id.iv_x_controller, "field 'iv_x_controller'", ImageView.class);
    ivXControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inner_opc, "field 'tv_inner_opc' and method 'onViewClicked'");
    target.tv_inner_opc = Utils.castView(view, R.id.tv_inner_opc, "field 'tv_inner_opc'", TextView.class);
    tvInnerOpcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_has_msg stays a plain View, so no cast is needed.
    target.v_has_msg = Utils.findRequiredView(source, R.id.v_has_msg, "field 'v_has_msg'");
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onViewClicked'");
    target.tv_3 = Utils.castView(view, R.id.tv_3, "field 'tv_3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only: no target field is set, only the private copy kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_lpt, "method 'onViewClicked'");
    ivLptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine, "method 'onViewClicked'");
    ivMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onViewClicked'");
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_0 to tv_5 are bound here in the order 0, 1, 2, 4, 5; tv_3 was bound earlier because it is
    // also a field.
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
    view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
    tv4View = view;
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
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_lpt, "method 'onViewClicked'");
    ivToLptView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OpcActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields set in the constructor are cleared; the eleven click-only views never
    // had fields on the target.
    target.mVerticalViewPager = null;
    target.iv_user_head = null;
    target.iv_x_controller = null;
    target.tv_user_name = null;
    target.tv_location = null;
    target.tv_inner_opc = null;
    target.v_has_msg = null;
    target.tv_3 = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable once the private reference is dropped.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    ivXControllerView.setOnClickListener(null);
    ivXControllerView = null;
    tvInnerOpcView.setOnClickListener(null);
    tvInnerOpcView = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    ivLptView.setOnClickListener(null);
    ivLptView = null;
    ivMineView.setOnClickListener(null);
    ivMineView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    tv0View.setOnClickListener(null);
    tv0View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivToLptView.setOnClickListener(null);
    ivToLptView = null;
    ivBtnMoreView.setOnClickListener(null);
    ivBtnMoreView = null;
  }
}

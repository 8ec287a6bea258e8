/*
 * Wires a screen's widgets to fields of the activity and routes clicks on thirteen views to one
 * handler in the activity, passing the clicked view so the handler can tell them apart. The
 * constructor looks up every view by resource id under one root, failing at once if any is absent
 * or of the wrong class, and keeps its own reference to each clickable view. unbind later reverses
 * both steps and may be called only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class SCJC_GWActivity_ViewBinding implements Unbinder {
  private SCJC_GWActivity target;

  /**
   * Clickable views are kept here, not in the activity, because unbind needs them to detach their
   * listeners; each is set once in the constructor and cleared in unbind.
   */
  private View ivMine2View;

  private View sdgImgView;

  private View tvLmView;

  private View shouqiTxtView;

  private View scImgView;

  private View scjcTxt3View;

  private View scjcTxt2View;

  private View newssImgView;

  private View tv477View;

  private View tcYc77View;

  private View llmTxtView;

  private View cw120TxtView;

  private View ivLeftView;

  /**
   * Convenience constructor that searches from the window's decor view, so the activity's content
   * view must already be set or every required lookup fails.
   */
  @UiThread
  public SCJC_GWActivity_ViewBinding(SCJC_GWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous listener below captures it and calls back
   * into it.
   */
  @UiThread
  public SCJC_GWActivity_ViewBinding(final SCJC_GWActivity target, View source) {
    this.target = target;

    // Reused holder: after each lookup the view is saved to its own field before the next lookup
    // overwrites the holder.
    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the layout, and the typed form also fails when the view is not of the given class, so layout
    // changes surface here at bind time.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    // These two fields take the plain View type, so no class check is made for them.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.recyRel = Utils.findRequiredViewAsType(source, R.id.recyRel, "field 'recyRel'", RelativeLayout.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mPhotoView'", PhotoView.class);
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.hbRel = Utils.findRequiredViewAsType(source, R.id.hbRel, "field 'hbRel'", RelativeLayout.class);
    target.iv_user_head_1 = Utils.findRequiredViewAsType(source, R.id.iv_user_head_1, "field 'iv_user_head_1'", ImageView.class);
    target.iv_live_state = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'iv_live_state'", ImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_user_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_1, "field 'tv_user_name_1'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.gysnameTxt = Utils.findRequiredViewAsType(source, R.id.gysnameTxt, "field 'gysnameTxt'", TextView.class);
    target.tv_funs_count = Utils.findRequiredViewAsType(source, R.id.tv_funs_count, "field 'tv_funs_count'", TextView.class);
    target.tv_star_value = Utils.findRequiredViewAsType(source, R.id.tv_star_value, "field 'tv_star_value'", TextView.class);
    target.v_has_msg = Utils.findRequiredView(source, R.id.v_has_msg, "field 'v_has_msg'");
    target.container_pop = Utils.findRequiredViewAsType(source, R.id.container_pop, "field 'container_pop'", RelativeLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_star_code, "field 'ivCode'", ImageView.class);
    target.scImg2 = Utils.findRequiredViewAsType(source, R.id.scImg2, "field 'scImg2'", PhotoView.class);
    target.redRelXpt = Utils.findRequiredViewAsType(source, R.id.redRelXpt, "field 'redRelXpt'", RelativeLayout.class);
    // The description names the handler rather than a field, so a missing iv_mine2 is reported as
    // needed by method onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_mine2, "method 'onViewClicked'");
    ivMine2View = view;
    // DebouncingOnClickListener ignores a click arriving before clicks are re-enabled on the next
    // main-thread pass after an earlier one, across all such listeners, so a rapid double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the clicked view, which is the only way it can tell which of the
        // thirteen views fired.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdgImg, "method 'onViewClicked'");
    sdgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lm, "method 'onViewClicked'");
    tvLmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouqiTxt, "method 'onViewClicked'");
    shouqiTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scImg, "method 'onViewClicked'");
    scImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scjcTxt3, "method 'onViewClicked'");
    scjcTxt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scjcTxt2, "method 'onViewClicked'");
    scjcTxt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.newssImg, "method 'onViewClicked'");
    newssImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_477, "method 'onViewClicked'");
    tv477View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_yc77, "method 'onViewClicked'");
    tcYc77View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llmTxt, "method 'onViewClicked'");
    llmTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cw120Txt, "method 'onViewClicked'");
    cw120TxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears down in a fixed order: detach from the target, clear its view fields, then unhook the
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SCJC_GWActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first drops the binding's hold on the activity, while the local copy is
    // still used below.
    this.target = null;

    // Nulling these fields lets the views be released while the activity object lives on; later
    // access to them in the activity meets null.
    target.mRefresh = null;
    target.rvGoods = null;
    target.mBg = null;
    target.mParent = null;
    target.recyRel = null;
    target.mPhotoView = null;
    target.mVerticalViewPager = null;
    target.iv_user_head = null;
    target.hbRel = null;
    target.iv_user_head_1 = null;
    target.iv_live_state = null;
    target.iv_sex = null;
    target.tv_user_name = null;
    target.tv_location = null;
    target.tv_user_name_1 = null;
    target.tv_user_info = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.gysnameTxt = null;
    target.tv_funs_count = null;
    target.tv_star_value = null;
    target.v_has_msg = null;
    target.container_pop = null;
    target.ivCode = null;
    target.scImg2 = null;
    target.redRelXpt = null;

    // Setting the listener to null removes the anonymous listener that captured target, so the
    // view no longer references the activity through it; the stored view is then dropped too.
    ivMine2View.setOnClickListener(null);
    ivMine2View = null;
    sdgImgView.setOnClickListener(null);
    sdgImgView = null;
    tvLmView.setOnClickListener(null);
    tvLmView = null;
    shouqiTxtView.setOnClickListener(null);
    shouqiTxtView = null;
    scImgView.setOnClickListener(null);
    scImgView = null;
    scjcTxt3View.setOnClickListener(null);
    scjcTxt3View = null;
    scjcTxt2View.setOnClickListener(null);
    scjcTxt2View = null;
    newssImgView.setOnClickListener(null);
    newssImgView = null;
    tv477View.setOnClickListener(null);
    tv477View = null;
    tcYc77View.setOnClickListener(null);
    tcYc77View = null;
    llmTxtView.setOnClickListener(null);
    llmTxtView = null;
    cw120TxtView.setOnClickListener(null);
    cw120TxtView = null;
    // Each of the thirteen saved views is cleared the same way; a new clickable view needs a
    // matching pair of lines here or its listener keeps a reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}

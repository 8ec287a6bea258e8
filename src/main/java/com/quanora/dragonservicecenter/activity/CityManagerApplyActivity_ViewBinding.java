/*
 * Connects CityManagerApplyActivity's fields to its layout. The constructor resolves each required
 * id in the given root, casts it to the declared type and stores it on the activity, and the 27
 * fields mix snake_case and camelCase names. Ten clickable views get a debouncing listener that
 * forwards to the activity's single onViewClicked(View); each of those views is also kept
 * privately. unbind() nulls every activity field and then detaches those ten listeners. A missing
 * id or wrong widget type throws during construction.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * CityManagerApplyActivity's @BindView fields and sends the bound clicks to its @OnClick method;
 * unbind() clears them again.
 */
public class CityManagerApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here means the bindings are already cleared.
   */
  private CityManagerApplyActivity target;

  /**
   * These fields exist only so unbind() can reach each clickable view; btn_cancel and tv_back are
   * reachable only this way, as the activity has no fields for them.
   */
  private View btnCancelView;

  private View btnNextView;

  private View containerAddrsView;

  private View ivPersonAndCardView;

  private View ivPersonCardView;

  private View ivRequestLocationView;

  private View rlDeptidView;

  private View tvPickViewView;

  private View rlPostidView;

  private View tvBackView;

  /**
   * Uses the window's decor view as the root, so the layout must be set before binding or the
   * lookups fail.
   */
  @UiThread
  public CityManagerApplyActivity_ViewBinding(CityManagerApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityManagerApplyActivity_ViewBinding(final CityManagerApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    // findRequiredView throws IllegalStateException carrying the description text if btn_next is
    // absent, and castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops a click that arrives before the previous one's reset has run
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the clickable view is a LinearLayout, so the layout element for this id must be a
    // LinearLayout or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    ivRequestLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_person_card, "field 'iv_person_card' and method 'onViewClicked'");
    target.iv_person_card = Utils.castView(view, R.id.iv_person_card, "field 'iv_person_card'", ImageView.class);
    ivPersonCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_and_card, "field 'iv_person_and_card' and method 'onViewClicked'");
    target.iv_person_and_card = Utils.castView(view, R.id.iv_person_and_card, "field 'iv_person_and_card'", ImageView.class);
    ivPersonAndCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // The container_addrs FrameLayout is both stored and clickable, unlike container above, which
    // is only stored.
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    containerAddrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the next click binding, views are only found and cast, with no listener and no
    // private reference.
    target.tv_deptid = Utils.findRequiredViewAsType(source, R.id.tv_deptid, "field 'tv_deptid'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    target.tv_postid = Utils.findRequiredViewAsType(source, R.id.tv_postid, "field 'tv_postid'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_prename = Utils.findRequiredViewAsType(source, R.id.tv_prename, "field 'tv_prename'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_opctgopcrate = Utils.findRequiredViewAsType(source, R.id.tv_opctgopcrate, "field 'tv_opctgopcrate'", TextView.class);
    // rl_deptid and rl_postid are RelativeLayout rows whose clicks go to the same onViewClicked as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.rl_deptid, "field 'rl_deptid' and method 'onViewClicked'");
    target.rl_deptid = Utils.castView(view, R.id.rl_deptid, "field 'rl_deptid'", RelativeLayout.class);
    rlDeptidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_postid, "field 'rl_postid' and method 'onViewClicked'");
    target.rl_postid = Utils.castView(view, R.id.rl_postid, "field 'rl_postid'", RelativeLayout.class);
    rlPostidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_isdeptmanager = Utils.findRequiredViewAsType(source, R.id.cb_isdeptmanager, "field 'cb_isdeptmanager'", CheckBox.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // btn_cancel and tv_back are bound for clicks only; the activity gets no field for either
    // view.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    CityManagerApplyActivity target = this.target;
    // this.target is cleared right after this check, so any later unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, these activity fields throw NullPointerException if used, so the activity must
    // not touch its views after unbinding.
    target.tv_1 = null;
    target.container = null;
    target.ck = null;
    target.btnNext = null;
    target.et_real_name = null;
    target.tvPickView = null;
    target.iv_request_location = null;
    target.et_address = null;
    target.et_card_id = null;
    target.iv_person_card = null;
    target.iv_person_and_card = null;
    target.et_phone = null;
    target.recycleView = null;
    target.tv_location = null;
    target.container_addrs = null;
    target.tv_deptid = null;
    target.containerBtns = null;
    target.tv_postid = null;
    target.tv_user_name = null;
    target.tv_prename = null;
    target.tv_level = null;
    target.tv_opctgopcrate = null;
    target.rl_deptid = null;
    target.rl_postid = null;
    target.cb_isdeptmanager = null;
    target.et_zhifubao = null;
    target.tv_time = null;

    // Removing each listener drops the view's hold on the captured activity, after which this
    // class's own reference is cleared as well.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    containerAddrsView.setOnClickListener(null);
    containerAddrsView = null;
    ivPersonAndCardView.setOnClickListener(null);
    ivPersonAndCardView = null;
    ivPersonCardView.setOnClickListener(null);
    ivPersonCardView = null;
    ivRequestLocationView.setOnClickListener(null);
    ivRequestLocationView = null;
    rlDeptidView.setOnClickListener(null);
    rlDeptidView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    rlPostidView.setOnClickListener(null);
    rlPostidView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

/*
 * Connects InvestmentPersonnelApplyActivity's view fields and its click handler to views in its
 * layout. The constructor finds each required view under a source view, casts it to the field's
 * widget type and stores it on the activity. It also attaches a debounced listener to ten
 * clickable views, and every one of them forwards to the activity's single onViewClicked(View).
 * Those ten views are kept in this object's own fields so that unbind() can later detach their
 * listeners. unbind() nulls the activity's view fields and the listeners, and it can run once per
 * binding; a second call throws.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class InvestmentPersonnelApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null, and that null is how a repeated
   * unbind() call is detected.
   */
  private InvestmentPersonnelApplyActivity target;

  /**
   * The clickable views are retained only so unbind() can remove the listeners set on them. The
   * tv_back, btn_cancel and rl_employrela entries have no matching field on the activity.
   */
  private View clickablePickView;

  private View clickablePersonCard;

  private View clickableNext;

  private View clickableDeptid;

  private View clickableSubdeptid;

  private View clickablePostid;

  private View clickableSalary;

  private View clickableBack;

  private View clickableCancel;

  private View clickableEmployrela;

  @UiThread
  public InvestmentPersonnelApplyActivity_ViewBinding(InvestmentPersonnelApplyActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have
    // inflated the layout that holds every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestmentPersonnelApplyActivity_ViewBinding(final InvestmentPersonnelApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type, and the quoted text names the field in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.et_domicile = Utils.findRequiredViewAsType(source, R.id.et_domicile, "field 'et_domicile'", EditText.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // reused for the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    clickablePickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click is
    // released on the next frame, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, which leaves the activity to branch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tv_deptid = Utils.findRequiredViewAsType(source, R.id.tv_deptid, "field 'tv_deptid'", TextView.class);
    target.tv_subdeptid = Utils.findRequiredViewAsType(source, R.id.tv_subdeptid, "field 'tv_subdeptid'", TextView.class);
    target.tv_postid = Utils.findRequiredViewAsType(source, R.id.tv_postid, "field 'tv_postid'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_ti_cheng = Utils.findRequiredViewAsType(source, R.id.tv_ti_cheng, "field 'tv_ti_cheng'", TextView.class);
    target.tv_kao_he = Utils.findRequiredViewAsType(source, R.id.tv_kao_he, "field 'tv_kao_he'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_person_card, "field 'iv_person_card' and method 'onViewClicked'");
    target.iv_person_card = Utils.castView(view, R.id.iv_person_card, "field 'iv_person_card'", ImageView.class);
    clickablePersonCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    clickableNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_deptid, "field 'rl_deptid' and method 'onViewClicked'");
    target.rl_deptid = Utils.castView(view, R.id.rl_deptid, "field 'rl_deptid'", RelativeLayout.class);
    clickableDeptid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subdeptid, "field 'rl_subdeptid' and method 'onViewClicked'");
    target.rl_subdeptid = Utils.castView(view, R.id.rl_subdeptid, "field 'rl_subdeptid'", RelativeLayout.class);
    clickableSubdeptid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_postid, "field 'rl_postid' and method 'onViewClicked'");
    target.rl_postid = Utils.castView(view, R.id.rl_postid, "field 'rl_postid'", RelativeLayout.class);
    clickablePostid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salary, "field 'rl_salary' and method 'onViewClicked'");
    target.rl_salary = Utils.castView(view, R.id.rl_salary, "field 'rl_salary'", RelativeLayout.class);
    clickableSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_back, btn_cancel and rl_employrela are looked up only to attach the click handler, so the
    // error text names just the method.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    clickableBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    clickableCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_employrela, "method 'onViewClicked'");
    clickableEmployrela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching any view, so a second call fails the null check and
    // throws instead of releasing twice.
    InvestmentPersonnelApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view references means it no longer holds the inflated hierarchy after
    // unbinding. The views bound only for clicks have no field to clear here.
    target.container = null;
    target.et_real_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_card_id = null;
    target.et_zhifubao = null;
    target.et_domicile = null;
    target.tvPickView = null;
    target.tv_deptid = null;
    target.tv_subdeptid = null;
    target.tv_postid = null;
    target.tv_salary = null;
    target.tv_ti_cheng = null;
    target.tv_kao_he = null;
    target.tv_user_name = null;
    target.containerBtns = null;
    target.iv_person_card = null;
    target.tv_1 = null;
    target.btnNext = null;
    target.ck = null;
    target.rl_deptid = null;
    target.rl_subdeptid = null;
    target.rl_postid = null;
    target.rl_salary = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity and would otherwise stay reachable from the views.
    clickablePickView.setOnClickListener(null);
    clickablePickView = null;
    clickablePersonCard.setOnClickListener(null);
    clickablePersonCard = null;
    clickableNext.setOnClickListener(null);
    clickableNext = null;
    clickableDeptid.setOnClickListener(null);
    clickableDeptid = null;
    clickableSubdeptid.setOnClickListener(null);
    clickableSubdeptid = null;
    clickablePostid.setOnClickListener(null);
    clickablePostid = null;
    clickableSalary.setOnClickListener(null);
    clickableSalary = null;
    clickableBack.setOnClickListener(null);
    clickableBack = null;
    clickableCancel.setOnClickListener(null);
    clickableCancel = null;
    clickableEmployrela.setOnClickListener(null);
    clickableEmployrela = null;
  }
}

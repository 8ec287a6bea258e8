/*
 * Binds the form views of BusinessAgentActivity (text inputs, images, a checkbox, buttons and
 * labels) into the activity's fields and attaches click listeners. Each listener forwards to the
 * one method onViewClicked(View), which has to branch on the clicked view. Every clickable view is
 * also kept in a private field of this class, so unbind() can detach its listener even when the
 * activity has no field for it. The constructor must run after the layout is inflated, and
 * unbind() clears every reference it set and succeeds only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class BusinessAgentActivity_ViewBinding implements Unbinder {
   private BusinessAgentActivity target;

  /**
   * These fields exist only for unbind(); ivJiaView, rlHouseholdView, tvBackView and btnCancelView
   * are the only references to those views, since the activity gets no field for them.
   */
  private View tvManView;
   private View tvWomanView;
   private View imIdentityCardView;
   private View imIdentityCardFView;
   private View ivYyzzView;
   private View btnNextView;
   private View ivZizhizhao1View;
   private View ivZizhizhao2View;
   private View ivZizhizhao3View;
   private View ivZizhizhao4View;
   private View ivZizhizhao5View;
   private View ivJiaView;
   private View rlHouseholdView;
   private View tvBackView;
   private View btnCancelView;

   @UiThread
  public BusinessAgentActivity_ViewBinding(BusinessAgentActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the window are found; calling
    // this before the content view is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
   }

   @UiThread
  public BusinessAgentActivity_ViewBinding(final BusinessAgentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw found view, which is cast into the activity
    // field where there is one and then saved in the matching private field.
    View view;
    target.et_calltel = Utils.findRequiredViewAsType(source, R.id.et_calltel, "field 'et_calltel'", EditText.class);
     target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
     target.tvPickView = Utils.findRequiredViewAsType(source, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
     // When a view is both a field and a click target, lookup and cast are split: the description
     // names both uses so a missing-id error reports them, and castView throws if the view is not
     // a TextView.
     view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
     target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    // Every listener in this constructor is a separate DebouncingOnClickListener that ignores a
    // click arriving while an earlier one is still being handled, and all of them call the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
     target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     // findRequiredViewAsType looks up and casts in one step; a missing id or a wrong type throws
     // and aborts the constructor, so no Unbinder is returned and listeners set on earlier views
     // stay attached.
     target.etNetShopName = Utils.findRequiredViewAsType(source, R.id.et_netShopName, "field 'etNetShopName'", EditText.class);
     target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
     target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
     target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
     target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
     target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
     target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
     view = Utils.findRequiredView(source, R.id.im_identityCard, "field 'imIdentityCard' and method 'onViewClicked'");
     target.imIdentityCard = Utils.castView(view, R.id.im_identityCard, "field 'imIdentityCard'", ImageView.class);
    imIdentityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.im_identityCard_f, "field 'im_identityCard_f' and method 'onViewClicked'");
     target.im_identityCard_f = Utils.castView(view, R.id.im_identityCard_f, "field 'im_identityCard_f'", ImageView.class);
    imIdentityCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
     target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    ivYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
     // The next button is bound as a Button, not a TextView, so the layout element must be a
     // Button or a subclass.
     view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
     target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     // ck must be a CheckBox.
     target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
     target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
     target.tv_picture_title_one = Utils.findRequiredViewAsType(source, R.id.tv_picture_title_one, "field 'tv_picture_title_one'", TextView.class);
     target.tv_picture_title_two = Utils.findRequiredViewAsType(source, R.id.tv_picture_title_two, "field 'tv_picture_title_two'", TextView.class);
     target.tv_household = Utils.findRequiredViewAsType(source, R.id.tv_household, "field 'tv_household'", TextView.class);
     target.et_dpejdz = Utils.findRequiredViewAsType(source, R.id.et_dpejdz, "field 'et_dpejdz'", EditText.class);
     target.et_dpsjdz = Utils.findRequiredViewAsType(source, R.id.et_dpsjdz, "field 'et_dpsjdz'", EditText.class);
     // The five zizhizhao images repeat the same pattern, each with its own private field, so that
     // unbind() can detach each listener separately.
     view = Utils.findRequiredView(source, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1' and method 'onViewClicked'");
     target.iv_zizhizhao1 = Utils.castView(view, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1'", ImageView.class);
    ivZizhizhao1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2' and method 'onViewClicked'");
     target.iv_zizhizhao2 = Utils.castView(view, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2'", ImageView.class);
    ivZizhizhao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3' and method 'onViewClicked'");
     target.iv_zizhizhao3 = Utils.castView(view, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3'", ImageView.class);
    ivZizhizhao3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4' and method 'onViewClicked'");
     target.iv_zizhizhao4 = Utils.castView(view, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4'", ImageView.class);
    ivZizhizhao4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.iv_zizhizhao5, "field 'iv_zizhizhao5' and method 'onViewClicked'");
     target.iv_zizhizhao5 = Utils.castView(view, R.id.iv_zizhizhao5, "field 'iv_zizhizhao5'", ImageView.class);
    ivZizhizhao5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     // The views from here to the end are click targets only: the description mentions just the
     // method, and nothing is written into the activity.
     view = Utils.findRequiredView(source, R.id.iv_jia, "method 'onViewClicked'");
     ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.rl_household, "method 'onViewClicked'");
     rlHouseholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     // The back text and the cancel button also go to onViewClicked, so any close or cancel
     // behaviour lives in that handler, not here.
     view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
     tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
       }
    });
     view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
     btnCancelView = view;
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
    // Copies the target into a local before clearing the field, so the nulling below can still
    // reach the activity.
    BusinessAgentActivity target = this.target;
    // Guards against a second call; without it, a repeat unbind() would fail later with a
    // NullPointerException on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order, so the activity
    // keeps no reference to the views after unbinding; code in the activity that runs afterwards
    // sees null here.
    target.et_calltel = null;
     target.container = null;
     target.tvPickView = null;
     target.tv_man = null;
     target.tv_woman = null;
     target.etNetShopName = null;
     target.et_shop_name = null;
     target.et_age = null;
     target.et_phone = null;
     target.et_address = null;
     target.et_card_id = null;
     target.et_zhifubao = null;
     target.imIdentityCard = null;
     target.im_identityCard_f = null;
     target.iv_yyzz = null;
     target.tv_1 = null;
     target.btnNext = null;
     target.ck = null;
     target.tv_titleName = null;
     target.tv_picture_title_one = null;
     target.tv_picture_title_two = null;
     target.tv_household = null;
     target.et_dpejdz = null;
     target.et_dpsjdz = null;
     target.iv_zizhizhao1 = null;
     target.iv_zizhizhao2 = null;
     target.iv_zizhizhao3 = null;
     target.iv_zizhizhao4 = null;
     target.iv_zizhizhao5 = null;

    // Each listener is an anonymous class holding the final target, so removing it lets the views
    // stop keeping the activity reachable; the private reference is then dropped too.
    tvManView.setOnClickListener(null);
     tvManView = null;
    tvWomanView.setOnClickListener(null);
     tvWomanView = null;
    imIdentityCardView.setOnClickListener(null);
     imIdentityCardView = null;
    imIdentityCardFView.setOnClickListener(null);
     imIdentityCardFView = null;
    ivYyzzView.setOnClickListener(null);
     ivYyzzView = null;
    btnNextView.setOnClickListener(null);
     btnNextView = null;
    ivZizhizhao1View.setOnClickListener(null);
     ivZizhizhao1View = null;
    ivZizhizhao2View.setOnClickListener(null);
     ivZizhizhao2View = null;
    ivZizhizhao3View.setOnClickListener(null);
     ivZizhizhao3View = null;
    ivZizhizhao4View.setOnClickListener(null);
     ivZizhizhao4View = null;
    ivZizhizhao5View.setOnClickListener(null);
     ivZizhizhao5View = null;
    // These four views are detached here only, since the activity never had fields for them.
    ivJiaView.setOnClickListener(null);
     ivJiaView = null;
    rlHouseholdView.setOnClickListener(null);
     rlHouseholdView = null;
    tvBackView.setOnClickListener(null);
     tvBackView = null;
    // The last detach; after it this object holds no references, and any further call fails at the
    // guard above.
    btnCancelView.setOnClickListener(null);
     btnCancelView = null;
   }
}

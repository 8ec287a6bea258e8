/*
 * Connects SubnetActivity's view fields to the inflated form and sends taps on fifteen views to
 * its onViewClicked method. The constructor looks up each required id under the source view, casts
 * it to the field's type and stores it in the activity. Each clickable view is also kept in a
 * field of this class with a debouncing listener attached. unbind(), allowed once, nulls all the
 * activity's fields and then detaches each listener through those kept views.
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

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * SubnetActivity's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class SubnetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null means the bindings are already gone.
   */
  private SubnetActivity target;

  /**
   * These View fields hold the fifteen clickable views for unbind(), including two that have no
   * field in the activity.
   */
  private View imIdentityCardView;

  private View imIdentityCardFView;

  private View ivYyzzView;

  private View ivZizhizhao1View;

  private View ivZizhizhao2View;

  private View ivZizhizhao3View;

  private View ivZizhizhao4View;

  private View ivZizhizhao5View;

  private View tvBackView;

  private View rlPickViewView;

  private View btnNextView;

  private View rlHouseholdView;

  private View tvManView;

  private View tvWomanView;

  private View ivJiaView;

  /**
   * Uses the window's decor view as the source, so the activity's layout must be set first or the
   * first required lookup throws.
   */
  @UiThread
  public SubnetActivity_ViewBinding(SubnetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and each one throws on a missing id or a wrong type, so a layout
   * lacking any one view fails binding at that point.
   */
  @UiThread
  public SubnetActivity_ViewBinding(final SubnetActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings like these set no listener.
    target.etNetShopName = Utils.findRequiredViewAsType(source, R.id.et_netShopName, "field 'etNetShopName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Each clickable view is found once as a View, cast for the field, kept for unbind(), and
    // given a listener that forwards the tapped view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.im_identityCard, "field 'imIdentityCard' and method 'onViewClicked'");
    target.imIdentityCard = Utils.castView(view, R.id.im_identityCard, "field 'imIdentityCard'", ImageView.class);
    imIdentityCardView = view;
    // All listeners share onViewClicked, which must tell the views apart from the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_identityCard_f, "field 'im_identityCard_f' and method 'onViewClicked'");
    target.im_identityCard_f = Utils.castView(view, R.id.im_identityCard_f, "field 'im_identityCard_f'", ImageView.class);
    imIdentityCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    ivYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bindings from container through llZhifubao are fields only; none of them is wired to
    // clicks here.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPickView = Utils.findRequiredViewAsType(source, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etQsje = Utils.findRequiredViewAsType(source, R.id.et_qsje, "field 'etQsje'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.etZhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'etZhifubao'", EditText.class);
    target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    // btn_next is the form's only Button, and like the image views it is routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_woman and tv_man are both TextViews routed to the same handler, so choosing between them
    // is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four EditTexts get no listener.
    target.et_dpejdz = Utils.findRequiredViewAsType(source, R.id.et_dpejdz, "field 'et_dpejdz'", EditText.class);
    target.et_dpsjdz = Utils.findRequiredViewAsType(source, R.id.et_dpsjdz, "field 'et_dpsjdz'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    // The five iv_zizhizhao views repeat the same pattern; each one keeps its own stored View and
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1' and method 'onViewClicked'");
    target.iv_zizhizhao1 = Utils.castView(view, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1'", ImageView.class);
    ivZizhizhao1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2' and method 'onViewClicked'");
    target.iv_zizhizhao2 = Utils.castView(view, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2'", ImageView.class);
    ivZizhizhao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3' and method 'onViewClicked'");
    target.iv_zizhizhao3 = Utils.castView(view, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3'", ImageView.class);
    ivZizhizhao3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4' and method 'onViewClicked'");
    target.iv_zizhizhao4 = Utils.castView(view, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4'", ImageView.class);
    ivZizhizhao4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao5, "field 'iv_zizhizhao5' and method 'onViewClicked'");
    target.iv_zizhizhao5 = Utils.castView(view, R.id.iv_zizhizhao5, "field 'iv_zizhizhao5'", ImageView.class);
    ivZizhizhao5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_household gets no listener of its own; the separate rl_household view, bound near the
    // end, does.
    target.tv_household = Utils.findRequiredViewAsType(source, R.id.tv_household, "field 'tv_household'", TextView.class);
    // tv_back is routed to onViewClicked, so going back depends on that method handling this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field is a RelativeLayout, so castView throws if rl_pick_view is laid out as another
    // type.
    view = Utils.findRequiredView(source, R.id.rl_pick_view, "field 'rlPickView' and method 'onViewClicked'");
    target.rlPickView = Utils.castView(view, R.id.rl_pick_view, "field 'rlPickView'", RelativeLayout.class);
    rlPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll, ck, tv1 and et_clbxz are fields only; the CheckBox gets no change listener here.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.et_clbxz = Utils.findRequiredViewAsType(source, R.id.et_clbxz, "field 'et_clbxz'", EditText.class);
    // rl_household is required and clickable but has no activity field; only this class keeps it,
    // in rlHouseholdView.
    view = Utils.findRequiredView(source, R.id.rl_household, "method 'onViewClicked'");
    rlHouseholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_jia likewise exists only as the kept view with its click route.
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'onViewClicked'");
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper keeps the clearing running in any override.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubnetActivity target = this.target;
    // Guards against a second unbind(), since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the binding stops holding the activity before its fields are cleared.
    this.target = null;

    // All 33 bound fields are nulled here; clicks are removed separately below because two
    // clickable views have no field in the activity.
    target.etNetShopName = null;
    target.etName = null;
    target.imIdentityCard = null;
    target.im_identityCard_f = null;
    target.iv_yyzz = null;
    target.container = null;
    target.etPhone = null;
    target.tvPickView = null;
    target.etAddress = null;
    target.etQsje = null;
    target.etFreight = null;
    target.etZhifubao = null;
    target.llZhifubao = null;
    target.btnNext = null;
    target.tv_woman = null;
    target.tv_man = null;
    target.et_dpejdz = null;
    target.et_dpsjdz = null;
    target.et_card_id = null;
    target.et_age = null;
    target.iv_zizhizhao1 = null;
    target.iv_zizhizhao2 = null;
    target.iv_zizhizhao3 = null;
    target.iv_zizhizhao4 = null;
    target.iv_zizhizhao5 = null;
    target.tv_household = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.rlPickView = null;
    target.ll = null;
    target.ck = null;
    target.tv1 = null;
    target.et_clbxz = null;

    // Each kept view loses its listener, which holds the activity, and then the reference itself
    // is dropped; all fifteen are handled.
    imIdentityCardView.setOnClickListener(null);
    imIdentityCardView = null;
    imIdentityCardFView.setOnClickListener(null);
    imIdentityCardFView = null;
    ivYyzzView.setOnClickListener(null);
    ivYyzzView = null;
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
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlPickViewView.setOnClickListener(null);
    rlPickViewView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    // rlHouseholdView and ivJiaView can only be detached here, since the activity holds no field
    // for them.
    rlHouseholdView.setOnClickListener(null);
    rlHouseholdView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
  }
}

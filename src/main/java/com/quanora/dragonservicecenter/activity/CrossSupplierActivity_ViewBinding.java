/*
 * Connects the views of a CrossSupplierActivity layout to the activity's fields, routes their
 * clicks to its single onViewClicked handler, and tears both down in unbind. Plain lookups only
 * set a field. Clickable views are found, cast to their field type when the activity has one,
 * remembered in a private field of this class and given a listener. Those remembered views let
 * unbind detach each listener, including the four click-only views that have no field on the
 * activity. Binding must happen before the activity uses these fields or clicks, and unbind may
 * run once.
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

public class CrossSupplierActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving fields and clicks. It is null after unbind, and that null is the marker
   * checked there.
   */
  private CrossSupplierActivity target;

  /**
   * Each View field below keeps one clickable view so unbind can remove its listener. The list
   * covers every view given a listener in the constructor.
   */
  private View tvManView;
  private View tvWomanView;
  private View tvBackView;
  private View btnNextView;
  private View imBusinessLicenceView;
  private View imIdentityCardView;
  private View ivZizhizhao2View;
  private View ivZizhizhao3View;
  private View ivZizhizhao4View;
  private View ivZizhizhao5View;
  private View imIdentityCardFView;
  private View ivZizhizhao1View;
  private View ivJiaView;
  private View rlHouseholdView;
  private View btnCancelView;
  private View rlPickViewView;

  /**
   * Searches from the window's decor view, so the content view has to be set before this runs or
   * the first required lookup throws.
   */
  @UiThread
  public CrossSupplierActivity_ViewBinding(CrossSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. Every required lookup
   * throws IllegalStateException with its quoted description if the id is missing, so a layout
   * lacking any of these ids fails at bind time.
   */
  @UiThread
  public CrossSupplierActivity_ViewBinding(final CrossSupplierActivity target, View source) {
    this.target = target;

    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_clbxz = Utils.findRequiredViewAsType(source, R.id.et_clbxz, "field 'et_clbxz'", EditText.class);
    // One local is reused for every clickable view: it is looked up untyped, cast for the activity
    // field, stored for unbind, and then given its listener.
    View view;
    // The description names both the field and the method, so the error for a missing id reports
    // that the field and the click handler both depend on it.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    // DebouncingOnClickListener ignores clicks until the main thread has run the re-enable step it
    // posts after a click. Rapid taps, even on different views that use it, therefore reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners call the same handler with the clicked view, so onViewClicked has to tell
        // the cases apart from the view it is passed, such as by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups like this one only fill a field. The view gets no listener, so unbind only has
    // to null the field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPickView = Utils.findRequiredViewAsType(source, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    target.etZhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'etZhifubao'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // btnNext is held both by the activity and by btnNextView. unbind nulls the activity's copy
    // first, then detaches the listener through btnNextView.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etNetShopName = Utils.findRequiredViewAsType(source, R.id.et_netShopName, "field 'etNetShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_businessLicence, "field 'imBusinessLicence' and method 'onViewClicked'");
    target.imBusinessLicence = Utils.castView(view, R.id.im_businessLicence, "field 'imBusinessLicence'", ImageView.class);
    imBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_identityCard, "field 'imIdentityCard' and method 'onViewClicked'");
    target.imIdentityCard = Utils.castView(view, R.id.im_identityCard, "field 'imIdentityCard'", ImageView.class);
    imIdentityCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQsje = Utils.findRequiredViewAsType(source, R.id.et_qsje, "field 'etQsje'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.etEbccode = Utils.findRequiredViewAsType(source, R.id.et_ebccode, "field 'etEbccode'", EditText.class);
    target.etEbcname = Utils.findRequiredViewAsType(source, R.id.et_ebcname, "field 'etEbcname'", EditText.class);
    target.tv_household = Utils.findRequiredViewAsType(source, R.id.tv_household, "field 'tv_household'", TextView.class);
    target.et_dpejdz = Utils.findRequiredViewAsType(source, R.id.et_dpejdz, "field 'et_dpejdz'", EditText.class);
    target.et_dpsjdz = Utils.findRequiredViewAsType(source, R.id.et_dpsjdz, "field 'et_dpsjdz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2' and method 'onViewClicked'");
    target.iv_zizhizhao2 = Utils.castView(view, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2'", ImageView.class);
    ivZizhizhao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3' and method 'onViewClicked'");
    target.iv_zizhizhao3 = Utils.castView(view, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3'", ImageView.class);
    ivZizhizhao3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4' and method 'onViewClicked'");
    target.iv_zizhizhao4 = Utils.castView(view, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4'", ImageView.class);
    ivZizhizhao4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao5, "field 'iv_zizhizhao5' and method 'onViewClicked'");
    target.iv_zizhizhao5 = Utils.castView(view, R.id.iv_zizhizhao5, "field 'iv_zizhizhao5'", ImageView.class);
    ivZizhizhao5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_identityCard_f, "field 'im_identityCard_f' and method 'onViewClicked'");
    target.im_identityCard_f = Utils.castView(view, R.id.im_identityCard_f, "field 'im_identityCard_f'", ImageView.class);
    imIdentityCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1' and method 'onViewClicked'");
    target.iv_zizhizhao1 = Utils.castView(view, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1'", ImageView.class);
    ivZizhizhao1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound for clicks only, and the description names only the method.
    // The activity has no field for these views, so the View stored here is the only reference
    // unbind can use to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'onViewClicked'");
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_household, "method 'onViewClicked'");
    rlHouseholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pick_view, "method 'onViewClicked'");
    rlPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first, so a repeat call throws at the null check before reaching the listener
   * fields. Those fields would be null by then and would otherwise fail with a
   * NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrossSupplierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it no longer holds views from this layout through them.
    target.et_age = null;
    target.et_card_id = null;
    target.et_clbxz = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.container = null;
    target.tvBack = null;
    target.etName = null;
    target.tvPickView = null;
    target.etZhifubao = null;
    target.tv1 = null;
    target.btnNext = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etNetShopName = null;
    target.imBusinessLicence = null;
    target.imIdentityCard = null;
    target.etQsje = null;
    target.etFreight = null;
    target.tvTitle = null;
    target.ck = null;
    target.etEbccode = null;
    target.etEbcname = null;
    target.tv_household = null;
    target.et_dpejdz = null;
    target.et_dpsjdz = null;
    target.iv_zizhizhao2 = null;
    target.iv_zizhizhao3 = null;
    target.iv_zizhizhao4 = null;
    target.iv_zizhizhao5 = null;
    target.im_identityCard_f = null;
    target.iv_zizhizhao1 = null;

    // Removing each listener matters because the listener objects capture target. Until they are
    // cleared, every clickable view still references the activity even after its fields are
    // nulled. Each view field is nulled right after its listener is removed, so the binding keeps
    // no views either.
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imBusinessLicenceView.setOnClickListener(null);
    imBusinessLicenceView = null;
    imIdentityCardView.setOnClickListener(null);
    imIdentityCardView = null;
    ivZizhizhao2View.setOnClickListener(null);
    ivZizhizhao2View = null;
    ivZizhizhao3View.setOnClickListener(null);
    ivZizhizhao3View = null;
    ivZizhizhao4View.setOnClickListener(null);
    ivZizhizhao4View = null;
    ivZizhizhao5View.setOnClickListener(null);
    ivZizhizhao5View = null;
    imIdentityCardFView.setOnClickListener(null);
    imIdentityCardFView = null;
    ivZizhizhao1View.setOnClickListener(null);
    ivZizhizhao1View = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
    rlHouseholdView.setOnClickListener(null);
    rlHouseholdView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    // A new clickable view needs its own pair of lines here, plus a field above and a binding in
    // the constructor. Without them its listener stays attached after unbind.
    rlPickViewView.setOnClickListener(null);
    rlPickViewView = null;
  }
}

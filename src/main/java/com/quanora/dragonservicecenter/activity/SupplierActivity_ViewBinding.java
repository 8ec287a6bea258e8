/*
 * Looks up the supplier form's views in the source view tree, stores them in SupplierActivity's
 * fields, and sends clicks from thirteen views to the activity's single onViewClicked(View). That
 * method must tell the clicks apart by the view it receives. The constructor does the binding;
 * unbind() reverses it by nulling the activity's fields and detaching each listener through the
 * View references kept here. The activity fields and the private listener fields are shared state
 * between those two phases, and unbind() can succeed only once after construction.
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

/**
 * Written by hand in the shape ButterKnife generates. ButterKnife.bind finds it by name and sets
 * SupplierActivity's @BindView fields and sends the bound clicks to its @OnClick method; unbind()
 * clears them again.
 */
public class SupplierActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this back to null, so a second unbind() call
   * fails at once.
   */
  private SupplierActivity target;

  /**
   * Each private *View field keeps a clicked view only so unbind() can remove its listener; the
   * activity never sees these copies.
   */
  private View tvBackView;

  private View imIdentityCardView;

  private View imProductAptitude1View;

  private View imProductAptitude2View;

  private View imProductAptitude3View;

  private View imProductAptitude4View;

  private View imProductAptitude5View;

  private View btAddImView;

  private View tvManView;

  private View tvWomanView;

  private View btnNextView;

  /**
   * btn_cancel gets a listener but no activity field, so this is the only reference to it kept
   * here.
   */
  private View btnCancelView;

  private View tvPickViewView;

  /**
   * Binds against the activity's window decor view, so every id must be somewhere in the
   * activity's layout tree. This has to run after setContentView, or the first required lookup
   * finds nothing and throws.
   */
  @UiThread
  public SupplierActivity_ViewBinding(SupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails with an IllegalStateException whose message includes the description
   * string when the id is absent, and castView fails when the found view is not the declared type.
   * A layout change therefore breaks binding here, at construction, rather than later when a field
   * is used.
   */
  @UiThread
  public SupplierActivity_ViewBinding(final SupplierActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast into the activity field,
    // and also kept in the private field for unbind().
    view = Utils.findRequiredView(source, R.id.im_identityCard, "field 'imIdentityCard' and method 'onViewClicked'");
    target.imIdentityCard = Utils.castView(view, R.id.im_identityCard, "field 'imIdentityCard'", ImageView.class);
    imIdentityCardView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap reaches onViewClicked once. p0 is the tapped view, which
    // onViewClicked must use to choose its action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_productAptitude1, "field 'imProductAptitude1' and method 'onViewClicked'");
    target.imProductAptitude1 = Utils.castView(view, R.id.im_productAptitude1, "field 'imProductAptitude1'", ImageView.class);
    imProductAptitude1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_productAptitude2, "field 'imProductAptitude2' and method 'onViewClicked'");
    target.imProductAptitude2 = Utils.castView(view, R.id.im_productAptitude2, "field 'imProductAptitude2'", ImageView.class);
    imProductAptitude2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_productAptitude3, "field 'imProductAptitude3' and method 'onViewClicked'");
    target.imProductAptitude3 = Utils.castView(view, R.id.im_productAptitude3, "field 'imProductAptitude3'", ImageView.class);
    imProductAptitude3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_productAptitude4, "field 'imProductAptitude4' and method 'onViewClicked'");
    target.imProductAptitude4 = Utils.castView(view, R.id.im_productAptitude4, "field 'imProductAptitude4'", ImageView.class);
    imProductAptitude4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_productAptitude5, "field 'imProductAptitude5' and method 'onViewClicked'");
    target.imProductAptitude5 = Utils.castView(view, R.id.im_productAptitude5, "field 'imProductAptitude5'", ImageView.class);
    imProductAptitude5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call and need no private copy,
    // because unbind() only nulls them.
    target.etNetShopName = Utils.findRequiredViewAsType(source, R.id.et_netShopName, "field 'etNetShopName'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_source = Utils.findRequiredViewAsType(source, R.id.et_source, "field 'et_source'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_im, "field 'btAddIm' and method 'onViewClicked'");
    target.btAddIm = Utils.castView(view, R.id.bt_add_im, "field 'btAddIm'", Button.class);
    btAddImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.etQsje = Utils.findRequiredViewAsType(source, R.id.et_qsje, "field 'etQsje'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no activity field exists for btn_cancel, yet
    // its listener still goes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this runs, every bound field in the activity reads null, so code that touches those
   * views later gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first makes a repeated call throw instead
    // of clearing twice.
    SupplierActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIdentityCard = null;
    target.imProductAptitude1 = null;
    target.imProductAptitude2 = null;
    target.imProductAptitude3 = null;
    target.imProductAptitude4 = null;
    target.imProductAptitude5 = null;
    target.etNetShopName = null;
    target.et_phone = null;
    target.et_age = null;
    target.et_address = null;
    target.et_source = null;
    target.et_zhifubao = null;
    target.btnNext = null;
    target.container = null;
    target.btAddIm = null;
    target.ck = null;
    target.tvPickView = null;
    target.tv1 = null;
    target.etQsje = null;
    target.etFreight = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.tvBack = null;

    // Listeners are removed so these views no longer hold the anonymous listeners that capture the
    // activity; each private copy is then nulled.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    imIdentityCardView.setOnClickListener(null);
    imIdentityCardView = null;
    imProductAptitude1View.setOnClickListener(null);
    imProductAptitude1View = null;
    imProductAptitude2View.setOnClickListener(null);
    imProductAptitude2View = null;
    imProductAptitude3View.setOnClickListener(null);
    imProductAptitude3View = null;
    imProductAptitude4View.setOnClickListener(null);
    imProductAptitude4View = null;
    imProductAptitude5View.setOnClickListener(null);
    imProductAptitude5View = null;
    btAddImView.setOnClickListener(null);
    btAddImView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
  }
}

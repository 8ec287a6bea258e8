/*
 * Wires the views of a screen's layout to fields of a ReleaseShopActivity and routes their clicks
 * back to it. Construction looks up each view by resource id in a source view tree, casts it to
 * the field's widget type, stores it on the activity and, for the fourteen clickable views, keeps
 * its own reference and installs a listener that calls the activity's onViewClicked. unbind later
 * clears the activity's fields and those listeners, and it may be called only once per instance.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.view.MyDrawerLayout;

public class ReleaseShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and cleared by unbind, whose null check uses
   * it to reject a second unbind.
   */
  private ReleaseShopActivity target;

  /**
   * Each field of this kind holds one clickable view so unbind can remove its listener after the
   * matching field on the activity has already been set to null.
   */
  private View tvBackView;

  private View btnNextView;

  private View imGoodsPic1View;

  private View imGoodsPic2View;

  private View imGoodsPic3View;

  private View llFenleiView;

  private View imGoodsPic4View;

  private View imDetailPic1View;

  private View imDetailPic2View;

  private View imDetailPic3View;

  private View imDetailPic4View;

  private View imDetailPic5View;

  private View imDetailPic6View;

  private View imTvBarcodeView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view; otherwise the required lookups below fail.
   */
  @UiThread
  public ReleaseShopActivity_ViewBinding(ReleaseShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field from the given root view; any id missing from that tree, or a view of the
   * wrong widget type, fails the whole binding at that point.
   */
  @UiThread
  public ReleaseShopActivity_ViewBinding(final ReleaseShopActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view between lookup, cast and listener setup.
    View view;
    // The description string is only used in the error raised when the id is absent, naming the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, which forwards
    // the clicked view so the shared handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable fields are looked up and cast in one call and get no stored view reference,
    // since unbind has no listener to remove from them.
    target.etGoodsname = Utils.findRequiredViewAsType(source, R.id.et_goodsname, "field 'etGoodsname'", EditText.class);
    target.etBrecode = Utils.findRequiredViewAsType(source, R.id.et_brecode, "field 'etBrecode'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etMfrs = Utils.findRequiredViewAsType(source, R.id.et_mfrs, "field 'etMfrs'", EditText.class);
    target.etGoodsspec = Utils.findRequiredViewAsType(source, R.id.et_goodsspec, "field 'etGoodsspec'", EditText.class);
    target.etWcount = Utils.findRequiredViewAsType(source, R.id.et_wcount, "field 'etWcount'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etGoodsCompany = Utils.findRequiredViewAsType(source, R.id.et_goodsCompany, "field 'etGoodsCompany'", EditText.class);
    target.etGoodsTel = Utils.findRequiredViewAsType(source, R.id.et_goodsTel, "field 'etGoodsTel'", EditText.class);
    // This field is filled from the id tv_barcode rather than an et_ id, and is cast to EditText,
    // so the view with that id in the layout must be an EditText.
    target.etBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'etBarcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four goods pictures, the six detail pictures, the barcode icon, back, next and the
    // category row all call the same onViewClicked, so that method has to branch on the view it
    // receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.im_goodsPic1, "field 'imGoodsPic1' and method 'onViewClicked'");
    target.imGoodsPic1 = Utils.castView(view, R.id.im_goodsPic1, "field 'imGoodsPic1'", ImageView.class);
    imGoodsPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_goodsPic2, "field 'imGoodsPic2' and method 'onViewClicked'");
    target.imGoodsPic2 = Utils.castView(view, R.id.im_goodsPic2, "field 'imGoodsPic2'", ImageView.class);
    imGoodsPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_goodsPic3, "field 'imGoodsPic3' and method 'onViewClicked'");
    target.imGoodsPic3 = Utils.castView(view, R.id.im_goodsPic3, "field 'imGoodsPic3'", ImageView.class);
    imGoodsPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The drawer is cast to the app's own MyDrawerLayout, so the layout must declare that class
    // for the drawer_layout id, not a plain drawer layout.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", MyDrawerLayout.class);
    // The category row is clickable and is cast to RelativeLayout; the text view bound next to it
    // is a separate field that is not clickable.
    view = Utils.findRequiredView(source, R.id.ll_fenlei, "field 'llFenlei' and method 'onViewClicked'");
    target.llFenlei = Utils.castView(view, R.id.ll_fenlei, "field 'llFenlei'", RelativeLayout.class);
    llFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_goodsPic4, "field 'imGoodsPic4' and method 'onViewClicked'");
    target.imGoodsPic4 = Utils.castView(view, R.id.im_goodsPic4, "field 'imGoodsPic4'", ImageView.class);
    imGoodsPic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etProfitrate = Utils.findRequiredViewAsType(source, R.id.et_profitrate, "field 'etProfitrate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_detailPic1, "field 'imDetailPic1' and method 'onViewClicked'");
    target.imDetailPic1 = Utils.castView(view, R.id.im_detailPic1, "field 'imDetailPic1'", ImageView.class);
    imDetailPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_detailPic2, "field 'imDetailPic2' and method 'onViewClicked'");
    target.imDetailPic2 = Utils.castView(view, R.id.im_detailPic2, "field 'imDetailPic2'", ImageView.class);
    imDetailPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_detailPic3, "field 'imDetailPic3' and method 'onViewClicked'");
    target.imDetailPic3 = Utils.castView(view, R.id.im_detailPic3, "field 'imDetailPic3'", ImageView.class);
    imDetailPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_detailPic4, "field 'imDetailPic4' and method 'onViewClicked'");
    target.imDetailPic4 = Utils.castView(view, R.id.im_detailPic4, "field 'imDetailPic4'", ImageView.class);
    imDetailPic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_detailPic5, "field 'imDetailPic5' and method 'onViewClicked'");
    target.imDetailPic5 = Utils.castView(view, R.id.im_detailPic5, "field 'imDetailPic5'", ImageView.class);
    imDetailPic5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_detailPic6, "field 'imDetailPic6' and method 'onViewClicked'");
    target.imDetailPic6 = Utils.castView(view, R.id.im_detailPic6, "field 'imDetailPic6'", ImageView.class);
    imDetailPic6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The barcode icon has its own click binding, separate from the barcode text field bound
    // earlier from tv_barcode.
    view = Utils.findRequiredView(source, R.id.im_tv_barcode, "field 'imTvBarcode' and method 'onViewClicked'");
    target.imTvBarcode = Utils.castView(view, R.id.im_tv_barcode, "field 'imTvBarcode'", ImageView.class);
    imTvBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and without a click listener; any click handling for its items comes from its
    // adapter, not from this class.
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
  }

  /**
   * Subclasses overriding this must call it, as the annotation requires, so the activity's fields
   * and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseShopActivity target = this.target;
    // A second call finds target already null and throws, so unbind works once per binding
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below are reset so that even if a later step throws, a repeated
    // call still reports the bindings as cleared.
    this.target = null;

    // Nulling every bound field on the activity drops its references to the view tree; code in the
    // activity that runs after unbind will see null here.
    target.tvBack = null;
    target.etGoodsname = null;
    target.etBrecode = null;
    target.etPrice = null;
    target.etWeight = null;
    target.etMfrs = null;
    target.etGoodsspec = null;
    target.etWcount = null;
    target.etRemark = null;
    target.etGoodsCompany = null;
    target.etGoodsTel = null;
    target.etBarcode = null;
    target.btnNext = null;
    target.imGoodsPic1 = null;
    target.imGoodsPic2 = null;
    target.imGoodsPic3 = null;
    target.container = null;
    target.drawer = null;
    target.llFenlei = null;
    target.tvFenlei = null;
    target.imGoodsPic4 = null;
    target.etProfitrate = null;
    target.imDetailPic1 = null;
    target.imDetailPic2 = null;
    target.imDetailPic3 = null;
    target.imDetailPic4 = null;
    target.imDetailPic5 = null;
    target.imDetailPic6 = null;
    target.imTvBarcode = null;
    target.rvClassification = null;

    // Listeners are detached through the stored views because the activity's fields were nulled
    // above; this also removes the link from each view back to the activity through the forwarding
    // listener.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imGoodsPic1View.setOnClickListener(null);
    imGoodsPic1View = null;
    imGoodsPic2View.setOnClickListener(null);
    imGoodsPic2View = null;
    imGoodsPic3View.setOnClickListener(null);
    imGoodsPic3View = null;
    llFenleiView.setOnClickListener(null);
    llFenleiView = null;
    imGoodsPic4View.setOnClickListener(null);
    imGoodsPic4View = null;
    imDetailPic1View.setOnClickListener(null);
    imDetailPic1View = null;
    imDetailPic2View.setOnClickListener(null);
    imDetailPic2View = null;
    imDetailPic3View.setOnClickListener(null);
    imDetailPic3View = null;
    imDetailPic4View.setOnClickListener(null);
    imDetailPic4View = null;
    imDetailPic5View.setOnClickListener(null);
    imDetailPic5View = null;
    imDetailPic6View.setOnClickListener(null);
    imDetailPic6View = null;
    // After this last step every stored view reference is null, matching the fields set in the
    // constructor one for one.
    imTvBarcodeView.setOnClickListener(null);
    imTvBarcodeView = null;
  }
}

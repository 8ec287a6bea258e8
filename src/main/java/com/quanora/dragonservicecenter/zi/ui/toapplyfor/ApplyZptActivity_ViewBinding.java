/*
 * Connects the form screen's layout to the activity's fields and click handling, and disconnects
 * it again. The constructor looks up every required view in a source view, stores the ones the
 * activity needs in its fields, and attaches a debounced click listener to seventeen of them, all
 * of which call the activity's single onViewClicked method. It also keeps its own reference to
 * each clickable view so that unbind can detach those listeners later. Callers must bind once,
 * after the layout exists, and unbind at most once.
 */
package com.quanora.dragonservicecenter.zi.ui.toapplyfor;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Implements Unbinder so the owning activity can hold this object and call unbind when its views
 * are being torn down.
 */
public class ApplyZptActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Its null state is what marks the bindings as
   * already released.
   */
  private ApplyZptActivity target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can remove its listener. Four
   * of them (iv_jia, tv_back, btn_cancel, ll_get_coordinates) have no matching field on the
   * activity at all.
   */
  private View view7f090524;

  private View view7f090523;

  private View view7f090c18;

  private View view7f090b7c;

  private View view7f090d7a;

  private View view7f09055a;

  private View view7f090159;

  private View view7f09055d;

  private View view7f09055e;

  private View view7f09055f;

  private View view7f090560;

  private View view7f090561;

  private View view7f090c64;

  private View view7f0904b6;

  private View view7f090a43;

  private View view7f09013d;

  private View view7f0905f2;

  /**
   * Convenience entry point: it binds against the window's decor view, so it must run after the
   * activity's content view has been set, or the required lookups fail.
   */
  @UiThread
  public ApplyZptActivity_ViewBinding(ApplyZptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains these ids, not only the decor view. Every lookup is
   * required, so a missing id or a view of the wrong type stops binding with an exception whose
   * message uses the description string.
   */
  @UiThread
  public ApplyZptActivity_ViewBinding(final ApplyZptActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so that the view can be cast into a field
    // and also stored for unbinding.
    View view;
    // Plain fields use findRequiredViewAsType, which combines the lookup and the type check in one
    // call.
    target.et_calltel = Utils.findRequiredViewAsType(source, R.id.et_calltel, "field 'et_calltel'", EditText.class);
    target.et_dpyjdz = Utils.findRequiredViewAsType(source, R.id.et_dpyjdz, "field 'et_dpyjdz'", EditText.class);
    target.et_qyzch = Utils.findRequiredViewAsType(source, R.id.et_qyzch, "field 'et_qyzch'", EditText.class);
    target.et_dpejdz = Utils.findRequiredViewAsType(source, R.id.et_dpejdz, "field 'et_dpejdz'", EditText.class);
    target.et_dpsjdz = Utils.findRequiredViewAsType(source, R.id.et_dpsjdz, "field 'et_dpsjdz'", EditText.class);
    // The description mentions both the field and the method, so a failure message identifies
    // either use of the view.
    view = Utils.findRequiredView(source, R.id.iv_sfz_zm, "field 'iv_sfz_zm' and method 'onViewClicked'");
    target.iv_sfz_zm = Utils.castView(view, R.id.iv_sfz_zm, "field 'iv_sfz_zm'", ImageView.class);
    // The same view object is kept here, because the activity's field alone would not be enough
    // once unbind has nulled it.
    view7f090524 = view;
    // Debouncing drops repeat clicks that arrive before the listener re-enables, so a quick double
    // tap on a control reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener below forwards to this one method with the clicked view. The handler
        // therefore has to tell its sources apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_bm, "field 'iv_sfz_bm' and method 'onViewClicked'");
    target.iv_sfz_bm = Utils.castView(view, R.id.iv_sfz_bm, "field 'iv_sfz_bm'", ImageView.class);
    view7f090523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This container is only looked up and stored. It gets no listener and no separate unbind
    // entry.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // The field is named tvPickView while the id is tv_pick_view. The description string follows
    // the field name.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    view7f090c18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    view7f090b7c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    view7f090d7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_real_Name = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'et_real_Name'", EditText.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_card_id = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'et_card_id'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'iv_yyzz' and method 'onViewClicked'");
    target.iv_yyzz = Utils.castView(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // The field tv1 is bound to the id tv_1, so renaming either one means updating this lookup to
    // match.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a CheckBox. Its checked state is read by the activity, not through any listener
    // attached here.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // A Spinner is bound with no selection listener in this class. Any item handling has to be set
    // up by the activity.
    target.sp_household = Utils.findRequiredViewAsType(source, R.id.sp_household, "field 'sp_household'", Spinner.class);
    target.tv_picture_title = Utils.findRequiredViewAsType(source, R.id.tv_picture_title, "field 'tv_picture_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1' and method 'onViewClicked'");
    target.iv_zizhizhao1 = Utils.castView(view, R.id.iv_zizhizhao1, "field 'iv_zizhizhao1'", ImageView.class);
    view7f09055d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2' and method 'onViewClicked'");
    target.iv_zizhizhao2 = Utils.castView(view, R.id.iv_zizhizhao2, "field 'iv_zizhizhao2'", ImageView.class);
    view7f09055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3' and method 'onViewClicked'");
    target.iv_zizhizhao3 = Utils.castView(view, R.id.iv_zizhizhao3, "field 'iv_zizhizhao3'", ImageView.class);
    view7f09055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4' and method 'onViewClicked'");
    target.iv_zizhizhao4 = Utils.castView(view, R.id.iv_zizhizhao4, "field 'iv_zizhizhao4'", ImageView.class);
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhizhao5, "field 'iv_zizhizhao5' and method 'onViewClicked'");
    target.iv_zizhizhao5 = Utils.castView(view, R.id.iv_zizhizhao5, "field 'iv_zizhizhao5'", ImageView.class);
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reference, "field 'tv_reference' and method 'onViewClicked'");
    target.tv_reference = Utils.castView(view, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    view7f090c64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.container_fee = Utils.findRequiredViewAsType(source, R.id.container_fee, "field 'container_fee'", LinearLayout.class);
    target.tv_fee_info = Utils.findRequiredViewAsType(source, R.id.tv_fee_info, "field 'tv_fee_info'", TextView.class);
    // line_fee is kept as a plain View with no cast, so any view type at that id is accepted.
    target.line_fee = Utils.findRequiredView(source, R.id.line_fee, "field 'line_fee'");
    // From here on, the views are bound only for clicks. The description names just the method,
    // and the activity receives no field for them.
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'onViewClicked'");
    view7f0904b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_back and btn_cancel go to the same onViewClicked as the form controls, so any back or
    // cancel behaviour depends on that handler's branching.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f090a43 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_coordinates, "method 'onViewClicked'");
    view7f0905f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the field and
   * listener cleanup still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local variable, because the field is cleared before the activity's
    // fields are reset.
    ApplyZptActivity target = this.target;
    // A second call finds target already null and throws, so unbind is not idempotent and callers
    // must guard against calling it twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so this instance stops referring to the activity
    // even though it keeps the local copy for the resets below.
    this.target = null;

    // All thirty-four view fields assigned in the constructor are reset to null, so the activity
    // no longer holds views from the released layout.
    target.et_calltel = null;
    target.et_dpyjdz = null;
    target.et_qyzch = null;
    target.et_dpejdz = null;
    target.et_dpsjdz = null;
    target.iv_sfz_zm = null;
    target.iv_sfz_bm = null;
    target.container = null;
    target.tvPickView = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.et_real_Name = null;
    target.et_shop_name = null;
    target.et_age = null;
    target.et_phone = null;
    target.et_card_id = null;
    target.et_zhifubao = null;
    target.iv_yyzz = null;
    target.tv_fee = null;
    target.tv1 = null;
    target.btnNext = null;
    target.ck = null;
    target.tv_address = null;
    target.sp_household = null;
    target.tv_picture_title = null;
    target.iv_zizhizhao1 = null;
    target.iv_zizhizhao2 = null;
    target.iv_zizhizhao3 = null;
    target.iv_zizhizhao4 = null;
    target.iv_zizhizhao5 = null;
    target.tv_reference = null;
    target.container_fee = null;
    target.tv_fee_info = null;
    target.line_fee = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // in turn captured the activity. The stored reference is then dropped.
    view7f090524.setOnClickListener(null);
    view7f090524 = null;
    view7f090523.setOnClickListener(null);
    view7f090523 = null;
    view7f090c18.setOnClickListener(null);
    view7f090c18 = null;
    view7f090b7c.setOnClickListener(null);
    view7f090b7c = null;
    view7f090d7a.setOnClickListener(null);
    view7f090d7a = null;
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f09055d.setOnClickListener(null);
    view7f09055d = null;
    view7f09055e.setOnClickListener(null);
    view7f09055e = null;
    view7f09055f.setOnClickListener(null);
    view7f09055f = null;
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
    view7f090c64.setOnClickListener(null);
    view7f090c64 = null;
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    // This is the last of the seventeen clickable views. Any new click binding added to the
    // constructor needs a matching removal here, or its listener keeps the activity reachable.
    view7f0905f2.setOnClickListener(null);
    view7f0905f2 = null;
  }
}

/*
 * Generated ButterKnife binder for FBKBActivity. The constructor finds each annotated view by id
 * in the source view and stores it in the activity's field. It gives eight views a click listener
 * that calls target.onViewClicked, which must then branch on the view id. Lookups throw on a
 * missing id, and casts throw on a view of another type. unbind nulls the thirteen fields,
 * detaches the eight listeners, and may run only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class FBKBActivity_ViewBinding implements Unbinder {
  private FBKBActivity target;

  /**
   * One reference per clicked view, kept so unbind can remove the listener. tvTitle2, ivBack and
   * btnNext exist only here, since the activity has no field for them.
   */
  private View ivBusinessLicenseClickView;

  private View ivBusinessLicense2ClickView;

  private View ivBusinessLicense3ClickView;

  private View ivBusinessLicense4ClickView;

  private View tvReferenceClickView;

  private View tvTitle2ClickView;

  private View ivBackClickView;

  private View btnNextClickView;

  @UiThread
  public FBKBActivity_ViewBinding(FBKBActivity target) {
    // Uses the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FBKBActivity_ViewBinding(final FBKBActivity target, View source) {
    this.target = target;

    View view;
    // The four license image views follow one pattern: find the view, cast it to ImageView,
    // remember it for unbind, and route its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    ivBusinessLicenseClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license2, "field 'iv_business_license2' and method 'onViewClicked'");
    target.iv_business_license2 = Utils.castView(view, R.id.iv_business_license2, "field 'iv_business_license2'", ImageView.class);
    ivBusinessLicense2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license3, "field 'iv_business_license3' and method 'onViewClicked'");
    target.iv_business_license3 = Utils.castView(view, R.id.iv_business_license3, "field 'iv_business_license3'", ImageView.class);
    ivBusinessLicense3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_license4, "field 'iv_business_license4' and method 'onViewClicked'");
    target.iv_business_license4 = Utils.castView(view, R.id.iv_business_license4, "field 'iv_business_license4'", ImageView.class);
    ivBusinessLicense4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bgbfImg is bound without a click listener.
    target.bgbfImg = Utils.findRequiredViewAsType(source, R.id.bgbfImg, "field 'bgbfImg'", ImageView.class);
    // tv_reference is both a field and a click target, cast as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_reference, "field 'tv_reference' and method 'onViewClicked'");
    target.tv_reference = Utils.castView(view, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    tvReferenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_real_Name = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'et_real_Name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // view500 is kept as a plain View, so no cast is done and any view type with that id is
    // accepted.
    target.view500 = Utils.findRequiredView(source, R.id.view500, "field 'view500'");
    // Field names differ from the ids here: mPublishEdDesc holds publish_ed_desc, mPublishTextNum
    // holds publish_text_num, and mrrRoot holds rr_root.
    target.mPublishEdDesc = Utils.findRequiredViewAsType(source, R.id.publish_ed_desc, "field 'mPublishEdDesc'", EditText.class);
    target.mPublishTextNum = Utils.findRequiredViewAsType(source, R.id.publish_text_num, "field 'mPublishTextNum'", TextView.class);
    target.mrrRoot = Utils.findRequiredViewAsType(source, R.id.rr_root, "field 'mrrRoot'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // tv_title2, iv_back and btn_next are found only to attach listeners, so the description
    // string names just the method.
    view = Utils.findRequiredView(source, R.id.tv_title2, "method 'onViewClicked'");
    tvTitle2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FBKBActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so nothing may use them once unbind has run.
    target.iv_business_license = null;
    target.iv_business_license2 = null;
    target.iv_business_license3 = null;
    target.iv_business_license4 = null;
    target.bgbfImg = null;
    target.tv_reference = null;
    target.et_real_Name = null;
    target.et_phone = null;
    target.view500 = null;
    target.mPublishEdDesc = null;
    target.mPublishTextNum = null;
    target.mrrRoot = null;
    target.container = null;

    // Each listener is detached before its reference is dropped, so the views stop holding the
    // activity through the anonymous listeners.
    ivBusinessLicenseClickView.setOnClickListener(null);
    ivBusinessLicenseClickView = null;
    ivBusinessLicense2ClickView.setOnClickListener(null);
    ivBusinessLicense2ClickView = null;
    ivBusinessLicense3ClickView.setOnClickListener(null);
    ivBusinessLicense3ClickView = null;
    ivBusinessLicense4ClickView.setOnClickListener(null);
    ivBusinessLicense4ClickView = null;
    tvReferenceClickView.setOnClickListener(null);
    tvReferenceClickView = null;
    tvTitle2ClickView.setOnClickListener(null);
    tvTitle2ClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}

/*
 * Connects an ExamineVideoShowerActivity to the views of its window. The constructor looks up each
 * required view by id and stores it in a field on the activity. It also attaches debounced click
 * listeners that send taps on the back, cancel and next views to the activity's onViewClicked. The
 * three clicked views are kept in this object's own fields so unbind can detach their listeners
 * later. unbind reverses the work once: it nulls every view field on the activity, clears the
 * listeners and rejects a second call.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.view.View;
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

public class ExamineVideoShowerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private ExamineVideoShowerActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other two View fields serve
   * the same purpose for their own views.
   */
  private View view7f09046a;

  private View view7f09013d;

  private View view7f090159;

  /**
   * Searches the activity's whole window through its decor view, so the layout must already be
   * inflated into the window, otherwise the first required lookup throws.
   */
  @UiThread
  public ExamineVideoShowerActivity_ViewBinding(ExamineVideoShowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree that holds these ids.
   */
  @UiThread
  public ExamineVideoShowerActivity_ViewBinding(final ExamineVideoShowerActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three click targets in turn; each lookup's result is copied into a
    // field before the next lookup overwrites it.
    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // not of the given class, so a layout change surfaces here rather than as a later null access.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", TextView.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", TextView.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", TextView.class);
    target.tvPickView = Utils.findRequiredViewAsType(source, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    target.tvPickViewZPT = Utils.findRequiredViewAsType(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.iv_request_location = Utils.findRequiredViewAsType(source, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.etAddressZPT = Utils.findRequiredViewAsType(source, R.id.et_address_zpt, "field 'etAddressZPT'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", TextView.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", TextView.class);
    target.et_zpt_name = Utils.findRequiredViewAsType(source, R.id.et_zpt_name, "field 'et_zpt_name'", TextView.class);
    target.ivCardPerson = Utils.findRequiredViewAsType(source, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.iv_business_license = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", TextView.class);
    target.tv_woman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_auditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tv_auditor'", TextView.class);
    target.tv_audittime = Utils.findRequiredViewAsType(source, R.id.tv_audittime, "field 'tv_audittime'", TextView.class);
    target.tv_starproname = Utils.findRequiredViewAsType(source, R.id.tv_starproname, "field 'tv_starproname'", TextView.class);
    target.et_sbyy = Utils.findRequiredViewAsType(source, R.id.et_sbyy, "field 'et_sbyy'", EditText.class);
    target.sp_audit_state = Utils.findRequiredViewAsType(source, R.id.sp_audit_state, "field 'sp_audit_state'", Spinner.class);
    target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    // Click views are found without a type check, since only View.setOnClickListener is needed on
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09046a = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // quick double tap calls onViewClicked once; the activity tells the three views apart by the
    // View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f090159 = view;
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
    // Copied to a local first so this.target can be cleared before the activity's fields are
    // nulled.
    ExamineVideoShowerActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding; code that reads
    // them afterwards sees null.
    target.container = null;
    target.etName = null;
    target.et_age = null;
    target.etCardId = null;
    target.tvPickView = null;
    target.tvPickViewZPT = null;
    target.tv_location = null;
    target.iv_request_location = null;
    target.etAddress = null;
    target.etAddressZPT = null;
    target.etPhone = null;
    target.etNickname = null;
    target.et_zhifubao = null;
    target.et_zpt_name = null;
    target.ivCardPerson = null;
    target.ivCard = null;
    target.iv_business_license = null;
    target.containerBtns = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.tv_fee = null;
    target.tv_createtime = null;
    target.tv_auditor = null;
    target.tv_audittime = null;
    target.tv_starproname = null;
    target.et_sbyy = null;
    target.sp_audit_state = null;
    target.tv_reference = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target parameter.
    view7f09046a.setOnClickListener(null);
    view7f09046a = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}

/*
 * Links 31 fields of ApplyShowerLevelActivity to views in its layout, and sends taps on ten views
 * to the activity's single onViewClicked(View) method, passing the tapped view. Seven of those ten
 * are also fields; the back icon and the cancel and next buttons only get a listener. Each tapped
 * view is kept in a private field here so unbind() can detach its listener. unbind() nulls every
 * field and listener once and throws if called again.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class ApplyShowerLevelActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check at the top of unbind() uses it to detect a repeat call.
   */
  private ApplyShowerLevelActivity target;

  /**
   * These ten references exist only so unbind() can remove the click listeners; they are private
   * and the activity never sees them.
   */
  private View tvPickViewView;

  private View ivRequestLocationView;

  private View ivCardPersonView;

  private View ivCardView;

  private View tvManView;

  private View tvWomanView;

  private View containerAddrsView;

  private View ivBackView;

  private View btnCancelView;

  private View btnNextView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public ApplyShowerLevelActivity_ViewBinding(ApplyShowerLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyShowerLevelActivity_ViewBinding(final ApplyShowerLevelActivity target,
      View source) {
    // The listeners below capture the final parameter target, not this field, so this field serves
    // only unbind().
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // For a view that is both a field and a click target, the view is looked up once. castView
    // then checks its type for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    tvPickViewView = view;
    // Every listener forwards the tapped view itself, so onViewClicked can tell the ten sources
    // apart only by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    // Bound as a LinearLayout; a different view type under this id in the layout makes castView
    // throw.
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    ivRequestLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    ivCardPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onViewClicked'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_surealname = Utils.findRequiredViewAsType(source, R.id.tv_surealname, "field 'tv_surealname'", TextView.class);
    target.tv_tgrealname = Utils.findRequiredViewAsType(source, R.id.tv_tgrealname, "field 'tv_tgrealname'", TextView.class);
    target.tv_arg1 = Utils.findRequiredViewAsType(source, R.id.tv_arg1, "field 'tv_arg1'", TextView.class);
    target.tv_arg2 = Utils.findRequiredViewAsType(source, R.id.tv_arg2, "field 'tv_arg2'", TextView.class);
    target.tv_arg3 = Utils.findRequiredViewAsType(source, R.id.tv_arg3, "field 'tv_arg3'", TextView.class);
    target.tv_arg4 = Utils.findRequiredViewAsType(source, R.id.tv_arg4, "field 'tv_arg4'", TextView.class);
    target.tv_arg5 = Utils.findRequiredViewAsType(source, R.id.tv_arg5, "field 'tv_arg5'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    // recycleView is only located here; this class sets no adapter or layout manager on it.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // container_addrs is a FrameLayout that also takes taps, unlike container at the top, which is
    // only a field.
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    containerAddrsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views have no field in the activity; only the listener and the local
    // reference are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btn_next is the last binding; if any earlier lookup threw, none of the later listeners is
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the check and the nulling below work on the same value.
    ApplyShowerLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call fails at the check above with a clear
    // message.
    this.target = null;

    // Nulls all 31 view fields so the activity holds no views after unbinding; using any of them
    // afterwards gives a NullPointerException.
    target.container = null;
    target.etName = null;
    target.et_age = null;
    target.etCardId = null;
    target.tvPickView = null;
    target.tv_location = null;
    target.iv_request_location = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etNickname = null;
    target.et_zhifubao = null;
    target.ivCardPerson = null;
    target.ivCard = null;
    target.ck = null;
    target.tv1 = null;
    target.containerBtns = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.tv_dept_name = null;
    target.tv_level = null;
    target.tv_surealname = null;
    target.tv_tgrealname = null;
    target.tv_arg1 = null;
    target.tv_arg2 = null;
    target.tv_arg3 = null;
    target.tv_arg4 = null;
    target.tv_arg5 = null;
    target.tv_fee = null;
    target.tv_apply_time = null;
    target.recycleView = null;
    target.container_addrs = null;

    // Listeners are removed before the references are dropped; otherwise these views would still
    // hold listeners that call into the activity.
    tvPickViewView.setOnClickListener(null);
    tvPickViewView = null;
    ivRequestLocationView.setOnClickListener(null);
    ivRequestLocationView = null;
    ivCardPersonView.setOnClickListener(null);
    ivCardPersonView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    containerAddrsView.setOnClickListener(null);
    containerAddrsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnNextView.setOnClickListener(null);
    // After this the object holds no references, and since it has no way to rebind, a new instance
    // is needed to bind again.
    btnNextView = null;
  }
}

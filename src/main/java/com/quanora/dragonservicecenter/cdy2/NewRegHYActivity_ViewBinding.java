/*
 * Binds the views of NewRegHYActivity's layout into the activity's fields and sends clicks on 24
 * views to the activity's one onViewClicked handler. The two-argument constructor does every
 * lookup against a root view, and the one-argument constructor passes the window's decor view as
 * that root. Each view that gets a click listener is also kept in a private field here, so that
 * unbind can detach the listener later. unbind clears every injected field and listener, and it
 * may run only once for each binding instance.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class NewRegHYActivity_ViewBinding implements Unbinder {
  /**
   * Set while the bindings are live; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private NewRegHYActivity target;

  /**
   * Clickable views are kept here as well as in the target's fields for two reasons: four of them
   * (iv_back, btn_cancel, btn_next, container_referencewhat) have no target field, and unbind must
   * reach every one to remove its listener.
   */
  private View viewTvPickView;

  private View viewIvCardPerson;

  private View viewXczImg;

  private View viewClyyzImg;

  private View viewContainerAddrs;

  private View viewTvMan;

  private View viewTvWoman;

  private View viewTvMan2;

  private View viewTvWoman2;

  private View viewMendianImg;

  private View viewSfzImg;

  private View viewTvPickViewZPT;

  private View viewIvRequestLocation;

  private View viewEtNickname2t;

  private View viewEtNickname2t1;

  private View viewIvBusinessLicense;

  private View viewOthers1Img;

  private View viewOthers2Img;

  private View viewOthers3Img;

  private View viewAddZZTxt;

  private View viewIvBack;

  private View viewBtnCancel;

  private View viewBtnNext;

  private View viewContainerReferencewhat;

  /**
   * Looks views up in the whole window through the decor view, so it must run after the activity
   * has set its content view; otherwise the required lookups fail and Butterknife throws.
   */
  @UiThread
  public NewRegHYActivity_ViewBinding(NewRegHYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id used below must exist under source; a missing id makes findRequiredView throw an
   * IllegalStateException that quotes the description string. A view of the wrong class makes the
   * cast step throw. Binding stops at the first failure, and fields assigned before that point
   * stay set.
   */
  @UiThread
  public NewRegHYActivity_ViewBinding(final NewRegHYActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while the view is cast into the
    // target field, saved for unbind, and given its listener.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mendianLin = Utils.findRequiredViewAsType(source, R.id.mendianLin, "field 'mendianLin'", LinearLayout.class);
    target.sfzLin = Utils.findRequiredViewAsType(source, R.id.sfzLin, "field 'sfzLin'", LinearLayout.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.yuanmeinianTxt = Utils.findRequiredViewAsType(source, R.id.yuanmeinianTxt, "field 'yuanmeinianTxt'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_Name, "field 'etName'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    // Clickable fields take two steps, a generic find and then a cast, so that the same uncast
    // View can also be stored for unbind; the quoted text is used only in error messages.
    view = Utils.findRequiredView(source, R.id.tv_pick_view, "field 'tvPickView' and method 'onViewClicked'");
    target.tvPickView = Utils.castView(view, R.id.tv_pick_view, "field 'tvPickView'", TextView.class);
    viewTvPickView = view;
    // A Butterknife debouncing listener ignores a rapid repeat click until the re-enable it posts
    // to the main thread has run, so fast double taps reach doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method, so onViewClicked has to tell
        // views apart by v.getId(); a new clickable id needs a matching case there.
        target.onViewClicked(v);
      }
    });
    target.zzxxLin = Utils.findRequiredViewAsType(source, R.id.zzxxLin, "field 'zzxxLin'", LinearLayout.class);
    target.niliaLin = Utils.findRequiredViewAsType(source, R.id.niliaLin, "field 'niliaLin'", LinearLayout.class);
    target.jiaofeiLin = Utils.findRequiredViewAsType(source, R.id.jiaofeiLin, "field 'jiaofeiLin'", LinearLayout.class);
    target.jiaofeimiaoshuTxt = Utils.findRequiredViewAsType(source, R.id.jiaofeimiaoshuTxt, "field 'jiaofeimiaoshuTxt'", TextView.class);
    target.zfbrealNameEd = Utils.findRequiredViewAsType(source, R.id.zfbrealNameEd, "field 'zfbrealNameEd'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.et_nickname2 = Utils.findRequiredViewAsType(source, R.id.et_nickname2, "field 'et_nickname2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_person, "field 'ivCardPerson' and method 'onViewClicked'");
    target.ivCardPerson = Utils.castView(view, R.id.iv_card_person, "field 'ivCardPerson'", ImageView.class);
    viewIvCardPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xczImg, "field 'xczImg' and method 'onViewClicked'");
    target.xczImg = Utils.castView(view, R.id.xczImg, "field 'xczImg'", ImageView.class);
    viewXczImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clyyzImg, "field 'clyyzImg' and method 'onViewClicked'");
    target.clyyzImg = Utils.castView(view, R.id.clyyzImg, "field 'clyyzImg'", ImageView.class);
    viewClyyzImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The click target here is a FrameLayout rather than a button, so the layout must declare
    // container_addrs as a FrameLayout or a subclass of it for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.container_addrs, "field 'container_addrs' and method 'onViewClicked'");
    target.container_addrs = Utils.castView(view, R.id.container_addrs, "field 'container_addrs'", FrameLayout.class);
    viewContainerAddrs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only located and cast, with no listener; any behaviour for the check box or
    // text views has to be set up by the activity.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", CheckBox.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.containerBtns = Utils.findRequiredViewAsType(source, R.id.container_btns, "field 'containerBtns'", LinearLayout.class);
    // The four gender-style views that follow (tv_man, tv_woman, tv_man2, tv_woman2) are bound in
    // the same way, and the shared handler decides what each one does by its id.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
    target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
    viewTvMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
    target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    viewTvWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man2, "field 'tv_man2' and method 'onViewClicked'");
    target.tv_man2 = Utils.castView(view, R.id.tv_man2, "field 'tv_man2'", TextView.class);
    viewTvMan2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman2, "field 'tv_woman2' and method 'onViewClicked'");
    target.tv_woman2 = Utils.castView(view, R.id.tv_woman2, "field 'tv_woman2'", TextView.class);
    viewTvWoman2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mendianImg, "field 'mendianImg' and method 'onViewClicked'");
    target.mendianImg = Utils.castView(view, R.id.mendianImg, "field 'mendianImg'", ImageView.class);
    viewMendianImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sfzImg, "field 'sfzImg' and method 'onViewClicked'");
    target.sfzImg = Utils.castView(view, R.id.sfzImg, "field 'sfzImg'", ImageView.class);
    viewSfzImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only injected here; its adapter and layout manager have to be supplied
    // by the activity before it shows anything.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.etAddressZPT = Utils.findRequiredViewAsType(source, R.id.et_address_zpt, "field 'etAddressZPT'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT' and method 'onViewClicked'");
    target.tvPickViewZPT = Utils.castView(view, R.id.tv_pick_view_zpt, "field 'tvPickViewZPT'", TextView.class);
    viewTvPickViewZPT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Despite the iv_ prefix, this view is cast to LinearLayout, so the layout element must be a
    // LinearLayout or a subclass of it, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_request_location, "field 'iv_request_location' and method 'onViewClicked'");
    target.iv_request_location = Utils.castView(view, R.id.iv_request_location, "field 'iv_request_location'", LinearLayout.class);
    viewIvRequestLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is typed TextView, so an EditText in the layout also passes the cast, since
    // EditText extends TextView.
    view = Utils.findRequiredView(source, R.id.et_nickname2t, "field 'et_nickname2t' and method 'onViewClicked'");
    target.et_nickname2t = Utils.castView(view, R.id.et_nickname2t, "field 'et_nickname2t'", TextView.class);
    viewEtNickname2t = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_nickname2t1, "field 'et_nickname2t1' and method 'onViewClicked'");
    target.et_nickname2t1 = Utils.castView(view, R.id.et_nickname2t1, "field 'et_nickname2t1'", TextView.class);
    viewEtNickname2t1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two images are bound without a listener, unlike the neighbouring images, so taps on
    // them never reach onViewClicked.
    target.grfqdgImg = Utils.findRequiredViewAsType(source, R.id.grfqdgImg, "field 'grfqdgImg'", ImageView.class);
    target.fqdghy = Utils.findRequiredViewAsType(source, R.id.fqdghy, "field 'fqdghy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'iv_business_license' and method 'onViewClicked'");
    target.iv_business_license = Utils.castView(view, R.id.iv_business_license, "field 'iv_business_license'", ImageView.class);
    viewIvBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.others1Img, "field 'others1Img' and method 'onViewClicked'");
    target.others1Img = Utils.castView(view, R.id.others1Img, "field 'others1Img'", ImageView.class);
    viewOthers1Img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.others2Img, "field 'others2Img' and method 'onViewClicked'");
    target.others2Img = Utils.castView(view, R.id.others2Img, "field 'others2Img'", ImageView.class);
    viewOthers2Img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.others3Img, "field 'others3Img' and method 'onViewClicked'");
    target.others3Img = Utils.castView(view, R.id.others3Img, "field 'others3Img'", ImageView.class);
    viewOthers3Img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.otherLin = Utils.findRequiredViewAsType(source, R.id.otherLin, "field 'otherLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addZZTxt, "field 'addZZTxt' and method 'onViewClicked'");
    target.addZZTxt = Utils.castView(view, R.id.addZZTxt, "field 'addZZTxt'", TextView.class);
    viewAddZZTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.grzzzbImg = Utils.findRequiredViewAsType(source, R.id.grzzzbImg, "field 'grzzzbImg'", ImageView.class);
    // The Spinner is injected without a listener; its adapter and any selection callback come from
    // the activity.
    target.sp_household = Utils.findRequiredViewAsType(source, R.id.sp_household, "field 'sp_household'", Spinner.class);
    // This description names only the method because iv_back has no target field; the view is
    // reachable only through viewIvBack, which unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_referencewhat, "method 'onViewClicked'");
    viewContainerReferencewhat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners below stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewRegHYActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once for
    // each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field and listener cleanup, so the instance counts as
    // unbound even if a later step throws.
    this.target = null;

    // After this block the activity's view fields are null, so any activity code that runs after
    // unbind must check them before use.
    target.container = null;
    target.mendianLin = null;
    target.sfzLin = null;
    target.tv_fee = null;
    target.yuanmeinianTxt = null;
    target.etName = null;
    target.et_age = null;
    target.etCardId = null;
    target.tvPickView = null;
    target.zzxxLin = null;
    target.niliaLin = null;
    target.jiaofeiLin = null;
    target.jiaofeimiaoshuTxt = null;
    target.zfbrealNameEd = null;
    target.etAddress = null;
    target.etPhone = null;
    target.et_zhifubao = null;
    target.et_nickname2 = null;
    target.ivCardPerson = null;
    target.xczImg = null;
    target.clyyzImg = null;
    target.container_addrs = null;
    target.ck = null;
    target.tv1 = null;
    target.tv2 = null;
    target.containerBtns = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.tv_man2 = null;
    target.tv_woman2 = null;
    target.mendianImg = null;
    target.sfzImg = null;
    target.recycleView = null;
    target.tv_reference = null;
    target.etNickname = null;
    target.tv_location = null;
    target.etAddressZPT = null;
    target.tvPickViewZPT = null;
    target.iv_request_location = null;
    target.et_nickname2t = null;
    target.et_nickname2t1 = null;
    target.grfqdgImg = null;
    target.fqdghy = null;
    target.iv_business_license = null;
    target.others1Img = null;
    target.others2Img = null;
    target.others3Img = null;
    target.otherLin = null;
    target.addZZTxt = null;
    target.grzzzbImg = null;
    target.sp_household = null;

    // Each anonymous listener holds the final target parameter, so a listener left on a view would
    // keep the activity reachable through that view; removing it breaks that link.
    viewTvPickView.setOnClickListener(null);
    viewTvPickView = null;
    viewIvCardPerson.setOnClickListener(null);
    viewIvCardPerson = null;
    viewXczImg.setOnClickListener(null);
    viewXczImg = null;
    viewClyyzImg.setOnClickListener(null);
    viewClyyzImg = null;
    viewContainerAddrs.setOnClickListener(null);
    viewContainerAddrs = null;
    viewTvMan.setOnClickListener(null);
    viewTvMan = null;
    viewTvWoman.setOnClickListener(null);
    viewTvWoman = null;
    viewTvMan2.setOnClickListener(null);
    viewTvMan2 = null;
    viewTvWoman2.setOnClickListener(null);
    viewTvWoman2 = null;
    viewMendianImg.setOnClickListener(null);
    viewMendianImg = null;
    viewSfzImg.setOnClickListener(null);
    viewSfzImg = null;
    viewTvPickViewZPT.setOnClickListener(null);
    viewTvPickViewZPT = null;
    viewIvRequestLocation.setOnClickListener(null);
    viewIvRequestLocation = null;
    viewEtNickname2t.setOnClickListener(null);
    viewEtNickname2t = null;
    viewEtNickname2t1.setOnClickListener(null);
    viewEtNickname2t1 = null;
    viewIvBusinessLicense.setOnClickListener(null);
    viewIvBusinessLicense = null;
    viewOthers1Img.setOnClickListener(null);
    viewOthers1Img = null;
    viewOthers2Img.setOnClickListener(null);
    viewOthers2Img = null;
    viewOthers3Img.setOnClickListener(null);
    viewOthers3Img = null;
    viewAddZZTxt.setOnClickListener(null);
    viewAddZZTxt = null;
    // These four views are released only through the private fields, because the target never held
    // them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewContainerReferencewhat.setOnClickListener(null);
    viewContainerReferencewhat = null;
  }
}

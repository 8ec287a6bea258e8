/*
 * Wires the views of an XptActivity layout to the activity's fields and click handling, and later
 * undoes that wiring. Construction looks up each required view by id, casts it where the field
 * needs a specific type, and stores it on the activity. Every clickable view gets its own
 * debouncing listener that forwards to the activity's single onViewClicked method, and the binding
 * keeps its own reference to each of those views. unbind reverses this once: it nulls the
 * activity's fields, detaches every listener and drops its own references. Create the binding
 * after the layout is inflated, and call unbind at most once.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * Binding between one XptActivity and its view tree; it holds two kinds of state, the activity
 * (target) and the clickable views whose listeners must later be removed.
 */
public class XptActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null value means the binding has
   * already been released and any further unbind call fails.
   */
  private XptActivity target;

  /**
   * Clickable views kept only so unbind can reach them to remove their listeners; there are 52
   * such fields, one per listener set in the constructor, and each is nulled in unbind.
   */
  private View imgView;

  private View ivUserHeadView;

  private View hbRelView;

  /**
   * For the first ten clickable views the same View object is also stored on the activity as a
   * typed field; the rest exist only here.
   */
  private View tv6View;

  private View tv7View;

  private View containerPopView;

  private View ivStarCodeView;

  private View scImg2View;

  private View redRelXptView;

  private View xctgRelView;

  /**
   * From here on the views have no matching activity field, so this reference is the only way
   * unbind can find them again.
   */
  private View ivLptView;

  private View ivMineView;

  private View ivMine2View;

  private View ivRecordView;

  private View tv0View;

  private View spTxtView;

  private View jsTxtView;

  private View zshyTxtView;

  private View zzTxtView;

  private View tv1View;

  private View tv2View;

  private View qlptImgView;

  private View zbImg2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View bgkzbImgView;

  private View fqkzbImgView;

  private View newssImgView;

  private View flContentView;

  private View scImgView;

  private View lptTxtView;

  private View fqImgView;

  private View jjTxtView;

  private View fwTxtView;

  private View lbTxtView;

  private View scTxtView;

  private View ivShare2View;

  private View gwtfImgView;

  private View ivMsgView;

  private View ivToLptView;

  private View redImgView;

  private View ivMsg2View;

  private View ivCloseView;

  private View backRelView;

  private View jianjieImgView;

  private View ivShareView;

  private View ivBtnMoreView;

  private View ivXControllerView;

  private View tvShareView;

  private View ivBackView;

  private View ivCreateLiveView;

  /**
   * Convenience constructor that searches the whole window's decor view; if the content view is
   * not yet set, the required lookups fail with IllegalStateException.
   */
  @UiThread
  public XptActivity_ViewBinding(XptActivity target) {
    // Delegates so that all lookup and listener logic lives in the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and listener registration against source; any missing view or wrong type
   * aborts construction with an IllegalStateException, leaving whatever fields were already set on
   * the activity.
   */
  @UiThread
  public XptActivity_ViewBinding(final XptActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the same
    // found View can be cast, stored and wired without a second lookup.
    View view;
    // findRequiredView throws instead of returning null when the id is absent; the quoted text is
    // only used to name the field in that exception's message.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    // Lookup and cast combined; a view of another type raises IllegalStateException naming qlptRel
    // rather than a bare ClassCastException.
    target.qlptRel = Utils.findRequiredViewAsType(source, R.id.qlptRel, "field 'qlptRel'", RelativeLayout.class);
    // The description names both the field and the method because this one view serves both;
    // lookup and cast are split so the uncast View can also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.img, "field 'mPhotoView' and method 'onViewClicked'");
    target.mPhotoView = Utils.castView(view, R.id.img, "field 'mPhotoView'", PhotoView.class);
    // Raw reference kept for unbind; the activity's typed field will already be null by the time
    // listeners are removed.
    imgView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled and re-enables itself on the next main-thread pass, so a double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so as long as the view holds the listener it
        // keeps the activity reachable; this is why unbind removes every listener.
        target.onViewClicked(v);
      }
    });
    // Type check here means a layout using a different pager class fails at bind time rather than
    // at first use.
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    // Same find, cast, keep, listen sequence as the image above; each clickable typed field
    // repeats it.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onViewClicked'");
    target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hbRel, "field 'hbRel' and method 'onViewClicked'");
    target.hbRel = Utils.castView(view, R.id.hbRel, "field 'hbRel'", RelativeLayout.class);
    hbRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views: bound to activity fields with no listener, so unbind only nulls them and
    // has nothing to detach.
    target.iv_user_head_1 = Utils.findRequiredViewAsType(source, R.id.iv_user_head_1, "field 'iv_user_head_1'", ImageView.class);
    target.iv_live_state = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'iv_live_state'", ImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_user_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_1, "field 'tv_user_name_1'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv_6' and method 'onViewClicked'");
    target.tv_6 = Utils.castView(view, R.id.tv_6, "field 'tv_6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv_7' and method 'onViewClicked'");
    target.tv_7 = Utils.castView(view, R.id.tv_7, "field 'tv_7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gysnameTxt = Utils.findRequiredViewAsType(source, R.id.gysnameTxt, "field 'gysnameTxt'", TextView.class);
    target.tv_funs_count = Utils.findRequiredViewAsType(source, R.id.tv_funs_count, "field 'tv_funs_count'", TextView.class);
    target.tv_star_value = Utils.findRequiredViewAsType(source, R.id.tv_star_value, "field 'tv_star_value'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.v_has_msg = Utils.findRequiredView(source, R.id.v_has_msg, "field 'v_has_msg'");
    // The container is itself clickable; clicks on it reach the same handler, which receives the
    // container as v.
    view = Utils.findRequiredView(source, R.id.container_pop, "field 'container_pop' and method 'onViewClicked'");
    target.container_pop = Utils.castView(view, R.id.container_pop, "field 'container_pop'", RelativeLayout.class);
    containerPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name ivCode differs from the id iv_star_code; the error text uses the field name,
    // while the kept reference is named after the id.
    view = Utils.findRequiredView(source, R.id.iv_star_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_star_code, "field 'ivCode'", ImageView.class);
    ivStarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the same PhotoView type as mPhotoView, and it likewise forwards its clicks.
    view = Utils.findRequiredView(source, R.id.scImg2, "field 'scImg2' and method 'onViewClicked'");
    target.scImg2 = Utils.castView(view, R.id.scImg2, "field 'scImg2'", PhotoView.class);
    scImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only these typed RelativeLayouts and the other typed fields above are both stored on the
    // activity and listened to.
    view = Utils.findRequiredView(source, R.id.redRelXpt, "field 'redRelXpt' and method 'onViewClicked'");
    target.redRelXpt = Utils.castView(view, R.id.redRelXpt, "field 'redRelXpt'", RelativeLayout.class);
    redRelXptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xctgRel, "field 'xctgRel' and method 'onViewClicked'");
    target.xctgRel = Utils.castView(view, R.id.xctgRel, "field 'xctgRel'", RelativeLayout.class);
    xctgRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only view: the description mentions only the method, nothing is stored on the
    // activity, and a missing id still fails construction.
    view = Utils.findRequiredView(source, R.id.iv_lpt, "method 'onViewClicked'");
    ivLptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine, "method 'onViewClicked'");
    ivMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine2, "method 'onViewClicked'");
    ivMine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onViewClicked'");
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every listener passes the tapped view to the same method, so any difference in behaviour
    // between these views has to be chosen inside onViewClicked from v.
    view = Utils.findRequiredView(source, R.id.tv_0, "method 'onViewClicked'");
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spTxt, "method 'onViewClicked'");
    spTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jsTxt, "method 'onViewClicked'");
    jsTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zshyTxt, "method 'onViewClicked'");
    zshyTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zzTxt, "method 'onViewClicked'");
    zzTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view with a similar name, qlptRel, is bound as a field above; this id gets only a click
    // listener.
    view = Utils.findRequiredView(source, R.id.qlptImg, "method 'onViewClicked'");
    qlptImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zbImg2, "method 'onViewClicked'");
    zbImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bgkzbImg, "method 'onViewClicked'");
    bgkzbImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fqkzbImg, "method 'onViewClicked'");
    fqkzbImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.newssImg, "method 'onViewClicked'");
    newssImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A content container is made clickable as well; a tap on its area that no child consumes is
    // routed to onViewClicked with this container.
    view = Utils.findRequiredView(source, R.id.fl_content, "method 'onViewClicked'");
    flContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scImg, "method 'onViewClicked'");
    scImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lptTxt, "method 'onViewClicked'");
    lptTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fqImg, "method 'onViewClicked'");
    fqImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jjTxt, "method 'onViewClicked'");
    jjTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwTxt, "method 'onViewClicked'");
    fwTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbTxt, "method 'onViewClicked'");
    lbTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scTxt, "method 'onViewClicked'");
    scTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share2, "method 'onViewClicked'");
    ivShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gwtfImg, "method 'onViewClicked'");
    gwtfImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each registration creates its own listener instance, so unbind must clear each view
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_to_lpt, "method 'onViewClicked'");
    ivToLptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.redImg, "method 'onViewClicked'");
    redImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg2, "method 'onViewClicked'");
    ivMsg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backRel, "method 'onViewClicked'");
    backRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianjieImg, "method 'onViewClicked'");
    jianjieImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_more, "method 'onViewClicked'");
    ivBtnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x_controller, "method 'onViewClicked'");
    ivXControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last registration; construction is complete only once every one of these lookups has
    // succeeded.
    view = Utils.findRequiredView(source, R.id.iv_create_live, "method 'onViewClicked'");
    ivCreateLiveView = view;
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
    // Local copy lets the field be cleared before the remaining cleanup uses the activity.
    XptActivity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice, for example
    // once in onDestroy and again elsewhere.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other cleanup, so even if a later step throws, this binding no longer
    // holds the activity.
    this.target = null;

    // Clears all 25 activity fields set in the constructor; code in the activity that runs after
    // this sees null for every one of them.
    target.mBg = null;
    target.mParent = null;
    target.qlptRel = null;
    target.mPhotoView = null;
    target.mVerticalViewPager = null;
    target.iv_user_head = null;
    target.hbRel = null;
    target.iv_user_head_1 = null;
    target.iv_live_state = null;
    target.iv_sex = null;
    target.tv_user_name = null;
    target.tv_location = null;
    target.tv_user_name_1 = null;
    target.tv_user_info = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.gysnameTxt = null;
    target.tv_funs_count = null;
    target.tv_star_value = null;
    target.v_has_msg = null;
    target.container_pop = null;
    target.ivCode = null;
    target.scImg2 = null;
    target.redRelXpt = null;
    target.xctgRel = null;

    // Listener removed before the reference is dropped, so the view no longer holds a listener
    // that captures the activity; doing only the null assignment would leave that link in place.
    imgView.setOnClickListener(null);
    imgView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    hbRelView.setOnClickListener(null);
    hbRelView = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    containerPopView.setOnClickListener(null);
    containerPopView = null;
    ivStarCodeView.setOnClickListener(null);
    ivStarCodeView = null;
    scImg2View.setOnClickListener(null);
    scImg2View = null;
    redRelXptView.setOnClickListener(null);
    redRelXptView = null;
    xctgRelView.setOnClickListener(null);
    xctgRelView = null;
    // Click-only views are cleared the same way even though the activity never held them.
    ivLptView.setOnClickListener(null);
    ivLptView = null;
    ivMineView.setOnClickListener(null);
    ivMineView = null;
    ivMine2View.setOnClickListener(null);
    ivMine2View = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    tv0View.setOnClickListener(null);
    tv0View = null;
    spTxtView.setOnClickListener(null);
    spTxtView = null;
    jsTxtView.setOnClickListener(null);
    jsTxtView = null;
    zshyTxtView.setOnClickListener(null);
    zshyTxtView = null;
    zzTxtView.setOnClickListener(null);
    zzTxtView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    qlptImgView.setOnClickListener(null);
    qlptImgView = null;
    zbImg2View.setOnClickListener(null);
    zbImg2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    bgkzbImgView.setOnClickListener(null);
    bgkzbImgView = null;
    fqkzbImgView.setOnClickListener(null);
    fqkzbImgView = null;
    newssImgView.setOnClickListener(null);
    newssImgView = null;
    // Clearing the container's listener stops its taps from reaching the activity after unbind.
    flContentView.setOnClickListener(null);
    flContentView = null;
    scImgView.setOnClickListener(null);
    scImgView = null;
    lptTxtView.setOnClickListener(null);
    lptTxtView = null;
    fqImgView.setOnClickListener(null);
    fqImgView = null;
    jjTxtView.setOnClickListener(null);
    jjTxtView = null;
    fwTxtView.setOnClickListener(null);
    fwTxtView = null;
    lbTxtView.setOnClickListener(null);
    lbTxtView = null;
    scTxtView.setOnClickListener(null);
    scTxtView = null;
    ivShare2View.setOnClickListener(null);
    ivShare2View = null;
    gwtfImgView.setOnClickListener(null);
    gwtfImgView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivToLptView.setOnClickListener(null);
    ivToLptView = null;
    redImgView.setOnClickListener(null);
    redImgView = null;
    ivMsg2View.setOnClickListener(null);
    ivMsg2View = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    backRelView.setOnClickListener(null);
    backRelView = null;
    jianjieImgView.setOnClickListener(null);
    jianjieImgView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBtnMoreView.setOnClickListener(null);
    ivBtnMoreView = null;
    ivXControllerView.setOnClickListener(null);
    ivXControllerView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // After this final pair every field of the binding is null; to bind again, build a new
    // instance rather than reusing this one.
    ivCreateLiveView.setOnClickListener(null);
    ivCreateLiveView = null;
  }
}

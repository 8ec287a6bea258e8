/*
 * Generated ButterKnife binder for FBGGActivity. The constructor looks up each annotated view in
 * the given source view and assigns it to the activity's field. It attaches a click listener to
 * eleven views that all call the same target.onClick, so that method must tell them apart by view
 * id. Each lookup throws if the id is missing, and each cast throws if the view is of another
 * type. unbind reverses the work: it nulls the activity's fields, detaches every listener it set,
 * and may run only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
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

public class FBGGActivity_ViewBinding implements Unbinder {
  private FBGGActivity target;

  /**
   * Each clicked view is kept here, apart from the activity's fields, so unbind can detach its
   * listener even for views such as iv_left that have no field.
   */
  private View others1ImgClickView;

  private View others2ImgClickView;

  private View others3ImgClickView;

  private View addImgClickView;

  private View fbspImgClickView;

  private View startTimeETClickView;

  private View endTimeETClickView;

  private View quanxainImgClickView;

  private View ivLeftClickView;

  private View glrjTxtClickView;

  private View btnNextClickView;

  @UiThread
  public FBGGActivity_ViewBinding(FBGGActivity target) {
    // Views are looked up from the decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FBGGActivity_ViewBinding(final FBGGActivity target, View source) {
    // Stored so unbind can reach the activity; unbind sets it to null, which marks the bindings as
    // cleared.
    this.target = target;

    View view;
    // findRequiredView fails here on a missing id, and castView fails if the view is not an
    // ImageView. A layout mismatch therefore shows up at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.others1Img, "field 'others1Img' and method 'onClick'");
    target.others1Img = Utils.castView(view, R.id.others1Img, "field 'others1Img'", ImageView.class);
    others1ImgClickView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.others2Img, "field 'others2Img' and method 'onClick'");
    target.others2Img = Utils.castView(view, R.id.others2Img, "field 'others2Img'", ImageView.class);
    others2ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.others3Img, "field 'others3Img' and method 'onClick'");
    target.others3Img = Utils.castView(view, R.id.others3Img, "field 'others3Img'", ImageView.class);
    others3ImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no click handling.
    target.otherLin = Utils.findRequiredViewAsType(source, R.id.otherLin, "field 'otherLin'", LinearLayout.class);
    // The addZZTxt field holds the view with id addImg, cast as an ImageView.
    view = Utils.findRequiredView(source, R.id.addImg, "field 'addZZTxt' and method 'onClick'");
    target.addZZTxt = Utils.castView(view, R.id.addImg, "field 'addZZTxt'", ImageView.class);
    addImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fbspImg, "field 'fbspImg' and method 'onClick'");
    target.fbspImg = Utils.castView(view, R.id.fbspImg, "field 'fbspImg'", ImageView.class);
    fbspImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both edit fields are bound without listeners.
    target.ggbtET = Utils.findRequiredViewAsType(source, R.id.ggbtET, "field 'ggbtET'", EditText.class);
    target.ggwaET = Utils.findRequiredViewAsType(source, R.id.ggwaET, "field 'ggwaET'", EditText.class);
    // startTimeET and endTimeET are cast as TextView, not EditText, and both take clicks routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.startTimeET, "field 'startTimeET' and method 'onClick'");
    target.startTimeET = Utils.castView(view, R.id.startTimeET, "field 'startTimeET'", TextView.class);
    startTimeETClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeET, "field 'endTimeET' and method 'onClick'");
    target.endTimeET = Utils.castView(view, R.id.endTimeET, "field 'endTimeET'", TextView.class);
    endTimeETClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four fields take views whose ids end in 2 (syscTxt2, fbscTxt2, fbhymcTxt2, lxdhTxt2);
    // only fbhymcTxt2 keeps that suffix in its field name.
    target.syscTxt = Utils.findRequiredViewAsType(source, R.id.syscTxt2, "field 'syscTxt'", TextView.class);
    target.fbscTxt = Utils.findRequiredViewAsType(source, R.id.fbscTxt2, "field 'fbscTxt'", TextView.class);
    target.fbhymcTxt2 = Utils.findRequiredViewAsType(source, R.id.fbhymcTxt2, "field 'fbhymcTxt2'", TextView.class);
    target.lxdhTxt = Utils.findRequiredViewAsType(source, R.id.lxdhTxt2, "field 'lxdhTxt'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.yuanTxt = Utils.findRequiredViewAsType(source, R.id.yuanTxt, "field 'yuanTxt'", TextView.class);
    target.jiaofeimiaoshuTxt = Utils.findRequiredViewAsType(source, R.id.jiaofeimiaoshuTxt, "field 'jiaofeimiaoshuTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quanxainImg, "field 'quanxainImg' and method 'onClick'");
    target.quanxainImg = Utils.castView(view, R.id.quanxainImg, "field 'quanxainImg'", ImageView.class);
    quanxainImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // iv_left, glrjTxt and btn_next have no field in the activity. They are looked up only to
    // attach the click listener, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.glrjTxt, "method 'onClick'");
    glrjTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this only once per binder; afterwards the activity's view fields are null, so code that
   * runs later must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    FBGGActivity target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.others1Img = null;
    target.others2Img = null;
    target.others3Img = null;
    target.otherLin = null;
    target.addZZTxt = null;
    target.fbspImg = null;
    target.ggbtET = null;
    target.ggwaET = null;
    target.startTimeET = null;
    target.endTimeET = null;
    target.syscTxt = null;
    target.fbscTxt = null;
    target.fbhymcTxt2 = null;
    target.lxdhTxt = null;
    target.tv_fee = null;
    target.yuanTxt = null;
    target.jiaofeimiaoshuTxt = null;
    target.quanxainImg = null;
    target.rvGoods = null;
    target.container = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through their anonymous listeners.
    others1ImgClickView.setOnClickListener(null);
    others1ImgClickView = null;
    others2ImgClickView.setOnClickListener(null);
    others2ImgClickView = null;
    others3ImgClickView.setOnClickListener(null);
    others3ImgClickView = null;
    addImgClickView.setOnClickListener(null);
    addImgClickView = null;
    fbspImgClickView.setOnClickListener(null);
    fbspImgClickView = null;
    startTimeETClickView.setOnClickListener(null);
    startTimeETClickView = null;
    endTimeETClickView.setOnClickListener(null);
    endTimeETClickView = null;
    quanxainImgClickView.setOnClickListener(null);
    quanxainImgClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    glrjTxtClickView.setOnClickListener(null);
    glrjTxtClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}

/*
 * Binds SpaceActivity's layout by finding each widget the activity declares, casting it to the
 * declared type and writing it into the activity's field. It also attaches a debouncing click
 * listener to eighteen views, so every tap lands in the one onViewClicked(View) method. The views
 * that get listeners are also held here so unbind() can later remove them. unbind() then clears
 * every activity field it set and the target, leaving the binding unusable. Binding must happen
 * after the content view exists, because each lookup is required and throws when the id is missing
 * or the view has another type.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.view.VerticalSwipeRefreshLayout;

public class SpaceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses null here to reject a second call.
   */
  private SpaceActivity target;

  /**
   * One field per view that got a listener. For iv_live, which has no activity field, this is the
   * only reference the binding keeps.
   */
  private View viewImg;

  private View viewIvUserPic;

  private View viewIvFollow;

  private View viewIvCode;

  private View viewTvZan;

  private View viewTvFollows;

  private View viewTvFans;

  private View viewIvBack;

  private View viewIvShare;

  private View viewIvSetting;

  private View viewIvTipDialog;

  private View viewIvJoinShower;

  private View viewScImg;

  private View viewIsliveImg;

  private View viewTvCancel;

  private View viewTvDelete;

  private View viewTvMine;

  private View viewIvLive;

  @UiThread
  public SpaceActivity_ViewBinding(SpaceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout is
    // reachable. Call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceActivity_ViewBinding(final SpaceActivity target, View source) {
    this.target = target;

    View view;
    // mBg and mParent are taken as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    // The description names both the field and the method, so a missing id reports both users of
    // the view in the thrown message.
    view = Utils.findRequiredView(source, R.id.img, "field 'mPhotoView' and method 'onViewClicked'");
    // castView throws if the view under this id is not a PhotoView, which catches a layout that
    // swaps the widget type.
    target.mPhotoView = Utils.castView(view, R.id.img, "field 'mPhotoView'", PhotoView.class);
    viewImg = view;
    // Every listener below forwards to the same onViewClicked, so the activity must tell taps
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic' and method 'onViewClicked'");
    // The user picture is cast to PhotoView, not ImageView, so the layout must use that class
    // under this id as well.
    target.ivUserPic = Utils.castView(view, R.id.iv_user_pic, "field 'ivUserPic'", PhotoView.class);
    viewIvUserPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    viewIvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only text and image views are bound without listeners. unbind() only has to null the
    // activity field for these.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.gongsiTxt = Utils.findRequiredViewAsType(source, R.id.gongsiTxt, "field 'gongsiTxt'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.ageTxt = Utils.findRequiredViewAsType(source, R.id.ageTxt, "field 'ageTxt'", TextView.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.sexImg, "field 'sexImg'", ImageView.class);
    // line, like mBg, is bound as a plain View with no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    viewTvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follows, "field 'tvFollows' and method 'onViewClicked'");
    target.tvFollows = Utils.castView(view, R.id.tv_follows, "field 'tvFollows'", TextView.class);
    viewTvFollows = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    viewTvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups are independent of each other, but a failure at any step aborts the constructor.
    // Fields assigned before that step stay set on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description uses the field's own name, so error messages match the name declared in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_tip_dialog, "field 'iv_tip_dialog' and method 'onViewClicked'");
    target.iv_tip_dialog = Utils.castView(view, R.id.iv_tip_dialog, "field 'iv_tip_dialog'", ImageView.class);
    viewIvTipDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_join_shower, "field 'iv_join_shower' and method 'onViewClicked'");
    target.iv_join_shower = Utils.castView(view, R.id.iv_join_shower, "field 'iv_join_shower'", ImageView.class);
    viewIvJoinShower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scImg, "field 'scImg' and method 'onViewClicked'");
    target.scImg = Utils.castView(view, R.id.scImg, "field 'scImg'", ImageView.class);
    viewScImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.isliveImg, "field 'isliveImg' and method 'onViewClicked'");
    target.isliveImg = Utils.castView(view, R.id.isliveImg, "field 'isliveImg'", ImageView.class);
    viewIsliveImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar, tab layout, app bar, pager and containers are only stored. This binding
    // attaches nothing to them.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.m_line2, "field 'mLine2'");
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.container_header = Utils.findRequiredViewAsType(source, R.id.container_header, "field 'container_header'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.containerEdit = Utils.findRequiredViewAsType(source, R.id.container_edit, "field 'containerEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tv_mine' and method 'onViewClicked'");
    target.tv_mine = Utils.castView(view, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    viewTvMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the project's VerticalSwipeRefreshLayout, so any other class under this id fails at
    // bind time.
    target.m_refresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'm_refresh'", VerticalSwipeRefreshLayout.class);
    // iv_live is looked up only for its click. The activity has no field for it, so unbind() must
    // detach it through viewIvLive.
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onViewClicked'");
    viewIvLive = view;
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
    SpaceActivity target = this.target;
    // Calling unbind() twice throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so the check above stops a repeat call. The rest of the method
    // works on the local copy.
    this.target = null;

    // Each field set in the constructor is nulled, including the uncast plain views, so the
    // activity no longer refers to the torn-down layout.
    target.mBg = null;
    target.mParent = null;
    target.mPhotoView = null;
    target.ivCover = null;
    target.ivUserPic = null;
    target.ivFollow = null;
    target.ivCode = null;
    target.tvUserName = null;
    target.gongsiTxt = null;
    target.tvUserId = null;
    target.tvUserInfo = null;
    target.ageTxt = null;
    target.sexImg = null;
    target.line = null;
    target.tvZan = null;
    target.tvFollows = null;
    target.tvFans = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivSetting = null;
    target.iv_tip_dialog = null;
    target.iv_join_shower = null;
    target.scImg = null;
    target.isliveImg = null;
    target.toolbarLayout = null;
    target.mTabLayout = null;
    target.mLine2 = null;
    target.appBar = null;
    target.container_header = null;
    target.tvTitle = null;
    target.mViewPager = null;
    target.container = null;
    target.containerEdit = null;
    target.tvCancel = null;
    target.tvDelete = null;
    target.tv_mine = null;
    target.m_refresh = null;

    // Each listener captured the activity, so a listener left attached would keep the activity
    // reachable from its view.
    viewImg.setOnClickListener(null);
    viewImg = null;
    viewIvUserPic.setOnClickListener(null);
    viewIvUserPic = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewIvCode.setOnClickListener(null);
    viewIvCode = null;
    viewTvZan.setOnClickListener(null);
    viewTvZan = null;
    viewTvFollows.setOnClickListener(null);
    viewTvFollows = null;
    viewTvFans.setOnClickListener(null);
    viewTvFans = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewIvTipDialog.setOnClickListener(null);
    viewIvTipDialog = null;
    viewIvJoinShower.setOnClickListener(null);
    viewIvJoinShower = null;
    viewScImg.setOnClickListener(null);
    viewScImg = null;
    viewIsliveImg.setOnClickListener(null);
    viewIsliveImg = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvMine.setOnClickListener(null);
    viewTvMine = null;
    // iv_live is detached like the others, even though it never had an activity field.
    viewIvLive.setOnClickListener(null);
    viewIvLive = null;
  }
}

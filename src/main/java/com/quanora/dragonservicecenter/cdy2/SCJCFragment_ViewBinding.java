/*
 * Finds the fragment's views by resource id inside a given root view and stores them in the
 * fragment's fields. Four more views get no field: each gets a debouncing click listener that
 * passes the clicked view to the fragment's onViewClicked. The binding keeps the fragment and
 * those four views so that unbind can clear the fragment's fields and remove the listeners. Run
 * the constructor on the UI thread after the layout exists, and call unbind at most once.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class SCJCFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private SCJCFragment target;

  /**
   * This and the next three fields exist only so unbind can reach the click-only views; the
   * fragment has no field for them.
   */
  private View ivMine2View;

  private View sdgImgView;

  private View shouqiTxtView;

  private View scImgView;

  /**
   * Source must contain every id used here. findRequiredView throws IllegalStateException when an
   * id is missing, findRequiredViewAsType also throws when the view has the wrong class, and the
   * quoted text names the member in that message.
   */
  @UiThread
  public SCJCFragment_ViewBinding(final SCJCFragment target, View source) {
    this.target = target;

    // This variable is reused in turn for each of the four click-only views below.
    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvGoods'", RecyclerView.class);
    // mBg, mParent and v_has_msg are bound as plain View, so any widget type works for these ids.
    target.mBg = Utils.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.recyRel = Utils.findRequiredViewAsType(source, R.id.recyRel, "field 'recyRel'", RelativeLayout.class);
    // mPhotoView and scImg2 are both PhotoView but come from different ids, img and scImg2.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mPhotoView'", PhotoView.class);
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.hbRel = Utils.findRequiredViewAsType(source, R.id.hbRel, "field 'hbRel'", RelativeLayout.class);
    target.iv_user_head_1 = Utils.findRequiredViewAsType(source, R.id.iv_user_head_1, "field 'iv_user_head_1'", ImageView.class);
    target.iv_live_state = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'iv_live_state'", ImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_user_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_1, "field 'tv_user_name_1'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.gysnameTxt = Utils.findRequiredViewAsType(source, R.id.gysnameTxt, "field 'gysnameTxt'", TextView.class);
    target.tv_funs_count = Utils.findRequiredViewAsType(source, R.id.tv_funs_count, "field 'tv_funs_count'", TextView.class);
    target.tv_star_value = Utils.findRequiredViewAsType(source, R.id.tv_star_value, "field 'tv_star_value'", TextView.class);
    target.v_has_msg = Utils.findRequiredView(source, R.id.v_has_msg, "field 'v_has_msg'");
    target.container_pop = Utils.findRequiredViewAsType(source, R.id.container_pop, "field 'container_pop'", RelativeLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_star_code, "field 'ivCode'", ImageView.class);
    target.scImg2 = Utils.findRequiredViewAsType(source, R.id.scImg2, "field 'scImg2'", PhotoView.class);
    target.redRelXpt = Utils.findRequiredViewAsType(source, R.id.redRelXpt, "field 'redRelXpt'", RelativeLayout.class);
    // The message says "method" because this view is needed only for its click handler, not for a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_mine2, "method 'onViewClicked'");
    ivMine2View = view;
    // All four views share one handler, and onViewClicked must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdgImg, "method 'onViewClicked'");
    sdgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouqiTxt, "method 'onViewClicked'");
    shouqiTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scImg, "method 'onViewClicked'");
    scImgView = view;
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
    SCJCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set by the constructor, so the fragment no longer holds these views.
    target.mRefresh = null;
    target.rvGoods = null;
    target.mBg = null;
    target.mParent = null;
    target.recyRel = null;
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

    // The listeners capture the fragment, so removing them breaks the chain from each view back to
    // the fragment before the view references are dropped.
    ivMine2View.setOnClickListener(null);
    ivMine2View = null;
    sdgImgView.setOnClickListener(null);
    sdgImgView = null;
    shouqiTxtView.setOnClickListener(null);
    shouqiTxtView = null;
    scImgView.setOnClickListener(null);
    scImgView = null;
  }
}

/*
 * Connects AgentDetailsActivity's view fields to its layout and sends clicks on the back icon to
 * onViewClicked(), which takes no argument. The constructor fills nineteen fields by id under the
 * given root. It keeps the back icon as its only view with a listener. unbind clears the fields
 * and that listener and may run only once per instance.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class AgentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there to reject a second call.
   */
  private AgentDetailsActivity target;

  /**
   * Kept so unbind can still remove the back listener after the ivBack field has been nulled.
   */
  private View ivBackView;

  @UiThread
  public AgentDetailsActivity_ViewBinding(AgentDetailsActivity target) {
    // Searches the decor view, so the content view must be set first, as onCreate does before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentDetailsActivity_ViewBinding(final AgentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and the method if iv_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced like the other bindings. The handler cannot tell which view was clicked, because
    // onViewClicked takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tvQymc'", TextView.class);
    target.tvAgentType = Utils.findRequiredViewAsType(source, R.id.tv_agent_type, "field 'tvAgentType'", TextView.class);
    target.tvDpyjdz = Utils.findRequiredViewAsType(source, R.id.tv_dpyjdz, "field 'tvDpyjdz'", TextView.class);
    target.tvFddbrxm = Utils.findRequiredViewAsType(source, R.id.tv_fddbrxm, "field 'tvFddbrxm'", TextView.class);
    target.tvLxrsjh = Utils.findRequiredViewAsType(source, R.id.tv_lxrsjh, "field 'tvLxrsjh'", TextView.class);
    target.tvUserCnt = Utils.findRequiredViewAsType(source, R.id.tv_userCnt, "field 'tvUserCnt'", TextView.class);
    target.tvUserCntAct = Utils.findRequiredViewAsType(source, R.id.tv_userCntAct, "field 'tvUserCntAct'", TextView.class);
    target.tvUserCntSleep = Utils.findRequiredViewAsType(source, R.id.tv_userCntSleep, "field 'tvUserCntSleep'", TextView.class);
    target.tvUserCntStar = Utils.findRequiredViewAsType(source, R.id.tv_userCntStar, "field 'tvUserCntStar'", TextView.class);
    target.tvUserCntSl = Utils.findRequiredViewAsType(source, R.id.tv_userCntSl, "field 'tvUserCntSl'", TextView.class);
    target.tvUserCntSup = Utils.findRequiredViewAsType(source, R.id.tv_userCntSup, "field 'tvUserCntSup'", TextView.class);
    target.tvSumCms = Utils.findRequiredViewAsType(source, R.id.tv_sumCms, "field 'tvSumCms'", TextView.class);
    target.tvSumCmsBuy = Utils.findRequiredViewAsType(source, R.id.tv_sumCmsBuy, "field 'tvSumCmsBuy'", TextView.class);
    target.tvSumSlpt = Utils.findRequiredViewAsType(source, R.id.tv_sumSlpt, "field 'tvSumSlpt'", TextView.class);
    target.tvSumSlBuy = Utils.findRequiredViewAsType(source, R.id.tv_sumSlBuy, "field 'tvSumSlBuy'", TextView.class);
    target.tvSumStar = Utils.findRequiredViewAsType(source, R.id.tv_sumStar, "field 'tvSumStar'", TextView.class);
    // mRefresh must be a SwipeRefreshLayout. The activity sets its refresh listener only after
    // this binding has run, so the binding must come first in onCreate.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDetailsActivity target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvQymc = null;
    target.tvAgentType = null;
    target.tvDpyjdz = null;
    target.tvFddbrxm = null;
    target.tvLxrsjh = null;
    target.tvUserCnt = null;
    target.tvUserCntAct = null;
    target.tvUserCntSleep = null;
    target.tvUserCntStar = null;
    target.tvUserCntSl = null;
    target.tvUserCntSup = null;
    target.tvSumCms = null;
    target.tvSumCmsBuy = null;
    target.tvSumSlpt = null;
    target.tvSumSlBuy = null;
    target.tvSumStar = null;
    target.mRefresh = null;

    // Removing the listener drops the anonymous class that captured the activity, so the back view
    // no longer keeps it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

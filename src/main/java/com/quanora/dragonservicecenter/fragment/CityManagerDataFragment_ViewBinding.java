/*
 * Connects CityManagerDataFragment's annotated fields and click handler to views inside its
 * inflated layout. The constructor looks up each id in source, casts it to TextView and assigns it
 * to the fragment. It then attaches listeners to the contract and detail rows that forward the
 * clicked view to target.onClick. unbind reverses all of this and may be called only once.
 * Construction has to wait until the layout is inflated, because every lookup is required.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class CityManagerDataFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private CityManagerDataFragment target;

  /**
   * Both row views are kept so that unbind can detach their listeners.
   */
  private View llContractView;
  private View llMxView;

  @UiThread
  public CityManagerDataFragment_ViewBinding(CityManagerDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    target.tv_deptname = Utils.findRequiredViewAsType(source, R.id.tv_deptname, "field 'tv_deptname'", TextView.class);
    target.tv_audittime = Utils.findRequiredViewAsType(source, R.id.tv_audittime, "field 'tv_audittime'", TextView.class);
    target.tv_idcardno = Utils.findRequiredViewAsType(source, R.id.tv_idcardno, "field 'tv_idcardno'", TextView.class);
    target.tv_commisiontot = Utils.findRequiredViewAsType(source, R.id.tv_commisiontot, "field 'tv_commisiontot'", TextView.class);
    target.tv_opcfee = Utils.findRequiredViewAsType(source, R.id.tv_opcfee, "field 'tv_opcfee'", TextView.class);
    target.tv_bjcomm = Utils.findRequiredViewAsType(source, R.id.tv_bjcomm, "field 'tv_bjcomm'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_opc_cnt = Utils.findRequiredViewAsType(source, R.id.tv_opc_cnt, "field 'tv_opc_cnt'", TextView.class);
    target.tv_syopccnt = Utils.findRequiredViewAsType(source, R.id.tv_syopccnt, "field 'tv_syopccnt'", TextView.class);
    target.tv_nextagentcnt = Utils.findRequiredViewAsType(source, R.id.tv_nextagentcnt, "field 'tv_nextagentcnt'", TextView.class);
    target.tv_zhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tv_zhifubao'", TextView.class);
    target.tv_agentcomm = Utils.findRequiredViewAsType(source, R.id.tv_agentcomm, "field 'tv_agentcomm'", TextView.class);
    // The plain findRequiredView is enough here, because only a click listener is attached and no
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    llContractView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. doClick passes the view on so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mx, "method 'onClick'");
    llMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local first lets the null check detect a second unbind, which throws
    // IllegalStateException.
    CityManagerDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.tv_realname = null;
    target.tv_deptname = null;
    target.tv_audittime = null;
    target.tv_idcardno = null;
    target.tv_commisiontot = null;
    target.tv_opcfee = null;
    target.tv_bjcomm = null;
    target.tv_level = null;
    target.tv_opc_cnt = null;
    target.tv_syopccnt = null;
    target.tv_nextagentcnt = null;
    target.tv_zhifubao = null;
    target.tv_agentcomm = null;

    // Removing the listeners stops the old views from calling back into the fragment.
    llContractView.setOnClickListener(null);
    llContractView = null;
    llMxView.setOnClickListener(null);
    llMxView = null;
  }
}

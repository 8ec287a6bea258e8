/*
 * Connects the text views of an InvestmentPlatformFragment layout to that fragment's fields and
 * later lets them go. The constructor looks each listed field's view up by id under the given root
 * and writes it straight into the target. unbind is then meant to run once: it drops the target
 * reference and nulls the same fields, so the fragment no longer holds those views. The
 * constructor must run before unbind, and a second unbind is refused.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class InvestmentPlatformFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; its null value is the marker that unbind checks to
   * detect an earlier call.
   */
  private InvestmentPlatformFragment target;

  /**
   * Runs on the main thread because it reads the view tree. The target's fields must not be
   * private, since they are assigned from this class in the same package.
   */
  @UiThread
  public InvestmentPlatformFragment_ViewBinding(InvestmentPlatformFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // TextView; the quoted text only names the field in that error message.
    target.tvPostName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tv_sub_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_dept_name, "field 'tv_sub_dept_name'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvTotalsubcnt = Utils.findRequiredViewAsType(source, R.id.tv_totalsubcnt, "field 'tvTotalsubcnt'", TextView.class);
    target.tvTotalstarcnt = Utils.findRequiredViewAsType(source, R.id.tv_totalstarcnt, "field 'tvTotalstarcnt'", TextView.class);
    target.tvTotalseveiceamt = Utils.findRequiredViewAsType(source, R.id.tv_totalseveiceamt, "field 'tvTotalseveiceamt'", TextView.class);
    target.tvSelfcnt = Utils.findRequiredViewAsType(source, R.id.tv_selfcnt, "field 'tvSelfcnt'", TextView.class);
    target.tvSelfserviceamt = Utils.findRequiredViewAsType(source, R.id.tv_selfserviceamt, "field 'tvSelfserviceamt'", TextView.class);
    target.tvAgentcnt = Utils.findRequiredViewAsType(source, R.id.tv_agentcnt, "field 'tvAgentcnt'", TextView.class);
    target.tvAgenttgcnt = Utils.findRequiredViewAsType(source, R.id.tv_agenttgcnt, "field 'tvAgenttgcnt'", TextView.class);
    target.tvAgenttgamt = Utils.findRequiredViewAsType(source, R.id.tv_agenttgamt, "field 'tvAgenttgamt'", TextView.class);
    target.tvTscnt = Utils.findRequiredViewAsType(source, R.id.tv_tscnt, "field 'tvTscnt'", TextView.class);
    target.tvTstgcnt = Utils.findRequiredViewAsType(source, R.id.tv_tstgcnt, "field 'tvTstgcnt'", TextView.class);
    target.tvTstgamt = Utils.findRequiredViewAsType(source, R.id.tv_tstgamt, "field 'tvTstgamt'", TextView.class);
    target.tvAdvisorcnt = Utils.findRequiredViewAsType(source, R.id.tv_advisorcnt, "field 'tvAdvisorcnt'", TextView.class);
    target.tvAdvisortgcnt = Utils.findRequiredViewAsType(source, R.id.tv_advisortgcnt, "field 'tvAdvisortgcnt'", TextView.class);
    target.tvAdvisoramt = Utils.findRequiredViewAsType(source, R.id.tv_advisoramt, "field 'tvAdvisoramt'", TextView.class);
    target.tvTotalcommision = Utils.findRequiredViewAsType(source, R.id.tv_totalcommision, "field 'tvTotalcommision'", TextView.class);
    target.tvSalarycnt = Utils.findRequiredViewAsType(source, R.id.tv_salarycnt, "field 'tvSalarycnt'", TextView.class);
    target.tvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'tvCommision'", TextView.class);
    target.tvSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tvSubsidy'", TextView.class);
    target.tv_branchname = Utils.findRequiredViewAsType(source, R.id.tv_branchname, "field 'tv_branchname'", TextView.class);
    // The set of fields nulled in unbind mirrors this list, so a view added or removed here must
    // be changed there too.
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so it can be checked and the member can be cleared
    // before the fields are nulled.
    InvestmentPlatformFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostName = null;
    target.tvDeptName = null;
    target.tv_sub_dept_name = null;
    target.tvCreatetime = null;
    target.tvAuditTime = null;
    target.tvTotalsubcnt = null;
    target.tvTotalstarcnt = null;
    target.tvTotalseveiceamt = null;
    target.tvSelfcnt = null;
    target.tvSelfserviceamt = null;
    target.tvAgentcnt = null;
    target.tvAgenttgcnt = null;
    target.tvAgenttgamt = null;
    target.tvTscnt = null;
    target.tvTstgcnt = null;
    target.tvTstgamt = null;
    target.tvAdvisorcnt = null;
    target.tvAdvisortgcnt = null;
    target.tvAdvisoramt = null;
    target.tvTotalcommision = null;
    target.tvSalarycnt = null;
    target.tvCommision = null;
    target.tvSubsidy = null;
    target.tv_branchname = null;
    // After this the fragment keeps none of the bound views; reading any of them now gives null.
    target.tv_realname = null;
  }
}

/*
 * Attaches an OpcSpreadDetailsFragment to its inflated layout by copying the search box, the list,
 * the refresh layout and the two filter spinners into the fragment's fields. unbind detaches them
 * again. The fragment binds in onCreateView and unbinds in onDestroyView, so these fields are
 * non-null only while its view exists.
 */
package com.quanora.dragonservicecenter.opc.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class OpcSpreadDetailsFragment_ViewBinding implements Unbinder {
  private OpcSpreadDetailsFragment target;

  @UiThread
  public OpcSpreadDetailsFragment_ViewBinding(OpcSpreadDetailsFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // Both spinners are required; the layout must contain sp_star_pro and sp_trade_code, or
    // binding throws.
    target.sp_star_pro = Utils.findRequiredViewAsType(source, R.id.sp_star_pro, "field 'sp_star_pro'", Spinner.class);
    target.sp_trade_code = Utils.findRequiredViewAsType(source, R.id.sp_trade_code, "field 'sp_trade_code'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpcSpreadDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.sp_star_pro = null;
    target.sp_trade_code = null;
  }
}

/*
 * Assigns the three search fields and the RecyclerView of PlatformSpread2Fragment and routes query
 * button clicks to onViewClicked through a debouncing listener. unbind reverses each assignment
 * and throws if it is called twice.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class PlatformSpread2Fragment_ViewBinding implements Unbinder {
  private PlatformSpread2Fragment target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View tvQuery;

  @UiThread
  public PlatformSpread2Fragment_ViewBinding(final PlatformSpread2Fragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The method name in the message identifies what needed tv_query if the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    tvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformSpread2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call fail fast.
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.mRecyclerView = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // fragment.
    tvQuery.setOnClickListener(null);
    tvQuery = null;
  }
}

/*
 * Fills MsgListActivity's list and refresh-layout fields by resource id, and sends clicks on the
 * back and settings icons to onViewClicked through ButterKnife's DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind clears the fields and listeners and throws if called a second
 * time. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class MsgListActivity_ViewBinding implements Unbinder {
	private MsgListActivity target;

	/**
	 * These are kept only so unbind can remove their click listeners.
	 */
	private View ivBackView;
	private View ivSettingView;

	@UiThread
	public MsgListActivity_ViewBinding(MsgListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
		this.target = target;

		View view;
		// A missing id or a view of another type throws here, and the quoted text names the field
		// in the error.
		target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
		target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
		ivSettingView = view;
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
		MsgListActivity target = this.target;
		// The null target marks bindings that are already cleared, so a second unbind fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvMsg = null;
		target.mRefresh = null;

		ivBackView.setOnClickListener(null);
		ivBackView = null;
		ivSettingView.setOnClickListener(null);
		ivSettingView = null;
	}
}

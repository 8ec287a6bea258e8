/*
 * Looks up MsgDetailsActivity's views by resource id and fills its fields, and sends clicks on the
 * send button, back icon and settings icon to its onViewClicked. unbind clears the fields and the
 * listeners and may run only once. The one-argument constructor searches the window's decor view,
 * so it works only after the activity has set its content view. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class MsgDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; that null is how a second unbind call is detected.
	 */
	private MsgDetailsActivity target;

	/**
	 * These views are kept only so unbind can remove their click listeners.
	 */
	private View mBtnView;
	private View ivBackView;
	private View ivSettingView;

	@UiThread
	public MsgDetailsActivity_ViewBinding(MsgDetailsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MsgDetailsActivity_ViewBinding(final MsgDetailsActivity target, View source) {
		this.target = target;

		View view;
		// A missing id or a view of another type throws here; the quoted text names the field in
		// that error.
		target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
		target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		// m_btn is both a field and a click source, so it is found once, cast for the field, and
		// also kept for unbind.
		view = Utils.findRequiredView(source, R.id.m_btn, "field 'm_btn' and method 'onViewClicked'");
		target.m_btn = Utils.castView(view, R.id.m_btn, "field 'm_btn'", Button.class);
		mBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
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
		MsgDetailsActivity target = this.target;
		// A second unbind throws instead of quietly doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields and listeners drops the references between the binding, the views
		// and the activity.
		target.rvMsg = null;
		target.mRefresh = null;
		target.tv_title = null;
		target.m_btn = null;

		mBtnView.setOnClickListener(null);
		mBtnView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
		ivSettingView.setOnClickListener(null);
		ivSettingView = null;
	}
}

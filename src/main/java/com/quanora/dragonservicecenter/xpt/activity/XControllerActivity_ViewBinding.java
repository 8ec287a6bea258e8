/*
 * Fills XControllerActivity's navigation bar and header text fields by resource id, and sends
 * clicks on the back, settings and message icons to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the fields and all
 * three listeners and throws if called again. The one-argument constructor searches the window's
 * decor view, so it works only after the content view is set.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class XControllerActivity_ViewBinding implements Unbinder {
	private XControllerActivity target;

	/**
	 * These views are kept only so unbind can remove their click listeners.
	 */
	private View ivBackView;
	private View ivSettingView;
	private View ivMsgView;

	@UiThread
	public XControllerActivity_ViewBinding(XControllerActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public XControllerActivity_ViewBinding(final XControllerActivity target, View source) {
		this.target = target;

		View view;
		// A missing id or a view of another type throws here; the quoted text names the field in
		// the error.
		target.navigitionBar = Utils.findRequiredViewAsType(source, R.id.navigitionBar, "field 'navigitionBar'", EasyNavigationBar.class);
		target.xczTxt = Utils.findRequiredViewAsType(source, R.id.xczTxt, "field 'xczTxt'", TextView.class);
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
		view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
		ivMsgView = view;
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
		XControllerActivity target = this.target;
		// A second unbind throws here, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.navigitionBar = null;
		target.xczTxt = null;

		ivBackView.setOnClickListener(null);
		ivBackView = null;
		ivSettingView.setOnClickListener(null);
		ivSettingView = null;
		ivMsgView.setOnClickListener(null);
		ivMsgView = null;
	}
}

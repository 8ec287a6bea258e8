/*
 * Binds LiveEditFragment's views and click handlers to a root view, and tears them down again. The
 * constructor finds each required view by id and stores it in the fragment's field where one
 * exists. It gives the six clickable views a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps them here so unbind can detach those listeners. unbind nulls the
 * fragment's six view fields and removes the listeners, and may run only once.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class LiveEditFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which is what makes a second unbind throw.
   */
  private LiveEditFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View view7f090490;

  private View view7f0908ee;

  private View view7f090491;

  private View view7f09014f;

  private View view7f090150;

  private View view7f090151;

  @UiThread
  public LiveEditFragment_ViewBinding(final LiveEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onClick'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    view7f090490 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // container, et_room_name and userNameTxt are bound as fields only, with no listener.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.et_room_name = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'et_room_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shezhiImg, "field 'shezhiImg' and method 'onClick'");
    target.shezhiImg = Utils.castView(view, R.id.shezhiImg, "field 'shezhiImg'", ImageView.class);
    view7f0908ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_covertx, "field 'iv_covertx' and method 'onClick'");
    target.iv_covertx = Utils.castView(view, R.id.iv_covertx, "field 'iv_covertx'", ImageView.class);
    view7f090491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    // btn_live, btn_live_notice and btn_live_preview have no field in the fragment; they are bound
    // only for their clicks, and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_live, "method 'onClick'");
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_notice, "method 'onClick'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_preview, "method 'onClick'");
    view7f090151 = view;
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
    LiveEditFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; LiveEditFragment calls unbind from
    // onDestroyView.
    target.iv_cover = null;
    target.container = null;
    target.et_room_name = null;
    target.shezhiImg = null;
    target.iv_covertx = null;
    target.userNameTxt = null;

    // Listeners are removed so the views no longer reference the fragment through their click
    // handlers.
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f0908ee.setOnClickListener(null);
    view7f0908ee = null;
    view7f090491.setOnClickListener(null);
    view7f090491 = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}

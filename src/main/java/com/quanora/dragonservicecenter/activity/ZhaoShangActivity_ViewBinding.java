/*
 * ButterKnife binding for ZhaoShangActivity. The constructor looks up four required views in the
 * given root, which is the decor view by default, and assigns them to the activity's
 * package-private fields. It fails if an id is missing or the view has the wrong type. unbind
 * nulls those fields and may run only once.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhaoShangActivity_ViewBinding implements Unbinder {
  private ZhaoShangActivity target;

  @UiThread
  public ZhaoShangActivity_ViewBinding(ZhaoShangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoShangActivity_ViewBinding(ZhaoShangActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.maxList = Utils.findRequiredViewAsType(source, R.id.max_list, "field 'maxList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // nulled on it afterwards.
    ZhaoShangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.maxList = null;
    target.smartRefreshLayout = null;
    target.tvName = null;
  }
}

/*
 * Connects NewSupplierHomeActivity to its layout by filling the activity's pager and three tab
 * fields by id. Each tab's click is forwarded, with the clicked view, to onViewClicked. The tab
 * views are also kept here so that unbind can detach their listeners after nulling the activity's
 * fields; a second unbind is refused.
 */
package com.quanora.dragonservicecenter.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class NewSupplierHomeActivity_ViewBinding implements Unbinder {
  private NewSupplierHomeActivity target;

  private View mainTab1View;

  private View mainTab2View;

  private View mainTab3View;

  @UiThread
  public NewSupplierHomeActivity_ViewBinding(NewSupplierHomeActivity target) {
    // The decor view is the lookup root, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSupplierHomeActivity_ViewBinding(final NewSupplierHomeActivity target, View source) {
    this.target = target;

    View view;
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    // A missing id fails here, with a message built from the quoted description, rather than
    // causing a null dereference later.
    view = Utils.findRequiredView(source, R.id.main_tab_1, "field 'mainTab1' and method 'onViewClicked'");
    // The cast also checks the type, failing if the layout holds something other than a
    // RadioButton at this id.
    target.mainTab1 = Utils.castView(view, R.id.main_tab_1, "field 'mainTab1'", RadioButton.class);
    mainTab1View = view;
    // Debouncing keeps a burst of taps on the same tab from delivering several onViewClicked calls
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_2, "field 'mainTab2' and method 'onViewClicked'");
    target.mainTab2 = Utils.castView(view, R.id.main_tab_2, "field 'mainTab2'", RadioButton.class);
    mainTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_3, "field 'mainTab3' and method 'onViewClicked'");
    target.mainTab3 = Utils.castView(view, R.id.main_tab_3, "field 'mainTab3'", RadioButton.class);
    mainTab3View = view;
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
    NewSupplierHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject any later unbind.
    this.target = null;

    target.vpHome = null;
    target.mainTab1 = null;
    target.mainTab2 = null;
    target.mainTab3 = null;

    mainTab1View.setOnClickListener(null);
    mainTab1View = null;
    mainTab2View.setOnClickListener(null);
    mainTab2View = null;
    mainTab3View.setOnClickListener(null);
    mainTab3View = null;
  }
}

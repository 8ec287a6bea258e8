/*
 * Binds CWZXCdyActivity's navigation bar field from the layout by id and clears it in unbind,
 * which throws if it is called a second time.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;
import com.next.easynavigation.view.EasyNavigationBar;

public class CWZXCdyActivity_ViewBinding implements Unbinder {
    private CWZXCdyActivity target;

    @UiThread
    public CWZXCdyActivity_ViewBinding(CWZXCdyActivity target) {
        // The decor view is the lookup root, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CWZXCdyActivity_ViewBinding(CWZXCdyActivity target, View source) {
        this.target = target;

        target.navigitionBar = Utils.findRequiredViewAsType(source, R.id.navigitionBar, "field 'navigitionBar'", EasyNavigationBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CWZXCdyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.navigitionBar = null;
    }
}

/*
 * Binds the tab layout and view pager of XDataFragment by id when ButterKnife.bind runs in the
 * fragment's onCreateView, and sets both fields back to null on unbind.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;

public class XDataFragment_ViewBinding implements Unbinder {
    private XDataFragment target;

    @UiThread
    public XDataFragment_ViewBinding(XDataFragment target, View source) {
        this.target = target;

        // Both ids must exist in the inflated layout with these types, or the lookup throws.
        target.m_tab_layout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'm_tab_layout'", TabLayout.class);
        target.m_view_pager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'm_view_pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XDataFragment target = this.target;
        // Refuses a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_tab_layout = null;
        target.m_view_pager = null;
    }
}

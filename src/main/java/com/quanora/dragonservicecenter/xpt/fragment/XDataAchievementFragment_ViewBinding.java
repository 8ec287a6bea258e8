/*
 * Binds and clears the view fields of XDataAchievementFragment. ButterKnife.bind in the fragment's
 * onCreateView builds this binding and returns it as the Unbinder. The constructor finds fourteen
 * views by id and stores them in the fragment's fields. unbind, called from onDestroyView, sets
 * the same fourteen fields back to null.
 */
package com.quanora.dragonservicecenter.xpt.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class XDataAchievementFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, kept only until unbind; a null value marks the binding as cleared.
     */
    private XDataAchievementFragment target;

    @UiThread
    public XDataAchievementFragment_ViewBinding(XDataAchievementFragment target, View source) {
        this.target = target;

        // The string argument names the field in the exception that is thrown when an id is
        // missing from the inflated layout or its view has another type. Every one of these ids is
        // required.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.tv_deptname = Utils.findRequiredViewAsType(source, R.id.tv_deptname, "field 'tv_deptname'", TextView.class);
        target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_starlevel = Utils.findRequiredViewAsType(source, R.id.tv_starlevel, "field 'tv_starlevel'", TextView.class);
        target.tv_audittime = Utils.findRequiredViewAsType(source, R.id.tv_audittime, "field 'tv_audittime'", TextView.class);
        target.tv_nextzbcnt = Utils.findRequiredViewAsType(source, R.id.tv_nextzbcnt, "field 'tv_nextzbcnt'", TextView.class);
        target.tv_nextzptcnt = Utils.findRequiredViewAsType(source, R.id.tv_nextzptcnt, "field 'tv_nextzptcnt'", TextView.class);
        target.tv_kjcomm = Utils.findRequiredViewAsType(source, R.id.tv_kjcomm, "field 'tv_kjcomm'", TextView.class);
        target.tv_zbcomm = Utils.findRequiredViewAsType(source, R.id.tv_zbcomm, "field 'tv_zbcomm'", TextView.class);
        target.tv_nextfwcomm = Utils.findRequiredViewAsType(source, R.id.tv_nextfwcomm, "field 'tv_nextfwcomm'", TextView.class);
        target.tv_nextglcomm = Utils.findRequiredViewAsType(source, R.id.tv_nextglcomm, "field 'tv_nextglcomm'", TextView.class);
        target.tv_nextzbcomm = Utils.findRequiredViewAsType(source, R.id.tv_nextzbcomm, "field 'tv_nextzbcomm'", TextView.class);
        target.tv_totalcomm = Utils.findRequiredViewAsType(source, R.id.tv_totalcomm, "field 'tv_totalcomm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XDataAchievementFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree; they stay
        // null until the next bind.
        target.mRefresh = null;
        target.tv_deptname = null;
        target.tv_realname = null;
        target.tv_nickname = null;
        target.tv_starlevel = null;
        target.tv_audittime = null;
        target.tv_nextzbcnt = null;
        target.tv_nextzptcnt = null;
        target.tv_kjcomm = null;
        target.tv_zbcomm = null;
        target.tv_nextfwcomm = null;
        target.tv_nextglcomm = null;
        target.tv_nextzbcomm = null;
        target.tv_totalcomm = null;
    }
}

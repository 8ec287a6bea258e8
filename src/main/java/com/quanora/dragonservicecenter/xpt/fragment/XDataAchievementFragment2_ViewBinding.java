/*
 * Binds and clears the view fields of XDataAchievementFragment2. ButterKnife.bind creates this
 * binding from the fragment's onCreateView and returns it as the Unbinder, and the fragment's
 * onDestroyView later calls unbind. The constructor looks up ten views by id in the inflated
 * layout and assigns them to the fragment's package-private fields; unbind sets the same ten
 * fields back to null.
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

public class XDataAchievementFragment2_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private XDataAchievementFragment2 target;

    @UiThread
    public XDataAchievementFragment2_ViewBinding(XDataAchievementFragment2 target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has another type, so the layout must contain all ten ids.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_audittime = Utils.findRequiredViewAsType(source, R.id.tv_audittime, "field 'tv_audittime'", TextView.class);
        target.tv_salescomm = Utils.findRequiredViewAsType(source, R.id.tv_salescomm, "field 'tv_salescomm'", TextView.class);
        target.tv_salescomm3 = Utils.findRequiredViewAsType(source, R.id.tv_salescomm3, "field 'tv_salescomm3'", TextView.class);
        target.tv_zbcomm2 = Utils.findRequiredViewAsType(source, R.id.tv_zbcomm2, "field 'tv_zbcomm2'", TextView.class);
        target.tv_salescomm2 = Utils.findRequiredViewAsType(source, R.id.tv_salescomm2, "field 'tv_salescomm2'", TextView.class);
        target.tv_zbcomm = Utils.findRequiredViewAsType(source, R.id.tv_zbcomm, "field 'tv_zbcomm'", TextView.class);
        target.tv_totalcomm = Utils.findRequiredViewAsType(source, R.id.tv_totalcomm, "field 'tv_totalcomm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XDataAchievementFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind fails the null check above.
        this.target = null;

        target.mRefresh = null;
        target.tv_realname = null;
        target.tv_nickname = null;
        target.tv_audittime = null;
        target.tv_salescomm = null;
        target.tv_salescomm3 = null;
        target.tv_zbcomm2 = null;
        target.tv_salescomm2 = null;
        target.tv_zbcomm = null;
        target.tv_totalcomm = null;
    }
}

/*
 * Wires an AnchorQueryFragment to its layout. It looks up the fragment's inputs, list and refresh
 * view by id into its fields. It attaches click listeners to the start-date, end-date and query
 * views, and each listener forwards to the fragment's onClick. The three clickable views are also
 * kept here so that unbind can detach their listeners after nulling the fragment's fields.
 */
package com.quanora.dragonservicecenter.activity.anchor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class AnchorQueryFragment_ViewBinding implements Unbinder {
    private AnchorQueryFragment target;

    /**
     * Kept only so unbind can clear these views' listeners. The tv_query view has no field on the
     * fragment, so its entry here is the only reference to it.
     */
    private View view7f090ccc;
    private View view7f090ab9;
    private View view7f090c4d;

    @UiThread
    public AnchorQueryFragment_ViewBinding(final AnchorQueryFragment target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // findRequiredView followed by castView is used where one view needs both a field and a
        // click listener. A missing id or wrong class throws, and the message names both bindings.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f090ccc = view;
        // DebouncingOnClickListener passes a click to doClick while filtering out rapid repeat
        // clicks, so a quick double tap does not open two date pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f090ab9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.m_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        // Bound only for its click method, so the view is looked up without a type and never
        // stored on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
        view7f090c4d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorQueryFragment target = this.target;
        // Throws on a second call; each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.et_user_name = null;
        target.mRecyclerView = null;
        target.mRefresh = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the fragment.
        view7f090ccc.setOnClickListener(null);
        view7f090ccc = null;
        view7f090ab9.setOnClickListener(null);
        view7f090ab9 = null;
        view7f090c4d.setOnClickListener(null);
        view7f090c4d = null;
    }
}

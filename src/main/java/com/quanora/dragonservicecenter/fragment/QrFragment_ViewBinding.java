/*
 * Generated ButterKnife binder for QrFragment: its constructor looks up ivQR and attaches a click
 * listener on tv_share that calls the fragment's onClick(), and unbind() clears both bindings.
 */
package com.quanora.dragonservicecenter.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class QrFragment_ViewBinding implements Unbinder {
    private QrFragment target;
    /**
     * Kept so that unbind can detach the listener it installed.
     */
    private View shareView;

    @UiThread
    public QrFragment_ViewBinding(final QrFragment target, View source) {
        this.target = target;
        target.ivQR = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQR'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        shareView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks before it forwards to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QrFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQR = null;

        // Removing the listener drops its reference to the fragment along with the view.
        shareView.setOnClickListener(null);
        shareView = null;
    }

}

/*
 * Connects a NetStar1Activity to its layout. The constructor stores tvContent on the activity and
 * gives the back and next views a debounced listener that calls onViewClicked. It keeps both views
 * so that unbind can clear the field and detach the listeners, and unbind may be called only once.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class NetStar1Activity_ViewBinding implements Unbinder
{
    private NetStar1Activity target;
    
    private View view7f09046a;
    
    private View view7f090bba;
    
    @UiThread
    public NetStar1Activity_ViewBinding(NetStar1Activity target)
    {
        // Searches the window's decor view, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public NetStar1Activity_ViewBinding(final NetStar1Activity target, View source)
    {
        this.target = target;
        
        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09046a = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Both listeners forward to the same onViewClicked, which dispatches on the
                // clicked view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view7f090bba = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        // Reading and nulling target first makes a second unbind throw rather than reach the
        // already nulled view fields.
        NetStar1Activity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.tvContent = null;
        
        // Detaching the listeners drops their captured reference to the activity.
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
        view7f090bba.setOnClickListener(null);
        view7f090bba = null;
    }
}

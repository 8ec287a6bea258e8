/*
 * Connects an LMineActivity to its layout. The constructor finds each required view under a root
 * view and stores fourteen of them in the activity's fields. It also gives sixteen clickable views
 * a debounced listener that forwards to the activity's single onViewClicked. Those clickable views
 * are kept in this object's own fields as well, and unbind relies on that state. Construct the
 * binding once the layout is in place and call unbind exactly once, since unbind clears the
 * activity's fields and listeners and throws on a second call.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

public class LMineActivity_ViewBinding implements Unbinder
{
    /**
     * Activity whose fields are filled and whose onViewClicked receives every click. unbind sets
     * it to null, which is how a repeated unbind is detected.
     */
    private LMineActivity target;
    
    /**
     * Each view7f... field holds a view that was given a click listener, so unbind can detach that
     * listener later. Some of them, such as view7f090831, are kept only here and never on the
     * activity.
     */
    private View view7f09080e;
    
    private View view7f090838;
    
    private View view7f090845;
    
    private View view7f09080d;
    
    private View view7f09081a;
    
    private View view7f090829;
    
    private View view7f090831;
    
    private View view7f090855;
    
    private View view7f090841;
    
    private View view7f090803;
    
    private View view7f090812;
    
    private View view7f090835;
    
    private View view7f090854;
    
    private View view7f090804;
    
    private View view7f090811;
    
    private View view7f09046a;
    
    @UiThread
    public LMineActivity_ViewBinding(LMineActivity target)
    {
        // Uses the window's decor view as the search root, so this only works after the activity's
        // content view has been set. Before that, the required lookups below find nothing and
        // throw.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public LMineActivity_ViewBinding(final LMineActivity target, View source)
    {
        // Stored first so that unbind has the activity even if it is reached only after a complete
        // constructor run. A lookup failure further down throws out of the constructor and leaves
        // the earlier fields and listeners already assigned.
        this.target = target;
        
        // Reused as a scratch reference for each clickable view, so the same View can be cast into
        // an activity field and also remembered for unbind.
        View view;
        // findRequiredViewAsType finds and casts in one step. The quoted text is used only in the
        // exception thrown when the id is absent or the view is not an ImageView.
        target.imUser = Utils.findRequiredViewAsType(source, R.id.im_user, "field 'imUser'",
            ImageView.class);
        target.tvVersionName =
            Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMsgCount =
            Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
        target.tvServiceFeeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_service_fee_empty,
            "field 'tvServiceFeeEmpty'", TextView.class);
        target.tv_lb = Utils.findRequiredViewAsType(source, R.id.tv_lb, "field 'tv_lb'", TextView.class);
        // For views that are both activity fields and click targets, the untyped lookup comes
        // first, so one View instance can be cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
        view7f09080e = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previous click has run on the main thread. A fast double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Every listener passes the clicked view to the same onViewClicked, so the
                // activity must tell the sixteen controls apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
        target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        view7f090838 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_pwd, "field 'rlSetPwd' and method 'onViewClicked'");
        target.rlSetPwd = Utils.castView(view, R.id.rl_set_pwd, "field 'rlSetPwd'", RelativeLayout.class);
        view7f090845 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rl_change_pwd' and method 'onViewClicked'");
        target.rl_change_pwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rl_change_pwd'", RelativeLayout.class);
        view7f09080d = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_forget_pwd, "field 'rlForgetPwd' and method 'onViewClicked'");
        target.rlForgetPwd = Utils.castView(view, R.id.rl_forget_pwd, "field 'rlForgetPwd'", RelativeLayout.class);
        view7f09081a = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.tv_slTermDays =
            Utils.findRequiredViewAsType(source, R.id.tv_slTermDays, "field 'tv_slTermDays'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_jf, "field 'rl_jf' and method 'onViewClicked'");
        target.rl_jf = Utils.castView(view, R.id.rl_jf, "field 'rl_jf'", RelativeLayout.class);
        view7f090829 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // From here on, views get only a listener and no activity field. The reference kept in
        // view7f090831 and the fields after it is the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
        view7f090831 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
        view7f090855 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pwd_questions, "method 'onViewClicked'");
        view7f090841 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        view7f090803 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_custom_phone, "method 'onViewClicked'");
        view7f090812 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
        view7f090835 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
        view7f090854 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        view7f090804 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact_lpt, "method 'onViewClicked'");
        view7f090811 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The back control is routed through the same onViewClicked as the menu rows, not through
        // a separate handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09046a = view;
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
        // target is read and then nulled before any cleanup. A second call therefore finds null
        // and throws IllegalStateException, instead of calling setOnClickListener on view fields
        // that are already null.
        LMineActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        // Clears exactly the fourteen fields the constructor assigned. Click-only views never had
        // an activity field to clear.
        target.imUser = null;
        target.tvVersionName = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvMsgCount = null;
        target.tvServiceFeeEmpty = null;
        target.tv_lb = null;
        target.rlClear = null;
        target.rlOrder = null;
        target.rlSetPwd = null;
        target.rl_change_pwd = null;
        target.rlForgetPwd = null;
        target.tv_slTermDays = null;
        target.rl_jf = null;
        
        // Each listener is an anonymous object that captures target, so it is detached through the
        // stored view reference. If this step were skipped, a view outliving the activity would
        // keep the activity reachable.
        view7f09080e.setOnClickListener(null);
        view7f09080e = null;
        view7f090838.setOnClickListener(null);
        view7f090838 = null;
        view7f090845.setOnClickListener(null);
        view7f090845 = null;
        view7f09080d.setOnClickListener(null);
        view7f09080d = null;
        view7f09081a.setOnClickListener(null);
        view7f09081a = null;
        view7f090829.setOnClickListener(null);
        view7f090829 = null;
        view7f090831.setOnClickListener(null);
        view7f090831 = null;
        view7f090855.setOnClickListener(null);
        view7f090855 = null;
        view7f090841.setOnClickListener(null);
        view7f090841 = null;
        view7f090803.setOnClickListener(null);
        view7f090803 = null;
        view7f090812.setOnClickListener(null);
        view7f090812 = null;
        view7f090835.setOnClickListener(null);
        view7f090835 = null;
        view7f090854.setOnClickListener(null);
        view7f090854 = null;
        view7f090804.setOnClickListener(null);
        view7f090804 = null;
        view7f090811.setOnClickListener(null);
        view7f090811 = null;
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
    }
}

/*
 * Binds the views of a GLGGActivity layout to the activity's fields and routes taps on eight of
 * them to the activity's onClick method through debounced listeners. The constructor finds each
 * view by id in a source tree, checks its widget type, and stores clickable views in private
 * fields. Later, unbind nulls the activity's fields and uses those stored references to detach the
 * listeners. Binding needs the layout already in place, and unbind can succeed only once.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanora.dragonservicecenter.R;

/**
 * Returned to the activity as its Unbinder; iv_left and btn_next have no activity field, so
 * viewIvLeft and viewBtnNext are the only references through which their listeners are removed.
 */
public class GLGGActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null signals that the bindings are gone.
     */
    private GLGGActivity target;

    private View viewOthers1Img;
    private View viewOthers2Img;
    private View viewOthers3Img;
    private View viewAddImg;
    private View viewFbspImg;
    private View viewQuanxainImg;
    private View viewIvLeft;
    private View viewBtnNext;

    @UiThread
    public GLGGActivity_ViewBinding(GLGGActivity target) {
        // Searches from the window decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GLGGActivity_ViewBinding(final GLGGActivity target, View source) {
        this.target = target;

        // A missing id makes findRequiredView throw IllegalStateException with this description;
        // castView then rejects any view that is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.others1Img, "field 'others1Img' and method 'onClick'");
        target.others1Img = Utils.castView(view, R.id.others1Img, "field 'others1Img'", ImageView.class);
        viewOthers1Img = view;
        // Every listener forwards the tapped view to onClick, which has to branch on that view to
        // know which of the eight was pressed; the debouncing base class ignores a second tap
        // arriving before the first one's re-enable is posted back to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.others2Img, "field 'others2Img' and method 'onClick'");
        target.others2Img = Utils.castView(view, R.id.others2Img, "field 'others2Img'", ImageView.class);
        viewOthers2Img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.others3Img, "field 'others3Img' and method 'onClick'");
        target.others3Img = Utils.castView(view, R.id.others3Img, "field 'others3Img'", ImageView.class);
        viewOthers3Img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.otherLin = Utils.findRequiredViewAsType(source, R.id.otherLin, "field 'otherLin'", LinearLayout.class);
        // The addImg view is stored in the addZZTxt field; the description strings use field
        // names, so a failure here reports addZZTxt while the layout id is addImg.
        view = Utils.findRequiredView(source, R.id.addImg, "field 'addZZTxt' and method 'onClick'");
        target.addZZTxt = Utils.castView(view, R.id.addImg, "field 'addZZTxt'", ImageView.class);
        viewAddImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fbspImg, "field 'fbspImg' and method 'onClick'");
        target.fbspImg = Utils.castView(view, R.id.fbspImg, "field 'fbspImg'", ImageView.class);
        viewFbspImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ggbtET = Utils.findRequiredViewAsType(source, R.id.ggbtET, "field 'ggbtET'", EditText.class);
        target.ggwaET = Utils.findRequiredViewAsType(source, R.id.ggwaET, "field 'ggwaET'", EditText.class);
        target.startTimeET = Utils.findRequiredViewAsType(source, R.id.startTimeET, "field 'startTimeET'", TextView.class);
        target.endTimeET = Utils.findRequiredViewAsType(source, R.id.endTimeET, "field 'endTimeET'", TextView.class);
        // Several text fields take ids with a trailing 2 (syscTxt2, fbscTxt2, lxdhTxt2) while
        // their field names do not; renaming either side means updating this mapping.
        target.syscTxt = Utils.findRequiredViewAsType(source, R.id.syscTxt2, "field 'syscTxt'", TextView.class);
        target.fbscTxt = Utils.findRequiredViewAsType(source, R.id.fbscTxt2, "field 'fbscTxt'", TextView.class);
        target.fbhymcTxt2 = Utils.findRequiredViewAsType(source, R.id.fbhymcTxt2, "field 'fbhymcTxt2'", TextView.class);
        target.lxdhTxt = Utils.findRequiredViewAsType(source, R.id.lxdhTxt2, "field 'lxdhTxt'", TextView.class);
        target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
        target.yuanTxt = Utils.findRequiredViewAsType(source, R.id.yuanTxt, "field 'yuanTxt'", TextView.class);
        target.jiaofeimiaoshuTxt = Utils.findRequiredViewAsType(source, R.id.jiaofeimiaoshuTxt, "field 'jiaofeimiaoshuTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quanxainImg, "field 'quanxainImg' and method 'onClick'");
        target.quanxainImg = Utils.castView(view, R.id.quanxainImg, "field 'quanxainImg'", ImageView.class);
        viewQuanxainImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The RecyclerView is only looked up and typed; no adapter or layout manager is set here.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // iv_left and btn_next are bound for clicks alone, so nothing is written to the activity
        // for them.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException since target is nulled on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        GLGGActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled before listeners are removed; this order works because the
        // clickable views are still held in this class's own fields.
        target.others1Img = null;
        target.others2Img = null;
        target.others3Img = null;
        target.otherLin = null;
        target.addZZTxt = null;
        target.fbspImg = null;
        target.ggbtET = null;
        target.ggwaET = null;
        target.startTimeET = null;
        target.endTimeET = null;
        target.syscTxt = null;
        target.fbscTxt = null;
        target.fbhymcTxt2 = null;
        target.lxdhTxt = null;
        target.tv_fee = null;
        target.yuanTxt = null;
        target.jiaofeimiaoshuTxt = null;
        target.quanxainImg = null;
        target.rvGoods = null;
        target.container = null;

        // Clearing each listener removes the anonymous object that captured the activity, so the
        // views no longer point back to it.
        viewOthers1Img.setOnClickListener(null);
        viewOthers1Img = null;
        viewOthers2Img.setOnClickListener(null);
        viewOthers2Img = null;
        viewOthers3Img.setOnClickListener(null);
        viewOthers3Img = null;
        viewAddImg.setOnClickListener(null);
        viewAddImg = null;
        viewFbspImg.setOnClickListener(null);
        viewFbspImg = null;
        viewQuanxainImg.setOnClickListener(null);
        viewQuanxainImg = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}

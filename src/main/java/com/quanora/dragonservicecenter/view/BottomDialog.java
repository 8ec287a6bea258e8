/*
 * Builds full-width dialogs pinned to the screen bottom through one shared object. getInstance
 * returns a singleton created when the StaticBuild holder class is first loaded.
 * createBottomDialog wraps the given view in a BottomDialog-styled Dialog, sizes it to the display
 * width and the view's measured height, and returns it unshown. Each call replaces the stored
 * dialog, view and context.
 */
package com.quanora.dragonservicecenter.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quanora.dragonservicecenter.R;

import java.lang.ref.SoftReference;

public class BottomDialog {

    protected static BottomDialog instance;
    private Dialog mDialog;
    private View root;
    private  SoftReference<Context> mContext;

    private BottomDialog() {
    }


    static class StaticBuild{
        private  static final BottomDialog staticInstance=new BottomDialog();
    }

    public static BottomDialog getInstance(){
       return StaticBuild.staticInstance;
    }


    public Dialog createBottomDialog(Context context, View root) {

        mContext=new SoftReference<>(context);
        this.root = root;
        mDialog = new Dialog(mContext.get(), R.style.BottomDialog);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        final int cMakeBottomMargin = 0;
        lp.y = cMakeBottomMargin;
        lp.width = mContext.get().getResources().getDisplayMetrics().widthPixels;
        // Both specs 0 mean UNSPECIFIED, so the measured height is the view's natural content
        // height.
        this.root.measure(0, 0);
        lp.height = this.root.getMeasuredHeight();
        lp.alpha = 9f;

        window.setAttributes(lp);
        return mDialog;
    }


}

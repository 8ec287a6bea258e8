// Stand-in for the Easemob helpdesk UI kit's PhotoView (no registry serves the SDK): the app uses
// it only as an ImageView, so it is a plain ImageView.
package com.hyphenate.helpdesk.easeui.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends androidx.appcompat.widget.AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

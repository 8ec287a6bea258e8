// Stand-in for Fresco's SimpleDraweeView (the served Fresco needs native libraries that cannot
// load on a JVM). An ImageView that shows the picture at a URI: http(s) pictures are loaded with
// Glide (the app's image loader), any other URI the way ImageView loads it.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends AppCompatImageView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Glide.with(this).load(uri).into(this);
        } else {
            super.setImageURI(uri);
        }
    }
}

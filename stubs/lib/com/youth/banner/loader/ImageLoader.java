// Stands in for youth banner 1.4.x loader.ImageLoader (not served by any registry): the app's
// subclass loads one banner picture into the ImageView the Banner gives it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

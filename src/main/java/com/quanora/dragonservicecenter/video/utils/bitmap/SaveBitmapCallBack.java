/*
 * Reports how a bitmap save ended: the saved file, a failure to create the directory, or an I/O
 * error.
 */
package com.quanora.dragonservicecenter.video.utils.bitmap;

import java.io.File;
import java.io.IOException;

public interface SaveBitmapCallBack {

    void onSuccess(File file);

    void onCreateDirFailed();

    void onIOFailed(IOException e);
}

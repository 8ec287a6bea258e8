/*
 * Checks and requests the camera and storage permissions from an activity or a fragment. Each
 * public method passes its permission group and request code to one shared helper.
 */
package com.quanora.dragonservicecenter.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Each check returns true when the permissions are already granted. Otherwise it asks for them and
 * returns false, so the caller's action runs on the next tap once the user has allowed them.
 */
public class PermissionUtil {
    /**
     * These codes come back in onRequestPermissionsResult, where the caller tells the camera
     * answer from the storage one.
     */
    public static final int REQUEST_CAMERA = 0x501;
    public static final int REQUEST_SD_CARD = 0x502;
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] SD_CARD = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean checkCameraPermission(Activity activity) {
        return check(activity, null, CAMERA, REQUEST_CAMERA);
    }

    public static boolean checkCameraPermission(Context context, Fragment fragment) {
        return check(context, fragment, CAMERA, REQUEST_CAMERA);
    }

    public static boolean checkSDCardPermission(Activity activity) {
        return check(activity, null, SD_CARD, REQUEST_SD_CARD);
    }

    public static boolean checkSDCardPermission(Context context, Fragment fragment) {
        return check(context, fragment, SD_CARD, REQUEST_SD_CARD);
    }

    /**
     * Stops at the first permission not yet granted and asks for the whole group at once, so for
     * storage both permissions are requested even if one is already allowed; an empty group
     * returns true.
     */
    private static boolean check(Context context, Fragment fragment, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (fragment != null) {
                    fragment.requestPermissions(permissions, requestCode);
                } else {
                    // With no fragment, the context must be an Activity, or this cast throws.
                    ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
                }
                return false;
            }
        }
        return true;
    }
}

package com.quanora.dragonservicecenter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the screens of a job: sign in, follow a screen to the next, tap rows and dialogs. */
public final class HubSteps {

    private HubSteps() {
    }

    /**
     * Stores a session as the login does (SP keys); "1" marks the social profile as filled in. Also lets
     * ButterKnife take clicks again: its debounce flag is static and a click at the end of an earlier
     * test leaves it off (the looper that would turn it back on is reset between tests).
     */
    public static void signIn(String userId) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "sign-" + userId);
        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, userId);
        SP.setHasVideoUserInfo("1");
    }

    /** The next screen the activity started, oldest first (fails when it started none). */
    public static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Opens the screen an intent names, with that intent, through its whole start. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row at this adapter position once it is laid out. */
    public static void tapRow(RecyclerView list, int position) {
        rowChild(list, position, View.NO_ID).performClick();
    }

    /** The child view with this id (NO_ID: the row itself) in the row at this position, once it is laid out. */
    public static View rowChild(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        Idle.until(() -> !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null
                && (id == View.NO_ID || list.findViewHolderForAdapterPosition(position).itemView.findViewById(id) != null));
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == View.NO_ID ? row : row.findViewById(id);
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirmDialog() {
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> true);
    }

    /** In the pay dialog shown last: chooses Alipay and presses 确认支付. */
    public static void payByAlipay() {
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        View alipay = withText(pay.getWindow().getDecorView(), "支付宝支付");
        assertNotNull("no Alipay choice in the pay dialog", alipay);
        alipay.performClick();
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks a photo from the album for the image view: the app's UploadImagePopupWindow, album, a picked file. */
    public static void pickPhoto(Activity host, int imageViewId) {
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Idle.until(() -> true);
        host.findViewById(imageViewId).performClick();
        PopupWindow popup = shadowOf(host.getApplication()).getLatestPopupWindow();
        assertNotNull("no photo popup", popup);
        popup.getContentView().findViewById(R.id.album).performClick();
        Intent pick = next(host);
        File photo = new File(host.getCacheDir(), "photo" + imageViewId + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Takes a photo with the camera for the image view: the app's popup, camera, a camera writing its file. */
    public static void takePhoto(Activity host, int imageViewId) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Idle.until(() -> true);
        host.findViewById(imageViewId).performClick();
        PopupWindow popup = shadowOf(host.getApplication()).getLatestPopupWindow();
        assertNotNull("no photo popup", popup);
        popup.getContentView().findViewById(R.id.camera).performClick();
        Intent capture = next(host);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Waits until this many uploads were sent and the last one's answer was taken in (its loading dialog closed). */
    public static void awaitUploads(StandInServer server, int count) {
        Idle.until(() -> server.requests().stream().filter(r -> r.path.endsWith("fileUpload")).count() == count
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /** Chooses the first province, city and district in the city picker the view opens. */
    public static void pickRegion(Activity host, int viewId) {
        Idle.until(() -> true);
        host.findViewById(viewId).performClick();
        for (int level = 0; level < 3; level++) {
            Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        }
    }

    /** True when a shown dialog or the last toast carries this text. */
    public static boolean shown(String text) {
        if (text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))) {
            return true;
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && withText(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

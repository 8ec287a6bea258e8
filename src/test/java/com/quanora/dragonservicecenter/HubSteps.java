package com.quanora.dragonservicecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the screens of a job: sign in, follow a screen to the next, tap rows and dialogs. */
public final class HubSteps {

    private HubSteps() {
    }

    /** The stand-in backend (started once per JVM). */
    public static StandInServer server() {
        try {
            return StandInServer.shared();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A test rule: the stand-in backend starts empty and the app's RxJava io and main-thread work runs on the
     * test thread (the schedulers are put back after the test).
     */
    public static TestRule onTestThread() {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                server().reset();
                RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
                RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
            }

            @Override
            protected void after() {
                RxJavaPlugins.reset();
                RxAndroidPlugins.reset();
            }
        };
    }

    /** Stores a session as the login does (SP keys); "1" marks the social profile as filled in. */
    public static void signIn(String userId) {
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

    /** Opens the next screen the activity started, checking it is of the expected class. */
    public static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent intent = next(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps the view with this id and waits for the screen it starts (an answer may come first); gives its intent. */
    public static Intent startedBy(Activity host, int id) {
        host.findViewById(id).performClick();
        Idle.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        return next(host);
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Clicks the view of the screen with this id, as {@link #click(View)}. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks with the main looper run before and after, so ButterKnife's debounce takes this click and the next. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the word shown on the screen, as a user does: the tap goes to the first view around it that takes taps. */
    public static void tapWord(Activity screen, String word) {
        tapWord(screen.getWindow().getDecorView(), word);
    }

    /** The newest shown dialog that holds this view: a late answer to an earlier request may put a message above it. */
    public static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shows this view");
    }

    /** The newest alert still showing, or null: a late answer to an earlier request may put a message above it. */
    public static AlertDialog alert() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    /** True while a loading dialog shows (a request of the screen is on its way). */
    public static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the view with this id in the newest window that has one (a popup, a dialog, a screen). */
    public static void tapInWindows(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View view = WindowManagerGlobal.getInstance().getRootView(names[i]).findViewById(id);
            if (view != null) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no window shows view " + id);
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

    /**
     * The child view with this id (NO_ID: the row itself) in the row at this position, once it is laid out
     * (a list no window lays out, as in a tab behind another, is laid out here).
     */
    public static View rowChild(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        Idle.until(() -> {
            if (list.hasPendingAdapterUpdates() || list.findViewHolderForAdapterPosition(position) == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 4000);
            }
            return !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null
                    && (id == View.NO_ID || list.findViewHolderForAdapterPosition(position).itemView.findViewById(id) != null);
        });
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == View.NO_ID ? row : row.findViewById(id);
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirmDialog() {
        Idle.until(() -> alert() != null);
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> true);
    }

    /** In the shown pay dialog: chooses Alipay and presses 确认支付. */
    public static void payByAlipay() {
        Idle.until(() -> alipayIn(payDialog()) != null);
        AlertDialog pay = payDialog();
        alipayIn(pay).performClick();
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Pays as {@link #payByAlipay()} does and gives the request the app then sends on this path. */
    public static JsonObject payByAlipay(String path) {
        payByAlipay();
        Idle.until(() -> server().last(path) != null);
        return server().last(path).json();
    }

    private static AlertDialog payDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && alipayIn((AlertDialog) dialog) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static View alipayIn(AlertDialog pay) {
        return pay == null ? null : withText(pay.getWindow().getDecorView(), "支付宝支付");
    }

    /** Sets the date picker of the newest dialog this many days from today and presses OK. */
    public static void pickDate(int daysFromToday) {
        Idle.until(() -> alert() != null);
        AlertDialog dialog = alert();
        DatePicker picker = findDatePicker(dialog.getWindow().getDecorView());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Idle.until(() -> true);
    }

    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a photo from the album for the image view: the app's UploadImagePopupWindow, album, a picked file. */
    public static void pickPhoto(Activity host, int imageViewId) {
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Idle.until(() -> true);
        host.findViewById(imageViewId).performClick();
        PopupWindow popup = shadowOf(host.getApplication()).getLatestPopupWindow();
        assertNotNull("no photo popup", popup);
        touchText("相册");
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
        // FileProvider keeps the roots it read first for the whole JVM; each test has its own storage folder
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Idle.until(() -> true);
        host.findViewById(imageViewId).performClick();
        PopupWindow popup = shadowOf(host.getApplication()).getLatestPopupWindow();
        assertNotNull("no photo popup", popup);
        tapText("拍照");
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

    /** How many requests the stand-in backend has had on this path. */
    public static int count(StandInServer server, String path) {
        return (int) server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    /** Waits until this many uploads were sent and the last one's answer was taken in (its loading dialog closed). */
    public static void awaitUploads(StandInServer server, int count) {
        Idle.until(() -> count(server, "fileUpload") == count
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    /** Chooses the first province, city and district in the city picker the view opens. */
    public static void pickRegion(Activity host, int viewId) {
        chooseFirst(host, viewId);
        firstItem();
        firstItem();
    }

    /** Taps the view with this id and takes the first item of the list dialog it shows. */
    public static void chooseFirst(Activity host, int viewId) {
        Idle.until(() -> true);
        host.findViewById(viewId).performClick();
        firstItem();
    }

    private static void firstItem() {
        Idle.until(() -> alert() != null);
        shadowOf(alert()).clickOnItem(0);
    }

    /** Taps the screen's bottom tab (navigitionBar) with this title. */
    public static void bottomTab(Activity screen, String title) {
        View label = withText(screen.findViewById(R.id.navigitionBar), title);
        assertNotNull("no tab " + title, label);
        ((View) label.getParent()).performClick();
        Idle.until(() -> true);
    }

    /** True when a shown dialog or the last toast carries this text. */
    public static boolean shown(String text) {
        if (ShadowToast.showedToast(text)) {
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

    /**
     * Taps the choice that shows this word in the newest dialog or popup showing it (not a screen): the word itself, or
     * the view it labels (android:labelFor, a word laid on an image).
     */
    public static void tapText(String text) {
        View word = wordInWindows(text);
        click(word.getLabelFor() == View.NO_ID ? word : word.getRootView().findViewById(word.getLabelFor()));
    }

    /**
     * Touches this word in the newest dialog or popup showing it as a finger does: a down and an up at the word's
     * centre, sent to its window's root, so only a view that covers the word on screen takes the tap.
     */
    public static void touchText(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View word = wordInWindows(text);
        ViewGroup root = (ViewGroup) word.getRootView();
        Rect at = new Rect(0, 0, word.getWidth(), word.getHeight());
        root.offsetDescendantRectToMyCoords(word, at);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TextView showing this word in the newest dialog or popup that shows it (not a screen). */
    private static View wordInWindows(String text) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = WindowManagerGlobal.getInstance().getRootView(names[i]);
            boolean screen = ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            View word = screen ? null : withText(root, text);
            if (word != null) {
                return word;
            }
        }
        throw new AssertionError("no dialog or popup shows " + text);
    }

    /** Taps this word within root as a user does: the TextView showing it, or its first ancestor that takes a tap (all shown). */
    public static void tapWord(View root, String word) {
        View view = withText(root, word);
        assertNotNull("no word " + word, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            assertEquals(word + " is hidden", View.VISIBLE, view.getVisibility());
            view = (View) view.getParent();
        }
        assertEquals(word + " takes no tap", true, view.hasOnClickListeners());
        assertEquals(word + " is hidden", View.VISIBLE, view.getVisibility());
        click(view);
    }
}

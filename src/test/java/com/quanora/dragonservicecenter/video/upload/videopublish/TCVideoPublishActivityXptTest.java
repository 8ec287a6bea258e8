/*
 * Runs the video publish page under Robolectric, with stored server answers for the signature
 * request, the file upload and the completion report. Most tests open the page with open() on a
 * temporary clip and wait until the signature request is recorded and loading has ended. They then
 * fill the form with fillForm() and tap share. The outcome is read from the requests the server
 * recorded and from the activity's result or finishing state. One test opens the page in visit
 * mode instead and checks only which buttons show.
 */
package com.quanora.dragonservicecenter.video.upload.videopublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The publish page (the one the record, cut and space screens open): it fetches the upload
 * signature, uploads the video with TXUGCPublish and reports the uploaded video with the form's
 * title, description, category and visibility, then hands url and vid back.
 */
@RunWith(RobolectricTestRunner.class)
public class TCVideoPublishActivityXptTest {

    /**
     * Reset in setUp, so the recorded requests are only those of the current test.
     */
    private StandInServer server;
    /**
     * Clip whose path the page receives as key_video_editer_path; a new one is written for each
     * test.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        // Every test starts with this signature answer; the no-signature test replaces it with a
        // failure before opening the page.
        server.put("vod/tx/getSignature", "\"sig-1\"");
        server.put("vod/tx/uploadCompletEvent", "\"\"");
        video = File.createTempFile("clip", ".mp4");
        // 20000 zero bytes give the page a non-empty file to upload; the file's content is never
        // checked.
        Files.write(video.toPath(), new byte[20000]);
    }

    @Test
    public void publishUploadsWithSignatureAndReportsTheForm() throws Exception {
        Activity activity = open().get();
        waitFor(() -> server.last("vod/tx/getSignature") != null && !HubSteps.loading()); // the signature has arrived

        // In the normal mode the visit-only publish button is not shown; the visit test checks the
        // reverse.
        assertFalse("the visit button stays hidden", activity.findViewById(R.id.tv_publish).isShown());
        fillForm(activity);
        activity.findViewById(R.id.tv_share).performClick();
        // The page finishes itself once publishing is done, so this wait covers upload and report.
        waitFor(activity::isFinishing);

        assertNotNull("video uploaded", server.last("appFileCtl/fileUpload"));
        StandInServer.Request report = server.last("vod/tx/uploadCompletEvent");
        assertNotNull("upload reported", report);
        JsonObject sent = report.json();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String url = shadow.getResultIntent().getStringExtra("url");
        String vid = shadow.getResultIntent().getStringExtra("vid");
        // The returned url is built on the server's own address, and the returned vid is the same
        // worksId that the report carried.
        assertTrue(url, url.startsWith(server.url()));
        assertEquals(vid, sent.get("worksId").getAsString());
        assertEquals("我的视频", sent.get("title").getAsString());
        assertEquals("海边", sent.get("description").getAsString());
        // Category code and name come from the picker result that fillForm feeds back, and
        // publicType 1 comes from the rb_public choice.
        assertEquals("301", sent.get("cateid").getAsString());
        assertEquals("美食", sent.get("catename").getAsString());
        assertEquals("1", sent.get("publicType").getAsString());
    }

    /** The upload ends while the page is in the background (its state saved): the progress dialog closes without a crash and the video is reported. */
    @Test
    public void uploadEndingInTheBackgroundStillReports() throws Exception {
        ActivityController<TCVideoPublishActivity_xpt> controller = open();
        Activity activity = controller.get();
        waitFor(() -> server.last("vod/tx/getSignature") != null && !HubSteps.loading());

        fillForm(activity);
        activity.findViewById(R.id.tv_share).performClick();
        // The page is paused, has its state saved and is stopped right after share, so the upload
        // ends while it is in the background; closing the progress dialog then must not throw.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // Only the report is awaited here; the result of the stopped page is not checked.
        waitFor(() -> server.last("vod/tx/uploadCompletEvent") != null);

        assertNotNull(server.last("appFileCtl/fileUpload"));
    }

    @Test
    public void failedUploadReportsNothingAndStays() throws Exception {
        // The upload answers with code 01 and a message instead of data, and no report may follow
        // it.
        server.put("appFileCtl/fileUpload", "01", "存储已满", null);
        Activity activity = open().get();
        waitFor(() -> server.last("vod/tx/getSignature") != null && !HubSteps.loading()); // the signature has arrived

        fillForm(activity);
        activity.findViewById(R.id.tv_share).performClick();
        waitFor(() -> server.last("appFileCtl/fileUpload") != null);
        // Extra time after the failed upload, so that a report sent late would still be recorded
        // before the assertion.
        idle(500);

        assertNull(server.last("vod/tx/uploadCompletEvent"));
        // The page stays open after the failure instead of finishing.
        assertTrue(!activity.isFinishing());
    }

    /** Without a signature (its request failed) publishing asks to retry and closes the progress dialog again. */
    @Test
    public void publishWithoutSignatureClosesTheProgressDialog() throws Exception {
        // The signature request fails, so the page opens with no signature to upload with.
        server.put("vod/tx/getSignature", "01", "失败", null);
        TCVideoPublishActivity_xpt activity = open().get();
        waitFor(() -> server.last("vod/tx/getSignature") != null && !HubSteps.loading());

        fillForm(activity);
        activity.findViewById(R.id.tv_share).performClick();
        idle(200);

        assertNull("no upload", server.last("appFileCtl/fileUpload"));
        // The progress dialog is looked up by its fragment tag progress_dialog; null means it was
        // dismissed.
        assertNull("progress dialog closed", activity.getSupportFragmentManager().findFragmentByTag("progress_dialog"));
    }

    /** Opened for a visit (as the live preview opens it), the page shows only its publish button, without the commitment and the cancel/publish bar. */
    @Test
    public void visitModeShowsOnlyThePublishButton() {
        // Sets the visit extra, as the live preview does, and leaves out the isPrivate and preview
        // extras that open() adds.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TCVideoPublishActivity_xpt.class)
                .putExtra("key_video_editer_path", video.getAbsolutePath())
                .putExtra("visit", "visit");
        Activity activity = Robolectric.buildActivity(TCVideoPublishActivity_xpt.class, intent).setup().get();

        assertTrue(activity.findViewById(R.id.tv_publish).isShown());
        assertFalse(activity.findViewById(R.id.tv_share).isShown());
        assertFalse(activity.findViewById(R.id.scImg2).isShown());
    }

    /**
     * setup() takes the page through create, start and resume, so it is on screen and has sent its
     * signature request.
     */
    private ActivityController<TCVideoPublishActivity_xpt> open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TCVideoPublishActivity_xpt.class)
                .putExtra("key_video_editer_path", video.getAbsolutePath())
                .putExtra("isPrivate", false)
                .putExtra("preview", false);
        return Robolectric.buildActivity(TCVideoPublishActivity_xpt.class, intent).setup();
    }

    private void fillForm(Activity activity) {
        ((EditText) activity.findViewById(R.id.et_video_title)).setText("我的视频");
        ((EditText) activity.findViewById(R.id.et_video_describe)).setText("海边");
        // the category comes from the trade picker
        activity.findViewById(R.id.tv_video_cate).performClick();
        // The tap starts the trade picker; answering its intent with RESULT_OK, tradeCode 301 and
        // tradeName is how the page learns the category.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("tradeCode", "301").putExtra("tradeName", "美食"));
        activity.findViewById(R.id.rb_public).performClick();
        // the personal commitment
        activity.findViewById(R.id.scImg2).performClick();
    }

    /**
     * Adapts a BooleanSupplier to Idle.until, so method references such as activity::isFinishing
     * can be passed.
     */
    private static void waitFor(BooleanSupplier done) {
        Idle.until(done::getAsBoolean);
    }

    /**
     * Runs the queued main-looper tasks, sleeps so background threads can progress, then runs the
     * tasks those threads posted back.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Tests the update prompt that HomeActivity raises when it opens. Each case writes versionCode and
 * needUpdate into the appVersion entry of the server's data, opens Home, and waits until a new
 * version request shows in the server log. It then inspects the first CommonDialog still showing.
 * Accepting the prompt turns it into a progress dialog, which ends in an install intent or a
 * failure toast.
 */
package c.huikaobah5.yitong.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import c.huikaobah5.yitong.Backend;
import c.huikaobah5.yitong.activity.HomeActivity;
import c.mylib.R;
import c.mylib.utils.CommonDialog;

/** The update check that Home runs when it opens, against the stand-in's app version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    /** Opens Home while the stand-in offers this version, and lets its answer arrive. */
    private static HomeActivity openHome(int versionCode, boolean needUpdate) {
        BackendServer server = Backend.server();
        JSONObject version = server.data().getJSONObject("appVersion");
        // Counts version requests already in the log, so the wait below reacts only to the request
        // made by this Home.
        int requests = count(server);
        try {
            version.put("versionCode", versionCode);
            version.put("needUpdate", needUpdate);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Backend.await(() -> count(server) > requests);
            // After the request is logged, a further 500 ms of wall-clock time is waited out so
            // the reply can be handled and the dialog shown.
            long end = System.currentTimeMillis() + 500;
            Backend.await(() -> System.currentTimeMillis() > end);
            return home;
        } finally {
            // Restored in finally even if setup throws. Version 1 with needUpdate false is the
            // state the last test shows raising no prompt.
            version.put("versionCode", 1);
            version.put("needUpdate", false);
        }
    }

    private static int count(BackendServer server) {
        // The trailing space matches the path only when the status follows it, as in the log line
        // format "POST <path> 200 ...".
        return (int) server.log().stream().filter(l -> l.contains("/AppVersion ")).count();
    }

    /**
     * Returns the first dialog that is a CommonDialog and still showing, or null. Once the prompt
     * has been accepted and closed, this finds the progress dialog instead.
     */
    private static CommonDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CommonDialog && d.isShowing()) {
                return (CommonDialog) d;
            }
        }
        return null;
    }

    /** A newer version: the dialog shows the note; accepting downloads the APK to 100 % and hands it to the installer. */
    @Test
    public void newerVersionDownloadsAndInstalls() {
        HomeActivity home = openHome(2, false);
        CommonDialog dialog = updateDialog();
        // The dialog's first text ends with a newline and the release note, so the note sits on
        // its own line after other text.
        assertTrue(Backend.texts(dialog.getWindow().getDecorView()).get(0).endsWith("\n修复了已知问题"));
        assertEquals(View.VISIBLE, dialog.getDialog_cancel().getVisibility());
        dialog.getDialog_ok().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, updateDialog().findViewById(R.id.progress_down).getVisibility());
        Backend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // 4096 bytes is the APK size the test expects, so the installer must receive the fully
        // written file.
        assertEquals(4096, new File(install.getData().getPath()).length());
        assertEquals(100, ((ProgressBar) updateDialog().findViewById(R.id.progress_down)).getProgress());
    }

    /** A download that fails closes the progress dialog and says so. */
    @Test
    public void failedDownloadClosesTheDialogWithAMessage() {
        JSONObject version = Backend.server().data().getJSONObject("appVersion");
        String apk = version.getString("downloadUrl");
        // Pointing the URL at missing.apk makes the download fail. The URL is put back once Home
        // has fetched the version, because the prompt has already been built from it.
        version.put("downloadUrl", apk.replace("app.apk", "missing.apk"));
        try {
            openHome(2, false);
        } finally {
            version.put("downloadUrl", apk);
        }
        updateDialog().getDialog_ok().performClick();
        CommonDialog progress = updateDialog();
        Backend.await(() -> !progress.isShowing());
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    /** The dialog keeps a cancel handler on the cancel button when its buttons are set again. */
    @Test
    public void cancelHandlerStaysOnTheCancelButton() {
        Backend.server();
        // Home only supplies an activity context here; this dialog is built directly, not by the
        // update check.
        CommonDialog dialog = new CommonDialog(Robolectric.buildActivity(HomeActivity.class).setup().get());
        dialog.show();
        int[] cancelled = {0};
        dialog.setCancelBtnOnClick(v -> cancelled[0]++);
        // setCancel runs after the handler is attached, which is the case under test: resetting
        // the buttons must leave the handler on cancel and off OK.
        dialog.setCancel(true, "");
        dialog.getDialog_ok().performClick();
        assertEquals(0, cancelled[0]);
        dialog.getDialog_cancel().performClick();
        assertEquals(1, cancelled[0]);
    }

    /** needUpdate hides the skip button; a version that is not newer shows nothing. */
    @Test
    public void forcedUpdateHasNoSkipAndSameVersionNoDialog() {
        openHome(2, true);
        assertEquals(View.GONE, updateDialog().getDialog_cancel().getVisibility());
        updateDialog().dismiss();
        // The earlier prompt was dismissed so it cannot be found again. Version 1 is not newer, so
        // no dialog appears even with needUpdate true.
        openHome(1, true);
        assertNull(updateDialog());
    }
}

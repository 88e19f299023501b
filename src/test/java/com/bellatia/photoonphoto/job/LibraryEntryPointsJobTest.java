/*
 * Opens library dialogs and entry points straight on a started MainActivity and checks what they
 * store or report: passcode set and enter, web browser, notification switches, the video picker,
 * all-files access, a permission request and screen setup. open shows each dialog and idles the
 * main looper, so its views exist before the test reaches into them. Results are read back in
 * three ways: from settings through AppController or DataController, from listener callbacks
 * collected into a list or counter, and from intents captured by the activity's shadow. Videos are
 * added as gallery rows with tiny files and a duration set per test.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.util.PermissionUtils;
import com.valdelix.ValdeLix;
import com.valdelix.callback.OnAnyActionListener;
import com.valdelix.callback.picker.OnVideoPickerListener;
import com.valdelix.controller.AppController;
import com.valdelix.controller.DataController;
import com.valdelix.dialog.DialogMediaPlayer;
import com.valdelix.dialog.DialogRequestAllFilesAccess;
import com.valdelix.dialog.DialogRequestPermissions;
import com.valdelix.dialog.browser.DialogWebBrowser;
import com.valdelix.dialog.passcode.DialogEnterPasscode;
import com.valdelix.dialog.passcode.DialogSetPasscode;
import com.valdelix.dialog.picker.DialogVideoPicker;
import com.valdelix.dialog.setting.DialogNotificationSettings;
import com.valdelix.model.picker.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Library dialogs nothing in the app opens, opened on MainActivity the way a caller would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryEntryPointsJobTest {

    /**
     * A mismatched confirmation stores nothing and keeps the dialog open. A matching pair stores
     * the passcode and closes it. Reopened, the dialog shows the stored passcode, and bt_action
     * deletes it.
     */
    @Test
    public void setPasscodeStoresOnlyMatchingFieldsAndDeleteClearsIt() {
        MainActivity activity = startApp();
        DialogSetPasscode set = open(activity, new DialogSetPasscode());
        Dialog d = set.getDialog();
        ((EditText) d.findViewById(R.id.et_passcode_enter)).setText("1234");
        ((EditText) d.findViewById(R.id.et_passcode_confirm)).setText("1243");
        // iv_right is the confirm button of the set-passcode dialog.
        d.findViewById(R.id.iv_right).performClick();
        idle();
        assertEquals("", AppController.getAppPassword(activity));
        assertNotNull(findFragment(activity, DialogSetPasscode.class));

        ((EditText) d.findViewById(R.id.et_passcode_confirm)).setText("1234");
        d.findViewById(R.id.iv_right).performClick();
        idle();
        assertEquals("1234", AppController.getAppPassword(activity));
        assertNull(findFragment(activity, DialogSetPasscode.class));

        // Opened again it holds the stored passcode, and delete removes it.
        DialogSetPasscode again = open(activity, new DialogSetPasscode());
        assertEquals("1234", ((EditText) again.getDialog().findViewById(R.id.et_passcode_enter)).getText().toString());
        again.getDialog().findViewById(R.id.bt_action).performClick();
        idle();
        assertEquals("", AppController.getAppPassword(activity));
        assertNull(findFragment(activity, DialogSetPasscode.class));
    }

    /**
     * A wrong passcode shows the passcode_wrong toast and keeps the dialog open. Back finishes the
     * activity, and the stored passcode closes the dialog.
     */
    @Test
    public void enterPasscodeLetsOnlyTheStoredPasscodeInAndBackLeavesTheApp() {
        MainActivity activity = startApp();
        AppController.setAppPassword(activity, "2580");
        DialogEnterPasscode enter = open(activity, new DialogEnterPasscode());
        Dialog d = enter.getDialog();
        EditText et = d.findViewById(R.id.et_passcode_enter);

        et.setText("1111");
        d.findViewById(R.id.bt_action).performClick();
        idle();
        assertEquals(activity.getString(R.string.passcode_wrong), ShadowToast.getTextOfLatestToast());
        assertNotNull(findFragment(activity, DialogEnterPasscode.class));

        // Only the key-up of back is sent, and straight to the dialog. The dialog instance is used
        // again below even though the activity is already finishing.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        et.setText("2580");
        d.findViewById(R.id.bt_action).performClick();
        idle();
        assertNull(findFragment(activity, DialogEnterPasscode.class));
    }

    @Test
    public void webBrowserLoadsTheHomePageAndSharesTheAddress() {
        MainActivity activity = startApp();
        DialogWebBrowser browser = open(activity, new DialogWebBrowser("example.com", true));
        Dialog d = browser.getDialog();
        WebView wv = d.findViewById(R.id.wv);
        assertEquals("http://example.com", shadowOf(wv).getLastLoadedUrl());

        wv.loadUrl("http://example.com/about");
        d.findViewById(R.id.iv_home).performClick();
        // The home button goes back to the first address after the page moved on.
        assertEquals("http://example.com", shadowOf(wv).getLastLoadedUrl());

        // The share button sends the address through a chooser as plain text.
        d.findViewById(R.id.iv_right).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://example.com", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Rows 0, 1 and 2 map to NOTIFICATION_SOUND, NOTIFICATION_VIBRATE and NOTIFICATION_LIGHT, each
     * read with a default of true. Tapping row 1 stores false for vibrate only, and a reopened
     * dialog shows the stored values.
     */
    @Test
    public void notificationSwitchesAreStoredUnderTheirKeys() {
        MainActivity activity = startApp();
        DialogNotificationSettings settings = open(activity, new DialogNotificationSettings());
        RecyclerView rv = settings.getDialog().findViewById(R.id.rv);
        clickItem(rv, 1);
        assertTrue(DataController.getData(activity, "NOTIFICATION_SOUND", true));
        assertFalse(DataController.getData(activity, "NOTIFICATION_VIBRATE", true));
        assertTrue(DataController.getData(activity, "NOTIFICATION_LIGHT", true));
        settings.dismiss();
        idle();

        // Opened again, the switches show what was stored.
        DialogNotificationSettings again = open(activity, new DialogNotificationSettings());
        RecyclerView rv2 = again.getDialog().findViewById(R.id.rv);
        // Lays out the list so the holders exist before switchOf reads them.
        layout(rv2.getRootView());
        assertTrue(switchOf(rv2, 0).isChecked());
        assertFalse(switchOf(rv2, 1).isChecked());
        assertTrue(switchOf(rv2, 2).isChecked());
        // A second tap on row 1 stores true again and checks its switch.
        clickItem(rv2, 1);
        assertTrue(DataController.getData(activity, "NOTIFICATION_VIBRATE", true));
        assertTrue(switchOf(rv2, 1).isChecked());
    }

    /**
     * A long press and Open play the video in the library's player. A plain tap returns its file
     * and its 5000 ms duration, then closes the picker.
     */
    @Test
    public void videoPickerReturnsTheTappedVideoAndOpensItInThePlayer() throws Exception {
        grantStorage();
        File video = insertVideo("clip", "mp4", 5000);
        MainActivity activity = startApp();
        ArrayList<VideoInfo> picked = new ArrayList<>();
        DialogVideoPicker picker = open(activity, new DialogVideoPicker(pickerListener(picked)));
        // The single inserted video must be the only row.
        RecyclerView rv = videoList(picker, 1);

        // Long press, then "Open" plays it in the library's player.
        layout(rv.getRootView());
        // The long press opens a menu dialog. The parent of its Open label is the clickable row.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_item_media).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ((View) findViewWithText(menu.getWindow().getDecorView(), activity.getString(R.string.open)).getParent()).performClick();
        DialogMediaPlayer player = waitForFragment(activity, DialogMediaPlayer.class);
        assertEquals(video.getName(), ((TextView) player.getDialog().findViewById(R.id.tv_title)).getText().toString());
        player.dismiss();
        idle();

        // A plain tap on row 0 returns the video through the single-item callback.
        clickItem(rv, 0);
        assertEquals(1, picked.size());
        assertEquals(video.getPath(), picked.get(0).getFile().getPath());
        assertEquals(5000, picked.get(0).getDuration());
        assertNull(findFragment(activity, DialogVideoPicker.class));
    }

    /**
     * With a min and max of 2, only videos a and b are listed. Confirming one pick shows the
     * at-least-2 message and returns nothing, and confirming two returns both and closes the
     * picker.
     */
    @Test
    public void videoPickerKeepsItsFiltersAndCountLimits() throws Exception {
        grantStorage();
        File mp4 = insertVideo("a", "mp4", 3000);
        File gp = insertVideo("b", "3gp", 4000);
        insertVideo("c", "mkv", 2000);
        insertVideo("still", "mp4", 0);
        // Only a and b get audio metadata, which the sound check needs in order to accept them.
        ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(gp.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        MainActivity activity = startApp();
        ArrayList<VideoInfo> picked = new ArrayList<>();
        DialogVideoPicker picker = new DialogVideoPicker(pickerListener(picked));
        picker.setMinMax(2, 2);
        picker.setOnlyMP4();
        picker.setCheckHasSound();
        open(activity, picker);
        // mkv is left out by the MP4 filter, the zero-length one by its duration.
        RecyclerView rv = videoList(picker, 2);
        Dialog d = picker.getDialog();

        // One pick is below the minimum of 2, so confirming leaves the list empty and shows the
        // message formatted with "2".
        clickItem(rv, 0);
        d.findViewById(R.id.iv_right).performClick();
        idle();
        assertTrue(picked.isEmpty());
        assertNotNull(findViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                String.format(activity.getString(R.string.please_select_at_least_s_items), "2")));

        // The second pick reaches the minimum, so confirming returns both through the list
        // callback.
        clickItem(rv, 1);
        d.findViewById(R.id.iv_right).performClick();
        idle();
        assertEquals(2, picked.size());
        assertNull(findFragment(activity, DialogVideoPicker.class));
    }

    /**
     * With the sound check on, a video without audio metadata is not returned on tap. The
     * only_support_video_has_sound message appears and the picker stays open.
     */
    @Test
    public void videoPickerRefusesAVideoWithoutSoundWhenAsked() throws Exception {
        grantStorage();
        insertVideo("mute", "mp4", 3000);
        MainActivity activity = startApp();
        ArrayList<VideoInfo> picked = new ArrayList<>();
        DialogVideoPicker picker = new DialogVideoPicker(pickerListener(picked));
        picker.setCheckHasSound();
        open(activity, picker);
        RecyclerView rv = videoList(picker, 1);

        clickItem(rv, 0);
        assertTrue(picked.isEmpty());
        assertNotNull(findViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.only_support_video_has_sound)));
        assertNotNull(findFragment(activity, DialogVideoPicker.class));
    }

    @Test
    public void allFilesAccessSendsToTheSettingsPageAndReportsTheGrant() {
        // A device has its primary storage volume; the all-files check reads it.
        ShadowEnvironment.addExternalDir("emulated");
        MainActivity activity = startApp();
        // Not granted yet: the op keeps its default and the app has no MANAGE_EXTERNAL_STORAGE.
        setAllFilesAccess(activity, AppOpsManager.MODE_DEFAULT);
        // A one-slot array lets the anonymous listener count its calls.
        int[] granted = {0};
        // The first text shows up in the dialog's info line, as the assertion below checks.
        ValdeLix.requestAllFilesAccess(activity, activity.getSupportFragmentManager(), R.drawable.ic_crown,
                "edit your photos", "read your photos", true, new OnAnyActionListener() {
                    @Override
                    public void onSuccessful() {
                        granted[0]++;
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        DialogRequestAllFilesAccess dialog = waitForFragment(activity, DialogRequestAllFilesAccess.class);
        Dialog d = dialog.getDialog();
        assertTrue(((TextView) d.findViewById(R.id.tv_all_files_access_info)).getText().toString().contains("edit your photos"));

        // Back from the settings page without the access: the dialog stays.
        d.findViewById(R.id.bt_allow_access).performClick();
        // The allow button requests the all-files access settings page for this package through a
        // package: URI.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), request.intent.getData());
        // Both returns carry RESULT_CANCELED, so the grant is decided by the op mode. MODE_DEFAULT
        // leaves the count at 0, and MODE_ALLOWED before the second return gives one onSuccessful
        // and closes the dialog.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(0, granted[0]);
        assertNotNull(findFragment(activity, DialogRequestAllFilesAccess.class));

        d.findViewById(R.id.bt_allow_access).performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        setAllFilesAccess(activity, AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(1, granted[0]);
        assertNull(findFragment(activity, DialogRequestAllFilesAccess.class));
    }

    /**
     * Passing no info text hides the info line. Granting on the first call reports true once and
     * closes the dialog. A second call with the permissions already held reports false at once,
     * with no dialog.
     */
    @Test
    public void permissionRequestWithoutTextReportsGrantedNowOrBefore() {
        MainActivity activity = startApp();
        String[] permissions = PermissionUtils.getPermissionStorage();
        ArrayList<Boolean> answers = new ArrayList<>();
        // answers::add is the callback, so every report appends one Boolean in order.
        ValdeLix.requestPermissions(activity, activity.getSupportFragmentManager(), true, permissions, answers::add);
        DialogRequestPermissions dialog = waitForFragment(activity, DialogRequestPermissions.class);
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.tv_info_content).getVisibility());

        dialog.getDialog().findViewById(R.id.bt_allow).performClick();
        // The permissions requested from the system must match the array that was passed in.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(permissions, request.requestedPermissions);
        // Grants the permissions in the shadow app and in the results array, then delivers the
        // result to the activity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, permissions, results);
        idle();
        assertEquals(1, answers.size());
        assertTrue(answers.get(0));
        assertNull(findFragment(activity, DialogRequestPermissions.class));

        ValdeLix.requestPermissions(activity, activity.getSupportFragmentManager(), true, permissions, answers::add);
        idle();
        assertEquals(2, answers.size());
        assertFalse(answers.get(1));
        assertNull(findFragment(activity, DialogRequestPermissions.class));
    }

    /**
     * On a first run, setupScreen stores the theme, the main colour and the default colour, and
     * colours the status bar. Once a theme is stored, a second call with other values changes
     * neither the theme nor the colour. setupScreenForVideoPlayer sets the fullscreen and
     * keep-screen-on flags.
     */
    @Test
    public void setupScreenStoresTheThemeAndColourOnTheFirstRunOnly() {
        MainActivity activity = startApp();
        // A caller whose first run is now: no theme stored yet.
        AppController.setAppTheme(activity, 0);
        // Theme 2 with a colour given as a hex string, which is parsed into the main colour and
        // the default colour.
        ValdeLix.setupScreen(activity, 2, "#FF5722");
        assertEquals(2, AppController.getAppTheme(activity));
        assertEquals(Color.parseColor("#FF5722"), AppController.getAppMainColor(activity));
        assertEquals(Color.parseColor("#FF5722"), AppController.getAppMainColorDefault(activity));
        assertEquals(AppController.getAppBackgroundColor(activity), activity.getWindow().getStatusBarColor());

        // The same entry point with an int colour. A theme is stored by now, so both stored values
        // stay as they were.
        ValdeLix.setupScreen(activity, 1, Color.GREEN);
        assertEquals(2, AppController.getAppTheme(activity));
        assertEquals(Color.parseColor("#FF5722"), AppController.getAppMainColor(activity));

        ValdeLix.setupScreenForVideoPlayer(activity);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    /**
     * Shows the dialog tagged with its simple class name and idles so its views are built. The
     * same instance is returned so the call can be chained.
     */
    private static <T extends DialogFragment> T open(MainActivity activity, T dialog) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        idle();
        return dialog;
    }

    /**
     * Sets the app-op behind MANAGE_EXTERNAL_STORAGE for this app's uid and package on the
     * AppOpsManager shadow.
     */
    private static void setAllFilesAccess(Activity activity, int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), mode);
    }

    private static Switch switchOf(RecyclerView rv, int position) {
        // Reads the switch from a bound holder. The holder is null until the list is laid out, so
        // callers lay it out first.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sw_item);
    }

    /**
     * Waits only for the adapter to appear, then asserts the exact row count without waiting for
     * it.
     */
    private static RecyclerView videoList(DialogVideoPicker picker, int count) {
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(count, rv.getAdapter().getItemCount());
        return rv;
    }

    /**
     * Collects both the single-video and the list callback into the same list, so each test checks
     * just one list.
     */
    private static OnVideoPickerListener pickerListener(ArrayList<VideoInfo> picked) {
        return new OnVideoPickerListener() {
            @Override
            public void onSuccessful(VideoInfo videoInfo) {
                picked.add(videoInfo);
            }

            @Override
            public void onSuccessful(ArrayList<VideoInfo> listVideoInfo) {
                picked.addAll(listVideoInfo);
            }
        };
    }

    /** Puts a video row (a few bytes of file, the given duration) into the gallery; returns its file. */
    private static File insertVideo(String title, String ext, long durationMs) throws Exception {
        // mp4 and 3gp get their own MIME types, and every other extension gets the Matroska type.
        String mime = ext.equals("mp4") ? "video/mp4" : ext.equals("3gp") ? "video/3gpp" : "video/x-matroska";
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, title + "." + ext);
        values.put(MediaStore.Video.Media.TITLE, title);
        values.put(MediaStore.Video.Media.MIME_TYPE, mime);
        // The row lives under the Movies directory, with its duration stored in the row itself.
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        Uri uri = cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = cr.openOutputStream(uri)) {
            // Eight bytes are written so the row has a backing file.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The DATA column holds the file path, which is returned as a File.
        try (Cursor c = cr.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            return new File(c.getString(0));
        }
    }
}

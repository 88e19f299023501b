/*
 * Exercises the saved-photo library, the full-screen slider, the file settings list and the
 * save-name dialog end to end under Robolectric. Each test grants storage and starts the main
 * activity. It then plants PNG files in the saved or cache folder with the private helpers and
 * clicks through dialogs found with the shared support helpers. Finally it polls until files
 * vanish or list counts change. Saved files get spread-out modification times so list order is
 * predictable. Rows are laid out before their view holders are read, because
 * findViewHolderForAdapterPosition gives null for rows that are not yet bound.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.tool.DialogFlip;
import com.valdelix.controller.FileController;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.DialogLibrary;
import com.valdelix.dialog.DialogMediaSlider;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.dialog.setting.DialogFileSettings;
import com.valdelix.helper.FileHelper;
import com.valdelix.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryJobTest {

    @Test
    public void libraryListsNewestFirstAndDeletesWithConfirmation() throws Exception {
        grantStorage();
        MainActivity activity = startApp();
        // older.png is backdated by 60000 ms (one minute) while newer.png keeps the current time,
        // so a newest-first list puts newer.png at position 0.
        File older = savedPhoto(activity, "older.png", Color.RED, 60000);
        File newer = savedPhoto(activity, "newer.png", Color.BLUE, 0);

        activity.findViewById(R.id.layout_library).performClick();
        DialogLibrary library = waitForFragment(activity, DialogLibrary.class);
        RecyclerView rv = library.getDialog().findViewById(R.id.rv);
        // The adapter is attached and filled after the dialog appears, so the test polls until
        // both files are listed before touching any row.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);

        // Long-pressing row 0 opens an item menu, and finding "newer.png" in it proves the newest
        // file sits first.
        longClickItem(rv, 0);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(findViewWithText(menu.getWindow().getDecorView(), "newer.png"));
        // Delete does not remove the file by itself; it opens a confirmation dialog whose action
        // button does the deletion.
        clickText(menu, activity.getString(R.string.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(findViewWithText(confirm.getWindow().getDecorView(), activity.getString(R.string.confirm_delete_item)));
        confirm.findViewById(R.id.bt_action).performClick();

        // The untouched older file and the one-item adapter show that only the chosen row was
        // removed, from disk and from the list.
        waitFor(() -> !newer.exists());
        assertTrue(older.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void sliderDeleteUpdatesItsCounterAndTheLibrary() throws Exception {
        grantStorage();
        MainActivity activity = startApp();
        File older = savedPhoto(activity, "older.png", Color.RED, 60000);
        File newer = savedPhoto(activity, "newer.png", Color.BLUE, 0);

        activity.findViewById(R.id.layout_library).performClick();
        DialogLibrary library = waitForFragment(activity, DialogLibrary.class);
        RecyclerView rv = library.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Position 1 is older.png, so the slider opens on the second of two items and its title
        // reads "2/2".
        clickItem(rv, 1);

        DialogMediaSlider slider = waitForFragment(activity, DialogMediaSlider.class);
        TextView counter = slider.getDialog().findViewById(R.id.tv_title);
        assertEquals("2/2", counter.getText().toString());
        // In the slider layout_3 starts deletion, and the latest dialog is its confirmation.
        slider.getDialog().findViewById(R.id.layout_3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_action).performClick();

        waitFor(() -> !older.exists());
        assertTrue(newer.exists());
        // After deleting the shown item the counter drops to "1/1" and the library adapter behind
        // the slider also shrinks, so both follow the same deletion.
        assertEquals("1/1", counter.getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void settingsChangeTheNameFormatAndClearTheCache() throws Exception {
        grantStorage();
        MainActivity activity = startApp();
        // A file in the cache directory gives the clear-cache row something to delete and a
        // nonzero size to start from.
        File cached = new File(FileUtils.getCacheDirectory(activity), "tmp.png");
        write(cached, Color.GREEN);

        activity.findViewById(R.id.layout_settings).performClick();
        DialogFileSettings settings = waitForFragment(activity, DialogFileSettings.class);
        RecyclerView rv = settings.getDialog().findViewById(R.id.rv);
        // Row 2 opens the name-format chooser, and clicking a format stores it in FileController
        // at once.
        clickItem(rv, 2);
        clickText(ShadowDialog.getLatestDialog(), "ddMMyyyy_kkmmss");
        assertEquals("ddMMyyyy_kkmmss", FileController.getFileNameFormat(activity));
        // Rows are rebound before row 2's description is read, since it must now echo the chosen
        // pattern.
        layout(rv.getRootView());
        assertEquals("ddMMyyyy_kkmmss", description(rv, 2));
        // A freshly created file must follow the new format: the ddMMyyyy part equals today's date
        // and kkmmss appears as six digits after the underscore.
        String name = FileHelper.createFile(activity, FileController.getSavedLocation(activity), "jpg").getName();
        String today = android.text.format.DateFormat.format("ddMMyyyy", System.currentTimeMillis()).toString();
        assertTrue(name, name.matches(today + "_\\d{6}\\.jpg"));

        // Row 4 clears the cache; the loop lays out on every poll because the size text only
        // changes when the row is rebound, and it ends once it reads "0 B".
        clickItem(rv, 4);
        waitFor(() -> !cached.exists());
        waitFor(() -> {
            layout(rv.getRootView());
            return "0 B".equals(description(rv, 4));
        });
    }

    @Test
    public void saveDialogRefusesBadNamesAndReturnsTheChosenFile() throws Exception {
        grantStorage();
        // The inserted 40x30 red photo is the only one the picker lists, while taken.png is a
        // saved file whose name the rename step must reject as a duplicate.
        insertPhoto("red", Color.RED, 40, 30);
        MainActivity activity = startApp();
        File taken = savedPhoto(activity, "taken.png", Color.BLUE, 0);

        // The layout_12 tile opens the picker, picking the photo opens DialogFlip, and its right
        // button leads on to the save dialog.
        activity.findViewById(R.id.layout_12).performClick();
        DialogPhotoPicker picker = waitForFragment(activity, DialogPhotoPicker.class);
        RecyclerView prv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> prv.getAdapter() != null && prv.getAdapter().getItemCount() == 1);
        clickItem(prv, 0);
        DialogFlip flip = waitForFragment(activity, DialogFlip.class);
        flip.getDialog().findViewById(R.id.iv_right).performClick();
        DialogConfirmSaveFile save = waitForFragment(activity, DialogConfirmSaveFile.class);
        RecyclerView rv = save.getDialog().findViewById(R.id.rv);

        // Row 1 of the save dialog holds the file name, and clicking it opens a text input.
        clickItem(rv, 1);
        Dialog input = ShadowDialog.getLatestDialog();
        EditText et = input.findViewById(R.id.et_input);
        // A slash makes the name invalid, so the file_name_valid toast shows and the input stays
        // open.
        et.setText("bad/name");
        input.findViewById(R.id.bt_ok).performClick();
        idle();
        assertEquals(activity.getString(R.string.file_name_valid), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        // "taken" collides with taken.png in the saved folder, so file_existed is shown and the
        // input stays open.
        et.setText("taken");
        input.findViewById(R.id.bt_ok).performClick();
        idle();
        assertEquals(activity.getString(R.string.file_existed), ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        // An unused name closes the input, and row 1 then shows it with the .png extension added.
        et.setText("mine");
        input.findViewById(R.id.bt_ok).performClick();
        idle();
        assertFalse(input.isShowing());
        layout(rv.getRootView());
        assertEquals("mine.png", description(rv, 1));

        // Waiting for the media browser marks the end of saving. The written file is then decoded
        // to prove it holds the picked photo: 40 wide and red at (3,3), with taken.png left in
        // place.
        save.getDialog().findViewById(R.id.bt_save).performClick();
        File mine = new File(FileController.getSavedLocation(activity), "mine.png");
        waitForFragment(activity, DialogMediaBrowser.class);
        Bitmap written = BitmapFactory.decodeFile(mine.getPath());
        assertEquals(40, written.getWidth());
        assertEquals(Color.RED, written.getPixel(3, 3));
        assertTrue(taken.exists());
    }

    /**
     * Writes a 40x30 single-colour PNG into the saved location and sets its modification time
     * ageMs before now; ageMs 0 leaves it the newest.
     */
    private static File savedPhoto(Activity activity, String name, int color, long ageMs) throws Exception {
        File file = new File(FileController.getSavedLocation(activity), name);
        write(file, color);
        file.setLastModified(System.currentTimeMillis() - ageMs);
        return file;
    }

    /**
     * Parent folders are created first because the saved or cache folder may not exist yet on a
     * fresh app. The bitmap is filled with one colour and written as PNG, which is lossless.
     */
    private static void write(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Lays out first so the row's holder exists, then presses the view that clickable returns for
     * the row and calls idle so the resulting menu can show.
     */
    private static void longClickItem(RecyclerView rv, int position) {
        layout(rv.getRootView());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        clickable(holder.itemView).performLongClick();
        idle();
    }

    /** Clicks the row of a popup or sheet that shows this text. */
    private static void clickText(Dialog dialog, String text) {
        View view = findViewWithText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        // The label found by text usually has no listener of its own, so the loop climbs to the
        // nearest ancestor that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Callers lay out the rows first; without that the holder for this position may be null.
     */
    private static String description(RecyclerView rv, int position) {
        TextView tv = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_description);
        return tv.getText().toString();
    }
}

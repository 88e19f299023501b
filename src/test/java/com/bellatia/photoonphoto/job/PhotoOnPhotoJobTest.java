package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.DialogPhotoOnPhoto;
import com.valdelix.controller.FileController;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.util.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoOnPhotoJobTest {

    @Test
    public void photoOnPhotoAddsAPhotoAndSaves() throws Exception {
        grantStorage();
        insertPhoto("back", Color.RED, 40, 30);
        insertPhoto("top", Color.BLUE, 20, 20);
        MainActivity activity = startApp();

        activity.findViewById(R.id.layout_1).performClick();
        pick(waitForFragment(activity, DialogPhotoPicker.class), "back");
        DialogPhotoOnPhoto editor = waitForFragment(activity, DialogPhotoOnPhoto.class);
        Dialog dialog = editor.getDialog();
        waitFor(() -> ((android.widget.ImageView) dialog.findViewById(R.id.iv)).getDrawable() != null);

        File saved = addPhotoAndSave(activity, editor);
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        View layoutData = dialog.findViewById(R.id.layout_data);
        assertEquals(layoutData.getWidth(), bitmap.getWidth());
        assertEquals(layoutData.getHeight(), bitmap.getHeight());
        assertColor(Color.RED, bitmap.getPixel(2, 2));
        assertColor(Color.BLUE, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void photoOnColourAddsAPhotoAndSaves() throws Exception {
        grantStorage();
        insertPhoto("top", Color.BLUE, 20, 20);
        MainActivity activity = startApp();

        activity.findViewById(R.id.layout_2).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Opacity is off: the bar is hidden and the swatch gives an opaque colour.
        assertEquals(View.GONE, sheet.findViewById(R.id.layout_opacity_bar).getVisibility());
        ViewGroup swatches = sheet.findViewById(R.id.layout_recommend_color_list);
        swatches.getChildAt(12).performClick();
        sheet.findViewById(R.id.bt_ok).performClick();
        DialogPhotoOnPhoto editor = waitForFragment(activity, DialogPhotoOnPhoto.class);
        Dialog dialog = editor.getDialog();
        idle();

        File saved = addPhotoAndSave(activity, editor);
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        assertEquals(screenWidth, bitmap.getWidth());
        assertEquals(screenWidth, bitmap.getHeight());
        assertColor(0xFF4CAF50, bitmap.getPixel(2, 2));
        assertColor(Color.BLUE, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    private File addPhotoAndSave(MainActivity activity, DialogPhotoOnPhoto editor) {
        Dialog dialog = editor.getDialog();
        RelativeLayout layoutAddView = dialog.findViewById(R.id.layout_add_view);
        dialog.findViewById(R.id.layout_photo).performClick();
        clickText(ShadowDialog.getLatestDialog(), activity.getString(R.string.add_new));
        pick(waitForFragment(activity, DialogPhotoPicker.class), "top");
        waitFor(() -> layoutAddView.getChildCount() == 1);

        dialog.findViewById(R.id.layout_save).performClick();
        DialogConfirmSaveFile confirm = waitForFragment(activity, DialogConfirmSaveFile.class);
        confirm.getDialog().findViewById(R.id.bt_save).performClick();
        waitForFragment(activity, DialogMediaBrowser.class);
        File[] files = new File(FileController.getSavedLocation(activity)).listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        return files[0];
    }

    /** Picks the gallery photo of that title, finding its place the way the picker sorts. */
    private static void pick(DialogPhotoPicker picker, String title) {
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        int position = -1;
        try (Cursor c = picker.requireActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.TITLE}, MediaStore.Images.Media.TITLE + " != ''", null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c.moveToNext()) {
                if (title.equals(c.getString(0))) {
                    position = c.getPosition();
                }
            }
        }
        clickItem(rv, position);
    }

    private static void clickText(Dialog dialog, String text) {
        View view = findViewWithText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static void assertColor(int expected, int actual) {
        assertTrue(String.format("expected %08x, was %08x", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 24
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }
}

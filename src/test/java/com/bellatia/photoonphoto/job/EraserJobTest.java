package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.photoeraser.dialog.DialogPhotoEraser;
import com.bellatia.photoonphoto.photoeraser.view.DrawView;
import com.valdelix.controller.FileController;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserJobTest {

    @Test
    public void erasedStrokeIsSavedTransparent() throws Exception {
        MainActivity activity = startApp();
        Dialog dialog = openEraser(activity);
        DrawView drawView = dialog.findViewById(R.id.draw_view);

        // A stroke across the middle row, from x 5 to x 15.
        stroke(drawView, 5, 15, 15, 15);

        dialog.findViewById(R.id.iv_5).performClick();
        DialogConfirmSaveFile confirm = waitForFragment(activity, DialogConfirmSaveFile.class);
        confirm.getDialog().findViewById(R.id.bt_save).performClick();
        waitForFragment(activity, DialogMediaBrowser.class);
        File[] files = new File(FileController.getSavedLocation(activity)).listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));

        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
        assertEquals(0, Color.alpha(saved.getPixel(10, 15)));
        assertEquals(Color.RED, saved.getPixel(35, 3));
        assertEquals(Color.RED, saved.getPixel(10, 1));
    }

    @Test
    public void undoRedoAndResetRestoreTheStates() throws Exception {
        MainActivity activity = startApp();
        Dialog dialog = openEraser(activity);
        DrawView drawView = dialog.findViewById(R.id.draw_view);
        View undo = dialog.findViewById(R.id.iv_2);
        View reset = dialog.findViewById(R.id.iv_3);
        View redo = dialog.findViewById(R.id.iv_4);
        assertFalse(undo.isEnabled());
        assertFalse(redo.isEnabled());

        stroke(drawView, 5, 15, 15, 15);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        assertEquals(0, Color.alpha(drawView.getCurrentBitmap().getPixel(10, 15)));

        undo.performClick();
        assertEquals(Color.RED, drawView.getCurrentBitmap().getPixel(10, 15));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());

        redo.performClick();
        assertEquals(0, Color.alpha(drawView.getCurrentBitmap().getPixel(10, 15)));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // Reset asks first, then brings the whole photo back.
        reset.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_action).performClick();
        idle();
        assertEquals(Color.RED, drawView.getCurrentBitmap().getPixel(10, 15));
        assertFalse(undo.isEnabled());
    }

    /** Tile 6 with a 40x30 red photo; the cursor offset is set to 0 so the finger erases under itself. */
    private static Dialog openEraser(MainActivity activity) throws Exception {
        grantStorage();
        insertPhoto("red", Color.RED, 40, 30);
        activity.findViewById(R.id.layout_6).performClick();
        DialogPhotoPicker picker = waitForFragment(activity, DialogPhotoPicker.class);
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        clickItem(rv, 0);
        DialogPhotoEraser eraser = waitForFragment(activity, DialogPhotoEraser.class);
        Dialog dialog = eraser.getDialog();
        DrawView drawView = dialog.findViewById(R.id.draw_view);
        waitFor(() -> drawView.getCurrentBitmap() != null);
        ((SeekBar) dialog.findViewById(R.id.seek_distance)).setProgress(0);
        idle();
        return dialog;
    }

    /** One finger from (x1, y1) to (x2, y2), in the draw view's own (photo pixel) coordinates. */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }
}

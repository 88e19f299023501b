/*
 * Robolectric tests that drive the photo eraser dialog with simulated touches and clicks, then
 * read pixels from the DrawView's current bitmap or from the saved PNG. Each test starts the app
 * and opens the eraser on a freshly inserted solid red photo through openEraser. stroke sends one
 * finger along a line in the draw view's own coordinates, and pointers builds the two-finger
 * events for the pinch test. Native graphics mode is on so that bitmaps hold real rendered pixel
 * values the assertions can read.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;


import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.photoeraser.dialog.DialogPhotoEraser;
import com.bellatia.photoonphoto.photoeraser.view.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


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

        // After iv_5 is clicked, confirmSave with "png" returns the written file, which is decoded
        // here.
        dialog.findViewById(R.id.iv_5).performClick();
        Bitmap saved = BitmapFactory.decodeFile(confirmSave(activity, "png").getPath());
        // The saved image keeps the inserted photo's 40x30 size rather than any on-screen size.
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
        // The stroke ran along row 15 from x 5 to 15, so (10, 15) lies on it and must be fully
        // transparent. (35, 3) is far from the stroke, and (10, 1) is 14 px above it, so both stay
        // red; this bounds the brush width.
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
        // With no edits yet there is nothing to undo or redo.
        assertFalse(undo.isEnabled());
        assertFalse(redo.isEnabled());

        stroke(drawView, 5, 15, 15, 15);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        // One stroke gives one undo step and clears the redo side.
        assertEquals(0, Color.alpha(drawView.getCurrentBitmap().getPixel(10, 15)));

        // Undoing the only step brings back the red pixel and leaves undo with nothing more to
        // undo.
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
        // Reset opens a confirmation dialog, and bt_action accepts it. The idle before the click
        // lets the dialog appear, and the idle after lets the reset apply.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_action).performClick();
        idle();
        assertEquals(Color.RED, drawView.getCurrentBitmap().getPixel(10, 15));
        // After a reset the history is empty, so undo is disabled again.
        assertFalse(undo.isEnabled());
    }

    @Test
    public void autoLassoAndRestoreModes() throws Exception {
        MainActivity activity = startApp();
        Dialog dialog = openEraser(activity);
        DrawView drawView = dialog.findViewById(R.id.draw_view);
        View green = dialog.findViewById(R.id.iv_green_bg);

        // Auto: a touch clears the whole area of that colour.
        dialog.findViewById(R.id.layout_auto).performClick();
        // A stroke whose start and end are equal acts as a tap at (10, 15); since the photo is one
        // colour, every pixel becomes transparent.
        stroke(drawView, 10, 15, 10, 15);
        assertEquals(0, opaqueCount(drawView.getCurrentBitmap()));

        // Restore paints the photo back over the green layer.
        dialog.findViewById(R.id.layout_restore).performClick();
        assertEquals(View.VISIBLE, green.getVisibility());
        // Restoring along row 15 from x 5 to 35 brings back red on that row only; (20, 2) is far
        // off the row and stays cleared.
        stroke(drawView, 5, 15, 35, 15);
        assertEquals(Color.RED, drawView.getCurrentBitmap().getPixel(20, 15));
        assertEquals(0, Color.alpha(drawView.getCurrentBitmap().getPixel(20, 2)));

        // Lasso keeps only what the traced path encloses.
        dialog.findViewById(R.id.layout_lasso).performClick();
        assertEquals(View.GONE, green.getVisibility());
        // iv_3 plus bt_action resets the photo to fully red, so the lasso starts from the whole
        // photo.
        dialog.findViewById(R.id.iv_3).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_action).performClick();
        idle();
        dialog.findViewById(R.id.layout_lasso).performClick();
        long down = SystemClock.uptimeMillis();
        // The finger traces the rectangle with corners (10,10), (30,10), (30,20) and (10,20),
        // lifting at the last corner. Pixel (20, 15) lies inside and stays red, while (5, 5) and
        // (35, 25) lie outside and are cleared.
        drawView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 30, 10, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 30, 20, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_MOVE, 10, 20, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 10, 20, 0));
        idle();
        Bitmap cut = drawView.getCurrentBitmap();
        assertEquals(Color.RED, cut.getPixel(20, 15));
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)));
        assertEquals(0, Color.alpha(cut.getPixel(35, 25)));
    }

    @Test
    public void pinchZoomsAndPansTheGreenLayerWithThePhoto() throws Exception {
        MainActivity activity = startApp();
        // Large enough that the photo fits the screen at a zoom below the pinch's maximum of 8
        Dialog dialog = openEraser(activity, 200, 150);
        DrawView drawView = dialog.findViewById(R.id.draw_view);
        View green = dialog.findViewById(R.id.iv_green_bg);
        dialog.findViewById(R.id.layout_restore).performClick();
        idle();
        // The fit-to-screen scale is read after the switch to restore mode has been laid out; it
        // is the baseline the pinch halves.
        float scale = drawView.getScaleX();

        // Two fingers through the window, around the photo's centre: they close to half their
        // distance and move 10 px down.
        int[] location = new int[2];
        drawView.getLocationInWindow(location);
        // The centre of the scaled draw view in window coordinates: its window position plus half
        // its scaled width and height.
        float cx = location[0] + drawView.getWidth() * scale / 2;
        float cy = location[1] + drawView.getHeight() * scale / 2;
        View window = dialog.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        // The events go to the dialog's decor view rather than to the draw view, so the pinch
        // travels through the dialog's own touch routing.
        window.dispatchTouchEvent(pointers(down, down, MotionEvent.ACTION_DOWN, cx - 40, cy));
        // The second finger's down carries pointer index 1 shifted into the action, which matches
        // pointer id 1 in pointers.
        window.dispatchTouchEvent(pointers(down, down + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 40, cy, cx + 40, cy));
        for (int i = 1; i <= 10; i++) {
            // Each of the 10 moves brings both fingers 2 px closer and 1 px lower. After the last
            // move they are 40 px apart instead of 80 (half the distance), and their midpoint is
            // 10 px below cy.
            window.dispatchTouchEvent(pointers(down, down + 10 + i * 50, MotionEvent.ACTION_MOVE, cx - 40 + 2 * i, cy + i, cx + 40 - 2 * i, cy + i));
        }
        // The second finger lifts first, at its final position, then the first finger lifts.
        window.dispatchTouchEvent(pointers(down, down + 600, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 20, cy + 10, cx + 20, cy + 10));
        window.dispatchTouchEvent(pointers(down, down + 610, MotionEvent.ACTION_UP, cx - 20, cy + 10));
        idle();

        // Halving the finger distance halves the scale, and the 10 px drop of the midpoint becomes
        // a translationY of about 10.
        assertEquals(scale / 2, drawView.getScaleX(), 0.01f);
        assertEquals(10, drawView.getTranslationY(), 1f);
        // The green layer must copy the draw view's scale and translation exactly, with zero
        // tolerance.
        assertEquals(drawView.getScaleX(), green.getScaleX(), 0f);
        assertEquals(drawView.getTranslationX(), green.getTranslationX(), 0f);
        assertEquals(drawView.getTranslationY(), green.getTranslationY(), 0f);
    }

    /** Tile 6 with a 40x30 red photo; the cursor offset is set to 0 so the finger erases under itself. */
    private static Dialog openEraser(MainActivity activity) throws Exception {
        return openEraser(activity, 40, 30);
    }

    /**
     * Storage is granted before the photo is inserted and the tool is opened, so the photo can be
     * read.
     */
    private static Dialog openEraser(MainActivity activity, int width, int height) throws Exception {
        grantStorage();
        insertPhoto("red", Color.RED, width, height);
        // Tile layout_6 opens DialogPhotoEraser; the returned fragment's dialog holds all the
        // controls the tests use.
        Dialog dialog = openTool(activity, R.id.layout_6, DialogPhotoEraser.class).getDialog();
        DrawView drawView = dialog.findViewById(R.id.draw_view);
        // The bitmap is loaded asynchronously, so touches sent before this point would have
        // nothing to act on.
        waitFor(() -> drawView.getCurrentBitmap() != null);
        ((SeekBar) dialog.findViewById(R.id.seek_distance)).setProgress(0);
        // The idle lets the seek_distance change take effect before any test touches the view.
        idle();
        return dialog;
    }

    /** A touch event with one finger at (x0, y0), or two with the second at (x1, y1). */
    private static MotionEvent pointers(long downTime, long time, int action, float... xy) {
        // xy holds x,y pairs: 2 values give one pointer and 4 give two. Pointer ids are set to 0
        // and 1 to match the indices shifted into POINTER_DOWN and POINTER_UP.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Meta state, button state, device, edge flags, source and flags are all 0, and the x and
        // y precision is 1.
        return MotionEvent.obtain(downTime, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Counts every pixel whose alpha is not zero, so 0 means the whole bitmap is transparent.
     */
    private static int opaqueCount(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /** One finger from (x1, y1) to (x2, y2), in the draw view's own (photo pixel) coordinates. */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        // The move at the midpoint gives the view one point between the ends. When the start
        // equals the end, the same down, move, move and up sequence acts as a tap. The idle at the
        // end runs any work the view posted.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }
}

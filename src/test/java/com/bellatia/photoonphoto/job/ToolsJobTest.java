/*
 * Robolectric tests with native graphics that drive four photo tools from their tile to a saved
 * file. Each tool test puts a 40x30 photo in the media store, starts the main screen, opens a tool
 * dialog from its tile and changes one setting through the dialog's own views. It then presses
 * save and the confirm dialog's save, decodes the written file and checks its pixels against the
 * preview within a per-channel tolerance. Setup, waiting and dialog handling come from the
 * statically imported support helpers; the local helpers build a gradient photo, simulate a tap
 * and compare colours. One test instead checks what a restored activity shows after the process is
 * killed.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.tool.DialogColor;
import com.bellatia.photoonphoto.dialog.tool.DialogEffect;
import com.bellatia.photoonphoto.dialog.tool.DialogGlitch;
import com.bellatia.photoonphoto.dialog.tool.DialogOpacity;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.view.colorpicker.ColorPicker;
import com.valdelix.view.colorpicker.OpacityBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

/** The Effect, Colour, Glitch and Opacity tiles, each from its tile to the saved file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsJobTest {

    @Test
    public void effectBlackAndWhiteSavesGreyPixels() throws Exception {
        MainActivity activity = start(Color.rgb(200, 60, 30));
        DialogEffect tool = openTool(activity, R.id.layout_7, DialogEffect.class);
        LinearLayout strip = tool.getDialog().findViewById(R.id.layout_effects);
        // The strip must hold all eight effect thumbnails before one is clicked; clicking earlier
        // could reach a child that is not there yet.
        waitFor(() -> strip.getChildCount() == 8);

        // Index 1 is taken as black and white, as the test name says.
        strip.getChildAt(1).performClick();
        Bitmap saved = save(activity, tool, R.id.iv_4, "png");

        // 40 is the inserted photo's width, so saving keeps the original size.
        assertEquals(40, saved.getWidth());
        int p = saved.getPixel(20, 15);
        assertEquals(Color.red(p), Color.green(p));
        assertEquals(Color.green(p), Color.blue(p));
        // The source channels are 200, 60 and 30, so a grey strictly between 60 and 200 rules out
        // pure black, pure white or a copy of the red channel.
        assertTrue(Color.red(p) > 60 && Color.red(p) < 200);
    }

    @Test
    public void colourSavesTheTintAsPreviewed() throws Exception {
        MainActivity activity = start(Color.rgb(40, 200, 80));
        DialogColor tool = openTool(activity, R.id.layout_8, DialogColor.class);
        ImageView iv = tool.getDialog().findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() != null);

        // Violet at the top of the wheel, then half opacity on the bar
        ColorPicker picker = tool.getDialog().findViewById(R.id.color_picker);
        // Centre of the width, two pixels below the top padding, lands just inside the top of the
        // wheel.
        touch(picker, picker.getWidth() / 2f, picker.getPaddingTop() + 2);
        OpacityBar bar = tool.getDialog().findViewById(R.id.opacity_bar);
        // The bar's midpoint gives about half opacity, which the alpha check of 128 below relies
        // on.
        touch(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);

        // Redraws the previewed bitmap through the ImageView's colour filter, so shown is the
        // tinted pixel the user actually saw.
        Bitmap preview = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(iv.getColorFilter());
        new Canvas(preview).drawBitmap(((BitmapDrawable) iv.getDrawable()).getBitmap(), 0, 0, paint);
        int shown = preview.getPixel(20, 15);
        assertEquals(128, Color.alpha(picker.getColor()));
        assertClose(Color.rgb(127, 0, 255), picker.getColor(), 2);
        assertTrue(Color.blue(shown) > 150 && Color.green(shown) < 120);

        int p = save(activity, tool, R.id.iv_4, "jpg").getPixel(20, 15);
        // The save is a JPEG, so the check allows 4 per channel for compression loss.
        assertClose(shown, p, 4);
    }

    @Test
    public void glitchChangesThePhotoAndRepeatsForTheSameSettings() throws Exception {
        grantStorage();
        insertPattern();
        MainActivity activity = startApp();
        DialogGlitch tool = openTool(activity, R.id.layout_9, DialogGlitch.class);
        ImageView iv = tool.getDialog().findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() != null);
        Bitmap first = ((BitmapDrawable) iv.getDrawable()).getBitmap();

        SeekBar amount = tool.getDialog().findViewById(R.id.sb_amount);
        drag(amount, 80);
        // The glitch renders a new Bitmap instance off the UI thread, so the wait compares
        // identity, not pixels.
        waitFor(() -> ((BitmapDrawable) iv.getDrawable()).getBitmap() != first);
        Bitmap changed = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        assertFalse(changed.sameAs(first));

        // Reset asks first, then renders the defaults again off the UI thread
        tool.getDialog().findViewById(R.id.iv_right_2).performClick();
        idle();
        View ok = findViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ok));
        ok.performClick();
        // Just after OK the old bitmap is still displayed, which shows the reset render has not
        // finished synchronously.
        assertSame(changed, ((BitmapDrawable) iv.getDrawable()).getBitmap());
        waitFor(() -> ((BitmapDrawable) iv.getDrawable()).getBitmap() != changed);
        Bitmap again = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        // Default settings must give a bitmap identical to the first render, so the glitch repeats
        // for the same settings.
        assertTrue(again.sameAs(first));

        Bitmap saved = save(activity, tool, R.id.iv_right, "jpg");
        assertClose(again.getPixel(20, 15), saved.getPixel(20, 15), 6);
        // At default settings the saved file must still differ from the gradient by more than 12
        // in some sampled channel.
        assertFalse(sameColours(saved, pattern()));
    }

    @Test
    public void toolAndItsSaveDialogCloseWhenTheSystemRestoresTheApp() throws Exception {
        grantStorage();
        insertPattern();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        DialogGlitch tool = openTool(controller.get(), R.id.layout_9, DialogGlitch.class);
        tool.getDialog().findViewById(R.id.iv_right).performClick();
        // The confirm dialog is opened before the state is saved, so two fragments exist when the
        // activity is torn down.
        waitForFragment(controller.get(), DialogConfirmSaveFile.class);

        // The process was killed in the background: the screen comes back from its saved state
        Bundle state = new Bundle();
        // The calls follow the lifecycle order, so the bundle holds what the system would keep.
        controller.pause().stop().saveInstanceState(state).destroy();
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        idle();

        // Neither the tool nor its save dialog may come back with the restored screen.
        assertTrue(restored.getSupportFragmentManager().getFragments().isEmpty());
        // The tile must still open its tool after the restore.
        openTool(restored, R.id.layout_9, DialogGlitch.class);
    }

    @Test
    public void opacitySavesAPngWithThatAlpha() throws Exception {
        MainActivity activity = start(Color.rgb(0, 150, 0));
        DialogOpacity tool = openTool(activity, R.id.layout_10, DialogOpacity.class);
        ImageView iv = tool.getDialog().findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() != null);

        SeekBar seekBar = tool.getDialog().findViewById(R.id.seek_bar);
        drag(seekBar, 50);
        // After dragging to 50 the preview shows alpha 205, and the saved PNG must keep that same
        // alpha.
        assertEquals(205, iv.getImageAlpha());

        int p = save(activity, tool, R.id.iv_4, "png").getPixel(20, 15);
        assertEquals(205, Color.alpha(p));
        assertClose(Color.rgb(0, 150, 0), p | 0xFF000000, 2);
    }

    // Helpers

    private MainActivity start(int color) throws Exception {
        // Each call inserts one solid 40x30 photo for the app to find on start.
        grantStorage();
        insertPhoto("photo", color, 40, 30);
        return startApp();
    }

    /** A 40x30 photo with a gradient, so a glitch has something to break. */
    private static void insertPattern() throws Exception {
        // The solid insert only supplies a uri; its content is then overwritten with the gradient
        // PNG.
        Uri uri = insertPhoto("photo", Color.WHITE, 40, 30);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            pattern().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Bitmap pattern() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                // Red runs up to 234 and green up to 232; blue wraps, so pixel (20,15) is rgb(120,
                // 120, 44) because 300 % 256 is 44.
                bitmap.setPixel(x, y, Color.rgb(x * 6, y * 8, (x * y) % 256));
            }
        }
        return bitmap;
    }

    /** Presses the tool's save button and the confirm dialog's save; returns the file the media browser shows, decoded. */
    private Bitmap save(MainActivity activity, DialogFragment tool, int saveButton, String format) {
        tool.getDialog().findViewById(saveButton).performClick();
        // A null decode means no readable file at the returned path, which the assertion turns
        // into a failure.
        Bitmap bitmap = BitmapFactory.decodeFile(confirmSave(activity, format).getPath());
        assertNotNull(bitmap);
        return bitmap;
    }

    private static void touch(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Down and up share one point and are 50 ms apart, so the view sees a tap, not a drag.
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Recycling after dispatch returns both events to the pool; they must not be used
        // afterwards.
        down.recycle();
        up.recycle();
        // Runs the work the tap posted to the main looper before the caller reads the views.
        idle();
    }

    private static boolean sameColours(Bitmap a, Bitmap b) {
        // Samples every fourth pixel, 10 by 8 points for a 40x30 bitmap, and reads b at a's
        // coordinates, so b must be at least as large.
        for (int x = 0; x < a.getWidth(); x += 4) {
            for (int y = 0; y < a.getHeight(); y += 4) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                // Any channel more than 12 apart at any sample makes the bitmaps differ.
                if (Math.abs(Color.red(p) - Color.red(q)) > 12 || Math.abs(Color.green(p) - Color.green(q)) > 12 || Math.abs(Color.blue(p) - Color.blue(q)) > 12) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Alpha is ignored; each colour channel may differ by up to tolerance inclusive, and the
     * message shows both colours in hex.
     */
    private static void assertClose(int expected, int actual, int tolerance) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance);
        assertTrue(message, Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance);
        assertTrue(message, Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }
}

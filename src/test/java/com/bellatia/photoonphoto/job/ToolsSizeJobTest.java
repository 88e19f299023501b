/*
 * Robolectric tests with native graphics drive MainActivity through the contrast/brightness, flip,
 * resize and compress tools and check the file each one saves. Every test first calls start, which
 * puts a generated bitmap into the MediaStore under Pictures/Camera and then launches the app. The
 * test then opens a tool by its tile id and changes one control. After a drag or a typed value it
 * waits until the tool's iv_spinner is no longer visible before it reads labels. save presses the
 * tool's own save button and hands on to confirmSave, and the test decodes the returned file to
 * check pixels, dimensions or length. sourceLength is written by start and read only by the
 * compress test.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.tool.DialogCompress;
import com.bellatia.photoonphoto.dialog.tool.DialogContrastBrightness;
import com.bellatia.photoonphoto.dialog.tool.DialogFlip;
import com.bellatia.photoonphoto.dialog.tool.DialogResize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.Random;

/** The Contrast/brightness, Flip, Resize and Compress tiles, each from its tile to the saved file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsSizeJobTest {

    @Test
    public void brightnessSavesABrighterPixel() throws Exception {
        // A flat grey of 100 in each channel, stored as PNG, so the saved pixel can be compared
        // exactly with no JPEG loss.
        MainActivity activity = start(plain(Color.rgb(100, 100, 100)), "png");
        DialogContrastBrightness tool = openTool(activity, R.id.layout_11, DialogContrastBrightness.class);
        ImageView iv = tool.getDialog().findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() != null);

        // The test expects progress 150 to show 50 and to lift each channel from 100 to 150, so
        // the bar's value appears offset by 100 from what it adds.
        dragAndRender(tool.getDialog().findViewById(R.id.seek_bar_brightness), 150);
        assertEquals("50", ((TextView) tool.getDialog().findViewById(R.id.tv_brightness_value)).getText().toString());

        // This tool's save button is iv_4, while the other tools use iv_right, which is why save
        // takes the button id.
        File saved = save(activity, tool, R.id.iv_4, "png");
        // (20, 15) is the centre of the 40 x 30 photo.
        assertEquals(Color.rgb(150, 150, 150), BitmapFactory.decodeFile(saved.getPath()).getPixel(20, 15));
    }

    @Test
    public void flipHorizontalSavesTheMirroredPhoto() throws Exception {
        MainActivity activity = start(quarters(), "png");
        DialogFlip tool = openTool(activity, R.id.layout_12, DialogFlip.class);
        ImageView iv = tool.getDialog().findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() != null);

        tool.getDialog().findViewById(R.id.layout_flip_horizontal).performClick();
        // The preview is only mirrored through scaleX = -1; the saved file below shows whether the
        // pixels themselves were flipped.
        assertEquals(-1f, iv.getScaleX(), 0f);

        Bitmap saved = BitmapFactory.decodeFile(save(activity, tool, R.id.iv_right, "png").getPath());
        // quarters() puts red top-left and blue top-right, so after a horizontal mirror blue sits
        // at (5, 5) and red at (35, 5).
        assertEquals(Color.BLUE, saved.getPixel(5, 5));
        assertEquals(Color.RED, saved.getPixel(35, 5));
        // The bottom row had green left and yellow right, so yellow now appears bottom-left.
        assertEquals(Color.YELLOW, saved.getPixel(5, 25));
    }

    @Test
    public void resizeByTheRatioBarSavesExactlyTheShownSize() throws Exception {
        MainActivity activity = start(plain(Color.RED), "png");
        DialogResize tool = openTool(activity, R.id.layout_13, DialogResize.class);
        // The width label reads 40 px only once the dialog has taken in the 40 x 30 photo, so
        // nothing is dragged before then.
        waitForText(tool, R.id.tv_width_value, "40 px");

        // 63 % of 40 x 30 is 25.2 x 18.9, shown as 25 x 18
        dragAndRender(tool.getDialog().findViewById(R.id.seek_bar_ratio), 63);
        assertEquals("25 px", text(tool, R.id.tv_width_value));
        assertEquals("18 px", text(tool, R.id.tv_height_value));
        // Done is expected enabled after a size change; the next test shows it stays disabled
        // while the size is still 40 px.
        View done = tool.getDialog().findViewById(R.id.iv_right);
        assertTrue(done.isEnabled());

        // Saved as JPEG because only the width and height are checked, not pixel values.
        Bitmap saved = BitmapFactory.decodeFile(save(activity, tool, R.id.iv_right, "jpg").getPath());
        assertEquals(25, saved.getWidth());
        assertEquals(18, saved.getHeight());
    }

    @Test
    public void resizeAcceptsTypedValuesFromOneUpToTwiceTheOriginalWidth() throws Exception {
        MainActivity activity = start(plain(Color.RED), "png");
        DialogResize tool = openTool(activity, R.id.layout_13, DialogResize.class);
        waitForText(tool, R.id.tv_width_value, "40 px");
        View done = tool.getDialog().findViewById(R.id.iv_right);

        // 0 is rejected without a message check: the label keeps 40 px and done stays disabled.
        type(tool, R.id.tv_width_value, "0");
        assertEquals("40 px", text(tool, R.id.tv_width_value));
        assertFalse(done.isEnabled());

        // With a 40 px source the upper bound is 2 x 40 = 80, so 81 is expected to raise the
        // invalid_value text in the newest dialog.
        type(tool, R.id.tv_width_value, "81");
        assertNotNull(findViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.invalid_value)));
        assertEquals("40 px", text(tool, R.id.tv_width_value));
        assertFalse(done.isEnabled());

        // 80 is accepted, and with the ratio lock on the height follows as 80 x 30 / 40 = 60.
        type(tool, R.id.tv_width_value, "80");
        assertEquals("80 px", text(tool, R.id.tv_width_value));
        assertEquals("60 px", text(tool, R.id.tv_height_value));
        assertTrue(done.isEnabled());
    }

    @Test
    public void resizeWithoutTheRatioLockSavesBothTypedSides() throws Exception {
        MainActivity activity = start(plain(Color.RED), "png");
        DialogResize tool = openTool(activity, R.id.layout_13, DialogResize.class);
        waitForText(tool, R.id.tv_width_value, "40 px");

        // Clicking the keep-ratio row turns the lock off, so typing height 10 must leave the width
        // at 40 and the saved file is 40 x 10.
        tool.getDialog().findViewById(R.id.layout_keep_original_ratio).performClick();
        type(tool, R.id.tv_height_value, "10");
        assertEquals("40 px", text(tool, R.id.tv_width_value));

        Bitmap saved = BitmapFactory.decodeFile(save(activity, tool, R.id.iv_right, "jpg").getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(10, saved.getHeight());
    }

    @Test
    public void compressSavesASmallerJpegOfTheSameSize() throws Exception {
        // Random noise compresses poorly even as a quality-100 JPEG, which gives a large
        // sourceLength to compare against.
        MainActivity activity = start(noise(), "jpg");
        DialogCompress tool = openTool(activity, R.id.layout_14, DialogCompress.class);
        ImageView iv = tool.getDialog().findViewById(R.id.iv);
        waitFor(() -> iv.getDrawable() != null);
        // The first preview bitmap is kept so the check below can see that dragging replaced it
        // with a newly rendered one.
        Bitmap before = ((BitmapDrawable) iv.getDrawable()).getBitmap();

        dragAndRender(tool.getDialog().findViewById(R.id.seek_bar_compress), 50);
        // Compared by identity: a new bitmap object must be in the preview, not just different
        // pixels.
        assertTrue(((BitmapDrawable) iv.getDrawable()).getBitmap() != before);
        assertTrue(tool.getDialog().findViewById(R.id.iv_right).isEnabled());

        File saved = save(activity, tool, R.id.iv_right, "jpg");
        // Compression at 50 must yield fewer than half the bytes of the quality-100 source that
        // start measured.
        assertTrue(saved.length() < sourceLength / 2);
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // Compressing must not change the 200 x 150 dimensions.
        assertEquals(200, bitmap.getWidth());
        assertEquals(150, bitmap.getHeight());
    }

    // Helpers

    private long sourceLength;

    /**
     * The MediaStore row is given a name, MIME type and Pictures/Camera path before any bytes are
     * written, and both happen before startApp, so the photo is already in the store when the app
     * launches.
     */
    private MainActivity start(Bitmap photo, String format) throws Exception {
        grantStorage();
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo." + format);
        values.put(MediaStore.Images.Media.MIME_TYPE, format.equals("png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Camera");
        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 matters only for JPEG; PNG is lossless and ignores the quality argument.
        photo.compress(format.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, bytes);
        // Kept in a field because the compress test later compares the saved file's length with
        // this size.
        sourceLength = bytes.size();
        try (OutputStream out = cr.openOutputStream(uri)) {
            out.write(bytes.toByteArray());
        }
        return startApp();
    }

    private static Bitmap plain(int color) {
        // Every test photo except noise() is 40 x 30, which the pixel coordinates and the 40 px
        // and 30 px values in the tests rely on.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Red, blue / yellow, green quarters. */
    private static Bitmap quarters() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                // y < 15 picks the top half and x < 20 the left half: red, blue on top and green,
                // yellow below.
                bitmap.setPixel(x, y, y < 15 ? (x < 20 ? Color.RED : Color.BLUE) : (x < 20 ? Color.GREEN : Color.YELLOW));
            }
        }
        return bitmap;
    }

    private static Bitmap noise() {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // The fixed seed 1 gives the same noise on every run, so the compressed sizes repeat.
        Random random = new Random(1);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                // nextInt(0xFFFFFF) yields 0 to 0xFFFFFE for the RGB bits, and OR-ing 0xFF000000
                // makes every pixel fully opaque.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        return bitmap;
    }

    /** Presses the tool's save button and the confirm dialog's save; returns the file the media browser opens. */
    private File save(MainActivity activity, DialogFragment tool, int saveButton, String format) {
        tool.getDialog().findViewById(saveButton).performClick();
        return confirmSave(activity, format);
    }

    /** Opens the value's input sheet, types the text and presses OK. */
    private static void type(DialogFragment tool, int valueView, String text) {
        // Clicking the value label opens the input sheet; idle lets it show, so the latest dialog
        // is then that sheet rather than the tool.
        tool.getDialog().findViewById(valueView).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_input)).setText(text);
        sheet.findViewById(R.id.bt_ok).performClick();
        idle();
        // The spinner is looked for in the tool's dialog, not in the sheet, since the tool
        // re-renders after OK.
        waitForSpinner(tool.getDialog().getWindow().getDecorView());
    }

    private static String text(DialogFragment tool, int id) {
        return ((TextView) tool.getDialog().findViewById(id)).getText().toString();
    }

    private static void waitForText(DialogFragment tool, int id, String text) {
        // Polls until the label equals the expected text exactly, including the " px" suffix.
        waitFor(() -> text.equals(text(tool, id)));
    }

    private static void dragAndRender(SeekBar seekBar, int progress) {
        drag(seekBar, progress);
        // A seek bar's root view is its dialog's window, which holds that tool's iv_spinner.
        waitForSpinner(seekBar.getRootView());
    }

    /** The tools show iv_spinner while they render on their worker threads. */
    private static void waitForSpinner(View root) {
        // The spinner is looked up once; if it is already hidden, the condition holds at once.
        View spinner = root.findViewById(R.id.iv_spinner);
        waitFor(() -> spinner.getVisibility() != View.VISIBLE);
    }
}

/*
 * Drive the blender tool end to end through the real UI: photos are put into the gallery, and the
 * fourth home tile and the multi-pick picker hand two of them to DialogPhotoBlender. The tests
 * check its preview, its saved JPEG, a crop round trip through UCropActivity, and the error shown
 * for an undecodable photo. Waiting goes through JobTestSupport, because images load on worker
 * threads.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;


import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.DialogPhotoBlender;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlenderJobTest {

    @Test
    public void twoPhotosAreBlendedAtTheChosenOpacity() throws Exception {
        grantStorage();
        insertPhoto("red", Color.RED, 40, 30);
        insertPhoto("blue", Color.BLUE, 40, 30);
        MainActivity activity = startApp();

        activity.findViewById(R.id.layout_4).performClick();
        pick(activity, "red", "blue");

        DialogPhotoBlender blender = waitForFragment(activity, DialogPhotoBlender.class);
        Dialog dialog = blender.getDialog();
        ImageView bottom = dialog.findViewById(R.id.iv_3);
        ImageView top = dialog.findViewById(R.id.iv_4);
        // Both previews load off the main thread, so the test polls until each ImageView has a
        // drawable.
        waitFor(() -> bottom.getDrawable() != null && top.getDrawable() != null);

        // Progress 3 of 9: photo 2 at 70 % over photo 1
        SeekBar seekBar = dialog.findViewById(R.id.seek_bar);
        seekBar.setProgress(3);
        assertEquals(0.7f, top.getAlpha(), 0.001f);

        dialog.findViewById(R.id.header).findViewById(R.id.iv_right).performClick();
        // Tapping the header's right icon leads to the save dialog; confirmSave presses Save and
        // returns the single .jpg written.
        Bitmap saved = BitmapFactory.decodeFile(confirmSave(activity, "jpg").getPath());
        // The canvas keeps photo 1's 4:3 shape
        assertEquals(4f / 3f, (float) saved.getWidth() / saved.getHeight(), 0.02f);
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // Photo 2 (blue) at alpha 0.7 over photo 1 (red) gives red 0.3 × 255 ≈ 77 and blue 0.7 ×
        // 255 ≈ 178 at the centre; the margin of 25 leaves room for JPEG error.
        assertTrue(String.format("#%08X", pixel), Math.abs(Color.red(pixel) - 77) < 25
                && Color.green(pixel) < 25 && Math.abs(Color.blue(pixel) - 178) < 25);
    }

    @Test
    public void cropOfPhotoTwoComesBackIntoTheBlend() throws Exception {
        grantStorage();
        insertPhoto("red", Color.RED, 40, 30);
        // Photo 2 is portrait, 30 x 40, against photo 1's landscape 40 x 30, so a canvas that
        // followed photo 2 would show up in the size check at the end.
        insertPhoto("blue", Color.BLUE, 30, 40);
        // The controller is kept, not just the activity, so the test can pause, stop, restart and
        // resume MainActivity around the crop screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = main.get();

        activity.findViewById(R.id.layout_4).performClick();
        pick(activity, "red", "blue");
        Dialog dialog = waitForFragment(activity, DialogPhotoBlender.class).getDialog();
        ImageView preview2 = (ImageView) ((ViewGroup) dialog.findViewById(R.id.layout_2)).getChildAt(0);
        ImageView top = dialog.findViewById(R.id.iv_4);
        View canvas = dialog.findViewById(R.id.layout_data);
        waitFor(() -> top.getDrawable() != null && canvas.getWidth() > 0);
        Drawable before = top.getDrawable();
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        preview2.performClick();
        idle();
        clickText(ShadowDialog.getLatestDialog(), activity.getString(R.string.crop));
        // The crop option starts UCropActivity for a result; its intent carries the file the crop
        // is written to.
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        File output = new File(UCrop.getOutput(cropIntent).getPath());

        // The crop screen runs in front of the app, then the app comes back with its result
        main.pause();
        Activity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).create().get();
        main.stop();
        // The crop activity is only created, then its result code and data are handed back to
        // MainActivity by hand, between stop and restart, as when returning from another screen.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        main.restart().resume();

        assertTrue(output.exists());
        // Compares references: the wait ends once the blender has set a new drawable for photo 2.
        waitFor(() -> top.getDrawable() != before);
        Bitmap cropped = ((BitmapDrawable) top.getDrawable()).getBitmap();
        assertEquals(30, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        int pixel = cropped.getPixel(15, 20);
        assertTrue(Color.blue(pixel) > 230 && Color.red(pixel) < 25 && Color.green(pixel) < 25);
        // Photo 2 never reshapes the canvas, and the crop belongs to the blender, not the crop tile
        assertEquals(canvasWidth, canvas.getWidth());
        assertEquals(canvasHeight, canvas.getHeight());
        assertNull(findFragment(activity, DialogMediaBrowser.class));
    }

    @Test
    public void aPhotoThatCannotBeDecodedShowsTheError() throws Exception {
        grantStorage();
        insertPhoto("red", Color.RED, 40, 30);
        insertUndecodablePhoto("broken");
        MainActivity activity = startApp();

        activity.findViewById(R.id.layout_4).performClick();
        pick(activity, "red", "broken");
        waitForFragment(activity, DialogPhotoBlender.class);
        // Passes once any view in the newest dialog shows the general error text, within
        // JobTestSupport's 20 second limit.
        waitForMessage(activity.getString(R.string.error_general));
    }

    private static void clickText(Dialog dialog, String text) {
        View view = findViewWithText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        // The text is often on a child of the clickable row, so the search climbs parents until
        // one has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}

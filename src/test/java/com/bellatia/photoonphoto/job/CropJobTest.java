/*
 * Tests the crop flow under Robolectric. Tile 5 opens a picker holding one photo, and tapping it
 * starts UCropActivity for a result. The test then creates that activity itself and hands its
 * result back to MainActivity through returnFromCrop. That helper pauses the main activity,
 * creates the crop activity, stops the main activity, delivers the result, then restarts and
 * resumes it. The first test follows a successful crop into the media browser and through a
 * rotation. The second deletes the source first, so UCrop reports an error that appears as a
 * popup.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.valdelix.controller.FileController;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.browser.DialogPhotoBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * NATIVE graphics mode lets the cropped output be decoded into real pixels for the colour checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropJobTest {

    /**
     * A successful crop writes into the saved location and opens the media browser listing the new
     * file. A photo opened from there stays open across a rotation.
     */
    @Test
    public void cropFromTheTileOpensTheMediaBrowserOnTheOutput() throws Exception {
        grantStorage();
        insertPhoto("green", Color.GREEN, 40, 30);
        ActivityController<MainActivity> main = startAppController();
        MainActivity activity = main.get();

        Intent cropIntent = pickForCrop(activity);
        Uri output = UCrop.getOutput(cropIntent);
        File outputFile = new File(output.getPath());
        // The crop output must go into FileController's saved-location folder.
        assertEquals(new File(FileController.getSavedLocation(activity)).getAbsolutePath(), outputFile.getParentFile().getAbsolutePath());

        returnFromCrop(main, cropIntent);

        DialogMediaBrowser browser = waitForFragment(activity, DialogMediaBrowser.class);
        assertNotNull(findViewWithText(browser.getDialog().getWindow().getDecorView(), outputFile.getName()));
        Bitmap bitmap = BitmapFactory.decodeFile(outputFile.getPath());
        assertNotNull(bitmap);
        // The crop can only shrink the 40x30 source, never enlarge it.
        assertTrue(bitmap.getWidth() <= 40 && bitmap.getHeight() <= 30);
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // The centre pixel must still be almost pure green; the thresholds leave room for encoding
        // loss.
        assertTrue(Color.green(pixel) > 240 && Color.red(pixel) < 15 && Color.blue(pixel) < 15);

        // The photo opened full screen stays open when the device turns
        browser.getDialog().findViewById(R.id.iv).performClick();
        waitForFragment(activity, DialogPhotoBrowser.class);
        // Adding the land qualifier and applying the configuration change recreates the activity.
        // main.get() then returns the new instance, which is where the fragment is looked up.
        RuntimeEnvironment.setQualifiers("+land");
        main.configurationChange(activity.getResources().getConfiguration());
        idle();
        assertTrue(waitForFragment(main.get(), DialogPhotoBrowser.class).getDialog().isShowing());
    }

    /**
     * With the source gone, UCrop ends with RESULT_ERROR. The error's message appears in a popup,
     * no media browser opens and no output file exists.
     */
    @Test
    public void unreadableSourceShowsTheErrorPopup() throws Exception {
        grantStorage();
        insertPhoto("green", Color.GREEN, 40, 30);
        ActivityController<MainActivity> main = startAppController();
        MainActivity activity = main.get();

        Intent cropIntent = pickForCrop(activity);
        // The photo is gone by the time the crop screen reads it
        Uri source = cropIntent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        // The delete has to succeed, otherwise this test would not reach the missing-source case.
        assertTrue(new File(source.getPath()).delete());

        Activity crop = returnFromCrop(main, cropIntent);
        assertEquals(UCrop.RESULT_ERROR, shadowOf(crop).getResultCode());

        Throwable error = UCrop.getError(shadowOf(crop).getResultIntent());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup must show the exact message of the error UCrop returned.
        assertNotNull(findViewWithText(popup.getWindow().getDecorView(), error.getMessage()));
        assertNull(findFragment(activity, DialogMediaBrowser.class));
        assertFalse(new File(UCrop.getOutput(cropIntent).getPath()).exists());
    }

    private static ActivityController<MainActivity> startAppController() {
        // setup() drives MainActivity to resumed and visible, and idle then runs the work it
        // posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    // Tile 5, then the one photo in the picker; returns the intent that starts the crop screen
    private static Intent pickForCrop(MainActivity activity) {
        activity.findViewById(R.id.layout_5).performClick();
        DialogPhotoPicker picker = waitForFragment(activity, DialogPhotoPicker.class);
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        // Waits until the adapter exists and lists exactly the one inserted photo.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        clickItem(rv, 0);

        // Takes the next activity started for a result, which must be UCropActivity.
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        return cropIntent;
    }

    // The crop screen runs in front of the app, then the app comes back with its result
    private static Activity returnFromCrop(ActivityController<MainActivity> main, Intent cropIntent) {
        main.pause();
        // The test needs UCropActivity to finish during create, with its result already set, and
        // the assertion below makes that explicit.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).create().get();
        assertTrue(crop.isFinishing());
        main.stop();
        // The crop's result code and result intent reach MainActivity through its shadow, as if
        // they came back from the finished crop screen.
        shadowOf(main.get()).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        main.restart().resume();
        idle();
        return crop;
    }
}

/*
 * Robolectric tests that drive the photo-on-photo editor. They pick a background photo or a
 * colour, add a second photo on top, and check the centre guides, frame colour, effect previews,
 * eraser and crop round trips, and the saved image. openOnPhoto and addPhoto are the shared setup:
 * a red 40x30 photo and a blue 20x20 photo are inserted into the gallery, tile layout_1 opens the
 * picker, and the added photo becomes the only child of layout_add_view. pick, clickText and
 * textButton locate picker items and text-labelled controls. Colours from saved JPEGs are compared
 * with assertColor, which tolerates lossy compression.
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
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.controller.ImageController;
import com.bellatia.photoonphoto.dialog.DialogPhotoOnPhoto;
import com.bellatia.photoonphoto.dialog.setting.DialogSetPhotoBackground;
import com.bellatia.photoonphoto.dialog.setting.DialogSetPhotoEffect;
import com.bellatia.photoonphoto.photoeraser.dialog.DialogPhotoEraser;
import com.bellatia.photoonphoto.photoeraser.view.DrawView;
import com.valdelix.dialog.picker.DialogPhotoPicker;
import com.valdelix.util.ScreenUtils;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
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
        // The background loads asynchronously; adding a photo before the iv has its drawable would
        // race it.
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.iv)).getDrawable() != null);

        File saved = addPhotoAndSave(activity, editor);
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        View layoutData = dialog.findViewById(R.id.layout_data);
        // The saved image takes the size of layout_data, not the 40x30 size of the background
        // file.
        assertEquals(layoutData.getWidth(), bitmap.getWidth());
        assertEquals(layoutData.getHeight(), bitmap.getHeight());
        // The corner (2, 2) shows the red background. The centre shows the blue added photo, which
        // is placed centred.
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
        // The colour sheet opened by layout_2 is the most recent dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Opacity is off: the bar is hidden and the swatch gives an opaque colour.
        assertEquals(View.GONE, sheet.findViewById(R.id.layout_opacity_bar).getVisibility());
        ViewGroup swatches = sheet.findViewById(R.id.layout_recommend_color_list);
        // Swatch 12 gives the colour that the corner pixel is checked against below.
        swatches.getChildAt(12).performClick();
        sheet.findViewById(R.id.bt_ok).performClick();
        DialogPhotoOnPhoto editor = waitForFragment(activity, DialogPhotoOnPhoto.class);
        Dialog dialog = editor.getDialog();
        idle();

        File saved = addPhotoAndSave(activity, editor);
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // A colour background is saved as a square whose side is the screen width.
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        assertEquals(screenWidth, bitmap.getWidth());
        assertEquals(screenWidth, bitmap.getHeight());
        assertColor(0xFF4CAF50, bitmap.getPixel(2, 2));
        assertColor(Color.BLUE, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void centreGuideMatchesTheWayThePhotoIsCentred() throws Exception {
        MainActivity activity = startApp();
        Dialog dialog = openOnPhoto(activity);
        ImageView iv = addPhoto(activity, dialog);
        View guideH = dialog.findViewById(R.id.view_center_horizontal);
        View guideV = dialog.findViewById(R.id.view_center_vertical);
        View parent = dialog.findViewById(R.id.layout_data);

        // Dragged straight down: still centred horizontally, no longer vertically.
        long down = SystemClock.uptimeMillis();
        // The drag goes from (10, 10) to (10, 40) in the photo's own coordinates: 30 px down and
        // no sideways move.
        iv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        iv.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 10, 40, 0));
        idle();
        assertEquals(View.VISIBLE, guideH.getVisibility());
        assertEquals(View.GONE, guideV.getVisibility());
        // The guide shown is the vertical line through the centre, where the photo's centre is.
        assertTrue(guideH.getHeight() > guideH.getWidth());
        // Both the guide's centre and the photo's centre, including its translation, are at half
        // the parent width within 1 px.
        assertEquals(parent.getWidth() / 2f, (guideH.getLeft() + guideH.getRight()) / 2f, 1f);
        assertEquals(parent.getWidth() / 2f, (iv.getLeft() + iv.getRight()) / 2f + iv.getTranslationX(), 1f);

        // Lifting the finger hides the guide again.
        iv.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 10, 40, 0));
        assertEquals(View.GONE, guideH.getVisibility());
    }

    @Test
    public void frameColourPickedOnTheWheelShows() throws Exception {
        MainActivity activity = startApp();
        Dialog dialog = openOnPhoto(activity);
        ImageView iv = addPhoto(activity, dialog);

        // The frame starts with no colour (transparent); a touch on the wheel picks a hue.
        tap(iv);
        clickText(ShadowDialog.getLatestDialog(), activity.getString(R.string.background));
        DialogSetPhotoBackground sheet = waitForFragment(activity, DialogSetPhotoBackground.class);
        sheet.getDialog().findViewById(R.id.layout_color).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheel = picker.findViewById(R.id.color_picker);
        float density = activity.getResources().getDisplayMetrics().density;
        // The wheel size is the smaller of the view's width and its height less 44 dp.
        float wheelSize = Math.min(wheel.getWidth(), wheel.getHeight() - 44 * density);
        long down = SystemClock.uptimeMillis();
        // The touch point lies a quarter of the wheel size to the right of (width / 2, wheelSize /
        // 2), on the same row.
        float x = wheel.getWidth() / 2f + wheelSize / 4;
        float y = wheelSize / 2;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x, y, 0));
        picker.findViewById(R.id.bt_ok).performClick();
        idle();

        // The frame (the padding around the photo) shows it: opaque, and a colour, not gray.
        Bitmap drawn = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
        iv.draw(new Canvas(drawn));
        // The padding must exceed 2 px so that x = 1 falls inside the frame and not on the photo.
        assertTrue(iv.getPaddingLeft() > 2);
        int frame = drawn.getPixel(1, iv.getHeight() / 2);
        // The rendered frame colour must equal the colour ImageController stores for this view.
        assertEquals(frame, ImageController.getBackgroundColor(activity, iv));
        assertEquals(255, Color.alpha(frame));
        // Red must exceed blue by more than 50; on failure the message shows the colour in hex.
        assertTrue(Integer.toHexString(frame), Color.red(frame) > Color.blue(frame) + 50);
        assertEquals(Color.BLUE, drawn.getPixel(iv.getWidth() / 2, iv.getHeight() / 2));
    }

    @Test
    public void effectSheetClosedBeforeItsPreviewsAreReadyStillBuildsThem() throws Exception {
        MainActivity activity = startApp();
        Dialog dialog = openOnPhoto(activity);
        ImageView iv = addPhoto(activity, dialog);

        // The sheet is closed with a tap outside while its worker thread still renders the previews
        tap(iv);
        // No idle here: the click only queues the sheet's transaction, so the sheet is still
        // building when it is found.
        textButton(ShadowDialog.getLatestDialog(), activity.getString(R.string.effect)).performClick();
        FragmentManager fm = findFragment(activity, DialogPhotoOnPhoto.class).getChildFragmentManager();
        // The sheet is added to the editor's child fragment manager, so running its pending
        // transactions makes the sheet exist right away.
        fm.executePendingTransactions();
        DialogSetPhotoEffect sheet = findFragment(activity, DialogSetPhotoEffect.class);
        // The strip is kept before dismissal so that it can still be checked after the fragment is
        // gone.
        LinearLayout strip = sheet.getDialog().findViewById(R.id.layout_effects);
        // A click on layout_parent, the area outside the sheet, dismisses it.
        sheet.getDialog().findViewById(R.id.layout_parent).performClick();
        fm.executePendingTransactions();
        assertNull(findFragment(activity, DialogSetPhotoEffect.class));

        // The previews' worker thread must still fill the strip with 8 children after the sheet
        // has closed.
        waitFor(() -> strip.getChildCount() == 8);
    }

    @Test
    public void eraserFromAnAddedPhotoReplacesItWithTheErasedPng() throws Exception {
        MainActivity activity = startApp();
        Dialog dialog = openOnPhoto(activity);
        ImageView iv = addPhoto(activity, dialog);

        tap(iv);
        clickText(ShadowDialog.getLatestDialog(), activity.getString(R.string.eraser));
        DialogPhotoEraser eraser = waitForFragment(activity, DialogPhotoEraser.class);
        Dialog eraserDialog = eraser.getDialog();
        DrawView drawView = eraserDialog.findViewById(R.id.draw_view);
        waitFor(() -> drawView.getCurrentBitmap() != null);
        ((SeekBar) eraserDialog.findViewById(R.id.seek_distance)).setProgress(0);
        long down = SystemClock.uptimeMillis();
        drawView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 2, 10, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 18, 10, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 18, 10, 0));
        // iv_5 ends the edit; here no save prompt follows.
        eraserDialog.findViewById(R.id.iv_5).performClick();

        // No save dialog: the PNG goes to the cache and comes back to the photo.
        waitFor(() -> findFragment(activity, DialogPhotoEraser.class) == null
                && ImageController.getFilePath(activity, iv).endsWith(".png"));
        // The displayed bitmap is swapped asynchronously, so this waits until (10, 10) on the
        // stroke is transparent.
        waitFor(() -> Color.alpha(((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(10, 10)) == 0);
        Bitmap png = BitmapFactory.decodeFile(ImageController.getFilePath(activity, iv));
        assertEquals(0, Color.alpha(png.getPixel(10, 10)));
        // (10, 1) is 9 px above the stroke and stays blue, in both the PNG and the shown bitmap.
        assertEquals(Color.BLUE, png.getPixel(10, 1));
        assertEquals(Color.BLUE, ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(10, 1));
    }

    @Test
    public void cropOfAnAddedPhotoReplacesIt() throws Exception {
        MainActivity activity = startApp();
        Dialog dialog = openOnPhoto(activity);
        ImageView iv = addPhoto(activity, dialog);
        String origin = ImageController.getFilePath(activity, iv);

        tap(iv);
        clickText(ShadowDialog.getLatestDialog(), activity.getString(R.string.crop));
        // The crop menu item starts UCropActivity for a result.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // UCropActivity is built from the same intent, and its result code and data are fed back
        // as the editor's activity result.
        Activity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());

        // The file path changes once the crop result has been handled.
        waitFor(() -> !origin.equals(ImageController.getFilePath(activity, iv)));
        String cropped = ImageController.getFilePath(activity, iv);
        assertTrue(new File(cropped).length() > 0);
        // Later edits (eraser) start from the crop; the origin stays for the next crop.
        assertEquals(cropped, ImageController.getFilePathEraser(activity, iv));
        assertEquals(origin, ImageController.getFilePathOrigin(activity, iv));
        // Waiting for iv_spinner to disappear lets the cropped bitmap load before its pixel is
        // read.
        waitFor(() -> dialog.findViewById(R.id.iv_spinner).getVisibility() == View.GONE);
        assertColor(Color.BLUE, ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(10, 10));
    }

    /** Tile 1 with a red 40x30 background; a blue 20x20 photo is in the gallery to add. */
    private static Dialog openOnPhoto(MainActivity activity) throws Exception {
        grantStorage();
        insertPhoto("back", Color.RED, 40, 30);
        insertPhoto("top", Color.BLUE, 20, 20);
        activity.findViewById(R.id.layout_1).performClick();
        pick(waitForFragment(activity, DialogPhotoPicker.class), "back");
        Dialog dialog = waitForFragment(activity, DialogPhotoOnPhoto.class).getDialog();
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.iv)).getDrawable() != null);
        return dialog;
    }

    /** Photo menu, Add new, the "top" photo. */
    private static ImageView addPhoto(MainActivity activity, Dialog dialog) {
        // The container is fetched first so that the wait below can watch its child count.
        RelativeLayout layoutAddView = dialog.findViewById(R.id.layout_add_view);
        dialog.findViewById(R.id.layout_photo).performClick();
        clickText(ShadowDialog.getLatestDialog(), activity.getString(R.string.add_new));
        pick(waitForFragment(activity, DialogPhotoPicker.class), "top");
        // The picked photo is added asynchronously as the container's first child; the idle then
        // lets it be laid out.
        waitFor(() -> layoutAddView.getChildCount() == 1);
        idle();
        return (ImageView) layoutAddView.getChildAt(0);
    }

    private static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (5, 5) inside the view; the idle runs whatever the tap
        // opens.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    private File addPhotoAndSave(MainActivity activity, DialogPhotoOnPhoto editor) {
        Dialog dialog = editor.getDialog();
        addPhoto(activity, dialog);

        // The save goes through confirmSave with "jpg", whose result is the saved file.
        dialog.findViewById(R.id.layout_save).performClick();
        return confirmSave(activity, "jpg");
    }

    /** Picks the gallery photo of that title, finding its place the way the picker sorts. */
    private static void pick(DialogPhotoPicker picker, String title) {
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // position stays -1 when no row has that title.
        int position = -1;
        // Only non-empty titles are queried, newest first. Without a break, the last matching row,
        // which is the oldest, sets the position.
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
        textButton(dialog, text).performClick();
        idle();
    }

    /** The view that takes the clicks for that text. */
    private static View textButton(Dialog dialog, String text) {
        // The null check uses the text as its failure message, naming the label that was not
        // found.
        View view = findViewWithText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // Climbing through parents reaches the view that has a click listener, as a label inside a
        // clickable row would need.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void assertColor(int expected, int actual) {
        // Only red, green and blue are compared, each needing a difference below 24; alpha is not
        // checked.
        assertTrue(String.format("expected %08x, was %08x", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 24
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }
}

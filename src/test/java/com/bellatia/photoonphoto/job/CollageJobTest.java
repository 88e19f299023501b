/*
 * Runs the collage flow end to end under Robolectric, driving real views. Each test uses
 * insertPhoto to put single-colour photos into the gallery, starts MainActivity, taps tile 3 and
 * picks photos in a set order, then checks the grid dialog that opens. Because each photo has one
 * colour, reading a single pixel tells which photo sits in a cell. pixelAtCentreOf maps a cell's
 * centre into layoutData's coordinates, so it can only read the saved file correctly when the file
 * has exactly layoutData's size, which the first test asserts before it reads any pixel.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;


import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker2;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker3;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker8;
import com.bellatia.photoonphoto.dialog.setting.DialogSetPhotoCollageBackground;
import com.bellatia.photoonphoto.view.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;


/**
 * NATIVE graphics mode makes drawing, encoding and decoding produce real pixels, and every
 * getPixel assertion here depends on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageJobTest {

    /**
     * Three picks open a DialogGridMaker3. The test sets a 20 dp gap in a recommended colour,
     * saves the collage as JPG, then checks the file's size, what each cell holds and the colour
     * of the gaps.
     */
    @Test
    public void collageOfThreeIsSavedWithEachPhotoInItsCell() throws Exception {
        grantStorage();
        insertPhoto("yellow", Color.YELLOW, 40, 30);
        insertPhoto("green", Color.GREEN, 40, 30);
        insertPhoto("blue", Color.BLUE, 40, 30);
        MainActivity activity = startApp();

        activity.findViewById(R.id.layout_3).performClick();
        // The pick order decides the cells: blue, picked first, is expected in layout1, then
        // yellow in layout2 and green in layout3.
        pick(activity, "blue", "yellow", "green");

        DialogGridMaker3 maker = waitForFragment(activity, DialogGridMaker3.class);
        Dialog dialog = maker.getDialog();
        // Until all three cells hold a bitmap and are laid out, their sizes are 0 and the pixel
        // lookups below would read the wrong places.
        waitForPhotos(dialog, 3);
        View layoutData = dialog.findViewById(R.id.layoutData);

        // Background: 20 dp gaps in a ready colour
        dialog.findViewById(R.id.iv_background).performClick();
        DialogSetPhotoCollageBackground background = waitForFragment(activity, DialogSetPhotoCollageBackground.class);
        ((SeekBar) background.getDialog().findViewById(R.id.seek_bar_padding)).setProgress(20);
        background.getDialog().findViewById(R.id.layout_color).performClick();
        idle();
        Dialog colorSheet = ShadowDialog.getLatestDialog();
        // The swatch at index 3 of the recommended list. Its colour is read from its
        // GradientDrawable before the click, so the test compares against whatever colour that
        // swatch holds and not against a fixed value.
        View readyColor = ((ViewGroup) colorSheet.findViewById(R.id.layout_recommend_color_list)).getChildAt(3);
        int gapColor = ((GradientDrawable) readyColor.getBackground()).getColor().getDefaultColor();
        readyColor.performClick();
        colorSheet.findViewById(R.id.bt_ok).performClick();
        // Tapping layout_parent of the background dialog, then idling, lets the queued UI work
        // finish before the save is started.
        background.getDialog().findViewById(R.id.layout_parent).performClick();
        idle();

        dialog.findViewById(R.id.iv_save).performClick();
        // confirmSave returns the written file. JPEG is lossy, which is why colours below are
        // compared with assertNear and not with exact equality.
        Bitmap saved = BitmapFactory.decodeFile(confirmSave(activity, "jpg").getPath());
        // Equal sizes let layout coordinates inside layoutData be used directly as pixel
        // coordinates in the saved file.
        assertEquals(layoutData.getWidth(), saved.getWidth());
        assertEquals(layoutData.getHeight(), saved.getHeight());
        // Frame 1: the first pick on top, the second and third below, in pick order
        assertNear(Color.BLUE, pixelAtCentreOf(saved, dialog.findViewById(R.id.layout1), layoutData));
        assertNear(Color.YELLOW, pixelAtCentreOf(saved, dialog.findViewById(R.id.layout2), layoutData));
        assertNear(Color.GREEN, pixelAtCentreOf(saved, dialog.findViewById(R.id.layout3), layoutData));
        // The 20 dp border and the bars between the cells show the background colour
        int border = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        assertNear(gapColor, saved.getPixel(border - 4, saved.getHeight() / 4));
        assertNear(Color.BLUE, saved.getPixel(border + 4, saved.getHeight() / 4));
        // v1 and v2 are the bars between the cells, so their centres must show the gap colour.
        assertNear(gapColor, pixelAtCentreOf(saved, dialog.findViewById(R.id.v1), layoutData));
        assertNear(gapColor, pixelAtCentreOf(saved, dialog.findViewById(R.id.v2), layoutData));
    }

    /**
     * Eight picks open a DialogGridMaker8. Photo 3 is flipped and photos 1 and 2 are swapped, then
     * every frame in the footer strip is tapped. After each tap, every cell must still hold the
     * same photo and the same flip, and only the tapped frame is marked.
     */
    @Test
    public void switchingFramesKeepsEachOfEightPhotosInItsCell() throws Exception {
        grantStorage();
        // Eight distinct colours, so the first pixel of each cell's bitmap tells which photo it
        // holds. The titles are c0 to c7.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, Color.BLACK};
        String[] titles = new String[colors.length];
        for (int i = 0; i < colors.length; i++) {
            titles[i] = "c" + i;
            insertPhoto(titles[i], colors[i], 40, 30);
        }
        MainActivity activity = startApp();

        activity.findViewById(R.id.layout_3).performClick();
        pick(activity, titles);
        DialogGridMaker8 maker = waitForFragment(activity, DialogGridMaker8.class);
        Dialog dialog = maker.getDialog();
        waitForPhotos(dialog, 8);

        // Photo 3 is flipped through its menu
        cell(dialog, 3).performClick();
        // The flip entry opens a second menu, and its horizontal entry does the flip. clickText
        // clicks the nearest clickable ancestor of each label.
        clickText(ShadowDialog.getLatestDialog(), activity.getString(R.string.flip));
        clickText(ShadowDialog.getLatestDialog(), activity.getString(R.string.flip_horizontal));
        // A horizontal flip shows up as a scaleX of -1 on the cell's ImageView.
        assertEquals(-1f, cell(dialog, 3).getScaleX(), 0f);
        // Photo 1 is dragged onto cell 2, so the two swap
        maker.onDrag(dialog.findViewById(R.id.layout2), drop(cell(dialog, 1)));
        // The expected colour per cell after the swap: cell 1 now shows GREEN (colors[1]) and cell
        // 2 shows RED (colors[0]). The rest are unchanged.
        int[] cellColors = colors.clone();
        cellColors[0] = colors[1];
        cellColors[1] = colors[0];

        HorizontalListView hoLv = dialog.findViewById(R.id.hoLv);
        int frames = hoLv.getAdapter().getCount();
        GradientDrawable selected = (GradientDrawable) activity.getDrawable(R.drawable.bg_grid_preview_selected);
        // The loop below visits all 11 frames the strip offers for eight photos.
        assertEquals(11, frames);
        // Going from the last frame down to the first makes the first tap land at the far end of
        // the strip, where tapItem may have to scroll.
        for (int frame = frames - 1; frame >= 0; frame--) {
            tapItem(dialog.findViewById(R.id.hoLv), frame);
            waitForPhotos(dialog, 8);
            for (int k = 1; k <= 8; k++) {
                ImageView iv = cell(dialog, k);
                assertTrue("frame " + (frame + 1) + " cell " + k + " is empty", iv.getWidth() > 0 && iv.getHeight() > 0);
                // The pixel is read from the cell's own bitmap and not from a saved file, so exact
                // equality holds here.
                int shown = ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(0, 0);
                assertEquals("frame " + (frame + 1) + " cell " + k, cellColors[k - 1], shown);
                // Only cell 3 keeps the -1 flip through every frame change. All other cells stay
                // at 1.
                assertEquals(k == 3 ? -1f : 1f, iv.getScaleX(), 0f);
            }
            // Only the tapped frame is marked in the new footer strip
            HorizontalListView footer = dialog.findViewById(R.id.hoLv);
            for (int i = 0; i < frames; i++) {
                // Each item's ll background is compared with the colour of the selected drawable.
                // Exactly one index, the tapped frame, may match.
                GradientDrawable background = (GradientDrawable) footer.getChildAt(i).findViewById(R.id.ll).getBackground();
                assertEquals(i == frame, background.getColor().equals(selected.getColor()));
            }
        }
    }

    /**
     * Two picks, one of which cannot be decoded: the general error message must appear and no
     * DialogGridMaker2 may be open.
     */
    @Test
    public void aPhotoThatCannotBeDecodedShowsTheError() throws Exception {
        grantStorage();
        insertPhoto("red", Color.RED, 40, 30);
        insertUndecodablePhoto("broken");
        MainActivity activity = startApp();

        activity.findViewById(R.id.layout_3).performClick();
        pick(activity, "red", "broken");
        waitForMessage(activity.getString(R.string.error_general));
        assertNull(findFragment(activity, DialogGridMaker2.class));
    }

    /**
     * Polls through waitFor until cells 1 to count each hold a BitmapDrawable and have a non-zero
     * width, meaning the image is loaded and laid out. Cells beyond count are not checked.
     */
    private static void waitForPhotos(Dialog dialog, int count) {
        waitFor(() -> {
            for (int i = 0; i < count; i++) {
                ImageView iv = cell(dialog, i + 1);
                if (!(iv.getDrawable() instanceof BitmapDrawable) || iv.getWidth() == 0) {
                    return false;
                }
            }
            return true;
        });
    }

    // The drop of a photo dragged from its cell, as the system hands it to the target cell's listener
    private static DragEvent drop(View dragged) throws Exception {
        // DragEvent.obtain is not public API, so it is found by reflection among the declared
        // methods. The overload chosen is the first obtain that takes an Object parameter.
        for (Method obtain : DragEvent.class.getDeclaredMethods()) {
            List<Class<?>> types = Arrays.asList(obtain.getParameterTypes());
            if (obtain.getName().equals("obtain") && types.contains(Object.class)) {
                Object[] args = new Object[types.size()];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = types.get(i);
                    // The first int is the action, set to ACTION_DROP, and other ints get 0.
                    // Floats get 0, which puts the drop point at the origin, and booleans get
                    // false. Every Object slot gets the dragged view, and any other type gets
                    // null.
                    args[i] = type == int.class ? (i == 0 ? DragEvent.ACTION_DROP : 0) : type == float.class ? 0f
                            : type == boolean.class ? false : type == Object.class ? dragged : null;
                }
                obtain.setAccessible(true);
                // obtain is static, so it is invoked with a null receiver.
                return (DragEvent) obtain.invoke(null, args);
            }
        }
        // Fails the test if no matching overload exists.
        throw new AssertionError("no DragEvent.obtain");
    }

    /**
     * k is 1-based, and the ImageView is the first child of the layoutN container. A k outside 1
     * to 8 throws an index exception from the array.
     */
    private static ImageView cell(Dialog dialog, int k) {
        return (ImageView) ((ViewGroup) dialog.findViewById(layoutIds()[k - 1])).getChildAt(0);
    }

    // Scrolls the footer strip to the item if it is out of sight, then taps it
    private static void tapItem(HorizontalListView hoLv, int position) {
        View item = hoLv.getChildAt(position);
        // Scrolls only when the item is partly outside the visible window, from scrollX to scrollX
        // plus the strip's width.
        if (item.getLeft() < hoLv.getScrollX() || item.getRight() > hoLv.getScrollX() + hoLv.getWidth()) {
            hoLv.scrollTo(item.getLeft());
        }
        // Converts the item's centre from content coordinates to touch coordinates. For example,
        // left 600, width 100 and scrollX 500 give x = 150.
        float x = item.getLeft() + item.getWidth() / 2f - hoLv.getScrollX();
        float y = hoLv.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, read as a tap. Both events are recycled
        // after dispatch.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        hoLv.dispatchTouchEvent(down);
        hoLv.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    private static void clickText(Dialog dialog, String text) {
        // Finds the view showing the text anywhere in the dialog window, then climbs to the
        // nearest ancestor that has a click listener and clicks that.
        View view = findViewWithText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Index k-1 holds the container id for cell k, the order that cell() and waitForPhotos rely
     * on.
     */
    private static int[] layoutIds() {
        return new int[]{R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8};
    }

    /**
     * Starts from the centre in the view's own coordinates and adds getLeft and getTop for each
     * view up to the ancestor. For example, a 100x60 view at left 20 inside a parent at left 10
     * gives x = 50 + 20 + 10 = 80. Scroll and translation are not counted.
     */
    private static int pixelAtCentreOf(Bitmap bitmap, View view, View ancestor) {
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        for (View v = view; v != ancestor; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        return bitmap.getPixel(x, y);
    }

    /**
     * Passes when each of red, green and blue differs by less than 40. Alpha is ignored. For
     * example, expected blue (0,0,255) against an actual (10,5,230) passes.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(String.format("expected #%08X, got #%08X", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }
}

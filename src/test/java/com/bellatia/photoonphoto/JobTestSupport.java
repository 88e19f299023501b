package com.bellatia.photoonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelix.controller.FileController;
import com.valdelix.dialog.DialogConfirmSaveFile;
import com.valdelix.dialog.browser.DialogMediaBrowser;
import com.valdelix.dialog.picker.DialogPhotoPicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: the app's start, gallery photos, the save dialog, and waiting for the UI and worker
 * threads. Every test class runs with native graphics: mixing graphics modes in one JVM can hang Robolectric.
 */
public final class JobTestSupport {

    static {
        // Robolectric's native graphics look up their JNI classes on the first decode from a file. Done first on one
        // of the app's worker threads (thumbnails are decoded on threads), that aborts or hangs the JVM, so the test
        // thread decodes a file once before any test starts the app.
        try {
            File file = File.createTempFile("warm-up", ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            BitmapFactory.decodeFile(file.getPath());
            file.delete();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private JobTestSupport() {
    }

    public static void grantStorage() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Starts MainActivity as the launcher does and lets it settle. */
    public static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Puts a photo of one colour (PNG, w x h) into the gallery, the way a camera app would. */
    public static Uri insertPhoto(String title, int color, int w, int h) throws Exception {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title + ".png");
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Camera");
        Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = cr.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** Puts a photo into the gallery whose file holds bytes that no decoder reads. */
    public static void insertUndecodablePhoto(String title) throws Exception {
        Uri uri = insertPhoto(title, 0, 1, 1);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri, "wt")) {
            out.write(new byte[]{1, 2, 3});
        }
    }

    /** Waits until the newest dialog shows the text. */
    public static void waitForMessage(String text) {
        waitFor(() -> findViewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    }

    /** Clicks the home tile, then the only photo in the picker; returns the tool that opens, its window laid out. */
    public static <T extends DialogFragment> T openTool(MainActivity activity, int tile, Class<T> type) {
        activity.findViewById(tile).performClick();
        DialogPhotoPicker picker = waitForFragment(activity, DialogPhotoPicker.class);
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        clickItem(rv, 0);
        T tool = waitForFragment(activity, type);
        layout(tool.getDialog().getWindow().getDecorView());
        idle();
        return tool;
    }

    /** Presses Save in the save dialog, waits for the media browser and returns the one file saved. */
    public static File confirmSave(FragmentActivity activity, String format) {
        DialogConfirmSaveFile confirm = waitForFragment(activity, DialogConfirmSaveFile.class);
        confirm.getDialog().findViewById(R.id.bt_save).performClick();
        waitForFragment(activity, DialogMediaBrowser.class);
        File[] files = new File(FileController.getSavedLocation(activity)).listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith("." + format));
        return files[0];
    }

    /**
     * Touches the seek bar where a finger sets it to that progress. If it lands a step aside (the bar takes touches
     * in whole pixels), the finger touches the far end first, so the next touch isn't taken as a drag of the thumb,
     * and then a pixel further.
     */
    public static void drag(SeekBar seekBar, int progress) {
        int nudge = 0;
        for (int i = 0; i < 8 && (i == 0 || seekBar.getProgress() != progress); i++) {
            // A load that finished after the tool opened has laid the window out again at Robolectric's own size
            layout(seekBar.getRootView());
            int available = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
            int x = seekBar.getPaddingLeft() + Math.round((float) available * (progress - seekBar.getMin()) / (seekBar.getMax() - seekBar.getMin()));
            if (i > 0) {
                nudge += Integer.signum(progress - seekBar.getProgress());
                touchAt(seekBar, x < seekBar.getWidth() / 2 ? seekBar.getWidth() - 1 : 0);
            }
            touchAt(seekBar, x + nudge);
        }
        assertEquals(progress, seekBar.getProgress());
    }

    private static void touchAt(SeekBar seekBar, int x) {
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, seekBar.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, seekBar.getHeight() / 2f, 0);
        seekBar.dispatchTouchEvent(down);
        seekBar.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** Picks the gallery photos with these titles in this order in the multi-pick picker, then confirms. */
    public static void pick(MainActivity activity, String... titles) {
        DialogPhotoPicker picker = waitForFragment(activity, DialogPhotoPicker.class);
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == titles.length);
        layout(rv.getRootView());
        for (String title : titles) {
            clickItem(rv, positionOf(rv, title));
        }
        picker.getDialog().findViewById(R.id.iv_right).performClick();
        idle();
    }

    private static int positionOf(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            Object path = holder.itemView.findViewById(R.id.iv_item_thumbnail).getTag();
            if (new File(path.toString()).getName().startsWith(title + "-")) {
                return i;
            }
        }
        throw new AssertionError("no photo " + title);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (worker threads may be still running). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The shown fragment of that class, searched through child fragment managers too, or null. */
    public static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        waitFor(() -> findFragment(activity, type) != null);
        return findFragment(activity, type);
    }

    /** Lays out a dialog's window so its RecyclerViews bind their items. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Clicks item `position` of a RecyclerView after laying it out. */
    public static void clickItem(RecyclerView rv, int position) {
        layout(rv.getRootView());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertTrue("no item " + position, holder != null);
        clickable(holder.itemView).performClick();
        idle();
    }

    /** The view itself, or its first descendant, that has a click listener. */
    public static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findViewWithText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findViewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

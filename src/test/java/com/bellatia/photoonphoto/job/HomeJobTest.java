/*
 * Tests the home screen of MainActivity: the state after start-up, the dark-mode and main-colour
 * settings, the drawer's mail, share and store intents, and the back-key handling. Drawer rows are
 * addressed by adapter position: 1 is dark mode, 2 the app colour, 3 contact, 4 share and 5 more
 * apps. Tile colours are read by rendering a tile into a bitmap through fill, and drawer slides
 * are completed by settle, which draws frames while advancing the clock.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.valdelix.controller.AppController;
import com.valdelix.controller.FileController;
import com.valdelix.subscription.controller.SubscriptionController;
import com.valdelix.util.ColorUtils;
import com.valdelix.view.colorpicker.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * NATIVE graphics mode makes the rendered tile bitmaps carry real colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobTest {

    /**
     * A fresh start stores the saved location and theme 1, finds no purchase, enables ads and
     * shows the crown. Every one of the 14 tiles must be visible, clickable and have an icon and a
     * name. The activity then survives a leave-and-return cycle.
     */
    @Test
    public void startStoresSavedLocationAndFindsNoPurchase() {
        // A purchase flag left from an earlier run: the store now reports none, so the start clears it
        SubscriptionController.setPurchasedYearly(RuntimeEnvironment.getApplication(), true);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();

        // The saved location is the PhotoOnPhoto folder under the public Pictures directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoOnPhoto").getPath(),
                FileController.getSavedLocation(activity));
        // Theme 1 is the light value; the dark-mode test shows that 2 is dark.
        assertEquals(1, AppController.getAppTheme(activity));
        assertFalse(SubscriptionController.isPurchased(activity));
        // Without a purchase, ads are enabled and the header's right icon is the crown.
        assertTrue(AppController.enableShowAds(activity));
        ImageView crown = activity.findViewById(R.id.header).findViewById(R.id.iv_right);
        assertEquals(R.drawable.ic_crown, shadowOf(crown.getDrawable()).getCreatedFromResId());

        // Looks up tiles 1 to 14 by resource name (layout_i, iv_i, tv_i) instead of by fixed ids.
        for (int i = 1; i <= 14; i++) {
            View tile = activity.findViewById(id("layout_" + i));
            assertTrue("tile " + i, tile.isShown() && tile.hasOnClickListeners());
            assertNotNull("icon " + i, ((ImageView) activity.findViewById(id("iv_" + i))).getDrawable());
            assertFalse("name " + i, ((TextView) activity.findViewById(id("tv_" + i))).getText().toString().isEmpty());
        }

        // Leaving and coming back goes through the app-open ad path of MyApplication
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }

    /**
     * Row 1 toggles dark mode. The stored theme, the switch, the fill of tile 2 and the status bar
     * colour all follow, and a second tap reverts them.
     */
    @Test
    public void darkModeSwitchFlipsStoredThemeAndSwitch() {
        MainActivity activity = startApp();
        RecyclerView rv = openDrawer(activity);
        View tile2 = activity.findViewById(R.id.layout_2);
        // fill renders the tile and samples it, so this checks what is drawn and not just a stored
        // value.
        assertEquals(ColorUtils.getColor(activity, R.color.cream), fill(tile2));

        clickItem(rv, 1);
        assertEquals(2, AppController.getAppTheme(activity));
        assertTrue(darkModeSwitch(rv).isChecked());
        assertEquals(ColorUtils.getColor(activity, R.color.cream_dark), fill(tile2));
        // In dark mode the status bar takes the app background colour.
        assertEquals(AppController.getAppBackgroundColor(activity), activity.getWindow().getStatusBarColor());

        clickItem(rv, 1);
        assertEquals(1, AppController.getAppTheme(activity));
        assertFalse(darkModeSwitch(rv).isChecked());
        assertEquals(ColorUtils.getColor(activity, R.color.cream), fill(tile2));
    }

    /**
     * Row 2 opens the colour sheet. The picked swatch becomes the stored main colour and the fill
     * of tile 1.
     */
    @Test
    public void appColorStoresThePickedMainColour() {
        MainActivity activity = startApp();
        RecyclerView rv = openDrawer(activity);
        int before = AppController.getAppMainColor(activity);

        clickItem(rv, 2);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The red one of the recommended colours, then OK
        ((android.view.ViewGroup) sheet.findViewById(R.id.layout_recommend_color_list)).getChildAt(3).performClick();
        // The colour is read back from the ColorPicker after the swatch tap, so the expected value
        // is whatever the picker holds.
        int picked = ((ColorPicker) sheet.findViewById(R.id.color_picker)).getColor();
        sheet.findViewById(R.id.bt_ok).performClick();
        idle();

        // Makes sure the pick actually changes the colour; otherwise the two equality checks below
        // would pass without proving anything.
        assertNotEquals(before, picked);
        assertEquals(picked, AppController.getAppMainColor(activity));
        assertEquals(picked, fill(activity.findViewById(R.id.layout_1)));
    }

    /**
     * Rows 3, 4 and 5 start a mailto, a share chooser and a store search, read back in that order.
     */
    @Test
    public void contactShareAndMoreAppsFireTheirIntents() {
        MainActivity activity = startApp();
        RecyclerView rv = openDrawer(activity);

        clickItem(rv, 3);
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // row's intent.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        clickItem(rv, 4);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must contain the app's store id, which is its package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));

        clickItem(rv, 5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent searches by publisher name, with the name URI-encoded.
        assertEquals(Uri.parse("market://search?q=pub:" + Uri.encode("Example Studio")), store.getData());
    }

    /**
     * The first back closes the drawer. The next one asks with a popup whose OK finishes the app,
     * "don't show this again" clears the confirm-exit setting, and once it is cleared back
     * finishes at once.
     */
    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() {
        MainActivity activity = startApp();
        openDrawer(activity);

        pressBack(activity);
        // settle lets the drawer's closing slide finish before its state is checked.
        settle(activity.getWindow().getDecorView());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        // Exit popup: OK finishes
        pressBack(activity);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNotNull(findViewWithText(popup.getWindow().getDecorView(), activity.getString(R.string.confirm_exit_message)));
        assertFalse(activity.isFinishing());
        popup.findViewById(R.id.bt_action).performClick();
        assertTrue(activity.isFinishing());
        // Pressing OK finishes the app but leaves the confirm-exit setting on.
        assertTrue(AppController.isConfirmExit(activity));

        // "Don't show this again" stores it and finishes
        MainActivity second = startApp();
        pressBack(second);
        popup = ShadowDialog.getLatestDialog();
        findViewWithText(popup.getWindow().getDecorView(), second.getString(R.string.dont_show_this_again)).performClick();
        assertTrue(second.isFinishing());
        assertFalse(AppController.isConfirmExit(second));

        // With it stored, back finishes at once
        MainActivity third = startApp();
        // Clears the dialogs recorded so far, so the null check below proves that no new popup
        // appeared.
        ShadowDialog.reset();
        pressBack(third);
        assertTrue(third.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static int id(String name) {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves an id by name at runtime; getIdentifier returns 0 for an unknown name.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The colour a tile is painted with, read just inside its top edge. */
    private static int fill(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The sample sits at the centre column, 3 px below the top edge. createBitmap rejects a
        // size of 0, so the view must be laid out first.
        return bitmap.getPixel(view.getWidth() / 2, 3);
    }

    private static Switch darkModeSwitch(RecyclerView rv) {
        // Lays out the tree so the view holder at position 1, which holds the switch, is bound.
        layout(rv.getRootView());
        return rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sw_item);
    }

    /** Taps the header's menu icon and lets the drawer slide open. */
    private static RecyclerView openDrawer(MainActivity activity) {
        activity.findViewById(R.id.header).findViewById(R.id.iv_left).performClick();
        settle(activity.getWindow().getDecorView());
        // The drawer must be open before the test goes on to use its list.
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        return activity.findViewById(R.id.rv_left);
    }

    /** Draws frames while the clock runs, so the drawer's slide finishes. */
    private static void settle(View root) {
        // The 1080x1920 bitmap is only a drawing target. 40 rounds of layout, draw and 20 ms of
        // looper time advance the clock by 800 ms.
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            layout(root);
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void pressBack(MainActivity activity) {
        // Sends both a down and an up, as a real key press does, then idles so the work they post
        // runs.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}

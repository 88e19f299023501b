/*
 * Checks how home tiles reach the photo picker and what follows a pick. Photos are added with
 * insertPhoto and the app is started, after which a tile is clicked. The test then polls until the
 * picker's adapter lists the photos before clicking rows. One test withholds storage permission,
 * so a permission dialog stands in front of the picker until the grant result is delivered by
 * hand. Another drives the collage multi-select, checking the minimum-count popup and the
 * selection-order badges.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.collage.DialogGridMaker2;
import com.bellatia.photoonphoto.dialog.tool.DialogEffect;
import com.valdelix.dialog.DialogRequestPermissions;
import com.valdelix.dialog.picker.DialogPhotoPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerJobTest {

    @Test
    public void singlePickFromATileOpensTheTool() throws Exception {
        grantStorage();
        insertPhoto("red", Color.RED, 40, 30);
        MainActivity activity = startApp();

        // layout_7 starts a single pick, and tapping the only photo goes straight to DialogEffect.
        activity.findViewById(R.id.layout_7).performClick();
        DialogPhotoPicker picker = waitForFragment(activity, DialogPhotoPicker.class);
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        clickItem(rv, 0);

        DialogEffect effect = waitForFragment(activity, DialogEffect.class);
        assertNotNull(effect.getDialog());
    }

    @Test
    public void missingPermissionIsAskedForThenTheTileGoesOn() throws Exception {
        // No grantStorage here, so the tile must first show DialogRequestPermissions and no
        // picker.
        insertPhoto("red", Color.RED, 40, 30);
        MainActivity activity = startApp();

        activity.findViewById(R.id.layout_7).performClick();
        DialogRequestPermissions gate = waitForFragment(activity, DialogRequestPermissions.class);
        assertNull(findFragment(activity, DialogPhotoPicker.class));
        TextView info = gate.getDialog().findViewById(R.id.tv_info_content);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertTrue(info.getText().toString().startsWith(activity.getString(R.string.app_name)));

        // Pressing allow makes a runtime request that Robolectric records; its first permission
        // must be READ_MEDIA_IMAGES.
        gate.getDialog().findViewById(R.id.bt_allow).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);

        // The system grants it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric does not call back by itself, so the test grants in the shadow application
        // and then calls onRequestPermissionsResult with the recorded request code and one
        // PERMISSION_GRANTED per requested permission.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();

        // After the grant the picker opens without a second tile click and the permission dialog
        // is gone, so the tile's action resumes where it stopped.
        DialogPhotoPicker picker = waitForFragment(activity, DialogPhotoPicker.class);
        assertNull(findFragment(activity, DialogRequestPermissions.class));
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void collagePickKeepsItsLimitsAndRenumbers() throws Exception {
        grantStorage();
        insertPhoto("red", Color.RED, 40, 30);
        insertPhoto("green", Color.GREEN, 40, 30);
        insertPhoto("blue", Color.BLUE, 40, 30);
        MainActivity activity = startApp();

        // layout_3 starts the collage pick, which lists all three inserted photos.
        activity.findViewById(R.id.layout_3).performClick();
        DialogPhotoPicker picker = waitForFragment(activity, DialogPhotoPicker.class);
        Dialog dialog = picker.getDialog();
        RecyclerView rv = dialog.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);

        // One photo is too few for a collage
        clickItem(rv, 0);
        // iv_right confirms the selection. With one photo picked, a popup shows
        // please_select_at_least_s_items formatted with "2", and closing it leaves the picker
        // open.
        dialog.findViewById(R.id.iv_right).performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(findViewWithText(popup.getWindow().getDecorView(),
                String.format(activity.getString(R.string.please_select_at_least_s_items), "2")));
        popup.findViewById(R.id.bt_close).performClick();
        idle();
        assertNotNull(findFragment(activity, DialogPhotoPicker.class));

        // Numbers follow the order of selection and close up when one is deselected
        clickItem(rv, 1);
        clickItem(rv, 2);
        assertEquals("3 selected", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        clickItem(rv, 0);
        layout(rv.getRootView());
        assertEquals(View.GONE, number(rv, 0).getVisibility());
        assertEquals("1", number(rv, 1).getText().toString());
        assertEquals("2", number(rv, 2).getText().toString());

        // With two photos selected, confirming opens DialogGridMaker2 and dismisses the picker.
        dialog.findViewById(R.id.iv_right).performClick();
        waitForFragment(activity, DialogGridMaker2.class);
        assertNull(findFragment(activity, DialogPhotoPicker.class));
    }

    /**
     * Reads a row's selection badge; the caller must lay out first, or the holder may be null.
     */
    private static TextView number(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_number);
    }
}

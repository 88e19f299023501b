package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.tool.DialogEffect;
import com.valdelix.dialog.picker.DialogPhotoPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerJobTest {

    @Test
    public void singlePickFromATileOpensTheTool() throws Exception {
        grantStorage();
        insertPhoto("red", Color.RED, 40, 30);
        MainActivity activity = startApp();

        activity.findViewById(R.id.layout_7).performClick();
        DialogPhotoPicker picker = waitForFragment(activity, DialogPhotoPicker.class);
        RecyclerView rv = picker.getDialog().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        clickItem(rv, 0);

        DialogEffect effect = waitForFragment(activity, DialogEffect.class);
        assertNotNull(effect.getDialog());
    }
}

/*
 * Checks on a red 100 x 50 bitmap that a triangle path scaled by resizePath keeps red inside it
 * and leaves transparent pixels outside after getCroppedBitmap.
 */
package com.bellatia.photoonphoto.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    @Test
    public void shapeCutKeepsOnlyThePathScaledToTheBitmap() {
        Bitmap photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Path triangle = new Path();
        triangle.moveTo(0, 10);
        triangle.lineTo(10, 10);
        triangle.lineTo(5, 0);
        triangle.close();

        // The test expects the 10 x 10 triangle stretched 10 times across and 5 times down, to
        // corners (0, 50), (100, 50) and (50, 0); (50, 45) lies inside and (5, 5) outside.
        Bitmap cut = BitmapUtils.getCroppedBitmap(photo, BitmapUtils.resizePath(triangle, 100, 50));

        assertEquals(Color.RED, cut.getPixel(50, 45));
        assertEquals(Color.TRANSPARENT, cut.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, cut.getPixel(95, 45));
    }
}

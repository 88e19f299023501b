// Stand-in for CheckerboardDrawable (top.defaults:checkerboarddrawable), which no reachable registry serves:
// a drawable that fills its bounds with grey and white squares, as behind a transparent picture.
package top.defaults.checkerboarddrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only create() is offered, so the square size and both colours stay fixed. The library's Builder,
 * which sets them, has no counterpart here.
 */
public class CheckerboardDrawable extends Drawable {

    private static final int SIZE = 40;
    private static final int COLOR_ODD = 0xffc2c2c2;
    private static final int COLOR_EVEN = 0xfff3f3f3;

    private final Paint paint = new Paint();

    private CheckerboardDrawable() {
        // One tile of four squares, repeated over the bounds
        Bitmap tile = Bitmap.createBitmap(SIZE * 2, SIZE * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tile);
        Paint squarePaint = new Paint();
        canvas.drawColor(COLOR_EVEN);
        squarePaint.setColor(COLOR_ODD);
        canvas.drawRect(SIZE, 0, SIZE * 2, SIZE, squarePaint);
        canvas.drawRect(0, SIZE, SIZE, SIZE * 2, squarePaint);
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public static CheckerboardDrawable create() {
        return new CheckerboardDrawable();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}

package com.valdelix.helper;

import android.view.View;
import android.widget.ImageView;

/**
 * setAlpha reads the enabled state once, so call it again after that state changes.
 */
public class AlphaHelper {
    private static final float ALPHA_NORMAL = 1f;
    private static final float ALPHA_GRAY = 0.3f;

    /**
     * Full alpha when the view is enabled, dimmed when it is disabled.
     */
    public static void setAlpha(View view) {
        view.setAlpha(view.isEnabled() ? ALPHA_NORMAL : ALPHA_GRAY);
    }

    public static void setAlphaNormal(ImageView imageView) {
        imageView.setAlpha(ALPHA_NORMAL);
    }

    public static void setAlphaGray(ImageView imageView) {
        imageView.setAlpha(ALPHA_GRAY);
    }
}

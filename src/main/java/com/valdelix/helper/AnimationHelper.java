/*
 * View animation helpers: a tap-feedback scale pulse, starting an animation loaded from a
 * resource, and clearing any running animation.
 */
package com.valdelix.helper;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

public class AnimationHelper {
    /**
     * A short shrink and back, as feedback for a tap.
     */
    public static void setAnimationClick(View view) {
        // Scales to 90% around the view's center over 100 ms, then one reversed repeat brings it
        // back, about 200 ms in all.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scaleAnimation);
    }

    public static void startAnimation(Context context, View view, int animationRes) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animationRes));
    }

    public static void stopAnimation(View view) {
        view.clearAnimation();
    }
}

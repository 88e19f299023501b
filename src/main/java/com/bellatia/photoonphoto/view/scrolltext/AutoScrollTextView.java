/*
 * Rotates through a list of strings on a timer: a main-looper handler runs a task that advances
 * the index with wrap-around, sets the next text so the switcher animates it, and re-posts itself
 * three seconds later. setTextList shows the first string without animation.
 */
package com.bellatia.photoonphoto.view.scrolltext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows its texts one after another: every few seconds the current line slides up and out and
 * the next one slides in from below, starting over after the last.
 */
public class AutoScrollTextView extends TextSwitcher {

    private static final long INTERVAL = 3000;
    private static final long ANIMATION_DURATION = 400;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<String> textList = new ArrayList<>();
    private int currentIndex;

    /**
     * Re-posts itself even with an empty list, so a list set later is picked up on the next tick,
     * until stopAutoScroll removes it.
     */
    private final Runnable nextText = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                // With three texts, index 2 becomes (2 + 1) % 3 = 0.
                currentIndex = (currentIndex + 1) % textList.size();
                setText(textList.get(currentIndex));
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                return textView;
            }
        });

        // Y runs from one own height below to rest, so the new line rises in; the out animation
        // runs from rest to one height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIMATION_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIMATION_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(ArrayList<String> textList) {
        this.textList = textList;
        currentIndex = 0;
        setCurrentText(textList.isEmpty() ? "" : textList.get(0));
    }

    public void startAutoScroll() {
        // Removing first keeps repeated start calls from queuing parallel tasks.
        handler.removeCallbacks(nextText);
        handler.postDelayed(nextText, INTERVAL);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(nextText);
    }
}

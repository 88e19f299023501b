/*
 * Stores and reads image settings for individual ImageViews through DataController. Each key is a
 * PhotoVariable prefix followed by the view's content description, so views with different
 * descriptions keep separate settings. Each setter has a getter built on the same prefix, and the
 * two must use the same view for a value to round-trip. The int getters pass a fallback value as a
 * third argument: 0, 15 or 1 depending on the setting.
 */
package com.bellatia.photoonphoto.controller;

import android.content.Context;
import android.widget.ImageView;

import com.valdelix.controller.DataController;
import com.valdelix.util.DPIUtils;
import com.bellatia.photoonphoto.variable.PhotoVariable;

public class ImageController {

    /**
     * The key changes with getContentDescription(), so views that share a description overwrite
     * each other's entry. A view with no description gets the text null appended by string
     * concatenation.
     */
    public static void setFilePath(Context context, ImageView imageView, String filePath) {
        DataController.setData(context, PhotoVariable.filePath + imageView.getContentDescription(), filePath);
    }

    /**
     * Unlike the int getters, the String getters pass no fallback, so what they return for an
     * unset key depends on DataController alone.
     */
    public static String getFilePath(Context context, ImageView imageView) {
        return DataController.getData(context, PhotoVariable.filePath + imageView.getContentDescription());
    }

    public static void setFilePathOrigin(Context context, ImageView imageView, String filePath) {
        DataController.setData(context, PhotoVariable.filePathOrigin + imageView.getContentDescription(), filePath);
    }

    public static String getFilePathOrigin(Context context, ImageView imageView) {
        return DataController.getData(context, PhotoVariable.filePathOrigin + imageView.getContentDescription());
    }

    public static void setFilePathEraser(Context context, ImageView imageView, String filePath) {
        DataController.setData(context, PhotoVariable.filePathEraser + imageView.getContentDescription(), filePath);
    }

    public static String getFilePathEraser(Context context, ImageView imageView) {
        return DataController.getData(context, PhotoVariable.filePathEraser + imageView.getContentDescription());
    }

    public static void setBackgroundColor(Context context, ImageView imageView, int color) {
        DataController.setData(context, PhotoVariable.backgroundColor + imageView.getContentDescription(), color);
    }

    /**
     * The fallback 0 is passed when reading the color; effect also uses 0.
     */
    public static int getBackgroundColor(Context context, ImageView imageView) {
        return DataController.getData(context, PhotoVariable.backgroundColor + imageView.getContentDescription(), 0);
    }

    public static void setBackgroundPadding(Context context, ImageView imageView, int padding) {
        DataController.setData(context, PhotoVariable.backgroundPadding + imageView.getContentDescription(), padding);
    }

    /**
     * Returns the stored padding as a dp value, with 15 as the fallback. Callers that need pixels
     * should use getBackgroundPaddingPx.
     */
    public static int getBackgroundPadding(Context context, ImageView imageView) {
        return DataController.getData(context, PhotoVariable.backgroundPadding + imageView.getContentDescription(), 15);
    }

    /**
     * Converts the dp value from getBackgroundPadding to pixels with DPIUtils. The unset default
     * of 15 dp therefore yields more pixels on denser screens.
     */
    public static int getBackgroundPaddingPx(Context context, ImageView imageView) {
        return DPIUtils.dpToPx(context, getBackgroundPadding(context, imageView));
    }

    public static void setShape(Context context, ImageView imageView, int shape) {
        DataController.setData(context, PhotoVariable.shape + imageView.getContentDescription(), shape);
    }

    /**
     * Shape falls back to 1, not 0 as color and effect do, so code that tests for an unset shape
     * cannot compare against 0.
     */
    public static int getShape(Context context, ImageView imageView) {
        return DataController.getData(context, PhotoVariable.shape + imageView.getContentDescription(), 1);
    }

    public static void setEffect(Context context, ImageView imageView, int effect) {
        DataController.setData(context, PhotoVariable.effect + imageView.getContentDescription(), effect);
    }

    public static int getEffect(Context context, ImageView imageView) {
        return DataController.getData(context, PhotoVariable.effect + imageView.getContentDescription(), 0);
    }

}

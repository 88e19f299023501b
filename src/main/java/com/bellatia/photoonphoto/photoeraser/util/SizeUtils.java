/*
 * Computes the largest rectangle with the parent's aspect ratio that fits inside a bitmap, one
 * side per method. Call both with the same arguments to describe one rectangle.
 */
package com.bellatia.photoonphoto.photoeraser.util;

public class SizeUtils {

    public static int getSizeHeight(float bmWidth, float bmHeight, float parentWidth, float parentHeight) {
        float a = bmWidth / bmHeight;
        // Example: a 1000 by 2000 bitmap (aspect 0.5) in a 1080 by 1920 parent (0.5625) is
        // narrower, so the height becomes 1920 * 1000 / 1080 = 1777 while the width stays 1000.
        if (a < parentWidth / parentHeight) {
            return (int) (parentHeight * (bmWidth / parentWidth));
        }
        return (int) bmHeight;
    }

    public static int getSizeWidth(float bmWidth, float bmHeight, float parentWidth, float parentHeight) {
        float a = bmWidth / bmHeight;
        if (a < parentWidth / parentHeight) {
            return (int) bmWidth;
        } else {
            return (int) (parentWidth * (bmHeight / parentHeight));
        }
    }
}

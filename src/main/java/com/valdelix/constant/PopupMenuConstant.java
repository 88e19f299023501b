/*
 * Six distinct integer codes, 1 through 6, naming corner and center placements for a popup menu.
 */
package com.valdelix.constant;

public class PopupMenuConstant {
    public static final int BOTTOM_LEFT = 1;
    public static final int BOTTOM_RIGHT = 2;
    public static final int TOP_LEFT = 3;
    public static final int TOP_RIGHT = 4;
    public static final int CENTER_BOTTOM = 5;
    public static final int CENTER_TOP = 6;
}

/*
 * Defines two string keys, PHOTO_1 and PHOTO_2, each equal to its own name.
 */
package com.bellatia.photoonphoto.constant;

public class PhotoBlenderConstants {

    public static final String PHOTO_1 = "PHOTO_1";
    public static final String PHOTO_2 = "PHOTO_2";

}

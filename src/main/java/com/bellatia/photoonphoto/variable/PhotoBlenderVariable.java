package com.bellatia.photoonphoto.variable;

/**
 * Static state shared between screens; it lives as long as the process and is not saved with it.
 */
public class PhotoBlenderVariable {

    // Content description of the blender photo being cropped: "PHOTO_1" or "PHOTO_2"
    public static String currentPhoto = "PHOTO_1";
}

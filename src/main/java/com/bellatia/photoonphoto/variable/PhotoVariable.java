package com.bellatia.photoonphoto.variable;

import java.util.UUID;

/**
 * State of the photo-on-photo editor, shared by its dialog and helpers. The String fields are the
 * key prefixes ImageController puts before a view's content description.
 */
public class PhotoVariable {

    // The last number given to an added photo as its content description
    public static int photoCount;
    // Which screen started the pending crop: 1 home, 2 photo-on-photo background, 3 added photo, 4 blender
    public static int cropPhotoType;
    // Index in the add-view layout of the photo being cropped
    public static int currentPhotoIndex;

    /**
     * Key prefixes, not values: each ends in an underscore followed by the session part's photo
     * content description.
     */
    public static String filePath;
    public static String filePathOrigin;
    public static String filePathEraser;
    public static String backgroundColor;
    public static String backgroundPadding;
    public static String shape;
    public static String effect;

    static {
        // Runs once per process, so the prefixes are set before anything reads them.
        reset();
    }

    /**
     * Starts a new editing session. Photos are numbered from 1 again, so the key prefixes get a
     * new session part: photo "1" of this session never reads what an earlier one stored.
     */
    public static void reset() {
        photoCount = 0;
        cropPhotoType = 0;
        currentPhotoIndex = 0;

        // A random part per session keeps keys apart, e.g. photo 1 of each session gets a
        // different shape key.
        String session = UUID.randomUUID().toString();
        filePath = "PHOTO_FILE_PATH_" + session + "_";
        filePathOrigin = "PHOTO_FILE_PATH_ORIGIN_" + session + "_";
        filePathEraser = "PHOTO_FILE_PATH_ERASER_" + session + "_";
        backgroundColor = "PHOTO_BACKGROUND_COLOR_" + session + "_";
        backgroundPadding = "PHOTO_BACKGROUND_PADDING_" + session + "_";
        shape = "PHOTO_SHAPE_" + session + "_";
        effect = "PHOTO_EFFECT_" + session + "_";
    }
}

/*
 * Declares a single static integer constant, MIN_PROGRESS_SIZE, set to 10.
 */
package com.bellatia.photoonphoto.photoeraser.constant;

public class Constants {

    public static final int MIN_PROGRESS_SIZE = 10;

}

package com.bellatia.photoonphoto.util;

import android.graphics.Path;

public class PathParser {

    /**
     * Builds a Path from SVG path data such as "M1,21H23L12,2".
     */
    public static Path createPathFromPathData(String pathData) {
        // The full name is needed because this class has the same simple name as the AndroidX
        // parser.
        return androidx.core.graphics.PathParser.createPathFromPathData(pathData);
    }
}

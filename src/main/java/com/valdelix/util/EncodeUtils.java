/*
 * Encodes text as UTF-8 bytes into single-line Base64, since NO_WRAP omits line breaks.
 */
package com.valdelix.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncodeUtils {
    public static String encodeToBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}

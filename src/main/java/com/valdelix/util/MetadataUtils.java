/*
 * Reads a media file's bit rate with a one-off MediaMetadataRetriever, which is released in
 * finally on every path.
 */
package com.valdelix.util;

import android.media.MediaMetadataRetriever;

public class MetadataUtils {
    /**
     * Bit rate of an audio or video file in kbps, "" when unknown.
     */
    public static String getBitRateKbps(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String bitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (bitRate == null) {
                return "";
            }
            // The metadata is in bits per second and integer division truncates, so 128999 gives
            // 128. A non-numeric value throws NumberFormatException, which is caught below and
            // gives "".
            return String.valueOf(Long.parseLong(bitRate) / 1000);
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

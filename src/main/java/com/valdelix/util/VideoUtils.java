/*
 * Reports whether a video file has an audio track by reading its metadata: any non-null has-audio
 * value counts as true.
 */
package com.valdelix.util;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class VideoUtils {
    public static boolean isVideoHasAudio(File videoFile) {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(videoFile.getPath());

        String hasAudio = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        return hasAudio != null;
    }
}

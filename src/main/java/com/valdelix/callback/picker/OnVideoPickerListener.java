/*
 * Video picker result callback: one overload takes a single VideoInfo, the other a list.
 */
package com.valdelix.callback.picker;

import com.valdelix.model.picker.VideoInfo;

import java.util.ArrayList;

public interface OnVideoPickerListener {
    void onSuccessful(VideoInfo videoInfo);

    void onSuccessful(ArrayList<VideoInfo> listVideoInfo);
}

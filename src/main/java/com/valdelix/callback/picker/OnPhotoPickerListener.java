/*
 * Photo picker result callback, with overloads for one MediaInfo or a list of them.
 */
package com.valdelix.callback.picker;

import com.valdelix.model.MediaInfo;

import java.util.ArrayList;

public interface OnPhotoPickerListener {
    void onSuccessful(MediaInfo mediaInfo);

    void onSuccessful(ArrayList<MediaInfo> listMediaInfo);
}

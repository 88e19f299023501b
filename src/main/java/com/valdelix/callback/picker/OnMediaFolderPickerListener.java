/*
 * Receives the MediaFolderInfo chosen in a folder picker.
 */
package com.valdelix.callback.picker;

import com.valdelix.model.picker.MediaFolderInfo;

public interface OnMediaFolderPickerListener {
    void onSelected(MediaFolderInfo mediaFolderInfo);
}

package com.valdelix.model.picker;

/**
 * Immutable: key and title are fixed at construction, so a changed folder needs a new instance.
 */
public class MediaFolderInfo {
    // the parent folder name used to filter the media list; the "all" entry has its own key
    private String folderNameKey;
    // the title shown for the folder
    private String folderNameStr;

    public MediaFolderInfo(String folderNameKey, String folderNameStr) {
        this.folderNameKey = folderNameKey;
        this.folderNameStr = folderNameStr;
    }

    public String getFolderNameKey() {
        return folderNameKey;
    }

    public String getFolderNameStr() {
        return folderNameStr;
    }
}

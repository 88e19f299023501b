/*
 * Holds one media file for a picker list: the file, an id string, whether it is selected and a
 * number kept with that selection. It has plain fields with getters and setters and does no
 * checks.
 */
package com.valdelix.model;

import java.io.File;

public class MediaInfo {
    private File file;
    private String fileId;
    private boolean isSelected;
    /**
     * Set only by callers; nothing here ties it to isSelected.
     */
    private int numOfSelected;

    public MediaInfo() {
    }

    public MediaInfo(File file, String fileId, boolean isSelected, int numOfSelected) {
        this.file = file;
        this.fileId = fileId;
        this.isSelected = isSelected;
        this.numOfSelected = numOfSelected;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getNumOfSelected() {
        return numOfSelected;
    }

    public void setNumOfSelected(int numOfSelected) {
        this.numOfSelected = numOfSelected;
    }
}

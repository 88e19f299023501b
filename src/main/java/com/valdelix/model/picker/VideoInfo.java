/*
 * A video entry for a picker: the file, an id string, its duration in milliseconds, and the
 * selection flag with a number kept alongside it. It matches MediaInfo plus duration. Duration has
 * only a constructor argument and a getter, so it cannot change later, and the no-argument
 * constructor leaves it at 0.
 */
package com.valdelix.model.picker;

import java.io.File;

public class VideoInfo {
    private File file;
    private String fileId;
    private long duration;
    private boolean isSelected;
    private int numOfSelected;

    public VideoInfo() {
    }

    public VideoInfo(File file, String fileId, long duration, boolean isSelected, int numOfSelected) {
        this.file = file;
        this.fileId = fileId;
        this.duration = duration;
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

    // milliseconds
    public long getDuration() {
        return duration;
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

/*
 * Holds a layout int together with a selection flag, readable and writable either through the
 * public fields or through the getter and setter pairs.
 */
package com.bellatia.photoonphoto.model;

public class GridInfo {
    public int layout;
    public boolean isSelected;

    public GridInfo(int layout,boolean isSelected){
        this.layout=layout;
        this.isSelected=isSelected;
    }
    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

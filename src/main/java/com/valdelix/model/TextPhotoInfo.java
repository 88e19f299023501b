/*
 * Pairs a text with an int photo value, both fixed at construction and read-only after.
 */
package com.valdelix.model;

public class TextPhotoInfo {
    private String text;
    private int photo;

    public TextPhotoInfo(String text, int photo) {
        this.text = text;
        this.photo = photo;
    }

    public String getText() {
        return text;
    }

    public int getPhoto() {
        return photo;
    }
}

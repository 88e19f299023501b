/*
 * MenuInfo is a mutable holder for one menu row's display data: an int icon, an optional
 * right-side icon, a title, a description and four flags. The four constructors differ only in
 * whether iconAppColor and iconRight are passed; any omitted one keeps its field default. Getters
 * and setters read and write the fields directly, with no validation or null checks, so any
 * combination of values can be stored.
 */
package com.valdelix.model;

public class MenuInfo {
    private int icon;
    /**
     * Defaults to true; only the constructors taking an iconAppColor argument, or setIconAppColor,
     * change it.
     */
    private boolean iconAppColor = true;
    /**
     * Stays 0 unless a constructor taking iconRight or setIconRight supplies a value.
     */
    private int iconRight = 0;
    private String title;
    private String description;

    /**
     * The four flags are independent: nothing stops isChecked from being true while isCheckbox is
     * false, or isSelected from being set on a title row.
     */
    private boolean isTitle;
    private boolean isSelected;
    private boolean isCheckbox;
    private boolean isChecked;

    /**
     * iconAppColor is not a parameter here, so it keeps its default of true.
     */
    public MenuInfo(int icon, int iconRight, String title, String description, boolean isTitle, boolean isSelected, boolean isCheckbox, boolean isChecked) {
        this.icon = icon;
        this.iconRight = iconRight;
        this.title = title;
        this.description = description;
        this.isTitle = isTitle;
        this.isSelected = isSelected;
        this.isCheckbox = isCheckbox;
        this.isChecked = isChecked;
    }

    /**
     * Neither iconAppColor nor iconRight is a parameter, so they stay true and 0.
     */
    public MenuInfo(int icon, String title, String description, boolean isTitle, boolean isSelected, boolean isCheckbox, boolean isChecked) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.isTitle = isTitle;
        this.isSelected = isSelected;
        this.isCheckbox = isCheckbox;
        this.isChecked = isChecked;
    }

    /**
     * The only constructor that sets every field explicitly.
     */
    public MenuInfo(int icon, boolean iconAppColor, int iconRight, String title, String description, boolean isTitle, boolean isSelected, boolean isCheckbox, boolean isChecked) {
        this.icon = icon;
        this.iconAppColor = iconAppColor;
        this.iconRight = iconRight;
        this.title = title;
        this.description = description;
        this.isTitle = isTitle;
        this.isSelected = isSelected;
        this.isCheckbox = isCheckbox;
        this.isChecked = isChecked;
    }

    /**
     * iconRight is not a parameter, so it stays 0.
     */
    public MenuInfo(int icon, boolean iconAppColor, String title, String description, boolean isTitle, boolean isSelected, boolean isCheckbox, boolean isChecked) {
        this.icon = icon;
        this.iconAppColor = iconAppColor;
        this.title = title;
        this.description = description;
        this.isTitle = isTitle;
        this.isSelected = isSelected;
        this.isCheckbox = isCheckbox;
        this.isChecked = isChecked;
    }

    public int getIconRight() {
        return iconRight;
    }

    public void setIconRight(int iconRight) {
        this.iconRight = iconRight;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * The boolean getter uses the get prefix, unlike the flag getters below, which use is.
     */
    public boolean getIconAppColor() {
        return iconAppColor;
    }

    public void setIconAppColor(boolean iconAppColor) {
        this.iconAppColor = iconAppColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * The flag setters use the setIs prefix, paired with getters named isX.
     */
    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isCheckbox() {
        return isCheckbox;
    }

    public void setIsCheckbox(boolean isCheckbox) {
        this.isCheckbox = isCheckbox;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}

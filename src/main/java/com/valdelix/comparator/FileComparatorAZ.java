/*
 * Sorts files by name from A to Z, ignoring case, so "a.jpg" and "A.jpg" tie.
 */
package com.valdelix.comparator;

import java.io.File;
import java.util.Comparator;

public class FileComparatorAZ implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}

/*
 * Sorts files by last-modified time, newest first; files with equal times compare as ties.
 */
package com.valdelix.comparator;

import java.io.File;
import java.util.Comparator;

public class FileComparatorNewerFirst implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        return Long.compare(f2.lastModified(), f1.lastModified());
    }
}

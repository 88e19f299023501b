/*
 * Single-method callback that receives the File an action applies to.
 */
package com.valdelix.callback;

import java.io.File;

public interface OnFileActionListener {
    void onAction(File file);
}

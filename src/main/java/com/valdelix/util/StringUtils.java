/*
 * Null-or-empty checks for strings and edit fields, plus the storage permission message filled
 * with the app name.
 */
package com.valdelix.util;

import android.content.Context;
import android.widget.EditText;

import com.valdelix.R;

public class StringUtils {
    public static boolean isStringNull(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isStringNull(EditText editText) {
        // Whitespace counts as text here, so a field holding one space is not empty.
        return editText.getText() == null || isStringNull(editText.getText().toString());
    }

    public static String getPermissionInfoStorage(Context context) {
        // The app name fills the first placeholder of the resource string.
        return String.format(context.getString(R.string.permission_info_storage), AppUtils.getAppName(context));
    }
}

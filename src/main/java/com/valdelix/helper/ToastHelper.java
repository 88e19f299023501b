/*
 * Thin wrappers over Toast.makeText that pick a long or short display time; the error variant
 * shows the general error string as a long toast.
 */
package com.valdelix.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.valdelix.R;

public class ToastHelper {
    public static void toastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastErrorGeneral(Activity activity) {
        toastLong(activity, activity.getString(R.string.error_general));
    }
}

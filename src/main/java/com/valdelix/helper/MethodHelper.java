package com.valdelix.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.valdelix.R;
import com.valdelix.util.AppUtils;

public class MethodHelper {
    /**
     * Opens a new email with the app's name as the subject. The project names no developer
     * address, so the user fills in the recipient.
     */
    public static void contactUs(FragmentActivity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName(activity) + " - " + activity.getString(R.string.contact_us));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PopupViewHelper.showMessageErrorGeneral(activity);
        }
    }
}

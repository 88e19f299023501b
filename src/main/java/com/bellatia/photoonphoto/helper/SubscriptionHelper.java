/*
 * Gates the subscription dialog on network access, and checks purchase signatures against the key
 * held in this class.
 */
package com.bellatia.photoonphoto.helper;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valdelix.helper.IntentHelper;
import com.valdelix.subscription.Security;
import com.valdelix.util.DialogUtils;
import com.valdelix.util.NetworkUtils;
import com.valdelix.view.popup.PopupView;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.DialogSubscription;

import java.io.IOException;

public class SubscriptionHelper {

    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

    /**
     * With a connection, the dialog is shown only if DialogUtils allows its tag. Without one, a
     * popup shows the internet error with cancel and OK labels; its listener dismisses the popup
     * and calls IntentHelper.openInternetSettings.
     */
    public static void showDialogSubscription(Activity activity, FragmentManager fragmentManager, DialogSubscription dialogSubscription) {
        if (NetworkUtils.isInternetConnected(activity)) {
            if (DialogUtils.enableShowDialogFragment(fragmentManager, DialogSubscription.class.getSimpleName())) {
                dialogSubscription.show(fragmentManager, DialogSubscription.class.getSimpleName());
            }
        } else {
            PopupView popupView = new PopupView(activity);
            popupView.show();
            popupView.setDone(activity.getString(R.string.error_internet), activity.getString(R.string.cancel), activity.getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupView.dismiss();
                    IntentHelper.openInternetSettings(activity);
                }
            });
        }
    }

    /**
     * Delegates to Security.verifyPurchase with the stored key. An IOException from that call
     * becomes false, so callers treat it the same as a signature that did not verify.
     */
    public static boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase(BASE64_PUBLIC_KEY, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }
}

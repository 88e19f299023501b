/*
 * Covers the subscription screen opened from the crown icon in the home header. Network state is
 * faked through Robolectric's ConnectivityManager shadow, and the store's reported purchase is set
 * with BillingClient.setTestPurchase. With no product details, prices read as unknown and buying
 * does nothing. Offline, the crown shows an internet error whose button opens wireless settings. A
 * purchase whose signature fails the check grants nothing. The purchase set by a test is cleared
 * after each test.
 */
package com.bellatia.photoonphoto.job;

import static com.bellatia.photoonphoto.JobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.bellatia.photoonphoto.MainActivity;
import com.bellatia.photoonphoto.R;
import com.bellatia.photoonphoto.dialog.DialogSubscription;
import com.valdelix.controller.AppController;
import com.valdelix.subscription.controller.SubscriptionController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscriptionJobTest {

    @After
    public void forgetTestPurchase() {
        // setTestPurchase is called on the class, not an instance, so a purchase set by one test
        // would otherwise carry into the next; null clears it.
        BillingClient.setTestPurchase(null);
    }

    @Test
    public void crownOpensTheSubscriptionScreenWithNothingBought() {
        // The network is marked connected before the app starts, so the crown click sees a
        // connection.
        setConnected(true);
        MainActivity activity = startApp();

        crown(activity).performClick();
        DialogSubscription dialog = waitForFragment(activity, DialogSubscription.class);
        Dialog window = dialog.getDialog();
        // The store offers no product details, so the plans show no price
        TextView monthPrice = window.findViewById(R.id.tv_1_month_price);
        // Prices fill in after the dialog opens, so the test polls until the monthly price reads
        // unknown, then checks the yearly one once.
        waitFor(() -> activity.getString(R.string.unknown).contentEquals(monthPrice.getText()));
        assertEquals(activity.getString(R.string.unknown), ((TextView) window.findViewById(R.id.tv_1_year_price_now)).getText().toString());
        assertNotNull(findViewWithText(window.findViewById(R.id.tv_auto_scroll),
                activity.getResources().getStringArray(R.array.subscription_info)[0]));
        assertEquals(View.GONE, window.findViewById(R.id.layout_purchased).getVisibility());

        // Buying the monthly plan launches nothing: there is no product to buy
        window.findViewById(R.id.layout_monthly).performClick();
        window.findViewById(R.id.bt_buy_now).performClick();
        idle();
        assertFalse(SubscriptionController.isPurchased(activity));
        assertTrue(AppController.enableShowAds(activity));
        assertEquals(View.VISIBLE, window.findViewById(R.id.bt_buy_now).getVisibility());

        // The header's back closes it and returns home
        window.findViewById(R.id.header).findViewById(R.id.iv_left).performClick();
        idle();
        assertNull(findFragment(activity, DialogSubscription.class));
        assertEquals(R.drawable.ic_crown, shadowOf(crown(activity).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void offlineCrownShowsTheInternetErrorWhoseOkOpensSettings() {
        MainActivity activity = startApp();
        // The connection is dropped only after start, so it is the crown click that meets the
        // offline state.
        setConnected(false);

        crown(activity).performClick();
        idle();
        assertNull(findFragment(activity, DialogSubscription.class));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(findViewWithText(popup.getWindow().getDecorView(), activity.getString(R.string.error_internet)));

        // The popup's action button dismisses it and starts an activity with
        // ACTION_WIRELESS_SETTINGS.
        popup.findViewById(R.id.bt_action).performClick();
        idle();
        assertFalse(popup.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
    }

    @Test
    public void purchaseWithARefusedSignatureStaysUngranted() throws Exception {
        setConnected(true);
        MainActivity activity = startApp();
        // The store now reports an unacknowledged yearly purchase whose signature no key of the app made
        BillingClient.setTestPurchase(new Purchase("{\"orderId\":\"GPA.0000-0000\",\"packageName\":\""
                + activity.getPackageName() + "\",\"productId\":\"premium_yearly\",\"purchaseTime\":1700000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"token-yearly\",\"acknowledged\":false}",
                "c2lnbmVkIGJ5IG5vIGtleSBvZiB0aGlzIGFwcA=="));

        crown(activity).performClick();
        DialogSubscription dialog = waitForFragment(activity, DialogSubscription.class);
        // Polls for the invalid-purchase toast or for a granted state, so a wrongful grant reaches
        // the asserts below at once instead of running the wait out.
        waitFor(() -> ShadowToast.showedToast("Error : invalid Purchase") || SubscriptionController.isPurchased(activity));

        // Neither purchase flag is set, ads stay on, the purchased layout stays hidden, the buy
        // button stays visible and the crown keeps ic_crown.
        assertFalse(SubscriptionController.isPurchasedYearly(activity));
        assertFalse(SubscriptionController.isPurchased(activity));
        assertTrue(AppController.enableShowAds(activity));
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.layout_purchased).getVisibility());
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.bt_buy_now).getVisibility());
        assertEquals(R.drawable.ic_crown, shadowOf(crown(activity).getDrawable()).getCreatedFromResId());
    }

    private static ImageView crown(MainActivity activity) {
        // The crown is iv_right inside the home header.
        return activity.findViewById(R.id.header).findViewById(R.id.iv_right);
    }

    /**
     * Installs a wifi NetworkInfo whose detailed state and state are both CONNECTED or both
     * DISCONNECTED, with subtype 0 and marked available.
     */
    private static void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}

/*
 * Stores whether the monthly and yearly plans are purchased, and when each one became purchased,
 * as DataController values under fixed keys. isPurchased is true when either plan is. Each setter
 * first updates the time using the old flag, then writes the new flag. Writing the flag first
 * would make the old and new flags always equal, so no time would ever be recorded.
 */
package com.valdelix.subscription.controller;

import android.content.Context;

import com.valdelix.controller.DataController;

public class SubscriptionController {
    private static final String PURCHASED_MONTHLY = "PURCHASED_MONTHLY";
    private static final String PURCHASED_YEARLY = "PURCHASED_YEARLY";
    private static final String PURCHASED_MONTHLY_TIME = "PURCHASED_MONTHLY_TIME";
    private static final String PURCHASED_YEARLY_TIME = "PURCHASED_YEARLY_TIME";

    public static boolean isPurchased(Context context) {
        return isPurchasedMonthly(context) || isPurchasedYearly(context);
    }

    public static boolean isPurchasedMonthly(Context context) {
        return DataController.getData(context, PURCHASED_MONTHLY, false);
    }

    public static boolean isPurchasedYearly(Context context) {
        return DataController.getData(context, PURCHASED_YEARLY, false);
    }

    /**
     * The time is recorded when the plan becomes purchased and kept while it stays purchased.
     */
    public static void setPurchasedMonthly(Context context, boolean isPurchased) {
        setTime(context, PURCHASED_MONTHLY_TIME, isPurchasedMonthly(context), isPurchased);
        DataController.setData(context, PURCHASED_MONTHLY, isPurchased);
    }

    public static void setPurchasedYearly(Context context, boolean isPurchased) {
        setTime(context, PURCHASED_YEARLY_TIME, isPurchasedYearly(context), isPurchased);
        DataController.setData(context, PURCHASED_YEARLY, isPurchased);
    }

    public static long getPurchasedMonthlyTime(Context context) {
        return getTime(context, PURCHASED_MONTHLY_TIME);
    }

    public static long getPurchasedYearlyTime(Context context) {
        return getTime(context, PURCHASED_YEARLY_TIME);
    }

    private static void setTime(Context context, String key, boolean wasPurchased, boolean isPurchased) {
        // Clearing a plan empties its time. Only a change from not purchased to purchased records
        // the current time, so setting true twice, at T and then later, keeps T.
        if (!isPurchased) {
            DataController.setData(context, key, "");
        } else if (!wasPurchased) {
            DataController.setData(context, key, String.valueOf(System.currentTimeMillis()));
        }
    }

    private static long getTime(Context context, String key) {
        String time = DataController.getData(context, key);
        // An empty stored time means none was recorded and reads as 0.
        if (time.isEmpty()) {
            return 0;
        }
        return Long.parseLong(time);
    }
}

/*
 * DateTimeUtils gives date and date-time text whose order depends on AppUtils.isAppLanguageVN: day
 * first when it returns true, month first otherwise. The two pattern getters return the same
 * patterns that getDate and getDateTime apply to epoch milliseconds. getTimeHMS formats an elapsed
 * duration the same way in every language.
 */
package com.valdelix.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {
    public static String getDateFormat(Context context) {
        String dateFormat;
        if (AppUtils.isAppLanguageVN(context)) {
            dateFormat = "dd MMMM yyyy";
        } else {
            dateFormat = "MMMM dd yyyy";
        }
        return dateFormat;
    }

    public static String getDateTimeFormat(Context context) {
        String dateTimeFormat;
        if (AppUtils.isAppLanguageVN(context)) {
            dateTimeFormat = "dd MMMM yyyy. HH:mm:ss";
        } else {
            dateTimeFormat = "MMMM dd yyyy. HH:mm:ss";
        }
        return dateTimeFormat;
    }

    public static String getDate(Context context, long milliseconds) {
        String dateString;
        if (AppUtils.isAppLanguageVN(context)) {
            // A new SimpleDateFormat is built on each call, so no formatter is shared between
            // callers. Month names and the time zone come from the device defaults, not from the
            // language check.
            dateString = new SimpleDateFormat("dd MMMM yyyy").format(new Date(milliseconds));
        } else {
            dateString = new SimpleDateFormat("MMMM dd yyyy").format(new Date(milliseconds));
        }
        return dateString;
    }

    public static String getDateTime(Context context, long milliseconds) {
        String dateTimeString;
        if (AppUtils.isAppLanguageVN(context)) {
            dateTimeString = new SimpleDateFormat("dd MMMM yyyy. HH:mm:ss").format(new Date(milliseconds));
        } else {
            dateTimeString = new SimpleDateFormat("MMMM dd yyyy. HH:mm:ss").format(new Date(milliseconds));
        }
        return dateTimeString;
    }

    /**
     * Example: 3725000 ms gives hh=1, then 125000 ms left, mm=2, ss=5, so the result is
     * "01:02:05". 125000 ms gives "02:05". Leftover milliseconds are dropped, and hours above 99
     * print with more digits.
     */
    public static String getTimeHMS(long milliSeconds) {
        // 1000 * 60 * 60 = 3600000 fits in an int and is widened to long for the division.
        int hh = (int) (milliSeconds / (1000 * 60 * 60));
        StringBuffer timeStrBuff = new StringBuffer();
        if (hh > 0) {
            milliSeconds = milliSeconds % (1000 * 60 * 60);
            int mm = (int) (milliSeconds / (1000 * 60));
            milliSeconds = milliSeconds % (1000 * 60);
            int ss = (int) (milliSeconds / (1000));
            timeStrBuff.append(String.format("%02d", hh)).append(":").append(String.format("%02d", mm)).append(":").append(String.format("%02d", ss));
            return timeStrBuff.toString();
        } else {
            // With hh at 0 and non-negative input, milliSeconds is already under one hour, so this
            // modulo leaves it unchanged.
            milliSeconds = milliSeconds % (1000 * 60 * 60);
            int mm = (int) (milliSeconds / (1000 * 60));
            milliSeconds = milliSeconds % (1000 * 60);
            int ss = (int) (milliSeconds / (1000));
            timeStrBuff.append(String.format("%02d", mm)).append(":").append(String.format("%02d", ss));
            return timeStrBuff.toString();
        }
    }
}

package com.valvavo.android.answer_db.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Date helpers: the day format that records are keyed by, and the hour of the day. */
public class TimeUtils {
    public static SimpleDateFormat getDayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}

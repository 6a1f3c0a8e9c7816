package com.valvavo.android.answer_db.config;

/** State shared by the app's screens while it runs. */
public class AppState {
    /** True while the red-packet pop-up screen is in front. */
    public static boolean pullbackShowing;
}

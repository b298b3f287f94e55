package com.games.gp.sdks.utils;

import android.app.Activity;

/**
 * Holds the Activity that the game has on screen now; the ad channels show their ads on it.
 */
public class GlobalHelper {
    private static Activity mCurrentActivity;

    public static Activity getmCurrentActivity() {
        return mCurrentActivity;
    }

    public static void setmCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }
}

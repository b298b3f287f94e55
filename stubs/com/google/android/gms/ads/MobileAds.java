package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Like the real SDK it answers
 * later: each answer is posted to the main Looper, so it arrives after the call returns.
 */
public class MobileAds {
    /** The ad source that every stand-in ad names. */
    static final String AD_SOURCE = "Mobile Ads stand-in";
    /** What each paid event of a stand-in ad is worth. */
    static final AdValue PAID_VALUE = new AdValue(1, "USD", 1250000);

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The error for a load of unit, or null where the unit can load. */
    static LoadAdError loadError(String unit) {
        return unit == null || unit.isEmpty() ? new LoadAdError(1, "Invalid ad unit id") : null;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus(
                Collections.singletonMap(MobileAds.class.getName(), new AdapterStatus("Ready", 0)))));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** The inspector opens only where the request configuration names a test device. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        AdInspectorError error = requestConfiguration.getTestDeviceIds().isEmpty()
                ? new AdInspectorError(0, "Ad inspector cannot be opened because the device is not a test device")
                : null;
        post(() -> listener.onAdInspectorClosed(error));
    }
}

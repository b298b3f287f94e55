package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which is not served here. */
public class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

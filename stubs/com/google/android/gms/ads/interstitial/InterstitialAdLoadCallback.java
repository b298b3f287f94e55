package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the Google Mobile Ads SDK, which is not served here. */
public class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}

package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the Google Mobile Ads SDK, which is not served here. */
public class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}

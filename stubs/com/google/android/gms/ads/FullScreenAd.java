package com.google.android.gms.ads;

import java.util.function.Function;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not served here: what its interstitial and
 * rewarded ads share. An ad shows once; its reward and its dismissal come later, on the main Looper.
 */
public abstract class FullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private OnPaidEventListener paidEventListener;
    private FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback();
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers callback on the main Looper with the ad that make builds for the unit, or its error. */
    protected static <T> void load(String adUnitId, AdLoadCallback<T> callback, Function<String, T> make) {
        MobileAds.post(() -> {
            LoadAdError error = MobileAds.loadError(adUnitId);
            if (error != null)
                callback.onAdFailedToLoad(error);
            else
                callback.onAdLoaded(make.apply(adUnitId));
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidEventListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    /** Shows the ad; reward, where not null, is posted before the dismissal. */
    protected void present(Runnable reward) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown"));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        if (paidEventListener != null)
            paidEventListener.onPaidEvent(MobileAds.PAID_VALUE);
        if (reward != null)
            MobileAds.post(reward);
        MobileAds.post(callback::onAdDismissedFullScreenContent);
    }
}

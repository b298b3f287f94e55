package com.google.android.gms.ads;

import java.util.UUID;

/** Stand-in for the Google Mobile Ads SDK, which is not served here. */
public class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();
    private final AdapterResponseInfo loadedAdapter = new AdapterResponseInfo(MobileAds.AD_SOURCE);

    public String getResponseId() {
        return responseId;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapter;
    }
}

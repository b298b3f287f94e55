package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which is not served here. */
public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message) {
        super(code, message);
    }
}

package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

/** Stand-in for the InMobi mediation adapter's consent, which is not served here: it keeps the last one. */
public class InMobiConsent {
    private static JSONObject consent;

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }
}

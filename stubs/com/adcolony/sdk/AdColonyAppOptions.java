package com.adcolony.sdk;

import java.util.HashMap;

/** Stand-in for AdColony's app options, which are not served here: it keeps what it is given. */
public class AdColonyAppOptions {
    public static final String GDPR = "GDPR";
    public static final String CCPA = "CCPA";

    private final HashMap<String, Boolean> frameworksRequired = new HashMap<>();
    private final HashMap<String, String> consentStrings = new HashMap<>();

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        frameworksRequired.put(framework, required);
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
        consentStrings.put(framework, consent);
        return this;
    }
}

package com.games.gp.sdks.analysis.firebase;

import com.games.gp.sdks.utils.Logger;

/**
 * Funnel events for analytics. No analytics service can be reached here, so each event goes to the
 * SDK log.
 */
public class FirebaseEventsHelper {
    public static void SendEvent(String event, String value) {
        Logger.i("FirebaseEventsHelper.SendEvent " + event + " " + value);
    }
}

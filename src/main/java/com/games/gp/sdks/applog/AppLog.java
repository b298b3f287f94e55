package com.games.gp.sdks.applog;

import com.games.gp.sdks.utils.Logger;

/**
 * The SDK's own event log. No log server can be reached here, so each event goes to the SDK log.
 */
public class AppLog {
    public static void reportSDKEvents(String event, String json) {
        Logger.i("AppLog.reportSDKEvents " + event + " " + json);
    }
}

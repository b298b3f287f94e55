package com.games.gp.sdks.ads;

import com.games.gp.sdks.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the ad channels share: the game's current ad position, and the ad action log.
 */
public class AdHelper {
    public static String mposition = "";

    public static void SendADLog(String channel, int adType, String position, String action, String unit) {
        try {
            JSONObject json = new JSONObject();
            json.put("channel", channel);
            json.put("adType", adType);
            json.put("position", position);
            json.put("action", action);
            json.put("unit", unit);
            AppLog.reportSDKEvents("_ADLog", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

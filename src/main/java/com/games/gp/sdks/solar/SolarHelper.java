package com.games.gp.sdks.solar;

import com.games.gp.sdks.utils.Logger;

import org.json.JSONObject;

/**
 * Ad revenue events for attribution. No attribution service can be reached here, so each event goes
 * to the SDK log.
 */
public class SolarHelper {
    public static void sendADEvent(String network, String platform, int adType, String unit, float revenue,
                                   String currency, JSONObject json) {
        Logger.i("SolarHelper.sendADEvent network=" + network + " platform=" + platform + " adType=" + adType
                + " unit=" + unit + " revenue=" + revenue + " currency=" + currency + " " + json);
    }
}

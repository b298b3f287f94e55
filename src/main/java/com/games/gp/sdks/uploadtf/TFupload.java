package com.games.gp.sdks.uploadtf;

import com.games.gp.sdks.utils.Logger;

/**
 * Rewarded video prices for the game's value model. No upload service can be reached here, so each
 * price goes to the SDK log.
 */
public class TFupload {
    public static void sendVideoPlayPrice(double price) {
        Logger.i("TFupload.sendVideoPlayPrice " + price);
    }
}

package com.games.gp.sdks.ads.models;

/**
 * The ad formats a channel can load and show. value is the format's code in the SDK's reports.
 */
public enum PushType {
    AD(0),
    Video(1),
    Banner(2);

    public final int value;

    PushType(int value) {
        this.value = value;
    }
}

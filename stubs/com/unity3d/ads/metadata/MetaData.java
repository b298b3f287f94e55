package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for Unity Ads' metadata, which is not served here: it keeps what it is given. */
public class MetaData {
    private final HashMap<String, Object> entries = new HashMap<>();

    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
        entries.put(key, value);
    }

    /** The entries are kept as they are set; there is no Unity Ads to hand them to. */
    public void commit() {
    }
}

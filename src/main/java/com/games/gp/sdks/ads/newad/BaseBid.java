/*
 * Each channel subclass supplies init, load, show and the format check, and reports every outcome
 * through the protected send methods. Each send method first logs the result under the subclass's
 * simple name, then calls the Listener if one is set. load only forwards to loadAd. The cache maps
 * keys to loaded ads, and the tests read it by ad unit. A banner is shown by hiding all
 * BannerManager views and then making the item's view visible, so resetBanner has to run before
 * configBanner.
 */
package com.games.gp.sdks.ads.newad;

import android.app.Activity;
import android.view.View;

import com.games.gp.sdks.ads.channel.ChannelType;
import com.games.gp.sdks.ads.models.PushType;
import com.games.gp.sdks.utils.GlobalHelper;
import com.games.gp.sdks.utils.Logger;

import java.util.HashMap;

/**
 * The parent of every ad channel: it hands each result on to the caller's Listener, and keeps the
 * channel's loaded ads and flags by key.
 */
public abstract class BaseBid {
    /**
     * What the caller is told, one method for each result a channel sends.
     */
    public interface Listener {
        void onInitResult(boolean success);

        void onLoadResult(boolean success, int code, String msg, BiddingItem item);

        void onPlayResult(boolean success, String msg, BiddingItem item);

        void onDisplayEvent(BiddingItem item);

        void onCloseEvent(BiddingItem item);
    }

    /**
     * Null until setListener is called, and until then each send method only logs. A channel holds
     * one listener, and a later setListener replaces the earlier one.
     */
    private Listener listener;
    private HashMap<String, Object> cache = new HashMap<>();

    public abstract void doInitSDK(String appId, String appKey, String ext);

    public abstract void loadAd(BiddingItem item);

    public abstract void showAd(BiddingItem item);

    public abstract boolean hasType(PushType type);

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(BiddingItem item) {
        loadAd(item);
    }

    protected void sendInitResult(boolean success) {
        Logger.i(getClass().getSimpleName() + " init result " + success);
        if (listener != null)
            listener.onInitResult(success);
    }

    protected void sendLoadResult(boolean success, int code, String msg, BiddingItem item) {
        // item must not be null, because its appUnit is read for the log line before the listener
        // check. The same holds for the play, display and close senders.
        Logger.i(getClass().getSimpleName() + " load result " + success + " " + code + " " + msg + " [" + item.appUnit + "]");
        if (listener != null)
            listener.onLoadResult(success, code, msg, item);
    }

    protected void sendPlayResult(boolean success, String msg, BiddingItem item) {
        Logger.i(getClass().getSimpleName() + " play result " + success + " " + msg + " [" + item.appUnit + "]");
        if (listener != null)
            listener.onPlayResult(success, msg, item);
    }

    protected void sendDisplayEvent(BiddingItem item) {
        Logger.i(getClass().getSimpleName() + " display [" + item.appUnit + "]");
        if (listener != null)
            listener.onDisplayEvent(item);
    }

    protected void sendCloseEvent(BiddingItem item) {
        Logger.i(getClass().getSimpleName() + " close [" + item.appUnit + "]");
        if (listener != null)
            listener.onCloseEvent(item);
    }

    protected void setCache(String key, Object value) {
        cache.put(key, value);
    }

    protected Object getCache(String key) {
        return cache.get(key);
    }

    /**
     * The value under key, or def where the key holds nothing.
     */
    protected Object getCache(String key, Object def) {
        Object value = cache.get(key);
        // A key stored with null and a key never stored both give def.
        return value == null ? def : value;
    }

    protected Activity getActivity() {
        // Null until GlobalHelper.setmCurrentActivity has been called.
        return GlobalHelper.getmCurrentActivity();
    }

    /**
     * Hides every banner, so that only the one shown next is seen.
     */
    protected void resetBanner(ChannelType type) {
        BannerManager.hideAll();
    }

    protected void configBanner(BiddingItem item) {
        // BannerManager must already hold a view under item.appUnit, or getBannerView gives null
        // and this line throws NullPointerException. Call this after resetBanner, or the view made
        // visible here is hidden again.
        BannerManager.getBannerView(item.appUnit).setVisibility(View.VISIBLE);
    }
}

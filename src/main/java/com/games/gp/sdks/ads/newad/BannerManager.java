package com.games.gp.sdks.ads.newad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.games.gp.sdks.utils.GlobalHelper;

import java.util.HashMap;

/**
 * Holds the banner views by ad unit, with their load results, and puts them on the current
 * Activity.
 */
public class BannerManager {
    private static HashMap<String, View> views = new HashMap<>();
    private static HashMap<String, Boolean> loaded = new HashMap<>();

    public static void setBannerView(String unit, View view) {
        views.put(unit, view);
    }

    public static View getBannerView(String unit) {
        return views.get(unit);
    }

    public static void setBannerStatus(String unit, boolean isLoaded) {
        loaded.put(unit, isLoaded);
    }

    /**
     * Attaches the view to the current Activity, full width, at the bottom or the top by item.bottom.
     */
    public static void addBannerView(View view, BiddingItem item) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, item.bottom ? Gravity.BOTTOM : Gravity.TOP);
        GlobalHelper.getmCurrentActivity().addContentView(view, params);
    }

    public static void hideAll() {
        for (View view : views.values())
            view.setVisibility(View.GONE);
    }
}

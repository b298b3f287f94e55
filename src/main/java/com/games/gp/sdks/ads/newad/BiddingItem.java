package com.games.gp.sdks.ads.newad;

import com.games.gp.sdks.ads.models.PushType;

/**
 * One ad slot to load or show: its format, its ad unit, and for a banner whether it sits at the
 * bottom (true) or the top (false) of the screen.
 */
public class BiddingItem {
    public PushType type;
    public String appUnit;
    public boolean bottom;
}

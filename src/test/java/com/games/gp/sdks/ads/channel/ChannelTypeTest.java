/*
 * Checks ChannelType.paresType: a name matches in any case, TouTiao maps to tt, and an unknown,
 * empty or null name gives the Null constant instead of throwing.
 */
package com.games.gp.sdks.ads.channel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChannelTypeTest {
    @Test
    public void parsesNamesInAnyCaseWithTheToutiaoAlias() {
        assertEquals(ChannelType.admobmediation, ChannelType.paresType("AdmobMediation"));
        assertEquals(ChannelType.tt, ChannelType.paresType("TouTiao"));
        // getName gives the short form tt.
        assertEquals("tt", ChannelType.paresType("tt").getName());
    }

    @Test
    public void unknownEmptyAndNullNamesGiveNull() {
        assertEquals(ChannelType.Null, ChannelType.paresType("nosuch"));
        assertEquals(ChannelType.Null, ChannelType.paresType(""));
        assertEquals(ChannelType.Null, ChannelType.paresType(null));
    }
}

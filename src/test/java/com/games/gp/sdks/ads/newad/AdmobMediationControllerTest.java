/*
 * Robolectric supplies a fresh Activity for each test, and setUp puts it in GlobalHelper and
 * records every listener call in events as a short string. Ad callbacks arrive on the main Looper,
 * so a test calls idle before asserting on them. Results that come back at once, such as a failed
 * init or a show with nothing cached, are asserted before idle. Reports to AppLog, SolarHelper,
 * TFupload and FirebaseEventsHelper are checked by counting lines under the SDK's log tag.
 */
package com.games.gp.sdks.ads.newad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.games.gp.sdks.ads.models.PushType;
import com.games.gp.sdks.utils.GlobalHelper;
import com.games.gp.sdks.utils.Logger;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The controller as the SDK joins it: results come from the listener that BaseBid hands them to,
 * reports from the SDK log. The controller keeps static state, so each test uses its own ad units.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmobMediationControllerTest {
    /**
     * Loads and caches made in earlier tests remain here, and setUp replaces only the listener and
     * the Activity.
     */
    private final AdmobMediationController ads = AdmobMediationController.getInstance();
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalHelper.setmCurrentActivity(activity);
        ads.setListener(new BaseBid.Listener() {
            public void onInitResult(boolean success) {
                events.add("init " + success);
            }

            public void onLoadResult(boolean success, int code, String msg, BiddingItem item) {
                // A successful load and the failed empty-unit banner load both show code 1 here.
                events.add("load " + item.appUnit + " " + success + " " + code);
            }

            public void onPlayResult(boolean success, String msg, BiddingItem item) {
                // msg is kept, so a successful play with an empty msg ends in a trailing space, as
                // in "play <unit> true ".
                events.add("play " + item.appUnit + " " + success + " " + msg);
            }

            public void onDisplayEvent(BiddingItem item) {
                events.add("display " + item.appUnit);
            }

            public void onCloseEvent(BiddingItem item) {
                events.add("close " + item.appUnit);
            }
        });
    }

    @Test
    public void initSetsConsentThenReportsSuccessAndFailsOnAnEmptyAppId() {
        // An empty appId fails at once, without idle. A non-empty appId reports success only after
        // the main Looper runs.
        ads.doInitSDK("", "key", "");
        assertEquals(List.of("init false"), events);
        ads.doInitSDK("app", "key", "");
        idle();
        assertEquals(List.of("init false", "init true"), events);
        // A successful init also sets the AppLovin consent, age-restricted and do-not-sell flags
        // to true for the Activity.
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));
        assertTrue(AppLovinPrivacySettings.isAgeRestrictedUser(activity));
        assertTrue(AppLovinPrivacySettings.isDoNotSell(activity));
    }

    @Test
    public void hasEveryFormat() {
        for (PushType type : PushType.values())
            assertTrue(ads.hasType(type));
    }

    @Test
    public void interstitialAndRewardedVideoLoadShowPlayAndClose() {
        // Both full-screen formats take the same path: a load result with code 1, then display, a
        // successful play, and close once idle runs the dismissal.
        for (PushType type : new PushType[]{PushType.AD, PushType.Video}) {
            BiddingItem item = item(type, "play-" + type);
            events.clear();
            ads.loadAd(item);
            idle();
            ads.showAd(item);
            idle();
            String unit = " play-" + type;
            assertEquals(List.of("load" + unit + " true 1", "display" + unit, "play" + unit + " true ", "close" + unit),
                    events);
        }
    }

    @Test
    public void interstitialShowFailsWithNothingCachedOrWithTheCode() {
        BiddingItem item = item(PushType.AD, "screen-fail");
        // With nothing loaded for the unit, the play fails at once with "cache error".
        ads.showAd(item);
        assertEquals(List.of("play screen-fail false cache error"), events);
        ads.loadAd(item);
        idle();
        // Showing the same ad a second time makes it fail with code 1, and the interstitial
        // reports this as fail_1. The last event is checked before idle runs the first show's
        // dismissal.
        InterstitialAd ad = (InterstitialAd) ads.getCache(item.appUnit);
        ads.showAd(item);
        ad.show(activity);
        assertEquals("play screen-fail false fail_1", events.get(events.size() - 1));
        idle();
    }

    @Test
    public void rewardedVideoClosedBeforeTheRewardIsASkipAndAFailedShowGivesTheCode() {
        BiddingItem skipped = item(PushType.Video, "video-skip");
        BiddingItem failed = item(PushType.Video, "video-fail");
        ads.loadAd(skipped);
        ads.loadAd(failed);
        idle();
        // The dismissal is called by hand before idle runs the reward that was posted for it, so
        // the play counts as a skip.
        FullScreenAd ad = (FullScreenAd) ads.getCache(skipped.appUnit);
        ads.showAd(skipped);
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        ads.showAd(failed);
        // The second show of an ad already shown fails with code 1, and the video reports it as
        // fail:1, where the interstitial uses fail_1.
        ads.showAd(failed);
        idle();
        assertTrue(events.contains("play video-skip false skip"));
        assertTrue(events.contains("play video-fail false fail:1"));
    }

    @Test
    public void aLoadOfAUnitOnScreenWaitsAndIsReplayedOnDismissal() {
        for (PushType type : new PushType[]{PushType.AD, PushType.Video}) {
            BiddingItem item = item(type, "wait-" + type);
            String request = type == PushType.AD ? "mediation_screen_request" : "mediation_video_request";
            ads.loadAd(item);
            idle();
            ads.showAd(item);
            // While the unit's ad is on screen, a new load sends no request. The request goes out
            // when idle runs the dismissal, and a fresh load result follows it.
            int requests = count(request);
            ads.loadAd(item);
            assertEquals(requests, count(request));
            events.clear();
            idle();
            assertEquals(requests + 1, count(request));
            assertEquals("load wait-" + type + " true 1", events.get(events.size() - 1));
        }
    }

    @Test
    public void bannerShowsAtTheBottomOrTopAndHidesTheOthers() {
        BiddingItem bottom = item(PushType.Banner, "banner-bottom");
        bottom.bottom = true;
        ads.loadAd(bottom);
        idle();
        assertEquals(List.of("load banner-bottom true 1"), events);
        ads.showAd(bottom);
        // Both views sit in android.R.id.content with their gravity taken from item.bottom.
        // Showing the second banner hides the first.
        ads.showAd(item(PushType.Banner, "banner-top"));
        View shownBottom = BannerManager.getBannerView("banner-bottom");
        View shownTop = BannerManager.getBannerView("banner-top");
        assertEquals(android.R.id.content, ((View) shownBottom.getParent()).getId());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) shownBottom.getLayoutParams()).gravity);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) shownTop.getLayoutParams()).gravity);
        assertEquals(View.GONE, shownBottom.getVisibility());
        assertEquals(View.VISIBLE, shownTop.getVisibility());
        idle();
    }

    @Test
    public void bannerLoadFailureReachesTheListener() {
        // The empty unit makes the load fail, and it leaves two spaces in the event string.
        ads.loadAd(item(PushType.Banner, ""));
        idle();
        assertEquals(List.of("load  false 1"), events);
    }

    @Test
    public void revenueIsReportedForEveryFormatAndThePriceForVideoOnly() {
        playEveryFormat("revenue");
        // Indexed by PushType.value: AD (0) reports adType 3 to SolarHelper, Video (1) reports 1,
        // and Banner (2) reports 5.
        int[] solarTypes = {3, 1, 5};
        for (PushType type : PushType.values()) {
            // Each format logs exactly one revenue line: 1.25 USD written with six decimals,
            // placed at its own unit.
            assertEquals(1, count("\"Revenue\":\"1.250000\",\"RevenueNetwork\":\"Mobile Ads stand-in\","
                    + "\"RevenueUnit\":\"USD\",\"RevenuePlacement\":\"revenue-" + type + "\",\"unid "));
            assertEquals(1, count("adType=" + solarTypes[type.value] + " unit=revenue-" + type + " "));
        }
        // Only the rewarded video sends a price to TFupload, so there is one line across the three
        // formats.
        assertEquals(1, count("TFupload.sendVideoPlayPrice 1.25"));
    }

    @Test
    public void clicksOnEveryFormatAreLogged() {
        // AD and Video clicks come through the full-screen callback, and the Banner click through
        // the view itself. Each gives one click line in the ADLog.
        for (FullScreenAd ad : playEveryFormat("click"))
            ad.getFullScreenContentCallback().onAdClicked();
        BannerManager.getBannerView("click-Banner").performClick();
        for (PushType type : PushType.values())
            assertEquals(1, count("\"action\":\"click\",\"unit\":\"click-" + type + "\""));
    }

    @Test
    public void funnelEventsFollowEveryFormat() {
        playEveryFormat("funnel");
        // Each of the three formats logs its request, loaded and play funnel events exactly once.
        for (String format : new String[]{"screen", "video", "banner"})
            for (String step : new String[]{"request", "loaded", "play"})
                assertEquals(1, count("SendEvent mediation_" + format + "_" + step + " "));
    }

    @Test
    public void adInspectorAnswersWithAnErrorUntilATestDeviceIsAdded() {
        AdmobMediationController.openDebugPage();
        idle();
        // Before a test device is added, the inspector answers with a message that is not null.
        // After addTestDevice, the message logged is null.
        assertEquals(0, count("error.getMessage(): null"));
        assertEquals(1, count("error.getMessage(): "));
        AdmobMediationController.addTestDevice();
        AdmobMediationController.openDebugPage();
        idle();
        assertEquals(1, count("error.getMessage(): null"));
    }

    /** Loads and shows an ad of each format, and returns the two full-screen ones. */
    private List<FullScreenAd> playEveryFormat(String prefix) {
        // The full-screen ads are read from the cache after the load, so tests can call their
        // callbacks directly later.
        List<FullScreenAd> fullScreen = new ArrayList<>();
        for (PushType type : PushType.values()) {
            BiddingItem item = item(type, prefix + "-" + type);
            ads.loadAd(item);
            idle();
            if (type != PushType.Banner)
                fullScreen.add((FullScreenAd) ads.getCache(item.appUnit));
            ads.showAd(item);
            idle();
        }
        return fullScreen;
    }

    private static BiddingItem item(PushType type, String unit) {
        BiddingItem item = new BiddingItem();
        item.type = type;
        item.appUnit = unit;
        return item;
    }

    private static int count(String text) {
        int n = 0;
        // Lines from every earlier step of the same test also count, which is one reason each test
        // uses its own unit names.
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag(Logger.TAG))
            if (line.msg.contains(text))
                n++;
        return n;
    }

    private static void idle() {
        // Runs the tasks queued on the main Looper, where the ad callbacks are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * ShadowLog is streamed to stdout, so the SDK log lines print next to the listener's lines, which
 * are marked with ">". The steps depend on their order. An Activity goes into GlobalHelper before
 * any banner is shown. Init fails first with empty ids and then succeeds. An idle after each
 * asynchronous call runs the queued callbacks before the next step.
 */
package com.games.gp.sdks.ads.newad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.games.gp.sdks.ads.channel.ChannelType;
import com.games.gp.sdks.ads.models.PushType;
import com.games.gp.sdks.utils.GlobalHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The library's example: a host Activity drives every public call of the AdMob-mediation channel
 * once.
 * Run it with: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        GlobalHelper.setmCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // TouTiao prints tt and nosuch prints the Null constant, as ChannelTypeTest checks.
        for (String name : new String[]{"AdmobMediation", "TouTiao", "nosuch"})
            System.out.println("paresType(" + name + ") = " + ChannelType.paresType(name));

        AdmobMediationController ads = AdmobMediationController.getInstance();
        ads.setListener(new BaseBid.Listener() {
            public void onInitResult(boolean success) {
                System.out.println("> init " + success);
            }

            public void onLoadResult(boolean success, int code, String msg, BiddingItem item) {
                System.out.println("> load " + item.type + " " + item.appUnit + " " + success + " " + code + " " + msg);
            }

            public void onPlayResult(boolean success, String msg, BiddingItem item) {
                System.out.println("> play " + item.type + " " + item.appUnit + " " + success + " " + msg);
            }

            public void onDisplayEvent(BiddingItem item) {
                System.out.println("> display " + item.type + " " + item.appUnit);
            }

            public void onCloseEvent(BiddingItem item) {
                System.out.println("> close " + item.type + " " + item.appUnit);
            }
        });
        System.out.println("hasType(Banner) = " + ads.hasType(PushType.Banner));
        ads.doInitSDK("", "", "");
        ads.doInitSDK("example-app", "key", "");
        idle();
        // Once a test device is added, the inspector answers with a null error message.
        AdmobMediationController.addTestDevice();
        AdmobMediationController.openDebugPage();
        idle();

        BiddingItem interstitial = item(PushType.AD, "example-interstitial", false);
        ads.loadAd(interstitial);
        idle();
        ads.showAd(interstitial);
        ads.loadAd(interstitial); // on screen: waits, and is replayed on dismissal
        idle();

        BiddingItem video = item(PushType.Video, "example-video", false);
        ads.loadAd(video);
        idle();
        ads.showAd(video);
        idle();

        // true places this banner at the bottom of the screen.
        BiddingItem banner = item(PushType.Banner, "example-banner", true);
        ads.loadAd(banner);
        idle();
        ads.showAd(banner);
        // The click reaches the controller through the view's click listener and logs a click line
        // in the ADLog.
        BannerManager.getBannerView(banner.appUnit).performClick();

        // Ends with a video load for an empty unit, and idle prints its load result through the
        // listener.
        ads.loadAd(item(PushType.Video, "", false));
        idle();
    }

    private static BiddingItem item(PushType type, String unit, boolean bottom) {
        BiddingItem item = new BiddingItem();
        item.type = type;
        item.appUnit = unit;
        item.bottom = bottom;
        return item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

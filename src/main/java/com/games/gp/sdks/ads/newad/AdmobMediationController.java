/*
 * Drives Google Mobile Ads mediation through one shared instance: it sets consent flags for
 * several partner networks, initializes the SDK, and then loads and shows interstitial, rewarded
 * and banner ads described by a BiddingItem. Loaded full-screen ads are stored with setCache under
 * their ad unit, so loadAd must run before showAd for AD and Video. Each paid event is reported
 * both to AppLog and to SolarHelper. Two static maps tie loading to showing: while a unit's
 * full-screen ad is on screen, new load requests for it are queued, and dismissing the ad reloads
 * one queued request.
 */
package com.games.gp.sdks.ads.newad;

import com.adcolony.sdk.AdColonyAppOptions;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.games.gp.sdks.ads.AdHelper;
import com.games.gp.sdks.ads.channel.ChannelType;
import com.games.gp.sdks.ads.models.PushType;
import com.games.gp.sdks.analysis.firebase.FirebaseEventsHelper;
import com.games.gp.sdks.applog.AppLog;
import com.games.gp.sdks.solar.SolarHelper;
import com.games.gp.sdks.uploadtf.TFupload;
import com.games.gp.sdks.utils.GlobalHelper;
import com.games.gp.sdks.utils.Logger;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.ads.mediation.inmobi.InMobiConsent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.metadata.MetaData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobMediationController extends BaseBid {
    /**
     * Per ad type, the ad units whose full-screen ad is on screen. Filled in
     * onAdShowedFullScreenContent and emptied on dismissal or on a failure to show.
     */
    private static HashMap<PushType, HashSet<String>> playing = new HashMap<>();
    /**
     * Per ad type, load requests deferred because their unit was playing, kept in arrival order
     * and drained one per dismissal by takeWaiting.
     */
    private static HashMap<PushType, List<BiddingItem>> wait_loading = new HashMap<>();

    /**
     * Creates the type's set on first use; adding a unit twice keeps only one entry.
     */
    private static void setPlaying(PushType type, String unit) {
        HashSet<String> sets = null;
        if (playing.containsKey(type))
            sets = playing.get(type);
        if (sets == null) {
            sets = new HashSet<>();
            playing.put(type, sets);
        }
        sets.add(unit);
    }

    private static void setPlayEnd(PushType type, String unit) {
        HashSet<String> sets = null;
        if (playing.containsKey(type))
            sets = playing.get(type);
        if (sets == null) {
            sets = new HashSet<>();
            playing.put(type, sets);
        }
        sets.remove(unit);
    }

    /**
     * Also creates an empty set for an unseen type as a side effect, so the answer is false the
     * first time.
     */
    private static boolean isPlaying(PushType type, String unit) {
        HashSet<String> sets = null;
        if (playing.containsKey(type))
            sets = playing.get(type);
        if (sets == null) {
            sets = new HashSet<>();
            playing.put(type, sets);
        }
        return sets.contains(unit);
    }

    /**
     * Duplicates are kept: two loads queued for one unit during a single playback need two
     * dismissals before both are reloaded.
     */
    private static void addWait(PushType type, BiddingItem item) {
        List<BiddingItem> sets = null;
        if (wait_loading.containsKey(type))
            sets = wait_loading.get(type);
        if (sets == null) {
            sets = new ArrayList<>();
            wait_loading.put(type, sets);
        }
        sets.add(item);
    }

    /**
     * Removes and returns the first queued item whose appUnit equals unit, leaving other units'
     * items in place, or returns null if none matches. unit must not be null.
     */
    private static BiddingItem takeWaiting(PushType type, String unit) {
        List<BiddingItem> sets = null;
        if (wait_loading.containsKey(type))
            sets = wait_loading.get(type);
        if (sets == null) {
            sets = new ArrayList<>();
            wait_loading.put(type, sets);
        }
        for (int i = 0; i < sets.size(); i++) {
            if (unit.equals(sets.get(i).appUnit)) {
                return sets.remove(i);
            }
        }
        return null;
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static AdmobMediationController _instance = new AdmobMediationController();

    /**
     * Source name and value of the most recent paid event, from any ad type. Each paid-event
     * listener overwrites them just before sendRYLog reads them.
     */
    private String mAdapterClassName = "";
    private AdValue mAdValue;


    public static AdmobMediationController getInstance() {
        return _instance;
    }

    @Override
    public void doInitSDK(String appId, String appKey, String ext) {
        // An empty appId fails at once without touching any SDK. A null appId passes this check.
        if ("".equals(appId)) {
            this.sendInitResult(false);
            return;
        }

        //AppLovin Config Init
        AppLovinPrivacySettings.setHasUserConsent(true, GlobalHelper.getmCurrentActivity());
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, GlobalHelper.getmCurrentActivity());
        AppLovinPrivacySettings.setDoNotSell(true, GlobalHelper.getmCurrentActivity());


        //InMobi Config Init
        JSONObject consentObject = new JSONObject();
        try {
            consentObject.put("gdpr_consent_available", true);
            consentObject.put("gdpr", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InMobiConsent.updateGDPRConsent(consentObject);

        //Adcolony Config Init
        AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
        appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true);
        appOptions.setPrivacyConsentString(AdColonyAppOptions.GDPR, "1");
        appOptions.setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, true);
        appOptions.setPrivacyConsentString(AdColonyAppOptions.CCPA, "1");

        //Unity Ads Config Init
        MetaData gdprMetaData = new MetaData(GlobalHelper.getmCurrentActivity());
        gdprMetaData.set("gdpr.consent", true);
        gdprMetaData.set("privacy.consent", true);
        gdprMetaData.commit();

        // Success is reported once initialization completes, whatever state each adapter is in;
        // the adapter statuses are only logged.
        MobileAds.initialize(GlobalHelper.getmCurrentActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdmobMediationController.this.sendInitResult(true);
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Logger.i(String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass,
                            status.getDescription(), status.getLatency()));
                }
            }
        });
    }

    public static void openDebugPage() {
        MobileAds.openAdInspector(GlobalHelper.getmCurrentActivity(), new OnAdInspectorClosedListener() {
            @Override
            public void onAdInspectorClosed(AdInspectorError error) {
                if (error != null)
                    Logger.i("error.getMessage(): " + error.getMessage());
                else
                    Logger.i("error.getMessage(): null");
            }
        });
    }

    /**
     * Request configuration is global in the Mobile Ads SDK, so this affects later requests from
     * every ad type.
     */
    public static void addTestDevice() {
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("29F159EB8DBFAA0BAAE456E7033DC237"));
        MobileAds.setRequestConfiguration(builder.build());
    }

    /**
     * A plain request with no extras, built fresh for each load.
     */
    private AdRequest getRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }

    @Override
    public void loadAd(BiddingItem item) {
        // Types other than AD, Video and Banner are ignored, and no load result is reported for
        // them.
        switch (item.type) {
            case AD:
                this.createAd(item);
                break;
            case Video:
                this.createVideo(item);
                break;
            case Banner:
                this.createBanner(item);
                break;
            default:
                break;
        }
    }

    /**
     * The AdView is registered with BannerManager at the end, before its ad arrives, so showBanner
     * can find and attach it while loading is still under way.
     */
    private void createBanner(final BiddingItem item) {
        FirebaseEventsHelper.SendEvent("mediation_banner_request", ChannelType.admobmediation.getName());

        final AdView view = new AdView(getActivity());
        view.setAdUnitId(item.appUnit);
        view.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            // Reports the SDK error code as the load result and marks the unit's banner as not
            // ready.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                int i = loadAdError.getCode();
                Logger.i("admob banner load failed error code is " + i);
                sendLoadResult(false, i, "", item);
                BannerManager.setBannerStatus(item.appUnit, false);
            }

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                sendLoadResult(true, 1, "", item);
                BannerManager.setBannerStatus(item.appUnit, true);
                Logger.i("ad onAdLoaded");
                Logger.i("view 1111 onAdLoaded ");
                Logger.i("view.getAdUnitId: " + view.getAdUnitId());
                String adapterClassName = "";
                try {
                    // Any exception here, such as missing response info, leaves the source name
                    // empty instead of aborting the load callback.
                    adapterClassName = view.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
                } catch (Exception e) {
                }
                final String finalAdapterClassName = adapterClassName;
                // Registered on every onAdLoaded, so each later load replaces the listener and the
                // source name it reports.
                view.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue value) {
                        Logger.i("onPaidEvent");
                        Logger.i("banner onPaidEvent " + value);
                        Logger.i("banner onPaidEvent CurrencyCode " + value.getCurrencyCode());
                        Logger.i("banner onPaidEvent PrecisionType " + value.getPrecisionType());
                        Logger.i("banner onPaidEvent ValueMicros " + value.getValueMicros());
                        mAdapterClassName = finalAdapterClassName;
                        mAdValue = value;
                        String res_id = "";
                        try {
                            res_id = view.getResponseInfo().getResponseId();
                        } catch (Exception e) {
                        }
                        int precision_type = value.getPrecisionType();
                        sendADLog(PushType.Banner, finalAdapterClassName, view.getAdUnitId(), value, res_id, precision_type);
                        sendRYLog(PushType.Banner, mAdapterClassName, item.appUnit, mAdValue);
                    }
                });
                FirebaseEventsHelper.SendEvent("mediation_banner_loaded", ChannelType.admobmediation.getName());
            }

            @Override
            public void onAdClicked() {
                sendADClickLog(item);
            }

            @Override
            public void onAdImpression() {

            }
        });
        // Full screen width and 50 dp high.
        AdSize size = new AdSize(AdSize.FULL_WIDTH, 50);
        view.setAdSize(size);
        AdRequest adRequest = getRequest();
        view.loadAd(adRequest);
        BannerManager.setBannerView(item.appUnit, view);
    }

    private void createVideo(final BiddingItem item) {
        // While this unit's rewarded ad is on screen, the request is queued and replayed by
        // load(next) when the ad is dismissed.
        if (isPlaying(PushType.Video, item.appUnit)) {
            addWait(PushType.Video, item);
            return;
        }
        FirebaseEventsHelper.SendEvent("mediation_video_request", ChannelType.admobmediation.getName());
        AdRequest adRequest = getRequest();
        RewardedAd.load(getActivity(), item.appUnit, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Logger.i("video 1111 onAdLoaded ");
                Logger.i("rewardedAd.getAdUnitId: " + rewardedAd.getAdUnitId());
                Logger.i("rewardedAd.getAdMetadata: " + rewardedAd.getAdMetadata());
                String adapterClassName = "";
                try {
                    adapterClassName = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
                } catch (Exception e) {
                }
                final String finalAdapterClassName = adapterClassName;
                rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue value) {
                        Logger.i("onPaidEvent");
                        Logger.i("video onPaidEvent " + value);
                        Logger.i("video onPaidEvent CurrencyCode " + value.getCurrencyCode());
                        Logger.i("video onPaidEvent PrecisionType " + value.getPrecisionType());
                        Logger.i("video onPaidEvent ValueMicros " + value.getValueMicros());
                        mAdapterClassName = finalAdapterClassName;
                        mAdValue = value;
                        String res_id = "";
                        try {
                            res_id = rewardedAd.getResponseInfo().getResponseId();
                        } catch (Exception e) {
                        }
                        int precision_type = value.getPrecisionType();
                        sendADLog(PushType.Video, finalAdapterClassName, rewardedAd.getAdUnitId(), value, res_id, precision_type);
                        sendRYLog(PushType.Video, mAdapterClassName, item.appUnit, mAdValue);
                    }
                });
                // The ad is cached under its plain appUnit. showVideo reads it there and uses the
                // "r_" prefixed key for the reward flag.
                setCache(item.appUnit, rewardedAd);
                sendLoadResult(true, 1, "", item);
                FirebaseEventsHelper.SendEvent("mediation_video_loaded", ChannelType.admobmediation.getName());
                super.onAdLoaded(rewardedAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                sendLoadResult(false, loadAdError.getCode(), loadAdError.getMessage(), item);
            }
        });
    }

    /**
     * Records a click with the item's type value, the shared AdHelper.mposition and the ad unit.
     */
    private void sendADClickLog(BiddingItem item) {
        AdHelper.SendADLog(ChannelType.admobmediation.getName(), item.type.value, AdHelper.mposition, "click", item.appUnit);
    }

    private void sendADLog(PushType type, String adapterClassName, String appUnit, AdValue value, String unid, int precision) {
        try {
            JSONObject json = new JSONObject();
            // Micros to currency units: 1234 micros gives 0.001234, formatted as "0.001234".
            // Locale.US keeps the decimal separator a dot.
            double result = value.getValueMicros() / 1000000.0;
            String revenue = String.format(Locale.US, "%.6f", result);
            json.put("_v", 3);
            json.put("adType", type.value);
            json.put("Revenue", revenue);
            json.put("RevenueNetwork", adapterClassName);
            json.put("RevenueUnit", value.getCurrencyCode());
            json.put("RevenuePlacement", appUnit);
            // The "unid " and "precision " keys are sent exactly as written, trailing space
            // included, so consumers must match them character for character.
            json.put("unid ", unid);
            json.put("precision ", precision);
            AppLog.reportSDKEvents("_AdmobinMedia", json.toString());
            // Only rewarded revenue is also forwarded to TFupload, as the currency amount.
            if (type == PushType.Video)
                TFupload.sendVideoPlayPrice(result);
        } catch (Exception e) {
        }
    }

    private void sendRYLog(PushType type, String adapterClassName, String appUnit, AdValue value) {
        try {
            JSONObject json = new JSONObject();
            String revenue = String.format(Locale.US, "%.6f", value.getValueMicros() / 1000000.0);
            json.put("adType", type.value);
            json.put("Revenue", revenue);
            json.put("RevenueNetwork", adapterClassName);
            json.put("RevenueUnit", value.getCurrencyCode());
            json.put("RevenuePlacement", appUnit);

            // Translates type.value 0, 1 and 2 to 3, 1 and 5. Any other value stays 0.
            int adtype = 0;
            switch (type.value) {
                case 0:
                    adtype = 3;
                    break;
                case 1:
                    adtype = 1;
                    break;
                case 2:
                    adtype = 5;
                    break;
            }
            // If SolarHelper is absent, this throws ClassNotFoundException, which the catch below
            // swallows, and the Solar report is skipped.
            Class.forName("com.games.gp.sdks.solar.SolarHelper");
            // The value passed is micros divided by 1000, so 1234 micros becomes 1.234.
            SolarHelper.sendADEvent(adapterClassName, "admob", adtype, appUnit, value.getValueMicros() / 1000f, value.getCurrencyCode(), json);
        } catch (Exception e) {
        }
    }

    private void createAd(final BiddingItem item) {
        // Same deferral as createVideo: the request waits in wait_loading until the playing
        // interstitial for this unit is dismissed.
        if (isPlaying(PushType.AD, item.appUnit)) {
            addWait(PushType.AD, item);
            return;
        }
        FirebaseEventsHelper.SendEvent("mediation_screen_request", ChannelType.admobmediation.getName());
        AdRequest adRequest = getRequest();
        InterstitialAd.load(getActivity(), item.appUnit, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Logger.i("ad onAdLoaded");
                Logger.i("video 1111 onAdLoaded ");
                Logger.i("interstitialAd.getAdUnitId: " + interstitialAd.getAdUnitId());
                String adapterClassName = "";
                try {
                    adapterClassName = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
                } catch (Exception e) {
                }
                final String finalAdapterClassName = adapterClassName;
                interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue value) {
                        Logger.i("onPaidEvent");
                        Logger.i("interstitialAd onPaidEvent " + value);
                        Logger.i("interstitialAd onPaidEvent CurrencyCode " + value.getCurrencyCode());
                        Logger.i("interstitialAd onPaidEvent PrecisionType " + value.getPrecisionType());
                        Logger.i("interstitialAd onPaidEvent ValueMicros " + value.getValueMicros());
                        mAdapterClassName = finalAdapterClassName;
                        mAdValue = value;
                        String res_id = "";
                        try {
                            res_id = interstitialAd.getResponseInfo().getResponseId();
                        } catch (Exception e) {
                        }
                        int precision_type = value.getPrecisionType();
                        sendADLog(PushType.AD, finalAdapterClassName, interstitialAd.getAdUnitId(), value, res_id, precision_type);
                        sendRYLog(PushType.AD, mAdapterClassName, item.appUnit, mAdValue);
                    }
                });
                // The interstitial stays cached until it is shown or fails to show; showScreenAd
                // clears the cache in both cases.
                setCache(item.appUnit, interstitialAd);
                sendLoadResult(true, 1, "", item);
                FirebaseEventsHelper.SendEvent("mediation_screen_loaded", ChannelType.admobmediation.getName());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Logger.i(loadAdError.toString());
                sendLoadResult(false, loadAdError.getCode(), loadAdError.getMessage(), item);
            }
        });
    }

    @Override
    public void showAd(BiddingItem item) {
        switch (item.type) {
            case AD:
                this.showScreenAd(item);
                break;
            case Video:
                this.showVideo(item);
                break;
            case Banner:
                this.showBanner(item);
                break;
            default:
                break;
        }
    }

    /**
     * Banners need no earlier loadAd: a missing view is created and loaded here.
     */
    private void showBanner(BiddingItem item) {
        Logger.i(" 广告请求播放Admob Banner[" + item.appUnit + "] " + item.bottom);
        FirebaseEventsHelper.SendEvent("mediation_banner_play", ChannelType.admobmediation.getName());
        // Resets any banner of the plain admob channel before this mediation banner is shown.
        resetBanner(ChannelType.admob);
        AdView adView = (AdView) BannerManager.getBannerView(item.appUnit);
        if (adView == null) {
            // createBanner registers the view with BannerManager synchronously, so the lookup that
            // follows finds it even though its ad is still loading.
            this.createBanner(item);
            adView = (AdView) BannerManager.getBannerView(item.appUnit);
        }
        // A view that already has a parent is on screen, so it is not added again. configBanner
        // still runs.
        if (adView.getParent() == null) {
            BannerManager.addBannerView(adView, item);
            adView.requestFocus();
        }
        configBanner(item);
    }

    private void showScreenAd(final BiddingItem item) {
        // Without an earlier successful load there is nothing cached, and the play fails with
        // "cache error".
        InterstitialAd mInterstitialAd = (InterstitialAd) getCache(item.appUnit);
        if (mInterstitialAd == null) {
            sendPlayResult(false, "cache error", item);
            return;
        }
        // The callback is set before show so that no full-screen event is missed.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Logger.i("Ad was clicked.");
                sendADClickLog(item);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Logger.i("Ad dismissed fullscreen content.");
                sendPlayResult(true, "", item);
                FirebaseEventsHelper.SendEvent("mediation_screen_play", ChannelType.admobmediation.getName());
                // Dismissal ends playback, clears the cache, reports close, and then reloads at
                // most one request queued for this unit.
                setPlayEnd(PushType.AD, item.appUnit);
                setCache(item.appUnit, null);
                sendCloseEvent(item);
                BiddingItem next = takeWaiting(PushType.AD, item.appUnit);
                if (next != null) {
                    load(next);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Logger.i("Ad failed to show fullscreen content.");
                // A failed show clears the playing mark and the cache but does not drain queued
                // loads for this unit; they wait for a later dismissal.
                setPlayEnd(PushType.AD, item.appUnit);
                sendPlayResult(false, "fail_" + adError.getCode(), item);
                setCache(item.appUnit, null);
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Logger.i("Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Logger.i("Ad showed fullscreen content.");
                setPlaying(PushType.AD, item.appUnit);
                sendDisplayEvent(item);
                // Clearing the cache as soon as the ad appears stops a second showScreenAd from
                // showing the same interstitial.
                setCache(item.appUnit, null);
            }
        });
        mInterstitialAd.show(getActivity());
    }

    private void showVideo(final BiddingItem item) {
        // Reward flag for this play, reset before every show. onUserEarnedReward sets it to true,
        // and the dismiss callback reads it.
        setCache("r_" + item.appUnit, false);
        RewardedAd rewardedAd = (RewardedAd) getCache(item.appUnit);
        if (rewardedAd == null) {
            sendPlayResult(false, "cache error", item);
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Logger.i("onRewardedAdFailedToShow:" + adError.getCode());
                setPlayEnd(PushType.Video, item.appUnit);
                // The failure reason here is "fail:" plus the code, unlike the interstitial path's
                // "fail_".
                sendPlayResult(false, "fail:" + adError.getCode(), item);
                setCache(item.appUnit, null);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                sendDisplayEvent(item);
                setPlaying(PushType.Video, item.appUnit);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                Logger.i("onRewardedAdClosed");
                // If the user closes before the reward callback, the flag is still false and
                // "skip" is reported. If the reward came first, success was already sent and
                // nothing more is reported here.
                boolean result = (boolean) getCache("r_" + item.appUnit, false);
                if (!result) {
                    sendPlayResult(false, "skip", item);
                }
                // Ends playback, reports close, clears the cached ad and replays one queued load,
                // in the same way as the interstitial path.
                setPlayEnd(PushType.Video, item.appUnit);
                sendCloseEvent(item);
                setCache(item.appUnit, null);
                BiddingItem next = takeWaiting(PushType.Video, item.appUnit);
                if (next != null) {
                    load(next);
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                sendADClickLog(item);
            }
        });
        rewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Logger.i("onUserEarnedReward:" + rewardItem.getAmount());
                // Set before the success report, so a later dismissal sees true and does not also
                // report "skip".
                setCache("r_" + item.appUnit, true);
                sendPlayResult(true, "", item);
                FirebaseEventsHelper.SendEvent("mediation_video_play", ChannelType.admobmediation.getName());
            }
        });
    }

    @Override
    public boolean hasType(PushType type) {
        // Only AD, Video and Banner are supported, matching the cases handled by loadAd and
        // showAd.
        switch (type) {
            case AD:
            case Video:
            case Banner:
                return true;
            default:
                return false;
        }
    }
}

/*
 * Wraps the TopOn SDK (com.anythink) for one activity: a singleton holds one banner view, one
 * rewarded video and one interstitial, each built on its first request with that request's
 * placement id and reused afterwards. Preload methods attach a listener that forwards load results
 * to a TopOnLoadCallback and then start loading; show methods, when the ad is ready, swap in a
 * listener that forwards playback events to the show callback, and otherwise start another load.
 * Banner work is posted to the UI thread and places the view inside the Unity player returned by
 * TopOnActivity.GetRootView. GetInstance must run first, as only it builds the object.
 */
package com.landara.topon;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.landara.topon.callback.TopOnBannerShowCallback;
import com.landara.topon.callback.TopOnInterShowCallback;
import com.landara.topon.callback.TopOnLoadCallback;
import com.landara.topon.callback.TopOnRewardShowCallback;

import java.io.InputStream;

public class TopOnADHelper {
    /**
     * Built by the first GetInstance call and null until then; the constructor is private, so that
     * call is the only way to obtain it.
     */
    private static TopOnADHelper Instance;
    /**
     * Activity from the first GetInstance call; activities passed on later calls reach only the
     * SDK init and never replace this one.
     */
    private TopOnActivity activity;

    /**
     * Created on the first RequestShowBanner and kept after hiding or closing, so later requests
     * re-attach this same view instead of building another.
     */
    private ATBannerView bannerView;
    /**
     * Both ad objects are made once and bound to the placement id of the first preload call; ids
     * passed to later preload calls are not used to build them.
     */
    private ATRewardVideoAd rewardAd;
    private ATInterstitial interstitialAd;

    private TopOnADHelper(TopOnActivity act){
        activity = act;
    }

    /**
     * Runs ATSDK.init on every call, even when the singleton already exists, with the debug flag
     * applied just before it.
     */
    public static TopOnADHelper GetInstance(TopOnActivity act,String appId,String appKey,boolean debugmode) {
        if(Instance == null) {
            Instance = new TopOnADHelper(act);
        }
        ATSDK.setNetworkLogDebug(debugmode);
        ATSDK.init(act, appId, appKey);
        return Instance;
    }

    /**
     * Converts dp to pixels, rounding to nearest: 50dp at density 2.75 gives 137.5 + 0.5 = 138.0,
     * cast to 138. The banner size below is built from it.
     */
    public int dip2px(float f) {
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return (int) ((f * dm.density) + 0.5f);
    }

    /**
     * Reads a whole asset as UTF-8, sizing the buffer from available(); any exception is printed
     * and the empty string returned.
     */
    public String getTxtFromAssets(String path){
        String content = "";
        try (InputStream is = activity.getAssets().open(path)) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            content = new String(buffer, "utf8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }
    /**
     * Runs on the UI thread because it adds and lays out views; location 1 means bottom, anything
     * else top.
     */
    public void RequestShowBanner(String placeId,int location,int margin,TopOnBannerShowCallback callback){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Reuse branch: the placeId and callback of this call are not used, since the view
                // keeps the id and listener set when it was created.
                if(bannerView!=null){
                    // Detaching first lets the view be added again after a show without a hide,
                    // since an Android view can have only one parent.
                    if(bannerView.getParent()!=null){
                        activity.GetRootView().removeViewFromPlayer(bannerView);
                    }
                    activity.GetRootView().addViewToPlayer(bannerView, false);
                    // Width is the 50dp height scaled by 360/57 in integer math; at density 2,
                    // height 100px and width 100*360/57 = 36000/57 = 631px. Multiplying before
                    // dividing keeps precision, since 100/57*360 would give 360.
                    FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(dip2px(50f) * 360 / 57,dip2px(50f));
                    int gravity = Gravity.CENTER_HORIZONTAL | (location == 1?
                            Gravity.BOTTOM : Gravity.TOP);
                    layoutParam.gravity = gravity;
                    // The margin is applied as bottomMargin whichever edge was chosen.
                    layoutParam.bottomMargin = margin;
                    bannerView.setLayoutParams(layoutParam);
                    // Loading again on the reused view requests a fresh ad, and its results reach
                    // the listener set at creation.
                    bannerView.loadAd();
                }else{
                    // First-request branch: the listener attached below captures this call's
                    // callback and stays on the view for its whole lifetime.
                    bannerView = new ATBannerView(activity);
                    bannerView.setPlacementId(placeId);
                    activity.GetRootView().addViewToPlayer(bannerView, false);
                    FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(dip2px(50f) * 360 / 57,dip2px(50f));
                    int gravity = Gravity.CENTER_HORIZONTAL | (location == 1?
                            Gravity.BOTTOM : Gravity.TOP);
                    layoutParam.gravity = gravity;
                    layoutParam.bottomMargin = margin;
                    bannerView.setLayoutParams(layoutParam);
                    bannerView.setBannerAdListener(new ATBannerListener() {
                        @Override
                        public void onBannerLoaded() {
                            if(callback!=null){
                                callback.onBannerLoaded();
                            }
                        }
                        @Override
                        public void onBannerFailed(AdError adError) {
                            if(callback!=null){
                                callback.onBannerFailed(adError.getCode(),adError.getDesc());
                            }
                        }
                        @Override
                        public void onBannerClicked(ATAdInfo entity) {
                            if(callback!=null){
                                callback.onBannerClicked();
                            }
                        }
                        @Override
                        public void onBannerShow(ATAdInfo entity) {
                            if(callback!=null){
                                callback.onBannerShow();
                            }
                        }
                        @Override
                        public void onBannerClose(ATAdInfo entity) {
                            // On close the view is detached from its parent but the field is kept,
                            // so the next RequestShowBanner takes the reuse branch.
                            if(bannerView!=null && bannerView.getParent()!=null){
                                ((ViewGroup)bannerView.getParent()).removeView(bannerView);
                            }
                            if(callback!=null){
                                callback.onBannerClose();
                            }
                        }
                        @Override
                        public void onBannerAutoRefreshed(ATAdInfo entity) {
                            if(callback!=null){
                                callback.onBannerAutoRefreshed();
                            }
                        }
                        @Override
                        public void onBannerAutoRefreshFail(AdError adError) {
                            if(callback!=null){
                                callback.onBannerAutoRefreshFail(adError.getCode(),adError.getDesc());
                            }
                        }
                    });
                    bannerView.loadAd();
                }
            }
        });
    }
    /**
     * Only detaches the view; bannerView stays set. Does nothing when no banner was ever shown or
     * it is already detached.
     */
    public void RequestHideBanner(){
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if(bannerView!=null && bannerView.getParent()!=null){
                    activity.GetRootView().removeViewFromPlayer(bannerView);
                }
            }
        });
    }

    /**
     * False until RequestPreloadReward has created the ad object and the SDK reports a loaded ad.
     */
    public boolean isRewardReady(){
        return rewardAd!=null && rewardAd.isAdReady();
    }
    /**
     * Replaces any listener, including one set by RequestShowReward, so load results go to this
     * callback; playback events are dropped until a show swaps its own listener in.
     */
    public void RequestPreloadReward(String placeid,TopOnLoadCallback callback){
        if(rewardAd == null){
            rewardAd = new ATRewardVideoAd(activity, placeid);
        }
        rewardAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if(callback!=null){
                    callback.onAdLoaded();
                }
            }
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                if(callback!=null){
                    callback.onAdLoadFail(adError.getCode(),adError.getDesc());
                }
            }
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {}
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {}
            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {}
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {}
            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {}
            @Override
            public void onReward(ATAdInfo entity) {}
        });
        rewardAd.load();
    }
    /**
     * Does nothing if no preload ever ran. When the ad is ready, the show listener replaces the
     * preload one, and its load methods are empty, so later load results reach no callback until
     * RequestPreloadReward is called again.
     */
    public void RequestShowReward(String placeid,TopOnRewardShowCallback callback){
        if(rewardAd != null){
            if(rewardAd.isAdReady()){
                rewardAd.setAdListener(new ATRewardVideoListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {}
                    @Override
                    public void onRewardedVideoAdFailed(AdError adError) {}
                    @Override
                    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                        if(callback!=null){
                            callback.onAdVideoStart();
                        }
                    }
                    @Override
                    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                        if(callback!=null){
                            callback.onAdVideoEnd();
                        }
                    }
                    @Override
                    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                        if(callback!=null){
                            callback.onAdVideoError(adError.getCode(),adError.getDesc());
                        }
                    }
                    @Override
                    public void onRewardedVideoAdClosed(ATAdInfo entity) {
                        if(callback!=null){
                            callback.onAdClose();
                        }
                    }
                    @Override
                    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                        if(callback!=null){
                            callback.onAdClicked();
                        }
                    }
                    @Override
                    public void onReward(ATAdInfo entity) {
                        if(callback!=null){
                            callback.onReward();
                        }
                    }
                });
                rewardAd.show(activity,placeid);
            }else{
                // Not ready: starts a load and returns without telling the callback, so callers
                // learn of readiness only through isRewardReady or a preload callback.
                rewardAd.load();
            }
        }
    }
    /**
     * Same pattern as RequestPreloadReward: one interstitial object built with the first placement
     * id, its listener replaced on each call, then a load started.
     */
    public void RequestPreloadInter(String placeid, TopOnLoadCallback callback){
        if(interstitialAd == null){
            interstitialAd = new ATInterstitial(activity, placeid);
        }
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                if(callback!=null){
                    callback.onAdLoaded();
                }
            }
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if(callback!=null){
                    callback.onAdLoadFail(adError.getCode(),adError.getDesc());
                }
            }
            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {}
            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {}
            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {}
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {}
            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {}
            @Override
            public void onInterstitialAdVideoError(AdError adError) {}
        });
        interstitialAd.load();
    }
    /**
     * Same flow as RequestShowReward but with no placement argument; when the ad is not ready a
     * load starts without notifying the callback, and with no object nothing happens.
     */
    public void RequestShowInter(TopOnInterShowCallback callback){
        if(interstitialAd!=null){
            if(interstitialAd.isAdReady()){
                interstitialAd.setAdListener(new ATInterstitialListener() {
                    @Override
                    public void onInterstitialAdLoaded() {
                    }
                    @Override
                    public void onInterstitialAdLoadFail(AdError adError) {
                    }
                    @Override
                    public void onInterstitialAdClicked(ATAdInfo entityAdInfo) {
                        if(callback!=null){
                            callback.onAdClicked();
                        }
                    }
                    @Override
                    public void onInterstitialAdShow(ATAdInfo entityAdInfo) {
                        if(callback!=null){
                            callback.onAdShow();
                        }
                    }
                    @Override
                    public void onInterstitialAdClose(ATAdInfo entityAdInfo) {
                        if(callback!=null){
                            callback.onAdClose();
                        }
                    }
                    @Override
                    public void onInterstitialAdVideoStart(ATAdInfo entityAdInfo) {
                        if(callback!=null){
                            callback.onAdVideoStart();
                        }
                    }
                    @Override
                    public void onInterstitialAdVideoEnd(ATAdInfo entityAdInfo) {
                        if(callback!=null){
                            callback.onAdVideoEnd();
                        }
                    }
                    @Override
                    public void onInterstitialAdVideoError(AdError adError) {
                        if(callback!=null){
                            callback.onAdVideoError(adError.getCode(),adError.getDesc());
                        }
                    }
                });
                // The show listener is set before show so that events from this showing cannot
                // reach the previous listener.
                interstitialAd.show(activity);
            }else{
                interstitialAd.load();
            }
        }
    }

}

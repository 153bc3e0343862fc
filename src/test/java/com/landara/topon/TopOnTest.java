/*
 * Drives TopOnADHelper on a fresh MainActivity as the Unity side would. It checks both the events
 * that Events records and the views placed on the Unity root view. Banners are checked for
 * placement, size and reuse; rewarded and interstitial ads for showing only once loaded; dip2px
 * and asset reading for rounding and a missing file.
 */
package com.landara.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bj.kongzhijiezou.Events;
import com.bj.kongzhijiezou.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** TopOn ads as the Unity side drives TopOnADHelper on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TopOnTest {
    private MainActivity activity;
    private TopOnADHelper helper;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        // The helper keeps the first activity it is given; each test starts its own.
        Field instance = TopOnADHelper.class.getDeclaredField("Instance");
        // setAccessible allows writing the field whatever its access, and a static field takes
        // null as its target.
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.setupActivity(MainActivity.class);
        helper = TopOnADHelper.GetInstance(activity, "app", "key", false);
    }

    @Test
    public void bannerShowsHidesAndComesBackOnTop() {
        // Position 1 puts the banner at the bottom and 7 becomes its bottom margin; events go to
        // the given callback.
        helper.RequestShowBanner("banner", 1, 7, events);
        UnityPlayer player = activity.GetRootView();
        View banner = player.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        assertEquals(helper.dip2px(50f), params.height);
        // Width keeps a 360:57 ratio to the 50 dip height, using integer division: with
        // dip2px(50f) = 50 it is 18000 / 57 = 315.
        assertEquals(helper.dip2px(50f) * 360 / 57, params.width);
        assertEquals(7, params.bottomMargin);
        assertEquals("[onBannerLoaded, onBannerShow]", events.toString());

        helper.RequestHideBanner();
        assertEquals(0, player.getChildCount());
        // Position 0 shows at the top, the same view is attached again rather than made anew, and
        // a null callback must be accepted.
        helper.RequestShowBanner("banner", 0, 0, null);
        assertSame(banner, player.getChildAt(0));
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void bannerWithEmptyPlacementFails() {
        helper.RequestShowBanner("", 1, 0, events);
        // An empty placement fails at once with the code and message the banner reports.
        assertEquals("[onBannerFailed 3001 placement id is empty]", events.toString());
    }

    @Test
    public void rewardShowsOnlyAfterPreload() {
        // Showing before any preload records nothing.
        helper.RequestShowReward("reward", events);
        assertTrue(events.isEmpty());
        helper.RequestPreloadReward("reward", events);
        assertTrue(helper.isRewardReady());
        helper.RequestShowReward("reward", events);
        assertEquals("[onAdLoaded, onAdVideoStart, onReward, onAdVideoEnd, onAdClose]", events.toString());
        // Showing uses up the loaded ad, so the reward is no longer ready.
        assertFalse(helper.isRewardReady());
    }

    @Test
    public void interShowsAndWhenNotReadyOnlyLoads() {
        helper.RequestPreloadInter("inter", events);
        helper.RequestShowInter(events);
        String shown = "[onAdLoaded, onAdShow, onAdVideoStart, onAdVideoEnd, onAdClose";
        assertEquals(shown + "]", events.toString());
        // A show when not ready records nothing and only starts a load, so the third show succeeds
        // without a new onAdLoaded.
        helper.RequestShowInter(events);
        assertEquals(shown + "]", events.toString());
        helper.RequestShowInter(events);
        assertEquals(shown + ", onAdShow, onAdVideoStart, onAdVideoEnd, onAdClose]", events.toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dip2pxRoundsAndAssetsRead() {
        // At xhdpi 0.7 and 0.8 dip are 1.4 and 1.6 px, which round to 1 and 2.
        assertEquals(1, helper.dip2px(0.7f));
        assertEquals(2, helper.dip2px(0.8f));
        assertTrue(helper.getTxtFromAssets("privacy.html").contains("<html>"));
        assertEquals("", helper.getTxtFromAssets("missing.txt"));
    }
}

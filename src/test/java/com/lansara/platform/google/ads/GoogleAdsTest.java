/*
 * Tests ads shown through the UnityAdHelper singleton on a fresh MainActivity per test. Each shown
 * ad is found in the window by a view tagged with its config id, and its callbacks land in an
 * Events list as short strings, in order. BaseAd's can-show flag is static and outlives a test, so
 * tearDown turns it back on.
 */
package com.lansara.platform.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bj.kongzhijiezou.Events;
import com.bj.kongzhijiezou.MainActivity;
import com.google.android.gms.ads.AdView;
import com.lansara.core.ads.BaseAd;
import com.lansara.shancunity.UnityAdHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The google platform's ads, as the Unity side calls UnityAdHelper with MyApplication's config. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAdsTest {
    private MainActivity activity;
    private final Events events = new Events();
    private final UnityAdHelper ads = UnityAdHelper.getInstance();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @After
    public void tearDown() {
        // Without this, the test that turns showing off would leave later tests with no ads on
        // screen.
        BaseAd.setAdCanShow(true);
    }

    private View shown(String configId) {
        return activity.getWindow().getDecorView().findViewWithTag(configId);
    }

    /**
     * Casts to FrameLayout params, so it holds only while ads are added to a FrameLayout.
     */
    private static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    @Test
    public void bannerShowsAtBottomClicksAndIsRemoved() {
        ads.showAd("BANNER_01", events);
        View banner = shown("BANNER_01");
        assertTrue(banner instanceof AdView);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(banner));
        banner.performClick();
        // Loading, showing and the click are reported in that order, each once.
        assertEquals("[loaded, present, click]", events.toString());
        ads.removeAd("BANNER_01");
        assertNull(shown("BANNER_01"));
    }

    @Test
    public void nativeShowsHeadlineOnTop() {
        ads.showAd("NATIVE_01", events);
        TextView headline = (TextView) shown("NATIVE_01");
        assertEquals("Ad YOUR_NATIVE_AD_UNIT_ID", headline.getText().toString());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravity(headline));
        assertEquals("[loaded, present]", events.toString());
    }

    @Test
    public void rewardAndSplashShowFullScreen() {
        ads.showAd("REWARD_01", events);
        // The reward reports complete before dismissed; the splash has no reward and goes straight
        // from present to dismissed.
        assertEquals("[loaded, present, complete, dismissed]", events.toString());
        events.clear();
        ads.showAd("sc_default_splash", events);
        assertEquals("[loaded, present, dismissed]", events.toString());
    }

    @Test
    public void adCantShowRemovesRemovableAdsAndKeepsThemAway() {
        // A null Events is accepted, for callers that want no callbacks.
        ads.showAd("BANNER_01", null);
        ads.showAd("NATIVE_01", null);
        // Switching off removes both ads already on screen, and a later showAd neither shows the
        // banner nor reports anything.
        ads.setAdCanShow(false);
        assertNull(shown("BANNER_01"));
        assertNull(shown("NATIVE_01"));
        ads.showAd("BANNER_01", events);
        assertNull(shown("BANNER_01"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void unknownIdAndEmptyUnitId() throws Exception {
        ads.showAd("NO_SUCH_AD", events);
        assertTrue(events.isEmpty());
        // An empty unit id is reported as one not-ready error and nothing is added; the unknown
        // config id above reports nothing at all.
        BaseAd.adIdsJson.getJSONObject("banner_01").put("ad_id", "");
        ads.showAd("BANNER_01", events);
        assertEquals("[error " + GoogleAd.ERROR_NOT_READY + "]", events.toString());
        assertNull(shown("BANNER_01"));
    }
}

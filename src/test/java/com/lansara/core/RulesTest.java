/*
 * Tests the lenient readers of JSONUtils and BaseAd's lookups. The readers give the caller's
 * default whenever the input is null, unparsable or not an object, or holds the key with another
 * type. The lookups go from a config id to an ad type and, through an initialised Banner, to its
 * params. The second test edits BaseAd's static configJson and adIdsJson in place before reading
 * them.
 */
package com.lansara.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bj.kongzhijiezou.Events;
import com.lansara.core.ads.BaseAd;
import com.lansara.core.utils.JSONUtils;
import com.lansara.platform.google.ads.Banner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The config rules that every ad job rests on: JSONUtils reads and BaseAd's lookups. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void jsonReadsFallBackOnMissingOrWrongType() throws Exception {
        // Valid JSON that is an array still gives null, as do text that does not parse and null.
        assertNull(JSONUtils.toJSONObject("[1]"));
        assertNull(JSONUtils.toJSONObject("not json"));
        assertNull(JSONUtils.toJSONObject(null));
        JSONObject json = JSONUtils.toJSONObject("{\"s\":\"v\",\"i\":3,\"l\":5000000000,\"b\":true,\"o\":{}}");
        assertEquals("v", JSONUtils.getString(json, "s", "d"));
        // A number under the key is not turned into text, so the default comes back.
        assertEquals("d", JSONUtils.getString(json, "i", "d"));
        assertEquals(3, JSONUtils.getInt(json, "i", -1));
        assertEquals(-1, JSONUtils.getInt(json, "s", -1));
        // An int value widens to long, and 5000000000, beyond the int range, is read whole.
        assertEquals(3L, JSONUtils.getLong(json, "i", -1L));
        assertEquals(5000000000L, JSONUtils.getLong(json, "l", -1L));
        assertEquals(true, JSONUtils.getBoolean(json, "b", false));
        assertEquals(false, JSONUtils.getBoolean(json, "s", false));
        assertEquals(0, JSONUtils.getJSONObject(json, "o", null).length());
        assertNull(JSONUtils.getJSONObject(json, "s", null));
        assertEquals("d", JSONUtils.getString(null, "s", "d"));
    }

    @Test
    public void adLookupsAndParamPrecedence() throws Exception {
        assertEquals("Banner", BaseAd.getAdType("BANNER_01"));
        assertNull(BaseAd.getAdType("NO_SUCH_AD"));
        BaseAd.configJson.put("NO_PLATFORM_AD", new JSONObject());
        BaseAd.configJson.put("NO_ENTRY", new JSONObject("{\"platform_ad\":\"missing\"}"));
        // An entry without platform_ad, or one whose platform_ad is "missing", has no type.
        assertNull(BaseAd.getAdType("NO_PLATFORM_AD"));
        assertNull(BaseAd.getAdType("NO_ENTRY"));

        BaseAd.adIdsJson.getJSONObject("banner_01").put("position", "").put("refresh", 10);
        Banner banner = new Banner();
        Events events = new Events();
        banner.init("BANNER_01", events);
        assertEquals("YOUR_BANNER_AD_UNIT_ID", banner.getAdParam("ad_id", ""));
        // The empty position set above does not win: the value still comes back as bottom, not the
        // top default, while refresh 10 from the same entry does win.
        assertEquals("bottom", banner.getAdParam("position", "top"));
        assertEquals(10, banner.getAdParam("refresh", 0));
        assertEquals(5L, banner.getAdParam("delay", 0L));
        assertTrue(banner.getAdParam("removable", false));
        assertEquals("d", banner.getAdParam("none", "d"));
        assertTrue(events.isEmpty());
    }
}

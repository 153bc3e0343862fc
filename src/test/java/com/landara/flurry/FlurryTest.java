/*
 * Checks that the application's start gave FlurryUtils its context, and that each FlurryUtils call
 * runs both with and without parameters. Also checks that CommonUtils reads manifest meta-data,
 * converts dips and reads assets.
 */
package com.landara.flurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.landara.common.CommonUtils;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Flurry and CommonUtils as the app's start (ScApp extends FlurryApplication) sets them up. */
@RunWith(RobolectricTestRunner.class)
public class FlurryTest {
    @Test
    public void flurryStartsAndLogs() {
        assertSame(RuntimeEnvironment.getApplication(), FlurryUtils.context);
        HashMap<String, String> params = new HashMap<>();
        params.put("k", "v");
        FlurryUtils.SessionStart();
        FlurryUtils.LevelStart("1");
        FlurryUtils.LevelEnd("1");
        FlurryUtils.LogEvent("with", params);
        FlurryUtils.EndTimeEvent("with", params);
        // A null parameter map must be accepted for both plain and timed events.
        FlurryUtils.LogEvent("without", null);
        FlurryUtils.EndTimeEvent("without", null);
        FlurryUtils.SessionEnd();
        // A recorded status shows the agent was started and accepts events.
        assertEquals(FlurryEventRecordStatus.kFlurryEventRecorded, FlurryAgent.logEvent("started"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void commonUtilsReadAssetsDensityAndMetaData() {
        assertEquals("YOUR_FLURRY_API_KEY", CommonUtils.GetMetaData("flurry.sdk.API_KEY", "def"));
        // At xhdpi a dip is 2 px, so 0.7 and 0.8 dip give 1.4 and 1.6 px; getting 1 and 2 shows
        // the conversion rounds rather than truncates.
        assertEquals(1, CommonUtils.dip2px(0.7f));
        assertEquals(2, CommonUtils.dip2px(0.8f));
        assertEquals(true, CommonUtils.GetTxtFromAssets("privacy.html").contains("<html>"));
        // A missing asset gives an empty string rather than an exception.
        assertEquals("", CommonUtils.GetTxtFromAssets("missing.txt"));
    }
}

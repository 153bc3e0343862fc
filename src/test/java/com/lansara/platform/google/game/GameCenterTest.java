/*
 * Tests the game-center calls that the Unity side makes through UnityGameHelper and
 * UnityCommHelper, each on a MainActivity started by the test, with results written to an Events
 * list. The login tests read the stored player id from the games preferences. One test runs with a
 * plain Application instead of the app's own, and there login fails.
 */
package com.lansara.platform.google.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.bj.kongzhijiezou.Events;
import com.bj.kongzhijiezou.MainActivity;
import com.lansara.core.ScApp;
import com.lansara.shancunity.UnityCommHelper;
import com.lansara.shancunity.UnityGameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** The google game center, as the Unity side calls it while MainActivity runs. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {
    private final Events events = new Events();

    @Test
    public void checkGameEnableAndLoginAfterStart() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        UnityGameHelper.checkGameEnable(activity, events);
        UnityGameHelper.login(activity, events);
        UnityGameHelper.login(activity, events);
        String player = activity.getSharedPreferences("games", 0).getString("player_id", null);
        // The id is read after both logins, which report the same stored id, so a second login
        // succeeds again.
        assertEquals("[onSuccess ok, onSuccess " + player + ", onSuccess " + player + "]", events.toString());
    }

    @Test
    public void loginFailsWhenPlatformHasNoGameCenter() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Changing the static platform after start is enough: login then fails with code 1000
        // instead of signing in.
        ScApp.PLATFORM = "none";
        UnityGameHelper.login(activity, events);
        assertEquals("[onFailure 1000 unknown error, please check]", events.toString());
    }

    @Test
    @Config(application = Application.class)
    public void loginFailsWithoutSdkInit() {
        GameCenter gameCenter = new GameCenter();
        gameCenter.init(Robolectric.setupActivity(Activity.class), null);
        gameCenter.login(events);
        assertEquals("[onFailure " + GameCenter.ERROR_LOGIN + " sign in failed]", events.toString());
    }

    @Test
    public void moreGameOpensGooglePlay() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // moreGame takes no activity, yet the intent is started from the one set up here.
        UnityCommHelper.moreGame();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.bj.kongzhijiezou", intent.getDataString());
    }

    @Test
    public void exitGameFinishesAndKillsProcess() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Finishing the activity and killing this process are both checked through Robolectric's
        // records.
        UnityCommHelper.exitGame();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}

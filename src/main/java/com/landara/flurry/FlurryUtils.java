/*
 * Static wrappers over FlurryAgent for timed events, sessions and level tracking; the context they
 * pass comes from FlurryApplication.
 */
package com.landara.flurry;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryUtils {

    public static Context context;
    /**
     * The true flag makes this a timed event, closed later by EndTimeEvent with the same event
     * name.
     */
    public static void LogEvent(String event_val,HashMap<String,String> paramsMap){
        FlurryAgent.logEvent(event_val,paramsMap,true);
    }

    public static void SessionStart(){
        FlurryAgent.onStartSession(context);
    }
    public static void SessionEnd(){
        FlurryAgent.onEndSession(context);
    }
    public static void EndTimeEvent(String event,HashMap<String,String> paramsMap){
        // Null params selects the overload that ends the event without passing parameters.
        if(paramsMap==null){
            FlurryAgent.endTimedEvent(event);
        }else{
            FlurryAgent.endTimedEvent(event,paramsMap);
        }
    }
    /**
     * LevelStart opens a timed Level_Stat event with the level stored under LevelName; LevelEnd
     * closes it by the same event name.
     */
    public static void LevelStart(String level){
        Map<String, String> levelParams = new HashMap<String, String>();
        levelParams.put("LevelName", level);
        FlurryAgent.logEvent("Level_Stat",levelParams,true);
    }
    public static void LevelEnd(String level){
        Map<String, String> levelParams = new HashMap<String, String>();
        levelParams.put("LevelName", level);
        FlurryAgent.endTimedEvent("Level_Stat",levelParams);
    }

}

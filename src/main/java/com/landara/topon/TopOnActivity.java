/*
 * Exposes the inherited Unity player view so TopOnADHelper can place banners on it.
 */
package com.landara.topon;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class TopOnActivity extends UnityPlayerActivity{
    public UnityPlayer GetRootView(){
        return mUnityPlayer;
    }
}

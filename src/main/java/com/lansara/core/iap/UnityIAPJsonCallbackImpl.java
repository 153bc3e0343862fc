/*
 * Callback whose run method ignores the JSON string it receives.
 */
package com.lansara.core.iap;

import com.lansara.core.iap.inter.UnityIAPJsonCallback;

public class UnityIAPJsonCallbackImpl implements UnityIAPJsonCallback {
    @Override
    public void run(String json) {

    }
}

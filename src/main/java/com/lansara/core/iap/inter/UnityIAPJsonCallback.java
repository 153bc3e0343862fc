/*
 * Single-method callback that receives a result as a JSON string.
 */
package com.lansara.core.iap.inter;

public interface UnityIAPJsonCallback {
    void run(String json);
}

// Stand-in for Google Play services' tasks (used by the Google Play Games stand-in).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

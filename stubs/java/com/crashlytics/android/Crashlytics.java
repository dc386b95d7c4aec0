/*
 * Stand-in for Crashlytics (Firebase crash reporting), which no registry serves: it logs the
 * exception to logcat instead of reporting it.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logged exception", throwable);
    }
}

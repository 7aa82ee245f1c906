/*
 * Stand-in for the analytics SDK's tracker (the analytics service is not rebuilt here). It logs
 * each call with android.util.Log under the tag "GoogleAnalyticsTracker" and sends nothing.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {
    private static final String TAG = "GoogleAnalyticsTracker";
    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and only the account and period are logged, whereas the SDK uses the
     * context to dispatch.
     */
    public void startNewSession(String accountId, int dispatchPeriod, Context context) {
        Log.i(TAG, "startNewSession " + accountId + " " + dispatchPeriod);
    }

    public void trackPageView(String page) {
        Log.i(TAG, "trackPageView " + page);
    }

    public void trackEvent(String category, String action, String label, int value) {
        Log.i(TAG, "trackEvent " + category + " " + action + " " + label + " " + value);
    }

    public void setCustomVar(int index, String name, String value) {
        Log.i(TAG, "setCustomVar " + index + " " + name + " " + value);
    }

    public void stopSession() {
        Log.i(TAG, "stopSession");
    }
}

/*
 * Stand-in for the unserved library Firebase Analytics (com.google.firebase.analytics), with only
 * the members this app calls. It sends nothing anywhere: it keeps and logs what it is given.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance for the whole process. Each event and each screen it is given is kept, as one
 * line of text, in the order received.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics sInstance;

    private final List<String> mRecorded = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        record("event " + name + " " + params);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        record("screen " + screenName + " " + screenClassOverride);
    }

    private synchronized void record(String line) {
        mRecorded.add(line);
        Log.i(TAG, line);
    }
}

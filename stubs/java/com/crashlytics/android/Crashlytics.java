/*
 * Stand-in for the unserved library Crashlytics (com.crashlytics.android), with only the members
 * this app calls. It reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * The crash-reporting kit handed to Fabric.with.
 */
public class Crashlytics extends Kit<Void> {
}

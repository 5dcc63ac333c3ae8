/*
 * Stand-in for the unserved library Fabric (io.fabric.sdk.android), with only the members this
 * app calls.
 */
package io.fabric.sdk.android;

/**
 * A component that Fabric starts, such as Crashlytics.
 *
 * @param <Result> what the kit produces once started
 */
public abstract class Kit<Result> {
}

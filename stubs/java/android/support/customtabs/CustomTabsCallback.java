/*
 * Stand-in for the unserved library customtabs (android.support.customtabs, support 27.0.2 API),
 * with only the members this app and AppAuth 0.7.1 call.
 */
package android.support.customtabs;

/**
 * Receives events from a custom tab. AppAuth only passes it along (as null), so it has no
 * callbacks here.
 */
public class CustomTabsCallback {
}

/*
 * Stand-in for the unserved library customtabs (android.support.customtabs, support 27.0.2 API),
 * with only the members this app and AppAuth 0.7.1 call.
 */
package android.support.customtabs;

import android.content.Intent;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

/**
 * The intent that opens a page in a custom tab: a VIEW intent carrying the tab's extras. Callers
 * set its data, package and flags themselves before starting it.
 */
public final class CustomTabsIntent {

    /**
     * Extra holding the toolbar colour given to the builder.
     */
    private static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    public final Intent intent;

    private CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Builds a CustomTabsIntent.
     */
    public static final class Builder {

        private final Intent mIntent = new Intent(Intent.ACTION_VIEW);

        public Builder() {
            this(null);
        }

        /**
         * The session ties the tab to a custom-tabs service; without one on this device it is
         * always null and goes unused.
         */
        public Builder(@Nullable CustomTabsSession session) {
        }

        public Builder setToolbarColor(@ColorInt int color) {
            mIntent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(mIntent);
        }
    }
}

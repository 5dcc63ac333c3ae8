/*
 * Static helpers that write navigation data into an Android Bundle under fixed keys and build new
 * bundles; each add method changes the bundle passed in, so a null bundle throws on the put call.
 */
package pt.nos.net.managers.navigation;

import android.os.Bundle;

import java.io.Serializable;

import pt.nos.net.model.routermanager.menu.Menu;

public class BundlerCreator {

    public static void addNavigationManagerToBundle(NavigationManager nm, Bundle b) {
        b.putSerializable("ACTION_BAR_FRAGMENT_NAV_MANAGER_BUNDLE_KEY", nm);
    }

    public static void addTitleToBundle(String title, Bundle b) {
        b.putString("ACTION_BAR_FRAGMENT_TITLE_BUNDLE_KEY", title);
    }

    public static void addMenuToBundle(Menu menu, Bundle b) {
        b.putSerializable("SUB_MENU_BUNDLE_KEY", menu);
    }

    public static void addSerializableToBundle(String key, Serializable serializable, Bundle b) {
        b.putSerializable(key, serializable);
    }

    /**
     * Wraps a menu in a new bundle under the same key that NavigationManager.goToSubMenu reads
     * back.
     */
    public static Bundle subMenuBundle(Menu menu) {
        Bundle b = new Bundle();
        addMenuToBundle(menu,b);
        return b;
    }

    public static Bundle empty() {
        return new Bundle();
    }
}

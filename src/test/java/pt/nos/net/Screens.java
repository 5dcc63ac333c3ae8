package pt.nos.net;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import java.lang.reflect.Field;

import pt.nos.net.activities.MainActivity;
import pt.nos.net.managers.navigation.NavigationManager;
import pt.nos.net.model.routermanager.menu.Menu;
import standin.Device;

/**
 * Steps the screen tests share: opening a menu entry as the user does (the drawer row, then the
 * sub-menu rows by name), the app's NavigationManager for the hidden screens, and the fragment shown.
 */
public final class Screens {

    private Screens() {
    }

    /** Opens the drawer entry with the first name, then each sub-menu row with the next names. */
    public static void open(Device device, String... names) {
        // names must hold at least one entry. An empty call throws ArrayIndexOutOfBoundsException.
        click(device, device.top().findViewById(R.id.nav_drawer_menu_list), names[0]);
        for (int i = 1; i < names.length; i++) {
            // rest lets the previous tap's screen appear before the sub-menu list is looked up
            // again on the top activity.
            device.rest();
            click(device, device.top().findViewById(R.id.submenu_list), names[i]);
        }
        device.rest();
    }

    private static void click(Device device, ListView list, String name) {
        for (int position = 0; position < list.getCount(); position++) {
            Object item = list.getItemAtPosition(position);
            if (item instanceof Menu && name.equals(((Menu) item).getName())) {
                // The index is relative to the first visible row. A row scrolled off screen gives
                // null here.
                View row = list.getChildAt(position - list.getFirstVisiblePosition());
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                device.step();
                return;
            }
        }
        throw new AssertionError("no menu row \"" + name + "\"; " + device.describe());
    }

    /** The NavigationManager MainActivity holds. */
    public static NavigationManager navigation(Activity main) {
        try {
            // The private field is read by name. Renaming navigationManager in MainActivity makes
            // this throw IllegalStateException.
            Field field = MainActivity.class.getDeclaredField("navigationManager");
            field.setAccessible(true);
            return (NavigationManager) field.get(main);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fragment shown in MainActivity's container, as the given class; fails if it is another one. */
    public static <T extends Fragment> T shown(Device device, Class<T> type) {
        Fragment fragment = ((AppCompatActivity) device.top()).getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
        // isInstance is false for null, so an empty container also fails, reporting "found null".
        if (!type.isInstance(fragment)) {
            throw new AssertionError("expected " + type.getSimpleName() + ", found " + fragment + "; "
                    + device.describe());
        }
        return type.cast(fragment);
    }
}

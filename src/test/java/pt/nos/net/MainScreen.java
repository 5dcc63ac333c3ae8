package pt.nos.net;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import pt.nos.net.model.routermanager.menu.Menu;
import standin.Device;

/** What Screens leaves out of MainActivity: the drawer itself, sub-menu rows, visible texts, the toolbar title and Back. */
public final class MainScreen {

    private MainScreen() {
    }

    /** Swipes the drawer open from the screen's edge (the toolbar icon is an up arrow on inner screens). */
    public static void openDrawer(Device device, Activity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // This opens through the DrawerLayout API; settleDrawer then runs the slide.
        drawer.openDrawer(Gravity.START);
        settleDrawer(device, main);
        if (!drawer.isDrawerOpen(Gravity.START)) {
            throw new AssertionError("the drawer did not open; " + device.describe());
        }
    }

    /** Runs the drawer's slide as frames would (Robolectric draws none). */
    public static void settleDrawer(Device device, Activity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // 60 frames of 16 ms is 960 ms of idle time. On each frame, computeScroll moves the drawer
        // one step as a drawn frame would.
        for (int frame = 0; frame < 60; frame++) {
            device.idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        device.rest();
    }

    /** Opens the drawer and taps the entry with that name, then the sub-menu rows with the next names. */
    public static void chooseDrawerEntry(Device device, Activity main, String... names) {
        openDrawer(device, main);
        Screens.open(device, names);
        settleDrawer(device, main);
    }

    /** Taps the row with that name in the sub-menu on screen. */
    public static void chooseSubMenuRow(Device device, Activity main, String name) {
        ListView list = main.findViewById(R.id.submenu_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((Menu) list.getItemAtPosition(i)).getName())) {
                // getChildAt counts only rows on screen, so the first visible position is
                // subtracted. For example, row 5 with row 3 first visible is child 2.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                device.rest();
                return;
            }
        }
        throw new AssertionError("no sub-menu row " + name + "; " + device.describe());
    }

    /** Presses the device's Back button. */
    public static void back(Device device, Activity main) {
        // Back with the drawer open closes it, so frames are run afterwards to let the slide
        // finish.
        main.onBackPressed();
        settleDrawer(device, main);
    }

    /** Taps the visible text (a button, a toolbar action, a link) that reads exactly text. */
    public static void clickText(Device device, Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing to tap reads \"" + text + "\"; " + device.describe());
        }
        device.click(view);
        device.rest();
    }

    /** Replaces the text of the edit field in the form view, as typing would. */
    public static void type(Device device, View form, String text) {
        editField(form).setText(text);
        device.rest();
    }

    private static EditText editField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Depth-first, so the first EditText in child order wins. Null means none was found, and
        // type then throws NullPointerException.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editField(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view that takes a tap on a shown text reading text: the text or its nearest clickable parent. */
    private static View find(View view, String text) {
        // A hidden view is skipped with its whole subtree, so texts in hidden screens or closed
        // dialogs never match.
        if (!view.isShown()) {
            return null;
        }
        // String.valueOf turns null text into "null". trim lets labels with surrounding spaces
        // match.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            // A label inside a clickable row is often not clickable itself, so the walk climbs to
            // the first clickable ancestor. With none found, the search goes on through the
            // children.
            for (View tapped = view; tapped != null;
                 tapped = tapped.getParent() instanceof View ? (View) tapped.getParent() : null) {
                if (tapped.isClickable()) {
                    return tapped;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String title(Activity main) {
        return String.valueOf(((TextView) main.findViewById(R.id.toolbar_title_text_view)).getText());
    }
}

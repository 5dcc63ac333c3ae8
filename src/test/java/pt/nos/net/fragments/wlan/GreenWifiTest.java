/*
 * Exercises the Eco Wi-Fi schedule screens: listing, creating, editing, switching off and deleting
 * rules. Results are checked on screen and in the GreenWifi object of the router JSON for MAC.
 * Each test signs in, opens the list, and acts through the scheduler form, which saves through the
 * activity's save menu item, and through the list rows. Saved rules are compared with objects
 * built by rule(...), whose keys and formats (an iCalendar-style weekly recurrence and HH:mm
 * times) match what the app writes. The tests also check that a rule with no day is refused
 * without a PUT, that a declined switch leaves its checkbox unchanged, and how the schedule-wide
 * Enabled flag follows a first rule and a later edit.
 */
package pt.nos.net.fragments.wlan;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

import pt.nos.net.R;
import pt.nos.net.Screens;
import pt.nos.net.utils.views.form.NosHorizontalFormCheckView;
import pt.nos.net.utils.views.form.NosTimePickerView;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreenWifiTest {

    /**
     * Router key whose GreenWifi object every assertion reads.
     */
    private static final String MAC = "00:1A:2B:3C:4D:01";

    @Test
    public void createEditSwitchOffAndDeleteASchedule() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "Eco Wi-Fi");
            Screens.shown(device, GreenWifiFragment.class);
            // The starting data holds one rule, weekdays 01:00 to 07:00 and enabled, as the second
            // test asserts.
            assertEquals(1, rows(main).getChildCount());
            assertTrue(device.describe(), device.texts().contains("01:00"));
            device.screenshot(new File("target/green-wifi.png"));

            device.click(main.findViewById(R.id.green_wifi_create_button));
            device.rest();
            Screens.shown(device, GreenWifiSchedulerFragment.class);
            // A new form starts with no day chosen and times of 00:00, as the third test shows, so
            // these two clicks give BYDAY=SA,SU.
            device.click(main.findViewById(R.id.nos_recurrence_saturday));
            device.click(main.findViewById(R.id.nos_recurrence_sunday));
            // 23:30 to 08:00 crosses midnight and is saved as given, with the end before the
            // start.
            time(main, R.id.nosTimePickerStart, 23, 30);
            time(main, R.id.nosTimePickerEnd, 8, 0);
            device.screenshot(new File("target/green-wifi-scheduler.png"));
            save(device, main);

            Screens.shown(device, GreenWifiFragment.class);
            assertEquals(2, rules(device).size());
            // The new rule is appended after the existing one at index 1. JsonObject equality
            // compares all members, so any extra or missing key fails the check.
            assertEquals(rule("FREQ=WEEKLY;BYDAY=SA,SU", "23:30", "08:00", true), rules(device).get(1));
            assertEquals(2, rows(main).getChildCount());

            device.click(rows(main).getChildAt(1).findViewById(R.id.editScheduleButton));
            device.rest();
            Screens.shown(device, GreenWifiSchedulerFragment.class);
            time(main, R.id.nosTimePickerEnd, 9, 15);
            save(device, main);
            assertEquals(rule("FREQ=WEEKLY;BYDAY=SA,SU", "23:30", "09:15", true), rules(device).get(1));
            // Read through text(...), because the second row may be scrolled out of sight.
            assertEquals("09:15", text(rows(main).getChildAt(1), R.id.scheduleEndDate));

            // Clicking a row's switch asks for confirmation; the positive button then sets rule
            // 0's Enabled to false and unchecks the box.
            state(rows(main).getChildAt(0)).performClick();
            device.step();
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.rest();
            assertFalse(rules(device).get(0).getAsJsonObject().get("Enabled").getAsBoolean());
            assertFalse(state(rows(main).getChildAt(0)).isChecked());

            // Delete also asks for confirmation; after the positive button, one rule and one row
            // remain.
            device.click(rows(main).getChildAt(1).findViewById(R.id.deleteScheduleButton));
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.rest();
            assertEquals(1, rules(device).size());
            assertEquals(1, rows(main).getChildCount());
            // Four PUTs to acl/GreenWifi, one each for create, edit, switch-off and delete.
            assertEquals(4, device.standIns().routers().requests().stream()
                    .filter(r -> r.startsWith("PUT") && r.contains("acl/GreenWifi")).count());
        }
    }

    @Test
    public void refusesAScheduleWithNoDayAndLeavesADeclinedSwitchAsItWas() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "Eco Wi-Fi");
            state(rows(main).getChildAt(0)).performClick();
            device.step();
            // The negative button closes the dialog and leaves the rule and its checkbox as they
            // were.
            device.press(DialogInterface.BUTTON_NEGATIVE);
            device.rest();
            assertNull(device.dialog());
            assertTrue(state(rows(main).getChildAt(0)).isChecked());

            device.click(rows(main).getChildAt(0).findViewById(R.id.editScheduleButton));
            device.rest();
            // The existing rule covers Monday to Friday, so clicking those five toggles clears
            // every day.
            for (int day : new int[]{R.id.nos_recurrence_monday, R.id.nos_recurrence_tuesday,
                    R.id.nos_recurrence_wednesday, R.id.nos_recurrence_thursday, R.id.nos_recurrence_friday}) {
                device.click(main.findViewById(day));
            }
            save(device, main);

            // Saving with no day shows this message. After it is dismissed, the scheduler stays
            // open, the stored rule is unchanged and no PUT was sent.
            assertTrue(device.describe(), device.texts().contains("Escolha pelo menos um dia."));
            device.press(DialogInterface.BUTTON_POSITIVE);
            Screens.shown(device, GreenWifiSchedulerFragment.class);
            assertEquals(rule("FREQ=WEEKLY;BYDAY=MO,TU,WE,TH,FR", "01:00", "07:00", true), rules(device).get(0));
            assertTrue(device.standIns().routers().requests().stream().noneMatch(r -> r.startsWith("PUT")));
        }
    }

    @Test
    public void aFirstScheduleTurnsTheScheduleOnAndAnEditKeepsARuleOff() throws Exception {
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(MAC);
            // Replaces the schedule with a disabled one holding no rules, so the list shows its
            // empty info box.
            router.add("GreenWifi", new JsonParser().parse("{\"Enabled\": false, \"WifiStateDuringRule\": false, \"Rule\": []}"));
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "Eco Wi-Fi");
            assertTrue(Device.isShown(main.findViewById(R.id.green_wifi_empty_infobox)));

            device.click(main.findViewById(R.id.green_wifi_create_button));
            device.rest();
            device.click(main.findViewById(R.id.nos_recurrence_tuesday));
            save(device, main);
            // Saving the first rule also switches the schedule-wide Enabled flag on.
            assertTrue(router.getAsJsonObject("GreenWifi").get("Enabled").getAsBoolean());
            assertEquals(rule("FREQ=WEEKLY;BYDAY=TU", "00:00", "00:00", true), rules(device).get(0));

            // Both flags are turned off in the JSON. Reopening the screen through navigation shows
            // the row unchecked, so the list reflects the edited data.
            rules(device).get(0).getAsJsonObject().addProperty("Enabled", false);
            router.getAsJsonObject("GreenWifi").addProperty("Enabled", false);
            Screens.navigation(main).goToMenu(pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum.MENUWIFIGREENWIFI,
                    pt.nos.net.managers.navigation.BundlerCreator.empty(), false);
            device.rest();
            assertFalse(state(rows(main).getChildAt(0)).isChecked());
            device.click(rows(main).getChildAt(0).findViewById(R.id.editScheduleButton));
            device.rest();
            device.click(main.findViewById(R.id.nos_recurrence_thursday));
            save(device, main);
            // An edit keeps the rule's Enabled at false and leaves the schedule off, unlike a
            // first rule.
            assertEquals(rule("FREQ=WEEKLY;BYDAY=TU,TH", "00:00", "00:00", false), rules(device).get(0));
            assertFalse(router.getAsJsonObject("GreenWifi").get("Enabled").getAsBoolean());
        }
    }

    /**
     * Builds the expected rule with exactly the four keys the app stores, for comparison with
     * equals.
     */
    private static JsonObject rule(String recurrence, String start, String end, boolean enabled) {
        JsonObject rule = new JsonObject();
        rule.addProperty("Recurrence", recurrence);
        rule.addProperty("StartTime", start);
        rule.addProperty("EndTime", end);
        rule.addProperty("Enabled", enabled);
        return rule;
    }

    /**
     * Reads the rule array from the router JSON on every call, so each check sees the latest saved
     * state.
     */
    private static JsonArray rules(Device device) {
        return device.standIns().routers().router(MAC).getAsJsonObject("GreenWifi").getAsJsonArray("Rule");
    }

    private static RecyclerView rows(Activity main) {
        return main.findViewById(R.id.green_wifi_recycler_view);
    }

    /**
     * The CheckBox inside a row's scheduleState form view.
     */
    private static CheckBox state(View row) {
        return ((NosHorizontalFormCheckView) row.findViewById(R.id.scheduleState)).getCheckBox();
    }

    /** The time a row's field shows, also when the row is scrolled out of sight. */
    private static String text(View row, int id) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText collects views under the field whose text contains ":"
        // (case-insensitive match). The regex keeps only two digits, a colon and two digits, such
        // as "09:15", and skips other texts with a colon. Returns null if none qualifies.
        row.findViewById(id).findViewsWithText(views, ":", View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            String text = ((TextView) view).getText().toString();
            if (text.matches("\\d\\d:\\d\\d")) {
                return text;
            }
        }
        return null;
    }

    /**
     * Sets the picker's hour and minute directly, with no clicks on the picker.
     */
    private static void time(Activity main, int picker, int hour, int minute) {
        NosTimePickerView view = main.findViewById(picker);
        view.setHour(hour);
        view.setMinute(minute);
    }

    private static void save(Device device, Activity main) {
        // clickMenuItem's result is asserted, so a save item that is missing or not handled fails
        // here rather than in a later check.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_save));
        device.rest();
    }
}

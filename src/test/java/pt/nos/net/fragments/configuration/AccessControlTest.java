/*
 * Covers the access-control list AccessControlFragment and its editor
 * AccessControlSchedulerFragment inside MainActivity after sign-in. Every change is checked both
 * in the RecyclerView rows and in the "Acl" array of router MAC on the router server. The helpers
 * fill in the editor's name field, device check boxes and time pickers, and press the toolbar save
 * item through Robolectric's activity shadow. They also look up rules by name in the live server
 * JSON or among the attached list rows. acl() returns the server's own array, so removing from it
 * changes what the router reports.
 */
package pt.nos.net.fragments.configuration;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.Screens;
import pt.nos.net.utils.views.NosCheckList;
import pt.nos.net.utils.views.form.NosTimePickerView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode lets the screenshots written to target/ contain rendered pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccessControlTest {

    private static final String MAC = "00:1A:2B:3C:4D:01";

    @Test
    public void createEditSwitchOffAndDeleteARule() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            Screens.open(device, "Controlo de acessos");
            Screens.shown(device, AccessControlFragment.class);
            // "Hora de dormir" is one of the rules already in the router's Acl before any change.
            assertTrue(device.describe(), device.texts().contains("Hora de dormir"));
            device.screenshot(new File("target/access-control.png"));

            device.click(main.findViewById(R.id.access_control_create_button));
            device.rest();
            Screens.shown(device, AccessControlSchedulerFragment.class);
            name(main, "Estudo");
            check(main, "Telemovel-Ana");
            check(main, "Portatil-Rui");
            device.click(main.findViewById(R.id.nos_recurrence_monday));
            device.click(main.findViewById(R.id.nos_recurrence_wednesday));
            // The pickers are set directly through the view's setters, not by touch.
            time(main, R.id.access_control_scheduler_picker_start, 15, 30);
            time(main, R.id.access_control_scheduler_picker_end, 18, 0);
            device.screenshot(new File("target/access-control-scheduler.png"));
            save(device, main);

            Screens.shown(device, AccessControlFragment.class);
            JsonObject created = rule(device, "Estudo");
            // The days clicked, Monday and Wednesday, are saved as a weekly recurrence with
            // BYDAY=MO,WE. The times 15:30 and 18:00 are stored zero-padded as HH:mm.
            assertEquals("FREQ=WEEKLY;BYDAY=MO,WE", created.getAsJsonArray("Rule").get(0).getAsJsonObject()
                    .get("Recurrence").getAsString());
            assertEquals("15:30", created.getAsJsonArray("Rule").get(0).getAsJsonObject().get("StartTime").getAsString());
            assertEquals("18:00", created.getAsJsonArray("Rule").get(0).getAsJsonObject().get("EndTime").getAsString());
            // Both checked devices become hosts of the rule.
            assertEquals(2, created.getAsJsonArray("Hosts").size());
            assertTrue(names(main).contains("Estudo"));

            device.click(row(main, "Estudo").findViewById(R.id.accessControlRuleEditButton));
            device.rest();
            Screens.shown(device, AccessControlSchedulerFragment.class);
            name(main, "Estudo e TPC");
            save(device, main);
            JsonObject edited = rule(device, "Estudo e TPC");
            // The Id is unchanged, so the edit updated the existing rule rather than adding one.
            // The list keeps the edited rule in its place, after the two original rules.
            assertEquals(created.get("Id"), edited.get("Id"));
            assertEquals(Arrays.asList("Hora de dormir", "Manhãs de fim de semana", "Estudo e TPC"), names(main));

            // The row's on/off switch is hidden by its view holder; its listener still acts on a tap.
            CheckBox state = ((pt.nos.net.utils.views.form.NosHorizontalFormCheckView)
                    row(main, "Estudo e TPC").findViewById(R.id.accessControlItemRuleState)).getCheckBox();
            state.performClick();
            // step() lets the confirmation dialog come up before its positive button is pressed.
            // Switching the rule off keeps it in the Acl with Enabled false, so the count stays at
            // three.
            device.step();
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.rest();
            assertFalse(rule(device, "Estudo e TPC").get("Enabled").getAsBoolean());
            assertEquals(3, acl(device).size());

            device.click(row(main, "Estudo e TPC").findViewById(R.id.accessControlItemRuleDeleteButton));
            // Deleting also needs confirmation. Only after it does the rule leave both the server
            // data and the list.
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.rest();
            assertEquals(2, acl(device).size());
            assertEquals(Arrays.asList("Hora de dormir", "Manhãs de fim de semana"), names(main));
        }
    }

    @Test
    public void refusesAnEmptyNameNoDeviceAndNoDay() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            Screens.open(device, "Controlo de acessos");
            device.click(main.findViewById(R.id.access_control_create_button));
            device.rest();
            check(main, "Televisao");
            device.click(main.findViewById(R.id.nos_recurrence_friday));

            save(device, main);
            // The first save has a device and a day but an empty name.
            assertRefused(device, "O nome não pode estar vazio.");

            // This name is 33 characters long (5+1+2+1+5+1+1+1+6+1+2+1+4+1+1), one over the
            // 32-character limit.
            name(main, "Noite de sexta e sábado na sala 1");
            save(device, main);
            assertRefused(device, "O nome não pode exceder 32 caracteres.");

            name(main, "Noite");
            // check() toggles the box, so clicking Televisao a second time unchecks it and leaves
            // no device.
            check(main, "Televisao");
            save(device, main);
            assertRefused(device, "Escolha pelo menos um equipamento.");

            check(main, "Televisao");
            // A second click on Friday unselects it, leaving no day.
            device.click(main.findViewById(R.id.nos_recurrence_friday));
            save(device, main);
            assertRefused(device, "Escolha pelo menos um dia.");

            // None of the refused saves reached the router: the Acl still holds its two rules, and
            // the editor is still open.
            assertEquals(2, acl(device).size());
            Screens.shown(device, AccessControlSchedulerFragment.class);
        }
    }

    @Test
    public void aRuleGoneFromTheRouterIsNotSavedAndOffersARetry() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            Screens.open(device, "Controlo de acessos");
            device.click(row(main, "Hora de dormir").findViewById(R.id.accessControlRuleEditButton));
            device.rest();
            name(main, "Hora de dormir cedo");
            // The rule being edited is removed from the router's data before saving, so the save
            // targets a rule that no longer exists there.
            acl(device).remove(0);

            save(device, main);

            assertTrue(device.describe(), device.dialog() != null);
            Screens.shown(device, AccessControlSchedulerFragment.class);
            // After the failed save, the router holds only the other rule. The save neither
            // recreated the removed rule nor touched the remaining one.
            assertEquals(1, acl(device).size());
            assertEquals("Manhãs de fim de semana", acl(device).get(0).getAsJsonObject().get("Name").getAsString());
        }
    }

    private static void assertRefused(Device device, String message) {
        assertTrue(device.describe(), device.texts().contains(message));
        device.press(DialogInterface.BUTTON_POSITIVE);
        // After the positive button, no dialog is left, so the refusal came from a single dialog.
        assertNull(device.dialog());
    }

    private static JsonArray acl(Device device) {
        return device.standIns().routers().router(MAC).getAsJsonArray("Acl");
    }

    private static JsonObject rule(Device device, String name) {
        for (int i = 0; i < acl(device).size(); i++) {
            JsonObject rule = acl(device).get(i).getAsJsonObject();
            if (name.equals(rule.get("Name").getAsString())) {
                return rule;
            }
        }
        // The failure message includes the whole Acl array, to show which names were there.
        throw new AssertionError("no rule " + name + " in " + acl(device));
    }

    private static void name(Activity main, String name) {
        ((NosVerticalFormEditTextView) main.findViewById(R.id.access_control_scheduler_rule_name_text))
                .setEditTextText(name);
    }

    private static void check(Activity main, String host) {
        LinearLayout list = main.findViewById(R.id.access_control_scheduler_devices_check_list)
                .findViewById(R.id.list_container);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child of the check list's container is treated as a CheckBox and matched by
            // its label. performClick toggles the box, so a second call unchecks it.
            CheckBox box = (CheckBox) list.getChildAt(i);
            if (host.equals(box.getText().toString())) {
                box.performClick();
                return;
            }
        }
        throw new AssertionError("no device " + host);
    }

    private static void time(Activity main, int picker, int hour, int minute) {
        NosTimePickerView view = main.findViewById(picker);
        view.setHour(hour);
        view.setMinute(minute);
    }

    private static void save(Device device, Activity main) {
        // clickMenuItem returns false when no item handles the id, so the assertion fails if the
        // save action is not in the current menu.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_save));
        device.rest();
    }

    private static List<String> names(Activity main) {
        RecyclerView list = main.findViewById(R.id.access_control_recycler_view);
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has attached are read, in display order. This is enough here
        // because the lists stay short.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.accessControlRuleName)).getText().toString());
        }
        return names;
    }

    private static View row(Activity main, String name) {
        RecyclerView list = main.findViewById(R.id.access_control_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.accessControlRuleName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}

package pt.nos.net.fragments.wlan;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import pt.nos.net.R;
import pt.nos.net.Screens;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WpsFragmentTest {

    private static final String MAC = "00:1A:2B:3C:4D:01";
    /**
     * Messages the finished view shows after a pairing that worked and after one that did not.
     */
    private static final String SUCCESS = "Equipamento ligado com sucesso.";
    private static final String FAILED = "Nenhum equipamento se ligou. Tente novamente.";

    @Test
    public void switchWpsOffAndOnThenPairOnceWellAndOnceNot() throws Exception {
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(MAC);
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "WPS");
            Screens.shown(device, WpsFragment.class);
            SwitchCompat enable = main.findViewById(R.id.wps_enable_switch);
            assertTrue(enable.isChecked());
            assertEquals("Iniciar WPS", button(main));
            device.screenshot(new File("target/wps.png"));

            device.click(enable);
            assertFalse(Device.isShown(main.findViewById(R.id.wps_container)));
            save(device, main);
            assertFalse(wps(router).get("Enabled").getAsBoolean());
            device.click(enable);
            assertTrue(Device.isShown(main.findViewById(R.id.wps_container)));
            save(device, main);
            assertTrue(wps(router).get("Enabled").getAsBoolean());
            // The enable flag is saved through a PUT to wlans with type=0.
            assertTrue(device.standIns().routers().requests().contains("PUT device/" + MAC + "/wlans?type=0"));

            // Waiting after the start; the countdown runs down each second, the poll 5 s on ends it.
            start(device, main);
            assertTrue(Device.isShown(main.findViewById(R.id.wps_remaining_time_pbar)));
            // Just after the start the countdown must show between 111 and 115 seconds.
            int left = secondsLeft(main);
            assertTrue(String.valueOf(left), left <= 115 && left > 110);
            device.idleFor(Duration.ofSeconds(3));
            // After 3 idle seconds the count must have dropped by at least 2.
            assertTrue(secondsLeft(main) + " after " + left, secondsLeft(main) <= left - 2);
            ((AppBarLayout) main.findViewById(R.id.app_bar)).setExpanded(false, false);
            device.rest();
            device.screenshot(new File("target/wps-waiting.png"));
            // The poll that runs 5 seconds later gets a done reply and ends the pairing.
            device.idleFor(Duration.ofSeconds(5));
            device.until(() -> SUCCESS.equals(text(main, R.id.wps_finished_message)));
            assertFalse(Device.isShown(main.findViewById(R.id.wps_remaining_time_pbar)));
            assertEquals("Iniciar WPS", button(main));
            device.screenshot(new File("target/wps-success.png"));

            // Fails after two polls that still wait, the countdown running meanwhile.
            device.standIns().routers().failNextWps();
            // The next pairing fails, and the first two polls still reply that it is waiting.
            device.standIns().routers().setPollsUntilDone(2);
            start(device, main);
            // Poll count before this run; the waits below are measured from it.
            int gets = gets(device);
            device.idleFor(Duration.ofSeconds(5));
            // After 5 seconds exactly one more poll has come; it still waits, so the button keeps
            // its stop label.
            device.until(() -> gets(device) == gets + 1);
            device.rest();
            assertEquals("Parar WPS", button(main));
            assertTrue(String.valueOf(secondsLeft(main)), secondsLeft(main) <= 110);
            device.idleFor(Duration.ofSeconds(5));
            device.until(() -> FAILED.equals(text(main, R.id.wps_finished_message)) && "Iniciar WPS".equals(button(main)));
            assertEquals("4", wps(router).get("Status").getAsString());
            assertFalse(Device.isShown(main.findViewById(R.id.wps_remaining_time_pbar)));
        }
    }

    @Test
    public void withWpsOffAndARouterThatCannotStopWpsAPairingCannotBeStopped() throws Exception {
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(MAC);
            // Parsing the text of the shared capabilities gives a separate copy, so setting Stop
            // to false changes only this router.
            JsonObject capabilities = new JsonParser().parse(
                    device.standIns().routers().state().get("Capabilities").toString()).getAsJsonObject();
            capabilities.getAsJsonObject("WifiSettings").getAsJsonObject("Wps").addProperty("Stop", false);
            router.add("Capabilities", capabilities);
            wps(router).addProperty("Enabled", false);
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "WPS");
            SwitchCompat enable = main.findViewById(R.id.wps_enable_switch);
            assertFalse(enable.isChecked());
            assertFalse(Device.isShown(main.findViewById(R.id.wps_container)));

            device.click(enable);
            save(device, main);
            assertTrue(wps(router).get("Enabled").getAsBoolean());
            start(device, main);
            // While pairing on a router that cannot stop WPS, the stop button stays disabled until
            // the pairing ends.
            assertFalse(main.findViewById(R.id.wps_state_btn).isEnabled());
            device.idleFor(Duration.ofSeconds(5));
            device.until(() -> SUCCESS.equals(text(main, R.id.wps_finished_message)));
            assertTrue(main.findViewById(R.id.wps_state_btn).isEnabled());

            // Left while waiting: no poll follows.
            start(device, main);
            // Leaving for the summary screen while pairing must stop polling, so the poll count
            // stays the same through 6 idle seconds.
            Screens.open(device, "Resumo");
            int gets = gets(device);
            device.idleFor(Duration.ofSeconds(6));
            device.rest();
            assertEquals(gets, gets(device));
        }
    }

    @Test
    public void aStateThatCannotBeReadShowsOnlyTheErrorBox() throws Exception {
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(MAC);
            Activity main = device.signIn();
            JsonArray others = new JsonArray();
            for (JsonElement wlan : router.getAsJsonArray("Wlans")) {
                // Keeps only networks whose Type is not "0", which removes the network the WPS
                // state is read from.
                if (!"0".equals(wlan.getAsJsonObject().get("Type").getAsString())) {
                    others.add(wlan);
                }
            }
            router.add("Wlans", others);
            Screens.open(device, "Wi-Fi", "WPS");
            assertTrue(Device.isShown(main.findViewById(R.id.wps_error_info_box)));
            assertFalse(Device.isShown(main.findViewById(R.id.wps_enable_switch)));
            assertFalse(Device.isShown(main.findViewById(R.id.wps_header_view)));
            assertFalse(Device.isShown(main.findViewById(R.id.wps_container)));
            device.screenshot(new File("target/wps-error.png"));
        }
    }

    /** Taps the start button and waits until the screen shows the pairing under way. */
    private static void start(Device device, Activity main) {
        device.click(main.findViewById(R.id.wps_state_btn));
        device.until(() -> "Parar WPS".equals(button(main)));
    }

    /**
     * The label reads "<n> segundos"; anything else makes parseInt throw and fails the test.
     */
    private static int secondsLeft(Activity main) {
        View bar = main.findViewById(R.id.wps_remaining_time_pbar);
        String label = String.valueOf(((TextView) bar.findViewById(R.id.qualityPercentage)).getText());
        return Integer.parseInt(label.replace(" segundos", ""));
    }

    /**
     * Counts only the WPS poll requests in the log, not other GETs.
     */
    private static int gets(Device device) {
        int gets = 0;
        for (String request : device.standIns().routers().requests()) {
            if (request.equals("GET device/" + MAC + "/wlan/wps?type=0")) {
                gets++;
            }
        }
        return gets;
    }

    /**
     * Reads Wps from the first network in Wlans, which these tests treat as the type-0 network.
     */
    private static JsonObject wps(JsonObject router) {
        return router.getAsJsonArray("Wlans").get(0).getAsJsonObject().getAsJsonObject("Wps");
    }

    private static String button(Activity main) {
        // The text list prints as "[Iniciar WPS]", and the regex strips the brackets; with more
        // than one text, a comma would remain.
        return Device.texts(main.findViewById(R.id.wps_state_btn)).toString().replaceAll("[\\[\\]]", "");
    }

    private static String text(Activity main, int id) {
        return String.valueOf(((TextView) main.findViewById(id)).getText());
    }

    private static void save(Device device, Activity main) {
        // clickMenuItem returns whether the save item was handled, and the test fails if it was
        // not.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_save));
        device.rest();
    }
}

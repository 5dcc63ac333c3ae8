package pt.nos.net.fragments.wlan;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import pt.nos.net.MainScreen;
import pt.nos.net.R;
import pt.nos.net.fragments.Views;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WifiAdvancedTest {

    private static final String ROUTER = "00:1A:2B:3C:4D:01";

    @Test
    public void changesTheChannelAndBandwidthOfOneRadio() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            WifiAdvandedFragment advanced = openAdvanced(device, main);
            device.screenshot(new File("target/wifi-advanced.png"));
            // The config tab is taken as the first child fragment of the advanced fragment, so the
            // casts and lookups below rely on that order.
            TabWifiAdvancedConfigFragment tab = (TabWifiAdvancedConfigFragment) advanced.getChildFragmentManager().getFragments().get(0);
            assertTrue(Views.texts(tab.getView()).containsAll(java.util.List.of("Casa", "WPA2", "AES", "20MHz", "6")));

            // 2.4 GHz: 40 MHz, then the third channel it allows (1..9).
            spinner(tab.getView().findViewById(R.id.wifiAdvancedBandwidthSpinner)).setSelection(1);
            // Lets the screen react to the bandwidth choice before a channel is picked, because
            // the channel list follows the bandwidth.
            device.rest();
            // Index 2 of the allowed channels 1..9 is channel 3, which the stored radio must hold
            // further down.
            spinner(tab.getView().findViewById(R.id.wifiAdvancedWifiChannelsSpinner)).setSelection(2);
            device.rest();

            // A radio the router no longer has: its save fails after the Wi-Fi network's; the error shows and the waiting ends.
            JsonArray radios = device.standIns().routers().router(ROUTER).getAsJsonArray("Radios");
            // Kept aside so the real radio can be put back after the failing save.
            JsonElement first = radios.get(0);
            // An empty object in place of radio 0 is what makes the radio save fail.
            radios.set(0, new JsonObject());
            MainScreen.clickText(device, main, "Guardar");
            assertNotNull(device.describe(), device.dialog());
            assertFalse(Device.isShown(advanced.getView().findViewById(R.id.loading_view)));
            // Closes the error dialog before the radio is restored and the save is tried again.
            device.press(DialogInterface.BUTTON_NEGATIVE);
            radios.set(0, first);

            MainScreen.clickText(device, main, "Guardar");
            java.util.List<String> requests = device.standIns().routers().requests();
            // indexOf returns the first match, which may come from the failed save, so this checks
            // that a Wi-Fi network PUT precedes the radio PUT.
            int wlan = requests.indexOf("PUT device/" + ROUTER + "/wlan?id=wl0");
            int radio = requests.indexOf("PUT device/" + ROUTER + "/radio?band=0");
            assertTrue(requests.toString(), wlan >= 0 && radio > wlan);
            com.google.gson.JsonObject kept = device.standIns().routers().router(ROUTER).getAsJsonArray("Radios")
                    .get(0).getAsJsonObject();
            assertEquals(3, kept.get("Channel").getAsInt());
            // Bandwidth selection 1 is stored as "1", and after reopening it reads back as 40MHz.
            assertEquals("1", kept.get("Bandwidth").getAsString());

            // Saved, the screen goes back to Wi-Fi settings; reopened, the tab shows what the stand-in kept.
            Views.waitFor(device, WifiConfigFragment.class);
            MainScreen.clickText(device, main, "Avançado");
            advanced = Views.waitFor(device, WifiAdvandedFragment.class);
            tab = (TabWifiAdvancedConfigFragment) advanced.getChildFragmentManager().getFragments().get(0);
            assertEquals("40MHz", String.valueOf(spinner(tab.getView().findViewById(R.id.wifiAdvancedBandwidthSpinner)).getSelectedItem()));
            assertEquals("3", String.valueOf(spinner(tab.getView().findViewById(R.id.wifiAdvancedWifiChannelsSpinner)).getSelectedItem()));

            // With the router manager out of reach, the save ends in the error that offers a retry.
            device.standIns().routers().close();
            MainScreen.clickText(device, main, "Guardar");
            // until keeps checking rather than looking once, because the failure does not show at
            // once.
            assertTrue(device.describe(), device.until(() -> device.dialog()) != null);
        }
    }

    /**
     * Saving with nothing touched must not replace the radio's automatic channel with the channel
     * 6 it shows.
     */
    @Test
    public void savedUntouchedARadioKeepsItsAutoChannel() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            openAdvanced(device, main);
            MainScreen.clickText(device, main, "Guardar");
            Views.waitFor(device, WifiConfigFragment.class);
            JsonObject radio = device.standIns().routers().router(ROUTER).getAsJsonArray("Radios").get(0).getAsJsonObject();
            assertEquals(6, radio.get("Channel").getAsInt());
            assertTrue(radio.get("AutoChannel").getAsBoolean());
        }
    }

    /**
     * The router manager is closed after Wi-Fi settings loaded but before "Avançado" is tapped, so
     * only the advanced load fails; the error dialog must show and the loading view must be gone.
     */
    @Test
    public void anUnreachableRouterEndsTheLoadWithAnError() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            MainScreen.chooseDrawerEntry(device, main, "Wi-Fi", "Configurar Wi-Fi");
            Views.waitFor(device, WifiConfigFragment.class);
            device.standIns().routers().close();
            MainScreen.clickText(device, main, "Avançado");
            WifiAdvandedFragment advanced = Views.waitFor(device, WifiAdvandedFragment.class);
            assertNotNull(device.describe(), device.dialog());
            assertFalse(Device.isShown(advanced.getView().findViewById(R.id.loading_view)));
        }
    }

    private static WifiAdvandedFragment openAdvanced(Device device, Activity main) {
        MainScreen.chooseDrawerEntry(device, main, "Wi-Fi", "Configurar Wi-Fi");
        Views.waitFor(device, WifiConfigFragment.class);
        MainScreen.clickText(device, main, "Avançado");
        return Views.waitFor(device, WifiAdvandedFragment.class);
    }

    /**
     * Depth-first search that returns the view itself if it is a Spinner, otherwise the first
     * Spinner among its descendants in child order, or null if there is none. The loop condition
     * tests for ViewGroup, so a leaf view skips the loop.
     */
    static Spinner spinner(android.view.View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            Spinner found = spinner(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package pt.nos.net.fragments.wlan;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pt.nos.net.MainScreen;
import pt.nos.net.R;
import pt.nos.net.fragments.Views;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WifiConfigTest {

    private static final String ROUTER = "00:1A:2B:3C:4D:01";

    @Test
    public void changesTheNameAndPasswordOfTheHomeWifi() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            MainScreen.chooseDrawerEntry(device, main, "Wi-Fi", "Configurar Wi-Fi");
            WifiConfigFragment config = Views.waitFor(device, WifiConfigFragment.class);
            device.screenshot(new File("target/wifi-config.png"));
            assertTrue(Views.texts(config.getView()).containsAll(List.of("Nome da rede", "Casa", "Palavra-passe", "casa2024wifi")));
            // Pulled to refresh, the rows show the router's answer again: loading it is no edit, nothing to save yet.
            pullToRefresh(device, config.getView().findViewById(R.id.base_swipe_refresh_layout));
            // No "Guardar" on screen means the screen treats the reloaded values as unchanged.
            assertFalse(device.texts().toString(), device.texts().contains("Guardar"));

            // Both bands share one name, so one form changes both (PUT wlans?type=0).
            fields(main).get(0).setText("Casa-Nova");
            fields(main).get(1).setText("novapass2024");
            device.rest();
            MainScreen.clickText(device, main, "Guardar");
            // A single PUT with type=0 changes both bands, so both wl0 and wl1 are checked below.
            assertTrue(device.standIns().routers().requests().contains("PUT device/" + ROUTER + "/wlans?type=0"));
            for (String id : new String[]{"wl0", "wl1"}) {
                assertEquals("Casa-Nova", wlan(device, id).get("Ssid").getAsString());
                assertEquals("novapass2024", wlan(device, id).getAsJsonArray("Security").get(0).getAsJsonObject()
                        .get("WpaStaAuthSharedKey").getAsString());
            }

            MainScreen.clickText(device, main, "Avançado");
            Views.waitFor(device, WifiAdvandedFragment.class);
        }
    }

    @Test
    public void theValidatorsRefuseABadNameOrPasswordAndSendNothing() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            // Each case gives a name, a password and the expected message; a null message means
            // only that an error dialog appears is checked. The 33-character name is one over the
            // 32-character limit.
            String[][] cases = {
                    {"", "casa2024wifi", "O nome da rede não pode estar vazio."},
                    {"123456789012345678901234567890123", "casa2024wifi", "O nome da rede não pode exceder os 32 caracteres."},
                    {"Casa", "curta", null}};
            // Only the Wi-Fi menu is opened here; each case picks "Configurar Wi-Fi" from its
            // sub-menu.
            MainScreen.chooseDrawerEntry(device, main, "Wi-Fi");
            for (String[] bad : cases) {
                // each case on a fresh screen, opened from the Wi-Fi sub-menu
                MainScreen.chooseSubMenuRow(device, main, "Configurar Wi-Fi");
                Views.waitFor(device, WifiConfigFragment.class);
                fields(main).get(0).setText(bad[0]);
                fields(main).get(1).setText(bad[1]);
                device.rest();
                MainScreen.clickText(device, main, "Guardar");
                // The failure message includes the screen description and the request log.
                assertTrue(device.describe() + device.standIns().routers().requests(), device.dialog() != null);
                if (bad[2] != null) {
                    assertTrue(device.texts().toString(), device.texts().contains(bad[2]));
                }
                device.dialog().dismiss();
                device.rest();
                // Going back returns to the sub-menu so the next case opens a new screen and sees
                // none of the previous case's edits.
                MainScreen.back(device, main);
            }
            // No PUT across all three cases shows that each save was stopped before sending.
            for (String request : device.standIns().routers().requests()) {
                assertFalse(request, request.startsWith("PUT"));
            }
            assertEquals("Casa", wlan(device, "wl0").get("Ssid").getAsString());
        }
    }

    @Test
    public void twoDifferentBandsAreSavedTogether() throws Exception {
        try (Device device = Device.start()) {
            wlan(device, "wl1").addProperty("Ssid", "Casa-5G");
            Activity main = device.signIn();
            MainScreen.chooseDrawerEntry(device, main, "Wi-Fi", "Configurar Wi-Fi");
            Views.waitFor(device, WifiConfigFragment.class);
            List<EditText> fields = fields(main);
            assertEquals(4, fields.size());
            // Field 2 is the name in the second form, which belongs to wl1.
            fields.get(2).setText("Casa-Rapida");
            device.rest();
            MainScreen.clickText(device, main, "Guardar");
            // contains checks for the exact string, so with differing names the PUT must go to
            // wlans without a type query.
            assertTrue(device.standIns().routers().requests().contains("PUT device/" + ROUTER + "/wlans"));
            assertEquals("Casa", wlan(device, "wl0").get("Ssid").getAsString());
            assertEquals("Casa-Rapida", wlan(device, "wl1").get("Ssid").getAsString());
        }
    }

    /** Lets go of a pull past the mark: the layout's refresh listener runs (its spinner's animation never ends here). */
    private static void pullToRefresh(Device device, SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // mListener is a private field of the support library's SwipeRefreshLayout, so reflection
        // is needed to reach it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // A disabled layout could not be pulled by a user, so the test makes sure this one is
        // enabled.
        assertTrue(layout.isEnabled());
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        device.rest();
    }

    /**
     * Only shown fields are collected, so hidden ones do not shift the indexes the tests use.
     */
    static List<EditText> fields(Activity main) {
        List<EditText> found = new ArrayList<>();
        collect(main.findViewById(R.id.wifi_wlans_recycler_view), found);
        return found;
    }

    private static void collect(android.view.View view, List<EditText> found) {
        if (view instanceof EditText && view.isShown()) {
            found.add((EditText) view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), found);
        }
    }

    static JsonObject wlan(Device device, String id) {
        for (JsonElement item : device.standIns().routers().router(ROUTER).getAsJsonArray("Wlans")) {
            if (id.equals(item.getAsJsonObject().get("Id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + id);
    }
}

package pt.nos.net.fragments.wlan;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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
import java.util.List;

import pt.nos.net.MainScreen;
import pt.nos.net.R;
import pt.nos.net.Screens;
import pt.nos.net.fragments.Views;
import pt.nos.net.fragments.hosts.HostDetailFragment;
import pt.nos.net.utils.DateHelper;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WifiGuestTest {

    private static final String ROUTER = "00:1A:2B:3C:4D:01";

    @Test
    public void renamesSwitchesAndLimitsTheGuestWifiThenOpensAGuest() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            MainScreen.chooseDrawerEntry(device, main, "Wi-Fi", "Wi-Fi para convidados");
            WifiGuestFragment guest = Views.waitFor(device, WifiGuestFragment.class);
            device.screenshot(new File("target/wifi-guest.png"));
            // 2.4 GHz on, 5 GHz off: two cards, saved together (PUT wlans with their ids).
            assertEquals(2, cards(main).getChildCount());

            // An empty name on the first card must be refused by the validator.
            Views.field(card(main, 0, R.id.wifi_name_text_view)).setText("");
            device.rest();
            MainScreen.clickText(device, main, "Guardar");
            assertTrue(device.describe(), device.texts().contains("O nome da rede não pode estar vazio."));
            device.dialog().dismiss();
            device.rest();
            // The refused save must not have sent any PUT at all.
            for (String request : device.standIns().routers().requests()) {
                assertFalse(request, request.startsWith("PUT"));
            }

            Views.field(card(main, 0, R.id.wifi_name_text_view)).setText("Visitas");
            Views.field(card(main, 0, R.id.wifi_password_text_view)).setText("visitas2024");
            device.rest();
            MainScreen.clickText(device, main, "Guardar");
            assertTrue(device.standIns().routers().requests().contains("PUT device/" + ROUTER + "/wlans"));
            assertEquals("Visitas", wlan(device, "wl0.1").get("Ssid").getAsString());
            assertEquals("visitas2024", wlan(device, "wl0.1").getAsJsonArray("Security").get(0).getAsJsonObject()
                    .get("WpaStaAuthSharedKey").getAsString());
            assertEquals("Casa-Convidados", wlan(device, "wl1.1").get("Ssid").getAsString());

            // Off: with no guest band on, the time limit goes away; on again brings it back.
            for (boolean on : new boolean[]{false, true}) {
                device.click(card(main, 0, R.id.wifi_switch_enable));
                device.rest();
                // The fragment's view fields are read directly, which works because the test
                // shares the fragment's package.
                assertEquals(on, guest.guestSwitchSchedule.isShown());
                MainScreen.clickText(device, main, "Guardar");
                assertEquals(on, wlan(device, "wl0.1").get("Enabled").getAsBoolean());
            }

            // The schedule view wraps its CompoundButton, so child looks it up to click the button
            // itself.
            device.click(child(guest.guestSwitchSchedule, CompoundButton.class));
            device.rest();
            // Selection 2 is stored as Duration "3" and shown as "3 dias".
            child(guest.guestDurationSpinner, Spinner.class).setSelection(2);
            device.rest();
            MainScreen.clickText(device, main, "Guardar");
            JsonObject schedule = device.standIns().routers().router(ROUTER).getAsJsonObject("GuestWifi");
            assertTrue(schedule.toString(), schedule.get("Enabled").getAsBoolean());
            JsonObject rule = schedule.getAsJsonArray("Rule").get(0).getAsJsonObject();
            assertEquals("3", rule.get("Duration").getAsString());
            // Three days is 3 × 24 × 3,600,000 = 259,200,000 ms, and that must be exactly the gap
            // between the rule's start and end times.
            assertEquals(3 * 24 * 3600_000L, DateHelper.dateToLocalTime(rule.get("EndTime").getAsString()).getTime()
                    - DateHelper.dateToLocalTime(rule.get("StartTime").getAsString()).getTime());
            assertTrue(guest.guestProgressBar.isShown());
            List<String> texts = Views.texts(guest.getView());
            // Right after the save the countdown still shows the full three days with zero hours
            // and minutes.
            assertTrue(texts.toString(), texts.containsAll(List.of("3 dias", "Tempo restante", "3 dias, 0 horas, 0 minutos")));

            // "Tablet-visita" is a host listed on the guest network; tapping it must open that
            // host's detail.
            Views.tap(device, "Tablet-visita");
            HostDetailFragment detail = Views.waitFor(device, HostDetailFragment.class);
            assertTrue(Views.texts(detail.getView()).contains("Tablet-visita"));
        }
    }

    @Test
    public void withoutGuestsTheEmptyTextShows() throws Exception {
        try (Device device = Device.start()) {
            JsonArray hosts = device.standIns().routers().router(ROUTER).getAsJsonArray("Hosts");
            // Walks backwards so that removing an item does not shift the ones not yet visited.
            // Hosts whose interface ends in ".1" are the ones on guest networks.
            for (int i = hosts.size() - 1; i >= 0; i--) {
                if (hosts.get(i).getAsJsonObject().get("InterfaceId").getAsString().endsWith(".1")) {
                    hosts.remove(i);
                }
            }
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "Wi-Fi para convidados");
            WifiGuestFragment guest = Views.waitFor(device, WifiGuestFragment.class);
            assertTrue(Views.texts(guest.getView()).contains("Não existem equipamentos ligados."));
            // With no hosts left, the recycler is hidden and the empty text shows in its place.
            assertFalse(guest.guestHostsRecyclerView.isShown());
        }
    }

    private static RecyclerView cards(Activity main) {
        return main.findViewById(R.id.guest_wlans_recycler_view);
    }

    private static View card(Activity main, int position, int id) {
        // getChildAt counts only the rows currently laid out, so position refers to the cards on
        // screen.
        return cards(main).getChildAt(position).findViewById(id);
    }

    /**
     * Depth-first search returning the view itself if it has the given type, otherwise the first
     * matching descendant in child order, or null.
     */
    private static <T extends View> T child(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = child(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Same lookup by Id as in the Wi-Fi settings tests: a missing Id fails the test with an
     * AssertionError.
     */
    private static JsonObject wlan(Device device, String id) {
        for (JsonElement item : device.standIns().routers().router(ROUTER).getAsJsonArray("Wlans")) {
            if (id.equals(item.getAsJsonObject().get("Id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + id);
    }
}

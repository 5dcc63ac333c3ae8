/*
 * Exercises the network map screen against RouterManagerServer: home and guest WLAN switches
 * toggled through a confirmation dialog, a host renamed from its detail screen, a voice line
 * opened, a toggle cancelled, an ethernet host viewed and the guest header link followed. Each
 * action is checked on two sides: the widgets in the activity, and the JSON the server keeps for
 * ROUTER together with the request strings it logged. The private helpers find switches and rows
 * by walking the recycler views' child views, and look up WLAN and host objects by Id or Mac in
 * that router's data.
 */
package pt.nos.net.fragments.networkMap;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import pt.nos.net.fragments.Views;
import pt.nos.net.fragments.hosts.HostDetailFragment;
import pt.nos.net.fragments.hosts.VoipDetailFragment;
import pt.nos.net.fragments.wlan.WifiGuestFragment;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NetworkMapFragmentTest {

    /**
     * MAC of the one router whose server data these tests read and edit; it also appears in the
     * logged request paths.
     */
    private static final String ROUTER = "00:1A:2B:3C:4D:01";

    @Test
    public void switchesAWlanRenamesAHostAndOpensAVoiceLine() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            MainScreen.chooseDrawerEntry(device, main, "Mapa da rede");
            Views.waitFor(device, NetworkMapFragment.class);
            device.screenshot(new File("target/network-map.png"));
            List<String> home = Views.texts(main.findViewById(R.id.wifi_recycler_view));
            assertTrue(home.toString(), home.containsAll(List.of("Telemovel-Ana", "Portatil-Rui")));
            assertTrue(Views.texts(main.findViewById(R.id.wifi_guest_recycler_view)).contains("Tablet-visita"));
            assertTrue(Views.texts(main.findViewById(R.id.ethernet_recycler_view)).contains("Televisao"));

            // The 2.4 GHz home WLAN off, then on again.
            CompoundButton wl0 = switchOf(main, R.id.wifi_recycler_view, 0);
            device.click(wl0);
            // The toggle only goes through once the dialog's positive button is pressed; rest then
            // lets the request reach the server before the asserts.
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.rest();
            assertFalse(wlan(device, "wl0").get("Enabled").getAsBoolean());
            assertTrue(device.standIns().routers().requests().contains("PUT device/" + ROUTER + "/wlan?id=wl0"));
            device.click(wl0);
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.rest();
            assertTrue(wlan(device, "wl0").get("Enabled").getAsBoolean());
            assertTrue(wl0.isChecked());

            // The guest WLANs off together.
            CompoundButton guest = switchOf(main, R.id.wifi_guest_recycler_view, 0);
            device.click(guest);
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.rest();
            assertFalse(wlan(device, "wl0.1").get("Enabled").getAsBoolean());
            // A single guest switch turns the guest WLANs off with one request by type rather than
            // by id; wl0.1 is checked as one of them.
            assertTrue(device.standIns().routers().requests().contains("PUT device/" + ROUTER + "/wlans?type=1"));

            // A host renamed.
            Views.tap(device, "Telemovel-Ana");
            HostDetailFragment detail = Views.waitFor(device, HostDetailFragment.class);
            device.screenshot(new File("target/host-detail-wifi.png"));
            assertFalse(device.texts().contains("Guardar")); // nothing edited yet
            assertTrue(Views.texts(detail.getView()).containsAll(List.of("Banda Wi-Fi", "2.4 GHz", "Qualidade do sinal", "-78 dBm")));
            MainScreen.type(device, detail.getView().findViewById(R.id.host_name_edit_textview), "Telemovel-Joana");
            MainScreen.clickText(device, main, "Guardar");
            // Saving writes the new Hostname into the server's host entry for that MAC, and after
            // going back the map lists the new name.
            assertEquals("Telemovel-Joana", host(device, "AA:BB:CC:00:00:01").get("Hostname").getAsString());
            MainScreen.back(device, main);
            Views.waitFor(device, NetworkMapFragment.class);
            assertTrue(Views.texts(main.findViewById(R.id.wifi_recycler_view)).contains("Telemovel-Joana"));

            // A voice line.
            Views.tap(device, "210000001");
            Views.waitFor(device, VoipDetailFragment.class);
            device.screenshot(new File("target/voip-detail.png"));
            assertTrue(device.texts().toString(), device.texts().containsAll(List.of("210000001", "Disponível", "Linha 1")));
            ImageView status = main.findViewById(R.id.telefone_status_icon_image_view); // the line is up: green
            // sameAs compares pixels, so the icon must show the same bitmap as the green drawable,
            // not merely a drawable of the same kind.
            assertTrue(((BitmapDrawable) status.getDrawable()).getBitmap().sameAs(((BitmapDrawable) main.getDrawable(R.drawable.green)).getBitmap()));
        }
    }

    @Test
    public void cancelKeepsTheWlanAnEthernetHostHasNoRadioAndTheGuestLinkOpensGuestWifi() throws Exception {
        try (Device device = Device.start()) {
            // The app first holds the WLANs without the guest ones and with Portatil-Rui's signal.
            JsonArray wlans = device.standIns().routers().router(ROUTER).getAsJsonArray("Wlans");
            // Index 3 is removed before index 2, so index 2 still names the same element; removing
            // 2 first would shift the element at 3 down to 2.
            JsonElement guest1 = wlans.remove(3);
            JsonElement guest0 = wlans.remove(2);
            Activity main = device.signIn();
            // The guest WLANs are appended back and Portatil-Rui's WlanRssi becomes 0 only after
            // sign-in, so the map has to show data the app did not hold at start: the asserts
            // below expect the guest header and rows to appear and that row's status icon to be
            // hidden.
            synchronized (device.standIns().routers()) {
                wlans.add(guest0);
                wlans.add(guest1);
                host(device, "AA:BB:CC:00:00:02").addProperty("WlanRssi", 0);
                MainScreen.chooseDrawerEntry(device, main, "Mapa da rede");
                Views.waitFor(device, NetworkMapFragment.class);
            }
            device.rest();
            assertTrue(Device.isShown(main.findViewById(R.id.wifi_guest_header_view)));
            assertTrue(Views.texts(main.findViewById(R.id.wifi_guest_recycler_view)).contains("Tablet-visita"));
            assertFalse(Device.isShown(row(main, "Portatil-Rui").findViewById(R.id.host_item_status_icon_image_view)));

            // Index 1 is the second shown switch in the home list, which the asserts below tie to
            // wl1.
            CompoundButton wl1 = switchOf(main, R.id.wifi_recycler_view, 1);
            device.click(wl1);
            // The negative button cancels: the switch stays checked, wl1 stays enabled, and no PUT
            // for wl1 is logged.
            device.press(DialogInterface.BUTTON_NEGATIVE);
            device.rest();
            assertTrue(wl1.isChecked());
            assertTrue(wlan(device, "wl1").get("Enabled").getAsBoolean());
            assertFalse(device.standIns().routers().requests().toString(),
                    device.standIns().routers().requests().contains("PUT device/" + ROUTER + "/wlan?id=wl1"));

            Views.tap(device, "Televisao");
            List<String> texts = Views.texts(Views.waitFor(device, HostDetailFragment.class).getView());
            // An ethernet host shows its link speed, while the Wi-Fi band and signal rows seen for
            // a wireless host are absent.
            assertTrue(texts.toString(), texts.containsAll(List.of("Televisao", "AA:BB:CC:00:00:03", "1000 Mbps")));
            assertFalse(texts.contains("Banda Wi-Fi"));
            assertFalse(texts.contains("Qualidade do sinal"));
            MainScreen.back(device, main);

            Views.waitFor(device, NetworkMapFragment.class);
            // The options text inside the guest header is the link that opens the guest Wi-Fi
            // screen.
            device.click(((ViewGroup) main.findViewById(R.id.wifi_guest_header_view))
                    .findViewById(R.id.header_options_text_view));
            Views.waitFor(device, WifiGuestFragment.class);
        }
    }

    /**
     * Returns the index-th (zero-based) shown CompoundButton among the recycler's laid-out rows,
     * taking at most one per row through compound. found++ == index compares before incrementing,
     * so index 0 matches the first shown button and index 1 the second; hidden buttons are skipped
     * without being counted. With fewer than index + 1 matches the test fails.
     */
    private static CompoundButton switchOf(Activity main, int list, int index) {
        RecyclerView recycler = main.findViewById(list);
        int found = 0;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            CompoundButton button = compound(recycler.getChildAt(i));
            if (button != null && button.isShown() && found++ == index) {
                return button;
            }
        }
        throw new AssertionError("no switch " + index);
    }

    /**
     * Returns the first laid-out row of the home Wi-Fi list whose texts include text, or fails the
     * test; the other lists are not searched.
     */
    private static View row(Activity main, String text) {
        RecyclerView recycler = main.findViewById(R.id.wifi_recycler_view);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (Views.texts(recycler.getChildAt(i)).contains(text)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first: the view itself if it is a CompoundButton, otherwise the first one found among
     * its descendants in child order, or null. The instanceof check in the loop condition ends the
     * loop at once for a view that is not a group.
     */
    private static CompoundButton compound(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CompoundButton found = compound(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject wlan(Device device, String id) {
        return find(device, "Wlans", "Id", id);
    }

    private static JsonObject host(Device device, String mac) {
        return find(device, "Hosts", "Mac", mac);
    }

    /**
     * Linear scan of the named array in ROUTER's server data, comparing the key's value as a
     * string. The first match is returned as the object held in that array, so callers such as
     * host(...).addProperty change the router data itself. A value with no match fails the test.
     */
    private static JsonObject find(Device device, String list, String key, String value) {
        for (JsonElement item : device.standIns().routers().router(ROUTER).getAsJsonArray(list)) {
            if (value.equals(item.getAsJsonObject().get(key).getAsString())) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + value);
    }
}

/*
 * Checks DashboardFragment inside MainActivity after sign-in: the Wi-Fi, Ethernet and voice cards
 * with their counters and names, the info box, the three network-status tabs, and the screen each
 * tap leads to. Router data for ROUTER is edited in the server JSON, either before signIn or,
 * mid-test, while holding the router server's monitor. The dashboard is then left and entered
 * again so that it reads the data again. Navigation goes through Views.tap/waitFor and MainScreen.
 * tab() selects a status tab, scrolls the pager frame by frame to its page and returns that page's
 * texts, and counter() reads a card's number.
 */
package pt.nos.net.fragments.dashboard;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.dashboard.DashboardViewPagerAdapter;
import pt.nos.net.MainScreen;
import pt.nos.net.fragments.Views;
import pt.nos.net.fragments.hosts.HostDetailFragment;
import pt.nos.net.fragments.hosts.VoipDetailFragment;
import pt.nos.net.fragments.networkMap.NetworkMapFragment;
import pt.nos.net.fragments.submenu.SubMenuFragment;
import pt.nos.net.fragments.wlan.WifiConfigFragment;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Fixed screen qualifiers keep the layout, the pager width that tab() scrolls to, and the
 * screenshots the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DashboardFragmentTest {

    private static final String ROUTER = "00:1A:2B:3C:4D:01";

    @Test
    public void showsTheRouterDevicesAndNetworkStatusAndOpensTheirScreens() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            Views.waitFor(device, DashboardFragment.class);
            // The extra rest lets the cards finish loading before the screenshot and the counters
            // are read.
            device.rest();
            device.screenshot(new File("target/dashboard-devices.png"));

            // Active hosts only: 3 on Wi-Fi (guest included), 1 on Ethernet; both lines.
            assertEquals("3", counter(main, R.id.dashboard_elements_wifi_card_view));
            assertEquals("1", counter(main, R.id.dashboard_elements_ethernet_card_view));
            // Both voice lines count on the voice card.
            assertEquals("2", counter(main, R.id.dashboard_elements_voip_card_view));
            List<String> texts = device.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Telemovel-Ana", "Portatil-Rui",
                    "Tablet-visita", "Televisao", "Está tudo a funcionar.")));
            assertFalse(texts.contains("Impressora"));

            Views.tap(device, "Telemovel-Ana");
            assertEquals("Telemovel-Ana", hostShown(Views.waitFor(device, HostDetailFragment.class)));
            MainScreen.back(device, main);
            Views.tap(device, "Televisao");
            assertEquals("Televisao", hostShown(Views.waitFor(device, HostDetailFragment.class)));
            MainScreen.back(device, main);
            // A voice line is opened by tapping its number, which leads to VoipDetailFragment.
            Views.tap(device, "210000001");
            Views.waitFor(device, VoipDetailFragment.class);
            MainScreen.back(device, main);
            // The Ethernet card opens the network map, while the Wi-Fi card opens a submenu.
            device.click(main.findViewById(R.id.dashboard_elements_ethernet_card_view));
            Views.waitFor(device, NetworkMapFragment.class);
            MainScreen.back(device, main);
            device.click(main.findViewById(R.id.dashboard_elements_wifi_card_view));
            Views.waitFor(device, SubMenuFragment.class);
            MainScreen.back(device, main);

            Views.waitFor(device, DashboardFragment.class);
            device.click(main.findViewById(R.id.dashboard_top_network_status_button));
            // The expected texts for tabs 0, 1 and 2 are written with spaces where the page has
            // line breaks. For example, "2.4 GHz\n45%" is read as "2.4 GHz 45%" after the replace
            // below.
            String[][] expected = {{"LAN 1", "1 equipamento", "LAN 2", "LAN 3", "LAN 4"}, {"2.4 GHz 45%", "5 GHz 85%", "Configurar Wi-Fi"},
                    {"Linha 1", "210000001 Disponível", "Linha 2", "210000002 Disponível"}};
            for (int i = 0; i < 3; i++) {
                List<String> page = new ArrayList<>();
                for (String text : tab(device, main, i)) {
                    page.add(text.replace('\n', ' '));
                }
                device.screenshot(new File("target/dashboard-tab" + i + ".png"));
                assertTrue(page.toString(), page.containsAll(Arrays.asList(expected[i])));
            }
            Views.tap(device, "Configurar Wi-Fi");
            Views.waitFor(device, WifiConfigFragment.class);

            // Coming back asks the stand-in again: a host gone shows at once, and the Wi-Fi tab,
            // drawn first from what the app holds, follows the answer (2.4 GHz now has no home WLAN).
            synchronized (device.standIns().routers()) {
                // Portatil-Rui is marked inactive and the first WLAN's Type is changed. Both
                // edits, the return to the dashboard, and the tab switch all happen while the
                // router server's monitor is held. The checks run only after the block ends and
                // device.rest().
                host(device, "Portatil-Rui").addProperty("Active", false);
                device.standIns().routers().router(ROUTER).getAsJsonArray("Wlans").get(0).getAsJsonObject().addProperty("Type", "1");
                MainScreen.back(device, main);
                Views.waitFor(device, DashboardFragment.class);
                device.click(main.findViewById(R.id.dashboard_top_network_status_button));
            }
            device.rest();
            List<String> wifiTab = tab(device, main, 1);
            // The 2.4 GHz entry still appears, but no longer in the line-broken form with a
            // percentage seen before.
            assertTrue(wifiTab.toString(), wifiTab.contains("2.4 GHz") && !wifiTab.contains("2.4 GHz\n45%"));
            device.click(main.findViewById(R.id.dashboard_top_devices_button));
            // The Wi-Fi counter drops from 3 to 2 now that Portatil-Rui is inactive, and its name
            // is gone from the devices view.
            assertEquals("2", counter(main, R.id.dashboard_elements_wifi_card_view));
            assertFalse(device.texts().contains("Portatil-Rui"));

            // A Wi-Fi failure found then stays in its tab when the dashboard is drawn again.
            synchronized (device.standIns().routers()) {
                device.standIns().routers().router(ROUTER).getAsJsonObject("Info").getAsJsonObject("Status").addProperty("WifiState", "2");
            }
            // The first trip to the Wi-Fi submenu and back lets the dashboard pick up the failure.
            // The second trip redraws the dashboard, and the Wi-Fi tab is then read while the
            // monitor is held.
            device.click(main.findViewById(R.id.dashboard_elements_wifi_card_view));
            Views.waitFor(device, SubMenuFragment.class);
            MainScreen.back(device, main);
            Views.waitFor(device, DashboardFragment.class);
            device.click(main.findViewById(R.id.dashboard_elements_wifi_card_view));
            Views.waitFor(device, SubMenuFragment.class);
            synchronized (device.standIns().routers()) {
                MainScreen.back(device, main);
                Views.waitFor(device, DashboardFragment.class);
                device.click(main.findViewById(R.id.dashboard_top_network_status_button));
                assertTrue(tab(device, main, 1).contains("Falha na rede Wi-Fi."));
            }
        }
    }

    @Test
    public void aRouterWithNothingConnectedShowsTheEmptyTexts() throws Exception {
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(ROUTER);
            // Empty Hosts and an empty Lines array for the first voice entry are set before
            // sign-in, so the first dashboard the app draws shows no devices and no lines.
            router.add("Hosts", new JsonArray());
            router.getAsJsonArray("Voip").get(0).getAsJsonObject().add("Lines", new JsonArray());
            Activity main = device.signIn();
            Views.waitFor(device, DashboardFragment.class);
            device.rest();
            device.screenshot(new File("target/dashboard-empty.png"));

            assertEquals("Sem equipamentos ligados", shownText(main, R.id.dashboard_elements_wifi_info_text));
            assertEquals("Sem equipamentos ligados", shownText(main, R.id.dashboard_elements_ethernet_info_text));
            assertEquals("Sem linhas de voz", shownText(main, R.id.dashboard_elements_voip_info_text));
            // With no hosts, the Wi-Fi list itself is hidden and only the empty text shows.
            assertFalse(main.findViewById(R.id.dashboard_elements_wifi_recycler_view).isShown());
        }
    }

    @Test
    public void theInfoBoxTellsTheWorstStateAndTheTabsTheirOwn() throws Exception {
        try (Device device = Device.start()) {
            JsonObject status = device.standIns().routers().router(ROUTER)
                    .getAsJsonObject("Info").getAsJsonObject("Status");
            // The Wi-Fi and voice states are both set to the same failing value before sign-in,
            // leaving the Internet state unchanged.
            status.addProperty("WifiState", "2");
            status.addProperty("VoipState", "2");
            Activity main = device.signIn();
            Views.waitFor(device, DashboardFragment.class);
            device.rest();

            // Wi-Fi and voice both fail: the box names voice only, the tabs each their own.
            List<String> texts = device.texts();
            assertTrue(texts.toString(), texts.contains("O serviço de voz tem problemas."));
            assertFalse(texts.contains("Está tudo a funcionar."));
            device.click(main.findViewById(R.id.dashboard_top_network_status_button));
            assertTrue(tab(device, main, 1).contains("Falha na rede Wi-Fi."));
            assertTrue(tab(device, main, 2).contains("Falha no serviço de voz."));
            // The Internet tab does not report a failure, because only Wi-Fi and voice were
            // changed.
            assertFalse(tab(device, main, 0).contains("Falha na ligação à Internet."));

            // The Internet failing too takes over the box.
            status.addProperty("WanIpState", "2");
            // Going to the network map and back to the summary rebuilds the dashboard, so it reads
            // the changed WanIpState.
            MainScreen.chooseDrawerEntry(device, main, "Mapa da rede");
            MainScreen.chooseDrawerEntry(device, main, "Resumo");
            Views.waitFor(device, DashboardFragment.class);
            device.rest();
            assertTrue(device.texts().toString(), device.texts().contains("A Internet e a voz têm problemas."));
        }
    }

    /** Selects the network-status tab and gives the texts its page shows. */
    private static List<String> tab(Device device, Activity main, int index) {
        ((TabLayout) main.findViewById(R.id.dashboard_network_status_tablayout)).getTabAt(index).select();
        ViewPager pager = main.findViewById(R.id.dashboard_network_status_view_pager);
        // the pager scrolls to the page frame by frame (Robolectric draws none)
        for (int frame = 0; frame < 60 && pager.getScrollX() != pager.getWidth() * index; frame++) {
            device.idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        device.rest();
        // The texts come from the fragment the adapter holds for that index, not from whatever
        // page happens to be on screen.
        return Device.texts(((DashboardViewPagerAdapter) pager.getAdapter()).getItem(index).getView());
    }

    private static String counter(Activity main, int card) {
        // the card's counter is the last number it shows
        String found = null;
        for (String text : Device.texts(main.findViewById(card))) {
            // Only texts made entirely of digits count, so "45%" or "LAN 1" are skipped. The
            // result is null when the card shows no number.
            if (text.matches("\\d+")) {
                found = text;
            }
        }
        return found;
    }

    private static String shownText(Activity main, int id) {
        TextView view = main.findViewById(id);
        // Returns null for a hidden view, so an assertion tells a hidden text apart from a wrong
        // one.
        return view.isShown() ? view.getText().toString() : null;
    }

    private static String hostShown(HostDetailFragment detail) {
        // Views.field digs out the EditText inside the host-name form view to read the name shown.
        return Views.field(detail.getView().findViewById(R.id.host_name_edit_textview)).getText().toString();
    }

    private static JsonObject host(Device device, String name) {
        for (com.google.gson.JsonElement host : device.standIns().routers().router(ROUTER).getAsJsonArray("Hosts")) {
            // Returns the live JSON object from the router's Hosts array, so addProperty on it
            // changes what the server answers. A missing name fails the test with an
            // AssertionError.
            if (name.equals(host.getAsJsonObject().get("Hostname").getAsString())) {
                return host.getAsJsonObject();
            }
        }
        throw new AssertionError("no host " + name);
    }
}

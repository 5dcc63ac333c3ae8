/*
 * Drives the router maintenance screens under Robolectric against RouterManagerServer. The first
 * test starts a reboot and a factory reset and advances the clock to follow the 45-second status
 * polling until each screen returns to its start state. It then reads the information form and
 * renames the router, checking the name in the server data, the router list and the dashboard
 * title. The second test seeds offline reboot and reset status, and a WAN entry without DNS
 * servers, before sign-in; it checks that no action is offered and that an empty name sends no
 * request.
 */
package pt.nos.net.fragments.routerMaintenance;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;

import pt.nos.net.MainScreen;
import pt.nos.net.R;
import pt.nos.net.Screens;
import pt.nos.net.fragments.dashboard.DashboardFragment;
import pt.nos.net.fragments.routerSelection.RouterSelectionFragment;
import standin.Device;
import standin.RouterManagerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouterMaintenanceTest {

    private static final String ROUTER_1 = "00:1A:2B:3C:4D:01";
    /**
     * Written as the State of the Reboot and FactoryReset status objects in the second test, where
     * the screens answer with their offline messages.
     */
    private static final String OFFLINE = "0";

    @Test
    public void rebootAndResetFollowedToReadyThenInformationAndRename() throws Exception {
        try (Device device = Device.start()) {
            RouterManagerServer routers = device.standIns().routers();
            Activity main = device.signIn();

            MainScreen.chooseDrawerEntry(device, main, "Gestão do router", "Reiniciar");
            Screens.shown(device, RebootDeviceFragment.class);
            assertTrue(device.texts().contains("O router vai reiniciar e a ligação fica interrompida durante alguns minutos."));
            MainScreen.clickText(device, main, "Reiniciar router");
            // The click leads straight to the POST with no confirmation press, and the screen
            // swaps its button for the progress text.
            assertTrue(routers.requests().contains("POST device/" + ROUTER_1 + "/reboot"));
            assertTrue(device.texts().contains("A reiniciar"));
            assertFalse(device.texts().contains("Reiniciar router"));
            // The router is asked again every 45 s while it reboots.
            int asked = count(routers, "GET device/" + ROUTER_1 + "/reboot");
            // At 44 s no further poll has gone out; one more second reaches 45 s and exactly one
            // GET is added.
            device.idleFor(Duration.ofSeconds(44));
            device.rest();
            assertEquals(asked, count(routers, "GET device/" + ROUTER_1 + "/reboot"));
            device.idleFor(Duration.ofSeconds(1));
            device.rest();
            assertEquals(asked + 1, count(routers, "GET device/" + ROUTER_1 + "/reboot"));
            assertTrue(device.texts().contains("A reiniciar"));
            // After the next 45-second step the test expects the screen to be back to its
            // description and button.
            device.idleFor(Duration.ofSeconds(45));
            device.rest();
            assertTrue(device.texts().contains("O router vai reiniciar e a ligação fica interrompida durante alguns minutos."));
            assertTrue(device.texts().contains("Reiniciar router"));

            MainScreen.back(device, main);
            MainScreen.chooseSubMenuRow(device, main, "Repor definições de fábrica");
            Screens.shown(device, ResetFactoryFragment.class);
            MainScreen.clickText(device, main, "Repor definições de fábrica");
            assertTrue(routers.requests().contains("POST device/" + ROUTER_1 + "/factoryreset"));
            assertTrue(device.texts().contains("A repor"));
            // Two 45-second steps pass before the reset screen is expected back at its initial
            // description.
            for (int poll = 0; poll < 2; poll++) {
                device.idleFor(Duration.ofSeconds(45));
                device.rest();
            }
            assertTrue(device.texts().contains("O router volta às definições de fábrica e perde todas as alterações."));

            MainScreen.back(device, main);
            MainScreen.chooseSubMenuRow(device, main, "Informação do router");
            RouterInformationFragment info = Screens.shown(device, RouterInformationFragment.class);
            // field joins a row's label and value with one space, for example "Estado da ligação"
            // and "Ligado"; rows whose label is not pinned are checked by suffix only.
            assertEquals("Estado da ligação Ligado", field(main, R.id.infoConnStateText));
            assertEquals("IP público 203.0.113.10", field(main, R.id.infoPublicIpText));
            assertEquals("Servidores DNS 198.51.100.1 / 198.51.100.2", field(main, R.id.infoDnsServerText));
            assertTrue(field(main, R.id.infoMacAddressText).endsWith(" " + ROUTER_1));
            assertTrue(field(main, R.id.infoSerieNumberText).endsWith(" SN-0001"));
            assertTrue(field(main, R.id.infoHwModelText).endsWith(" HGW-1 rev. 2"));
            assertTrue(field(main, R.id.infoSwVersionText).endsWith(" 2.4.1"));
            // The uptime is expected in days, hours and minutes, with zero parts still written
            // out.
            assertEquals("Tempo de ligação 1 dia, 0 horas, 0 minutos", field(main, R.id.infoConnTimeText));

            MainScreen.type(device, main.findViewById(R.id.infoRouterNameEditText), "Sala");
            MainScreen.clickText(device, main, "Guardar");
            assertTrue(routers.requests().contains("PATCH device/" + ROUTER_1));
            assertEquals("Sala", routers.router(ROUTER_1).getAsJsonObject("Device").get("FriendlyName").getAsString());

            MainScreen.chooseDrawerEntry(device, main, "Escolher router");
            Screens.shown(device, RouterSelectionFragment.class);
            assertTrue(device.texts().contains("Sala"));
            MainScreen.chooseDrawerEntry(device, main, "Resumo");
            Screens.shown(device, DashboardFragment.class);
            assertEquals("Sala", MainScreen.title(main));
        }
    }

    @Test
    public void anOfflineRouterOffersNothingAndAnEmptyNameIsRefused() throws Exception {
        try (Device device = Device.start()) {
            RouterManagerServer routers = device.standIns().routers();
            // The edits go in before sign-in, under the routers object's lock, so the app's first
            // load already sees offline reboot and reset status and a first WAN entry without
            // DnsServer.
            synchronized (routers) {
                for (String key : new String[]{"Reboot", "FactoryReset"}) {
                    JsonObject status = new JsonObject();
                    status.addProperty("State", OFFLINE);
                    routers.router(ROUTER_1).add(key, status);
                }
                routers.router(ROUTER_1).getAsJsonArray("Wan").get(0).getAsJsonObject().remove("DnsServer");
            }
            Activity main = device.signIn();

            MainScreen.chooseDrawerEntry(device, main, "Gestão do router", "Reiniciar");
            assertTrue(device.texts().contains("O router está desligado. Não é possível reiniciá-lo."));
            assertFalse(device.texts().contains("Reiniciar router"));
            MainScreen.back(device, main);
            MainScreen.chooseSubMenuRow(device, main, "Repor definições de fábrica");
            assertTrue(device.texts().contains("O router está desligado. Não é possível repor as definições."));
            // Exactly one occurrence is allowed, so an extra element carrying the same text, like
            // the reset button clicked in the first test, fails the check.
            assertEquals(1, Collections.frequency(device.texts(), "Repor definições de fábrica"));

            MainScreen.back(device, main);
            MainScreen.chooseSubMenuRow(device, main, "Informação do router");
            // With no DnsServer the row holds only its label once field trims the result.
            assertEquals("Servidores DNS", field(main, R.id.infoDnsServerText));
            MainScreen.type(device, main.findViewById(R.id.infoRouterNameEditText), "");
            MainScreen.clickText(device, main, "Guardar");
            assertTrue(device.texts().contains("O nome do router não pode estar vazio."));
            device.press(DialogInterface.BUTTON_POSITIVE);
            // Dismissing the error keeps the old name: no PATCH of any kind has been logged.
            assertFalse(routers.requests().toString().contains("PATCH"));
        }
    }

    /**
     * Counts exact matches of the whole request string in the server's log, so the same path with
     * another method or query is not counted.
     */
    private static int count(RouterManagerServer routers, String request) {
        return Collections.frequency(routers.requests(), request);
    }

    /** The label and the value of a form row, whether or not it is scrolled into view. */
    private static String field(Activity main, int id) {
        StringBuilder text = new StringBuilder();
        collect(main.findViewById(id), text);
        return text.toString().trim();
    }

    /**
     * Parent before children, adding each TextView whose own visibility is VISIBLE; ancestors'
     * visibility is not checked, and other views are only walked.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(' ').append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}

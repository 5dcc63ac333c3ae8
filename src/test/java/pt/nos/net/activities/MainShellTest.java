/*
 * Robolectric tests of MainActivity's shell. Each test starts a Device, signs in, and drives the
 * drawer, sub-menus, Back and logout through the MainScreen and Screens helpers. It then checks
 * which fragment is shown, the toolbar title and the visible texts. The third test edits the
 * router's menu JSON before signing in, so the app builds its drawer from the edited copy.
 */
package pt.nos.net.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.Screens;
import pt.nos.net.StaticClass;
import pt.nos.net.fragments.dashboard.DashboardFragment;
import pt.nos.net.fragments.faqs.FaqsFragment;
import pt.nos.net.fragments.networkMap.NetworkMapFragment;
import pt.nos.net.fragments.routerMaintenance.RebootDeviceFragment;
import pt.nos.net.fragments.routerMaintenance.RouterInformationFragment;
import pt.nos.net.fragments.submenu.SubMenuFragment;
import pt.nos.net.fragments.troubleshoot.slowconnection.TsSlowConnectionWlanFragment;
import pt.nos.net.model.routermanager.menu.Menu;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static pt.nos.net.MainScreen.back;
import static pt.nos.net.MainScreen.chooseDrawerEntry;
import static pt.nos.net.MainScreen.chooseSubMenuRow;
import static pt.nos.net.MainScreen.openDrawer;
import static pt.nos.net.MainScreen.title;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainShellTest {

    /**
     * Key of the router whose "Menu" JSON the third test edits.
     */
    private static final String ROUTER_1 = "00:1A:2B:3C:4D:01";

    @Test
    public void drawerEntrySubMenuBackAndLogout() throws Exception {
        // try-with-resources closes the device even when an assertion fails part way.
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            Screens.shown(device, DashboardFragment.class);
            assertEquals("Router da sala", title(main));

            openDrawer(device, main);
            // Rows come from drawerRows, with "-" for the divider, and are in the order the app
            // built them.
            assertEquals(Arrays.asList("Resumo", "Mapa da rede", "-", "Wi-Fi", "Controlo de acessos",
                    "Gestão do router", "Escolher router", "Ajuda"), drawerRows(main));
            assertTrue(device.texts().containsAll(Arrays.asList("Utilizador Teste", "Terminar sessão", "Versão 1.0 (1)")));
            // With the drawer open, Back only closes it. The dashboard stays shown.
            back(device, main);
            assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
            Screens.shown(device, DashboardFragment.class);

            chooseDrawerEntry(device, main, "Gestão do router");
            Screens.shown(device, SubMenuFragment.class);
            assertEquals("Gestão do router", title(main));
            // subList(1, 4) skips the first visible text and checks that the next three are the
            // sub-menu rows, in menu order.
            assertEquals(Arrays.asList("Reiniciar", "Repor definições de fábrica", "Informação do router"),
                    device.texts().subList(1, 4));
            chooseSubMenuRow(device, main, "Reiniciar");
            Screens.shown(device, RebootDeviceFragment.class);
            assertEquals("Reiniciar", title(main));
            assertTrue(device.texts().contains(main.getString(R.string.nos_tooltip_reboot_message)));

            // Back retraces the stack one screen at a time: first from reboot to the sub-menu,
            // then from the sub-menu to the dashboard.
            back(device, main);
            Screens.shown(device, SubMenuFragment.class);
            back(device, main);
            Screens.shown(device, DashboardFragment.class);

            openDrawer(device, main);
            device.click(main.findViewById(R.id.nav_drawer_logout_container));
            assertTrue(device.texts().contains("Pretende terminar a sessão?"));
            // Cancelling keeps the session: the same activity stays on top and the access token is
            // still set.
            device.press(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(main, device.top());
            assertNotNull(StaticClass.get_access_token());

            device.click(main.findViewById(R.id.nav_drawer_logout_container));
            device.press(DialogInterface.BUTTON_POSITIVE);
            // until waits until the splash screen is on top and its login button is actually
            // shown.
            device.until(() -> device.top() instanceof SplashScreenActivity
                    && Device.isShown(device.top().findViewById(R.id.btn_login)));
            // The last URL handed to the browser must be the oauth2 logout call, and the static
            // session state must be cleared.
            assertTrue(device.browsed().get(device.browsed().size() - 1).contains("/oauth2/logout?"));
            assertNull(StaticClass.get_access_token());
            assertNull(StaticClass.getDeviceListManager());
            assertTrue(main.isFinishing() || main.isDestroyed());
        }
    }

    @Test
    public void backGoesThroughScreensThenTheDefaultEntryThenLeaves() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();

            // The header image opens router information on top of the dashboard.
            device.click(main.findViewById(R.id.collapsing_toolbar_backdrop_image_view));
            device.rest();
            Screens.shown(device, RouterInformationFragment.class);
            assertEquals("Informação do router", title(main));
            back(device, main);
            Screens.shown(device, DashboardFragment.class);

            chooseDrawerEntry(device, main, "Mapa da rede");
            // assertSame below compares identity. A fresh fragment of the same class would make it
            // fail.
            NetworkMapFragment map = Screens.shown(device, NetworkMapFragment.class);
            // Tapping the entry on screen again changes nothing.
            chooseDrawerEntry(device, main, "Mapa da rede");
            assertSame(map, Screens.shown(device, NetworkMapFragment.class));

            // Back from a drawer entry returns to the default entry, the dashboard, and restores
            // its title. Only the next Back finishes the activity.
            back(device, main);
            Screens.shown(device, DashboardFragment.class);
            assertEquals("Router da sala", title(main));
            assertFalse(main.isFinishing());

            back(device, main);
            assertTrue(main.isFinishing() || main.isDestroyed());
        }
    }

    @Test
    public void drawerKeepsSupportedEntriesInTheirOrder() throws Exception {
        try (Device device = Device.start()) {
            JsonObject menu = device.standIns().routers().router(ROUTER_1).getAsJsonObject("Menu");
            JsonArray mainMenu = menu.getAsJsonArray("MainMenu");
            for (int i = 0; i < mainMenu.size(); i++) {
                JsonObject entry = mainMenu.get(i).getAsJsonObject();
                if (entry.get("NodeId").getAsString().equals("help")) {
                    // With Order 0, "Ajuda" is expected as the first row after the divider, ahead
                    // of "Wi-Fi". The rows above the divider keep their place.
                    entry.addProperty("Order", 0);
                }
            }
            // Entries the app does not know, and a parent left with no known child, are not shown.
            mainMenu.add(new JsonParser().parse("{\"NodeId\": \"router_configuration\", \"Name\": \"Configuração\", \"Order\": 9}"));
            mainMenu.add(new JsonParser().parse("{\"NodeId\": \"router_new_thing\", \"Name\": \"Novidade\", \"Order\": 9}"));
            mainMenu.add(new JsonParser().parse("{\"NodeId\": \"router_wlan_troubleshooting\", \"Name\": \"Problemas\", \"Order\": 9,"
                    + " \"SubMenuItem\": [{\"NodeId\": \"router_wlan_check_credentials\", \"Name\": \"Credenciais\", \"Order\": 1}]}"));
            // A known entry may hold a sub-menu too.
            mainMenu.add(new JsonParser().parse("{\"NodeId\": \"router_info\", \"Name\": \"Sobre o router\", \"Order\": 9,"
                    + " \"SubMenuItem\": [{\"NodeId\": \"help\", \"Name\": \"Ajuda\", \"Order\": 1}]}"));

            // Signing in after the edits makes the app read the edited menu. Every added entry has
            // Order 9, so "Sobre o router" comes last.
            Activity main = device.signIn();
            openDrawer(device, main);
            assertEquals(Arrays.asList("Resumo", "Mapa da rede", "-", "Ajuda", "Wi-Fi", "Controlo de acessos",
                    "Gestão do router", "Escolher router", "Sobre o router"), drawerRows(main));

            // A child with children opens a further sub-menu, holding only the entries the app knows.
            chooseDrawerEntry(device, main, "Wi-Fi");
            chooseSubMenuRow(device, main, "Resolver problemas");
            assertEquals("Resolver problemas", title(main));
            // Only one row is left, because the unknown children of this nested sub-menu are
            // dropped.
            assertEquals(1, ((ListView) main.findViewById(R.id.submenu_list)).getAdapter().getCount());
            chooseSubMenuRow(device, main, "Ligação lenta");
            Screens.shown(device, TsSlowConnectionWlanFragment.class);
            // Two Backs leave the slow-connection screen and then the nested sub-menu, back to the
            // Wi-Fi sub-menu with its six rows.
            back(device, main);
            back(device, main);
            assertEquals("Wi-Fi", title(main));
            assertEquals(6, ((ListView) main.findViewById(R.id.submenu_list)).getAdapter().getCount());

            // With two names, the drawer entry is tapped first, then the sub-menu row. The "help"
            // node opens FaqsFragment even when it is a child entry.
            chooseDrawerEntry(device, main, "Sobre o router", "Ajuda");
            Screens.shown(device, FaqsFragment.class);
        }
    }

    /** The drawer's rows, "-" for the divider; each entry row has its icon. */
    private static List<String> drawerRows(Activity main) {
        ListView list = main.findViewById(R.id.nav_drawer_menu_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Menu item = (Menu) list.getAdapter().getItem(i);
            if (!item.isDivider()) {
                // getView with a null convertView builds a fresh row. The entry's name serves as
                // the assertion message when its icon has no background.
                View row = list.getAdapter().getView(i, null, list);
                assertNotNull(item.getName(), row.findViewById(R.id.nav_menu_icon_image).getBackground());
            }
            rows.add(item.isDivider() ? "-" : item.getName());
        }
        return rows;
    }
}

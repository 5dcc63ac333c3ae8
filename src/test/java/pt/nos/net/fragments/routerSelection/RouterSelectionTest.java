/*
 * Exercises router selection under Robolectric against RouterManagerServer, both in the activity
 * shown after sign-in and in the screen reached from the drawer inside the app. The tests set a
 * default router by its radio button, open and switch routers, rename one through the edit screen,
 * check the rename limits, and follow a router whose menu request fails back to the list and then
 * out through logout. The row helper finds a laid-out row by its exact name text, and radio takes
 * the default radio button from that row.
 */
package pt.nos.net.fragments.routerSelection;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import pt.nos.net.MainScreen;
import pt.nos.net.R;
import pt.nos.net.Screens;
import pt.nos.net.StaticClass;
import pt.nos.net.activities.MainActivity;
import pt.nos.net.activities.RouterSelectionActivity;
import pt.nos.net.activities.SplashScreenActivity;
import pt.nos.net.fragments.dashboard.DashboardFragment;
import standin.Device;
import standin.RouterManagerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouterSelectionTest {

    private static final String ROUTER_1 = "00:1A:2B:3C:4D:01";
    private static final String ROUTER_2 = "00:1A:2B:3C:4D:02";

    @Test
    public void chooseSetDefaultSwitchAndRename() throws Exception {
        try (Device device = Device.start()) {
            RouterManagerServer routers = device.standIns().routers();
            synchronized (routers) {
                // Router 1 is made non-default before sign-in, so the test starts with its radio
                // unchecked.
                routers.router(ROUTER_1).getAsJsonObject("Device").addProperty("IsDefault", false);
            }
            device.signIn();
            RouterSelectionActivity selection = device.top(RouterSelectionActivity.class);
            RecyclerView list = selection.findViewById(R.id.router_selection_recycler_view);
            assertFalse(radio(device, list, "Router da sala").isChecked());
            // The radio alone sets the default: a PATCH for router 2 is logged and the server's
            // data marks it as default.
            device.click(radio(device, list, "Router do escritório"));
            device.rest();
            assertTrue(routers.requests().contains("PATCH device/" + ROUTER_2));
            assertTrue(routers.router(ROUTER_2).getAsJsonObject("Device").get("IsDefault").getAsBoolean());
            assertTrue(radio(device, list, "Router do escritório").isChecked());

            // Tapping the row itself, not its radio, opens MainActivity with the router's name as
            // title.
            device.click(row(device, list, "Router do escritório"));
            device.rest();
            Activity main = device.top(MainActivity.class);
            assertEquals("Router do escritório", MainScreen.title(main));

            // Inside the app: the list comes from the stand-in, with the default it kept.
            MainScreen.chooseDrawerEntry(device, main, "Escolher router");
            // The in-app list uses a different view id from the selection activity's list.
            list = main.findViewById(R.id.router_selection_recyclerView);
            assertTrue(radio(device, list, "Router do escritório").isChecked());
            assertFalse(radio(device, list, "Router da sala").isChecked());
            device.click(row(device, list, "Router da sala"));
            device.rest();
            Screens.shown(device, DashboardFragment.class);
            assertEquals("Router da sala", MainScreen.title(main));
            assertEquals(ROUTER_1, StaticClass.getDeviceListManager().getCurrentDevice().getMac());
            List<String> requests = routers.requests();
            // Only requests from the first menu fetch for router 1 onward are searched, so the
            // info request must come after that menu request.
            assertTrue(requests.subList(requests.indexOf("GET menu/" + ROUTER_1), requests.size())
                    .contains("GET device/" + ROUTER_1 + "/info"));
            MainScreen.openDrawer(device, main);
            // After the switch the drawer must still list the network map entry.
            assertTrue(device.texts().contains("Mapa da rede"));

            MainScreen.chooseDrawerEntry(device, main, "Escolher router");
            // The row's edit icon, not the row, opens the edit screen.
            device.click(row(device, main.findViewById(R.id.router_selection_recyclerView), "Router da sala")
                    .findViewById(R.id.router_selection_edit_image_view));
            Screens.shown(device, RouterEditFragment.class);
            MainScreen.type(device, main.findViewById(R.id.edit_router_edit_text_view), "Sala nova");
            MainScreen.clickText(device, main, "Guardar");
            Screens.shown(device, RouterSelectionFragment.class);
            assertTrue(routers.requests().contains("PATCH device/" + ROUTER_1));
            assertEquals("Sala nova", routers.router(ROUTER_1).getAsJsonObject("Device").get("FriendlyName").getAsString());
            // row throws when no row has that name, so this call alone checks that the list shows
            // the new name.
            row(device, main.findViewById(R.id.router_selection_recyclerView), "Sala nova");
        }
    }

    @Test
    public void renameRefusesAnEmptyOrTooLongName() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            MainScreen.chooseDrawerEntry(device, main, "Escolher router");
            device.click(row(device, main.findViewById(R.id.router_selection_recyclerView), "Router do escritório")
                    .findViewById(R.id.router_selection_edit_image_view));

            MainScreen.type(device, main.findViewById(R.id.edit_router_edit_text_view), "");
            MainScreen.clickText(device, main, "Guardar");
            assertTrue(device.texts().contains("O nome do router não pode estar vazio."));
            device.press(DialogInterface.BUTTON_POSITIVE);

            // This name is 33 characters, two over the 31 the message states, so it is the length
            // check that refuses it.
            MainScreen.type(device, main.findViewById(R.id.edit_router_edit_text_view), "Router do escritório do 1.º andar");
            MainScreen.clickText(device, main, "Guardar");
            assertTrue(device.texts().contains("O nome do router não pode exceder os 31 caracteres."));
            device.press(DialogInterface.BUTTON_POSITIVE);

            // Both refusals leave the edit screen open and send no PATCH at all.
            Screens.shown(device, RouterEditFragment.class);
            assertFalse(device.standIns().routers().requests().toString().contains("PATCH"));
        }
    }

    @Test
    public void aRouterWhoseMenuFailsLeadsBackToTheListWhichLogsOut() throws Exception {
        try (Device device = Device.start()) {
            RouterManagerServer routers = device.standIns().routers();
            Activity main = device.signIn();
            MainScreen.chooseDrawerEntry(device, main, "Escolher router");
            // From here the server fails menu requests; the test expects the app to finish
            // MainActivity and put RouterSelectionActivity on top.
            routers.setFailMenu(true);
            device.click(row(device, main.findViewById(R.id.router_selection_recyclerView), "Router do escritório"));
            device.rest();

            // The app gives up on MainActivity and offers the routers it knows.
            RouterSelectionActivity selection = device.top(RouterSelectionActivity.class);
            assertTrue(main.isFinishing() || main.isDestroyed());
            RecyclerView list = selection.findViewById(R.id.router_selection_recycler_view);
            // A tap while menus still fail keeps the selection activity on top with its loading
            // indicator hidden, so the row can be tapped again.
            device.click(row(device, list, "Router do escritório"));
            device.rest();
            assertEquals(selection, device.top());
            assertFalse(Device.isShown(selection.findViewById(R.id.router_loading)));

            // Once the menu answers, the router opens; back on the list, it can be used again.
            routers.setFailMenu(false);
            device.click(row(device, list, "Router do escritório"));
            device.rest();
            // Going back from the opened router returns to the same selection activity, again with
            // no loading indicator.
            MainScreen.back(device, device.top(MainActivity.class));
            assertEquals(selection, device.top());
            assertFalse(Device.isShown(selection.findViewById(R.id.router_loading)));

            // After confirming, leaving from the list ends on the splash screen with its login
            // button shown, and the last URL sent to the browser is a logout URL.
            MainScreen.clickText(device, selection, "Sair");
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.until(() -> device.top() instanceof SplashScreenActivity
                    && Device.isShown(device.top().findViewById(R.id.btn_login)));
            assertTrue(device.browsed().get(device.browsed().size() - 1).contains("/oauth2/logout?"));
        }
    }

    /**
     * Scans only the list's laid-out children and compares each row's name text exactly; when
     * nothing matches, the error carries device.describe() to show the screen state.
     */
    private static View row(Device device, RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.routerSelectionDeviceNameTextView);
            if (name.equals(String.valueOf(text.getText()))) {
                return row;
            }
        }
        throw new AssertionError("no router " + name + "; " + device.describe());
    }

    /**
     * The row must exist, since row throws otherwise; the radio is looked up inside that row.
     */
    private static RadioButton radio(Device device, RecyclerView list, String name) {
        return row(device, list, name).findViewById(R.id.router_selection_default_radio_button);
    }
}

/*
 * Under Robolectric, opens the help screen from the drawer after sign-in and checks that its web
 * view is given the help page URL from the bootstrap config. It then deletes that setting,
 * relaunches the app and checks that the help screen still opens, but its web view is never asked
 * to load a page.
 */
package pt.nos.net.fragments.faqs;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import pt.nos.net.MainScreen;
import pt.nos.net.R;
import pt.nos.net.Screens;
import pt.nos.net.activities.MainActivity;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaqsFragmentTest {

    @Test
    public void helpLoadsTheBootstrapPageAndOpensWithoutOne() throws Exception {
        try (Device device = Device.start()) {
            Activity main = device.signIn();
            MainScreen.chooseDrawerEntry(device, main, "Ajuda");
            Screens.shown(device, FaqsFragment.class);
            assertEquals("Ajuda", MainScreen.title(main));
            WebView page = main.findViewById(R.id.help_faqs_webview);
            // The Robolectric shadow records the last URL passed to the web view, so this ties the
            // screen to the config's help_page_url value.
            assertEquals(device.standIns().config().helpPageUrl(), shadowOf(page).getLastLoadedUrl());
            device.screenshot(new File("target/help.png"));

            // A bootstrap without help_page_url, on the next start.
            JsonArray settings = device.standIns().config().bootstrap().getAsJsonArray("custom.settings");
            synchronized (device.standIns().config()) {
                // Walking from the end means remove(i) only shifts entries already checked; a
                // forward loop would skip the entry right after each removal. Every entry named
                // help_page_url is removed, duplicates included.
                for (int i = settings.size() - 1; i >= 0; i--) {
                    if (settings.get(i).getAsJsonObject().get("name").getAsString().equals("help_page_url")) {
                        settings.remove(i);
                    }
                }
            }
            device.relaunch();
            // The activity held before the relaunch is stale; until waits for the new MainActivity
            // to reach the top and returns it.
            main = device.until(() -> device.top() instanceof MainActivity ? device.top() : null);
            device.rest();
            MainScreen.chooseDrawerEntry(device, main, "Ajuda");
            Screens.shown(device, FaqsFragment.class);
            // A null result means loadUrl was never called on the new web view.
            assertNull(shadowOf((WebView) main.findViewById(R.id.help_faqs_webview)).getLastLoadedUrl());
        }
    }
}

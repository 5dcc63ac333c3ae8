/*
 * Drives SplashScreenActivity through a Device session and checks where the app goes from the
 * splash screen: the bootstrap, the welcome pages, the browser sign-in, and the move to
 * MainActivity, RouterSelectionActivity or a dialog. Each test opens its own Device in
 * try-with-resources, so the session is closed even when an assertion fails. Server data is
 * changed through device.standIns() before launch or signIn, so the app's first requests see it.
 * Later edits to the router list are made while holding the RouterManagerServer's monitor. The two
 * helpers count the welcome page indicator and write a default SharedPreferences string before the
 * activity starts.
 */
package pt.nos.net.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.fragments.dashboard.DashboardFragment;
import standin.Device;
import standin.RouterManagerServer;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: bootstrap, welcome pages, sign-in and the routing to a router, from
 * SplashScreenActivity against the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * MACs of the routers in the router server's data. With that data unchanged, sign-in makes
     * FIRST the current device. The routing test moves IsDefault between FIRST and SECOND.
     */
    private static final String FIRST = "00:1A:2B:3C:4D:01";
    private static final String SECOND = "00:1A:2B:3C:4D:02";

    @Test
    public void signsInAndOpensTheDefaultRoutersDashboardThenSignsInSilentlyOnTheNextStart() throws Exception {
        try (Device device = Device.start()) {
            SplashScreenActivity splash = device.launch();
            // The login button appearing is taken as the sign that bootstrap has finished, so only
            // after it shows is the stored bootstrap compared with the server's client id.
            device.until(() -> Device.isShown(splash.findViewById(R.id.btn_login)));
            assertEquals(StandIns.CLIENT_ID, StaticClass.getMyBootstrap().getAppClientId());
            // The test waits for three indicator children before it asserts the adapter count.
            // Three pages ties the screen to the fetched welcome list rather than to the four
            // built-in pages that appear when that list fails.
            device.until(() -> pages(splash) == 3);
            assertEquals(3, ((ViewPager) splash.findViewById(R.id.pager_topics)).getAdapter().getCount());
            assertTrue(device.describe(), device.texts().contains("Bem-vindo"));

            Activity main = device.signIn();
            assertTrue(device.describe(), main instanceof MainActivity);
            // Besides reaching MainActivity, the token the app kept must be one the sign-in server
            // issued.
            assertTrue(device.standIns().signIn().isValidAccessToken(StaticClass.get_access_token()));
            assertEquals(FIRST, StaticClass.getDeviceListManager().getCurrentDevice().getMac());
            assertTrue(((AppCompatActivity) main).getSupportFragmentManager()
                    .findFragmentById(R.id.frame_container) instanceof DashboardFragment);
            List<String> texts = device.texts();
            assertTrue(device.describe(), texts.contains("Router da sala"));
            assertTrue(device.describe(), texts.contains("Telemovel-Ana"));
            // Exactly one browser page was opened, the one for the interactive sign-in.
            assertEquals(1, device.browsed().size());

            device.relaunch();
            device.until(() -> device.top() instanceof MainActivity);
            // The count is still one after the relaunch, so the second start reached MainActivity
            // without opening the browser again.
            assertEquals(1, device.browsed().size());
        }
    }

    @Test
    public void failedBootstrapShowsTheErrorText() throws Exception {
        try (Device device = Device.start()) {
            Uri config = Uri.parse(device.standIns().bootstrapUrl());
            setting("BOOTSTRAP_URL", config.getScheme() + "://" + config.getAuthority() + "/missing/");
            SplashScreenActivity splash = device.launch();
            device.until(() -> Device.isShown(splash.findViewById(R.id.error_txt)));
            // Letting pending work finish after the error shows means the login-button check below
            // cannot pass merely because the button has not appeared yet.
            device.rest();
            assertFalse(Device.isShown(splash.findViewById(R.id.btn_login)));
            assertTrue(device.describe(), device.texts().contains("Não foi possível iniciar a aplicação. Tente mais tarde."));
        }
    }

    @Test
    public void aRestartedScreenGoesOnWithTheKeptBootstrapWithoutFetchingItAgain() throws Exception {
        try (Device device = Device.start()) {
            SplashScreenActivity splash = device.launch();
            device.until(() -> Device.isShown(splash.findViewById(R.id.btn_login)));
            Uri config = Uri.parse(device.standIns().bootstrapUrl());
            // The bootstrap URL is broken only after the bootstrap has loaded. If the restart
            // fetched it again, the error text would appear and the assertions below would fail.
            setting("BOOTSTRAP_URL", config.getScheme() + "://" + config.getAuthority() + "/missing/");

            // Runs the activity's onRestart path, as when the user comes back to the app.
            InstrumentationRegistry.getInstrumentation().callActivityOnRestart(splash);
            device.rest();

            assertNotNull(StaticClass.getMyBootstrap(splash));
            assertFalse(Device.isShown(splash.findViewById(R.id.error_txt)));
            assertTrue(Device.isShown(splash.findViewById(R.id.btn_login)));
        }
    }

    @Test
    public void theFourBuiltInWelcomePagesShowWhenTheListCannotBeHad() throws Exception {
        try (Device device = Device.start()) {
            // Rewrites the welcome_messages_url entry in the bootstrap's custom.settings so that
            // its value names "missing" instead of "welcome_messages". The welcome list request
            // then fails, and the screen falls back to its four built-in pages.
            for (JsonElement setting : device.standIns().config().bootstrap().getAsJsonArray("custom.settings")) {
                JsonObject object = setting.getAsJsonObject();
                if (object.get("name").getAsString().equals("welcome_messages_url")) {
                    object.addProperty("value", object.get("value").getAsString().replace("welcome_messages", "missing"));
                }
            }
            SplashScreenActivity splash = device.launch();
            device.until(() -> pages(splash) == 4);
            assertEquals(4, ((ViewPager) splash.findViewById(R.id.pager_topics)).getAdapter().getCount());
            assertTrue(device.describe(), Device.isShown(splash.findViewById(R.id.btn_login)));
        }
    }

    @Test
    public void withoutNetworkTheNoInternetDialogShowsAndRepeatStartsTheScreenAgain() throws Exception {
        try (Device device = Device.start()) {
            ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // The current network info is saved so it can be put back before Repeat is pressed.
            // Setting null leaves the app with no active network at launch.
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            SplashScreenActivity splash = device.launch();
            assertNotNull(device.describe(), device.dialog());
            assertTrue(device.describe(), device.texts().contains("Sem Internet"));

            // Connectivity is restored first, so the restarted screen can get through bootstrap to
            // its login button.
            shadowOf(connectivity).setActiveNetworkInfo(network);
            device.press(DialogInterface.BUTTON_POSITIVE);
            // The lambda yields the top activity only when it is a SplashScreenActivity showing
            // its login button, and null otherwise. That activity must be a new instance, and the
            // old one must be finishing.
            Activity again = device.until(() -> device.top() instanceof SplashScreenActivity
                    && Device.isShown(device.top().findViewById(R.id.btn_login)) ? device.top() : null);
            assertNotSame(splash, again);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void cancelledSignInShowsTheLoginButtonAgain() throws Exception {
        try (Device device = Device.start()) {
            SplashScreenActivity splash = device.launch();
            device.until(() -> Device.isShown(splash.findViewById(R.id.btn_login)));
            // The next browser page the sign-in opens is closed without finishing, which the app
            // sees as a cancelled sign-in.
            device.closeNextBrowserPage();
            device.click(splash.findViewById(R.id.btn_login));
            device.until(() -> device.top() instanceof SplashScreenActivity
                    && Device.isShown(device.top().findViewById(R.id.btn_login)));
            device.rest();
            assertTrue(device.describe(), device.top() instanceof SplashScreenActivity);
            assertEquals(1, device.browsed().size());
            // No token is kept after the cancel.
            assertNull(StaticClass.get_access_token());
        }
    }

    @Test
    public void aRefusedSignInShowsTheLoginButtonAgain() throws Exception {
        try (Device device = Device.start()) {
            // The sign-in server sends the app back an error instead of a code.
            JsonObject oauth2 = device.standIns().config().bootstrap().getAsJsonObject("oauth2");
            // Appends a redirect_uri query, encoded with Uri.encode, so the authorize step sends
            // the app's redirect address back with error=access_denied instead of a code.
            oauth2.addProperty("authorize.url", oauth2.get("authorize.url").getAsString() + "?redirect_uri="
                    + Uri.encode("pt.nos.net://oauth2redirect/authorize?error=access_denied"));
            SplashScreenActivity splash = device.launch();
            device.until(() -> Device.isShown(splash.findViewById(R.id.btn_login)));
            device.click(splash.findViewById(R.id.btn_login));
            // Waits for the same splash instance to be on top again with its button showing, not
            // for a new activity.
            device.until(() -> device.top() == splash && Device.isShown(splash.findViewById(R.id.btn_login)));
            assertNull(StaticClass.get_access_token());
        }
    }

    @Test
    public void aUserInfoErrorWithoutBodyShowsTheLoginButtonAgain() throws Exception {
        try (Device device = Device.start()) {
            // The token address answers a GET with 405 and no body.
            JsonObject oauth2 = device.standIns().config().bootstrap().getAsJsonObject("oauth2");
            oauth2.addProperty("userinfo.url", oauth2.get("token.url").getAsString());
            SplashScreenActivity splash = device.launch();
            device.until(() -> Device.isShown(splash.findViewById(R.id.btn_login)));
            device.click(splash.findViewById(R.id.btn_login));
            device.until(() -> device.top() == splash && Device.isShown(splash.findViewById(R.id.btn_login)));
            // No request reached the router server, so the failed user-info call ended the flow
            // before routers were listed.
            assertTrue(device.standIns().routers().requests().isEmpty());
        }
    }

    @Test
    public void signsInOnATurkishDevice() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try (Device device = Device.start()) {
            assertTrue(device.describe(), device.signIn() instanceof MainActivity);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void withoutRoutersTheNotInPortfolioDialogShows() throws Exception {
        try (Device device = Device.start()) {
            RouterManagerServer routers = device.standIns().routers();
            synchronized (routers) {
                // Empties the router list one entry at a time while holding the server's monitor.
                while (routers.routers().size() > 0) {
                    routers.routers().remove(0);
                }
            }
            device.signIn();
            // With no routers, the app stays on the splash screen and shows the no-routers dialog
            // with Repeat and Sign out.
            assertTrue(device.describe(), device.top() instanceof SplashScreenActivity);
            List<String> texts = device.texts();
            assertTrue(device.describe(), texts.contains("Sem routers"));
            assertTrue(device.describe(), texts.contains("Repetir"));
            assertTrue(device.describe(), texts.contains("Terminar sessão"));

            // Coming back to the app while the dialog shows leaves that one dialog.
            InstrumentationRegistry.getInstrumentation().callActivityOnRestart(device.top());
            device.rest();
            // Exactly one dialog is still showing after the restart, so coming back did not stack
            // a second copy of the dialog.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        }
    }

    @Test
    public void oneRouterOrADefaultOneOpensItsMenuAndSeveralWithoutDefaultOpenRouterSelection() throws Exception {
        try (Device device = Device.start()) {
            RouterManagerServer routers = device.standIns().routers();
            synchronized (routers) {
                // SECOND is made the only default router, so sign-in must open SECOND's dashboard.
                routers.router(FIRST).getAsJsonObject("Device").addProperty("IsDefault", false);
                routers.router(SECOND).getAsJsonObject("Device").addProperty("IsDefault", true);
            }
            assertTrue(device.describe(), device.signIn() instanceof MainActivity);
            assertEquals(SECOND, StaticClass.getDeviceListManager().getCurrentDevice().getMac());
            assertTrue(device.describe(), device.texts().contains("Router do escritório"));

            synchronized (routers) {
                // With several routers and none marked default, the next start goes to
                // RouterSelectionActivity, which lists both routers.
                routers.router(SECOND).getAsJsonObject("Device").addProperty("IsDefault", false);
            }
            device.relaunch();
            device.until(() -> device.top() instanceof RouterSelectionActivity);
            device.rest();
            assertTrue(device.describe(), device.texts().contains("Router da sala"));
            assertTrue(device.describe(), device.texts().contains("Router do escritório"));

            synchronized (routers) {
                // With a single router left, the app opens it directly, even though it is not
                // marked default.
                routers.routers().remove(routers.router(FIRST));
            }
            device.relaunch();
            device.until(() -> device.top() instanceof MainActivity);
            device.rest();
            assertEquals(SECOND, StaticClass.getDeviceListManager().getCurrentDevice().getMac());
        }
    }

    @Test
    public void failedMenuShowsItsDialogWhoseCancelGoesToRouterSelection() throws Exception {
        try (Device device = Device.start()) {
            // The router server is told to fail the menu request. The app then stays on the splash
            // screen with the unavailable-service dialog, and the negative button leads to router
            // selection.
            device.standIns().routers().setFailMenu(true);
            device.signIn();
            assertTrue(device.describe(), device.top() instanceof SplashScreenActivity);
            assertTrue(device.describe(), device.texts().contains("Serviço indisponível"));

            device.press(DialogInterface.BUTTON_NEGATIVE);
            device.until(() -> device.top() instanceof RouterSelectionActivity);
        }
    }

    private static int pages(SplashScreenActivity splash) {
        // Counts the children of the page indicator layout, which the tests wait on until it
        // matches the expected number of welcome pages.
        return ((LinearLayout) splash.findViewById(R.id.pages)).getChildCount();
    }

    private static void setting(String key, String value) {
        // commit() writes synchronously, so the value is stored before the activity that reads it
        // is launched.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(key, value).commit();
    }
}

/*
 * Drives the Wi-Fi troubleshooting screens end to end under Robolectric. Each test edits the
 * router JSON that device.standIns().routers() holds for one MAC, before or between user actions,
 * then checks the texts, button labels and logged requests that follow. The tests cover the
 * slow-connection flow from the network screen to the device list and the device detail. They
 * check that a good radio, or a weak one whose WLAN is off, leads straight to completion with no
 * PUT, and they pin the RSSI-to-percentage mapping. They also reach the credential and
 * configure-on-device screens through navigation, since the troubleshoot menu does not list them.
 */
package pt.nos.net.fragments.troubleshoot;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import pt.nos.net.R;
import pt.nos.net.Screens;
import pt.nos.net.fragments.submenu.SubMenuFragment;
import pt.nos.net.fragments.troubleshoot.slowconnection.TsSlowConnectionDeviceDetailFragment;
import pt.nos.net.fragments.troubleshoot.slowconnection.TsSlowConnectionDeviceListFragment;
import pt.nos.net.fragments.troubleshoot.slowconnection.TsSlowConnectionWlanFragment;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TroubleshootTest {

    /**
     * Router key used with router(...) in every test, so edits land on the JSON whose values the
     * assertions see on screen.
     */
    private static final String MAC = "00:1A:2B:3C:4D:01";

    @Test
    public void slowConnectionFromTheWeakRadioToADeviceAndItsOptimize() throws Exception {
        // Device is AutoCloseable, so try-with-resources closes it at the end of the test, even
        // when an assertion throws.
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(MAC);
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "Resolver problemas", "Ligação lenta");
            Screens.shown(device, TsSlowConnectionWlanFragment.class);
            // device.describe() is the assertion message, so a failure prints it next to the
            // missing texts.
            assertTrue(device.describe(), device.texts().containsAll(List.of(
                    "A qualidade da rede Wi-Fi é baixa. Pode otimizá-la.", "45%", "85%")));
            assertEquals("Otimizar", label(main, R.id.actionButton));
            device.screenshot(new File("target/ts-slow-connection.png"));

            radio(router, 1).addProperty("LinkOptimizePercentage", 30); // weak too, but left with no home WLAN
            // Changing WLAN 1's Type is what leaves radio 1 with no home WLAN, so the single PUT
            // expected below names only band=0, although both radios are weak.
            router.getAsJsonArray("Wlans").get(1).getAsJsonObject().addProperty("Type", "1");
            // Marks the current end of the shared request log, so puts(...) sees only the requests
            // this click causes.
            int before = device.standIns().routers().requests().size();
            device.click(main.findViewById(R.id.actionButton));
            device.rest();
            assertEquals(List.of("PUT device/" + MAC + "/radio?band=0"), puts(device, before));
            // The optimize request switched AutoChannel on for radio 0, but LinkOptimizePercentage
            // is still 45, so the screen offers the device list instead.
            assertTrue(radio(router, 0).get("AutoChannel").getAsBoolean());
            assertTrue(device.describe(), device.texts().containsAll(List.of(
                    "A qualidade continua baixa. Veja os equipamentos ligados.")));
            assertEquals("Ver equipamentos", label(main, R.id.actionButton));

            device.click(main.findViewById(R.id.actionButton));
            device.rest();
            Screens.shown(device, TsSlowConnectionDeviceListFragment.class);
            RecyclerView devices = main.findViewById(R.id.slowConnDevicesRecyclerView);
            assertEquals(1, devices.getAdapter().getItemCount());
            assertTrue(device.describe(), device.texts().contains("Telemovel-Ana"));
            device.screenshot(new File("target/ts-slow-connection-devices.png"));

            // The first row is the only device, as the item count of 1 above shows; clicking it
            // opens its detail.
            device.click(devices.getChildAt(0));
            device.rest();
            Screens.shown(device, TsSlowConnectionDeviceDetailFragment.class);
            // rssiToQuality fits a line of 2 points per dBm from -100 to -50, and 44% matches -78
            // dBm on it: (-78 + 100) × 2 = 44.
            assertTrue(device.describe(), device.texts().containsAll(List.of(
                    "Casa", "45%", "Telemovel-Ana", "44%", "-78 dBm",
                    "O sinal deste equipamento é fraco. Pode otimizar a rede.")));
            assertEquals("Otimizar", label(main, R.id.ts_device_detail_device_quality_action_button));
            device.screenshot(new File("target/ts-slow-connection-detail.png"));

            radio(router, 0).addProperty("LinkOptimizePercentage", 75); // what the new channel brings
            // The mark is taken again, so the second optimize is checked apart from the first.
            before = device.standIns().routers().requests().size();
            device.click(main.findViewById(R.id.ts_device_detail_device_quality_action_button));
            device.rest();
            assertEquals(List.of("PUT device/" + MAC + "/radio?band=0"), puts(device, before));
            // The detail now reads the 75% set on radio 0 and judges the signal good, so its
            // button turns into Concluir.
            assertTrue(device.describe(), device.texts().containsAll(List.of(
                    "75%", "O sinal deste equipamento é bom.")));
            assertEquals("Concluir", label(main, R.id.ts_device_detail_device_quality_action_button));

            device.click(main.findViewById(R.id.ts_device_detail_device_quality_action_button));
            device.rest();
            // Pressing Concluir on the detail leaves no visible detail action button.
            assertFalse(Device.isShown(main.findViewById(R.id.ts_device_detail_device_quality_action_button)));
        }
    }

    @Test
    public void noWeakRadioMeansDoneAndAWeakRadioWithItsWlanOffDoesNotCount() throws Exception {
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(MAC);
            // With WLAN 0 disabled, radio 0 (45%, weak in the first test) is not counted, so the
            // check reports a good network.
            router.getAsJsonArray("Wlans").get(0).getAsJsonObject().addProperty("Enabled", false);
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "Resolver problemas", "Ligação lenta");
            assertTrue(device.describe(), device.texts().containsAll(List.of(
                    "A rede Wi-Fi está em boas condições.")));
            assertEquals("Concluir", label(main, R.id.actionButton));

            // Re-enabling WLAN 0 and raising radio 0 to 70 before reopening shows that 70 is not
            // judged weak, unlike 45.
            router.getAsJsonArray("Wlans").get(0).getAsJsonObject().addProperty("Enabled", true);
            radio(router, 0).addProperty("LinkOptimizePercentage", 70);
            Screens.navigation(main).goToMenu(MenuNodeIdEnum.MENUWIFITROUBLESHOOTSLOWCONNECTION, BundlerCreator.empty(), false);
            device.rest();
            assertTrue(device.describe(), device.texts().containsAll(List.of(
                    "A rede Wi-Fi está em boas condições.", "70%")));

            device.click(main.findViewById(R.id.actionButton));
            device.rest();
            // Checks the whole log rather than a slice, because no PUT may happen anywhere in this
            // test.
            assertTrue(device.standIns().routers().requests().stream().noneMatch(r -> r.startsWith("PUT")));
            Screens.shown(device, SubMenuFragment.class);
        }
    }

    @Test
    public void rssiToQuality() {
        // The third argument is the tolerance for the double result; -30 gives 100 like -50, so
        // values above -50 are capped at 100.
        assertEquals(0, TsSlowConnectionDeviceDetailFragment.calculateRSSIPercentage(-100), 0.001);
        assertEquals(50, TsSlowConnectionDeviceDetailFragment.calculateRSSIPercentage(-75), 0.001);
        assertEquals(100, TsSlowConnectionDeviceDetailFragment.calculateRSSIPercentage(-50), 0.001);
        assertEquals(100, TsSlowConnectionDeviceDetailFragment.calculateRSSIPercentage(-30), 0.001);
    }

    @Test
    public void theHiddenScreensOpenThroughTheNavigation() throws Exception {
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(MAC);
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "Resolver problemas");
            List<String> entries = device.texts();
            // The two credential screens are not listed in the menu, so the rest of the test
            // reaches them through goToMenu.
            assertTrue(entries.contains("Ligação lenta"));
            assertFalse(entries.contains("Ver credenciais"));
            assertFalse(entries.contains("Configurar no equipamento"));

            Screens.navigation(main).goToMenu(MenuNodeIdEnum.MENUWIFITROUBLESHOOTCHECKCREDENTIALS, BundlerCreator.empty(), true);
            device.rest();
            Screens.shown(device, CheckCredencialsFragment.class);
            // Only the home WLAN "Casa" is shown with its password; the guest WLAN is left out.
            assertTrue(device.describe(), device.texts().containsAll(List.of("Casa", "casa2024wifi")));
            assertFalse(device.describe(), device.texts().contains("Casa-Convidados"));
            device.screenshot(new File("target/ts-check-credentials.png"));

            // Disables WLANs 0 and 1, so the configure screen first offers to turn Wi-Fi on.
            for (int i = 0; i < 2; i++) {
                router.getAsJsonArray("Wlans").get(i).getAsJsonObject().addProperty("Enabled", false);
            }
            Screens.navigation(main).goToMenu(MenuNodeIdEnum.MENUWIFITROUBLESHOOTCONFIGUREONDEVICE, BundlerCreator.empty(), true);
            device.rest();
            Screens.shown(device, TSConfigOnDeviceWifiFragment.class);
            assertTrue(device.describe(), device.texts().contains("Ligar Wi-Fi"));
            // For a moment the router does not know the WLAN shown: the failed enable can be repeated.
            JsonObject home = router.getAsJsonArray("Wlans").get(0).getAsJsonObject();
            home.addProperty("Id", "wl9");
            device.click(main.findViewById(R.id.ts_config_btn));
            device.rest();
            assertTrue(device.describe(), device.texts().contains("Repetir"));
            // The known Id is restored before the dialog's positive button (Repetir) is pressed,
            // so the retried enable succeeds.
            home.addProperty("Id", "wl0");
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.rest();
            // The retry set Enabled back to true on WLAN 0 in the router JSON.
            assertTrue(router.getAsJsonArray("Wlans").get(0).getAsJsonObject().get("Enabled").getAsBoolean());
            assertTrue(device.describe(), device.texts().containsAll(List.of(
                    "A rede Wi-Fi está ligada.", "Configurar equipamento")));

            device.click(main.findViewById(R.id.ts_config_btn));
            device.rest();
            Screens.shown(device, TSConfigOnDeviceFragment.class);
            // The configure form is filled with the home WLAN's name and password, the same pair
            // the credentials screen showed.
            assertEquals("Casa", ((NosVerticalFormEditTextView) main.findViewById(R.id.tsWifiName)).getEditTextText());
            assertEquals("casa2024wifi", ((NosVerticalFormEditTextView) main.findViewById(R.id.tsWifiPassword)).getEditTextText());
            device.screenshot(new File("target/ts-config-on-device.png"));

            // OK on the configure screen returns to the submenu.
            device.click(main.findViewById(R.id.ts_config_on_device_ok_button));
            device.rest();
            Screens.shown(device, SubMenuFragment.class);
        }
    }

    /** The main text a button shows, also when it is scrolled out of sight. */
    private static String label(Activity main, int button) {
        return text(main.findViewById(button));
    }

    /**
     * Depth-first search for the first VISIBLE TextView with non-empty text. The view itself is
     * tested before its children, so a Button (a TextView) returns its own label, and a layout
     * holding an icon and a label yields the label. Visibility is only checked on TextViews, so
     * children of a hidden ViewGroup are still searched. Returns null when nothing matches.
     */
    private static String text(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Returns the PUT entries logged from index from to the current end, in order. Entries look
     * like "PUT device/<mac>/radio?band=0". from must not exceed the log size, or subList throws
     * IndexOutOfBoundsException.
     */
    private static List<String> puts(Device device, int from) {
        List<String> requests = device.standIns().routers().requests();
        return requests.subList(from, requests.size()).stream().filter(r -> r.startsWith("PUT"))
                .collect(Collectors.toList());
    }

    /**
     * Picks a radio by position in the router's Radios array; index 0 is the band=0 radio in the
     * requests above.
     */
    private static JsonObject radio(JsonObject router, int index) {
        return router.getAsJsonArray("Radios").get(index).getAsJsonObject();
    }
}

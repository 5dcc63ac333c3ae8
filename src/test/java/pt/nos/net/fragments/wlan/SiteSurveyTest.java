/*
 * Tests the Wi-Fi channel analysis screen, a pager with one tab per radio. The tests cover syncing
 * a survey for each band, channel optimization, the channels info list, reopening with a kept
 * survey, a disabled radio's info box, the unreachable-router alert and the quality level
 * thresholds. A sync is confirmed in a dialog, then polled until the router JSON's Survey entry
 * for the band reports Status "1" and its TimeStamp equals the survey that SiteSurveyCacheManager
 * keeps. The last-sync label depends on the default time zone, so one test sets it and an @After
 * hook restores the zone captured when the test instance was created.
 */
package pt.nos.net.fragments.wlan;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import pt.nos.net.AppInstance;
import pt.nos.net.R;
import pt.nos.net.Screens;
import pt.nos.net.adapters.wlans.SiteSurveySsidAdapter;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.model.routermanager.interfaces.SiteSurvey;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.utils.cache.SiteSurveyCacheManager;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;
import standin.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SiteSurveyTest {

    private static final String MAC = "00:1A:2B:3C:4D:01";

    /**
     * Captured at construction, before any test changes the default; JUnit creates a new instance
     * for each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTheZone() {
        // @After runs even when a test fails, so a changed zone never leaks into later tests.
        TimeZone.setDefault(zone);
    }

    @Test
    public void syncEachBandOptimizeAndSeeTheChannels() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00")); // a device an hour ahead of UTC
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(MAC);
            // AutoChannel starts off on radio 0, so the later optimize can be seen turning it on.
            radio(router, 0).addProperty("AutoChannel", false);
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "Análise de canais");
            Screens.shown(device, SiteSurveyFragment.class);
            View tab = tab(main, 0);
            assertTrue(device.describe(), device.texts().contains("Canal Wi-Fi 6"));
            // No survey is kept yet, so the tab shows no saturation chart.
            assertFalse(Device.isShown(tab.findViewById(R.id.saturationChart)));

            sync(device, tab, "0");
            // The cache now holds the same survey the router reports for band 0.
            assertEquals(survey(router, "0").get("TimeStamp").getAsString(), kept("0").getTimeStamp());
            assertTrue(Device.isShown(tab.findViewById(R.id.saturationChart)));
            // The router's UTC time stamp, shown in the device's time.
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The UTC stamp is parsed and formatted again in the default zone. For example, a
            // stamp at 10:05Z reads "- 11h05" under the GMT+01:00 zone set above.
            assertEquals("Atualizado em " + new SimpleDateFormat("dd/MM/yyyy - HH'h'mm").format(utc.parse(kept("0").getTimeStamp())),
                    ((TextView) tab.findViewById(R.id.lastSyncTime)).getText().toString());
            // Scrolls the chart into view and lets its animation finish before the screenshot.
            tab.scrollTo(0, tab.findViewById(R.id.saturationChart).getTop());
            device.idleFor(Duration.ofSeconds(3)); // the chart's animation
            device.screenshot(new File("target/site-survey.png"));

            ((ViewPager) main.findViewById(R.id.site_survey_view_pager)).setCurrentItem(1);
            device.rest();
            sync(device, tab(main, 1), "1");
            assertEquals(survey(router, "1").get("TimeStamp").getAsString(), kept("1").getTimeStamp());
            // Band 0 keeps 13 results while band 1 keeps a different count, so each band is cached
            // under its own key.
            assertEquals(13, kept("0").getResult().size());
            assertTrue(kept("1").getResult().size() != 13);

            ((ViewPager) main.findViewById(R.id.site_survey_view_pager)).setCurrentItem(0);
            device.rest();
            // Marks the log, so only the optimize's requests are read below.
            int requests = device.standIns().routers().requests().size();
            device.click(tab.findViewById(R.id.optimizeButton));
            device.press(DialogInterface.BUTTON_POSITIVE);
            device.rest();
            assertTrue(radio(router, 0).get("AutoChannel").getAsBoolean());
            // After optimizing, the app runs a new survey, so the test waits for it before reading
            // the log.
            waitForSurvey(device, router, "0");
            List<String> after = device.standIns().routers().requests().subList(requests,
                    device.standIns().routers().requests().size());
            // The first three new requests come in this order: set the radio, read it back, start
            // a survey on band 0.
            assertTrue(after.toString(), after.get(0).startsWith("PUT ") && after.get(0).contains("radio?band=0"));
            assertTrue(after.toString(), after.get(1).startsWith("GET ") && after.get(1).contains("radio?band=0"));
            assertTrue(after.toString(), after.get(2).startsWith("POST ") && after.get(2).contains("radio/survey?band=0"));

            device.click(tab.findViewById(R.id.moreInfoButton));
            device.rest();
            Screens.shown(device, SiteSurveyChannelsInfoFragment.class);
            assertTrue(device.describe(), device.texts().containsAll(Arrays.asList("Canais 2.4 GHz", "Vizinho-A")));
            // One row per network seen, or one empty row, under a header per channel (13 channels).
            SiteSurveySsidAdapter channels = (SiteSurveySsidAdapter)
                    ((RecyclerView) main.findViewById(R.id.site_survey_ssid_recycler_view)).getAdapter();
            // 15 rows under 13 distinct headers: channels with no network add one empty row each,
            // so the networks seen add two rows beyond one per channel.
            Set<Long> headers = new HashSet<>();
            for (int i = 0; i < channels.getItemCount(); i++) {
                headers.add(channels.getHeaderId(i));
            }
            assertEquals(15, channels.getItemCount());
            assertEquals(13, headers.size());
            device.screenshot(new File("target/site-survey-channels.png"));
        }
    }

    @Test
    public void aKeptSurveyIsShownAgainAndADisabledRadioShowsItsInfoBox() throws Exception {
        try (Device device = Device.start()) {
            JsonObject router = device.standIns().routers().router(MAC);
            // With WLAN 1 disabled, tab 1 shows its info box instead of the survey container.
            router.getAsJsonArray("Wlans").get(1).getAsJsonObject().addProperty("Enabled", false);
            Activity main = device.signIn();
            Screens.open(device, "Wi-Fi", "Análise de canais");
            assertTrue(Device.isShown(tab(main, 0).findViewById(R.id.siteSurveyContainer)));
            assertFalse(Device.isShown(tab(main, 0).findViewById(R.id.saturationChart)));
            assertFalse(tab(main, 1).findViewById(R.id.siteSurveyContainer).getVisibility() == View.VISIBLE);
            assertTrue(tab(main, 1).findViewById(R.id.wlanDisableInfoBox).getVisibility() == View.VISIBLE);
            sync(device, tab(main, 0), "0");

            // Leaving for Resumo and returning through navigation shows the chart and sync time at
            // once, from the kept survey, with no new sync.
            Screens.open(device, "Resumo");
            Screens.navigation(main).goToMenu(MenuNodeIdEnum.MENUWIFISITESURVEY, BundlerCreator.empty(), false);
            device.rest();

            Screens.shown(device, SiteSurveyFragment.class);
            View tab = tab(main, 0);
            assertTrue(Device.isShown(tab.findViewById(R.id.saturationChart)));
            assertTrue(Device.isShown(tab.findViewById(R.id.lastSyncTime)));
            assertEquals(survey(router, "0").get("TimeStamp").getAsString(), kept("0").getTimeStamp());

            // Next time the router cannot be reached: the radios kept in memory stay whole, and
            // the alert can be pulled to try again.
            Screens.open(device, "Resumo");
            // Removing the router from the list makes it unreachable for the next load.
            device.standIns().routers().routers().remove(router);
            Screens.navigation(main).goToMenu(MenuNodeIdEnum.MENUWIFISITESURVEY, BundlerCreator.empty(), false);
            device.rest();
            assertTrue(Device.isShown(main.findViewById(R.id.site_survey_alert_infobox)));
            // The swipe-refresh layout stays enabled, so the alert can be pulled to retry.
            assertTrue(main.findViewById(R.id.base_swipe_refresh_layout).isEnabled());
            assertEquals(2, ((AppInstance) main.getApplication()).getCacheOrchestrator().getWlanRadios().size());
        }
    }

    @Test
    public void qualityLevels() {
        // -1 maps to none. The boundaries checked are 40/41 (weak to reasonable) and 80/81 (good
        // to very good).
        assertEquals(R.string.wifi_site_survey_quality_none, NosVerticalFormNosProgressBar.getQualityStringRes(-1));
        assertEquals(R.string.wifi_site_survey_quality_weak, NosVerticalFormNosProgressBar.getQualityStringRes(0));
        assertEquals(R.string.wifi_site_survey_quality_weak, NosVerticalFormNosProgressBar.getQualityStringRes(40));
        assertEquals(R.string.wifi_site_survey_quality_reasonable, NosVerticalFormNosProgressBar.getQualityStringRes(41));
        assertEquals(R.string.wifi_site_survey_quality_reasonable, NosVerticalFormNosProgressBar.getQualityStringRes(60));
        assertEquals(R.string.wifi_site_survey_quality_good, NosVerticalFormNosProgressBar.getQualityStringRes(80));
        assertEquals(R.string.wifi_site_survey_quality_very_good, NosVerticalFormNosProgressBar.getQualityStringRes(81));
    }

    /** Sync on the tab, confirmed, until the survey is kept for the band. */
    private static void sync(Device device, View tab, String band) {
        // The sync button opens a confirmation dialog; its positive button starts the survey.
        device.click(tab.findViewById(R.id.syncButton));
        device.press(DialogInterface.BUTTON_POSITIVE);
        waitForSurvey(device, device.standIns().routers().router(MAC), band);
    }

    private static void waitForSurvey(Device device, JsonObject router, String band) {
        // Each round lets 5 seconds of app time pass, then checks the condition. The has("Survey")
        // check and the null tests cover rounds before the router or the cache holds a survey for
        // the band.
        device.until(() -> {
            device.idleFor(Duration.ofSeconds(5));
            JsonObject survey = router.has("Survey") ? router.getAsJsonObject("Survey").getAsJsonObject(band) : null;
            return survey != null && "1".equals(survey.get("Status").getAsString()) && kept(band) != null
                    && survey.get("TimeStamp").getAsString().equals(kept(band).getTimeStamp());
        });
        device.rest();
    }

    private static SiteSurvey kept(String band) {
        // A new cache manager over the application is built on every call. The key is the band tag
        // followed by the band string, and a null result means nothing is kept, which
        // waitForSurvey relies on.
        return new SiteSurveyCacheManager(RuntimeEnvironment.getApplication())
                .get(SiteSurveyCacheManager.SITE_SURVEY_CACHE_MANAGER_TAG_BAND + band);
    }

    private static JsonObject survey(JsonObject router, String band) {
        return router.getAsJsonObject("Survey").getAsJsonObject(band);
    }

    private static JsonObject radio(JsonObject router, int index) {
        return router.getAsJsonArray("Radios").get(index).getAsJsonObject();
    }

    /** The page shown for the radio at the position (the pager's fragment under its usual tag). */
    private static View tab(Activity main, int position) {
        ViewPager pager = main.findViewById(R.id.site_survey_view_pager);
        // The site survey fragment sits in frame_container, and its child fragment manager holds
        // the pager's pages.
        Fragment survey = ((android.support.v7.app.AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.frame_container);
        // findFragmentByTag returns null for a page not yet created, and getView() on it then
        // throws NullPointerException.
        return survey.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }
}

/*
 * Loads the Wi-Fi radios of the current device and shows one tab per radio, each holding a site
 * survey fragment. When no radios come back, or the request fails, the tabs are hidden and an
 * alert box is shown. onViewCreatedEvent creates the wrapper, installs pull-to-refresh, shows the
 * loading screen and starts the request. The wrapper answers through one of three callbacks:
 * network success, failure, or a cached list. The success and cache callbacks go through
 * updateTabs. Swipe refresh stays disabled while tabs are visible and is enabled in the alert
 * state.
 */
package pt.nos.net.fragments.wlan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.dashboard.DashboardViewPagerAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosInfoBox;

@SuppressWarnings("CanBeFinal")
public class SiteSurveyFragment extends BaseFragment {

    /**
     * Replaced by each callback; starts empty so it is never null before the first answer.
     */
    private List<WlanRadio> wlanRadioList = new ArrayList<>();
    /**
     * Created in onViewCreatedEvent; getScreenData and the refresh listener both need it, so it
     * must exist before either runs.
     */
    private WifiWrapper wifiWrapper;

    @BindView(R.id.site_survey_tab_layout)
    TabLayout siteSurveyTabLayout;

    @BindView(R.id.site_survey_view_pager)
    ViewPager siteSurveyViewPager;

    @BindView(R.id.site_survey_alert_infobox)
    NosInfoBox siteSurveyAlertInfobox;

    public SiteSurveyFragment() {

    }

    private void getScreenData() {

        // The request is keyed by the current device's MAC and asks for the WLAN interface
        // expansion, passed as a comma string.
        wifiWrapper.getWlansRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), Utils.stringToCommaString(ExpandOptionEnum.WLANINTERFACE.getValue()), new NosCachableRequesterCallbackListener<List<WlanRadio>>() {

            @Override
            public void onRequestSuccess(Call<List<WlanRadio>> call, Response<List<WlanRadio>> response) {

                /* Store the received wlan radio list in the memory cache. */
                memoryCacheOrchestrator.getRadioSettingsCache().setWlanRadioList(response.body());

                hideLoadingScreen();
                // Both the first-load spinner and the pull-to-refresh spinner are stopped,
                // whichever of the two started the request.
                baseSwipeRefreshLayout.setRefreshing(false);

                wlanRadioList = response.body();

                updateTabs(wlanRadioList);

            }

            @Override
            public void onRequestFailed(Call<List<WlanRadio>> call, Throwable throwable, Response<List<WlanRadio>> response, NosCallbackErrorModel error) {

                hideLoadingScreen();
                // The list is replaced, not cleared: it may be the memory cache's own list (or
                // null); the old contents never survive a failure.
                wlanRadioList = new ArrayList<>();
                baseSwipeRefreshLayout.setRefreshing(false);
                // Swipe is re-enabled so the user can retry from the alert state.
                baseSwipeRefreshLayout.setEnabled(true);

                //Hide the tabs and show the alert info box instead
                showHideSiteSurveyTabs(false);

            }

            @Override
            public void onCacheReceived(List<WlanRadio> wlanRadios) {

                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);

                // Same handling as a network success except for the cache write.
                wlanRadioList = wlanRadios;

                updateTabs(wlanRadioList);

            }

        });

    }

    private void setScreen() {
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is the only path that calls ignoreCache before requesting; the first
                // load in onViewCreatedEvent does not.
                wifiWrapper.ignoreCache();
                getScreenData();
            }
        });

    }

    /**
     * Exactly one of the two is visible at a time: the pager and tab strip together, or the alert
     * box.
     */
    private void showHideSiteSurveyTabs(boolean show) {

        if(show) {

            siteSurveyViewPager.setVisibility(View.VISIBLE);
            siteSurveyTabLayout.setVisibility(View.VISIBLE);

            siteSurveyAlertInfobox.setVisibility(View.GONE);

        } else {

            siteSurveyViewPager.setVisibility(View.GONE);
            siteSurveyTabLayout.setVisibility(View.GONE);

            siteSurveyAlertInfobox.setVisibility(View.VISIBLE);

        }

    }

    private void updateTabs(List<WlanRadio> wlanRadioList) {

        // A null or empty list leads to the alert state. For example, two radios produce two tabs,
        // titled by each radio's band value.
        if(wlanRadioList != null && wlanRadioList.size() > 0) {

            /**
             * ViewPager configuration.
             */
            DashboardViewPagerAdapter viewPagerAdapter = new DashboardViewPagerAdapter(getChildFragmentManager());

            for(WlanRadio wlanRadio : wlanRadioList) {

                // This fragment is passed as both of the last two arguments to newInstance.
                viewPagerAdapter.addFragment(TabSiteSurveyFragment.newInstance(navigationManager, wlanRadio, this, this), wlanRadio.getBand().getValue());

            }

            // A new adapter is built on every call, so a refresh replaces all tab fragments
            // instead of updating them.
            siteSurveyViewPager.setAdapter(viewPagerAdapter);
            siteSurveyViewPager.requestLayout();

            /**
             * Associate the ViewPager with the tab layout.
             */
            siteSurveyTabLayout.setupWithViewPager(siteSurveyViewPager);

            showHideSiteSurveyTabs(true);
            // Once tabs show, pull-to-refresh is off, so a refresh can only start from the alert
            // state.
            baseSwipeRefreshLayout.setEnabled(false);

        } else {

            baseSwipeRefreshLayout.setEnabled(true);
            showHideSiteSurveyTabs(false);

        }

    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_site_survey;
    }

    @Override
    protected void onViewCreatedEvent() {

        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);

        setScreen();

        // Each of the three callbacks hides this loading screen.
        showLoadingScreen();
        getScreenData();

    }

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_site_survey_message);
        return true;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.WIFI_SITE_SURVEY;
    }

}

/*
 * Shows the router dashboard for the current device. It has a devices panel with cards for active
 * Wi‑Fi hosts, active Ethernet hosts and valid voice lines, and a network status panel whose pager
 * holds Internet, Wi‑Fi and voice tabs. onViewCreatedEvent builds the service wrappers and wires
 * the tabs and lists through setScreen. It then redraws from whatever the list fields already hold
 * and starts six requests in getScreenData. Each success callback writes its result to a field and
 * to memoryCacheOrchestrator, and most also push it to the matching card and tab listener; the
 * device status drives the info box and the tabs' error bars.
 */
package pt.nos.net.fragments.dashboard;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.dashboard.DashboardConnectedHostsAdapter;
import pt.nos.net.adapters.dashboard.DashboardConnectedVoipLinesAdapter;
import pt.nos.net.adapters.dashboard.DashboardViewPagerAdapter;
import pt.nos.net.adapters.dashboard.viewHolders.models.DashboardConnectedHostsModel;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.fragments.base.BaseTabFragment;
import pt.nos.net.fragments.dashboard.interfaces.DashboardTabInternetListener;
import pt.nos.net.fragments.dashboard.interfaces.DashboardTabVoipListener;
import pt.nos.net.fragments.dashboard.interfaces.DashboardTabWifiListener;
import pt.nos.net.fragments.hosts.interfaces.OnConnectedHostEventListener;
import pt.nos.net.fragments.hosts.interfaces.OnVoipEventListener;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.deviceGeneric.CpeInfo;
import pt.nos.net.model.routermanager.deviceGeneric.CpeStatus;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.LanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.interfaces.enums.PhyTypeEnum;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.model.routermanager.services.VoiceLine;
import pt.nos.net.model.routermanager.services.VoipService;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.deviceGeneric.DeviceGenericWrapper;
import pt.nos.net.services.routermanager.lan.LanWrapper;
import pt.nos.net.services.routermanager.services.ServicesWrapper;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosDashboardCardView;
import pt.nos.net.utils.views.NosDashboardInfoBox;
import pt.nos.net.utils.views.NosTextView;

/**
 * Dashboard screen. It also acts as the click listener for the host and voice line adapters it
 * creates, so taps on list items come back to onHostClick and onVoiceLineClick.
 */
public class DashboardFragment extends BaseFragment implements OnConnectedHostEventListener, OnVoipEventListener {

    /**
     * Records which of the two panels is visible. showDevicesView and showNetworkStatusView each
     * set it together with the container visibility.
     */
    private enum ScreenState {
        DEVICES,
        CONN_STATE,}

    /**
     * View bindings for the fragment_dashboard layout. The ids must exist in that layout for
     * binding to succeed.
     */
    @BindView(R.id.dashboard_top_devices_button) Button dashboardTopDevicesButton;
    @BindView(R.id.dashboard_top_network_status_button) Button dashboardTopNetworkStatusButton;
    @BindView(R.id.dashboard_info_box) NosDashboardInfoBox dashboardInfoBox;
    @BindView(R.id.dashboard_elements_container) LinearLayout dashboardElementsContainer;
    @BindView(R.id.dashboard_elements_wifi_card_view) NosDashboardCardView dashboardElementsWifiCardView;
    @BindView(R.id.dashboard_elements_wifi_recycler_view) RecyclerView dashboardElementsWifiRecyclerView;
    @BindView(R.id.dashboard_elements_wifi_info_text) NosTextView dashboardElementsWifiInfoText;
    @BindView(R.id.dashboard_elements_ethernet_card_view) NosDashboardCardView dashboardElementsEthernetCardView;
    @BindView(R.id.dashboard_elements_ethernet_recycler_view) RecyclerView dashboardElementsEthernetRecyclerView;
    @BindView(R.id.dashboard_elements_ethernet_info_text) NosTextView dashboardElementsEthernetInfoText;
    @BindView(R.id.dashboard_elements_voip_card_view) NosDashboardCardView dashboardElementsVoipCardView;
    @BindView(R.id.dashboard_elements_voip_recycler_view) RecyclerView dashboardElementsVoipRecyclerView;
    @BindView(R.id.dashboard_elements_voip_info_text) NosTextView dashboardElementsVoipInfoText;
    @BindView(R.id.dashboard_network_status_container) LinearLayout dashboardNetworkStatusContainer;
    @BindView(R.id.dashboard_network_status_tablayout) TabLayout dashboardNetworkStatusTablayout;
    @BindView(R.id.dashboard_network_status_view_pager) ViewPager dashboardNetworkStatusViewPager;

    /**
     * Loaded once in onCreate and swapped between the two top buttons so that the selected one is
     * drawn bold.
     */
    Typeface tfRegular;
    Typeface tfBold;

    /**
     * Point to the same objects as the three tab fields below, seen through their update
     * interfaces. They are assigned in setNetworkStatusTab, so they are null until setScreen has
     * run.
     */
    private DashboardTabInternetListener dashboardTabInternetListener;
    private DashboardTabVoipListener dashboardTabVoipListener;
    private DashboardTabWifiListener dashboardTabWifiListener;

    /**
     * Created only on the first setNetworkStatusTab call and then reused, since they live on the
     * fragment and not on the view.
     */
    private DashboardTabInternetFragment dashboardTabInternetFragment;
    private DashboardTabVoiceFragment dashboardTabVoiceFragment;
    private DashboardTabWifiFragment dashboardTabWifiFragment;

    /**
     * Built in onViewCreatedEvent with this fragment and the shared memory cache, before
     * getScreenData uses them.
     */
    private ServicesWrapper servicesWrapper;
    private LanWrapper lanWrapper;
    private WifiWrapper wifiWrapper;
    private DeviceGenericWrapper deviceGenericWrapper;

    /**
     * Holds the Wi‑Fi interfaces that the WLAN callbacks and updateScreenWithAvailableData pass to
     * it. On a radio request failure, its list is cleared together with wlanInterfaceList.
     */
    private WlanManager wlanManager = new WlanManager();
    private CpeInfo cpeInfo;

    /**
     * Start empty and are replaced by response or cache bodies. Because they belong to the
     * fragment, values from earlier responses are still present when the view is rebuilt, and
     * updateScreenWithAvailableData draws them before new data arrives.
     */
    private List<WlanRadio> wlanRadioList = new ArrayList<>();
    private List<WlanInterface> wlanInterfaceList = new ArrayList<>();
    private List<LanInterface> lanInterfaceList = new ArrayList<>();
    private List<VoipService> voipServiceList = new ArrayList<>();

    /**
     * Starts on the devices panel, matching the devicesbuttonclicked call at the end of
     * onViewCreatedEvent.
     */
    private ScreenState currScreenState = ScreenState.DEVICES;

    /**
     * Gives no screen name. This fragment sends its screen events from the two top button
     * handlers, which know which panel or tab is showing.
     */
    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return null;
    }

    /**
     * Puts the toolbar image in the collapsing bar and returns true to report that content was
     * set.
     */
    @Override
    protected boolean setCollapsingBarContent() {
        setToolbarImage();
        return true;
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_dashboard;
    }

    /* ********************************************************************************************
     * Screen Methods functions
     *********************************************************************************************/
    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    /**
     * Starts six independent requests for the current device's MAC, so their callbacks can finish
     * in any order. Each callback has a cache path, a network success path and a failure path.
     * Both data paths update the same field and views, so whichever arrives last wins. Only the
     * success paths write into memoryCacheOrchestrator, with one exception: the radio cache path
     * writes the cache back as well.
     */
    private void getScreenData(){
        //Get Wlan info for hosts
        wifiWrapper.getWlans(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), Utils.stringToCommaString(ExpandOptionEnum.HOST.getValue()), new NosCachableRequesterCallbackListener<List<WlanInterface>>() {
            @Override
            public void onRequestSuccess(Call<List<WlanInterface>> call, Response<List<WlanInterface>> response) {
                // Stores the body in the field, the radio settings cache and the WLAN manager,
                // then rebuilds the Wi‑Fi card from it.
                wlanInterfaceList = response.body();
                memoryCacheOrchestrator.getRadioSettingsCache().setWlanInterfaceList(response.body());
                wlanManager.setManageableWlanInterfaceList(wlanInterfaceList);
                updateWifiDevicesRecyclerView(wlanInterfaceList);
                // Refreshes the Wi‑Fi tab with the radio list as it stands now. If the radio
                // request has not answered yet, that is still the initial empty list, and the
                // radio callbacks send the tab the real one later.
                dashboardTabWifiListener.updateData(wlanRadioList);
            }

            @Override
            public void onCacheReceived(List<WlanInterface> data) {
                // The cache path repeats the success path without writing the radio settings
                // cache.
                wlanInterfaceList = data;
                wlanManager.setManageableWlanInterfaceList(wlanInterfaceList);
                updateWifiDevicesRecyclerView(wlanInterfaceList);
                dashboardTabWifiListener.updateData(wlanRadioList);
            }

            @Override
            public void onRequestFailed(Call<List<WlanInterface>> call, Throwable t, Response<List<WlanInterface>> response, NosCallbackErrorModel errorModel) {
            }
        });

        wifiWrapper.getWlansRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), Utils.stringToCommaString(ExpandOptionEnum.WLANINTERFACE.getValue()), new NosCachableRequesterCallbackListener<List<WlanRadio>>() {
            @Override
            public void onRequestSuccess(Call<List<WlanRadio>> call, Response<List<WlanRadio>> response) {
                memoryCacheOrchestrator.getRadioSettingsCache().setWlanRadioList(response.body());
                wlanRadioList = response.body();
                dashboardTabWifiListener.updateData(wlanRadioList);
            }

            @Override
            public void onCacheReceived(List<WlanRadio> data) {
                // Unlike the other cache paths, this one writes the cached radios back into the
                // radio settings cache.
                memoryCacheOrchestrator.getRadioSettingsCache().setWlanRadioList(data);
                wlanRadioList = data;
                dashboardTabWifiListener.updateData(wlanRadioList);
            }

            @Override
            public void onRequestFailed(Call<List<WlanRadio>> call, Throwable t, Response<List<WlanRadio>> response, NosCallbackErrorModel errorModel) {
                // A radio failure empties the Wi‑Fi interface data held here and in the WLAN
                // manager. Passing null makes updateWifiDevicesRecyclerView show the no-devices
                // text.
                wlanInterfaceList.clear();
                wlanManager.getManageableWlanInterfaceList().clear();
                updateWifiDevicesRecyclerView(null);
            }
        });

        lanWrapper.getLans(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), Utils.stringToCommaString(ExpandOptionEnum.HOST.getValue()), new NosCachableRequesterCallbackListener<List<LanInterface>>() {
            @Override
            public void onRequestSuccess(Call<List<LanInterface>> call, Response<List<LanInterface>> response) {
                // Cached Ethernet interfaces feed both the Ethernet card and the Internet tab.
                memoryCacheOrchestrator.getLanInterfaceCache().setLanInterfaceList(response.body());
                lanInterfaceList = response.body();
                updateEthernetDevicesRecyclerView(lanInterfaceList);
                dashboardTabInternetListener.updateData(lanInterfaceList);
            }

            @Override
            public void onCacheReceived(List<LanInterface> data) {
                lanInterfaceList = data;
                updateEthernetDevicesRecyclerView(lanInterfaceList);
                dashboardTabInternetListener.updateData(lanInterfaceList);
            }

            @Override
            public void onRequestFailed(Call<List<LanInterface>> call, Throwable t, Response<List<LanInterface>> response, NosCallbackErrorModel errorModel) {
                // On failure, the previous Ethernet list is emptied and the card falls back to its
                // no-devices text. The Internet tab keeps whatever it was last given.
                lanInterfaceList.clear();
                updateEthernetDevicesRecyclerView(null);
            }
        });

        servicesWrapper.getVoip(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosCachableRequesterCallbackListener<List<VoipService>>() {
            @Override
            public void onRequestSuccess(Call<List<VoipService>> call, Response<List<VoipService>> response) {
                // Voice services feed the voice card, which lists their valid lines, and the voice
                // tab.
                memoryCacheOrchestrator.getServicesCache().setVoipServiceList(response.body());
                voipServiceList = response.body();
                updateVoipRecyclerView(voipServiceList);
                dashboardTabVoipListener.updateData(voipServiceList);
            }

            @Override
            public void onCacheReceived(List<VoipService> data) {
                voipServiceList = data;
                updateVoipRecyclerView(voipServiceList);
                dashboardTabVoipListener.updateData(voipServiceList);
            }

            @Override
            public void onRequestFailed(Call<List<VoipService>> call, Throwable t, Response<List<VoipService>> response, NosCallbackErrorModel errorModel) {
                // On failure, the voice card switches to its no-voice-lines text. The voice tab is
                // not updated.
                voipServiceList.clear();
                updateVoipRecyclerView(null);
            }
        });

        deviceGenericWrapper.getDeviceInfo(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosCachableRequesterCallbackListener<CpeInfo>() {
            @Override
            public void onRequestSuccess(Call<CpeInfo> call, Response<CpeInfo> response) {
                // The device info carries the status that updateRouterInfoNotification turns into
                // the info box and tab error bars. A failed request leaves the box as it was.
                memoryCacheOrchestrator.getDeviceGenericCache().setDeviceInfo(response.body());
                cpeInfo = response.body();
                updateRouterInfoNotification(cpeInfo);
            }

            @Override
            public void onCacheReceived(CpeInfo data) {
                cpeInfo = data;
                updateRouterInfoNotification(cpeInfo);
            }

            @Override
            public void onRequestFailed(Call<CpeInfo> call, Throwable t, Response<CpeInfo> response, NosCallbackErrorModel
                    errorModel) {

            }
        });

        deviceGenericWrapper.getDeviceCapabilities(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosCachableRequesterCallbackListener<Capabilities>() {
            @Override
            public void onRequestSuccess(Call<Capabilities> call, Response<Capabilities> response) {
                // Capabilities are only written to the device cache. Nothing on this screen reads
                // them.
                memoryCacheOrchestrator.getDeviceGenericCache().setCapabilities(response.body());
            }

            @Override
            public void onCacheReceived(Capabilities data) {
            }

            @Override
            public void onRequestFailed(Call<Capabilities> call, Throwable t, Response<Capabilities> response, NosCallbackErrorModel errorModel) {
            }
        });
    }

    /**
     * Maps the WAN IP state to an error text only for ERROR; every other state gives null, which
     * callers read as "no Ethernet problem". The state must be non-null, since a switch on a null
     * enum throws NullPointerException.
     */
    private String getEthernetStatusMessage(CpeStatus cpeStatus) {
        String returnValue = null;
        switch (cpeStatus.getWanIpState()) {
            case ERROR:
                returnValue = getString(R.string.dashboard_info_notification_error_ethernet);
                break;
        }
        return returnValue;
    }

    /**
     * Builds one summary line with a fixed priority: Ethernet and voice together, then Ethernet
     * alone, then voice, then Wi‑Fi, then OK. Example: Ethernet ERROR plus Wi‑Fi ERROR with voice
     * fine returns the Ethernet-only text, because the Wi‑Fi check is never reached. The per-tab
     * error bars in updateRouterInfoNotification still show the Wi‑Fi error.
     */
    private String getGeneralStatusMessage(CpeStatus cpeStatus) {
        String ethernetStatusMessage = getEthernetStatusMessage(cpeStatus);
        String voiceStatusMessage = getVoiceStatusMessage(cpeStatus);
        String wifiStatusMessage = getWifiStatusMessage(cpeStatus);

        // Ethernet and Voice Error
        if (ethernetStatusMessage != null && voiceStatusMessage != null) {
            return getString(R.string.dashboard_info_notification_general_error_ethernet_voice);
        }
        // Ethernet Error only
        if (ethernetStatusMessage != null) {
            return getString(R.string.dashboard_info_notification_general_error_ethernet);
        }
        // Voice Error only
        if (voiceStatusMessage != null) {
            return getString(R.string.dashboard_info_notification_general_error_voice);
        }
        // Wifi Error only
        if (wifiStatusMessage != null) {
            return getString(R.string.dashboard_info_notification_general_error_wifi);
        }
        // Reached only when all three state checks returned null.
        return getString(R.string.dashboard_info_notification_general_ok);
    }

    /**
     * Same pattern as getEthernetStatusMessage, applied to the VoIP state.
     */
    private String getVoiceStatusMessage(CpeStatus cpeStatus) {
        String returnValue = null;
        switch (cpeStatus.getVoipState()) {
            case ERROR:
                returnValue = getString(R.string.dashboard_info_notification_error_voice);
                break;
        }
        return returnValue;
    }

    /**
     * Same pattern as getEthernetStatusMessage, applied to the Wi‑Fi state.
     */
    private String getWifiStatusMessage(CpeStatus status) {
        String returnValue = null;
        switch (status.getWifiState()) {
            case ERROR:
                returnValue = getString(R.string.dashboard_info_notification_error_wifi);
                break;
        }
        return returnValue;
    }

    /**
     * Installs a fresh pager adapter on each call, but always with the same three tab instances.
     * The listener fields are set here, which is why setScreen must run before any code that calls
     * the tab listeners.
     */
    private void setNetworkStatusTab() {

        // Made once per screen: coming back from the back stack, the pager finds the tabs already
        // added by their tags, and those must be the ones that receive the data.
        if (dashboardTabInternetFragment == null) {
            dashboardTabInternetFragment = DashboardTabInternetFragment.newInstance();
            dashboardTabWifiFragment = DashboardTabWifiFragment.newInstance(navigationManager);
            dashboardTabVoiceFragment = DashboardTabVoiceFragment.newInstance();
        }

        // Each tab fragment implements its matching update interface. The cards and
        // updateRouterInfoNotification talk to the tabs only through these fields.
        this.dashboardTabInternetListener = dashboardTabInternetFragment;
        this.dashboardTabWifiListener = dashboardTabWifiFragment;
        this.dashboardTabVoipListener = dashboardTabVoiceFragment;

        // Uses the child fragment manager, so the tab fragments are nested in this fragment. The
        // order of addFragment calls sets the tab order: Internet at index 0, Wi‑Fi at 1, voice at
        // 2.
        DashboardViewPagerAdapter adapter = new DashboardViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(dashboardTabInternetFragment, getResources().getString(R.string.dashboard_tab_title_internet)); //Internet
        adapter.addFragment(dashboardTabWifiFragment, getResources().getString(R.string.dashboard_tab_title_wifi)); //Wifi
        adapter.addFragment(dashboardTabVoiceFragment, getResources().getString(R.string.dashboard_tab_title_voip)); //Voip
        dashboardNetworkStatusViewPager.setAdapter(adapter);
        dashboardNetworkStatusViewPager.requestLayout();
        // Builds the tab strip from the adapter's page titles and keeps it in sync with the pager.
        dashboardNetworkStatusTablayout.setupWithViewPager(dashboardNetworkStatusViewPager);
    }

    /**
     * Sets up everything that does not depend on data: the tabs, the card clicks and the three
     * horizontal host and voice line lists. It must run before updateScreenWithAvailableData and
     * getScreenData, which fill these views.
     */
    private void setScreen() {
        // Set Network tab viewPager controller
        setNetworkStatusTab();
        // Set navigation clicks
        dashboardElementsWifiCardView.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                navigationManager.goToMenu(MenuNodeIdEnum.MENUWIFI, BundlerCreator.empty(), true);
            }

        });

        // The Ethernet card and the voice card both open the network map menu; the Wi‑Fi card
        // opens the Wi‑Fi menu.
        dashboardElementsEthernetCardView.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                navigationManager.goToMenu(MenuNodeIdEnum.MENUNETWORKMAP, BundlerCreator.empty(), true);
            }
        });

        dashboardElementsVoipCardView.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                navigationManager.goToMenu(MenuNodeIdEnum.MENUNETWORKMAP, BundlerCreator.empty(), true);
            }
        });
        // Set recycler views
        RecyclerView.LayoutManager wifiLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Auto-measure lets each horizontal list size itself to its items when placed in a
        // wrapping parent.
        wifiLayoutManager.setAutoMeasureEnabled(true);
        RecyclerView.LayoutManager ethernetLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ethernetLayoutManager.setAutoMeasureEnabled(true);
        RecyclerView.LayoutManager voipLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        voipLayoutManager.setAutoMeasureEnabled(true);
        dashboardElementsWifiRecyclerView.setLayoutManager(wifiLayoutManager);
        dashboardElementsEthernetRecyclerView.setLayoutManager(ethernetLayoutManager);
        dashboardElementsVoipRecyclerView.setLayoutManager(voipLayoutManager);
        // Turns off nested scrolling so these lists do not take part in nested scrolling with any
        // scrolling parent.
        dashboardElementsWifiRecyclerView.setNestedScrollingEnabled(false);
        dashboardElementsEthernetRecyclerView.setNestedScrollingEnabled(false);
        dashboardElementsVoipRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The two panels are mutually exclusive: one is VISIBLE while the other is GONE.
     */
    private void showDevicesView() {
        currScreenState = ScreenState.DEVICES;
        dashboardElementsContainer.setVisibility(View.VISIBLE);
        dashboardNetworkStatusContainer.setVisibility(View.GONE);
    }

    /**
     * Replaces the Ethernet list with the no-devices text. The card's counter keeps its last
     * value.
     */
    private void showLanRecyclerViewErrorText() {
        dashboardElementsEthernetInfoText.setText(R.string.dashboard_no_devices_connected);
        dashboardElementsEthernetRecyclerView.setVisibility(View.GONE);
        dashboardElementsEthernetInfoText.setVisibility(View.VISIBLE);
    }

    private void showNetworkStatusView() {
        currScreenState = ScreenState.CONN_STATE;
        dashboardElementsContainer.setVisibility(View.GONE);
        dashboardNetworkStatusContainer.setVisibility(View.VISIBLE);
    }

    private void showVoiceLineRecyclerViewErrorText() {
        dashboardElementsVoipInfoText.setText(R.string.dashboard_no_voices_connected);
        dashboardElementsVoipRecyclerView.setVisibility(View.GONE);
        dashboardElementsVoipInfoText.setVisibility(View.VISIBLE);
    }

    private void showWlanRecyclerViewErrorText() {
        dashboardElementsWifiInfoText.setText(R.string.dashboard_no_devices_connected);
        dashboardElementsWifiRecyclerView.setVisibility(View.GONE);
        dashboardElementsWifiInfoText.setVisibility(View.VISIBLE);
    }

    /**
     * Flattens the active hosts of every Ethernet interface into one list for the card. Interfaces
     * that are null, or whose host list is null or empty, are skipped. Null or empty input goes
     * straight to the no-devices text.
     */
    private void updateEthernetDevicesRecyclerView(List<LanInterface> lanInterfaceList) {
        if (lanInterfaceList == null || lanInterfaceList.size() <= 0) {
            showLanRecyclerViewErrorText();
            return;
        }

        ArrayList<DashboardConnectedHostsModel> connectedHosts = new ArrayList<>();
        for (LanInterface li : lanInterfaceList) {
            // Emptiness is tested on getHosts, but the items come from getActiveHosts. An
            // interface with hosts but none active therefore adds nothing.
            if (li != null && li.getHosts() != null && li.getHosts().size() > 0) {
                for (ConnectedHost ch : li.getActiveHosts()) {
                    connectedHosts.add(new DashboardConnectedHostsModel(ch, li));
                }
            }
        }

        // Example: two interfaces with 3 and 0 active hosts give a counter of "3". An existing
        // adapter is reused and given the new list, and it must be a
        // DashboardConnectedHostsAdapter for the cast to hold. Otherwise a new adapter is
        // attached, with this fragment as its click listener.
        if (connectedHosts.size() > 0) {
            // Set ui
            dashboardElementsEthernetCardView.setDashboardCounterText(String.valueOf(connectedHosts.size()));
            // Set rv
            if (dashboardElementsEthernetRecyclerView.getAdapter() != null)
                ((DashboardConnectedHostsAdapter) dashboardElementsEthernetRecyclerView.getAdapter()).setConnectedHosts(connectedHosts);
            else {
                DashboardConnectedHostsAdapter adapterEth = new DashboardConnectedHostsAdapter(connectedHosts, this);
                dashboardElementsEthernetRecyclerView.setAdapter(adapterEth);
            }
            // Shows the list and hides the fallback text, undoing an earlier
            // showLanRecyclerViewErrorText.
            dashboardElementsEthernetRecyclerView.setVisibility(View.VISIBLE);
            dashboardElementsEthernetInfoText.setVisibility(View.GONE);
        } else {
            showLanRecyclerViewErrorText();
        }
    }

    /**
     * Derives everything from the router status. The box turns ERROR if any of the three checks
     * gives a message and OK otherwise. Its text comes from the priority rules in
     * getGeneralStatusMessage. The box is hidden when the info or its status is null.
     */
    private void updateRouterInfoNotification(CpeInfo cpeInfo) {
        if (cpeInfo != null && cpeInfo.getStatus() != null) {
            String ethernetStatusMessage = getEthernetStatusMessage(cpeInfo.getStatus());
            String wifiStatusMessage = getWifiStatusMessage(cpeInfo.getStatus());
            String voiceStatusMessage = getVoiceStatusMessage(cpeInfo.getStatus());

            // Example: only voice in ERROR gives an ERROR box with the voice-only summary and a
            // voice tab error bar. The Internet and Wi‑Fi tabs are left untouched.
            NosDashboardInfoBox.NosDashboardInfoBoxModeEnum dashboardInfoBoxModeEnum = (ethernetStatusMessage != null || wifiStatusMessage != null || voiceStatusMessage != null) ?
                    NosDashboardInfoBox.NosDashboardInfoBoxModeEnum.ERROR :
                    NosDashboardInfoBox.NosDashboardInfoBoxModeEnum.OK;
            dashboardInfoBox.setDashboardInfoBoxMode(dashboardInfoBoxModeEnum);
            dashboardInfoBox.setDashboardMessage(getGeneralStatusMessage(cpeInfo.getStatus()));

            // Tab listeners are called without a null check, so this relies on setNetworkStatusTab
            // having run. onViewCreatedEvent calls setScreen before any path that reaches here.
            if (ethernetStatusMessage != null) {
                dashboardTabInternetListener.updateNotificationBar(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum.ERROR, ethernetStatusMessage);
            }

            if (wifiStatusMessage != null) {
                dashboardTabWifiListener.updateNotificationBar(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum.ERROR, wifiStatusMessage);
            }

            if (voiceStatusMessage != null) {
                dashboardTabVoipListener.updateNotificationBar(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum.ERROR, voiceStatusMessage);
            }

            // Reached only when a status exists, whether it is OK or ERROR.
            dashboardInfoBox.setVisibility(View.VISIBLE);
        } else {
            dashboardInfoBox.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the screen from data kept in the fields, before getScreenData returns. Each block
     * runs only for non-empty data, so empty lists leave the views as they are and do not switch
     * them to their no-devices texts.
     */
    private void updateScreenWithAvailableData() {
        // The Wi‑Fi and Internet tab updates are guarded by null checks on their listeners. The
        // voice tab is not refreshed here.
        if (wlanRadioList != null && wlanRadioList.size() > 0 && dashboardTabWifiListener != null) {
            dashboardTabWifiListener.updateData(wlanRadioList);
        }
        // The card is redrawn before the WLAN manager is given the list, which is the reverse of
        // the order used in the request callbacks.
        if (wlanInterfaceList != null && wlanInterfaceList.size() > 0) {
            updateWifiDevicesRecyclerView(wlanInterfaceList);
            wlanManager.setManageableWlanInterfaceList(wlanInterfaceList);
        }
        if (lanInterfaceList != null && lanInterfaceList.size() > 0) {
            updateEthernetDevicesRecyclerView(lanInterfaceList);
            if (dashboardTabInternetListener != null){
                dashboardTabInternetListener.updateData(lanInterfaceList);
            }
        }
        if (voipServiceList != null && voipServiceList.size() > 0) {
            updateVoipRecyclerView(voipServiceList);
        }

        // Any stored info, even one without a status, is passed on. updateRouterInfoNotification
        // then hides the box.
        if (cpeInfo != null) {
            updateRouterInfoNotification(cpeInfo);
        }
    }

    /**
     * Collects the valid lines of every VoIP service into one list. The card counter shows how
     * many there are, for example two services with 1 and 2 valid lines show "3". Null or empty
     * input shows the no-voice-lines text.
     */
    private void updateVoipRecyclerView(List<VoipService> voipServices) {
        if (voipServices == null || voipServices.size() <= 0) {
            showVoiceLineRecyclerViewErrorText();
            return;
        }

        List<VoiceLine> voiceLineList = new ArrayList<>();
        for (VoipService vs : voipServices) {
            // Each service must be non-null and return a non-null list, because addAll does not
            // accept null.
            voiceLineList.addAll(vs.getValidLines());
        }

        // An existing adapter is reused only if it is a DashboardConnectedVoipLinesAdapter, which
        // the cast requires. Otherwise a new adapter is attached with this fragment as its line
        // click listener.
        if (voiceLineList.size() > 0) {
            // Set ui
            dashboardElementsVoipCardView.setDashboardCounterText(String.valueOf(voiceLineList.size()));
            // Set rv
            if (dashboardElementsVoipRecyclerView.getAdapter() != null)
                ((DashboardConnectedVoipLinesAdapter) dashboardElementsVoipRecyclerView.getAdapter()).setVoiceLineList(voiceLineList);
            else {
                DashboardConnectedVoipLinesAdapter adapterVoip = new DashboardConnectedVoipLinesAdapter(voiceLineList, this);
                dashboardElementsVoipRecyclerView.setAdapter(adapterVoip);
            }
            dashboardElementsVoipRecyclerView.setVisibility(View.VISIBLE);
            dashboardElementsVoipInfoText.setVisibility(View.GONE);
        } else {
            showVoiceLineRecyclerViewErrorText();
        }
    }

    /**
     * Same flow as updateEthernetDevicesRecyclerView, applied to Wi‑Fi interfaces and the Wi‑Fi
     * card. Each host is paired with the WlanInterface it was found on.
     */
    private void updateWifiDevicesRecyclerView(List<WlanInterface> wlanInterfaceList) {
        if (wlanInterfaceList == null || wlanInterfaceList.size() <= 0) {
            showWlanRecyclerViewErrorText();
            return;
        }

        ArrayList<DashboardConnectedHostsModel> connectedHosts = new ArrayList<>();
        for (WlanInterface wi : wlanInterfaceList) {
            // Interfaces that are null or have no hosts are skipped. Only active hosts are counted
            // and listed.
            if (wi != null && wi.getHosts() != null && wi.getHosts().size() > 0) {
                for (ConnectedHost ch : wi.getActiveHosts()) {
                    connectedHosts.add(new DashboardConnectedHostsModel(ch, wi));
                }
            }
        }

        if (connectedHosts.size() > 0) {
            // Set ui
            dashboardElementsWifiCardView.setDashboardCounterText(String.valueOf(connectedHosts.size()));
            // Set rv
            if (dashboardElementsWifiRecyclerView.getAdapter() != null)
                ((DashboardConnectedHostsAdapter) dashboardElementsWifiRecyclerView.getAdapter()).setConnectedHosts(connectedHosts);
            else {
                DashboardConnectedHostsAdapter adapterWifi = new DashboardConnectedHostsAdapter(connectedHosts, this);
                dashboardElementsWifiRecyclerView.setAdapter(adapterWifi);
            }
            dashboardElementsWifiRecyclerView.setVisibility(View.VISIBLE);
            dashboardElementsWifiInfoText.setVisibility(View.GONE);
        } else {
            showWlanRecyclerViewErrorText();
        }
    }

    /* ********************************************************************************************
     * Fragment life-cycle methods
     *********************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns off the options menu and starts with the collapsing bar collapsed, before any view
        // exists.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        setCollapsingBarExpanded(false);

        // Both fonts are read from the app's assets once per fragment instance. Their files must
        // be present in the assets folder.
        tfRegular = Typeface.createFromAsset(getContext().getAssets(), "AzoSans-Regular.otf");
        tfBold = Typeface.createFromAsset(getContext().getAssets(), "AzoSans-Bold.otf");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title to the current device's friendly name each time the fragment
        // resumes, so it follows whichever device is selected.
        actionBarTitle = StaticClass.getDeviceListManager().getCurrentDevice().getFriendlyName();
        navigationManager.getActionBarControllerListener().setToolbarTitle(actionBarTitle);
    }

    @Override
    protected void onViewCreatedEvent() {

        // The wrappers are rebuilt each time the view is created, all sharing the fragment's
        // memory cache.
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);
        lanWrapper = new LanWrapper(this, memoryCacheOrchestrator);
        servicesWrapper = new ServicesWrapper(this, memoryCacheOrchestrator);
        deviceGenericWrapper = new DeviceGenericWrapper(this, memoryCacheOrchestrator);

        // Show already available data first, then request fresh data
        setScreen();
        // Order matters here. setScreen creates the tab listeners and list layouts,
        // updateScreenWithAvailableData fills them from the fields, and only then do the
        // asynchronous requests start to overwrite them.
        updateScreenWithAvailableData();

        // Requests are only started once the views and listeners they update are ready.
        getScreenData();

        // Starting on the first tab
        devicesbuttonclicked();

    }

    /* ********************************************************************************************
     * OnClick methods
     *********************************************************************************************/

    @OnClick(R.id.dashboard_top_devices_button)
    public void devicesbuttonclicked() {
        // Reports the devices screen event, then marks this button as selected and bold before
        // showing its panel.
        sendFBScreenEvent(AnalyticsScreenNameEnum.DASHBOARD_DEVICES);
        // Update buttons UI
        dashboardTopDevicesButton.setSelected(true);
        dashboardTopNetworkStatusButton.setSelected(false);
        // The typefaces must have been loaded in onCreate, so this handler depends on onCreate
        // having run first.
        dashboardTopDevicesButton.setTypeface(tfBold);
        dashboardTopNetworkStatusButton.setTypeface(tfRegular);

        showDevicesView();
    }

    @OnClick(R.id.dashboard_top_network_status_button)
    public void linksstatusbuttonclicked() {
        // The screen event comes from whichever network tab is currently showing, so it can differ
        // between visits.
        sendFBScreenEvent(getConnectionStateAnalyticsScreenEnum());
        // Update buttons UI
        dashboardTopNetworkStatusButton.setSelected(true);
        dashboardTopDevicesButton.setSelected(false);
        dashboardTopNetworkStatusButton.setTypeface(tfBold);
        dashboardTopDevicesButton.setTypeface(tfRegular);

        showNetworkStatusView();
    }

    private AnalyticsScreenNameEnum getConnectionStateAnalyticsScreenEnum() {
        // Returns null if no adapter has been set on the pager yet.
        DashboardViewPagerAdapter dashboardViewPagerAdapter = (DashboardViewPagerAdapter) dashboardNetworkStatusViewPager.getAdapter();
        // Takes the pager's current page from the adapter. Every page must be a BaseTabFragment
        // for the cast to succeed.
        return dashboardViewPagerAdapter != null ? ((BaseTabFragment) dashboardViewPagerAdapter.getItem(dashboardNetworkStatusViewPager.getCurrentItem())).getAnalyticsScreen() : null;
    }

    /* ********************************************************************************************
     * Listener methods
     *********************************************************************************************/

    @Override
    public void onHostClick(ConnectedHost connectedHost, WlanInterface wi) {
        // Send to hosts details
        Bundle bundle = BundlerCreator.empty();
        // The keys are plain string literals, so the detail screens must read the same literals to
        // find these values.
        bundle.putSerializable("HOST_DETAIL_FRAGMENT_CONNECTED_HOST_BUNDLE_KEY", connectedHost);
        bundle.putSerializable("HOST_DETAIL_FRAGMENT_WLAN_INTERFACE_BUNDLE_KEY", wi);
        // destination
        MenuNodeIdEnum destination = null;
        // Picks the detail screen from the host's physical type. A type that is neither ETHERNET
        // nor WIRELESS leaves the destination null when it is passed to goToMenu.
        if (connectedHost.getPhyType() == PhyTypeEnum.ETHERNET) {
            destination = MenuNodeIdEnum.APP_HOST_DETAIL_ETHERNET;
        } else if (connectedHost.getPhyType() == PhyTypeEnum.WIRELESS) {
            destination = MenuNodeIdEnum.APP_HOST_DETAIL_WIFI;
        }
        // The same bundle is sent with both the host and its interface, whichever detail screen is
        // chosen.
        navigationManager.goToMenu(destination, bundle, true);
    }

    @Override
    public void onVoiceLineClick(VoiceLine voiceLine) {
        // Send to voip details
        Bundle bundle = BundlerCreator.empty();
        // The voice line is stored under a literal key that the VoIP detail screen must read back.
        bundle.putSerializable("VOIP_DETAIL_FRAGMENT_VOICE_LINE_BUNDLE_KEY", voiceLine);
        // destination
        navigationManager.goToMenu(MenuNodeIdEnum.APP_VOIP_DETAIL, bundle, true);
    }
}

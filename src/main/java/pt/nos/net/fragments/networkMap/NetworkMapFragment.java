/*
 * Shows the router's network map as four lists: home Wi-Fi, guest Wi-Fi, Ethernet and voice lines.
 * onViewCreatedEvent builds the three request wrappers. setScreen then wires the headers,
 * pull-to-refresh and the layout managers, and getScreenData fires three independent requests. The
 * cache and network callbacks of each request rebuild one section through its own update method.
 * Those update methods turn model objects into NetworkMapHostItemModel rows and reuse any adapter
 * already attached. Taps on hosts and voice lines, and Wi-Fi toggle changes, come back through the
 * three listener interfaces; they open detail screens or, for a toggle, a confirm dialog that
 * enables or disables a WLAN on the router.
 */
package pt.nos.net.fragments.networkMap;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.networkMap.NetworkMapHostAdapter;
import pt.nos.net.adapters.networkMap.viewHolders.model.NetworkMapHostItemModel;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.fragments.hosts.interfaces.OnConnectedHostEventListener;
import pt.nos.net.fragments.hosts.interfaces.OnVoipEventListener;
import pt.nos.net.fragments.networkMap.interfaces.OnNetworkMapWlanEventListener;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.LanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanEnableInterfaceModel;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.enums.PhyTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.model.routermanager.services.VoiceLine;
import pt.nos.net.model.routermanager.services.VoipService;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.lan.LanWrapper;
import pt.nos.net.services.routermanager.services.ServicesWrapper;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosHeaderAdvancedView;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own host, voice-line and WLAN-toggle listener, so the adapters it creates with this
 * call back into the methods below.
 */
public class NetworkMapFragment extends BaseFragment implements OnConnectedHostEventListener, OnVoipEventListener, OnNetworkMapWlanEventListener {

    /**
     * Null until onViewCreatedEvent runs, so the refresh listener and getScreenData can only be
     * used after it.
     */
    private WifiWrapper wifiWrapper;
    private LanWrapper lanWrapper;
    private ServicesWrapper servicesWrapper;


    /**
     * Last data received for each section: each cache or network delivery replaces the reference,
     * and a failed request clears the list.
     */
    private List<WlanInterface> wlanInterfaceList = new ArrayList<>();
    private List<LanInterface> lanInterfaceList = new ArrayList<>();
    private List<VoipService> voipServiceList = new ArrayList<>();

    /**
     * Splits the full WLAN list into home and guest interfaces; every WLAN delivery refills it and
     * a WLAN failure empties it.
     */
    private WlanManager wlanManager = new WlanManager();

    /**
     * Header and list for each of the four sections, bound from the layout, so none of them exists
     * before the view is created.
     */
    @BindView(R.id.wifi_header_view)
    NosHeaderAdvancedView wifiHeaderView;
    @BindView(R.id.wifi_recycler_view)
    RecyclerView wifiRecyclerView;
    @BindView(R.id.wifi_guest_header_view)
    NosHeaderAdvancedView wifiGuestHeaderView;
    @BindView(R.id.wifi_guest_recycler_view)
    RecyclerView wifiGuestRecyclerView;
    @BindView(R.id.ethernet_header_view)
    NosHeaderAdvancedView ethernetHeaderView;
    @BindView(R.id.ethernet_recycler_view)
    RecyclerView ethernetRecyclerView;
    @BindView(R.id.voice_header_view)
    NosHeaderAdvancedView voiceHeaderView;
    @BindView(R.id.voice_recycler_view)
    RecyclerView voiceRecyclerView;

    /**
     * Used as the source screen name in every analytics click this fragment logs.
     */
    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.NETWORK_MAP;
    }


    /**
     * Starts three independent asynchronous requests keyed by the current device's MAC: WLANs and
     * LANs with the host expand option, and VoIP services. Each callback set only touches its own
     * list field and section, so the sections can fill in any order, and a failure in one leaves
     * the others as they are.
     */
    private void getScreenData() {
        // The HOST expand option is passed through Utils.stringToCommaString; the Wi-Fi rows below
        // are built from each interface's hosts.
        wifiWrapper.getWlans(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                Utils.stringToCommaString(ExpandOptionEnum.HOST.getValue()),new NosCachableRequesterCallbackListener<List<WlanInterface>>() {
            @Override
            public void onCacheReceived(List<WlanInterface> data) {
                // Cached data fills the section right away but leaves the refresh spinner running;
                // only the success and failure callbacks stop it.
                wlanInterfaceList = data;
                wlanManager.setManageableWlanInterfaceList(wlanInterfaceList);
                updateWifiHomeRecyclerView(wlanManager.getHomeWlanInterfaces());
                updateWifiGuestRecyclerView(wlanManager.getGuestWlanInterfaces());
            }

            @Override
            public void onRequestFailed(Call<List<WlanInterface>> call, Throwable t, Response<List<WlanInterface>> response, NosCallbackErrorModel nosCallbackErrorModel) {
                // Whichever of the three requests ends first stops the spinner, even while the
                // other two are still running.
                baseSwipeRefreshLayout.setRefreshing(false);

                // On failure the WLAN data is dropped: null makes the home list show a single
                // no-argument row and hides the guest section entirely.
                wlanInterfaceList.clear();
                wlanManager.clearWlanInterfaceList();
                updateWifiHomeRecyclerView(null);
                updateWifiGuestRecyclerView(null);
            }

            @Override
            public void onRequestSuccess(Call<List<WlanInterface>> call, Response<List<WlanInterface>> response) {
                // The fresh body is written to the shared radio settings cache before the UI is
                // rebuilt from it.
                memoryCacheOrchestrator.getRadioSettingsCache().setWlanInterfaceList(response.body());

                baseSwipeRefreshLayout.setRefreshing(false);
                // When a cache delivery came first, the update calls below reuse the adapters that
                // delivery created instead of attaching new ones.
                wlanInterfaceList = response.body();
                wlanManager.setManageableWlanInterfaceList(wlanInterfaceList);
                updateWifiHomeRecyclerView(wlanManager.getHomeWlanInterfaces());
                updateWifiGuestRecyclerView(wlanManager.getGuestWlanInterfaces());
            }
        });
        lanWrapper.getLans(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                Utils.stringToCommaString(ExpandOptionEnum.HOST.getValue()),new NosCachableRequesterCallbackListener<List<LanInterface>>() {
            @Override
            public void onCacheReceived(List<LanInterface> data) {
                // Cached LAN data is shown at once; the spinner is left for the network callbacks.
                lanInterfaceList = data;
                updateEthernetRecyclerView(lanInterfaceList);
            }

            @Override
            public void onRequestFailed(Call<List<LanInterface>> call, Throwable t, Response<List<LanInterface>> response, NosCallbackErrorModel nosCallbackErrorModel) {
                baseSwipeRefreshLayout.setRefreshing(false);

                // Null makes the Ethernet list fall back to one no-argument row.
                lanInterfaceList.clear();
                updateEthernetRecyclerView(null);
            }

            @Override
            public void onRequestSuccess(Call<List<LanInterface>> call, Response<List<LanInterface>> response) {
                // The fresh LAN list is stored in the shared LAN interface cache before the
                // section is rebuilt.
                memoryCacheOrchestrator.getLanInterfaceCache().setLanInterfaceList(response.body());

                baseSwipeRefreshLayout.setRefreshing(false);
                lanInterfaceList = response.body();
                updateEthernetRecyclerView(lanInterfaceList);
            }
        });
        // VoIP services are requested with the device MAC only, without an expand option.
        servicesWrapper.getVoip(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),new NosCachableRequesterCallbackListener<List<VoipService>>() {
            @Override
            public void onCacheReceived(List<VoipService> data) {
                voipServiceList = data;
                updateVoiceRecyclerView(voipServiceList);
            }

            @Override
            public void onRequestFailed(Call<List<VoipService>> call, Throwable t, Response<List<VoipService>> response, NosCallbackErrorModel nosCallbackErrorModel) {
                baseSwipeRefreshLayout.setRefreshing(false);

                // Null makes the voice list fall back to one no-argument row.
                voipServiceList.clear();
                updateVoiceRecyclerView(null);
            }

            @Override
            public void onRequestSuccess(Call<List<VoipService>> call, Response<List<VoipService>> response) {
                // The fresh VoIP list is stored in the shared services cache before the voice
                // section is rebuilt.
                memoryCacheOrchestrator.getServicesCache().setVoipServiceList(response.body());

                baseSwipeRefreshLayout.setRefreshing(false);
                voipServiceList = response.body();
                updateVoiceRecyclerView(voipServiceList);
            }
        });
    }

    /**
     * Wires pull-to-refresh, the two Wi-Fi header option buttons and one vertical layout manager
     * per list; it needs the bound views and the wrappers, so it runs from onViewCreatedEvent
     * after both exist.
     */
    private void setScreen() {
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // ignoreCache is called on all three wrappers before getScreenData, which reissues
                // all three requests through them.
                wifiWrapper.ignoreCache();
                lanWrapper.ignoreCache();
                servicesWrapper.ignoreCache();

                getScreenData();
            }
        });

        wifiHeaderView.setHeaderOptionsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the click with this screen as source and quick configuration as target,
                // then opens the Wi-Fi configuration menu with an empty bundle.
                analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(),
                        screenName().toString(), AnalyticsScreenNameEnum.WIFI_QUICK_CONFIGURATION.toString());
                navigationManager.goToMenu(MenuNodeIdEnum.MENUWIFICONFIGURATION, BundlerCreator.empty(), true);
            }
        });

        wifiGuestHeaderView.setHeaderOptionsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for the guest header: log with the guest target, then open the
                // guest access menu.
                analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(),
                        screenName().toString(), AnalyticsScreenNameEnum.WIFI_GUEST.toString());
                navigationManager.goToMenu(MenuNodeIdEnum.MENUWIFIGUESTACCESS, BundlerCreator.empty(), true);
            }
        });

        // Each list gets its own vertical, non-reversed LinearLayoutManager, because a
        // RecyclerView layout manager can be attached to only one RecyclerView at a time.
        RecyclerView.LayoutManager wifiLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        wifiLayoutManager.setAutoMeasureEnabled(true);
        RecyclerView.LayoutManager wifiGuestLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        wifiLayoutManager.setAutoMeasureEnabled(true);
        RecyclerView.LayoutManager ethernetLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        wifiLayoutManager.setAutoMeasureEnabled(true);
        RecyclerView.LayoutManager voiceLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        wifiLayoutManager.setAutoMeasureEnabled(true);

        wifiRecyclerView.setLayoutManager(wifiLayoutManager);
        wifiGuestRecyclerView.setLayoutManager(wifiGuestLayoutManager);
        ethernetRecyclerView.setLayoutManager(ethernetLayoutManager);
        voiceRecyclerView.setLayoutManager(voiceLayoutManager);

        // Nested scrolling is off on all four lists, so they do not scroll on their own and move
        // with the screen around them.
        wifiRecyclerView.setNestedScrollingEnabled(false);
        wifiGuestRecyclerView.setNestedScrollingEnabled(false);
        ethernetRecyclerView.setNestedScrollingEnabled(false);
        voiceRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Builds one row per active host of each non-null LAN interface and pairs the host with its
     * interface. For example, two interfaces with two and zero active hosts give two rows. With no
     * active hosts at all, or a null or empty list, one no-argument row is used, so the list
     * always has at least one row.
     */
    private void updateEthernetRecyclerView(List<LanInterface> lanInterfaceList) {
        List<NetworkMapHostItemModel> networkMapHostItemModelList = new ArrayList<>();
        if (null != lanInterfaceList) {
            if (lanInterfaceList.size() > 0) {
                for (LanInterface lanInterface : lanInterfaceList) {
                    if (lanInterface != null) {
                        // An interface is skipped when getHosts is empty, but its rows come from
                        // getActiveHosts, which can hold fewer entries.
                        if (lanInterface.getHosts().size() > 0) {
                            for (ConnectedHost connectedHost : lanInterface.getActiveHosts()) {
                                networkMapHostItemModelList.add(new NetworkMapHostItemModel(connectedHost, lanInterface));
                            }
                        }
                    }
                }
            }
        }

        if (networkMapHostItemModelList.size() < 1) {
            networkMapHostItemModelList.add(new NetworkMapHostItemModel());
        }

        // An attached adapter, for example one created by the cache delivery, just gets the new
        // rows; only the first call creates and attaches one.
        if (ethernetRecyclerView.getAdapter() != null) {
            ((NetworkMapHostAdapter) ethernetRecyclerView.getAdapter()).setNetworkMapHostItemModelList(networkMapHostItemModelList);
        }else {
            NetworkMapHostAdapter adapter = new NetworkMapHostAdapter(networkMapHostItemModelList, this, this);
            ethernetRecyclerView.setAdapter(adapter);
        }

        ethernetRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one row per valid line of each VoIP service; for example, services with one and two
     * valid lines give three rows. A null or empty list, or no valid lines, gives a single
     * no-argument row.
     */
    private void updateVoiceRecyclerView(List<VoipService> voipServiceList) {
        List<NetworkMapHostItemModel> lineItemModelList = new ArrayList<>();
        if (null != voipServiceList) {
            if (voipServiceList.size() > 0) {
                for (VoipService voipService : voipServiceList) {
                    for (VoiceLine voiceLine : voipService.getValidLines()) {
                        lineItemModelList.add(new NetworkMapHostItemModel(voiceLine));
                    }
                }
            }
        }

        if (lineItemModelList.size() < 1) {
            lineItemModelList.add(new NetworkMapHostItemModel());
        }

        // The voice flag is set again on every update of an existing adapter, before its rows are
        // replaced.
        if (voiceRecyclerView.getAdapter() != null) {
            NetworkMapHostAdapter adapter = ((NetworkMapHostAdapter) voiceRecyclerView.getAdapter());
            // first set the line flag, then the items
            adapter.setVoiceLine(true);
            adapter.setNetworkMapHostItemModelList(lineItemModelList);
        } else {
            // The voice adapter is built with a single listener argument, while the host lists
            // pass this twice.
            NetworkMapHostAdapter adapter = new NetworkMapHostAdapter(lineItemModelList, this);
            // first set the line flag, then the items
            adapter.setVoiceLine(true);
            voiceRecyclerView.setAdapter(adapter);
        }

        voiceRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The guest section is one header row built from the first guest interface, followed by the
     * active hosts of every guest interface. A null or empty list hides both the header view and
     * the list, unlike the other three sections, which always stay visible.
     */
    private void updateWifiGuestRecyclerView(List<WlanInterface> wlanInterfaceList) {
        if (wlanInterfaceList != null && wlanInterfaceList.size() > 0) {
            List<NetworkMapHostItemModel> networkMapHostItemModelList = new ArrayList<>();
            if (null != wlanInterfaceList) {
                if (wlanInterfaceList.size() > 0) {
                    // Only the first guest interface gets a header row, however many guest
                    // interfaces there are.
                    networkMapHostItemModelList.add(new NetworkMapHostItemModel(wlanInterfaceList.get(0)));

                    // Active hosts from all guest interfaces are gathered only to count them; with
                    // none, one no-argument row follows the header.
                    List<ConnectedHost> connectedHostList = new ArrayList<>();

                    for (WlanInterface wlan : wlanInterfaceList) {
                        if (wlan.getHosts() != null) {
                            connectedHostList.addAll(wlan.getActiveHosts());
                        }
                    }

                    if (connectedHostList.size() < 1) {
                        networkMapHostItemModelList.add(new NetworkMapHostItemModel());
                    }

                    // For example, guest interfaces with one and two active hosts give 1 header +
                    // 3 host rows = 4 rows; with no active hosts the result is the header plus one
                    // no-argument row.
                    for (WlanInterface wlan : wlanInterfaceList) {
                        if (wlan.getHosts() != null && wlan.getActiveHosts().size() > 0) {
                            for (ConnectedHost connectedHost : wlan.getActiveHosts()) {
                                networkMapHostItemModelList.add(new NetworkMapHostItemModel(connectedHost, wlan));
                            }
                        }
                    }
                } else {
                    networkMapHostItemModelList.add(new NetworkMapHostItemModel());
                }
            }

            // As in the other sections, an attached adapter is reused and only the first call
            // creates one.
            if (wifiGuestRecyclerView.getAdapter() != null) {
                ((NetworkMapHostAdapter) wifiGuestRecyclerView.getAdapter()).setNetworkMapHostItemModelList(networkMapHostItemModelList);
            }else {
                NetworkMapHostAdapter adapter = new NetworkMapHostAdapter(networkMapHostItemModelList, this, this);
                wifiGuestRecyclerView.setAdapter(adapter);
            }

            // Both views are made visible again, because an earlier null or empty delivery may
            // have set them to GONE.
            wifiGuestHeaderView.setVisibility(View.VISIBLE);
            wifiGuestRecyclerView.setVisibility(View.VISIBLE);
        } else {
            wifiGuestHeaderView.setVisibility(View.GONE);
            wifiGuestRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Each home interface gets a header row followed by its active hosts, or by one no-argument
     * row when it has none. For example, two interfaces with three and zero active hosts give 1 +
     * 3 + 1 + 1 = 6 rows. A null or empty list gives a single no-argument row.
     */
    private void updateWifiHomeRecyclerView(List<WlanInterface> wlanInterfaceList) {
        List<NetworkMapHostItemModel> networkMapHostItemModelList = new ArrayList<>();
        if (null != wlanInterfaceList && wlanInterfaceList.size() > 0) {
            for (WlanInterface wlan : wlanInterfaceList) {
                networkMapHostItemModelList.add(new NetworkMapHostItemModel(wlan)); // add Wlan item
                // getHosts is checked for null before getActiveHosts is called on the interface.
                if (wlan.getHosts() != null && wlan.getActiveHosts().size() > 0) {
                    for (ConnectedHost connectedHost : wlan.getActiveHosts()) {
                        networkMapHostItemModelList.add(new NetworkMapHostItemModel(connectedHost, wlan));
                    }
                } else {
                    networkMapHostItemModelList.add(new NetworkMapHostItemModel());
                }
            }
        } else {
            networkMapHostItemModelList.add(new NetworkMapHostItemModel());
        }

        // A second delivery, such as network after cache, replaces the rows on the attached
        // adapter instead of creating another one.
        if (wifiRecyclerView.getAdapter() != null) {
            ((NetworkMapHostAdapter) wifiRecyclerView.getAdapter()).setNetworkMapHostItemModelList(networkMapHostItemModelList);
        } else {
            NetworkMapHostAdapter adapter = new NetworkMapHostAdapter(networkMapHostItemModelList, this, this);
            wifiRecyclerView.setAdapter(adapter);
        }

        wifiRecyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Layout resource for this screen; it must hold all eight view ids bound above.
     */
    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_network_map;
    }

    /**
     * Puts the host and the interface into the bundle under fixed string keys, so both must be
     * Serializable. The host's phy type chooses the Ethernet or Wi-Fi detail menu and the matching
     * analytics target. The click is logged before navigation, with this screen as source.
     */
    @Override
    public void onHostClick(ConnectedHost connectedHost, WlanInterface wlanInterface) {
        MenuNodeIdEnum menuNodeIdEnum = null;
        Bundle bundle = BundlerCreator.empty();
        String screenName = "";
        bundle.putSerializable("HOST_DETAIL_FRAGMENT_CONNECTED_HOST_BUNDLE_KEY", connectedHost);
        bundle.putSerializable("HOST_DETAIL_FRAGMENT_WLAN_INTERFACE_BUNDLE_KEY", wlanInterface);
        if (connectedHost.getPhyType() == PhyTypeEnum.ETHERNET) {
            menuNodeIdEnum = MenuNodeIdEnum.APP_HOST_DETAIL_ETHERNET;
            screenName = AnalyticsScreenNameEnum.DEVICE_DETAIL_ETHERNET.toString();
        } else if (connectedHost.getPhyType() == PhyTypeEnum.WIRELESS) {
            menuNodeIdEnum = MenuNodeIdEnum.APP_HOST_DETAIL_WIFI;
            screenName = AnalyticsScreenNameEnum.DEVICE_DETAIL_WIFI.toString();
        }
        analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), screenName(). toString(), screenName);
        navigationManager.goToMenu(menuNodeIdEnum, bundle, true);
    }

    /**
     * The order matters: the wrappers must exist before setScreen's refresh listener or
     * getScreenData can use them, and setScreen gives each list its layout manager before any
     * callback attaches an adapter.
     */
    @Override
    protected void onViewCreatedEvent() {
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);
        lanWrapper = new LanWrapper(this, memoryCacheOrchestrator);
        servicesWrapper = new ServicesWrapper(this, memoryCacheOrchestrator);


        setScreen();
        getScreenData();
    }
    /**
     * Sets the network map tooltip message and returns true to BaseFragment.
     */
    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_network_map_message);

        return true;
    }

    /**
     * Opens the VoIP detail menu with the tapped line in the bundle under a fixed string key,
     * after logging the click with the voice detail screen as target.
     */
    @Override
    public void onVoiceLineClick(VoiceLine voiceLine) {
        Bundle bundle = BundlerCreator.empty();
        bundle.putSerializable("VOIP_DETAIL_FRAGMENT_VOICE_LINE_BUNDLE_KEY", voiceLine);
        analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), screenName().toString(),
                AnalyticsScreenNameEnum.DEVICE_DETAIL_VOICE.toString());
        navigationManager.goToMenu(MenuNodeIdEnum.APP_VOIP_DETAIL, bundle, true);
    }

    /**
     * Runs after the switch has already changed, so isChecked is the requested state. A dialog
     * asks for confirmation: cancel flips the switch back, confirm sends the change, and a failed
     * request flips it back too. The switch therefore returns to its earlier state whenever the
     * change is declined or the request fails.
     */
    @Override
    public void onWlanToggleChanged(CompoundButton buttonView, WlanInterface wlanInterface, boolean isChecked) {
        String alertdialogMessage = "";
        if (wlanInterface.getType() == WlanTypeEnum.HOME) {
            // home wlan: the message also names the band
            alertdialogMessage = String.format(getString(R.string.networkmap_switch_wifi_enable_text),
                    isChecked ? getString(R.string.networkmap_turn_on) : getString(R.string.networkmap_turn_off), wlanInterface.getBand().getValue());
        } else if (wlanInterface.getType() == WlanTypeEnum.GUEST) {
            // The guest message gets only the on or off word, with no band; for any other type the
            // message stays empty.
            alertdialogMessage = String.format(getString(R.string.networkmap_switch_wifi_guest_enable_text),
                    isChecked ? getString(R.string.networkmap_turn_on) : getString(R.string.networkmap_turn_off));
        }

        AlertDialog.Builder alertDialogBuilder =
                new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(getResources().getString(R.string.common_wifi));
        // With setCancelable(false) the dialog closes only through one of its two buttons, so the
        // switch is always either kept or flipped back.
        alertDialogBuilder
                .setMessage(alertdialogMessage)
                .setIcon(R.drawable.notification_warning)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.global_confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The request body carries only the requested enabled state.
                                WlanEnableInterfaceModel wlanEnableInterfaceModel = new WlanEnableInterfaceModel();
                                wlanEnableInterfaceModel.setEnabled(isChecked);

                                // A home interface is changed alone, by its id; the cached home
                                // WLANs are invalidated before the request is sent.
                                if (wlanInterface.getType() == WlanTypeEnum.HOME) {
                                    showLoadingScreen();

                                    memoryCacheOrchestrator.getRadioSettingsCache().invalidateHomeWlans();

                                    wifiWrapper.setWlanEnableById(
                                            StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                                            wlanInterface.getId(), wlanEnableInterfaceModel, new NosRequesterCallbackListener<WlanInterface>() {
                                                @Override
                                                public void onRequestFailed(Call<WlanInterface> call, Throwable t, Response<WlanInterface> response, NosCallbackErrorModel nosCallbackErrorModel) {
                                                    hideLoadingScreen();

                                                    showRetryableCallPopup(call, nosCallbackErrorModel);
                                                    // The switch still shows the requested state, so
                                                    // flipping isChecked restores the state it had
                                                    // before the tap.
                                                    buttonView.setChecked(!buttonView.isChecked());
                                                }

                                                @Override
                                                public void onRequestSuccess(Call<WlanInterface> call, Response<WlanInterface> response) {
                                                    // Success only hides the loading screen; no section
                                                    // is reloaded here.
                                                    hideLoadingScreen();
                                                }
                                            }
                                    );
                                } else if (wlanInterface.getType() == WlanTypeEnum.GUEST) {
                                    // Guest interfaces are switched together by their type value
                                    // instead of by one id, after the cached guest WLANs are
                                    // invalidated.
                                    showLoadingScreen();

                                    memoryCacheOrchestrator.getRadioSettingsCache().invalidateGuestWlans();

                                    wifiWrapper.setWlansEnableByType(
                                            StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                                            String.valueOf(wlanInterface.getType().getValue()), wlanEnableInterfaceModel, new NosRequesterCallbackListener<WlanInterface>() {
                                                @Override
                                                public void onRequestFailed(Call<WlanInterface> call, Throwable t, Response<WlanInterface> response, NosCallbackErrorModel nosCallbackErrorModel) {
                                                    hideLoadingScreen();

                                                    showRetryableCallPopup(call, nosCallbackErrorModel);
                                                    // As for home interfaces, a failure shows a retry
                                                    // popup and undoes the toggle.
                                                    buttonView.setChecked(!buttonView.isChecked());
                                                }

                                                @Override
                                                public void onRequestSuccess(Call<WlanInterface> call, Response<WlanInterface> response) {
                                                    hideLoadingScreen();
                                                }
                                            }
                                    );
                                }
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.global_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel undoes the toggle the user already made, since no request
                                // was sent.
                                buttonView.setChecked(!buttonView.isChecked());
                            }
                        });

        // The dialog is built and shown at once; nothing changes on the router until the positive
        // button is pressed.
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}

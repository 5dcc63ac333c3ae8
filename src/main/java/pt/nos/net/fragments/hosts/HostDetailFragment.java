/*
 * Shows the details of one host connected to the current router and lets the user rename it.
 * onCreate reads the host, and optionally its WLAN interface, from the arguments.
 * onViewCreatedEvent then builds the service wrappers, fills the name field and draws rows from
 * that argument data. It also asks for fresh details, and the cached or network reply replaces
 * connectedHost and redraws the rows. Wired hosts get the four LAN rows and wireless hosts the
 * seven WLAN rows. Editing the name reveals the save item, save sends the name to the router, and
 * swipe-to-refresh skips the cache and fetches again.
 */
package pt.nos.net.fragments.hosts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseSaveFragment;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.managers.wlan.ConnectedHostManager;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.enums.PhyTypeEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.hostSettings.HostSettingsWrapper;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class HostDetailFragment extends BaseSaveFragment implements OnScreenFieldChangeListener {
    /**
     * Arguments key for the Serializable ConnectedHost read in onCreate; without it nothing below
     * the name field is drawn and no request is made.
     */
    public static final String HOST_DETAIL_FRAGMENT_CONNECTED_HOST_BUNDLE_KEY = "HOST_DETAIL_FRAGMENT_CONNECTED_HOST_BUNDLE_KEY";
    /**
     * Arguments key for an optional Serializable WlanInterface; when it is absent, the WiFi band
     * and network type rows of a wireless host stay empty.
     */
    public static final String HOST_DETAIL_FRAGMENT_WLAN_INTERFACE_BUNDLE_KEY = "HOST_DETAIL_FRAGMENT_WLAN_INTERFACE_BUNDLE_KEY";
    /**
     * Container for the detail rows; fillViews keeps its first two children from
     * fragment_host_details and replaces everything after them.
     */
    @BindView(R.id.host_detail_container)
    LinearLayout hostDetailContainer;
    @BindView(R.id.host_name_edit_textview)
    NosVerticalFormEditTextView hostNameEditTextview;
    /**
     * Host being shown; it is seeded from the arguments and replaced by every detail reply, so
     * refresh and save use the latest MAC and name.
     */
    private ConnectedHost connectedHost;
    /**
     * Both wrappers are created in onViewCreatedEvent, so no request can run before the view
     * exists.
     */
    private WifiWrapper wifiWrapper;
    /**
     * Assigned only in onCreate from the arguments; detail replies reuse it instead of fetching
     * the interface again.
     */
    private WlanInterface hostWlanInterface;
    private HostSettingsWrapper hostSettingsWrapper;

    /**
     * Rebuilds the rows for a wired host: it drops every child after the first two, then appends
     * one header/value row per LanHostDetailsOptionsEnum constant in declaration order, giving
     * MAC, connection status, IP address and link bitrate. Calling it again replaces rows instead
     * of stacking them. It assumes the container holds at least two fixed children.
     */
    private void fillViews(ConnectedHost connectedHost) {
        hostDetailContainer.removeViews(2, hostDetailContainer.getChildCount() - 2);
        for (LanHostDetailsOptionsEnum lhdoe : LanHostDetailsOptionsEnum.values()) {
            NosHorizontalFormTextView horizontalFormTextView = new NosHorizontalFormTextView(getContext());
            horizontalFormTextView.setHeaderTextRes(getTextViewHeaderTextRes(lhdoe));
            horizontalFormTextView.setFieldText(getFieldValue(lhdoe, connectedHost));
            hostDetailContainer.addView(horizontalFormTextView);
        }
    }

    /**
     * Wireless counterpart of the method above; it appends seven rows in
     * WlanHostDetailsOptionsEnum order. wlanInterface may be null, which only blanks the band and
     * network type values.
     */
    private void fillViews(ConnectedHost connectedHost, WlanInterface wlanInterface) {
        hostDetailContainer.removeViews(2, hostDetailContainer.getChildCount() - 2);
        for (WlanHostDetailsOptionsEnum whdoe : WlanHostDetailsOptionsEnum.values()) {
            NosHorizontalFormTextView horizontalFormTextView = new NosHorizontalFormTextView(getContext());
            horizontalFormTextView.setHeaderTextRes(getTextViewHeaderTextRes(whdoe));
            horizontalFormTextView.setFieldText(getFieldValue(whdoe, connectedHost, wlanInterface));
            hostDetailContainer.addView(horizontalFormTextView);
        }

    }

    /**
     * Turns one LAN option into display text. The bitrate is the host's phy rate with a unit
     * suffix, so a rate of 100 reads "100 Mbps". The status picks the active or inactive string
     * from isActive.
     */
    private String getFieldValue(LanHostDetailsOptionsEnum optionsEnum, ConnectedHost connectedHost) {
        switch (optionsEnum) {
            case MAC:
                return connectedHost.getMac();
            case IP_ADDRESS:
                return connectedHost.getIp();
            case LINK_BITRATE:
                return String.valueOf(connectedHost.getPhyRate()).concat(" Mbps");
            case CONNECTION_STATUS:
                return connectedHost.isActive() ? getResources().getString(R.string.host_detail_bitrate_active) : getResources().getString(R.string.host_detail_bitrate_inactive);
            default:
                return "";
        }
    }

    /**
     * Works like the LAN version plus the wireless values: an RSSI of -60 becomes "-60 dBm", the
     * band shows getBand().getValue(), and the network type shows the constant name of getType().
     * Both interface-based values fall back to an empty string when the interface or that
     * attribute is null.
     */
    private String getFieldValue(WlanHostDetailsOptionsEnum optionsEnum, ConnectedHost connectedHost, WlanInterface wlanInterface) {
        switch (optionsEnum) {
            case CONNECTION_STATUS:
                return connectedHost.isActive() ? getResources().getString(R.string.host_detail_bitrate_active) : getResources().getString(R.string.host_detail_bitrate_inactive);
            case LINK_BITRATE:
                return String.valueOf(connectedHost.getPhyRate()).concat(" Mbps");
            case IP_ADDRESS:
                return connectedHost.getIp();
            case MAC:
                return connectedHost.getMac();
            case RSSI:
                return String.valueOf(connectedHost.getWlanRssi()).concat(" dBm");
            case WIFI_BAND:
                return wlanInterface != null && wlanInterface.getBand() != null ? wlanInterface.getBand().getValue() : "";
            case NETWORK_TYPE:
                return wlanInterface != null && wlanInterface.getType() != null ? wlanInterface.getType().name() : "";
            default:
                return "";
        }
    }

    /**
     * Loads the host's details from the router identified by the MAC of the currently selected
     * device. The listener may answer from the cache, the network or both. Each path stores the
     * host, updates the title and name field, hides the save item and redraws the rows by phy
     * type.
     */
    private void getHostDetails(String macAddress) {
        hostSettingsWrapper.getHostDetail(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                macAddress, new NosCachableRequesterCallbackListener<ConnectedHost>() {
                    @Override
                    public void onRequestSuccess(Call<ConnectedHost> call, Response<ConnectedHost> response) {
                        // The reply is stored in the memory cache so that a later request that
                        // does not skip the cache can be answered from it.
                        memoryCacheOrchestrator.getHostSettingsCache().setHostDetail(response.body());
                        connectedHost = response.body();
                        modifyAppToolbarTitle(connectedHost.getHostname());
                        hostNameEditTextview.setEditTextText(connectedHost.getHostname());
                        // The field now shows the router's name, so there is nothing to save.
                        setMenuItemVisible(false);
                        // Every branch stops the refresh spinner and the loading screen; a phy
                        // type that is neither ETHERNET nor WIRELESS leaves the previous rows in
                        // place.
                        if (connectedHost.getPhyType() == PhyTypeEnum.ETHERNET) {
                            baseSwipeRefreshLayout.setRefreshing(false);
                            hideLoadingScreen();
                            fillViews(connectedHost);
                        } else if (connectedHost.getPhyType() == PhyTypeEnum.WIRELESS) {
                            baseSwipeRefreshLayout.setRefreshing(false);
                            hideLoadingScreen();
                            // The interface passed in the arguments is reused here; only the host
                            // data is fresh.
                            fillViews(connectedHost, hostWlanInterface);
                        } else {
                            baseSwipeRefreshLayout.setRefreshing(false);
                            hideLoadingScreen();
                        }
                    }

                    @Override
                    public void onRequestFailed(Call<ConnectedHost> call, Throwable t, Response<ConnectedHost> response, NosCallbackErrorModel nosCallbackErrorModel) {
                        // On failure the screen keeps whatever the arguments or the cache already
                        // drew.
                        baseSwipeRefreshLayout.setRefreshing(false);
                        hideLoadingScreen();
                    }

                    @Override
                    public void onCacheReceived(ConnectedHost connectedHost) {
                        // The parameter shadows the field, so the outer instance is named
                        // explicitly to store it.
                        HostDetailFragment.this.connectedHost = connectedHost;
                        modifyAppToolbarTitle(HostDetailFragment.this.connectedHost.getHostname());
                        hostNameEditTextview.setEditTextText(HostDetailFragment.this.connectedHost.getHostname());
                        // This call comes after setEditTextText so it overrides anything the text
                        // watcher did in response to that text.
                        setMenuItemVisible(false);
                        // Unlike the network path, this path does not touch the spinner or the
                        // loading screen.
                        if (HostDetailFragment.this.connectedHost.getPhyType() == PhyTypeEnum.ETHERNET) {
                            fillViews(HostDetailFragment.this.connectedHost);
                        } else if (HostDetailFragment.this.connectedHost.getPhyType() == PhyTypeEnum.WIRELESS) {
                            fillViews(HostDetailFragment.this.connectedHost, hostWlanInterface);
                        }
                    }
                });
    }

    /**
     * Fetches the WLAN interface a wireless host is attached to, by its interface id, and redraws
     * the rows with it. A wired host only stops the spinner and the loading screen; any other phy
     * type does nothing.
     */
    private void getHostInterface(ConnectedHost connectedHost) {
        if (connectedHost.getPhyType() == PhyTypeEnum.ETHERNET) {
            baseSwipeRefreshLayout.setRefreshing(false);
            hideLoadingScreen();
        } else if (connectedHost.getPhyType() == PhyTypeEnum.WIRELESS) {
            wifiWrapper.getWlanById(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                    connectedHost.getInterfaceId(), new NosCachableRequesterCallbackListener<WlanInterface>() {
                        @Override
                        public void onRequestSuccess(Call<WlanInterface> call, Response<WlanInterface> response) {
                            // The reply goes into the radio settings cache, not the host settings
                            // cache used for the details.
                            memoryCacheOrchestrator.getRadioSettingsCache().setWlan(response.body());
                            baseSwipeRefreshLayout.setRefreshing(false);
                            hideLoadingScreen();
                            fillViews(connectedHost, response.body());
                        }

                        @Override
                        public void onRequestFailed(Call<WlanInterface> call, Throwable t, Response<WlanInterface> response, NosCallbackErrorModel nosCallbackErrorModel) {
                            baseSwipeRefreshLayout.setRefreshing(false);
                            hideLoadingScreen();
                        }

                        @Override
                        public void onCacheReceived(WlanInterface wlanInterface) {
                            baseSwipeRefreshLayout.setRefreshing(false);
                            hideLoadingScreen();
                            fillViews(connectedHost, wlanInterface);
                        }
                    });
        }
    }

    /**
     * Maps a LAN option to its header string resource; each constant has a case, so the trailing 0
     * would only be returned for a constant added without one.
     */
    private int getTextViewHeaderTextRes(LanHostDetailsOptionsEnum optionsEnum) {
        switch (optionsEnum) {
            case MAC:
                return R.string.host_detail_mac_address;
            case IP_ADDRESS:
                return R.string.host_detail_ip_address;
            case LINK_BITRATE:
                return R.string.host_detail_link_bitrate;
            case CONNECTION_STATUS:
                return R.string.host_detail_connection_status;
        }
        return 0;
    }

    /**
     * WLAN header lookup; a constant without a case would fall back to host_detail_default_value.
     */
    private int getTextViewHeaderTextRes(WlanHostDetailsOptionsEnum optionsEnum) {
        int value = R.string.host_detail_default_value;
        switch (optionsEnum) {
            case CONNECTION_STATUS:
                return R.string.host_detail_connection_status;
            case LINK_BITRATE:
                return R.string.host_detail_link_bitrate;
            case IP_ADDRESS:
                return R.string.host_detail_ip_address;
            case MAC:
                return R.string.host_detail_mac_address;
            case RSSI:
                return R.string.host_detail_signal_quality;
            case WIFI_BAND:
                return R.string.host_detail_wifi_band;
            case NETWORK_TYPE:
                return R.string.host_detail_network_type;
            default:
                return value;
        }
    }

    /**
     * Pull-to-refresh tells the wrapper to ignore the cache and then reloads by the current host's
     * MAC, so it needs connectedHost to be set.
     */
    private void setScreen() {
        setSwipeRefreshListener(() -> {
            hostSettingsWrapper.ignoreCache();
            getHostDetails(connectedHost.getMac());
        });
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_host_details;
    }

    /**
     * Reads the arguments before the view exists; the title falls back to an empty string when no
     * host was passed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            connectedHost = (ConnectedHost) bundle.getSerializable(HOST_DETAIL_FRAGMENT_CONNECTED_HOST_BUNDLE_KEY);
            hostWlanInterface = (WlanInterface) bundle.getSerializable(HOST_DETAIL_FRAGMENT_WLAN_INTERFACE_BUNDLE_KEY);
        }
        actionBarTitle = connectedHost != null ? connectedHost.getHostname() : "";

    }

    /**
     * Called by the name field's text watcher on each edit to show and enable the save item.
     */
    @Override
    public void onFieldsValueChange() {
        setMenuItemVisible(true);
        setMenuItemEnable(true);
    }

    /**
     * Setup order matters: the wrappers must exist before setScreen's refresh handler or
     * getHostDetails can use them. The name is also set before the watcher is attached, so the
     * initial text does not reveal the save item.
     */
    @Override
    protected void onViewCreatedEvent() {
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);
        hostSettingsWrapper = new HostSettingsWrapper(this, memoryCacheOrchestrator);
        setMenuItemVisible(false);
        setScreen();
        // Without a host from the arguments the screen stays blank: no rows, no analytics event
        // and no request.
        if (connectedHost != null) {
            hostNameEditTextview.setEditTextText(connectedHost.getHostname());
            hostNameEditTextview.setEditTextEditable(true);
            hostNameEditTextview.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onFieldsValueChange();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Draws the argument data right away, so the screen is filled before the detail
            // request answers.
            if (connectedHost.getPhyType() == PhyTypeEnum.ETHERNET) {
                fillViews(connectedHost);
            } else if (connectedHost.getPhyType() == PhyTypeEnum.WIRELESS) {
                fillViews(connectedHost, hostWlanInterface);
            }
            // screenName reads connectedHost, so the event is sent only inside this null check.
            sendFBScreenEvent(screenName());
            getHostDetails(connectedHost.getMac());
        }
    }

    /**
     * Sends the edited name to the router. The cached host entry is invalidated before the request
     * is sent, whether or not the request then succeeds.
     */
    @Override
    public void save() {
        super.save();
        showLoadingScreen();
        memoryCacheOrchestrator.getHostSettingsCache().invalidateConnectedHost(connectedHost.getMac(), null, null);
        hostSettingsWrapper.putHostDetail(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                ConnectedHostManager.getHostNameJsonStringBody(hostNameEditTextview.getEditTextText()),
                connectedHost.getMac(), null, null, new NosRequesterCallbackListener<ConnectedHost>() {
                    @Override
                    public void onRequestSuccess(Call<ConnectedHost> call, Response<ConnectedHost> response) {
                        // On success the new name is copied into the radio settings cache, the
                        // toolbar and the local host, so the screen matches the router without a
                        // reload.
                        memoryCacheOrchestrator.getRadioSettingsCache().updateHostName(connectedHost.getMac(), hostNameEditTextview.getEditTextText());
                        modifyAppToolbarTitle(hostNameEditTextview.getEditTextText());
                        connectedHost.setHostname(hostNameEditTextview.getEditTextText());
                        hideLoadingScreen();
                    }

                    @Override
                    public void onRequestFailed(Call<ConnectedHost> call, Throwable t, Response<ConnectedHost> response, NosCallbackErrorModel nosCallbackErrorModel) {
                        hideLoadingScreen();
                        // The failed call is handed to the retry popup together with the parsed
                        // error model.
                        showRetryableCallPopup(call, nosCallbackErrorModel);
                    }
                });
    }

    /**
     * Any phy type other than ETHERNET, null included, is reported as the WiFi detail screen.
     */
    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return connectedHost.getPhyType() == PhyTypeEnum.ETHERNET ? AnalyticsScreenNameEnum.DEVICE_DETAIL_ETHERNET : AnalyticsScreenNameEnum.DEVICE_DETAIL_WIFI;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_host_detail_message);
        return true;
    }

    /**
     * Declaration order sets the row order for a wired host.
     */
    enum LanHostDetailsOptionsEnum {
        MAC, CONNECTION_STATUS, IP_ADDRESS, LINK_BITRATE
    }

    /**
     * Declaration order sets the row order for a wireless host, with network type first and RSSI
     * last.
     */
    enum WlanHostDetailsOptionsEnum {
        NETWORK_TYPE, MAC, CONNECTION_STATUS, IP_ADDRESS, WIFI_BAND, LINK_BITRATE, RSSI
    }
}

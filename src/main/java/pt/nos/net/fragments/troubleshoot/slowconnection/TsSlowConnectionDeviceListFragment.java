/*
 * Shows the devices connected to the Wi-Fi radios whose link optimisation value is below 60, and
 * opens a detail screen for a tapped device. The radio list arrives through the fragment arguments
 * in onCreate. Once the view exists, a batch of router requests fetches each selected radio's home
 * interface with its hosts. The final callback stores the interfaces, then either fills the list
 * adapter with their active hosts, shows an error popup, or shows an info box when no hosts are
 * found. Swipe to refresh repeats the same fetch, and a tap searches the stored interfaces and
 * radios for the ones owning the host before navigating.
 */
package pt.nos.net.fragments.troubleshoot.slowconnection;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.troubleshoot.TsSlowConnectionDeviceListAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.fragments.troubleshoot.slowconnection.interfaces.OnTsSlowConnectionDeviceListener;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.services.sequencial.SequentialCallItem;
import pt.nos.net.utils.services.sequencial.SequentialCallTask;
import pt.nos.net.utils.services.sequencial.SequentialErrorModel;
import pt.nos.net.utils.services.sequencial.interfaces.NosSequencialCallbackListener;
import pt.nos.net.utils.services.sequencial.interfaces.OnSequentialFinalCallbackListener;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;

public class TsSlowConnectionDeviceListFragment extends BaseFragment implements OnTsSlowConnectionDeviceListener {

    public static final String TS_SLOW_CONNECTION_DEVICES_LIST_WLAN_RADIO_BUNDLE_KEY = "TS_SLOW_CONNECTION_DEVICES_LIST_WLAN_RADIO_BUNDLE_KEY";

    @BindView(R.id.slowConnDevicesHeaderView)
    NosHeaderView slowConnDevicesHeaderView;
    @BindView(R.id.slowConnDevicesRecyclerView)
    RecyclerView slowConnDevicesRecyclerView;
    @BindView(R.id.slowConnDevicesListInfoBox)
    NosInfoBox slowConnDevicesListInfoBox;

    /**
     * Null when the arguments carry no radio list, in which case no fetch is ever started.
     */
    private List<WlanRadio> wlanRadioList;
    /**
     * Replaced at the end of every fetch, including one that reported errors. onDeviceClick
     * searches this list, not the adapter's rows.
     */
    private List<WlanInterface> wlanInterfaceList;
    private WifiWrapper wifiWrapper;

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_ts_slow_connection_device_list;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT_SLOW_CONNECTIVITY_DEVICES;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        setCollapsingBarExpanded(true);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // The stored value is cast to an ArrayList, so it must have been put there as one; a
            // missing key leaves the field null.
            wlanRadioList = (ArrayList<WlanRadio>) bundle.getSerializable(TS_SLOW_CONNECTION_DEVICES_LIST_WLAN_RADIO_BUNDLE_KEY);
        }
    }

    @Override
    protected void onViewCreatedEvent() {
        // Created before setScreen, so the swipe-refresh listener registered there has a wrapper
        // when it triggers getScreenData.
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);

        setScreen();

        // The loading screen is shown only when a fetch is actually started, because only that
        // fetch's final callback hides it.
        if (ableToGetHosts()) {
            showLoadingScreen();

            getScreenData();
        }
    }

    // region Private methods

    private boolean ableToGetHosts() {
        // Returns true as soon as any radio has a home interface with a non-null id. For radios
        // [home id null, home id "a"] the loop returns true on the second one, while a null or
        // empty list gives false.
        if (wlanRadioList != null && wlanRadioList.size() > 0) {
            for (WlanRadio wlanRadio : wlanRadioList) {
                if (wlanRadio.getHomeWlanInterface() != null && wlanRadio.getHomeWlanInterface().getId() != null)
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the first radio whose interfaces include one with the same id, compared ignoring
     * case, or null if none matches. Radios with no interfaces are skipped, and getId() is called
     * on the argument, so that interface needs an id.
     */
    private WlanRadio findWlanRadioForWlan(WlanInterface wlanInterface) {
        WlanRadio result = null;

        for (WlanRadio wlanRadio : wlanRadioList) {
            if (wlanRadio.getWlanInterface().size() > 0) {
                for (WlanInterface wlanInterf : wlanRadio.getWlanInterface()) {
                    if (wlanInterface.getId().equalsIgnoreCase(wlanInterf.getId())) {
                        result = wlanRadio;
                        break;
                    }
                }
                // No need to continue
                if (result != null)
                    break;
            }
        }

        return result;
    }

    /**
     * Returns the first stored interface whose active hosts include a host with the same MAC,
     * compared ignoring case, or null if none does.
     */
    private WlanInterface findWlanInterfaceForHost(ConnectedHost connectedHost) {
        WlanInterface result = null;

        for (WlanInterface wlanInterf : wlanInterfaceList) {
            if (wlanInterf.getActiveHosts().size() > 0) {
                for (ConnectedHost connHost : wlanInterf.getActiveHosts()) {
                    if (connHost.getMac().equalsIgnoreCase(connectedHost.getMac())) {
                        result = wlanInterf;
                        break;
                    }
                }

                // No need to continue
                if (result != null)
                    break;
            }
        }

        return result;
    }

    /**
     * Builds one request per selected radio, fetching its home interface by id for the current
     * router device with hosts expanded, and runs them as one task. tempList is created per call,
     * so each fetch or refresh starts empty. Successful responses append their bodies, and
     * failures add nothing to it.
     */
    private void getScreenData() {
        List<SequentialCallItem> sequentialCallItems = new ArrayList<>();
        final List<WlanInterface> tempList = new ArrayList<>();

        for (final WlanRadio wlanRadio : wlanRadioList) {
            // Only radios below 60 with a home interface are queried; if none are, the call list is
            // empty and the final callback should show the no-hosts box.
            if (wlanRadio.getLinkOptimizePercentageValue() < 60 && wlanRadio.getHomeWlanInterface() != null) {
                sequentialCallItems.add(
                        new SequentialCallItem(
                                wifiWrapper.callGetterGetWlanById(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), wlanRadio.getHomeWlanInterface().getId(), Utils.stringToCommaString(ExpandOptionEnum.HOST.getValue())),
                                new NosSequencialCallbackListener<WlanInterface>() {
                                    @Override
                                    public void onRequestSuccess(Call<WlanInterface> call, Response<WlanInterface> response, int serviceOrderIndex) {
                                        tempList.add(response.body());
                                    }

                                    @Override
                                    public void onRequestFailed(Call<WlanInterface> call, Throwable t, Response<WlanInterface> response, NosCallbackErrorModel errorModel, int serviceOrderIndex) {

                                    }
                                }
                        )
                );
            }
        }

        new SequentialCallTask(sequentialCallItems, new OnSequentialFinalCallbackListener() {
            @Override
            public void onSequentialCallTaskEnded(List<SequentialErrorModel> sequentialErrorModels) {
                // The same callback ends both the first load and a pull to refresh, so it clears
                // both the loading screen and the refresh indicator.
                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);

                wlanInterfaceList = tempList;

                // When there are errors, only the first one is shown and the list on screen is
                // left as it was, even if some requests succeeded.
                if (sequentialErrorModels.size() > 0) {
                    showPopUpError(sequentialErrorModels.get(0).getErrorModel().getErrorTitle(getContext()),
                            sequentialErrorModels.get(0).getErrorModel().getErrorMessage(getContext()));
                } else {
                    updateScreenWithDevices(tempList);
                }
            }
        }, this).initiateNonSequencial();
    }

    /**
     * Registers swipe to refresh and sets the list up as a vertical list. It runs once per created
     * view, before any data arrives.
     */
    private void setScreen() {
        // Reload the device list on swipe to refresh
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only ask the router API for hosts when wlan id's are available
                if (ableToGetHosts())
                    getScreenData();
            }
        });

        // Layout Manager for slow connection devices list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        slowConnDevicesRecyclerView.setLayoutManager(layoutManager);

        // Nested scrolling is turned off for the list, so it does not take part in nested
        // scrolling with an enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(slowConnDevicesRecyclerView, false);
    }

    /**
     * Collects the active hosts of every fetched interface into one list; for two interfaces with
     * 3 and 0 hosts, the adapter gets 3 rows. A null or empty interface list, or interfaces with
     * no hosts at all, show the info box instead.
     */
    private void updateScreenWithDevices(List<WlanInterface> modifiedWlanInterfaceList) {
        if (modifiedWlanInterfaceList != null && modifiedWlanInterfaceList.size() > 0) {
            List<ConnectedHost> connectedHostList = new ArrayList<>();

            for (WlanInterface wlanInterface : modifiedWlanInterfaceList) {
                connectedHostList.addAll(wlanInterface.getActiveHosts());
            }

            if (connectedHostList.size() > 0) {
                // If no adapter then create one
                if (slowConnDevicesRecyclerView.getAdapter() != null) {
                    // On a refresh the existing adapter receives the new host list instead of
                    // being replaced. The cast assumes the only adapter ever set on this list is
                    // this type.
                    TsSlowConnectionDeviceListAdapter tsSlowConnectionDeviceListAdapter = ((TsSlowConnectionDeviceListAdapter) slowConnDevicesRecyclerView.getAdapter());

                    tsSlowConnectionDeviceListAdapter.setConnectedHostList(connectedHostList);
                } else {
                    TsSlowConnectionDeviceListAdapter tsSlowConnectionDeviceListAdapter =
                            new TsSlowConnectionDeviceListAdapter(connectedHostList, this);
                    slowConnDevicesRecyclerView.setAdapter(tsSlowConnectionDeviceListAdapter);
                }

                showNoHostsAvailableInfoBox(false);
            } else {
                showNoHostsAvailableInfoBox(true);
            }
        } else {
            showNoHostsAvailableInfoBox(true);
        }
    }

    /**
     * Used to decide which screen component should be shown in the view.
     * When set to true the custom info box will be shown, NosHeaderView and RecyclerView hidden and vice-versa.
     *
     * @param isNoHosts true to show custom info screen, false to show view with NosHeaderView and RecyclerView
     */
    private void showNoHostsAvailableInfoBox(boolean isNoHosts) {
        if (isNoHosts) {
            slowConnDevicesHeaderView.setVisibility(View.GONE);
            slowConnDevicesRecyclerView.setVisibility(View.GONE);

            slowConnDevicesListInfoBox.setVisibility(View.VISIBLE);
        } else {
            slowConnDevicesHeaderView.setVisibility(View.VISIBLE);
            slowConnDevicesRecyclerView.setVisibility(View.VISIBLE);

            slowConnDevicesListInfoBox.setVisibility(View.GONE);
        }
    }

    // endregion

    // region Callback methods

    @Override
    public void onDeviceClick(ConnectedHost connectedHost) {
        // Get corresponding wlan interface and wlan radio for this host clicked
        WlanInterface wlanInterface = findWlanInterfaceForHost(connectedHost);
        // Navigation happens only when both the owning interface and its radio are found;
        // otherwise the tap does nothing.
        if (wlanInterface != null) {

            WlanRadio wlanRadio = findWlanRadioForWlan(wlanInterface);
            if (wlanRadio != null) {

                Bundle bundle = BundlerCreator.empty();
                // The current action-bar title is carried along with the radio, interface and
                // host, each stored under its own key.
                BundlerCreator.addTitleToBundle(actionBarTitle, bundle);
                bundle.putSerializable("TS_SLOW_CONNECTION_DEVICES_DETAIL_WLAN_RADIO_BUNDLE_KEY", wlanRadio);
                bundle.putSerializable("TS_SLOW_CONNECTION_DEVICES_DETAIL_WLAN_INTERFACE_BUNDLE_KEY", wlanInterface);
                bundle.putSerializable("TS_SLOW_CONNECTION_DEVICES_DETAIL_CONNECTION_HOST_BUNDLE_KEY", connectedHost);
                navigationManager.goToMenu(MenuNodeIdEnum.APP_WIFI_TROUBLESHOOT_SLOW_CONNECTION_DEVICE_DETAIL, bundle, true);
            }
        }
    }

    //endregion
}

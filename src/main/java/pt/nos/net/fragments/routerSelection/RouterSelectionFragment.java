/*
 * Lists the customer's routers and lets the user open one, mark one as the default, or go to the
 * rename screen. The list lives in the shared DeviceListManager from StaticClass. The view first
 * shows whatever the manager already holds; getDeviceList then refreshes it from cache and
 * network, and each result is stored in the manager and pushed to the RecyclerView adapter.
 * Choosing a router loads its menu and reports the outcome to the hosting MainActivity. Setting a
 * default changes the flags locally first and undoes the change if the request fails.
 */
package pt.nos.net.fragments.routerSelection;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.activities.MainActivity;
import pt.nos.net.activities.interfaces.OnActivityDeviceChangedListener;
import pt.nos.net.adapters.routerSelection.RouterSelectionAdapter;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.fragments.routerSelection.interfaces.OnRouterItemClickListener;
import pt.nos.net.managers.devicesList.DeviceListManager;
import pt.nos.net.managers.menu.MenuListManager;
import pt.nos.net.managers.menu.OnMenuListModelListener;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.customerDevices.DeviceDefaultModel;
import pt.nos.net.model.routermanager.menu.MenuListModel;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.customerDevices.device.DeviceWrapper;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.views.NosTextView;

public class RouterSelectionFragment extends BaseFragment implements OnRouterItemClickListener {

    @BindView(R.id.router_selection_recyclerView)
    RecyclerView routerSelectionRecyclerView;
    @BindView(R.id.router_selection_empty_text_view)
    NosTextView routerSelectionEmptyTextView;
    private DeviceWrapper deviceWrapper;
    private DeviceListManager deviceListManager;
    /**
     * Set only when the fragment is attached to MainActivity; otherwise it stays null and router
     * selection outcomes are not passed on.
     */
    private OnActivityDeviceChangedListener activityDeviceChangedListener;

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.SELECT_ROUTER;
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_router_selection;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_router_selection_message);

        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            activityDeviceChangedListener = (OnActivityDeviceChangedListener) context;
        }
    }

    @Override
    protected void onViewCreatedEvent() {
        Log.d("devuser", "RouterSelectionFragment onCreateView");

        deviceWrapper = new DeviceWrapper(this, memoryCacheOrchestrator);

        deviceListManager = StaticClass.getDeviceListManager();

        deviceListManager.setCurrFragment(this);

        setScreen();

        // Shows the manager's current list at once, so the screen has content while getScreenData
        // waits; a null or empty list shows the empty text instead.
        updateRouterRecyclerView(deviceListManager.getDevicesList());

        getScreenData();
    }

    private void getScreenData() {
        // Cached and fresh results take the same steps: store in the manager, call
        // updateCurrDeviceData, and redraw from the manager's list. Only the network result is
        // also written to the memory cache, and a failure just stops the refresh spinner and
        // leaves the shown list as it was.
        this.deviceWrapper.getDeviceList(new NosCachableRequesterCallbackListener<List<Device>>() {
            @Override
            public void onCacheReceived(List<Device> devices) {
                baseSwipeRefreshLayout.setRefreshing(false);

                deviceListManager.setDevicesList(devices);

                deviceListManager.updateCurrDeviceData();

                updateRouterRecyclerView(deviceListManager.getDevicesList());
            }

            @Override
            public void onRequestFailed(Call<List<Device>> call, Throwable t, Response<List<Device>> response, NosCallbackErrorModel errorModel) {
                baseSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onRequestSuccess(Call<List<Device>> call, Response<List<Device>> response) {
                memoryCacheOrchestrator.getDevicesCache().setDeviceList(response.body());

                baseSwipeRefreshLayout.setRefreshing(false);

                deviceListManager.setDevicesList(response.body());

                deviceListManager.updateCurrDeviceData();

                updateRouterRecyclerView(deviceListManager.getDevicesList());
            }
        });
    }

    private void setScreen() {
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh calls ignoreCache on the wrapper before fetching again, unlike
                // the first load from onViewCreatedEvent.
                deviceWrapper.ignoreCache();

                getScreenData();
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // Auto-measure and disabled nested scrolling let the list size itself to its content
        // instead of handling nested scroll on its own.
        mLayoutManager.setAutoMeasureEnabled(true);
        routerSelectionRecyclerView.setLayoutManager(mLayoutManager);

        ViewCompat.setNestedScrollingEnabled(routerSelectionRecyclerView, false);
    }

    private void updateRouterRecyclerView(List<Device> deviceList) {
        // The adapter is created once and later only given new lists. Null and empty lists are
        // treated alike: the list is hidden and the empty text shown.
        if (deviceList != null && deviceList.size() > 0) {
            if (routerSelectionRecyclerView.getAdapter() != null) {
                RouterSelectionAdapter adapter = (RouterSelectionAdapter) routerSelectionRecyclerView.getAdapter();

                adapter.setDeviceList(deviceList);
            } else {
                RouterSelectionAdapter adapter = new RouterSelectionAdapter(deviceList, this, false);

                routerSelectionRecyclerView.setAdapter(adapter);
            }

            routerSelectionRecyclerView.setVisibility(View.VISIBLE);
            routerSelectionEmptyTextView.setVisibility(View.GONE);
        } else {
            routerSelectionRecyclerView.setVisibility(View.GONE);
            routerSelectionEmptyTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(final Device device) {
        // The menu for the tapped device is fetched, and both outcomes go to the activity
        // listener, which is skipped when null; this method does not hide the loading screen
        // itself.
        showLoadingScreen();

        MenuListManager.getMenuList(device, new OnMenuListModelListener() {
            @Override
            public void onMenuListModelReceived(MenuListModel menuListModel) {
                if (activityDeviceChangedListener != null) {
                    activityDeviceChangedListener.onDeviceChangedSuccess(device, menuListModel);
                }
            }

            @Override
            public void onMenuListModelFailed(Call<MenuListModel> call, Callback<MenuListModel> callback) {
                if (activityDeviceChangedListener != null) {
                    activityDeviceChangedListener.onDeviceChangedFailed();
                }
            }
        });
    }

    @Override
    public void onSetDefaultClick(RadioButton radioButton, final Device device) {
        // Only a tap that leaves the radio button checked starts the change; otherwise nothing
        // happens.
        if (radioButton.isChecked()) {
            showLoadingScreen();

            final RouterSelectionAdapter adapter = (RouterSelectionAdapter) routerSelectionRecyclerView.getAdapter();
            String lastDefaultDeviceMac = "";

            boolean found = false;

            // Remember the previous default so it can be restored if the request fails
            for (Device dev : deviceListManager.getDevicesList()) {
                // The found flag keeps the first flagged device as the one to restore. For
                // example, with A marked default and B tapped, A is remembered, every flag is
                // cleared, and then only the device matching B's MAC is set; the adapter shows
                // this before the server answers.
                if (!found && dev.isIsDefault()) {
                    lastDefaultDeviceMac = dev.getMac();
                    found = true;
                }

                dev.setIsDefault(false);

                if (dev.getMac().equalsIgnoreCase(device.getMac())) {
                    dev.setIsDefault(true);
                }
            }

            adapter.setDeviceList(deviceListManager.getDevicesList());

            DeviceDefaultModel deviceDefaultModel = new DeviceDefaultModel();
            deviceDefaultModel.setDefault(true);

            analyticsManager.logActionClicked(AnalyticsManager.DescriptionOptions.SET_DEFAULT_ROUTER.toString(), screenName().toString(), "");

            // The cached list is invalidated before the request, and the previous default's MAC is
            // copied into a final local so the callback can read it.
            memoryCacheOrchestrator.getDevicesCache().invalidateDeviceList();

            final String finalLastDefaultDeviceMac = lastDefaultDeviceMac;

            deviceWrapper.setDefaultDevice(device.getMac(), deviceDefaultModel, new NosRequesterCallbackListener<Device>() {
                @Override
                public void onRequestFailed(Call<Device> call, Throwable t, Response<Device> response, NosCallbackErrorModel errorModel) {
                    // Failure undoes the local change: every flag is cleared and the device
                    // remembered earlier gets its flag back, e.g. A again after a failed attempt
                    // on B.
                    for (Device dev : deviceListManager.getDevicesList()) {
                        if (dev.isIsDefault()) {
                            dev.setIsDefault(false);
                        }

                        if (finalLastDefaultDeviceMac.equalsIgnoreCase(dev.getMac())) {
                            dev.setIsDefault(true);
                        }
                    }

                    adapter.setDeviceList(deviceListManager.getDevicesList());

                    hideLoadingScreen();
                }

                @Override
                public void onRequestSuccess(Call<Device> call, Response<Device> response) {
                    hideLoadingScreen();

                    // On success the list is fetched again, so the flags shown come from
                    // getScreenData's results rather than only the local edit.
                    getScreenData();
                }
            });
        }
    }

    @Override
    public void onEditOptionClick(Device device) {
        // The Device goes in under RouterEditFragment's key, where that fragment's onCreate reads
        // it; the bundle also carries the screen title.
        Bundle data = BundlerCreator.empty();

        BundlerCreator.addTitleToBundle(getResources().getString(R.string.router_edit_router), data);

        data.putSerializable(RouterEditFragment.ROUTER_EDIT_FRAGMENT_DEVICE_BUNDLE_KEY, device);

        analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), screenName().toString(), AnalyticsScreenNameEnum.SELECT_ROUTER_EDIT.toString());

        navigationManager.goToMenu(MenuNodeIdEnum.APP_ROUTER_EDIT, data, true);
    }
}

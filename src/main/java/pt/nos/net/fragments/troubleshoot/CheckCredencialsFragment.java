/*
 * Loads the home-type WLANs of the current device and lists them, or shows an info box when there
 * is nothing to list. onViewCreatedEvent creates the WifiWrapper, sets up pull-to-refresh and the
 * list layout, then starts the first load; a pull-to-refresh calls ignoreCache on the wrapper and
 * loads again. Cached and fresh results go through the same steps: the list is handed to
 * wlanManager, the home WLANs are read back from it, and either all of them or only the first is
 * shown. Every outcome hides the loading screen and stops the refresh spinner.
 */
package pt.nos.net.fragments.troubleshoot;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.wlans.WlanInterfaceAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.managers.wlan.enums.WlanViewMode;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.views.NosInfoBox;

public class CheckCredencialsFragment extends BaseFragment {

    @BindView(R.id.check_wlans_recycler_view)
    RecyclerView checkWlansRecyclerView;

    @BindView(R.id.check_alert_infobox)
    NosInfoBox checkAlertInfobox;

    /**
     * Created in onViewCreatedEvent, so getScreenData must not run before the view exists.
     */
    private WifiWrapper wifiWrapper;

    /**
     * Holds the last WLAN list received, from cache or network; the home WLANs shown are read back
     * from it.
     */
    private WlanManager wlanManager = new WlanManager();

    private void getScreenData() {
        // The current device's MAC and the HOME type value choose which WLANs are requested;
        // cached and network results are handled by the same display steps.
        this.wifiWrapper.getWlansByType(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), String.valueOf(WlanTypeEnum.HOME.getValue()), null, new NosCachableRequesterCallbackListener<List<WlanInterface>>() {
            @Override
            public void onCacheReceived(List<WlanInterface> cache) {
                wlanManager.setManageableWlanInterfaceList(cache);

                //Find if there's 1 or more wlan to show
                if (wlanManager.getHomeWlanInterfaces().size() > 0) {
                    //Checks for same wlans or not
                    if (WlanManager.getViewMode(wlanManager.getHomeWlanInterfaces()) == WlanViewMode.MANY_DIFFERENT) {
                        updateWlansRecyclerView(wlanManager.getHomeWlanInterfaces());
                    } else {
                        updateWlansRecyclerView(wlanManager.getHomeWlanInterfaces().subList(0, 1));
                    }
                    checkWlansRecyclerView.setVisibility(View.VISIBLE);
                    checkAlertInfobox.setVisibility(View.GONE);
                } else {
                    showInfoBox();
                }

                // Loading overlay and spinner are cleared on every path, including the empty one.
                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onRequestFailed(Call<List<WlanInterface>> call, Throwable t, Response<List<WlanInterface>> response, NosCallbackErrorModel errorModel) {
                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);
                showInfoBox();
            }

            @Override
            public void onRequestSuccess(Call<List<WlanInterface>> call, Response<List<WlanInterface>> response) {
                //Save in cache
                memoryCacheOrchestrator.getRadioSettingsCache().setWlanInterfaceList(response.body());

                //Set response to manager
                wlanManager.setManageableWlanInterfaceList(response.body());

                //Find if there's 1 or more wlan to show
                if (wlanManager.getHomeWlanInterfaces().size() > 0) {
                    //Checks for same wlans or not
                    if (WlanManager.getViewMode(wlanManager.getHomeWlanInterfaces()) == WlanViewMode.MANY_DIFFERENT) {
                        Log.d("wlandebug", "Wlans are different!");
                        updateWlansRecyclerView(wlanManager.getHomeWlanInterfaces());
                    } else {
                        Log.d("wlandebug", "Wlans are the same!");
                        updateWlansRecyclerView(wlanManager.getHomeWlanInterfaces().subList(0, 1));
                    }
                    checkWlansRecyclerView.setVisibility(View.VISIBLE);
                    checkAlertInfobox.setVisibility(View.GONE);
                } else {
                    showInfoBox();
                }

                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setScreen() {

        // The refresh reruns the same load with the same callbacks as the first load.
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                wifiWrapper.ignoreCache();
                getScreenData();
            }
        });

        // Configure Recycler View Layout
        LinearLayoutManager alertLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        checkWlansRecyclerView.setLayoutManager(alertLayoutManager);

    }

    /**
     * Used for a failed request, an empty home list, or an empty list passed to
     * updateWlansRecyclerView.
     */
    private void showInfoBox() {
        checkWlansRecyclerView.setVisibility(View.GONE);
        checkAlertInfobox.setVisibility(View.VISIBLE);
    }

    private void updateWlansRecyclerView(List<WlanInterface> wlanInterfaceList) {
        // A null or empty list falls back to the info box instead of clearing the adapter.
        if (wlanInterfaceList != null && wlanInterfaceList.size() > 0) {
            Log.d("wlandebug", "Wlans to show: Count: " + wlanInterfaceList.size());

            //Checks If adapter exists
            if (checkWlansRecyclerView.getAdapter() != null) {
                WlanInterfaceAdapter wlanInterfaceAdapter = (WlanInterfaceAdapter) checkWlansRecyclerView.getAdapter();
                wlanInterfaceAdapter.setWlanInterfaceList(wlanInterfaceList);
            } else {
                WlanInterfaceAdapter wlanInterfaceAdapter = new WlanInterfaceAdapter(getContext(), wlanInterfaceList, true);
                checkWlansRecyclerView.setAdapter(wlanInterfaceAdapter);
            }
            // Turns off nested scrolling for the list, so it takes no part in nested scroll
            // dispatch with its parent.
            ViewCompat.setNestedScrollingEnabled(checkWlansRecyclerView, false);
        } else {
            showInfoBox();
        }
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_check_credencials;
    }

    @Override
    protected void onViewCreatedEvent() {
        this.wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);

        //Set screen UI components
        setScreen();

        //Get Api calls
        showLoadingScreen();
        // The loading screen shown before this call is hidden again in each callback.
        getScreenData();
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        // No analytics screen name is given for this screen.
        return null;
    }
}

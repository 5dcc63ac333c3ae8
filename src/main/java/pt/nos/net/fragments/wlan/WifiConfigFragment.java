/*
 * Shows the device's home WLAN settings in a list and saves the user's edits back to the router.
 * On view creation, getScreenData asks WifiWrapper for the current device's home WLANs with
 * security details, and answers from cache or network both pass through WlanManager. The result
 * then either fills the RecyclerView adapter or shows the alert box. Field edits reported by the
 * adapter enable the save menu item. save() runs every adapter validator, then sends the modified
 * models in one bulk or per-type request. Header clicks open the advanced screen with the full
 * home list.
 */
package pt.nos.net.fragments.wlan;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.wlans.WlanInterfaceAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseSaveFragment;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.fragments.wlan.interfaces.OnWlanHeaderOptionClick;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.managers.wlan.enums.WlanViewMode;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosInfoBox;

/**
 * Its field-change, header-click and validation callbacks are supplied by the adapter's rows and
 * Saripaar validators, with this fragment as the listener.
 */
public class WifiConfigFragment extends BaseSaveFragment implements
        Validator.ValidationListener,
        OnScreenFieldChangeListener,
        OnWlanHeaderOptionClick {

    private WifiWrapper wifiWrapper;

    private WlanManager wlanManager;

    @BindView(R.id.wifi_wlans_recycler_view)
    RecyclerView wifiWlansRecyclerView;

    @BindView(R.id.alert_infobox)
    NosInfoBox alertInfobox;

    private List<WlanInterface> failedWlanSave = new ArrayList<>();
    /**
     * Set to true at the start of save() and cleared by the first validation failure; it decides
     * both whether an error popup is shown and whether the save request is sent.
     */
    boolean validationSucceed = false;

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_wifi_config_message);
        return true;
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_wifi_config;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.WIFI_QUICK_CONFIGURATION;
    }

    @Override
    protected void onViewCreatedEvent() {
        wlanManager = new WlanManager();
        // Both helpers must exist before setScreen and getScreenData run, because the refresh
        // listener and the request callbacks use them.
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);
        setScreen();
        showLoadingScreen();
        getScreenData();
    }

    /**
     * Get data
     */
    private void getScreenData() {
        // The cache callback and the network callback apply the same display logic, so the screen
        // can be filled twice, first from cache and then from the server.
        wifiWrapper.getWlansByType(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                String.valueOf(WlanTypeEnum.HOME.getValue()),
                Utils.stringToCommaString(ExpandOptionEnum.SECURITY.getValue()),
                new NosCachableRequesterCallbackListener<List<WlanInterface>>() {
                    @Override
                    public void onCacheReceived(List<WlanInterface> data) {
                        baseSwipeRefreshLayout.setRefreshing(false);
                        hideLoadingScreen();
                        wlanManager.setManageableWlanInterfaceList(data);

                        if (wlanManager.getHomeWlanInterfaces().size() > 0) {
                            // When the home WLANs differ, each gets its own row; otherwise a
                            // single row stands for all of them, so two identical home networks
                            // show as one card.
                            if (WlanManager.getViewMode(wlanManager.getHomeWlanInterfaces()) == WlanViewMode.MANY_DIFFERENT) {
                                updateWlanRecyclerView(wlanManager.getHomeWlanInterfaces());
                            } else {
                                // subList(0, 1) is safe here only because the size check above
                                // guarantees at least one entry.
                                updateWlanRecyclerView(wlanManager.getHomeWlanInterfaces().subList(0, 1));
                            }
                            wifiWlansRecyclerView.setVisibility(View.VISIBLE);
                            alertInfobox.setVisibility(View.GONE);
                        } else {
                            showInfoBox();
                        }
                    }

                    @Override
                    public void onRequestFailed(Call<List<WlanInterface>> call, Throwable t, Response<List<WlanInterface>> response, NosCallbackErrorModel error) {
                        baseSwipeRefreshLayout.setRefreshing(false);
                        hideLoadingScreen();
                        showInfoBox();
                    }

                    @Override
                    public void onRequestSuccess(Call<List<WlanInterface>> call, Response<List<WlanInterface>> response) {
                        //Colocar aqui os dados do cache
                        memoryCacheOrchestrator.getRadioSettingsCache().setWlanInterfaceList(response.body());
                        baseSwipeRefreshLayout.setRefreshing(false);
                        hideLoadingScreen();
                        wlanManager.setManageableWlanInterfaceList(response.body());

                        if (wlanManager.getHomeWlanInterfaces().size() > 0) {
                            if (WlanManager.getViewMode(wlanManager.getHomeWlanInterfaces()) == WlanViewMode.MANY_DIFFERENT) {
                                Log.d("jdoe", "Wlans are different!");
                                updateWlanRecyclerView(wlanManager.getHomeWlanInterfaces());
                            } else {
                                Log.d("jdoe", "Wlans are the same!");
                                updateWlanRecyclerView(wlanManager.getHomeWlanInterfaces().subList(0, 1));
                            }
                            wifiWlansRecyclerView.setVisibility(View.VISIBLE);
                            alertInfobox.setVisibility(View.GONE);
                        } else {
                            showInfoBox();
                        }
                    }
                });
    }

    /**
     * Set screen content
     */
    private void setScreen() {
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh bypasses the cache so the reload reaches the router instead of
                // replaying stored data.
                wifiWrapper.ignoreCache();
                getScreenData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        wifiWlansRecyclerView.setLayoutManager(layoutManager);
    }

    private void showInfoBox() {
        alertInfobox.setVisibility(View.VISIBLE);
        wifiWlansRecyclerView.setVisibility(View.GONE);
    }

    private void updateWlanRecyclerView(List<WlanInterface> wlanInterfaceList) {
        if (wlanInterfaceList != null && wlanInterfaceList.size() > 0) {
            Log.d("jdoe", "Wlans to show: Count: " + wlanInterfaceList.size());
            // The existing adapter is reused on reloads so rows keep their bindings; a new one is
            // built only the first time, with this fragment as both field-change and header-click
            // listener.
            if (wifiWlansRecyclerView.getAdapter() != null) {
                ((WlanInterfaceAdapter) wifiWlansRecyclerView.getAdapter()).setWlanInterfaceList(wlanInterfaceList);
            } else {
                WlanInterfaceAdapter wlanInterfaceAdapter = new WlanInterfaceAdapter(getContext(), wlanInterfaceList, this, this);
                wifiWlansRecyclerView.setAdapter(wlanInterfaceAdapter);
            }
            // Nested scrolling is turned off so the list scrolls together with the parent layout
            // instead of on its own.
            ViewCompat.setNestedScrollingEnabled(wifiWlansRecyclerView, false);
        } else {
            // With no interfaces there is nothing to save, so the save menu item is hidden as
            // well.
            setMenuItemVisible(false);
            showInfoBox();
        }
    }

    @Override
    public void onFieldsValueChange() {
        setMenuItemVisible(true);
        setMenuItemEnable(true);
    }

    @Override
    public void onHeaderOptionClick(int wlanInterfaceIndex) {
        Log.d("jdoe", "OnHeaderOptionClick");
        // The full home list goes to the advanced screen even when only one row is displayed, and
        // the clicked index selects where it starts. The list is cast to ArrayList because
        // putSerializable needs a Serializable value.
        Bundle bundle = BundlerCreator.empty();
        BundlerCreator.addTitleToBundle(getString(R.string.wifi_advanced_title), bundle);
        bundle.putSerializable(WifiAdvandedFragment.WIFI_ADVANCED_CONFIG_WLAN_LIST_BUNDLE_KEY, (ArrayList) wlanManager.getHomeWlanInterfaces());
        bundle.putInt(WifiAdvandedFragment.WIFI_ADVANCED_CONFIG_START_INDEX_BUNDLE_KEY, wlanInterfaceIndex);
        navigationManager.goToMenu(MenuNodeIdEnum.APP_WIFI_ADVANCED_CONFIG, bundle, true);
    }

    @Override
    public void onValidationSucceeded() {
        Log.d("jdoe", "Validation Succeeded!");
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Checking the flag before clearing it means that, when several validators fail in one
        // save, only the first error's first rule message is shown as a popup.
        if (validationSucceed) {
            Log.d("jdoe", "Validation Failed!");
            showPopUpError(errors.get(0).getFailedRules().get(0).getMessage(getContext()));
        }

        validationSucceed = false;
    }

    @Override
    public void save() {
        super.save();

        // Assumed valid until a validator reports a failure; the check after the loop reads this
        // flag only after all validators have run, so it relies on the listener being called
        // during validate().
        validationSucceed = true;
        failedWlanSave.clear();
        WlanInterfaceAdapter adapter = (WlanInterfaceAdapter) wifiWlansRecyclerView.getAdapter();
        // Each validator gets this fragment as its listener again before validating, so results
        // always come back here.
        for (Validator validator : adapter.getInputValidatorList()) {
            validator.setValidationListener(this);
            validator.validate();
        }


        if (validationSucceed) {
            List<WlanInterfaceConfigModel> modifiedData = adapter.getModifiedData();
            showLoadingScreen();

            // Several modified interfaces go in one bulk request; a single modified entry is sent
            // with the per-type request for home WLANs.
            if (modifiedData.size() > 1) {
                // The home WLAN cache is cleared before sending, so the next load cannot return
                // settings from before the change.
                memoryCacheOrchestrator.getRadioSettingsCache().invalidateHomeWlans();
                wifiWrapper.setWlans(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                        WlanManager.getModifiedWifiJsonStringBody(modifiedData),
                        new NosRequesterCallbackListener<List<WlanInterface>>() {
                            @Override
                            public void onRequestFailed(Call<List<WlanInterface>> call, Throwable t, Response<List<WlanInterface>> response, NosCallbackErrorModel error) {
                                hideLoadingScreen();
                                // A failed save offers the user a retry of the same call; success
                                // only removes the loading screen, and the list is not reloaded.
                                showRetryableCallPopup(call, error);
                            }

                            @Override
                            public void onRequestSuccess(Call<List<WlanInterface>> call, Response<List<WlanInterface>> response) {
                                hideLoadingScreen();
                            }
                        });
            } else {
                memoryCacheOrchestrator.getRadioSettingsCache().invalidateHomeWlans();
                wifiWrapper.setWlansByType(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                        String.valueOf(WlanTypeEnum.HOME.getValue()),
                        WlanManager.getModifiedWifiJsonStringBody(modifiedData.get(0)),
                        new NosRequesterCallbackListener<List<WlanInterface>>() {
                            @Override
                            public void onRequestFailed(Call<List<WlanInterface>> call, Throwable t, Response<List<WlanInterface>> response, NosCallbackErrorModel error) {
                                hideLoadingScreen();
                                showRetryableCallPopup(call, error);
                            }

                            @Override
                            public void onRequestSuccess(Call<List<WlanInterface>> call, Response<List<WlanInterface>> response) {
                                hideLoadingScreen();
                            }
                        });
            }
        }
    }
}

/*
 * Screen for advanced Wi‑Fi settings, with one tab per radio band of the current device. When its
 * view is created, it requests the device's radios and, if none are held yet, its capabilities.
 * Each radio gets the interfaces passed in the arguments that share its band. From that data it
 * builds the tabs, or refreshes tabs that already exist. Cached radios and capabilities can fill
 * the tabs before the requests finish. Saving validates the selected tab, then sends that tab's
 * interface settings and, only after those succeed, its radio settings. When both succeed, it goes
 * back.
 */
package pt.nos.net.fragments.wlan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.dashboard.DashboardViewPagerAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseSaveFragment;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.interfaces.WlanRadioConfigModel;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.deviceGeneric.DeviceGenericWrapper;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.services.sequencial.SequentialCallItem;
import pt.nos.net.utils.services.sequencial.SequentialCallTask;
import pt.nos.net.utils.services.sequencial.SequentialErrorModel;
import pt.nos.net.utils.services.sequencial.interfaces.NosSequencialCallbackListener;
import pt.nos.net.utils.services.sequencial.interfaces.OnSequentialFinalCallbackListener;

public class WifiAdvandedFragment extends BaseSaveFragment implements Validator.ValidationListener {

    /**
     * Argument key for a serializable list of `WlanInterface`. The list is matched to radios by
     * band.
     */
    public static final String WIFI_ADVANCED_CONFIG_WLAN_LIST_BUNDLE_KEY = "WIFI_ADVANCED_CONFIG_WLAN_LIST_BUNDLE_KEY";
    /**
     * Argument key for the tab position to select when the tabs are first built. It defaults to 0
     * when the key is absent.
     */
    public static final String WIFI_ADVANCED_CONFIG_START_INDEX_BUNDLE_KEY = "WIFI_ADVANCED_CONFIG_START_INDEX_BUNDLE_KEY";

    @BindView(R.id.advanced_config_tab_layout)
    TabLayout advancedConfigTabLayout;

    @BindView(R.id.advanced_config_view_pager)
    ViewPager advancedConfigViewPager;

    /**
     * Created once, by the first `updateTabs` call that gets a non-empty list. After that, tabs
     * are only refreshed in place. Its item positions follow the order of the radio list used at
     * creation.
     */
    private DashboardViewPagerAdapter adapter;

    /**
     * Interfaces taken from the arguments. `buildWLanRadioListWithWlanInterfaces` needs this list
     * to be set.
     */
    private List<WlanInterface> wlanInterfaceList;
    private int startIndex = 0;

    //Services
    private WifiWrapper wifiWrapper;
    private DeviceGenericWrapper deviceGenericWrapper;

    //Response Vars
    private List<WlanRadio> wlanRadioList;
    /**
     * Kept across loads. While it is non-null, `getScreenData` does not request capabilities
     * again. It is passed to each tab when the tab is created.
     */
    private Capabilities capabilities;
    /**
     * Collects the failures of one `getScreenData` round, so that only one popup is shown when the
     * round ends.
     */
    private List<NosCallbackErrorModel> nosCallbackErrorModelList = new ArrayList<>();

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_wifi_advanded;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.WIFI_ADVANCED_CONFIGURATION;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            // Unchecked cast. The argument must hold a `List<WlanInterface>`.
            wlanInterfaceList = (List<WlanInterface>) args.getSerializable(WIFI_ADVANCED_CONFIG_WLAN_LIST_BUNDLE_KEY);
            startIndex = args.getInt(WIFI_ADVANCED_CONFIG_START_INDEX_BUNDLE_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows and enables the menu item on every resume.
        setMenuItemVisible(true);
        setMenuItemEnable(true);
    }

    @Override
    protected void onViewCreatedEvent() {
        // The wrappers must exist before `setScreen` and `getScreenData`, because both use them.
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);
        deviceGenericWrapper = new DeviceGenericWrapper(this, memoryCacheOrchestrator);
        setScreen();
        getScreenData();
    }

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_wifi_advanced_config_message);
        return true;
    }

    /**
     * Validates only the selected tab. The result arrives asynchronously in
     * `onValidationSucceeded` or `onValidationFailed`.
     */
    @Override
    public void save() {
        super.save();

        TabWifiAdvancedConfigFragment wifiAdvancedConfigFragment = (TabWifiAdvancedConfigFragment) adapter.getItem(advancedConfigTabLayout.getSelectedTabPosition());

        Validator validator = wifiAdvancedConfigFragment.getValidator();

        // The listener is set on every save because the validator belongs to the tab fragment, not
        // to this screen.
        validator.setValidationListener(this);

        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        // Tab position and pager item normally match, because `setupWithViewPager` ties the two
        // together. Radio index i and adapter item i are the same band because tabs were created
        // in list order.
        final TabWifiAdvancedConfigFragment wifiAdvancedConfigFragment = (TabWifiAdvancedConfigFragment) adapter.getItem(advancedConfigTabLayout.getSelectedTabPosition());

        final WlanRadio thisWlanRadio = wlanRadioList.get(advancedConfigViewPager.getCurrentItem());
        final WlanRadioConfigModel radioBody = wifiAdvancedConfigFragment.getRadioSaveModel();
        WlanInterfaceConfigModel wlanBody = wifiAdvancedConfigFragment.getWlanSaveModel();

        addLoadingUnitScreen();

        // The cached home WLANs and radio list are invalidated before the write, so the next read
        // goes to the server rather than showing stale values.
        memoryCacheOrchestrator.getRadioSettingsCache().invalidateHomeWlans();
        memoryCacheOrchestrator.getRadioSettingsCache().invalidateWlanRadio();

        // The interface is updated first, through the radio's first (and only attached) interface
        // id. The radio update is chained inside its success callback, so a failed interface
        // update never sends radio settings.
        wifiWrapper.setWlanById(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), thisWlanRadio.getWlanInterface().get(0).getId(),
                WlanManager.getModifiedWifiJsonStringBody(wlanBody),
                new NosRequesterCallbackListener<WlanInterface>() {
                    @Override
                    public void onRequestFailed(Call<WlanInterface> call, Throwable t, Response<WlanInterface> response, NosCallbackErrorModel errorModel) {
                        if (isAdded()) {
                            hideLoadingScreen();
                            baseSwipeRefreshLayout.setRefreshing(false);
                            showRetryableCallPopup(call, errorModel);
                        }
                    }

                    @Override
                    public void onRequestSuccess(Call<WlanInterface> call, Response<WlanInterface> response) {
                        if (isAdded()) {
                            addLoadingUnitScreen();
                            removeLoadingUnitScreen();
                        }
                        // The radio cache is invalidated again before the radio write. Reads made
                        // between the two requests could have filled it again.
                        memoryCacheOrchestrator.getRadioSettingsCache().invalidateWlanRadio();

                        // The radio is addressed by its band value sent as a string, for example a
                        // band value of 5 is sent as "5".
                        wifiWrapper.setWlanRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), String.valueOf(thisWlanRadio.getBand().getBandValue()),
                                radioBody, new NosRequesterCallbackListener<WlanRadio>() {
                                    @Override
                                    public void onRequestFailed(Call<WlanRadio> call, Throwable t, Response<WlanRadio> response, NosCallbackErrorModel errorModel) {
                                        removeLoadingUnitScreen();
                                        showRetryableCallPopup(call, errorModel);
                                    }

                                    @Override
                                    public void onRequestSuccess(Call<WlanRadio> call, Response<WlanRadio> response) {
                                        removeLoadingUnitScreen();
                                        // Leaves the screen only after both requests have
                                        // succeeded.
                                        simulateButtonBackPressed();
                                    }
                                });
                    }
                }, true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first failed rule of the first invalid field is shown, even if several fields
        // fail.
        Rule rule = errors.get(0).getFailedRules().get(0);
        String errorMessage = rule.getMessage(getContext());

        showPopUpError(errorMessage);
    }

    // Agrupa os dados das wlanRadio e as wlanInterface, de acordo com o seu identificador de banda
    private void buildWLanRadioListWithWlanInterfaces(List<WlanRadio> serverWlanRadioList) {
        //Tenta colocar um wlan respectivo para cada radio.. se houver
        for (int i = 0; i < serverWlanRadioList.size(); i++) {
            //obtem uma lista vazia
            if (serverWlanRadioList.get(i).getWlanInterface() == null) {
                // The list is cleared rather than added to, so interfaces returned by the server
                // or left from an earlier call are replaced. Calling this twice on the same list
                // therefore gives the same result.
                serverWlanRadioList.get(i).setWlanInterface(new ArrayList<WlanInterface>());
            } else {
                serverWlanRadioList.get(i).getWlanInterface().clear();
            }

            for (int j = 0; j < wlanInterfaceList.size(); j++) {
                if (wlanInterfaceList.get(j).getBand() == serverWlanRadioList.get(i).getBand()) {
                    serverWlanRadioList.get(i).getWlanInterface().add(wlanInterfaceList.get(j));
                    break;
                }
            }
        }
    }

    /**
     * Removes, in place, every interface whose type is not HOME from each radio's list. Stepping j
     * back after a removal re-checks the element that moved into slot j. For example, [HOME,
     * GUEST, GUEST, HOME] becomes [HOME, HOME] without skipping the second GUEST. A radio whose
     * list was null would fail here.
     */
    private void filterWLanInterfaceRadioList(List<WlanRadio> wlanRadioList) {
        for (int i = 0; i < wlanRadioList.size(); i++) {
            List<WlanInterface> wLanInterfaceList = wlanRadioList.get(i).getWlanInterface();

            for (int j = 0; j < wLanInterfaceList.size(); j++) {
                if (wLanInterfaceList.get(j).getType() != WlanTypeEnum.HOME) {
                    wLanInterfaceList.remove(j);
                    j--;
                }
            }
        }
    }

    /**
     * Starts the device requests and then, in the same pass, paints from cache if it can. The
     * cached tabs may therefore appear first, and the final callback refreshes them in place once
     * the requests end. Requires the wrappers from `onViewCreatedEvent`.
     */
    private void getScreenData() {
        showLoadingScreen();

        // Errors from the last round are cleared so only failures of this round are reported.
        nosCallbackErrorModelList.clear();

        List<SequentialCallItem> sequentialCallList = new ArrayList<>();
        final SequentialCallItem wlanRadioCallItem = new SequentialCallItem(wifiWrapper.callGetterWlansRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                Utils.stringToCommaString(ExpandOptionEnum.WLANINTERFACE.getValue())), new NosSequencialCallbackListener<List<WlanRadio>>() {
            @Override
            public void onRequestFailed(Call<List<WlanRadio>> call, Throwable t, Response<List<WlanRadio>> response, NosCallbackErrorModel errorModel, int index) {
                // Failures are only collected here. They are reported once, by the final callback.
                nosCallbackErrorModelList.add(errorModel);
            }

            @Override
            public void onRequestSuccess(Call<List<WlanRadio>> call, Response<List<WlanRadio>> response, int index) {
                memoryCacheOrchestrator.getRadioSettingsCache().setWlanRadioList(response.body());

                List<WlanRadio> serverWlanRadioList = response.body();
                // The radios from the server are paired with the interfaces from the arguments,
                // replacing the interfaces the expand option returned.
                buildWLanRadioListWithWlanInterfaces(serverWlanRadioList);

                wlanRadioList = serverWlanRadioList;
            }
        });

        final SequentialCallItem capabilitiesCallItem = new SequentialCallItem(deviceGenericWrapper.callGetterDeviceCapabilities(StaticClass.getDeviceListManager().getCurrentDevice().getMac()),
                new NosSequencialCallbackListener<Capabilities>() {
                    @Override
                    public void onRequestFailed(Call<Capabilities> call, Throwable t, Response<Capabilities> response, NosCallbackErrorModel errorModel, int index) {
                        nosCallbackErrorModelList.add(errorModel);
                    }

                    @Override
                    public void onRequestSuccess(Call<Capabilities> call, Response<Capabilities> response, int index) {
                        memoryCacheOrchestrator.getDeviceGenericCache().setCapabilities(response.body());

                        capabilities = response.body();
                    }
                });

        // Capabilities are fetched only while none are held.
        if (capabilities == null) {
            sequentialCallList.add(capabilitiesCallItem);
        }

        sequentialCallList.add(wlanRadioCallItem);

        SequentialCallTask sequentialCallTask = new SequentialCallTask(sequentialCallList, new OnSequentialFinalCallbackListener() {
            @Override
            public void onSequentialCallTaskEnded(List<SequentialErrorModel> errorModelList) {
                hideLoadingScreen();

                // A failed call is reported once and the load stops there; pulling to refresh asks
                // again.
                if (nosCallbackErrorModelList.size() > 0) {
                    showPopUpError(nosCallbackErrorModelList.get(0).getErrorTitle(getContext()),
                            nosCallbackErrorModelList.get(0).getErrorMessage(getContext()));
                    baseSwipeRefreshLayout.setEnabled(true);
                } else {
                    // True selects `startIndex`, but only if this call creates the tabs. If cached
                    // data already built them, this call refreshes them and leaves the current tab
                    // as it is.
                    updateTabs(wlanRadioList, true);
                }
            }
        }, this);

        sequentialCallTask.initiateNonSequencial();

        List<WlanRadio> cacheWlanRadioList = memoryCacheOrchestrator.getRadioSettingsCache().getWlanRadioList();
        Capabilities cacheCapabilities = memoryCacheOrchestrator.getDeviceGenericCache().getCapabilities();

        //region getScreenCache
        if ((cacheWlanRadioList != null) && (cacheWlanRadioList.size() > 0) && (cacheCapabilities != null)){
            buildWLanRadioListWithWlanInterfaces(cacheWlanRadioList);

            wlanRadioList = cacheWlanRadioList;
            capabilities = cacheCapabilities;

            hideLoadingScreen();
            updateTabs(wlanRadioList, true);
        }
        //endregion
    }

    /**
     * Pull-to-refresh path. Unlike `getScreenData`, it keeps the interfaces the server returns,
     * filtered to HOME ones, instead of pairing them with the arguments. It passes false, so the
     * selected tab is kept. Both cached and server results update the tabs.
     */
    private void refreshScreenData() {
        wifiWrapper.getWlansRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                Utils.stringToCommaString(ExpandOptionEnum.WLANINTERFACE.getValue()),
                new NosCachableRequesterCallbackListener<List<WlanRadio>>() {
                    @Override
                    public void onCacheReceived(List<WlanRadio> wlanRadioList) {
                        baseSwipeRefreshLayout.setRefreshing(false);
                        // Cached radios get the same HOME-only filter as server results, so both
                        // paths show the same kind of data.
                        filterWLanInterfaceRadioList(wlanRadioList);

                        updateTabs(wlanRadioList, false);
                    }

                    @Override
                    public void onRequestFailed(Call<List<WlanRadio>> call, Throwable t, Response<List<WlanRadio>> response, NosCallbackErrorModel errorModel) {
                        baseSwipeRefreshLayout.setRefreshing(false);
                        showRetryableCallPopup(call, errorModel);
                    }

                    @Override
                    public void onRequestSuccess(Call<List<WlanRadio>> call, Response<List<WlanRadio>> response) {
                        memoryCacheOrchestrator.getRadioSettingsCache().setWlanRadioList(response.body());

                        baseSwipeRefreshLayout.setRefreshing(false);

                        List<WlanRadio> serverWlanRadioList = response.body();
                        filterWLanInterfaceRadioList(serverWlanRadioList);
                        wlanRadioList = serverWlanRadioList;

                        updateTabs(wlanRadioList, false);
                    }
                });
    }

    private void setScreen() {
        baseSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The wrapper's cache is set aside for the refresh, so the user gets fresh data
                // rather than the cached copy.
                wifiWrapper.ignoreCache();
                refreshScreenData();
            }
        });
    }

    /**
     * Builds the tabs on the first non-empty list and only refreshes them afterwards. The refresh
     * enables pull-to-refresh in every case, including an empty or null list, where nothing else
     * changes.
     */
    private void updateTabs(List<WlanRadio> wlanRadioList, boolean setFirstItem) {
        if ((wlanRadioList == null) || (wlanRadioList.size() <= 0)) {
            baseSwipeRefreshLayout.setEnabled(true);
            return;
        }

        if (advancedConfigViewPager.getAdapter() != null) {
            //Como as tabs já se encontram criadas e populadas, esta função serve simplesmente para atualizar os dados das mesmas
            for (int i = 0; i < wlanRadioList.size(); i++) {
                TabWifiAdvancedConfigFragment wifiAdvancedConfigFragment = ((TabWifiAdvancedConfigFragment) adapter.getItem(i));
                wifiAdvancedConfigFragment.refreshDataScreen(wlanRadioList.get(i));
                advancedConfigViewPager.requestLayout();
            }
        } else {
            adapter = new DashboardViewPagerAdapter(getChildFragmentManager());

            for (WlanRadio wlanRadio : wlanRadioList) {
                TabWifiAdvancedConfigFragment wifiAdvancedConfigFragment = TabWifiAdvancedConfigFragment.newInstance(navigationManager, wlanRadio, capabilities);
                // Each tab is titled with its band taken from the radio's first interface, so
                // every radio must have at least one attached interface here.
                adapter.addFragment(wifiAdvancedConfigFragment, wlanRadio.getWlanInterface().get(0).getBand().getValue());
            }

            advancedConfigViewPager.setAdapter(adapter);
            advancedConfigViewPager.requestLayout();

            advancedConfigTabLayout.setupWithViewPager(advancedConfigViewPager);

            // With only one band, the tab strip is hidden and the pager alone is shown.
            if(wlanRadioList.size() > 1) {
                advancedConfigTabLayout.setVisibility(View.VISIBLE);
            }
            else{
                advancedConfigTabLayout.setVisibility(View.GONE);
            }

            advancedConfigViewPager.setVisibility(View.VISIBLE);

            if (setFirstItem) {
                // `startIndex` must be a valid tab position for the number of radios.
                advancedConfigViewPager.setCurrentItem(startIndex);
            }
        }

        baseSwipeRefreshLayout.setEnabled(true);
    }
}

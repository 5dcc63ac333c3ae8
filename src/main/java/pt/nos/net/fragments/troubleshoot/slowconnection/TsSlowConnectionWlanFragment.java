/*
 * Shows the current device's wireless radios for a slow-connection troubleshoot and moves a single
 * action button through three states. Radio data is fetched through WifiWrapper, from cache or
 * network, and stored in wlanRadioList. Each result refreshes the list adapter and recomputes the
 * button state. In the optimize state, pressing the button sends an optimize request for each
 * weak, enabled radio and then refetches with the cache bypassed. A later press can open the
 * device list or go back. optimizedOnce is the shared flag that turns a second weak result into
 * the device-list state.
 */
package pt.nos.net.fragments.troubleshoot.slowconnection;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.troubleshoot.TsSlowConnectionWifiAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.services.sequencial.SequentialCallItem;
import pt.nos.net.utils.services.sequencial.SequentialCallTask;
import pt.nos.net.utils.services.sequencial.SequentialErrorModel;
import pt.nos.net.utils.services.sequencial.interfaces.NosSequencialCallbackListener;
import pt.nos.net.utils.services.sequencial.interfaces.OnSequentialFinalCallbackListener;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosInfoBox;

public class TsSlowConnectionWlanFragment extends BaseFragment {
    /**
     * Created in onViewCreatedEvent. Every fetch and optimize request goes through it, and
     * ignoreCache is called on it whenever the next fetch must bypass cached data.
     */
    private WifiWrapper wifiWrapper;

    @BindView(R.id.wifiListRecyclerView)
    RecyclerView wifiListRecyclerView;
    @BindView(R.id.slowConnInfoBox)
    NosInfoBox slowConnInfoBox;
    @BindView(R.id.actionButton)
    NosButton actionButton;

    /**
     * Set when the optimize action is pressed and never cleared in this class. A radio that is
     * still below the threshold afterwards therefore leads to WATCH_EQUIP instead of offering
     * optimize again.
     */
    private boolean optimizedOnce = false;
    /**
     * Chosen in setInfoBoxAndActionButton and read by onViewClicked. It stays null until the first
     * non-empty radio list arrives.
     */
    private ActionButtonState currState;
    /**
     * Last radio list received from cache or network. performOptimize iterates it and WATCH_EQUIP
     * passes it on, so both depend on a fetch having completed.
     */
    private List<WlanRadio> wlanRadioList;

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_ts_slow_connection_wlan;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT_SLOW_CONNECTIVITY;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    @Override
    protected void onViewCreatedEvent() {
        // The wrapper must exist before getScreenData runs. setScreen installs the layout manager
        // before any adapter can be set on the list.
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);
        setScreen();
        showLoadingScreen();
        getScreenData();
    }

    private void setScreen() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        wifiListRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh tells the wrapper to ignore its cache before fetching again, the same
        // step performOptimize takes after its requests succeed.
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                wifiWrapper.ignoreCache();
                getScreenData();
            }
        });
    }

    /**
     * Requests the radios of the current device with the WLAN interface expanded. Cached and
     * network results take the same path, and every outcome stops both the loading screen and the
     * swipe spinner, so neither stays on after a failure.
     */
    private void getScreenData() {
        wifiWrapper.getWlansRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                Utils.stringToCommaString(ExpandOptionEnum.WLANINTERFACE.getValue()),
                new NosCachableRequesterCallbackListener<List<WlanRadio>>() {
                    @Override
                    public void onCacheReceived(List<WlanRadio> entryReceived) {
                        hideLoadingScreen();
                        baseSwipeRefreshLayout.setRefreshing(false);
                        wlanRadioList = entryReceived;
                        updateScreenWithRadios(wlanRadioList);
                    }

                    @Override
                    public void onRequestSuccess(Call<List<WlanRadio>> tCall, Response<List<WlanRadio>> tResponse) {
                        hideLoadingScreen();
                        baseSwipeRefreshLayout.setRefreshing(false);
                        // A null body is stored as is and handled by updateScreenWithRadios as the
                        // empty case.
                        wlanRadioList = tResponse.body();
                        updateScreenWithRadios(wlanRadioList);
                    }

                    @Override
                    public void onRequestFailed(Call<List<WlanRadio>> tCall, Throwable t, Response<List<WlanRadio>> tResponse, NosCallbackErrorModel nosCallbackErrorModel) {
                        hideLoadingScreen();
                        baseSwipeRefreshLayout.setRefreshing(false);
                        // The failed call is handed to the retry popup. wlanRadioList and the
                        // visible screen keep their previous content.
                        showRetryableCallPopup(tCall, nosCallbackErrorModel);
                    }
                });
    }

    /**
     * An existing adapter is given the new list instead of being replaced, which is the path taken
     * on refresh and after optimizing. A null or empty list hides the list and button and shows
     * only the error text in the info box.
     */
    private void updateScreenWithRadios(List<WlanRadio> wlanRadios) {
        if (wlanRadios != null && wlanRadios.size() > 0) {
            if (wifiListRecyclerView.getAdapter() != null) {
                ((TsSlowConnectionWifiAdapter) wifiListRecyclerView.getAdapter()).setWlanRadioList(wlanRadios);
            } else {
                final TsSlowConnectionWifiAdapter tsSlowConnectionWifiAdapter = new TsSlowConnectionWifiAdapter(wlanRadios);
                wifiListRecyclerView.setAdapter(tsSlowConnectionWifiAdapter);
            }
            ViewCompat.setNestedScrollingEnabled(wifiListRecyclerView, false);
            wifiListRecyclerView.setVisibility(View.VISIBLE);
            setInfoBoxAndActionButton(wlanRadios);
        } else {
            wifiListRecyclerView.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            slowConnInfoBox.setVisibility(View.VISIBLE);
            slowConnInfoBox.setText(R.string.ts_slow_connection_error_text);
        }
    }

    /**
     * needOptimize is true when any radio has a link optimize value below 60 and an enabled home
     * interface. For example, radios at 45 (enabled) and 80 give true, while a radio at 45 with a
     * disabled or missing interface plus one at 80 give false.
     */
    private void setInfoBoxAndActionButton(List<WlanRadio> wlanRadios) {
        boolean needOptimize = false;
        for (WlanRadio singleRadio : wlanRadios) {
            // Placing needOptimize last in the OR keeps an earlier true from being lost while
            // every radio is still checked.
            needOptimize = (singleRadio.getLinkOptimizePercentageValue() < 60
                    && singleRadio.getHomeWlanInterface() != null
                    && singleRadio.getHomeWlanInterface().isEnabled()) || needOptimize;
        }

        // The first weak result offers optimize, a weak result after optimizing moves to
        // WATCH_EQUIP, and no weak radio gives DONE with a success box.
        if (needOptimize && !optimizedOnce) {
            currState = ActionButtonState.OPTIMIZE;
            actionButton.setMainText(R.string.ts_slow_connection_state_btn_text_optimize);
            slowConnInfoBox.setMode(NosInfoBox.Mode.WARNING);
            slowConnInfoBox.setText(R.string.ts_slow_connection_state_info_box_optimize);
        } else if (needOptimize && optimizedOnce) {
            currState = ActionButtonState.WATCH_EQUIP;
            actionButton.setMainText(R.string.ts_slow_connection_state_btn_text_watch_equip);
            slowConnInfoBox.setMode(NosInfoBox.Mode.WARNING);
            slowConnInfoBox.setText(R.string.ts_slow_connection_state_info_box_watch_equip);
        } else {
            currState = ActionButtonState.DONE;
            actionButton.setMainText(R.string.ts_slow_connection_state_btn_text_done);
            slowConnInfoBox.setMode(NosInfoBox.Mode.SUCCESS);
            slowConnInfoBox.setText(R.string.ts_slow_connection_state_info_box_done);
        }

        slowConnInfoBox.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
    }

    /**
     * Acts on the state set by the last data update. Clicks arrive through the debouncing listener
     * installed by the view binding.
     */
    @OnClick({R.id.actionButton})
    public void onViewClicked() {
        switch (currState) {
            case WATCH_EQUIP:
                Bundle bundle = BundlerCreator.empty();
                BundlerCreator.addTitleToBundle(this.actionBarTitle, bundle);
                // The radio list is passed under this key to the slow-connection device list menu,
                // together with the current action bar title.
                bundle.putSerializable("TS_SLOW_CONNECTION_DEVICES_LIST_WLAN_RADIO_BUNDLE_KEY", (ArrayList<WlanRadio>) wlanRadioList);
                navigationManager.goToMenu(MenuNodeIdEnum.APP_WIFI_TROUBLESHOOT_SLOW_CONNECTION_DEVICES_LIST, bundle, true);
                break;
            case OPTIMIZE:
                // Set before the requests start, so the refetch that follows them can pick
                // WATCH_EQUIP if a radio is still weak.
                optimizedOnce = true;
                performOptimize();
                break;
            case DONE:
                simulateButtonBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same below-60, enabled-interface test as setInfoBoxAndActionButton, so only radios
     * that triggered the optimize state are sent a set request for their band.
     */
    private void performOptimize() {
        List<SequentialCallItem> callList = new ArrayList<>();
        for (WlanRadio singleRadio : wlanRadioList) {
            if (singleRadio.getLinkOptimizePercentageValue() < 60
                    && singleRadio.getHomeWlanInterface() != null
                    && singleRadio.getHomeWlanInterface().isEnabled()) {
                // One loading unit is added per queued request, and each one is removed in that
                // request's success or failure callback.
                addLoadingUnitScreen();
                Call call = wifiWrapper.callGetterSetWlanRadio(
                        StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                        singleRadio.getBand().getBandValue(),
                        WlanManager.getOptimizeRadioBody(true));
                callList.add(new SequentialCallItem(call, new NosSequencialCallbackListener() {
                    @Override
                    public void onRequestSuccess(Call tCall, Response tResponse, int index) {
                        removeLoadingUnitScreen();
                    }

                    @Override
                    public void onRequestFailed(Call tCall, Throwable t, Response tResponse, NosCallbackErrorModel errorModel, int index) {
                        removeLoadingUnitScreen();
                    }
                }));
            }
        }

        // After all requests end, the first error, if any, drives the retry popup. Otherwise a
        // loading unit is added and the screen is refetched with the cache bypassed, so the new
        // link values decide the next state.
        SequentialCallTask sct = new SequentialCallTask(callList, new OnSequentialFinalCallbackListener() {
            @Override
            public void onSequentialCallTaskEnded(List<SequentialErrorModel> errorModelList) {
                if (errorModelList.size() > 0) {
                    showRetryableCallPopup(errorModelList.get(0).getCall(), errorModelList.get(0).getErrorModel());
                } else {
                    addLoadingUnitScreen();
                    wifiWrapper.ignoreCache();
                    getScreenData();
                }
            }
        }, this);
        sct.initiateNonSequencial();
    }

    // === Enums ===

    enum ActionButtonState {
        /**
         * DONE goes back, WATCH_EQUIP opens the device list, and OPTIMIZE sends the optimize
         * requests, as dispatched in onViewClicked.
         */
        DONE,
        WATCH_EQUIP,
        OPTIMIZE
    }
}

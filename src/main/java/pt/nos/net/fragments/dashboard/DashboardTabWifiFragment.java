/*
 * Shows the router's WlanRadio entries as a grid of cards above a button that opens Wi-Fi
 * configuration, with an optional status box on top. A caller pushes data through updateData and
 * updateNotificationBar. Both store the values in fields, then either draw them at once if the
 * views are bound or set needUpdateScreen so onResume redraws. onCreateView rebuilds the grid
 * adapter from the stored list and replays the stored mode and message, so data that arrived
 * before the view existed still appears.
 */
package pt.nos.net.fragments.dashboard;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.dashboard.DashboardNetworkStatusWifiAdapter;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseTabFragment;
import pt.nos.net.fragments.dashboard.interfaces.DashboardTabWifiListener;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.navigation.NavigationManager;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosDashboardInfoBox;

public class DashboardTabWifiFragment extends BaseTabFragment implements DashboardTabWifiListener {

    @BindView(R.id.dashboard_network_status_info_box)
    NosDashboardInfoBox dashboardNetworkStatusInfoBox;
    @BindView(R.id.dashboard_network_status_recycler_view)
    RecyclerView dashboardNetworkStatusRecyclerView;
    @BindView(R.id.dashboard_network_status_btn)
    NosButton dashboardNetworkStatusBtn;

    /**
     * Starts empty so the adapter built in onCreateView always has a list, even before any update;
     * updateData replaces the reference rather than copying.
     */
    private List<WlanRadio> wlanRadioList = new ArrayList<>();
    /**
     * Last mode passed to updateNotificationBar; while it or infoBoxMessage is null, the info box
     * is left untouched.
     */
    private NosDashboardInfoBox.NosDashboardInfoBoxModeEnum infoBoxMode;
    private String infoBoxMessage;
    /**
     * Set when an update arrives while the view is not bound. onResume consumes and clears it.
     */
    boolean needUpdateScreen = false;


    /**
     * Passes the navigation manager through the arguments bundle rather than a constructor
     * parameter.
     */
    public static DashboardTabWifiFragment newInstance(NavigationManager navigationManager) {
        DashboardTabWifiFragment fragment = new DashboardTabWifiFragment();
        Bundle bundle = new Bundle();
        BundlerCreator.addNavigationManagerToBundle(navigationManager, bundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public AnalyticsScreenNameEnum getAnalyticsScreen() {
        return AnalyticsScreenNameEnum.DASHBOARD_CONNECTION_STATE_WIFI;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard_network_status, container, false);
        ButterKnife.bind(this, rootView);

        // Cleared because the lines below rebuild the grid from wlanRadioList and replay the
        // stored status, which covers any pending redraw.
        needUpdateScreen = false;

        dashboardNetworkStatusBtn.setVisibility(View.VISIBLE);
        dashboardNetworkStatusBtn.setMainText(getResources().getString(R.string.dashboard_tab_wifi_config_wifi));
        dashboardNetworkStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), getAnalyticsScreen().toString(), AnalyticsScreenNameEnum.WIFI_QUICK_CONFIGURATION.toString());
                navigationManager.goToMenu(MenuNodeIdEnum.MENUWIFICONFIGURATION, BundlerCreator.empty(), true);
            }
        });

        // Tablets get 4 columns and phones 2, so eight radios fill two rows on a tablet and four
        // on a phone.
        int nrCollums = Utils.isTablet(getContext()) ? 4 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), nrCollums);
        layoutManager.setAutoMeasureEnabled(true);
        dashboardNetworkStatusRecyclerView.setLayoutManager(layoutManager);
        // Hands the stored list to the new adapter, so radios received before the view existed
        // show immediately.
        DashboardNetworkStatusWifiAdapter dashboardNetworkStatusWifiAdapter = new DashboardNetworkStatusWifiAdapter(getContext(), wlanRadioList);
        dashboardNetworkStatusRecyclerView.setAdapter(dashboardNetworkStatusWifiAdapter);

        // Has no effect until a status has been stored, since both mode and message must be
        // non-null.
        updateScreenData(infoBoxMode, infoBoxMessage);

        Log.d("dashdev", "DashboardTabWifiFragment onCreateView");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set by an update that arrived while the views were unbound; redraws both the list and
        // the status from the stored fields.
        if (needUpdateScreen) {
            needUpdateScreen = false;

            updateScreenData(wlanRadioList);
            updateScreenData(infoBoxMode, infoBoxMessage);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        // Logs this tab as the current screen when it becomes visible; skipped while
        // analyticsManager is still null.
        if (isFragmentVisible && analyticsManager != null) {
            analyticsManager.setCurrentScreen(getActivity(), getAnalyticsScreen().toString(), getClass().getName());
        }
    }

    /**
     * Swaps the list into the existing adapter and refreshes it. A null or empty list is ignored,
     * so the grid keeps its previous radios. The cast relies on the adapter set in onCreateView.
     */
    private void updateScreenData(List<WlanRadio> dashboardList) {
        if (dashboardList != null && dashboardList.size() > 0) {
            DashboardNetworkStatusWifiAdapter dashboardNetworkStatusWifiAdapter = (DashboardNetworkStatusWifiAdapter) dashboardNetworkStatusRecyclerView.getAdapter();
            dashboardNetworkStatusWifiAdapter.setWlanRadioList(dashboardList);
            dashboardNetworkStatusWifiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * If either argument is null nothing changes, and this method only ever makes the box visible,
     * never hides it.
     */
    private void updateScreenData(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum mode, String message) {
        if (mode != null && message != null){
            dashboardNetworkStatusInfoBox.setVisibility(View.VISIBLE);
            dashboardNetworkStatusInfoBox.setDashboardInfoBoxMode(mode);
            dashboardNetworkStatusInfoBox.setDashboardMessage(message);
        }
    }

    @Override
    public void updateData(List<WlanRadio> dashboardList) {
        Log.d("dashdev", "DashboardTabWifiFragment updateData");
        // The list is stored even when the view is bound, so a later onCreateView or onResume
        // rebuilds from the newest data.
        wlanRadioList = dashboardList;
        // The recycler view is null until onCreateView binds it, which is when the redraw has to
        // wait for onResume.
        if (dashboardNetworkStatusRecyclerView != null) {
            updateScreenData(dashboardList);
        } else {
            needUpdateScreen = true;
        }
    }

    @Override
    public void updateNotificationBar(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum mode, String message) {
        // Stored first, so a later recreated view shows them too.
        infoBoxMode = mode;
        infoBoxMessage = message;
        if (dashboardNetworkStatusInfoBox != null) {
            updateScreenData(mode, message);
        } else {
            needUpdateScreen = true;
        }
    }
}

/*
 * Shows a grid of LAN interfaces and an optional info box, with data pushed in through
 * DashboardTabInternetListener. updateData and updateNotificationBar store what they receive. If
 * the views are bound they draw it at once; otherwise they set a flag, and onResume redraws from
 * the stored fields. onCreateView builds the grid from the stored list and re-applies any stored
 * notification, so data that arrived before the view existed still gets shown. When the tab
 * becomes visible, setUserVisibleHint reports its screen name to analytics.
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
import pt.nos.net.adapters.dashboard.DashboardNetworkStatusInternetAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseTabFragment;
import pt.nos.net.fragments.dashboard.interfaces.DashboardTabInternetListener;
import pt.nos.net.model.routermanager.interfaces.LanInterface;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosDashboardInfoBox;

public class DashboardTabInternetFragment extends BaseTabFragment implements DashboardTabInternetListener {

    /**
     * Holds the list updateData last received; onCreateView passes it to the new adapter, so a
     * recreated view shows it.
     */
    List<LanInterface> lanInterfaceList = new ArrayList<>();

    /**
     * Set when data arrives while the view is not bound; onResume then redraws from the stored
     * fields.
     */
    boolean needUpdateScreen = false;
    /**
     * Last mode and message from updateNotificationBar; the info box is drawn only when both are
     * non-null.
     */
    private NosDashboardInfoBox.NosDashboardInfoBoxModeEnum infoBoxMode;
    private String infoBoxMessage;

    @BindView(R.id.dashboard_network_status_info_box)
    NosDashboardInfoBox dashboardNetworkStatusInfoBox;

    @BindView(R.id.dashboard_network_status_recycler_view)
    RecyclerView dashboardNetworkStatusRecyclerView;

    @BindView(R.id.dashboard_network_status_btn)
    NosButton dashboardNetworkStatusBtn;

    public static DashboardTabInternetFragment newInstance() {
        return new DashboardTabInternetFragment();
    }

    /**
     * Pushes the list into the adapter set up in onCreateView, so it needs the view to be bound. A
     * null or empty list returns early and leaves the rows already shown in place.
     */
    private void updateScreenData(List<LanInterface> lanInterfaceList) {
        if (lanInterfaceList != null && lanInterfaceList.size() > 0) {
            DashboardNetworkStatusInternetAdapter adapter = (DashboardNetworkStatusInternetAdapter) dashboardNetworkStatusRecyclerView.getAdapter();
            adapter.setLanInterfaceList(lanInterfaceList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This method only shows and fills the box; when either argument is null the box keeps its
     * current state.
     */
    private void updateScreenData(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum infoBoxMode, String infoBoxMessage) {
        if (infoBoxMode != null && infoBoxMessage != null) {
            dashboardNetworkStatusInfoBox.setVisibility(View.VISIBLE);
            dashboardNetworkStatusInfoBox.setDashboardInfoBoxMode(infoBoxMode);
            dashboardNetworkStatusInfoBox.setDashboardMessage(infoBoxMessage);
        }
    }


    @Override
    public AnalyticsScreenNameEnum getAnalyticsScreen() {
        return AnalyticsScreenNameEnum.DASHBOARD_CONNECTION_STATE_ETHERNET;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Log.d("devtag", "DashboardTabInternetFragment onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard_network_status, container, false);
        ButterKnife.bind(this, rootView);

        // Cleared because this method already shows the stored list, through the adapter, and the
        // stored notification, further down.
        needUpdateScreen = false;

        dashboardNetworkStatusBtn.setVisibility(View.GONE);

        // Four columns on a tablet and two otherwise; GridLayoutManager extends
        // LinearLayoutManager, which is why the variable can have the wider type.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),
                Utils.isTablet(getContext()) ? 4 : 2);
        // Auto-measure lets the RecyclerView size itself to its items when its layout size wraps
        // its content.
        linearLayoutManager.setAutoMeasureEnabled(true);
        dashboardNetworkStatusRecyclerView.setLayoutManager(linearLayoutManager);
        DashboardNetworkStatusInternetAdapter adapter = new DashboardNetworkStatusInternetAdapter(getContext(), lanInterfaceList);
        dashboardNetworkStatusRecyclerView.setAdapter(adapter);

        // Re-applies any notification stored while no view was bound.
        updateScreenData(infoBoxMode, infoBoxMessage);

        Log.d("devtag", "DashboardTabInternetFragment onCreateView");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after an update came in with no bound view; both kinds of data are redrawn,
        // and each helper skips whatever is null.
        if (needUpdateScreen) {
            needUpdateScreen = false;
            updateScreenData(lanInterfaceList);
            updateScreenData(infoBoxMode, infoBoxMessage);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the screen only when the tab is shown and the analytics manager has been set.
        if (isVisibleToUser && analyticsManager != null) {
            analyticsManager.setCurrentScreen(getActivity(), getAnalyticsScreen().toString(),
                    getClass().getName());
        }
    }

    @Override
    public void updateData(List<LanInterface> lanInterfaceList) {
        Log.d("devtag", "DashboardTabInternetFragment updateData");
        this.lanInterfaceList = lanInterfaceList;
        // Drawing needs the bound recycler view, which exists only once the view is created.
        if (dashboardNetworkStatusRecyclerView != null) {
            updateScreenData(lanInterfaceList);
        } else {
            needUpdateScreen = true;
        }
    }

    @Override
    public void updateNotificationBar(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum infoBoxMode,
                                      String infoBoxMessage) {

        // Stored before the view check so onCreateView and onResume can show it later.
        this.infoBoxMode = infoBoxMode;
        this.infoBoxMessage = infoBoxMessage;

        // The info box field is bound and unbound together with the recycler view, so either one
        // tells whether the view exists.
        if (dashboardNetworkStatusInfoBox != null) {
            updateScreenData(infoBoxMode, infoBoxMessage);
        } else {
            needUpdateScreen = true;
        }
    }
}

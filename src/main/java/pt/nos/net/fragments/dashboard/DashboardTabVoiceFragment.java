/*
 * Shows the voice lines of the VoIP services pushed in through DashboardTabVoipListener as a grid,
 * together with an optional info box. updateData keeps the services and flattens their lines into
 * one list. If the recycler view is bound it redraws at once; if not, it sets a flag that onResume
 * acts on. updateNotificationBar stores the box's mode and message and follows the same
 * draw-now-or-defer rule. onCreateView gives the new adapter the stored line list and re-applies
 * any stored notification, so data that arrived before the view existed still gets shown.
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
import pt.nos.net.adapters.dashboard.DashboardNetworkStatusVoiceAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseTabFragment;
import pt.nos.net.fragments.dashboard.interfaces.DashboardTabVoipListener;
import pt.nos.net.model.routermanager.services.VoiceLine;
import pt.nos.net.model.routermanager.services.VoipService;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosDashboardInfoBox;

public class DashboardTabVoiceFragment extends BaseTabFragment implements DashboardTabVoipListener {

    /**
     * Raw services from updateData, kept so that onResume can rebuild the line list from them.
     */
    private List<VoipService> voipServiceList = new ArrayList<>();
    /**
     * Flattened lines of every stored service; handed to the adapter when the view is created, so
     * a recreated view starts with the latest lines.
     */
    private List<VoiceLine> voiceLineList = new ArrayList<>();

    /**
     * Marks an update that arrived with no bound view. onResume clears it and redraws;
     * onCreateView also clears it, since the new view already receives the stored data.
     */
    boolean needUpdateScreen = false;
    private NosDashboardInfoBox.NosDashboardInfoBoxModeEnum infoBoxMode;
    private String infoBoxMessage;

    @BindView(R.id.dashboard_network_status_info_box)
    NosDashboardInfoBox dashboardNetworkStatusInfoBox;

    @BindView(R.id.dashboard_network_status_recycler_view)
    RecyclerView dashboardNetworkStatusRecyclerView;

    @BindView(R.id.dashboard_network_status_btn)
    NosButton dashboardNetworkStatusBtn;

    public static DashboardTabVoiceFragment newInstance() {
        return new DashboardTabVoiceFragment();
    }

    /**
     * Builds a new flat list by appending each service's lines in order and sets it on the
     * adapter; for example, services with 2 and 1 lines give 3 rows. A null or empty service list
     * leaves the rows already shown as they are.
     */
    private void updateScreenData(List<VoipService> voipServiceList) {
        if (voipServiceList != null && voipServiceList.size() > 0) {
            DashboardNetworkStatusVoiceAdapter adapter = (DashboardNetworkStatusVoiceAdapter) dashboardNetworkStatusRecyclerView.getAdapter();
            List<VoiceLine> voiceLineList = new ArrayList<>();
            for (VoipService service : voipServiceList) {
                voiceLineList.addAll(service.getLines());
            }
            adapter.setVoiceLineList(voiceLineList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This method only shows and fills the box; when either argument is null the box stays as it
     * was.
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
        return AnalyticsScreenNameEnum.DASHBOARD_CONNECTION_STATE_VOICE;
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

        needUpdateScreen = false;

        dashboardNetworkStatusBtn.setVisibility(View.GONE);

        // Four grid columns on a tablet and two otherwise.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),
                Utils.isTablet(getContext()) ? 4 : 2);
        linearLayoutManager.setAutoMeasureEnabled(true);
        dashboardNetworkStatusRecyclerView.setLayoutManager(linearLayoutManager);
        DashboardNetworkStatusVoiceAdapter adapter = new DashboardNetworkStatusVoiceAdapter(voiceLineList);

        dashboardNetworkStatusRecyclerView.setAdapter(adapter);

        // Shows any notification stored before this view existed.
        updateScreenData(infoBoxMode, infoBoxMessage);

        Log.d("devtag", "DashboardTabInternetFragment onCreateView");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws only after an update came in while no view was bound.
        if (needUpdateScreen) {
            needUpdateScreen = false;
            updateScreenData(voipServiceList);
            updateScreenData(infoBoxMode, infoBoxMessage);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && analyticsManager != null) {
            analyticsManager.setCurrentScreen(getActivity(), getAnalyticsScreen().toString(),
                    getClass().getName());
        }
    }

    @Override
    public void updateData(List<VoipService> voipServiceList) {
        Log.d("devtag", "DashboardTabVoiceFragment updateData");
        this.voipServiceList = voipServiceList;

        voiceLineList.clear();
        for (VoipService service : voipServiceList) {
            voiceLineList.addAll(service.getLines());
        }

        // The recycler view is null before onCreateView binds it, so in that case drawing waits
        // for onResume.
        if (dashboardNetworkStatusRecyclerView != null) {
            updateScreenData(voipServiceList);
        } else {
            needUpdateScreen = true;
        }
    }

    @Override
    public void updateNotificationBar(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum infoBoxMode,
                                      String infoBoxMessage) {
        // Stored first, like the Internet tab, so a view recreated later shows the latest one.
        this.infoBoxMode = infoBoxMode;
        this.infoBoxMessage = infoBoxMessage;
        if (dashboardNetworkStatusInfoBox != null) {
            updateScreenData(infoBoxMode, infoBoxMessage);
        } else {
            needUpdateScreen = true;
        }
    }
}

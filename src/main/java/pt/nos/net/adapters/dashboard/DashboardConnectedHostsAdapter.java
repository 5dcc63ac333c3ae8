/*
 * Binds a list of connected-host models to dashboard rows in a RecyclerView. Each row is inflated
 * from the shared host item layout. The view holder then fills it with its model, a circular type
 * icon that ConnectedHostManager picks from the model's host, and the listener passed at
 * construction, through which row events reach the caller. The list is held by reference and
 * replaced wholesale through setConnectedHosts, which redraws every row.
 */
package pt.nos.net.adapters.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.dashboard.viewHolders.DashboardConnectedHostsViewHolder;
import pt.nos.net.adapters.dashboard.viewHolders.models.DashboardConnectedHostsModel;
import pt.nos.net.fragments.hosts.interfaces.OnConnectedHostEventListener;
import pt.nos.net.managers.wlan.ConnectedHostManager;
import pt.nos.net.utils.Log;

/**
 * Custom adapter to show the connected hosts
 */
public class DashboardConnectedHostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DashboardConnectedHostsModel> connectedHostsModelList;
    private OnConnectedHostEventListener hostEventListener;

    public DashboardConnectedHostsAdapter(List<DashboardConnectedHostsModel> connectedHostsModelList, OnConnectedHostEventListener hostEventListener) {
        this.connectedHostsModelList = connectedHostsModelList;
        this.hostEventListener = hostEventListener;
    }

    @Override
    public int getItemCount() {
        return connectedHostsModelList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds
        // DashboardConnectedHostsViewHolder, whatever the view type.
        DashboardConnectedHostsViewHolder viewHolder = (DashboardConnectedHostsViewHolder) holder;
        Log.d("jdoe", "DashboardConnectedHostsAdapter onBindViewHolder Device: " + position + " ; Total: " + connectedHostsModelList.size());
        viewHolder.init(connectedHostsModelList.get(position), ConnectedHostManager.getHostTypeDrawableCircle(connectedHostsModelList.get(position).getConnectedHost()), hostEventListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_host_item, parent, false);
        return new DashboardConnectedHostsViewHolder(convertView);
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged so the count and every visible row are
     * rebound; no diffing is done.
     */
    public void setConnectedHosts(List<DashboardConnectedHostsModel> connectedHostsModelList) {
        this.connectedHostsModelList = connectedHostsModelList;
        this.notifyDataSetChanged();
    }
}

/*
 * Lists connected hosts, one row per ConnectedHost, each built from the same row layout and handed
 * the host and the shared event listener. setConnectedHostList swaps in a new list and redraws all
 * rows.
 */
package pt.nos.net.adapters.wlans;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.wlans.viewHolders.WlanGuestHostViewHolder;
import pt.nos.net.fragments.wlan.interfaces.OnWlanGuestHostItemEventListener;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;

public class WlanGuestHostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read on every count and bind, so it must not be null.
     */
    private List<ConnectedHost> connectedHostList;
    private OnWlanGuestHostItemEventListener hostItemEventListener;

    public WlanGuestHostsAdapter(List<ConnectedHost> connectedHostList, OnWlanGuestHostItemEventListener hostItemEventListener) {
        this.connectedHostList = connectedHostList;
        this.hostItemEventListener = hostItemEventListener;
    }

    @Override
    public int getItemCount() {
        return connectedHostList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WlanGuestHostViewHolder) holder).initHost(connectedHostList.get(position), hostItemEventListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but left unattached, because
        // RecyclerView attaches it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wlan_guest_host_item, parent, false);
        return new WlanGuestHostViewHolder(v);
    }

    public void setConnectedHostList(List<ConnectedHost> connectedHostList) {
        this.connectedHostList = connectedHostList;
        // Redraws every row, since no per-item change is worked out.
        notifyDataSetChanged();
    }
}

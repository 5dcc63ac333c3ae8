/*
 * Fills the dashboard network status list with one row per LAN interface. Each row shows the
 * interface name, a green or grey dot for its link state, and a device count label. Rows use the
 * shared network status item layout and holder, and the context passed at construction supplies
 * the singular and plural label strings.
 */
package pt.nos.net.adapters.dashboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.dashboard.viewHolders.DashboardNetworkStatusViewHolder;
import pt.nos.net.model.routermanager.interfaces.LanInterface;

/**
 * Class to manage the dashboard LAN interfaces info
 * */
public class DashboardNetworkStatusInternetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LanInterface> lanInterfaceList;
    private Context context;

    public DashboardNetworkStatusInternetAdapter(Context context, List<LanInterface> lanInterfaceList) {
        this.context = context;
        this.lanInterfaceList = lanInterfaceList;
    }

    @Override
    public int getItemCount() {
        return lanInterfaceList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardNetworkStatusViewHolder viewHolder = (DashboardNetworkStatusViewHolder) holder;

        String itemLabel;
        String itemName = lanInterfaceList.get(position).getName();

        // Grey is the default dot; it turns green only when isLinkState() reports the link up.
        int statusIndicatorId = R.drawable.dashbord_grey;

        if(lanInterfaceList.get(position).isLinkState()){
            statusIndicatorId = R.drawable.dashboard_green;
        }

        // With 1 active host the label reads "1 " plus the singular string, and with 3 it reads "3
        // " plus the plural string; with none the label is null.
        if( lanInterfaceList.get(position).getActiveHosts().size() > 0 ) {
            itemLabel = (lanInterfaceList.get(position).getActiveHosts().size() == 1) ? String.valueOf(lanInterfaceList.get(position).getActiveHosts().size()) + " " + context.getResources().getString(R.string.dashboard_tab_internet_connected_device_singular) : String.valueOf(lanInterfaceList.get(position).getActiveHosts().size()) + " " + context.getResources().getString(R.string.dashboard_tab_internet_connected_devices_plural);
        } else {
            itemLabel = null;
        }
        viewHolder.init(itemName, itemLabel, statusIndicatorId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_network_status_item, parent, false);
        return new DashboardNetworkStatusViewHolder(convertView);
    }

    /**
     * Only the reference is swapped here, with no notifyDataSetChanged, so rows show the new list
     * when they are next bound or when the caller notifies.
     */
    public void setLanInterfaceList(List<LanInterface> lanInterfaceList) {
        this.lanInterfaceList = lanInterfaceList;
    }
}

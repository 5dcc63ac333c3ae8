/*
 * Shows ConnectedHost entries in a RecyclerView, one row per host inflated from the
 * slow-connection device layout. Binding is delegated to TsSlowConnectionDeviceListViewHolder,
 * which receives both the host and the OnTsSlowConnectionDeviceListener, so row interactions are
 * reported through that listener rather than handled here. The list can be replaced later with
 * setConnectedHostList.
 */
package pt.nos.net.adapters.troubleshoot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.troubleshoot.viewHolders.TsSlowConnectionDeviceListViewHolder;
import pt.nos.net.fragments.troubleshoot.slowconnection.interfaces.OnTsSlowConnectionDeviceListener;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;

public class TsSlowConnectionDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //Class Elements
    private Context context;

    //Arguments
    private List<ConnectedHost> connectedHostList;
    private OnTsSlowConnectionDeviceListener onTsSlowConnectionDevice;

    /**
     * Constructor
     *
     * @param connectedHostList
     * @param onTsSlowConnectionDeviceListener
     */
    public TsSlowConnectionDeviceListAdapter(List<ConnectedHost> connectedHostList,
                                             OnTsSlowConnectionDeviceListener onTsSlowConnectionDeviceListener) {
        this.connectedHostList = connectedHostList;
        this.onTsSlowConnectionDevice = onTsSlowConnectionDeviceListener;
    }

    @Override
    public int getItemCount() {
        return connectedHostList.size();
    }

    /**
     * The cast holds because onCreateViewHolder only creates TsSlowConnectionDeviceListViewHolder,
     * whatever the view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TsSlowConnectionDeviceListViewHolder) holder).bind(connectedHostList.get(position),onTsSlowConnectionDevice);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches row views itself; passing the
        // parent still lets the row's layout parameters be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_slow_connection_device_list_item, parent, false);
        return new TsSlowConnectionDeviceListViewHolder(view);
    }

    /**
     * Updates Connected Host List
     *
     * @param connectedHostList
     */
    public void setConnectedHostList(List<ConnectedHost> connectedHostList) {
        this.connectedHostList = connectedHostList;
        // Rebinds every visible row; the adapter keeps the passed list object, not a copy.
        notifyDataSetChanged();
    }
}

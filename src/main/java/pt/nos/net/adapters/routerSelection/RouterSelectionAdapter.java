/*
 * Feeds a RecyclerView with one row per Device, each row inflated from the device item layout and
 * handed to RouterSelectionViewHolder, which wires the row's clicks to the shared
 * OnRouterItemClickListener. The simplified flag is passed unchanged to every bind and decides
 * whether the edit icon is shown. While binding, the adapter also records the radio button of a
 * row whose device is flagged default.
 */
package pt.nos.net.adapters.routerSelection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.routerSelection.viewHolders.RouterSelectionViewHolder;
import pt.nos.net.fragments.routerSelection.interfaces.OnRouterItemClickListener;
import pt.nos.net.model.routermanager.customerDevices.Device;

public class RouterSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //Arguments
    private List<Device> deviceList;
    private OnRouterItemClickListener routerItemClickListener;
    private boolean simplified;

    //Local Variables
    private RadioButton lastDefaultRadioButton = null;

    /**
     * Constructor
     *
     * @param deviceList
     * @param routerItemClickListener
     * @param simplified
     */
    public RouterSelectionAdapter(List<Device> deviceList,
                                  OnRouterItemClickListener routerItemClickListener,
                                  boolean simplified) {
        this.deviceList = deviceList;
        this.routerItemClickListener = routerItemClickListener;
        this.simplified = simplified;
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RouterSelectionViewHolder viewHolder = (RouterSelectionViewHolder) holder;
        // Only rows for a default device assign the field, and binding a non-default row leaves it
        // as it was, so it points at the last default row bound, which may be a recycled view.
        if (deviceList.get(position).isIsDefault()) {
            lastDefaultRadioButton = holder.itemView.findViewById(R.id.router_selection_default_radio_button);
        }

        viewHolder.init(deviceList.get(position), routerItemClickListener, simplified);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.routerselectionfrag_device_item, parent, false);
        return new RouterSelectionViewHolder(view);
    }

    /**
     * Set new value to deviceList
     *
     * @param deviceList
     */
    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
        // Rebinds every visible row against the new list; the adapter keeps the caller's list
        // object itself, not a copy.
        notifyDataSetChanged();
    }
}

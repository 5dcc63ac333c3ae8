/*
 * Fills the dashboard network status list with one row per WLAN radio, judging each radio by its
 * home WLAN interface. An enabled interface gets a dot coloured by the radio's
 * getLinkOptimezePercentage value, the band name with that percentage appended, and a connected
 * device count. Disabled interfaces and radios without a home interface show grey with no label.
 * The constructor's context supplies the singular and plural label strings.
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
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;

public class DashboardNetworkStatusWifiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WlanRadio> wlanRadioList;
    private Context context;

    public DashboardNetworkStatusWifiAdapter(Context context, List<WlanRadio> wlanRadioList) {
        this.wlanRadioList = wlanRadioList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return wlanRadioList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardNetworkStatusViewHolder viewHolder = (DashboardNetworkStatusViewHolder) holder;

        String itemLabel;
        WlanRadio wlanRadio = wlanRadioList.get(position);
        WlanInterface wlanInterface = wlanRadio.getHomeWlanInterface();

        // A radio without a home WLAN interface shows its band in grey with no device count, like
        // a disabled interface.
        if (wlanInterface != null) {
            // Green is kept when the percentage is null, -1 or below, or 60 and above.
            int statusIndicatorId = R.drawable.dashboard_green;

            String itemName = wlanInterface.getBand().getValue();

            int activeItems = 0;

            if (wlanInterface.isEnabled()) {

                // Only a percentage from 0 to 59 changes the dot: 45 falls in 40 to 59 and turns
                // it yellow, while 25 falls in 0 to 39 and turns it red.
                if (wlanRadio.getLinkOptimezePercentage() != null && wlanRadio.getLinkOptimezePercentage() > -1 && wlanRadio.getLinkOptimezePercentage() < 60) {
                    if (wlanRadio.getLinkOptimezePercentage() >= 40) {
                        statusIndicatorId = R.drawable.dashboard_yellow;
                    } else if (wlanRadio.getLinkOptimezePercentage() < 40) {
                        statusIndicatorId = R.drawable.dashboard_red;
                    }
                }

                // A null active host list counts as zero devices, which leaves the label null.
                activeItems = (wlanInterface.getActiveHosts() != null) ? wlanInterface.getActiveHosts().size() : 0;
                // With a percentage of 45 the name becomes the band value, a newline and "45%";
                // null or -1 and below leave the band name alone.
                itemName = (wlanRadio.getLinkOptimezePercentage() != null && wlanRadio.getLinkOptimezePercentage() > -1) ? itemName.concat("\n" + wlanRadio.getLinkOptimezePercentage() + "%") : itemName;
                itemLabel = (activeItems > 0) ? ((activeItems == 1) ? String.valueOf(activeItems) + " " + context.getResources().getString(R.string.dashboard_tab_internet_connected_device_singular) : String.valueOf(activeItems) + " " + context.getResources().getString(R.string.dashboard_tab_internet_connected_devices_plural)) : null;
            } else {
                // A disabled interface is grey with no label but still shows the plain band name.
                statusIndicatorId = R.drawable.dashbord_grey;
                itemLabel = null;
            }

            viewHolder.init(itemName, itemLabel, statusIndicatorId);
        } else {
            viewHolder.init(wlanRadio.getBand().getValue(), null, R.drawable.dashbord_grey);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_network_status_item, parent, false);
        return new DashboardNetworkStatusViewHolder(convertView);
    }

    /**
     * Replaces the WLAN radio list and redraws all rows.
     */
    public void setWlanRadioList(List<WlanRadio> wlanRadioList) {
        this.wlanRadioList = wlanRadioList;
        notifyDataSetChanged();
    }
}

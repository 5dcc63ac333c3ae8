/*
 * Lists green Wi-Fi schedule rules, one row per Rule, all inflated from the same layout. Each
 * bound row receives its rule, its position and the shared listener, and setGreenWifiScheduleList
 * swaps the list and redraws every row.
 */
package pt.nos.net.adapters.wlans;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.wlans.viewHolders.GreenWifiSchedulerViewHolder;
import pt.nos.net.fragments.wlan.interfaces.GreenWifiSchedulerItemListener;
import pt.nos.net.model.routermanager.acl.Rule;

public class GreenWifiSchedulerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This holds the caller's list itself, not a copy, so it must not be null, and changes made to
     * it outside the adapter appear only after a notify call.
     */
    private List<Rule> greenWifiScheduleList;
    private GreenWifiSchedulerItemListener greenWifiSchedulerItemListener;

    public GreenWifiSchedulerAdapter(List<Rule> greenWifiScheduleList, GreenWifiSchedulerItemListener greenWifiSchedulerItemListener) {
        this.greenWifiScheduleList = greenWifiScheduleList;
        this.greenWifiSchedulerItemListener = greenWifiSchedulerItemListener;
    }

    @Override
    public int getItemCount() {
        return greenWifiScheduleList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((GreenWifiSchedulerViewHolder) holder).init(greenWifiScheduleList.get(position), position, greenWifiSchedulerItemListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while parent still supplies the
        // layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.green_wifi_scheduler_item, parent, false);
        return new GreenWifiSchedulerViewHolder(v);
    }

    public void setGreenWifiScheduleList(List<Rule> greenWifiScheduleList) {
        this.greenWifiScheduleList = greenWifiScheduleList;
        notifyDataSetChanged();
    }
}

/*
 * Lists WlanRadio entries in a RecyclerView, one row per radio inflated from the slow-connection
 * Wi-Fi layout, with TsSlowConnectionWifiViewHolder filling each row from its radio. No listener
 * is passed to the rows, and setWlanRadioList swaps the data and redraws.
 */
package pt.nos.net.adapters.troubleshoot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.troubleshoot.viewHolders.TsSlowConnectionWifiViewHolder;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;

public class TsSlowConnectionWifiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    //Class Elements
    private Context context;
    private List<WlanRadio> wlanRadioList;

    /**
     * Constructor
     *
     * @param wlanRadioList
     */
    public TsSlowConnectionWifiAdapter(List<WlanRadio> wlanRadioList){
        this.wlanRadioList = wlanRadioList;
    }

    @Override
    public int getItemCount() {
        return wlanRadioList.size();
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to TsSlowConnectionWifiViewHolder
     * succeeds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TsSlowConnectionWifiViewHolder) holder).bind(wlanRadioList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ts_slow_connection_wifi_item,parent,false);
        return new TsSlowConnectionWifiViewHolder(view);
    }

    /**
     * Updates Wlan Radio List
     *
     * @param wlanRadioList
     */
    public void setWlanRadioList(List<WlanRadio> wlanRadioList){
        this.wlanRadioList = wlanRadioList;
        // Rebinds all visible rows; the passed list object is kept as is, not copied.
        notifyDataSetChanged();
    }
}

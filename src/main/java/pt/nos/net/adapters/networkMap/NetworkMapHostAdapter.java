/*
 * Feeds a RecyclerView of network-map rows: each NetworkMapHostItemModel is bound to a
 * NetworkMapHostViewHolder, and onBindViewHolder picks the holder's init method from which fields
 * the model holds. One constructor supplies only the voice-line listener and the other only the
 * WLAN and host listeners, so the listeners it does not receive stay null.
 * setNetworkMapHostItemModelList swaps the data and redraws. setVoiceLine only changes the
 * empty-row text and takes effect at the next bind.
 */
package pt.nos.net.adapters.networkMap;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.networkMap.viewHolders.NetworkMapHostViewHolder;
import pt.nos.net.adapters.networkMap.viewHolders.model.NetworkMapHostItemModel;
import pt.nos.net.fragments.hosts.interfaces.OnConnectedHostEventListener;
import pt.nos.net.fragments.hosts.interfaces.OnVoipEventListener;
import pt.nos.net.fragments.networkMap.interfaces.OnNetworkMapWlanEventListener;

public class NetworkMapHostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NetworkMapHostItemModel> networkMapHostItemModelList;

    private OnNetworkMapWlanEventListener wlanEventListener;
    private OnConnectedHostEventListener hostEventListener;
    private OnVoipEventListener voiceEventListener;

    /**
     * Consulted only for models with every field null, to choose between the no-hosts and
     * no-voice-lines message.
     */
    private boolean isVoiceLine = false;


    public NetworkMapHostAdapter(List<NetworkMapHostItemModel> networkMapHostItemModelList, OnVoipEventListener eventListener) {
        this.networkMapHostItemModelList = networkMapHostItemModelList;
        this.voiceEventListener = eventListener;
    }

    public NetworkMapHostAdapter(List<NetworkMapHostItemModel> networkMapHostItemModelList, OnNetworkMapWlanEventListener wlanEventListener, OnConnectedHostEventListener hostEventListener) {
        this.networkMapHostItemModelList = networkMapHostItemModelList;
        this.wlanEventListener = wlanEventListener;
        this.hostEventListener = hostEventListener;
    }

    @Override
    public int getItemCount() {
        return networkMapHostItemModelList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder builds a NetworkMapHostViewHolder whatever the
        // viewType.
        NetworkMapHostViewHolder holder = (NetworkMapHostViewHolder) viewHolder;

        NetworkMapHostItemModel model = networkMapHostItemModelList.get(position);
        // The order of checks matters. A WLAN with no host becomes a WLAN header. Any host becomes
        // a host row, and its WLAN is passed along even when null, as for a host built with a
        // LanInterface. A voice line is reached only when both the WLAN and the host are null.
        if(!model.isNoHostTextObj()){
            if(model.getWlanInterface() != null && model.getConnectedHost() == null){
                holder.initWlan(model.getWlanInterface(), wlanEventListener);
            }else if(model.getConnectedHost() != null)
                holder.initHost(model.getConnectedHost(), model.getWlanInterface(), hostEventListener);
            else if(model.getVoiceLine() != null)
                holder.initVoiceLine(model.getVoiceLine(), voiceEventListener);
        }else{
            if(!isVoiceLine)
                holder.initEmptyHostText();
            else
                holder.initEmptyVoiceText();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout holding all three containers, and binding only
        // toggles their visibility.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.networkmap_wifi_host_item, parent, false);
        return new NetworkMapHostViewHolder(view);
    }

    public void setNetworkMapHostItemModelList(List<NetworkMapHostItemModel> networkMapHostItemModelList){
        this.networkMapHostItemModelList = networkMapHostItemModelList;
        // Redraws every row, since no per-item change is computed for the new list.
        notifyDataSetChanged();
    }

    public void setVoiceLine(boolean isVoiceLine){
        this.isVoiceLine = isVoiceLine;
    }
}

/*
 * Shows the voice lines on the dashboard in a RecyclerView, reusing the host item layout for each
 * row. Binding hands the holder the line at that position, the single VoIP icon from
 * ServicesManager shared by all rows, and the listener given at construction. setVoiceLineList
 * replaces the list and redraws everything.
 */
package pt.nos.net.adapters.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.dashboard.viewHolders.DashboardConnectedVoipLinesViewHolder;
import pt.nos.net.fragments.hosts.interfaces.OnVoipEventListener;
import pt.nos.net.managers.services.ServicesManager;
import pt.nos.net.model.routermanager.services.VoiceLine;

public class DashboardConnectedVoipLinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VoiceLine> voiceLineList;
    private OnVoipEventListener onVoipEventListener;

    public DashboardConnectedVoipLinesAdapter(List<VoiceLine> voiceLineList, OnVoipEventListener onVoipEventListener) {
        this.voiceLineList = voiceLineList;
        this.onVoipEventListener = onVoipEventListener;
    }


    @Override
    public int getItemCount() {
        return voiceLineList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder building only
        // DashboardConnectedVoipLinesViewHolder.
        DashboardConnectedVoipLinesViewHolder connectedVoipLinesViewHolder = (DashboardConnectedVoipLinesViewHolder) holder;
        connectedVoipLinesViewHolder.init(voiceLineList.get(position), ServicesManager.getVoipDrawable(), onVoipEventListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView while leaving attachment to it.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_host_item, parent, false);
        return new DashboardConnectedVoipLinesViewHolder(convertView);
    }

    public void setVoiceLineList(List<VoiceLine> voiceLineList) {
        this.voiceLineList = voiceLineList;
        this.notifyDataSetChanged();
    }
}

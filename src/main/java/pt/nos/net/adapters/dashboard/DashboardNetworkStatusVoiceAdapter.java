/*
 * Fills the dashboard network status list with one row per voice line. Each row shows the line
 * name, a dot that is green when the line status is UP and grey otherwise, and a label built from
 * the phone number and the link state text. Rows use the shared network status item layout, and
 * setVoiceLineList replaces the list and redraws all rows.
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
import pt.nos.net.model.routermanager.services.VoiceLine;
import pt.nos.net.model.routermanager.services.enums.LineStatusEnum;

/**
 * Class to manage the dashboard voice lines info
 * */
public class DashboardNetworkStatusVoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VoiceLine> voiceLineList;
    /**
     * Taken from the parent in onCreateViewHolder rather than from the constructor; it is set
     * before any row is bound, since RecyclerView creates a holder before binding it.
     */
    private Context context;

    public DashboardNetworkStatusVoiceAdapter(List<VoiceLine> voiceLineList) {
        this.voiceLineList = voiceLineList;
    }

    @Override
    public int getItemCount() {
        return voiceLineList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardNetworkStatusViewHolder viewHolder = (DashboardNetworkStatusViewHolder) holder;
        String itemLabel;
        VoiceLine voiceLine = voiceLineList.get(position);
        String itemName = voiceLine.getName();

        int statusIndicatorId = R.drawable.dashbord_grey;

        if (voiceLine.getStatus() == LineStatusEnum.UP)
            statusIndicatorId = R.drawable.dashboard_green;
        // A null or empty number gives an empty label rather than null, and the link state text is
        // then skipped too.
        if (voiceLine.getPhoneNumber() != null && voiceLine.getPhoneNumber().length() > 0) {
            itemLabel = voiceLine.getPhoneNumber() + "\n" + voiceLine.getLinkStateStringDisplay(context);
        } else {
            itemLabel = "";
        }
        viewHolder.init(itemName, itemLabel, statusIndicatorId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_network_status_item, parent, false);
        return new DashboardNetworkStatusViewHolder(convertView);
    }

    public void setVoiceLineList(List<VoiceLine> voiceLineList) {
        this.voiceLineList = voiceLineList;
        notifyDataSetChanged();
    }
}

/*
 * Shows a list of access-control scheduler events in a RecyclerView with a single row layout. Each
 * bound row gets its event and the one shared listener, and the row's view holder does the actual
 * display and click wiring. Replacing the list through the setter redraws every row.
 */
package pt.nos.net.adapters.configuration;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.configuration.viewHolders.AccessControlSchedulerViewHolder;
import pt.nos.net.fragments.configuration.interfaces.AccessControlSchedulerItemListener;
import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;

public class AccessControlSchedulerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference rather than copied, and must not be null, since getItemCount calls size()
     * on it directly.
     */
    private List<AccessControlSchedulerEvent> accessControlSchedulerEventList;

    private AccessControlSchedulerItemListener schedulerItemListener;

    public AccessControlSchedulerAdapter(List<AccessControlSchedulerEvent> accessControlSchedulerEventList,
                                         AccessControlSchedulerItemListener schedulerItemListener) {
        this.accessControlSchedulerEventList = accessControlSchedulerEventList;
        this.schedulerItemListener = schedulerItemListener;
    }

    @Override
    public int getItemCount() {
        return accessControlSchedulerEventList.size();
    }

    /**
     * The cast holds because onCreateViewHolder ignores viewType and always builds an
     * AccessControlSchedulerViewHolder, so every holder passed back here is of that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((AccessControlSchedulerViewHolder)holder).init(accessControlSchedulerEventList.get(position), schedulerItemListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the row's layout params resolve against the RecyclerView, while
        // attachToRoot is false because the RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.access_control_scheduler_item, parent, false);
        return new AccessControlSchedulerViewHolder(itemView);
    }

    public void setAccessControlSchedulerEventList(List<AccessControlSchedulerEvent> accessControlSchedulerEventList) {
        this.accessControlSchedulerEventList = accessControlSchedulerEventList;
        // Without this call the RecyclerView would keep the old item count and rows; it rebinds
        // every row at once, with no per-item change tracking.
        this.notifyDataSetChanged();
    }
}

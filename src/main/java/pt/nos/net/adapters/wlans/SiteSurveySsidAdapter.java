/*
 * Turns a list of site-survey results into one flat list of rows, one per SSID found, grouped
 * under a sticky header for each result. processSiteSurveyResults builds the flat list and tags
 * each row with the index of its result; that index is both the header id and the key used to
 * fetch the result when the header is bound. A result with no SSIDs still gets one empty row, so
 * its header is shown over a placeholder.
 */
package pt.nos.net.adapters.wlans;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.adapters.wlans.viewHolders.SiteSurveySsidHeaderViewHolder;
import pt.nos.net.adapters.wlans.viewHolders.SiteSurveySsidItemViewHolder;
import pt.nos.net.model.routermanager.base.utils.SiteSurveySsidCustomRecyclerViewItem;
import pt.nos.net.model.routermanager.interfaces.SiteSurveyResult;
import pt.nos.net.model.routermanager.interfaces.SiteSurveySsid;

public class SiteSurveySsidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<SiteSurveySsidHeaderViewHolder> {

    private List<SiteSurveyResult> siteSurveyResultList;
    /**
     * Flattened rows in result order, rebuilt whole by processSiteSurveyResults and never edited
     * in place.
     */
    private List<SiteSurveySsidCustomRecyclerViewItem> siteSurveySsidCustomRecyclerViewItems;

    public SiteSurveySsidAdapter(List<SiteSurveyResult> siteSurveyResultList) {
        this.siteSurveyResultList = siteSurveyResultList;
        processSiteSurveyResults(siteSurveyResultList);
    }

    private void processSiteSurveyResults(List<SiteSurveyResult> siteSurveyResultList) {
        List<SiteSurveySsidCustomRecyclerViewItem> siteSurveySsidCustomRecyclerViewItemList = new ArrayList<>();
        // Example: results A with two SSIDs, B with none and C with one give the rows A-ssid (0),
        // A-ssid (0), empty (1), C-ssid (2), so header ids run 0, 0, 1, 2.
        for (int i = 0; i < siteSurveyResultList.size(); i++) {
            if (siteSurveyResultList.get(i).getSiteSurveySsidList().size() > 0) {
                for (SiteSurveySsid siteSurveySsid : siteSurveyResultList.get(i).getSiteSurveySsidList()) {
                    siteSurveySsidCustomRecyclerViewItemList.add(new SiteSurveySsidCustomRecyclerViewItem(siteSurveySsid, i));
                }
            } else {
                siteSurveySsidCustomRecyclerViewItemList.add(new SiteSurveySsidCustomRecyclerViewItem(i));
            }
        }
        siteSurveySsidCustomRecyclerViewItems = siteSurveySsidCustomRecyclerViewItemList;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows of one result are contiguous, so equal ids mark one header group.
        return siteSurveySsidCustomRecyclerViewItems.get(position).getHeaderPosition();
    }

    @Override
    public int getItemCount() {
        return siteSurveySsidCustomRecyclerViewItems.size();
    }

    @Override
    public void onBindHeaderViewHolder(SiteSurveySsidHeaderViewHolder viewholder, int position) {
        viewholder.bind(siteSurveyResultList.get(siteSurveySsidCustomRecyclerViewItems.get(position).getHeaderPosition()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SiteSurveySsidItemViewHolder siteSurveySsidItemViewHolder = ((SiteSurveySsidItemViewHolder) holder);
        // Empty rows carry no SSID, so they are handled before getSsid is reached.
        if (siteSurveySsidCustomRecyclerViewItems.get(position).isEmpty()) {
            siteSurveySsidItemViewHolder.bindEmpty();
            return;
        }
        siteSurveySsidItemViewHolder.bind(siteSurveySsidCustomRecyclerViewItems.get(position).getSsid());
    }

    @Override
    public SiteSurveySsidHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.site_survey_ssid_header_item, parent, false);
        return new SiteSurveySsidHeaderViewHolder(v, parent.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.site_survey_ssid_item, parent, false);
        return new SiteSurveySsidItemViewHolder(v);
    }

    /**
     * The rows are rebuilt before notifyDataSetChanged so the counts and header ids RecyclerView
     * reads next match the new results.
     */
    public void updateSiteSurveyResultList(List<SiteSurveyResult> siteSurveyResultList) {
        this.siteSurveyResultList = siteSurveyResultList;
        processSiteSurveyResults(siteSurveyResultList);
        notifyDataSetChanged();
    }
}

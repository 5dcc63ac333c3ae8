/*
 * Shows the header of one site survey group: a line with the channel and its saturation, taken
 * from a SiteSurveyResult. The Context is kept only to load the format string.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.interfaces.SiteSurveyResult;
import pt.nos.net.utils.views.NosHeaderView;

public class SiteSurveySsidHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.site_survey_ssid_header_text)
    NosHeaderView siteSurveySsidHeaderText;

    private Context context;

    public SiteSurveySsidHeaderViewHolder(View v, Context context) {
        super(v);
        ButterKnife.bind(this, v);
        this.context = context;
    }

    public void bind(SiteSurveyResult siteSurveyResult) {
        // The resource's format specifiers must take the channel first and the saturation second,
        // or String.format throws or places them wrongly.
        siteSurveySsidHeaderText.setText(String.format(context.getString(R.string.wifi_site_survey_more_info_header_text), siteSurveyResult.getChannel(), siteSurveyResult.getSaturation()));
    }
}

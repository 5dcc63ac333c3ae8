/*
 * Shows one network found by a site survey, or an empty-state row when there is no network to
 * show. bind and bindEmpty each set the visibility of both containers, so a recycled holder can
 * switch between the two forms in either order.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.interfaces.SiteSurveySsid;
import pt.nos.net.utils.views.NosTextView;

public class SiteSurveySsidItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.site_survey_ssid_row_text)
    NosTextView siteSurveySsidRowText;
    @BindView(R.id.site_survey_ssid_row_image)
    ImageView siteSurveySsidRowImage;
    @BindView(R.id.site_survey_ssid_row_container)
    RelativeLayout siteSurveySsidRowContainer;
    @BindView(R.id.site_survey_ssid_row_empty_container)
    LinearLayout siteSurveySsidRowEmptyContainer;

    public SiteSurveySsidItemViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    /**
     * The text comes from the SSID, and the icon from the drawable resource id that the
     * SiteSurveySsid supplies for its signal strength.
     */
    public void bind(SiteSurveySsid siteSurveySsid) {
        siteSurveySsidRowContainer.setVisibility(View.VISIBLE);
        siteSurveySsidRowEmptyContainer.setVisibility(View.GONE);

        siteSurveySsidRowText.setText(siteSurveySsid.getSsid());
        siteSurveySsidRowImage.setImageResource(siteSurveySsid.getSignalStrengthDrawable());
        siteSurveySsidRowImage.setVisibility(View.VISIBLE);
    }

    /**
     * The SSID text and icon from an earlier bind stay set but are hidden along with their
     * container.
     */
    public void bindEmpty() {
        siteSurveySsidRowContainer.setVisibility(View.GONE);
        siteSurveySsidRowEmptyContainer.setVisibility(View.VISIBLE);
    }
}

/*
 * Wires the four row views of a SiteSurveySsidItemViewHolder from the item's view and clears them
 * on unbind. The holder's bind and bindEmpty rely on all four being present, including both
 * containers.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class SiteSurveySsidItemViewHolder_ViewBinding implements Unbinder {
  private SiteSurveySsidItemViewHolder target;

  public SiteSurveySsidItemViewHolder_ViewBinding(SiteSurveySsidItemViewHolder target, View view) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so the row layout
    // must hold all four ids with matching view classes.
    target.siteSurveySsidRowText = Utils.findRequiredViewAsType(view, R.id.site_survey_ssid_row_text, "field 'siteSurveySsidRowText'", NosTextView.class);
    target.siteSurveySsidRowImage = Utils.findRequiredViewAsType(view, R.id.site_survey_ssid_row_image, "field 'siteSurveySsidRowImage'", ImageView.class);
    target.siteSurveySsidRowContainer = Utils.findRequiredViewAsType(view, R.id.site_survey_ssid_row_container, "field 'siteSurveySsidRowContainer'", RelativeLayout.class);
    target.siteSurveySsidRowEmptyContainer = Utils.findRequiredViewAsType(view, R.id.site_survey_ssid_row_empty_container, "field 'siteSurveySsidRowEmptyContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SiteSurveySsidItemViewHolder target = this.target;
    // unbind may run only once. A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteSurveySsidRowText = null;
    target.siteSurveySsidRowImage = null;
    target.siteSurveySsidRowContainer = null;
    target.siteSurveySsidRowEmptyContainer = null;
  }
}

/*
 * Assigns the single header view of a SiteSurveySsidHeaderViewHolder by id and clears it again on
 * unbind.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosHeaderView;

public class SiteSurveySsidHeaderViewHolder_ViewBinding implements Unbinder {
  private SiteSurveySsidHeaderViewHolder target;

  public SiteSurveySsidHeaderViewHolder_ViewBinding(SiteSurveySsidHeaderViewHolder target,
      View view) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a NosHeaderView.
    target.siteSurveySsidHeaderText = Utils.findRequiredViewAsType(view, R.id.site_survey_ssid_header_text, "field 'siteSurveySsidHeaderText'", NosHeaderView.class);
  }

  @Override
  public void unbind() {
    SiteSurveySsidHeaderViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteSurveySsidHeaderText = null;
  }
}

/*
 * Binds the site survey list view from the inflated layout onto the channels info fragment, on top
 * of the base binding, and nulls it again on unbind. Unbind clears the stored target first, so
 * calling it a second time throws.
 */
package pt.nos.net.fragments.wlan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;

public class SiteSurveyChannelsInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SiteSurveyChannelsInfoFragment target;

  public SiteSurveyChannelsInfoFragment_ViewBinding(SiteSurveyChannelsInfoFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the recycler view id is missing or the view is not a RecyclerView.
    target.siteSurveySsidRecyclerView = Utils.findRequiredViewAsType(source, R.id.site_survey_ssid_recycler_view, "field 'siteSurveySsidRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SiteSurveyChannelsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's own view is released before the base class clears what it bound.
    target.siteSurveySsidRecyclerView = null;

    super.unbind();
  }
}

/*
 * Binds the tab layout, the view pager and the alert info box of the site survey fragment from the
 * inflated layout, after the base binding has run. Unbind nulls these three fields and then calls
 * the base unbind. Because the stored target is cleared first, a repeated unbind throws instead of
 * acting twice.
 */
package pt.nos.net.fragments.wlan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosInfoBox;

public class SiteSurveyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SiteSurveyFragment target;

  public SiteSurveyFragment_ViewBinding(SiteSurveyFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the fragment can use
    // these fields without null checks.
    target.siteSurveyTabLayout = Utils.findRequiredViewAsType(source, R.id.site_survey_tab_layout, "field 'siteSurveyTabLayout'", TabLayout.class);
    target.siteSurveyViewPager = Utils.findRequiredViewAsType(source, R.id.site_survey_view_pager, "field 'siteSurveyViewPager'", ViewPager.class);
    target.siteSurveyAlertInfobox = Utils.findRequiredViewAsType(source, R.id.site_survey_alert_infobox, "field 'siteSurveyAlertInfobox'", NosInfoBox.class);
  }

  @Override
  public void unbind() {
    SiteSurveyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteSurveyTabLayout = null;
    target.siteSurveyViewPager = null;
    // The fields are nulled before super.unbind(), so the base class clears its own bindings last.
    target.siteSurveyAlertInfobox = null;

    super.unbind();
  }
}

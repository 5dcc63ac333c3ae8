/*
 * Binds the views of the site-survey fragment to its fields and clears them again. The constructor
 * looks up each required view in the inflated source by resource id and casts it to the field's
 * type, failing at once if a view is missing or has another type. unbind nulls the same nine
 * fields and may run only once per binding.
 */
package pt.nos.net.fragments.wlan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;

public class TabSiteSurveyFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind resets it to null, which is how a second
   * call is detected.
   */
  private TabSiteSurveyFragment target;

  /**
   * Must run after the layout holding every listed id has been inflated, since each lookup is
   * required and throws instead of leaving the field null.
   */
  public TabSiteSurveyFragment_ViewBinding(TabSiteSurveyFragment target, View source) {
    this.target = target;

    target.wlanChannelHeader = Utils.findRequiredViewAsType(source, R.id.wlanChannelHeader, "field 'wlanChannelHeader'", NosHeaderView.class);
    target.wlanDisableInfoBox = Utils.findRequiredViewAsType(source, R.id.wlanDisableInfoBox, "field 'wlanDisableInfoBox'", NosInfoBox.class);
    target.siteSurveyContainer = Utils.findRequiredViewAsType(source, R.id.siteSurveyContainer, "field 'siteSurveyContainer'", LinearLayout.class);
    target.wlanQualityProgressBar = Utils.findRequiredViewAsType(source, R.id.wlanQualityProgressBar, "field 'wlanQualityProgressBar'", NosVerticalFormNosProgressBar.class);
    target.syncButton = Utils.findRequiredViewAsType(source, R.id.syncButton, "field 'syncButton'", NosButton.class);
    target.optimizeButton = Utils.findRequiredViewAsType(source, R.id.optimizeButton, "field 'optimizeButton'", NosButton.class);
    target.lastSyncTime = Utils.findRequiredViewAsType(source, R.id.lastSyncTime, "field 'lastSyncTime'", NosTextView.class);
    target.saturationChart = Utils.findRequiredViewAsType(source, R.id.saturationChart, "field 'saturationChart'", BarChart.class);
    target.moreInfoButton = Utils.findRequiredViewAsType(source, R.id.moreInfoButton, "field 'moreInfoButton'", NosButton.class);
  }

  @Override
  public void unbind() {
    TabSiteSurveyFragment target = this.target;
    // A second unbind fails here instead of quietly clearing fields that a newer binding may have
    // set again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlanChannelHeader = null;
    target.wlanDisableInfoBox = null;
    target.siteSurveyContainer = null;
    target.wlanQualityProgressBar = null;
    target.syncButton = null;
    target.optimizeButton = null;
    target.lastSyncTime = null;
    target.saturationChart = null;
    target.moreInfoButton = null;
  }
}

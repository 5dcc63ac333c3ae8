package pt.nos.net.fragments.wlan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.github.mikephil.charting.charts.BarChart;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;

/**
 * Pairs a TabSiteSurveyFragment with its inflated view; each instance serves one bind and exactly
 * one unbind.
 */
public class TabSiteSurveyFragment_ViewBinding implements Unbinder {
  private TabSiteSurveyFragment target;

  public TabSiteSurveyFragment_ViewBinding(TabSiteSurveyFragment target, View source) {
    this.target = target;

    // Every view is looked up in source and cast to the class given; the quoted field name is only
    // used in the error text if a lookup fails.
    target.wlanChannelHeader = b_2.b(source, R.id.wlanChannelHeader, "field 'wlanChannelHeader'", NosHeaderView.class);
    target.wlanDisableInfoBox = b_2.b(source, R.id.wlanDisableInfoBox, "field 'wlanDisableInfoBox'", NosInfoBox.class);
    target.siteSurveyContainer = b_2.b(source, R.id.siteSurveyContainer, "field 'siteSurveyContainer'", LinearLayout.class);
    target.wlanQualityProgressBar = b_2.b(source, R.id.wlanQualityProgressBar, "field 'wlanQualityProgressBar'", NosVerticalFormNosProgressBar.class);
    target.syncButton = b_2.b(source, R.id.syncButton, "field 'syncButton'", NosButton.class);
    target.optimizeButton = b_2.b(source, R.id.optimizeButton, "field 'optimizeButton'", NosButton.class);
    target.lastSyncTime = b_2.b(source, R.id.lastSyncTime, "field 'lastSyncTime'", NosTextView.class);
    target.saturationChart = b_2.b(source, R.id.saturationChart, "field 'saturationChart'", BarChart.class);
    target.moreInfoButton = b_2.b(source, R.id.moreInfoButton, "field 'moreInfoButton'", NosButton.class);
  }

  @Override
  public void unbind() {
    TabSiteSurveyFragment target = this.target;
    // A second unbind fails fast here instead of silently nulling fields that may belong to a
    // newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree so it is not held
    // after the view is destroyed.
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

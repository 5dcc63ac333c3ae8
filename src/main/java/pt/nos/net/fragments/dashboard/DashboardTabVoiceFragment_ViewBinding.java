/*
 * Binds the three views of DashboardTabVoiceFragment's layout to its fields and sets them to null
 * on unbind, which the fragment takes as a sign that no view is bound.
 */
package pt.nos.net.fragments.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosDashboardInfoBox;

public class DashboardTabVoiceFragment_ViewBinding implements Unbinder {
  private DashboardTabVoiceFragment target;

  public DashboardTabVoiceFragment_ViewBinding(DashboardTabVoiceFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw.
    target.dashboardNetworkStatusInfoBox = Utils.findRequiredViewAsType(source, R.id.dashboard_network_status_info_box, "field 'dashboardNetworkStatusInfoBox'", NosDashboardInfoBox.class);
    target.dashboardNetworkStatusRecyclerView = Utils.findRequiredViewAsType(source, R.id.dashboard_network_status_recycler_view, "field 'dashboardNetworkStatusRecyclerView'", RecyclerView.class);
    target.dashboardNetworkStatusBtn = Utils.findRequiredViewAsType(source, R.id.dashboard_network_status_btn, "field 'dashboardNetworkStatusBtn'", NosButton.class);
  }

  /**
   * target is set to null before the fields are cleared, so calling unbind again throws instead of
   * clearing twice.
   */
  @Override
  public void unbind() {
    DashboardTabVoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardNetworkStatusInfoBox = null;
    target.dashboardNetworkStatusRecyclerView = null;
    target.dashboardNetworkStatusBtn = null;
  }
}

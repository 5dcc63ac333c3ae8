/*
 * Looks up the info box's image and text views by id under the source view and assigns them to the
 * box's fields; unbind sets both back to null.
 */
package pt.nos.net.utils.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;

public class NosDashboardInfoBox_ViewBinding implements Unbinder {
  private NosDashboardInfoBox target;

  public NosDashboardInfoBox_ViewBinding(NosDashboardInfoBox target) {
    this(target, target);
  }

  public NosDashboardInfoBox_ViewBinding(NosDashboardInfoBox target, View source) {
    this.target = target;

    target.dashboardInfoBoxImage = Utils.findRequiredViewAsType(source, R.id.dashboard_info_box_image, "field 'dashboardInfoBoxImage'", ImageView.class);
    target.dashboardInfoBoxText = Utils.findRequiredViewAsType(source, R.id.dashboard_info_box_text, "field 'dashboardInfoBoxText'", NosTextView.class);
  }

  @Override
  public void unbind() {
    NosDashboardInfoBox target = this.target;
    // Only one unbind is allowed; the target is cleared on the first call and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardInfoBoxImage = null;
    target.dashboardInfoBoxText = null;
  }
}

/*
 * Binds and clears the three view fields of the network-status holder. Every id must be in the
 * item view with a matching type, or construction fails. unbind nulls the target reference first
 * and then the fields, so a second call throws.
 */
package pt.nos.net.adapters.dashboard.viewHolders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class DashboardNetworkStatusViewHolder_ViewBinding implements Unbinder {
  private DashboardNetworkStatusViewHolder target;

  public DashboardNetworkStatusViewHolder_ViewBinding(DashboardNetworkStatusViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a view is missing or has the wrong
    // type.
    target.networkStatusItemImage = Utils.findRequiredViewAsType(source, R.id.network_status_item_image, "field 'networkStatusItemImage'", ImageView.class);
    target.networkStatusItemNameText = Utils.findRequiredViewAsType(source, R.id.network_status_item_name_text, "field 'networkStatusItemNameText'", NosTextView.class);
    target.networkStatusCountText = Utils.findRequiredViewAsType(source, R.id.network_status_count_text, "field 'networkStatusCountText'", NosTextView.class);
  }

  @Override
  public void unbind() {
    DashboardNetworkStatusViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkStatusItemImage = null;
    target.networkStatusItemNameText = null;
    target.networkStatusCountText = null;
  }
}

/*
 * Binds and clears the four view fields of the connected-hosts holder. The constructor looks up
 * each id in the item view and casts it to the field's type, so the layout must contain all four
 * ids with matching view types. unbind nulls the fields and may run only once per binding.
 */
package pt.nos.net.adapters.dashboard.viewHolders;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class DashboardConnectedHostsViewHolder_ViewBinding implements Unbinder {
  private DashboardConnectedHostsViewHolder target;

  public DashboardConnectedHostsViewHolder_ViewBinding(DashboardConnectedHostsViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.dashboardRightItemImg = Utils.findRequiredViewAsType(source, R.id.dashboard_right_item_img, "field 'dashboardRightItemImg'", ImageView.class);
    target.dashboardRightItemTxt = Utils.findRequiredViewAsType(source, R.id.dashboard_right_item_txt, "field 'dashboardRightItemTxt'", NosTextView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.dashboardRightItem = Utils.findRequiredViewAsType(source, R.id.dashboard_right_item, "field 'dashboardRightItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DashboardConnectedHostsViewHolder target = this.target;
    // this.target is nulled before the fields, so a second unbind finds null here and throws
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardRightItemImg = null;
    target.dashboardRightItemTxt = null;
    target.cardView3 = null;
    target.dashboardRightItem = null;
  }
}

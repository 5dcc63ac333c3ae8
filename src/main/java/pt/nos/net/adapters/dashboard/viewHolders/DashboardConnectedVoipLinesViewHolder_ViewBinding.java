/*
 * Binds and clears the four view fields of the VoIP-line holder. Each id is looked up in the item
 * view and cast to the field's type, so a layout missing any id, or holding a view of another
 * type, fails at construction. unbind drops the target and nulls every field, and a repeat call
 * throws.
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

public class DashboardConnectedVoipLinesViewHolder_ViewBinding implements Unbinder {
  private DashboardConnectedVoipLinesViewHolder target;

  public DashboardConnectedVoipLinesViewHolder_ViewBinding(
      DashboardConnectedVoipLinesViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails.
    target.dashboardRightItemImg = Utils.findRequiredViewAsType(source, R.id.dashboard_right_item_img, "field 'dashboardRightItemImg'", ImageView.class);
    target.dashboardRightItemTxt = Utils.findRequiredViewAsType(source, R.id.dashboard_right_item_txt, "field 'dashboardRightItemTxt'", NosTextView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.dashboardRightItem = Utils.findRequiredViewAsType(source, R.id.dashboard_right_item, "field 'dashboardRightItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DashboardConnectedVoipLinesViewHolder target = this.target;
    // Because the target is cleared first, a second call reaches this check with null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardRightItemImg = null;
    target.dashboardRightItemTxt = null;
    target.cardView3 = null;
    target.dashboardRightItem = null;
  }
}

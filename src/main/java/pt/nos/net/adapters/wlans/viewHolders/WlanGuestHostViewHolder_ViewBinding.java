/*
 * Looks up the four views of a WlanGuestHostViewHolder by id in the row view and nulls them on
 * unbind.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class WlanGuestHostViewHolder_ViewBinding implements Unbinder {
  private WlanGuestHostViewHolder target;

  public WlanGuestHostViewHolder_ViewBinding(WlanGuestHostViewHolder target, View view) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw during construction, before
    // initHost can use the field.
    target.hostItemImageView = Utils.findRequiredViewAsType(view, R.id.host_item_image_view, "field 'hostItemImageView'", ImageView.class);
    target.hostItemNameTextView = Utils.findRequiredViewAsType(view, R.id.host_item_name_text_view, "field 'hostItemNameTextView'", NosTextView.class);
    target.hostItemIpTextView = Utils.findRequiredViewAsType(view, R.id.host_item_ip_text_view, "field 'hostItemIpTextView'", NosTextView.class);
    target.hostItemStatusIconImageView = Utils.findRequiredViewAsType(view, R.id.host_item_status_icon_image_view, "field 'hostItemStatusIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WlanGuestHostViewHolder target = this.target;
    // The null check makes unbind single-use: a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.hostItemImageView = null;
    target.hostItemNameTextView = null;
    target.hostItemIpTextView = null;
    target.hostItemStatusIconImageView = null;
  }
}

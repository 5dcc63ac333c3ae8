/*
 * Connects a NetworkMapHostViewHolder's fields to the views in its row: the constructor looks each
 * ID up in the source view and assigns it as the expected type, and unbind clears them.
 * Utils.findRequiredViewAsType throws when an ID is missing or has another type, naming the field
 * in its message. A layout lacking any of these nine views therefore fails when the holder is
 * built rather than at first use.
 */
package pt.nos.net.adapters.networkMap.viewHolders;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class NetworkMapHostViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards marks the bindings as already cleared.
   */
  private NetworkMapHostViewHolder target;

  public NetworkMapHostViewHolder_ViewBinding(NetworkMapHostViewHolder target, View source) {
    this.target = target;

    target.wlanItemContainer = Utils.findRequiredViewAsType(source, R.id.wlan_item_container, "field 'wlanItemContainer'", RelativeLayout.class);
    target.hostItemContainer = Utils.findRequiredViewAsType(source, R.id.host_item_container, "field 'hostItemContainer'", RelativeLayout.class);
    target.emptyHostTextView = Utils.findRequiredViewAsType(source, R.id.empty_host_text_view, "field 'emptyHostTextView'", NosTextView.class);
    target.networkmapWifiNameTextView = Utils.findRequiredViewAsType(source, R.id.networkmap_wifi_name_text_view, "field 'networkmapWifiNameTextView'", NosTextView.class);
    target.networkmapSwitch = Utils.findRequiredViewAsType(source, R.id.networkmap_switch, "field 'networkmapSwitch'", SwitchCompat.class);
    target.hostItemImageView = Utils.findRequiredViewAsType(source, R.id.host_item_image_view, "field 'hostItemImageView'", ImageView.class);
    target.hostItemNameTextView = Utils.findRequiredViewAsType(source, R.id.host_item_name_text_view, "field 'hostItemNameTextView'", NosTextView.class);
    target.hostItemIpTextView = Utils.findRequiredViewAsType(source, R.id.host_item_ip_text_view, "field 'hostItemIpTextView'", NosTextView.class);
    target.hostItemStatusIconImageView = Utils.findRequiredViewAsType(source, R.id.host_item_status_icon_image_view, "field 'hostItemStatusIconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NetworkMapHostViewHolder target = this.target;
    // Because the first call nulled target, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the row's views can no longer be reached through the
    // holder after unbinding.
    target.wlanItemContainer = null;
    target.hostItemContainer = null;
    target.emptyHostTextView = null;
    target.networkmapWifiNameTextView = null;
    target.networkmapSwitch = null;
    target.hostItemImageView = null;
    target.hostItemNameTextView = null;
    target.hostItemIpTextView = null;
    target.hostItemStatusIconImageView = null;
  }
}

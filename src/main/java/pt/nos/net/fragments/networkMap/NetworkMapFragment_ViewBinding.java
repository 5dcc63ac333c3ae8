/*
 * Wires the network map fragment's four header/list pairs (Wi-Fi, guest Wi-Fi, Ethernet, voice) to
 * views found by id in the given root view, and clears them again on unbind. The constructor first
 * lets the base binding attach its own views, then assigns each field here. Unbind reverses this,
 * nulling this subclass's fields before handing over to the base.
 */
package pt.nos.net.fragments.networkMap;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosHeaderAdvancedView;

public class NetworkMapFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as spent.
   */
  private NetworkMapFragment target;

  public NetworkMapFragment_ViewBinding(NetworkMapFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type, so all eight views must exist in the fragment's layout.
    target.wifiHeaderView = Utils.findRequiredViewAsType(source, R.id.wifi_header_view, "field 'wifiHeaderView'", NosHeaderAdvancedView.class);
    target.wifiRecyclerView = Utils.findRequiredViewAsType(source, R.id.wifi_recycler_view, "field 'wifiRecyclerView'", RecyclerView.class);
    target.wifiGuestHeaderView = Utils.findRequiredViewAsType(source, R.id.wifi_guest_header_view, "field 'wifiGuestHeaderView'", NosHeaderAdvancedView.class);
    target.wifiGuestRecyclerView = Utils.findRequiredViewAsType(source, R.id.wifi_guest_recycler_view, "field 'wifiGuestRecyclerView'", RecyclerView.class);
    target.ethernetHeaderView = Utils.findRequiredViewAsType(source, R.id.ethernet_header_view, "field 'ethernetHeaderView'", NosHeaderAdvancedView.class);
    target.ethernetRecyclerView = Utils.findRequiredViewAsType(source, R.id.ethernet_recycler_view, "field 'ethernetRecyclerView'", RecyclerView.class);
    target.voiceHeaderView = Utils.findRequiredViewAsType(source, R.id.voice_header_view, "field 'voiceHeaderView'", NosHeaderAdvancedView.class);
    target.voiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_recycler_view, "field 'voiceRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NetworkMapFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiHeaderView = null;
    target.wifiRecyclerView = null;
    target.wifiGuestHeaderView = null;
    target.wifiGuestRecyclerView = null;
    target.ethernetHeaderView = null;
    target.ethernetRecyclerView = null;
    target.voiceHeaderView = null;
    target.voiceRecyclerView = null;

    super.unbind();
  }
}

/*
 * Binds the fragment's WLAN list and alert box from the inflated layout and clears them on unbind.
 * The base class binding handles the inherited views.
 */
package pt.nos.net.fragments.wlan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosInfoBox;

public class WifiConfigFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WifiConfigFragment target;

  public WifiConfigFragment_ViewBinding(WifiConfigFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so a layout without these ids fails here while binding.
    target.wifiWlansRecyclerView = Utils.findRequiredViewAsType(source, R.id.wifi_wlans_recycler_view, "field 'wifiWlansRecyclerView'", RecyclerView.class);
    target.alertInfobox = Utils.findRequiredViewAsType(source, R.id.alert_infobox, "field 'alertInfobox'", NosInfoBox.class);
  }

  @Override
  public void unbind() {
    WifiConfigFragment target = this.target;
    // A second unbind call throws instead of being ignored silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiWlansRecyclerView = null;
    target.alertInfobox = null;

    super.unbind();
  }
}

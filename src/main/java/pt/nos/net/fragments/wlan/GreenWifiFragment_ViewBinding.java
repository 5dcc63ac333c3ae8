/*
 * Looks up the green Wi-Fi views in the inflated layout and stores them in the fragment's fields,
 * after the base class has bound its own; unbind releases them in the reverse order.
 */
package pt.nos.net.fragments.wlan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosInfoBox;

/**
 * Binds the green Wi-Fi list, its empty info box and the create button on top of the base
 * bindings, and clears them again on unbind.
 */
public class GreenWifiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GreenWifiFragment target;

  public GreenWifiFragment_ViewBinding(GreenWifiFragment target, View source) {
    // The base bindings come first, so the base fragment's views are bound before this screen's.
    super(target, source);

    this.target = target;

    // Each lookup throws if the view with that id is missing or has another type, and the message
    // names the field.
    target.greenWifiContainer = Utils.findRequiredViewAsType(source, R.id.green_wifi_container, "field 'greenWifiContainer'", LinearLayout.class);
    target.greenWifiRecyclerView = Utils.findRequiredViewAsType(source, R.id.green_wifi_recycler_view, "field 'greenWifiRecyclerView'", RecyclerView.class);
    target.greenWifiEmptyInfobox = Utils.findRequiredViewAsType(source, R.id.green_wifi_empty_infobox, "field 'greenWifiEmptyInfobox'", NosInfoBox.class);
    target.greenWifiCreateButton = Utils.findRequiredViewAsType(source, R.id.green_wifi_create_button, "field 'greenWifiCreateButton'", NosButton.class);
  }

  @Override
  public void unbind() {
    GreenWifiFragment target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.greenWifiContainer = null;
    target.greenWifiRecyclerView = null;
    target.greenWifiEmptyInfobox = null;
    target.greenWifiCreateButton = null;

    // The base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}

/*
 * Binds the five views of a WlanInterfaceViewHolder by id when it is created and drops them on
 * unbind. The holder's init, initSimplified and header setters use these fields, so the fields are
 * set only between construction and unbind.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosHeaderAdvancedView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class WlanInterfaceViewHolder_ViewBinding implements Unbinder {
  private WlanInterfaceViewHolder target;

  public WlanInterfaceViewHolder_ViewBinding(WlanInterfaceViewHolder target, View view) {
    this.target = target;

    // Any id missing from the layout, or bound to a view of another class, makes this throw at
    // bind time.
    target.wifiHeaderText = Utils.findRequiredViewAsType(view, R.id.wifi_header_text, "field 'wifiHeaderText'", NosHeaderAdvancedView.class);
    target.wifiSwitchEnable = Utils.findRequiredViewAsType(view, R.id.wifi_switch_enable, "field 'wifiSwitchEnable'", SwitchCompat.class);
    target.wifiDataContainer = Utils.findRequiredViewAsType(view, R.id.wifi_data_container, "field 'wifiDataContainer'", LinearLayout.class);
    target.wifiNameTextView = Utils.findRequiredViewAsType(view, R.id.wifi_name_text_view, "field 'wifiNameTextView'", NosVerticalFormEditTextView.class);
    target.wifiPasswordTextView = Utils.findRequiredViewAsType(view, R.id.wifi_password_text_view, "field 'wifiPasswordTextView'", NosVerticalFormEditTextView.class);
  }

  @Override
  public void unbind() {
    WlanInterfaceViewHolder target = this.target;
    // A repeat unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiHeaderText = null;
    target.wifiSwitchEnable = null;
    target.wifiDataContainer = null;
    target.wifiNameTextView = null;
    target.wifiPasswordTextView = null;
  }
}

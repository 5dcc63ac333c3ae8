package pt.nos.net.fragments.troubleshoot;

import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

/**
 * Finds the name field, password field and OK button in the inflated layout and stores them on the
 * fragment, then clears all three on unbind before the base binding releases its own views. A
 * second unbind throws IllegalStateException because target has already been set to null.
 */
public class TSConfigOnDeviceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TSConfigOnDeviceFragment target;

  public TSConfigOnDeviceFragment_ViewBinding(TSConfigOnDeviceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, quoting the field name
    // in the message.
    target.tsWifiName = Utils.findRequiredViewAsType(source, R.id.tsWifiName, "field 'tsWifiName'", NosVerticalFormEditTextView.class);
    target.tsWifiPassword = Utils.findRequiredViewAsType(source, R.id.tsWifiPassword, "field 'tsWifiPassword'", NosVerticalFormEditTextView.class);
    target.tsConfigOnDeviceOkButton = Utils.findRequiredViewAsType(source, R.id.ts_config_on_device_ok_button, "field 'tsConfigOnDeviceOkButton'", NosButton.class);
  }

  @Override
  public void unbind() {
    TSConfigOnDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsWifiName = null;
    target.tsWifiPassword = null;
    target.tsConfigOnDeviceOkButton = null;

    super.unbind();
  }
}

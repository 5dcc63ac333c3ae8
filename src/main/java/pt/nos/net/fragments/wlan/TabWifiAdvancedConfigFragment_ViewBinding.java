/*
 * Connects the advanced Wi‑Fi tab fragment to its layout. The constructor looks up ten views by
 * resource id in the given root view and stores each one, typed, in the matching field of the
 * target. `unbind` later sets those same fields to null and drops the target. Through
 * ButterKnife's `findRequiredViewAsType`, a missing view or a view of the wrong class fails at
 * bind time rather than later.
 */
package pt.nos.net.fragments.wlan;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.form.NosHorizontalFormSpinnerView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class TabWifiAdvancedConfigFragment_ViewBinding implements Unbinder {
  /**
   * This is the only link to the bound fragment. It is null once `unbind` has run, and the next
   * `unbind` uses that to detect a second call.
   */
  private TabWifiAdvancedConfigFragment target;

  /**
   * `source` must be the root of the inflated tab layout, because each id is searched for beneath
   * it. `target` must already exist, since its fields are assigned directly.
   */
  public TabWifiAdvancedConfigFragment_ViewBinding(TabWifiAdvancedConfigFragment target,
      View source) {
    this.target = target;

    target.wifiAdvancedEnableSwitch = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedEnableSwitch, "field 'wifiAdvancedEnableSwitch'", SwitchCompat.class);
    target.wifiAdvancedVisibleSsidSwitch = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedVisibleSsidSwitch, "field 'wifiAdvancedVisibleSsidSwitch'", SwitchCompat.class);
    target.wifiAdvancedSsidText = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedSsidText, "field 'wifiAdvancedSsidText'", NosVerticalFormEditTextView.class);
    target.wifiAdvancedPasswordText = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedPasswordText, "field 'wifiAdvancedPasswordText'", NosVerticalFormEditTextView.class);
    target.wifiAdvancedSecurityModeHeader = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedSecurityModeHeader, "field 'wifiAdvancedSecurityModeHeader'", NosHeaderView.class);
    target.wifiAdvancedSecurityOperationSpinner = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedSecurityOperationSpinner, "field 'wifiAdvancedSecurityOperationSpinner'", NosHorizontalFormSpinnerView.class);
    target.wifiAdvancedSecurityEncryptionModeSpinner = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedSecurityEncryptionModeSpinner, "field 'wifiAdvancedSecurityEncryptionModeSpinner'", NosHorizontalFormSpinnerView.class);
    target.wifiAdvancedRadioBandOperationModeSpinner = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedRadioBandOperationModeSpinner, "field 'wifiAdvancedRadioBandOperationModeSpinner'", NosHorizontalFormSpinnerView.class);
    target.wifiAdvancedWifiChannelsSpinner = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedWifiChannelsSpinner, "field 'wifiAdvancedWifiChannelsSpinner'", NosHorizontalFormSpinnerView.class);
    target.wifiAdvancedBandwidthSpinner = Utils.findRequiredViewAsType(source, R.id.wifiAdvancedBandwidthSpinner, "field 'wifiAdvancedBandwidthSpinner'", NosHorizontalFormSpinnerView.class);
  }

  @Override
  public void unbind() {
    TabWifiAdvancedConfigFragment target = this.target;
    // Calling `unbind` twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // here, or it keeps its view after unbinding.
    target.wifiAdvancedEnableSwitch = null;
    target.wifiAdvancedVisibleSsidSwitch = null;
    target.wifiAdvancedSsidText = null;
    target.wifiAdvancedPasswordText = null;
    target.wifiAdvancedSecurityModeHeader = null;
    target.wifiAdvancedSecurityOperationSpinner = null;
    target.wifiAdvancedSecurityEncryptionModeSpinner = null;
    target.wifiAdvancedRadioBandOperationModeSpinner = null;
    target.wifiAdvancedWifiChannelsSpinner = null;
    target.wifiAdvancedBandwidthSpinner = null;
  }
}

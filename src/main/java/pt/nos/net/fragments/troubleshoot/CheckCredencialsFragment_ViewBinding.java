package pt.nos.net.fragments.troubleshoot;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosInfoBox;

/**
 * Copies the WLAN list and the alert info box from the inflated layout into the fragment, and
 * nulls both on unbind so the fragment keeps no references to the destroyed view. Unbind may run
 * once; a repeat call throws IllegalStateException.
 */
public class CheckCredencialsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CheckCredencialsFragment target;

  public CheckCredencialsFragment_ViewBinding(CheckCredencialsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.checkWlansRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_wlans_recycler_view, "field 'checkWlansRecyclerView'", RecyclerView.class);
    target.checkAlertInfobox = Utils.findRequiredViewAsType(source, R.id.check_alert_infobox, "field 'checkAlertInfobox'", NosInfoBox.class);
  }

  @Override
  public void unbind() {
    CheckCredencialsFragment target = this.target;
    // target doubles as the unbound flag: null means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkWlansRecyclerView = null;
    target.checkAlertInfobox = null;

    super.unbind();
  }
}

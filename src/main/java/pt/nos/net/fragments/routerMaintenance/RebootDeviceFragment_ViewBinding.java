/*
 * Binds the reboot screen's image, header text, disclaimer text and action button from the root
 * view into the fragment, after the base binding has bound its own views. Unbind nulls them and
 * then lets the base clean up.
 */
package pt.nos.net.fragments.routerMaintenance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosTextView;

public class RebootDeviceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RebootDeviceFragment target;

  public RebootDeviceFragment_ViewBinding(RebootDeviceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, so the
    // reboot layout must contain all four.
    target.actionImageView = Utils.findRequiredViewAsType(source, R.id.actionImageView, "field 'actionImageView'", ImageView.class);
    target.actionHeaderTextView = Utils.findRequiredViewAsType(source, R.id.actionHeaderTextView, "field 'actionHeaderTextView'", TextView.class);
    target.actionDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.actionDisclaimerTextView, "field 'actionDisclaimerTextView'", NosTextView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'actionBtn'", NosButton.class);
  }

  @Override
  public void unbind() {
    RebootDeviceFragment target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionImageView = null;
    target.actionHeaderTextView = null;
    target.actionDisclaimerTextView = null;
    target.actionBtn = null;

    super.unbind();
  }
}

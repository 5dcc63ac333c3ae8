/*
 * Binds the factory-reset screen's image, two NosTextView texts and action button into the
 * fragment after the base binding runs. Unbind clears them first and calls the base unbind last.
 */
package pt.nos.net.fragments.routerMaintenance;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosTextView;

public class ResetFactoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResetFactoryFragment target;

  public ResetFactoryFragment_ViewBinding(ResetFactoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.actionImageView = Utils.findRequiredViewAsType(source, R.id.actionImageView, "field 'actionImageView'", ImageView.class);
    // Here the header is looked up as NosTextView, matching the reset fragment's field type, so
    // the reset layout must supply that view type under this id.
    target.actionHeaderTextView = Utils.findRequiredViewAsType(source, R.id.actionHeaderTextView, "field 'actionHeaderTextView'", NosTextView.class);
    target.actionDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.actionDisclaimerTextView, "field 'actionDisclaimerTextView'", NosTextView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'actionBtn'", NosButton.class);
  }

  @Override
  public void unbind() {
    ResetFactoryFragment target = this.target;
    // Guards against a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionImageView = null;
    target.actionHeaderTextView = null;
    target.actionDisclaimerTextView = null;
    target.actionBtn = null;

    super.unbind();
  }
}

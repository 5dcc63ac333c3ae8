/*
 * Links the annotated fields of RouterSelectionViewHolder to views in its item layout:
 * ButterKnife.bind creates this binder, whose constructor looks each view up by id and casts it to
 * the field's type, and unbind later clears those fields again.
 */
package pt.nos.net.adapters.routerSelection.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class RouterSelectionViewHolder_ViewBinding implements Unbinder {
  private RouterSelectionViewHolder target;

  public RouterSelectionViewHolder_ViewBinding(RouterSelectionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is absent or of another type, and the quoted field
    // text is used in that error message.
    target.routerSelectionImageView = Utils.findRequiredViewAsType(source, R.id.routerSelectionImageView, "field 'routerSelectionImageView'", ImageView.class);
    target.routerSelectionDeviceNameTextView = Utils.findRequiredViewAsType(source, R.id.routerSelectionDeviceNameTextView, "field 'routerSelectionDeviceNameTextView'", NosTextView.class);
    target.routerSelectionEditImageView = Utils.findRequiredViewAsType(source, R.id.router_selection_edit_image_view, "field 'routerSelectionEditImageView'", ImageView.class);
    target.routerSelectionDefaultRadioButton = Utils.findRequiredViewAsType(source, R.id.router_selection_default_radio_button, "field 'routerSelectionDefaultRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RouterSelectionViewHolder target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routerSelectionImageView = null;
    target.routerSelectionDeviceNameTextView = null;
    target.routerSelectionEditImageView = null;
    target.routerSelectionDefaultRadioButton = null;
  }
}

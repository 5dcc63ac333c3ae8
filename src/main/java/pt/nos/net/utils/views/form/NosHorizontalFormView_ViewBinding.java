/*
 * Fills and clears the two ButterKnife-bound fields of NosHorizontalFormView. The constructor
 * looks each view up by id in the source view, and unbind sets both fields back to null and
 * forgets the target.
 */
package pt.nos.net.utils.views.form;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class NosHorizontalFormView_ViewBinding implements Unbinder {
  private NosHorizontalFormView target;

  /**
   * Uses the target as its own source view, for a view whose layout was inflated into itself.
   */
  public NosHorizontalFormView_ViewBinding(NosHorizontalFormView target) {
    this(target, target);
  }

  public NosHorizontalFormView_ViewBinding(NosHorizontalFormView target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has a different type,
    // so a layout without these ids fails here.
    target.headerHorizontalContentText = Utils.findRequiredViewAsType(source, R.id.headerHorizontalContentText, "field 'headerHorizontalContentText'", NosTextView.class);
    target.headerHorizontalContentContainer = Utils.findRequiredViewAsType(source, R.id.headerHorizontalContentContainer, "field 'headerHorizontalContentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NosHorizontalFormView target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerHorizontalContentText = null;
    target.headerHorizontalContentContainer = null;
  }
}

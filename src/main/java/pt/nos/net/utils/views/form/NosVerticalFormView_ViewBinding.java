/*
 * Generated ButterKnife binder for the header text and content container of every vertical form
 * field. Both lookups are optional and leave the field null when the id is absent. Subclass
 * binders call this constructor first and call unbind last.
 */
package pt.nos.net.utils.views.form;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class NosVerticalFormView_ViewBinding implements Unbinder {
  private NosVerticalFormView target;

  public NosVerticalFormView_ViewBinding(NosVerticalFormView target) {
    // The target view also serves as the search root for both ids.
    this(target, target);
  }

  public NosVerticalFormView_ViewBinding(NosVerticalFormView target, View source) {
    this.target = target;

    target.headerContentText = Utils.findOptionalViewAsType(source, R.id.headerContentText, "field 'headerContentText'", NosTextView.class);
    target.headerContentContainer = Utils.findOptionalViewAsType(source, R.id.headerContentContainer, "field 'headerContentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NosVerticalFormView target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerContentText = null;
    target.headerContentContainer = null;
  }
}

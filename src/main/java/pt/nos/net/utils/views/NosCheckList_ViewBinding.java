/*
 * Binds NosCheckList's list container by looking it up by id in the source view, and clears the
 * field again on unbind.
 */
package pt.nos.net.utils.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;

public class NosCheckList_ViewBinding implements Unbinder {
  private NosCheckList target;

  public NosCheckList_ViewBinding(NosCheckList target) {
    this(target, target);
  }

  public NosCheckList_ViewBinding(NosCheckList target, View source) {
    this.target = target;

    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NosCheckList target = this.target;
    // A second unbind throws, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContainer = null;
  }
}

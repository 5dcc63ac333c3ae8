package pt.nos.net.fragments.submenu;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;

/**
 * Copies the list view from the inflated layout into the fragment's field and clears it on unbind.
 * A second unbind finds target already null and throws IllegalStateException.
 */
public class SubMenuFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubMenuFragment target;

  public SubMenuFragment_ViewBinding(SubMenuFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or that view is not a ListView, naming the
    // field in the message.
    target.submenuList = Utils.findRequiredViewAsType(source, R.id.submenu_list, "field 'submenuList'", ListView.class);
  }

  @Override
  public void unbind() {
    SubMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submenuList = null;

    super.unbind();
  }
}

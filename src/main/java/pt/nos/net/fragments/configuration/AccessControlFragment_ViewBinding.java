/*
 * Binds the four access control views from the inflated view into the fragment's fields after the
 * base binding runs, and clears them again on unbind. Each lookup uses findRequiredViewAsType,
 * which fails with the quoted field name in its message if the id is absent or the view is of
 * another type.
 */
package pt.nos.net.fragments.configuration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosInfoBox;

public class AccessControlFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AccessControlFragment target;

  public AccessControlFragment_ViewBinding(AccessControlFragment target, View source) {
    super(target, source);

    this.target = target;

    target.accessControlContainer = Utils.findRequiredViewAsType(source, R.id.access_control_container, "field 'accessControlContainer'", LinearLayout.class);
    target.accessControlRecyclerView = Utils.findRequiredViewAsType(source, R.id.access_control_recycler_view, "field 'accessControlRecyclerView'", RecyclerView.class);
    target.accessControlEmptyInfobox = Utils.findRequiredViewAsType(source, R.id.access_control_empty_infobox, "field 'accessControlEmptyInfobox'", NosInfoBox.class);
    target.accessControlCreateButton = Utils.findRequiredViewAsType(source, R.id.access_control_create_button, "field 'accessControlCreateButton'", NosButton.class);
  }

  @Override
  public void unbind() {
    AccessControlFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing the
    // fields twice. The base unbind runs only after this class's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accessControlContainer = null;
    target.accessControlRecyclerView = null;
    target.accessControlEmptyInfobox = null;
    target.accessControlCreateButton = null;

    super.unbind();
  }
}

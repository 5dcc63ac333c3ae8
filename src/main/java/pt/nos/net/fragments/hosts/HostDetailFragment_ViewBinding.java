/*
 * Butter Knife binder for HostDetailFragment: the constructor looks up the detail container and
 * the host name field in the inflated view and writes them into the fragment, and unbind clears
 * them again. findRequiredViewAsType throws when a view is missing or has another type.
 */
package pt.nos.net.fragments.hosts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class HostDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HostDetailFragment target;

  public HostDetailFragment_ViewBinding(HostDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.hostDetailContainer = Utils.findRequiredViewAsType(source, R.id.host_detail_container, "field 'hostDetailContainer'", LinearLayout.class);
    target.hostNameEditTextview = Utils.findRequiredViewAsType(source, R.id.host_name_edit_textview, "field 'hostNameEditTextview'", NosVerticalFormEditTextView.class);
  }

  @Override
  public void unbind() {
    HostDetailFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hostDetailContainer = null;
    target.hostNameEditTextview = null;

    super.unbind();
  }
}

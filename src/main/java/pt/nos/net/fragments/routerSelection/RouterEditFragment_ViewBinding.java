/*
 * Connects RouterEditFragment to its layout: the constructor finds the name field in the inflated
 * view and assigns it to the fragment, and unbind clears that field before the base bindings; a
 * second unbind throws because the target is already cleared.
 */
package pt.nos.net.fragments.routerSelection;

import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class RouterEditFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RouterEditFragment target;

    public RouterEditFragment_ViewBinding(RouterEditFragment target, View source) {
        super(target, source);

        this.target = target;

        target.editRouterEditTextView = Utils.findRequiredViewAsType(source, R.id.edit_router_edit_text_view, "field 'editRouterEditTextView'", NosVerticalFormEditTextView.class);
    }

    @Override
    public void unbind() {
        RouterEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editRouterEditTextView = null;

        super.unbind();
    }
}

/*
 * Connects RouterSelectionFragment to its layout. The constructor finds the RecyclerView and the
 * empty-state text view in the inflated view and assigns them to the fragment's fields, and unbind
 * sets both to null before releasing the base bindings.
 */
package pt.nos.net.fragments.routerSelection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosTextView;

public class RouterSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RouterSelectionFragment target;

    public RouterSelectionFragment_ViewBinding(RouterSelectionFragment target, View source) {
        super(target, source);

        this.target = target;

        target.routerSelectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.router_selection_recyclerView, "field 'routerSelectionRecyclerView'", RecyclerView.class);
        target.routerSelectionEmptyTextView = Utils.findRequiredViewAsType(source, R.id.router_selection_empty_text_view, "field 'routerSelectionEmptyTextView'", NosTextView.class);
    }

    @Override
    public void unbind() {
        RouterSelectionFragment target = this.target;

        // A second unbind throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.routerSelectionRecyclerView = null;
        target.routerSelectionEmptyTextView = null;

        super.unbind();
    }
}

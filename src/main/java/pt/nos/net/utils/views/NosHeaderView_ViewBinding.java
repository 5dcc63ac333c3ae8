/*
 * Fills the single header text field of a NosHeaderView from the view with that id under a source
 * root, and nulls it on unbind, which may run only once.
 */
package pt.nos.net.utils.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;

/**
 * NosHeaderView View Binding
 */

public class NosHeaderView_ViewBinding implements Unbinder {
    private NosHeaderView target;

    public NosHeaderView_ViewBinding(NosHeaderView target) {
        this(target, target);
    }

    public NosHeaderView_ViewBinding(NosHeaderView target, View source) {
        this.target = target;

        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", NosTextView.class);
    }

    @Override
    public void unbind() {
        NosHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind call throw.
        this.target = null;

        target.headerTextView = null;
    }
}

/*
 * Assigns the progress bar and text view of a NosLoading from views found by id under a source
 * root, and nulls both on unbind.
 */
package pt.nos.net.utils.views;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;

/**
 * NosLoading View Binding
 */

public class NosLoading_ViewBinding implements Unbinder {
    private NosLoading target;

    public NosLoading_ViewBinding(NosLoading target) {
        // The loading view serves as its own search root, so its layout must be inflated before
        // this call.
        this(target, target);
    }

    public NosLoading_ViewBinding(NosLoading target, View source) {
        this.target = target;

        target.loadingPBar = Utils.findRequiredViewAsType(source, R.id.loadingPBar, "field 'loadingPBar'", ProgressBar.class);
        target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.loadingTextView, "field 'loadingTextView'", NosTextView.class);
    }

    @Override
    public void unbind() {
        NosLoading target = this.target;
        // Guards against unbinding the same target twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingPBar = null;
        target.loadingTextView = null;
    }
}

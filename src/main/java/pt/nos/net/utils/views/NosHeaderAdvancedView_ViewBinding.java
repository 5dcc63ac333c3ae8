/*
 * Binds the three header child views of a NosHeaderAdvancedView to its fields by resource id, and
 * clears them again on unbind. The constructor must run before the fields are read, and unbind may
 * run only once per binding.
 */
package pt.nos.net.utils.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;

/**
 * NosHeaderAdvancedView View Binding
 */

public class NosHeaderAdvancedView_ViewBinding implements Unbinder {
    private NosHeaderAdvancedView target;

    public NosHeaderAdvancedView_ViewBinding(NosHeaderAdvancedView target) {
        // Uses the target itself as the root to search, so its children must already be inflated
        // when this runs.
        this(target, target);
    }

    public NosHeaderAdvancedView_ViewBinding(NosHeaderAdvancedView target, View source) {
        this.target = target;

        target.headerImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'headerImageView'", ImageView.class);
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_text_view, "field 'headerTextView'", NosTextView.class);
        target.headerOptionsTextView = Utils.findRequiredViewAsType(source, R.id.header_options_text_view, "field 'headerOptionsTextView'", NosTextView.class);
    }

    @Override
    public void unbind() {
        NosHeaderAdvancedView target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerImageView = null;
        target.headerTextView = null;
        target.headerOptionsTextView = null;
    }
}

/*
 * Looks up the image, its container and the text view of a NosInfoBox by id under a source root
 * and stores them in the box's fields. Unbind nulls all three and may run only once.
 */
package pt.nos.net.utils.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;

/**
 * NosInfoBox View Binding
 */

public class NosInfoBox_ViewBinding implements Unbinder {
    private NosInfoBox target;

    public NosInfoBox_ViewBinding(NosInfoBox target) {
        this(target, target);
    }

    public NosInfoBox_ViewBinding(NosInfoBox target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, naming
        // the field in its message.
        target.nosInfoBoxImage = Utils.findRequiredViewAsType(source, R.id.nosInfoBoxImage, "field 'nosInfoBoxImage'", ImageView.class);
        target.nosInfoBoxImageContainer = Utils.findRequiredViewAsType(source, R.id.nosInfoBoxImageContainer, "field 'nosInfoBoxImageContainer'", LinearLayout.class);
        target.nosInfoBoxText = Utils.findRequiredViewAsType(source, R.id.nosInfoBoxText, "field 'nosInfoBoxText'", NosTextView.class);
    }

    @Override
    public void unbind() {
        NosInfoBox target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields makes any later unbind throw.
        this.target = null;

        target.nosInfoBoxImage = null;
        target.nosInfoBoxImageContainer = null;
        target.nosInfoBoxText = null;
    }
}

/*
 * Binds the Wi-Fi row holder's header, quality bar and error text. The constructor finds each by
 * id in the row and assigns it to the holder, and unbind clears them.
 */
package pt.nos.net.adapters.troubleshoot.viewHolders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;

public class TsSlowConnectionWifiViewHolder_ViewBinding implements Unbinder {
    private TsSlowConnectionWifiViewHolder target;

    public TsSlowConnectionWifiViewHolder_ViewBinding(TsSlowConnectionWifiViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row or the view is
        // of another type.
        target.slowConnHeader = Utils.findRequiredViewAsType(source, R.id.slowConnHeader, "field 'slowConnHeader'", NosHeaderView.class);
        target.slowConnWlanQualityProgressBar = Utils.findRequiredViewAsType(source, R.id.slowConnWlanQualityProgressBar, "field 'slowConnWlanQualityProgressBar'", NosVerticalFormNosProgressBar.class);
        target.slowConnErrorText = Utils.findRequiredViewAsType(source, R.id.slowConnErrorText, "field 'slowConnErrorText'", NosTextView.class);
    }

    @Override
    public void unbind() {
        TsSlowConnectionWifiViewHolder target = this.target;
        if (target == null) {
            // Unbinding twice is an error, because target is nulled on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.slowConnHeader = null;
        target.slowConnWlanQualityProgressBar = null;
        target.slowConnErrorText = null;
    }
}

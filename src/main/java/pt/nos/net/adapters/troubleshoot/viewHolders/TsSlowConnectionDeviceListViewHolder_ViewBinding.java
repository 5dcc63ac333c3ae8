/*
 * Binds the device row holder's four views. The constructor finds each one by id in the inflated
 * row and stores it in the holder's field, and unbind sets those fields back to null.
 */
package pt.nos.net.adapters.troubleshoot.viewHolders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosTextView;

public class TsSlowConnectionDeviceListViewHolder_ViewBinding implements Unbinder {
    private TsSlowConnectionDeviceListViewHolder target;

    public TsSlowConnectionDeviceListViewHolder_ViewBinding(TsSlowConnectionDeviceListViewHolder target, View source) {
        this.target = target;

        // Throws if a view is missing or is of another type, and the quoted field name appears in
        // that error.
        target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.device_image_view, "field 'deviceImageView'", ImageView.class);
        target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.device_name_text_view, "field 'deviceNameTextView'", NosTextView.class);
        target.deviceIpTextView = Utils.findRequiredViewAsType(source, R.id.device_ip_text_view, "field 'deviceIpTextView'", NosTextView.class);
        target.deviceStatusIconImageView = Utils.findRequiredViewAsType(source, R.id.device_status_icon_image_view, "field 'deviceStatusIconImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TsSlowConnectionDeviceListViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind hit the check above and throw.
        this.target = null;

        target.deviceImageView = null;
        target.deviceNameTextView = null;
        target.deviceIpTextView = null;
        target.deviceStatusIconImageView = null;
    }
}

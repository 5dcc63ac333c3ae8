package pt.nos.net.fragments.routerSelection.interfaces;

import android.widget.RadioButton;

import pt.nos.net.model.routermanager.customerDevices.Device;

/**
 * Callbacks from a router list row; each method passes the Device the row was built for.
 */
public interface OnRouterItemClickListener {
    /**
     * Triggered when a item view is click.
     *
     * @param device the Device field.
     */
    void onItemClick(Device device);

    /**
     * Triggered when the set-default option is clicked.
     *
     * @param v      the RadioButton field.
     * @param device the Device field.
     */
    void onSetDefaultClick(RadioButton v, Device device);

    /**
     * Triggered when a edit view is click.
     *
     * @param device the Device field.
     */
    void onEditOptionClick(Device device);
}

/*
 * Callback for a click on a device in router selection.
 */
package pt.nos.net.activities.interfaces;

import pt.nos.net.model.routermanager.customerDevices.Device;

public interface OnRouterSelectionElementClickListener {
    void onRouterSelectionDeviceClick(Device device);
}

/*
 * Callback contract for reporting whether switching the default device succeeded or failed.
 */
package pt.nos.net.activities.interfaces;

import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.menu.MenuListModel;

public interface OnActivityDeviceChangedListener {

    void onDeviceChangedSuccess(Device newDefaultDevice, MenuListModel menuListModel);

    void onDeviceChangedFailed();
}

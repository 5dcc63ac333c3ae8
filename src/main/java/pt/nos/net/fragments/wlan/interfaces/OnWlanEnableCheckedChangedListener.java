/*
 * Reports a WLAN interface's enable toggle with its new checked state.
 */
package pt.nos.net.fragments.wlan.interfaces;

import pt.nos.net.model.routermanager.interfaces.WlanInterface;

public interface OnWlanEnableCheckedChangedListener {
    void onCheckedChanged(WlanInterface wlanInterface, boolean isChecked);
}

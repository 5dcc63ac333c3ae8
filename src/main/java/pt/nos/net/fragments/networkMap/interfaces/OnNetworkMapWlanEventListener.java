/*
 * Callback for a user flipping the switch tied to one WLAN interface, with its new checked state.
 */
package pt.nos.net.fragments.networkMap.interfaces;

import android.widget.CompoundButton;

import pt.nos.net.model.routermanager.interfaces.WlanInterface;

public interface OnNetworkMapWlanEventListener {

    void onWlanToggleChanged(CompoundButton compoundButton, WlanInterface wlanInterface, boolean isChecked);

}

package pt.nos.net.model.routermanager.interfaces;

import pt.nos.net.model.routermanager.base.EnableModel;

/**
 * Request body that switches a WLAN interface on or off. It has the same JSON shape as
 * EnableModel, {"Enabled": b}.
 */
public class WlanEnableInterfaceModel extends EnableModel {
}

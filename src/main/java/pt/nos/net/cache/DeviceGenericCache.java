/*
 * Keeps the latest device capabilities and device information. Both start as null and change only
 * through their setters. There is no invalidate method, so a value stays until it is overwritten
 * or the whole holder is replaced.
 */
package pt.nos.net.cache;

import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.deviceGeneric.CpeInfo;

public class DeviceGenericCache {

    private Capabilities capabilities;
    /**
     * Stored and returned by reference, so a caller changing the returned object changes the
     * cached one.
     */
    private CpeInfo deviceInfo;

    // GETTERS ********************************************************************************************************
    public Capabilities getCapabilities() {
        return capabilities;
    }
    public CpeInfo getDeviceInfo() {
        return deviceInfo;
    }
    // END ************************************************************************************************************

    // SETTERS ********************************************************************************************************
    public void setCapabilities(Capabilities capabilities) {
        this.capabilities=capabilities;
    }
    public void setDeviceInfo(CpeInfo deviceInfo) {
        this.deviceInfo=deviceInfo;
    }
    // END ************************************************************************************************************

}

/*
 * Holds the cached device list; null means not loaded or invalidated, so callers must fetch again.
 */
package pt.nos.net.cache;

import java.util.List;

import pt.nos.net.model.routermanager.customerDevices.Device;

public class DevicesCache {

     private List<Device> deviceList;

    public List<Device> getDeviceList() {
        return deviceList;
    }
    public void invalidateDeviceList(){
        deviceList=null;
    }
    public void setDeviceList(List<Device> deviceList) {
        this.deviceList=deviceList;
    }


}

/*
 * Keeps the customer's device list and the currently selected device, with lookups for the default
 * device and for a V5-or-default subset. The list passed in is stored by reference, so callers and
 * this manager share it. updateCurrDeviceData must run after setCurrentDevice, since it reads the
 * current device's MAC.
 */
package pt.nos.net.managers.devicesList;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.managers.BaseManager;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.customerDevices.enums.AcsTypeEnum;

public class DeviceListManager extends BaseManager {

    private List<Device> devices = new ArrayList<>();
    private Device currentDevice;

    public DeviceListManager(ArrayList<Device> devices) {
        this.devices = devices;
    }

    public Device getCurrentDevice() {
        return this.currentDevice;
    }

    /**
     * Returns the first device flagged as default in list order, or null if none is.
     */
    public Device getDefaultDevice() {
        Device device = null;
        for (Device dev : this.devices) {
            if (dev.isIsDefault()) {
                device = dev;
                break;
            }
        }
        return device;
    }

    public List<Device> getDevicesList() {
        return this.devices;
    }

    public List<Device> getFiltredV5DevicesList() {
        List<Device> filtredList = new ArrayList<>();
        for (Device device : this.devices) {

            if (device.getAcsType() == AcsTypeEnum.V5 || device.isDefault()) {
                filtredList.add(device);
            }
        }
        return filtredList;
    }

    public void setCurrentDevice(Device currentDevice) {
        this.currentDevice = currentDevice;
    }

    public void setDevicesList(List<Device> devices) {
        this.devices = devices;
    }

    /**
     * Replaces currentDevice with the list entry whose MAC matches, ignoring case. If several
     * entries match, the last one wins; if none matches, the old object stays.
     */
    public void updateCurrDeviceData() {
        for (Device device : getDevicesList()) {
            if (device.getMac().equalsIgnoreCase(this.currentDevice.getMac())) {
                this.currentDevice = device;
            }
        }
    }


}

package pt.nos.net.services.routermanager.customerDevices.device;

import e.b.a_2;
import e.b.f;
import e.b.m;
import e.b.r;

import java.util.List;

import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.customerDevices.DeviceDefaultModel;
import pt.nos.net.model.routermanager.customerDevices.DeviceFriendlyNameModel;

/**
 * Both setters send PATCH requests on the same path; the body type decides which field changes.
 */
public interface DeviceService {
    @f(a = "device")
    e.b_2<List<Device>> getDeviceList();

    @m(a = "device/{mac}")
    e.b_2<Device> setDeviceDefault(@r(a = "mac") String mac, @a_2 DeviceDefaultModel deviceDefaultModel);

    @m(a = "device/{mac}")
    e.b_2<Device> setDeviceFriendlyName(@r(a = "mac") String mac, @a_2 DeviceFriendlyNameModel deviceNameModel);
}

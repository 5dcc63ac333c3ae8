package pt.nos.net.services.routermanager.deviceGeneric;

import e.b.f;
import e.b.n;
import e.b.r;

import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.deviceGeneric.CpeBootStatus;
import pt.nos.net.model.routermanager.deviceGeneric.CpeInfo;

/**
 * Reboot and factory reset each use one path: the getter reads the status and the other verb
 * starts the operation.
 */
public interface DeviceGenericService {
    @f(a = "device/{mac}/capabilities")
    e.b_2<Capabilities> getCapabilites(@r(a = "mac") String mac);

    @f(a = "device/{mac}/info")
    e.b_2<CpeInfo> getDeviceInfo(@r(a = "mac") String mac);

    @f(a = "device/{mac}/reboot")
    e.b_2<CpeBootStatus> getRebootStatus(@r(a = "mac") String mac);

    /**
     * Only reads the factory-reset status; the reset itself is startResetFactory.
     */
    @f(a = "device/{mac}/factoryreset")
    e.b_2<CpeBootStatus> getResetFactory(@r(a = "mac") String mac);

    /**
     * Starting a reboot or reset uses a different verb on the same path as its status getter.
     */
    @n(a = "device/{mac}/reboot")
    e.b_2<CpeBootStatus> startReboot(@r(a = "mac") String mac);

    @n(a = "device/{mac}/factoryreset")
    e.b_2<CpeBootStatus> startResetFactory(@r(a = "mac") String mac);
}

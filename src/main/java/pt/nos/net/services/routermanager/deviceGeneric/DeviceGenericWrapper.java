/*
 * Exposes the device-generic endpoints in two styles. The callGetter methods return the raw
 * Retrofit Call unexecuted and leave the caller to run it. The other methods enqueue the call
 * themselves with a NosCallback tied to screenValidator. Capabilities and info reads may first
 * hand a cached value from the inherited cache orchestrator to onCacheReceived. Reboot and factory
 * reset requests never touch the cache.
 */
package pt.nos.net.services.routermanager.deviceGeneric;

import retrofit2.Call;

import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.deviceGeneric.CpeBootStatus;
import pt.nos.net.model.routermanager.deviceGeneric.CpeInfo;
import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;

public class DeviceGenericWrapper extends BaseRouterManagerWrapper {
    private final DeviceGenericService apiService = retrofit.create(DeviceGenericService.class);

    public DeviceGenericWrapper() {
    }

    public DeviceGenericWrapper(ScreenValidator screenValidator) {
        super(screenValidator);
    }

    public DeviceGenericWrapper(ScreenValidator screenValidator, MemoryCacheOrchestrator cacheOrchestrator) {
        super(screenValidator, cacheOrchestrator);
    }

    /**
     * A Retrofit Call can be executed only once, so a caller that needs to retry must clone it or
     * call this method again. No cache check or NosCallback wrapping is applied on this path.
     */
    public Call<Capabilities> callGetterDeviceCapabilities (String mac) {
        return apiService.getCapabilites(mac);
    }

    public Call<CpeInfo> callGetterGetDeviceInfo(String mac) {
        return apiService.getDeviceInfo(mac);
    }

    public void getDeviceCapabilities(String mac, NosCachableRequesterCallbackListener<Capabilities> listener) {
        Call<Capabilities> getter = apiService.getCapabilites(mac);
        if (cacheOrchestrator.getDeviceCapabilities() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getDeviceCapabilities());
        }
        getter.enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void getDeviceInfo(String mac, NosCachableRequesterCallbackListener<CpeInfo> listener) {
        Call<CpeInfo> getter = apiService.getDeviceInfo(mac);
        // Unlike the capabilities lookup, the device-info cache is read per mac, so a value cached
        // for one device is not offered for another.
        if (cacheOrchestrator.getDeviceInfo(mac) != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getDeviceInfo(mac));
        }
        getter.enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void getRebootStatus(String mac, NosRequesterCallbackListener<CpeBootStatus> listener) {
        apiService.getRebootStatus(mac).enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void getResetFactory(String mac, NosRequesterCallbackListener<CpeBootStatus> listener) {
        apiService.getResetFactory(mac).enqueue(new NosCallback<>(screenValidator, listener));
    }

    /**
     * This POST and getRebootStatus's GET share the device/{mac}/reboot path, and both report a
     * CpeBootStatus to the listener.
     */
    public void startReboot(String mac, NosRequesterCallbackListener<CpeBootStatus> listener) {
        apiService.startReboot(mac).enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void startResetFactory(String mac, NosRequesterCallbackListener<CpeBootStatus> listener) {
        apiService.startResetFactory(mac).enqueue(new NosCallback<>(screenValidator, listener));
    }

}

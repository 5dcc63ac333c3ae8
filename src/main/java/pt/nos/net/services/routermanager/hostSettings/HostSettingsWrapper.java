/*
 * Turns HostSettingsService calls into listener-based requests for host data. The get methods
 * first hand any cached value from the cache orchestrator to the listener, unless ignoringCache()
 * is true, and then enqueue the request with NosCallback, so a listener can hear a cached result
 * and then the server's. The PUT and callGetter methods never consult the cache.
 */
package pt.nos.net.services.routermanager.hostSettings;

import com.google.gson.JsonElement;

import retrofit2.Call;

import java.util.List;

import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;

public class HostSettingsWrapper extends BaseRouterManagerWrapper {

    private final HostSettingsService apiService;

    public HostSettingsWrapper() {
        apiService = retrofit.create(HostSettingsService.class);
    }

    public HostSettingsWrapper(ScreenValidator screenValidator) {
        super(screenValidator);
        apiService = retrofit.create(HostSettingsService.class);
    }

    public HostSettingsWrapper(ScreenValidator screenValidator, MemoryCacheOrchestrator cacheOrchestrator) {
        super(screenValidator, cacheOrchestrator);
        apiService = retrofit.create(HostSettingsService.class);
    }

    /**
     * Returns the Call unsent, so nothing goes out and no cache is read until the caller executes
     * or enqueues it.
     */
    public Call<ConnectedHost> callGetterHostDetail(String id, String hostMac, String hostName, String hostIp) {
        return apiService.getHostDetail(id, hostMac, hostName, hostIp);
    }

    public void getHostDetail(String id, String hostMac, String hostName, String hostIp, NosCachableRequesterCallbackListener<ConnectedHost> listener) {
        Call<ConnectedHost> connectedHostCall = apiService.getHostDetail(id, hostMac, hostName, hostIp);

        // The cache is keyed by host mac, name and IP, not by device id, and is looked up a second
        // time for the value passed on. Creating the Call above sends nothing, so the cached value
        // reaches the listener before the request is even queued.
        if (cacheOrchestrator.getHostDetail(hostMac, hostName, hostIp) != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getHostDetail(hostMac, hostName, hostIp));
        }

        connectedHostCall.enqueue(new NosCallback(screenValidator, listener));
    }

    public void getHostDetail(String id, String hostMac, NosCachableRequesterCallbackListener<ConnectedHost> listener) {
        // Name and IP are null, so Retrofit drops those query parameters, and the cache lookup
        // uses the same nulls.
        getHostDetail(id, hostMac, null, null, listener);
    }

    public void getHosts(String id, String hostMac, String hostName, String hostIp, NosCachableRequesterCallbackListener<List<ConnectedHost>> listener) {
        Call<List<ConnectedHost>> connectedHostsCall = apiService.getHosts(id, hostMac, hostName, hostIp);

        // The cached list is not keyed by any filter, so any cached host list is delivered
        // whatever hostMac, hostName or hostIp were asked for.
        if (cacheOrchestrator.getHosts() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getHosts());
        }

        connectedHostsCall.enqueue(new NosCallback(screenValidator, listener));
    }

    public void getHosts(String id, String hostMac, NosCachableRequesterCallbackListener<List<ConnectedHost>> listener) {
        getHosts(id, hostMac, null, null, listener);
    }

    public void getHosts(String id, NosCachableRequesterCallbackListener<List<ConnectedHost>> listener) {
        getHosts(id, null, null, null, listener);
    }

    public void putHostDetail(String id, JsonElement newData, String hostMac, String hostName, String hostIp, NosRequesterCallbackListener<ConnectedHost> listener) {
        // Nothing is read from the cache; the listener hears only the reply, through NosCallback.
        Call<ConnectedHost> putHostDetailCall = apiService.putHostDetail(id, hostMac, hostName, hostIp, newData);
        putHostDetailCall.enqueue(new NosCallback(screenValidator, listener));
    }
}

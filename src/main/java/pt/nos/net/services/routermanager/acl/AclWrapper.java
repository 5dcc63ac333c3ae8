/*
 * Exposes the ACL endpoints to callers as asynchronous requests that report back through listener
 * callbacks. Each method builds a Retrofit call from apiService and enqueues it wrapped in a
 * NosCallback together with the shared screenValidator. The four read methods first check the
 * inherited cache orchestrator. When it holds a value and ignoringCache() is false, they hand that
 * value to onCacheReceived before sending the request. Writes go straight to the network.
 */
package pt.nos.net.services.routermanager.acl;

import retrofit2.Call;

import java.util.List;

import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;
import pt.nos.net.model.routermanager.acl.WifiSchedulerEvent;
import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;

public class AclWrapper extends BaseRouterManagerWrapper {
    /**
     * This is built in a field initializer, which runs after the superclass constructor. It
     * therefore relies on the inherited retrofit instance being ready once
     * BaseRouterManagerWrapper's constructor has finished.
     */
    private final AclService apiService = retrofit.create(AclService.class);

    public AclWrapper() {
    }

    public AclWrapper(ScreenValidator screenValidator) {
        super(screenValidator);
    }

    public AclWrapper(ScreenValidator screenValidator, MemoryCacheOrchestrator cacheOrchestrator) {
        super(screenValidator, cacheOrchestrator);
    }

    public void deleteAclSchedulerRuleById(String mac, String aclId, NosRequesterCallbackListener<Void> listener) {
        apiService.deleteAclSchedulerRuleById(mac, aclId).enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void getAclSchedulerRules(String mac, NosCachableRequesterCallbackListener<List<AccessControlSchedulerEvent>> listener) {
        Call<List<AccessControlSchedulerEvent>> getter = apiService.getAclSchedulerRules(mac);
        // The cached list is passed to the listener directly on the calling thread. The request is
        // then enqueued whatever the cache held, so a cache hit adds to the network fetch rather
        // than replacing it.
        if (cacheOrchestrator.getAclSchedulerRules() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getAclSchedulerRules());
        }
        getter.enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void getAclSchedulerRulesByType(String mac, String type, NosCachableRequesterCallbackListener<List<AccessControlSchedulerEvent>> listener) {
        Call<List<AccessControlSchedulerEvent>> getter = apiService.getAclSchedulerRulesByType(mac, type);
        // The type value is sent as a query parameter on the same device/{mac}/acl path that
        // getAclSchedulerRules uses.
        if (cacheOrchestrator.getAclSchedulerRules() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getAclSchedulerRules());
        }
        getter.enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void getGreenWifiAcl(String mac, NosCachableRequesterCallbackListener<WifiSchedulerEvent> listener) {
        Call<WifiSchedulerEvent> getter = apiService.getGreenWifiAcl(mac);
        // GreenWifi and GuestWifi each have their own cache entry, read in the same way as the
        // rule list above.
        if (cacheOrchestrator.getGreenWifiAcl() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getGreenWifiAcl());
        }
        getter.enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void getGuestWifiAcl(String mac, NosCachableRequesterCallbackListener<WifiSchedulerEvent> listener) {
        Call<WifiSchedulerEvent> getter = apiService.getGuestWifiAcl(mac);
        if (cacheOrchestrator.getGuestWifiAcl() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getGuestWifiAcl());
        }
        getter.enqueue(new NosCallback<>(screenValidator, listener));
    }

    /**
     * Writes skip the cache: nothing in this class updates or clears a cached schedule after the
     * PUT. The listener is typed Void because the endpoint declares no response body.
     */
    public void setGreenWifiAcl(String mac, WifiSchedulerEvent schedulerEvent, NosRequesterCallbackListener<Void> listener) {
        apiService.setGreenWifiAcl(mac, schedulerEvent).enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void setGuestWifiAcl(String mac, WifiSchedulerEvent schedulerEvent, NosRequesterCallbackListener<Void> listener) {
        apiService.setGuestWifiAcl(mac, schedulerEvent).enqueue(new NosCallback<>(screenValidator, listener));
    }

    public void updateAclSchedulerRuleById(String mac, String aclId, AccessControlSchedulerEvent accessControlSchedulerEvent, NosRequesterCallbackListener<Void> listener) {
        apiService.updateAclSchedulerRuleById(mac, aclId, accessControlSchedulerEvent).enqueue(new NosCallback<>(screenValidator, listener));
    }
}

/*
 * Fetches the device's VoIP services through ServicesService. Any cached list from the cache
 * orchestrator goes to the listener first, unless the cache is being ignored, and then the request
 * is enqueued with NosCallback.
 */
package pt.nos.net.services.routermanager.services;

import retrofit2.Call;

import java.util.List;

import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.model.routermanager.services.VoipService;
import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.ScreenValidator;

public class ServicesWrapper extends BaseRouterManagerWrapper {

    private final ServicesService apiService;

    public ServicesWrapper() {
        apiService = retrofit.create(ServicesService.class);
    }

    public ServicesWrapper(ScreenValidator screenValidator, MemoryCacheOrchestrator memoryCacheOrchestrator) {
        super(screenValidator, memoryCacheOrchestrator);
        apiService = retrofit.create(ServicesService.class);
    }

    public void getVoip(String id, NosCachableRequesterCallbackListener<List<VoipService>> listener) {
        Call<List<VoipService>> getVoipCaller = apiService.getVoip(id);

        // The cache lookup takes no arguments, so the same cached list is delivered whatever id is
        // passed.
        if (cacheOrchestrator.getVoip() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getVoip());
        }

        getVoipCaller.enqueue(new NosCallback(screenValidator, listener));
    }
}

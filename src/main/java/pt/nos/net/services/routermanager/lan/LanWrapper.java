/*
 * Wraps LanService so that LAN interfaces are fetched through a listener. When a cached list
 * exists and the cache is not being ignored, that list goes to the listener first, and then the
 * request is enqueued with NosCallback.
 */
package pt.nos.net.services.routermanager.lan;

import retrofit2.Call;

import java.util.List;

import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.model.routermanager.interfaces.LanInterface;
import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.ScreenValidator;

public class LanWrapper extends BaseRouterManagerWrapper {

    private final LanService apiService;

    public LanWrapper() {
        apiService = retrofit.create(LanService.class);
    }

    public LanWrapper(ScreenValidator caller) {
        super(caller);
        apiService = retrofit.create(LanService.class);
    }

    public LanWrapper(ScreenValidator caller, MemoryCacheOrchestrator cacheOrchestrator) {
        super(caller, cacheOrchestrator);
        apiService = retrofit.create(LanService.class);
    }

    public void getLans(String id, String expand, NosCachableRequesterCallbackListener<List<LanInterface>> listener) {
        Call<List<LanInterface>> getLansCall = apiService.getLans(id, expand);

        // The cached list is not keyed by id or expand, so it is delivered whichever device or
        // expansion was requested, ahead of the network reply.
        if (cacheOrchestrator.getLans() != null && !ignoringCache()) {
            listener.onCacheReceived(cacheOrchestrator.getLans());
        }

        getLansCall.enqueue(new NosCallback(screenValidator, listener));
    }
}

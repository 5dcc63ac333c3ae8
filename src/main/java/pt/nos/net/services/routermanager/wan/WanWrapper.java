package pt.nos.net.services.routermanager.wan;

import e.b_2;

import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.ScreenValidator;

/**
 * WAN calls handed back unenqueued.
 */
public class WanWrapper extends BaseRouterManagerWrapper {

    private final WanService apiService;

    /**
     * screenValidator is never passed to super.
     */
    public WanWrapper(ScreenValidator screenValidator) {
        apiService = retrofit.a(WanService.class);
    }

    /**
     * Raw return type; the element type is WanInterface.
     */
    public b_2 callGetterGetWanById(String id, String idInterface) {
        return apiService.getWanById(id, idInterface);
    }
}

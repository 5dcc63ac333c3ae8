/*
 * Builds WanService from the base retrofit instance and hands back the raw, unsent Call for a WAN
 * interface lookup, which the caller must execute.
 */
package pt.nos.net.services.routermanager.wan;

import retrofit2.Call;

import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.ScreenValidator;

public class WanWrapper extends BaseRouterManagerWrapper {

    private final WanService apiService;

    public WanWrapper(ScreenValidator screenValidator) {
        apiService = retrofit.create(WanService.class);
    }

    public Call callGetterGetWanById(String id, String idInterface) {
        return apiService.getWanById(id, idInterface);
    }
}

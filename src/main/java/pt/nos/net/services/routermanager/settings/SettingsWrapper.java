/*
 * Exposes SettingsService only as an unsent raw Call. Execution, callbacks and any caching are
 * left to the caller, and no listener or NosCallback is involved.
 */
package pt.nos.net.services.routermanager.settings;

import retrofit2.Call;

import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.ScreenValidator;

public class SettingsWrapper extends BaseRouterManagerWrapper {

    private final SettingsService apiService;

    public SettingsWrapper(ScreenValidator screenValidator) {
        apiService = retrofit.create(SettingsService.class);
    }

    public Call callGetterGetInterfacesByName(String id, String interfaceName) {
        return apiService.getInterfacesByName(id, interfaceName);
    }
}

/*
 * Wraps MenuService so the menu list is fetched asynchronously and delivered to the listener
 * through NosCallback. No cache is consulted, and neither constructor takes a cache orchestrator.
 */
package pt.nos.net.services.routermanager.menu;

import retrofit2.Call;

import pt.nos.net.model.routermanager.menu.MenuListModel;
import pt.nos.net.services.base.BaseRouterManagerWrapper;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;

public class MenuWrapper extends BaseRouterManagerWrapper {

    private final MenuService apiService;

    public MenuWrapper() {
        apiService = retrofit.create(MenuService.class);
    }

    public MenuWrapper(ScreenValidator screenValidator) {
        super(screenValidator);
        apiService = retrofit.create(MenuService.class);
    }

    /**
     * Each call builds and enqueues a fresh request, and the listener hears only the server reply.
     */
    public void getMenuList(String id, NosRequesterCallbackListener<MenuListModel> listener) {
        Call<MenuListModel> menuListModelCaller = apiService.getMenuList(id);
        menuListModelCaller.enqueue(new NosCallback(screenValidator, listener));
    }
}

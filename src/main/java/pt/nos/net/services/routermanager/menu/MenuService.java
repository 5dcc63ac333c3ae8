/*
 * Declares one GET endpoint that returns the menu list for the device whose MAC fills the path.
 */
package pt.nos.net.services.routermanager.menu;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.Call;

import pt.nos.net.model.routermanager.menu.MenuListModel;

public interface MenuService {

    @GET("menu/{mac}/")
    Call<MenuListModel> getMenuList(@Path("mac") String id);

}

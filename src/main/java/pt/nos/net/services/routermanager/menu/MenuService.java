package pt.nos.net.services.routermanager.menu;

import e.b.f;
import e.b.r;
import e.b_2;

import pt.nos.net.model.routermanager.menu.MenuListModel;

/**
 * Menu list for one router.
 */
public interface MenuService {

    /**
     * The path keeps its trailing slash.
     */
    @f(a = "menu/{mac}/")
    b_2<MenuListModel> getMenuList(@r(a = "mac") String id);

}

/*
 * Fetches the router menu tree for a device and answers queries over it. getMenuList requests the
 * menu by the device's MAC. On a correct response it records the device as current, sorts every
 * menu level by its order field and hands the model to the listener. A manager wraps one
 * MenuListModel with highlight and main lists, and lookups search the highlight list first, then
 * main. getSupportedMenuListModel prunes entries whose node id is outside a fixed supported set.
 */
package pt.nos.net.managers.menu;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import pt.nos.net.StaticClass;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.menu.Menu;
import pt.nos.net.model.routermanager.menu.MenuListModel;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;
import pt.nos.net.services.routermanager.menu.MenuWrapper;

public class MenuListManager {
    private final MenuListModel menuListModel;

    /**
     * The screen validator reports availability only from whether a listener was given; device
     * must be non-null, since its MAC is read at once.
     */
    public static void getMenuList(final Device device, final OnMenuListModelListener onMenuListModelListener) {
        ScreenValidator sv = new ScreenValidator() {
            @Override
            public boolean isScreenAvailable() {
                return onMenuListModelListener != null;
            }
        };
        new MenuWrapper(sv).getMenuList(device.getMac(), new NosRequesterCallbackListener<MenuListModel>() {
            @Override
            public void onRequestSuccess(Call<MenuListModel> call, Response<MenuListModel> response) {
                // A response whose menu list is not correct leads to no listener call and leaves
                // the current device unchanged.
                if (response.body().isMenuListCorrect()) {
                    StaticClass.getDeviceListManager().setCurrentDevice(device);

                    MenuListManager menuListManager = MenuListManager.newInstance(response.body());
                    // Sorting happens before delivery, so the listener sees every level already
                    // ordered.
                    menuListManager.sortAllMenusByOrderField();
                    onMenuListModelListener.onMenuListModelReceived(menuListManager.getMenuListModel());
                }
            }

            @Override
            public void onRequestFailed(Call<MenuListModel> call, Throwable t, Response<MenuListModel> response, NosCallbackErrorModel errorModel) {
                onMenuListModelListener.onMenuListModelFailed(call, errorModel.getCallback());
            }
        });
    }

    public static MenuListManager newInstance(MenuListModel menuListModel) {
        return new MenuListManager(menuListModel);
    }

    /**
     * Whitelist of node ids the app can show; a menu with a null node id counts as unsupported.
     */
    private boolean checkIfMenuisSupported(Menu menu) {
        boolean result = false;
        if (menu.getNodeId() != null) {
            switch (menu.getNodeId()) {
                case MENUDASHBOARD:
                case MENUNETWORKMAP:
                case MENUWIFI:
                case MENUWIFICONFIGURATION:
                case MENUWIFIGUESTACCESS:
                case MENUWIFISITESURVEY:
                case MENUWIFIGREENWIFI:
                case MENUWIFIWPS:
                case MENUWIFITROUBLESHOOT:
                case MENUWIFITROUBLESHOOTSLOWCONNECTION:
                case MENUACCESSCONTROL:
                case MENUROUTERMANAGEMENT:
                case MENUROUTERREBOOT:
                case MENUROUTERRESET:
                case MENUROUTERINFO:
                case MENUSELECTDEVICE:
                case MENUHELP:
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        }

        return result;
    }

    /**
     * Keeps supported entries recursively. A supported entry with children is kept only if at
     * least one child survives: a supported parent whose two children are both unsupported is
     * dropped, while a supported leaf is kept. setSubMenuEntry writes the pruned children back
     * into the original Menu objects, so the source model changes too.
     */
    private List<Menu> filterSupportedMenuItemsInList(List<Menu> menuList) {
        boolean hasSubMenus;
        List<Menu> tempMenuList = new ArrayList<>();

        for (int i = 0; i < menuList.size(); i++) {
            if (checkIfMenuisSupported(menuList.get(i))) {
                hasSubMenus = menuList.get(i).getSubMenuEntry() != null && menuList.get(i).getSubMenuEntry().size() > 0;

                if (hasSubMenus) {
                    menuList.get(i).setSubMenuEntry(filterSupportedMenuItemsInList(menuList.get(i).getSubMenuEntry()));
                }
                if (hasSubMenus && menuList.get(i).getSubMenuEntry() != null && menuList.get(i).getSubMenuEntry().size() > 0) {
                    tempMenuList.add(menuList.get(i));
                } else if (!hasSubMenus) {
                    tempMenuList.add(menuList.get(i));
                }
            }
        }
        return tempMenuList;
    }


    /**
     * Depth-first search that tests each entry before its children and returns the first match in
     * list order, or null.
     */
    private Menu findMenuEntrybyNodeId(MenuNodeIdEnum nodeId, List<Menu> menus) {
        Menu menuItem = null;
        Iterator<Menu> i = menus.iterator();
        Menu menu;

        while (i.hasNext()) {
            menu = i.next();
            if (menu.getNodeId() == nodeId) {
                menuItem = menu;
            }
            if (menuItem == null && menu.getSubMenuEntry() != null && menu.getSubMenuEntry().size() > 0) {
                menuItem = findMenuEntrybyNodeId(nodeId, menu.getSubMenuEntry());
            }
            if (menuItem != null) {
                break;
            }
        }
        return menuItem;
    }

    private MenuListManager(MenuListModel menuListModel) {
        this.menuListModel = menuListModel;
    }

    /**
     * Sorts the stored lists in place; a null top-level list is skipped.
     */
    private void sortAllMenusByOrderField() {
        if (menuListModel.getHighlightMenu() != null) {
            sortAllSubMenuByOrderField(menuListModel.getHighlightMenu());
        }
        if (menuListModel.getMainMenu() != null) {
            sortAllSubMenuByOrderField(menuListModel.getMainMenu());
        }
    }

    private void sortAllSubMenuByOrderField(List<Menu> menuToSort) {
        Collections.sort(menuToSort, new Comparator<Menu>() {
            @Override
            public int compare(final Menu object1, final Menu object2) {
                // Sorts ascending by order, and ties keep their previous order because
                // Collections.sort is stable; orders 3, 1, 2 become 1, 2, 3.
                return object1.getOrder() > object2.getOrder() ? 1 : object1.getOrder() == object2.getOrder() ? 0 : -1;
            }
        });
        // Recursing after the parent sort orders every nested level the same way.
        for (Menu menuItem : menuToSort) {
            if (menuItem != null && menuItem.getSubMenuEntry() != null && menuItem.getSubMenuEntry().size() > 0) {
                sortAllSubMenuByOrderField(menuItem.getSubMenuEntry());
            }
        }
    }

    /**
     * A node present in both lists is returned from the highlight menu.
     */
    public Menu findMenuEntryInMenus(MenuNodeIdEnum nodeId) {
        Menu returnMenu = findMenuEntrybyNodeId(nodeId, menuListModel.getHighlightMenu());
        if (returnMenu == null) {
            returnMenu = findMenuEntrybyNodeId(nodeId, menuListModel.getMainMenu());
        }
        return returnMenu;
    }

    /**
     * Returns an empty string rather than null when no entry matches.
     */
    public String findTitleinMenus(MenuNodeIdEnum nodeId) {
        String title = "";
        Menu tempMenu = findMenuEntryInMenus(nodeId);
        if (tempMenu != null) {
            title = tempMenu.getName();
        }
        return title;
    }


    public MenuListModel getMenuListModel() {
        return this.menuListModel;
    }

    /**
     * The new model holds new lists but the same Menu objects, whose children were pruned in
     * place.
     */
    public MenuListModel getSupportedMenuListModel() {
        MenuListModel filteredMenuListModel = new MenuListModel();
        filteredMenuListModel.setHighlightMenu(filterSupportedMenuItemsInList(menuListModel.getHighlightMenu()));
        filteredMenuListModel.setMainMenu(filterSupportedMenuItemsInList(menuListModel.getMainMenu()));
        return filteredMenuListModel;
    }

    /**
     * Only top-level entries are checked, so a node that appears only inside a submenu yields
     * false.
     */
    public boolean isRootMenuItem(MenuNodeIdEnum nodeId) {
        for (Menu menu : getMenuListModel().getHighlightMenu()) {
            if (menu.getNodeId() == nodeId) {
                return true;
            }
        }
        for (Menu menu : getMenuListModel().getMainMenu()) {
            if (menu.getNodeId() == nodeId) {
                return true;
            }
        }
        return false;
    }
}

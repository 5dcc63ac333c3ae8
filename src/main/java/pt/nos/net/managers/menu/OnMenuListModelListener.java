package pt.nos.net.managers.menu;

import e.b_2;
import e.d_2;

import pt.nos.net.model.routermanager.menu.MenuListModel;

public interface OnMenuListModelListener {
    void onMenuListModelReceived(MenuListModel menuListModel);
    void onMenuListModelFailed(b_2<MenuListModel> call, d_2<MenuListModel> t);
}

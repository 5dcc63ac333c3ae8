/*
 * Delivers a fetched menu model, or on failure the call and its callback.
 */
package pt.nos.net.managers.menu;

import retrofit2.Call;
import retrofit2.Callback;

import pt.nos.net.model.routermanager.menu.MenuListModel;

public interface OnMenuListModelListener {
    void onMenuListModelReceived(MenuListModel menuListModel);
    void onMenuListModelFailed(Call<MenuListModel> call, Callback<MenuListModel> callback);
}

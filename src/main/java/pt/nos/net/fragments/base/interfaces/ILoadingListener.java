/*
 * Declares callbacks that show, hide and count loading overlays; implementations must be
 * Serializable.
 */
package pt.nos.net.fragments.base.interfaces;

import java.io.Serializable;

public interface ILoadingListener extends Serializable {
    void addLoadingUnitScreen();

    void onLoadingCountFinish();

    void removeLoadingUnitScreen();

    void showLoadingScreen();

    void hideLoadingScreen();
}

/*
 * Contract through which a caller pushes WlanRadio entries, and a status mode with its message;
 * DashboardTabWifiFragment implements it.
 */
package pt.nos.net.fragments.dashboard.interfaces;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.utils.views.NosDashboardInfoBox;

public interface DashboardTabWifiListener {
    void updateData(List<WlanRadio> list);
    void updateNotificationBar(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum mode, String message);

}

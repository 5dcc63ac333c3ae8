/*
 * Contract through which a caller pushes LanInterface entries, and a status mode with its message,
 * to a dashboard tab.
 */
package pt.nos.net.fragments.dashboard.interfaces;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.LanInterface;
import pt.nos.net.utils.views.NosDashboardInfoBox;

public interface DashboardTabInternetListener {
    void updateData(List<LanInterface> list);
    void updateNotificationBar(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum mode, String message);
}

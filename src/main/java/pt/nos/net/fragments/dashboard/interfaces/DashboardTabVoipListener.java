/*
 * Contract through which a caller pushes VoipService entries, and a status mode with its message,
 * to a dashboard tab.
 */
package pt.nos.net.fragments.dashboard.interfaces;

import java.util.List;

import pt.nos.net.model.routermanager.services.VoipService;
import pt.nos.net.utils.views.NosDashboardInfoBox;

public interface DashboardTabVoipListener {
    void updateData(List<VoipService> list);
    void updateNotificationBar(NosDashboardInfoBox.NosDashboardInfoBoxModeEnum mode, String message);
}

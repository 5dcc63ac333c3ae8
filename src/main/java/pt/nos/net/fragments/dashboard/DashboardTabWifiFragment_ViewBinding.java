/*
 * Binds the Wi-Fi dashboard tab's three view fields to views found by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package pt.nos.net.fragments.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosDashboardInfoBox;

public class DashboardTabWifiFragment_ViewBinding implements Unbinder {
    private DashboardTabWifiFragment target;

    public DashboardTabWifiFragment_ViewBinding(DashboardTabWifiFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.dashboardNetworkStatusInfoBox = Utils.findRequiredViewAsType(source, R.id.dashboard_network_status_info_box, "field 'dashboardNetworkStatusInfoBox'", NosDashboardInfoBox.class);
        target.dashboardNetworkStatusRecyclerView = Utils.findRequiredViewAsType(source, R.id.dashboard_network_status_recycler_view, "field 'dashboardNetworkStatusRecyclerView'", RecyclerView.class);
        target.dashboardNetworkStatusBtn = Utils.findRequiredViewAsType(source, R.id.dashboard_network_status_btn, "field 'dashboardNetworkStatusBtn'", NosButton.class);
    }

    @Override
    public void unbind() {
        DashboardTabWifiFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields null, the fragment's null checks in updateData and
        // updateNotificationBar defer redraws instead of touching detached views.
        target.dashboardNetworkStatusInfoBox = null;
        target.dashboardNetworkStatusRecyclerView = null;
        target.dashboardNetworkStatusBtn = null;
    }
}

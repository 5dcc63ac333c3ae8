/*
 * Connects the guest Wi-Fi screen's views to a WifiGuestFragment. The constructor lets the base
 * binding run first, then looks up each view by id in the inflated source and stores it in the
 * matching fragment field. unbind reverses this: it clears these fields, then hands over to the
 * base class. A binding can be cleared only once, and a second unbind throws.
 */
package pt.nos.net.fragments.wlan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosHorizontalFormProgressBarView;
import pt.nos.net.utils.views.form.NosHorizontalFormSpinnerView;
import pt.nos.net.utils.views.form.NosHorizontalFormSwitchView;

public class WifiGuestFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the fragment until unbind. Null means the bindings were already cleared, and the check
     * in unbind relies on this.
     */
    private WifiGuestFragment target;

    public WifiGuestFragment_ViewBinding(WifiGuestFragment target, View source) {
        // The base binding runs before the guest fields are assigned, so the fields the base class
        // owns exist first.
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception if the id is missing from source or the view is of
        // another type. The quoted field name is used only in that error message, so it must
        // follow the field if the field is renamed.
        target.guestContainerLayout = Utils.findRequiredViewAsType(source, R.id.guest_container_layout, "field 'guestContainerLayout'", LinearLayout.class);
        target.guestWlansRecyclerView = Utils.findRequiredViewAsType(source, R.id.guest_wlans_recycler_view, "field 'guestWlansRecyclerView'", RecyclerView.class);
        target.guestSwitchSchedule = Utils.findRequiredViewAsType(source, R.id.guest_switch_schedule, "field 'guestSwitchSchedule'", NosHorizontalFormSwitchView.class);
        target.guestScheduleOptionsContainer = Utils.findRequiredViewAsType(source, R.id.guest_schedule_options_container, "field 'guestScheduleOptionsContainer'", LinearLayout.class);
        target.guestDurationSpinner = Utils.findRequiredViewAsType(source, R.id.guest_duration_spinner, "field 'guestDurationSpinner'", NosHorizontalFormSpinnerView.class);
        target.guestProgressBar = Utils.findRequiredViewAsType(source, R.id.guest_progress_bar, "field 'guestProgressBar'", NosHorizontalFormProgressBarView.class);
        target.guestHostsContainer = Utils.findRequiredViewAsType(source, R.id.guest_hosts_container, "field 'guestHostsContainer'", LinearLayout.class);
        target.guestHostsHeaderView = Utils.findRequiredViewAsType(source, R.id.guest_hosts_devices_header_view, "field 'guestHostsHeaderView'", NosHeaderView.class);
        target.guestHostsRecyclerView = Utils.findRequiredViewAsType(source, R.id.guest_hosts_devices_recycler_view, "field 'guestHostsRecyclerView'", RecyclerView.class);
        target.guestHostsEmptyTextView = Utils.findRequiredViewAsType(source, R.id.guest_hosts_empty_text_view, "field 'guestHostsEmptyTextView'", NosTextView.class);
        target.alertInfobox = Utils.findRequiredViewAsType(source, R.id.alert_infobox, "field 'alertInfobox'", NosInfoBox.class);
    }

    @Override
    public void unbind() {
        WifiGuestFragment target = this.target;
        // This guard makes a second unbind fail loudly instead of silently nulling the fields of a
        // fragment that is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are cleared, so even a partly finished unbind
        // counts as cleared.
        this.target = null;

        target.guestContainerLayout = null;
        target.guestWlansRecyclerView = null;
        target.guestSwitchSchedule = null;
        target.guestScheduleOptionsContainer = null;
        target.guestDurationSpinner = null;
        target.guestProgressBar = null;
        target.guestHostsContainer = null;
        target.guestHostsHeaderView = null;
        target.guestHostsRecyclerView = null;
        target.guestHostsEmptyTextView = null;
        target.alertInfobox = null;

        // The base class is unbound last, the reverse of the constructor's order.
        super.unbind();
    }
}

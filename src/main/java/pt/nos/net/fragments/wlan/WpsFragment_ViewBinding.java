/*
 * Connects the WPS screen's views to a WpsFragment. The constructor lets the base binding run
 * first, then looks up each view by id in the inflated source and stores it in the fragment's
 * fields. unbind clears these fields before the base class unbinds. A second unbind throws,
 * because the target reference is already null.
 */
package pt.nos.net.fragments.wlan;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import pt.nos.net.R;
import pt.nos.net.fragments.base.BaseFragment_ViewBinding;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;

public class WpsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private WpsFragment target;

    public WpsFragment_ViewBinding(WpsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view has another type.
        // The quoted name only labels that error.
        target.wpsParentContainer = Utils.findRequiredViewAsType(source, R.id.wps_parent_container, "field 'wpsParentContainer'", LinearLayout.class);
        target.wpsErrorInfobox = Utils.findRequiredViewAsType(source, R.id.wps_error_info_box, "field 'wpsErrorInfobox'", NosInfoBox.class);
        target.wpsHeaderView = Utils.findRequiredViewAsType(source, R.id.wps_header_view, "field 'wpsHeaderView'", NosHeaderView.class);
        target.wpsEnableSwitch = Utils.findRequiredViewAsType(source, R.id.wps_enable_switch, "field 'wpsEnableSwitch'", SwitchCompat.class);
        target.wpsStateBtn = Utils.findRequiredViewAsType(source, R.id.wps_state_btn, "field 'wpsStateBtn'", NosButton.class);
        target.wpsFinishedMessage = Utils.findRequiredViewAsType(source, R.id.wps_finished_message, "field 'wpsFinishedMessage'", NosTextView.class);
        target.wpsRemainingTimePbar = Utils.findRequiredViewAsType(source, R.id.wps_remaining_time_pbar, "field 'wpsRemainingTimePbar'", NosVerticalFormNosProgressBar.class);
        target.wpsContainer = Utils.findRequiredViewAsType(source, R.id.wps_container, "field 'wpsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WpsFragment target = this.target;
        // A null target means unbind already ran, and the exception stops a second clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped first, so any further unbind is rejected.
        this.target = null;

        target.wpsParentContainer = null;
        target.wpsErrorInfobox = null;
        target.wpsHeaderView = null;
        target.wpsEnableSwitch = null;
        target.wpsStateBtn = null;
        target.wpsFinishedMessage = null;
        target.wpsRemainingTimePbar = null;
        target.wpsContainer = null;

        // The base binding is torn down last, mirroring the constructor.
        super.unbind();
    }
}

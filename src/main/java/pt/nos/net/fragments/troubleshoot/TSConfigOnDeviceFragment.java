/*
 * Shows the SSID and, for a secured network, the password of one WLAN passed in the arguments, and
 * returns to the sub-menu when OK is tapped. onCreate reads the WlanInterface before
 * onViewCreatedEvent fills the fields; without that argument the fields keep their layout
 * defaults.
 */
package pt.nos.net.fragments.troubleshoot;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import pt.nos.net.R;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.fragments.submenu.SubMenuFragment;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanSecurity;
import pt.nos.net.model.routermanager.interfaces.enums.WlanStaTypeEnum;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class TSConfigOnDeviceFragment extends BaseFragment {

    /**
     * Argument key under which the WlanInterface is stored as a Serializable.
     */
    public static final String TS_CONFIG_ON_DEVICE_WLAN_BUNDLE_KEY = "TS_CONFIG_ON_DEVICE_WLAN_BUNDLE_KEY";

    @BindView(R.id.ts_config_on_device_ok_button)
    NosButton tsConfigOnDeviceOkButton;

    @BindView(R.id.tsWifiName)
    NosVerticalFormEditTextView tsWifiName;
    @BindView(R.id.tsWifiPassword)
    NosVerticalFormEditTextView tsWifiPassword;

    private WlanInterface wlanInterface;

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_tsconfig_on_device;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        setCollapsingBarExpanded(true);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.wlanInterface = (WlanInterface) arguments.getSerializable(TS_CONFIG_ON_DEVICE_WLAN_BUNDLE_KEY);
        }
    }

    @Override
    protected void onViewCreatedEvent() {

        if (this.wlanInterface != null) {
            tsWifiName.setEditTextText(this.wlanInterface.getSsid());
            // Only the first security entry is read, so any WLAN passed here needs a non-empty
            // security list.
            WlanSecurity wlanSecurity = this.wlanInterface.getSecurity().get(0);
            // A null or NONE station type is treated as having no password, so the password field
            // is hidden instead of filled.
            if (wlanSecurity.getStaType() != WlanStaTypeEnum.NONE && wlanSecurity.getStaType() != null) {
                tsWifiPassword.setEditTextText(WlanManager.getWlanPassword(this.wlanInterface));
            } else {
                tsWifiPassword.setVisibility(View.GONE);
            }
        }

        tsConfigOnDeviceOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go to troubleshoot menu click
                getFragmentManager().popBackStack(SubMenuFragment.class.getName(), 0);
            }
        });

    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT_CONFIGURE_ON_DEVICE;
    }
}

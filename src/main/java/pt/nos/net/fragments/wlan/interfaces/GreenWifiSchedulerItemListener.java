/*
 * Callbacks a Green WiFi scheduler list item raises to edit, delete or toggle an access-control
 * Rule.
 */
package pt.nos.net.fragments.wlan.interfaces;

import android.widget.CompoundButton;

import pt.nos.net.model.routermanager.acl.Rule;

public interface GreenWifiSchedulerItemListener {
    void onSchedulerEditButtonClick(Rule rule, int position);
    void onSchedulerDeleteButtonClick(Rule rule);
    void onSchedulerStateChanged(CompoundButton buttonView, Rule rule, boolean isChecked);
}

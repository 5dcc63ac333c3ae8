/*
 * Callbacks through which a scheduler list item reports a switch toggle with its new state, a
 * delete tap or an edit tap, each with the event it concerns.
 */
package pt.nos.net.fragments.configuration.interfaces;

import android.widget.CompoundButton;

import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;

public interface AccessControlSchedulerItemListener {
    void onSchedulerStateChanged(CompoundButton switchCompat, AccessControlSchedulerEvent schedulerEvent, boolean active);
    void onSchedulerDeleteButtonClick(AccessControlSchedulerEvent schedulerEvent);
    void onSchedulerEditButtonClick(AccessControlSchedulerEvent schedulerEvent);
}

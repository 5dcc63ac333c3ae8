/*
 * Fills one scheduler row with an event's name, state, recurrence summary, host list or
 * global-rule label, and start and end times. It also routes the state, edit and delete controls
 * to the shared listener. The views are bound once in the constructor, and init runs on every
 * bind, so the same holder is refilled for different events as rows are recycled. The state
 * control is filled and given a listener but then hidden.
 */
package pt.nos.net.adapters.configuration.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;

import pt.nos.net.R;
import pt.nos.net.fragments.configuration.interfaces.AccessControlSchedulerItemListener;
import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;
import pt.nos.net.utils.DateHelper;
import pt.nos.net.utils.RecurrenceRuleTrasformer;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosHorizontalFormCheckView;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;

public class AccessControlSchedulerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.accessControlItemRuleDeleteButton)
    ImageButton         accessControlItemRuleDeleteButton;
    @BindView(R.id.accessControlRuleEditButton)
    ImageButton         accessControlRuleEditButton;
    @BindView(R.id.accessControlRuleName)
    NosTextView         accessControlRuleName;
    @BindView(R.id.accessControlItemRuleState)
    NosHorizontalFormCheckView   accessControlItemRuleState;
    @BindView(R.id.accessControlItemRuleRecurrenceDetail)
    NosHorizontalFormTextView accessControlItemRuleRecurrenceDetail;
    @BindView(R.id.accessControlItemRuleModeDetail)
    NosHorizontalFormTextView accessControlItemRuleModeDetail;
    @BindView(R.id.accessControlItemScheduleStartDate)
    NosHorizontalFormTextView accessControlItemScheduleStartDate;
    @BindView(R.id.accessControlItemScheduleEndDate)
    NosHorizontalFormTextView accessControlItemScheduleEndDate;


    public AccessControlSchedulerViewHolder(View view) {
        super(view);

        // Fills the @BindView fields through the matching _ViewBinding class, and must run before
        // any bound field is used, such as the makeExpandable call below.
        ButterKnife.bind(this, view);

        // Make the field with the devices expandable
        accessControlItemRuleModeDetail.makeExpandable(true);
    }


    /**
     * When either argument is null nothing is touched, so a recycled row keeps whatever the
     * previous event left in it.
     */
    public void init(final AccessControlSchedulerEvent schedulerEvent, final AccessControlSchedulerItemListener schedulerItemListener) {

        if (schedulerEvent != null && schedulerItemListener != null) {

            //name
            accessControlRuleName.setText(schedulerEvent.getName());

            //state
            accessControlItemRuleState.setState(schedulerEvent.isEnabled());

            //recurrence
            String recurrence = RecurrenceRuleTrasformer.buildRecurrenceResume(schedulerEvent.getRule().get(0).getRecurrence());
            // The recurrence summary comes only from the first rule, so getRule() must hold at
            // least one element or get(0) throws IndexOutOfBoundsException.
            accessControlItemRuleRecurrenceDetail.setFieldText(recurrence);

            //mode
            if (schedulerEvent.getHosts() != null && schedulerEvent.getHosts().size() > 0) {
                // A non-null, non-empty host list is shown as its joined string, and a null or
                // empty one falls back to the global-rule text.
                accessControlItemRuleModeDetail.setFieldText(schedulerEvent.getHostsString());
            } else {
                accessControlItemRuleModeDetail.setFieldText(R.string.access_control_scheduler_item_global_rule);
            }

            //start and end dates
            try {
                // Both times come from the first rule, and a ParseException on either clears both
                // fields. For example, a start that parses followed by an end that fails leaves
                // the start field empty as well.
                accessControlItemScheduleStartDate.setFieldText(
                        DateHelper.transformDateToSimpleTime(schedulerEvent.getRule().get(0).getStartDefaultDate()));
                accessControlItemScheduleEndDate.setFieldText(
                        DateHelper.transformDateToSimpleTime(schedulerEvent.getRule().get(0).getEndDefaultDate()));
            } catch (ParseException e) {
                accessControlItemScheduleStartDate.setFieldText("");
                accessControlItemScheduleEndDate.setFieldText("");
            }

            /**
             * Click events
             */
            accessControlItemRuleState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox view, the event and the checked state are all read when the
                    // click happens, not when the row is bound.
                    schedulerItemListener.onSchedulerStateChanged(accessControlItemRuleState.getCheckBox(),
                            schedulerEvent, accessControlItemRuleState.isChecked());
                }
            });
            // Each bind replaces the earlier listeners, so after recycling the edit and delete
            // clicks report this bind's event and not an old one.
            accessControlRuleEditButton .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    schedulerItemListener.onSchedulerEditButtonClick(schedulerEvent);
                }
            });
            accessControlItemRuleDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    schedulerItemListener.onSchedulerDeleteButtonClick(schedulerEvent);
                }
            });

            // The state toggle is hidden
            accessControlItemRuleState.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows one green Wi-Fi schedule rule in a list row and passes the row's toggle, edit and delete
 * actions to a GreenWifiSchedulerItemListener. The constructor binds the views through
 * ButterKnife. init then fills them from a Rule: the recurrence summary, the enabled state, and
 * start and end times formatted by DateHelper.
 */
package pt.nos.net.adapters.wlans.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;

import pt.nos.net.R;
import pt.nos.net.fragments.wlan.interfaces.GreenWifiSchedulerItemListener;
import pt.nos.net.model.routermanager.acl.Rule;
import pt.nos.net.utils.DateHelper;
import pt.nos.net.utils.RecurrenceRuleTrasformer;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosHorizontalFormCheckView;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;

public class GreenWifiSchedulerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recurrenceDetail)
    NosTextView recurrenceDetail;
    @BindView(R.id.editScheduleButton)
    ImageButton editScheduleButton;
    @BindView(R.id.deleteScheduleButton)
    ImageButton deleteScheduleButton;
    @BindView(R.id.scheduleState)
    NosHorizontalFormCheckView scheduleState;
    @BindView(R.id.scheduleStartDate)
    NosHorizontalFormTextView scheduleStartDate;
    @BindView(R.id.scheduleEndDate)
    NosHorizontalFormTextView scheduleEndDate;

    public GreenWifiSchedulerViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }


    /**
     * Each call replaces all three listeners, so a recycled row reports only the rule it now
     * shows. The edit callback receives pos as captured here, not the row's position at click
     * time.
     */
    public void init(final Rule rule, final int pos,final GreenWifiSchedulerItemListener greenWifiSchedulerItemListener) {


        // Listeners are attached before setState loads the rule's enabled flag, so whether that
        // load reaches onSchedulerStateChanged depends on NosHorizontalFormCheckView.
        scheduleState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                 greenWifiSchedulerItemListener.onSchedulerStateChanged(compoundButton,rule,b);
            }
        });

        editScheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                greenWifiSchedulerItemListener.onSchedulerEditButtonClick(rule,pos);
            }
        });

        deleteScheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                greenWifiSchedulerItemListener.onSchedulerDeleteButtonClick(rule);
            }
        });

        recurrenceDetail.setText(RecurrenceRuleTrasformer.buildRecurrenceResume(rule.getRecurrence()));
        scheduleState.setState(rule.isEnabled());
        // Both dates share one try block, so a ParseException from either clears both. If the
        // start time formats but the end date throws, the start text already set is overwritten
        // with an empty string.
        try {
            scheduleStartDate.setFieldText(DateHelper.transformDateToSimpleTime(rule.getStartDefaultDate()));
            scheduleEndDate.setFieldText(DateHelper.transformDateToSimpleTime(rule.getEndDefaultDate()));
        } catch (ParseException e) {
            scheduleStartDate.setFieldText("");
            scheduleEndDate.setFieldText("");
        }
    }
}

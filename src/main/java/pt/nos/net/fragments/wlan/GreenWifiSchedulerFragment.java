package pt.nos.net.fragments.wlan;

import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseSaveFragment;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.model.routermanager.acl.Rule;
import pt.nos.net.model.routermanager.acl.WifiSchedulerEvent;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.acl.AclWrapper;
import pt.nos.net.utils.DateHelper;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.views.NosRecurrence;
import pt.nos.net.utils.views.form.NosTimePickerView;

/**
 * Screen for creating or editing one green Wi-Fi rule: its days and the times when the Wi-Fi is
 * turned off and on again. The router keeps all rules in one schedule, so saving sends the whole
 * schedule with this rule replaced or added. The save menu item stays hidden until a field changes.
 */
public class GreenWifiSchedulerFragment extends BaseSaveFragment implements OnScreenFieldChangeListener {

    /**
     * The schedule as loaded by the list, with all its rules. Always passed.
     */
    public static final String GREEN_WIFI_SCHEDULER_EVENT_KEY = "GREEN_WIFI_SCHEDULER_EVENT_KEY";

    /**
     * Position of the edited rule in the schedule; missing when creating a rule.
     */
    public static final String GREEN_WIFI_SCHEDULER_RULE_POSITION_KEY = "GREEN_WIFI_SCHEDULER_RULE_POSITION_KEY";

    @BindView(R.id.access_control_scheduler_recurrence)
    NosRecurrence accessControlSchedulerRecurrence;

    @BindView(R.id.nosTimePickerStart)
    NosTimePickerView nosTimePickerStart;
    @BindView(R.id.nosTimePickerEnd)
    NosTimePickerView nosTimePickerEnd;

    private WifiSchedulerEvent greenWifiSchedulerEvent;
    /**
     * -1 means create; it is also kept when no arguments or no position are passed.
     */
    private int rulePosition = -1;

    private AclWrapper aclWrapper;

    private boolean isEditing() {
        // A position outside the passed schedule counts as create, so saving then adds a new rule
        // instead of editing one.
        return greenWifiSchedulerEvent != null && rulePosition >= 0 && rulePosition < greenWifiSchedulerEvent.getRules().size();
    }

    /**
     * A rule needs at least one day.
     */
    private boolean allValidFields() {
        // Only the days are checked; the start and end times are sent as picked.
        if (accessControlSchedulerRecurrence.isRecurrenceEmpty()) {
            showPopUpError(R.string.access_control_scheduler_validation_recurrence_not_empty);
            return false;
        }

        return true;
    }

    /**
     * Copies the days and times from the form into the rule.
     */
    private void fillRule(Rule rule) {
        rule.setRecurrence(accessControlSchedulerRecurrence.getRecurrenceString());

        String simpleTimeFrom;
        String simpleTimeTo;

        // If either time fails to convert, both times are sent as empty strings rather than
        // keeping only one of them.
        try {
            simpleTimeFrom = DateHelper.transformDateToSimpleTime(nosTimePickerStart.getDate());
            simpleTimeTo = DateHelper.transformDateToSimpleTime(nosTimePickerEnd.getDate());

        } catch (ParseException e) {
            Log.d("devuser", "Failed to manage Date - transformDateToSimpleTime");
            e.printStackTrace();
            simpleTimeFrom = "";
            simpleTimeTo = "";
        }

        rule.setStartTime(simpleTimeFrom);
        rule.setEndTime(simpleTimeTo);
    }

    /**
     * Builds the schedule to send from a copy of the loaded one, so the list keeps showing what
     * the router has until it reloads. The edited rule keeps its state; a new rule starts enabled
     * and turns the schedule on.
     */
    private WifiSchedulerEvent buildGreenWifiBody() {
        // Without a passed schedule the body starts as a new WifiSchedulerEvent and the new rule
        // is added to it.
        WifiSchedulerEvent body = greenWifiSchedulerEvent != null ? GreenWifiFragment.copySchedulerEvent(greenWifiSchedulerEvent) : new WifiSchedulerEvent();

        if (isEditing()) {
            // The copy keeps the order of the rules, so rulePosition points at the edited rule;
            // its enabled state is left as it was.
            fillRule(body.getRules().get(rulePosition));
        } else {
            Rule rule = new Rule();
            // Set here because fillRule changes only the days and times.
            rule.setEnabled(true);
            fillRule(rule);

            body.getRules().add(rule);
            // Adding a rule turns the schedule on even when it was off.
            body.setEnabled(true);
        }

        return body;
    }

    /**
     * Hooks every input to onFieldsValueChange so that the save item can show up after the first
     * edit.
     */
    private void setScreen() {
        // Each tap on a day counts as a change, even one that ends back at the starting days.
        accessControlSchedulerRecurrence.setCicleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFieldsValueChange();
            }
        });

        nosTimePickerStart.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                onFieldsValueChange();
            }
        });

        nosTimePickerEnd.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                onFieldsValueChange();
            }
        });
    }

    /**
     * Fills the form with the edited rule, then hides and disables save until the user changes
     * something. The hiding comes last because setting the pickers already fires their listeners.
     */
    private void startScreen() {
        if (isEditing())
            updateScreenWithRule(greenWifiSchedulerEvent.getRules().get(rulePosition));

        setMenuItemVisible(false);
        setMenuItemEnable(false);
    }

    /**
     * Copies the rule into the form. If the time parse fails, the pickers keep their current
     * values.
     */
    private void updateScreenWithRule(Rule rule) {
        accessControlSchedulerRecurrence.setRecurrence(rule.getRecurrence());

        try {
            Date from = rule.getStartDefaultDate();
            Date to = rule.getEndDefaultDate();

            Calendar c = Calendar.getInstance();

            // Only hour and minute are moved into the pickers; the date part is dropped.
            c.setTime(from);
            nosTimePickerStart.setHour(c.get(Calendar.HOUR_OF_DAY));
            nosTimePickerStart.setMinute(c.get(Calendar.MINUTE));

            c.setTime(to);
            nosTimePickerEnd.setHour(c.get(Calendar.HOUR_OF_DAY));
            nosTimePickerEnd.setMinute(c.get(Calendar.MINUTE));
        } catch (ParseException ignored) { }
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_green_wifi_scheduler;
    }

    /**
     * A missing position means create mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments there is no schedule, and saving sends a new one holding only this
        // rule.
        if (getArguments() != null) {
            greenWifiSchedulerEvent = (WifiSchedulerEvent) getArguments().getSerializable(GREEN_WIFI_SCHEDULER_EVENT_KEY);
            // The default of -1 keeps create mode when the key is missing.
            rulePosition = getArguments().getInt(GREEN_WIFI_SCHEDULER_RULE_POSITION_KEY, -1);
        }
    }

    @Override
    public void onFieldsValueChange() {
        setMenuItemVisible(true);
        setMenuItemEnable(true);
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    @Override
    protected void onViewCreatedEvent() {
        // Built with this fragment and the shared cache once the view exists; save needs it.
        aclWrapper = new AclWrapper(this, memoryCacheOrchestrator);
        setScreen();
        startScreen();
    }

    /**
     * Sends the whole schedule with PUT acl/GreenWifi. The green Wi-Fi cache is cleared first so
     * the list reads the rules again from the router.
     */
    @Override
    public void save() {
        super.save();

        // An invalid form shows its popup and sends nothing; the loading screen is not shown.
        if (allValidFields()) {
            // Built from the schedule passed in, not from the cache, and before the loading screen
            // and the cache clear.
            WifiSchedulerEvent body = buildGreenWifiBody();

            showLoadingScreen();
            memoryCacheOrchestrator.getAclCache().invalidateGreenWifiAcl();
            aclWrapper.setGreenWifiAcl(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), body, new NosRequesterCallbackListener<Void>() {
                @Override
                public void onRequestSuccess(Call<Void> call, Response<Void> response) {
                    // On success the fragment leaves through the back action; on failure a retry
                    // popup is offered for the same call.
                    hideLoadingScreen();
                    simulateButtonBackPressed();
                }

                @Override
                public void onRequestFailed(Call<Void> call, Throwable t, Response<Void> response, NosCallbackErrorModel errorModel) {
                    showRetryableCallPopup(call, errorModel);
                    hideLoadingScreen();
                }
            });
        }
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        // The analytics name depends on whether a rule position was passed in.
        return rulePosition >= 0 ? AnalyticsScreenNameEnum.ECO_WIFI_EDIT_SCHEDULE : AnalyticsScreenNameEnum.ECO_WIFI_CREATE_SCHEDULE;
    }
}

/*
 * Provides the screen that creates or edits one scheduled access-control rule for the device
 * currently chosen in the device list manager. onCreate reads an optional existing event and
 * device capabilities from the arguments, and a non-null event switches the screen into edit mode.
 * onViewCreatedEvent creates the service wrappers, wires every field to onFieldsValueChange and
 * then fetches hosts. Each host callback fills the device list and calls startScreen, which
 * reveals the form and prefills it in edit mode. save validates the fields, builds the request
 * body (editing the passed event in place, or filling a new one) and returns to the previous
 * screen on success.
 */
package pt.nos.net.fragments.configuration;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseSaveFragment;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;
import pt.nos.net.model.routermanager.acl.Rule;
import pt.nos.net.model.routermanager.acl.enums.AccessControlSchedulerTypeEnum;
import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.acl.AclWrapper;
import pt.nos.net.services.routermanager.hostSettings.HostSettingsWrapper;
import pt.nos.net.utils.DateHelper;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.views.NosCheckList;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.NosRecurrence;
import pt.nos.net.utils.views.form.NosTimePickerView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;
import pt.nos.net.utils.views.form.NosVerticalFormSpinnerView;

public class AccessControlSchedulerFragment extends BaseSaveFragment implements OnScreenFieldChangeListener {

    /**
     * Argument key for a Serializable AccessControlSchedulerEvent; when it is present the screen
     * edits that event and sends its id, otherwise it creates a new rule.
     */
    public static final String ACCESS_CONTROL_SCHEDULER_EVENT_KEY = "ACCESS_CONTROL_SCHEDULER_EVENT_KEY";

    /**
     * Argument key for Serializable Capabilities; when this is absent, populateSpinner offers only
     * the HOST type.
     */
    public static final String ACCESS_CONTROL_SCHEDULER_CAPABILITIES_KEY = "ACCESS_CONTROL_SCHEDULER_CAPABILITIES_KEY";

    /**
     * Inclusive upper bound checked in allValidFields: a 32-character name passes, a 33-character
     * name is rejected with a popup.
     */
    private static final int RULE_NAME_MAX_CHAR = 32;

    @BindView(R.id.access_control_scheduler_root_container)
    LinearLayout accessControlSchedulerRootContainer;
    @BindView(R.id.access_control_scheduler_rule_name_text)
    NosVerticalFormEditTextView accessControlSchedulerRuleNameText;
    @BindView(R.id.access_control_scheduler_rule_type_spinner)
    NosVerticalFormSpinnerView accessControlSchedulerRuleTypeSpinner;
    @BindView(R.id.access_control_scheduler_devices_container)
    LinearLayout accessControlSchedulerDevicesContainer;
    @BindView(R.id.access_control_scheduler_devices_check_list)
    NosCheckList accessControlSchedulerDevicesCheckList;
    @BindView(R.id.access_control_scheduler_devices_infobox)
    NosInfoBox accessControlSchedulerDevicesInfobox;

    @BindView(R.id.access_control_scheduler_group_container)
    LinearLayout accessControlSchedulerGroupContainer;
    /**
     * Shown only when the selected type is GROUP, and hidden for HOST and GLOBAL by the spinner
     * listener in setScreen.
     */
    @BindView(R.id.access_control_scheduler_group_select_container)
    LinearLayout accessControlSchedulerGroupSelectContainer;

    @BindView(R.id.access_control_scheduler_recurrence)
    NosRecurrence accessControlSchedulerRecurrence;

    @BindView(R.id.access_control_scheduler_picker_start)
    NosTimePickerView accessControlSchedulerPickerStart;
    @BindView(R.id.access_control_scheduler_picker_end)
    NosTimePickerView accessControlSchedulerPickerEnd;

    /**
     * Null in create mode; in edit mode buildEditAclBody mutates this same instance before it is
     * sent, so the argument object ends up holding the edited values.
     */
    private AccessControlSchedulerEvent accessControlSchedulerEvent;
    private Capabilities capabilities;

    /**
     * Friendly names of the offered types, in spinner order; getSpinnerAuxArrayItemPosition maps a
     * type to its index here.
     */
    private ArrayList<String> spinnerAuxArray = new ArrayList<>();
    /**
     * Still the empty initial list when setScreen passes it to populateConnectedHosts, so the info
     * box shows until getHosts delivers a list.
     */
    private List<ConnectedHost> connectedHostList = new ArrayList<>();

    /**
     * Created in onViewCreatedEvent and null before it, so save and getHosts must not run earlier.
     */
    private AclWrapper aclWrapper;
    private HostSettingsWrapper hostSettingsWrapper;

    /**
     * Checks run in a fixed order and only the first failure gets a popup: empty name, then name
     * longer than RULE_NAME_MAX_CHAR, then (for HOST only) no checked host, then empty recurrence.
     * Returns true only when every check passes.
     */
    private boolean allValidFields() {
        if (accessControlSchedulerRuleNameText.getEditTextText().isEmpty()) {
            showPopUpError(R.string.access_control_scheduler_validation_name_not_empty);
        } else if (accessControlSchedulerRuleNameText.getEditTextText().length() > RULE_NAME_MAX_CHAR) {
            showPopUpError(String.format(getString(R.string.access_control_scheduler_validation_name_exceed_n_characters), String.valueOf(RULE_NAME_MAX_CHAR)));
        } else {
            AccessControlSchedulerTypeEnum control = getSpinnerSelectedEnumItem();

            switch (control) {
                case HOST:
                    List<ConnectedHost> connectedHostList = accessControlSchedulerDevicesCheckList.getCheckedConnectedHosts();

                    // A null or empty checked list both count as no selection; GROUP and GLOBAL
                    // skip this check entirely.
                    if (connectedHostList == null || connectedHostList.size() < 1) {
                        showPopUpError(R.string.access_control_scheduler_validation_select_one_equipment);
                        return false;
                    }
                    break;
                case GROUP:
                    break;
                case GLOBAL:
                    break;
            }

            // Reached for every type once the host check passes, so a rule always needs a
            // non-empty recurrence.
            if (accessControlSchedulerRecurrence.isRecurrenceEmpty()) {
                showPopUpError(R.string.access_control_scheduler_validation_recurrence_not_empty);
            } else {
                return true;
            }

        }

        return false;
    }

    /**
     * Fills a fresh event for creation: the blocked-during-rule, enabled and show-blocked-reason
     * flags are all set true, and the name and type come from the form. The rule list is replaced
     * by a new list holding exactly one enabled Rule with the recurrence and the start and end
     * times from the pickers.
     */
    private void buildCreateAclBody(final AccessControlSchedulerEvent acl) {
        acl.setBlockedDuringRule(true);
        acl.setEnabled(true);
        acl.setShowBlockedReason(true);
        acl.setName(accessControlSchedulerRuleNameText.getEditTextText());

        AccessControlSchedulerTypeEnum control = getSpinnerSelectedEnumItem();
        acl.setType(control);

        switch (control) {
            case HOST:
                // Only HOST rules carry hosts, copied into a new ArrayList; GROUP and GLOBAL send
                // null hosts.
                acl.setHosts(new ArrayList<>(accessControlSchedulerDevicesCheckList.getCheckedConnectedHosts()));
                break;
            case GROUP:
                acl.setHosts(null);
                break;
            case GLOBAL:
                acl.setHosts(null);
                break;
        }

        Rule rule = new Rule();
        rule.setEnabled(true);
        rule.setRecurrence(accessControlSchedulerRecurrence.getRecurrenceString());
        String simpleTimeFrom;
        String simpleTimeTo;

        // Both conversions share one try, so if either throws, both times fall back to empty
        // strings and the rule is still sent rather than the save being aborted.
        try {
            simpleTimeFrom = DateHelper.transformDateToSimpleTime(accessControlSchedulerPickerStart.getDate());
            simpleTimeTo = DateHelper.transformDateToSimpleTime(accessControlSchedulerPickerEnd.getDate());

        } catch (ParseException e) {
            Log.d("devuser", "Failed to manage Date - localTimeToUtcString");
            e.printStackTrace();
            simpleTimeFrom = "";
            simpleTimeTo = "";
        }

        rule.setStartTime(simpleTimeFrom);
        rule.setEndTime(simpleTimeTo);

        acl.setRule(new ArrayList<>());
        acl.getRule().add(rule);
    }

    /**
     * Edits the existing event in place, keeping its id, flags and any fields the form does not
     * show. It overwrites the name, type and hosts, and only the first rule's recurrence and
     * times, so the rule list must hold at least one rule; rules after index 0 are left as they
     * were.
     */
    private void buildEditAclBody(final AccessControlSchedulerEvent acl) {
        acl.setName(accessControlSchedulerRuleNameText.getEditTextText());

        acl.getRule().get(0).setRecurrence(accessControlSchedulerRecurrence.getRecurrenceString());

        String simpleTimeFrom;
        String simpleTimeTo;

        // Same fallback as in creation: a ParseException from either picker leaves both times as
        // empty strings.
        try {
            simpleTimeFrom = DateHelper.transformDateToSimpleTime(accessControlSchedulerPickerStart.getDate());
            simpleTimeTo = DateHelper.transformDateToSimpleTime(accessControlSchedulerPickerEnd.getDate());

        } catch (ParseException e) {
            Log.d("devuser", "Failed to manage Date - localTimeToUtcString");
            e.printStackTrace();
            simpleTimeFrom = "";
            simpleTimeTo = "";
        }

        acl.getRule().get(0).setStartTime(simpleTimeFrom);
        acl.getRule().get(0).setEndTime(simpleTimeTo);

        AccessControlSchedulerTypeEnum control = getSpinnerSelectedEnumItem();
        acl.setType(control);

        switch (control) {
            case HOST:
                // Unlike the create path, the list returned by the check list is assigned directly
                // rather than copied into a new ArrayList.
                acl.setHosts(accessControlSchedulerDevicesCheckList.getCheckedConnectedHosts());
                break;
            case GROUP:
                acl.setHosts(null);
                break;
            case GLOBAL:
                acl.setHosts(null);
                break;
        }

    }

    /**
     * Requests the host list for the current device's MAC behind a loading screen. Each callback
     * that arrives (cache, failure or success) fills the device list and calls startScreen, so the
     * form becomes usable even when the request fails and only the info box is shown.
     */
    private void getHosts() {
        showLoadingScreen();
        hostSettingsWrapper.getHosts(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosCachableRequesterCallbackListener<List<ConnectedHost>>() {
            @Override
            public void onCacheReceived(List<ConnectedHost> cache) {
                populateConnectedHosts(cache);
                startScreen();
                hideLoadingScreen();
            }

            @Override
            public void onRequestFailed(Call<List<ConnectedHost>> call, Throwable t, Response<List<ConnectedHost>> response, NosCallbackErrorModel errorModel) {
                hideLoadingScreen();
                // Passing null hides the check list and shows the info box instead.
                populateConnectedHosts(null);
                startScreen();
            }

            @Override
            public void onRequestSuccess(Call<List<ConnectedHost>> call, Response<List<ConnectedHost>> response) {
                // Stores the fresh list in the shared memory cache before using it, so later
                // cached reads get this response.
                memoryCacheOrchestrator.getHostSettingsCache().setHostLists(response.body());
                hideLoadingScreen();
                populateConnectedHosts(response.body());
                startScreen();
            }
        });
    }

    /**
     * Linear, case-insensitive match on the type's friendly name. A type that is not offered, such
     * as GROUP (never added) or GLOBAL without the capability, falls back to index 0, which is
     * HOST.
     */
    private int getSpinnerAuxArrayItemPosition(AccessControlSchedulerTypeEnum type) {
        for (int i = 0; i < spinnerAuxArray.size(); i++) {
            if (spinnerAuxArray.get(i).equalsIgnoreCase(type.getFriendlyName()))
                return i;
        }
        return 0;
    }

    /**
     * Maps the spinner's current item text back to an enum by case-insensitive comparison with
     * each friendly name; text that matches none of the three resolves to GLOBAL.
     */
    private AccessControlSchedulerTypeEnum getSpinnerSelectedEnumItem() {
        String selectedSpinner = accessControlSchedulerRuleTypeSpinner.getCurrentSelectedItem().toString();
        return selectedSpinner.equalsIgnoreCase(AccessControlSchedulerTypeEnum.HOST.getFriendlyName()) ? AccessControlSchedulerTypeEnum.HOST :
                selectedSpinner.equalsIgnoreCase(AccessControlSchedulerTypeEnum.GROUP.getFriendlyName()) ? AccessControlSchedulerTypeEnum.GROUP :
                        selectedSpinner.equalsIgnoreCase(AccessControlSchedulerTypeEnum.GLOBAL.getFriendlyName()) ? AccessControlSchedulerTypeEnum.GLOBAL : AccessControlSchedulerTypeEnum.GLOBAL;
    }

    /**
     * A non-empty list is handed to the check list and shown; null or empty hides the check list
     * and shows the info box, leaving any earlier data in the check list as it was.
     */
    private void populateConnectedHosts(List<ConnectedHost> connectedHostList) {
        if (connectedHostList != null && connectedHostList.size() > 0) {
            accessControlSchedulerDevicesCheckList.setConnectedHostList(connectedHostList);

            accessControlSchedulerDevicesCheckList.setVisibility(View.VISIBLE);
            accessControlSchedulerDevicesInfobox.setVisibility(View.GONE);
        } else {
            accessControlSchedulerDevicesCheckList.setVisibility(View.GONE);
            accessControlSchedulerDevicesInfobox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the offered types: HOST always comes first, GLOBAL is appended only when
     * capabilities exist and report useGlobalScheduler, and GROUP is never offered. Index 0 (HOST)
     * is selected by default.
     */
    private void populateSpinner() {
        spinnerAuxArray = new ArrayList<>();
        //noinspection ConstantConditions
        spinnerAuxArray.add(AccessControlSchedulerTypeEnum.HOST.getFriendlyName());
        if (capabilities != null && capabilities.getDeviceAclSettings().getDeviceAclSettingsAccessControl().useGlobalScheduler()) {
            spinnerAuxArray.add(AccessControlSchedulerTypeEnum.GLOBAL.getFriendlyName());
        }
        accessControlSchedulerRuleTypeSpinner.setData(spinnerAuxArray, -1);
        accessControlSchedulerRuleTypeSpinner.setSelectedItem(0);
    }

    /**
     * Registers listeners so that edits to the name, recurrence, start time, end time or rule type
     * all call onFieldsValueChange. The device list and the spinner are filled before the
     * spinner's selection listener is attached.
     */
    private void setScreen() {
        accessControlSchedulerRuleNameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onFieldsValueChange();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        accessControlSchedulerRecurrence.setCicleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFieldsValueChange();
            }
        });

        accessControlSchedulerPickerStart.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                onFieldsValueChange();
            }
        });

        accessControlSchedulerPickerEnd.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                onFieldsValueChange();
            }
        });

        populateConnectedHosts(connectedHostList);
        populateSpinner();

        // Switches the visible section by type: HOST shows the devices container, GROUP shows the
        // group selector, and GLOBAL hides both.
        accessControlSchedulerRuleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs before the visibility switch; onFieldsValueChange reads the spinner
                // selection on its own.
                onFieldsValueChange();
                AccessControlSchedulerTypeEnum control = getSpinnerSelectedEnumItem();
                switch (control) {
                    case HOST:
                        accessControlSchedulerDevicesContainer.setVisibility(View.VISIBLE);
                        accessControlSchedulerGroupSelectContainer.setVisibility(View.GONE);
                        break;
                    case GROUP:
                        accessControlSchedulerDevicesContainer.setVisibility(View.GONE);
                        accessControlSchedulerGroupSelectContainer.setVisibility(View.VISIBLE);

                        break;
                    case GLOBAL:
                        accessControlSchedulerDevicesContainer.setVisibility(View.GONE);
                        accessControlSchedulerGroupSelectContainer.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * Reveals the form, prefills it in edit mode, and then hides and disables the save item.
     * Because the save item is reset after the prefill, it starts off until a later field change
     * re-enables it through onFieldsValueChange.
     */
    private void startScreen() {
        accessControlSchedulerRootContainer.setVisibility(View.VISIBLE);

        if (accessControlSchedulerEvent != null)
            updateScreenWithSchedulerEvent(accessControlSchedulerEvent);

        setMenuItemVisible(false);
        setMenuItemEnable(false);
    }

    /**
     * Copies the event into the form: the name, the type (via its spinner position), the first
     * rule's recurrence, the checked hosts when there are any, and the start and end hour and
     * minute. Requires a rule list with at least one rule.
     */
    private void updateScreenWithSchedulerEvent(AccessControlSchedulerEvent schedulerEvent) {
        if (schedulerEvent != null) {
            accessControlSchedulerRuleNameText.setEditTextText(schedulerEvent.getName());

            accessControlSchedulerRuleTypeSpinner.setSelectedItem(getSpinnerAuxArrayItemPosition(schedulerEvent.getType()));

            accessControlSchedulerRecurrence.setRecurrence(schedulerEvent.getRule().get(0).getRecurrence());

            if (schedulerEvent.getHosts() != null)
                accessControlSchedulerDevicesCheckList.setCheckedBasedOnList(schedulerEvent.getHosts());

            try {
                // If either date fails to parse, the ignored ParseException leaves both pickers at
                // their current values.
                Date from = schedulerEvent.getRule().get(0).getStartDefaultDate();
                Date to = schedulerEvent.getRule().get(0).getEndDefaultDate();

                // Uses the default time zone; for example, a start date at 22:30 local time sets
                // the start picker to hour 22 and minute 30.
                Calendar c = Calendar.getInstance();

                c.setTime(from);
                accessControlSchedulerPickerStart.setHour(c.get(Calendar.HOUR_OF_DAY));
                accessControlSchedulerPickerStart.setMinute(c.get(Calendar.MINUTE));

                c.setTime(to);
                accessControlSchedulerPickerEnd.setHour(c.get(Calendar.HOUR_OF_DAY));
                accessControlSchedulerPickerEnd.setMinute(c.get(Calendar.MINUTE));
            } catch (ParseException ignored) { }
        }
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_access_control_scheduler;
    }

    /**
     * Without arguments both fields stay null, so the screen runs in create mode and offers only
     * the HOST type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            accessControlSchedulerEvent = (AccessControlSchedulerEvent) getArguments().getSerializable(ACCESS_CONTROL_SCHEDULER_EVENT_KEY);
            capabilities = (Capabilities) getArguments().getSerializable(ACCESS_CONTROL_SCHEDULER_CAPABILITIES_KEY);
        }
    }

    /**
     * Shows and enables the save item for any non-HOST type, or for HOST when the check list
     * contains objects; for example, HOST with no hosts loaded leaves it hidden. Nothing here
     * hides the item again once it is shown.
     */
    @Override
    public void onFieldsValueChange() {
        if (
            getSpinnerSelectedEnumItem() != AccessControlSchedulerTypeEnum.HOST ||
            (
                getSpinnerSelectedEnumItem() == AccessControlSchedulerTypeEnum.HOST &&
                accessControlSchedulerDevicesCheckList.constainsObjects()
            )
        ) {
            setMenuItemVisible(true);
            setMenuItemEnable(true);
        }
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    /**
     * The wrappers are created before setScreen and getHosts because getHosts uses
     * hostSettingsWrapper straight away.
     */
    @Override
    protected void onViewCreatedEvent() {
        hostSettingsWrapper = new HostSettingsWrapper(this, memoryCacheOrchestrator);
        aclWrapper = new AclWrapper(this, memoryCacheOrchestrator);
        setScreen();
        getHosts();
    }

    /**
     * Does nothing beyond super.save() when validation fails. Both branches invalidate the cached
     * ACL scheduler rules, show the loading screen, go back on success and offer a retry popup on
     * failure. Edit mode sends the existing event with its id; create mode sends a new event with
     * a null id.
     */
    @Override
    public void save() {
        super.save();

        if (allValidFields()) {
            // This local shadows the field and is used only in the create branch; the edit branch
            // uses this.accessControlSchedulerEvent.
            final AccessControlSchedulerEvent accessControlSchedulerEvent = new AccessControlSchedulerEvent();

            if (this.accessControlSchedulerEvent != null) {
                buildEditAclBody(this.accessControlSchedulerEvent);
                showLoadingScreen();
                // Invalidates the cached rules before the request so that screens reading the
                // cache fetch the rules again.
                memoryCacheOrchestrator.getAclCache().invalidateAclSchedulerRules();
                aclWrapper.updateAclSchedulerRuleById(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), this.accessControlSchedulerEvent.getId(), this.accessControlSchedulerEvent, new NosRequesterCallbackListener<Void>() {
                    @Override
                    public void onRequestSuccess(Call<Void> call, Response<Void> response) {
                        simulateButtonBackPressed();
                        hideLoadingScreen();
                    }

                    @Override
                    public void onRequestFailed(Call<Void> call, Throwable t, Response<Void> response, NosCallbackErrorModel errorModel) {
                        showRetryableCallPopup(call, errorModel);
                        hideLoadingScreen();
                    }
                });
            } else {
                buildCreateAclBody(accessControlSchedulerEvent);
                showLoadingScreen();
                memoryCacheOrchestrator.getAclCache().invalidateAclSchedulerRules();
                aclWrapper.updateAclSchedulerRuleById(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), null, accessControlSchedulerEvent, new NosRequesterCallbackListener<Void>() {
                    @Override
                    public void onRequestSuccess(Call<Void> call, Response<Void> response) {
                        simulateButtonBackPressed();
                        hideLoadingScreen();
                    }

                    @Override
                    public void onRequestFailed(Call<Void> call, Throwable t, Response<Void> response, NosCallbackErrorModel errorModel) {
                        showRetryableCallPopup(call, errorModel);
                        hideLoadingScreen();
                    }
                });
            }
        }
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        // The analytics screen name follows the same edit-or-create split as save.
        return accessControlSchedulerEvent != null ? AnalyticsScreenNameEnum.ACCESS_CONTROL_EDIT_RULE : AnalyticsScreenNameEnum.ACCESS_CONTROL_CREATE_RULE;
    }
}

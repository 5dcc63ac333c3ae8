package pt.nos.net.fragments.wlan;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import retrofit2.Call;
import retrofit2.Response;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.wlans.WlanGuestHostsAdapter;
import pt.nos.net.adapters.wlans.WlanInterfaceAdapter;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseSaveFragment;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.fragments.hosts.HostDetailFragment;
import pt.nos.net.fragments.wlan.interfaces.OnWlanEnableCheckedChangedListener;
import pt.nos.net.fragments.wlan.interfaces.OnWlanGuestHostItemEventListener;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.managers.wlan.enums.WlanViewMode;
import pt.nos.net.model.routermanager.acl.Rule;
import pt.nos.net.model.routermanager.acl.WifiSchedulerEvent;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterfaceConfigModel;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.acl.AclWrapper;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.DateHelper;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosHorizontalFormProgressBarView;
import pt.nos.net.utils.views.form.NosHorizontalFormSpinnerView;
import pt.nos.net.utils.views.form.NosHorizontalFormSwitchView;

/**
 * Screen for the guest WLANs of the current device: their switch, name and password, an optional
 * limit on how long the guest network stays on (the guest Wi-Fi ACL), and the hosts connected to
 * it. WLAN edits and the time limit are saved separately, each only when it was changed.
 */
public class WifiGuestFragment extends BaseSaveFragment implements
        Validator.ValidationListener,
        OnScreenFieldChangeListener,
        OnWlanEnableCheckedChangedListener,
        OnWlanGuestHostItemEventListener {

    /**
     * The durations offered by the spinner, in days, at the same positions as its labels.
     */
    private static final int[] GUEST_DURATION_DAYS = {1, 2, 3, 4, 5, 6, 7};

    private WifiWrapper wifiWrapper;

    private AclWrapper aclWrapper;

    private WlanManager wlanManager;

    @BindView(R.id.guest_container_layout)
    LinearLayout guestContainerLayout;

    @BindView(R.id.guest_wlans_recycler_view)
    RecyclerView guestWlansRecyclerView;

    @BindView(R.id.guest_switch_schedule)
    NosHorizontalFormSwitchView guestSwitchSchedule;

    @BindView(R.id.guest_schedule_options_container)
    LinearLayout guestScheduleOptionsContainer;

    @BindView(R.id.guest_duration_spinner)
    NosHorizontalFormSpinnerView<String> guestDurationSpinner;

    @BindView(R.id.guest_progress_bar)
    NosHorizontalFormProgressBarView guestProgressBar;

    @BindView(R.id.guest_hosts_container)
    LinearLayout guestHostsContainer;

    @BindView(R.id.guest_hosts_devices_header_view)
    NosHeaderView guestHostsHeaderView;

    @BindView(R.id.guest_hosts_devices_recycler_view)
    RecyclerView guestHostsRecyclerView;

    @BindView(R.id.guest_hosts_empty_text_view)
    NosTextView guestHostsEmptyTextView;

    @BindView(R.id.alert_infobox)
    NosInfoBox alertInfobox;

    /**
     * The guest Wi-Fi ACL as last read or saved; null until it is loaded, which keeps the schedule
     * switch hidden.
     */
    private WifiSchedulerEvent guestWifiAcl;

    /**
     * Spinner position that is not a user change. The spinner reports its selection once after
     * layout, and that report must not count as an edit.
     */
    private int selectedDurationPosition = 0;

    /**
     * One flag for WLAN edits and one for schedule edits. Each is cleared only when its own save
     * succeeds, so a failed request keeps it set for the next save.
     */
    private boolean wlansModified = false;
    private boolean scheduleModified = false;

    /**
     * Set to true at the start of save. The first validation failure resets it, so that only one
     * error popup is shown per save even when several validators fail.
     */
    boolean validationSucceed = false;

    /**
     * Kept in a field so showGuestWifiAcl can detach it and put the same instance back after
     * setting the switch itself. A user toggle marks the schedule modified before the options
     * visibility is recomputed.
     */
    private final CompoundButton.OnCheckedChangeListener scheduleCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            onScheduleValueChange();
            updateScheduleVisibility();
        }
    };

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_wifi_guest_message);
        return true;
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_wifi_guest;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.WIFI_GUEST;
    }

    @Override
    protected void onViewCreatedEvent() {
        wlanManager = new WlanManager();
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);
        aclWrapper = new AclWrapper(this, memoryCacheOrchestrator);
        setScreen();
        // One loading unit per request; each network answer removes its own.
        addLoadingUnitScreen();
        addLoadingUnitScreen();
        getScreenData();
    }

    /**
     * Get data: the guest WLANs with their hosts, and the guest Wi-Fi ACL.
     */
    private void getScreenData() {
        // SECURITY and HOST expansions are asked for in one call, because the hosts list is built
        // from getActiveHosts on this same answer.
        wifiWrapper.getWlansByType(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                String.valueOf(WlanTypeEnum.GUEST.getValue()),
                Utils.stringToCommaString(ExpandOptionEnum.SECURITY.getValue(), ExpandOptionEnum.HOST.getValue()),
                new NosCachableRequesterCallbackListener<List<WlanInterface>>() {
                    @Override
                    public void onCacheReceived(List<WlanInterface> data) {
                        // The cached list is shown at once but does not end loading. The network
                        // answer may still replace it.
                        baseSwipeRefreshLayout.setRefreshing(false);
                        showGuestWlans(data);
                    }

                    @Override
                    public void onRequestFailed(Call<List<WlanInterface>> call, Throwable t, Response<List<WlanInterface>> response, NosCallbackErrorModel error) {
                        baseSwipeRefreshLayout.setRefreshing(false);
                        removeLoadingUnitScreen();
                        // A failed WLAN read hides the whole guest container behind the alert box,
                        // even if a cached list was already shown.
                        showInfoBox();
                    }

                    @Override
                    public void onRequestSuccess(Call<List<WlanInterface>> call, Response<List<WlanInterface>> response) {
                        // The fresh list goes into the cache before it is shown, so a later cached
                        // read starts from it.
                        memoryCacheOrchestrator.getRadioSettingsCache().setWlanInterfaceList(response.body());
                        baseSwipeRefreshLayout.setRefreshing(false);
                        removeLoadingUnitScreen();
                        showGuestWlans(response.body());
                    }
                });

        aclWrapper.getGuestWifiAcl(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                new NosCachableRequesterCallbackListener<WifiSchedulerEvent>() {
                    @Override
                    public void onCacheReceived(WifiSchedulerEvent data) {
                        showGuestWifiAcl(data);
                    }

                    @Override
                    public void onRequestFailed(Call<WifiSchedulerEvent> call, Throwable t, Response<WifiSchedulerEvent> response, NosCallbackErrorModel error) {
                        // The WLANs stay usable; the schedule switch stays hidden unless an
                        // earlier read filled it.
                        removeLoadingUnitScreen();
                    }

                    @Override
                    public void onRequestSuccess(Call<WifiSchedulerEvent> call, Response<WifiSchedulerEvent> response) {
                        memoryCacheOrchestrator.getAclCache().setGuestWifiAcl(response.body());
                        removeLoadingUnitScreen();
                        showGuestWifiAcl(response.body());
                    }
                });
    }

    /**
     * Set screen content
     */
    private void setScreen() {
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh skips the cache, so the screen reflects the router's current
                // state.
                wifiWrapper.ignoreCache();
                aclWrapper.ignoreCache();
                getScreenData();
            }
        });
        guestWlansRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        guestHostsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, so this list does not scroll on its own inside the
        // screen.
        ViewCompat.setNestedScrollingEnabled(guestHostsRecyclerView, false);

        // Labels follow the order of GUEST_DURATION_DAYS, so a spinner position indexes that array
        // directly.
        ArrayList<String> durationList = new ArrayList<>();
        for (int days : GUEST_DURATION_DAYS) {
            durationList.add(getDaysText(days));
        }
        guestDurationSpinner.setData(durationList, -1);
        guestDurationSpinner.setSelectedItem(selectedDurationPosition);
        guestDurationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // After showGuestWifiAcl sets the position from the ACL, the spinner's echo of
                // that position matches and is ignored too.
                if (position != selectedDurationPosition) {
                    selectedDurationPosition = position;
                    onScheduleValueChange();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        guestSwitchSchedule.setOnCheckedChangeListener(scheduleCheckedChangeListener);
        // This runs before any data arrives. With no ACL and no adapter yet, both the switch and
        // its options start hidden.
        updateScheduleVisibility();
    }

    private void showInfoBox() {
        alertInfobox.setVisibility(View.VISIBLE);
        guestContainerLayout.setVisibility(View.GONE);
    }

    private void showGuestWlans(List<WlanInterface> data) {
        wlanManager.setManageableWlanInterfaceList(data);
        List<WlanInterface> guestWlanInterfaces = wlanManager.getGuestWlanInterfaces();

        if (guestWlanInterfaces.size() > 0) {
            // When all guest WLANs share one configuration, only the first is shown, and editing
            // it applies to all of them.
            if (WlanManager.getViewMode(guestWlanInterfaces) == WlanViewMode.MANY_DIFFERENT) {
                updateWlanRecyclerView(guestWlanInterfaces);
            } else {
                updateWlanRecyclerView(guestWlanInterfaces.subList(0, 1));
            }
            updateGuestHostsRecyclerView(guestWlanInterfaces);
            // The cards report their switches only when bound, so the schedule follows the new
            // list here as well.
            updateScheduleVisibility();
            guestContainerLayout.setVisibility(View.VISIBLE);
            alertInfobox.setVisibility(View.GONE);
        } else {
            // With no guest WLAN there is nothing to save, so the save action is hidden.
            setMenuItemVisible(false);
            showInfoBox();
        }
    }

    private void updateWlanRecyclerView(List<WlanInterface> wlanInterfaceList) {
        Log.d("jdoe", "Guest wlans to show: Count: " + wlanInterfaceList.size());
        // The existing adapter is reused, which keeps the same validator list that save() reads.
        if (guestWlansRecyclerView.getAdapter() != null) {
            ((WlanInterfaceAdapter) guestWlansRecyclerView.getAdapter()).setWlanInterfaceList(wlanInterfaceList);
        } else {
            WlanInterfaceAdapter wlanInterfaceAdapter = new WlanInterfaceAdapter(getContext(), wlanInterfaceList, this, this);
            guestWlansRecyclerView.setAdapter(wlanInterfaceAdapter);
        }
        ViewCompat.setNestedScrollingEnabled(guestWlansRecyclerView, false);
    }

    /**
     * Lists the active hosts of every guest WLAN, including those not shown as a card; with none
     * the empty text takes the list's place.
     */
    private void updateGuestHostsRecyclerView(List<WlanInterface> guestWlanInterfaces) {
        List<ConnectedHost> connectedHostList = new ArrayList<>();
        for (WlanInterface wlan : guestWlanInterfaces) {
            // Each WLAN must return a list, possibly empty; a null here would throw.
            connectedHostList.addAll(wlan.getActiveHosts());
        }

        if (guestHostsRecyclerView.getAdapter() != null) {
            ((WlanGuestHostsAdapter) guestHostsRecyclerView.getAdapter()).setConnectedHostList(connectedHostList);
        } else {
            guestHostsRecyclerView.setAdapter(new WlanGuestHostsAdapter(connectedHostList, this));
        }

        if (connectedHostList.size() > 0) {
            guestHostsRecyclerView.setVisibility(View.VISIBLE);
            guestHostsEmptyTextView.setVisibility(View.GONE);
        } else {
            guestHostsRecyclerView.setVisibility(View.GONE);
            guestHostsEmptyTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the schedule from the ACL: its Enabled flag drives the switch, and the duration of its
     * first rule (days, as saved below) selects the spinner item.
     */
    private void showGuestWifiAcl(WifiSchedulerEvent wifiSchedulerEvent) {
        guestWifiAcl = wifiSchedulerEvent;
        if (guestWifiAcl == null) {
            updateScheduleVisibility();
            return;
        }

        // Only the first rule is read. getRules() must not be null. An ACL with no rules leaves
        // the spinner at the first duration and hides the bar.
        Rule rule = guestWifiAcl.getRules().size() > 0 ? guestWifiAcl.getRules().get(0) : null;
        // Position 0 (one day) is the fallback when the rule's duration matches no offered value,
        // e.g. "10". Setting the field before the spinner keeps the spinner's echo from counting
        // as an edit.
        selectedDurationPosition = 0;
        if (rule != null && rule.getDuration() != null) {
            for (int i = 0; i < GUEST_DURATION_DAYS.length; i++) {
                // Matched as strings, so "7" selects the last item but "07" does not.
                if (String.valueOf(GUEST_DURATION_DAYS[i]).equals(rule.getDuration())) {
                    selectedDurationPosition = i;
                }
            }
        }
        guestDurationSpinner.setSelectedItem(selectedDurationPosition);

        // The listener is removed while the stored state is shown, so it does not count as an
        // edit.
        guestSwitchSchedule.setOnCheckedChangeListener(null);
        guestSwitchSchedule.setChecked(guestWifiAcl.isEnabled());
        guestSwitchSchedule.setOnCheckedChangeListener(scheduleCheckedChangeListener);

        // A disabled ACL passes no rule, so any dates left in it never show a bar.
        updateProgressBar(guestWifiAcl.isEnabled() ? rule : null);
        updateScheduleVisibility();
    }

    /**
     * Shows the time left until the rule's end, as a share of its whole duration. A rule without
     * parsable dates, or one already over, hides the bar.
     */
    private void updateProgressBar(Rule rule) {
        if (rule != null && rule.getStartTime() != null && rule.getEndTime() != null) {
            try {
                long start = rule.getStartDate().getTime();
                long end = rule.getEndDate().getTime();
                long now = Calendar.getInstance().getTimeInMillis();
                // end > start keeps the divisor positive, and end > now hides the bar for a rule
                // that is already over.
                if (end > now && end > start) {
                    // Example: a 2-day rule with 12 hours left gives 12 * 100 / 48 = 25. If the
                    // device clock is before the start, the share exceeds 100 and is capped.
                    guestProgressBar.setProgress((int) Math.min(100, (end - now) * 100 / (end - start)));
                    // Milliseconds become seconds here; the text then rounds up to the minute.
                    guestProgressBar.setText(getTimeLeftText((end - now) / 1000));
                    guestProgressBar.setVisibility(View.VISIBLE);
                    return;
                }
            } catch (ParseException e) {
                Log.d("devuser", "Failed to manage Date - guest rule");
            }
        }
        guestProgressBar.setVisibility(View.GONE);
    }

    /**
     * The schedule switch shows once the ACL is loaded and a guest WLAN is on; its options show
     * while it is checked.
     */
    private void updateScheduleVisibility() {
        boolean scheduleAvailable = guestWifiAcl != null && isGuestWlanEnabled();
        guestSwitchSchedule.setVisibility(scheduleAvailable ? View.VISIBLE : View.GONE);
        guestScheduleOptionsContainer.setVisibility(scheduleAvailable && guestSwitchSchedule.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the switches as edited, not as loaded.
     */
    private boolean isGuestWlanEnabled() {
        WlanInterfaceAdapter adapter = (WlanInterfaceAdapter) guestWlansRecyclerView.getAdapter();
        if (adapter != null) {
            for (WlanInterfaceConfigModel wlanInterfaceConfigModel : adapter.getModifiedData()) {
                if (wlanInterfaceConfigModel.isEnabled()) {
                    return true;
                }
            }
        }
        // With no adapter yet, no WLAN counts as on, so the schedule stays hidden.
        return false;
    }

    /**
     * "1 dia", "2 dias".
     */
    private String getDaysText(long days) {
        // Only exactly one takes the singular; 0 uses the plural.
        return days + " " + getString(days == 1 ? R.string.common_day : R.string.common_days);
    }

    /**
     * Formats the time left as days, hours and minutes, rounded up to the minute, e.g. "1 dia, 2
     * horas, 5 minutos".
     */
    private String getTimeLeftText(long secondsLeft) {
        // Adding 59 rounds up: 3725 s is about 62.08 min and becomes 63, shown as 1 hour and 3
        // minutes. 0 s gives 0 minutes.
        long totalMinutes = (secondsLeft + 59) / 60;
        long days = totalMinutes / (24 * 60);
        long hours = (totalMinutes / 60) % 24;
        long minutes = totalMinutes % 60;

        String timeLeft = "";
        if (days > 0) {
            timeLeft = timeLeft.concat(getDaysText(days) + ", ");
        }
        // Hours are shown whenever days are, even when 0. Example: 1440 minutes gives 1 day, 0
        // hours, 0 minutes.
        if (days > 0 || hours > 0) {
            timeLeft = timeLeft.concat(hours + " " + getString(hours == 1 ? R.string.common_hour : R.string.common_hours) + ", ");
        }
        return timeLeft.concat(minutes + " " + getString(minutes == 1 ? R.string.common_minute : R.string.common_minutes));
    }

    @Override
    public void onFieldsValueChange() {
        // Any WLAN field edit shows and enables the save action.
        wlansModified = true;
        setMenuItemVisible(true);
        setMenuItemEnable(true);
    }

    private void onScheduleValueChange() {
        scheduleModified = true;
        setMenuItemVisible(true);
        setMenuItemEnable(true);
    }

    /**
     * Called for each card when it is bound, with its stored state, and on every toggle.
     */
    @Override
    public void onCheckedChanged(WlanInterface wlanInterface, boolean isChecked) {
        updateScheduleVisibility();
    }

    @Override
    public void onHostClick(ConnectedHost connectedHost) {
        // The WLAN the host is connected to goes along, as the network map does.
        WlanInterface hostWlanInterface = null;
        // List.contains compares with ConnectedHost.equals. If a host is listed in several guest
        // WLANs, the last match wins. With no match, the WLAN is sent as null.
        for (WlanInterface wlan : wlanManager.getGuestWlanInterfaces()) {
            if (wlan.getHosts() != null && wlan.getHosts().contains(connectedHost)) {
                hostWlanInterface = wlan;
            }
        }
        Bundle bundle = BundlerCreator.empty();
        // These bundle keys must match the ones the host detail screen reads back.
        bundle.putSerializable(HostDetailFragment.HOST_DETAIL_FRAGMENT_CONNECTED_HOST_BUNDLE_KEY, connectedHost);
        bundle.putSerializable(HostDetailFragment.HOST_DETAIL_FRAGMENT_WLAN_INTERFACE_BUNDLE_KEY, hostWlanInterface);
        analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), screenName().toString(),
                AnalyticsScreenNameEnum.DEVICE_DETAIL_WIFI.toString());
        navigationManager.goToMenu(MenuNodeIdEnum.APP_HOST_DETAIL_WIFI, bundle, true);
    }

    @Override
    public void onValidationSucceeded() {
        Log.d("jdoe", "Validation Succeeded!");
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // A popup is shown only for the first failure in a save. Later failures find the flag
        // already false.
        if (validationSucceed) {
            Log.d("jdoe", "Validation Failed!");
            // Only the first failed rule of the first error is shown.
            showPopUpError(errors.get(0).getFailedRules().get(0).getMessage(getContext()));
        }

        validationSucceed = false;
    }

    @Override
    public void save() {
        super.save();

        // Must be set before the validators run, because onValidationFailed clears it.
        validationSucceed = true;
        WlanInterfaceAdapter adapter = (WlanInterfaceAdapter) guestWlansRecyclerView.getAdapter();
        // A WLAN edit that leaves no modified interface in the adapter sends nothing for the
        // WLANs.
        boolean saveWlans = wlansModified && adapter != null && adapter.getModifiedData().size() > 0;
        if (saveWlans) {
            for (Validator validator : adapter.getInputValidatorList()) {
                // The flag below is read right after this loop, so only failures reported during
                // validate() stop the save.
                validator.setValidationListener(this);
                validator.validate();
            }
        }

        // Nothing is sent if any validator failed.
        if (validationSucceed) {
            // Nothing changed, so the save action is enabled again and no request goes out.
            if (!saveWlans && !scheduleModified) {
                setMenuItemEnable(true);
                return;
            }
            // The WLAN save and the schedule save run independently. Each adds its own loading
            // unit, and one can fail while the other succeeds.
            if (saveWlans) {
                saveGuestWlans(adapter.getModifiedData());
            }
            if (scheduleModified) {
                saveGuestWifiAcl();
            }
        }
    }

    /**
     * More than one modified interface goes through the bulk endpoint with their ids. Exactly one
     * goes through the per-type endpoint for GUEST, which applies it to every guest WLAN.
     */
    private void saveGuestWlans(List<WlanInterfaceConfigModel> modifiedData) {
        addLoadingUnitScreen();
        NosRequesterCallbackListener<List<WlanInterface>> listener = new NosRequesterCallbackListener<List<WlanInterface>>() {
            @Override
            public void onRequestFailed(Call<List<WlanInterface>> call, Throwable t, Response<List<WlanInterface>> response, NosCallbackErrorModel error) {
                removeLoadingUnitScreen();
                showRetryableCallPopup(call, error);
            }

            @Override
            public void onRequestSuccess(Call<List<WlanInterface>> call, Response<List<WlanInterface>> response) {
                wlansModified = false;
                removeLoadingUnitScreen();
            }
        };

        // The cached guest WLANs are invalidated before the write, so a later load does not show
        // the values from before the save.
        memoryCacheOrchestrator.getRadioSettingsCache().invalidateGuestWlans();
        // modifiedData is never empty here, because save() sends only when size() > 0.
        if (modifiedData.size() > 1) {
            wifiWrapper.setWlans(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                    WlanManager.getModifiedWifiJsonStringBody(modifiedData), listener);
        } else {
            wifiWrapper.setWlansByType(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                    String.valueOf(WlanTypeEnum.GUEST.getValue()),
                    WlanManager.getModifiedWifiJsonStringBody(modifiedData.get(0)), listener);
        }
    }

    private void saveGuestWifiAcl() {
        // The body is built before the request, so the same object can be cached and shown on
        // success. Its start time is taken now.
        final WifiSchedulerEvent wifiSchedulerEvent = buildGuestWifiAclBody();
        addLoadingUnitScreen();
        memoryCacheOrchestrator.getAclCache().invalidateGuestWifiAcl();
        aclWrapper.setGuestWifiAcl(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), wifiSchedulerEvent,
                new NosRequesterCallbackListener<Void>() {
                    @Override
                    public void onRequestFailed(Call<Void> call, Throwable t, Response<Void> response, NosCallbackErrorModel error) {
                        removeLoadingUnitScreen();
                        showRetryableCallPopup(call, error);
                    }

                    @Override
                    public void onRequestSuccess(Call<Void> call, Response<Void> response) {
                        scheduleModified = false;
                        memoryCacheOrchestrator.getAclCache().setGuestWifiAcl(wifiSchedulerEvent);
                        removeLoadingUnitScreen();
                        // The saved limit starts now, so the bar shows its full length.
                        showGuestWifiAcl(wifiSchedulerEvent);
                    }
                });
    }

    /**
     * A checked switch gives one rule that keeps the guest network on from now until the chosen
     * number of days later; times are sent in UTC. An unchecked switch disables the ACL and
     * sends no rule.
     */
    private WifiSchedulerEvent buildGuestWifiAclBody() {
        WifiSchedulerEvent wifiSchedulerEvent = new WifiSchedulerEvent();
        // The guest network is kept on during the rule, not off.
        wifiSchedulerEvent.setWifiStateDuringRule(true);
        wifiSchedulerEvent.setEnabled(guestSwitchSchedule.isChecked());

        if (guestSwitchSchedule.isChecked()) {
            // Example: position 2 gives 3 days and a duration of "3", which showGuestWifiAcl maps
            // back to position 2.
            int days = GUEST_DURATION_DAYS[selectedDurationPosition];
            Date startDate = Calendar.getInstance().getTime();
            Rule rule = new Rule();
            rule.setEnabled(true);
            rule.setDuration(String.valueOf(days));
            try {
                rule.setStartTime(DateHelper.localTimeToUtcString(startDate));
                rule.setEndTime(DateHelper.localTimeToUtcString(DateHelper.addDaysToDate(days, startDate)));
            } catch (ParseException e) {
                Log.d("devuser", "Failed to manage Date - localTimeToUtcString");
                // If the dates cannot be formatted, the rule is still sent, with empty times.
                rule.setStartTime("");
                rule.setEndTime("");
            }
            wifiSchedulerEvent.getRules().add(rule);
        } else {
            // Replaces the rules with an empty list, so a disabled ACL carries no rule.
            wifiSchedulerEvent.setRule(new ArrayList<Rule>());
        }
        return wifiSchedulerEvent;
    }
}

package pt.nos.net.fragments.wlan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.wlans.GreenWifiSchedulerAdapter;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.fragments.wlan.interfaces.GreenWifiSchedulerItemListener;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.model.routermanager.acl.Rule;
import pt.nos.net.model.routermanager.acl.WifiSchedulerEvent;
import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.acl.AclWrapper;
import pt.nos.net.services.routermanager.deviceGeneric.DeviceGenericWrapper;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosInfoBox;

/**
 * Lists the green Wi-Fi rules of the current device (the times when the Wi-Fi is off) and lets the
 * user toggle, edit, delete or create them. The router keeps all rules in one schedule, so every
 * change sends the whole schedule back with PUT acl/GreenWifi.
 */
public class GreenWifiFragment extends BaseFragment implements GreenWifiSchedulerItemListener {

    /* LOCAL STORAGE AND SERVICES */
    private AclWrapper aclWrapper;
    /**
     * Both wrappers are built in onViewCreatedEvent with this fragment and the shared cache, so
     * they are null before the view exists.
     */
    private DeviceGenericWrapper deviceGenericWrapper;
    /**
     * The schedule the list shows. Null until a load succeeds and reset to null on each new view;
     * while null the create button stays hidden and indexOfRule gives -1.
     */
    private WifiSchedulerEvent greenWifiSchedulerEvent;
    /**
     * Null until known; while null, useScheduler is false and the create button stays hidden.
     */
    private Capabilities capabilities;

    /* VIEWS */
    @BindView(R.id.green_wifi_container)
    LinearLayout greenWifiContainer;
    @BindView(R.id.green_wifi_recycler_view)
    RecyclerView greenWifiRecyclerView;
    @BindView(R.id.green_wifi_empty_infobox)
    NosInfoBox greenWifiEmptyInfobox;
    @BindView(R.id.green_wifi_create_button)
    NosButton greenWifiCreateButton;

    /**
     * Runs for every switch change of a row. A real change asks for confirmation and sends the
     * whole schedule with that rule's new state; on cancel, failure or a reloaded list the switch
     * is set back to rule.isEnabled().
     */
    @Override
    public void onSchedulerStateChanged(final CompoundButton buttonView, final Rule rule, final boolean isChecked) {
        // The row sets its listener before its state, so binding a row also lands here. Only a
        // switch that differs from the rule is a change made by the user; this also ignores the
        // switch being put back below.
        if (rule.isEnabled() == isChecked) {
            return;
        }

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

        alert.setMessage(R.string.green_wifi_state_change_popup_text)
                .setIcon(R.drawable.notification_warning)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.global_confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Looked up at confirmation rather than when the switch moved, since the
                        // list may have been read again while the dialog was open.
                        int position = indexOfRule(rule);

                        // The rule is gone if the list was reloaded meanwhile.
                        if (position < 0) {
                            buttonView.setChecked(rule.isEnabled());
                            return;
                        }

                        showLoadingScreen();

                        // The change goes into a copy, so the shown rule changes only once the
                        // router accepts it, also when the call is repeated from the retry popup.
                        WifiSchedulerEvent body = copySchedulerEvent(greenWifiSchedulerEvent);
                        // The copy keeps the rules in the same order, so the position found in the
                        // shown schedule points at the same rule in the body.
                        body.getRules().get(position).setEnabled(isChecked);

                        // Cleared before the write so that a later read cannot return the schedule
                        // from before the toggle.
                        memoryCacheOrchestrator.getAclCache().invalidateGreenWifiAcl();
                        aclWrapper.setGreenWifiAcl(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), body, new NosRequesterCallbackListener<Void>() {
                            @Override
                            public void onRequestSuccess(Call<Void> call, Response<Void> response) {
                                hideLoadingScreen();

                                // Only this rule object changes. If the list was reloaded
                                // meanwhile it is no longer shown, index is -1 and nothing is
                                // redrawn.
                                rule.setEnabled(isChecked);
                                // Redraws the row in case the switch was put back by an earlier
                                // failure of this same call.
                                int index = indexOfRule(rule);
                                if (index >= 0) {
                                    greenWifiRecyclerView.getAdapter().notifyItemChanged(index);
                                }
                            }

                            @Override
                            public void onRequestFailed(Call<Void> call, Throwable throwable, Response<Void> response, NosCallbackErrorModel error) {
                                hideLoadingScreen();

                                // A retry sends the same body again, built from the schedule as it
                                // was when the user confirmed.
                                showRetryableCallPopup(call, error);

                                // The rule was not changed, so the switch goes back to it.
                                buttonView.setChecked(rule.isEnabled());
                            }
                        });
                    }
                })
                .setNegativeButton(getResources().getString(R.string.global_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();

                        // The user declined, so the switch goes back to the rule's state.
                        buttonView.setChecked(rule.isEnabled());
                    }
                });

        alert.create().show();
    }

    @Override
    public void onSchedulerEditButtonClick(Rule rule, int position) {
        // The row keeps the position it was bound with, which is stale after a delete above it,
        // so the position is looked up again.
        int rulePosition = indexOfRule(rule);
        // A rule no longer in the shown schedule opens nothing.
        if (rulePosition < 0) {
            return;
        }

        Bundle args = BundlerCreator.empty();
        BundlerCreator.addTitleToBundle(actionBarTitle, args);
        // The editor gets the whole schedule, because saving sends all the rules, and the position
        // of the rule it edits. The create button passes the schedule only.
        args.putSerializable(GreenWifiSchedulerFragment.GREEN_WIFI_SCHEDULER_EVENT_KEY, greenWifiSchedulerEvent);
        args.putInt(GreenWifiSchedulerFragment.GREEN_WIFI_SCHEDULER_RULE_POSITION_KEY, rulePosition);

        analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), screenName().toString(), AnalyticsScreenNameEnum.ECO_WIFI_EDIT_SCHEDULE.toString());

        navigationManager.goToMenu(MenuNodeIdEnum.APP_GREEN_WIFI_SCHEDULER_EDIT, args, true);
    }

    @Override
    public void onSchedulerDeleteButtonClick(final Rule rule) {

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

        alert.setMessage(R.string.green_wifi_delete_rule_popup_text)
                .setIcon(R.drawable.notification_warning)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.global_confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Looked up at confirmation; a rule gone after a reload sends nothing and
                        // leaves the list as it is.
                        int position = indexOfRule(rule);

                        if (position < 0) {
                            return;
                        }

                        showLoadingScreen();

                        analyticsManager.logActionClicked(AnalyticsManager.DescriptionOptions.DELETE.toString(), screenName().toString(), "");

                        // The schedule is sent without this rule; the list loses it only once the
                        // router accepts it.
                        WifiSchedulerEvent body = copySchedulerEvent(greenWifiSchedulerEvent);
                        // Removed by position because the copy holds new Rule objects, not the
                        // ones the list shows.
                        body.getRules().remove(position);

                        // Invalidated before the write so a refresh cannot bring back the removed
                        // rule from the cache.
                        memoryCacheOrchestrator.getAclCache().invalidateGreenWifiAcl();

                        aclWrapper.setGreenWifiAcl(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), body, new NosRequesterCallbackListener<Void>() {
                            @Override
                            public void onRequestSuccess(Call<Void> call, Response<Void> response) {
                                hideLoadingScreen();

                                // The adapter holds this same list, so the index is read before
                                // removal for notifyItemRemoved.
                                int position = indexOfRule(rule);

                                if (position >= 0) {
                                    greenWifiSchedulerEvent.getRules().remove(position);
                                    greenWifiRecyclerView.getAdapter().notifyItemRemoved(position);
                                }

                                // Removing the last rule switches to the empty info box.
                                if (greenWifiRecyclerView.getAdapter().getItemCount() < 1) {
                                    showHideEmptyTextView(true);
                                }
                            }

                            @Override
                            public void onRequestFailed(Call<Void> call, Throwable throwable, Response<Void> response, NosCallbackErrorModel error) {
                                hideLoadingScreen();

                                showRetryableCallPopup(call, error);
                            }
                        });
                    }
                })
                .setNegativeButton(getResources().getString(R.string.global_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
        alert.create().show();
    }

    @Override
    protected void onViewCreatedEvent() {
        // Built per view so the wrappers report to this fragment instance.
        aclWrapper = new AclWrapper(this, memoryCacheOrchestrator);
        deviceGenericWrapper = new DeviceGenericWrapper(this, memoryCacheOrchestrator);

        // This may be null when nothing is cached yet, in which case validateCapabilities fetches
        // it after the rules load.
        capabilities = memoryCacheOrchestrator.getDeviceGenericCache().getCapabilities();

        // Coming back from the editor the schedule kept here may be out of date; it is read again
        // so that nothing is created on top of a stale one.
        greenWifiSchedulerEvent = null;

        // setScreen runs before the load so that the create button is hidden and the refresh
        // listener set even if a cached schedule is delivered at once.
        setScreen();
        showLoadingScreen();
        getScreenData();
    }

    private void setScreen() {
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh skips the cache so the list comes from the router.
                aclWrapper.ignoreCache();
                getScreenData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        greenWifiRecyclerView.setLayoutManager(layoutManager);
        // Turned off so the list scrolls together with the surrounding collapsing layout rather
        // than on its own.
        greenWifiRecyclerView.setNestedScrollingEnabled(false);

        // Shown once the schedule is loaded, since a new rule is saved together with the others.
        greenWifiCreateButton.setVisibility(View.GONE);
        greenWifiCreateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = BundlerCreator.empty();
                BundlerCreator.addTitleToBundle(actionBarTitle, args);
                // Never null here: updateScreen shows the button only once a schedule is loaded.
                args.putSerializable(GreenWifiSchedulerFragment.GREEN_WIFI_SCHEDULER_EVENT_KEY, greenWifiSchedulerEvent);

                analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), screenName().toString(), AnalyticsScreenNameEnum.ECO_WIFI_CREATE_SCHEDULE.toString());

                navigationManager.goToMenu(MenuNodeIdEnum.APP_GREEN_WIFI_SCHEDULER_CREATE, args, true);
            }
        });
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_green_wifi;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.ECO_WIFI;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_green_wifi_message);
        return true;
    }

    private void getScreenData() {

        aclWrapper.getGreenWifiAcl(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosCachableRequesterCallbackListener<WifiSchedulerEvent>() {
            @Override
            public void onCacheReceived(WifiSchedulerEvent cached) {
                // The cached schedule is shown at once with whatever capabilities are known so
                // far; validateCapabilities runs only for a fresh schedule.
                hideLoadingScreen();
                greenWifiSchedulerEvent = cached;
                updateScreen();
            }

            @Override
            public void onRequestSuccess(Call<WifiSchedulerEvent> call, Response<WifiSchedulerEvent> response) {
                // The fresh schedule replaces the cached one.
                memoryCacheOrchestrator.getAclCache().setGreenWifiAcl(response.body());
                greenWifiSchedulerEvent = response.body();

                // Loading and refresh indicators are cleared inside validateCapabilities.
                validateCapabilities();
            }

            @Override
            public void onRequestFailed(Call<WifiSchedulerEvent> call, Throwable throwable, Response<WifiSchedulerEvent> response, NosCallbackErrorModel error) {
                hideLoadingScreen();
                // The refresh indicator is cleared here, since validateCapabilities is skipped on
                // failure.
                baseSwipeRefreshLayout.setRefreshing(false);

                // A schedule already shown from the cache stays; with none, the empty info box is
                // shown and nothing can be created.
                updateScreen();

                showRetryableCallPopup(call, error);
            }
        });
    }

    /**
     * Makes sure capabilities are known before the list is shown, fetching them only when missing.
     * Every branch ends the loading and refresh indicators.
     */
    private void validateCapabilities() {
        // Once capabilities are set they are not fetched again for this view, also on
        // pull-to-refresh.
        if (capabilities == null) {

            deviceGenericWrapper.getDeviceCapabilities(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosCachableRequesterCallbackListener<Capabilities>() {
                @Override
                public void onCacheReceived(Capabilities cached) {
                    hideLoadingScreen();
                    baseSwipeRefreshLayout.setRefreshing(false);
                    capabilities = cached;
                    updateScreen();
                }

                @Override
                public void onRequestSuccess(Call<Capabilities> call, Response<Capabilities> response) {
                    hideLoadingScreen();
                    baseSwipeRefreshLayout.setRefreshing(false);
                    capabilities = response.body();

                    // Kept in the shared cache so the next view of this screen starts with them
                    // and skips this request.
                    memoryCacheOrchestrator.getDeviceGenericCache().setCapabilities(response.body());

                    updateScreen();
                }

                @Override
                public void onRequestFailed(Call<Capabilities> call, Throwable throwable, Response<Capabilities> response, NosCallbackErrorModel error) {
                    hideLoadingScreen();
                    baseSwipeRefreshLayout.setRefreshing(false);

                    // The rules are still shown; without capabilities nothing can be created.
                    updateScreen();

                    showRetryableCallPopup(call, error);
                }
            });
        } else {
            hideLoadingScreen();
            baseSwipeRefreshLayout.setRefreshing(false);

            updateScreen();
        }
    }

    /**
     * Position of the rule in the schedule shown, or -1 when the schedule was read again since.
     */
    private int indexOfRule(Rule rule) {
        // Also -1 when the rule is not in the current list, for example after a reload.
        return greenWifiSchedulerEvent != null ? greenWifiSchedulerEvent.getRules().indexOf(rule) : -1;
    }

    /**
     * True only when the device reports that its green Wi-Fi takes a schedule.
     */
    private boolean useScheduler() {
        // Each level may be missing; any null means no scheduler.
        return capabilities != null && capabilities.getDeviceAclSettings() != null
                && capabilities.getDeviceAclSettings().getDeviceAclSettingsGreenWifi() != null
                && capabilities.getDeviceAclSettings().getDeviceAclSettingsGreenWifi().useScheduler();
    }

    private void updateScreen() {
        // The container is shown after every load attempt, a failed one included.
        greenWifiContainer.setVisibility(View.VISIBLE);

        // A missing schedule passes null, which shows the empty info box.
        updateGreenWifiRecyclerView(greenWifiSchedulerEvent != null ? greenWifiSchedulerEvent.getRules() : null);

        // Both are needed: a schedule to add the new rule to, and a device that takes schedules.
        greenWifiCreateButton.setVisibility(greenWifiSchedulerEvent != null && useScheduler() ? View.VISIBLE : View.GONE);
    }

    /**
     * The empty info box and the recycler view are always shown one at a time.
     */
    private void showHideEmptyTextView(boolean isNoRule) {
        if (isNoRule) {
            greenWifiEmptyInfobox.setVisibility(View.VISIBLE);
            greenWifiRecyclerView.setVisibility(View.GONE);
        } else {
            greenWifiEmptyInfobox.setVisibility(View.GONE);
            greenWifiRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void updateGreenWifiRecyclerView(List<Rule> data) {

        // A null or empty list shows the empty info box instead of the recycler view.
        if (data != null && data.size() > 0) {

            // The existing adapter is reused so toggle and delete callbacks keep pointing at this
            // fragment.
            if (greenWifiRecyclerView.getAdapter() != null) {
                GreenWifiSchedulerAdapter adapter = (GreenWifiSchedulerAdapter) greenWifiRecyclerView.getAdapter();
                adapter.setGreenWifiScheduleList(data);

            } else {
                GreenWifiSchedulerAdapter adapter = new GreenWifiSchedulerAdapter(data, this);
                greenWifiRecyclerView.setAdapter(adapter);
            }

            showHideEmptyTextView(false);

        } else {
            showHideEmptyTextView(true);
        }
    }

    /**
     * Copies the schedule and each of its rules, so a request body can be changed without touching
     * what the list shows.
     */
    static WifiSchedulerEvent copySchedulerEvent(WifiSchedulerEvent schedulerEvent) {
        // Expects a schedule with a rule list; a null argument or a null list throws
        // NullPointerException.
        WifiSchedulerEvent copy = new WifiSchedulerEvent();
        copy.setEnabled(schedulerEvent.isEnabled());
        copy.setWifiStateDuringRule(schedulerEvent.isWifiStateDuringRule());

        List<Rule> rules = new ArrayList<>();
        // Each rule becomes a new object, so setEnabled or remove on the copy leaves the shown
        // rules untouched.
        for (Rule rule : schedulerEvent.getRules()) {
            rules.add(copyRule(rule));
        }
        copy.setRule(rules);

        return copy;
    }

    private static Rule copyRule(Rule rule) {
        // Only these five fields are copied; any other field of Rule keeps its default in the
        // copy.
        Rule copy = new Rule();
        copy.setRecurrence(rule.getRecurrence());
        copy.setStartTime(rule.getStartTime());
        copy.setEndTime(rule.getEndTime());
        copy.setDuration(rule.getDuration());
        copy.setEnabled(rule.isEnabled());
        return copy;
    }
}

/*
 * Lists the access control scheduler rules for the current device's MAC and lets the user toggle,
 * edit, delete or create them. On view creation it builds the ACL and device wrappers, reads
 * capabilities from memory cache, wires the views, shows the loading screen and calls
 * getScreenData. A cached rule list is rendered at once. A network result is stored in cache and
 * then passed through validateCapabilities, which fetches capabilities only if they are still
 * null, before it hides loading and renders. Toggle and delete go through a confirmation dialog
 * and drop the cached rules before calling the server. Edit and create navigate away, with the
 * capabilities carried in the bundle.
 */
package pt.nos.net.fragments.configuration;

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

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.adapters.configuration.AccessControlSchedulerAdapter;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.fragments.configuration.interfaces.AccessControlSchedulerItemListener;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;
import pt.nos.net.model.routermanager.acl.enums.AccessControlSchedulerEventTypeEnum;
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
 * Implements the scheduler item listener so that the adapter, created with this fragment as its
 * listener, can report switch, edit and delete taps back here.
 */
public class AccessControlFragment extends BaseFragment implements AccessControlSchedulerItemListener {

    /* LOCAL STORAGE AND SERVICES */
    private AclWrapper aclWrapper;
    private DeviceGenericWrapper deviceGenericWrapper;
    /**
     * Last rule list received from cache or network, and null until the first one arrives; delete
     * removes events from it in place.
     */
    private List<AccessControlSchedulerEvent> accessControlSchedulerEventList;
    /**
     * Read from memory cache on view creation, so it can be null; validateCapabilities fetches it
     * only while it is null.
     */
    private Capabilities capabilities;

    /* VIEWS */
    @BindView(R.id.access_control_container)
    LinearLayout accessControlContainer;
    @BindView(R.id.access_control_recycler_view)
    RecyclerView accessControlRecyclerView;
    @BindView(R.id.access_control_empty_infobox)
    NosInfoBox accessControlEmptyInfobox;
    @BindView(R.id.access_control_create_button)
    NosButton accessControlCreateButton;

    /**
     * Asks for confirmation before a switch change is sent. The switch has already changed state,
     * so cancelling flips it back, and confirming sends isChecked as the event's new state.
     */
    @Override
    public void onSchedulerStateChanged(final CompoundButton buttonView, final AccessControlSchedulerEvent accessControlSchedulerEvent, final boolean isChecked) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

        alert.setMessage(R.string.access_control_state_change_popup_text)
                .setIcon(R.drawable.notification_warning)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.global_confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        showLoadingScreen();

                        // The event is changed in place before the request; a failed update sets it
                        // back.
                        accessControlSchedulerEvent.setEnabled(isChecked);
                        // The cached rules are dropped before sending because the event was just
                        // edited in place, and this happens whether or not the request then
                        // succeeds.
                        memoryCacheOrchestrator.getAclCache().invalidateAclSchedulerRules();
                        // The request is keyed by the current device MAC and the event id, and the
                        // edited event is the request body.
                        aclWrapper.updateAclSchedulerRuleById(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), accessControlSchedulerEvent.getId(), accessControlSchedulerEvent, new NosRequesterCallbackListener<Void>(){
                            @Override
                            public void onRequestSuccess(Call<Void> call, Response<Void> response) {
                                hideLoadingScreen();
                            }

                            @Override
                            public void onRequestFailed(Call<Void> call, Throwable throwable, Response<Void> response, NosCallbackErrorModel error) {
                                hideLoadingScreen();

                                showRetryableCallPopup(call, error);

                                // Reverts the switch and the event to match the server after a
                                // failed update.
                                buttonView.setChecked(!buttonView.isChecked());
                                accessControlSchedulerEvent.setEnabled(!isChecked);
                            }
                        });

                    }
                })
                .setNegativeButton(getResources().getString(R.string.global_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();

                        // Only the switch needs undoing here, since the event was never changed on
                        // the cancel path.
                        buttonView.setChecked(!buttonView.isChecked());
                    }
                });

        alert.create().show();
    }

    /**
     * Opens the edit screen with the title, the chosen event and the capabilities as they stand,
     * which may still be null if neither the cache nor validateCapabilities supplied them.
     */
    @Override
    public void onSchedulerEditButtonClick(AccessControlSchedulerEvent accessControlSchedulerEvent) {
        Bundle args = BundlerCreator.empty();
        BundlerCreator.addTitleToBundle(actionBarTitle, args);
        args.putSerializable("ACCESS_CONTROL_SCHEDULER_EVENT_KEY", accessControlSchedulerEvent);
        args.putSerializable("ACCESS_CONTROL_SCHEDULER_CAPABILITIES_KEY", capabilities);

        analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), screenName().toString(), AnalyticsScreenNameEnum.ACCESS_CONTROL_EDIT_RULE.toString());

        navigationManager.goToMenu(MenuNodeIdEnum.APP_ACCESS_CONTROL_SCHEDULER_EDIT, args, true);

    }

    @Override
    public void onSchedulerDeleteButtonClick(final AccessControlSchedulerEvent accessControlSchedulerEvent) {

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

        alert.setMessage(R.string.access_control_delete_rule_popup_text)
                .setIcon(R.drawable.notification_warning)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.global_confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        showLoadingScreen();

                        // The analytics delete action is logged on confirmation, before the
                        // request runs, so it is recorded even if the delete later fails.
                        analyticsManager.logActionClicked(AnalyticsManager.DescriptionOptions.DELETE.toString(), screenName().toString(), "");

                        memoryCacheOrchestrator.getAclCache().invalidateAclSchedulerRules();

                        aclWrapper.deleteAclSchedulerRuleById(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), accessControlSchedulerEvent.getId(), new NosRequesterCallbackListener<Void>(){
                            @Override
                            public void onRequestSuccess(Call<Void> call, Response<Void> response) {
                                hideLoadingScreen();

                                // The position must be read before remove, because afterwards
                                // indexOf can no longer find the event; equality is whatever the
                                // event class's equals defines.
                                int position = accessControlSchedulerEventList.indexOf(accessControlSchedulerEvent);

                                accessControlSchedulerEventList.remove(accessControlSchedulerEvent);
                                accessControlRecyclerView.getAdapter().notifyItemRemoved(position);

                                // Once the last rule is removed, the empty info box replaces the
                                // list.
                                if (accessControlRecyclerView.getAdapter().getItemCount() < 1) {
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
        aclWrapper = new AclWrapper(this, memoryCacheOrchestrator);
        deviceGenericWrapper = new DeviceGenericWrapper(this, memoryCacheOrchestrator);

        capabilities = memoryCacheOrchestrator.getDeviceGenericCache().getCapabilities();

        setScreen();
        showLoadingScreen();
        getScreenData();

    }

    private void setScreen(){
        // Only the ACL wrapper is told to ignore its cache on refresh; capabilities are not
        // reloaded, because validateCapabilities fetches them only when they are null.
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                aclWrapper.ignoreCache();
                getScreenData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        accessControlRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not scroll on its own inside its scrolling
        // parent.
        accessControlRecyclerView.setNestedScrollingEnabled(false);

        // Create gets the title and capabilities but no event, unlike edit, and logs the plain
        // access control screen name as the clicked item.
        accessControlCreateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = BundlerCreator.empty();
                BundlerCreator.addTitleToBundle(actionBarTitle, args);
                args.putSerializable("ACCESS_CONTROL_SCHEDULER_CAPABILITIES_KEY", capabilities);

                analyticsManager.logItemClicked(AnalyticsManager.MethodOptions.SCREEN_BUTTON.toString(), screenName().toString(), AnalyticsScreenNameEnum.ACCESS_CONTROL.toString());

                navigationManager.goToMenu(MenuNodeIdEnum.APP_ACCESS_CONTROL_SCHEDULER_CREATE, args, true);
            }
        });

    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_access_control;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.ACCESS_CONTROL;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_access_control_message);
        return true;
    }

    /**
     * Asks for HOST and GLOBAL rules in one call, passing their two getType values joined by a
     * comma with no spaces.
     */
    private void getScreenData(){

        aclWrapper.getAclSchedulerRulesByType(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), String.valueOf(AccessControlSchedulerEventTypeEnum.HOST.getType()) + "," + String.valueOf(AccessControlSchedulerEventTypeEnum.GLOBAL.getType()), new NosCachableRequesterCallbackListener<List<AccessControlSchedulerEvent>>(){
            @Override
            public void onCacheReceived(List<AccessControlSchedulerEvent> cached) {
                hideLoadingScreen();
                accessControlSchedulerEventList = cached;
                accessControlContainer.setVisibility(View.VISIBLE);
                updateAclRecyclerView(accessControlSchedulerEventList);

            }

            @Override
            public void onRequestSuccess(Call<List<AccessControlSchedulerEvent>> call, Response<List<AccessControlSchedulerEvent>> response) {
                // The body is cached and kept as the list. The loading screen stays up until
                // validateCapabilities hides it, which may be after a capabilities request.
                memoryCacheOrchestrator.getAclCache().setAclSchedulerRules(response.body());
                accessControlSchedulerEventList = response.body();

                validateCapabilities();

                accessControlContainer.setVisibility(View.VISIBLE);
                updateAclRecyclerView(accessControlSchedulerEventList);
            }

            @Override
            public void onRequestFailed(Call<List<AccessControlSchedulerEvent>> call, Throwable throwable, Response<List<AccessControlSchedulerEvent>> response, NosCallbackErrorModel error) {
                hideLoadingScreen();
                // Stops the pull-to-refresh spinner as well, since this path does not reach a
                // branch of validateCapabilities that would.
                baseSwipeRefreshLayout.setRefreshing(false);

                // On failure, show the empty layout instead of just displaying the popup
                accessControlContainer.setVisibility(View.VISIBLE);
                // When capabilities are already known, validateCapabilities renders the previous
                // list synchronously, and the next line then forces the empty box over it.
                validateCapabilities();
                showHideEmptyTextView(true);

                showRetryableCallPopup(call, error);
            }
        });
    }

    /**
     * Ends loading and draws the list after a network load. With capabilities missing, it requests
     * them and renders in the callback; otherwise it renders at once.
     */
    private void validateCapabilities() {
        if(capabilities == null) {

            deviceGenericWrapper.getDeviceCapabilities(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosCachableRequesterCallbackListener<Capabilities>() {
                @Override
                public void onCacheReceived(Capabilities cached) {
                    hideLoadingScreen();
                    baseSwipeRefreshLayout.setRefreshing(false);
                    // A cached capabilities value is only assigned to the field and is not written
                    // back to any cache.
                    capabilities = cached;
                    accessControlContainer.setVisibility(View.VISIBLE);
                    updateAclRecyclerView(accessControlSchedulerEventList);
                }

                @Override
                public void onRequestSuccess(Call<Capabilities> call, Response<Capabilities> response) {
                    hideLoadingScreen();
                    baseSwipeRefreshLayout.setRefreshing(false);
                    capabilities = response.body();

                    // Only a network result is written to the device generic cache, so later views
                    // can read it on creation.
                    memoryCacheOrchestrator.getDeviceGenericCache().setCapabilities(response.body());

                    accessControlContainer.setVisibility(View.VISIBLE);
                    updateAclRecyclerView(accessControlSchedulerEventList);
                }

                @Override
                public void onRequestFailed(Call<Capabilities> call, Throwable throwable, Response<Capabilities> response, NosCallbackErrorModel error) {
                    hideLoadingScreen();
                    baseSwipeRefreshLayout.setRefreshing(false);

                    // On this failure the list is not rendered by this call, and capabilities stay
                    // null, so the next network load asks for them again.
                    showRetryableCallPopup(call, error);
                }
            });
        } else {
            hideLoadingScreen();
            baseSwipeRefreshLayout.setRefreshing(false);

            accessControlContainer.setVisibility(View.VISIBLE);
            updateAclRecyclerView(accessControlSchedulerEventList);
        }
    }

    /**
     * Exactly one of the empty box and the list is visible afterwards; true means there are no
     * rules to show.
     */
    private void showHideEmptyTextView(boolean isNoRule) {
        if(isNoRule) {
            accessControlEmptyInfobox.setVisibility(View.VISIBLE);
            accessControlRecyclerView.setVisibility(View.GONE);
        } else {
            accessControlEmptyInfobox.setVisibility(View.GONE);
            accessControlRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty data shows the empty box. Otherwise the existing adapter gets the new list, or
     * on first data an adapter is created with this fragment as its listener. The cast holds
     * because this is the only place the adapter is set here.
     */
    private void updateAclRecyclerView(List<AccessControlSchedulerEvent> data) {

        if(data != null && data.size() > 0) {

            if (accessControlRecyclerView.getAdapter() != null) {
                AccessControlSchedulerAdapter adapter = (AccessControlSchedulerAdapter) accessControlRecyclerView.getAdapter();
                adapter.setAccessControlSchedulerEventList(data);

            } else {
                AccessControlSchedulerAdapter adapter = new AccessControlSchedulerAdapter(data, this);
                accessControlRecyclerView.setAdapter(adapter);
            }

            showHideEmptyTextView(false);

        } else {
            showHideEmptyTextView(true);
        }


    }
}

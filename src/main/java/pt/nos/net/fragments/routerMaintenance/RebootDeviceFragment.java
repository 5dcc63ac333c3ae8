/*
 * Drives a router reboot screen: it asks the backend for the current device's boot status on open,
 * shows a ready, booting or offline layout, and lets the user start a reboot with the action
 * button. Both the status query and the reboot request end in updateScreenBasedOnStatus. A BOOTING
 * answer schedules another status query 45 s later, so polling repeats until the router reports
 * another state or a request fails. Failures are shown as offline with a popup, and
 * pull-to-refresh runs the status query on demand. Both requests identify the router by the MAC of
 * the device list manager's current device.
 */
package pt.nos.net.fragments.routerMaintenance;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.model.routermanager.deviceGeneric.CpeBootStatus;
import pt.nos.net.model.routermanager.deviceGeneric.enums.BootStatusEnum;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.deviceGeneric.DeviceGenericWrapper;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosTextView;

public class RebootDeviceFragment extends BaseFragment {

    /* **** Constants **** */
    private final int BETWEEN_GET_ROUTER_STATUS_DELAY = 45000; //Delay between requests in ms

    /* **** Views **** */
    @BindView(R.id.actionImageView) ImageView actionImageView;
    /**
     * Header text is shown only while booting; the disclaimer is visible in every handled state.
     */
    @BindView(R.id.actionHeaderTextView) TextView actionHeaderTextView;
    @BindView(R.id.actionDisclaimerTextView) NosTextView actionDisclaimerTextView;
    @BindView(R.id.actionBtn) NosButton actionBtn;

    /* **** Wrappers **** */
    private DeviceGenericWrapper deviceGenericWrapper;

    /* **** Variables **** */
    private ScreenState currScreenState = ScreenState.READY;

    /**
     * The three screen states kept in currScreenState, one per handled boot status.
     */
    private enum ScreenState {
        READY,
        BOOTING,
        OFFLINE
    }

    /* **** Requests **** */
    /**
     * Get the current status of the router
     */
    private void getRouterStatus () {
        deviceGenericWrapper.getRebootStatus(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosRequesterCallbackListener<CpeBootStatus>() {
            @Override public void onRequestFailed(Call<CpeBootStatus> call, Throwable t, Response<CpeBootStatus> response, NosCallbackErrorModel nosCallbackErrorModel) {
                //Remove loading screens
                hideLoadingScreen();
                // Also stops the pull-to-refresh spinner, because this query is the one a swipe
                // starts.
                baseSwipeRefreshLayout.setRefreshing(false);

                //If call failed the router is offline
                updateScreenBasedOnStatus(BootStatusEnum.OFFLINE);

                showRetryableCallPopup(call,nosCallbackErrorModel);
            }

            @Override public void onRequestSuccess(Call<CpeBootStatus> call, Response<CpeBootStatus> response) {
                //Remove loading screens
                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);

                //Process response
                updateScreenBasedOnStatus(response.body().getState());

                //If the router is still booting, ask for the status again
                if (response.body().getState() == BootStatusEnum.BOOTING) {
                    // Example: a BOOTING answer at t=0 queries again at 45 s; if that is still
                    // BOOTING, again at 90 s, and so on until READY or OFFLINE arrives or a
                    // request fails.
                    getRouterStatusDelayed();
                }
            }
        });
    }


    /**
     * Get the current status of the router with a delay of BETWEEN_GET_ROUTER_STATUS_DELAY ms
     */
    private void getRouterStatusDelayed () {
        // The Handler is created on the calling thread's looper, so the repeated query runs on
        // that thread after BETWEEN_GET_ROUTER_STATUS_DELAY ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getRouterStatus();
            }
        }, BETWEEN_GET_ROUTER_STATUS_DELAY);
    }


    /**
     * Posts to backend requesting the router the reboot.
     * When finished, updates the screen and, while booting, calls getRouterStatus() after a BETWEEN_GET_ROUTER_STATUS_DELAY delay.
     */
    private void postRouterStatus () {
        // Starts the reboot; its answer is handled like a status answer, so a BOOTING reply begins
        // the same 45 s polling loop.
        deviceGenericWrapper.startReboot(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosRequesterCallbackListener<CpeBootStatus>() {
            @Override public void onRequestFailed(Call<CpeBootStatus> call, Throwable t, Response<CpeBootStatus> response, NosCallbackErrorModel nosCallbackErrorModel) {
                //Remove loading screens
                hideLoadingScreen();

                //If call failed the router is offline
                updateScreenBasedOnStatus(BootStatusEnum.OFFLINE);

                showRetryableCallPopup(call,nosCallbackErrorModel);
            }

            // Unlike the status query, neither callback here touches the swipe spinner, since this
            // request comes from the button rather than a refresh.
            @Override public void onRequestSuccess(Call<CpeBootStatus> call, Response<CpeBootStatus> response) {
                //Remove loading screens
                hideLoadingScreen();

                //Process response
                updateScreenBasedOnStatus(response.body().getState());

                //If the router is still booting, ask for the status again
                if (response.body().getState() == BootStatusEnum.BOOTING) {
                    getRouterStatusDelayed();
                }
            }
        });
    }


    /* **** Logic Oriented Methods **** */
    /**
     * Sets the initial screen elements
     */
    private void setScreen () {
        //Swipe action
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reuses the status query, which clears the spinner in both of its
                // callbacks.
                getRouterStatus();
            }
        });

        //Bind button
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the request is sent, under the same screen name this
                // fragment reports.
                analyticsManager.logActionClicked(
                    AnalyticsManager.DescriptionOptions.REBOOT.toString(),
                    AnalyticsScreenNameEnum.MAINTENANCE_REBOOT.toString(), "");

                // The loading screen stays up until either callback of postRouterStatus hides it.
                showLoadingScreen();
                postRouterStatus();
            }
        });
    }


    /**
     * Updates the screen state and views based on a router status
     * @param bse Status of the device
     */
    private void updateScreenBasedOnStatus (BootStatusEnum bse) {
        //Setup
        actionImageView.setVisibility(View.VISIBLE);

        // A state not matched by any case changes only the image visibility, leaving the previous
        // texts and button as they were.
        switch (bse) {
            // Ready: the button is shown so a reboot can be started.
            case READY:
                currScreenState = ScreenState.READY;

                actionBtn.setVisibility(View.VISIBLE);
                actionHeaderTextView.setVisibility(View.GONE);
                actionDisclaimerTextView.setVisibility(View.VISIBLE);

                actionImageView.setImageResource(R.drawable.icn_router_success);
                actionDisclaimerTextView.setText(R.string.reboot_device_ready_disclaimer);
                break;

            case BOOTING:
                currScreenState = ScreenState.BOOTING;

                // Hiding the button while booting keeps a second reboot from being requested
                // through it during polling.
                actionBtn.setVisibility(View.GONE);
                actionHeaderTextView.setVisibility(View.VISIBLE);
                actionDisclaimerTextView.setVisibility(View.VISIBLE);

                actionImageView.setImageResource(R.drawable.icn_router_reboot);
                actionHeaderTextView.setText(R.string.reboot_device_booting_header);
                actionDisclaimerTextView.setText(R.string.reboot_device_booting_disclaimer);
                break;

            // Offline: with the button hidden, a swipe refresh is this screen's way to query
            // again.
            case OFFLINE:
                currScreenState = ScreenState.OFFLINE;

                actionBtn.setVisibility(View.GONE);
                actionHeaderTextView.setVisibility(View.GONE);
                actionDisclaimerTextView.setVisibility(View.VISIBLE);

                actionImageView.setImageResource(R.drawable.icn_router_error);
                actionDisclaimerTextView.setText(R.string.reboot_device_offline_disclaimer);
                break;
        }
    }


    /* **** BaseFragment **** */
    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_reboot_device;
    }

    /**
     * The wrapper must exist before setScreen and getRouterStatus, since both the listeners and
     * the first query use it.
     */
    @Override
    protected void onViewCreatedEvent () {
        //Initialize wrappers
        deviceGenericWrapper = new DeviceGenericWrapper(this, memoryCacheOrchestrator);

        //Update screen
        setScreen();

        //Set initial state by checking with the router
        showLoadingScreen();
        // The first query decides whether the button appears; until it answers, the loading screen
        // covers the view.
        getRouterStatus();
    }

    @Override
    protected AnalyticsScreenNameEnum screenName () {
        return AnalyticsScreenNameEnum.MAINTENANCE_REBOOT;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_reboot_message);
        return true;
    }
}

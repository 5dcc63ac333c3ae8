package pt.nos.net.fragments.routerMaintenance;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.model.routermanager.deviceGeneric.CpeBootStatus;
import pt.nos.net.model.routermanager.deviceGeneric.enums.BootStatusEnum;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.deviceGeneric.DeviceGenericWrapper;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosTextView;

/**
 * Screen that starts a factory reset of the current device and polls until the status leaves
 * BOOTING.
 */
public class ResetFactoryFragment extends BaseFragment {

    /* **** Constants **** */
    private final int BETWEEN_GET_RESET_STATUS_DELAY = 45000; //Delay between requests in ms

    /* **** Views **** */
    @BindView(R.id.actionImageView) ImageView actionImageView;
    /**
     * Here the header is a NosTextView, where the reboot screen uses a plain TextView.
     */
    @BindView(R.id.actionHeaderTextView) NosTextView actionHeaderTextView;
    @BindView(R.id.actionDisclaimerTextView) NosTextView actionDisclaimerTextView;
    @BindView(R.id.actionBtn) NosButton actionBtn;

    /* **** Wrappers **** */
    private DeviceGenericWrapper deviceGenericWrapper;

    /* **** Variables **** */
    private ScreenState currScreenState = ScreenState.READY;

    private enum ScreenState {
        READY,
        BOOTING,
        OFFLINE
    }

    /* **** Requests **** */
    /**
     * Get the current status of the reset factory
     */
    private void getResetStatus () {
        // Each call asks about the current device at that moment, so a delayed poll follows the
        // device that is current when it runs.
        deviceGenericWrapper.getResetFactory(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosRequesterCallbackListener<CpeBootStatus>() {
            // Any failure is shown as OFFLINE, and the user gets a popup that can retry the call.
            @Override public void onRequestFailed(Call<CpeBootStatus> call, Throwable t, Response<CpeBootStatus> response, NosCallbackErrorModel nosCallbackErrorModel) {
                //Remove loading screens
                hideLoadingScreen();
                // Stops the swipe spinner, since a pull to refresh also calls this method.
                baseSwipeRefreshLayout.setRefreshing(false);

                //If call failed the router is offline
                updateScreenBasedOnStatus(BootStatusEnum.OFFLINE);

                showRetryableCallPopup(call,nosCallbackErrorModel);
            }

            // Polling continues only while the state is BOOTING, with 45000 ms between requests.
            @Override public void onRequestSuccess(Call<CpeBootStatus> call, Response<CpeBootStatus> response) {
                //Remove loading screens
                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);

                //Process response
                updateScreenBasedOnStatus(response.body().getState());

                //If the router is still booting, ask for the status again
                if (response.body().getState() == BootStatusEnum.BOOTING) {
                    getResetStatusDelayed();
                }
            }
        });
    }


    /**
     * Get the current status of the reset factory with a delay of BETWEEN_GET_RESET_STATUS_DELAY ms
     */
    private void getResetStatusDelayed () {
        // Nothing keeps the Handler, so a scheduled poll cannot be cancelled and can still run
        // after the view is destroyed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getResetStatus();
            }
        }, BETWEEN_GET_RESET_STATUS_DELAY);
    }


    /**
     * Posts to backend requesting the router the reset factory.
     * When finished, updates the screen and, while booting, calls getResetStatus() after a BETWEEN_GET_RESET_STATUS_DELAY delay.
     */
    private void postResetStatus () {
        // Neither callback stops the swipe spinner, because this request is only started from the
        // button.
        deviceGenericWrapper.startResetFactory(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosRequesterCallbackListener<CpeBootStatus>() {
            @Override public void onRequestFailed(Call<CpeBootStatus> call, Throwable t, Response<CpeBootStatus> response, NosCallbackErrorModel nosCallbackErrorModel) {
                //Remove loading screens
                hideLoadingScreen();

                //If call failed the router is offline
                updateScreenBasedOnStatus(BootStatusEnum.OFFLINE);

                showRetryableCallPopup(call,nosCallbackErrorModel);
            }

            // A BOOTING answer starts the polling loop that getResetStatus() then continues.
            @Override public void onRequestSuccess(Call<CpeBootStatus> call, Response<CpeBootStatus> response) {
                //Remove loading screens
                hideLoadingScreen();

                //Process response
                updateScreenBasedOnStatus(response.body().getState());

                //If the router is still booting, ask for the status again
                if (response.body().getState() == BootStatusEnum.BOOTING) {
                    getResetStatusDelayed();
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
                getResetStatus();
            }
        });

        //Bind button
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading screen is shown before the request, and both callbacks hide it.
                showLoadingScreen();
                postResetStatus();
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

        // A status not listed here leaves the current views as they are, apart from the image
        // view.
        switch (bse) {
            case READY:
                currScreenState = ScreenState.READY;

                // The reset button is only shown in READY, so a reset cannot be started again
                // while booting or offline.
                actionBtn.setVisibility(View.VISIBLE);
                actionHeaderTextView.setVisibility(View.GONE);
                actionDisclaimerTextView.setVisibility(View.VISIBLE);

                actionImageView.setImageResource(R.drawable.icn_router_success);
                actionDisclaimerTextView.setText(R.string.reset_device_ready_disclaimer);
                break;

            case BOOTING:
                currScreenState = ScreenState.BOOTING;

                actionBtn.setVisibility(View.GONE);
                actionHeaderTextView.setVisibility(View.VISIBLE);
                actionDisclaimerTextView.setVisibility(View.VISIBLE);

                actionImageView.setImageResource(R.drawable.icn_router_reboot);
                actionHeaderTextView.setText(R.string.reset_device_booting_header);
                actionDisclaimerTextView.setText(R.string.reset_device_booting_disclaimer);
                break;

            case OFFLINE:
                currScreenState = ScreenState.OFFLINE;

                actionBtn.setVisibility(View.GONE);
                actionHeaderTextView.setVisibility(View.GONE);
                actionDisclaimerTextView.setVisibility(View.VISIBLE);

                actionImageView.setImageResource(R.drawable.icn_router_error);
                actionDisclaimerTextView.setText(R.string.reset_device_offline_disclaimer);
                break;
        }
    }


    /* **** BaseFragment **** */
    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_reset_factory;
    }

    @Override
    protected void onViewCreatedEvent () {
        //Initialize wrappers
        deviceGenericWrapper = new DeviceGenericWrapper(this);

        //Update screen
        setScreen();

        //Set initial state by checking with the router
        showLoadingScreen();
        // The initial state is READY until this first status answer arrives.
        getResetStatus();
    }

    @Override
    protected AnalyticsScreenNameEnum screenName () {
        return AnalyticsScreenNameEnum.MAINTENANCE_RESET_SETTINGS;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        // Returning true tells the base fragment to show the tooltip content in the collapsing
        // bar.
        setTooltipElements(R.string.nos_tooltip_reset_factory_message);
        return true;
    }
}

/*
 * Shows and controls WPS on the home WLAN of the currently selected device. Creating the view
 * loads the WPS status, then the device capabilities (fetched only while the field is null), and
 * then draws the screen from both. While the status is WAITING, a countdown bar runs and the
 * status is polled again every five seconds until another status arrives. The switch only marks
 * the form as changed, and save() sends its state. The button asks the router to change the WPS
 * state and then reloads it. onDestroyView stops the timer and any pending poll.
 */
package pt.nos.net.fragments.wlan;

import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseSaveFragment;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.interfaces.WpsStatus;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WpsStatusEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.deviceGeneric.DeviceGenericWrapper;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;

public class WpsFragment  extends BaseSaveFragment implements OnScreenFieldChangeListener {

    @BindView(R.id.wps_parent_container)
    LinearLayout wpsParentContainer;
    @BindView(R.id.wps_error_info_box)
    NosInfoBox wpsErrorInfobox;
    @BindView(R.id.wps_header_view)
    NosHeaderView wpsHeaderView;
    @BindView(R.id.wps_enable_switch)
    SwitchCompat wpsEnableSwitch;
    @BindView(R.id.wps_state_btn)
    NosButton wpsStateBtn;
    @BindView(R.id.wps_finished_message)
    NosTextView wpsFinishedMessage;
    @BindView(R.id.wps_remaining_time_pbar)
    NosVerticalFormNosProgressBar wpsRemainingTimePbar;
    @BindView(R.id.wps_container)
    LinearLayout wpsContainer;

    private DeviceGenericWrapper deviceGenericWrapper;
    private Capabilities capabilities;
    private WifiWrapper wifiWrapper;
    private WpsStatus wpsStatus;
    /**
     * Milliseconds between two status polls while WPS is WAITING.
     */
    private final int BETWEEN_GET_WPS_STATUS_DELAY = 5000;
    /**
     * The countdown that drives the remaining-time bar. It is cancelled when it is replaced and
     * when the view is destroyed.
     */
    private CountDownTimer mCountDownTimer;
    private final Handler wpsStatusHandler = new Handler();
    /**
     * Makes sure the countdown is started only once in each WAITING period.
     * updateScreenWithWpsStatus resets it when any other status arrives, so the next WAITING
     * period starts a fresh countdown.
     */
    private boolean startedTiming = false;

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_wps;
    }

    @Override
    protected void onViewCreatedEvent() {
        // The wrappers must exist before setScreen, because the refresh, button and save paths all
        // call them.
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);
        deviceGenericWrapper = new DeviceGenericWrapper(this, memoryCacheOrchestrator);

        setScreen();

        showLoadingScreen();
        getWpsStatus();
    }

    /**
     * Requests the status for the current device's MAC and the HOME WLAN type, sent as a string.
     * Both outcomes end the loading screen and the pull-to-refresh spinner. A failure shows only
     * the error box. A success stores the body and continues to validateCapabilities. A null body
     * later shows the error box too.
     */
    private void getWpsStatus() {
        wifiWrapper.getWpsStatus(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), String.valueOf(WlanTypeEnum.HOME.getValue()), new NosRequesterCallbackListener<WpsStatus>() {
            @Override
            public void onRequestFailed(Call<WpsStatus> call, Throwable throwable, Response<WpsStatus> response, NosCallbackErrorModel nosCallbackErrorModel) {
                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);
                showInfoBox(true);
            }

            @Override
            public void onRequestSuccess(Call<WpsStatus> call, Response<WpsStatus> response) {
                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);

                wpsStatus = response.body();
                validateCapabilities();
            }
        });
    }

    private void getWpsStatusDelayed() {
        // Handler bound to the UI thread's looper, so the poll runs there. onDestroyView drops a
        // pending poll; the status load of a new view starts polling again while WAITING.
        wpsStatusHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getWpsStatus();
            }
        }, BETWEEN_GET_WPS_STATUS_DELAY);
    }

    @Override
    protected boolean setCollapsingBarContent() {
        setTooltipElements(R.string.nos_tooltip_wps_message);
        return true;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.WIFI_WPS;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        wpsStatusHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts the countdown bar from the status's remaining time in seconds, where 120 seconds
     * fills the bar. The calls after the guard have no effect until startedTiming is reset.
     */
    private void manageRemainingTimer() {
        if (!startedTiming) {
            startedTiming = true;

            //Logic for progressbar remaining time
            int progress = (wpsStatus.getTimeRemaining() * 100) / 120; //120 seconds is 100%
            wpsRemainingTimePbar.setVisibility(View.VISIBLE);
            wpsRemainingTimePbar.setProgress(progress, wpsStatus.getTimeRemaining() + " segundos", "");

            // Cancels any earlier timer so that two timers never update the bar at once.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            // Ticks once a second for the remaining seconds reported by the router.
            mCountDownTimer = new CountDownTimer(wpsStatus.getTimeRemaining() * 1000, 1000) {
                @Override
                public void onFinish() {
                    mCountDownTimer = new CountDownTimer(wpsStatus.getTimeRemaining() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (!wpsRemainingTimePbar.progressFinished()) {
                                int time = (int) millisUntilFinished;
                                int progress = (time * 100) / 120000;
                                wpsRemainingTimePbar.setProgress(progress, (millisUntilFinished / 1000) + " segundos", "", false);
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Once the bar reports it is finished, further ticks leave it alone.
                    if (!wpsRemainingTimePbar.progressFinished()) {
                        int time = (int) millisUntilFinished;
                        // The same scale in milliseconds: 60000 ms left gives 60000*100/120000 =
                        // 50, and the label shows 60 seconds.
                        int progress = (time * 100) / 120000;
                        wpsRemainingTimePbar.setProgress(progress, (millisUntilFinished / 1000) + " segundos", "", false);
                    }
                }
            };

            mCountDownTimer.start();
        }
    }


    /**
     * Pull-to-refresh reloads the status by the same path as the first load.
     */
    private void setScreen() {
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWpsStatus();
            }
        });

        // The switch shows or hides the WPS controls at once and reveals the save item. The router
        // changes only when save() runs. setChecked in updateScreenWithWpsStatus also reaches this
        // listener whenever the loaded state differs from the switch.
        wpsEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onFieldsValueChange();
                if (isChecked) {
                    wpsContainer.setVisibility(View.VISIBLE);
                } else {
                    wpsContainer.setVisibility(View.GONE);
                }
            }
        });

        wpsStateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful load, wpsStatus is null and the click does nothing.
                // A status outside the listed cases also does nothing.
                if (wpsStatus != null) {
                    switch (wpsStatus.getStatus()) {
                        case FAILED:
                        case INIT:
                        case STOPPED:
                        case READY:
                        case WAITING:
                        case SUCCESS:
                            showLoadingScreen();
                            wifiWrapper.setWpsStatus(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), String.valueOf(WlanTypeEnum.HOME.getValue()), new NosRequesterCallbackListener<WpsStatus>() {
                                @Override
                                public void onRequestFailed(Call<WpsStatus> call, Throwable throwable, Response<WpsStatus> response, NosCallbackErrorModel nosCallbackErrorModel) {
                                    hideLoadingScreen();
                                    showRetryableCallPopup(call, nosCallbackErrorModel);
                                }

                                @Override
                                public void onRequestSuccess(Call<WpsStatus> call, Response<WpsStatus> response) {
                                    // On success the status is reloaded. That reload hides the
                                    // loading screen and redraws the button, and if the router now
                                    // reports WAITING it starts the countdown and polling.
                                    getWpsStatus();
                                }
                            });
                            break;
                    }
                }
            }
        });
    }

    /**
     * The parent container is made visible in both modes. In error mode only the error box stays
     * visible among these views.
     */
    private void showInfoBox(boolean isError) {
        wpsParentContainer.setVisibility(View.VISIBLE);
        if (isError) {
            wpsErrorInfobox.setVisibility(View.VISIBLE);
            wpsEnableSwitch.setVisibility(View.GONE);
            wpsHeaderView.setVisibility(View.GONE);
            wpsContainer.setVisibility(View.GONE);
        } else {
            wpsErrorInfobox.setVisibility(View.GONE);
            wpsEnableSwitch.setVisibility(View.VISIBLE);
            wpsHeaderView.setVisibility(View.VISIBLE);
            wpsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws the screen from a status, or shows the error box when the status is null. The finished
     * message is shown for every status: the success text for SUCCESS and the failure text for all
     * others.
     */
    private void updateScreenWithWpsStatus(WpsStatus wpsStatus) {
        if (wpsStatus != null) {
            showInfoBox(false);
            wpsEnableSwitch.setChecked(wpsStatus.isEnabled());
            if (wpsEnableSwitch.isChecked()) {
                wpsContainer.setVisibility(View.VISIBLE);
            } else {
                wpsContainer.setVisibility(View.GONE);
            }

            if (wpsStatus.getStatus() == WpsStatusEnum.SUCCESS) {
                wpsFinishedMessage.setText(R.string.wifi_wps_time_finished_msg_success);
            } else {
                wpsFinishedMessage.setText(R.string.wifi_wps_time_finished_msg_failed);
            }
            wpsFinishedMessage.setVisibility(View.VISIBLE);

            switch (wpsStatus.getStatus()) {
                // Any status other than WAITING makes the button a "turn on" action, hides the
                // countdown bar and resets startedTiming.
                case INIT:
                case FAILED:
                case STOPPED:
                case READY:
                case SUCCESS:
                    wpsStateBtn.setButtonEnable();
                    wpsStateBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.nos_wifi_primary_button));
                    wpsStateBtn.setMainText(R.string.wifi_wps_state_turn_on);

                    wpsRemainingTimePbar.setVisibility(View.GONE);
                    startedTiming = false;
                    break;
                case WAITING:
                    // The button can stop a waiting WPS session, shown in red, only when the
                    // device's capabilities allow a stop. If the capabilities are missing or do
                    // not allow it, the button is disabled.
                    if (capabilities != null && capabilities.getDeviceWifiSettings().getDeviceWlanWpsSettings().useStop()) {
                        wpsStateBtn.setButtonEnable();
                        wpsStateBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.nos_wifi_primary_button_red));
                    } else {
                        wpsStateBtn.setButtonDisable();
                    }
                    wpsStateBtn.setMainText(R.string.wifi_wps_state_turn_off);

                    //Logic for remaining time
                    manageRemainingTimer();

                    //Update wps Status
                    getWpsStatusDelayed();
                    break;
            }
        } else {
            showInfoBox(true);
        }
    }

    /**
     * Capabilities are fetched only while the field is null, and may come from the cache callback
     * or from the network. A network result is also written to the shared memory cache. Later
     * status loads reuse the field and skip the request.
     */
    private void validateCapabilities() {
        if (capabilities == null) {
            deviceGenericWrapper.getDeviceCapabilities(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), new NosCachableRequesterCallbackListener<Capabilities>() {
                @Override
                public void onCacheReceived(Capabilities capabilities) {
                    hideLoadingScreen();
                    baseSwipeRefreshLayout.setRefreshing(false);

                    WpsFragment.this.capabilities = capabilities;
                    updateScreenWithWpsStatus(wpsStatus);
                }

                @Override
                public void onRequestFailed(Call<Capabilities> call, Throwable throwable, Response<Capabilities> response, NosCallbackErrorModel nosCallbackErrorModel) {
                    hideLoadingScreen();
                    baseSwipeRefreshLayout.setRefreshing(false);
                    // When capabilities fail to load, the status is not drawn. The retry popup is
                    // the only way to continue.
                    showRetryableCallPopup(call, nosCallbackErrorModel);
                }

                @Override
                public void onRequestSuccess(Call<Capabilities> call, Response<Capabilities> response) {
                    hideLoadingScreen();
                    baseSwipeRefreshLayout.setRefreshing(false);
                    memoryCacheOrchestrator.getDeviceGenericCache().setCapabilities(response.body());

                    WpsFragment.this.capabilities = response.body();
                    updateScreenWithWpsStatus(wpsStatus);
                }
            });
        } else {
            hideLoadingScreen();
            baseSwipeRefreshLayout.setRefreshing(false);
            updateScreenWithWpsStatus(wpsStatus);
        }
    }

    /**
     * Shows and enables the save menu item so that the changed switch state can be sent.
     */
    @Override
    public void onFieldsValueChange() {
        setMenuItemVisible(true);
        setMenuItemEnable(true);
    }

    @Override
    public void save() {
        super.save();

        showLoadingScreen();
        // Sends the switch state as a JSON body built by WlanManager. A success only hides the
        // loading screen and does not reload the status.
        wifiWrapper.setWpsEnable(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                String.valueOf(WlanTypeEnum.HOME.getValue()), WlanManager.getEnableWpsModelJsonStringBody(wpsEnableSwitch.isChecked()),
                new NosRequesterCallbackListener<Void>() {
                    @Override
                    public void onRequestFailed(Call<Void> call, Throwable throwable, Response<Void> response, NosCallbackErrorModel nosCallbackErrorModel) {
                        hideLoadingScreen();
                        showRetryableCallPopup(call, nosCallbackErrorModel);
                    }

                    @Override
                    public void onRequestSuccess(Call<Void> call, Response<Void> response) {
                        hideLoadingScreen();
                    }
                });
    }
}

/*
 * Shows one Wi-Fi client's channel quality and its own signal quality, and offers to optimize the
 * radio when the channel score is low. The radio, interface and host arrive as Serializable
 * arguments, are read in onCreate and are drawn at once in onViewCreatedEvent, after which the
 * host details are fetched again. A swipe refresh, or a successful optimization, reloads the radio
 * for the same band with its interfaces expanded, then reloads the host details and redraws.
 * setInfoBoxAndActionButtonState sets currState, which decides whether the action button optimizes
 * or closes the flow.
 */
package pt.nos.net.fragments.troubleshoot.slowconnection;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.activities.MainActivity;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.ExpandOptionEnum;
import pt.nos.net.services.routermanager.hostSettings.HostSettingsWrapper;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.Utils;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosHeaderView;
import pt.nos.net.utils.views.NosInfoBox;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;
import pt.nos.net.utils.views.form.NosVerticalFormNosProgressBar;

public class TsSlowConnectionDeviceDetailFragment extends BaseFragment
{

    // ---------------------------------------------------------------------------------------------------------------------------- FIELDS
    public static final String TS_SLOW_CONNECTION_DEVICES_DETAIL_WLAN_RADIO_BUNDLE_KEY = "TS_SLOW_CONNECTION_DEVICES_DETAIL_WLAN_RADIO_BUNDLE_KEY";
    /**
     * Callers must supply all three keys, because onViewCreatedEvent draws the screen from these
     * objects right away and dereferences each of them.
     */
    public static final String TS_SLOW_CONNECTION_DEVICES_DETAIL_WLAN_INTERFACE_BUNDLE_KEY = "TS_SLOW_CONNECTION_DEVICES_DETAIL_WLAN_INTERFACE_BUNDLE_KEY";
    public static final String TS_SLOW_CONNECTION_DEVICES_DETAIL_CONNECTION_HOST_BUNDLE_KEY = "TS_SLOW_CONNECTION_DEVICES_DETAIL_CONNECTION_HOST_BUNDLE_KEY";

    @BindView(R.id.ts_device_detail_channel_quality_header_view) NosHeaderView tsDeviceDetailChannelQualityHeaderView;
    @BindView(R.id.ts_device_detail_channel_quality_progress_bar) NosVerticalFormNosProgressBar tsDeviceDetailChannelQualityProgressBar;
    @BindView(R.id.ts_device_detail_device_info_box) NosInfoBox tsDeviceDetailDeviceInfoBox;
    @BindView(R.id.ts_device_detail_device_quality_header_view) NosHeaderView tsDeviceDetailDeviceQualityHeaderView;
    @BindView(R.id.ts_device_detail_device_quality_progress_bar) NosVerticalFormNosProgressBar tsDeviceDetailDeviceQualityProgressBar;
    @BindView(R.id.ts_device_detail_device_rssi_horizontal_text_view) NosHorizontalFormTextView tsDeviceDetailDeviceRssiHorizontalTextView;
    @BindView(R.id.ts_device_detail_device_quality_action_button) NosButton tsDeviceDetailDeviceQualityActionButton;

    /**
     * Radio, interface and host start from the arguments and are replaced by fresh data as
     * requests succeed; updateScreenWithConnectedHost reads all three fields.
     */
    private WlanRadio wlanRadio;
    private WlanInterface wlanInterface;
    private ConnectedHost connectedHost;

    private HostSettingsWrapper hostSettingsWrapper;
    private WifiWrapper wifiWrapper;

    /**
     * Set by every redraw through setInfoBoxAndActionButtonState and read by onViewClicked; the
     * first draw in onViewCreatedEvent sets it before the button can be pressed.
     */
    private ActionButtonState currState;

    // ---------------------------------------------------------------------------------------------------------------------------- LOGIC

    private void getHostDetail()
    {
        // Refreshes only the host after the first draw. Cached data and failures are ignored, so
        // the screen keeps the argument data unless a network reply arrives, and no loading screen
        // is involved.
        hostSettingsWrapper.getHostDetail(StaticClass.getDeviceListManager().getCurrentDevice().getMac()
                , connectedHost.getMac()
                , new NosCachableRequesterCallbackListener<ConnectedHost>()
                        {
                            @Override
                            public void onCacheReceived(ConnectedHost selectedContent)
                            {

                            }

                            @Override
                            public void onRequestSuccess(Call<ConnectedHost> call, Response<ConnectedHost> response)
                            {
                                connectedHost = response.body();
                                updateScreenWithConnectedHost(connectedHost);
                            }

                            @Override
                            public void onRequestFailed(Call<ConnectedHost> call, Throwable t, Response<ConnectedHost> response, NosCallbackErrorModel nosCallbackErrorModel)
                            {

                            }
                        }
        );
    }

    private void performGetScreenData()
    {
        // Loads the radio for the current band with its WLAN interfaces expanded, then chains a
        // host detail request. The loading screen and refresh spinner are cleared only at the end
        // of that chain, or when either step fails.
        wifiWrapper.getWlanRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac()
                , wlanRadio.getBand().getBandValue()
                , Utils.stringToCommaString(ExpandOptionEnum.WLANINTERFACE.getValue())
                , new NosCachableRequesterCallbackListener<List<WlanRadio>>()
                        {
                            @Override
                            public void onCacheReceived(List<WlanRadio> selectedContent)
                            {

                            }

                            @Override
                            public void onRequestSuccess(Call<List<WlanRadio>> call, Response<List<WlanRadio>> response)
                            {
                                // Only the first radio in the reply is used.
                                WlanRadio selectedWlanRadio = response.body().get(0);
                                // Replaces the shown interface with the fresh one whose id
                                // matches, ignoring case; if nothing matches, the previous
                                // interface object stays.
                                for (WlanInterface wifi : selectedWlanRadio.getWlanInterface())
                                {
                                    if (wifi.getId().equalsIgnoreCase(wlanInterface.getId()))
                                        wlanInterface = wifi;
                                }

                                wlanRadio = selectedWlanRadio;

                                // Runs only after the new radio is stored, so the redraw in its
                                // success callback pairs the new radio and interface with the new
                                // host.
                                hostSettingsWrapper.getHostDetail(StaticClass.getDeviceListManager().getCurrentDevice().getMac()
                                        , connectedHost.getMac()
                                        , new NosCachableRequesterCallbackListener<ConnectedHost>()
                                                {
                                                    @Override
                                                    public void onCacheReceived(ConnectedHost selectedContent)
                                                    {

                                                    }

                                                    @Override
                                                    public void onRequestSuccess(Call<ConnectedHost> call, Response<ConnectedHost> response)
                                                    {
                                                        hideLoadingScreen();
                                                        baseSwipeRefreshLayout.setRefreshing(false);
                                                        connectedHost = response.body();
                                                        updateScreenWithConnectedHost(connectedHost);
                                                    }

                                                    @Override
                                                    public void onRequestFailed(Call<ConnectedHost> call, Throwable t, Response<ConnectedHost> response, NosCallbackErrorModel nosCallbackErrorModel)
                                                    {
                                                        hideLoadingScreen();
                                                        baseSwipeRefreshLayout.setRefreshing(false);
                                                        showRetryableCallPopup(call, nosCallbackErrorModel);
                                                    }
                                                }
                                );
                            }

                            @Override
                            public void onRequestFailed(Call<List<WlanRadio>> call, Throwable t, Response<List<WlanRadio>> response, NosCallbackErrorModel nosCallbackErrorModel)
                            {
                                hideLoadingScreen();
                                baseSwipeRefreshLayout.setRefreshing(false);
                                showRetryableCallPopup(call, nosCallbackErrorModel);
                            }
                        }
        );
    }

    private void setScreen()
    {
        this.setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                performGetScreenData();
            }
        });
    }

    private void updateScreenWithConnectedHost(ConnectedHost connectedHostData)
    {
        tsDeviceDetailChannelQualityHeaderView.setText(wlanInterface.getSsid());
        int progress = wlanRadio.getLinkOptimizePercentageValue();
        // The channel bar shows the radio's optimization percentage, e.g. 45 gives "45%", with a
        // quality label chosen from that same value.
        tsDeviceDetailChannelQualityProgressBar.setProgress(progress, progress + "%", getString(NosVerticalFormNosProgressBar.getQualityStringRes(progress)));
        // Header and percentage read the field while the RSSI text reads the parameter; every
        // caller passes the field, so both refer to the same host.
        tsDeviceDetailDeviceQualityHeaderView.setText(connectedHost.getHostnameString());
        // The cast truncates: an RSSI of -73.3 gives 53.4, which is shown as 53%.
        progress = (int) calculateRSSIPercentage(connectedHost.getWlanRssi());
        tsDeviceDetailDeviceQualityProgressBar.setProgress(progress, progress + "%", getString(NosVerticalFormNosProgressBar.getQualityStringRes(progress)));
        // The raw RSSI is shown unchanged, followed by dBm.
        tsDeviceDetailDeviceRssiHorizontalTextView.setFieldText(connectedHostData.getWlanRssi() + " dBm");

        // The info box and the button depend only on the channel score, not on the device's
        // signal.
        setInfoBoxAndActionButtonState();
    }

    // Maps an RSSI value in dBm to a percentage, capped at 100 from -50 dBm upward
    public static double calculateRSSIPercentage(double rssiValue)
    {

        // Linear scale where -100 dBm is 0 and -50 dBm is 1; e.g. -70 gives (30/100)*2 = 0.6, so
        // 60. Only the top is clamped: -40 gives 1.2, cut to 1, while -110 gives -0.2 and returns
        // -20.
        double temp = ((rssiValue + 100) / 100) * 2;

        if (temp > 1) temp = 1;

        return temp * 100;
    }

    // ---------------------------------------------------------------------------------------------------------------------------- LIFE CYCLE
    @Override
    protected int childLayoutRes()
    {
        return R.layout.fragment_ts_slow_connection_device_detail;
    }

    @Override
    protected boolean setCollapsingBarContent()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setCollapsingBarExpanded(true);

        // Without arguments the three fields stay null.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            wlanRadio = (WlanRadio) bundle.getSerializable(TS_SLOW_CONNECTION_DEVICES_DETAIL_WLAN_RADIO_BUNDLE_KEY);
            wlanInterface = (WlanInterface) bundle.getSerializable(TS_SLOW_CONNECTION_DEVICES_DETAIL_WLAN_INTERFACE_BUNDLE_KEY);
            connectedHost = (ConnectedHost) bundle.getSerializable(TS_SLOW_CONNECTION_DEVICES_DETAIL_CONNECTION_HOST_BUNDLE_KEY);
        }
    }

    @Override
    protected void onViewCreatedEvent()
    {
        // Both wrappers must exist before the first draw, before getHostDetail and before any
        // refresh can run.
        hostSettingsWrapper = new HostSettingsWrapper(this, memoryCacheOrchestrator);
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);

        setScreen();
        // Draws immediately from the argument data so the screen is filled before any request
        // returns.
        updateScreenWithConnectedHost(connectedHost);
        getHostDetail();
    }

    enum ActionButtonState
    {
        DONE, OPTIMIZE
    }

    public void setInfoBoxAndActionButtonState()
    {
        // Example: a channel score of 59 gives the warning text, the optimize button text and
        // OPTIMIZE; a score of 60 or more gives the success text, the finish button text and DONE.
        if (wlanRadio.getLinkOptimizePercentageValue() < 60)
        {
            tsDeviceDetailDeviceInfoBox.setMode(NosInfoBox.Mode.WARNING);
            tsDeviceDetailDeviceInfoBox.setText(R.string.ts_slow_connection_device_detail_message_not_ok);
            currState = ActionButtonState.OPTIMIZE;
            tsDeviceDetailDeviceQualityActionButton.setMainText(R.string.ts_slow_connection_device_detail_btn_optimize);
        } else
        {
            tsDeviceDetailDeviceInfoBox.setMode(NosInfoBox.Mode.SUCCESS);
            tsDeviceDetailDeviceInfoBox.setText(R.string.ts_slow_connection_device_detail_message_ok);
            currState = ActionButtonState.DONE;
            tsDeviceDetailDeviceQualityActionButton.setMainText(R.string.ts_slow_connection_device_detail_btn_finish);
        }
    }

    @OnClick(R.id.ts_device_detail_device_quality_action_button)
    public void onViewClicked()
    {
        // Depends on currState having been set by a draw, because a switch on a null enum throws.
        switch (currState)
        {
            case DONE:
                // Pops the back stack up to and including the entry with id 0, then asks
                // MainActivity to disable its back button; the fragment must be hosted by
                // MainActivity or the cast fails.
                getFragmentManager().popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ((MainActivity) getActivity()).enableBackButton(false);
                break;
            case OPTIMIZE:
                // The loading screen stays until the reload that follows a successful optimization
                // ends, or until the optimize request fails.
                showLoadingScreen();
                performOptimize();
                break;
            default:
                break;
        }
    }

    public void performOptimize()
    {
        // Sends the optimize radio body for the band of the shown radio. On success the radio and
        // host are reloaded, so the new channel score decides the next button state.
        wifiWrapper.setWlanRadio(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), wlanRadio.getBand().getBandValue(), WlanManager.getOptimizeRadioBody(true), new NosRequesterCallbackListener<WlanRadio>()
        {

            @Override
            public void onRequestSuccess(Call<WlanRadio> call, Response<WlanRadio> response)
            {
                performGetScreenData();
            }

            @Override
            public void onRequestFailed(Call<WlanRadio> call, Throwable t, Response<WlanRadio> response, NosCallbackErrorModel nosCallbackErrorModel)
            {
                // On failure only the loading screen is hidden; currState stays OPTIMIZE, so the
                // button can be pressed again.
                hideLoadingScreen();
                showRetryableCallPopup(call, nosCallbackErrorModel);
            }
        });
    }

    // ---------------------------------------------------------------------------------------------------------------------------- METHODS DEFAULT IMPLEMENTATIONS
    @Override
    protected AnalyticsScreenNameEnum screenName()
    {
        return AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT_SLOW_CONNECTIVITY_DEVICE_QUALITY;
    }
}

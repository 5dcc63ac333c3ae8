/*
 * Shows whether the current router has an enabled home Wi-Fi network and offers the next step for
 * it. When the view is created, it fetches the home-type WLAN list for the current device's MAC
 * through WifiWrapper. The cached or fresh list goes into a WlanManager, whose home interfaces are
 * scanned for the first enabled one. An enabled interface gets a success screen whose button opens
 * the on-device configuration menu with that interface. Otherwise the first interface gets an
 * error screen whose button enables it on the router and reloads the list, and an empty or failed
 * load shows the alert box.
 */
package pt.nos.net.fragments.troubleshoot;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseFragment;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.wlan.WlanManager;
import pt.nos.net.model.routermanager.interfaces.WlanEnableInterfaceModel;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.wifi.WifiWrapper;
import pt.nos.net.utils.views.NosButton;
import pt.nos.net.utils.views.NosInfoBox;

public class TSConfigOnDeviceWifiFragment extends BaseFragment
{
    @BindView(R.id.ts_config_img) ImageView tsConfigImg;
    @BindView(R.id.ts_config_info_text) NosInfoBox tsConfigInfoText;
    @BindView(R.id.ts_config_btn) NosButton tsConfigBtn;
    @BindView(R.id.ts_container) LinearLayout tsContainer;
    @BindView(R.id.ts_alert_infobox) NosInfoBox tsAlertInfobox;

    /**
     * Holds the last loaded list; its home interfaces are the ones findEnabledWlans scans.
     */
    private WlanManager wlanManager = new WlanManager();
    private WifiWrapper wifiWrapper;
    private List<WlanInterface> wlanInterfaceList;

    @Override
    protected AnalyticsScreenNameEnum screenName()
    {
        return null;
    }

    @Override
    protected int childLayoutRes()
    {
        return R.layout.fragment_tsconfig_on_device_wifi;
    }

    @Override
    protected boolean setCollapsingBarContent()
    {
        return false;
    }

    // ---------------------------------------------------------------------------------------------------------------------------- LIFE CYCLE
    @Override
    protected void onViewCreatedEvent()
    {
        // Must exist before setScreen and getScreenData, because both call into it, and the
        // refresh listener keeps using this same instance.
        wifiWrapper = new WifiWrapper(this, memoryCacheOrchestrator);

        setScreen();

        // The loading screen stays up until one of the three callbacks in getScreenData hides it.
        showLoadingScreen();

        getScreenData();
    }

    // ---------------------------------------------------------------------------------------------------------------------------- LOGIC
    private void getScreenData()
    {
        // Requests the WLANs of home type for the router selected in the device list manager. The
        // cache and network success paths end in the same steps: hide loading, stop the refresh
        // spinner, hand the list to wlanManager and pick the screen state from its home
        // interfaces.
        wifiWrapper.getWlansByType(StaticClass.getDeviceListManager().getCurrentDevice().getMac()
                , String.valueOf(WlanTypeEnum.HOME.getValue())
                , ""
                , new NosCachableRequesterCallbackListener<List<WlanInterface>>()
                {
                            @Override
                            public void onCacheReceived(List<WlanInterface> selectedContent)
                            {
                                hideLoadingScreen();
                                baseSwipeRefreshLayout.setRefreshing(false);
                                wlanInterfaceList = selectedContent;
                                wlanManager.setManageableWlanInterfaceList(selectedContent);
                                findEnabledWlans(wlanManager.getHomeWlanInterfaces());

                            }

                            @Override
                            public void onRequestSuccess(Call<List<WlanInterface>> call, Response<List<WlanInterface>> response)
                            {
                                // Only the network result is written back to the radio settings
                                // cache; a result that came from the cache is not stored again.
                                memoryCacheOrchestrator.getRadioSettingsCache().setWlanInterfaceList(response.body());
                                hideLoadingScreen();
                                baseSwipeRefreshLayout.setRefreshing(false);
                                wlanInterfaceList = response.body();
                                wlanManager.setManageableWlanInterfaceList(response.body());
                                findEnabledWlans(wlanManager.getHomeWlanInterfaces());

                            }

                            @Override
                            public void onRequestFailed(Call<List<WlanInterface>> call, Throwable t, Response<List<WlanInterface>> response, NosCallbackErrorModel nosCallbackErrorModel)
                            {
                                hideLoadingScreen();
                                baseSwipeRefreshLayout.setRefreshing(false);
                                // A failed load shows the alert box, which also turns
                                // pull-to-refresh on so the user can retry.
                                showInfoBox(true);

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
                // Skips the cache so that a pull always asks the router again.
                wifiWrapper.ignoreCache();
                getScreenData();
            }
        });
    }

    /**
     * Picks the screen state from the list passed in, which shadows the field of the same name.
     * Example: [A off, B on, C on] shows B as enabled; [A off, B off] shows A with the enable
     * button; null or empty shows the alert box.
     */
    private void findEnabledWlans( List<WlanInterface> wlanInterfaceList)
    {
        if(wlanInterfaceList != null && wlanInterfaceList.size()>0)
        {
            boolean isAnyEnabled = false;
            for(WlanInterface wlan : wlanInterfaceList)
            {
                if(wlan.isEnabled())
                {
                    isAnyEnabled= true;
                    updateScreenWithEnabledWlan(wlan);
                    // Stops at the first enabled interface, so list order decides which interface
                    // the button carries.
                    break;
                }
            }

            if(!isAnyEnabled)
            {
                updateScreenWithDisabledWlan(wlanInterfaceList.get(0));
            }
            // Any non-empty list hides the alert and disables pull-to-refresh, whichever state was
            // drawn.
            showInfoBox(false);

        }
        else
        {
            showInfoBox(true);
        }
    }

    /**
     * Either update method accepts an interface in any state: each hands off to the other when the
     * enabled flag does not match, so a mismatched call still draws the right state.
     */
    private void updateScreenWithDisabledWlan(final WlanInterface wlan)
    {
        if(!wlan.isEnabled())
        {
            tsConfigImg.setImageResource(R.drawable.icn_router_error);
            tsConfigInfoText.setText(getResources().getString(R.string.ts_config_wifi_disabled_text));
            tsConfigBtn.setMainText(getResources().getString(R.string.ts_config_wifi_disabled_btn_text));
            tsConfigBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Captures the interface shown now; a reload redraws the screen and replaces
                    // this listener.
                    performRequestEnableWlanInterface(wlan);
                }
            });
        }
        else
        {
            updateScreenWithEnabledWlan(wlan);

        }
    }


    private void updateScreenWithEnabledWlan(final WlanInterface wlan)
    {
        if(wlan.isEnabled())
        {
            tsConfigImg.setImageResource(R.drawable.icn_router_success);
            tsConfigInfoText.setText(getResources().getString(R.string.ts_config_wifi_enabled_text));
            tsConfigBtn.setMainText(getResources().getString(R.string.ts_config_wifi_enabled_btn_text));
            tsConfigBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Bundle bundle = BundlerCreator.empty();
                    BundlerCreator.addTitleToBundle(actionBarTitle, bundle);
                    // Passes the chosen interface as a Serializable under this key, together with
                    // the current action bar title.
                    bundle.putSerializable("TS_CONFIG_ON_DEVICE_WLAN_BUNDLE_KEY", wlan);
                    navigationManager.goToMenu(MenuNodeIdEnum.APP_TS_CONFIG_ON_DEVICE, bundle, true);
                }
            });
        }
        else
        {
            updateScreenWithDisabledWlan(wlan);

        }
    }

    /**
     * true shows the alert box and hides the content, and false does the reverse; pull-to-refresh
     * follows the alert box, so it is usable only while the alert is visible.
     */
    private void showInfoBox(boolean infoBoxShowed)
    {
        if(infoBoxShowed)
        {
            tsAlertInfobox.setVisibility(View.VISIBLE);
            tsContainer.setVisibility(View.GONE);
            baseSwipeRefreshLayout.setEnabled(true);
        }
        else
        {
            tsAlertInfobox.setVisibility(View.GONE);
            tsContainer.setVisibility(View.VISIBLE);
            baseSwipeRefreshLayout.setEnabled(false);
        }
    }


    private void performRequestEnableWlanInterface(WlanInterface wlanInterface)
    {
        WlanEnableInterfaceModel wlanInterfaceModel = new WlanEnableInterfaceModel();
        // The request body only asks for the interface to be enabled.
        wlanInterfaceModel.setEnabled(true);

        showLoadingScreen();

        // The cached list for this interface's type is invalidated before the change, so the
        // reload after success does not depend on the pre-change cached list.
        memoryCacheOrchestrator.getRadioSettingsCache().invalidateWlanListByType(wlanInterface.getType());

        wifiWrapper.setWlanEnableById(StaticClass.getDeviceListManager().getCurrentDevice().getMac()
                , wlanInterface.getId()
                , wlanInterfaceModel
                , new NosRequesterCallbackListener<WlanInterface>()
                {
                    @Override
                    public void onRequestSuccess(Call<WlanInterface> call, Response<WlanInterface> response)
                    {
                        // Reloads the whole list instead of changing the screen in place; the
                        // loading screen shown above stays until that load's callback hides it.
                        getScreenData();
                    }

                    @Override
                    public void onRequestFailed(Call<WlanInterface> call, Throwable t, Response<WlanInterface> response, NosCallbackErrorModel nosCallbackErrorModel)
                    {
                        // On failure the loading screen is removed and the failed call goes to the
                        // retry popup; the screen keeps its previous state.
                        hideLoadingScreen();
                        showRetryableCallPopup(call, nosCallbackErrorModel);
                    }
                }
        );
    }
}

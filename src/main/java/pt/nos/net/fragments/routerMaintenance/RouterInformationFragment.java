/*
 * Shows the router's WAN link state, DNS servers, public IP, connection time and hardware and
 * software identifiers, and lets the user rename the router. When the view is created, the service
 * wrappers and validator are set up and the name field is filled. Then getScreenData starts three
 * requests and, on a first load, paints whatever the memory cache already holds. Responses
 * overwrite the shared fields wanInterface, interfaces and cpeInfo and the cache, and updateScreen
 * repaints once the task reports that all calls have ended. Editing the name shows the save item;
 * save runs validation, and on success the new friendly name is sent and the current device is
 * replaced by the server's copy.
 */
package pt.nos.net.fragments.routerMaintenance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Max;
import com.mobsandgeeks.saripaar.annotation.Min;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseSaveFragment;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.customerDevices.DeviceFriendlyNameModel;
import pt.nos.net.model.routermanager.deviceGeneric.CpeInfo;
import pt.nos.net.model.routermanager.interfaces.Interface;
import pt.nos.net.model.routermanager.interfaces.WanInterface;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.customerDevices.device.DeviceWrapper;
import pt.nos.net.services.routermanager.deviceGeneric.DeviceGenericWrapper;
import pt.nos.net.services.routermanager.settings.SettingsWrapper;
import pt.nos.net.services.routermanager.wan.WanWrapper;
import pt.nos.net.utils.services.sequencial.SequentialCallItem;
import pt.nos.net.utils.services.sequencial.SequentialCallTask;
import pt.nos.net.utils.services.sequencial.SequentialErrorModel;
import pt.nos.net.utils.services.sequencial.interfaces.NosSequencialCallbackListener;
import pt.nos.net.utils.services.sequencial.interfaces.OnSequentialFinalCallbackListener;
import pt.nos.net.utils.validator.CustomAdapters.CustomIntegerAdapter;
import pt.nos.net.utils.views.form.NosHorizontalFormTextView;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

/**
 * This Fragment shows Router information from Router Manager.
 */
public class RouterInformationFragment extends BaseSaveFragment
        implements Validator.ValidationListener, OnScreenFieldChangeListener {

    /**
     * These rules are checked on this custom view through the CustomIntegerAdapter registered in
     * onViewCreatedEvent, so the number that Min and Max compare comes from that adapter; the
     * messages speak of a name of 1 to 31 characters.
     */
    @Max(value = 31, message = "O nome do router não pode exceder os 31 caracteres.")
    @Min(value = 1, message = "O nome do router não pode estar vazio.")
    @BindView(R.id.infoRouterNameEditText)
    NosVerticalFormEditTextView infoRouterNameEditText;
    @BindView(R.id.infoConnStateText)
    NosHorizontalFormTextView infoConnStateText;
    @BindView(R.id.infoPublicIpText)
    NosHorizontalFormTextView infoPublicIpText;
    @BindView(R.id.infoDnsServerText)
    NosHorizontalFormTextView infoDnsServerText;
    @BindView(R.id.infoMacAddressText)
    NosHorizontalFormTextView infoMacAddressText;
    @BindView(R.id.infoSerieNumberText)
    NosHorizontalFormTextView infoSerieNumberText;
    @BindView(R.id.infoHwModelText)
    NosHorizontalFormTextView infoHwModelText;
    @BindView(R.id.infoSwVersionText)
    NosHorizontalFormTextView infoSwVersionText;
    @BindView(R.id.infoConnTimeText)
    NosHorizontalFormTextView infoConnTimeText;
    /**
     * Holds data from the cache or the network and stays null until one of them supplies it;
     * updateScreen skips any part that is still null.
     */
    private WanInterface wanInterface;
    /**
     * Only the first element is ever shown.
     */
    private List<Interface> interfaces;
    private CpeInfo cpeInfo;

    /**
     * Created in onViewCreatedEvent, so getScreenData and the save path must not run before it.
     */
    private DeviceWrapper deviceWrapper;
    private DeviceGenericWrapper deviceGenericWrapper;
    private WanWrapper wanWrapper;
    private SettingsWrapper settingsWrapper;

    private Validator validator;


    /**
     * Turns seconds into text such as "1 day, 1 hour, 1 minute". For 90061 s: days = 1, hours = 25
     * − 24 = 1, minutes = 1501 − 1500 = 1. A negative input gives an empty string, and so does 0.
     */
    private String getConnectedString(long secondsDiff) {
        String final_string = "";
        if (secondsDiff >= 0) {
            int days = (int) TimeUnit.SECONDS.toDays(secondsDiff);
            // Whole hours left after removing full days, so the value is in 0..23.
            long hours = TimeUnit.SECONDS.toHours(secondsDiff) - (days * 24);
            // Whole minutes left after removing full hours, so the value is in 0..59. For 3600 s
            // this is 60 − 60 = 0.
            long minutes = TimeUnit.SECONDS.toMinutes(secondsDiff) - (TimeUnit.SECONDS.toHours(
                    secondsDiff) * 60);
            if (days > 0) {
                if (days == 1) {
                    final_string = final_string.concat(days + " " + getString(R.string.common_day) + ", ");
                } else {
                    final_string = final_string.concat(days + " " + getString(R.string.common_days) + ", ");
                }
            }
            // Once days are shown, hours are shown even at zero, so 86400 s gives "1 day, 0 hours,
            // 0 minutes".
            if (hours > 0 || days > 0) {
                if (hours == 1) {
                    final_string = final_string.concat(hours + " " + getString(R.string.common_hour) + ", ");
                } else {
                    final_string = final_string.concat(hours + " " + getString(R.string.common_hours) + ", ");
                }
            }
            // Minutes appear whenever a larger unit did. With no larger unit, 1 to 59 seconds are
            // shown as "1 minute" by the following else-if, so 30 s reads "1 minute".
            if (minutes > 0 || days > 0 || hours > 0) {
                if (minutes == 1) {
                    final_string = final_string.concat(minutes + " " + getString(R.string.common_minute));
                } else {
                    final_string = final_string.concat(minutes + " " + getString(R.string.common_minutes));
                }
            } else if (secondsDiff > 0 && secondsDiff < 60) {
                // We round up minutes
                final_string = final_string.concat("1 " + getString(R.string.common_minute));
            }
        }
        return final_string;
    }

    /**
     * A swipe refresh passes true. In that case only the network answers are used, and the
     * spinner, not the loading units, shows progress.
     */
    private void getScreenData(boolean isSwipeRefresh) {
        List<SequentialCallItem> sequentialCallItemList = new ArrayList<>();
        // Both WAN requests ask for the interface named "Wan1" on the current device's MAC.
        SequentialCallItem wanInterfaceCall = new SequentialCallItem(wanWrapper.callGetterGetWanById(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), "Wan1"),
                new NosSequencialCallbackListener<WanInterface>() {
                    @Override
                    public void onRequestSuccess(Call<WanInterface> call, Response<WanInterface> response, int requestOrder) {
                        // The response body goes into the cache before the field, so a later
                        // screen reuses it. A null body clears both.
                        memoryCacheOrchestrator.getWanCache().setWanInterface(response.body());
                        wanInterface = response.body();
                    }

                    // Failures are ignored here and in the final callback, so the field keeps its
                    // cached or earlier value and the screen shows the older data.
                    @Override
                    public void onRequestFailed(Call<WanInterface> call, Throwable t, Response<WanInterface> response, NosCallbackErrorModel nosCallbackErrorModel, int requestOrder) {

                    }
                });
        SequentialCallItem interfacesCall = new SequentialCallItem(settingsWrapper.callGetterGetInterfacesByName(StaticClass.getDeviceListManager().getCurrentDevice().getMac(), "Wan1"),
                new NosSequencialCallbackListener<List<Interface>>() {
                    @Override
                    public void onRequestSuccess(Call<List<Interface>> call, Response<List<Interface>> response, int requestOrder) {
                        memoryCacheOrchestrator.getSettingsCache().setInterfaces(response.body());
                        interfaces = response.body();
                    }

                    @Override
                    public void onRequestFailed(Call<List<Interface>> call, Throwable t, Response<List<Interface>> response, NosCallbackErrorModel nosCallbackErrorModel, int requestOrder) {

                    }
                });
        SequentialCallItem cpeInfoCall = new SequentialCallItem(deviceGenericWrapper.callGetterGetDeviceInfo(StaticClass.getDeviceListManager().getCurrentDevice().getMac()),
                new NosSequencialCallbackListener<CpeInfo>() {
                    @Override
                    public void onRequestSuccess(Call<CpeInfo> call, Response<CpeInfo> response, int requestOrder) {
                        memoryCacheOrchestrator.getDeviceGenericCache().setDeviceInfo(response.body());
                        cpeInfo = response.body();
                    }

                    @Override
                    public void onRequestFailed(Call<CpeInfo> call, Throwable t, Response<CpeInfo> response, NosCallbackErrorModel nosCallbackErrorModel, int requestOrder) {

                    }
                });

        sequentialCallItemList.add(wanInterfaceCall);
        sequentialCallItemList.add(interfacesCall);
        sequentialCallItemList.add(cpeInfoCall);

        // Runs once the task reports every call ended, whether each one succeeded or failed. It
        // hides the loading screen, stops the swipe spinner and repaints from whatever the fields
        // hold now.
        new SequentialCallTask(sequentialCallItemList, new OnSequentialFinalCallbackListener() {
            @Override
            public void onSequentialCallTaskEnded(List<SequentialErrorModel> errorModels) {
                hideLoadingScreen();
                baseSwipeRefreshLayout.setRefreshing(false);
                updateScreen();
            }
        }, this).initiateNonSequencial();

        WanInterface memoryWanInterface = memoryCacheOrchestrator.getWanCache().getWanInterface();
        List<Interface> memoryInterfaces = memoryCacheOrchestrator.getSettingsCache().getInterfaces();
        CpeInfo memoryCpeInfo = memoryCacheOrchestrator.getDeviceGenericCache().getDeviceInfo();

        // On a swipe refresh the cache is not read and the values already on screen stay until the
        // requests end.
        if (!isSwipeRefresh) {
            // One loading unit is added for each of the three requests, and one is removed for
            // each part found in the cache, so loading remains only for the parts the network
            // still has to supply.
            addLoadingUnitScreen();
            addLoadingUnitScreen();
            addLoadingUnitScreen();
            // Check Memory Cache

            if (memoryWanInterface != null) {
                removeLoadingUnitScreen();
                wanInterface = memoryWanInterface;
            }
            if (memoryInterfaces != null) {
                removeLoadingUnitScreen();
                interfaces = memoryInterfaces;
            }
            if (memoryCpeInfo != null) {
                removeLoadingUnitScreen();
                cpeInfo = memoryCpeInfo;
            }

            // Paints the cached parts at once; the final callback repaints later with the network
            // results.
            updateScreen();
        }
    }

    private void setScreen() {
        setSwipeRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset the name field to the device's current friendly name and reload the data
                infoRouterNameEditText.setEditTextText(StaticClass.getDeviceListManager().getCurrentDevice().getFriendlyName());
                // Comes after the reset, which can fire the name field's text watcher and show the
                // save item again.
                setMenuItemVisible(false);
                getScreenData(true);
            }
        });
    }

    /**
     * Each part is painted on its own. A null part, or an empty interface list, leaves its views
     * as they were.
     */
    private void updateScreen() {
        if (wanInterface != null) {
            updateScreen(wanInterface);
        }
        if (interfaces != null && interfaces.size() > 0) {
            updateScreen(interfaces.get(0));
        }
        if (cpeInfo != null) {
            updateScreen(cpeInfo);
        }
    }

    private void updateScreen(CpeInfo cpeInfo) {
        this.infoMacAddressText.setFieldText(cpeInfo.getMac());
        this.infoSerieNumberText.setFieldText(cpeInfo.getSerialNumber());
        this.infoHwModelText.setFieldText(cpeInfo.getHwVersion());
        this.infoSwVersionText.setFieldText(cpeInfo.getSwVersion());
    }

    private void updateScreen(Interface anInterface) {
        this.infoPublicIpText.setFieldText(anInterface.getIp());
        // The interface's connected time is treated as seconds and formatted by
        // getConnectedString.
        this.infoConnTimeText.setFieldText(getConnectedString(anInterface.getConnectedTime()));

    }

    private void updateScreen(WanInterface wanInterface) {
        // The link-state boolean picks one of two string resources.
        this.infoConnStateText.setFieldText(wanInterface.isLinkState() ? R.string.router_info_linkstate_active : R.string.router_info_linkstate_inactive);
        this.infoDnsServerText.setFieldText(wanInterface.getDnsServerString());
    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_router_information;
    }

    /**
     * Called from the name field's text watcher on every change, so any edit makes saving
     * available.
     */
    @Override
    public void onFieldsValueChange() {
        setMenuItemVisible(true);
        setMenuItemEnable(true);
    }

    @Override
    public void onValidationSucceeded() {
        showLoadingScreen();

        DeviceFriendlyNameModel deviceFriendlyNameModel = new DeviceFriendlyNameModel();
        deviceFriendlyNameModel.setFriendlyName(infoRouterNameEditText.getEditTextText());

        // The device list cache is invalidated before the request is sent, so it is dropped even
        // if the rename fails.
        memoryCacheOrchestrator.getDevicesCache().invalidateDeviceList();
        deviceWrapper.setDeviceFriendlyName(StaticClass.getDeviceListManager().getCurrentDevice().getMac(),
                deviceFriendlyNameModel, new NosRequesterCallbackListener<Device>() {
                    @Override
                    public void onRequestSuccess(Call<Device> call, Response<Device> response) {
                        hideLoadingScreen();
                        // Replacing the current device makes later refreshes reset the name field
                        // to the name the server returned.
                        StaticClass.getDeviceListManager().setCurrentDevice(response.body());
                    }

                    @Override
                    public void onRequestFailed(Call<Device> call, Throwable t, Response<Device> response, NosCallbackErrorModel nosCallbackErrorModel) {
                        // Shows the error popup before hiding the loading screen.
                        showPopUpError(nosCallbackErrorModel.getErrorTitle(getContext()), nosCallbackErrorModel.getErrorMessage(getContext()));
                        hideLoadingScreen();
                    }
                });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first failed rule of the first error is shown.
        showPopUpError(errors.get(0).getFailedRules().get(0).getMessage(getContext()));
    }

    @Override
    protected void onViewCreatedEvent() {
        deviceWrapper = new DeviceWrapper(this, memoryCacheOrchestrator);
        deviceGenericWrapper = new DeviceGenericWrapper(this, memoryCacheOrchestrator);
        wanWrapper = new WanWrapper(this);
        settingsWrapper = new SettingsWrapper(this);
        validator = new Validator(this);
        // Lets the validator read values from NosVerticalFormEditTextView so the Min and Max rules
        // on the name field can be applied.
        validator.registerAdapter(NosVerticalFormEditTextView.class, new CustomIntegerAdapter());
        validator.setValidationListener(this);

        // Filled before the text watcher is attached, so the initial name does not count as a user
        // change.
        infoRouterNameEditText.setEditTextText(StaticClass.getDeviceListManager().getCurrentDevice().getFriendlyName());
        infoRouterNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onFieldsValueChange();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The refresh listener, the loading screen and then the first data load, in that order.
        setScreen();
        showLoadingScreen();
        getScreenData(false);
    }

    @Override
    public void save() {
        super.save();
        // The result comes back asynchronously through onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.MAINTENANCE_INFORMATION;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        // Sets the tooltip text and returns true.
        setTooltipElements(R.string.nos_tooltip_router_info_message);

        return true;
    }
}

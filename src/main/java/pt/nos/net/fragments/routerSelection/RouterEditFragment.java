/*
 * Lets the user rename one router. onCreate reads the Device passed in the fragment arguments, and
 * the view then shows its friendly name in a form field; any edit to that field reveals and
 * enables the save menu item. Saving runs the Saripaar validator over the annotated field. If it
 * passes, the new name is sent through DeviceWrapper and the screen goes back; a validation or
 * request error is shown in a popup instead. onCreate must run before onViewCreatedEvent, because
 * updateScreen reads the device that onCreate stores.
 */
package pt.nos.net.fragments.routerSelection;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Max;
import com.mobsandgeeks.saripaar.annotation.Min;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import pt.nos.net.R;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.base.BaseSaveFragment;
import pt.nos.net.fragments.base.interfaces.OnScreenFieldChangeListener;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.customerDevices.DeviceFriendlyNameModel;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.routermanager.customerDevices.device.DeviceWrapper;
import pt.nos.net.utils.validator.CustomAdapters.CustomIntegerAdapter;
import pt.nos.net.utils.views.form.NosVerticalFormEditTextView;

public class RouterEditFragment extends BaseSaveFragment implements Validator.ValidationListener, OnScreenFieldChangeListener {

    /**
     * RouterSelectionFragment.onEditOptionClick stores the Device to edit under this key, and
     * onCreate reads it back with the same constant.
     */
    public static final String ROUTER_EDIT_FRAGMENT_DEVICE_BUNDLE_KEY = "ROUTER_EDIT_FRAGMENT_DEVICE_BUNDLE_KEY ";

    /**
     * The validator checks these bounds on whatever value the registered CustomIntegerAdapter
     * takes from the view: it must be between 1 and 31, or the matching message is used.
     */
    @Max(value = 31, message = "O nome do router não pode exceder os 31 caracteres.")
    @Min(value = 1, message = "O nome do router não pode estar vazio.")
    @BindView(R.id.edit_router_edit_text_view)
    NosVerticalFormEditTextView editRouterEditTextView;

    private Validator validator;
    private DeviceWrapper deviceWrapper;
    private Device device;

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.SELECT_ROUTER_EDIT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            device = (Device) bundle.getSerializable(ROUTER_EDIT_FRAGMENT_DEVICE_BUNDLE_KEY);
        }

    }

    @Override
    protected int childLayoutRes() {
        return R.layout.fragment_router_edit;
    }

    @Override
    protected boolean setCollapsingBarContent() {
        return false;
    }

    @Override
    protected void onViewCreatedEvent() {
        deviceWrapper = new DeviceWrapper(this, memoryCacheOrchestrator);

        // Registering the adapter tells Saripaar how to turn this custom view into a value for
        // @Min and @Max; results then arrive in onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.registerAdapter(NosVerticalFormEditTextView.class, new CustomIntegerAdapter());
        validator.setValidationListener(this);

        updateScreen();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    private void updateScreen() {
        // The current name is filled in before the watcher is added, so this initial text does not
        // count as a user change and does not trigger onFieldsValueChange.
        editRouterEditTextView.setEditTextText(device.getFriendlyName());

        editRouterEditTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onFieldsValueChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onFieldsValueChange() {
        setMenuItemVisible(true);
        setMenuItemEnable(true);
    }

    @Override
    public void save() {
        super.save();

        // validate() hands its outcome to the listener methods below rather than returning it.
        validator.validate();

    }

    @Override
    public void onValidationSucceeded() {
        showLoadingScreen();

        DeviceFriendlyNameModel deviceFriendlyNameModel = new DeviceFriendlyNameModel();
        deviceFriendlyNameModel.setFriendlyName(editRouterEditTextView.getEditTextText());

        // The cached device list is invalidated before the request is sent, so this happens
        // whether the rename later succeeds or fails.
        memoryCacheOrchestrator.getDevicesCache().invalidateDeviceList();

        // The request is keyed by the device's MAC; a failure shows the error popup and hides the
        // loading screen, while success simulates a back press to leave this screen.
        deviceWrapper.setDeviceFriendlyName(device.getMac(), deviceFriendlyNameModel, new NosRequesterCallbackListener<Device>() {
            @Override
            public void onRequestFailed(Call<Device> call, Throwable t, Response<Device> response, NosCallbackErrorModel errorModel) {
                showPopUpError(errorModel.getErrorTitle(getContext()), errorModel.getErrorMessage(getContext()));
                hideLoadingScreen();
            }

            @Override
            public void onRequestSuccess(Call<Device> call, Response<Device> response) {
                simulateButtonBackPressed();
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Only the first failed rule of the first error is reported, so the user sees one message
        // at a time.
        Rule rule = errors.get(0).getFailedRules().get(0);

        showPopUpError(rule.getMessage(getContext()));
    }
}

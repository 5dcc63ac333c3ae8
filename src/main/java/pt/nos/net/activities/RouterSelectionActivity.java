/*
 * Shows the routers passed in the launching intent and lets the user open one or mark one as the
 * default. onCreate reads the device list from the DEVICES_LIST_EXTRA_KEY extra, then either fills
 * the RecyclerView through RouterSelectionAdapter or shows the empty-state text. Tapping a row
 * shows the loading overlay and asks MenuListManager for that router's menu, and the result
 * callbacks hide the overlay again; on success MainActivity is started with the menu model.
 * Choosing a default changes the flags on the shared devices list before the request is sent, and
 * puts the previous default back if the request fails.
 */
package pt.nos.net.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import pt.nos.net.R;
import pt.nos.net.activities.base.BaseActivity;
import pt.nos.net.adapters.routerSelection.RouterSelectionAdapter;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.routerSelection.interfaces.OnRouterItemClickListener;
import pt.nos.net.managers.logout.interfaces.OnLogoutListener;
import pt.nos.net.managers.menu.MenuListManager;
import pt.nos.net.managers.menu.OnMenuListModelListener;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.customerDevices.DeviceDefaultModel;
import pt.nos.net.model.routermanager.menu.MenuListModel;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.NosRequesterCallbackListener;
import pt.nos.net.services.base.ScreenValidator;
import pt.nos.net.services.routermanager.customerDevices.device.DeviceWrapper;
import pt.nos.net.utils.views.NosTextView;

public class RouterSelectionActivity extends BaseActivity implements OnRouterItemClickListener, OnMenuListModelListener, ScreenValidator {

    public static final String DEVICES_LIST_EXTRA_KEY = "DEVICES_LIST_EXTRA_KEY";

    @BindView(R.id.toolbar_title_text_view) NosTextView toolbarTitleTextView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.router_selection_name_text_view) NosTextView routerSelectionMameTextView;
    @BindView(R.id.router_selection_recycler_view) RecyclerView routerSelectionRecyclerView;
    @BindView(R.id.router_selection_empty_text_view) NosTextView routerSelectionEmptyTextView;
    @BindView(R.id.router_loading) FrameLayout routerLoading;

    /**
     * Request code used when onMenuListModelReceived starts MainActivity for a result.
     */
    private final int ACTV_RETURN_CODE = 333;

    /**
     * onSetDefaultClick changes isDefault on these same Device objects and then hands the list to
     * the adapter again.
     */
    private ArrayList<Device> devices;
    private DeviceWrapper deviceWrapper;

    public RouterSelectionActivity() {
        // Built in the constructor, before onCreate runs, from the memoryCacheOrchestrator that
        // BaseActivity provides.
        this.deviceWrapper = new DeviceWrapper(this, memoryCacheOrchestrator);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_router_selection);
        ButterKnife.bind(this);
        this.setSupportActionBar(this.toolbar);
        this.toolbarTitleTextView.setText(this.getResources().getString(R.string.router_selection_title));

        // With no extras at all, neither the list nor the empty text is set up and devices stays
        // null.
        if(getIntent().getExtras() != null){
            // Unchecked cast: the extra must hold an ArrayList of Device, or a ClassCastException
            // is thrown here.
            this.devices = (ArrayList<Device>) this.getIntent().getExtras().get(RouterSelectionActivity.DEVICES_LIST_EXTRA_KEY);
            // A null or empty list shows the empty-state text instead of the list.
            if(this.devices != null && this.devices.size() > 0){
                this.startRecyclerView();
            } else {
                showErrorText();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The null check skips the call when the inflated menu has no logout item.
        if(menu.findItem(R.id.action_logout) != null) {
            menu.findItem(R.id.action_logout).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response = true;

        switch (item.getItemId()) {
            case R.id.action_logout:
                // On success this screen finishes and the app's launch intent is started with
                // CLEAR_TOP; on failure this screen only finishes.
                showLogoutDialog(new OnLogoutListener() {
                    @Override
                    public void onLogoutSuccess() {
                        Intent intent = getBaseContext().getPackageManager().
                                getLaunchIntentForPackage(getBaseContext().getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                        startActivity(intent);
                    }

                    @Override
                    public void onLogoutFailed(Error error) {
                        finish();
                    }
                });
                break;
            default:
                response = super.onOptionsItemSelected(item);
                break;
        }

        return response;
    }

    private void showLoading() {
        this.routerLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        this.routerLoading.setVisibility(View.GONE);
    }

    private void startRecyclerView() {
        // Vertical list, not reversed.
        this.routerSelectionRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        RouterSelectionAdapter adapter = new RouterSelectionAdapter(this.devices, this, true);
        this.routerSelectionRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Device device) {
        // The overlay stays up until onMenuListModelReceived starts MainActivity or
        // onMenuListModelFailed, each hiding it.
        this.showLoading();
        MenuListManager.getMenuList(device, this);
    }

    @Override
    public void onEditOptionClick(Device device) {

    }

    @Override
    public void onSetDefaultClick(RadioButton radioButton, Device device) {
        // Only a button that is now checked starts a change; an unchecked button does nothing.
        if (radioButton.isChecked()){
            this.showLoading();
            RouterSelectionAdapter adapter = (RouterSelectionAdapter) this.routerSelectionRecyclerView.getAdapter();
            // Remember the previous default so it can be restored if the request fails
            boolean found = false;
            String previousDefaultMac = "";
            // One pass clears every flag, sets the device whose MAC matches ignoring case, and
            // records the MAC of the first device that was default. Example: A is default, the
            // user picks C, so the old MAC is A's, A ends false and C ends true.
            for(Device d : this.devices){
                if(!found && d.isIsDefault()){
                    previousDefaultMac = d.getMac();
                    found = true;
                }
                d.setIsDefault(false);
                if(d.getMac().equalsIgnoreCase(device.getMac())){
                    d.setIsDefault(true);
                }
            }
            adapter.setDeviceList(this.devices);

            // Copied into a final local so the anonymous callback can read it.
            final String lastDefaultDeviceMac = previousDefaultMac;
            final DeviceDefaultModel deviceDefaultModel = new DeviceDefaultModel();
            deviceDefaultModel.setDefault(true);
            this.analyticsManager.logActionClicked(AnalyticsManager.DescriptionOptions.SET_DEFAULT_ROUTER.toString(), screenName().toString(), "");
            // The cached device list is invalidated before the request is sent, so this happens
            // whatever the outcome.
            this.memoryCacheOrchestrator.getDevicesCache().invalidateDeviceList();
            this.deviceWrapper.setDefaultDevice(device.getMac(), deviceDefaultModel, new NosRequesterCallbackListener<Device>() {
                @Override
                public void onRequestSuccess(Call<Device> call, Response<Device> response) {
                    // On success the changed flags are kept as they are; only the overlay is
                    // hidden.
                    hideLoading();
                }

                @Override
                public void onRequestFailed(Call<Device> call, Throwable t, Response<Device> response, NosCallbackErrorModel error) {
                    // Rollback clears the new default and sets the device whose MAC equals the
                    // remembered one, ignoring case. Continuing the example, C goes back to false
                    // and A to true.
                    for(Device d : devices){
                        if(d.isIsDefault()){
                            d.setIsDefault(false);
                        }
                        if(lastDefaultDeviceMac.equalsIgnoreCase(d.getMac())){
                            d.setIsDefault(true);
                        }
                    }
                    adapter.setDeviceList(devices);
                    hideLoading();
                }
            });
        }
    }

    /**
     * Called only from onCreate, when the extra list is null or empty.
     */
    private void showErrorText() {
        this.routerSelectionRecyclerView.setVisibility(View.GONE);
        this.routerSelectionEmptyTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isScreenAvailable() {
        // This screen reports itself as available in every case.
        return true;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return AnalyticsScreenNameEnum.ROUTERS_ENTRY_LIST;
    }

    @Override
    public void onMenuListModelReceived(MenuListModel menuListModel) {
        // The menu model is passed under the literal key MENU_LIST_MODEL_EXTRA_KEY, and the
        // overlay is hidden before MainActivity is started.
        Intent intent = new Intent(this.getApplication(), MainActivity.class);
        intent.putExtra("MENU_LIST_MODEL_EXTRA_KEY", menuListModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.hideLoading();
        this.startActivityForResult(intent, ACTV_RETURN_CODE);
    }

    @Override
    public void onMenuListModelFailed(Call<MenuListModel> call, Callback<MenuListModel> callback) {
        // On failure only the overlay is hidden, so the user stays on the list and can tap again.
        this.hideLoading();
    }

}

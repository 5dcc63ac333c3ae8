/*
 * Runs the app's entry screen: it checks for a network, downloads a bootstrap configuration, sets
 * up the OAuth client from it, and then either checks an existing authorization silently or waits
 * for the user to press login. After authorization it loads the customer's device list and either
 * requests the menu for one device, which opens MainActivity, or opens RouterSelectionActivity.
 * Results from both screens come back through onActivityResult. Welcome messages arrive on their
 * own callback and fill the topic pager and its dot indicators. The loading indicator's visibility
 * doubles as shared state: onRestart and screenName read it to tell whether a flow is under way.
 */
package pt.nos.net.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.AuthState;

import pt.nos.net.AppInstance;
import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.activities.base.BaseActivity;
import pt.nos.net.adapters.splashScreen.TopicAdapter;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.managers.devicesList.DeviceListManager;
import pt.nos.net.managers.logout.LogoutManager;
import pt.nos.net.managers.logout.interfaces.OnLogoutListener;
import pt.nos.net.managers.menu.MenuListManager;
import pt.nos.net.managers.menu.OnMenuListModelListener;
import pt.nos.net.managers.welcomeMessages.OnWelcomeMessagesListener;
import pt.nos.net.managers.welcomeMessages.WelcomeMessagesManager;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.menu.MenuListModel;
import pt.nos.net.services.base.NosCachableRequesterCallbackListener;
import pt.nos.net.services.base.NosCallback;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.ScreenValidator;
import pt.nos.net.services.generic.GenericWrapper;
import pt.nos.net.services.generic.entities.Bootstrap;
import pt.nos.net.services.generic.entities.WelcomeScreenMessage;
import pt.nos.net.services.routermanager.customerDevices.device.DeviceWrapper;
import pt.nos.net.utils.Constants;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.views.NosLoading;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.nosauth.NOSAuth;
import pt.nos.nosauth.entities.NOSAuthUserInfo;

/**
 * The activity is its own listener for logout, menu-list and welcome-message results, so each
 * manager reports back here when its asynchronous work ends.
 */
public class SplashScreenActivity extends BaseActivity implements OnLogoutListener, OnMenuListModelListener,
        OnWelcomeMessagesListener, ScreenValidator {
//region Members
    public static final String TAG = SplashScreenActivity.class.getName();
    /**
     * When this boolean extra is true on the launching intent, proceedWithLogin skips the silent
     * authorization check and shows the landing layout with its login button.
     */
    public static final String EXTRA_LOGOUT = "logout";
    @BindView(R.id.router_loading)
    NosLoading nosLoading;
    @BindView(R.id.nosnet_logo)
    ImageView nosnetLogo;
    @BindView(R.id.nosnet_title)
    NosTextView nosnetTitle;
    @BindView(R.id.pager_topics)
    ViewPager pagerTopics;
    @BindView(R.id.pages)
    LinearLayout pages;
    @BindView(R.id.footer)
    RelativeLayout footer;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.error_txt)
    NosTextView errorTxt;
    private final int LOGIN_RETURN_CODE = 30;
    /**
     * One request code serves both MainActivity and RouterSelectionActivity, so onActivityResult
     * tells their results apart only by the extras they return.
     */
    private final int ACTV_RETURN_CODE = 333;
    /**
     * Alias of the activity, needed because inside the anonymous device-list callback `this`
     * refers to that callback, not to the listener MenuListManager expects.
     */
    OnMenuListModelListener onMenuListModelListener = this;
    /**
     * Set true only on a successful bootstrap response, just before setupAuth runs; while false,
     * login button clicks are ignored.
     */
    private boolean BOOTSTRAP_OK = false;
    /**
     * Index of the dot currently drawn as selected, so onPageSelected can reset it before
     * highlighting the new page.
     */
    private int lastSelector = 0;
    private DeviceListManager deviceListManager;
    /**
     * Cleared before each silent check or interactive login and set again by loginSucceded.
     */
    private boolean isAuthenticated = false;
    private DeviceWrapper deviceWrapper;
//endregion

//region Lifecycle Actions
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started before any other setup so failures in the rest of onCreate are
        // reported.
        Fabric.with(this, new Crashlytics());
        StaticClass.setAppContext(getApplicationContext());
        FirebaseAnalytics.getInstance(this); // this call instantiates the analytics instance
        setContentView(R.layout.activity_splash_screen);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // initBindings uses the bound fields, so it comes after.
        ButterKnife.bind(this);
        initBindings();
        initApp();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // While loading, a flow (sign-in, device list, a screen opened for a result) is under way
        // and its own callbacks go on; starting the login again would run it twice.
        if (nosLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        // reuse the stored bootstrap when available, otherwise fetch it again
        if (StaticClass.getMyBootstrap(getApplicationContext()) != null) {
            proceedWithLogin(StaticClass.getMyBootstrap(getApplicationContext()));
        } else {
            fetchBootstrap();
        }

    }

    /**
     * A "logoff" extra clears WebView cookies and the static session and shows the landing screen;
     * "activated" reloads the device list; any other result, including a back press that returns
     * no data, closes this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ACTV_RETURN_CODE) {
            if (data != null && data.hasExtra("logoff")) {
                CookieManager.getInstance()
                        .removeAllCookie();
                StaticClass.mLogoff();
                showLayoutElements();
            } else if (data != null && data.hasExtra("activated")) {
                bootDevice();
            } else {
                finish();
            }
        }
    }
//endregion

//region Methods

    private void initBindings() {
        // Keeps the dots in `pages` in step with the pager. It relies on `pages` holding one
        // ImageView per page, as built by reloadMessagesIdentifiers; moving from page 0 to page 2
        // unselects child 0 and selects child 2.
        pagerTopics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((ImageView) pages.getChildAt(lastSelector)).setImageResource(R.drawable.mcircle_unselect);
                ((ImageView) pages.getChildAt(position)).setImageResource(R.drawable.mcircle_select);

                lastSelector = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pagerTopics.setCurrentItem(0);


        Typeface typeface = Typeface.createFromAsset(getAssets(), "AzoSans-Bold.otf");
        btnLogin.setTypeface(typeface);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks before the bootstrap has loaded do nothing.
                if (BOOTSTRAP_OK) {
                    loginButtonPressed();
                }
            }
        });
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, so a null result counts
     * as offline.
     */
    private void initApp() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if (isConnected) {
            fetchBootstrap();
        } else {
            showNoInternetDialog();
            Log.d(TAG, "on network down");
        }
    }

    /**
     * The dialog cannot be dismissed. Repeat finishes this screen and starts it again with the
     * same intent, so the whole onCreate flow, including this network check, runs again. Exit ends
     * the process with System.exit.
     */
    private void showNoInternetDialog() {
        String errorMessageNoInternet = getString(R.string.error_message_no_internet_available);

        analyticsManager.logException(screenName().toString(), getString(R.string.analytics_error_undefined_code),
                errorMessageNoInternet);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.error_title_no_internet_available));
        builder.setMessage(errorMessageNoInternet).setIcon(R.drawable.notification_warning)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.global_repeat), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        startActivity(getIntent());
                    }
                })
                .setNegativeButton(getResources().getString(R.string.global_exit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                        System.exit(0);
                    }
                });
        builder.create()
                .show();
    }

    /**
     * Only the first scope in the bootstrap's OAuth2 scopes is passed on, so an empty scopes array
     * throws here. The configured client is kept in a static field, so it is reachable beyond this
     * activity.
     */
    private void setupAuth(Bootstrap bootstrap) {
        StaticClass.mNOSAuth = NOSAuth.getInstance(this);
        StaticClass.mNOSAuth.setup(bootstrap.getAppClientId(), bootstrap.getOauth2()
                .getScopes()[0], bootstrap.getOauth2()
                .getAuthorizeUrl(), bootstrap.getOauth2()
                .getTokenUrl(), bootstrap.getOauth2()
                .getUserInfoUrl(), bootstrap.getOauth2().getUserAccessNetworkUrl(), null, null, bootstrap.getOauth2()
                .getLogoutUrl(), this, getString(R.string.app_uri_scheme));

        StaticClass.mNOSAuth.loggingEnabled = true;
    }

    /**
     * Shows the landing content and hides the spinner, which also tells onRestart and screenName
     * that no flow is running. errorTxt is left as it was.
     */
    private void showLayoutElements() {
        analyticsManager.setCurrentScreen(this, AnalyticsScreenNameEnum.LANDING_SCREEN.toString(),
                getClass().getName());
        nosLoading.setVisibility(View.GONE);
        nosnetLogo.setVisibility(View.VISIBLE);
        nosnetTitle.setVisibility(View.VISIBLE);
        pagerTopics.setVisibility(View.VISIBLE);
        pages.setVisibility(View.VISIBLE);
        footer.setVisibility(View.VISIBLE);
        btnLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the landing content, this switches the analytics screen to entry loading and
     * marks a flow as running for onRestart.
     */
    private void hideLayoutElements() {
        analyticsManager.setCurrentScreen(this, AnalyticsScreenNameEnum.ENTRY_LOADING_SCREEN.toString());
        nosLoading.setVisibility(View.VISIBLE);
        nosnetLogo.setVisibility(View.GONE);
        nosnetTitle.setVisibility(View.GONE);
        pagerTopics.setVisibility(View.GONE);
        pages.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        btnLogin.setVisibility(View.GONE);
        errorTxt.setVisibility(View.GONE);
    }

    /**
     * With the spinner gone, a later onRestart will retry, by calling fetchBootstrap when no
     * bootstrap is stored.
     */
    private void showErrorTxt() {
        nosLoading.setVisibility(View.GONE);
        nosnetLogo.setVisibility(View.VISIBLE);
        nosnetTitle.setVisibility(View.VISIBLE);
        errorTxt.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the bootstrap URL from default preferences under "BOOTSTRAP_URL", falling back to
     * Constants.BOOTSTRAP_BASE_URL. A non-successful response or a network failure shows the error
     * text.
     */
    private void fetchBootstrap() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SplashScreenActivity.this);
        prefs.getString(getString(R.string.bootstrap_url), Constants.BOOTSTRAP_BASE_URL);
        Log.d(TAG, "new bootstrap url: " + prefs.getString("BOOTSTRAP_URL", Constants.BOOTSTRAP_BASE_URL));

        new GenericWrapper().getBootstrap(prefs.getString("BOOTSTRAP_URL",
                Constants.BOOTSTRAP_BASE_URL), new Callback<Bootstrap>() {
            @Override
            public void onResponse(Call<Bootstrap> call, Response<Bootstrap> response) {
                if (response != null && response.isSuccessful()) {
                    Bootstrap bootstrap = response.body();
                    ((AppInstance) getApplication()).setMyBootstrap(bootstrap);
                    StaticClass.setMyBootstrap(getApplicationContext(), bootstrap);
                    BOOTSTRAP_OK = true;
                    // Welcome messages are requested alongside the login flow; their callback
                    // fills the pager on its own, with no ordering against proceedWithLogin.
                    WelcomeMessagesManager.getWelcomeMessages(getApplicationContext(), bootstrap,
                            SplashScreenActivity.this);
                    proceedWithLogin(bootstrap);
                } else {
                    showErrorTxt();
                }
            }

            @Override
            public void onFailure(Call<Bootstrap> call, Throwable t) {
                showErrorTxt();
                Log.d(TAG, "*******===== BOOTSTRAP ERRO: " + t.getMessage());
            }
        });
    }

    /**
     * Starts the interactive OAuth login. On success the tokens are stored and the device list is
     * loaded; on failure the landing screen returns so the user can try again.
     */
    private void loginButtonPressed() {
        hideLayoutElements();
        analyticsManager.setCurrentScreen(this, AnalyticsScreenNameEnum.LOGIN.toString(),
                getClass().getName());
        isAuthenticated = false;
        StaticClass.mNOSAuth.Authorize(new NOSAuth.NOSAuthAuthorizeCallback() {
            @Override
            public void onAuthorizeCompleted(AuthState authState, NOSAuthUserInfo nosAuthUserInfo) {
                // Hiding again resets the analytics screen from LOGIN, which was set after the
                // earlier hide, back to entry loading while the device list loads.
                hideLayoutElements();
                Log.w(TAG, "onAuthorizeCompleted");
                loginSucceded();
                bootDevice();
            }

            @Override
            public void onAuthorizeFailed(Error error) {
                Log.w(TAG, "onAuthorizeFailed: " + error.getMessage());
                showLayoutElements();
            }
        });
    }

    /**
     * Copies the current access and refresh tokens from the auth client into StaticClass. Both
     * authorization paths call it before bootDevice.
     */
    private void loginSucceded() {
        isAuthenticated = true;
        StaticClass.set_access_token(StaticClass.mNOSAuth.getAccessToken());
        StaticClass.set_refresh_token(StaticClass.mNOSAuth.getRefreshToken());
    }

    /**
     * LogoutManager reports back to this activity: success shows the landing screen, failure
     * finishes the activity.
     */
    private void doLogout() {
        LogoutManager.logout(this, this);
    }

    @Override
    public void onLogoutSuccess() {
        showLayoutElements();
    }

    @Override
    public void onLogoutFailed(Error error) {
        finish();
    }

    /**
     * MainActivity is started for a result so that its logoff or activated extra comes back to
     * onActivityResult.
     */
    @Override
    public void onMenuListModelReceived(MenuListModel menuListModel) {
        Intent goMain = new Intent(getApplication(), MainActivity.class);
        goMain.putExtra("MENU_LIST_MODEL_EXTRA_KEY", menuListModel);
        startActivityForResult(goMain, ACTV_RETURN_CODE);
    }

    @Override
    public void onMenuListModelFailed(Call<MenuListModel> call, Callback<MenuListModel> nosCallback) {
        showFailedMenuListDialog(call, nosCallback);
    }

    /**
     * Chooses a device from the fetched list. An empty list shows the not-in-portfolio dialog. One
     * device has its menu requested at once. With several, the menu is requested for the default
     * device only when getDefaultDevice returns one flagged isIsDefault; otherwise, for example
     * with three devices and none flagged, RouterSelectionActivity opens with all three.
     */
    public void bootDevice() {

        deviceWrapper = new DeviceWrapper(this, memoryCacheOrchestrator);

        deviceWrapper.getDeviceList(new NosCachableRequesterCallbackListener<List<Device>>() {

            @Override
            public void onRequestSuccess(Call<List<Device>> call, Response<List<Device>> response) {

                // The shared devices cache is filled with the raw response before the list is
                // wrapped.
                memoryCacheOrchestrator.getDevicesCache().setDeviceList(response.body());

                List<Device> list = response.body();

                // The body's runtime type must be ArrayList for this cast to succeed.
                deviceListManager = new DeviceListManager((ArrayList<Device>) list);
                StaticClass.setDeviceListManager(deviceListManager);
                if (deviceListManager.getDevicesList().size() > 0) {
                    if (deviceListManager.getDevicesList().size() > 1) {
                        Device defaultDevice = deviceListManager.getDefaultDevice();
                        if (defaultDevice != null && defaultDevice.isIsDefault()) {
                            MenuListManager.getMenuList(defaultDevice, onMenuListModelListener);
                        } else {
                            goToRouterSelectionActivity(deviceListManager.getDevicesList());
                        }
                    } else {
                        MenuListManager.getMenuList(deviceListManager.getDevicesList().get(0), onMenuListModelListener);
                    }
                } else {
                    analyticsManager.logException(screenName().toString(),
                            getString(R.string.error_service_not_in_portfolio_code),
                            getString(R.string.error_service_not_in_portfolio_message));
                    // Retry wraps this same listener in a new NosCallback, so a retried request
                    // runs this selection logic again.
                    showFailedDeviceListDialog(R.string.error_service_not_in_portfolio_title,
                            R.string.error_service_not_in_portfolio_message, call,
                            new NosCallback(SplashScreenActivity.this, this));
                }
            }

            @Override
            public void onCacheReceived(List<Device> list) {

            }

            @Override
            public void onRequestFailed(Call<List<Device>> call, Throwable t, Response<List<Device>> response,
                    NosCallbackErrorModel nosCallbackErrorModel) {
                // Retry re-enqueues the call with the callback taken from the error model.
                showFailedDeviceListDialog(call, nosCallbackErrorModel.getCallback());
            }
        });
    }

    /**
     * Logs a service-unavailable error to analytics, then shows the generic dialog with the
     * matching title and message.
     */
    private void showFailedDeviceListDialog(Call call, Callback nosCallback) {
        analyticsManager.logException(screenName().toString(), getString(R.string.error_service_unavailable_code),
                getString(R.string.error_service_unavailable_message));
        showFailedDeviceListDialog(R.string.error_service_unavailable_title,
                R.string.error_service_unavailable_message, call, nosCallback);
    }

    /**
     * Retry clones the call because a Retrofit Call can be executed only once; enqueueing the
     * original again would throw. Logout leads to onLogoutSuccess or onLogoutFailed.
     */
    private void showFailedDeviceListDialog(int title, int message, final Call call,
            final Callback nosCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(title));
        builder.setMessage(getResources().getString(message)).setIcon(R.drawable.notification_warning)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.global_repeat), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        call.clone().enqueue(nosCallback);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.global_logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        doLogout();
                    }
                });
        builder.create()
                .show();
    }

    /**
     * The cast to ArrayList selects the Serializable putExtra overload, so each Device must be
     * serializable at runtime. The activity is started for a result so an "activated" reply
     * reloads the devices.
     */
    private void goToRouterSelectionActivity(List<Device> devicesList) {
        Intent goActv = new Intent(getApplication(), RouterSelectionActivity.class);
        goActv.putExtra("DEVICES_LIST_EXTRA_KEY", (ArrayList<Device>) devicesList);
        startActivityForResult(goActv, ACTV_RETURN_CODE);
    }

    /**
     * Cancel sends the user to router selection to choose another device. deviceListManager is
     * non-null here because menus are requested only from bootDevice, after it has been set.
     */
    private void showFailedMenuListDialog(final Call call, final Callback nosCallback) {
        String message = getString(R.string.error_service_unavailable_message);
        analyticsManager.logException(screenName().toString(), getString(R.string.error_service_unavailable_code),
                message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.error_service_unavailable_title));
        builder.setMessage(message).setIcon(R.drawable.notification_warning)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.global_repeat), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        call.clone().enqueue(nosCallback);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.global_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        goToRouterSelectionActivity(deviceListManager.getDevicesList());
                    }
                });
        builder.create()
                .show();
    }

    /**
     * Rebuilds one dot per adapter page, with the first one selected. The pager's adapter must
     * already be set; onWelcomeMessagesReceived sets it before calling here.
     */
    private void reloadMessagesIdentifiers() {
        pages.removeAllViews();
        for (int i = 0; i < pagerTopics.getAdapter()
                .getCount(); i++) {
            ImageView ivIdentifiers = new ImageView(getApplicationContext());
            LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            LLParams.rightMargin = (int) getResources()
                    .getDimension(R.dimen.welcome_screen_message_identifier_margin_left);
            ivIdentifiers.setVisibility(View.VISIBLE);

            if (i == 0) {
                ivIdentifiers.setImageResource(R.drawable.mcircle_select);
            } else {
                ivIdentifiers.setImageResource(R.drawable.mcircle_unselect);
            }

            ivIdentifiers.setLayoutParams(LLParams);
            pages.addView(ivIdentifiers);
        }
    }

    @Override
    public void onWelcomeMessagesReceived(List<WelcomeScreenMessage> ScreenMessagesList) {
        final TopicAdapter adapter = new TopicAdapter(getApplicationContext(), ScreenMessagesList);
        pagerTopics.setAdapter(adapter);
        // The offscreen limit equals the page count, so all pages stay created; with four messages
        // the limit is 4.
        pagerTopics.setOffscreenPageLimit(adapter.getCount());
        reloadMessagesIdentifiers();
    }

    /**
     * setupAuth runs on each call, including from onRestart. Because getIntent stays the same, a
     * logout launch keeps showing the landing screen on every restart instead of checking
     * authorization.
     */
    private void proceedWithLogin(Bootstrap bootstrap) {

        setupAuth(bootstrap);

        if (getIntent().getBooleanExtra(EXTRA_LOGOUT, false)) {
            showLayoutElements();
        } else {
            checkAuthorization();
        }
    }

    /**
     * Silent check of an existing authorization. Success follows the same path as an interactive
     * login; failure shows the landing screen with its login button.
     */
    private void checkAuthorization() {
        hideLayoutElements();
        isAuthenticated = false;
        StaticClass.mNOSAuth.CheckAuthorization(new NOSAuth.NOSAuthCheckAuthorizationCallback() {
            @Override
            public void onCheckAuthorizationCompleted(AuthState authState, NOSAuthUserInfo nosAuthUserInfo) {
                Log.w(TAG, "onCheckAuthorizationCompleted");
                loginSucceded();
                bootDevice();
            }

            @Override
            public void onCheckAuthorizationFailed(Error error) {
                Log.w(TAG, "onCheckAuthorizationFailed: " + error.getMessage());
                showLayoutElements();
            }
        });
    }
//endregion

    @Override
    public boolean isScreenAvailable() {
        // This screen is always reported as available.
        return true;
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        // Chosen from the spinner's visibility, so the exceptions logged to analytics from this
        // activity are tagged as entry loading while a flow is running and as landing otherwise.
        return (nosLoading.getVisibility() == View.VISIBLE) ?
                AnalyticsScreenNameEnum.ENTRY_LOADING_SCREEN :
                AnalyticsScreenNameEnum.LANDING_SCREEN;
    }
}

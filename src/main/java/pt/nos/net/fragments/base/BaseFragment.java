/*
 * Supplies the behaviour shared by screen fragments. onAttach takes the memory cache from a
 * BaseActivity host, and onCreate reads the toolbar title and navigation manager from the
 * arguments. onCreateView wraps the subclass layout from childLayoutRes in a common layout with a
 * swipe-refresh view and a loading overlay, then hands off to onViewCreatedEvent. A loading
 * counter, shared by the synchronized loading methods, keeps the overlay shown and the current
 * menu item disabled while requests are pending. Error and retry dialogs log to analytics and
 * disable the menu item until dismissed. Toolbar clicks go to the add, edit and save hooks, which
 * do nothing unless overridden.
 */
package pt.nos.net.fragments.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import retrofit2.Call;
import retrofit2.Callback;

import pt.nos.net.AppInstance;
import pt.nos.net.R;
import pt.nos.net.activities.MainActivity;
import pt.nos.net.activities.base.BaseActivity;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.fragments.base.interfaces.ILoadingListener;
import pt.nos.net.fragments.base.interfaces.IMenuItemListener;
import pt.nos.net.managers.navigation.NavigationManager;
import pt.nos.net.services.base.NosCallbackErrorModel;
import pt.nos.net.services.base.RetryableCallbackListener;
import pt.nos.net.services.base.ScreenValidator;
import pt.nos.net.utils.Log;

public abstract class BaseFragment extends Fragment implements ILoadingListener, IMenuItemListener, RetryableCallbackListener, ScreenValidator {

    /**
     * onCreate reads the title and navigation-manager keys; the navigation manager must be stored
     * as a Serializable.
     */
    public static final String ACTION_BAR_FRAGMENT_TITLE_BUNDLE_KEY = "ACTION_BAR_FRAGMENT_TITLE_BUNDLE_KEY";
    public static final String ACTION_BAR_FRAGMENT_NAV_MANAGER_BUNDLE_KEY = "ACTION_BAR_FRAGMENT_NAV_MANAGER_BUNDLE_KEY";
    public static final String ACTION_BAR_FRAGMENT_ANALITYCS_MANAGER_BUNDLE_KEY = "ACTION_BAR_FRAGMENT_ANALITYCS_MANAGER_BUNDLE_KEY";

    protected String actionBarTitle = "";

    /**
     * Collapsing toolbar state handed to the action bar controller in onCreateView; a false result
     * from setCollapsingBarContent forces locked and collapsed.
     */
    protected boolean isCollapsingBarExpanded = true;
    protected boolean isCollapsingBarLocked = false;
    protected boolean isCollapsingBarTooltipEnable = true;

    /**
     * Last enabled state requested for the menu item, kept so BaseSaveFragment can apply it when
     * the menu is prepared after the change.
     */
    protected boolean menuItemEnable = false;
    protected boolean hideToolbarOption = false;

    protected int tooltipTitleRes;
    protected int tooltipMessageRes;
    protected int tooltipDrawableRes;

    /**
     * Number of pending loading requests; the overlay shows while it is above zero.
     */
    protected int loadingUnit = 0;

    /**
     * Prevents stacked error dialogs: true from showing one until its close button is pressed.
     */
    private boolean errorPopUpDisplayed = false;

    @BindView(R.id.base_swipe_refresh_layout)
    protected SwipeRefreshLayout baseSwipeRefreshLayout;
    @BindView(R.id.loading_view)
    protected FrameLayout loadingView;

    protected NavigationManager navigationManager;
    protected AnalyticsManager analyticsManager;

    protected MemoryCacheOrchestrator memoryCacheOrchestrator;

    /**
     * Item toggled by setMenuItemEnable; while it is null, enabling calls only update
     * menuItemEnable.
     */
    protected MenuItem currMenuItem;

    protected Unbinder butterKnifeUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts other than BaseActivity leave memoryCacheOrchestrator null.
        if (context instanceof BaseActivity) {
            memoryCacheOrchestrator = ((BaseActivity) context).getCacheOrchestrator();
        }
    }

    @Override
    public void add() {/*Justification: Optional Function*/}

    @Override
    public void edit() {/*Justification: Optional Function*/}

    @Override
    public void save() {/*Justification: Optional Function*/}

    @Override
    public synchronized void addLoadingUnitScreen() {
        if (loadingUnit == 0) {
            loadingView.setVisibility(View.VISIBLE);
            setMenuItemEnable(false);
        }
        loadingUnit++;
    }

    @Override
    public synchronized void showLoadingScreen() {
        loadingView.setVisibility(View.VISIBLE);
        setMenuItemEnable(false);
    }

    @Override
    public synchronized void hideLoadingScreen() {
        loadingView.setVisibility(View.GONE);
        setMenuItemEnable(true);
    }

    @Override
    public boolean isScreenAvailable() {
        return isAdded();
    }

    @Override
    public synchronized void removeLoadingUnitScreen() {
        loadingUnit--;
        if (loadingUnit <= 0) {
            onLoadingCountFinish();
        }
    }

    @Override
    public void onLoadingCountFinish(){
        loadingView.setVisibility(View.GONE);
        loadingUnit = 0;
        setMenuItemEnable(true);
    }

    /**
     * Screen reported to analytics on resume and in error logs; returning null skips the resume
     * event and logs errors with a null screen.
     */
    protected abstract AnalyticsScreenNameEnum screenName();


    protected void sendFBScreenEvent(AnalyticsScreenNameEnum screenName){
        analyticsManager.setCurrentScreen(getActivity(), screenName.toString(), getClass().getSimpleName());
    }

    /**
     * Layout resource that onCreateView inflates into the base container.
     */
    protected abstract int childLayoutRes();

    /**
     * Called at the end of onCreateView, after binding and toolbar setup, so bound views are
     * ready.
     */
    protected abstract void onViewCreatedEvent();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onOptionsItemSelected and onPrepareOptionsMenu to be called on this
        // fragment.
        this.setHasOptionsMenu(true);

        setCollapsingBarExpanded(true);

        Bundle bundle = this.getArguments();
        // Without arguments the title stays empty and navigationManager stays null.
        if (bundle != null) {
            this.actionBarTitle = bundle.getString(ACTION_BAR_FRAGMENT_TITLE_BUNDLE_KEY);
            this.navigationManager = (NavigationManager) bundle.getSerializable(ACTION_BAR_FRAGMENT_NAV_MANAGER_BUNDLE_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_base_child, container, false);
        LinearLayout baseContainer = (LinearLayout) fragmentView.findViewById(R.id.base_container);
        // The activity's application must be an AppInstance.
        analyticsManager = ((AppInstance) getActivity().getApplication()).getAnalyticsManager();

        // The child layout is added before binding so ButterKnife.bind resolves views from both
        // the base and the child layout in one pass.
        baseContainer.addView(inflater.inflate(childLayoutRes(), null));
        baseContainer.setVisibility(View.VISIBLE);

        butterKnifeUnbinder = ButterKnife.bind(this, fragmentView);

        // Swipe refresh stays disabled unless a subclass calls setSwipeRefreshListener.
        baseSwipeRefreshLayout.setEnabled(false);

        // A subclass returning false has no collapsing content, so the bar is locked collapsed.
        if(!setCollapsingBarContent()) {
            isCollapsingBarLocked = true;
            isCollapsingBarExpanded = false;
        }

        // Save fragments skip this reset because BaseSaveFragment.setMenuItemVisible sets the
        // title params from the save item's visibility.
        if(!(this instanceof BaseSaveFragment)) {
            navigationManager.getActionBarControllerListener().setToolbarTitleParams(false);
        }

        navigationManager.getActionBarControllerListener().setCollapsingToolbarExpandedWithTitle(isCollapsingBarLocked, isCollapsingBarExpanded, this.actionBarTitle);

        onViewCreatedEvent();

        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(screenName()!=null) {
            sendFBScreenEvent(screenName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never reached the bind step.
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }

    }

    /**
     * Returns whether the subclass filled the collapsing toolbar content; see onCreateView.
     */
    protected abstract boolean setCollapsingBarContent();

    protected void setTooltipElements(@Nullable Integer tooltipTitleRes) {
        setTooltipElements(null, tooltipTitleRes, null);
    }

    protected void setTooltipElements(@Nullable Integer tooltipTitleRes, @Nullable Integer tooltipMessage) {
        setTooltipElements(tooltipTitleRes, tooltipMessage, null);
    }

    /**
     * The host activity must be a MainActivity; all three values are passed to setToolTip as
     * given.
     */
    protected void setTooltipElements(@Nullable Integer tooltipTitleRes, @Nullable Integer tooltipMessage, @Nullable Integer tooltipDrawableRes) {
        ((MainActivity) getActivity()).setToolTip(tooltipTitleRes, tooltipMessage, tooltipDrawableRes);
    }

    /**
     * The state is recorded even when no item is set, so it can be applied later when the menu is
     * prepared.
     */
    protected void setMenuItemEnable(boolean isEnabled) {
        this.menuItemEnable = isEnabled;
        Log.d("devuser", "setMenuItemEnable: " + (currMenuItem != null));
        if(currMenuItem != null) {
            currMenuItem.setEnabled(isEnabled);
        }
    }

    /**
     * Sets the flag that BaseSaveFragment checks to leave the save item untouched.
     */
    protected void hideToolbarOptions(){
        this.hideToolbarOption = true;
    }

    public void setCollapsingBarExpanded(boolean collapsingBarExpanded) {
        isCollapsingBarExpanded = collapsingBarExpanded;
    }

    protected void setSwipeRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Turns on the swipe gesture that onCreateView disabled.
        baseSwipeRefreshLayout.setEnabled(true);
        baseSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    protected void modifyAppToolbarTitle(String title) {
        this.actionBarTitle = title;
        navigationManager.getActionBarControllerListener().setToolbarTitle(this.actionBarTitle);
    }

    protected void setToolbarImage() {
        ((MainActivity) getActivity()).setToolbarImage();
    }

    protected void simulateButtonBackPressed() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onBackPressed();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Both single-argument versions use the current toolbar title as the dialog title.
     */
    protected void showPopUpError(int message) {
        showPopUpError(actionBarTitle, getString(message));
    }

    protected void showPopUpError(String message) {
        showPopUpError(actionBarTitle, message);
    }

    protected void showPopUpError(String title, String message) {

        // The error is logged even when the dialog below is skipped.
        analyticsManager.logException(screenName() != null ? screenName().toString() : null, getString(R.string.analytics_error_undefined_code), message);

        // Only one error dialog at a time, and none once the fragment is detached; the menu item
        // stays disabled until the Fechar button is pressed.
        if (!errorPopUpDisplayed && isAdded()) {
            setMenuItemEnable(false);
            errorPopUpDisplayed = true;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

            alertDialogBuilder.setTitle(title);

            alertDialogBuilder.setMessage(message).setIcon(R.drawable.notification_warning).setCancelable(false)
                    .setPositiveButton("Fechar", new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            errorPopUpDisplayed = false;
                            setMenuItemEnable(true);
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    public void showRetryableCallPopup(Call call, Callback callback, String title, String message) {
        analyticsManager.logException(screenName() != null ? screenName().toString() : null, getString(R.string.analytics_error_undefined_code), message);
        showRetryablePopup(title, message, call, callback);

    }

    @Override
    public void showRetryableCallPopup(Call call, NosCallbackErrorModel errorModel) {
        analyticsManager.logException(screenName() != null ? screenName().toString() : null, errorModel.getErrorCode(getContext()), errorModel.getErrorMessage(getContext()));
        showRetryablePopup(errorModel.getErrorTitle(getContext()), errorModel.getErrorMessage(getContext()), call, errorModel.getCallback());
    }

    /**
     * Unlike showPopUpError this has no guard, so each failure opens its own dialog.
     */
    protected void showRetryablePopup(String title, String message, Call<?> call, Callback<?> callback) {
        setMenuItemEnable(false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setTitle(title);

        alertDialogBuilder.setMessage(message).setIcon(R.drawable.notification_warning).setCancelable(false)
                .setPositiveButton(R.string.global_repeat, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // A Retrofit Call can run only once, so the retry enqueues a clone with
                        // the original callback and shows the overlay again.
                        showLoadingScreen();
                        call.clone().enqueue((Callback) callback);
                    }
                })
                .setNegativeButton(R.string.global_cancel, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling hides the overlay directly and leaves loadingUnit unchanged.
                        hideLoadingScreen();
                        setMenuItemEnable(true);
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the three handled ids and leaves others to the superclass.
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.action_add: {
                add();
                break;
            }
            case R.id.action_edit: {
                edit();
                break;
            }
            case R.id.action_save: {
                // The save item is disabled before save() to stop repeated taps; it comes back
                // through setMenuItemEnable(true), for example when loading finishes.
                if (currMenuItem != null) {
                    currMenuItem.setEnabled(false);
                }
                save();
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }

        return result;
    }
}

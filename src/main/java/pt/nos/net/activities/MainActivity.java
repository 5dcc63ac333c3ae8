/*
 * Runs the main screen: a drawer list of menu entries, a collapsing toolbar that shows either a
 * device header image or a tooltip, and a fragment area driven by a NavigationManager. onCreate
 * reads a MenuListModel from the intent extras and builds a MenuListManager and NavigationManager
 * over it. It then fills the drawer, wires the drawer toggle and opens the entry at index 0.
 * Drawer clicks and back presses keep the adapter's last selected position in step with the screen
 * shown. A successful device change clears the caches, rebuilds the drawer rows from the new model
 * and reopens the default entry.
 */
package pt.nos.net.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import pt.nos.net.R;
import pt.nos.net.StaticClass;
import pt.nos.net.activities.base.BaseActivity;
import pt.nos.net.activities.interfaces.ActionBarControllerListener;
import pt.nos.net.activities.interfaces.OnActivityDeviceChangedListener;
import pt.nos.net.adapters.menu.MenuListAdapter;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.managers.menu.MenuListManager;
import pt.nos.net.managers.navigation.BundlerCreator;
import pt.nos.net.managers.navigation.NavigationManager;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.menu.Menu;
import pt.nos.net.model.routermanager.menu.MenuListModel;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.cache.SiteSurveyCacheManager;
import pt.nos.net.utils.views.NosTextView;
import pt.nos.net.utils.views.NosTooltip;

/**
 * Implements the drawer, toolbar and device-change listener interfaces, so fragments and
 * device-switch code can call back into this activity.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
                   ActionBarControllerListener,
                   OnActivityDeviceChangedListener {

    /**
     * Index of the entry opened at start and after falling back from the root of the back stack.
     * The drawer lists highlight entries first, so this is the first highlight entry if there are
     * any, else the first main entry.
     */
    public static final int DEFAULT_ENTRY_MENU_INDEX = 0;

    /**
     * The launching intent must carry the MenuListModel under this key; without it onCreate leaves
     * the managers null and the drawer unset.
     */
    public static final String MENU_LIST_MODEL_EXTRA_KEY = "MENU_LIST_MODEL_EXTRA_KEY";
    /**
     * Request code used when launching RouterSelectionActivity after a failed device change.
     */
    private final int ACTV_RETURN_CODE = 333;

    @BindView(R.id.collapsing_toolbar_content_container)
    RelativeLayout collapsingToolbarContentContainer;
    @BindView(R.id.collapsing_toolbar_backdrop_image_view)
    ImageView      collapsingToolbarBackdropImageView;

    @BindView(R.id.base_nos_tooltip)
    NosTooltip baseNosTooltip;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title_text_view)
    NosTextView toolbarTitleTextView;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.main_nested_scroll_view)
    LinearLayout mainNestedScrollView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @BindView(R.id.nav_drawer_menu_list)
    ListView navDrawerMenuList;

    @BindView(R.id.nav_drawer_logout_container)
    RelativeLayout navDrawerLogoutContainer;

    @BindView(R.id.nav_drawer_item_image)
    ImageView navDrawerItemImage;

    @BindView(R.id.nav_drawer_user_name_text)
    NosTextView navDrawerUserNameText;

    @BindView(R.id.nav_drawer_app_version_text)
    NosTextView navDrawerAppVersionText;

    /**
     * Set while the toolbar up-arrow listener is installed, so repeated enableBackButton(true)
     * calls don't register it again.
     */
    private boolean           mToolBarNavigationListenerIsRegistered;
    private ActionBarDrawerToggle toggle;
    private NavigationManager     navigationManager;

    private MenuListManager menuListManager;

    /**
     * Last title given to setToolbarTitle; empty until the first call.
     */
    private String barTitle = "";


    /**
     * Flattens the model into drawer rows: highlight entries, then one divider row (Menu(true))
     * only if there is at least one highlight entry, then main entries. Example: 2 highlight and 5
     * main entries give 8 rows, with the divider at position 2.
     */
    private ArrayList<Menu> buildMenuListAdapterList(MenuListModel menuListModel) {
        ArrayList<Menu> menuListAdapterList = new ArrayList<>();

        menuListAdapterList.addAll(menuListModel.getHighlightMenu());
        if (menuListModel.getHighlightMenu().size() > 0 && menuListAdapterList.size() > 0) {
            menuListAdapterList.add(new Menu(true));
        }
        menuListAdapterList.addAll(menuListModel.getMainMenu());
        return menuListAdapterList;
    }

    /**
     * Loads the header image, ties the hamburger toggle to the drawer and toolbar, and starts the
     * app bar collapsed. enableBackButton uses the toggle field, so this must run first.
     */
    private void initCollapsingToolbar() {
        updateCollapsingToolbarHeaderImage();
        toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Resyncing after each open or close keeps the indicator icon matched to the
                // drawer state.
                toggle.syncState();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                toggle.syncState();
            }
        };
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        appBar.setExpanded(false);
        appBar.setActivated(false);

    }

    /**
     * Opens the row at DEFAULT_ENTRY_MENU_INDEX. An entry with a non-empty sub-menu list opens its
     * sub-menu screen; any other entry goes straight to its node id. The row is then marked as the
     * adapter's default selection. The drawer adapter must already be set.
     */
    private void initDefaultMenuEntry() {
        MenuListAdapter adapter = (MenuListAdapter) navDrawerMenuList.getAdapter();
        Menu            it      = adapter.getItem(DEFAULT_ENTRY_MENU_INDEX);

        if (it != null && it.getSubMenuEntry() != null && it.getSubMenuEntry().size() > 0) {
            navigationManager.goToSubMenu(BundlerCreator.subMenuBundle(it), false, true);
        } else {
            navigationManager.goToMenu(it.getNodeId(), BundlerCreator.empty(), false, true);
        }

        adapter.setDefaultSelectedPosition(DEFAULT_ENTRY_MENU_INDEX, true);
    }

    /**
     * Builds the adapter from the supported menu model and installs the row click listener. The
     * logout row opens the logout dialog. Also fills the header with the user picture, name and
     * app version.
     */
    private void initNavigationDrawer(AdapterView.OnItemClickListener mDrawerItemClickListener) {
        ArrayList<Menu> menuListAdapterList = buildMenuListAdapterList(menuListManager.getSupportedMenuListModel());
        MenuListAdapter adapter                   = new MenuListAdapter(this, menuListAdapterList, 0);

        navDrawerMenuList.setAdapter(adapter);
        navDrawerMenuList.setOnItemClickListener(mDrawerItemClickListener);

        navDrawerLogoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog( null );
            }
        });


        // Any exception thrown while building the image request falls back to setting the avatar
        // drawable directly.
        try{
            Picasso
                    .with(this)
                    .load(StaticClass.getUserInfo().getUserPictureUrl())
                    .placeholder(R.drawable.icon_avatar)
                    .into(navDrawerItemImage);
        } catch (Exception e){
            navDrawerItemImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_avatar, null));
        }

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The version string gets versionName and versionCode, the code converted to text,
            // e.g. "2.1" and "45".
            navDrawerAppVersionText.setText(String.format(getString(R.string.navigation_bar_version), pInfo.versionName, String.valueOf(pInfo.versionCode)));

            // The name is set only when both the user info and its display name exist; otherwise
            // the layout's own text stays.
            if(StaticClass.getUserInfo() != null && StaticClass.getUserInfo().getUserDisplayName() != null) {
                navDrawerUserNameText.setText(StaticClass.getUserInfo().getUserDisplayName());
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            navDrawerAppVersionText.setText(getString(R.string.app_name));
        }
    }

    /**
     * Moves the drawer highlight to the clicked row and records its position. Example: the
     * previous selection is 5 and the first visible row is 3, so child 2 is deactivated.
     */
    private void manageNewNavItemSelected(
            MenuListAdapter adapter, View view, int position) {
        adapter.setViewActive(view, position);
        // -1 means no row has been selected yet, so there is nothing to deactivate.
        if (adapter.getLastSelectedPosition() != -1) {
            // getChildAt uses visible-child indexes, so the adapter position is offset by the first
            // visible one; a row scrolled out of sight gives null, which is skipped.
            adapter.setViewInactive(navDrawerMenuList.getChildAt(adapter.getLastSelectedPosition() - navDrawerMenuList.getFirstVisiblePosition()), adapter.getLastSelectedPosition());
        }
        adapter.setLastSelectedPosition(position);
    }

    /**
     * Loads the current device's header drawable. Exceptions are only printed, leaving the old
     * image. Clicking the header opens the router info menu, and each call replaces the previous
     * click listener.
     */
    private void updateCollapsingToolbarHeaderImage() {
        try{
            Picasso.with(this)
                    .load(StaticClass.getDeviceListManager().getCurrentDevice().getDeviceHeaderDrawable())
                    .into(collapsingToolbarBackdropImageView);
        } catch (Exception e){ e.printStackTrace(); }

        collapsingToolbarBackdropImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationManager.goToMenu(MenuNodeIdEnum.MENUROUTERINFO, BundlerCreator.empty(), true);
            }
        });
    }

    /**
     * true swaps the hamburger for an up arrow whose click runs onBackPressed. false restores the
     * drawer indicator and removes the listener and its flag.
     */
    @Override
    public void enableBackButton(boolean enable) {
        if (enable) {
            toggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if (!mToolBarNavigationListenerIsRegistered) {
                toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { onBackPressed(); }
                });

                mToolBarNavigationListenerIsRegistered = true;
            }

        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toggle.setDrawerIndicatorEnabled(true);
            toggle.setToolbarNavigationClickListener(null);
            mToolBarNavigationListenerIsRegistered = false;
        }
    }

    /**
     * Sets expansion without animation. Locking marks the app bar activated and hides the content
     * container; unlocking shows it again.
     */
    public void lockCollapseToolbar(boolean lock, boolean expand) {
        appBar.setExpanded(expand, false);
        appBar.setActivated(lock);
        if(lock){
            collapsingToolbarContentContainer.setVisibility(View.GONE);
        } else {
            collapsingToolbarContentContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps are taken in order. An open drawer is closed first. Otherwise one fragment is popped
     * if any are stacked. With an empty stack and a non-default row selected, the default entry is
     * reopened. Only on the default entry does the platform's back handling run.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            Log.d("devuser", "onBackPressed backStackCount: " + backStackCount);
            analyticsManager.setScreenTransitionMethodEnum(AnalyticsManager.ScreenTransitionMethodEnum.BACK_BUTTON);
            // Example: a count of 2 pops one and keeps the up arrow; a count of 1 pops the last
            // one and restores the hamburger.
            if (backStackCount >= 1) {
                getSupportFragmentManager().popBackStack();

                if (backStackCount == 1) {
                    enableBackButton(false);
                }
            } else {
                MenuListAdapter adapter = (MenuListAdapter) navDrawerMenuList.getAdapter();

                if (adapter.getLastSelectedPosition() != DEFAULT_ENTRY_MENU_INDEX) {
                    // The default row may be scrolled out of sight, in which case getChildAt
                    // returns null for the view passed in.
                    manageNewNavItemSelected(
                            (MenuListAdapter) navDrawerMenuList.getAdapter(), navDrawerMenuList.getChildAt(DEFAULT_ENTRY_MENU_INDEX - navDrawerMenuList.getFirstVisiblePosition()), DEFAULT_ENTRY_MENU_INDEX);
                    initDefaultMenuEntry();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * The model extra decides everything here. The managers come first because the drawer
     * listeners and initDefaultMenuEntry use navigationManager, and the drawer adapter must exist
     * before the default entry is opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        Log.d("devuser", "MainActivity onCreate()");

        setTitle("");

        setSupportActionBar(toolbar);

        if (getIntent().getExtras() != null) {
            MenuListModel menuListModel = (MenuListModel) getIntent().getExtras().get(MENU_LIST_MODEL_EXTRA_KEY);

            if (menuListModel != null) {
                menuListManager = MenuListManager.newInstance(menuListModel);
                // The navigation manager gets this activity, the frame container id and the menu
                // manager.
                navigationManager = NavigationManager.newInstance(this, R.id.frame_container, menuListManager);
                initNavigationDrawer(new DrawerItemClickListener());
                initCollapsingToolbar();
                initDefaultMenuEntry();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);

        return true;
    }

    /**
     * Opens the router selection screen with the current device list under
     * "DEVICES_LIST_EXTRA_KEY" and the clear-top flag, then finishes this activity.
     */
    @Override
    public void onDeviceChangedFailed() {
        Intent chooseDeviceActivityIntent = new Intent(getApplication(), RouterSelectionActivity.class);
        chooseDeviceActivityIntent.putExtra(
                "DEVICES_LIST_EXTRA_KEY", (ArrayList) StaticClass.getDeviceListManager().getDevicesList());
        chooseDeviceActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(chooseDeviceActivityIntent, ACTV_RETURN_CODE);
        finish();
    }

    @Override
    public void onDeviceChangedSuccess(Device device, MenuListModel newMenuListModel) {

        // Stale state for the old device is dropped first: site survey cache here, memory caches
        // below.
        new SiteSurveyCacheManager(getBaseContext()).clean();

        // update current device
        StaticClass.getDeviceListManager().setCurrentDevice(device);
        analyticsManager.setRouterModel(device.getAcsType());

        memoryCacheOrchestrator.invalidateAllCache();

        updateCollapsingToolbarHeaderImage();

        // The navigation manager gets the new menu manager before the rows are rebuilt and the
        // default entry is reopened.
        menuListManager = MenuListManager.newInstance(newMenuListModel);
        navigationManager.setNewMenuListManager(menuListManager);
        updateMenuList(menuListManager.getSupportedMenuListModel());
        initDefaultMenuEntry();
    }

    /**
     * Items of the NavigationView's own menu only close the drawer; navigation runs through the
     * list's click listener.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clearing after super drops all saved state, fragment state included, so a recreated activity
     * restores no fragments and onCreate rebuilds them from the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Clear all fragments
        outState.clear();
    }

    @Override
    protected AnalyticsScreenNameEnum screenName() {
        return null;
    }

    /**
     * The first flag is passed to lockCollapseToolbar as the lock, the second as the expansion.
     */
    @Override
    public void setCollapsingToolbarExpandedWithTitle(boolean collapsingToolbarHidden, boolean collapsingToolbarExpanded, String toolbarTitle) {
        this.setToolbarTitle(toolbarTitle);
        lockCollapseToolbar(collapsingToolbarHidden, collapsingToolbarExpanded);

    }

    /**
     * Shows the tooltip in place of the header image, keeping the container visible;
     * setToolbarImage reverses this.
     */
    public void setToolTip(Integer title, Integer message, Integer image){
        baseNosTooltip.setTitleText(title);
        baseNosTooltip.setMessageText(message);
        baseNosTooltip.setImageDrawable(image);
        baseNosTooltip.setVisibility(View.VISIBLE);
        collapsingToolbarContentContainer.setVisibility(View.VISIBLE);
        collapsingToolbarBackdropImageView.setVisibility(View.GONE);
    }

    public void setToolbarImage(){
        collapsingToolbarBackdropImageView.setVisibility(View.VISIBLE);
        collapsingToolbarContentContainer.setVisibility(View.VISIBLE);
        baseNosTooltip.setVisibility(View.GONE);
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        // The title is always stored but only displayed once a support action bar is set.
        this.barTitle = toolbarTitle;
        if (getSupportActionBar() != null) {
            toolbarTitleTextView.setText(this.barTitle);
        }
    }

    /**
     * The title's right margin becomes 0 or the my_margin dimension; the layout params must be
     * FrameLayout params or the cast fails.
     */
    @Override
    public void setToolbarTitleParams(boolean setMarginToZero) {
        if( setMarginToZero ){
            ((FrameLayout.LayoutParams) toolbarTitleTextView.getLayoutParams()).rightMargin = 0;
        } else {
            ((FrameLayout.LayoutParams) toolbarTitleTextView.getLayoutParams()).rightMargin = (int) getResources().getDimension(R.dimen.my_margin);
        }
    }

    /**
     * Replaces the rows in the existing adapter instead of creating one. The last selection is
     * reset to the default index, ready for the initDefaultMenuEntry call that follows in
     * onDeviceChangedSuccess.
     */
    public void updateMenuList(MenuListModel newMenuListModel) {

        ArrayList<Menu> menuListAdapterList = buildMenuListAdapterList(newMenuListModel);

        MenuListAdapter adapter = (MenuListAdapter) navDrawerMenuList.getAdapter();

        // With notify-on-change on, clear and addAll each make the list redraw.
        adapter.setNotifyOnChange(true);

        adapter.clear();
        adapter.addAll(menuListAdapterList);
        adapter.setLastSelectedPosition(DEFAULT_ENTRY_MENU_INDEX);
    }

    /**
     * Handles drawer row clicks. Divider rows and a click on the already selected row are ignored.
     * Other rows move the highlight, tag the analytics transition as lateral menu and navigate as
     * initDefaultMenuEntry does.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            drawerLayout.closeDrawer(Gravity.START);

            MenuListAdapter adapter = (MenuListAdapter) navDrawerMenuList.getAdapter();
            Menu it      = adapter.getItem(position);

            if ( it != null && !it.isDivider() && adapter.getLastSelectedPosition() != position ) {
                manageNewNavItemSelected(adapter, view, position);
                analyticsManager.setScreenTransitionMethodEnum(AnalyticsManager.ScreenTransitionMethodEnum.LATERAL_MENU);
                if (it.getSubMenuEntry() != null && it.getSubMenuEntry().size() > 0) {
                    navigationManager.goToSubMenu(BundlerCreator.subMenuBundle(it), false, true);
                } else {
                    navigationManager.goToMenu(it.getNodeId(), BundlerCreator.empty(), false, true);
                }
            }

            // Runs on every click. If the default entry was selected and the adapter asks for a
            // refresh, the default row's icon and title are deselected once and the flag is
            // cleared. The row may be off-screen, giving null.
            int defaultSelectedPosition = adapter.getDefaultSelectedPosition();

            if (defaultSelectedPosition == DEFAULT_ENTRY_MENU_INDEX && adapter.getRefreshAfterDefault()) {
                View defaultMenuItemView = navDrawerMenuList.getChildAt(defaultSelectedPosition - navDrawerMenuList.getFirstVisiblePosition());

                if (defaultMenuItemView != null) {
                    defaultMenuItemView.findViewById(R.id.nav_menu_icon_image).setSelected(false);
                    defaultMenuItemView.findViewById(R.id.nav_menu_title_text).setSelected(false);
                }

                adapter.setRefreshAfterDefault(false);
            }
        }
    }
}

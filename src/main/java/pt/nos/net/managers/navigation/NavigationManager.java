/*
 * Maps menu node ids to fragment screens and swaps them into one container view of the hosting
 * activity, managing the back stack and the action bar back button. A caller gets an instance from
 * newInstance, then calls goToMenu or goToSubMenu; both add a title to the caller's bundle and
 * pass control to goToFragment. goToFragment also stores this manager in the bundle, so the new
 * fragment can navigate onward. lastScreenNodeId records the id of the most recent screen chosen,
 * while getScreenNameByID is a separate static lookup from node id to an analytics screen name.
 */
package pt.nos.net.managers.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.io.Serializable;

import pt.nos.net.StaticClass;
import pt.nos.net.activities.MainActivity;
import pt.nos.net.activities.interfaces.ActionBarControllerListener;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.fragments.configuration.AccessControlFragment;
import pt.nos.net.fragments.configuration.AccessControlSchedulerFragment;
import pt.nos.net.fragments.dashboard.DashboardFragment;
import pt.nos.net.fragments.faqs.FaqsFragment;
import pt.nos.net.fragments.hosts.HostDetailFragment;
import pt.nos.net.fragments.hosts.VoipDetailFragment;
import pt.nos.net.fragments.networkMap.NetworkMapFragment;
import pt.nos.net.fragments.routerMaintenance.RebootDeviceFragment;
import pt.nos.net.fragments.routerMaintenance.ResetFactoryFragment;
import pt.nos.net.fragments.routerMaintenance.RouterInformationFragment;
import pt.nos.net.fragments.routerSelection.RouterEditFragment;
import pt.nos.net.fragments.routerSelection.RouterSelectionFragment;
import pt.nos.net.fragments.submenu.SubMenuFragment;
import pt.nos.net.fragments.troubleshoot.CheckCredencialsFragment;
import pt.nos.net.fragments.troubleshoot.TSConfigOnDeviceFragment;
import pt.nos.net.fragments.troubleshoot.TSConfigOnDeviceWifiFragment;
import pt.nos.net.fragments.troubleshoot.slowconnection.TsSlowConnectionDeviceDetailFragment;
import pt.nos.net.fragments.troubleshoot.slowconnection.TsSlowConnectionDeviceListFragment;
import pt.nos.net.fragments.troubleshoot.slowconnection.TsSlowConnectionWlanFragment;
import pt.nos.net.fragments.wlan.GreenWifiFragment;
import pt.nos.net.fragments.wlan.GreenWifiSchedulerFragment;
import pt.nos.net.fragments.wlan.SiteSurveyChannelsInfoFragment;
import pt.nos.net.fragments.wlan.SiteSurveyFragment;
import pt.nos.net.fragments.wlan.WifiAdvandedFragment;
import pt.nos.net.fragments.wlan.WifiConfigFragment;
import pt.nos.net.fragments.wlan.WifiGuestFragment;
import pt.nos.net.fragments.wlan.WpsFragment;
import pt.nos.net.managers.menu.MenuListManager;
import pt.nos.net.model.routermanager.menu.Menu;
import pt.nos.net.model.routermanager.menu.enums.MenuNodeIdEnum;

/**
 * Serializable because goToFragment puts the instance itself into each fragment's argument bundle
 * with putSerializable.
 */
public class NavigationManager implements Serializable{

    /**
     * Starts at MENUDASHBOARD and changes only when goToMenu picks a fragment class or goToSubMenu
     * finds a menu in its bundle.
     */
    private MenuNodeIdEnum lastScreenNodeId;
    /**
     * Id of the container view whose fragment is replaced on every navigation.
     */
    private Integer containerId;
    /**
     * Source of menu titles and menu entries for the MENU cases of goToMenu; setNewMenuListManager
     * can swap it.
     */
    private MenuListManager menuListManager;
    private MainActivity activity;

    /**
     * The same object as activity, held through its action bar interface so goToFragment can
     * toggle the back button.
     */
    private ActionBarControllerListener actionBarControllerListener;

    /**
     * The activity must be a MainActivity that also implements ActionBarControllerListener;
     * otherwise one of the casts throws ClassCastException and no instance is built.
     */
    private NavigationManager(AppCompatActivity activity, Integer containerId, MenuListManager menuListManager) {
        lastScreenNodeId = MenuNodeIdEnum.MENUDASHBOARD;
        actionBarControllerListener = (ActionBarControllerListener)activity;
        this.activity = (MainActivity)activity;
        this.containerId = containerId;
        this.menuListManager = menuListManager;
    }

    /**
     * Creates the fragment by reflection, so each target class needs an accessible no-argument
     * constructor. If creation fails, the exception is only printed and nothing is committed,
     * leaving the current screen and back button as they were. The passed bundle becomes the
     * fragment's arguments and must not be null.
     */
    private void goToFragment(Class<? extends Fragment> fragmentClass, Bundle bundle, boolean addToBackStack, boolean isRoot) {
        FragmentManager fm = activity.getSupportFragmentManager();
        try {
            Fragment fragment = fragmentClass.newInstance();
            // Added after callers have written their title or menu, so each fragment shown through
            // here receives this manager under the nav manager key.
            BundlerCreator.addNavigationManagerToBundle(this, bundle);
            fragment.setArguments(bundle);

            // The transaction is built first but committed only at the end, after any root pop and
            // the back button update.
            FragmentTransaction transaction = fm.beginTransaction().replace(containerId, fragment);
            // A root navigation pops back-stack entries from id 0 inclusive before committing, and
            // it also never shows the back button.
            if(isRoot)
                fm.popBackStack(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            // The count is read before this transaction is committed. Example: a non-root call
            // with 0 entries and addToBackStack false gives false; with addToBackStack true, or
            // with 2 entries already stacked, it gives true; isRoot true always gives false.
            boolean showBackButton = !isRoot && ((fm.getBackStackEntryCount() > 1) || (addToBackStack));
            actionBarControllerListener.enableBackButton(showBackButton);

            // Entries are named by fragment class name; without this, pressing back does not
            // reverse the replace.
            if (addToBackStack)
                transaction.addToBackStack(fragment.getClass().getName());
            // The fragment manager runs the commit asynchronously, so the new fragment is not yet
            // attached when this method returns.
            transaction.commit();

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void goToFragment(Class<? extends Fragment> fragmentClass, Bundle bundle, boolean addToBackStack) {
        goToFragment(fragmentClass, bundle, addToBackStack, false);
    }

    /**
     * The only way to build an instance, since the constructor is private; see the constructor for
     * the types the activity must have.
     */
    public static NavigationManager newInstance(AppCompatActivity activity, Integer containerId, MenuListManager menuListManager) {
        return new NavigationManager(activity, containerId, menuListManager);
    }

    public MenuNodeIdEnum getLastScreenNodeId() {
        return lastScreenNodeId;
    }

    /**
     * Same as the four-argument form with isRoot false.
     */
    public void goToMenu(MenuNodeIdEnum menuNodeId, Bundle bundle, boolean addToBackStack) {
        goToMenu(menuNodeId, bundle, addToBackStack, false);
    }

    public void goToMenu(MenuNodeIdEnum menuNodeId, Bundle bundle, boolean addToBackStack, boolean isRoot) {
        // A null id is ignored, because switching on a null enum would throw NullPointerException.
        if (menuNodeId == null)
            return;

        // Stays null for MENUROUTERMANAGEMENT, for MENUWIFI and for ids with no case, which skips
        // the final navigation step and leaves lastScreenNodeId unchanged.
        Class<? extends Fragment> fragmentClass = null;

        switch (menuNodeId) {
            case MENUDASHBOARD:
                // The dashboard title is the current device's friendly name rather than a menu
                // title; if getCurrentDevice returned null this call would throw
                // NullPointerException.
                BundlerCreator.addTitleToBundle(StaticClass.getDeviceListManager().getCurrentDevice().getFriendlyName(), bundle);
                fragmentClass = DashboardFragment.class;
                break;
            case MENUNETWORKMAP:
                // MENU cases look up their title in menuListManager by node id and write it into
                // the caller's bundle under the title key.
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = NetworkMapFragment.class;
                break;
            // Listed, but it maps to no screen, so navigating to it does nothing.
            case MENUROUTERMANAGEMENT:
                break;
            case MENUROUTERREBOOT:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = RebootDeviceFragment.class;
                break;
            case MENUROUTERRESET:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = ResetFactoryFragment.class;
                break;
            case MENUROUTERINFO:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = RouterInformationFragment.class;
                break;
            case MENUWIFI:
                // MENUWIFI opens a submenu instead of a fragment, and only when its menu entry
                // exists with at least one child. goToSubMenu then sets the title and
                // lastScreenNodeId itself, and fragmentClass stays null so the common step below
                // is skipped. Example: an entry with an empty child list navigates nowhere.
                Menu m = menuListManager.findMenuEntryInMenus(menuNodeId);

                if (m!=null && m.getSubMenuEntry() != null && m.getSubMenuEntry().size()>0) {
                    BundlerCreator.addMenuToBundle(m, bundle);
                    // Passes the caller's bundle on, so it already holds the menu that goToSubMenu
                    // reads back.
                    goToSubMenu(bundle, addToBackStack, isRoot);
                }
                break;
            case MENUWIFICONFIGURATION:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = WifiConfigFragment.class;
                break;
            case MENUWIFIGUESTACCESS:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = WifiGuestFragment.class;
                break;
            case MENUWIFIWPS:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = WpsFragment.class;
                break;
            case MENUWIFISITESURVEY:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = SiteSurveyFragment.class;
                break;
            case MENUWIFIGREENWIFI:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = GreenWifiFragment.class;
                break;
            case MENUWIFITROUBLESHOOTSLOWCONNECTION:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = TsSlowConnectionWlanFragment.class;
                break;
            case MENUWIFITROUBLESHOOTCHECKCREDENTIALS:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = CheckCredencialsFragment.class;
                break;
            case MENUWIFITROUBLESHOOTCONFIGUREONDEVICE:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = TSConfigOnDeviceWifiFragment.class;
                break;
            case MENUSELECTDEVICE:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = RouterSelectionFragment.class;
                break;

            case MENUACCESSCONTROL:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = AccessControlFragment.class;
                break;
            case MENUHELP:
                BundlerCreator.addTitleToBundle(menuListManager.findTitleinMenus(menuNodeId), bundle);
                fragmentClass = FaqsFragment.class;
                break;

            // APP ids add no title; the bundle reaches the fragment as the caller built it, plus
            // the manager entry.
            case APP_HOST_DETAIL_WIFI:
            case APP_HOST_DETAIL_ETHERNET:
                fragmentClass = HostDetailFragment.class;
                break;
            case APP_VOIP_DETAIL:
                fragmentClass = VoipDetailFragment.class;
                break;
            case APP_WIFI_TROUBLESHOOT_SLOW_CONNECTION_DEVICE_DETAIL:
                fragmentClass = TsSlowConnectionDeviceDetailFragment.class;
                break;
            case APP_WIFI_TROUBLESHOOT_SLOW_CONNECTION_DEVICES_LIST:
                fragmentClass = TsSlowConnectionDeviceListFragment.class;
                break;
            case APP_TS_CONFIG_ON_DEVICE:
                fragmentClass = TSConfigOnDeviceFragment.class;
                break;
            case APP_ROUTER_EDIT:
                fragmentClass = RouterEditFragment.class;
                break;
            case APP_SITE_SURVEY_MORE_INFO:
                fragmentClass = SiteSurveyChannelsInfoFragment.class;
                break;
            case APP_ACCESS_CONTROL_SCHEDULER_CREATE:
            case APP_ACCESS_CONTROL_SCHEDULER_EDIT:
                fragmentClass = AccessControlSchedulerFragment.class;
                break;
            case APP_GREEN_WIFI_SCHEDULER_CREATE:
            case APP_GREEN_WIFI_SCHEDULER_EDIT:
                fragmentClass = GreenWifiSchedulerFragment.class;
                break;
            case APP_WIFI_ADVANCED_CONFIG:
                fragmentClass = WifiAdvandedFragment.class;
                break;
        }
        // lastScreenNodeId is updated before goToFragment runs, so it changes even if creating the
        // fragment then fails.
        if (fragmentClass != null) {
            lastScreenNodeId = menuNodeId;
            goToFragment(fragmentClass, bundle, addToBackStack, isRoot);
        }
    }

    /**
     * Same as the three-argument form with isRoot false.
     */
    public void goToSubMenu(Bundle bundle, boolean addToBackStack) {
        goToSubMenu(bundle, addToBackStack, false);
    }

    /**
     * Expects a Menu under the submenu key, as BundlerCreator.subMenuBundle or addMenuToBundle
     * write it; a value of another type throws ClassCastException. With no menu, the title becomes
     * an empty string and lastScreenNodeId stays, but SubMenuFragment is still shown.
     */
    public void goToSubMenu(Bundle bundle, boolean addToBackStack, boolean isRoot) {

        Menu m = (Menu)bundle.get("SUB_MENU_BUNDLE_KEY");

        BundlerCreator.addTitleToBundle(m != null ? m.getName() : "", bundle);

        if (m != null)
            lastScreenNodeId = m.getNodeId();

        goToFragment(SubMenuFragment.class, bundle, addToBackStack, isRoot);
    }


    /**
     * Replaces the menu list manager used to resolve menu titles and entries.
     * @param menuListManager
     */
    public void setNewMenuListManager(MenuListManager menuListManager) {
        // No existing bundle is touched, so only titles looked up by later goToMenu calls come
        // from the new manager.
        this.menuListManager = menuListManager;
    }

    /**
     * Returns the activity as cast in the constructor, the same object as activity.
     */
    public ActionBarControllerListener getActionBarControllerListener() {
        return actionBarControllerListener;
    }

    /**
     * Static and independent of navigation state. Returns an empty string for a null id and for
     * ids with no case, such as MENUROUTERINFO or APP_ROUTER_EDIT, but null for
     * MENUWIFITROUBLESHOOTCHECKCREDENTIALS, so callers must handle both. Some ids share a name:
     * MENUCONFIGURATION and MENUWIFICONFIGURATION both give WIFI_QUICK_CONFIGURATION, and
     * APP_TS_CONFIG_ON_DEVICE gives the same name as MENUWIFITROUBLESHOOTCONFIGUREONDEVICE.
     */
    public static String getScreenNameByID(MenuNodeIdEnum nodeID) {
        String screenName = "";
        if (nodeID != null) {
            switch (nodeID) {
                case MENUROUTERMANAGEMENT:
                    screenName = AnalyticsScreenNameEnum.MAINTENANCE.toString();
                    break;
                case MENUROUTERREBOOT:
                    screenName = AnalyticsScreenNameEnum.MAINTENANCE_REBOOT.toString();
                    break;
                case MENUROUTERRESET:
                    screenName = AnalyticsScreenNameEnum.MAINTENANCE_RESET_SETTINGS.toString();
                    break;
                case MENUROUTERINFO:
                    //No analytics screen
                    break;
                case MENUWIFI:
                    screenName = AnalyticsScreenNameEnum.WIFI.toString();
                    break;
                case MENUWIFITROUBLESHOOT:
                    screenName = AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT.toString();
                    break;
                case MENUWIFITROUBLESHOOTSLOWCONNECTION:
                    screenName = AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT_SLOW_CONNECTIVITY.toString();
                    break;
                case MENUWIFITROUBLESHOOTCHECKCREDENTIALS:
                    //No analytics screen
                    screenName = null;
                    break;
                case MENUWIFITROUBLESHOOTCHANGECREDENTIALS:
                    screenName = AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT_CHANGE_CREDENTIALS.toString();
                    break;
                case MENUWIFITROUBLESHOOTCONFIGUREONDEVICE:
                    screenName = AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT_CONFIGURE_ON_DEVICE.toString();
                    break;
                case MENUWIFICONFIGURATION:
                    screenName = AnalyticsScreenNameEnum.WIFI_QUICK_CONFIGURATION.toString();
                    break;
                case MENUWIFIGUESTACCESS:
                    screenName = AnalyticsScreenNameEnum.WIFI_GUEST.toString();
                    break;
                case MENUWIFIWPS:
                    screenName = AnalyticsScreenNameEnum.WIFI_WPS.toString();
                    break;
                case MENUWIFISITESURVEY:
                    screenName = AnalyticsScreenNameEnum.WIFI_SITE_SURVEY.toString();
                    break;
                case MENUWIFIGREENWIFI:
                    screenName = AnalyticsScreenNameEnum.ECO_WIFI.toString();
                    break;
                case MENUNETWORKMAP:
                    screenName = AnalyticsScreenNameEnum.NETWORK_MAP.toString();
                    break;
                case MENUSELECTDEVICE:
                    screenName = AnalyticsScreenNameEnum.SELECT_ROUTER.toString();
                    break;
                case MENUACCESSCONTROL:
                    screenName = AnalyticsScreenNameEnum.ACCESS_CONTROL.toString();
                    break;
                case MENUHELP:
                    screenName = AnalyticsScreenNameEnum.HELP.toString();
                    break;
                case MENUDASHBOARD:
                    screenName = AnalyticsScreenNameEnum.DASHBOARD_DEVICES.toString();
                    break;
                case MENUCONFIGURATION:
                    screenName = AnalyticsScreenNameEnum.WIFI_QUICK_CONFIGURATION.toString();
                    break;
                case APP_GREEN_WIFI_SCHEDULER_CREATE:
                    screenName = AnalyticsScreenNameEnum.ECO_WIFI_CREATE_SCHEDULE.toString();
                    break;
                case APP_GREEN_WIFI_SCHEDULER_EDIT:
                    screenName = AnalyticsScreenNameEnum.ECO_WIFI_EDIT_SCHEDULE.toString();
                    break;
                case APP_TS_CONFIG_ON_DEVICE:
                    screenName = AnalyticsScreenNameEnum.WIFI_TROUBLESHOOT_CONFIGURE_ON_DEVICE.toString();
                    break;
                case APP_ACCESS_CONTROL_SCHEDULER_CREATE:
                    screenName = AnalyticsScreenNameEnum.ACCESS_CONTROL_CREATE_RULE.toString();
                    break;
                case APP_ACCESS_CONTROL_SCHEDULER_EDIT:
                    screenName = AnalyticsScreenNameEnum.ACCESS_CONTROL_EDIT_RULE.toString();
                    break;
                case APP_HOST_DETAIL_ETHERNET:
                    screenName = AnalyticsScreenNameEnum.DEVICE_DETAIL_ETHERNET.toString();
                    break;
                case APP_HOST_DETAIL_WIFI:
                    screenName = AnalyticsScreenNameEnum.DEVICE_DETAIL_WIFI.toString();
                    break;
            }
        }
        return screenName;
    }

}

package pt.nos.net.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import pt.nos.net.model.routermanager.customerDevices.enums.AcsTypeEnum;
import pt.nos.net.utils.Log;

/**
 * Sends screen transition events to Firebase Analytics and keeps the origin screen, router model
 * and transition method that are attached to those events.
 */
public class AnalyticsManager {

    private static String TAG = AnalyticsManager.class.getSimpleName();

    private static final String EVENT_ACTION              = "action";
    private static final String EVENT_EXCEPTION           = "exception";
    private static final String EVENT_ITEM_CLICKED        = "item_clicked";
    private static final String EVENT_SCREEN_TRANSITION   = "screen_transition";
    private static final String EVENT_SETTINGS            = "settings";

    private static final String PARAM_DESCRIPTION   = "DESCRIPTION";
    private static final String PARAM_DESTINATION   = "DESTINATION";
    private static final String PARAM_ERROR_MESSAGE = "ERROR_MESSAGE";
    private static final String PARAM_ERROR_TYPE    = "ERROR_TYPE";
    private static final String PARAM_METHOD        = "METHOD";
    private static final String PARAM_ORIGIN        = "ORIGIN";
    private static final String PARAM_ROUTER_MODEL  = "ROUTER_MODEL";

    private FirebaseAnalytics firebaseAnalytics;

    // Dynamic Parameters
    private AcsTypeEnum routerModel                     = null;
    private String originScreenName                     = null;
    private ScreenTransitionMethodEnum screenTransitionMethodEnum = null;

    /**
     * Takes the shared FirebaseAnalytics instance for this context; every event of this manager
     * goes through it.
     */
    public AnalyticsManager(Context context) {

        Log.d(TAG, "Start Firebase Analytics");
        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    // FIREBASE EVENTS **********************************************************************************

    /**
     * ---------------------------------------- DYNAMIC PARAMETERS ---------------------------------------
     * --- Description: Describes if action has been performed on screen.
     * --- Type: String **NOTE: Currently using String but should change to predefined list
     * --- Options:
     * ----- "Save"
     * ----- "Add"
     * ----- "Edit"
     * ----- "Create"
     * ----- "Delete"
     * ----- "Set default router"
     * ----- "Reboot"
     * ----- "Reset"
     * -----------------------------------------
     * --- Origin: Current screen where action is being performed
     * --- Destination: Endpoint where action will be processed **NOTE: applies if the origin screen has a service to perform intended action
     */
    public void logActionClicked(String description, String origin, String destination) {

        // Builds the action bundle from the three given values; the keys match the other events so
        // reports can join on ORIGIN and DESTINATION.
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_DESCRIPTION, description);
        bundle.putString(PARAM_ORIGIN, origin);
        bundle.putString(PARAM_DESTINATION, destination);
    }

    /**
     * ------> Log when no internet connectivity, or when error in any endpoint with a generic type
     * ---------------------------------------- DYNAMIC PARAMETERS ---------------------------------------
     * --- Origin: Current screen + endpoint
     * --- Error Type: Endpoint Error Code + Error Code
     * --- Error Description: Error Message Returned
     */
    public void logException(String origin, String errorType, String errorMessage) {

        // Origin, error type and message are stored under their own keys, one exception per call.
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ORIGIN, origin);
        bundle.putString(PARAM_ERROR_TYPE, errorType);
        bundle.putString(PARAM_ERROR_MESSAGE, errorMessage);
    }

    /**
     * ---------------------------------------- DYNAMIC PARAMETERS ---------------------------------------
     * --- Method: Options to access different set of settings/service
     * --- Type: String **NOTE: Currently using String but should change to predefined list
     * --- Options:
     * ----- "Lateral Menu"
     * ----- "Submenu Screen"
     * ----- "Screen Button"
     * ----- "Back Button"
     * -----------------------------------------
     * --- Origin: current screen where the action is being accessing
     * --- Destination: Next screen with the settings/services/information specific to function
     */
    public void logItemClicked(String method, String origin, String destination) {

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_METHOD, method);
        bundle.putString(PARAM_ORIGIN, origin);
        bundle.putString(PARAM_DESTINATION, destination);
    }

    /**
     * ---------------------------------------- DYNAMIC PARAMETERS ---------------------------------------
     * --- Router Model: used to be able to be able to discern which models are being on used where
     * --- Origin: previous screen before being transition
     * --- Method: Options to navigate between screens
     * --- Type: String **NOTE: Currently using String but should change to predefined list
     * --- Options:
     * ----- Lateral Menu
     * ----- Back Button
     * ----- Swipe
     * -----------------------------------------
     * --- Destination: current screen where the action has been performed
     */
    public void logScreenTransition(String destination) {

        // The origin comes from the screen recorded by the last setCurrentScreen call, not from a
        // parameter, so calls must follow the navigation order.
        Bundle bundle = new Bundle();
        // The router model key is only added once setRouterModel has been called with a value;
        // until then events carry no router model.
        if(routerModel != null){
            bundle.putString(PARAM_ROUTER_MODEL, routerModel.toString());
        }
        bundle.putString(PARAM_ORIGIN, originScreenName);
        bundle.putString(PARAM_DESTINATION, destination);

        // The method is cleared on every screen change, so it only appears when it was set after
        // the last setCurrentScreen.
        if (screenTransitionMethodEnum != null) {
            bundle.putString(PARAM_METHOD, screenTransitionMethodEnum.toString());
        }

        Log.d(TAG, "Screen Transition -> ROUTER MODEL: " + routerModel+ " ; ORIGIN: " + originScreenName + " ; DESTINATION: "+  destination + " ; METHOD: " + screenTransitionMethodEnum);
        firebaseAnalytics.logEvent(EVENT_SCREEN_TRANSITION, bundle);
    }

    /**
     * Records a screen and, from the second call on, logs a transition from the previous screen to
     * this one. The name is also used as the screen class.
     */
    public void setCurrentScreen(Activity activity , String screenName) {

        Log.d(TAG, "Firebase set current screen: " + screenName);
        // The first screen has no origin, so no transition is logged for it. For example, Login
        // then Dashboard logs one event, Login to Dashboard.
        if(originScreenName != null) {
            // Log screen transition every time it goes to a new screen or the current screen is refreshed
            logScreenTransition(screenName);
        }

        // The origin must be updated after logging, or the event would report the new screen as
        // its own origin.
        originScreenName = screenName;
        screenTransitionMethodEnum = null; // Reset for the next current screen.
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenName);
    }

    /**
     * Same as the two-argument form, but with an explicit screen class for Firebase.
     */
    public void setCurrentScreen(Activity activity , String screenName, String screenClass) {

        if(originScreenName != null) {
            // Log screen transition every time it goes to a new screen or the current screen is refreshed
            logScreenTransition(screenName);

        }
        Log.d(TAG, "Firebase set current screen: " + screenName);
        originScreenName = screenName;
        screenTransitionMethodEnum = null; // Reset for the next current screen.
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass);
    }

    // END --------------------------------------------------------------------------------------------


    // SETTERS ************************************************************************************************

    /**
     *
     * @param routerModel router model
     * If the router model is not set on the class, it will not be logged to firebase!
     */
    public void setRouterModel(AcsTypeEnum routerModel) {
        // A null value removes the router model from later transition events.
        this.routerModel = routerModel;
    }

    /**
     * Applies only to the next setCurrentScreen; that call logs it and then clears it.
     */
    public void setScreenTransitionMethodEnum(ScreenTransitionMethodEnum method) {
        this.screenTransitionMethodEnum = method;
    }

    // END -----------------------------------------------------------------------------------------------

    /**
     * ---------------------------------------- DYNAMIC PARAMETERS ---------------------------------------
     * --- Method: Describes the method used to get to a settings screen
     * --- Type: String **NOTE: Currently using String but should change to predefined list
     * --- Options:
     * ----- "Lateral Menu"
     * ----- "Submenu Screen"
     * ----- "Screen Button"
     * ----- "Back Button"
     * -----------------------------------------
     */
    public static enum MethodOptions {
        /**
         * Each constant's text is what toString returns, so that text is the value sent to
         * Firebase.
         */
        LATERAL_MENU("Lateral Menu"),
        SUBMENU_SCREEN("Submenu Screen"),
        SCREEN_BUTTON("Screen Button"),
        BACK_BUTTON("Back Button");

        private final String text;

        private MethodOptions(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * ---------------------------------------- DYNAMIC PARAMETERS ---------------------------------------
     * --- Description: Describes if action has been perfromed on screen
     * --- Type: String **NOTE: Currently using String but should change to predefined list
     * --- Options:
     * ----- "Save"
     * ----- "Add"
     * ----- "Edit"
     * ----- "Create"
     * ----- "Delete"
     * ----- "Set default router"
     * ----- "Reboot"
     * ----- "Reset"
     * -----------------------------------------
     */
    public static enum DescriptionOptions {
        /**
         * toString returns the display text, for example SET_DEFAULT_ROUTER gives "Set default
         * router".
         */
        SAVE("Save"),
        ADD("Add"),
        EDIT("Edit"),
        CREATE("Create"),
        DELETE("Delete"),
        SET_DEFAULT_ROUTER("Set default router"),
        REBOOT("Reboot"),
        RESET("Reset");

        private final String text;

        private DescriptionOptions(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * ---------------------------------------- DYNAMIC PARAMETERS ---------------------------------------
     * --- Method: Describes the method used to navigate between views/screen.
     * --- Type: String **NOTE: Currently using String but should change to predefined list
     * --- Options:
     * ----- "Lateral Menu"
     * ----- "Swipe"
     * ----- "Back Button"
     * -----------------------------------------
     */
    public static enum ScreenTransitionMethodEnum {
        /**
         * logScreenTransition sends toString, so the quoted text here is what appears under
         * METHOD.
         */
        LATERAL_MENU("Lateral Menu"),
        BACK_BUTTON("Back Button"),
        SWIPE("Swipe");

        private final String text;

        private ScreenTransitionMethodEnum(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

}

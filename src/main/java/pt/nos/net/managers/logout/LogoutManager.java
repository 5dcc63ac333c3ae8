/*
 * Signs the user out through NOSAuth and, on completion, resets app-wide session state: the
 * logged-off flag, the device list manager, the memory cache orchestrator and the site survey
 * cache. A caller-supplied OnLogoutListener receives the outcome; without one, both success and
 * failure relaunch the app's launch activity.
 */
package pt.nos.net.managers.logout;

import android.app.Activity;
import android.content.Intent;

import pt.nos.net.AppInstance;
import pt.nos.net.StaticClass;
import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.managers.logout.interfaces.OnLogoutListener;
import pt.nos.net.utils.Log;
import pt.nos.net.utils.cache.SiteSurveyCacheManager;
import pt.nos.nosauth.NOSAuth;

public class LogoutManager {
    public static void logout(Activity activity){

        // Passing null selects the default of restarting the app after the logout attempt.
        logout(activity, null);
    }

    public static void logout(final Activity activity, final OnLogoutListener logoutListener){

        NOSAuth.getInstance(activity).Logout(new NOSAuth.NOSAuthLogoutCallback() {
            @Override
            public void onLogoutCompleted() {
                Log.w("etido", "onLogoutCompleted");
                StaticClass.mLogoff();
                StaticClass.setDeviceListManager(null);
                ((AppInstance)activity.getApplication()).setCacheOrchestrator(new MemoryCacheOrchestrator());
                SiteSurveyCacheManager cacheManager = new SiteSurveyCacheManager(activity.getBaseContext());
                cacheManager.clean();
                // When a listener exists it decides what happens next, so the relaunch below is
                // skipped.
                if(logoutListener != null){
                    logoutListener.onLogoutSuccess();
                    return;
                }
                Intent i = activity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage( activity.getBaseContext().getPackageName() );
                // CLEAR_TOP removes activities above the launch activity if it is already in the
                // task, and this activity is finished before the restart.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.finish();
                activity.startActivity(i);
            }

            @Override
            public void onLogoutFailed(Error error) {
                Log.w("etido", "onLogoutFailed: " + error.getMessage());
                // On failure no session state is cleared; only the listener or the relaunch runs.
                if(logoutListener != null){
                    logoutListener.onLogoutFailed(error);
                    return;
                }
                Intent i = activity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage( activity.getBaseContext().getPackageName() );
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.finish();
                activity.startActivity(i);
            }
        });
    }
}

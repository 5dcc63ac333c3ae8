package pt.nos.net.activities.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import pt.nos.net.AppInstance;
import pt.nos.net.R;
import pt.nos.net.analytics.AnalyticsManager;
import pt.nos.net.analytics.AnalyticsScreenNameEnum;
import pt.nos.net.cache.MemoryCacheOrchestrator;
import pt.nos.net.managers.logout.LogoutManager;
import pt.nos.net.managers.logout.interfaces.OnLogoutListener;

/**
 * Base for every screen: caches the app-wide analytics and memory cache from AppInstance and
 * reports the screen on each resume. Subclasses must run inside an AppInstance application.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Analytics
     */
    protected AnalyticsManager analyticsManager;
    protected MemoryCacheOrchestrator memoryCacheOrchestrator;

    public MemoryCacheOrchestrator getCacheOrchestrator() {
        return memoryCacheOrchestrator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both fields are set here and stay null before onCreate, so subclasses must not use them
        // earlier.
        analyticsManager = ((AppInstance) getApplication()).getAnalyticsManager();
        memoryCacheOrchestrator = ((AppInstance) getApplication()).getCacheOrchestrator();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not just first creation, so returning to a screen reports it
        // again.
        super.onResume();

        // Some screens have no screen name
        if (screenName() != null) {
            // Send the screen OPEN FB AppEvent
            sendFBScreenEvent(screenName());
        }
    }


    /**
     * To be used by the inherited class to return the screen name
     */
    protected abstract AnalyticsScreenNameEnum screenName();



    /**
     * Sends the FB analytics event for the screen that was opened
     */
    protected void sendFBScreenEvent( AnalyticsScreenNameEnum screenName) {

        // The screen enum's toString is the screen name and the concrete subclass's simple name is
        // the class label, so renaming a subclass changes what analytics records.
        analyticsManager.setCurrentScreen(this, screenName.toString(), this.getClass().getSimpleName());;
    }


    /**
     * Shows an AlertDialog to ask the user to confirm the logout
     */
    protected void showLogoutDialog(final OnLogoutListener onLogoutListener) {
        // The dialog is built non-cancelable via setCancelable(false), so the user must pick confirm or
        // cancel; only confirm logs out, and the listener is passed on to LogoutManager untouched.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.global_logout));
        builder
                .setMessage(getResources().getString(R.string.generic_logout_poppup_message))
                .setIcon(R.drawable.notification_warning)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.global_confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        LogoutManager.logout(BaseActivity.this, onLogoutListener);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.global_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Nothing to do
                    }
                });

        // create() builds the dialog from the builder before showing it.
        builder.create().show();
    }


}

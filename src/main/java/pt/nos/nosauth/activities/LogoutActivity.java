/*
 * Screen-less activity that asks the shared NOSAuth instance to continue the logout flow as soon
 * as it is created, then closes itself.
 */
package pt.nos.nosauth.activities;

import android.app.Activity;
import android.os.Bundle;

import pt.nos.nosauth.NOSAuth;

public class LogoutActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NOSAuth.getInstance(this).resumeLogoutFlow();
        finish();
    }
}

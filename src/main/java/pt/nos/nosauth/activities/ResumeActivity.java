/*
 * Receives a callback URI and sends it to the matching NOSAuth resume method, chosen by the URI's
 * first path segment. onCreate reads the path and resume picks the flow. For the two profile
 * flows, handleCallbackResponse first fills a ProfileState from the query string, and those flags
 * are then passed on. The activity finishes after dispatching whether or not a flow matched.
 */
package pt.nos.nosauth.activities;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;

import pt.nos.nosauth.NOSAuth;

public class ResumeActivity extends Activity {

    /**
     * Mutable pair of flags that starts with defaults for each flow and is then overwritten by any
     * query parameters present.
     */
    private class ProfileState {
        private boolean userCanceled = false;
        private boolean success = false;

        ProfileState(boolean userCanceled, boolean success) {
            this.userCanceled = userCanceled;
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
        public boolean isUserCanceled() {
            return userCanceled;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setUserCanceled(boolean userCanceled) {
            this.userCanceled = userCanceled;
        }
    }

    private void handleCallbackResponse(ProfileState state) {

        // Only the first user_canceled value counts. Any value other than true, ignoring case,
        // sets false, and an absent parameter keeps the default.
        List<String> cancelResponse = getIntent().getData().getQueryParameters("user_canceled");
        if (cancelResponse.size() > 0) {
            state.setUserCanceled(cancelResponse.get(0).equalsIgnoreCase("true"));
        }

        List<String> successResponse = getIntent().getData().getQueryParameters("success");
        if (successResponse.size() > 0) {
            state.setSuccess(successResponse.get(0).equalsIgnoreCase("true"));
        }
    }
    private void resume(List<String> pathSegments) {

        // The root locale keeps the uppercase match independent of the device language. A segment
        // that matches no case skips every branch and still reaches finish.
        switch (pathSegments.get(0).toUpperCase(Locale.ROOT)) {
            case "AUTHORIZE":
                NOSAuth.getInstance(this).resumeAuthorizationFlow(getIntent());
                break;
            case "LOGOUT":
                NOSAuth.getInstance(this).resumeLogoutFlow();
                break;
            case "EDITPROFILE":
                // Edit defaults to canceled, so a callback without user_canceled reports a
                // cancellation, while change defaults to not canceled.
                ProfileState state = new ProfileState(true, false);
                handleCallbackResponse(state);
                NOSAuth.getInstance(this).resumeEditProfileFlow(state.isUserCanceled(), state.isSuccess());
                break;
            case "CHANGEPROFILE":
                ProfileState changestate = new ProfileState(false, false);
                handleCallbackResponse(changestate);
                NOSAuth.getInstance(this).resumeChangeProfileFlow(changestate.isUserCanceled(), changestate.isSuccess());
                break;
        }

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first path segment names the flow to resume
        List<String> pathSegments = getIntent().getData().getPathSegments();
        // Without a path segment, nothing is dispatched and finish is never called.
        if (pathSegments.size() > 0) {
            resume(pathSegments);
        }
    }
}

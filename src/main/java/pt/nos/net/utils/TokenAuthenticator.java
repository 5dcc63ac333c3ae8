/*
 * Lets OkHttp retry a challenged request with a new access_token query parameter. On the first
 * challenge it asks the app's AppAuth state for fresh tokens, waits a fixed delay and rebuilds the
 * request. On the second it rebuilds again without refreshing, and after that it returns null so
 * OkHttp stops retrying. The token from the refresh callback is kept in a_token across calls on
 * the same instance.
 */
package pt.nos.net.utils;

import android.os.SystemClock;

import okhttp3.Response;
import okhttp3.Route;
import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Request;

import java.io.IOException;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import pt.nos.net.StaticClass;

public class TokenAuthenticator implements Authenticator{
    private String a_token = "";
    private AuthorizationService mAuthService;

    //Obtain the number of calls that a certain request has had
    private static int responseCount(Response response) {
        // Counts the current response plus each prior one, so a first challenge gives 1 and the
        // retry of that request gives 2.
        int result = 1;
        while (true) {
            response = response.priorResponse();
            if (response == null) {
                break;
            }
            result++;
        }
        return result;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (responseCount(response) == 2) {
            return updateRequest(response);

        } else if (responseCount(response) > 2) {

            Log.d("AUTH", "mNOSAuth==null " + response.request().url());
            return null;
        } else {
            mAuthService = new AuthorizationService(StaticClass.getAppContext(), new AppAuthConfiguration.Builder().setConnectionBuilder(DefaultConnectionBuilder.INSTANCE).build());
            StaticClass.mNOSAuth.getAuthState().performActionWithFreshTokens(mAuthService, new AuthState.AuthStateAction() {
                @Override
                public void execute(String accessToken, String idToken, AuthorizationException ex)
                {
                    if (ex == null) {
                           a_token = accessToken;
                     }
                }
            });
            // Pauses the calling thread for SLEEP_TIME_TO_REQUEST_AFTER_REFRESHTOKEN (2000 ms)
            // before a_token is read.
            SystemClock.sleep(Constants.SLEEP_TIME_TO_REQUEST_AFTER_REFRESHTOKEN);
            return updateRequest(response);
        }
    }

    // Rebuilds the request with its access_token query parameter replaced
    private Request updateRequest(Response response)
    {
        // Until a refresh callback has stored a token, a_token is still the initial literal, and
        // the token from StaticClass is used instead.
        if (a_token != "") {
            HttpUrl url = response.request().url().newBuilder().removeAllQueryParameters("access_token").addQueryParameter("access_token", a_token).build();

            return response.request().newBuilder().url(url).build();
        }
        else{
            HttpUrl url = response.request().url().newBuilder().removeAllQueryParameters("access_token").addQueryParameter("access_token", StaticClass.get_access_token()).build();

            return response.request().newBuilder().url(url).build();
        }
    }

}

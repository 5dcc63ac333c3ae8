package pt.nos.net.utils;

import android.os.SystemClock;

import d.ab;
import d.ad;
import d.b_2;
import d.s;
import d.z;

import java.io.IOException;

import net.openid.appauth.d_2;
import net.openid.appauth.e_2;
import net.openid.appauth.h;

import pt.nos.net.StaticClass;

public class TokenAuthenticator implements b_2{
    private String a_token = "";
    private h mAuthService;

    //Obtain the number of calls that a certain request has had
    private static int responseCount(ab response) {
        // Counts this response plus every earlier response in its chain, so the first challenge
        // gives 1.
        int result = 1;
        while (true) {
            response = response.i();
            if (response == null) {
                break;
            }
            result++;
        }
        return result;
    }

    @Override
    public z authenticate(ad route, ab response) throws IOException {
        // A second challenge retries once with whatever token is stored; from the third on, null
        // stops the retries.
        if (responseCount(response) == 2) {
            return updateRequest(response);

        } else if (responseCount(response) > 2) {

            Log.d("AUTH", "mNOSAuth==null " + response.a().a());
            return null;
        } else {
            mAuthService = new h(StaticClass.getAppContext(), new net.openid.appauth.b_2.a_2().a(net.openid.appauth.b.b_2.a).a());
            // The refresh callback may come later; the fixed sleep only gives it time to set
            // a_token and does not wait for it to finish.
            StaticClass.mNOSAuth.getAuthState().a(mAuthService, new d_2.a_2() {
                @Override
                public void execute(String accessToken, String idToken, e_2 ex)
                {
                    if (ex == null) {
                           a_token = accessToken;
                     }
                }
            });
            SystemClock.sleep(Constants.SLEEP_TIME_TO_REQUEST_AFTER_REFRESHTOKEN);
            return updateRequest(response);
        }
    }

    // Rebuilds the request with its access_token query parameter replaced
    private z updateRequest(ab response)
    {
        // Compares references, not contents; the field starts as the same "" literal, so this is
        // false until the callback stores a token.
        if (a_token != "") {
            // Removes any access_token query parameter and adds the current one, so the retried
            // URL carries one value.
            s headers = response.a().a().n().d("access_token").a("access_token", a_token).c();

            return response.a().e().a(headers).a();
        }
        else{
            s headers = response.a().a().n().d("access_token").a("access_token", StaticClass.get_access_token()).c();

            return response.a().e().a(headers).a();
        }
    }

}

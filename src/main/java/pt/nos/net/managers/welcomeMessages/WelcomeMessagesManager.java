/*
 * Resolves the list of welcome-screen messages, either fetched from the URL carried by a bootstrap
 * object or built from four bundled string pairs. The entry point reports its result only through
 * the listener. Every path that does not yield a non-empty remote list falls back to the bundled
 * defaults: no bootstrap, a non-successful HTTP status, a null or empty body, or a request
 * failure. The no-bootstrap case answers synchronously, while the fetch answers later from the
 * Retrofit callback.
 */
package pt.nos.net.managers.welcomeMessages;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import pt.nos.net.R;
import pt.nos.net.services.generic.GenericWrapper;
import pt.nos.net.services.generic.entities.Bootstrap;
import pt.nos.net.services.generic.entities.WelcomeScreenMessage;
import pt.nos.net.utils.Log;

public class WelcomeMessagesManager {
    private static String TAG = WelcomeMessagesManager.class.getSimpleName();

    /**
     * Builds a new mutable list of the four bundled title/message pairs, in order 1 to 4, read
     * from the context's string resources; a fresh list is created on each call.
     */
    public static List<WelcomeScreenMessage> getDefaultWelcomeMessages(Context context) {
        List<WelcomeScreenMessage> messages = new ArrayList<>();
        messages.add(new WelcomeScreenMessage(
                context.getResources().getString(R.string.splash_screen_welcome_title_1),
                context.getResources().getString(R.string.splash_screen_welcome_message_1)
        ));
        messages.add(new WelcomeScreenMessage(
                context.getResources().getString(R.string.splash_screen_welcome_title_2),
                context.getResources().getString(R.string.splash_screen_welcome_message_2)
        ));
        messages.add(new WelcomeScreenMessage(
                context.getResources().getString(R.string.splash_screen_welcome_title_3),
                context.getResources().getString(R.string.splash_screen_welcome_message_3)
        ));
        messages.add(new WelcomeScreenMessage(
                context.getResources().getString(R.string.splash_screen_welcome_title_4),
                context.getResources().getString(R.string.splash_screen_welcome_message_4)
        ));
        return messages;
    }

    public static void getWelcomeMessages(final Context context, Bootstrap bootstrap, final OnWelcomeMessagesListener iWelcomeMessagesListener) {
        // A null listener is rejected up front because every outcome, including the fallbacks, can
        // be reported only through it.
        if (iWelcomeMessagesListener == null)
            throw new InvalidParameterException();

        // Without a bootstrap there is no URL to fetch, so the defaults reach the listener before
        // this method returns.
        if (bootstrap == null) {
            iWelcomeMessagesListener.onWelcomeMessagesReceived(getDefaultWelcomeMessages(context));
            return;
        }
        GenericWrapper genericWrapper = new GenericWrapper();
        genericWrapper.getWelcomeScreenMessages(bootstrap.getWelcomeScreenMessagesURL(), new Callback<List<WelcomeScreenMessage>>() {
            @Override
            public void onResponse(Call<List<WelcomeScreenMessage>> call, Response<List<WelcomeScreenMessage>> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "WelcomeMessages file received");
                    List<WelcomeScreenMessage> messages = response.body();
                    // A successful response with a null or empty body is treated like an error, so
                    // the listener is not handed an empty list from this path.
                    if (messages == null || messages.size() <= 0) {
                        iWelcomeMessagesListener.onWelcomeMessagesReceived(getDefaultWelcomeMessages(context));
                    } else {
                        iWelcomeMessagesListener.onWelcomeMessagesReceived(messages);
                    }
                }else{
                    // A non-successful status code also ends in the defaults; the response itself
                    // is not passed on.
                    iWelcomeMessagesListener.onWelcomeMessagesReceived(getDefaultWelcomeMessages(context));
                }
            }
            @Override
            public void onFailure(Call<List<WelcomeScreenMessage>> call, Throwable t) {
                // A network or conversion failure gives the same default list; the throwable is
                // not reported.
                iWelcomeMessagesListener.onWelcomeMessagesReceived(getDefaultWelcomeMessages(context));
            }
        });
    }
}

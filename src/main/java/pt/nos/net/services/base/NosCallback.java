/*
 * Adapts Retrofit callbacks to NosRequesterCallbackListener, forwarding results only while the
 * owning screen is still available, unless that check is turned off. Network failures and non-2xx
 * responses both end in onRequestFailed, each with a NosCallbackErrorModel built from the
 * throwable or from the response. Successful responses go to onRequestSuccess.
 */
package pt.nos.net.services.base;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pt.nos.net.utils.Log;

public class NosCallback<T> implements Callback<T> {

    /* Objects */
    private NosRequesterCallbackListener<T> requesterCallbackListener;
    private ScreenValidator screenValidator;

    /* Fields */
    private boolean ignoreScreenValidator = false;

    /* Constructors */
    public NosCallback(ScreenValidator screenValidator,
                       NosRequesterCallbackListener<T> requesterCallbackListener){
        this.screenValidator = screenValidator;
        this.requesterCallbackListener = requesterCallbackListener;
    }

    public NosCallback(ScreenValidator screenValidator,
                       NosRequesterCallbackListener<T> requesterCallbackListener,
                       boolean ignoreScreenValidator){
        this.screenValidator = screenValidator;
        this.requesterCallbackListener = requesterCallbackListener;
        this.ignoreScreenValidator = ignoreScreenValidator;
    }

    /* Override methods */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.d(this.getClass().getName(), "Request failed " + call.request().url().toString());
        // If the service has been discarded (ScreenValidator
        // no more exists) or screen not available shouldn't call callback
        if (this.ignoreScreenValidator || this.screenValidator.isScreenAvailable()) {
            // Network-level failures pass the throwable and a null response.
            requesterCallbackListener.onRequestFailed(call, t, null,
                    new NosCallbackErrorModel(this, t));
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.d(this.getClass().getName(), "Request Successed " + call.request().url().toString());
        // If the service has been discarded (ScreenValidator
        // no more exists) or screen not available
        // shouldn't call callback
        if (!(this.ignoreScreenValidator || this.screenValidator.isScreenAvailable())) {
            return;
        }

        // Retrofit treats codes from 200 to 299 as successful; any other code, such as 404 or 500,
        // goes to the failure path below.
        if (response.isSuccessful()) {
            requesterCallbackListener.onRequestSuccess(call, response);
        } else {
            // HTTP errors pass a null throwable and the response, and the error model parses the
            // response's error body.
            requesterCallbackListener.onRequestFailed(call, null, response,
                    new NosCallbackErrorModel(this, response));
        }
    }

}

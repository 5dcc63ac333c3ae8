package pt.nos.net.services.base;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Communication path between the Activity/Fragment types to the
 * Wrappers. Allows wrappers to communicate success and failed connection
 * attempts to the parent type.
 *
 * @param <T>   the type parameter
 */
public interface NosRequesterCallbackListener<T> {
    /**
     * On request success.
     *
     * @param call     the call
     * @param response the response
     */
    void onRequestSuccess(Call<T> call, Response<T> response);

    /**
     * Describes the actions to be made to handle an unsuccessful request
     *
     * @param call   the call
     * @param t      the Throwable object
     * @param response the failed request response object
     * @param errorModel the generic NOS error Model
     */
    void onRequestFailed(Call<T> call, Throwable t,
                         Response<T> response,
                         NosCallbackErrorModel errorModel);
}

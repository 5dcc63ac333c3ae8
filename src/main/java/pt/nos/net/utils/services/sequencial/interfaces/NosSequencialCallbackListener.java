/*
 * Reports the outcome of one identified request: success passes the call and response, and failure
 * adds the throwable and an error model.
 */
package pt.nos.net.utils.services.sequencial.interfaces;

import retrofit2.Call;
import retrofit2.Response;

import pt.nos.net.services.base.NosCallbackErrorModel;

public interface NosSequencialCallbackListener<T> {

    void onRequestSuccess(Call<T> call, Response<T> response, int id);

    void onRequestFailed(Call<T> call, Throwable error, Response<T> response, NosCallbackErrorModel nosGenericError, int id);
}

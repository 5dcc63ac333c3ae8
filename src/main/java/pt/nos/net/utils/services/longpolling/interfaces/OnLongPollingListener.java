/*
 * Receives each poll result from LongPollingService: a response, a failure, or the end of polling
 * with the failure count and whether the limit was reached.
 */
package pt.nos.net.utils.services.longpolling.interfaces;

import retrofit2.Call;
import retrofit2.Response;

import pt.nos.net.services.base.NosCallbackErrorModel;

public interface OnLongPollingListener<T> {

    void onLongPollingCallReceived(Call<T> call, Response<T> response);

    void onLongPollingStopped(T partialData, boolean reachedRetryLimit, int repetitionNumber);

    void onLongPollingCallFailed(Call<T> call, Response<T> response, Throwable t, NosCallbackErrorModel errorModel);
}

/*
 * Per-call callback whose index tells which position in a sequence answered or failed.
 */
package pt.nos.net.utils.services.sequencial.interfaces;

import retrofit2.Call;
import retrofit2.Response;

public interface OnSequentialCallbackListener<T> {

    void onFailure(Call<T> call, final int index);

    void onResponse(Call<T> call, Response<T> response, final int index);
}

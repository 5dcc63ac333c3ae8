package pt.nos.net.utils.services.sequencial.interfaces;

import e.b_2;
import e.l;

import pt.nos.net.services.base.NosCallbackErrorModel;

public interface NosSequencialCallbackListener<T> {

    void onRequestSuccess(b_2<T> call, l<T> response, int id);

    /**
     * Reports a failed request together with the error, the response if there was one, and the
     * error model, and passes back the id the request was started with.
     */
    void onRequestFailed(b_2<T> call, Throwable error, l<T> response, NosCallbackErrorModel nosGenericError, int id);
}

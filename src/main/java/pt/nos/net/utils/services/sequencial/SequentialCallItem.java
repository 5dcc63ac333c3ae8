/*
 * Pairs a Retrofit call with an optional per-call listener; SequentialCallTask enqueues the call
 * and forwards its result to the listener, skipping it when null.
 */
package pt.nos.net.utils.services.sequencial;

import retrofit2.Call;

import pt.nos.net.utils.services.sequencial.interfaces.NosSequencialCallbackListener;

public class SequentialCallItem {

    private Call call;
    private NosSequencialCallbackListener nosSequencialCallbackListener;

    public SequentialCallItem(Call call, NosSequencialCallbackListener nosSequencialCallbackListener) {
        this.call = call;
        this.nosSequencialCallbackListener = nosSequencialCallbackListener;
    }

    public Call getCall() {
        return call;
    }

    public NosSequencialCallbackListener getCallback() {
        return nosSequencialCallbackListener;
    }
}

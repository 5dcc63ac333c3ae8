/*
 * Records one failed call of a SequentialCallTask: the call, the throwable and the error model
 * given to the failure callback; the task collects these for its final listener.
 */
package pt.nos.net.utils.services.sequencial;

import retrofit2.Call;

import pt.nos.net.services.base.NosCallbackErrorModel;

public class SequentialErrorModel {

    private Call call;
    private Throwable t;
    private NosCallbackErrorModel errorModel;

    public SequentialErrorModel(Call call, Throwable t, NosCallbackErrorModel errorModel) {
        this.call = call;
        this.t = t;
        this.errorModel = errorModel;
    }

    public Call getCall() {
        return call;
    }

    public NosCallbackErrorModel getErrorModel() {
        return errorModel;
    }

    public Throwable getT() {
        return t;
    }
}

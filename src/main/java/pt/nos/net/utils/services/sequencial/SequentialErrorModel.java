package pt.nos.net.utils.services.sequencial;

import e.b_2;

import pt.nos.net.services.base.NosCallbackErrorModel;

/**
 * Holds one failed call with its throwable and error model for the final error list.
 */
public class SequentialErrorModel {

    private b_2 call;
    private Throwable t;
    private NosCallbackErrorModel errorModel;

    public SequentialErrorModel(b_2 call, Throwable t, NosCallbackErrorModel errorModel) {
        this.call = call;
        this.t = t;
        this.errorModel = errorModel;
    }

    public b_2 getCall() {
        return call;
    }

    public NosCallbackErrorModel getErrorModel() {
        return errorModel;
    }

    public Throwable getT() {
        return t;
    }
}

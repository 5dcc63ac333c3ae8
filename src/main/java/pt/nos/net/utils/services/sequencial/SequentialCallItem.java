package pt.nos.net.utils.services.sequencial;

import e.b_2;

import pt.nos.net.utils.services.sequencial.interfaces.NosSequencialCallbackListener;

/**
 * Pairs a call with the listener notified of its result; the listener may be null.
 */
public class SequentialCallItem {

    private b_2 call;
    private NosSequencialCallbackListener nosSequencialCallbackListener;

    public SequentialCallItem(b_2 call, NosSequencialCallbackListener nosSequencialCallbackListener) {
        this.call = call;
        this.nosSequencialCallbackListener = nosSequencialCallbackListener;
    }

    public b_2 getCall() {
        return call;
    }

    public NosSequencialCallbackListener getCallback() {
        return nosSequencialCallbackListener;
    }
}

package pt.nos.net.utils.services.longpolling.interfaces;

import e.b_2;
import e.l;

import pt.nos.net.services.base.NosCallbackErrorModel;

public interface OnLongPollingListener<T> {

    void onLongPollingCallReceived(b_2<T> call, l<T> response);

    /**
     * repetitionNumber carries the failure count at the time polling stopped.
     */
    void onLongPollingStopped(T partialData, boolean reachedRetryLimit, int repetitionNumber);

    void onLongPollingCallFailed(b_2<T> call, l<T> response, Throwable t, NosCallbackErrorModel errorModel);
}

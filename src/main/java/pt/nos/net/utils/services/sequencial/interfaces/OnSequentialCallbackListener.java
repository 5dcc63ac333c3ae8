package pt.nos.net.utils.services.sequencial.interfaces;

import e.b_2;
import e.l;

public interface OnSequentialCallbackListener<T> {

    /**
     * The index is the position of the call within its sequence, so the caller can tell which step
     * failed.
     */
    void onFailure(b_2<T> call, final int index);

    void onResponse(b_2<T> call, l<T> response, final int index);
}

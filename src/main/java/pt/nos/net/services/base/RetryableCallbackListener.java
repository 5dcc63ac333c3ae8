package pt.nos.net.services.base;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The interface Retryable callback listener.
 */
public interface RetryableCallbackListener {

    /**
     * Show retryable call popup.
     *
     * @param call              the call
     * @param callback          the callback
     * @param errorTitle        the error title
     * @param errorDescription  the error description
     */
    void showRetryableCallPopup(
            Call call,
            Callback callback,
            String errorTitle,
            String errorDescription);

    /**
     * Variant where the caller takes the title and text from the error model instead of passing
     * plain strings.
     */
    void showRetryableCallPopup(
            Call call,
            NosCallbackErrorModel errorModel);

}

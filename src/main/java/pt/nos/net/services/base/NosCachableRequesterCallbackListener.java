package pt.nos.net.services.base;

/**
 * Extension of NosRequesterCallbackListener to cope with cache retrieving and behaviour.
 *
 * @param <T>   the type parameter
 */
public interface NosCachableRequesterCallbackListener<T> extends NosRequesterCallbackListener<T> {

    /**
     * On cache received.
     *
     * @param response the response
     */
    void onCacheReceived(T response);
}

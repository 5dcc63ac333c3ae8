package pt.nos.net.utils.cache;

/**
 * Default cache format
 *
 * @param <T> Tracked object type
 */
public interface ICache<T> {

    /**
     * If saved object exists
     *
     * @param keyId Unique id
     * @return If saved object exists
     */
    boolean exists(String keyId);

    /**
     * Gets saved object
     *
     * @param keyId Unique id
     * @return Saved Object  or @null if exist() returns false
     */
    T get(String keyId);

    /**
     * Saved object to be cached
     *
     * @param keyId Unique id
     * @param object to be Cached
     */
    void put(String keyId, T object);

    /**
     * Remove object from Cache
     *
     * @param keyId Unique id
     */
    void remove(String keyId);

}
